/*
 * Renders scene detail items whose isAsk value picks the row: 0 is a group row with a nested
 * answer list drawn by a DetailTwoAdapter, 1 is a single line with category, content, gender icon
 * and action button, and 3 is a native express ad. On single rows, the VIP flag from
 * ChatPreferences, the item's isFree value and its gender decide the button label, whether content
 * is masked, and what a tap does. A tap on a locked row tracks a look-over event and asks
 * refreshCallback to refresh. It then opens login when no session id exists, or the VIP page
 * otherwise, both keyed by pageKey.
 */
package com.daldero.chat.adapter.content_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.callback.Refreshable;
import com.daldero.chat.entity.scenelib.SceneLibDetail;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.StyledTextUtils;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

public class DetailOneAdapter extends AbstractRecyclerViewAdapter<SceneLibDetail.DataBean> {

    private LayoutInflater inflater;
   /**
    * These equal the isAsk values returned by getItemViewType, so they must stay in step with the
    * data's codes.
    */
   private final int typeGroup = 0,typeSingle = 1,typeAd = 3;
    /**
     * Compared with each item's gender; the icon logic treats 1 and 2 as the two known values.
     */
    private int gender;
    private Refreshable refreshCallback;
    private String pageKey;

    public DetailOneAdapter(Context context, int gender, String pageKey, Refreshable refreshCallback) {
        super(context);
        this.refreshCallback = refreshCallback;
        this.gender = gender;
        this.pageKey = pageKey;
        this.subAdapters = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    private List<DetailTwoAdapter> subAdapters;
    @Override
    public int getItemViewType(int position) {
        // The item's isAsk is the view type, so a value other than 0, 1 or 3 gets the group layout
        // from onCreateViewHolder.
        return getItem(position).getIsAsk();
    }
    @Override
    public void setItems(List<SceneLibDetail.DataBean> items) {
        super.setItems(items);
    }
    public interface OnItemActionListener {
        void onItemAction(int position);
    }

    public OnItemActionListener getListener() {
        return listener;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    private OnItemActionListener listener;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            if (getItem(position).getIsAsk() == 0) {
                ListOneViewHoder hoder = (ListOneViewHoder) holder;
                // A new layout manager and DetailTwoAdapter are built on every bind, so nested
                // rows keep no state from an earlier item. They share this adapter's gender,
                // pageKey and refreshCallback.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                hoder.recyclerView.setLayoutManager(linearLayoutManager);
                DetailTwoAdapter adapter = new DetailTwoAdapter(context, gender, pageKey, refreshCallback);
                adapter.setItems(items.get(position).getAnswers());
                hoder.recyclerView.setAdapter(adapter);
                hoder.titleView.setText(getItem(position).getTitle());
            } else if (1 == getItem(position).getIsAsk()) {

                ListZeroViewHoder hoder = (ListZeroViewHoder) holder;
                String categoryName = getItem(position).getCategoryName();
                // An empty category name clears the title view.
                if (!TextUtils.isEmpty(categoryName)) {
                    hoder.titleView.setText(categoryName);
                } else {
                    hoder.titleView.setText("");
                }

                // isFree is captured for the click listener, so a tap acts on the lock state seen
                // at bind time.
                int isFree = getItem(position).getIsFree();
                // With VIP flag 1, a locked item (isFree 0) shows 查看 and any other item shows 复制;
                // any other flag value always shows 复制.
                if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                    if (isFree == 0) {
                        hoder.actionButton.setText("查看");
                    } else {
                        hoder.actionButton.setText("复制");
                    }
                } else {
                    hoder.actionButton.setText("复制");
                }
                hoder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The VIP flag is read again at tap time, so the tap follows the current
                        // flag while isFree stays as bound.
                        if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                            if (isFree == 0) {//未解锁，点击查看
                                // Tracking and the refresh request run before the session check,
                                // so they happen for logged-out users too.
                                unlockContent(pageKey);
                                requestRefresh();//刷新解锁状态
                                String sessionId = ChatPreferences.getInstance().getSessionId(context);
                                // A null or empty session id opens login and skips the VIP page.
                                if (TextUtils.isEmpty(sessionId)) {//未登录的情况
                                    navigateToPage();
                                    return;
                                }
                                //已登录
                                navigateToVipPage();//打开会员弹窗
                            } else {
                                // Copies the item's title, not its category name, then records a
                                // copy event under pageKey.
                                StyledTextUtils.copyToClipboard(context, getItem(position).getTitle());//解锁的情况
                                copyText(pageKey);
                            }
                        } else {
                            StyledTextUtils.copyToClipboard(context, getItem(position).getTitle());//非VIP的情况直接复制
                            copyText(pageKey);
                        }
                    }
                });

                // Masking needs all three conditions: the VIP flag is 1, the item is locked, and
                // the item's gender equals this adapter's gender. An empty title clears the
                // content view.
                String title = getItem(position).getTitle();
                int gender2 = getItem(position).getGender();
                if (!TextUtils.isEmpty(title)) {
                    if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                        if (isFree == 0) {
                            if (this.gender == gender2) {//同性处于未解锁状态，显示特殊内容
                                hoder.contentView.setText("********VIP解锁********");
                            } else {//非同性，则不管有没有解锁都显示内容
                                hoder.contentView.setText(title);
                            }
                        } else {//已解锁，则都显示内容
                            hoder.contentView.setText(title);
                        }
                    } else {
                        hoder.contentView.setText(title);
                    }
                } else {
                    hoder.contentView.setText("");
                }
                // An item gender of 1 or 2 picks its icon; any other value falls back to this
                // adapter's gender, where 1 gives the boy icon and anything else the girl icon.
                // For example, item gender 0 in an adapter with gender 2 shows the girl icon.
                switch (gender2) {
                    case 1:
                        hoder.genderView.setImageDrawable(context.getDrawable(R.drawable.boy));//男生
                        break;
                    case 2:
                        hoder.genderView.setImageDrawable(context.getDrawable(R.drawable.girl));//女生
                        break;
                    default:
                        if (1 == this.gender) {
                            hoder.genderView.setImageDrawable(context.getDrawable(R.drawable.boy));
                        } else {
                            hoder.genderView.setImageDrawable(context.getDrawable(R.drawable.girl));
                        }
                        break;
                }

            } else if (3 == getItem(position).getIsAsk()){
                BaseAdNativeExpressView mAd = getItem(position).getFeedAd();
                AdViewHolder hoder = (AdViewHolder) holder;
                // A null ad returns before rendering and leaves the container untouched.
                if (mAd == null) return;
                mAd.renderAD(hoder.adContainer);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // Each case inflates against the parent without attaching, so RecyclerView adds the
            // view itself.
            case typeGroup:
                view = inflater.inflate(R.layout.content_detail_item, parent, false);
                return new ListOneViewHoder(view);
            case typeSingle:
                view = inflater.inflate(R.layout.content_detail_item_0, parent, false);
                return new ListZeroViewHoder(view);
            case typeAd:
                View adView = LayoutInflater.from(context).inflate(R.layout.flow_ad_express, parent, false);
                return new AdViewHolder(adView);
            default:
                view = inflater.inflate(R.layout.content_detail_item, parent, false);
                return new ListOneViewHoder(view);
        }



    }
    /**
     * Holder for group rows: the title plus the nested list that receives a new DetailTwoAdapter
     * on each bind.
     */
    public class ListOneViewHoder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView recyclerView;

        public ListOneViewHoder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_msg);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holder for single rows: category title, content text, action button and gender icon.
     */
    public class ListZeroViewHoder extends RecyclerView.ViewHolder {
        private TextView titleView, contentView;
        private Button actionButton;
        private RecyclerView unusedRecycler;
        private ImageView genderView;

        public ListZeroViewHoder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.top_tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            actionButton = itemView.findViewById(R.id.btn_action);
            genderView = itemView.findViewById(R.id.iv_gender);
        }
    }
    /**
     * Holder for ad rows; adContainer is the layout the ad renders into.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Records a copy event with the given page key.
     */
    private void copyText(String msg){
        EventTracker.getInstance().trackCopy(context, msg);
    }
    /**
     * Records a look-over event with the given page key.
     */
    private void unlockContent(String msg){
        EventTracker.getInstance().trackLookOver(context,msg);
    }
    /**
     * Maps pageKey to a login request code and leaves 0 for any other key; pageKey must not be
     * null, since switching on a null string throws NullPointerException.
     */
    private void navigateToPage(){
        int requestCode = 0;
        switch (pageKey) {
            case "first_recommend":
                requestCode = 61;
                break;
            case "first_girlChatPage":
                requestCode = 62;
                break;
            case "first_boyChatPage":
                requestCode = 63;
                break;
        }
        NavigationHelper.getInstance().openLoginV2(context,requestCode);
    }

    /**
     * Maps pageKey to the key handed to openVip and passes null for any other key; pageKey must
     * not be null here either.
     */
    private void navigateToVipPage(){
        String key  = null;
        switch (pageKey) {
            case "first_recommend":
                key = "recommend_vip";
                break;
            case "first_girlChatPage":
                key = "girlChatPage_vip";
                break;
            case "first_boyChatPage":
                key = "boyChatPage_vip";
                break;
        }
        NavigationHelper.getInstance().openVip(context,key);
    }

    // 获取子适配器的类型
    private int getSubViewType(int position, int subPosition) {
        return subAdapters.get(position).getViewType(position);
    }

    /**
     * Does nothing when no callback was given.
     */
    private void requestRefresh(){
        if (refreshCallback != null) {
            refreshCallback.refresh();
        }
    }
}

/*
 * Renders search results as a RecyclerView list where each entry's isAsk value picks the row kind:
 * 0 is a titled group holding a nested SearchResultTwoAdapter of answers, 1 is a single text entry
 * with an action button, 2 is an article case card, and 3 is a native express ad. Rows of kinds 1
 * and 2, and the nested answers, are gated by the isShowVip flag from ChatPreferences together
 * with the entry's isFree flag. When the flag is 1 and isFree is 0, text is masked or a lock
 * shows, and taps lead to the VIP screen instead of copying or opening. Locked text taps call the
 * Refreshable given to the constructor before the popup and navigation, with analytics events
 * recorded around them.
 */
package com.daldero.chat.adapter.search_result;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.callback.Refreshable;
import com.daldero.chat.entity.SearchResultInfo;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.StyledTextUtils;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.BlurImageLoader;
import com.daldero.chat.utils.CountFormatter;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultOneAdapter extends AbstractRecyclerViewAdapter<SearchResultInfo.DataBean> {
    /**
     * These values must equal the isAsk codes, because getItemViewType returns isAsk unchanged and
     * onCreateViewHolder switches on it to pick the layout.
     */
    private final int TYPE_CATEGORY=1;
    private final int TYPE_LIST=0;
    private final int TYPE_CASE=2;
    private final int TYPE_AD=3;
    private LayoutInflater inflater;
    private List<SearchResultTwoAdapter> adapters;
    private PositionListener listener;
    /**
     * May be null, so every use goes through notifyRefresh, which skips the call when it is
     * absent.
     */
    private Refreshable refreshCallback;
    /**
     * Compared with an entry's gender to decide masking, used as the fallback for the gender icon,
     * and handed to each nested answer adapter.
     */
    private int userGender;
    public SearchResultOneAdapter(Context context,
                                  Refreshable refreshCallback) {
        super(context);
        this.refreshCallback = refreshCallback;
        this.adapters = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Sends the event name through the shared EventTracker using the adapter's context.
     */
    private void trackEvent(String event) {
        EventTracker.getInstance().trackEvent(context, event);
    }
    private int getSubItemCount(int groupPosition, int childPosition) {
        return adapters.get(groupPosition).getChildCount(groupPosition);
    }

    private void notifyRefresh() {
        if(refreshCallback != null) {
            refreshCallback.refresh();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The raw isAsk code becomes the view type. An unknown code gets the list layout from
        // onCreateViewHolder's default case, but none of the branches in onBindViewHolder fill it.
        return getItem(position).getIsAsk();
    }

    @Override
    public void setItems(List<SearchResultInfo.DataBean> list) {
        super.setItems(list);
    }
    public PositionListener getListener() {
        return listener;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first. A null holder then ends the bind before any cast.
        super.onBindViewHolder(holder, position);
        if(holder==null){
            return;
        }
        if(0==getItem(position).getIsAsk()){
            ListOneViewHoder itemHoder = (ListOneViewHoder) holder;
            // A new vertical layout manager and a new nested adapter are built on every bind. A
            // recycled holder therefore never keeps the previous group's answers.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            itemHoder.recyclerView.setLayoutManager(layoutManager);
            // The nested adapter gets the same userGender and refresh callback, so answer rows
            // follow the same VIP rules and can trigger the same refresh.
            SearchResultTwoAdapter adapter = new SearchResultTwoAdapter(context,userGender,refreshCallback);
            adapter.setItems(items.get(position).getAnswers());
            itemHoder.recyclerView.setAdapter(adapter);
            itemHoder.titleView.setText(getItem(position).getTitle());
        }else if(1==getItem(position).getIsAsk()){
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            String category = getItem(position).getCategoryName();
            // An empty or null category explicitly sets "", so a recycled holder does not keep the
            // previous entry's heading.
            if(!TextUtils.isEmpty(category)){
                contentViewHolder.titleText.setText(category);
            }else{
                contentViewHolder.titleText.setText("");
            }
            // Captured as final so the click listener below uses the isFree value seen at bind
            // time.
            final int isFree = getItem(position).getIsFree();
            // The button reads "查看" only when the VIP flag is 1 and the entry is locked (isFree
            // 0). In every other case it reads "复制".
            if(1==ChatPreferences.getInstance().getIsShowVip(context)){
                if(isFree==0){
                    contentViewHolder.actionButton.setText("查看");
                }else{
                    contentViewHolder.actionButton.setText("复制");
                }
            }else{
                contentViewHolder.actionButton.setText("复制");
            }

            contentViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read again at click time, while isFree is the bound value. The
                    // action therefore follows the current preference even if the label was set
                    // under another one.
                    if(1==ChatPreferences.getInstance().getIsShowVip(context)){
                        if(isFree==0){
                            //跳转vip
                            trackEvent("search_results_look_over");
                            // The locked path tracks the look-over event, asks the host to
                            // refresh, shows the popup, opens the VIP page with source
                            // "search_vip", then tracks that source.
                            notifyRefresh();
                            DialogUtils.getInstance().showInfoPopup(context,"使用该功能需要先开通vip");
                            NavigationHelper.getInstance().openVip(context, "search_vip");
                            trackEvent("search_vip");
                        }else{
                            // Copies the entry's title, which is the same text shown in
                            // contentText when it is not masked.
                            StyledTextUtils.copyToClipboard(context,
                                    getItem(position).getTitle());
                            trackEvent("search_results_copy");
                        }
                    }else{
                        StyledTextUtils.copyToClipboard(context,
                                getItem(position).getTitle());
                        trackEvent("search_results_copy");
                    }
                }
            });
           // The title doubles as the body text. The gender read here also drives the masking
           // check and the icon below.
           final String content = getItem(position).getTitle();
            final int gender = getItem(position).getGender();
            if (!TextUtils.isEmpty(content)) {
                if(1==ChatPreferences.getInstance().getIsShowVip(context)){
                    if(isFree==0){

                       // Content is masked only when the entry is locked and its gender equals
                       // userGender. Otherwise the full text shows. Empty content clears
                       // contentText.
                       if(userGender==gender){
                           contentViewHolder.contentText.setText("********VIP解锁********");
                       }else{
                           contentViewHolder.contentText.setText(content);
                       }
                    }else{
                        contentViewHolder.contentText.setText(content);
                    }
                }else{
                    contentViewHolder.contentText.setText(content);
                }
            } else {
                contentViewHolder.contentText.setText("");
            }
            // Gender 1 shows the boy icon and 2 the girl icon. Any other value falls back to
            // userGender: 1 gives boy, anything else gives girl. For example, gender 0 with
            // userGender 0 shows girl.
            switch (gender){
                case 1:
                    contentViewHolder.genderIcon.setImageDrawable(context.getDrawable(
                            R.drawable.boy));
                    break;
                case 2:
                    contentViewHolder.genderIcon.setImageDrawable(context.getDrawable(
                            R.drawable.girl));
                    break;
                default:
                    if(1==userGender){
                        contentViewHolder.genderIcon.setImageDrawable(context.getDrawable(
                                R.drawable.boy));
                    }else{
                        contentViewHolder.genderIcon.setImageDrawable(context.getDrawable(
                                R.drawable.girl));
                    }
            }
        }else if(2==getItem(position).getIsAsk()){
            // The lock is hidden first and shown only when both conditions hold. A recycled card
            // that showed a lock does not keep it.
            CaseViewHolder caseViewHolder = (CaseViewHolder) holder;
            // Shows the lock only for locked cases while VIP gating is on. Otherwise it is hidden.
            caseViewHolder.lockIcon.setVisibility(View.GONE);
            if(1 == ChatPreferences.getInstance().getIsShowVip(context)){
                if(getItem(position).getIsFree() == 0){
                    caseViewHolder.lockIcon.setVisibility(View.VISIBLE);
                }
            }
            caseViewHolder.titleView.setText(getItem(position).getTitle());
            int viewCountNum = getItem(position).getViewCount();
            // Only counts strictly above 10000 are shortened through toTenThousands with a "w"
            // suffix. Exactly 10000 still prints as plain digits.
            if(10000 < viewCountNum){
                CountFormatter formatter = CountFormatter.getInstance();
                double c = formatter.toTenThousands(viewCountNum);
                caseViewHolder.viewCountView.setText(String.valueOf(c) + "w");
            }else {
                caseViewHolder.viewCountView.setText(viewCountNum + "");
            }
            // The image loads through the blur loader into the card's ImageView.
            BlurImageLoader.getInstance().loadBlurImageSafe(context, getItem(position).getImage(),
                    caseViewHolder.imageView);
            // The listener sits on the whole item view, so a tap anywhere on the card triggers it.
            caseViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id and title are read at click time using the position captured at bind.
                    int articleId = getItem(position).getId();
                    String title = getItem(position).getTitle();
                    if(1 == ChatPreferences.getInstance().getIsShowVip(context)){
                        // A locked case shows the popup and opens the VIP page without calling the
                        // refresh callback, unlike locked text entries.
                        if(getItem(position).getIsFree() == 0){
                            //跳转vip
                            DialogUtils.getInstance().showInfoPopup(context,"使用该功能需要先开通vip");
                            NavigationHelper.getInstance().openVip(context, "search_vip");
                            trackEvent("search_vip");
                        }else {
                            // Unlocked cases, and all cases when the flag is off, open the article
                            // web view with its id, title and the constant 3.
                            NavigationHelper.getInstance().openCasesWebView(context, articleId, title,
                                    3);
                        }
                    }else {
                        NavigationHelper.getInstance().openCasesWebView(context, articleId, title,
                                3);
                    }

                }
            });
        }
        else if (3==getItem(position).getIsAsk()){
            BaseAdNativeExpressView adNativeExpressView = getItem(position).getFeedAd();
            ExpressAdViewHolder viewHolder = (ExpressAdViewHolder) holder;
            // Without a feed ad the container is left as it is and nothing is rendered.
            if(adNativeExpressView==null){
                return;
            }
            // The ad view renders itself into the FrameLayout found by the ad holder.
            adNativeExpressView.renderAD(viewHolder.container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        RecyclerView.ViewHolder vh;

        // Each TYPE constant maps to its own layout. Any other view type falls back to the list
        // layout.
        switch (ViewType) {
            case TYPE_LIST:
                vh = new ListOneViewHoder(inflater.inflate(R.layout.content_detail_item,parent,false) );
                break;
            case TYPE_CATEGORY:
                vh = new ContentViewHolder(inflater.inflate(R.layout.content_detail_item_0,parent,false));
                break;
            case TYPE_CASE:
                vh = new CaseViewHolder(inflater.inflate(R.layout.cases_list_item, parent, false));
                break;
            case TYPE_AD:
                //信息流广告
                View adView = LayoutInflater.from(context).inflate(R.layout.flow_ad_express, parent,
                        false);
                vh = new ExpressAdViewHolder(adView);
                break;
            default:
                vh = new ListOneViewHoder(inflater.inflate(R.layout.content_detail_item,parent,false) );
                break;
        }
        return vh;
    }

    /**
     * Holds the group title and the nested RecyclerView that displays the group's answers.
     */
    public class ListOneViewHoder extends RecyclerView.ViewHolder {
        private TextView titleView; // 列表标题
        private RecyclerView recyclerView;
        public ListOneViewHoder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_msg);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
    /**
     * Holds the views for a single text entry: heading, body, action button and gender icon.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder{

        private TextView titleText;

        private TextView contentText;

        private Button actionButton;

        private ImageView genderIcon;
        public ContentViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.top_tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            actionButton = itemView.findViewById(R.id.btn_action);
            genderIcon=itemView.findViewById(R.id.iv_gender);
        }
    }

    class CaseViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private TextView viewCountView;
        private ImageView imageView;
        private View rootView;
        private ImageView lockIcon;
        public CaseViewHolder(View itemView) {
            super(itemView);
            // The whole item view is kept so the click listener covers the full card.
            rootView = itemView;
            titleView = itemView.findViewById(R.id.cases_list_item_title);
            viewCountView = itemView.findViewById(R.id.cases_list_item_view_count);
            imageView = itemView.findViewById(R.id.cases_list_item_img);
            lockIcon = itemView.findViewById(R.id.vip_lock_iv);
        }
    }

    /**
     * 信息流广告
     */
    private static class ExpressAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        ExpressAdViewHolder(View itemView) {
            super(itemView);
            // The ad container must be a FrameLayout, since the cast happens when the holder is
            // created.
            this.container = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);

        }
    }

    /**
     * Stored by setListener and handed back by getListener for callers that want position updates.
     */
    public interface PositionListener {
        void onPositionChanged(int position);
    }
    public void setListener(PositionListener listener) {
        this.listener = listener;
    }


}

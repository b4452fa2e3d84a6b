/*
 * Binds the answers of one group row, each with a gender avatar, answer text and action button.
 * The VIP flag, the answer's isFree value and its gender decide the button label, whether the text
 * is masked, and what a tap does. These follow the same rules as single rows in DetailOneAdapter.
 * The button is also hidden when the answer's gender is the opposite of the adapter's.
 */
package com.daldero.chat.adapter.content_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.callback.Refreshable;
import com.daldero.chat.entity.scenelib.SceneLibDetail;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.StyledTextUtils;

public class DetailTwoAdapter extends AbstractRecyclerViewAdapter<SceneLibDetail.DataBean.AnswersBean>  {

    private Refreshable refreshCallback;
    private int gender;
    private String pageKey;

    public DetailTwoAdapter(Context context, int gender, String pageKey, Refreshable refreshCallback) {
        super(context);
        this.refreshCallback = refreshCallback;
        this.gender = gender;
        this.pageKey = pageKey;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            AnswerViewHolder hoder = (AnswerViewHolder) holder;
            // Local copy of the adapter's gender, compared against the answer's gender when
            // masking.
            int gender1 = gender;
            // isFree is captured for the click listener, so a tap acts on the lock state seen at
            // bind time.
            int isFree = getItem(position).getIsFree();
            // With VIP flag 1, a locked answer (isFree 0) shows 查看 and any other answer shows 复制;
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
                    // The VIP flag is read again at tap time, so the tap follows the current flag
                    // while isFree stays as bound.
                    if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                        if (isFree == 0) {//未解锁，点击查看
                            // The refresh request runs before the session check, so it happens for
                            // logged-out users too. A null or empty session id then opens login
                            // instead of the VIP page.
                            requestRefresh();//刷新解锁状态
                            String sessionId = ChatPreferences.getInstance().getSessionId(context);
                            if (TextUtils.isEmpty(sessionId)) {//未登录的情况
                                navigateToPage();
                                return;
                            }
                            //已登录
                            navigateToVipPage();//打开会员弹窗
                        } else {
                            // Copies the answer text, then records a copy event under pageKey.
                            StyledTextUtils.copyToClipboard(context, getItem(position).getAnswer());//解锁的情况
                            copyText(pageKey);
                        }
                    } else {
                        StyledTextUtils.copyToClipboard(context, getItem(position).getAnswer());//非VIP的情况直接复制
                        copyText(pageKey);
                    }
                }
            });
            // Masking needs all three conditions: the VIP flag is 1, the answer is locked, and its
            // gender equals this adapter's gender. An empty answer clears the content view.
            String title = getItem(position).getAnswer();
            int gender2;
            if (!TextUtils.isEmpty(title)) {
                if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                    if (isFree == 0) {
                        gender2 = getItem(position).getGender();
                        if (gender1 == gender2) {//同性处于未解锁状态，显示特殊内容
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
            // Read again here because the masking branch assigns it only for locked answers under
            // VIP flag 1.
            gender2 = getItem(position).getGender();
            // Reset to visible first because a reused holder may still be hidden. Then adapter
            // gender 1 hides the button for answer gender 2, and adapter gender 2 hides it for
            // answer gender 1; adapter gender 1 with answer gender 0 keeps it visible.
            hoder.actionButton.setVisibility(View.VISIBLE);
            if (1 == gender) {
                if (2 == gender2) {
                    hoder.actionButton.setVisibility(View.GONE);
                }
            } else if (2 == gender) {
                if (1 == gender2) {
                    hoder.actionButton.setVisibility(View.GONE);
                }
            }
            // An answer gender of 1 or 2 picks its avatar; other values fall back to the adapter's
            // gender, where 1 gives the boy image and anything else the girl image.
            switch (gender2) {
                case 1:
                    hoder.avatarView.setImageDrawable(context.getDrawable(R.drawable.boy));//男生
                    break;
                case 2:
                    hoder.avatarView.setImageDrawable(context.getDrawable(R.drawable.girl));//女生
                    break;
                default:
                    if (1 == gender) {
                        hoder.avatarView.setImageDrawable(context.getDrawable(R.drawable.boy));
                    } else {
                        hoder.avatarView.setImageDrawable(context.getDrawable(R.drawable.girl));
                    }
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context and ignores viewType, so every answer shares one layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.content_detail_item_sub, parent, false);
        return new AnswerViewHolder(view);
    }


    /**
     * Holder for one answer: avatar, answer text and action button.
     */
    class AnswerViewHolder extends RecyclerView.ViewHolder {
        private Button actionButton;
        private ImageView avatarView;
        private TextView contentView;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_gender);
            contentView = itemView.findViewById(R.id.tv_title);
            actionButton = itemView.findViewById(R.id.btn_action);
        }
    }

    /**
     * Returns 0 for every position; the argument is not read.
     */
    public int getViewType(int position) {
        return 0;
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
     * Maps pageKey to the key handed to openVip and passes null for any other key.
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

    /**
     * Does nothing when no callback was given.
     */
    private void requestRefresh(){
        if (refreshCallback != null) {
            refreshCallback.refresh();
        }
    }
}

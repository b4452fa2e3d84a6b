/*
 * Binds the answers of one search result group, each row showing the answer text, a gender icon
 * and a button that either copies the answer or leads to the VIP screen. The isShowVip flag from
 * ChatPreferences is read at bind time for the label and masking, and again at click time for the
 * action, so the two can differ if the flag changes in between. A locked answer (flag 1, isFree 0)
 * is masked whatever its gender, unlike single entries in the parent adapter, which mask only when
 * the gender matches.
 */
package com.daldero.chat.adapter.search_result;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.base.AbstractRecyclerViewAdapter;
import com.daldero.chat.callback.Refreshable;
import com.daldero.chat.entity.SearchResultInfo;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.StyledTextUtils;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.ChatPreferences;

public class SearchResultTwoAdapter extends AbstractRecyclerViewAdapter<SearchResultInfo.DataBean.AnswersBean> {
    private Refreshable refreshCallback;
    private int userGender;
    public SearchResultTwoAdapter(Context context,int userGender,Refreshable refreshCallback) {
        super(context);
        this.refreshCallback=refreshCallback;
        this.userGender=userGender;
    }
    private void trackEvent(String event) {
        EventTracker.getInstance().trackEvent(context, event);
    }

    private void notifyRefresh() {
        // The parent adapter may pass a null callback, so the call is guarded.
        if(refreshCallback != null) {
            refreshCallback.refresh();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds first, and a null holder ends the bind before the cast to
        // AnswerViewHolder.
        super.onBindViewHolder(holder, position);
        if(holder==null){
            return;
        }
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
        // Final so the click listener uses the isFree value seen at bind time. The label is "查看"
        // only for a locked answer under the flag, and "复制" otherwise.
        final int isFree = getItem(position).getIsFree();
        if(1==ChatPreferences.getInstance().getIsShowVip(context)){
            if(isFree==0){
                answerViewHolder.actionButton.setText("查看");
            }else{
                answerViewHolder.actionButton.setText("复制");
            }
        }else{
            answerViewHolder.actionButton.setText("复制");
        }
        answerViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is re-read on click, so turning gating off after binding lets a masked
                // row copy its real answer.
                if(1==ChatPreferences.getInstance().getIsShowVip(context)){
                    if(isFree==0){
                        //跳转vip
                        trackEvent("search_results_look_over");
                        // Refresh is requested before the popup and VIP navigation, between the
                        // two tracked events.
                        notifyRefresh();
                        DialogUtils.getInstance().showInfoPopup(context,"使用该功能需要先开通vip");
                        NavigationHelper.getInstance().openVip(context, "search_vip");
                        trackEvent("search_vip");
                    }else{
                        // Copies the stored answer rather than the displayed text, so the
                        // placeholder is never copied.
                        StyledTextUtils.copyToClipboard(context,
                                getItem(position).getAnswer());
                        trackEvent("search_results_copy");
                    }
                }else{
                    StyledTextUtils.copyToClipboard(context,
                            getItem(position).getAnswer());
                    trackEvent("search_results_copy");
                }
            }
        });
        String content = getItem(position).getAnswer();
        // An empty answer clears contentText.
        if (!TextUtils.isEmpty(content)) {
            // Masking swaps in a fixed placeholder only when the answer is non-empty, the flag is
            // 1 and isFree is 0.
            if(1==ChatPreferences.getInstance().getIsShowVip(context)){
                if(isFree==0){
                    answerViewHolder.contentText.setText("********VIP解锁********");
                }else{
                    answerViewHolder.contentText.setText(content);
                }
            }else{
                answerViewHolder.contentText.setText(content);
            }

        }else{
            answerViewHolder.contentText.setText("");
        }
        // Only 1 and 2 set an icon. Other values clear the drawable.
        switch (getItem(position).getGender()){
            case 1:
                answerViewHolder.genderIcon.setImageDrawable(context.getDrawable(
                        R.drawable.boy));
                break;
            case 2:
                answerViewHolder.genderIcon.setImageDrawable(context.getDrawable(
                        R.drawable.girl));
                break;
            default:
                answerViewHolder.genderIcon.setImageDrawable(null);
                break;
        }

    }
    /**
     * Returns 0 for any index. The parent adapter's getSubItemCount relays this value.
     */
    public int getChildCount(int index) {
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View itemView;

        // Every view type inflates the same answer layout, using the parent's context rather than
        // the adapter's.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_detail_item_sub, parent, false);
        vh = new AnswerViewHolder(itemView);

        return vh;
    }
    class AnswerViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private Button actionButton;
        private ImageView genderIcon;
        public AnswerViewHolder(View itemView) {
            super(itemView);
            genderIcon=itemView.findViewById(R.id.iv_gender);
            // The answer text view is looked up by the tv_title id in the sub-item layout.
            contentText = itemView.findViewById(R.id.tv_title);
            actionButton = itemView.findViewById(R.id.btn_action);
        }
    }
}

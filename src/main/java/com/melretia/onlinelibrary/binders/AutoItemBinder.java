/*
 * Renders an auto-answer chat bubble inside a multi-type list adapter and passes taps on its two
 * action views to an AutoAnswerListener. getLayoutId registers both tappable child ids before
 * returning the layout. convert shows the entity's content, and onChildClick routes by view id.
 * Differ lets list diffing match items by id and detect changes by content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class AutoItemBinder extends QuickItemBinder<AutoAnswerEntity> {

    private AutoAnswerListener listener;

    public AutoItemBinder(AutoAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // Child clicks are only delivered for ids registered here, so a new tappable view needs
        // its id added.
        addChildClickViewIds(R.id.tv_humen);
        addChildClickViewIds(R.id.tv_solve);
        return R.layout.auto_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AutoAnswerEntity autoAnswerEntity) {
        TextView textView = baseViewHolder.getView(R.id.tv_user_chat_content);
        textView.setText(autoAnswerEntity.getContent());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, AutoAnswerEntity autoAnswerEntity, int i) {
        super.onChildClick(baseViewHolder, view, autoAnswerEntity, i);
        // Any registered id other than tv_humen, which here can only be tv_solve, is treated as a
        // question click and forwards the entity's reply id.
        if (view.getId() == R.id.tv_humen) {
            // The listener may be null, in which case taps are ignored.
            if (listener != null) {
                listener.onServiceClick();
            }
        } else {
            if (listener != null) {
                listener.onQuestionClick(autoAnswerEntity.getAppProblemReplyId());
            }
        }
    }

    public static class Differ extends DiffUtil.ItemCallback<AutoAnswerEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull AutoAnswerEntity oldItem, @NonNull AutoAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull AutoAnswerEntity oldItem, @NonNull AutoAnswerEntity newItem) {
            // The old item's content must not be null, or this comparison throws.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface AutoAnswerListener {

        //点击人工服务
        void onServiceClick();

        //点击常见问题
        void onQuestionClick(String appProblemReplyId);
    }
}

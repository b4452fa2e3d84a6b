/*
 * Renders the robot's reply when it has no answer, showing the entity's content and a single
 * action that asks for a human agent through RobotAnswerListener. getLayoutId registers that
 * action's id so its clicks reach onChildClick. Differ matches items by id and compares them by
 * content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class RobotItemBinder extends QuickItemBinder<RobotUnknowAnswerEntity> {

    private RobotAnswerListener listener;

    public RobotItemBinder(RobotAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // Only tv_humen is registered, so onChildClick receives no other view id.
        addChildClickViewIds(R.id.tv_humen);
        return R.layout.auto_answer_unknow_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RobotUnknowAnswerEntity robotUnknowAnswerEntity) {
        TextView textView = baseViewHolder.getView(R.id.tv_user_chat_content);
        textView.setText(robotUnknowAnswerEntity.getContent());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, RobotUnknowAnswerEntity robotUnknowAnswerEntity, int i) {
        super.onChildClick(baseViewHolder, view, robotUnknowAnswerEntity, i);
        if (view.getId() == R.id.tv_humen) {
            // Taps are dropped when no listener was given.
            if (listener != null) {
                listener.onServiceClick();
            }
        }
    }

    public static class Differ extends DiffUtil.ItemCallback<RobotUnknowAnswerEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull RobotUnknowAnswerEntity oldItem, @NonNull RobotUnknowAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull RobotUnknowAnswerEntity oldItem, @NonNull RobotUnknowAnswerEntity newItem) {
            // The old item's content must be non-null for this comparison.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface RobotAnswerListener {
        //点击人工服务
        void onServiceClick();
    }
}

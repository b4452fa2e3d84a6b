/*
 * Renders a text chat message and picks the avatar from the sender type: userType 2 gets the
 * service-staff icon, and any other value gets the default avatar. Differ matches messages by id
 * and compares them by content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class ServerItemBinder extends QuickItemBinder<ServerAnswerEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.server_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ServerAnswerEntity serverAnswerEntity) {
        baseViewHolder.setText(R.id.tv_user_chat_content, serverAnswerEntity.getContent());
        // Both branches set the image, so a recycled holder never keeps the previous item's
        // avatar.
        if (serverAnswerEntity.getUserType() == 2) {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.server_head_icon);
        } else {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    /**
     * Taps on the whole message do nothing.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, ServerAnswerEntity serverAnswerEntity, int i) {

    }

    public static class Differ extends DiffUtil.ItemCallback<ServerAnswerEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull ServerAnswerEntity oldItem, @NonNull ServerAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerAnswerEntity oldItem, @NonNull ServerAnswerEntity newItem) {
            // The old item's content must be non-null for this comparison.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}

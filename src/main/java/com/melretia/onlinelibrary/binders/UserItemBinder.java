package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.glide.GlideImageLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a text message the user sent, with its avatar. Tapping the row does nothing here.
 */
public class UserItemBinder extends QuickItemBinder<UserRequestEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.user_request_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserRequestEntity data) {
        holder.setText(R.id.tv_customer_chat_content, data.getContent());
        ImageView lastView = holder.getView(R.id.civ_customer_headline);
        GlideImageLoader.loadUserIcon(getContext(), data.getUsrAvartar(), lastView);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, UserRequestEntity data, int position) {
    }

    public static class Differ extends DiffUtil.ItemCallback<UserRequestEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserRequestEntity oldItem, @NonNull UserRequestEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserRequestEntity oldItem, @NonNull UserRequestEntity newItem) {
            // Only the text is compared, so a new avatar with the same content counts as
            // unchanged. getContent() must be non-null.
            return oldItem.getContent().equals(newItem.getContent());
        }
    }
}

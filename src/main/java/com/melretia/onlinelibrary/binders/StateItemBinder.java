package com.melretia.onlinelibrary.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a status line with a title and a time. Tapping it does nothing here.
 */
public class StateItemBinder extends QuickItemBinder<StateChatEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.state_show_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, StateChatEntity data) {
        holder.setText(R.id.tv_chat_server, data.getTitle());
        holder.setText(R.id.tv_chat_time, data.getTime());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, StateChatEntity data, int position) {
        // Passes straight through to the superclass with the same arguments.
        super.onChildClick(helper, view, data, position);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, StateChatEntity data, int position) {
    }

    public static class Differ extends DiffUtil.ItemCallback<StateChatEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull StateChatEntity oldItem, @NonNull StateChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull StateChatEntity oldItem, @NonNull StateChatEntity newItem) {
            // Only titles are compared, so a row whose time alone changed counts as unchanged.
            // getTitle() must be non-null.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}

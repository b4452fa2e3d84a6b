/*
 * Renders the fallback contact card in the chat: a title, the user's phone number with a copy
 * action, a time and a fixed robot-service caption. The binder holds a wechat value only to decide
 * whether the wechat row and its copy action are shown. A tap on the phone copy view puts the
 * number on the clipboard and shows a short toast. A tap on the other registered view, the wechat
 * copy action, calls the listener's service callback.
 */
package com.melretia.onlinelibrary.binders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.util.ToastHelper;

import org.jetbrains.annotations.NotNull;

public class DefaultItemBinder extends QuickItemBinder<DefaultChatEntity> {
    private DefaultAnswerListener listener;
    /**
     * Only checked for emptiness in convert; its text is never written to a view.
     */
    private String wechat;

    public DefaultItemBinder(String wechat, DefaultAnswerListener listener) {
        this.listener = listener;
        this.wechat = wechat;
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyStr 要复制的内容
     */
    private void copyToClipboard(String copyStr) {
        // Replaces whatever the clipboard held with copyStr under a plain-text label.
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", copyStr);
        manager.setPrimaryClip(clipData);
    }

    @Override
    public int getLayoutId() {
        // Both ids must be registered here for onChildClick to receive their taps.
        addChildClickViewIds(R.id.tv_wechat_copy);
        addChildClickViewIds(R.id.tv_phone_copy);
        return R.layout.default_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, DefaultChatEntity defaultChatEntity) {
        baseViewHolder.setText(R.id.tv_user_chat_content, defaultChatEntity.getTitle());
        baseViewHolder.setText(R.id.tv_wechat, "微信客服二维码");
        // The same wechat value applies to every item, so either every card hides these two views
        // or none does.
        if (TextUtils.isEmpty(wechat)) {
            baseViewHolder.setVisible(R.id.tv_wechat, false);
            baseViewHolder.setVisible(R.id.tv_wechat_copy, false);
        }
        baseViewHolder.setText(R.id.tv_phone_num, "手机号：" + defaultChatEntity.getUserPhone());
        baseViewHolder.setText(R.id.tv_chat_time, defaultChatEntity.getTime());
        baseViewHolder.setText(R.id.tv_chat_server, "机器人客服为您服务");
    }


    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, DefaultChatEntity defaultChatEntity, int i) {
        super.onChildClick(baseViewHolder, view, defaultChatEntity, i);
        // Any registered id other than the phone copy view, which here can only be tv_wechat_copy,
        // goes to onServiceClick rather than copying.
        if (view.getId() == R.id.tv_phone_copy) {
            // Copies the raw phone number, without the "手机号：" prefix shown on screen.
            copyToClipboard(defaultChatEntity.getUserPhone());
            ToastHelper.showShort("手机号已复制到剪切板", view.getContext());
        } else {
            if (listener != null) {
                listener.onServiceClick();
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, DefaultChatEntity defaultChatEntity, int i) {

    }

    public static class Differ extends DiffUtil.ItemCallback<DefaultChatEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull DefaultChatEntity oldItem, @NonNull DefaultChatEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull DefaultChatEntity oldItem, @NonNull DefaultChatEntity newItem) {
            // Only the title is compared, so a change in phone number or time alone is not seen as
            // changed content.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }

    public interface DefaultAnswerListener {
        void onServiceClick();
    }
}

/*
 * Renders an image chat message, loading the picture from its path with a placeholder, and opens
 * the full-screen preview when the message is tapped. The avatar depends on userType: 2 sets the
 * service icon in civ_customer_headline, and other values set the default avatar in
 * civ_user_headline. A tap wraps the one path in a single-item photo list and starts
 * PhotoPreviewForOnlineActivity at page 0, using the Activity given to the constructor. Differ
 * compares items by id and by path.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideImageLoader;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ServerPhotoItemBinder extends QuickItemBinder<ServerChatPhotoEntity> {

    /**
     * Needed to launch the preview, since start takes an Activity rather than a plain context.
     */
    private Activity activity;

    public ServerPhotoItemBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_photo_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ServerChatPhotoEntity serverChatPhotoEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_chat_content);
        GlideImageLoader.loadPlaceholderImage(getContext(), serverChatPhotoEntity.getPath(), imageView);
        if (serverChatPhotoEntity.getUserType() == 2) {
            baseViewHolder.setImageResource(R.id.civ_customer_headline, R.mipmap.server_head_icon);
        } else {
            baseViewHolder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, ServerChatPhotoEntity serverChatPhotoEntity, int position) {
        super.onClick(baseViewHolder, view, serverChatPhotoEntity, position);
        ArrayList<PhotoEntity> list = new ArrayList<>();
        PhotoEntity entity = new PhotoEntity(serverChatPhotoEntity.getPath(), 1);
        list.add(entity);
        // With only one photo, index 0 is the only valid start page, and the preview hides its
        // bottom counter.
        PhotoPreviewForOnlineActivity.start(activity, list, 0);
    }

    public static class Differ extends DiffUtil.ItemCallback<ServerChatPhotoEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull ServerChatPhotoEntity oldItem, @NonNull ServerChatPhotoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerChatPhotoEntity oldItem, @NonNull ServerChatPhotoEntity newItem) {
            // A changed path counts as new content, so the image is bound again.
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}

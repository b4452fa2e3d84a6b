package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideImageLoader;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a photo the user sent. While the time field is "local", a spinning progress icon is shown
 * over it.
 */
public class UserPhotoItemBinder extends QuickItemBinder<UserChatPhotoEntity> {
    private Activity activity;

    public UserPhotoItemBinder(Activity _activity) {
        this.activity = _activity;
    }


    /**
     * One full turn every 2.5 s at a constant speed, repeating without end. Each call builds and
     * starts a new animator.
     */
    private void startRotateAnimation(View progress) {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(progress, "rotation", 0, 360);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(2500);
        rotateAnimator.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_send_photo_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserChatPhotoEntity data) {
        ImageView ivContent = holder.getView(R.id.iv_chat_content);
        GlideImageLoader.loadPlaceholderImage(getContext(), data.getPath(), ivContent);

        ImageView lastView = holder.getView(R.id.civ_customer_headline);
        GlideImageLoader.loadUserIcon(getContext(), data.getUserAvartar(), lastView);

        // Both branches set the visibility because a reused holder may still show the previous
        // row's state. getTime() must be non-null.
        if (data.getTime().equals("local")) {
            View progressView = holder.getView(R.id.iv_chat_progress);
            progressView.setVisibility(View.VISIBLE);
            startRotateAnimation(progressView);
        } else {
            View progressView = holder.getView(R.id.iv_chat_progress);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, UserChatPhotoEntity data, int position) {
        // Runs the superclass handler first, then opens a preview holding just this image at index
        // 0.
        super.onClick(holder, view, data, position);
        ArrayList<PhotoEntity> mImageSelectedList = new ArrayList<>();
        mImageSelectedList.add(new PhotoEntity(data.getPath(), 1));
        PhotoPreviewForOnlineActivity.start(activity, mImageSelectedList, 0);
    }

    public static class Differ extends DiffUtil.ItemCallback<UserChatPhotoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatPhotoEntity oldItem, @NonNull UserChatPhotoEntity newItem) {
            // Both checks need the same id and the same path. A new path therefore makes DiffUtil
            // treat the row as a different item, not as changed content.
            return oldItem.getId() == newItem.getId() && oldItem.getPath().equals(newItem.getPath());
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatPhotoEntity oldItem, @NonNull UserChatPhotoEntity newItem) {
            return oldItem.getId() == newItem.getId() && oldItem.getPath().equals(newItem.getPath());
        }
    }
}

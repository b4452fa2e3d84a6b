package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideImageLoader;
import com.melretia.onlinelibrary.util.TimeUtils;
import com.melretia.onlinelibrary.util.VideoUtils2;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a video the user sent: thumbnail, avatar, duration looked up in the background, and a
 * spinner while the time field is "local".
 */
public class UserVideoItemBinder extends QuickItemBinder<UserChatVideoEntity> {
    private Activity activity;

    public UserVideoItemBinder(Activity _activity) {
        this.activity = _activity;
    }

    /**
     * One full turn every 2.5 s at a constant speed, repeating without end. Each call starts a new
     * animator.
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
        return R.layout.user_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserChatVideoEntity data) {
        ImageView ivContent = holder.getView(R.id.iv_chat_content);
        GlideImageLoader.loadThumbnailImage(getContext(), data.getPath(), ivContent);
        ImageView lastView = holder.getView(R.id.civ_customer_headline);
        GlideImageLoader.loadUserIcon(getContext(), data.getUsrAvartar(), lastView);
        // The callback may get "", which is skipped. Example: "3723000" is shown as "1:02:03",
        // with the hours not zero-padded.
        View timeView = holder.getView(R.id.tv_video_time);
        holder.setText(R.id.tv_video_time, "");
        timeView.setTag(data.getPath());
        VideoUtils2.fetchDuration(data.getPath(), new VideoUtils2.DurationCallback() {
            @Override
            public void onDurationResult(String duration) {
                if (!TextUtils.isEmpty(duration)) {
                    int time = Integer.parseInt(duration);
                    // The row check and the write run on the main thread.
                    timeView.post(() -> {
                        if (data.getPath().equals(timeView.getTag())) {
                            holder.setText(R.id.tv_video_time, TimeUtils.formatMillis(time));
                        }
                    });
                }
            }
        });

        // Visibility is set in both branches because holders are reused across rows. getTime()
        // must be non-null.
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
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, UserChatVideoEntity data, int position) {
        PlayVideoActivity.start(activity, data.getPath());
    }

    public static class Differ extends DiffUtil.ItemCallback<UserChatVideoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatVideoEntity oldItem, @NonNull UserChatVideoEntity newItem) {
            // The id decides identity. Content equality looks at the path only. getPath() must be
            // non-null.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatVideoEntity oldItem, @NonNull UserChatVideoEntity newItem) {
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}

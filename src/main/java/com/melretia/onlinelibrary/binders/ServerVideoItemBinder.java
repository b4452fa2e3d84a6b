package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideImageLoader;
import com.melretia.onlinelibrary.util.TimeUtils;
import com.melretia.onlinelibrary.util.VideoUtils2;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a video row sent by the server side: the thumbnail, a duration fetched in the background,
 * and a head icon chosen by user type.
 */
public class ServerVideoItemBinder extends QuickItemBinder<ServerChatVideoEntity> {
    private Activity activity;

    public ServerVideoItemBinder(Activity _activity) {
        activity = _activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ServerChatVideoEntity data) {
        ImageView ivContent = holder.getView(R.id.iv_chat_content);
        GlideImageLoader.loadThumbnailImage(getContext(), data.getPath(), ivContent);

        // The duration arrives as a millisecond string. Only a non-empty value is parsed, so an
        // empty result leaves tv_video_time blank.
        View tvVideoTime = holder.getView(R.id.tv_video_time);
        tvVideoTime.setTag(R.id.tv_video_time, data.getPath());
        holder.setText(R.id.tv_video_time, "");
        VideoUtils2.fetchDuration(data.getPath(), new VideoUtils2.DurationCallback() {
            @Override
            public void onDurationResult(String duration) {
                if (!TextUtils.isEmpty(duration)) {
                    int time = Integer.parseInt(duration);
                    // The row check and the write run on the main thread.
                    tvVideoTime.post(() -> {
                        if (data.getPath().equals(tvVideoTime.getTag(R.id.tv_video_time))) {
                            // Example: "75000" is shown as "01:15".
                            holder.setText(R.id.tv_video_time, TimeUtils.formatMillis(time));
                        }
                    });
                }
            }
        });

        // User type 2 sets only the customer head view. Any other type sets only the user head
        // view.
        if (data.getUserType() == 2) {
            holder.setImageResource(R.id.civ_customer_headline, R.mipmap.server_head_icon);
        } else {
            holder.setImageResource(R.id.civ_user_headline, R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatVideoEntity data, int position) {
        PlayVideoActivity.start(activity, data.getPath());
    }

    public static class Differ extends DiffUtil.ItemCallback<ServerChatVideoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull ServerChatVideoEntity oldItem, @NonNull ServerChatVideoEntity newItem) {
            // The id decides identity. Content equality compares paths only, so changes to other
            // fields cause no rebind. getPath() must be non-null.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServerChatVideoEntity oldItem, @NonNull ServerChatVideoEntity newItem) {
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}

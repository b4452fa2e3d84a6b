/*
 * Binds the video_item layout, whose root is a RelativeLayout, to eleven typed children: a
 * SimpleDraweeView cover; back, play and report image buttons; download, like and share images;
 * like-count and title texts; a ProgressBar; and a ListVideoView. bind looks each one up in turn,
 * stops at the first that is absent, and reports its id in a NullPointerException. None of the
 * public fields is the root, so the RelativeLayout is reached only through getRoot().
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daldero.chat.R;
import com.daldero.chat.view.listvideo.ListVideoView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final ImageButton videoBack;

  @NonNull
  public final ImageView videoDownload;

  @NonNull
  public final ImageView videoLike;

  @NonNull
  public final TextView videoLikeCount;

  @NonNull
  public final ImageButton videoPlay;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final ImageButton videoReport;

  @NonNull
  public final ImageView videoShare;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ListVideoView videoView;

  private VideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvCover, @NonNull ImageButton videoBack,
      @NonNull ImageView videoDownload, @NonNull ImageView videoLike,
      @NonNull TextView videoLikeCount, @NonNull ImageButton videoPlay,
      @NonNull ProgressBar videoProgressBar, @NonNull ImageButton videoReport,
      @NonNull ImageView videoShare, @NonNull TextView videoTitle,
      @NonNull ListVideoView videoView) {
    this.rootView = rootView;
    this.sdvCover = sdvCover;
    this.videoBack = videoBack;
    this.videoDownload = videoDownload;
    this.videoLike = videoLike;
    this.videoLikeCount = videoLikeCount;
    this.videoPlay = videoPlay;
    this.videoProgressBar = videoProgressBar;
    this.videoReport = videoReport;
    this.videoShare = videoShare;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the call returns the inflated RelativeLayout, which bind casts;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      // Attaching is manual and requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step stores the id first, so at a break id names the view that failed. For example,
      // if sdv_cover and video_back exist but video_download does not, the message names
      // video_download.
      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageButton videoBack = rootView.findViewById(id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_download;
      ImageView videoDownload = rootView.findViewById(id);
      if (videoDownload == null) {
        break missingId;
      }

      id = R.id.video_like;
      ImageView videoLike = rootView.findViewById(id);
      if (videoLike == null) {
        break missingId;
      }

      id = R.id.video_like_count;
      TextView videoLikeCount = rootView.findViewById(id);
      if (videoLikeCount == null) {
        break missingId;
      }

      id = R.id.video_play;
      // If a view with this id is not an ImageButton, the generic findViewById assignment throws
      // ClassCastException and the missing-id message is never built.
      ImageButton videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_report;
      ImageButton videoReport = rootView.findViewById(id);
      if (videoReport == null) {
        break missingId;
      }

      id = R.id.video_share;
      ImageView videoShare = rootView.findViewById(id);
      if (videoShare == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // This resource id is camel-cased, unlike the snake_case ids above, so the layout must
      // declare it exactly as videoView.
      id = R.id.videoView;
      ListVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast is unchecked: a root other than a RelativeLayout throws ClassCastException
      // here, after all eleven lookups have succeeded.
      return new VideoItemBinding((RelativeLayout) rootView, sdvCover, videoBack, videoDownload,
          videoLike, videoLikeCount, videoPlay, videoProgressBar, videoReport, videoShare,
          videoTitle, videoView);
    }
    // Reached only through break, with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

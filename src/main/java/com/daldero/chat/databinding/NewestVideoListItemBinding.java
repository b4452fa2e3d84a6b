/*
 * Binds three child views of a video list-item layout, two ImageViews and a TextView, to final
 * fields. Inflation and binding from an existing root both pass through bind, which builds the
 * object only when all three IDs resolve, and otherwise throws.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class NewestVideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoPicIv;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView videoVipPic;

  private NewestVideoListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoPicIv,
      @NonNull TextView videoTitle, @NonNull ImageView videoVipPic) {
    this.rootView = rootView;
    this.videoPicIv = videoPicIv;
    this.videoTitle = videoTitle;
    this.videoVipPic = videoVipPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens
    // just below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.newest_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was missing.
    // For example, if only video_title is absent, id equals R.id.video_title.
    missingId: {
      id = R.id.video_pic_iv;
      ImageView videoPicIv = rootView.findViewById(id);
      if (videoPicIv == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_vip_pic;
      ImageView videoVipPic = rootView.findViewById(id);
      if (videoVipPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even though
      // all three children were found.
      return new NewestVideoListItemBinding((LinearLayout) rootView, videoPicIv, videoTitle,
          videoVipPic);
    }
    // This is reached only through a break, and it reports the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

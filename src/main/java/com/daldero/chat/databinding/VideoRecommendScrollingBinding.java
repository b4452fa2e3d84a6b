/*
 * Binds the video_recommend_scrolling layout to a NestedScrollView root and three children: the
 * recommend_top_banner image, the refresh_layout SmartRefreshLayout and the
 * video_list_recyclerView XRecyclerView. Its shape matches VideoNewestScrollingBinding except for
 * the banner id and the layout. The two share the refresh_layout and video_list_recyclerView ids,
 * so both expose the refresh and list views under the same field names.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldero.chat.R;
import com.daldero.chat.view.XRecyclerView;

public final class VideoRecommendScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView recommendTopBanner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView videoListRecyclerView;

  private VideoRecommendScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView recommendTopBanner, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull XRecyclerView videoListRecyclerView) {
    this.rootView = rootView;
    this.recommendTopBanner = recommendTopBanner;
    this.refreshLayout = refreshLayout;
    this.videoListRecyclerView = videoListRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecommendScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRecommendScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated NestedScrollView rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.video_recommend_scrolling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecommendScrollingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This view is checked first, so a tree missing several of these views reports
      // recommend_top_banner if it is among them.
      id = R.id.recommend_top_banner;
      ImageView recommendTopBanner = rootView.findViewById(id);
      if (recommendTopBanner == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.video_list_recyclerView;
      XRecyclerView videoListRecyclerView = rootView.findViewById(id);
      if (videoListRecyclerView == null) {
        break missingId;
      }

      return new VideoRecommendScrollingBinding((NestedScrollView) rootView, recommendTopBanner,
          refreshLayout, videoListRecyclerView);
    }
    // For a tree with the banner and the refresh layout but no video_list_recyclerView, id still
    // holds that last id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

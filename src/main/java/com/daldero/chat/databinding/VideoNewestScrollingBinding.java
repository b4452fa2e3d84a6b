/*
 * Binds the video_newest_scrolling layout: a NestedScrollView root containing the
 * newest_top_banner image, a SmartRefreshLayout with id refresh_layout, and an XRecyclerView with
 * id video_list_recyclerView. inflate creates the tree and hands its root to bind, which resolves
 * the three children in that order and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class VideoNewestScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView newestTopBanner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView videoListRecyclerView;

  private VideoNewestScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView newestTopBanner, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull XRecyclerView videoListRecyclerView) {
    this.rootView = rootView;
    this.newestTopBanner = newestTopBanner;
    this.refreshLayout = refreshLayout;
    this.videoListRecyclerView = videoListRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNewestScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNewestScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own NestedScrollView, which is
    // the view bind expects as rootView.
    View root = inflater.inflate(R.layout.video_newest_scrolling, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNewestScrollingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.newest_top_banner;
      ImageView newestTopBanner = rootView.findViewById(id);
      if (newestTopBanner == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.video_list_recyclerView;
      // XRecyclerView comes from the app's own view package. The assignment throws
      // ClassCastException if the view with this id is some other type.
      XRecyclerView videoListRecyclerView = rootView.findViewById(id);
      if (videoListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView without a check, so the layout's top element must be
      // one.
      return new VideoNewestScrollingBinding((NestedScrollView) rootView, newestTopBanner,
          refreshLayout, videoListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

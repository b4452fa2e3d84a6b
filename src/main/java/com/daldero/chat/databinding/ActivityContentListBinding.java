/*
 * Binds the six views of the activity_content_list layout to typed final fields: a frame layout, a
 * page-name text view, a RecyclerView, a back linear layout, a button and a SmartRefreshLayout.
 * Both inflate overloads inflate without attaching, attach by hand only when asked, and pass the
 * tree to bind. bind looks up each id in declaration order, stops at the first one not found and
 * throws with its resource name. It builds the binding only when all six are found.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldero.chat.R;

public final class ActivityContentListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityContentListProgressFramelayout;

  @NonNull
  public final TextView contentListPageName;

  @NonNull
  public final RecyclerView contentListRecyclerView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Button reRequestBtn;

  /**
   * Type from the SmartRefreshLayout library. If a view with this id exists but has another class,
   * the assignment in bind fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all six references non-null.
   */
  private ActivityContentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityContentListProgressFramelayout,
      @NonNull TextView contentListPageName, @NonNull RecyclerView contentListRecyclerView,
      @NonNull LinearLayout ivBack, @NonNull Button reRequestBtn,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.activityContentListProgressFramelayout = activityContentListProgressFramelayout;
    this.contentListPageName = contentListPageName;
    this.contentListRecyclerView = contentListRecyclerView;
    this.ivBack = ivBack;
    this.reRequestBtn = reRequestBtn;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root. With true it would return
    // the parent, and bind would then look up ids and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_content_list, parent, false);
    // A true flag with a null parent throws NullPointerException here, so a parent is required
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // For example, if content_list_recyclerView and refresh_layout are both absent, the third
    // check breaks out with id set to R.id.content_list_recyclerView, and refresh_layout is never
    // looked up.
    missingId: {
      id = R.id.activity_content_list_progress_framelayout;
      FrameLayout activityContentListProgressFramelayout = rootView.findViewById(id);
      if (activityContentListProgressFramelayout == null) {
        break missingId;
      }

      id = R.id.content_list_page_name;
      TextView contentListPageName = rootView.findViewById(id);
      if (contentListPageName == null) {
        break missingId;
      }

      id = R.id.content_list_recyclerView;
      RecyclerView contentListRecyclerView = rootView.findViewById(id);
      if (contentListRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityContentListBinding((LinearLayout) rootView,
          activityContentListProgressFramelayout, contentListPageName, contentListRecyclerView,
          ivBack, reRequestBtn, refreshLayout);
    }
    // getResourceName yields the package:type/entry form of the failed id, e.g. ending in
    // id/content_list_recyclerView, which makes the message name the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_active layout, exposing six views: a FrameLayout, a RecyclerView, a top
 * ImageView, a LinearLayout with ID iv_back, a Button and a title TextView. inflate builds the
 * tree from the layout resource and hands it to bind. bind resolves each view by ID in a fixed
 * order. The first lookup that returns null aborts the chain, and the failure names that ID, so a
 * partly matching layout never yields a half-filled binding.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout girlAreaProgressFramelayout;

  @NonNull
  public final RecyclerView girlRecyclerView;

  @NonNull
  public final ImageView ivActiveTop;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final TextView tvActiveTitle;

  /**
   * Private, so an instance only comes from bind, after every view has been found.
   */
  private ActivityActiveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout girlAreaProgressFramelayout, @NonNull RecyclerView girlRecyclerView,
      @NonNull ImageView ivActiveTop, @NonNull LinearLayout ivBack, @NonNull Button reRequestBtn,
      @NonNull TextView tvActiveTitle) {
    this.rootView = rootView;
    this.girlAreaProgressFramelayout = girlAreaProgressFramelayout;
    this.girlRecyclerView = girlRecyclerView;
    this.ivActiveTop = ivActiveTop;
    this.ivBack = ivBack;
    this.reRequestBtn = reRequestBtn;
    this.tvActiveTitle = tvActiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a null parent gives a detached root with no parent-derived layout
    // params. attachToParent true with a null parent fails when addView is called.
    View root = inflater.inflate(R.layout.activity_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in this order, so if both girl_recyclerView and reRequestBtn are missing,
    // the exception names girl_recyclerView.
    missingId: {
      id = R.id.girl_area_progress_framelayout;
      FrameLayout girlAreaProgressFramelayout = rootView.findViewById(id);
      if (girlAreaProgressFramelayout == null) {
        break missingId;
      }

      id = R.id.girl_recyclerView;
      RecyclerView girlRecyclerView = rootView.findViewById(id);
      if (girlRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_active_top;
      ImageView ivActiveTop = rootView.findViewById(id);
      if (ivActiveTop == null) {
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

      id = R.id.tv_active_title;
      TextView tvActiveTitle = rootView.findViewById(id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view NullPointerException.
      return new ActivityActiveBinding((LinearLayout) rootView, girlAreaProgressFramelayout,
          girlRecyclerView, ivActiveTop, ivBack, reRequestBtn, tvActiveTitle);
    }
    // Reached only through a break, when id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

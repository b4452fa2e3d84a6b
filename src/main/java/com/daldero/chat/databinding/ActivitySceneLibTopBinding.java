/*
 * Binds the activity_scene_lib_top layout to an object exposing its LinearLayout root and an
 * ImageView with the id activity_scene_lib_iv_back. bind performs the single lookup and either
 * builds the binding or throws with the resource name of the absent id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivitySceneLibTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id activity_scene_lib_iv_back with ActivitySceneLibBinding, where that view is a
   * LinearLayout. Binding one layout's root with the other class therefore throws
   * ClassCastException at that lookup.
   */
  @NonNull
  public final ImageView activitySceneLibIvBack;

  private ActivitySceneLibTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySceneLibIvBack) {
    this.rootView = rootView;
    this.activitySceneLibIvBack = activitySceneLibIvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLibTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLibTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so that inflate returns the inflated root, not parent, and that root is
    // handed to bind.
    View root = inflater.inflate(R.layout.activity_scene_lib_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLibTopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.activity_scene_lib_iv_back;
      ImageView activitySceneLibIvBack = rootView.findViewById(id);
      if (activitySceneLibIvBack == null) {
        break missingId;
      }

      return new ActivitySceneLibTopBinding((LinearLayout) rootView, activitySceneLibIvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_scene_lib layout to public final fields: a LinearLayout root holding a
 * RecyclerView, a FrameLayout, two Buttons, a TextView and a LinearLayout. The inflate overloads
 * inflate R.layout.activity_scene_lib and hand the root to bind. bind resolves all six children by
 * id before calling the private constructor, so a binding is never built with a missing view.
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

import com.daldero.chat.R;

public final class ActivitySceneLibBinding implements ViewBinding {
  /**
   * Typed as a LinearLayout to match the cast in bind; getRoot returns this narrowed type to
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySceneLibIvBack;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final RecyclerView rvTitleMsg;

  @NonNull
  public final FrameLayout sceneLibLoadfl;

  /**
   * Declared as a Button, so the view with id search_iv must be a Button or a subclass of it; any
   * other widget type fails with ClassCastException in bind.
   */
  @NonNull
  public final Button searchIv;

  @NonNull
  public final TextView tv;

  private ActivitySceneLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySceneLibIvBack, @NonNull Button reRequestBtn,
      @NonNull RecyclerView rvTitleMsg, @NonNull FrameLayout sceneLibLoadfl,
      @NonNull Button searchIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.activitySceneLibIvBack = activitySceneLibIvBack;
    this.reRequestBtn = reRequestBtn;
    this.rvTitleMsg = rvTitleMsg;
    this.sceneLibLoadfl = sceneLibLoadfl;
    this.searchIv = searchIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but never attaches during inflate, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_scene_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLibBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_scene_lib_iv_back;
      LinearLayout activitySceneLibIvBack = rootView.findViewById(id);
      if (activitySceneLibIvBack == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.rv_title_msg;
      RecyclerView rvTitleMsg = rootView.findViewById(id);
      if (rvTitleMsg == null) {
        break missingId;
      }

      id = R.id.scene_lib_loadfl;
      FrameLayout sceneLibLoadfl = rootView.findViewById(id);
      if (sceneLibLoadfl == null) {
        break missingId;
      }

      id = R.id.search_iv;
      Button searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      // tv is the last lookup, so it is reported only when all five earlier views were found; a
      // layout missing both rv_title_msg and tv reports rv_title_msg.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ActivitySceneLibBinding((LinearLayout) rootView, activitySceneLibIvBack,
          reRequestBtn, rvTitleMsg, sceneLibLoadfl, searchIv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

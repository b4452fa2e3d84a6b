/*
 * Wraps the fragment_recommend_video layout: both inflate overloads build the view tree and pass
 * its root to bind. bind finds the retry button and the loading frame by ID and stores them,
 * together with the root, in one holder whose fields never change. Callers use getRoot as the
 * content view and the public fields to reach the two children without looking them up again.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final FrameLayout recommendLoadingFl;

  private FragmentRecommendVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button reRequestBtn, @NonNull FrameLayout recommendLoadingFl) {
    this.rootView = rootView;
    this.reRequestBtn = reRequestBtn;
    this.recommendLoadingFl = recommendLoadingFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A non-null parent still supplies the layout params. Attaching happens separately below, and
    // that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves behind the ID of the
    // first absent view for the error message after the block.
    missingId: {
      id = R.id.reRequestBtn;
      Button reRequestBtn = (Button) rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.recommend_loading_fl;
      FrameLayout recommendLoadingFl = (FrameLayout) rootView.findViewById(id);
      if (recommendLoadingFl == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast requires the view passed in
      // to be a LinearLayout, so it must be the layout root, not one of its children.
      return new FragmentRecommendVideoBinding((LinearLayout) rootView, reRequestBtn,
          recommendLoadingFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

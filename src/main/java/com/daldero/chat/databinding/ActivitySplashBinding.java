/*
 * Binds the activity_splash layout: a RelativeLayout root and two FrameLayouts found by ID. The
 * views are checked in order, and the first absent one is reported in a NullPointerException.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout splashDefaultFf;

  @NonNull
  public final FrameLayout splashPicContainer;

  /**
   * Reached only from bind, with both FrameLayouts already confirmed present.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout splashDefaultFf, @NonNull FrameLayout splashPicContainer) {
    this.rootView = rootView;
    this.splashDefaultFf = splashDefaultFf;
    this.splashPicContainer = splashPicContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater; the root is added to parent afterwards, so
    // bind still receives the inflated root. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // If splash_default_ff exists but splash_pic_container does not, id is already set to
    // splash_pic_container when the break runs, so that name is reported.
    missingId: {
      id = R.id.splash_default_ff;
      FrameLayout splashDefaultFf = rootView.findViewById(id);
      if (splashDefaultFf == null) {
        break missingId;
      }

      id = R.id.splash_pic_container;
      FrameLayout splashPicContainer = rootView.findViewById(id);
      if (splashPicContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashDefaultFf,
          splashPicContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

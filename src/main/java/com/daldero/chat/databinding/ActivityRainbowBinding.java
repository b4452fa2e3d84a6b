/*
 * Wraps the activity_rainbow layout in an object holding its RelativeLayout root, the ivBack
 * LinearLayout and the rainbowStartStudy ImageButton. inflate produces the root and bind looks up
 * both children by id. bind throws instead of returning when either child is absent, so an
 * instance always holds all three references.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityRainbowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageButton rainbowStartStudy;

  private ActivityRainbowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageButton rainbowStartStudy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rainbowStartStudy = rainbowStartStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainbowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainbowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; when attachToParent is true,
    // the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rainbow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainbowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only once iv_back was found; if rainbow_start_study is absent, the error names it
      // even though iv_back was present.
      id = R.id.rainbow_start_study;
      ImageButton rainbowStartStudy = rootView.findViewById(id);
      if (rainbowStartStudy == null) {
        break missingId;
      }

      return new ActivityRainbowBinding((RelativeLayout) rootView, ivBack, rainbowStartStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

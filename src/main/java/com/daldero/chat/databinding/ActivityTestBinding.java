/*
 * Binds the activity_test layout: a LinearLayout root, four Buttons and a YStarView, each found by
 * ID. bind checks them in order and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding with every field set.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.view.YStarView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogShow;

  /**
   * Typed as YStarView, so the view with ID starBar4 must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final YStarView starBar4;

  @NonNull
  public final Button test;

  @NonNull
  public final Button timeTv;

  @NonNull
  public final Button timeTv2;

  /**
   * Private; bind is the sole caller.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button dialogShow,
      @NonNull YStarView starBar4, @NonNull Button test, @NonNull Button timeTv,
      @NonNull Button timeTv2) {
    this.rootView = rootView;
    this.dialogShow = dialogShow;
    this.starBar4 = starBar4;
    this.test = test;
    this.timeTv = timeTv;
    this.timeTv2 = timeTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater, so bind always receives
    // the inflated LinearLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing view. With
    // dialog_show and starBar4 found but test absent, the message names test.
    missingId: {
      id = R.id.dialog_show;
      Button dialogShow = rootView.findViewById(id);
      if (dialogShow == null) {
        break missingId;
      }

      id = R.id.starBar4;
      YStarView starBar4 = rootView.findViewById(id);
      if (starBar4 == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.time_tv;
      Button timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.time_tv2;
      Button timeTv2 = rootView.findViewById(id);
      if (timeTv2 == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, dialogShow, starBar4, test, timeTv,
          timeTv2);
    }
    // Resolves the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

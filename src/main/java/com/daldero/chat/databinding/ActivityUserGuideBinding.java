/*
 * Binds the activity_user_guide layout, a LinearLayout root with one Button and one ListView found
 * by ID, and exposes them as public final fields.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityUserGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityFloatWindowGuideBackBtn;

  @NonNull
  public final ListView floatWindowGuideListview;

  /**
   * Only bind constructs instances, after both lookups have succeeded.
   */
  private ActivityUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityFloatWindowGuideBackBtn, @NonNull ListView floatWindowGuideListview) {
    this.rootView = rootView;
    this.activityFloatWindowGuideBackBtn = activityFloatWindowGuideBackBtn;
    this.floatWindowGuideListview = floatWindowGuideListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed. If activity_float_window_guide_back_btn
    // is found but float_window_guide_listview is not, the ListView's name is reported.
    missingId: {
      id = R.id.activity_float_window_guide_back_btn;
      Button activityFloatWindowGuideBackBtn = rootView.findViewById(id);
      if (activityFloatWindowGuideBackBtn == null) {
        break missingId;
      }

      id = R.id.float_window_guide_listview;
      ListView floatWindowGuideListview = rootView.findViewById(id);
      if (floatWindowGuideListview == null) {
        break missingId;
      }

      // ClassCastException here means the root passed to bind is not a LinearLayout.
      return new ActivityUserGuideBinding((LinearLayout) rootView, activityFloatWindowGuideBackBtn,
          floatWindowGuideListview);
    }
    // The name from getResourceName makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

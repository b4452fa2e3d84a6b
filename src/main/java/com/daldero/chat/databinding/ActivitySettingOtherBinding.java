/*
 * Binds the activity_setting_other layout: a RelativeLayout root holding one LinearLayout and two
 * Buttons, looked up by ID. Instances come only from bind, reached directly or through inflate, so
 * all three fields are non-null once an object exists.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivitySettingOtherBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activitySettingBackIv;

  @NonNull
  public final Button activitySettingExitBtn;

  @NonNull
  public final Button activitySettingLogoutBtn;

  private ActivitySettingOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activitySettingBackIv, @NonNull Button activitySettingExitBtn,
      @NonNull Button activitySettingLogoutBtn) {
    this.rootView = rootView;
    this.activitySettingBackIv = activitySettingBackIv;
    this.activitySettingExitBtn = activitySettingExitBtn;
    this.activitySettingLogoutBtn = activitySettingLogoutBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding the root to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOtherBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view that was not found. If only activity_setting_exit_btn is
    // absent, the first lookup passes and the error reports activity_setting_exit_btn.
    missingId: {
      id = R.id.activity_setting_back_iv;
      LinearLayout activitySettingBackIv = rootView.findViewById(id);
      if (activitySettingBackIv == null) {
        break missingId;
      }

      id = R.id.activity_setting_exit_btn;
      Button activitySettingExitBtn = rootView.findViewById(id);
      if (activitySettingExitBtn == null) {
        break missingId;
      }

      id = R.id.activity_setting_logout_btn;
      Button activitySettingLogoutBtn = rootView.findViewById(id);
      if (activitySettingLogoutBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes ClassCastException here.
      return new ActivitySettingOtherBinding((RelativeLayout) rootView, activitySettingBackIv,
          activitySettingExitBtn, activitySettingLogoutBtn);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_ad_feedback_setting, whose LinearLayout root must contain ll_third_info_setting.
 * Both inflate overloads end in bind, so a holder exists only once that child has been found.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class LayoutAdFeedbackSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdInfoSetting;

  private LayoutAdFeedbackSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdInfoSetting) {
    this.rootView = rootView;
    this.llThirdInfoSetting = llThirdInfoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_feedback_setting, parent, false);
    // attachToParent true needs a non-null parent; attaching after inflation keeps the returned
    // root as the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdFeedbackSettingBinding bind(@NonNull View rootView) {
    
    // findViewById also checks rootView itself, so the child may be at any depth, including the
    // root.
    LinearLayout llThirdInfoSetting = rootView.findViewById(R.id.ll_third_info_setting);
    if (llThirdInfoSetting == null) {
      // getResourceName turns the int id into its package:type/entry form so the message names the
      // missing view.
      String missingId = rootView.getResources().getResourceName(R.id.ll_third_info_setting);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    return new LayoutAdFeedbackSettingBinding((LinearLayout) rootView, llThirdInfoSetting);
  }
}

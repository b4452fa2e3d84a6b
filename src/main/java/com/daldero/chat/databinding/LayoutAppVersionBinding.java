/*
 * Binds layout_app_version: a LinearLayout root holding the TextView fragment_setting_version_tv.
 * Calls flow from inflate into bind, which finds the text view, casts the root and returns the
 * holder.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class LayoutAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the assignment from findViewById's generic result checks the type; a
   * view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final TextView fragmentSettingVersionTv;

  private LayoutAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentSettingVersionTv) {
    this.rootView = rootView;
    this.fragmentSettingVersionTv = fragmentSettingVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppVersionBinding bind(@NonNull View rootView) {
    
    TextView fragmentSettingVersionTv = rootView.findViewById(R.id.fragment_setting_version_tv);
    if (fragmentSettingVersionTv == null) {
      // The message is the fixed prefix plus the id's resource name, for example ending in
      // id/fragment_setting_version_tv.
      String missingId = rootView.getResources().getResourceName(R.id.fragment_setting_version_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    return new LayoutAppVersionBinding((LinearLayout) rootView, fragmentSettingVersionTv);
  }
}

/*
 * Wraps the user_item_setting_center layout so callers get its root and its
 * fragment_setting_center_ll child as typed LinearLayout fields. Both inflate overloads end in
 * bind, which does the single lookup and throws NullPointerException naming the id when that child
 * is absent.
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

public final class UserItemSettingCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingCenterLl;

  private UserItemSettingCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingCenterLl) {
    this.rootView = rootView;
    this.fragmentSettingCenterLl = fragmentSettingCenterLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSettingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSettingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.user_item_setting_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSettingCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fragment_setting_center_ll;
      LinearLayout fragmentSettingCenterLl = rootView.findViewById(id);
      if (fragmentSettingCenterLl == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserItemSettingCenterBinding((LinearLayout) rootView, fragmentSettingCenterLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

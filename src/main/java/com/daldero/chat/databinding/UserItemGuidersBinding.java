/*
 * Binds the user_item_guiders layout, whose LinearLayout root is also exposed as
 * fragmentSettingGuidesLl. Both inflate overloads end in bind. bind performs no id lookups: it
 * rejects a null view and wraps the root in both fields.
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

public final class UserItemGuidersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, set by bind without any lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentSettingGuidesLl;

  private UserItemGuidersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingGuidesLl) {
    this.rootView = rootView;
    this.fragmentSettingGuidesLl = fragmentSettingGuidesLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is this layout's root. Attaching, if requested, happens
    // through addView below.
    View root = inflater.inflate(R.layout.user_item_guiders, parent, false);
    // A null parent with true here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGuidersBinding bind(@NonNull View rootView) {
    // The only failure check in bind. A null view is rejected with a NullPointerException whose
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to LinearLayout throws ClassCastException if the layout root is another type.
    return new UserItemGuidersBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}

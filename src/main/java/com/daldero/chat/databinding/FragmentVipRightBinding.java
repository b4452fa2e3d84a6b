/*
 * Binds fragment_vip_right, a layout with a LinearLayout root and no child views bound by ID.
 * inflate builds the view and bind wraps it, so getRoot is the holder's only output.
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

public final class FragmentVipRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentVipRightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is returned and bound. The parent takes part only in
    // computing layout params and in the optional addView below.
    View root = inflater.inflate(R.layout.fragment_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipRightBinding bind(@NonNull View rootView) {
    // bind checks for null explicitly before casting, because there is no findViewById call that
    // would fail first. A root that is not a LinearLayout throws ClassCastException on the next
    // line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVipRightBinding((LinearLayout) rootView);
  }
}

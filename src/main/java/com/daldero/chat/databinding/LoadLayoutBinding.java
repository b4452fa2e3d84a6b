/*
 * Binds load_layout, whose FrameLayout root is exposed twice: through getRoot and as the public
 * fragmentHomeProgressFramelayout field, so both refer to the same view. inflate builds the tree,
 * optionally attaches it, and hands it to bind, which requires only the reRequestBtn button.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class LoadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHomeProgressFramelayout;

  @NonNull
  public final Button reRequestBtn;

  private LoadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHomeProgressFramelayout, @NonNull Button reRequestBtn) {
    this.rootView = rootView;
    this.fragmentHomeProgressFramelayout = fragmentHomeProgressFramelayout;
    this.reRequestBtn = reRequestBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root, which bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLayoutBinding bind(@NonNull View rootView) {
    // Taken from the root cast, not a lookup, so it cannot be missing; a non-FrameLayout root
    // throws ClassCastException here, before the button check.
    FrameLayout fragmentHomeProgressFramelayout = (FrameLayout) rootView;

    Button reRequestBtn = rootView.findViewById(R.id.reRequestBtn);
    // The message resolves R.id.reRequestBtn to its full resource name, ending in id/reRequestBtn.
    if (reRequestBtn == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.reRequestBtn)));
    }

    return new LoadLayoutBinding((FrameLayout) rootView, fragmentHomeProgressFramelayout,
        reRequestBtn);
  }
}

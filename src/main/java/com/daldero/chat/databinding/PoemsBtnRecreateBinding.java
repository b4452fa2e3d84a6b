/*
 * Binds a ConstraintLayout-rooted layout, exposing the root again as poemsRecreate together with a
 * View and a TextView looked up by ID. Both inflate methods end in bind, and bind can also be
 * called with an existing root. An instance exists only when both lookups succeed; otherwise bind
 * throws naming the first missing ID.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class PoemsBtnRecreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout poemsRecreate;

  @NonNull
  public final TextView tvTitle;

  private PoemsBtnRecreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout poemsRecreate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.poemsRecreate = poemsRecreate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoemsBtnRecreateBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoemsBtnRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters here. addView below performs any attach
    // and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.poems_btn_recreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoemsBtnRecreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup breaks, id still equals R.id.category_bottom_view, which is what the
      // failure message reports.
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // Taking the root itself means poemsRecreate and getRoot() return the same object, and a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout poemsRecreate = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PoemsBtnRecreateBinding((ConstraintLayout) rootView, categoryBottomView,
          poemsRecreate, tvTitle);
    }
    // This is the only exit taken after a failed lookup, and it reports the resource name stored
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

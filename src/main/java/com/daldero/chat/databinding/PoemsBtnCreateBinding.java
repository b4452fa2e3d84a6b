/*
 * Binds a ConstraintLayout-rooted layout whose root doubles as poemsCrate and whose two children,
 * a View and a TextView, are found by ID. bind returns an instance only when both children exist,
 * and otherwise throws naming the first one missing. Callers get here by inflating the layout or
 * by passing an existing root.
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

public final class PoemsBtnCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout poemsCrate;

  @NonNull
  public final TextView tvTitle;

  private PoemsBtnCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout poemsCrate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.poemsCrate = poemsCrate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoemsBtnCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no layout parameters taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoemsBtnCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, the view is added below, which fails
    // when parent is null.
    View root = inflater.inflate(R.layout.poems_btn_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoemsBtnCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both children are missing, the message reports
      // category_bottom_view, not tv_title.
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // The root fills this field directly; poemsCrate is identical to getRoot(), and a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout poemsCrate = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PoemsBtnCreateBinding((ConstraintLayout) rootView, categoryBottomView, poemsCrate,
          tvTitle);
    }
    // Only a break reaches here, with id holding the ID that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

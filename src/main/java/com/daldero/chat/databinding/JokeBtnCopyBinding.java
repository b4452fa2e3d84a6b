/*
 * Binds joke_btn_copy, whose ConstraintLayout root is also exposed as jokeCopy, along with a plain
 * View, categoryBottomView, and a TextView, tvTitle. inflate creates the tree and hands it to
 * bind. bind looks up the two children by id, reuses the root for jokeCopy, and returns them in
 * one binding.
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

public final class JokeBtnCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View categoryBottomView;

  /**
   * Same object as rootView and getRoot(), since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout jokeCopy;

  @NonNull
  public final TextView tvTitle;

  private JokeBtnCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout jokeCopy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.jokeCopy = jokeCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JokeBtnCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JokeBtnCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only through addView below; that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.joke_btn_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JokeBtnCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // The root is cast instead of searched, so this step can never break out of the block; a
      // root that is not a ConstraintLayout throws ClassCastException here, before tv_title is
      // looked up.
      ConstraintLayout jokeCopy = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JokeBtnCopyBinding((ConstraintLayout) rootView, categoryBottomView, jokeCopy,
          tvTitle);
    }
    // The message names category_bottom_view or tv_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

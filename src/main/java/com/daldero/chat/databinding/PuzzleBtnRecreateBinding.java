/*
 * Binds a ConstraintLayout-rooted layout whose root is exposed again as puzzleNext, alongside a
 * View and a TextView found by ID. Every creation path ends in bind, which checks
 * category_bottom_view and then tv_title and throws on the first one missing. A returned instance
 * therefore has all fields non-null.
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

public final class PuzzleBtnRecreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout puzzleNext;

  @NonNull
  public final TextView tvTitle;

  private PuzzleBtnRecreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout puzzleNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.puzzleNext = puzzleNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleBtnRecreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleBtnRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent triggers the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.puzzle_btn_recreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleBtnRecreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are ordered, so a layout missing both children reports category_bottom_view first.
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // puzzleNext is the root itself, not a searched child, so it and getRoot() return the same
      // view. A root of another type throws ClassCastException.
      ConstraintLayout puzzleNext = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PuzzleBtnRecreateBinding((ConstraintLayout) rootView, categoryBottomView,
          puzzleNext, tvTitle);
    }
    // This is reached only by a break, and it formats the failing ID as a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout whose root is exposed again as puzzleCopy, along with a
 * View and a TextView found by ID. bind walks the two lookups in order, builds the instance only
 * when both succeed, and otherwise throws. Both inflate methods inflate the layout and delegate to
 * bind.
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

public final class PuzzleBtnCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout puzzleCopy;

  @NonNull
  public final TextView tvTitle;

  private PuzzleBtnCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout puzzleCopy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.puzzleCopy = puzzleCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleBtnCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to give the root layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleBtnCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.puzzle_btn_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleBtnCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before the search lets a break carry the failing ID to the error path
      // below.
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // The root is assigned directly, so puzzleCopy and getRoot() are one object. If the root is
      // not a ConstraintLayout, ClassCastException is thrown.
      ConstraintLayout puzzleCopy = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PuzzleBtnCopyBinding((ConstraintLayout) rootView, categoryBottomView, puzzleCopy,
          tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

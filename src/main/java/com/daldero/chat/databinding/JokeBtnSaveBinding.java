/*
 * Binds joke_btn_save, a ConstraintLayout whose root is also exposed as jokePicSave, together with
 * a View, categoryBottomView, and a TextView, tvTitle. Either inflate overload creates the tree
 * and calls bind. bind finds the two children by id, takes jokePicSave from the root itself, and
 * returns the combined binding or throws when a child is absent.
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

public final class JokeBtnSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout jokePicSave;

  @NonNull
  public final TextView tvTitle;

  private JokeBtnSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout jokePicSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.jokePicSave = jokePicSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JokeBtnSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving it detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JokeBtnSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below performs any attach and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.joke_btn_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JokeBtnSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // Assigned by casting the root, so no null check is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs before tv_title is
      // searched.
      ConstraintLayout jokePicSave = (ConstraintLayout) rootView;

      // The search is scoped to this tree, so tv_title being used in other layouts does not affect
      // which view is returned.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JokeBtnSaveBinding((ConstraintLayout) rootView, categoryBottomView, jokePicSave,
          tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

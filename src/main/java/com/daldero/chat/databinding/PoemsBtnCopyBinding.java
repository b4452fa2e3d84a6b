/*
 * Binds a small ConstraintLayout-rooted layout holding a plain View and a TextView, and exposes
 * the root twice, once as poemsCopy. bind looks up the two children in order and throws with the
 * first missing ID's resource name. Both inflate methods route through bind.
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

public final class PoemsBtnCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout poemsCopy;

  @NonNull
  public final TextView tvTitle;

  private PoemsBtnCopyBinding(@NonNull ConstraintLayout rootView, @NonNull View categoryBottomView,
      @NonNull ConstraintLayout poemsCopy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.poemsCopy = poemsCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoemsBtnCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoemsBtnCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The later addView attaches the
    // view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.poems_btn_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoemsBtnCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first lets the failure path report which lookup failed: category_bottom_view if
      // this one breaks.
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so poemsCopy and getRoot() are the same
      // object. The cast throws ClassCastException when the root is some other type.
      ConstraintLayout poemsCopy = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PoemsBtnCopyBinding((ConstraintLayout) rootView, categoryBottomView, poemsCopy,
          tvTitle);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

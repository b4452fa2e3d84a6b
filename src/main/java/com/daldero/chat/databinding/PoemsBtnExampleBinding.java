/*
 * Binds a ConstraintLayout-rooted layout whose root is exposed again as poemsExample, beside a
 * View and a TextView found by ID. Each path, inflating through either inflate method or binding
 * an existing root, ends in bind. bind resolves the two children in order and throws with the
 * missing one's resource name when a lookup fails.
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

public final class PoemsBtnExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout poemsExample;

  @NonNull
  public final TextView tvTitle;

  private PoemsBtnExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout poemsExample,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.poemsExample = poemsExample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoemsBtnExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout parameters and the view stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoemsBtnExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so passing true requires a non-null parent; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.poems_btn_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoemsBtnExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so the catch-all throw below always knows which view
      // was missing.
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // The root is reused as poemsExample, so this field and getRoot() refer to the same view. A
      // root of another type throws ClassCastException.
      ConstraintLayout poemsExample = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PoemsBtnExampleBinding((ConstraintLayout) rootView, categoryBottomView,
          poemsExample, tvTitle);
    }
    // The ID is resolved to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_one_other_item layout to typed fields: a ConstraintLayout root, a plain View with
 * ID category_bottom_view, and a TextView with ID tv_title. inflate creates the tree and calls
 * bind. bind resolves the two children in that order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class ItemOneOtherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final TextView tvTitle;

  private ItemOneOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout root, with parent used only for layout
    // parameters. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_one_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneOtherItemBinding bind(@NonNull View rootView) {
    // On the first missing view, its ID is recorded and the block is left to throw.
    int id;
    missingId: {
      // Typed as plain View, so any view class carrying this ID is accepted without a cast
      // failure.
      View categoryBottomView = rootView.findViewById(R.id.category_bottom_view);
      if (categoryBottomView == null) {
        id = R.id.category_bottom_view;
        break missingId;
      }

      // Reached only when category_bottom_view was found. For example, if that view exists but
      // tv_title does not, id becomes R.id.tv_title and the message ends with its resource name,
      // in the form package:id/tv_title.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemOneOtherItemBinding((ConstraintLayout) rootView, categoryBottomView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

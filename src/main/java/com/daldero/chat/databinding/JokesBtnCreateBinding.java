/*
 * Binds jokes_btn_create, a ConstraintLayout whose root doubles as the jokesCrate field, plus a
 * View, categoryBottomView, and a TextView, tvTitle. inflate builds the tree and passes it to
 * bind. bind resolves the two children by id in that order and returns one binding holding them
 * with the root, or throws NullPointerException naming the first absent id.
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

public final class JokesBtnCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  /**
   * Refers to the root itself, identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout jokesCrate;

  @NonNull
  public final TextView tvTitle;

  private JokesBtnCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout jokesCrate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.jokesCrate = jokesCrate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JokesBtnCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JokesBtnCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the explicit addView attaches; a null parent combined with
    // attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.jokes_btn_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JokesBtnCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot fail the null check; a root of any
      // other type throws ClassCastException before tv_title is searched.
      ConstraintLayout jokesCrate = (ConstraintLayout) rootView;

      // Lookups are limited to this view tree, so tv_title resolves to this layout's own TextView.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JokesBtnCreateBinding((ConstraintLayout) rootView, categoryBottomView, jokesCrate,
          tvTitle);
    }
    // The resource name identifies which of the two looked-up ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

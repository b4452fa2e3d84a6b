/*
 * Holds typed references into the jokes_btn_example layout. inflate loads the layout unattached,
 * optionally adds it to the given parent, then passes the root to bind, which looks up the
 * required children and builds the holder. The root must be a ConstraintLayout, and it is stored
 * twice: as rootView for getRoot and as the public jokesExample field, so both refer to the same
 * view.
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

public final class JokesBtnExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryBottomView;

  @NonNull
  public final ConstraintLayout jokesExample;

  @NonNull
  public final TextView tvTitle;

  private JokesBtnExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryBottomView, @NonNull ConstraintLayout jokesExample,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryBottomView = categoryBottomView;
    this.jokesExample = jokesExample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JokesBtnExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JokesBtnExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.jokes_btn_example, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JokesBtnExampleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block reports the first missing
    // view; for example, with tv_title absent the message ends in the resource name of
    // R.id.tv_title.
    missingId: {
      id = R.id.category_bottom_view;
      View categoryBottomView = rootView.findViewById(id);
      if (categoryBottomView == null) {
        break missingId;
      }

      ConstraintLayout jokesExample = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JokesBtnExampleBinding((ConstraintLayout) rootView, categoryBottomView,
          jokesExample, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

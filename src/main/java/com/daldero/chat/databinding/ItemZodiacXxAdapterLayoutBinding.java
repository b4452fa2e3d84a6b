/*
 * Binds item_zodiac_xx_adapter_layout, a RelativeLayout row with a ScaleRatingBar from the
 * com.willy.ratingbar library and a title TextView. inflate builds the tree and delegates to bind.
 * bind resolves both views by id and returns them in one binding, or throws NullPointerException
 * naming the first id it cannot find.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.daldero.chat.R;

public final class ItemZodiacXxAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvTitle;

  private ItemZodiacXxAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleRatingBar = simpleRatingBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacXxAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacXxAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zodiac_xx_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacXxAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById infers its return type from the variable, so a view under simpleRatingBar that
    // is not a ScaleRatingBar fails with ClassCastException at the assignment, not through the
    // null check.
    missingId: {
      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = rootView.findViewById(id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemZodiacXxAdapterLayoutBinding((RelativeLayout) rootView, simpleRatingBar,
          tvTitle);
    }
    // Only reached by a break, at which point id holds whichever of the two ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_zodiac_layout, a LinearLayout with a details TextView and a title TextView. inflate
 * creates the tree and passes it to bind. bind finds both views by id, in that order, and returns
 * a binding holding them with the root, or throws if either is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ItemZodiacLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemDetails;

  @NonNull
  public final TextView tvItemTitle;

  private ItemZodiacLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemDetails,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemDetails = tvItemDetails;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attachment is done by addView below instead; passing
    // attachToParent true with a null parent makes that addView call throw.
    View root = inflater.inflate(R.layout.item_zodiac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_item_details is checked first. If it is absent, tv_item_title is never searched, and the
    // message names tv_item_details.
    missingId: {
      id = R.id.tv_item_details;
      TextView tvItemDetails = rootView.findViewById(id);
      if (tvItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise this cast throws ClassCastException after both
      // lookups succeeded.
      return new ItemZodiacLayoutBinding((LinearLayout) rootView, tvItemDetails, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

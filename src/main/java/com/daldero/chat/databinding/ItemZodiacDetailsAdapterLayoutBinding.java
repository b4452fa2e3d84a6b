/*
 * Binds item_zodiac_details_adapter_layout, a RelativeLayout row holding two TextViews, tvItemLeft
 * and tvItemRight. Callers get an instance through inflate, or by passing an already inflated tree
 * to bind. Either way, both views are resolved once and kept in final fields.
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

import com.daldero.chat.R;

public final class ItemZodiacDetailsAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemLeft;

  @NonNull
  public final TextView tvItemRight;

  private ItemZodiacDetailsAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemLeft, @NonNull TextView tvItemRight) {
    this.rootView = rootView;
    this.tvItemLeft = tvItemLeft;
    this.tvItemRight = tvItemRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacDetailsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller is responsible for placing getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacDetailsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the addView below performs the
    // attach and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zodiac_details_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacDetailsAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is tv_item_left, then tv_item_right. The id variable always holds the id of
    // the lookup in progress, so a break reports exactly the id that returned null.
    missingId: {
      id = R.id.tv_item_left;
      TextView tvItemLeft = rootView.findViewById(id);
      if (tvItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_right;
      TextView tvItemRight = rootView.findViewById(id);
      if (tvItemRight == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; the layout must keep that root type or this line
      // throws ClassCastException.
      return new ItemZodiacDetailsAdapterLayoutBinding((RelativeLayout) rootView, tvItemLeft,
          tvItemRight);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_active_btn layout as typed references: its LinearLayout root and one Button.
 * Either inflate overload builds the view tree and passes it to bind, or a caller calls bind on a
 * tree it already has. bind looks the button up by ID and throws a NullPointerException naming
 * that ID if it is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ItemActiveBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemBtn;

  private ItemActiveBtnBinding(@NonNull LinearLayout rootView, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it. The false keeps the
    // inflater from attaching, so root is the layout's own root, which bind needs. Attaching
    // happens by hand below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_active_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveBtnBinding bind(@NonNull View rootView) {
    // On the first missing view, its ID is recorded and the block is left to throw.
    int id;
    missingId: {
      Button itemBtn = rootView.findViewById(R.id.item_btn);
      if (itemBtn == null) {
        id = R.id.item_btn;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemActiveBtnBinding((LinearLayout) rootView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

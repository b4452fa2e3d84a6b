/*
 * Gives typed access to the item_one_other layout: a LinearLayout root containing a RecyclerView
 * with ID rv_msg. inflate builds the tree and defers to bind, which finds the list by ID and
 * throws a NullPointerException with the resource name if it is missing. bind sets no adapter or
 * layout manager on the RecyclerView.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ItemOneOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsg;

  private ItemOneOtherBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMsg) {
    this.rootView = rootView;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root and take only layout parameters from parent.
    // Attaching is done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_one_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, its ID is recorded and the block is left to throw.
    int id;
    missingId: {
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView rvMsg = rootView.findViewById(R.id.rv_msg);
      if (rvMsg == null) {
        id = R.id.rv_msg;
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemOneOtherBinding((LinearLayout) rootView, rvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

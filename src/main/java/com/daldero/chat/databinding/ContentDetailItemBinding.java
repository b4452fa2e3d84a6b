/*
 * Binds R.layout.content_detail_item, a LinearLayout root holding an inner LinearLayout, a
 * RecyclerView and a title. bind resolves item_content_ll, rv_msg and tv_title in that order. It
 * returns a binding holding all three or throws naming the first one missing.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ContentDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContentLl;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvTitle;

  private ContentDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContentLl, @NonNull RecyclerView rvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemContentLl = itemContentLl;
    this.rvMsg = rvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the inflated row is added to it below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Example: if rv_msg is absent, item_content_ll is found, id becomes R.id.rv_msg, findViewById
    // returns null, and the error names rv_msg; tv_title is never searched.
    missingId: {
      id = R.id.item_content_ll;
      LinearLayout itemContentLl = rootView.findViewById(id);
      if (itemContentLl == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a matching tree whose root is another
      // type throws ClassCastException here.
      return new ContentDetailItemBinding((LinearLayout) rootView, itemContentLl, rvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

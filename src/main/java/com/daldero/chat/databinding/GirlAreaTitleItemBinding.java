/*
 * Binds girl_area_title_item: a LinearLayout holding a RecyclerView under rv_msg and a TextView
 * under tv_title. bind looks up the list first and then the title. A holder exists only once both
 * are found; otherwise bind throws an exception naming the first absent one.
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

public final class GirlAreaTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvTitle;

  private GirlAreaTitleItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMsg = rvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlAreaTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlAreaTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.girl_area_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlAreaTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because rv_msg is looked up before tv_title, a layout missing both reports rv_msg.
      id = R.id.rv_msg;
      RecyclerView rvMsg = (RecyclerView) rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GirlAreaTitleItemBinding((LinearLayout) rootView, rvMsg, tvTitle);
    }
    // For example, if only the title is absent, the message is "Missing required view with ID:
    // com.daldero.chat:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

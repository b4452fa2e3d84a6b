/*
 * Binds girl_area_list_content_item, a LinearLayout row with one Button under item_btn. inflate
 * always ends in bind, which finds the button and returns a holder, or throws an exception naming
 * the ID it could not find.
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

public final class GirlAreaListContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemBtn;

  private GirlAreaListContentItemBinding(@NonNull LinearLayout rootView, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlAreaListContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlAreaListContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row's own root. When attachToParent is true, the
    // caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.girl_area_list_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlAreaListContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If item_btn is absent, the break keeps this ID in id. The message then reads as the prefix
      // followed by com.daldero.chat:id/item_btn.
      id = R.id.item_btn;
      Button itemBtn = (Button) rootView.findViewById(id);
      if (itemBtn == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, so bind must receive the row
      // itself rather than the Button or a container.
      return new GirlAreaListContentItemBinding((LinearLayout) rootView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

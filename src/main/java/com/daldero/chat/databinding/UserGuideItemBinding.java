/*
 * Binds the user_guide_item layout, a LinearLayout root with one required TextView,
 * guide_item_title. inflate builds the views and passes the root to bind. bind looks the title up
 * and, if it is absent, throws a NullPointerException carrying its resource name; otherwise it
 * keeps both views in final fields.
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

public final class UserGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideItemTitle;

  private UserGuideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView guideItemTitle) {
    this.rootView = rootView;
    this.guideItemTitle = guideItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately, so the value returned
    // is the item's root, not the parent.
    View root = inflater.inflate(R.layout.user_guide_item, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports guide_item_title.
    missingId: {
      id = R.id.guide_item_title;
      TextView guideItemTitle = (TextView) rootView.findViewById(id);
      if (guideItemTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new UserGuideItemBinding((LinearLayout) rootView, guideItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

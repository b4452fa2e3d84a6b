/*
 * Binds the activit_main_tab_item layout, a LinearLayout root holding one ImageView and one
 * TextView used for a tab. inflate creates the tree and delegates to bind. bind checks that both
 * children exist before it builds the holder, and throws with the missing ID otherwise.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivitMainTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView txtTab;

  private ActivitMainTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView txtTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.txtTab = txtTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activit_main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitMainTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_tab is checked before txt_tab. If both are absent, the error reports img_tab, because id
    // still holds that value when the break runs.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = rootView.findViewById(id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.txt_tab;
      TextView txtTab = rootView.findViewById(id);
      if (txtTab == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so the cast is the only check that the root is
      // a LinearLayout.
      return new ActivitMainTabItemBinding((LinearLayout) rootView, imgTab, txtTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

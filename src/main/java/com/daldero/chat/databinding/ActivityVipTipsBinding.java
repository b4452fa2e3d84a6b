/*
 * Binds the activity_vip_tips layout, exposing its LinearLayout root and one TextView. inflate
 * creates the tree, optionally adds it to a parent and hands it to bind, which requires
 * activity_vip_contact_text to exist.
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

public final class ActivityVipTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityVipContactText;

  private ActivityVipTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityVipContactText) {
    this.rootView = rootView;
    this.activityVipContactText = activityVipContactText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this id is absent, bind throws NullPointerException whose message ends with the id's
      // package:type/entry name.
      id = R.id.activity_vip_contact_text;
      TextView activityVipContactText = rootView.findViewById(id);
      if (activityVipContactText == null) {
        break missingId;
      }

      // The view passed in becomes getRoot() and must be a LinearLayout.
      return new ActivityVipTipsBinding((LinearLayout) rootView, activityVipContactText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

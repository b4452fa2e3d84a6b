/*
 * Turns the user_item_random_ad layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which finds the ad_iv image and the ad_title text by id and wraps
 * them together with the root. The root must be a LinearLayout, and it is kept twice: as rootView
 * for getRoot and as the public fragmentSettingAdLl field. bind can also be called on its own for
 * a tree inflated elsewhere.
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

public final class UserItemRandomAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout fragmentSettingAdLl;

  private UserItemRandomAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adIv,
      @NonNull TextView adTitle, @NonNull LinearLayout fragmentSettingAdLl) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTitle = adTitle;
    this.fragmentSettingAdLl = fragmentSettingAdLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRandomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRandomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's own root, which bind
    // needs. parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.user_item_random_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRandomAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = rootView.findViewById(id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so it and getRoot() return the
      // same object.
      LinearLayout fragmentSettingAdLl = (LinearLayout) rootView;

      return new UserItemRandomAdBinding((LinearLayout) rootView, adIv, adTitle,
          fragmentSettingAdLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_item_vip layout, whose LinearLayout root holds a banner image, create and renew
 * buttons, duration and valid text views, and two LinearLayout groups whose ids end in false_ll
 * and true_ll. bind looks up these seven children one after another in a fixed order and stops at
 * the first absent one. The eighth field, fragmentVipSettingVipLlayout, is not looked up; it is
 * the root itself. inflate builds the tree without attaching it to parent, optionally attaches it
 * by hand, then passes the root to bind.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class UserItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentSettingVipBanner;

  @NonNull
  public final Button fragmentSettingVipCreateBtn;

  @NonNull
  public final TextView fragmentSettingVipDurationTxt;

  @NonNull
  public final LinearLayout fragmentSettingVipFalseLl;

  @NonNull
  public final Button fragmentSettingVipRenewBtn;

  @NonNull
  public final LinearLayout fragmentSettingVipTrueLl;

  @NonNull
  public final TextView fragmentSettingVipValidTxt;

  @NonNull
  public final LinearLayout fragmentVipSettingVipLlayout;

  private UserItemVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentSettingVipBanner, @NonNull Button fragmentSettingVipCreateBtn,
      @NonNull TextView fragmentSettingVipDurationTxt,
      @NonNull LinearLayout fragmentSettingVipFalseLl,
      @NonNull Button fragmentSettingVipRenewBtn, @NonNull LinearLayout fragmentSettingVipTrueLl,
      @NonNull TextView fragmentSettingVipValidTxt,
      @NonNull LinearLayout fragmentVipSettingVipLlayout) {
    this.rootView = rootView;
    this.fragmentSettingVipBanner = fragmentSettingVipBanner;
    this.fragmentSettingVipCreateBtn = fragmentSettingVipCreateBtn;
    this.fragmentSettingVipDurationTxt = fragmentSettingVipDurationTxt;
    this.fragmentSettingVipFalseLl = fragmentSettingVipFalseLl;
    this.fragmentSettingVipRenewBtn = fragmentSettingVipRenewBtn;
    this.fragmentSettingVipTrueLl = fragmentSettingVipTrueLl;
    this.fragmentSettingVipValidTxt = fragmentSettingVipValidTxt;
    this.fragmentVipSettingVipLlayout = fragmentVipSettingVipLlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; with true, the inflater
    // would return parent and bind would receive parent instead.
    View root = inflater.inflate(R.layout.user_item_vip, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. For example, a tree lacking both the
      // banner and the renew button fails here and names fragment_setting_vip_banner.
      id = R.id.fragment_setting_vip_banner;
      ImageView fragmentSettingVipBanner = rootView.findViewById(id);
      if (fragmentSettingVipBanner == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_create_btn;
      // findViewById is generic, so if this id belongs to a view that is not a Button, the
      // assignment throws ClassCastException rather than reaching the missing-view branch.
      Button fragmentSettingVipCreateBtn = rootView.findViewById(id);
      if (fragmentSettingVipCreateBtn == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_duration_txt;
      TextView fragmentSettingVipDurationTxt = rootView.findViewById(id);
      if (fragmentSettingVipDurationTxt == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_false_ll;
      LinearLayout fragmentSettingVipFalseLl = rootView.findViewById(id);
      if (fragmentSettingVipFalseLl == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_renew_btn;
      Button fragmentSettingVipRenewBtn = rootView.findViewById(id);
      if (fragmentSettingVipRenewBtn == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_true_ll;
      LinearLayout fragmentSettingVipTrueLl = rootView.findViewById(id);
      if (fragmentSettingVipTrueLl == null) {
        break missingId;
      }

      id = R.id.fragment_setting_vip_valid_txt;
      TextView fragmentSettingVipValidTxt = rootView.findViewById(id);
      if (fragmentSettingVipValidTxt == null) {
        break missingId;
      }

      // This is the same object as rootView, so changes made through either reference affect one
      // view.
      LinearLayout fragmentVipSettingVipLlayout = (LinearLayout) rootView;

      // Arguments follow the constructor's parameter order exactly. The two Button and the two
      // TextView parameters share types, so a swap would compile but bind the wrong views.
      return new UserItemVipBinding((LinearLayout) rootView, fragmentSettingVipBanner,
          fragmentSettingVipCreateBtn, fragmentSettingVipDurationTxt, fragmentSettingVipFalseLl,
          fragmentSettingVipRenewBtn, fragmentSettingVipTrueLl, fragmentSettingVipValidTxt,
          fragmentVipSettingVipLlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

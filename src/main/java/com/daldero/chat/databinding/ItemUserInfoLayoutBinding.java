/*
 * Holds typed references to the views of the item_user_info_layout layout under a FrameLayout
 * root: two ImageViews, three TextViews, a LinearLayout and a TextSwitcher. The inflate overloads
 * inflate the layout and pass the root to bind. bind can also wrap a tree the caller already
 * holds; it looks up all seven children by ID, and only if every lookup succeeds does it call the
 * private constructor. The constructor stores the references unchanged, so they stay valid as long
 * as the views they point into.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ItemUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentSettingAvatarIv;

  @NonNull
  public final TextView fragmentSettingNickNameTv;

  @NonNull
  public final LinearLayout fragmentSettingUserSettingRl;

  @NonNull
  public final TextView fragmentSettingVipDurationTxt;

  @NonNull
  public final TextView fragmentSettingVipValidTxt;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final ImageView userVipType;

  private ItemUserInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentSettingAvatarIv, @NonNull TextView fragmentSettingNickNameTv,
      @NonNull LinearLayout fragmentSettingUserSettingRl,
      @NonNull TextView fragmentSettingVipDurationTxt,
      @NonNull TextView fragmentSettingVipValidTxt, @NonNull TextSwitcher textSwitcher,
      @NonNull ImageView userVipType) {
    this.rootView = rootView;
    this.fragmentSettingAvatarIv = fragmentSettingAvatarIv;
    this.fragmentSettingNickNameTv = fragmentSettingNickNameTv;
    this.fragmentSettingUserSettingRl = fragmentSettingUserSettingRl;
    this.fragmentSettingVipDurationTxt = fragmentSettingVipDurationTxt;
    this.fragmentSettingVipValidTxt = fragmentSettingVipValidTxt;
    this.textSwitcher = textSwitcher;
    this.userVipType = userVipType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root and uses parent only for layout parameters,
    // and bind needs that root. The optional attach below calls parent.addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, its ID is recorded and the block is left to throw.
    int id;
    missingId: {
      // The lookups run in the order of the constructor parameters, and each one searches rootView
      // and its descendants. A view found under an ID but of the wrong class throws
      // ClassCastException at the assignment, not the NullPointerException below.
      ImageView fragmentSettingAvatarIv = rootView.findViewById(R.id.fragment_setting_avatar_iv);
      if (fragmentSettingAvatarIv == null) {
        id = R.id.fragment_setting_avatar_iv;
        break missingId;
      }

      TextView fragmentSettingNickNameTv = rootView.findViewById(R.id.fragment_setting_nick_name_tv);
      if (fragmentSettingNickNameTv == null) {
        id = R.id.fragment_setting_nick_name_tv;
        break missingId;
      }

      // This is the third check, so a failure here skips the four lookups after it. For example,
      // if the avatar and nick-name views exist but this one is absent, id is set to
      // R.id.fragment_setting_user_setting_rl. The exception then reports only that ID, even if
      // later views are also missing.
      LinearLayout fragmentSettingUserSettingRl = rootView.findViewById(R.id.fragment_setting_user_setting_rl);
      if (fragmentSettingUserSettingRl == null) {
        id = R.id.fragment_setting_user_setting_rl;
        break missingId;
      }

      TextView fragmentSettingVipDurationTxt = rootView.findViewById(R.id.fragment_setting_vip_duration_txt);
      if (fragmentSettingVipDurationTxt == null) {
        id = R.id.fragment_setting_vip_duration_txt;
        break missingId;
      }

      TextView fragmentSettingVipValidTxt = rootView.findViewById(R.id.fragment_setting_vip_valid_txt);
      if (fragmentSettingVipValidTxt == null) {
        id = R.id.fragment_setting_vip_valid_txt;
        break missingId;
      }

      // A TextSwitcher is required here; bind does not add child views or set a factory on it.
      TextSwitcher textSwitcher = rootView.findViewById(R.id.text_switcher);
      if (textSwitcher == null) {
        id = R.id.text_switcher;
        break missingId;
      }

      ImageView userVipType = rootView.findViewById(R.id.user_vip_type);
      if (userVipType == null) {
        id = R.id.user_vip_type;
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The cast needs a FrameLayout root,
      // and any other root type throws ClassCastException.
      return new ItemUserInfoLayoutBinding((FrameLayout) rootView, fragmentSettingAvatarIv,
          fragmentSettingNickNameTv, fragmentSettingUserSettingRl, fragmentSettingVipDurationTxt,
          fragmentSettingVipValidTxt, textSwitcher, userVipType);
    }
    // getResourceName turns the integer ID into a readable name of the form package:type/entry, so
    // the message shows which view was missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

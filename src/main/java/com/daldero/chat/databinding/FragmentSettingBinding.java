/*
 * Binds the fragment_setting layout: a FrameLayout root holding an avatar image, three text views
 * and a LinearLayout row. inflate creates the views and always goes through bind. bind resolves
 * the five children in a fixed order and either returns a holder with all of them or throws an
 * exception naming the first one it could not find. Every field is final and set once in the
 * private constructor, so a holder never points at a partly bound layout.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentSettingAvatarIv;

  @NonNull
  public final TextView fragmentSettingIntroduceTv;

  @NonNull
  public final TextView fragmentSettingNickNameTv;

  @NonNull
  public final TextView fragmentSettingTelTv;

  @NonNull
  public final LinearLayout fragmentSettingUserSettingRl;

  private FragmentSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentSettingAvatarIv,
      @NonNull TextView fragmentSettingIntroduceTv, @NonNull TextView fragmentSettingNickNameTv,
      @NonNull TextView fragmentSettingTelTv,
      @NonNull LinearLayout fragmentSettingUserSettingRl) {
    this.rootView = rootView;
    this.fragmentSettingAvatarIv = fragmentSettingAvatarIv;
    this.fragmentSettingIntroduceTv = fragmentSettingIntroduceTv;
    this.fragmentSettingNickNameTv = fragmentSettingNickNameTv;
    this.fragmentSettingTelTv = fragmentSettingTelTv;
    this.fragmentSettingUserSettingRl = fragmentSettingUserSettingRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's LayoutParams type size the root,
    // while the returned View stays the inflated root that bind expects. Adding the root to the
    // parent is done only on request, in the line below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, which searches rootView and its
    // descendants. At the first null result, the break jumps to the error path with that ID still
    // in id.
    missingId: {
      id = R.id.fragment_setting_avatar_iv;
      ImageView fragmentSettingAvatarIv = (ImageView) rootView.findViewById(id);
      if (fragmentSettingAvatarIv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_introduce_tv;
      TextView fragmentSettingIntroduceTv = (TextView) rootView.findViewById(id);
      if (fragmentSettingIntroduceTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_nick_name_tv;
      TextView fragmentSettingNickNameTv = (TextView) rootView.findViewById(id);
      if (fragmentSettingNickNameTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_tel_tv;
      TextView fragmentSettingTelTv = (TextView) rootView.findViewById(id);
      if (fragmentSettingTelTv == null) {
        break missingId;
      }

      id = R.id.fragment_setting_user_setting_rl;
      LinearLayout fragmentSettingUserSettingRl = (LinearLayout) rootView.findViewById(id);
      if (fragmentSettingUserSettingRl == null) {
        break missingId;
      }

      // All five children were found when execution gets here. The cast needs the layout's root to
      // be a FrameLayout; any other root type throws ClassCastException instead.
      return new FragmentSettingBinding((FrameLayout) rootView, fragmentSettingAvatarIv,
          fragmentSettingIntroduceTv, fragmentSettingNickNameTv, fragmentSettingTelTv,
          fragmentSettingUserSettingRl);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, it gives
    // com.daldero.chat:id/fragment_setting_tel_tv when the phone text view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

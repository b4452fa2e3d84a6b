/*
 * Links the user-info screen layout to typed view fields. `inflate` builds the view tree from
 * `R.layout.activity_user_info`. `bind` then finds nine child views by id under that root and
 * passes them, with the root cast to `LinearLayout`, to the private constructor. Callers use one
 * of these two entry points, take `getRoot` as the view to display, and read the public fields. If
 * any lookup fails, no binding is built and a `NullPointerException` names the missing id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

/**
 * Every field is final and set once by the private constructor, so an instance only exists when
 * all nine views were found.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityUserInfoAvatarIv;

  @NonNull
  public final RelativeLayout activityUserInfoAvatarRl;

  @NonNull
  public final ImageView activityUserInfoBackIv;

  @NonNull
  public final RelativeLayout activityUserInfoIntroRl;

  @NonNull
  public final TextView activityUserInfoIntroTv;

  @NonNull
  public final RelativeLayout activityUserInfoNameRl;

  @NonNull
  public final TextView activityUserInfoNameTv;

  @NonNull
  public final ImageView rightArrows;

  @NonNull
  public final ProgressBar settingCacheProgressBar;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityUserInfoAvatarIv, @NonNull RelativeLayout activityUserInfoAvatarRl,
      @NonNull ImageView activityUserInfoBackIv, @NonNull RelativeLayout activityUserInfoIntroRl,
      @NonNull TextView activityUserInfoIntroTv, @NonNull RelativeLayout activityUserInfoNameRl,
      @NonNull TextView activityUserInfoNameTv, @NonNull ImageView rightArrows,
      @NonNull ProgressBar settingCacheProgressBar) {
    this.rootView = rootView;
    this.activityUserInfoAvatarIv = activityUserInfoAvatarIv;
    this.activityUserInfoAvatarRl = activityUserInfoAvatarRl;
    this.activityUserInfoBackIv = activityUserInfoBackIv;
    this.activityUserInfoIntroRl = activityUserInfoIntroRl;
    this.activityUserInfoIntroTv = activityUserInfoIntroTv;
    this.activityUserInfoNameRl = activityUserInfoNameRl;
    this.activityUserInfoNameTv = activityUserInfoNameTv;
    this.rightArrows = rightArrows;
    this.settingCacheProgressBar = settingCacheProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by `addView` below, so `parent` still supplies
    // layout params. When `attachToParent` is true, `parent` must be non-null or `addView` throws.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, with `id`
    // still holding the id that was not found.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. For example, if the
      // avatar `ImageView` is found but its `RelativeLayout` is not, `id` ends at
      // `activity_user_info_avatar_rl`.
      id = R.id.activity_user_info_avatar_iv;
      ImageView activityUserInfoAvatarIv = rootView.findViewById(id);
      if (activityUserInfoAvatarIv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_avatar_rl;
      RelativeLayout activityUserInfoAvatarRl = rootView.findViewById(id);
      if (activityUserInfoAvatarRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_back_iv;
      ImageView activityUserInfoBackIv = rootView.findViewById(id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_intro_rl;
      RelativeLayout activityUserInfoIntroRl = rootView.findViewById(id);
      if (activityUserInfoIntroRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_intro_tv;
      TextView activityUserInfoIntroTv = rootView.findViewById(id);
      if (activityUserInfoIntroTv == null) {
        break missingId;
      }

      id = R.id.activity_user_info_name_rl;
      RelativeLayout activityUserInfoNameRl = rootView.findViewById(id);
      if (activityUserInfoNameRl == null) {
        break missingId;
      }

      id = R.id.activity_user_info_name_tv;
      TextView activityUserInfoNameTv = rootView.findViewById(id);
      if (activityUserInfoNameTv == null) {
        break missingId;
      }

      id = R.id.right_arrows;
      ImageView rightArrows = rootView.findViewById(id);
      if (rightArrows == null) {
        break missingId;
      }

      id = R.id.setting_cache_progressBar;
      ProgressBar settingCacheProgressBar = rootView.findViewById(id);
      if (settingCacheProgressBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a `LinearLayout`; otherwise it throws
      // `ClassCastException` even when all children exist.
      return new ActivityUserInfoBinding((LinearLayout) rootView, activityUserInfoAvatarIv,
          activityUserInfoAvatarRl, activityUserInfoBackIv, activityUserInfoIntroRl,
          activityUserInfoIntroTv, activityUserInfoNameRl, activityUserInfoNameTv, rightArrows,
          settingCacheProgressBar);
    }
    // `getResourceName` turns the numeric id into its `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Links the nickname-editing layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_user_info_modify_nick_name`, and `bind` finds a back `ImageView`, a save
 * `Button` and an `EditText` under a `LinearLayout` root. `bind` either returns a binding holding
 * all three views or throws a `NullPointerException` naming the first id it could not find.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityUserInfoModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityModifyNicknameBack;

  @NonNull
  public final Button activityModifyNicknameSave;

  @NonNull
  public final EditText activityPersonalNicknameChangeEt;

  private ActivityUserInfoModifyNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityModifyNicknameBack, @NonNull Button activityModifyNicknameSave,
      @NonNull EditText activityPersonalNicknameChangeEt) {
    this.rootView = rootView;
    this.activityModifyNicknameBack = activityModifyNicknameBack;
    this.activityModifyNicknameSave = activityModifyNicknameSave;
    this.activityPersonalNicknameChangeEt = activityPersonalNicknameChangeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching; attaching happens only through `addView` below,
    // which needs a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_user_info_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoModifyNickNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting. With the back view present and the save `Button`
      // absent, `id` is `activity_modify_nickname_save` when the block breaks, and that name
      // appears in the message.
      id = R.id.activity_modify_nickname_back;
      ImageView activityModifyNicknameBack = rootView.findViewById(id);
      if (activityModifyNicknameBack == null) {
        break missingId;
      }

      id = R.id.activity_modify_nickname_save;
      Button activityModifyNicknameSave = rootView.findViewById(id);
      if (activityModifyNicknameSave == null) {
        break missingId;
      }

      // This id starts with "activity_personal" rather than "activity_modify", so the layout must
      // use exactly this name.
      id = R.id.activity_personal_nickname_change_et;
      EditText activityPersonalNicknameChangeEt = rootView.findViewById(id);
      if (activityPersonalNicknameChangeEt == null) {
        break missingId;
      }

      // The root must be a `LinearLayout` for this cast to succeed.
      return new ActivityUserInfoModifyNickNameBinding((LinearLayout) rootView,
          activityModifyNicknameBack, activityModifyNicknameSave, activityPersonalNicknameChangeEt);
    }
    // `getResourceName` converts the last tried id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

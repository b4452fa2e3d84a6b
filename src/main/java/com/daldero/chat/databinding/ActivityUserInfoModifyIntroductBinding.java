/*
 * Links the introduction-editing layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_user_info_modify_introduct`, and `bind` finds an `ImageView`, an `EditText`
 * and a `Button` under a `LinearLayout` root. The fields are final and set only through `bind`, so
 * a binding holds all three views or is never created. A missing view ends in a
 * `NullPointerException` naming its id.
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

public final class ActivityUserInfoModifyIntroductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityModifyIntroBack;

  @NonNull
  public final EditText activityModifyIntroEt;

  @NonNull
  public final Button activityModifyIntroSave;

  private ActivityUserInfoModifyIntroductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityModifyIntroBack, @NonNull EditText activityModifyIntroEt,
      @NonNull Button activityModifyIntroSave) {
    this.rootView = rootView;
    this.activityModifyIntroBack = activityModifyIntroBack;
    this.activityModifyIntroEt = activityModifyIntroEt;
    this.activityModifyIntroSave = activityModifyIntroSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so a true `attachToParent` with a null
    // `parent` fails at `addView`.
    View root = inflater.inflate(R.layout.activity_user_info_modify_introduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoModifyIntroductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run back button, text field, save button. If the back `ImageView` is found but the
      // `EditText` is not, `id` stays at `activity_modify_intro_et`, and the exception names it.
      id = R.id.activity_modify_intro_back;
      ImageView activityModifyIntroBack = rootView.findViewById(id);
      if (activityModifyIntroBack == null) {
        break missingId;
      }

      id = R.id.activity_modify_intro_et;
      EditText activityModifyIntroEt = rootView.findViewById(id);
      if (activityModifyIntroEt == null) {
        break missingId;
      }

      id = R.id.activity_modify_intro_save;
      Button activityModifyIntroSave = rootView.findViewById(id);
      if (activityModifyIntroSave == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a `LinearLayout`.
      return new ActivityUserInfoModifyIntroductBinding((LinearLayout) rootView,
          activityModifyIntroBack, activityModifyIntroEt, activityModifyIntroSave);
    }
    // The numeric id becomes its resource name so the message reads as the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

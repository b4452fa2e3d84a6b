/*
 * Binds the user_item_feedback layout, a LinearLayout root with one required LinearLayout,
 * fragment_setting_feedback_ll. The inflate overloads build the tree and pass its root to bind.
 * bind either finds that child and returns the binding, or throws a NullPointerException with the
 * child's resource name.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class UserItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also matches the root itself, so this may be the same object as rootView if the
   * root carries the id.
   */
  @NonNull
  public final LinearLayout fragmentSettingFeedbackLl;

  private UserItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingFeedbackLl) {
    this.rootView = rootView;
    this.fragmentSettingFeedbackLl = fragmentSettingFeedbackLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is this layout's root. parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.user_item_feedback, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The lone lookup sets id first, so the error path below always has the id to name.
    missingId: {
      id = R.id.fragment_setting_feedback_ll;
      LinearLayout fragmentSettingFeedbackLl = (LinearLayout) rootView.findViewById(id);
      if (fragmentSettingFeedbackLl == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new UserItemFeedbackBinding((LinearLayout) rootView, fragmentSettingFeedbackLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

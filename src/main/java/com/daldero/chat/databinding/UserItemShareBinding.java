/*
 * Wraps the user_item_share layout: inflate builds it, and bind finds the
 * fragment_setting_share_ll LinearLayout under the root and stores both. If the lookup returns
 * null, bind reports the missing id through NullPointerException instead of returning a binding
 * with a null field.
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

public final class UserItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingShareLl;

  private UserItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingShareLl) {
    this.rootView = rootView;
    this.fragmentSettingShareLl = fragmentSettingShareLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fragment_setting_share_ll;
      LinearLayout fragmentSettingShareLl = rootView.findViewById(id);
      if (fragmentSettingShareLl == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root cast is unchecked and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new UserItemShareBinding((LinearLayout) rootView, fragmentSettingShareLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_item_statement layout to a LinearLayout root plus its
 * fragment_setting_statement_ll child. Both inflate overloads funnel into bind, which checks that
 * the child exists before building the binding, so every public field of a returned instance is
 * non-null.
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

public final class UserItemStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettingStatementLl;

  private UserItemStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingStatementLl) {
    this.rootView = rootView;
    this.fragmentSettingStatementLl = fragmentSettingStatementLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. attachToRoot false keeps the result as the inflated
    // root, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.user_item_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemStatementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fragment_setting_statement_ll;
      LinearLayout fragmentSettingStatementLl = rootView.findViewById(id);
      // findViewById returns null when neither the root nor any descendant carries this id, which
      // sends control to the error path.
      if (fragmentSettingStatementLl == null) {
        break missingId;
      }

      return new UserItemStatementBinding((LinearLayout) rootView, fragmentSettingStatementLl);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

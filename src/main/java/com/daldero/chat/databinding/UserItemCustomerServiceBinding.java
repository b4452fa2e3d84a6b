/*
 * Binds the user_item_customer_service layout: a LinearLayout root holding a TextView
 * custom_contact and a LinearLayout fragment_setting_contact_ll. Both inflate overloads end in
 * bind. bind looks the two children up in order and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class UserItemCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customContact;

  /**
   * Found with findViewById, which checks the root itself as well as its descendants. This can
   * therefore be the root view if the root carries this id.
   */
  @NonNull
  public final LinearLayout fragmentSettingContactLl;

  private UserItemCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customContact, @NonNull LinearLayout fragmentSettingContactLl) {
    this.rootView = rootView;
    this.customContact = customContact;
    this.fragmentSettingContactLl = fragmentSettingContactLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the return value is this layout's root. addView below performs the
    // attach when it is requested.
    View root = inflater.inflate(R.layout.user_item_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both views are missing the error names custom_contact.
      id = R.id.custom_contact;
      TextView customContact = (TextView) rootView.findViewById(id);
      if (customContact == null) {
        break missingId;
      }

      id = R.id.fragment_setting_contact_ll;
      LinearLayout fragmentSettingContactLl = (LinearLayout) rootView.findViewById(id);
      if (fragmentSettingContactLl == null) {
        break missingId;
      }

      // Reached only when both lookups found views of the expected types.
      return new UserItemCustomerServiceBinding((LinearLayout) rootView, customContact,
          fragmentSettingContactLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

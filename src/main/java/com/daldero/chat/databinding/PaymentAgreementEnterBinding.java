/*
 * Binds a layout whose root LinearLayout holds one required CheckBox and also exposes that root a
 * second time as userProtocolLl. bind checks only the checkbox by ID and derives the other field
 * from the root itself. Both inflate methods inflate the layout and then call bind.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class PaymentAgreementEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox userProtocolCheckbox;

  @NonNull
  public final LinearLayout userProtocolLl;

  private PaymentAgreementEnterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox userProtocolCheckbox, @NonNull LinearLayout userProtocolLl) {
    this.rootView = rootView;
    this.userProtocolCheckbox = userProtocolCheckbox;
    this.userProtocolLl = userProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAgreementEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters for the root, and the view is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the manual addView below, never by the inflater, so true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_agreement_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup can fail, so on failure id always holds R.id.user_protocol_checkbox.
      id = R.id.user_protocol_checkbox;
      CheckBox userProtocolCheckbox = rootView.findViewById(id);
      if (userProtocolCheckbox == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, so userProtocolLl and getRoot() return
      // the same object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout userProtocolLl = (LinearLayout) rootView;

      return new PaymentAgreementEnterBinding((LinearLayout) rootView, userProtocolCheckbox,
          userProtocolLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

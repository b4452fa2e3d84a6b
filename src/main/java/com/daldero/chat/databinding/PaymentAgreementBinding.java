/*
 * Wraps a layout whose root is a LinearLayout containing one required child LinearLayout, and
 * exposes both. bind finds the child by ID and throws with its resource name when it is absent.
 * Both inflate methods funnel into bind.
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

public final class PaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentAgreementLl;

  private PaymentAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentAgreementLl) {
    this.rootView = rootView;
    this.paymentAgreementLl = paymentAgreementLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent by hand only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // payment_agreement_ll is the only ID checked, so it is the only name the failure message
      // can report.
      id = R.id.payment_agreement_ll;
      LinearLayout paymentAgreementLl = rootView.findViewById(id);
      if (paymentAgreementLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails with ClassCastException.
      return new PaymentAgreementBinding((LinearLayout) rootView, paymentAgreementLl);
    }
    // The resource name gives a readable identifier for the missing child in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

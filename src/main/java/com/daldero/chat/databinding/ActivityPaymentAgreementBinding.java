/*
 * Inflates or binds the payment agreement layout and exposes five children as typed fields: a
 * divider View, a Button, a ScrollView, a nested RelativeLayout and a WebView. Both inflate
 * overloads end in bind. bind searches for each id in a fixed order and either builds a complete
 * instance or throws with the resource name of the first one it did not find.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityPaymentAgreementBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget carrying divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button okUserProtocol;

  @NonNull
  public final ScrollView protocolContent;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webView;

  private ActivityPaymentAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull Button okUserProtocol,
      @NonNull ScrollView protocolContent, @NonNull RelativeLayout topLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.okUserProtocol = okUserProtocol;
    this.protocolContent = protocolContent;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentAgreementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order is divider_line, ok_user_protocol, protocol_content, topLayout, webView. If
    // protocol_content is absent, the error names it and the last two are not searched.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ok_user_protocol;
      Button okUserProtocol = rootView.findViewById(id);
      if (okUserProtocol == null) {
        break missingId;
      }

      id = R.id.protocol_content;
      ScrollView protocolContent = rootView.findViewById(id);
      if (protocolContent == null) {
        break missingId;
      }

      // These two ids use mixed case, unlike the underscore ids above, and must match the layout
      // exactly.
      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; topLayout is a child found by id, distinct
      // from the root cast here.
      return new ActivityPaymentAgreementBinding((RelativeLayout) rootView, dividerLine,
          okUserProtocol, protocolContent, topLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_third_statement layout: a RelativeLayout root holding a Button, a plain View,
 * a nested RelativeLayout and a WebView, all found by ID. Creation goes only through bind, which
 * fails on the first absent view.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityThirdStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Typed as plain View, so a widget of any class with ID divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webView;

  /**
   * Called only by bind, with four non-null views.
   */
  private ActivityThirdStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull View dividerLine, @NonNull RelativeLayout topLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dividerLine = dividerLine;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_third_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdStatementBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, with topLayout absent the message names topLayout even
    // if web_view is also absent.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes ClassCastException.
      return new ActivityThirdStatementBinding((RelativeLayout) rootView, btnClose, dividerLine,
          topLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

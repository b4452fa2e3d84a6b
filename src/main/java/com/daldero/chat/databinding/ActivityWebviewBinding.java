/*
 * Binds the activity_webview layout, a LinearLayout root containing one ZYHDWebView with id
 * ecWebView. inflate builds the tree, and bind returns the binding or throws NullPointerException
 * if that view is absent.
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
import com.daldero.chat.view.ZYHDWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ZYHDWebView, so the view with id ecWebView must be of that type for the assignment
   * from findViewById to succeed.
   */
  @NonNull
  public final ZYHDWebView ecWebView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ZYHDWebView ecWebView) {
    this.rootView = rootView;
    this.ecWebView = ecWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ecWebView;
      ZYHDWebView ecWebView = rootView.findViewById(id);
      if (ecWebView == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a missing ecWebView is reported before a
      // wrong root type.
      return new ActivityWebviewBinding((LinearLayout) rootView, ecWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the pay deal layout and exposes a back ImageButton, a WebView and a
 * ProgressBar as typed fields. Both inflate overloads end in bind. bind looks the views up in
 * order and either returns a complete instance or throws, naming the first id it could not find.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityPayDealBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final WebView fragmentWebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPayDealBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backBtn,
      @NonNull WebView fragmentWebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentWebview = fragmentWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params for parent without attaching; the attach step
    // follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pay_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order is back_btn, fragment_webview, then progress_bar. A null at any step jumps past
    // the constructor with id still set to that view.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fragment_webview;
      WebView fragmentWebview = rootView.findViewById(id);
      if (fragmentWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Every field is non-null at this point because each null case broke out of the block above.
      return new ActivityPayDealBinding((FrameLayout) rootView, backBtn, fragmentWebview,
          progressBar);
    }
    // The resource name, rather than the numeric id, makes the exception identify which layout
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

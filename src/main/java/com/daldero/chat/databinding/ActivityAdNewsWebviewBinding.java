/*
 * Binds the activity_ad_news_webview layout, exposing two LinearLayouts, a Button, a title
 * TextView, a WebView and a RelativeLayout title bar. inflate produces the tree and delegates to
 * bind. bind finds each of the six views by ID in a fixed order and builds the holder only when
 * all are present. Otherwise it throws, naming the first absent ID. Because the holder stores view
 * references, it should be used only while that tree is in use.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityAdNewsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBarLl;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final TextView fragmentMoreTitleIv;

  @NonNull
  public final WebView fragmentWebview;

  @NonNull
  public final RelativeLayout titleBarRl;

  /**
   * Private, so only bind builds an instance, after confirming all six views.
   */
  private ActivityAdNewsWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBarLl, @NonNull LinearLayout backLl, @NonNull Button buttonHome,
      @NonNull TextView fragmentMoreTitleIv, @NonNull WebView fragmentWebview,
      @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.backBarLl = backBarLl;
    this.backLl = backLl;
    this.buttonHome = buttonHome;
    this.fragmentMoreTitleIv = fragmentMoreTitleIv;
    this.fragmentWebview = fragmentWebview;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but false keeps the root detached so attachment happens
    // once, below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad_news_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdNewsWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back_bar_ll, back_ll, buttonHome, fragment_more_title_iv, fragment_webview, then
    // title_bar_rl. id always holds the one being tried, so a break reports exactly which view the
    // layout lacks.
    missingId: {
      id = R.id.back_bar_ll;
      LinearLayout backBarLl = rootView.findViewById(id);
      if (backBarLl == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      Button buttonHome = rootView.findViewById(id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.fragment_more_title_iv;
      TextView fragmentMoreTitleIv = rootView.findViewById(id);
      if (fragmentMoreTitleIv == null) {
        break missingId;
      }

      id = R.id.fragment_webview;
      WebView fragmentWebview = rootView.findViewById(id);
      if (fragmentWebview == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityAdNewsWebviewBinding((LinearLayout) rootView, backBarLl, backLl,
          buttonHome, fragmentMoreTitleIv, fragmentWebview, titleBarRl);
    }
    // Reached only after a break. The numeric ID is turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

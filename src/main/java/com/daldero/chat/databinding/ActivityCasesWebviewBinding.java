/*
 * Binds the activity_cases_webview layout, a LinearLayout root with a LinearLayout with ID
 * activity_webview_back_ll, a ZYHDWebView and a page title. inflate builds the tree and passes it
 * to bind. bind resolves the three views by ID and throws with the name of the first one it cannot
 * find.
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
import com.daldero.chat.view.ZYHDWebView;

public final class ActivityCasesWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityWebviewBackLl;

  @NonNull
  public final ZYHDWebView ecWebView;

  @NonNull
  public final TextView pageTitle;

  /**
   * Private. An instance exists only after bind has found all three views.
   */
  private ActivityCasesWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWebviewBackLl, @NonNull ZYHDWebView ecWebView,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.activityWebviewBackLl = activityWebviewBackLl;
    this.ecWebView = ecWebView;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasesWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasesWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root stays detached. The addView below needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cases_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasesWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If a view with ID ecWebView exists but is not a ZYHDWebView, the assignment fails with
    // ClassCastException rather than taking the missing-ID path.
    missingId: {
      id = R.id.activity_webview_back_ll;
      LinearLayout activityWebviewBackLl = rootView.findViewById(id);
      if (activityWebviewBackLl == null) {
        break missingId;
      }

      id = R.id.ecWebView;
      ZYHDWebView ecWebView = rootView.findViewById(id);
      if (ecWebView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      // Casting the root means it must be a LinearLayout, or this throws ClassCastException.
      return new ActivityCasesWebviewBinding((LinearLayout) rootView, activityWebviewBackLl,
          ecWebView, pageTitle);
    }
    // Reached only via a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

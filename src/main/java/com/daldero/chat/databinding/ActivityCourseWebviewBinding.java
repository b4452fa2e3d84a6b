/*
 * Holds typed references to the four views of the activity_course_webview layout: an image view, a
 * text view, a WebView and a relative layout, under a LinearLayout root. inflate builds the tree
 * without attaching it, attaches by hand if asked, and passes it to bind. bind checks the four ids
 * in order and returns the binding or throws naming the first missing id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityCourseWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coursePageBack;

  @NonNull
  public final TextView coursePageTitle;

  /**
   * Platform WebView. This class only finds it and sets no state on it.
   */
  @NonNull
  public final WebView ecWebView;

  @NonNull
  public final RelativeLayout titleBarRl;

  /**
   * Private, so every instance comes from bind with all four fields non-null.
   */
  private ActivityCourseWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coursePageBack, @NonNull TextView coursePageTitle,
      @NonNull WebView ecWebView, @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.coursePageBack = coursePageBack;
    this.coursePageTitle = coursePageTitle;
    this.ecWebView = ecWebView;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's own root, and any parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.activity_course_webview, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWebviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If ecWebView is missing, the first two checks pass, the third breaks out with id set to
    // R.id.ecWebView, and title_bar_rl is not checked.
    missingId: {
      id = R.id.course_page_back;
      ImageView coursePageBack = rootView.findViewById(id);
      if (coursePageBack == null) {
        break missingId;
      }

      id = R.id.course_page_title;
      TextView coursePageTitle = rootView.findViewById(id);
      if (coursePageTitle == null) {
        break missingId;
      }

      id = R.id.ecWebView;
      WebView ecWebView = rootView.findViewById(id);
      if (ecWebView == null) {
        break missingId;
      }

      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      return new ActivityCourseWebviewBinding((LinearLayout) rootView, coursePageBack,
          coursePageTitle, ecWebView, titleBarRl);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

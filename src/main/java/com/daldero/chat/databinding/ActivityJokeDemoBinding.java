/*
 * Holds a layout's root LinearLayout and a single Button. inflate creates the tree, and bind finds
 * the button by ID. If the button is missing, bind throws a NullPointerException that names its
 * resource rather than returning a holder with a null field.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityJokeDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup assigns this ID to a Button, so the layout must declare a Button or a subclass
   * there, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button activityUserInfoBackIv;

  private ActivityJokeDemoBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityUserInfoBackIv) {
    this.rootView = rootView;
    this.activityUserInfoBackIv = activityUserInfoBackIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJokeDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJokeDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only sets layout parameters; addView below attaches the tree when asked.
    View root = inflater.inflate(R.layout.activity_joke_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJokeDemoBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_user_info_back_iv;
      Button activityUserInfoBackIv = rootView.findViewById(id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityJokeDemoBinding((LinearLayout) rootView, activityUserInfoBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

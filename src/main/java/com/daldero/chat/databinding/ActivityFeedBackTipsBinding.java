/*
 * Binds the tips layout, made of a root LinearLayout plus one TextView. inflate turns the layout
 * resource into a view tree. bind looks up that TextView by ID and returns a holder only when it
 * is present; otherwise it throws with the resource name.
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

public final class ActivityFeedBackTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityFeedbackContactWechat;

  private ActivityFeedBackTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityFeedbackContactWechat) {
    this.rootView = rootView;
    this.activityFeedbackContactWechat = activityFeedbackContactWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; the addView below does it, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackTipsBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_feedback_contact_Wechat;
      TextView activityFeedbackContactWechat = rootView.findViewById(id);
      if (activityFeedbackContactWechat == null) {
        break missingId;
      }

      return new ActivityFeedBackTipsBinding((LinearLayout) rootView, activityFeedbackContactWechat
      );
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

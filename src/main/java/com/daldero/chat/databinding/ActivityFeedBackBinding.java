/*
 * Wraps the feedback screen's layout, holding its root LinearLayout and seven child views as final
 * fields so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree from the layout resource and hands it to bind, which resolves every child by ID and only
 * then constructs the holder. bind can also be called on a tree that was inflated elsewhere. If
 * any child is missing, bind throws instead of returning a holder with a null field.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView contact;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button feedbackCommit;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull TextView contact, @NonNull View dividerLine, @NonNull Button feedbackCommit,
      @NonNull EditText feedbackEdit, @NonNull ScrollView mainLayout,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contact = contact;
    this.dividerLine = dividerLine;
    this.feedbackCommit = feedbackCommit;
    this.feedbackEdit = feedbackEdit;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so it uses parent only for layout parameters;
    // the explicit addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the ID that failed; for example, if back_btn is found but contact is not, id equals
    // R.id.contact and the message names that resource.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.feedback_commit;
      Button feedbackCommit = rootView.findViewById(id);
      if (feedbackCommit == null) {
        break missingId;
      }

      id = R.id.feedback_edit;
      EditText feedbackEdit = rootView.findViewById(id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, backBtn, contact, dividerLine,
          feedbackCommit, feedbackEdit, mainLayout, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the poem demo layout and exposes one Button, activityUserInfoBackIv, as a
 * typed field. Both inflate overloads end in bind, which either builds the instance or throws
 * naming the absent id.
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

public final class ActivityPoemDemoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityUserInfoBackIv;

  private ActivityPoemDemoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPoemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoemDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-appropriate layout params without attaching;
    // attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poem_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoemDemoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The only lookup; a null result breaks out with id set to activity_user_info_back_iv.
    missingId: {
      id = R.id.activity_user_info_back_iv;
      Button activityUserInfoBackIv = rootView.findViewById(id);
      if (activityUserInfoBackIv == null) {
        break missingId;
      }

      return new ActivityPoemDemoBinding((LinearLayout) rootView, activityUserInfoBackIv);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

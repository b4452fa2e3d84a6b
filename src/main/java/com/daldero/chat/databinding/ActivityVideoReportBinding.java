/*
 * Links the video-report layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_video_report`, and `bind` finds a cancel `Button` and a `ListView` under a
 * `RelativeLayout` root. The binding is created only when both are found; otherwise `bind` throws
 * a `NullPointerException` naming the missing id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityVideoReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ListView listView;

  private ActivityVideoReportBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; a true `attachToParent` then requires a non-null
    // `parent` for `addView`.
    View root = inflater.inflate(R.layout.activity_video_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cancel button is checked before the list. If both are missing, only `cancel` is
      // reported, because the block exits at the first failure.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout` for this cast to succeed.
      return new ActivityVideoReportBinding((RelativeLayout) rootView, cancel, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

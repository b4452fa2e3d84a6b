/*
 * Gives typed access to the three views of the activity_course_buy_waytype_item layout: one text
 * view and two image views under a LinearLayout root. inflate creates the tree without attaching
 * it, attaches it by hand only if asked, and passes it to bind. bind checks the three ids in order
 * and either builds the binding or throws naming the first id that is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityCourseBuyWaytypeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseBuyTypeName;

  @NonNull
  public final ImageView courseBuyTypePic;

  @NonNull
  public final ImageView courseBuyTypeStatus;

  /**
   * Private, so bind is the only caller and all three fields are non-null.
   */
  private ActivityCourseBuyWaytypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseBuyTypeName, @NonNull ImageView courseBuyTypePic,
      @NonNull ImageView courseBuyTypeStatus) {
    this.rootView = rootView;
    this.courseBuyTypeName = courseBuyTypeName;
    this.courseBuyTypePic = courseBuyTypePic;
    this.courseBuyTypeStatus = courseBuyTypeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBuyWaytypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBuyWaytypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as this layout's own top view. The parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_course_buy_waytype_item, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBuyWaytypeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If course_buy_type_pic is missing, the second check breaks out with id set to
    // R.id.course_buy_type_pic. course_buy_type_status is then not checked.
    missingId: {
      id = R.id.course_buy_type_name;
      TextView courseBuyTypeName = rootView.findViewById(id);
      if (courseBuyTypeName == null) {
        break missingId;
      }

      id = R.id.course_buy_type_pic;
      ImageView courseBuyTypePic = rootView.findViewById(id);
      if (courseBuyTypePic == null) {
        break missingId;
      }

      id = R.id.course_buy_type_status;
      ImageView courseBuyTypeStatus = rootView.findViewById(id);
      if (courseBuyTypeStatus == null) {
        break missingId;
      }

      return new ActivityCourseBuyWaytypeItemBinding((LinearLayout) rootView, courseBuyTypeName,
          courseBuyTypePic, courseBuyTypeStatus);
    }
    // Converts the failed int id to its resource name so the exception names the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_course_intro layout, a LinearLayout root holding one required TextView.
 * Inflation goes through bind, which finds that TextView by id and either returns the wrapper or
 * throws a NullPointerException naming the missing id.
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

public final class CourseCourseIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerChatOnline;

  private CourseCourseIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerChatOnline) {
    this.rootView = rootView;
    this.tvCustomerChatOnline = tvCustomerChatOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCourseIntroBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_customer_chat_online;
      TextView tvCustomerChatOnline = rootView.findViewById(id);
      if (tvCustomerChatOnline == null) {
        break missingId;
      }

      // rootView itself is cast, so bind expects the layout's own root, not a parent or child; any
      // other view type throws ClassCastException.
      return new CourseCourseIntroBinding((LinearLayout) rootView, tvCustomerChatOnline);
    }
    // Reached only by break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

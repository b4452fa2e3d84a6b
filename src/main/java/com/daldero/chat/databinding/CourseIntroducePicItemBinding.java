/*
 * Binds course_introduce_pic_item, a RelativeLayout root holding one ImageView. bind looks that
 * ImageView up by id and throws a NullPointerException naming the id when it is absent, so a
 * returned binding has both fields set.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class CourseIntroducePicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView introPic;

  private CourseIntroducePicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView introPic) {
    this.rootView = rootView;
    this.introPic = introPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot returns the RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CourseIntroducePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseIntroducePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given; the single addView below is the only
    // place the view joins a parent.
    View root = inflater.inflate(R.layout.course_introduce_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseIntroducePicItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.intro_pic;
      ImageView introPic = rootView.findViewById(id);
      if (introPic == null) {
        break missingId;
      }

      // bind needs the RelativeLayout root itself; passing any other view type fails the cast.
      return new CourseIntroducePicItemBinding((RelativeLayout) rootView, introPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds course_index_item, a LinearLayout row with a free-flag TextView, a course name TextView
 * and two ImageViews. inflate creates the row and passes it to bind, which looks up the four
 * children in order and throws on the first one missing, so a returned binding never holds a null
 * field. Because bind is public and takes an existing view, it can also wrap a row inflated
 * elsewhere.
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

public final class CourseIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexCourseFreeFlag;

  @NonNull
  public final TextView indexCourseName;

  @NonNull
  public final ImageView indexPlayIv;

  @NonNull
  public final ImageView indexPlayLineIv;

  private CourseIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexCourseFreeFlag, @NonNull TextView indexCourseName,
      @NonNull ImageView indexPlayIv, @NonNull ImageView indexPlayLineIv) {
    this.rootView = rootView;
    this.indexCourseFreeFlag = indexCourseFreeFlag;
    this.indexCourseName = indexCourseName;
    this.indexPlayIv = indexPlayIv;
    this.indexPlayLineIv = indexPlayLineIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row the parent's layout parameters while
    // leaving it detached. attachToParent true adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.course_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseIndexItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for every failure: each break skips to the exception with
    // id set to the lookup that returned null.
    missingId: {
      id = R.id.index_course_free_flag;
      TextView indexCourseFreeFlag = rootView.findViewById(id);
      if (indexCourseFreeFlag == null) {
        break missingId;
      }

      id = R.id.index_course_name;
      TextView indexCourseName = rootView.findViewById(id);
      if (indexCourseName == null) {
        break missingId;
      }

      id = R.id.index_play_iv;
      ImageView indexPlayIv = rootView.findViewById(id);
      if (indexPlayIv == null) {
        break missingId;
      }

      id = R.id.index_play_line_iv;
      ImageView indexPlayLineIv = rootView.findViewById(id);
      if (indexPlayLineIv == null) {
        break missingId;
      }

      // All four children were found by this point; the constructor only stores them, with no
      // further checks.
      return new CourseIndexItemBinding((LinearLayout) rootView, indexCourseFreeFlag,
          indexCourseName, indexPlayIv, indexPlayLineIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

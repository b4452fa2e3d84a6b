/*
 * Binds the course_index layout, a LinearLayout root with a course count TextView and a
 * RecyclerView. Both inflate overloads end in bind, which resolves the two children by id and
 * constructs the binding only when both exist. Otherwise bind throws a NullPointerException naming
 * the first missing id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class CourseIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseIndexCourseCount;

  @NonNull
  public final RecyclerView courseIndexRecyclerView;

  private CourseIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseIndexCourseCount,
      @NonNull RecyclerView courseIndexRecyclerView) {
    this.rootView = rootView;
    this.courseIndexCourseCount = courseIndexCourseCount;
    this.courseIndexRecyclerView = courseIndexRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no layout
    // parameters from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseIndexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.course_index_course_count;
      TextView courseIndexCourseCount = rootView.findViewById(id);
      if (courseIndexCourseCount == null) {
        break missingId;
      }

      // Reached only if the count TextView was found; if this lookup fails, id already holds
      // course_index_recycler_view, which becomes the id named in the exception.
      id = R.id.course_index_recycler_view;
      RecyclerView courseIndexRecyclerView = rootView.findViewById(id);
      if (courseIndexRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the layout's root LinearLayout.
      return new CourseIndexBinding((LinearLayout) rootView, courseIndexCourseCount,
          courseIndexRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_course_introduce layout, a NestedScrollView holding two included sub-layouts,
 * a RecyclerView and a plain View, line1. For each included sub-layout, bind finds its root by id
 * and hands it to that sub-layout's own binding class, so courseCourseIntro and courseTutorIntro
 * hold bindings rather than views. Lookups run in declaration order and stop at the first missing
 * id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentCourseIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CourseCourseIntroBinding courseCourseIntro;

  @NonNull
  public final CourseTutorIntroBinding courseTutorIntro;

  @NonNull
  public final RecyclerView introRecyclerView;

  @NonNull
  public final View line1;

  private FragmentCourseIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull CourseCourseIntroBinding courseCourseIntro,
      @NonNull CourseTutorIntroBinding courseTutorIntro, @NonNull RecyclerView introRecyclerView,
      @NonNull View line1) {
    this.rootView = rootView;
    this.courseCourseIntro = courseCourseIntro;
    this.courseTutorIntro = courseTutorIntro;
    this.introRecyclerView = introRecyclerView;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.course_course_intro;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // are reached through the nested binding created below.
      View courseCourseIntro = rootView.findViewById(id);
      if (courseCourseIntro == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, course_tutor_intro and the
      // later ids are never checked.
      CourseCourseIntroBinding binding_courseCourseIntro = CourseCourseIntroBinding.bind(courseCourseIntro);

      id = R.id.course_tutor_intro;
      View courseTutorIntro = rootView.findViewById(id);
      if (courseTutorIntro == null) {
        break missingId;
      }
      CourseTutorIntroBinding binding_courseTutorIntro = CourseTutorIntroBinding.bind(courseTutorIntro);

      id = R.id.intro_recycler_view;
      RecyclerView introRecyclerView = rootView.findViewById(id);
      if (introRecyclerView == null) {
        break missingId;
      }

      // line1 is kept as a plain View, so no cast to a widget type happens and any view type with
      // that id is accepted.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      return new FragmentCourseIntroduceBinding((NestedScrollView) rootView,
          binding_courseCourseIntro, binding_courseTutorIntro, introRecyclerView, line1);
    }
    // For example, if intro_recycler_view is missing, both nested bindings have already been built
    // and are discarded, and the exception names intro_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

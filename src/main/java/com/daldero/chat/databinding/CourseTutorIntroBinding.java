/*
 * Binds course_tutor_intro, a LinearLayout root with four TextViews for praise, student count,
 * tutor intro and tutor name, plus one ImageView for the tutor picture. inflate builds the tree
 * and calls bind, which looks up the five children in order and stops at the first missing one.
 * Only a full set of views yields a binding; otherwise a NullPointerException names the missing
 * id.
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

public final class CourseTutorIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coursePraise;

  @NonNull
  public final TextView studentCount;

  @NonNull
  public final TextView tutorIntro;

  @NonNull
  public final TextView tutorName;

  @NonNull
  public final ImageView tutorPic;

  private CourseTutorIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView coursePraise,
      @NonNull TextView studentCount, @NonNull TextView tutorIntro, @NonNull TextView tutorName,
      @NonNull ImageView tutorPic) {
    this.rootView = rootView;
    this.coursePraise = coursePraise;
    this.studentCount = studentCount;
    this.tutorIntro = tutorIntro;
    this.tutorName = tutorName;
    this.tutorPic = tutorPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTutorIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTutorIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, so parent must be
    // non-null in that case. With false the view stays detached for the caller to add.
    View root = inflater.inflate(R.layout.course_tutor_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTutorIntroBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out with id set to the view just looked up. For example, a missing
    // tutor_pic after four successful lookups leaves id equal to R.id.tutor_pic.
    missingId: {
      id = R.id.course_praise;
      TextView coursePraise = rootView.findViewById(id);
      if (coursePraise == null) {
        break missingId;
      }

      id = R.id.student_count;
      TextView studentCount = rootView.findViewById(id);
      if (studentCount == null) {
        break missingId;
      }

      id = R.id.tutor_intro;
      TextView tutorIntro = rootView.findViewById(id);
      if (tutorIntro == null) {
        break missingId;
      }

      id = R.id.tutor_name;
      TextView tutorName = rootView.findViewById(id);
      if (tutorName == null) {
        break missingId;
      }

      id = R.id.tutor_pic;
      ImageView tutorPic = rootView.findViewById(id);
      if (tutorPic == null) {
        break missingId;
      }

      return new CourseTutorIntroBinding((LinearLayout) rootView, coursePraise, studentCount,
          tutorIntro, tutorName, tutorPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

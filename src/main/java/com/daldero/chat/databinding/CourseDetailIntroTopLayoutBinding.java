/*
 * Binds the course_detail_intro_top_layout layout: a LinearLayout root with course text fields, an
 * audio player, a video player, a TabLayout and an inner topLayout. inflate builds the tree and
 * passes it to bind, which checks the eleven looked-up children in a fixed order and stops at the
 * first one that is missing. The binding is constructed only after every lookup succeeds, so a
 * caller never holds a partly filled instance.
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

import com.google.android.material.tabs.TabLayout;
import com.daldero.chat.R;
import com.daldero.chat.view.jz_media_view.JzvdStdMp3;
import com.daldero.chat.view.jz_media_view.MyJzvdStd;

public final class CourseDetailIntroTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseDiscount;

  @NonNull
  public final TextView courseIntro;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView coursePrice;

  /**
   * fragmentOneTopView is the root LinearLayout itself, the same object getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final LinearLayout fragmentOneTopView;

  @NonNull
  public final JzvdStdMp3 jzAudio;

  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView topCourseCount;

  @NonNull
  public final TextView topCourseStudentCount;

  @NonNull
  public final TextView topCourseTutor;

  @NonNull
  public final LinearLayout topLayout;

  private CourseDetailIntroTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseDiscount, @NonNull TextView courseIntro,
      @NonNull TextView courseName, @NonNull TextView coursePrice,
      @NonNull LinearLayout fragmentOneTopView, @NonNull JzvdStdMp3 jzAudio,
      @NonNull MyJzvdStd jzVideo, @NonNull TabLayout tabLayout, @NonNull TextView topCourseCount,
      @NonNull TextView topCourseStudentCount, @NonNull TextView topCourseTutor,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.courseDiscount = courseDiscount;
    this.courseIntro = courseIntro;
    this.courseName = courseName;
    this.coursePrice = coursePrice;
    this.fragmentOneTopView = fragmentOneTopView;
    this.jzAudio = jzAudio;
    this.jzVideo = jzVideo;
    this.tabLayout = tabLayout;
    this.topCourseCount = topCourseCount;
    this.topCourseStudentCount = topCourseStudentCount;
    this.topCourseTutor = topCourseTutor;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailIntroTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailIntroTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToRoot stays false so the view is
    // added once, by the addView call below, and only when attachToParent is true with a non-null
    // parent.
    View root = inflater.inflate(R.layout.course_detail_intro_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailIntroTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so if course_discount and tab_layout
    // were both missing, only course_discount would be named in the exception.
    missingId: {
      id = R.id.course_discount;
      TextView courseDiscount = rootView.findViewById(id);
      if (courseDiscount == null) {
        break missingId;
      }

      id = R.id.course_intro;
      TextView courseIntro = rootView.findViewById(id);
      if (courseIntro == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      // No lookup is made here: the layout's root is reused, and the cast throws
      // ClassCastException if bind is given a view that is not a LinearLayout.
      LinearLayout fragmentOneTopView = (LinearLayout) rootView;

      // findViewById searches rootView and its descendants, so the player views may sit at any
      // depth below the root.
      id = R.id.jz_audio;
      JzvdStdMp3 jzAudio = rootView.findViewById(id);
      if (jzAudio == null) {
        break missingId;
      }

      id = R.id.jz_video;
      MyJzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_course_count;
      TextView topCourseCount = rootView.findViewById(id);
      if (topCourseCount == null) {
        break missingId;
      }

      id = R.id.top_course_student_count;
      TextView topCourseStudentCount = rootView.findViewById(id);
      if (topCourseStudentCount == null) {
        break missingId;
      }

      id = R.id.top_course_tutor;
      TextView topCourseTutor = rootView.findViewById(id);
      if (topCourseTutor == null) {
        break missingId;
      }

      // This id is in camelCase unlike the others, so the layout must declare it exactly as
      // topLayout.
      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new CourseDetailIntroTopLayoutBinding((LinearLayout) rootView, courseDiscount,
          courseIntro, courseName, coursePrice, fragmentOneTopView, jzAudio, jzVideo, tabLayout,
          topCourseCount, topCourseStudentCount, topCourseTutor, topLayout);
    }
    // When a lookup fails, id still holds the id last assigned. For example, it holds
    // R.id.jz_video if the audio player was found and the video player was not, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

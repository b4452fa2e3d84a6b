/*
 * Binds course_list_item, a LinearLayout row showing one course: title, introduction, discount and
 * study texts, an image, a status Button, a lock ImageView and an inner title LinearLayout.
 * Inflation runs through bind, which resolves the nine children by id in a fixed order and
 * constructs the binding only after all are found. A layout missing any of them makes bind throw a
 * NullPointerException naming the first absent id, so callers never see a partly bound row.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class CourseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseItemDiscount;

  @NonNull
  public final ImageView courseItemImg;

  @NonNull
  public final TextView courseItemIntroduce;

  /**
   * courseItemStatus is typed as Button, so the view with this id in the layout must be a Button
   * or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Button courseItemStatus;

  @NonNull
  public final TextView courseItemTitle;

  @NonNull
  public final LinearLayout courseItemTitleLl;

  @NonNull
  public final TextView courseStudy;

  @NonNull
  public final TextView courseStudyNo;

  @NonNull
  public final ImageView vipLockIv;

  private CourseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseItemDiscount, @NonNull ImageView courseItemImg,
      @NonNull TextView courseItemIntroduce, @NonNull Button courseItemStatus,
      @NonNull TextView courseItemTitle, @NonNull LinearLayout courseItemTitleLl,
      @NonNull TextView courseStudy, @NonNull TextView courseStudyNo, @NonNull ImageView vipLockIv) {
    this.rootView = rootView;
    this.courseItemDiscount = courseItemDiscount;
    this.courseItemImg = courseItemImg;
    this.courseItemIntroduce = courseItemIntroduce;
    this.courseItemStatus = courseItemStatus;
    this.courseItemTitle = courseItemTitle;
    this.courseItemTitleLl = courseItemTitleLl;
    this.courseStudy = courseStudy;
    this.courseStudyNo = courseStudyNo;
    this.vipLockIv = vipLockIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view joins it only
    // through addView below, when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Order matters for error reporting: with both course_item_img and vip_lock_iv absent, the
    // lookups stop at course_item_img and name only that id.
    missingId: {
      id = R.id.course_item_discount;
      TextView courseItemDiscount = rootView.findViewById(id);
      if (courseItemDiscount == null) {
        break missingId;
      }

      id = R.id.course_item_img;
      ImageView courseItemImg = rootView.findViewById(id);
      if (courseItemImg == null) {
        break missingId;
      }

      id = R.id.course_item_introduce;
      TextView courseItemIntroduce = rootView.findViewById(id);
      if (courseItemIntroduce == null) {
        break missingId;
      }

      id = R.id.course_item_status;
      Button courseItemStatus = rootView.findViewById(id);
      if (courseItemStatus == null) {
        break missingId;
      }

      id = R.id.course_item_title;
      TextView courseItemTitle = rootView.findViewById(id);
      if (courseItemTitle == null) {
        break missingId;
      }

      // This inner LinearLayout is found by id and is a different view from the root LinearLayout.
      id = R.id.course_item_title_ll;
      LinearLayout courseItemTitleLl = rootView.findViewById(id);
      if (courseItemTitleLl == null) {
        break missingId;
      }

      id = R.id.course_study;
      TextView courseStudy = rootView.findViewById(id);
      if (courseStudy == null) {
        break missingId;
      }

      id = R.id.course_study_no;
      TextView courseStudyNo = rootView.findViewById(id);
      if (courseStudyNo == null) {
        break missingId;
      }

      id = R.id.vip_lock_iv;
      ImageView vipLockIv = rootView.findViewById(id);
      if (vipLockIv == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so bind throws ClassCastException for a root that
      // is not a LinearLayout.
      return new CourseListItemBinding((LinearLayout) rootView, courseItemDiscount, courseItemImg,
          courseItemIntroduce, courseItemStatus, courseItemTitle, courseItemTitleLl, courseStudy,
          courseStudyNo, vipLockIv);
    }
    // Reached only through a break; getResourceName converts the failing integer id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

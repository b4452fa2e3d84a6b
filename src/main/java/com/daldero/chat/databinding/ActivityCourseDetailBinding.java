/*
 * Binds the eleven views of the activity_course_detail layout to typed final fields under a
 * RelativeLayout root. These include an AppBarLayout, a Toolbar, a NestedScrollView, an
 * AutoHeightViewPager and several text views and layouts. Both inflate overloads inflate without
 * attaching, optionally attach by hand, and delegate to bind. bind checks the eleven ids in
 * declaration order. It throws for the first one not found, or else builds the binding through the
 * private constructor with every reference set.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.daldero.chat.R;
import com.daldero.chat.view.AutoHeightViewPager;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a RelativeLayout. bind
   * casts to that type, so a different root fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material component. Like every field, it is looked up from the root, so it is found wherever
   * it sits in the tree.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bottomBuyTv;

  @NonNull
  public final TextView bottomDiscount;

  @NonNull
  public final ImageButton bottomGotoTop;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Project view type. A view with this id but another class fails in bind with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Only bind calls this, after all eleven lookups return non-null.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bottomBuyTv,
      @NonNull TextView bottomDiscount, @NonNull ImageButton bottomGotoTop,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomPrice,
      @NonNull LinearLayout linearBack, @NonNull NestedScrollView nestedscrollview,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topLayout,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBuyTv = bottomBuyTv;
    this.bottomDiscount = bottomDiscount;
    this.bottomGotoTop = bottomGotoTop;
    this.bottomLayout = bottomLayout;
    this.bottomPrice = bottomPrice;
    this.linearBack = linearBack;
    this.nestedscrollview = nestedscrollview;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own RelativeLayout root. With true it
    // would return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // For example, if toolbar and view_pager are both missing, the first eight lookups succeed and
    // the toolbar check breaks out with id set to R.id.toolbar, so view_pager is never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_buy_tv;
      TextView bottomBuyTv = rootView.findViewById(id);
      if (bottomBuyTv == null) {
        break missingId;
      }

      id = R.id.bottom_discount;
      TextView bottomDiscount = rootView.findViewById(id);
      if (bottomDiscount == null) {
        break missingId;
      }

      id = R.id.bottom_goto_top;
      ImageButton bottomGotoTop = rootView.findViewById(id);
      if (bottomGotoTop == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_price;
      TextView bottomPrice = rootView.findViewById(id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AutoHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast here is the one place the root's
      // type is checked.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, appBarLayout, bottomBuyTv,
          bottomDiscount, bottomGotoTop, bottomLayout, bottomPrice, linearBack, nestedscrollview,
          toolbar, topLayout, viewPager);
    }
    // getResourceName gives the package:type/entry name of the failed id, e.g. ending in
    // id/toolbar in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_one_scroll_layout tree, with a RelativeLayout root, to six required children,
 * including an AppBarLayout and an androidx Toolbar. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the root. Both end in bind, which performs
 * every lookup once and stores the results in final fields. Any missing child makes bind throw, so
 * holders of an instance can use each field without null checks.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.daldero.chat.R;

public final class FragmentOneScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton adNewsIvbtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton gotoTopIvBtn;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOneScrollLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton adNewsIvbtn, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ImageButton gotoTopIvBtn,
      @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adNewsIvbtn = adNewsIvbtn;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.gotoTopIvBtn = gotoTopIvBtn;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order of the fields below, and findViewById searches the whole
    // subtree, so a child nested at any depth satisfies its check.
    missingId: {
      id = R.id.ad_news_ivbtn;
      ImageButton adNewsIvbtn = rootView.findViewById(id);
      if (adNewsIvbtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goto_top_ivBtn;
      ImageButton gotoTopIvBtn = rootView.findViewById(id);
      if (gotoTopIvBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The Toolbar is the androidx.appcompat class. A view with this id but of another class
      // makes this assignment throw ClassCastException rather than fail the null check.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new FragmentOneScrollLayoutBinding((RelativeLayout) rootView, adNewsIvbtn,
          appBarLayout, bottomLayout, gotoTopIvBtn, titleLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

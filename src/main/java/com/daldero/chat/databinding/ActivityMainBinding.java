/*
 * Inflates or binds the main layout and exposes its three children as typed fields: a
 * DragFloatActionButton, a TabLayout and a ViewPager. Both inflate overloads end in bind. bind
 * checks the ids in order and either builds a complete instance or throws, naming the first id
 * that was not found.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldero.chat.R;
import com.daldero.chat.view.DragFloatActionButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so a differently typed top element fails with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById is typed to DragFloatActionButton here, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final DragFloatActionButton activityMainActionBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton activityMainActionBtn, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityMainActionBtn = activityMainActionBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; whether to
    // attach is decided separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order is activity_main_action_btn, then tab_layout, then view_pager. If tab_layout is
    // missing, the message names it and view_pager is not searched.
    missingId: {
      id = R.id.activity_main_action_btn;
      DragFloatActionButton activityMainActionBtn = rootView.findViewById(id);
      if (activityMainActionBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null, which makes the @NonNull fields hold.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMainActionBtn, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds EmotionalVideoFragment's tabLayout and viewPager fields to views found by id in the source
 * view, and nulls them on unbind. The Utils lookup fails if either view is absent or has the wrong
 * type. Because target is cleared first, a second unbind throws IllegalStateException instead of
 * silently clearing fields again.
 */
package com.daldero.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldero.chat.R;

public class EmotionalVideoFragment_ViewBinding implements Unbinder {
  private EmotionalVideoFragment target;

  @UiThread
  public EmotionalVideoFragment_ViewBinding(EmotionalVideoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionalVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Wraps the fragment_course_index layout and exposes only its FrameLayout root; inflate creates
 * the tree and bind wraps it without any child lookups.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentCourseIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCourseIndexBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with a parent keeps the parent's layout params on the root;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIndexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's shape: a root that is not a FrameLayout throws
    // ClassCastException.
    return new FragmentCourseIndexBinding((FrameLayout) rootView);
  }
}

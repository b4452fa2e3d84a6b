/*
 * Binds the dog_start_study layout to typed fields: inflate builds the view tree from the layout
 * resource and passes it to bind, which looks up the one required child, tv_title, and throws if
 * it is absent. The root is exposed twice, as rootView through getRoot and as the public
 * dogStartStudy field, and both refer to the same ConstraintLayout.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DogStartStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dogStartStudy;

  @NonNull
  public final TextView tvTitle;

  private DogStartStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dogStartStudy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dogStartStudy = dogStartStudy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DogStartStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DogStartStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent while leaving the adding to the next step; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dog_start_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DogStartStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, before tv_title is looked up.
      ConstraintLayout dogStartStudy = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DogStartStudyBinding((ConstraintLayout) rootView, dogStartStudy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

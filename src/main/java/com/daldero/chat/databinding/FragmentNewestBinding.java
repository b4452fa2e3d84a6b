/*
 * Binds the fragment_newest layout: a LinearLayout root with a FrameLayout, newest_loading_fl, and
 * a Button, reRequestBtn. inflate builds the tree, and bind requires both children, so a
 * constructed binding never has a null field.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentNewestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout newestLoadingFl;

  @NonNull
  public final Button reRequestBtn;

  private FragmentNewestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout newestLoadingFl, @NonNull Button reRequestBtn) {
    this.rootView = rootView;
    this.newestLoadingFl = newestLoadingFl;
    this.reRequestBtn = reRequestBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.newest_loading_fl;
      FrameLayout newestLoadingFl = rootView.findViewById(id);
      if (newestLoadingFl == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, unlike the other ids here, so on failure
      // the reported resource name ends in reRequestBtn.
      id = R.id.reRequestBtn;
      Button reRequestBtn = rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      return new FragmentNewestBinding((LinearLayout) rootView, newestLoadingFl, reRequestBtn);
    }
    // getResourceName gives the package:type/entry form of the id left by the last lookup, so the
    // message pinpoints which of the two children is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the two required children of fragment_one_title_bar, a
 * LinearLayout and a TextView, whose root is a RelativeLayout. inflate creates the tree, and bind
 * looks up both children once, throwing if either is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentOneTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeShareLl;

  @NonNull
  public final TextView pageTitle;

  private FragmentOneTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeShareLl, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.homeShareLl = homeShareLl;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // If home_share_ll is missing, the break skips the page_title lookup, so the error always
    // names the first missing child in this order.
    missingId: {
      id = R.id.home_share_ll;
      LinearLayout homeShareLl = rootView.findViewById(id);
      if (homeShareLl == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentOneTitleBarBinding((RelativeLayout) rootView, homeShareLl, pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

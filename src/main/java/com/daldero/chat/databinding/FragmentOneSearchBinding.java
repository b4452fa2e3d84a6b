/*
 * Holds the fragment_one_search layout's two required children, a RelativeLayout and a TextView,
 * under a LinearLayout root. inflate builds the tree and calls bind, which finds both children by
 * id and either returns the filled binding or throws on the first absent one.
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

public final class FragmentOneSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentHomeSearchRl;

  @NonNull
  public final TextView searchTips;

  private FragmentOneSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentHomeSearchRl, @NonNull TextView searchTips) {
    this.rootView = rootView;
    this.fragmentHomeSearchRl = fragmentHomeSearchRl;
    this.searchTips = searchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root below when attachToParent is
    // set keeps the inflated root as the view that gets bound, and parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_one_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_home_search_rl;
      RelativeLayout fragmentHomeSearchRl = rootView.findViewById(id);
      if (fragmentHomeSearchRl == null) {
        break missingId;
      }

      id = R.id.search_tips;
      TextView searchTips = rootView.findViewById(id);
      if (searchTips == null) {
        break missingId;
      }

      return new FragmentOneSearchBinding((LinearLayout) rootView, fragmentHomeSearchRl,
          searchTips);
    }
    // Reached only through a break, when id holds the id of the child that was not found. For
    // example, a missing search_tips yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

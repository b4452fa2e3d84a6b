/*
 * Wraps the activity_search layout, whose root is a LinearLayout, and exposes six of its views as
 * final public fields. inflate builds the view tree and hands it to bind. bind looks up each view
 * by ID and stops at the first one it cannot find; otherwise it builds the binding through the
 * private constructor.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySearchClean;

  @NonNull
  public final EditText activitySearchEdittext;

  @NonNull
  public final FrameLayout activitySearchListProgressFl;

  @NonNull
  public final Button doSearch;

  @NonNull
  public final LinearLayout fragmentHomeSearchRl;

  @NonNull
  public final ImageView searchPic;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySearchClean, @NonNull EditText activitySearchEdittext,
      @NonNull FrameLayout activitySearchListProgressFl, @NonNull Button doSearch,
      @NonNull LinearLayout fragmentHomeSearchRl, @NonNull ImageView searchPic) {
    this.rootView = rootView;
    this.activitySearchClean = activitySearchClean;
    this.activitySearchEdittext = activitySearchEdittext;
    this.activitySearchListProgressFl = activitySearchListProgressFl;
    this.doSearch = doSearch;
    this.fragmentHomeSearchRl = fragmentHomeSearchRl;
    this.searchPic = searchPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived LayoutParams, so its
    // own layout_ width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by LayoutInflater, so bind always
    // receives the layout's own root and not the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so after a break it holds
    // the ID that failed. With the edit text absent, the message names activity_search_edittext
    // even if later views are also absent.
    missingId: {
      id = R.id.activity_search_clean;
      LinearLayout activitySearchClean = rootView.findViewById(id);
      if (activitySearchClean == null) {
        break missingId;
      }

      id = R.id.activity_search_edittext;
      EditText activitySearchEdittext = rootView.findViewById(id);
      if (activitySearchEdittext == null) {
        break missingId;
      }

      id = R.id.activity_search_list_progress_fl;
      FrameLayout activitySearchListProgressFl = rootView.findViewById(id);
      if (activitySearchListProgressFl == null) {
        break missingId;
      }

      id = R.id.do_search;
      Button doSearch = rootView.findViewById(id);
      if (doSearch == null) {
        break missingId;
      }

      id = R.id.fragment_home_search_rl;
      LinearLayout fragmentHomeSearchRl = rootView.findViewById(id);
      if (fragmentHomeSearchRl == null) {
        break missingId;
      }

      id = R.id.search_pic;
      ImageView searchPic = rootView.findViewById(id);
      if (searchPic == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when bind gets a root of another type.
      return new ActivitySearchBinding((LinearLayout) rootView, activitySearchClean,
          activitySearchEdittext, activitySearchListProgressFl, doSearch, fragmentHomeSearchRl,
          searchPic);
    }
    // The thrown NullPointerException carries the resource entry name rather than the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

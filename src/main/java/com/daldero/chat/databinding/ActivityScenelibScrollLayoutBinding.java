/*
 * Wraps the activity_scenelib_scroll_layout layout in an object whose public fields hold seven
 * child views, found by ID once so callers need no further lookups. Both inflate overloads end in
 * bind, the only caller of the private constructor. An instance therefore exists only when every
 * listed view was found and the root is a CoordinatorLayout.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityScenelibScrollLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Button reRequestBtn;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final RecyclerView rvTitleMsg;

  @NonNull
  public final FrameLayout sceneLibLoadfl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScenelibScrollLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView pageTitle,
      @NonNull Button reRequestBtn, @NonNull RecyclerView rvTitle, @NonNull RecyclerView rvTitleMsg,
      @NonNull FrameLayout sceneLibLoadfl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.pageTitle = pageTitle;
    this.reRequestBtn = reRequestBtn;
    this.rvTitle = rvTitle;
    this.rvTitleMsg = rvTitleMsg;
    this.sceneLibLoadfl = sceneLibLoadfl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenelibScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; the
    // three-argument form avoids this when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenelibScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams for the root, but attaching is
    // always left to the next step. attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scenelib_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenelibScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // absent view. If bottomLayout and page_title are found but reRequestBtn is not, the error
    // names reRequestBtn.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.reRequestBtn;
      Button reRequestBtn = rootView.findViewById(id);
      if (reRequestBtn == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_title_msg;
      RecyclerView rvTitleMsg = rootView.findViewById(id);
      if (rvTitleMsg == null) {
        break missingId;
      }

      id = R.id.scene_lib_loadfl;
      FrameLayout sceneLibLoadfl = rootView.findViewById(id);
      if (sceneLibLoadfl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CoordinatorLayout, even when
      // all seven children are present.
      return new ActivityScenelibScrollLayoutBinding((CoordinatorLayout) rootView, bottomLayout,
          pageTitle, reRequestBtn, rvTitle, rvTitleMsg, sceneLibLoadfl, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a RelativeLayout, unlike the LinearLayout roots of the other
 * bindings here. The layout holds a back container and two pairs of a button and a LinearLayout.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up the five
 * children in order and constructs the holder only if all are present; otherwise it throws naming
 * the first missing ID.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityJokesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout under the iv_back ID, matching the girl-area binding but not the mobile login
   * one, where the same ID is an ImageView.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Button jokeItem01Btn;

  @NonNull
  public final LinearLayout jokeItem01Ll;

  @NonNull
  public final Button jokeItem02Btn;

  @NonNull
  public final LinearLayout jokeItem02Ll;

  private ActivityJokesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull Button jokeItem01Btn, @NonNull LinearLayout jokeItem01Ll,
      @NonNull Button jokeItem02Btn, @NonNull LinearLayout jokeItem02Ll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jokeItem01Btn = jokeItem01Btn;
    this.jokeItem01Ll = jokeItem01Ll;
    this.jokeItem02Btn = jokeItem02Btn;
    this.jokeItem02Ll = jokeItem02Ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJokesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJokesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below attaches only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_jokes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJokesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first miss; for example, if joke_item01_btn is
    // found but joke_item01_ll is not, the two item02 views are never searched and the error names
    // joke_item01_ll.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.joke_item01_btn;
      Button jokeItem01Btn = rootView.findViewById(id);
      if (jokeItem01Btn == null) {
        break missingId;
      }

      id = R.id.joke_item01_ll;
      LinearLayout jokeItem01Ll = rootView.findViewById(id);
      if (jokeItem01Ll == null) {
        break missingId;
      }

      id = R.id.joke_item02_btn;
      Button jokeItem02Btn = rootView.findViewById(id);
      if (jokeItem02Btn == null) {
        break missingId;
      }

      id = R.id.joke_item02_ll;
      LinearLayout jokeItem02Ll = rootView.findViewById(id);
      if (jokeItem02Ll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityJokesBinding((RelativeLayout) rootView, ivBack, jokeItem01Btn,
          jokeItem01Ll, jokeItem02Btn, jokeItem02Ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_tools, a ScrollView root whose bound children are nine Buttons and one
 * LinearLayout. inflate creates the tree and always passes it to bind. bind performs ten ID
 * lookups in a fixed order and builds the holder only after every one succeeds; otherwise it
 * throws an exception naming the first ID it could not find. All fields are final, so callers can
 * attach listeners to them without null checks.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, which returns it typed as a ScrollView
   * rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button constellation;

  @NonNull
  public final Button dog;

  @NonNull
  public final Button dreamExplain;

  @NonNull
  public final Button guesting;

  /**
   * This field is typed as LinearLayout, unlike the Buttons around it. The cast in bind therefore
   * requires the view under iv_back to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Button jock;

  @NonNull
  public final Button loveTest;

  @NonNull
  public final Button poem;

  @NonNull
  public final Button rainbow;

  @NonNull
  public final Button zodiac;

  private FragmentToolsBinding(@NonNull ScrollView rootView, @NonNull Button constellation,
      @NonNull Button dog, @NonNull Button dreamExplain, @NonNull Button guesting,
      @NonNull LinearLayout ivBack, @NonNull Button jock, @NonNull Button loveTest,
      @NonNull Button poem, @NonNull Button rainbow, @NonNull Button zodiac) {
    this.rootView = rootView;
    this.constellation = constellation;
    this.dog = dog;
    this.dreamExplain = dreamExplain;
    this.guesting = guesting;
    this.ivBack = ivBack;
    this.jock = jock;
    this.loveTest = loveTest;
    this.poem = poem;
    this.rainbow = rainbow;
    this.zodiac = zodiac;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, and the parent still shapes
    // its layout params. When attachToParent is true, the addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first null. For example, if both poem and
    // zodiac are absent, id is left at poem and only poem is reported.
    missingId: {
      id = R.id.constellation;
      Button constellation = (Button) rootView.findViewById(id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.dog;
      Button dog = (Button) rootView.findViewById(id);
      if (dog == null) {
        break missingId;
      }

      id = R.id.dream_explain;
      Button dreamExplain = (Button) rootView.findViewById(id);
      if (dreamExplain == null) {
        break missingId;
      }

      id = R.id.guesting;
      Button guesting = (Button) rootView.findViewById(id);
      if (guesting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jock;
      Button jock = (Button) rootView.findViewById(id);
      if (jock == null) {
        break missingId;
      }

      id = R.id.love_test;
      Button loveTest = (Button) rootView.findViewById(id);
      if (loveTest == null) {
        break missingId;
      }

      id = R.id.poem;
      Button poem = (Button) rootView.findViewById(id);
      if (poem == null) {
        break missingId;
      }

      id = R.id.rainbow;
      Button rainbow = (Button) rootView.findViewById(id);
      if (rainbow == null) {
        break missingId;
      }

      id = R.id.zodiac;
      Button zodiac = (Button) rootView.findViewById(id);
      if (zodiac == null) {
        break missingId;
      }

      // All ten checks passed, so every field is non-null. The ScrollView cast still fails with
      // ClassCastException if the layout root is some other type.
      return new FragmentToolsBinding((ScrollView) rootView, constellation, dog, dreamExplain,
          guesting, ivBack, jock, loveTest, poem, rainbow, zodiac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

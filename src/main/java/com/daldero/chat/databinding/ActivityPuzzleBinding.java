/*
 * Gives typed access to the views of the activity_puzzle layout: the ivBack LinearLayout, the
 * puzzleBtnCreate Button, and six numbered pairs of a Button and a LinearLayout. The inflate
 * overloads inflate R.layout.activity_puzzle and delegate to bind. bind finds each of the fourteen
 * children by id, in field order, and passes them to the private constructor. No instance exists
 * unless all fourteen lookups succeed and the root is a RelativeLayout, so the public fields can
 * be read without null checks.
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

public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type; getRoot returns it with
   * that narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Button puzzleBtnCreate;

  @NonNull
  public final Button puzzleItem01Btn;

  @NonNull
  public final LinearLayout puzzleItem01Ll;

  @NonNull
  public final Button puzzleItem02Btn;

  @NonNull
  public final LinearLayout puzzleItem02Ll;

  @NonNull
  public final Button puzzleItem03Btn;

  @NonNull
  public final LinearLayout puzzleItem03Ll;

  @NonNull
  public final Button puzzleItem04Btn;

  @NonNull
  public final LinearLayout puzzleItem04Ll;

  @NonNull
  public final Button puzzleItem05Btn;

  @NonNull
  public final LinearLayout puzzleItem05Ll;

  @NonNull
  public final Button puzzleItem06Btn;

  @NonNull
  public final LinearLayout puzzleItem06Ll;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. Swapping two arguments
   * of the same type, such as puzzleItem01Btn and puzzleItem02Btn, still compiles, so keep the
   * call in bind aligned when editing.
   */
  private ActivityPuzzleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull Button puzzleBtnCreate, @NonNull Button puzzleItem01Btn,
      @NonNull LinearLayout puzzleItem01Ll, @NonNull Button puzzleItem02Btn,
      @NonNull LinearLayout puzzleItem02Ll, @NonNull Button puzzleItem03Btn,
      @NonNull LinearLayout puzzleItem03Ll, @NonNull Button puzzleItem04Btn,
      @NonNull LinearLayout puzzleItem04Ll, @NonNull Button puzzleItem05Btn,
      @NonNull LinearLayout puzzleItem05Ll, @NonNull Button puzzleItem06Btn,
      @NonNull LinearLayout puzzleItem06Ll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.puzzleBtnCreate = puzzleBtnCreate;
    this.puzzleItem01Btn = puzzleItem01Btn;
    this.puzzleItem01Ll = puzzleItem01Ll;
    this.puzzleItem02Btn = puzzleItem02Btn;
    this.puzzleItem02Ll = puzzleItem02Ll;
    this.puzzleItem03Btn = puzzleItem03Btn;
    this.puzzleItem03Ll = puzzleItem03Ll;
    this.puzzleItem04Btn = puzzleItem04Btn;
    this.puzzleItem04Ll = puzzleItem04Ll;
    this.puzzleItem05Btn = puzzleItem05Btn;
    this.puzzleItem05Ll = puzzleItem05Ll;
    this.puzzleItem06Btn = puzzleItem06Btn;
    this.puzzleItem06Ll = puzzleItem06Ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, which leaves
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind needs; with
    // attach true, inflate would return parent instead, so attaching is done separately.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // With several views absent, only the first in this order is reported. If iv_back is present
      // but puzzle_btn_create and puzzle_item03_ll are both gone, the break after the second
      // lookup fires and the message names puzzle_btn_create.
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.puzzle_btn_create;
      Button puzzleBtnCreate = rootView.findViewById(id);
      if (puzzleBtnCreate == null) {
        break missingId;
      }

      id = R.id.puzzle_item01_btn;
      Button puzzleItem01Btn = rootView.findViewById(id);
      if (puzzleItem01Btn == null) {
        break missingId;
      }

      id = R.id.puzzle_item01_ll;
      LinearLayout puzzleItem01Ll = rootView.findViewById(id);
      if (puzzleItem01Ll == null) {
        break missingId;
      }

      id = R.id.puzzle_item02_btn;
      Button puzzleItem02Btn = rootView.findViewById(id);
      if (puzzleItem02Btn == null) {
        break missingId;
      }

      id = R.id.puzzle_item02_ll;
      LinearLayout puzzleItem02Ll = rootView.findViewById(id);
      if (puzzleItem02Ll == null) {
        break missingId;
      }

      id = R.id.puzzle_item03_btn;
      Button puzzleItem03Btn = rootView.findViewById(id);
      if (puzzleItem03Btn == null) {
        break missingId;
      }

      id = R.id.puzzle_item03_ll;
      LinearLayout puzzleItem03Ll = rootView.findViewById(id);
      if (puzzleItem03Ll == null) {
        break missingId;
      }

      id = R.id.puzzle_item04_btn;
      Button puzzleItem04Btn = rootView.findViewById(id);
      if (puzzleItem04Btn == null) {
        break missingId;
      }

      id = R.id.puzzle_item04_ll;
      LinearLayout puzzleItem04Ll = rootView.findViewById(id);
      if (puzzleItem04Ll == null) {
        break missingId;
      }

      id = R.id.puzzle_item05_btn;
      Button puzzleItem05Btn = rootView.findViewById(id);
      if (puzzleItem05Btn == null) {
        break missingId;
      }

      id = R.id.puzzle_item05_ll;
      LinearLayout puzzleItem05Ll = rootView.findViewById(id);
      if (puzzleItem05Ll == null) {
        break missingId;
      }

      id = R.id.puzzle_item06_btn;
      Button puzzleItem06Btn = rootView.findViewById(id);
      if (puzzleItem06Btn == null) {
        break missingId;
      }

      id = R.id.puzzle_item06_ll;
      LinearLayout puzzleItem06Ll = rootView.findViewById(id);
      if (puzzleItem06Ll == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind was handed a view of another
      // type, even after all fourteen lookups succeeded.
      return new ActivityPuzzleBinding((RelativeLayout) rootView, ivBack, puzzleBtnCreate,
          puzzleItem01Btn, puzzleItem01Ll, puzzleItem02Btn, puzzleItem02Ll, puzzleItem03Btn,
          puzzleItem03Ll, puzzleItem04Btn, puzzleItem04Ll, puzzleItem05Btn, puzzleItem05Ll,
          puzzleItem06Btn, puzzleItem06Ll);
    }
    // Converts the failing id into its package:type/entry name, so the NullPointerException
    // message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

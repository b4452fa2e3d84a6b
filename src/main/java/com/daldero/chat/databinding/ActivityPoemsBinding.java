/*
 * Turns the activity_poems layout into one object with typed references to its EditText, three
 * XRadioGroup containers, ten RadioButtons and two LinearLayouts. Either inflate overload inflates
 * R.layout.activity_poems and passes the new root to bind. bind resolves every child by id and
 * hands them all to the private constructor. Because the constructor is private, bind is the only
 * path that creates an instance, so each field is assigned once and is non-null whenever the
 * object exists. bind throws rather than returning a partial binding.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.view.XRadioGroup;

public final class ActivityPoemsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout rather than
   * a plain View, so callers can use LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activityPoemsInput;

  @NonNull
  public final XRadioGroup activityPoemsRadiogp01;

  @NonNull
  public final XRadioGroup activityPoemsRadiogp02;

  @NonNull
  public final XRadioGroup activityPoemsRadiogp03;

  @NonNull
  public final RadioButton activityPoemsRb101;

  @NonNull
  public final RadioButton activityPoemsRb102;

  @NonNull
  public final RadioButton activityPoemsRb201;

  @NonNull
  public final RadioButton activityPoemsRb202;

  @NonNull
  public final RadioButton activityPoemsRb203;

  @NonNull
  public final RadioButton activityPoemsRb204;

  @NonNull
  public final RadioButton activityPoemsRb205;

  @NonNull
  public final RadioButton activityPoemsRb301;

  @NonNull
  public final RadioButton activityPoemsRb302;

  @NonNull
  public final RadioButton activityPoemsRb303;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout poemsLoadLl;

  private ActivityPoemsBinding(@NonNull LinearLayout rootView, @NonNull EditText activityPoemsInput,
      @NonNull XRadioGroup activityPoemsRadiogp01, @NonNull XRadioGroup activityPoemsRadiogp02,
      @NonNull XRadioGroup activityPoemsRadiogp03, @NonNull RadioButton activityPoemsRb101,
      @NonNull RadioButton activityPoemsRb102, @NonNull RadioButton activityPoemsRb201,
      @NonNull RadioButton activityPoemsRb202, @NonNull RadioButton activityPoemsRb203,
      @NonNull RadioButton activityPoemsRb204, @NonNull RadioButton activityPoemsRb205,
      @NonNull RadioButton activityPoemsRb301, @NonNull RadioButton activityPoemsRb302,
      @NonNull RadioButton activityPoemsRb303, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout poemsLoadLl) {
    this.rootView = rootView;
    this.activityPoemsInput = activityPoemsInput;
    this.activityPoemsRadiogp01 = activityPoemsRadiogp01;
    this.activityPoemsRadiogp02 = activityPoemsRadiogp02;
    this.activityPoemsRadiogp03 = activityPoemsRadiogp03;
    this.activityPoemsRb101 = activityPoemsRb101;
    this.activityPoemsRb102 = activityPoemsRb102;
    this.activityPoemsRb201 = activityPoemsRb201;
    this.activityPoemsRb202 = activityPoemsRb202;
    this.activityPoemsRb203 = activityPoemsRb203;
    this.activityPoemsRb204 = activityPoemsRb204;
    this.activityPoemsRb205 = activityPoemsRb205;
    this.activityPoemsRb301 = activityPoemsRb301;
    this.activityPoemsRb302 = activityPoemsRb302;
    this.activityPoemsRb303 = activityPoemsRb303;
    this.ivBack = ivBack;
    this.poemsLoadLl = poemsLoadLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is attached
    // nowhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are made for it, but attach stays false
    // here because inflating with attach true would return parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_poems, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoemsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets any of the sixteen failed lookups jump straight to the error report
    // below with a single break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, if activity_poems_input exists but activity_poems_radiogp01 does
      // not, id holds R.id.activity_poems_radiogp01 at the break and that name is reported.
      id = R.id.activity_poems_input;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException here instead
      // of yielding null.
      EditText activityPoemsInput = rootView.findViewById(id);
      if (activityPoemsInput == null) {
        break missingId;
      }

      id = R.id.activity_poems_radiogp01;
      XRadioGroup activityPoemsRadiogp01 = rootView.findViewById(id);
      if (activityPoemsRadiogp01 == null) {
        break missingId;
      }

      id = R.id.activity_poems_radiogp02;
      XRadioGroup activityPoemsRadiogp02 = rootView.findViewById(id);
      if (activityPoemsRadiogp02 == null) {
        break missingId;
      }

      id = R.id.activity_poems_radiogp03;
      XRadioGroup activityPoemsRadiogp03 = rootView.findViewById(id);
      if (activityPoemsRadiogp03 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_101;
      RadioButton activityPoemsRb101 = rootView.findViewById(id);
      if (activityPoemsRb101 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_102;
      RadioButton activityPoemsRb102 = rootView.findViewById(id);
      if (activityPoemsRb102 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_201;
      RadioButton activityPoemsRb201 = rootView.findViewById(id);
      if (activityPoemsRb201 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_202;
      RadioButton activityPoemsRb202 = rootView.findViewById(id);
      if (activityPoemsRb202 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_203;
      RadioButton activityPoemsRb203 = rootView.findViewById(id);
      if (activityPoemsRb203 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_204;
      RadioButton activityPoemsRb204 = rootView.findViewById(id);
      if (activityPoemsRb204 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_205;
      RadioButton activityPoemsRb205 = rootView.findViewById(id);
      if (activityPoemsRb205 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_301;
      RadioButton activityPoemsRb301 = rootView.findViewById(id);
      if (activityPoemsRb301 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_302;
      RadioButton activityPoemsRb302 = rootView.findViewById(id);
      if (activityPoemsRb302 == null) {
        break missingId;
      }

      id = R.id.activity_poems_rb_303;
      RadioButton activityPoemsRb303 = rootView.findViewById(id);
      if (activityPoemsRb303 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.poems_load_ll;
      LinearLayout poemsLoadLl = rootView.findViewById(id);
      if (poemsLoadLl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all sixteen children were found.
      return new ActivityPoemsBinding((LinearLayout) rootView, activityPoemsInput,
          activityPoemsRadiogp01, activityPoemsRadiogp02, activityPoemsRadiogp03,
          activityPoemsRb101, activityPoemsRb102, activityPoemsRb201, activityPoemsRb202,
          activityPoemsRb203, activityPoemsRb204, activityPoemsRb205, activityPoemsRb301,
          activityPoemsRb302, activityPoemsRb303, ivBack, poemsLoadLl);
    }
    // Reached only through a break, so id is always the failed lookup. getResourceName turns it
    // into the package:type/entry name, so the message names the layout id instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_constellation layout in one object, so callers reach a radio
 * group, a text input, a button, two linear layouts and five radio buttons as typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind looks up every id once, in
 * a fixed order, and then either builds the object through the private constructor or throws for
 * the first id it cannot find. The object holds only these references, so it is tied to the one
 * view tree it was bound from. getRoot gives back that tree's top view.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.view.XRadioGroup;

public final class ActivityConstellationBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot. bind casts the passed view to LinearLayout,
   * so a layout whose root has another type fails there with a ClassCastException rather than with
   * the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up this group and the five radio buttons from the root, not from one another, so
   * the fields do not depend on where each sits in the tree.
   */
  @NonNull
  public final XRadioGroup activityConstellationRadiogp;

  @NonNull
  public final EditText activityPoemsInput;

  @NonNull
  public final Button constellationCreate;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final LinearLayout poemsLoadLl;

  @NonNull
  public final RadioButton today;

  @NonNull
  public final RadioButton tomorrow;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final RadioButton year;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private ActivityConstellationBinding(@NonNull LinearLayout rootView,
      @NonNull XRadioGroup activityConstellationRadiogp, @NonNull EditText activityPoemsInput,
      @NonNull Button constellationCreate, @NonNull LinearLayout ivBack,
      @NonNull RadioButton month, @NonNull LinearLayout poemsLoadLl, @NonNull RadioButton today,
      @NonNull RadioButton tomorrow, @NonNull RadioButton week, @NonNull RadioButton year) {
    this.rootView = rootView;
    this.activityConstellationRadiogp = activityConstellationRadiogp;
    this.activityPoemsInput = activityPoemsInput;
    this.constellationCreate = constellationCreate;
    this.ivBack = ivBack;
    this.month = month;
    this.poemsLoadLl = poemsLoadLl;
    this.today = today;
    this.tomorrow = tomorrow;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent is used only to build layout parameters. With true the
    // inflater would return the parent instead of the layout's own top view, so any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_constellation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a caller that
    // passes true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // For example, if the layout lacks today and week, the first six lookups succeed, the today
    // check breaks out with id still set to R.id.today, and week is never looked up.
    missingId: {
      id = R.id.activity_constellation_radiogp;
      XRadioGroup activityConstellationRadiogp = rootView.findViewById(id);
      if (activityConstellationRadiogp == null) {
        break missingId;
      }

      id = R.id.activity_poems_input;
      EditText activityPoemsInput = rootView.findViewById(id);
      if (activityPoemsInput == null) {
        break missingId;
      }

      id = R.id.constellation_create;
      Button constellationCreate = rootView.findViewById(id);
      if (constellationCreate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.poems_load_ll;
      LinearLayout poemsLoadLl = rootView.findViewById(id);
      if (poemsLoadLl == null) {
        break missingId;
      }

      id = R.id.today;
      RadioButton today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tomorrow;
      RadioButton tomorrow = rootView.findViewById(id);
      if (tomorrow == null) {
        break missingId;
      }

      id = R.id.week;
      RadioButton week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      RadioButton year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new ActivityConstellationBinding((LinearLayout) rootView,
          activityConstellationRadiogp, activityPoemsInput, constellationCreate, ivBack, month,
          poemsLoadLl, today, tomorrow, week, year);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in id/today in the
    // example above, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

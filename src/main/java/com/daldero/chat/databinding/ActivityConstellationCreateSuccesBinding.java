/*
 * Collects the views of the activity_constellation_create_succes layout into typed final fields: a
 * RecyclerView, a back linear layout, two text views and a relative layout. inflate builds the
 * view tree and hands it to bind. bind looks up the five ids in declaration order and either
 * returns a filled binding or throws for the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityConstellationCreateSuccesBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another type fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView constellationResultRv;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView starNameTv;

  @NonNull
  public final RelativeLayout starNameTvLl;

  @NonNull
  public final TextView starTypeNameTv;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ActivityConstellationCreateSuccesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView constellationResultRv, @NonNull LinearLayout ivBack,
      @NonNull TextView starNameTv, @NonNull RelativeLayout starNameTvLl,
      @NonNull TextView starTypeNameTv) {
    this.rootView = rootView;
    this.constellationResultRv = constellationResultRv;
    this.ivBack = ivBack;
    this.starNameTv = starNameTv;
    this.starNameTvLl = starNameTvLl;
    this.starTypeNameTv = starTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationCreateSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationCreateSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root even when a parent is given.
    // The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_constellation_create_succes, parent, false);
    // Passing true without a parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationCreateSuccesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If both star_name_tv and star_type_name_tv are missing, only star_name_tv is reported,
    // because the checks stop at the first null.
    missingId: {
      id = R.id.constellation_result_rv;
      RecyclerView constellationResultRv = rootView.findViewById(id);
      if (constellationResultRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.star_name_tv;
      TextView starNameTv = rootView.findViewById(id);
      if (starNameTv == null) {
        break missingId;
      }

      id = R.id.star_name_tv_ll;
      RelativeLayout starNameTvLl = rootView.findViewById(id);
      if (starNameTvLl == null) {
        break missingId;
      }

      id = R.id.star_type_name_tv;
      TextView starTypeNameTv = rootView.findViewById(id);
      if (starTypeNameTv == null) {
        break missingId;
      }

      return new ActivityConstellationCreateSuccesBinding((LinearLayout) rootView,
          constellationResultRv, ivBack, starNameTv, starNameTvLl, starTypeNameTv);
    }
    // id still holds the value that failed when the break runs, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_item_filing_version layout. Its LinearLayout root doubles as llFilingVersion, and
 * it has two required TextViews, tv_filing_name and tv_filing_number. The inflate overloads build
 * the tree and call bind. bind takes the root as is, then looks the two text views up in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class UserItemFilingVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, assigned in bind without a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llFilingVersion;

  @NonNull
  public final TextView tvFilingName;

  @NonNull
  public final TextView tvFilingNumber;

  private UserItemFilingVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilingVersion, @NonNull TextView tvFilingName,
      @NonNull TextView tvFilingNumber) {
    this.rootView = rootView;
    this.llFilingVersion = llFilingVersion;
    this.tvFilingName = tvFilingName;
    this.tvFilingNumber = tvFilingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFilingVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFilingVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root. parent is used only to build its
    // layout params.
    View root = inflater.inflate(R.layout.user_item_filing_version, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFilingVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused directly instead of being searched for by id. A root that is not a
      // LinearLayout throws ClassCastException here, before either text view is checked.
      LinearLayout llFilingVersion = (LinearLayout) rootView;

      // Checked before tv_filing_number, so if both are missing the message names tv_filing_name.
      id = R.id.tv_filing_name;
      TextView tvFilingName = (TextView) rootView.findViewById(id);
      if (tvFilingName == null) {
        break missingId;
      }

      id = R.id.tv_filing_number;
      TextView tvFilingNumber = (TextView) rootView.findViewById(id);
      if (tvFilingNumber == null) {
        break missingId;
      }

      // Reached only when both text views were found. The root fills both the rootView and the
      // llFilingVersion slots.
      return new UserItemFilingVersionBinding((LinearLayout) rootView, llFilingVersion,
          tvFilingName, tvFilingNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

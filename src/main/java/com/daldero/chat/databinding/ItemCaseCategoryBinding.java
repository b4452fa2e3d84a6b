/*
 * Binds the item_case_category layout to typed fields: a LinearLayout root and the TextView with
 * ID cases_category_title. The inflate overloads inflate the layout and then call bind. bind can
 * also be given an existing tree, and it reports a missing title view with a NullPointerException
 * carrying the resource name.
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

public final class ItemCaseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView casesCategoryTitle;

  private ItemCaseCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView casesCategoryTitle) {
    this.rootView = rootView;
    this.casesCategoryTitle = casesCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for root. Attaching is
    // deferred, so the returned view is the layout root rather than the parent. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_case_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, its ID is recorded and the block is left to throw.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. If the view with this ID is not a
      // TextView, the assignment throws ClassCastException rather than returning null.
      TextView casesCategoryTitle = rootView.findViewById(R.id.cases_category_title);
      if (casesCategoryTitle == null) {
        id = R.id.cases_category_title;
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other layout root fails with
      // ClassCastException.
      return new ItemCaseCategoryBinding((LinearLayout) rootView, casesCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

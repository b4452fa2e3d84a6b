/*
 * Gives typed access to layout_third_statement, whose LinearLayout root must contain
 * ll_third_statement. inflate creates the tree and optionally attaches it; bind resolves the child
 * and builds the holder.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class LayoutThirdStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdStatement;

  private LayoutThirdStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdStatement) {
    this.rootView = rootView;
    this.llThirdStatement = llThirdStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so it returns the layout root for bind; the parent,
    // if any, still sets its layout parameters.
    View root = inflater.inflate(R.layout.layout_third_statement, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdStatementBinding bind(@NonNull View rootView) {
    
    LinearLayout llThirdStatement = rootView.findViewById(R.id.ll_third_statement);
    // A null lookup throws NullPointerException with the id's resource name instead of returning a
    // holder with a null field.
    if (llThirdStatement == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_third_statement);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    return new LayoutThirdStatementBinding((LinearLayout) rootView, llThirdStatement);
  }
}

/*
 * Holds the flow_ad_express layout's root LinearLayout and its single required FrameLayout child,
 * iv_listitem_express. inflate creates the tree and passes it to bind, which fails if that child
 * is missing.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FlowAdExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivListitemExpress;

  private FlowAdExpressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivListitemExpress) {
    this.rootView = rootView;
    this.ivListitemExpress = ivListitemExpress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowAdExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowAdExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine here as long as attachToParent is false; with attachToParent true the
    // addView call below needs a real parent.
    View root = inflater.inflate(R.layout.flow_ad_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowAdExpressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_listitem_express;
      // findViewById searches the root and all its descendants, so the FrameLayout may sit at any
      // depth in the layout.
      FrameLayout ivListitemExpress = rootView.findViewById(id);
      if (ivListitemExpress == null) {
        break missingId;
      }

      return new FlowAdExpressBinding((LinearLayout) rootView, ivListitemExpress);
    }
    // Reached only through the break above, so id is always R.id.iv_listitem_express here, and the
    // NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_item_protocol layout, a LinearLayout root with one required LinearLayout,
 * fragment_user_protocol_ll. The inflate overloads build the tree and pass the root to bind. bind
 * returns a binding when that child is found and otherwise throws a NullPointerException carrying
 * its resource name.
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

public final class UserItemProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with findViewById, which also tests the root. If the root carries this id, the field
   * is the root view itself.
   */
  @NonNull
  public final LinearLayout fragmentUserProtocolLl;

  private UserItemProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentUserProtocolLl) {
    this.rootView = rootView;
    this.fragmentUserProtocolLl = fragmentUserProtocolLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root. parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.user_item_protocol, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path below can name it.
      id = R.id.fragment_user_protocol_ll;
      LinearLayout fragmentUserProtocolLl = (LinearLayout) rootView.findViewById(id);
      if (fragmentUserProtocolLl == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new UserItemProtocolBinding((LinearLayout) rootView, fragmentUserProtocolLl);
    }
    // Reached only through the break. It reports the missing view by symbolic name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

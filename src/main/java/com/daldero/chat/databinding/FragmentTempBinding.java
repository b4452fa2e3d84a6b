/*
 * Binds the fragment_temp layout, a RelativeLayout holding one TextView. Both inflate overloads
 * end in bind, which returns a holder exposing that text view and the root.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentName;

  private FragmentTempBinding(@NonNull RelativeLayout rootView, @NonNull TextView fragmentName) {
    this.rootView = rootView;
    this.fragmentName = fragmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_temp, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted whenever attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the labelled block still sends a null result to the shared error
      // path, with id set to fragment_name.
      id = R.id.fragment_name;
      TextView fragmentName = (TextView) rootView.findViewById(id);
      if (fragmentName == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a RelativeLayout itself. bind must therefore
      // get the layout root, not the TextView or the parent container.
      return new FragmentTempBinding((RelativeLayout) rootView, fragmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

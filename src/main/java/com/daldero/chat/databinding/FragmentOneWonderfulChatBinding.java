/*
 * Wraps fragment_one_wonderful_chat, a LinearLayout root holding one required RecyclerCoverFlow,
 * in a binding with a final field for that view. inflate creates the tree and calls bind, which
 * throws if the child is missing.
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
import com.daldero.chat.view.coverflow.RecyclerCoverFlow;

public final class FragmentOneWonderfulChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a constructed instance, because bind returns only after finding this view.
   */
  @NonNull
  public final RecyclerCoverFlow coverFlow;

  private FragmentOneWonderfulChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerCoverFlow coverFlow) {
    this.rootView = rootView;
    this.coverFlow = coverFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneWonderfulChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneWonderfulChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_wonderful_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneWonderfulChatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has one exit: a missing cover_flow breaks out, and
    // the code below names it in the exception.
    missingId: {
      id = R.id.cover_flow;
      RecyclerCoverFlow coverFlow = rootView.findViewById(id);
      if (coverFlow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOneWonderfulChatBinding((LinearLayout) rootView, coverFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

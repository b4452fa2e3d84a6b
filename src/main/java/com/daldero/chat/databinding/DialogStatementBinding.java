/*
 * Binds the dialog_statement layout, with a RelativeLayout root holding two buttons and four text
 * views, into one object whose public fields give direct access to each view. Both inflate
 * overloads end in bind, which finds every view under the given root and throws on the first one
 * missing. bind can also be called alone on a view that was inflated elsewhere.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView protocol1;

  @NonNull
  public final TextView protocol2;

  @NonNull
  public final TextView protocol3;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private DialogStatementBinding(@NonNull RelativeLayout rootView, @NonNull Button no,
      @NonNull TextView protocol1, @NonNull TextView protocol2, @NonNull TextView protocol3,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.no = no;
    this.protocol1 = protocol1;
    this.protocol2 = protocol2;
    this.protocol3 = protocol3;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the returned root is not attached to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root; attaching is done just
    // below through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so the code after the labeled block can name the
    // view that caused the break.
    int id;
    missingId: {
      // Views are checked in the order no, protocol_1, protocol_2, protocol_3, title, yes; if both
      // no and yes are absent, only no is reported because the search stops at the first gap.
      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.protocol_1;
      TextView protocol1 = rootView.findViewById(id);
      if (protocol1 == null) {
        break missingId;
      }

      id = R.id.protocol_2;
      TextView protocol2 = rootView.findViewById(id);
      if (protocol2 == null) {
        break missingId;
      }

      id = R.id.protocol_3;
      TextView protocol3 = rootView.findViewById(id);
      if (protocol3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast fails if the layout's
      // root is not a RelativeLayout.
      return new DialogStatementBinding((RelativeLayout) rootView, no, protocol1, protocol2,
          protocol3, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing ID surfaces as a NullPointerException carrying the resource name, for example the
    // full name of protocol_2 when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.constellation_normal_item, a RelativeLayout row with a name TextView and a
 * content TextView. inflate builds the row, and bind looks up the content view first and then the
 * name view. It returns both or throws for the first one that is absent.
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

public final class ConstellationNormalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView constellationResultItemContent;

  @NonNull
  public final TextView constellationResultItemName;

  private ConstellationNormalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView constellationResultItemContent,
      @NonNull TextView constellationResultItemName) {
    this.rootView = rootView;
    this.constellationResultItemContent = constellationResultItemContent;
    this.constellationResultItemName = constellationResultItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstellationNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstellationNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params without attaching; attaching happens through
    // addView so that bind always gets the row's own root.
    View root = inflater.inflate(R.layout.constellation_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstellationNormalItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Because content is looked up before name, a row missing both views reports
    // constellation_result_item_content.
    missingId: {
      id = R.id.constellation_result_item_content;
      TextView constellationResultItemContent = rootView.findViewById(id);
      if (constellationResultItemContent == null) {
        break missingId;
      }

      id = R.id.constellation_result_item_name;
      TextView constellationResultItemName = rootView.findViewById(id);
      if (constellationResultItemName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after both lookups, so a root of another type
      // throws ClassCastException.
      return new ConstellationNormalItemBinding((RelativeLayout) rootView,
          constellationResultItemContent, constellationResultItemName);
    }
    // The message carries the id's package-qualified resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

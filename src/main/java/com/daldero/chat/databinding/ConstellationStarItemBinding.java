/*
 * Binds R.layout.constellation_star_item, a RelativeLayout row holding a name, a content text and
 * a YStarView. bind resolves the content view, then the name, then the star view. It returns a
 * binding holding all three or throws naming the first id it could not find.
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
import com.daldero.chat.view.YStarView;

public final class ConstellationStarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView constellationResultStarItemContent;

  @NonNull
  public final TextView constellationResultStarItemName;

  /**
   * Declared as YStarView, so the view under constellation_result_star_item_starView must be that
   * class or a subclass; any other type throws ClassCastException at its lookup in bind.
   */
  @NonNull
  public final YStarView constellationResultStarItemStarView;

  private ConstellationStarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView constellationResultStarItemContent,
      @NonNull TextView constellationResultStarItemName,
      @NonNull YStarView constellationResultStarItemStarView) {
    this.rootView = rootView;
    this.constellationResultStarItemContent = constellationResultStarItemContent;
    this.constellationResultStarItemName = constellationResultStarItemName;
    this.constellationResultStarItemStarView = constellationResultStarItemStarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstellationStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstellationStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflating, rather than through the inflater, keeps the
    // returned root equal to the row itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.constellation_star_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstellationStarItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.constellation_result_star_item_content;
      TextView constellationResultStarItemContent = rootView.findViewById(id);
      if (constellationResultStarItemContent == null) {
        break missingId;
      }

      id = R.id.constellation_result_star_item_name;
      TextView constellationResultStarItemName = rootView.findViewById(id);
      if (constellationResultStarItemName == null) {
        break missingId;
      }

      // Example: if the row has both text views but no star view, id reaches
      // R.id.constellation_result_star_item_starView, the lookup yields null, and the error names
      // that id.
      id = R.id.constellation_result_star_item_starView;
      YStarView constellationResultStarItemStarView = rootView.findViewById(id);
      if (constellationResultStarItemStarView == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes only after all three lookups have succeeded.
      return new ConstellationStarItemBinding((RelativeLayout) rootView,
          constellationResultStarItemContent, constellationResultStarItemName,
          constellationResultStarItemStarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_layout_zodiac_banner layout as typed fields: a RelativeLayout root and an
 * ImageView with ID banner_image. The inflate overloads inflate the layout and then call bind.
 * bind resolves the image and throws a NullPointerException carrying the resource name if the view
 * is absent.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ItemLayoutZodiacBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private ItemLayoutZodiacBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutZodiacBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutZodiacBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root while still using parent for layout parameters.
    // The optional attach below calls parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_layout_zodiac_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutZodiacBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, its ID is recorded and the block is left to throw.
    int id;
    missingId: {
      // findViewById searches rootView and its children. A match whose type is not ImageView
      // throws ClassCastException on assignment.
      ImageView bannerImage = rootView.findViewById(R.id.banner_image);
      if (bannerImage == null) {
        id = R.id.banner_image;
        break missingId;
      }

      // Only a RelativeLayout root survives this cast; any other type throws ClassCastException.
      return new ItemLayoutZodiacBannerBinding((RelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

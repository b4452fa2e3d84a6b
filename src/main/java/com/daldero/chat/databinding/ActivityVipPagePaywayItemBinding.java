/*
 * Binds the activity_vip_page_payway_item layout, a LinearLayout root holding one required
 * TextView. inflate creates the tree and bind looks up vip_pay_type_name_tv. bind either returns a
 * binding that exposes that view alongside getRoot() or throws when the view is absent.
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

public final class ActivityVipPagePaywayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; unlike the item2 binding, this layout exposes no image views.
   */
  @NonNull
  public final TextView vipPayTypeNameTv;

  private ActivityVipPagePaywayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipPayTypeNameTv) {
    this.rootView = rootView;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_page_payway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the labeled block still gives the same failure path: a null breaks
      // out and the message uses this id.
      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = rootView.findViewById(id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVipPagePaywayItemBinding((LinearLayout) rootView, vipPayTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

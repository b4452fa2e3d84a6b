/*
 * Binds the activity_vip_page_payway_item2 layout, a LinearLayout root with two ImageViews and a
 * TextView found by id. inflate turns the resource into views and passes the root to bind. bind
 * returns the populated binding, or throws NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class ActivityVipPagePaywayItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payTypeStatus;

  @NonNull
  public final TextView vipPayTypeNameTv;

  @NonNull
  public final ImageView vipPayTypePic;

  /**
   * Stores the references unchanged; all are non-null because bind breaks out before reaching the
   * constructor on any null.
   */
  private ActivityVipPagePaywayItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView payTypeStatus, @NonNull TextView vipPayTypeNameTv,
      @NonNull ImageView vipPayTypePic) {
    this.rootView = rootView;
    this.payTypeStatus = payTypeStatus;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
    this.vipPayTypePic = vipPayTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPagePaywayItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPagePaywayItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_page_payway_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPagePaywayItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when every child is missing the error names pay_type_status.
      id = R.id.pay_type_status;
      ImageView payTypeStatus = rootView.findViewById(id);
      if (payTypeStatus == null) {
        break missingId;
      }

      // vip_pay_type_name_tv is also looked up by ActivityVipPagePaywayItemBinding; the two
      // bindings inflate different layouts, and each searches only its own tree.
      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = rootView.findViewById(id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_pic;
      ImageView vipPayTypePic = rootView.findViewById(id);
      if (vipPayTypePic == null) {
        break missingId;
      }

      return new ActivityVipPagePaywayItem2Binding((LinearLayout) rootView, payTypeStatus,
          vipPayTypeNameTv, vipPayTypePic);
    }
    // The name is resolved only on failure, so the successful path does no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

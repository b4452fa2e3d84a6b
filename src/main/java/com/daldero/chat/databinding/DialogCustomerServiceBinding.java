/*
 * Wraps the dialog_customer_service layout, exposing two copy buttons, mobile and wechat text
 * views and the no layout as final fields on a RelativeLayout root. Creation always ends in bind,
 * whether through either inflate overload or a direct call on an existing tree. bind checks the
 * five ids in order and builds the holder only once each is found, so the fields need no null
 * checks where they are used.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button copyMobileBtn;

    @NonNull
    public final Button copyWechatBtn;

    @NonNull
    public final TextView mobileTv;

    @NonNull
    public final LinearLayout no;

    @NonNull
    public final TextView wechatTv;

    private DialogCustomerServiceBinding(@NonNull RelativeLayout rootView,
            @NonNull Button copyMobileBtn, @NonNull Button copyWechatBtn,
            @NonNull TextView mobileTv, @NonNull LinearLayout no, @NonNull TextView wechatTv) {
        this.rootView = rootView;
        this.copyMobileBtn = copyMobileBtn;
        this.copyWechatBtn = copyWechatBtn;
        this.mobileTv = mobileTv;
        this.no = no;
        this.wechatTv = wechatTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view comes back detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only informs the root's LayoutParams here; attaching is a separate
        // addView call, so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // For example, if copy_mobile_btn and copy_wechat_btn exist but mobile_tv does not, id is
        // R.id.mobile_tv at the break and the thrown message contains that resource name.
        missingId: {
            id = R.id.copy_mobile_btn;
            Button copyMobileBtn = rootView.findViewById(id);
            if (copyMobileBtn == null) {
                break missingId;
            }

            id = R.id.copy_wechat_btn;
            Button copyWechatBtn = rootView.findViewById(id);
            if (copyWechatBtn == null) {
                break missingId;
            }

            id = R.id.mobile_tv;
            TextView mobileTv = rootView.findViewById(id);
            if (mobileTv == null) {
                break missingId;
            }

            id = R.id.no;
            LinearLayout no = rootView.findViewById(id);
            if (no == null) {
                break missingId;
            }

            id = R.id.wechat_tv;
            TextView wechatTv = rootView.findViewById(id);
            if (wechatTv == null) {
                break missingId;
            }

            return new DialogCustomerServiceBinding((RelativeLayout) rootView, copyMobileBtn,
                    copyWechatBtn, mobileTv, no, wechatTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

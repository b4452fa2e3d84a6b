/*
 * Exposes the views of the dialog_customer_service2 layout: a RelativeLayout root holding a main
 * layout, qq, service and wechat text views, copy text views for those three and for teacher, a
 * tips text view and the no control. inflate creates the tree and passes it to bind, which
 * resolves ten ids in a fixed order and only then builds the holder, throwing on the first id it
 * cannot find. Unlike the other bindings in this package that have a no field, here no is an
 * ImageButton, so code handling no must use that type.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogCustomerService2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView copyQqTv;

    @NonNull
    public final TextView copyServiceTv;

    @NonNull
    public final TextView copyTeacherTv;

    @NonNull
    public final TextView copyWechatTv;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Typed ImageButton to match the widget under R.id.no in this layout; because findViewById
     * returns a generic type, a different widget there would fail with ClassCastException inside
     * bind.
     */
    @NonNull
    public final ImageButton no;

    @NonNull
    public final TextView qqTv;

    @NonNull
    public final TextView serviceTv;

    @NonNull
    public final TextView tvServiceTips;

    @NonNull
    public final TextView wechatTv;

    /**
     * Many parameters share the TextView type, so two swapped arguments in bind would still
     * compile; bind's argument order must stay aligned with this list.
     */
    private DialogCustomerService2Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView copyQqTv, @NonNull TextView copyServiceTv,
            @NonNull TextView copyTeacherTv, @NonNull TextView copyWechatTv,
            @NonNull LinearLayout mainLayout, @NonNull ImageButton no, @NonNull TextView qqTv,
            @NonNull TextView serviceTv, @NonNull TextView tvServiceTips,
            @NonNull TextView wechatTv) {
        this.rootView = rootView;
        this.copyQqTv = copyQqTv;
        this.copyServiceTv = copyServiceTv;
        this.copyTeacherTv = copyTeacherTv;
        this.copyWechatTv = copyWechatTv;
        this.mainLayout = mainLayout;
        this.no = no;
        this.qqTv = qqTv;
        this.serviceTv = serviceTv;
        this.tvServiceTips = tvServiceTips;
        this.wechatTv = wechatTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomerService2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no LayoutParams from inflation and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomerService2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_customer_service2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomerService2Binding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // If several ids are missing, only the earliest in this sequence is reported; with
        // main_layout and wechat_tv both gone, the copy lookups pass and the break at main_layout
        // names it, so wechat_tv is never checked.
        missingId: {
            id = R.id.copy_qq_tv;
            TextView copyQqTv = rootView.findViewById(id);
            if (copyQqTv == null) {
                break missingId;
            }

            id = R.id.copy_service_tv;
            TextView copyServiceTv = rootView.findViewById(id);
            if (copyServiceTv == null) {
                break missingId;
            }

            id = R.id.copy_teacher_tv;
            TextView copyTeacherTv = rootView.findViewById(id);
            if (copyTeacherTv == null) {
                break missingId;
            }

            id = R.id.copy_wechat_tv;
            TextView copyWechatTv = rootView.findViewById(id);
            if (copyWechatTv == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.no;
            ImageButton no = rootView.findViewById(id);
            if (no == null) {
                break missingId;
            }

            id = R.id.qq_tv;
            TextView qqTv = rootView.findViewById(id);
            if (qqTv == null) {
                break missingId;
            }

            id = R.id.service_tv;
            TextView serviceTv = rootView.findViewById(id);
            if (serviceTv == null) {
                break missingId;
            }

            id = R.id.tv_service_tips;
            TextView tvServiceTips = rootView.findViewById(id);
            if (tvServiceTips == null) {
                break missingId;
            }

            id = R.id.wechat_tv;
            TextView wechatTv = rootView.findViewById(id);
            if (wechatTv == null) {
                break missingId;
            }

            // Reached after all ten lookups; the root cast to RelativeLayout comes last and throws
            // ClassCastException for any other root type.
            return new DialogCustomerService2Binding((RelativeLayout) rootView, copyQqTv,
                    copyServiceTv, copyTeacherTv, copyWechatTv, mainLayout, no, qqTv, serviceTv,
                    tvServiceTips, wechatTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the dialog_course_buy layout, whose root is a LinearLayout holding a close
 * layout, name and price text views, a RecyclerView and a confirm button. Callers either inflate,
 * which creates the tree from the layout resource and hands it to bind, or bind an existing tree.
 * bind finds the five children in declaration order and builds the immutable holder only when all
 * exist, so code reading these fields never sees null.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogCourseBuyBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, typed as the LinearLayout that bind casts the
     * root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout courseBuyCloseLl;

    @NonNull
    public final TextView courseBuyNameTv;

    @NonNull
    public final TextView courseBuyPriceTv;

    @NonNull
    public final RecyclerView courseBuyRecyclerView;

    @NonNull
    public final Button vipConfirmBtn;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private DialogCourseBuyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout courseBuyCloseLl, @NonNull TextView courseBuyNameTv,
            @NonNull TextView courseBuyPriceTv, @NonNull RecyclerView courseBuyRecyclerView,
            @NonNull Button vipConfirmBtn) {
        this.rootView = rootView;
        this.courseBuyCloseLl = courseBuyCloseLl;
        this.courseBuyNameTv = courseBuyNameTv;
        this.courseBuyPriceTv = courseBuyPriceTv;
        this.courseBuyRecyclerView = courseBuyRecyclerView;
        this.vipConfirmBtn = vipConfirmBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens below through addView, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_course_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourseBuyBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // Each failed check breaks out of this block to the throw below, with id left at the
        // lookup that failed; if only course_buy_recycler_view is absent, the three earlier
        // lookups succeed and the error names that entry.
        missingId: {
            id = R.id.course_buy_close_ll;
            LinearLayout courseBuyCloseLl = rootView.findViewById(id);
            if (courseBuyCloseLl == null) {
                break missingId;
            }

            id = R.id.course_buy_name_tv;
            TextView courseBuyNameTv = rootView.findViewById(id);
            if (courseBuyNameTv == null) {
                break missingId;
            }

            id = R.id.course_buy_price_tv;
            TextView courseBuyPriceTv = rootView.findViewById(id);
            if (courseBuyPriceTv == null) {
                break missingId;
            }

            id = R.id.course_buy_recycler_view;
            RecyclerView courseBuyRecyclerView = rootView.findViewById(id);
            if (courseBuyRecyclerView == null) {
                break missingId;
            }

            id = R.id.vip_confirm_btn;
            Button vipConfirmBtn = rootView.findViewById(id);
            if (vipConfirmBtn == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException.
            return new DialogCourseBuyBinding((LinearLayout) rootView, courseBuyCloseLl,
                    courseBuyNameTv, courseBuyPriceTv, courseBuyRecyclerView, vipConfirmBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

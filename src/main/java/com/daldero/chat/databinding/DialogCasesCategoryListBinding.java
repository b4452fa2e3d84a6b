/*
 * Binds the dialog_cases_category_list layout: a RelativeLayout root with the dig_rv RecyclerView,
 * the no layout and a progress bar, exposed as final fields. inflate builds the tree and defers to
 * bind, which looks up the three children in a fixed order and constructs the holder only when all
 * are present; otherwise it throws naming the first missing id.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogCasesCategoryListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView digRv;

    @NonNull
    public final LinearLayout no;

    @NonNull
    public final ProgressBar progressBar;

    private DialogCasesCategoryListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView digRv, @NonNull LinearLayout no,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.digRv = digRv;
        this.no = no;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCasesCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's own layout attributes have no
        // parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCasesCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cases_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCasesCategoryListBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // id is assigned before each lookup so that after a break it names the view that failed;
        // with dig_rv and no present but progress_bar absent, the message names progress_bar.
        missingId: {
            id = R.id.dig_rv;
            RecyclerView digRv = rootView.findViewById(id);
            if (digRv == null) {
                break missingId;
            }

            id = R.id.no;
            LinearLayout no = rootView.findViewById(id);
            if (no == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast runs last, so a missing child is reported before a wrong root type, which
            // would throw ClassCastException.
            return new DialogCasesCategoryListBinding((RelativeLayout) rootView, digRv, no,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_download layout, which carries the same four ids and view types as
 * dialog_buy_result: message and title text views, the no layout and the yes button under a
 * RelativeLayout root. inflate produces the tree and passes it to bind, which resolves the
 * children in a fixed order and constructs the holder only when all are found.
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

public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout no;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button yes;

    /**
     * Private; bind is the sole caller and passes only non-null views.
     */
    private DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
            @NonNull LinearLayout no, @NonNull TextView title, @NonNull Button yes) {
        this.rootView = rootView;
        this.message = message;
        this.no = no;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; if the caller needs it in a container, it must add getRoot()
        // there itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // A missing view breaks here with id at the failing lookup; if all but yes are found, the
        // thrown message names the yes entry and the constructor is never reached.
        missingId: {
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.no;
            LinearLayout no = rootView.findViewById(id);
            if (no == null) {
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

            // Throws ClassCastException if the root is not a RelativeLayout, but only after all
            // four children were found.
            return new DialogDownloadBinding((RelativeLayout) rootView, message, no, title, yes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

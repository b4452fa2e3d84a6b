/*
 * Holds typed references to the message and title text views, the no layout and the yes button of
 * the dialog_buy_result layout, so callers reach them without repeated lookups. Both inflate
 * overloads create the tree and pass it to bind, which resolves every child by id before building
 * the holder, so an instance always has all four views.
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

public final class DialogBuyResultBinding implements ViewBinding {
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
     * Private, so instances come only from bind after every view has been found.
     */
    private DialogBuyResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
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
    public static DialogBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is never attached during inflation; a non-null parent only supplies the root's
        // LayoutParams, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_buy_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyResultBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // On a miss, break skips the return and id still holds the failed lookup: if message is
        // found but no is not, the exception names the no entry.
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

            return new DialogBuyResultBinding((RelativeLayout) rootView, message, no, title, yes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

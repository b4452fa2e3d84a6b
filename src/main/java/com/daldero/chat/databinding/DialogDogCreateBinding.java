/*
 * Provides typed handles to the dialog_dog_create layout: a RelativeLayout root containing a
 * bottom RelativeLayout, a content text view and three image buttons for copy, next and the cancel
 * control. inflate creates the tree and hands it to bind, which looks up the five children by id
 * in a set order. It constructs the holder only when every one is present, and otherwise throws
 * with the first missing id's resource name.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogDogCreateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A child found under R.id.bottom_layout, not the root, though findViewById would also return
     * the root itself if the root carried that id.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView dogContent;

    @NonNull
    public final ImageButton dogCopy;

    @NonNull
    public final ImageButton dogNext;

    @NonNull
    public final ImageButton shareTaskCancelIvbtn;

    /**
     * Private, so the only instances are the ones bind returns after all five lookups succeed.
     */
    private DialogDogCreateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView dogContent,
            @NonNull ImageButton dogCopy, @NonNull ImageButton dogNext,
            @NonNull ImageButton shareTaskCancelIvbtn) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.dogContent = dogContent;
        this.dogCopy = dogCopy;
        this.dogNext = dogNext;
        this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDogCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDogCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false regardless; attaching is done by addView below when
        // requested, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_dog_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDogCreateBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // id is overwritten before every lookup, so after a break it identifies the failed one; if
        // dog_copy is missing, bottom_layout and dog_content pass and the error names dog_copy,
        // with later ids unchecked.
        missingId: {
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.dog_content;
            TextView dogContent = rootView.findViewById(id);
            if (dogContent == null) {
                break missingId;
            }

            id = R.id.dog_copy;
            ImageButton dogCopy = rootView.findViewById(id);
            if (dogCopy == null) {
                break missingId;
            }

            id = R.id.dog_next;
            ImageButton dogNext = rootView.findViewById(id);
            if (dogNext == null) {
                break missingId;
            }

            id = R.id.share_task_cancel_ivbtn;
            ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
            if (shareTaskCancelIvbtn == null) {
                break missingId;
            }

            // The root cast comes after the child checks, so a tree with missing children reports
            // those first; a non-RelativeLayout root fails here.
            return new DialogDogCreateBinding((RelativeLayout) rootView, bottomLayout, dogContent,
                    dogCopy, dogNext, shareTaskCancelIvbtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

// Stand-in for the Pangle ad SDK: base of a custom dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract int[] getTTDislikeListViewIds();

    public abstract android.view.ViewGroup.LayoutParams getLayoutParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        if (getLayoutParams() != null) setContentView(view, getLayoutParams());
        else setContentView(view);
    }

    /**
     * Empty in this stub, so no personalisation prompt activity opens; the Pangle SDK starts one
     * from here.
     */
    public void startPersonalizePromptActivity() {
    }
}

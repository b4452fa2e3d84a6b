/*
 * Makes RadioButtons anywhere in its subtree mutually exclusive. After inflation, each nested
 * button gets the shared child listener. Every check, from code or from a tap, goes through check,
 * which unchecks the old button, checks the new one and notifies the listener. Only buttons
 * present when inflation finishes are bound.
 */
package com.daldero.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup that also manages RadioButtons nested inside other layouts: checking one unchecks
 * the others, and the listener hears the checked id.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    /**
     * Id of the checked button, or NO_ID when none is checked.
     */
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored, since they come from check itself turning off the old button.
            if (isChecked) {
                check(button.getId());
            }
        }
    };

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    private void bindRadioButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // A button without an id gets a generated one, because check tracks buttons by id.
                if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
                // If several buttons are checked in the layout, the last one found stays checked.
                if (((RadioButton) child).isChecked()) check(child.getId());
            } else if (child instanceof ViewGroup) {
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        if (id == checkedId) return;
        int old = checkedId;
        // Recording the id before calling setChecked makes the re-entrant check call from the
        // child listener return at the first test.
        checkedId = id;
        if (old != View.NO_ID && findViewById(old) instanceof RadioButton) {
            ((RadioButton) findViewById(old)).setChecked(false);
        }
        // findViewById searches the whole subtree, so nested buttons are found. An id with no
        // RadioButton is still recorded and reported.
        if (findViewById(id) instanceof RadioButton) {
            ((RadioButton) findViewById(id)).setChecked(true);
        }
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}

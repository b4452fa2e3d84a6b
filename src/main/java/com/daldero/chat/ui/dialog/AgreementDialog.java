/*
 * Shows a non-cancelable agreement dialog with two buttons and three text links, and hands each
 * tap to a callback the caller supplies. The caller sets listeners through the setters. onCreate
 * inflates the layout, looks up the five views and attaches click handlers that read the listener
 * fields at tap time. Because the fields are read on each click, listeners can be set before or
 * after the dialog is shown. An unset listener makes its tap do nothing. No code here calls
 * dismiss, so a callback has to close the dialog itself.
 */
package com.daldero.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldero.chat.R;

public class AgreementDialog extends Dialog {

    private Button yesButton;
    private Button noButton;
    private TextView protocol1View;
    private TextView protocol2View;
    private TextView protocol3View;
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    private OnProtocol1ClickListener protocol1Listener;
    private OnProtocol2ClickListener protocol2Listener;
    private OnStatementListener statementListener;


    /**
     * Applies the Dialog_bg style as the window theme. The views exist only once onCreate has
     * inflated the layout.
     */
    public AgreementDialog(Context context) {
        super(context, R.style.Dialog_bg);
    }

    /**
     * Must run after bindViews because it dereferences all five view fields. Each handler checks
     * its listener field when clicked instead of capturing it, so later setter calls still take
     * effect.
     */
    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onClick();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onClick();
                }
            }
        });

        protocol1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol1Listener != null) {
                    protocol1Listener.onClick();
                }
            }
        });

        protocol2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocol2Listener != null) {
                    protocol2Listener.onClick();
                }
            }
        });

        // The third link goes to statementListener, not to a third protocol listener.
        protocol3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statementListener != null) {
                    statementListener.onClick();
                }
            }
        });
    }


    /**
     * Each cast assumes the id in dialog_statement is that widget type. An id missing from the
     * layout leaves its field null, and bindListeners would then throw a NullPointerException.
     */
    private void bindViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        protocol1View = (TextView) findViewById(R.id.protocol_1);
        protocol2View = (TextView) findViewById(R.id.protocol_2);
        protocol3View = (TextView) findViewById(R.id.protocol_3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_statement);
        // With cancel disabled, neither the back key nor an outside touch closes the dialog, so
        // only a button or link callback can decide what happens next.
        setCancelable(false);
        // Views must be found before listeners are attached to them.
        bindViews();
        bindListeners();
    }

    /**
     * Passing null clears the callback, so a later yes tap does nothing.
     */
    public void setYesOnclickListener(OnYesClickListener listener) {
        this.yesListener = listener;
    }

    public void setNoOnclickListener(OnNoClickListener listener) {
        noListener = listener;
    }

    public void setProtocol1Listener(OnProtocol1ClickListener protocol1Listener) {
        this.protocol1Listener = protocol1Listener;
    }

    public void setProtocol2Listener(OnProtocol2ClickListener protocol2Listener) {
        this.protocol2Listener = protocol2Listener;
    }

    public void setStatementListener(OnStatementListener statementListener) {
        this.statementListener = statementListener;
    }

    public interface OnYesClickListener {
        void onClick();
    }

    public interface OnNoClickListener {
        void onClick();
    }

    public interface OnProtocol1ClickListener {
        void onClick();
    }

    public interface OnProtocol2ClickListener {
        void onClick();
    }

    public interface OnStatementListener {
        void onClick();
    }

}

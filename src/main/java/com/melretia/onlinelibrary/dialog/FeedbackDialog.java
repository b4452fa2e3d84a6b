/*
 * Builds a centered confirm/cancel dialog. Callers get an instance from create and set its texts
 * and listener through chained setters. The texts are copied into the views only once, when
 * onCreate runs initView on the first show. Setters called after that do not change what is on
 * screen. Either button dismisses the dialog and then tells the optional FeedbackListener which
 * button was pressed.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;

public class FeedbackDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title;
    private String describe;
    private String confirmText;
    private String cancelText;
    private FeedbackListener listener;
    private TextView titleView;
    private TextView describeView;
    private TextView confirmView;
    private TextView cancelView;

    /**
     * The constructor is private, so instances come only from create. It applies the dialog_custom
     * style and keeps the context, which initView later uses to inflate the layout and read the
     * screen width.
     */
    private FeedbackDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
    }

    public static FeedbackDialog create(Context context) {
        return new FeedbackDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            window.setGravity(Gravity.CENTER);
        }
        initView();
    }

    /**
     * Runs from onCreate, after the window gravity is set. The layout must contain the title,
     * describe, confirm and cancel ids, because the code uses each found view without a null
     * check.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_chat, null);
        setContentView(view);
        titleView = view.findViewById(R.id.title);
        describeView = view.findViewById(R.id.describe);
        confirmView = view.findViewById(R.id.confirm);
        cancelView = view.findViewById(R.id.cancel);
        // TextUtils.isEmpty treats both null and zero-length strings as empty, so a setter that
        // was never called leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(describe)) {
            describeView.setText(describe);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is set to 80% of the screen width, truncated to an int. For example, 1080 px
        // wide gives (int)(864.0) = 864 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(layoutParams);
    }

    public FeedbackDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public FeedbackDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public FeedbackDialog setListener(FeedbackListener listener) {
        this.listener = listener;
        return this;
    }

    public FeedbackDialog setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    /**
     * This is an overload taking a String, so a String argument selects it over
     * Dialog.setTitle(CharSequence). It stores the text for initView instead of setting the window
     * title, and it returns this so calls can be chained.
     */
    public FeedbackDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both branches dismiss before notifying, so the callback runs with the dialog already
        // closing. If no listener is set, a click only closes the dialog.
        if (i == R.id.confirm) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }

        } else if (i == R.id.cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public interface FeedbackListener {
        void onConfirm();

        void onCancel();
    }
}

/*
 * Lazily created singleton for short messages and dialogs: toasts, a custom popup, an alert, a
 * contact dialog and several one-button result dialogs. Each call builds a new dialog with the
 * given context. All the result dialogs go through showResultDialog, which sets the title and
 * message, closes on its one button and then runs an optional follow-up.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.text.SpannableString;
import android.widget.Toast;

import com.daldero.chat.api.ActionCallback;
import com.daldero.chat.callback.EmptyCallback;
import com.daldero.chat.ui.dialog.AllowRetipDialog;
import com.daldero.chat.ui.dialog.ResultDialog;
import com.daldero.chat.ui.dialog.ServiceDialog;

public class DialogUtils {
    private static DialogUtils instance;

    private DialogUtils() {
    }

    /**
     * synchronized ensures the instance is created only once, even when several threads call this
     * at the same time.
     */
    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showInfoPopup(Context context, String message) {
        new TipToast(context, message).show();
    }

    public void showNoAdToast(Context context) {
        showToast(context, "暂无广告");
    }

    public void showVideoFinishToast(Context context) {
        showToast(context, "视频观看完成");
    }

    public void showAlertDialog(Context context, String title, String message) {
        final AllowRetipDialog dialog = new AllowRetipDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Both buttons only dismiss the dialog, so nothing is reported back to the caller.
        dialog.setYesOnclickListener(dialog::dismiss);
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.show();
    }

    /** Customer-service contacts, closed by its close button. */
    public void showNoticeDialog(Context context) {
        final ServiceDialog dialog = new ServiceDialog(context);
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.show();
    }

    public void showUnlockSuccessDialog(Context context, String priceName, final ActionCallback callback) {
        // callback::onFinish is evaluated right here, so a null callback throws at this call, not
        // later on the button press.
        showResultDialog(context, "解锁成功", "恭喜您成功开通" + priceName, callback::onFinish);
    }

    public void showQueryResultDialog(Context context) {
        // Passing null skips the follow-up, and the button only closes the dialog.
        showResultDialog(context, "查询结果", "暂未查询到支付结果，如有疑问请联系客服", null);
    }

    public void showPaySuccessDialog(Context context, String courseName, final EmptyCallback callback) {
        showResultDialog(context, "支付成功", "您已成功购买课程：" + courseName, callback::onComplete);
    }

    public void showUnlockCongratsDialog(Context context, final EmptyCallback callback) {
        showResultDialog(context, "恭喜您", "解锁成功，快去使用吧", callback::onComplete);
    }

    /** One-button result dialog; the button closes it and then runs onClose, if given. */
    private void showResultDialog(Context context, String title, String message, final Runnable onClose) {
        final ResultDialog dialog = new ResultDialog(context);
        dialog.setTitleText(title);
        dialog.setMessage(new SpannableString(message));
        // The dialog is dismissed before onClose runs, so it is already closed when the follow-up
        // starts.
        dialog.setYesButton("确定", () -> {
            dialog.dismiss();
            if (onClose != null) {
                onClose.run();
            }
        });
        dialog.show();
    }
}

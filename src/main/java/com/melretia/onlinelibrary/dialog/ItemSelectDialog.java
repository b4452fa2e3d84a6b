/*
 * Shows a caller-supplied layout as a full-width dialog that closes on an outside touch. Clicks on
 * each listed view id go to one OnItemClickListener, along with the dialog and the clicked view.
 * Only the (context, layoutRes, ids) constructor stores the layout, the ids, the context and the
 * window that onCreate and the helper methods read.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melretia.onlinelibrary.R;

public class ItemSelectDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private Window window;
    private OnItemClickListener listener;
    private int layoutRes;
    private int[] itemIds;

    /**
     * Both this method and showWithGravity use the window captured in the three-argument
     * constructor, so they work only on dialogs built with it.
     */
    public void setAnimations(int styleId) {
        window.setWindowAnimations(styleId);
    }

    public void showWithGravity(int gravity) {
        window.setGravity(gravity);
        super.show();
    }

    public ItemSelectDialog(@NonNull Context context) {
        super(context);
    }

    public ItemSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ItemSelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ItemSelectDialog(Context context, int layoutRes, int[] ins){
        super(context,R.style.dialog_custom);
        window = this.getWindow();
        this.context = context;
        this.layoutRes = layoutRes;
        itemIds = ins;
    }


    @Override
    public void onClick(View v) {
        // Every click is forwarded without a null check, so setOnCenterItemClickListener must be
        // called before the dialog is shown.
        listener.onItemClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        //设置弹出框宽度
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width is the full display width in pixels. The window type marks it as a dialog
        // attached to an application window.
        lp.width = metrics.widthPixels;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        this.getWindow().setAttributes(lp);
        //设置点击外部退出
        setCanceledOnTouchOutside(true);

        //设置内部按钮组件
        for(int tId : itemIds){
            // Each id in itemIds must exist in layoutRes, because the view that findViewById
            // returns is used directly.
            findViewById(tId).setOnClickListener(this);
        }
    }

    //设置条目点击监听
    public void setOnCenterItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemSelectDialog menuDialog, View view);
    }

}

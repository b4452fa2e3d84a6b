package com.melretia.onlinelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Detects the soft keyboard by comparing the window's visible height on each global layout pass.
 */
public class SoftKeyboardHelper {

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyBoardHeight);
    }

    public static void hideKeyboard(View currentFocusView, Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
    }

    private void hideSystemUi(View decorView) {
        // Sticky immersive mode on API 19 and up. The navigation bar is hidden and content is laid
        // out as if full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hide navigation bar if its possible
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public static void showKeyboard(View currentFocusView, Context context) {
        InputMethodManager mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputManager.showSoftInput(currentFocusView, InputMethodManager.SHOW_FORCED);
        mInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private View decorView;
    private OnSoftKeyBoardChangeListener listener;

    /**
     * 0 means nothing has been measured yet. The first layout pass only records the height.
     */
    int lastVisibleHeight;

    public SoftKeyboardHelper(Activity abstractActivity) {
        decorView = abstractActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                final Rect calculatedVisibleRect = new Rect();
                decorView.getWindowVisibleDisplayFrame(calculatedVisibleRect);
                final int currentVisibleHeight = calculatedVisibleRect.height();
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = currentVisibleHeight;
                    return;
                }
                if (lastVisibleHeight == currentVisibleHeight) {
                    return;
                }
                // A drop of more than 200 px counts as the keyboard opening, and the drop is
                // reported as its height. Example: 1800 to 1000 reports 800. Changes of 200 px or
                // less keep the old baseline.
                if (lastVisibleHeight - currentVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - currentVisibleHeight);
                    }
                    lastVisibleHeight = currentVisibleHeight;
                    return;
                }
                // A rise of more than 200 px counts as the keyboard closing. System UI is hidden
                // only when a listener is set.
                if (currentVisibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currentVisibleHeight - lastVisibleHeight);
                        hideSystemUi(abstractActivity.getWindow().getDecorView());
                    }
                    lastVisibleHeight = currentVisibleHeight;
                    return;
                }
            }

        });
    }

    public static void attachListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The helper is not returned. Only the layout listener registered in its constructor holds
        // on to it.
        final SoftKeyboardHelper activityRootView = new SoftKeyboardHelper(activity);
        activityRootView.setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}

/*
 * Base for the library's activities that fixes the setup order in onCreate. It sets the layout
 * from getLayoutResId, optionally applies an immersive white status bar with dark icons, then runs
 * initViews, EventBus registration and initData in that order. Subclasses opt into EventBus
 * through isStatusBarManaged. They then receive normal and sticky KeyValueHolder events on the
 * main thread through onEventBusMessage and onStickyEventBusMessage. The class also keeps one
 * loading dialog reference, shown by showLoading and closed by dismissLoading and on destroy.
 */
package com.melretia.onlinelibrary.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.dialog.LoadingDialog;
import com.melretia.onlinelibrary.eventbus.EventBusHelper;
import com.melretia.onlinelibrary.eventbus.KeyValueHolder;
import com.melretia.onlinelibrary.util.StringChecks;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity {

    public BaseActivity activity;
    protected int state = 1;
    private LoadingDialog loadingDialog;

    protected void dismissLoading() {
        // Acts only on the dialog created by the latest showLoading call.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout is inflated first because initViews looks its views up in it.
        setContentView(getLayoutResId());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initViews(); // 初始化控件
        // Registration comes after initViews and before initData. Sticky events, which EventBus
        // delivers during registration, therefore reach subclasses whose views already exist.
        initStatusBar();
        initData(); // 初始化数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps a showing dialog from outliving its window.
        dismissLoading();
        if (isStatusBarManaged()) {

            // Unregisters under the same condition that registered in initStatusBar.
            EventBusHelper.unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusComeAct(KeyValueHolder messageEvent) {
        if (messageEvent != null) {
            onEventBusMessage(messageEvent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusComeAct(KeyValueHolder messageEvent) {
        if (messageEvent != null) {
            onStickyEventBusMessage(messageEvent);
        }
    }

    protected void initStatusBar() {
        if (isStatusBarManaged()) {
            EventBusHelper.registerIfNeeded(this);
        }
    }

    /**
     * 设置全局沉浸式状态栏风格
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    public void setTitleBarBackgroud(View mLlTitle) {
        ImmersionBar.setTitleBar(this, mLlTitle);
    }

    protected void showLoading(String msg) {

        // A null or empty message falls back to the default loading text.
        loadingDialog = new LoadingDialog(this, R.style.dialog_common_loading, StringChecks.isNotEmpty(msg) ? msg : "加载中...");
        loadingDialog.show();
    }

    protected abstract int getLayoutResId();

    /**
     * 是否开启沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected abstract void initData();

    protected abstract void initViews();

    protected void onEventBusMessage(KeyValueHolder messageEvent) {
        //子类可实现，获取EventBus中消息
    }

    protected void onStickyEventBusMessage(KeyValueHolder messageEvent) {
        //子类可实现，获取EventBus中粘性消息
    }

    /**
     * 返回 true 时在创建和销毁时交给 EventBusHelper 处理
     */
    protected boolean isStatusBarManaged() {
        return false;
    }

}

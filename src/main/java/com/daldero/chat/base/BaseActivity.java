/*
 * Base activity that inflates the subclass's ViewBinding by reflection, records itself in
 * ActivityStack and watches connectivity. onCreate inflates the binding before calling initView,
 * so subclasses can use binding there. onPostCreate registers with EventBus only when
 * isEventBusEnabled is overridden to return true. A connectivity receiver lives from onResume to
 * onPause, and state changes reach onValueChanged, which either sends a reload broadcast or shows
 * a toast. showLoading and dismissLoading share one lazily created dialog.
 */
package com.daldero.chat.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;
import com.daldero.chat.callback2.ValueListener;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;
import com.daldero.chat.ui.ActivityStack;
import com.daldero.chat.ui.dialog.LoadingDialog;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.receiver.NetWorkStateReceiver;
import com.daldero.chat.utils.receiver.NetworkMonitor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is read by reflection from the subclass's extends clause, so the subclass must name a concrete
 * binding class there.
 */
public class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ValueListener {
    protected T binding;
    private int networkState;
    private LoadingDialog loadingDialog;
    private Context context;
    private NetWorkStateReceiver networkReceiver = null;//网络监听器

    // 通过反射调用泛型 ViewBinding 的 inflate 方法并设置布局
    @SuppressWarnings("unchecked")
    private void inflateBinding() {
        try {
            Type type = getClass().getGenericSuperclass();
            // Only a class that directly extends BaseActivity with a type argument passes; a
            // subclass of such a subclass has a non-parameterized superclass, leaving binding null
            // and no content view set.
            if (type instanceof ParameterizedType) {
                // Throws ClassCastException, caught below, when the argument is a type variable or
                // a parameterized type rather than a plain class.
                Class<?> clazz = (Class<?>)(((ParameterizedType)type).getActualTypeArguments()[0]);
                Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                // inflate is static, so the receiver is null; any failure is only printed, leaving
                // binding null for initView and later code.
                binding = (T)method.invoke(null, getLayoutInflater());
                setContentView(binding.getRoot());
            }
        } catch (ClassCastException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView so subclasses find binding set; context is assigned only
        // afterwards, so checkNetwork called from initView would pass a null context.
        inflateBinding();
        initView();
        // Needed before checkNetwork, which hands this field to NetworkMonitor.
        context = this;
        if (!checkNetwork()) {
            DialogUtils.getInstance().showToast(context, "请检查网络！");
        }

        getClass().getSimpleName();
        //将activity加入到栈中
        ActivityStack.add(this);

    }

    protected void initView() {
    }

    // After the subclass's onCreate, so a sticky event finds its views and extras in place.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also runs after onPause has already unregistered; the null check in unregisterReceiver
        // makes that second call do nothing.
        unregisterReceiver();
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
        // Dismissed and cleared here so the destroyed activity keeps no reference to a showing
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        //将activity移出栈
        ActivityStack.remove(this);
    }

    /** EventBus 支持: 是否用EventBus 默认为否**/
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Delivered on the main thread; a null message is dropped before reaching the handleEvent
     * hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msg) {
        if (msg != null) {
            handleEvent(msg);
        }
    }

    protected void handleEvent(MessageEvent msg) {}

    /**
     * Sticky subscription: on registration EventBus immediately delivers the latest sticky
     * MessageEvent, which is why registration waits for onPostCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent msg) {
        if (msg != null) {
            handleStickyEvent(msg);
        }
    }

    protected void handleStickyEvent(MessageEvent msg) {}


    @Override
    protected void onResume() {
        // Paired with onPause so the receiver is registered only while the activity is resumed.
        registerNetworkReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterReceiver();
        super.onPause();
    }

    //监听网络
    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            // A new receiver is built on each resume because unregisterReceiver clears the field
            // on pause.
            networkReceiver = new NetWorkStateReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * 发送刷新的广播
     */
    private void sendReloadBroadcast() {
        // Sent only from onValueChanged, when the new state counts as available.
        Intent reloadIntent = new Intent("com.love.reload");
        sendBroadcast(reloadIntent);
    }

    //检查网络
    public boolean checkNetwork() {
        // Writes the shared networkState field, which onValueChanged also overwrites, and then
        // classifies it.
        networkState = NetworkMonitor.getInstance().getNetworkState(context);
        return isNetworkAvailable();
    }

    @Override
    public void onValueChanged(int value) {
        // For example, a value of 1 passes isNetworkAvailable and triggers the reload broadcast,
        // while 3 fails it and shows the toast.
        networkState = value;
        if (isNetworkAvailable()) {
            sendReloadBroadcast();
        } else {
            DialogUtils.getInstance().showToast(context, "亲，网络好像有点问题！");
        }
    }

    public boolean isNetworkAvailable() {
        // States 0, 1 and 2 count as available; any other value, such as 3 or -1, returns false.
        if (0 == networkState) {
            return true;
        }
        if (1 == networkState) {
            return true;
        }
        if (2 == networkState) {
            return true;
        }
        return false;
    }

    protected void showLoading(String msg) {
        // The dialog is built once, so the message only takes effect on the first call; later
        // calls reshow it with the original text. A null or empty message gets the default text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this,
                    R.style.dialog_common_loading,
                    TextUtils.isEmpty(msg) ? "加载中..." : msg);
        }
        loadingDialog.show();
    }

    protected void dismissLoading() {
        // The guard makes a call without an earlier showLoading, or a repeated call, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}

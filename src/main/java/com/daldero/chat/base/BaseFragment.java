/*
 * Base fragment that supplies a Context and optional EventBus wiring. getContext returns the
 * activity captured in onAttach and falls back to the application instance before attachment. When
 * isEventBusEnabled returns true, the fragment registers with EventBus in onCreate and unregisters
 * in onDestroy. Non-null MessageEvents are passed to the handleEvent and handleStickyEvent hooks.
 */
package com.daldero.chat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daldero.chat.MyApplication;
import com.daldero.chat.event.EventBusHelper;
import com.daldero.chat.event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    private Activity activity;

    @Override
    public Context getContext() {
        // Before onAttach the field is still null, so callers get MyApplication.instance instead.
        if (activity == null) {
            return MyApplication.instance;
        } else {
            return activity;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores getActivity(), the host that was just attached, rather than the parameter itself.
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    /** EventBus 支持 */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msg) {
        if (msg != null) {
            handleEvent(msg);
        }
    }

    protected void handleEvent(MessageEvent msg) {}

    /**
     * Sticky events posted before onCreate registered are delivered as soon as registration
     * happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent msg) {
        if (msg != null) {
            handleStickyEvent(msg);
        }
    }

    protected void handleStickyEvent(MessageEvent msg) {}

}

/*
 * Binds NewestFragment's three annotated view fields to views found by id in the inflated root,
 * and clears them again on unbind.
 */
package com.daldero.chat.fragment.emotional_video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldero.chat.R;
import com.daldero.chat.view.XRecyclerView;

public class NewestFragment_ViewBinding implements Unbinder {

    private NewestFragment target;

    @UiThread
    public NewestFragment_ViewBinding(NewestFragment target, View source) {
        this.target = target;
        // Each lookup requires the view to exist with the given type. If it is missing or has the
        // wrong type it throws, and the quoted field name goes into the error message.
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.newest_loading_fl, "field 'loadLayout'",
                FrameLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'refresh_layout'",
                SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recyclerView,
                "field 'recyclerView'",
                XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewestFragment target = this.target;
        // A second unbind throws because target was cleared by the first. Nulling the fields
        // leaves the fragment with no reference to the views, so later code must check them for
        // null.
        if (target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.loadLayout = null;
            target.refresh_layout = null;
            target.recyclerView = null;
        }
    }
}

/*
 * Binds RecommendFragment's loading frame, video list and pull-to-refresh layout to views found in
 * the fragment's inflated root, and clears those references again on unbind. The constructor must
 * run on the UI thread after the layout exists; each lookup fails with an error that names the
 * field when its id is missing or the view has another type.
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

public class RecommendFragment_ViewBinding implements Unbinder {

    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.recommend_loading_fl, "field 'loadLayout'",
                FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recyclerView,
                "field 'recyclerView'",
                XRecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'refresh_layout'",
                SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind() throw; nulling the three fields leaves
        // the fragment holding no views.
        this.target = null;
        target.loadLayout = null;
        target.recyclerView = null;
        target.refresh_layout = null;
    }
}

/*
 * Adds paging callbacks to a linear layout. The snap helper decides which child is the current
 * page, and the latest scroll delta gives the direction. A child-detach listener reports pages as
 * they leave the screen. onAttachedToWindow wires the helper and the listener to the RecyclerView,
 * so release callbacks begin only after attachment.
 */
package com.daldero.chat.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.pagerlib.recycler.OnPagerListener;

/**
 * One item per page: a LinearLayoutManager snapping with a PagerSnapHelper. Reports the first
 * layout, each page settled on and each page that scrolls away.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPagerListener listener;
    private boolean initDone;
    /**
     * Holds the latest scroll delta; a positive value means movement toward higher positions.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                // Passes true when the last scroll was forward or zero, together with the adapter
                // position of the page leaving.
                listener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPagerListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        View view = snapHelper.findSnapView(this);
        return view == null ? RecyclerView.NO_POSITION : getPosition(view);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a re-attached RecyclerView from holding the listener twice.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Fires once, on the first layout that has children while a listener is set. A listener
        // set later still gets it on its next such layout.
        if (!initDone && getChildCount() > 0 && listener != null) {
            initDone = true;
            listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            int position = getCurrentPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The flag tells whether the settled page is the last item.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}

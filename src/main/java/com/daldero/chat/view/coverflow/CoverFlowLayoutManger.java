/*
 * Every position derives from one scroll value, offset. Item i is centred at the view's centre
 * plus i intervals minus offset, so scrolling only changes offset and refills. fill rebuilds the
 * children from offset on each layout and scroll. settle is posted after layouts and when
 * scrolling stops; it either smooth-scrolls to the nearest item or reports it. scrollToPosition
 * goes through pendingPosition, which the next layout turns into an offset.
 */
package com.daldero.chat.view.coverflow;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Horizontal cover flow: items overlap, the selected one sits in the centre at full size and the
 * others shrink with their distance from it. Scrolling settles on the nearest item.
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    private static final float MIN_SCALE = 0.8f;

    private RecyclerView recyclerView;
    private OnItemSelectedListener listener;
    private int itemWidth, itemHeight;
    /**
     * Scroll distance in pixels from the position where item 0 is centred, kept within
     * 0..maxOffset.
     */
    private int offset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    /**
     * Last position sent to the listener, so the same position is not reported twice in a row.
     */
    private int reportedPosition = RecyclerView.NO_POSITION;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPos() {
        // Nearest item to the centre. With 200 px items the interval is 150, so an offset of 225
        // gives 1.5, which rounds to 2.
        return interval() == 0 ? 0 : Math.round(offset / (float) interval());
    }

    private int interval() {
        // Items sit three quarters of their width apart, so neighbours overlap by a quarter.
        return itemWidth * 3 / 4;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, the children are dropped and offset returns to 0.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // The item size is measured once from position 0 and used for every item.
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * interval();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamps a pending or earlier offset to the range for the current item count.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Posted so that settle runs after this layout pass has finished.
        recyclerView.post(this::settle);
    }

    private int maxOffset() {
        return (getItemCount() - 1) * interval();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + dx, maxOffset()));
        // Returning only the clamped amount tells RecyclerView when an end has been reached.
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        // All children are scrapped, and the visible ones are re-added in position order; views
        // left in scrap are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int centerX = getWidth() / 2;
        int top = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < getItemCount(); i++) {
            int center = centerX + i * interval() - offset;
            // Skips items whose slot lies fully outside the view.
            if (center + itemWidth / 2 < 0 || center - itemWidth / 2 > getWidth()) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecorated(child, center - itemWidth / 2, top, center + itemWidth / 2, top + itemHeight);
            // Scale falls linearly from 1 at the centre to MIN_SCALE at one interval away, then
            // stays there. An item half an interval off gets 0.9.
            float scale = 1 - (1 - MIN_SCALE) * Math.min(1f, Math.abs(center - centerX) / (float) interval());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        // Recycling a scrapped view takes it off the scrap list, which is what lets this loop end.
        while (!scrap.isEmpty()) {
            recycler.recycleView(scrap.get(0).itemView);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) recyclerView.post(this::settle);
    }

    /**
     * Runs after the layout pass or the scroll that posted it, once the cover flow is at rest: between
     * two items it scrolls on to the nearest, on an item it reports that item.
     */
    private void settle() {
        // Does nothing while scrolling or while a scrollToPosition is still waiting for its
        // layout.
        if (getItemCount() == 0 || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || pendingPosition != RecyclerView.NO_POSITION) return;
        int position = getSelectedPos();
        int dx = position * interval() - offset;
        if (dx != 0) {
            // The smooth scroll ends in the idle state, which posts settle again. That run finds
            // dx of 0 and reports the item.
            recyclerView.smoothScrollBy(dx, 0);
        } else if (position != reportedPosition) {
            reportedPosition = position;
            if (listener != null) listener.onItemSelected(position);
        }
    }
}

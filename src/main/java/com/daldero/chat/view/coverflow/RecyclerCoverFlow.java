package com.daldero.chat.view.coverflow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView showing its items as a cover flow, with the centred item drawn on top.
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCoverFlow();
    }

    public void initCoverFlow() {
        setChildrenDrawingOrderEnabled(true);
        setLayoutManager(new CoverFlowLayoutManger());
    }

    /** Drops scroll position, selection and listener by starting over with a new layout manager. */
    public void reset() {
        initCoverFlow();
    }

    private CoverFlowLayoutManger coverFlowLayout() {
        return (CoverFlowLayoutManger) getLayoutManager();
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnItemSelectedListener listener) {
        coverFlowLayout().setOnItemSelectedListener(listener);
    }

    public int getSelectedPos() {
        return coverFlowLayout().getSelectedPos();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int center = 0;
        for (int j = 1; j < childCount; j++) {
            if (distanceToCenter(j) < distanceToCenter(center)) center = j;
        }
        return i < center ? i : childCount - 1 - i + center;
    }

    private int distanceToCenter(int index) {
        return Math.abs((getChildAt(index).getLeft() + getChildAt(index).getRight()) / 2 - getWidth() / 2);
    }
}

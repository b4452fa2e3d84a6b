/*
 * Sizes the pager from one registered view per page. Each registration and each page change
 * requests a layout, so onMeasure reads the current page's view again.
 */
package com.daldero.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the view registered for the current page.
 */
public class AutoHeightViewPager extends ViewPager {

    private final Map<Integer, View> views = new HashMap<>();

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A page with no registered view keeps the height spec the parent gave.
        View view = views.get(getCurrentItem());
        if (view != null) {
            // An UNSPECIFIED height lets the view report its natural height, which then becomes
            // the pager's exact height. For example, a page view measuring 420 px makes the pager
            // 420 px tall.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Builds an endless auto-playing banner on top of a ViewPager. setAdapter draws one dot per item
 * and wraps the BannerAdapter in a PagerAdapter that repeats the items LOOPS times and recycles
 * page views. It then starts at the middle so the user can swipe in either direction. The view
 * also observes the activity lifecycle and holds the pager's timer in every state but resumed.
 */
package com.daldero.chat.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldero.chat.databinding.BannerLayoutBinding;

import java.util.LinkedList;

/**
 * Endless auto-playing banner (layout banner_layout): pages come from a BannerAdapter, the dots
 * mark the current page, and auto-play pauses while the activity is not resumed.
 */
public class BannerView extends FrameLayout implements LifecycleEventObserver {

    /** Pages per item, so the banner can be scrolled a long way in both directions. */
    private static final int LOOPS = 1000;

    /**
     * The binding is inflated with attachToParent true, so the views of banner_layout become
     * children of this FrameLayout.
     */
    private final BannerLayoutBinding binding;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BannerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The dots and page listeners are cleared first, so this method can be called again with a new
     * adapter.
     */
    public void setAdapter(final BannerAdapter adapter, FragmentActivity activity) {
        activity.getLifecycle().addObserver(this);
        final int count = adapter.getCount();
        final LinearLayout dots = binding.dotContainer;
        dots.removeAllViews();
        // This is 6 dp in pixels. At density 3 each dot is 18 px, with a 9 px margin on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // The count > 1 test in the loop condition means a single item gets no dots.
        for (int i = 0; count > 1 && i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dotView, lp);
        }
        BannerViewPager pager = binding.bannerViewPager;
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    // position is in the repeated range, and % count maps it back to an item. For
                    // example, with count 4, position 2001 makes dot 1 opaque and the others 0.4.
                    dots.getChildAt(i).setAlpha(i == position % count ? 1f : 0.4f);
                }
            }
        });
        pager.setAdapter(new PagerAdapter() {
            // Views dropped in destroyItem are kept here and passed to the adapter for reuse.
            // poll() returns null when the list is empty, so adapter.getView must accept a null
            // view.
            private final LinkedList<View> recycled = new LinkedList<>();

            @Override
            public int getCount() {
                // With count 4 there are 4000 pages. A single item is not repeated and gives
                // exactly one page.
                return count > 1 ? count * LOOPS : count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = adapter.getView(position % count, recycled.poll());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                recycled.add((View) object);
            }
        });
        // Starting at count * LOOPS / 2 always lands on a multiple of count. With count 4 the
        // start is 2000, and 2000 % 4 = 0, so the first item shows with 2000 pages on each side.
        pager.setCurrentItem(count > 1 ? count * LOOPS / 2 : 0, false);
    }

    public void setScrollerDuration(int duration) {
        binding.bannerViewPager.setScrollerDuration(duration);
    }

    public void startAutoPlay() {
        binding.bannerViewPager.startAutoPlay();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every event except ON_RESUME holds the timer, and ON_RESUME releases it. The pager only
        // restarts after startAutoPlay has been called.
        binding.bannerViewPager.hold(event != Lifecycle.Event.ON_RESUME);
    }
}

// Stand-in for YCScrollPager: page events of a paging RecyclerView layout manager.
package com.yc.pagerlib.recycler;

public interface OnPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}

/*
 * Shows a swipeable full-screen gallery of PhotoEntity items passed in by the caller, starting at
 * a chosen page. start packs the list under "obj" and the index under "position". initViews reads
 * both back, builds a PhotoPagerAdapter and registers the activity as the pager's page listener.
 * initData writes the total count and hides the bottom counter bar when there is at most one
 * photo. onPageSelected keeps the current-page label in step as the user swipes.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.PhotoPagerAdapter;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.util.LogUtils2;
import com.melretia.onlinelibrary.view.HackyForOnlineViewPager;

import java.util.ArrayList;

/**
 * @description:图片预览界面
 */
public class PhotoPreviewForOnlineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    TextView sumText;
    TextView symbolText;
    HackyForOnlineViewPager viewPager;
    TextView positionText;
    RelativeLayout bottomLayout;
    ImageView backImage;

    /**
     * Replaced by the list read from the intent in initViews, so this empty list only matters
     * before that runs.
     */
    private ArrayList<PhotoEntity> photos = new ArrayList<>();


    /**
     * Callers pass the photo list and the zero-based index of the page to show first. The keys
     * "obj" and "position" must match the ones read in initViews.
     */
    public static void start(Activity activity, ArrayList<PhotoEntity> photos, int position) {
        Intent intent = new Intent(activity, PhotoPreviewForOnlineActivity.class);
        intent.putParcelableArrayListExtra("obj", photos);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_for_online_lib;
    }

    @Override
    protected void initViews() {
        //实现沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_00)
                .statusBarDarkFont(true)
                .init();
        sumText = (TextView) findViewById(R.id.sum_pager);
        symbolText = (TextView) findViewById(R.id.symbol);
        viewPager = (HackyForOnlineViewPager) findViewById(R.id.viewpager);
        positionText = (TextView) findViewById(R.id.position_pager);
        bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);
        backImage = (ImageView) findViewById(R.id.iv_back);
        photos = getIntent().getParcelableArrayListExtra("obj");
        // Reads back what start stored; a missing position falls back to the first page.
        int position = getIntent().getIntExtra("position", 0);
        LogUtils2.logInfo("current photos:" + photos.size() + " position:" + position);
        // 填充pager
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photos);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Set after the adapter is attached, since the pager can only move to a page its adapter
        // provides.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {
        // Reads photos, so it expects initViews to have already replaced the list with the one
        // from the intent.
        if (sumText != null) {
            sumText.setText(String.valueOf(photos.size()));
        }
        if (photos == null || photos.size() <= 1) {
            //图片张数大于一张才显示底部控件
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * ViewPager reports a zero-based index while the label is one-based: page 0 shows "1", and the
     * last of three pages (index 2) shows "3".
     */
    @Override
    public void onPageSelected(int position) {
        // 页面切换后,显示正确的位置
        positionText.setText(position + 1 + "");
    }

    public void back() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

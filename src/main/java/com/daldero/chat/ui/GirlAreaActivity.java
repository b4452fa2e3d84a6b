/*
 * Loads girl-area data from ChatApi and shows it in a vertically scrolling RecyclerView, hiding a
 * progress overlay once a usable response arrives. onCreate stores context and then calls init,
 * which binds the views, creates the adapter, starts the request and records a page event. The
 * adapter is created before the request is sent, so it already exists when the success callback
 * attaches it.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.girlarea.GirlOneAdapter;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.callback.GirlAreaCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.GirlArea;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;

public class GirlAreaActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout progressLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private GirlOneAdapter adapter;
    private Context context;

    private void hideProgress() {
        // Hides the overlay only while it is visible, so repeated calls do nothing.
        if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapter = new GirlOneAdapter(context);
        loadGirlArea();
    }

    private void showGirlArea(GirlArea girlArea) {
        // On each successful load, a vertical LinearLayoutManager and the adapter are attached,
        // then the adapter receives the response's data list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(girlArea.getData());
    }


    private void bindViews() {
        progressLayout = findViewById(R.id.girl_area_progress_framelayout);
        // Back is handled by this separate listener; the activity's own onClick does nothing.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.girl_recyclerView);
    }

    private void loadGirlArea() {
        ChatApi.getInstance(context)
                .loadGirlAreas(new GirlAreaCallback() {
                    @Override
                    public void onGirlAreaLoaded(GirlArea area) {
                        // A null response returns before hideProgress, so the overlay stays
                        // visible with no list shown.
                        if (area==null){
                        return;
                        }
                        hideProgress();
                        showGirlArea(area);
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure shows a toast and hides the progress overlay.
                        hideProgress();
                        DialogUtils.getInstance()
                                .showToast(context, message);
                    }
                });
    }


    @Override
    public void onClick(View view) {

    }

    private void init(){
        // bindViews must come first because the request started in initAdapter calls back into
        // showGirlArea and hideProgress, which use recyclerView and progressLayout.
        bindViews();
        initAdapter();

        // The page event is recorded after the request has already been started.
        EventTracker.getInstance().trackEvent(context, "girlChatPage");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_area);
        context = this;
        init();
    }
}

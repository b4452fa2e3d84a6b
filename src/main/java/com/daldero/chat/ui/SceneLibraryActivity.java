/*
 * Loads the scene library categories through ChatApi and shows them in a RecyclerView through
 * ListZeroAdapter. The loading overlay is hidden when a failure or a non-null response arrives.
 * Before the data reaches the adapter, type 2 is set on the first category and on every child
 * category of the second. The search icon opens SearchActivity and the back icon closes the
 * screen.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.scencelibrary.ListZeroAdapter;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.callback.SceneLibCallback;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.entity.scenelib.SceneLibInfo;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;

import java.util.List;

public class SceneLibraryActivity extends BaseActivity {

    private FrameLayout loadingLayout;
    private Context context;
    private RecyclerView recyclerView;
    private ListZeroAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_lib);
        context = this;
        init();
    }

    private void init() {
        initViews();
        initAdapter();

        // 埋点
        EventTracker.getInstance().trackEvent(context, "boyChatPage");
    }

    private void initViews() {
        findViewById(R.id.search_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.getInstance().openActivity(context, SearchActivity.class);
            }
        });
        loadingLayout = (FrameLayout) findViewById(R.id.scene_lib_loadfl);
        findViewById(R.id.activity_scene_lib_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.rv_title_msg);
    }


    /**
     * The adapter is made here, but it is attached to the RecyclerView only when data arrives in
     * showSceneLibrary.
     */
    private void initAdapter() {
        adapter = new ListZeroAdapter(this);
        loadSceneLibrary();
    }

    private void loadSceneLibrary() {
        ChatApi.getInstance(context).loadSceneLibInfo(new SceneLibCallback() {
            @Override
            public void onFailure(String message) {
                hideLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSceneLibLoaded(SceneLibInfo sceneLibInfo) {
                // A null response returns before hideLoading, so the overlay stays visible.
                if (sceneLibInfo == null) {
                    return;
                }
                hideLoading();
                showSceneLibrary(sceneLibInfo);
            }
        });
    }

    /**
     * Hides the overlay only when it is visible. Calling it again does nothing.
     */
    private void hideLoading() {
        if (loadingLayout != null) {
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showSceneLibrary(SceneLibInfo sceneLibInfo) {
        // The layout manager and the adapter are attached on each successful load, not in
        // initViews.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (sceneLibInfo != null) {
            if (sceneLibInfo.getData().size() > 0) {
                List<SceneLibInfo.DataBean> data = sceneLibInfo.getData();
                // Only the first category and the second category's children get type 2. For
                // example, with 3 categories where the second has 4 children, the first category
                // and those 4 children are changed and the third category is left as it was.
                data.get(0).setType(2);
                if (sceneLibInfo.getData().size() > 1) {
                    List<SceneLibInfo.DataBean.ChildCategoriesBean> childCategories = sceneLibInfo.getData().get(1).getChildCategories();
                    if (childCategories != null && childCategories.size() > 0) {
                        for (int i = 0; i < childCategories.size(); i++) {
                            childCategories.get(i).setType(2);
                        }
                    }
                }
            }

            // The whole list goes to the adapter, including the changed entries. An empty list is
            // passed as well.
            adapter.setItems(sceneLibInfo.getData());
        }
    }
}

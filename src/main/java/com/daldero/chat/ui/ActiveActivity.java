/*
 * Shows a titled list of activity categories loaded from the server. start() passes the title as
 * an extra. onCreate wires the back and retry buttons and the list adapter, then asks for the
 * categories. A success hides the loading frame and fills the adapter. A failure shows the retry
 * button and a toast with the message, and tapping retry sends the same request again.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldero.chat.adapter.active.ActiveOneAdapter;
import com.daldero.chat.api.ChatApi;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.callback.ActiveCallback;
import com.daldero.chat.databinding.ActivityActiveBinding;
import com.daldero.chat.entity.ActiveEntity;
import com.daldero.chat.utils.DialogUtils;

/**
 * New-year activity: the activity categories, each with its keyword buttons (ActiveTwoAdapter
 * opens the search for a tapped keyword).
 */
public class ActiveActivity extends BaseActivity<ActivityActiveBinding> {

    private ActiveOneAdapter adapter;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvActiveTitle.setText(getIntent().getStringExtra("title"));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.reRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });
        // The adapter has to exist before loadCategories runs, since the success callback writes
        // into it.
        adapter = new ActiveOneAdapter(this);
        binding.girlRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.girlRecyclerView.setAdapter(adapter);
        loadCategories();
    }

    private void loadCategories() {
        ChatApi.getInstance(this).loadActiveCategories(new ActiveCallback() {
            @Override
            public void onActiveLoaded(ActiveEntity activeEntity) {
                // Only a success hides the loading frame; on failure it stays in place while the
                // retry button appears.
                binding.girlAreaProgressFramelayout.setVisibility(View.GONE);
                adapter.setItems(activeEntity.getData());
            }

            @Override
            public void onFailure(String message) {
                binding.reRequestBtn.setVisibility(View.VISIBLE);
                DialogUtils.getInstance().showToast(ActiveActivity.this, message);
            }
        });
    }
}

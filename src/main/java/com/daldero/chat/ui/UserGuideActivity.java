/*
 * A guide screen that lists entries from UserGuideAdapter and opens a target screen per row.
 * Position 0 opens UserProtocolActivity with the int extra tag set to 1, position 1 opens
 * DemoPoemActivity, position 2 opens DemoJokeActivity, and any other position does nothing.
 * onCreate sets context before initViews, bindBackButton and initListView, because the adapter and
 * intents are built from it. Both the on-screen back button and the hardware back key finish the
 * activity.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.daldero.chat.R;
import com.daldero.chat.adapter.UserGuideAdapter;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.ui.statement.UserProtocolActivity;

/**
 * 用户指引界面
 */

public class UserGuideActivity extends BaseActivity {

    private Button backButton;
    private ListView guideListView;
    private UserGuideAdapter guideAdapter;
    private Context context;

    /**
     * Checks the id even though only the back button is bound, so attaching it to another view has
     * no effect.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.activity_float_window_guide_back_btn) {
                finish();
            }
        }
    };

    private void initListView() {
        // The adapter is created only once; a repeated call reuses it and just rebinds it and the
        // item listener.
        if (null == guideAdapter) {
            guideAdapter = new UserGuideAdapter(context);
        }
        guideListView.setAdapter(guideAdapter);
        guideListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        Intent intent = new Intent();
                        intent.setClass(context, UserProtocolActivity.class);
                        // Only the protocol row passes an extra; the other rows go through
                        // startTargetActivity with none.
                        intent.putExtra("tag", 1);
                        context.startActivity(intent);
                    }
                    break;
                    case 1: {
                        startTargetActivity(DemoPoemActivity.class);
                    }
                    break;
                    case 2: {
                        startTargetActivity(DemoJokeActivity.class);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Launches the given class through context with an empty Intent and no extras.
     */
    private void startTargetActivity(Class targetActivity) {
        Intent intent = new Intent();
        intent.setClass(context, targetActivity);
        context.startActivity(intent);
    }

    private void bindBackButton() {
        backButton.setOnClickListener(backClickListener);
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.activity_float_window_guide_back_btn);
        guideListView = (ListView) findViewById(R.id.float_window_guide_listview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_guide);

        context = this;

        initViews();
        bindBackButton();

        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int KeyCode, @NonNull KeyEvent event) {
        // finish is called when the back key goes down, and the event is still handed to super.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(KeyCode, event);
    }
}

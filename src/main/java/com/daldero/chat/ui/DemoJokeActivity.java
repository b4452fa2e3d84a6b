/*
 * Shows a fixed layout with no data loading. Its only behavior is the back icon, which finishes
 * the activity and returns to the previous screen.
 */
package com.daldero.chat.ui;

import android.os.Bundle;
import android.view.View;

import com.daldero.chat.R;
import com.daldero.chat.base.BaseActivity;

public class DemoJokeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke_demo);

        findViewById(R.id.activity_user_info_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

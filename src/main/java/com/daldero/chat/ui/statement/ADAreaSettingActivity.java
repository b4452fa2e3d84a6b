/*
 * Shows a settings screen with one checkbox that mirrors the ad-area flag stored in
 * ChatPreferences and writes it back each time the box is tapped. onCreate inflates the layout and
 * calls initViews, which sets up the checkbox before initTitleBar loads the stored flag. Because
 * of that order, the box ends up showing the saved value rather than the hard-coded initial true.
 */
package com.daldero.chat.ui.statement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldero.chat.R;
import com.daldero.chat.base.BaseActivity;
import com.daldero.chat.utils.ChatPreferences;

public class ADAreaSettingActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    private CheckBox floatingWindowCheckBox;

    /**
     * Opens this screen from the given Activity. No extras are passed, so everything it shows
     * comes from ChatPreferences.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ADAreaSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_area_setting);
        this.context = this;
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews(){
        // 悬浮窗
        floatingWindowCheckBox = findViewById(R.id.setting_floating_window_checkbox);
        floatingWindowCheckBox.setOnClickListener(this);
        // This is only a placeholder state; initTitleBar runs next and replaces it with the stored
        // flag.
        floatingWindowCheckBox.setChecked(true);

        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleView = findViewById(R.id.page_title);
        titleView.setText(getString(R.string.third_info_setting_page_title));
        // Back only closes the screen. Nothing needs saving here because every tap has already
        // persisted the flag.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 悬浮窗
        if(ChatPreferences.getInstance().getAdArea(this)){
            floatingWindowCheckBox.setChecked(true);
        }else {
            floatingWindowCheckBox.setChecked(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.setting_floating_window_checkbox){
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state. For example, tapping an unchecked box stores true.
            boolean checked = floatingWindowCheckBox.isChecked();
            ChatPreferences.getInstance().setAdArea(this,checked);
        }
    }
}

/*
 * Lets the user pick one of two joke kinds and opens the create screen for that kind, after a
 * login and unlock check. The tab listener records the choice in selectedType as 1 or 2, and
 * onClick passes that value to openJokeCreate. Without a session id the user is sent to login.
 * With the stored VIP flag at 1, guests and users whose jokes-tool flag is 1 go straight in;
 * others get an ad unlock if the tools_unlock ad is enabled, and the VIP screen if not.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldero.chat.R;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.adutils.AdManager;

public class JokesActivity extends AppCompatActivity implements View.OnClickListener {

    private Context context;
    /**
     * Starts at 1 to match the first tab button, which bindListeners marks as selected.
     */
    private int selectedType = 1;
    private LinearLayout tabLayout1;
    private LinearLayout tabLayout2;
    private Button tabButton1;
    private Button tabButton2;
    private ConstraintLayout createLayout;
    private ConstraintLayout exampleLayout;

    /**
     * Clears both buttons before selecting one, so exactly one tab looks selected after any tab
     * tap; tapping a tab's row or its button has the same effect.
     */
    private class TabSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            tabButton1.setSelected(false);
            tabButton2.setSelected(false);
            switch (view.getId()) {
                case R.id.joke_item01_ll:
                case R.id.joke_item01_btn:
                    tabButton1.setSelected(true);
                    selectedType = 1;
                    break;
                case R.id.joke_item02_ll:
                case R.id.joke_item02_btn:
                    tabButton2.setSelected(true);
                    selectedType = 2;
                    break;
            }
        }
    }


    private void init() {
        bindViews();
        bindListeners();
    }

    /**
     * Each of the four tab views gets its own TabSelectListener instance; they share no state
     * beyond the activity fields.
     */
    private void bindListeners() {
        //绑定切换事件
        tabButton1.setSelected(true);
        tabLayout1.setOnClickListener(new TabSelectListener());
        tabLayout2.setOnClickListener(new TabSelectListener());
        tabButton1.setOnClickListener(new TabSelectListener());
        tabButton2.setOnClickListener(new TabSelectListener());
        //绑定生成事件
        createLayout.setOnClickListener(this);
        //绑定点击样例事件
        exampleLayout.setOnClickListener(this);
    }

    private void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        tabLayout1 = findViewById(R.id.joke_item01_ll);
        tabLayout2 = findViewById(R.id.joke_item02_ll);
        tabButton1 = findViewById(R.id.joke_item01_btn);
        tabButton2 = findViewById(R.id.joke_item02_btn);
        createLayout = findViewById(R.id.jokes_crate);
        exampleLayout = findViewById(R.id.jokes_example);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.jokes_crate:
                // An empty session id counts as logged out: a toast appears, the login screen
                // opens and the create screen does not.
                if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                    DialogUtils.getInstance().showToast(context, "请先登录！");
                    NavigationHelper.getInstance().openLoginV2(context, 0);
                    return;
                }
                // Only when the VIP flag equals 1 is any unlock check made; any other value opens
                // the create screen directly.
                if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                    // The config fetch is started before the guest check on the same VipManager
                    // instance.
                    VipManager.getInstance(context).fetchConfig();
                    if (VipManager.getInstance(context).isGuestUser()) {
                        //直接放行
                        NavigationHelper.getInstance().openJokeCreate(context, selectedType);

                        return;
                    }
                    //已解锁
                    if (1 == ChatPreferences.getInstance().getToolTypeJokes(context)) {
                        NavigationHelper.getInstance().openJokeCreate(context, selectedType);
                        return;
                    }
                    //未解锁的广告解锁
                    boolean isHaveAd = AdManager.instance.isAdEnabled("tools_unlock");
                    if (isHaveAd) {
                        NavigationHelper.getInstance().openVipUnlockByAd(context, "tool_type_jokes");
                    } else {
                        NavigationHelper.getInstance().openActivity(context, VipActivity.class);
                    }
                } else {
                    NavigationHelper.getInstance().openJokeCreate(context, selectedType);
                }

                break;
            // The example screen opens with no login or unlock check.
            case R.id.jokes_example:
                NavigationHelper.getInstance().openActivity(context, DemoJokeActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jokes);
        context = this;
        EventTracker.getInstance().trackEvent(context, "toolsPage_joke");
        init();
    }
}

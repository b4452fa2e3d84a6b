/*
 * Collects a month-day string and a fortune period, requests the star-sign fortune and opens a
 * result screen. The radio group sets the period from the checked button's tag, starting from
 * "day". The create button validates the input and login and, when VIP gating is on, either
 * requests at once or sends the user to an ad unlock or a VIP screen. requestFortune URL-encodes
 * the text and calls fetchFortune, which shows the loading layout before the AstrologyApi call.
 * resultCallback hides that layout on each reply, and the day, week, month and year handlers pass
 * the fortune bean, its star and the input to the result screen.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daldero.chat.R;
import com.daldero.chat.api.AstrologyApi;
import com.daldero.chat.callback.ConstellationCallback;
import com.daldero.chat.entity.ZodiacEntity;
import com.daldero.chat.entity.constellation.ConstellationDay;
import com.daldero.chat.entity.constellation.ConstellationMonth;
import com.daldero.chat.entity.constellation.ConstellationWeek;
import com.daldero.chat.entity.constellation.ConstellationYear;
import com.daldero.chat.utils.NavigationHelper;
import com.daldero.chat.utils.adutils.AdManager;
import com.daldero.chat.utils.DateUtils;
import com.daldero.chat.utils.DialogUtils;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.VipManager;
import com.daldero.chat.utils.ErrorHelper;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.view.XRadioGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ConstellationActivity extends AppCompatActivity implements View.OnClickListener {
    private XRadioGroup radioGroup;
    private EditText inputEdit;
    private Button createButton;
    private LinearLayout loadingLayout;
    private Context context;
    /**
     * The period sent with the request. It is "day" until a radio button is checked, then holds
     * that button's tag text.
     */
    private String period = "day";
    /**
     * The last text read from the edit box by the create click. The callbacks receive their own
     * input argument, which shadows this field.
     */
    private String input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation);
        context = this;
        EventTracker.getInstance().trackEvent(context, "toolsPage_constellation");
        init();
    }

    private void init() {
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        loadingLayout = findViewById(R.id.poems_load_ll);
        radioGroup = findViewById(R.id.activity_constellation_radiogp);
        inputEdit = findViewById(R.id.activity_poems_input);
        createButton = findViewById(R.id.constellation_create);
    }

    private void bindListeners() {
        radioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                try {
                    // If the checked view or its tag is missing, the exception is swallowed and
                    // the previous period is kept.
                    period = group.findViewById(checkedId).getTag().toString();
                } catch (Exception ignored) {
                }
            }
        });

        createButton.setOnClickListener(this);
    }

    private void requestFortune(String s) {
        // If encoding throws, the trace is printed and null is passed on as the content. Digits
        // such as 0315 pass through URLEncoder unchanged. Exceptions from starting the request are
        // swallowed.
        String encodedInput = null;
        try {
            encodedInput = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            fetchFortune(encodedInput);
        } catch (Exception ignored) {
        }
    }

    private void showLoading() {
        // Because of these visibility checks, repeated show or hide calls change nothing. A layout
        // in the INVISIBLE state is left alone by both methods.
        if (null != loadingLayout && View.GONE == loadingLayout.getVisibility())
            loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (null != loadingLayout && View.VISIBLE == loadingLayout.getVisibility())
            loadingLayout.setVisibility(View.GONE);
    }

    private void fetchFortune(String content) {
        showLoading();
        AstrologyApi.getInstance(context).loadFortune(period, content, resultCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: finish(); break;

            case R.id.constellation_create:
                // Checks run in order and stop at the first failure: empty text, fewer than four
                // characters, an invalid month-day, then a missing session id, which also opens
                // login. For example, "315" fails the length check before the date check runs.
                if (TextUtils.isEmpty(input = inputEdit.getText().toString())) {
                    DialogUtils.getInstance().showToast(context, "输入内容为空！");
                } else if (input.length() < 4) {
                    DialogUtils.getInstance().showToast(context, "长度为4位！");
                } else if (!DateUtils.getInstance().isValidMonthDay(input)) {
                    DialogUtils.getInstance().showToast(context, "请检查输入月日格式！");
                } else if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                    DialogUtils.getInstance().showToast(context, "请先登录！");
                    NavigationHelper.getInstance().openLoginV2(context, 0);
                } else {
                    // When the VIP flag is not 1, every logged-in user gets the fortune directly.
                    // When it is 1, guests and users whose constellation tool flag is 1 go
                    // straight through. Other users go to the ad-based unlock for
                    // tool_type_constellation if the tools_unlock ad is enabled, and to
                    // VipActivity otherwise.
                    if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                        VipManager.getInstance(context).fetchConfig();
                        if (VipManager.getInstance(context).isGuestUser()) {
                            requestFortune(input);
                        } else {
                            if (1 == ChatPreferences.getInstance().getToolTypeConstellation(context)) {
                                requestFortune(input);
                            } else {
                                if (AdManager.instance.isAdEnabled("tools_unlock")){
                                    NavigationHelper.getInstance().openVipUnlockByAd(context, "tool_type_constellation");
                                } else {
                                    NavigationHelper.getInstance().openActivity(context, VipActivity.class);
                                }
                            }
                        }
                    } else {
                        requestFortune(input);
                    }
                }
                break;

            default: break;
        }
    }

    /**
     * Every handler except onZodiacLoaded hides the loading layout first, so failures and empty
     * replies still clear it. onZodiacLoaded does nothing.
     */
    private ConstellationCallback resultCallback = new ConstellationCallback() {
        @Override
        public void onFailure(String error) {
            hideLoading();
            ErrorHelper.getInstance().handleError(context, error);
        }

        @Override
        public void onZodiacLoaded(List<ZodiacEntity> value) {

        }

        @Override
        public void onDayLoaded(String input, ConstellationDay cd) {
            hideLoading();
            if (null == cd) return;
            ConstellationDay.DataBean db = cd.getData();
            if (null == db) return;
            ConstellationDay.DataBean.FortuneBean fortuneBean = db.getFortune();
            if (null == fortuneBean) {
                DialogUtils.getInstance().showToast(context, "未获取到内容，请检查输入");
                return;
            }

            NavigationHelper.getInstance().openConstellationCreateSuccess(
                    ConstellationActivity.this, fortuneBean, fortuneBean.getStar(), input
            );
        }

        @Override
        public void onWeekLoaded(String input, ConstellationWeek cw) {
            hideLoading();
            if (null == cw) return;
            ConstellationWeek.DataBean db = cw.getData();
            if (null == db) return;
            ConstellationWeek.DataBean.FortuneBean fortuneBean = db.getFortune();
            if (null == fortuneBean) {
                DialogUtils.getInstance().showToast(context, "未获取到内容，请检查输入");
                return;
            }

            NavigationHelper.getInstance().openConstellationCreateSuccess(
                    ConstellationActivity.this, fortuneBean, fortuneBean.getStar(), input
            );
        }

        @Override
        public void onMonthLoaded(String input, ConstellationMonth cm) {
            hideLoading();
            if (null == cm) return;
            ConstellationMonth.DataBean db = cm.getData();
            if (null == db) return;
            ConstellationMonth.DataBean.FortuneBean fortuneBean = db.getFortune();
            if (null == fortuneBean) {
                DialogUtils.getInstance().showToast(context, "未获取到内容，请检查输入");
                return;
            }

            NavigationHelper.getInstance().openConstellationCreateSuccess(
                    ConstellationActivity.this, fortuneBean, fortuneBean.getStar(), input
            );
        }

        @Override
        public void onYearLoaded(String input, ConstellationYear cy) {
            hideLoading();
            if (null == cy) return;
            ConstellationYear.DataBean db = cy.getData();
            if (null == db) return;
            ConstellationYear.DataBean.FortuneBean fortuneBean = db.getFortune();
            if (null == fortuneBean) {
                DialogUtils.getInstance().showToast(context, "未获取到内容，请检查输入");
                return;
            }

            NavigationHelper.getInstance().openConstellationCreateSuccess(
                    ConstellationActivity.this, fortuneBean, fortuneBean.getStar(), input
            );
        }
    };
}

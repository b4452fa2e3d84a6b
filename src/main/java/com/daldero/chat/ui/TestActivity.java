/*
 * A manual test screen that sets up a YStarView with five stars and a rating of three, and binds
 * four buttons to OrderApi calls or a message dialog. onCreate sets context, inflates the layout,
 * then initViews finds the views and registers this activity as their click listener. A separate
 * helper splits a URL query into two values, logging each step.
 */
package com.daldero.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daldero.chat.R;
import com.daldero.chat.api.OrderApi;
import com.daldero.chat.utils.DebugLog;
import com.daldero.chat.view.YStarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试类
 */

public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    private Context context;

    private YStarView starBar;
    private Button timeButton;
    private Button timeButton2;
    private Button testButton;
    private Button dialogButton;

    private void initViews() {
        // The star bar is configured right after lookup: star count 5, initial rating 3, the
        // change and half flags as passed, then the full and empty drawables.
        starBar = findViewById(R.id.starBar4);
        starBar.setStarCount(5);
        starBar.setRating(3);
        starBar.setChange(true);
        starBar.setHalf(false);
        starBar.setStarDrawables(R.drawable.star_full, R.drawable.star_empty);

        timeButton = findViewById(R.id.time_tv);
        timeButton2 = findViewById(R.id.time_tv2);
        testButton = findViewById(R.id.test);
        dialogButton = findViewById(R.id.dialog_show);

        dialogButton.setOnClickListener(this);
        timeButton.setOnClickListener(this);
        timeButton2.setOnClickListener(this);
        testButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        // setContentView has to come before initViews, since findViewById only finds views in the
        // inflated layout.
        setContentView(R.layout.activity_test);
        initViews();
    }

    /**
     * Returns the value of the first query parameter, then the value of the second, or "" when the
     * second has no value. For example, "a?x=app&y=pages/home" gives ["app", "pages/home"], and
     * "a?x=app&y" gives ["app", ""].
     */
    private List<String> parseUrlParams(String url){
        List<String> params = new ArrayList<>();
        String[] paramArr = url.split("\\?");
        DebugLog.logInfo("tag--paramArr="+paramArr);
        // The URL must contain '?' followed by at least two '&'-separated parameters; otherwise
        // the indexing on this line or the next ones throws ArrayIndexOutOfBoundsException.
        String urlParam = paramArr[1];
        DebugLog.logInfo("tag--urlParam="+urlParam);
        String[] urlParams = urlParam.split("&");
        DebugLog.logInfo("tag--urlParam2="+urlParams);
        String param1 = urlParams[0];
        String param2 = urlParams[1];
        DebugLog.logInfo("tag--param1="+param1);
        DebugLog.logInfo("tag--param2="+param2);
        // The first parameter must have a value after '='. Only the second parameter tolerates a
        // missing value.
        String appId = param1.split("=")[1];
        params.add(appId);
        DebugLog.logInfo("tag--appId="+appId);
        String[] split = param2.split("=");
        String path = "";
        if (split.length > 1) {
            path = split[1];
        }
        DebugLog.logInfo("tag--appId="+path);
        params.add(path);
        // The list always holds two entries by this point, so both get calls stay in range.
        if (!params.isEmpty() && params.size() > 0){
            DebugLog.logInfo("tag--程序id="+params.get(0) +"程序路径="+params.get(1));
        }
        return params;
    }

    /**
     * With a null listener, the positive button simply dismisses the dialog.
     */
    private void showMessageDialog(Context context, String msg){
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定",null)
                .show();
    }

    @Override
    public void onClick(View v) {
        // The ids do not match what the buttons do: test queries a fixed order id, time_tv fetches
        // pay ways, and time_tv2 creates an order with the literal arguments shown. Each call gets
        // a null callback.
        switch (v.getId()) {
            case R.id.test:
                OrderApi.getInstance(this).queryOrder("83e10d03c9444b4c91067cbd563937e0", null);
                break;
            case R.id.dialog_show:
                showMessageDialog(this,"哈哈哈");
                break;
            case R.id.time_tv:
                OrderApi.getInstance(this).getPayWays(null);
                break;
            case R.id.time_tv2:
                OrderApi.getInstance(this).createOrder(15,3,10,null);
                break;
        }
    }


}

/*
 * Shows a fortune result as a star name, a period title and a list of fortune lines. onCreate logs
 * a tracking event and runs initAll, which binds the views and adapter, reads the intent extras
 * and only then fills the views, because showTitle and refreshAdapter need both. The
 * line_name_content extra is turned into a LineNameContent list by StarFortuneParser and handed to
 * ConstellationAdapter.
 */
package com.daldero.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.ConstellationAdapter;
import com.daldero.chat.entity.constellation.LineNameContent;
import com.daldero.chat.utils.EventTracker;
import com.daldero.chat.utils.FontManager;
import com.daldero.chat.utils.StarFortuneParser;

import java.util.ArrayList;
import java.util.List;

public class ConstellationCreateSuccessAct extends Activity {
    /**
     * Starts empty, so refreshAdapter skips the adapter when the parse never assigns it.
     */
    private List<LineNameContent> lineNames = new ArrayList<>();
    private LinearLayout backButton;
    private RecyclerView resultRecycler;
    private TextView starNameView, starTypeView;
    private ConstellationAdapter adapter;
    private String starName, constellationType;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation_create_succes);
        context = this;
        EventTracker.getInstance().trackEvent(context, "constellation_results");
        initAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity and still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initAll() {
        bindViews();
        readIntentExtras();
        loadData();
    }

    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            // If parsing throws, the star name and type are not read, so both stay null and the
            // title views keep their layout text.
            lineNames = StarFortuneParser.parseFortune(intent.getSerializableExtra("line_name_content"));
            starName = intent.getStringExtra("star_name");
            constellationType = intent.getStringExtra("constellation_type_name");
        } catch (Exception ignored) {

        }
    }

    private void bindViews() {
        starNameView = findViewById(R.id.star_name_tv);
        starTypeView = findViewById(R.id.star_type_name_tv);

        // The star type title is drawn in a font loaded from the app's assets.
        FontManager.getInstance().applyFontFromAsset(context, starTypeView, "fonts/font_fzkaiti.ttf");

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(backClickListener);

        resultRecycler = findViewById(R.id.constellation_result_rv);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConstellationAdapter(this);
        resultRecycler.setAdapter(adapter);
    }

    private void loadData() {
        showTitle();
        refreshAdapter();
    }

    private void showTitle() {
        starNameView.setText(starName);

        // With no type, the title keeps its layout text. A known key maps to a string resource
        // with the constellation suffix appended, so "week" shows the week string followed by that
        // suffix. An unknown key shows the suffix alone.
        if (TextUtils.isEmpty(constellationType)) return;
        String typeName = "";
        switch (constellationType) {
            case "tomorrow":
                typeName = getString(R.string.tomorrow);
                break;
            case "day": typeName = getString(R.string.today); break;
            case "week": typeName = getString(R.string.week); break;
            case "year": typeName = getString(R.string.year); break;
            case "month": typeName = getString(R.string.month); break;
        }
        typeName += getString(R.string.constellation);
        starTypeView.setText(typeName);
    }

    private void refreshAdapter() {
        // An empty list leaves the adapter untouched.
        if (lineNames.size() > 0 && null != adapter) {
            adapter.setItems(lineNames);
        }
    }

    /**
     * Registered only on the back layout, so the id switch matches iv_back there.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    };
}

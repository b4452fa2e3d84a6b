/*
 * Shows a grid of case categories in three columns, highlights a preselected position, and reports
 * a tapped item to an IntPairCallback before closing. The constructor only stores the list, the
 * selection and the callback. onCreate builds the RecyclerView and adapter, gives the adapter the
 * items, hides the progress bar, then pins the window near the top at full width. The itemListener
 * field is the only route from a grid tap to the caller: it forwards the position and click type,
 * then dismisses.
 */
package com.daldero.chat.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.adapter.cases_practical.DialogCasesCategoryAdapter;
import com.daldero.chat.callback.DualIntCallback;
import com.daldero.chat.callback.IntPairCallback;
import com.daldero.chat.entity.CasesCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryDialog extends Dialog {

    private LinearLayout noLayout;
    private RecyclerView recyclerView;
    private DialogCasesCategoryAdapter adapter;
    private int selectedIndex;
    private ProgressBar progressBar;
    private List<CasesCategory.DataBean> categories =new ArrayList<>();
    private Activity activity;
    private IntPairCallback callback;
    /**
     * selectedFilter is the adapter position to highlight. The callback receives the position and
     * click type of the item the user taps.
     */
    public CategoryDialog(Activity activity, List<CasesCategory.DataBean> list, int selectedFilter, IntPairCallback callback) {
        super(activity, R.style.Dialog_bg);
        this.activity=activity;
        if(this.categories.size()>0){
            this.categories.clear();
        }
        // Keeps the caller's list reference as is. A null list is allowed because bindData checks
        // for it.
        this.categories=list;
        this.selectedIndex=selectedFilter;
        this.callback=callback;
    }


    /**
     * Called from bindViews. The selected position is set here on the empty adapter and set again
     * in bindData once the items are in place.
     */
    private void initRecyclerView() {
        recyclerView=findViewById(R.id.dig_rv);
        GridLayoutManager manager=new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(manager);
        this.adapter = new DialogCasesCategoryAdapter(activity, itemListener);
        recyclerView.setAdapter(this.adapter);
        adapter.setSelectedPosition(selectedIndex);


    }

    private void bindData() {
        // With a null or empty list the adapter gets no items, but the spinner below is still
        // hidden, which leaves an empty grid.
        if (null !=categories && categories.size()>0) {
            if (null !=adapter){
                adapter.setItems(categories);
                adapter.setSelectedPosition(selectedIndex);
            }

        }
        progressBar.setVisibility(View.GONE);
    }

    private void bindListeners() {
        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });
    }

    private void bindViews() {
        noLayout= (LinearLayout) findViewById(R.id.no);
        progressBar= (ProgressBar) findViewById(R.id.progress_bar);
        initRecyclerView();
}
/**
 * Field initializers run before the constructor body, so this listener already exists when
 * initRecyclerView hands it to the adapter.
 */
DualIntCallback itemListener = new DualIntCallback() {



    @Override
    public void onDualIntChanged(int position, int clickType) {
        onCategorySelected(position, clickType);
        // Dismisses only after the caller's callback has run, so every item tap closes the dialog
        // whatever the callback does.
        dismiss();

    }
};
    private void onCategorySelected(int position, int clickType) {
 // With no callback, a tap just closes the dialog and reports nothing.
 if (null!=callback){
     callback.onIntPair(position,clickType);
 }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cases_category_list);
        // Unlike the other dialogs here, a touch outside this one cancels it.
        setCanceledOnTouchOutside(true);
        bindViews();
        bindData();
        bindListeners();
        // Window attributes are changed after setContentView. With Gravity.TOP, y = 200 is
        // measured downward from the top edge in raw pixels, not dp.
        Window win = this.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        win.setGravity(Gravity.TOP);//顶部
        layoutParams.y = 200;

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(layoutParams);


    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog and shows a short toast, then still passes the event to
        // Dialog's default handling and returns its result.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.dismiss();

                Toast.makeText(getContext(), "取消",Toast.LENGTH_SHORT).show();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

}

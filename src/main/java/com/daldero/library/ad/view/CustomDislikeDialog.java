/*
 * Supplies a custom dislike dialog to the ad SDK. The constructor flattens the SDK's filter words
 * into one list, and onCreate shows that list through an inner adapter in the list view reported
 * by getTTDislikeListViewIds. Tapping a row dismisses the dialog and passes the chosen word to the
 * optional filter listener. When the SDK also supplies a personalization prompt, its text is
 * shown. Tapping it notifies the optional personalize listener and then opens the SDK's
 * personalization page.
 */
package com.daldero.library.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.daldero.library.ad.R;

import java.util.ArrayList;
import java.util.List;

public class CustomDislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final PersonalizationPrompt personalizePrompt;
    /**
     * Built once in the constructor and never null, because flattenFilterWords always returns a
     * list. That list is empty when the SDK gives no words.
     */
    final List<FilterWord> filterWords;

    public CustomDislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizePrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 将可能存在的二级过滤条件数据转换成按层展开的数据
     *
     * @param words 原始的过滤器数据
     * @return 展开的一维数组
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> words) {
        List<FilterWord> flattenList = new ArrayList<>();
        if (words != null) {
            for (FilterWord word : words) {
                // A word with second-level options is replaced by its options, recursively, and is
                // not listed itself. For [A, B{B1, B2}, C] the result is [A, B1, B2, C].
                if (word.hasSecondOptions()) {
                    flattenList.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    flattenList.add(word);
                }
            }
        }
        return flattenList;
    }

    /** 负反馈点击回调 */
    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord word);
    }

    /** 个性化点击 */
    public interface OnPersonalizeListener {
        void onPersonalizeClick(PersonalizationPrompt personalizePrompt);
    }

    private OnFilterSelectedListener filterListener;
    private OnPersonalizeListener personalizeListener;

    public void setFilterListener(OnFilterSelectedListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setPersonalizeListener(OnPersonalizeListener personalizeListener) {
        this.personalizeListener = personalizeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_ad_dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the base dialog which list view carries the dislike words; it is the same id that
        // onCreate looks up.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterAdapter());  // 设置ListView的适配器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so it closes even when no listener
                // is set or the cast below fails.
                dismiss(); // 隐藏不喜欢布局
                if (filterListener != null) {
                    FilterWord filterWord = null;
                    // If the item is not a FilterWord, the cast throws and the exception is
                    // swallowed, so the listener receives null.
                    try {
                        filterWord = (FilterWord)parent.getAdapter().getItem(position);
                    } catch (Throwable e) {}
                    // 将点击到的负反馈对象传给监听器
                    filterListener.onFilterSelected(filterWord);
                }
            }
        });
        // The prompt view is only made visible and wired when the SDK supplies a personalization
        // prompt; otherwise it keeps its state from the layout.
        if (personalizePrompt != null) {
            TextView tvPrompt = findViewById(R.id.tv_personalize_prompt);
            tvPrompt.setVisibility(View.VISIBLE);
            tvPrompt.setText(personalizePrompt.getName()); // 获取话术
            tvPrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalizeListener != null) {
                        personalizeListener.onPersonalizeClick(personalizePrompt); //将个性化按钮点击事件回调
                    }
                    // Runs after the listener, whether or not a listener is set.
                    startPersonalizePromptActivity(); // 直接进入个性化web
                }
            });
        }
    }

    /**
     * Adapter over the flattened filterWords list, with positions mapping one-to-one to that list.
     */
    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FilterWord filterWord = (FilterWord)getItem(i);
            // A new TextView is built for every row, and the recycled view argument is not reused.
            // The padding of 40 on each side is in pixels.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName()); // 获取view显示内容
            notifyDataSetChanged();//刷新列表
            return textView;
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}

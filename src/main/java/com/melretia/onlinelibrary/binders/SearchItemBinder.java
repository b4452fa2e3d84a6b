/*
 * Renders search results as a bubble with a fixed prompt line followed by numbered, red, clickable
 * question texts, plus a separate human-service view. convert always produces the link list:
 * content with "&" becomes several items, and other content becomes a single item numbered 1.
 * Tapping an item passes its text to SearchAnswerListener.onQuestionClick. Tapping the registered
 * tv_humen_sub view calls onServiceClick. Differ matches items by id and compares them by content.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class SearchItemBinder extends QuickItemBinder<SearchAnswerEntity> {

    private SearchAnswerListener listener;

    public SearchItemBinder(SearchAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // Only tv_humen_sub is registered, so the question links work through click spans rather
        // than child clicks.
        addChildClickViewIds(R.id.tv_humen_sub);
        return R.layout.search_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, SearchAnswerEntity searchAnswerEntity) {
        String content = searchAnswerEntity.getContent();
        // Unlike the common-question bubble, content without a separator is still shown as one
        // clickable item.
        if (content.contains("&")) {
            //判断是多条还是单条
            String[] split = content.split("&");
            TextView textView = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(textView).append("如果以下没有您询问的问题，请点击人工服务：\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.black));
            // Example: "a&b" gives "1.a", a blank line, then "2.b", and tapping b sends "b".
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                spanUtils.append((i + 1) + ".");
                spanUtils.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
                spanUtils.append(s);
                // Each click listener captures its own s, so every line reports its own question.
                spanUtils.setClickSpan(ContextCompat.getColor(textView.getContext(), R.color.color_red), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onQuestionClick(s);
                        }
                    }
                });
                // A separator goes only between items, so the last one ends the text.
                if (i < split.length - 1) {
                    spanUtils.append("\r\n\n");
                }
            }
            spanUtils.create();
        } else {
            // Builds the same prompt and red numbered style as the multi-item branch with a single
            // item, so one result looks like the start of a list.
            TextView textView = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(textView).append("如果以下没有您询问的问题，请点击人工服务：\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.black));
            spanUtils.append("1.");
            spanUtils.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
            spanUtils.append(content);
            spanUtils.setClickSpan(ContextCompat.getColor(textView.getContext(), R.color.color_red), false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Sends the whole content as the question text.
                        listener.onQuestionClick(content);
                    }
                }
            });
            spanUtils.create();
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, SearchAnswerEntity searchAnswerEntity, int i) {
        super.onChildClick(baseViewHolder, view, searchAnswerEntity, i);
        if (view.getId() == R.id.tv_humen_sub) {
            if (listener != null) {
                listener.onServiceClick();
            }
        }
    }

    /**
     * Whole-item taps do nothing; questions are picked through the spans.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, SearchAnswerEntity searchAnswerEntity, int i) {

    }

    public static class Differ extends DiffUtil.ItemCallback<SearchAnswerEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull SearchAnswerEntity oldItem, @NonNull SearchAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchAnswerEntity oldItem, @NonNull SearchAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface SearchAnswerListener {

        //点击人工服务
        void onServiceClick();

        //点击常见问题
        void onQuestionClick(String question);
    }
}

/*
 * Renders a list of common questions as one text bubble whose numbered lines each act as a link,
 * handing the tapped question text to a CommonAnswerListener. convert splits the content on "&".
 * With at least one separator, it builds styled text with a black heading and red, clickable
 * numbered items. Otherwise it shows the content as plain text with no links. Differ matches items
 * by id and compares them by content.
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
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.R;

import org.jetbrains.annotations.NotNull;

public class CommonItemBinder extends QuickItemBinder<CommonAnswerEntity> {

    private CommonAnswerListener listener;

    public CommonItemBinder(CommonAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_answer_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommonAnswerEntity commonAnswerEntity) {
        String content = commonAnswerEntity.getContent();
        // Content without "&" is treated as a single plain answer, so a lone question gets no
        // click link here.
        if (content.contains("&")) {
            // split drops trailing empty pieces, so "A&" gives one item, while "&A" gives an empty
            // first item that is still numbered.
            String[] split = content.split("&");
            TextView textView = baseViewHolder.getView(R.id.tv_user_chat_content);
            SpanUtils spanUtils = SpanUtils.with(textView).append("【常见问题】\r\n\n")
                    .setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.black));
            // Example: "A&B" yields "1.A" and "2.B" separated by a blank line, and tapping the
            // text B sends "B" to the listener.
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                // The number prefix is coloured red but not clickable; only the question text gets
                // the click span.
                spanUtils.append((i + 1) + ".");
                spanUtils.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.color_red));
                spanUtils.append(s);
                spanUtils.setClickSpan(ContextCompat.getColor(textView.getContext(), R.color.color_red), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onQuestionClick(s);
                        }
                    }
                });
                // A separator is added only between items, so the text does not end with a blank
                // line.
                if (i < split.length - 1) {
                    spanUtils.append("\r\n\n");
                }
            }
            // create applies the built text to the TextView passed to SpanUtils.with.
            spanUtils.create();
        } else {
            baseViewHolder.setText(R.id.tv_user_chat_content, content);
        }
    }

    /**
     * Whole-item taps do nothing; interaction happens through the click spans.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, CommonAnswerEntity commonAnswerEntity, int i) {

    }


    public static class Differ extends DiffUtil.ItemCallback<CommonAnswerEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull CommonAnswerEntity oldItem, @NonNull CommonAnswerEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull CommonAnswerEntity oldItem, @NonNull CommonAnswerEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

    public interface CommonAnswerListener {
        void onQuestionClick(String question);
    }
}

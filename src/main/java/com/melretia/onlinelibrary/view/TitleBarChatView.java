/*
 * Builds a three-part bar in code, with no layout file: a back arrow pinned to the start, a
 * centered single-line title and a right-hand text pinned to the end. The constructor reads the
 * title and right text from the layout attributes once. Both side views forward taps to one shared
 * listener, which may be absent. After construction only the title can change, through setTitle.
 */
package com.melretia.onlinelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back arrow on the left, the title in the middle and an optional text on the right.
 * In a layout, android:title sets the title and android:text the right-hand text.
 */
public class TitleBarChatView extends RelativeLayout {

    /**
     * Callbacks for the two tappable parts; the title itself takes no clicks.
     */
    public interface TitleBarClickListener {
        void onBackClick();

        void onRightClick();
    }

    private final TextView titleView;
    /**
     * May stay null; both click handlers check it, so taps before setTitleBarClickListener do
     * nothing.
     */
    private TitleBarClickListener listener;

    public TitleBarChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for the screen density, for example 36 px at density 3.0; used
        // as side padding on both tappable texts.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // The array order fixes the indexes: getText(0) reads android:text and getText(1) reads
        // android:title, and each returns null when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        CharSequence rightText = a.getText(0);
        CharSequence title = a.getText(1);
        // Recycled only after both reads, because a recycled TypedArray must not be read again.
        a.recycle();

        TextView backView = new TextView(context);
        backView.setText("\u2039");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(pad, 0, pad, 0);
        backView.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick();
        });
        // MATCH_PARENT height stretches the arrow's touch area over the full bar height.
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_START);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar with no rule against the side views, so a long title can run
        // under them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        TextView rightView = new TextView(context);
        // A null rightText leaves an empty view that still has its padding and click handler.
        rightView.setText(rightText);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(pad, 0, pad, 0);
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick();
        });
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightView, rightParams);
    }

    /**
     * The right-hand text has no setter and keeps the value read from the layout.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Replaces any earlier listener; passing null turns off both callbacks.
     */
    public void setTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }
}

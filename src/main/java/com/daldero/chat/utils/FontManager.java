/*
 * Sets a TextView's typeface from a font file in the app's assets, either a fixed default path or
 * a path the caller supplies, through a lazily created shared instance.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontManager {

    public static FontManager instance;

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * 设置默认字体(字库)
     * @param textView
     */
    public void applyDefaultFont(Context context,TextView textView) {
        // Nothing here keeps the Typeface between calls; every call creates it from the asset
        // again.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/font_zcoolwenyiti.ttf");
        textView.setTypeface(font);
    }

    /**
     * 设置指定字体(字库)
     * @param context
     * @param textView
     * @param fontPath
     */
    public void applyFontFromAsset(Context context,TextView textView,String fontPath) {
        // fontPath is relative to the assets root, in the same form as the default path above.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontPath);
        textView.setTypeface(font);
    }

    private void release() {

    }
}

// Stand-in for XPopup: popup covering the whole screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getDialogTheme() {
        return android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen;
    }

    @Override
    protected ViewGroup.LayoutParams getDialogLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

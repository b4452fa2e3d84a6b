/*
 * Abstract banner data source: an item count plus a view for each position.
 */
package com.daldero.chat.banner;

import android.view.View;

public abstract class BannerAdapter {
    public abstract View getView(int position, View convertView);
    public abstract int getCount();
}

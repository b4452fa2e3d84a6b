/*
 * Shows a list of strings as rows, one row per string. A row layout is inflated only when no
 * recycled row is passed in, and its title view is cached in a holder stored on the row's tag.
 * getView looks up the string by position and writes it into that cached title view.
 */
package com.daldero.chat.adapter.video_emotional;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldero.chat.R;

import java.util.ArrayList;
import java.util.List;

public class VideoReportAdapter extends BaseAdapter {

    /**
     * The field is static, so every instance reads the list handed to whichever adapter was
     * constructed most recently.
     */
    static List<String> reportList = new ArrayList();
    private LayoutInflater mInflater;

    public VideoReportAdapter(Context context, List<String> list){
        this.reportList = list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return reportList == null ? 0 : reportList.size();
    }

    @Override
    public Object getItem(int i) {
        return reportList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.video_report_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.titleView.setText(reportList.get(i));
        return convertView;
    }

    private class ViewHolder {
        private TextView titleView;
        public ViewHolder(View view){
            titleView = view.findViewById(R.id.video_report_item_title);
        }
    }
}

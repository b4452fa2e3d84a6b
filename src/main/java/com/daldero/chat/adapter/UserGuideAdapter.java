/*
 * Lists a fixed set of three user-guide titles as single-text rows. The titles live in a static
 * list shared by every instance. Each constructor call clears and refills that list, so it holds
 * the same three entries however many adapters are created.
 */
package com.daldero.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldero.chat.R;

import java.util.ArrayList;
import java.util.List;

public class UserGuideAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Static, so all instances read the same list, and only initData fills it.
     */
    static List<String> guideList=new ArrayList<>();

    public UserGuideAdapter(Context context) {
        mContext=context;
        // Fills the list during construction, before any getCount or getView call reads it.
        initData();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return guideList.size();
    }

    @Override
    public Object getItem(int position) {
        return guideList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuideViewHolder holder=null;
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.user_guide_item,null);
            holder=new GuideViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(GuideViewHolder)convertView.getTag();
        }


        holder.titleView.setText(guideList.get(position));
        return convertView;
    }

    /**
     * 初始化数据
     */
    void initData() {
        // Clearing first keeps a second construction from appending duplicates, which would
        // otherwise give six entries after two adapters.
        if (!guideList.isEmpty()){
            guideList.clear();
        }
        guideList.add("使用情感素材提升个人魅力教程");
        guideList.add("恋爱工具-藏头情诗演示案例");
        guideList.add("恋爱工具-笑话大全演示案例");
    };

    private class GuideViewHolder {
        private TextView titleView;

        public GuideViewHolder(View view){
            titleView=(TextView)view.findViewById(R.id.guide_item_title);
        }

    }
}

/*
 * Feeds payment options for the VIP price page into a grid as a BaseAdapter. Each PayWaysBean gets
 * a row with a name, a Glide-loaded icon and a status image. Rows are recycled through
 * convertView, with the view holder stored in the view's tag. A public clickPosition, set through
 * setClickPosition, marks the one row drawn with the selected style, and setting it redraws the
 * whole grid.
 */
package com.daldero.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldero.chat.R;
import com.daldero.chat.entity.VipPriceInfo;
import com.daldero.chat.utils.DebugLog;

import java.util.List;

public class PayWayGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<VipPriceInfo.DataBean.PayWaysBean> mDataList;
    private Activity mContext;

    /**
     * -1 selects no row, since grid positions start at 0.
     */
    public int clickPosition = -1;

    public PayWayGridAdapter(Activity context, List<VipPriceInfo.DataBean.PayWaysBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList=dataList;
    }

    @Override
    public int getCount() {
        // mDataList must be non-null. It is held by reference, so the caller's edits appear after
        // notifyDataSetChanged.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayWayViewHolder holder=null;
        // A row is inflated and tagged only once. Later calls reuse the holder from the tag and do
        // not repeat the findViewById lookups.
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.activity_vip_page_payway_item2,null);
            holder=new PayWayViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(PayWayViewHolder)convertView.getTag();
        }

        VipPriceInfo.DataBean.PayWaysBean item = mDataList.get(position);
        holder.nameView.setText(item.getName());

        //设置支付图标
        String payIconUrl=item.getImage();
        DebugLog.logInfo("pay---imagePah="+payIconUrl);
        // Skips Glide when the URL is empty or the activity is destroyed, since Glide rejects
        // destroyed activities. The row's old icon is then cleared.
        if (!TextUtils.isEmpty(payIconUrl) && !mContext.isDestroyed()){
            Glide.with(mContext)
                    .load(payIconUrl)
                    .into(holder.picView);
        } else {
            holder.picView.setImageDrawable(null);
        }

        // Both branches set the background and the text colour, so a reused row does not keep the
        // selected style of its previous position.
        if(clickPosition==position){
            holder.statusView.setBackgroundResource(R.drawable.pay_type_select);
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.vip_txt_checked));
        }else{
            holder.statusView.setBackgroundResource(R.drawable.pay_type_default);
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.vip_txt_default));
        }

        return convertView;
    }

    static class PayWayViewHolder {
        private TextView nameView;
        private ImageView picView;
        private ImageView statusView;
        public PayWayViewHolder(View view) {
            nameView=(TextView)view.findViewById(R.id.vip_pay_type_name_tv);
            picView=(ImageView)view.findViewById(R.id.vip_pay_type_pic);
            statusView=(ImageView)view.findViewById(R.id.pay_type_status);
        }
    }

    public void setClickPosition(int position) {
        clickPosition = position;
        // Redraws all rows so that the previously selected one returns to the default style.
        notifyDataSetChanged();
    }
}

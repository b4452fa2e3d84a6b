/*
 * ListView counterpart of RecomendAdapter, building each row from the same layout and by the same
 * rules. Each row shows a recommendation's title, view count, blurred cover and lock badge. Rows
 * are reused through convertView, with the holder stored in the view's tag, and the list is held
 * by reference.
 */
package com.daldero.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldero.chat.R;
import com.daldero.chat.entity.RecommendInfo;
import com.daldero.chat.utils.BlurImageLoader;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.CountFormatter;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<RecommendInfo.DataBean> mList;
	private Context mContext;

	public RecommendAdapter(Context context, List<RecommendInfo.DataBean> list) {
		mContext=context;
		mInflater = LayoutInflater.from(context);
		mList=list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView and getItem are not reached with it.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder=null;
		// Inflation and the findViewById lookups happen only for a new row; a reused row gets its
		// holder back from the tag.
		if (convertView==null){
			convertView = mInflater.inflate(R.layout.cases_list_item,null);
			holder=new RecommendViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder=(RecommendViewHolder)convertView.getTag();
		}

		// The lock badge is visible only for a setting of 1 together with an isFree of 0; a
		// setting of 0 hides it for every item.
		int getIsShowVip=ChatPreferences.getInstance().getIsShowVip(mContext);
		if (1 == getIsShowVip){
			int is_Free=mList.get(position).getIsFree();
			if (is_Free ==  0){ //不是免费的，是需要购买
				holder.lockView.setVisibility(View.VISIBLE);
			}else {
				holder.lockView.setVisibility(View.GONE);
			}
		}else {
			holder.lockView.setVisibility(View.GONE);
		}
		holder.titleView.setText(mList.get(position).getTitle());
		int viewCount = mList.get(position).getViewCount();
		// Same threshold as RecomendAdapter: 10000 prints as is, while 10001 goes through
		// toTenThousands and gets a w suffix.
		if (10000 < viewCount){ //大于1w
			double count = CountFormatter.getInstance().toTenThousands(viewCount);
			holder.viewCountView.setText(count+"w");
		}else {
			holder.viewCountView.setText(viewCount+"");
		}
		BlurImageLoader.getInstance().loadBlurImageSafe(mContext, mList.get(position).getImage(), holder.coverView);

		return convertView;
	}

	private class RecommendViewHolder {

		private TextView titleView;
		private TextView viewCountView;
		private ImageView coverView;
		private ImageView lockView;

		public RecommendViewHolder(View view) {
			titleView=(TextView)view.findViewById(R.id.cases_list_item_title);
			viewCountView=(TextView)view.findViewById(R.id.cases_list_item_view_count);
			coverView=(ImageView)view.findViewById(R.id.cases_list_item_img);
			lockView=(ImageView)view.findViewById(R.id.vip_lock_iv);
		}
	}

}

/*
 * Lists cases with a title, a view count and a blurred cover image, and gates paid entries behind
 * a flag read from ChatPreferences. When getIsShowVip returns 1, rows whose isFree is 0 show a
 * lock icon. Tapping such a row opens login if there is no session id, or the VIP page otherwise,
 * instead of calling the listener. Every other tap hands the position and the whole list to
 * OnCasesItemClickListener. The flag is read again on every bind and every tap, so a change takes
 * effect from the next one.
 */
package com.daldero.chat.adapter.cases_practical;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.chat.R;
import com.daldero.chat.entity.CasesListInfo;
import com.daldero.chat.utils.BlurImageLoader;
import com.daldero.chat.utils.ChatPreferences;
import com.daldero.chat.utils.CountFormatter;
import com.daldero.chat.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class CasesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public CasesListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private boolean enabled = true;
    private boolean loading = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    private List<CasesListInfo.DataBean> items;
    public int selectedPosition = -1;

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void clearItems()
    {
        // Refreshes only when there was something to remove, so clearing an empty adapter sends no
        // notification.
        if(items.size() > 0 )
        {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * list must not be null. The backing list is always cleared and a refresh is always sent, so an
     * empty list also clears the shown rows.
     */
    public void setItems(List<CasesListInfo.DataBean> list) {
        if (items != null) {
            items.clear();
            if (list.size() > 0) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CasesViewHolder) {
            CasesViewHolder holder1 = (CasesViewHolder) holder;
            // The lock is hidden first so a rebound view starts unlocked. It is shown only while
            // the flag is 1 and the row's isFree is 0.
            holder1.lockView.setVisibility(View.GONE);
            int isIs = ChatPreferences.getInstance().getIsShowVip(context);
            if (1 == isIs) {
                if (items.get(position).getIsFree() == 0) {
                    holder1.lockView.setVisibility(View.VISIBLE);
                }
            }

            holder1.titleView.setText(items.get(position).getTitle());
            int viewCount = items.get(position).getViewCount();
            // 超过一万时以“w”为单位显示
            if (10000 < viewCount) {
                // The comparison is strict, so exactly 10000 still prints as plain digits. The w
                // text is the double from toTenThousands as printed by String.valueOf.
                double w = CountFormatter.getInstance().toTenThousands(viewCount);
                holder1.viewCountView.setText(String.valueOf(w) + "w");
            } else {
                holder1.viewCountView.setText(viewCount + "");
            }

            BlurImageLoader.getInstance().loadBlurImageSafe(context, items.get(position).getImage(), holder1.imageView);

            // Nothing below runs when no listener is set, not even the login and VIP redirects for
            // paid rows. The flag and isFree are read again at tap time, using the position
            // captured when the row was bound.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (1 == ChatPreferences.getInstance().getIsShowVip(context)) {
                            if (items.get(position).getIsFree() == 0) {
                                // 收费内容：未登录先去登录，已登录则跳转到会员页
                                if (TextUtils.isEmpty(ChatPreferences.getInstance().getSessionId(context))) {
                                    NavigationHelper.getInstance().openLoginV2(context, 52);
                                } else {
                                    NavigationHelper.getInstance().openVip(context,"casePage_vip");
                                }
                            } else {
                                // 免费的可以直接看
                                listener.onItemSelected(position, items);
                            }
                        } else {
                            // 通道不受限直接看即可
                            listener.onItemSelected(position, items);
                        }
                    }
                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent, the layout params of the item's root XML element are not applied.
        CasesViewHolder holder = new CasesViewHolder(LayoutInflater.from(context).inflate(R.layout.cases_list_item, null));
        return holder;

    }


    /**
     * Looks up the title, count, cover and lock views once per inflated row. The lock view is the
     * one toggled by the paid-content check.
     */
    class CasesViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView viewCountView;
        private ImageView imageView;
        private View itemView;
        private ImageView lockView;

        public CasesViewHolder(View v) {
            super(v);
            this.itemView = v;
            titleView = (TextView) v.findViewById(R.id.cases_list_item_title);
            viewCountView = (TextView) v.findViewById(R.id.cases_list_item_view_count);
            imageView = (ImageView) v.findViewById(R.id.cases_list_item_img);
            lockView = (ImageView) v.findViewById(R.id.vip_lock_iv);
        }
    }

    private OnCasesItemClickListener listener;

    public void setRecyclerItemClickListener(OnCasesItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Receives the tapped position and the adapter's own list rather than a copy, so changing that
     * list changes the adapter's rows too.
     */
    public interface OnCasesItemClickListener {
        public void onItemSelected(int position, List<CasesListInfo.DataBean> cases);
    }

}

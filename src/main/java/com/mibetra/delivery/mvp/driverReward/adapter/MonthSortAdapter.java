/*
 * Renders a ranking list from RewardInfoBean.InfoBean entries. Each row shows a rank styled by its
 * position, an avatar loaded through GlideUtils, a name, an amount with a ¥ prefix, and a marker
 * for the entry flagged as the viewer's own. Holders are recycled, so onBindViewHolder resets
 * every styled property on each bind instead of touching only the special cases.
 */
package com.mibetra.delivery.mvp.driverReward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.mvp.driverReward.bean.RewardInfoBean;
import com.mibetra.delivery.utils.GlideUtils;
import com.mibetra.delivery.utils.StringUtils;

import java.util.List;

public class MonthSortAdapter extends RecyclerView.Adapter<MonthSortAdapter.MonthSortHolder> {

    /**
     * Kept by reference and read directly, so it must be non-null. Its order decides which rows
     * get the top-three badges.
     */
    private List<RewardInfoBean.InfoBean> rewardItems = null;
    private Context context;


    public MonthSortAdapter(Context context, List<RewardInfoBean.InfoBean> rewardItems) {
        this.context = context;
        this.rewardItems = rewardItems;
    }

    @Override
    public void onBindViewHolder(MonthSortHolder holder, int position) {
        RewardInfoBean.InfoBean bean = rewardItems.get(position);
        // White text at size 10 (sp) is set first as the default for badged rows, and the else
        // branch overrides it. Without this reset, a holder that showed position 5 in grey at 16
        // would keep that look when reused for position 0.
        holder.item_sort_num.setTextColor(context.getResources().getColor(R.color.white));
        holder.item_sort_num.setTextSize(10);
        // The badge follows the adapter position, not bean.rank. Positions 0, 1 and 2 get the
        // first, second and third backgrounds whatever rank text the bean carries.
        if (position == 0) {
            holder.item_sort_num.setBackgroundResource(R.mipmap.first);
        } else if (position == 1) {
            holder.item_sort_num.setBackgroundResource(R.mipmap.second);
        } else if (position == 2) {
            holder.item_sort_num.setBackgroundResource(R.mipmap.third);
        } else {
            // Clearing the background removes a badge left over from a top-three row this holder
            // showed before.
            holder.item_sort_num.setBackground(null);
            holder.item_sort_num.setTextColor(context.getResources().getColor(R.color.grey_999));
            holder.item_sort_num.setTextSize(16);
        }
        holder.item_sort_num.setText(bean.rank);
        // Complete addresses are loaded as they are, relative paths get the base address in front
        if (StringUtils.isUrl(bean.avatar)) {
            GlideUtils.loadImage(holder.item_sort_img, bean.avatar, R.mipmap.default_img);
        } else {
            // For example, an avatar of img/a.png becomes Constants.baseUrl followed by
            // /img/a.png. R.mipmap.default_img is passed as the fallback image resource.
            GlideUtils.loadImage(holder.item_sort_img, Constants.baseUrl + "/" + bean.avatar, R.mipmap.default_img);
        }
        holder.item_sort_name.setText(bean.name);
        // The amount is the ¥ sign followed by bean.money as is, with no formatting applied here.
        holder.item_sort_money.setText("¥" + bean.money);


        // Only "1" shows the marker. Any other value sets GONE, which removes its space in the row
        // and also clears a marker left by a recycled row.
        if (bean.isMine.equals("1")) {
            holder.icon_is_mine.setVisibility(View.VISIBLE);
        } else {
            holder.icon_is_mine.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return rewardItems.size();
    }

    @Override
    public MonthSortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_sort, parent, false);
        return new MonthSortHolder(view);
    }

    public class MonthSortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_is_mine)
        ImageView icon_is_mine;
        @BindView(R.id.item_sort_num)
        TextView item_sort_num;
        @BindView(R.id.item_sort_img)
        ImageView item_sort_img;
        @BindView(R.id.item_sort_name)
        TextView item_sort_name;
        @BindView(R.id.item_sort_money)
        TextView item_sort_money;

        public MonthSortHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

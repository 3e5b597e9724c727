/*
 * Lists reward records, one RewardDetailBean per row, with type name, amount, description and
 * operation time. The record type decides the amount colour and whether the row shows an order
 * number or an operator. onCreateViewHolder inflates the row and binds its views. onBindViewHolder
 * sets every text, colour and visibility on each call, so a recycled row carries nothing over from
 * a previous record.
 */
package com.mibetra.delivery.mvp.driverReward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.mvp.driverReward.bean.RewardDetailBean;

import java.util.List;

public class RewardDetailAdapter extends RecyclerView.Adapter<RewardDetailAdapter.MonthSortHolder> {

    /**
     * Kept by reference and must be non-null; getItemCount returns its size directly.
     */
    private List<RewardDetailBean> detailList = null;
    private Context context;


    public RewardDetailAdapter(Context context, List<RewardDetailBean> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public void onBindViewHolder(MonthSortHolder holder, int position) {
        RewardDetailBean bean = detailList.get(position);
        holder.item_reward_detail_type.setText(bean.typeName);
        // bean.money is shown as held, with no currency sign added, unlike the ranking list.
        holder.item_reward_detail_money.setText(bean.money);
        holder.item_reward_detail_info.setText(bean.info);
        // Record types "1" and "3" get the orange amount colour. Any other type, for example "2",
        // gets grey 333. Both branches set a colour, so a recycled row never keeps the previous
        // one.
        if (bean.getRecordType().equals("1") || bean.getRecordType().equals("3")) {
            holder.item_reward_detail_money.setTextColor(context.getResources().getColor(R.color.orange_FF6B00));
        } else {
            holder.item_reward_detail_money.setTextColor(context.getResources().getColor(R.color.grey_333));
        }

        // Type "1" shows the order number, all others show the operator
        if (bean.getRecordType().equals("1")) {
            // GONE rather than INVISIBLE, so the hidden line leaves no gap in the row.
            holder.item_reward_detail_name.setVisibility(View.GONE);
            holder.item_reward_detail_sn.setVisibility(View.VISIBLE);
        } else {
            holder.item_reward_detail_name.setVisibility(View.VISIBLE);
            holder.item_reward_detail_sn.setVisibility(View.GONE);
        }
        // Both lines are filled on every bind even though one is hidden, so a recycled row that
        // switches record type needs no extra text update.
        holder.item_reward_detail_sn.setText("订单编号:" + bean.orderSn);
        holder.item_reward_detail_name.setText("操作人：" + bean.getOperatorName());
        holder.item_reward_detail_time.setText("操作时间：" + bean.operateTime);

    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    @Override
    public MonthSortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, and the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_detail, parent, false);
        return new MonthSortHolder(view);
    }

    public class MonthSortHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_reward_detail_type)
        TextView item_reward_detail_type;
        @BindView(R.id.item_reward_detail_money)
        TextView item_reward_detail_money;
        @BindView(R.id.item_reward_detail_info)
        TextView item_reward_detail_info;
        @BindView(R.id.item_reward_detail_sn)
        TextView item_reward_detail_sn;
        @BindView(R.id.item_reward_detail_name)
        TextView item_reward_detail_name;
        @BindView(R.id.item_reward_detail_time)
        TextView item_reward_detail_time;

        public MonthSortHolder(View itemView) {
            super(itemView);
            // Fills the six fields above from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}

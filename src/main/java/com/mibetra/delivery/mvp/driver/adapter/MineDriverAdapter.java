/*
 * Shows drivers in a RecyclerView, one row per AllotDriverBean, with name, phone, a state label
 * and an icon. onCreateViewHolder inflates the row layout, and the holder binds its views.
 * onBindViewHolder fills those views from the list entry at that position. It also sets a click
 * listener that opens EditDriverActivity with that driver in a Bundle. The list is kept by
 * reference, so changes the caller makes to it appear only after the adapter is notified.
 */
package com.mibetra.delivery.mvp.driver.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.bean.driver.AllotDriverBean;
import com.mibetra.delivery.mvp.driver.EditDriverActivity;

import java.io.Serializable;
import java.util.List;

public class MineDriverAdapter extends RecyclerView.Adapter<MineDriverAdapter.MineDriverViewHolder> {

    private Context context;

    /**
     * Must be non-null before the adapter is used, because getItemCount and onBindViewHolder read
     * it directly.
     */
    private List<AllotDriverBean> driverList = null;

    public MineDriverAdapter(Context context, List<AllotDriverBean> driverList) {
        this.context = context;
        this.driverList = driverList;
    }

    @Override
    public int getItemCount() {
        return driverList.size();
    }

    @Override
    public void onBindViewHolder(MineDriverViewHolder holder, final int position) {
        holder.mine_driver_item_name.setText(driverList.get(position).getUser_name());
        holder.mine_driver_item_phone.setText(driverList.get(position).getMobile_phone());
        // A forbidden value of "0" picks the first label; any other value picks the second. The
        // label is written on every bind, so a recycled row never keeps an old state.
        if (driverList.get(position).getForbidden().equals("0")) {
            holder.mine_driver_item_state.setText("启用");
        } else {
            holder.mine_driver_item_state.setText("禁用");
        }
        // The icon is made visible on each bind, so what shows does not depend on the visibility
        // set in the row layout.
        holder.mine_driver_item_icon.setVisibility(View.VISIBLE);
        // Each bind replaces the previous listener, so a recycled row opens the driver it
        // currently shows.
        holder.mine_driver_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The cast needs the bean to implement Serializable; otherwise the click throws
                // ClassCastException. action_type 2 goes in the same Bundle passed to
                // BaseActivity.launch.
                bundle.putInt("action_type", 2);
                bundle.putSerializable("allotDriver", (Serializable) driverList.get(position));
                BaseActivity.launch(context, EditDriverActivity.class, bundle);
            }
        });
    }

    @Override
    public MineDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent's layout
        // params still size it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_driver_item, parent, false);
        return new MineDriverViewHolder(view);
    }

    public class MineDriverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_driver_item_layout)
        LinearLayout mine_driver_item_layout;
        @BindView(R.id.mine_driver_item_name)
        TextView mine_driver_item_name;
        @BindView(R.id.mine_driver_item_phone)
        TextView mine_driver_item_phone;
        @BindView(R.id.mine_driver_item_state)
        TextView mine_driver_item_state;
        @BindView(R.id.mine_driver_item_icon)
        ImageView mine_driver_item_icon;


        public MineDriverViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields below from itemView, so they are non-null before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}

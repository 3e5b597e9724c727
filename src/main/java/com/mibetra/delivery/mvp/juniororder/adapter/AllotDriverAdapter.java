package com.mibetra.delivery.mvp.juniororder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.plot.AllotDriverDialog;
import com.mibetra.delivery.bean.driver.AllotDriverBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分配订单时可选的司机，点击即选中并关闭对话框
 */
public class AllotDriverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final AllotDriverDialog dialog;
    private final AllotDriverDialog.DriverSelectListener listener;
    private List<AllotDriverBean> drivers = new ArrayList<>();

    public AllotDriverAdapter(AllotDriverDialog dialog, AllotDriverDialog.DriverSelectListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public void setData(List<AllotDriverBean> drivers) {
        this.drivers = new ArrayList<>(drivers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_list_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllotDriverBean driver = drivers.get(position);
        ((TextView) holder.itemView).setText(driver.real_name + "  " + driver.mobile_phone + "  " + driver.plate_no);
        holder.itemView.setOnClickListener(v -> {
            listener.onDriverSelected(driver);
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }
}

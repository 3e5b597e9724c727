/*
 * Shows place search results in a RecyclerView, one inflated row per PoisBean, and passes the bean
 * of a tapped row to the listener given to the constructor. The list is kept as the reference
 * passed in, so the row count and contents follow that list as the caller changes it.
 */
package com.mibetra.delivery.mvp.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.map.MapKeyBean;

import java.util.List;

public class MapSearchKeyAdapter extends RecyclerView.Adapter<MapSearchKeyAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<MapKeyBean.PoisBean> pois;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.map_search_address)
        TextView map_search_address;
        @BindView(R.id.map_search_layout)
        RelativeLayout map_search_layout;
        @BindView(R.id.map_search_name)
        TextView map_search_name;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three BindView fields from the row view; a missing or wrongly typed view
            // throws here, while the row is being created.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MapKeyBean.PoisBean poisBean);
    }

    public MapSearchKeyAdapter(Context context, List<MapKeyBean.PoisBean> poisBeans, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.pois = poisBeans;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // pois must not be null; an empty list simply shows no rows.
        return this.pois.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MapKeyBean.PoisBean poisBean = this.pois.get(position);
        holder.map_search_name.setText(poisBean.name);
        // The parts are joined with no separator, so city "A", area "B" and address "C" display as
        // "ABC"; a null cityname or adname shows as "null", and a null getAddress() throws.
        holder.map_search_address.setText(poisBean.cityname + poisBean.adname + poisBean.getAddress().toString());
        // A fresh listener is set on every bind, so a recycled row reports the bean it now shows
        // rather than one from its earlier position.
        holder.map_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null, or the first tap throws a NullPointerException.
                MapSearchKeyAdapter.this.listener.onItemClick(poisBean);
            }
        });
    }

    @Override
    public MapSearchKeyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row the parent's layout params,
        // while RecyclerView itself adds the view.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_map_search, parent, false));
    }
}

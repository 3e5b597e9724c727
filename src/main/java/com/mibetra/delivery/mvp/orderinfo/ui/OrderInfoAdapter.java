/*
 * Shows an order's goods as list rows. Each row gets the goods name with its attributes and the
 * send count. It also shows a price only for order type "10", an optional cut_data line, and a
 * nested list of haul men built by GoodsHaulAdapter. Clicks on a row's haul man label and events
 * from the nested list go to one OnHaulmanActionListener. That listener is also cast to the
 * Context used to inflate rows.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;
import com.mibetra.delivery.utils.ListTools;

import java.util.List;

public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.ViewHolder> {
  private Context context;
  
  private List<OrderDetialBean.GoodsListBean> goodsList;
  
  private String orderType;
  
  private OnHaulmanActionListener actionListener;

  public OrderInfoAdapter(OnHaulmanActionListener actionListener, List<OrderDetialBean.GoodsListBean> goodsList, String orderType) {
    // The listener doubles as the Context, so passing a listener that is not a Context throws
    // ClassCastException here.
    this.context = (Context) actionListener;
    this.goodsList = goodsList;
    this.orderType = orderType;
    this.actionListener = actionListener;
  }
  
  public List<OrderDetialBean.GoodsListBean> getGoodsList() {
    return this.goodsList;
  }
  
  @Override
  public int getItemCount() {
    return this.goodsList.size();
  }
  
  public void setGoodsList(List<OrderDetialBean.GoodsListBean> goodsList) {
    // When the caller passes back the adapter's own list, for example after editing it through
    // getGoodsList, clearing it first would empty both. So in that case only a refresh is done.
    if (goodsList == this.goodsList) {
      notifyDataSetChanged();
      return;
    }
    // Otherwise the stored list is refilled in place, which means it must support clear and
    // addAll. An argument that ListTools.isEmpty reports as empty leaves zero rows.
    this.goodsList.clear();
    if (!ListTools.isEmpty(goodsList))
      this.goodsList.addAll(goodsList); 
    notifyDataSetChanged();
  }
  
  @Override
  public OrderInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_goods_list, parent, false);
    OrderInfoAdapter.ViewHolder viewHolder = new OrderInfoAdapter.ViewHolder(view);
    // The position is read at click time rather than captured at creation, because the holder is
    // reused for other rows. It can be NO_POSITION (-1) while a change is pending.
    viewHolder.tv_haulman.setOnClickListener(v -> this.actionListener.onHaulmanClick(viewHolder.getAdapterPosition()));
    return viewHolder;
  }
  
  @Override
  public void onBindViewHolder(OrderInfoAdapter.ViewHolder holder, int position) {
    OrderDetialBean.GoodsListBean goodsListBean = this.goodsList.get(position);
    // Newlines are removed from the attributes. For example, name "Tea" with attributes
    // "500g\nbox" shows as "Tea [ 500gbox ]".
    holder.mTvName.setText(goodsListBean.goods_name + " [ " + goodsListBean.goods_attr.replace("\n", "") + " ]");
    holder.mTvCount.setText(goodsListBean.send_number);
    // Visibility is set in both branches because a recycled holder keeps the previous row's state.
    if (this.orderType.equals("10")) {
      holder.mTvPrice.setVisibility(View.VISIBLE);
      holder.mTvPrice.setText(goodsListBean.goods_price);
    } else {
      holder.mTvPrice.setVisibility(View.GONE);
    } 
    if (!TextUtils.isEmpty(goodsListBean.cut_data)) {
      holder.cut_data.setVisibility(View.VISIBLE);
      holder.cut_data.setText(goodsListBean.cut_data);
    } else {
      holder.cut_data.setVisibility(View.GONE);
    } 
    // A new layout manager and GoodsHaulAdapter are created on every bind. The row position is
    // passed so that the nested adapter's calls can name their goods row.
    holder.recycler.setLayoutManager(new LinearLayoutManager(this.context));
    holder.recycler.setAdapter(new GoodsHaulAdapter(position, goodsListBean.haul_man, this.actionListener));
  }
  
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cut_data)
    TextView cut_data;
    
    @BindView(R.id.tv_count)
    TextView mTvCount;
    
    @BindView(R.id.tv_name)
    TextView mTvName;
    
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    
    @BindView(R.id.recyclerView)
    RecyclerView recycler;
    
    @BindView(R.id.tv_haulman)
    TextView tv_haulman;
    
    @BindView(R.id.tv_title_haul)
    TextView tv_title_haul;
    
    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  
  /**
   * onHaulmanClick receives the outer row position. onHaulmanAssigned receives the goods row
   * index, the haul man index and the haul man record.
   */
  public interface OnHaulmanActionListener {
    void onHaulmanAssigned(int goodsIndex, int haulManIndex, OrderDetialBean.GoodsListBean.Haul_man haulMan);
    
    void onHaulmanClick(int position);
  }
}

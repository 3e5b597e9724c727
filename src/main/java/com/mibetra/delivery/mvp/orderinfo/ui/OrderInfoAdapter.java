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

  public OrderInfoAdapter(OnHaulmanActionListener paramOnHaulmanActionListener, List<OrderDetialBean.GoodsListBean> paramList, String paramString) {
    this.context = (Context)paramOnHaulmanActionListener;
    this.goodsList = paramList;
    this.orderType = paramString;
    this.actionListener = paramOnHaulmanActionListener;
  }
  
  public List<OrderDetialBean.GoodsListBean> getGoodsList() {
    return this.goodsList;
  }
  
  @Override
  public int getItemCount() {
    return this.goodsList.size();
  }
  
  public void setGoodsList(List<OrderDetialBean.GoodsListBean> paramList) {
    if (paramList == this.goodsList) {
      notifyDataSetChanged();
      return;
    }
    this.goodsList.clear();
    if (!ListTools.isEmpty(paramList))
      this.goodsList.addAll(paramList); 
    notifyDataSetChanged();
  }
  
  @Override
  public OrderInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_goods_list, paramViewGroup, false);
    OrderInfoAdapter.ViewHolder viewHolder = new OrderInfoAdapter.ViewHolder(view);
    viewHolder.tv_haulman.setOnClickListener(param1View -> {
          int i = viewHolder.getAdapterPosition();
          this.actionListener.onHaulmanClick(i);
        });
    return viewHolder;
  }
  
  @Override
  public void onBindViewHolder(OrderInfoAdapter.ViewHolder paramViewHolder, int paramInt) {
    OrderDetialBean.GoodsListBean goodsListBean = this.goodsList.get(paramInt);
    TextView textView = paramViewHolder.mTvName;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(goodsListBean.goods_name);
    stringBuilder.append(" [ ");
    stringBuilder.append(goodsListBean.goods_attr.replace("\n", ""));
    stringBuilder.append(" ]");
    textView.setText(stringBuilder.toString());
    paramViewHolder.mTvCount.setText(goodsListBean.send_number);
    if (this.orderType.equals("10")) {
      paramViewHolder.mTvPrice.setVisibility(0);
      paramViewHolder.mTvPrice.setText(goodsListBean.goods_price);
    } else {
      paramViewHolder.mTvPrice.setVisibility(8);
    } 
    if (!TextUtils.isEmpty(goodsListBean.cut_data)) {
      paramViewHolder.cut_data.setVisibility(0);
      paramViewHolder.cut_data.setText(goodsListBean.cut_data);
    } else {
      paramViewHolder.cut_data.setVisibility(8);
    } 
    paramViewHolder.recycler.setLayoutManager(new LinearLayoutManager(this.context));
    paramViewHolder.recycler.setAdapter(new GoodsHaulAdapter(paramInt, goodsListBean.haul_man, this.actionListener));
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
    
    ViewHolder(View param1View) {
      super(param1View);
      ButterKnife.bind(this, param1View);
    }
  }
  
  public interface OnHaulmanActionListener {
    void onHaulmanAssigned(int param1Int1, int param1Int2, OrderDetialBean.GoodsListBean.Haul_man param1Haul_man);
    
    void onHaulmanClick(int param1Int);
  }
}

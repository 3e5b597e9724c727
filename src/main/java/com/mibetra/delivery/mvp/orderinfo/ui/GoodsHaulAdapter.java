/*
 * Lists the haul men attached to one goods item, showing each one's name and count. Taps on a
 * row's delete text are reported to an OrderInfoAdapter listener, together with the goods index
 * this adapter was built for. The adapter keeps the given list by reference, so changes the caller
 * makes appear after a notify call.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品-已指派搬友列表Adapter
 */
public class GoodsHaulAdapter extends RecyclerView.Adapter<GoodsHaulAdapter.ViewHolder> {

    /**
     * Starts empty, so a null list passed to the constructor still gives an item count of zero.
     */
    private List<OrderDetialBean.GoodsListBean.Haul_man> haulMen = new ArrayList<>();
    /**
     * 商品在订单中index
     */
    private int goodsIndex;
    private OrderInfoAdapter.OnHaulmanActionListener listener;

    public GoodsHaulAdapter(int goodsIndex,
                            List<OrderDetialBean.GoodsListBean.Haul_man> list,
                            OrderInfoAdapter.OnHaulmanActionListener listener) {
        if (null != list) {
            this.haulMen = list;
        }
        this.listener = listener;
        this.goodsIndex = goodsIndex;
    }

    @Override
    public int getItemCount() {
        return haulMen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_goods_hauls_item,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder and reads the position at tap time, so it stays
        // correct after the holder is recycled.
        holder.tvDel.setOnClickListener(v -> {
            OrderDetialBean.GoodsListBean.Haul_man haulMan = haulMen.get(holder.getAdapterPosition());
            // Reports goodsIndex together with the row position; for example, tapping the second
            // row under goods 3 sends (3, 1, that haul man).
            listener.onHaulmanAssigned(goodsIndex, holder.getAdapterPosition(), haulMan);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText(haulMen.get(i).user_name);
        viewHolder.tvNum.setText(haulMen.get(i).goods_num);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

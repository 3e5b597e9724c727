/*
 * Renders each UserOrder of a shared list as a RecyclerView row and forwards the row's three
 * actions to an OrderActionListener. The list is held by reference: the owner adds or removes
 * orders and calls notifyDataSetChanged, and the adapter only reads it. Tapping the row reports
 * onItemClick, and the cancel button goes straight to onCancelClick. The accept button first shows
 * a confirmation dialog and calls onConfirmClick only when that dialog is confirmed. Every bind
 * also replays the row's entry animation.
 */
package com.mibetra.delivery.mvp.main.neworder.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.bean.order.list.UserOrder;

import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.ViewHolder> {

    private Context context;

    private List<UserOrder> orders;

    private OrderActionListener listener;

    public List<UserOrder> getOrders() {
        return orders;
    }

    public NewOrderAdapter(Context context, List<UserOrder> orders, OrderActionListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself while still using
        // parent's layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_new_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        UserOrder order = orders.get(position);
        // latest_time must be at least 11 characters long. The first ten are shown as the date,
        // and the text from index 11 onward is compared with "18:00": exactly "18:00" selects 下午,
        // while anything else, even "18:00:00", selects 上午.
        holder.mTvOrderDate.setText(order.getLatest_time().substring(0 , 10));
        holder.mTvDay.setText(
                order.getLatest_time().substring(11).equals("18:00") ? "下午" : "上午"
        );
        // A null, empty or "0" work_site labels the row 队长订单; any other value labels it 装修公司订单.
        String order_type = order.getWork_site() == null || order.getWork_site().equals("") || order.getWork_site().equals("0") ? "队长订单" : "装修公司订单";
        holder.mTvOrderType.setText(order_type);
        holder.mTvOrderId.setText(order.getOrder_sn());
        holder.mTvName.setText(order.getUser_name());
        holder.mTvOrderPhone.setText(order.getDz_phone());
        holder.mTvOrderAddress.setText(order.getAddress());
        holder.mTvPayWay.setText(order.getPay_name());
        holder.mTvPayCount.setText(order.getTotal_fee());
        // Runs on every bind, so recycled rows animate again as they scroll into view.
        animateItem(holder.itemView , position);
        holder.mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                listener.onCancelClick(position);
            }
        });
        holder.mBtnRecevicerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to AppCompatActivity to show the dialog, so the adapter must be
                // created with an activity of that type.
                DialogFactory.createConfirmDialog("确认接单", "订单提示", new ConfirmDialogListener() {
                    @Override
                    public void onConfirm(CoreDialog coreDialog) {
                        listener.onConfirmClick(position);
                    }

                    @Override
                    public void onCancel(CoreDialog coreDialog) {

                    }
                }).showDialog((AppCompatActivity) context, 65297);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    protected void animateItem(View view, int position) {
        // position is not used; every row gets the same item_bottom_in animation.
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_bottom_in);
        view.startAnimation(anim);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_type)
        TextView mTvOrderType;
        @BindView(R.id.tv_order_date)
        TextView mTvOrderDate;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_order_id)
        TextView mTvOrderId;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_order_phone)
        TextView mTvOrderPhone;
        @BindView(R.id.tv_order_address)
        TextView mTvOrderAddress;
        @BindView(R.id.tv_pay_way)
        TextView mTvPayWay;
        @BindView(R.id.tv_pay_count)
        TextView mTvPayCount;
        @BindView(R.id.btn_cancel_order)
        Button mBtnCancelOrder;
        @BindView(R.id.btn_recevicer_order)
        Button mBtnRecevicerOrder;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through NewOrderAdapter$ViewHolder_ViewBinding, which
            // throws if any id is absent from the item layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by NewOrderPresenterImpl; every position is the index into the shared order list
     * at the time the row was bound.
     */
    public interface OrderActionListener {

        void onItemClick(int position);

        void onConfirmClick(int position);

        void onCancelClick(int position);
    }
}

/*
 * Adapts a list of NewUserOrder items for a RecyclerView, inflating one row layout per item and
 * forwarding row taps to an OrderActionListener. OnCreateViewHolder inflates the row and builds an
 * OrderViewHolder, which binds its views and gathers its six action buttons. It then attaches
 * click handlers that fetch the current item from mObjects by the holder's adapter position. The
 * holder's onClick turns a button tap into a callback carrying the order stored in the button's
 * tag and the button's index. setStateText picks a text color by comparing a status against two
 * given values.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mibetra.delivery.R;
import com.mibetra.delivery.common.listener.OrderActionListener;
import com.mibetra.delivery.bean.order.newlist.NewUserOrder;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class NewOrderAdapter extends RecyclerArrayAdapter<NewUserOrder> {
    private OrderActionListener listener;
    private Context context;
    /**
     * Four circle background drawables, indexed 0 for yellow, 1 for blue, 2 for green and 3 for
     * red.
     */
    private int[] circleBackgrounds = new int[]{R.drawable.circle_bg_yellow, R.drawable.circle_bg_blue, R.drawable.circle_bg_green, R.drawable.circle_bg_red};

    /**
     * The context is kept for the color lookups in setStateText, and the listener receives every
     * row callback.
     */
    public NewOrderAdapter(Context context, OrderActionListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the row take its layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_waitship_list_item, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        // The position is read when the click happens rather than captured here, because a
        // recycled holder later shows other items. That same position indexes mObjects to fetch
        // the order passed to the listener.
        holder.tvHamalText.setOnClickListener(v -> listener.onHamalClick(holder.getAdapterPosition(), mObjects.get(holder.getAdapterPosition())));
        holder.ivCall.setOnClickListener(v -> listener.onCallClick(mObjects.get(holder.getAdapterPosition())));
        return holder;
    }

    public class OrderViewHolder extends BaseViewHolder<NewUserOrder> implements View.OnClickListener {
        /**
         * Holds the buttons in btn1 to btn6 order. onClick reports a button's index in this list,
         * from 0 for btn1 to 5 for btn6.
         */
        private List<AppCompatButton> buttons = new ArrayList<>();

        @BindView(R.id.iv_point)
        ImageView ivPoint;
        @BindView(R.id.tv_pos)
        TextView tvPos;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_now)
        TextView tvNow;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.line1)
        ImageView line1;
        @BindView(R.id.order_state)
        TextView orderState;
        @BindView(R.id.reveiver_state)
        TextView reveiverState;
        @BindView(R.id.pay_state)
        TextView payState;
        @BindView(R.id.tv0)
        TextView tv0;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv5)
        TextView tv5;
        @BindView(R.id.tv_sum_price)
        TextView tvSumPrice;
        @BindView(R.id.tv6)
        TextView tv6;
        @BindView(R.id.tv_hamal_text)
        TextView tvHamalText;
        @BindView(R.id.line15)
        ImageView line15;
        @BindView(R.id.tv65)
        TextView tv65;
        @BindView(R.id.tv_hamal)
        TextView tvHamal;
        @BindView(R.id.line2)
        ImageView line2;
        // 小区的值
        @BindView(R.id.community_value)
        TextView communityValue;

        @BindView(R.id.btn1)
        AppCompatButton btn1;
        @BindView(R.id.btn2)
        AppCompatButton btn2;
        @BindView(R.id.btn3)
        AppCompatButton btn3;
        @BindView(R.id.ll_btns)
        LinearLayout llBtns;
        @BindView(R.id.btn4)
        AppCompatButton btn4;
        @BindView(R.id.btn5)
        AppCompatButton btn5;
        @BindView(R.id.btn6)
        AppCompatButton btn6;
        @BindView(R.id.ll_btns2)
        LinearLayout llBtns2;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        // 竞价单
        @BindView(R.id.txt_jjd)
        TextView txtJjd;


        public OrderViewHolder(View view) {
            super(view);
            // Binding has to come before the list is filled, or the six button fields would still
            // be null when they are added.
            ButterKnife.bind(this, itemView);
            buttons.add(btn1);
            buttons.add(btn2);
            buttons.add(btn3);
            buttons.add(btn4);
            buttons.add(btn5);
            buttons.add(btn6);
        }

        /**
         * Only the six button ids are handled; any other id matches no case and does nothing. The
         * clicked view's tag is cast to NewUserOrder, so whatever sets the tag must store that
         * row's order there. For example, a tap on btn5 reports index 4.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn1:
                case R.id.btn2:
                case R.id.btn3:
                case R.id.btn4:
                case R.id.btn5:
                case R.id.btn6:
                    if (listener != null) {
                        listener.onActionButtonClick((NewUserOrder) v.getTag(), v, buttons.indexOf(v));
                    }
                    break;
            }
        }

        /**
         * arg must hold at least two values. message is shown as given whatever the status is. A
         * null or empty status becomes "" before the comparison. The text turns grey500 when
         * status equals arg[0] or arg[1], and red otherwise. For example, with arg {"1","2"},
         * status "2" is grey and status "3" is red.
         */
        private void setStateText(TextView tv, String status, String message, String... arg) {
            KLog.e(status + " " + arg);
            tv.setText(message);
            if (TextUtils.isEmpty(status)) status = "";
            if (status.equals(arg[0]) || status.equals(arg[1])) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.grey500));
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
        }

        @Override
        public void setData(NewUserOrder order) {

        }
    }
}

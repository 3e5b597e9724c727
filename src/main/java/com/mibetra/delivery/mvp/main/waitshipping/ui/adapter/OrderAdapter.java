/*
 * Shows a list of delivery orders as cards, with one view holder per card. OnCreateViewHolder
 * inflates each card and wires the hauler, call and driver clicks to the shared
 * OrderListActionListener. setData then fills every field from a UserOrder. It also stores that
 * order as the tag on the address row and on the action buttons, so later clicks can read it back.
 * A tap on the address row goes through checkLocationPermission to openMapSearch, which passes the
 * order's location to MapSearchActivity. Action-button taps are reported to the listener together
 * with the button's index.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mibetra.delivery.R;
import com.mibetra.delivery.listener.order.OrderListActionListener;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.bean.order.detail.CommunityInfoEntity;
import com.mibetra.delivery.bean.order.list.HandlerEntity;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
import com.mibetra.delivery.mvp.map.ui.MapSearchActivity;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.TimeUtil;
import com.mibetra.delivery.utils.ToastUtil;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.functions.Action1;

public class OrderAdapter extends RecyclerArrayAdapter<UserOrder> {
    /**
     * Receives every card action, and its getStatusType() decides which optional fields setData
     * shows; it is dereferenced without a null check in OnCreateViewHolder and setData.
     */
    private OrderListActionListener listener;
    /**
     * Used for colours, for launching the map screen and, in checkLocationPermission, cast to
     * Activity, so the adapter must be built with an Activity context for that path.
     */
    private Context context;
    /**
     * Marker backgrounds for the card's point icon. The last entry is kept for overdue orders, and
     * the others are picked at random for the rest.
     */
    private int[] circleBgColors = new int[]{
            R.drawable.circle_bg_yellow,
            R.drawable.circle_bg_blue,
            R.drawable.circle_bg_green,
            R.drawable.circle_bg_red,
    };

    public OrderAdapter(Context context, OrderListActionListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card against parent without attaching it, as the RecyclerView attaches the
        // item itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_waitship_list_item, parent, false);

        // Listeners are set once per holder here, not on each bind. They look up the order via
        // getAdapterPosition() at click time, so they act on whatever order the holder currently
        // shows.
        final OrderViewHolder holder = new OrderViewHolder(inflate);
        //搬运工
        holder.tvHamalText.setOnClickListener(v -> listener.onHamalClick(holder.getAdapterPosition(), mObjects.get(holder.getAdapterPosition())));
        //电话
        holder.ivCall.setOnClickListener(v -> listener.onCallClick(mObjects.get(holder.getAdapterPosition())));
        //驾驶员
        holder.tv_driver_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDriverClick(holder.getAdapterPosition(), mObjects.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    /**
     * Opens the map only once fine location is allowed. On API 23 and above the RxPermissions
     * request must succeed first. A denial shows a toast asking the user to enable it in settings,
     * and a request error is only logged. Below 23 the permission is granted at install, so the
     * map opens directly.
     */
    public void checkLocationPermission(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // 已经获取权限
                                openMapSearch(view);
                            } else {
                                // 未获取权限
                                ToastUtil.show("定位权限已被禁止,请在设置中打开");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.i("info", "定位权限报错：" + throwable.getMessage());
                        }
                    });

        } else {//6.0才用动态权限
            openMapSearch(view);
        }
    }

    //地图定位搜索
    public void openMapSearch(View view) {
        // The tag is the UserOrder set on address_layout in setData; a view without a tag does
        // nothing.
        UserOrder tag = (UserOrder) view.getTag();
        if (tag != null) {
            Bundle bundle = new Bundle();
            // Latitude comes from ylocal and longitude from xlocal, each passed as a string.
            bundle.putString("Latitude", tag.getYlocal());
            bundle.putString("Longitude", tag.getXlocal());
            bundle.putString("address", tag.getAddress());
            bundle.putString("order_sn", tag.getOrder_sn());
            bundle.putString("city", tag.getCity());
            BaseActivity.launch(context, MapSearchActivity.class, bundle);
        }
    }

    /**
     * Binds one order card. The six action buttons are kept in the buttons list, and it handles
     * clicks on the address row and those buttons.
     */
    public class OrderViewHolder extends BaseViewHolder<UserOrder> implements View.OnClickListener {
        /**
         * Order btn1..btn6 matters: a button's index here equals the index of the handler whose
         * title it shows, and onClick reports that index.
         */
        private List<AppCompatButton> buttons = new ArrayList<>();

        @BindView(R.id.tv_driver)
        TextView tv_driver;//驾驶员
        @BindView(R.id.tv_driver_text)
        TextView tv_driver_text;//驾驶员
        @BindView(R.id.tv_driver_already)
        TextView tv_driver_already;//已选驾驶员
        @BindView(R.id.tv_driver_already_text)
        TextView tv_driver_already_text;//已选驾驶员


        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.order_type)
        TextView order_type;
        @BindView(R.id.iv_point)
        ImageView ivPoint;
        @BindView(R.id.tv_now)
        TextView tvNow;
        @BindView(R.id.tv_pos)
        TextView tvPos;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;

        @BindView(R.id.tv0)
        TextView tv0;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv5)
        TextView tv5;
        @BindView(R.id.tv6)
        TextView tv6;
        @BindView(R.id.tv65)
        TextView tv65;
        @BindView(R.id.tv_sum_price)
        TextView tvSumPrice;
        @BindView(R.id.tv_hamal)
        TextView tvHamal;
        @BindView(R.id.tv_hamal_text)
        TextView tvHamalText;

        @BindView(R.id.order_state)
        TextView orderState;
        @BindView(R.id.reveiver_state)
        TextView reveiverState;
        @BindView(R.id.pay_state)
        TextView payState;

        @BindView(R.id.btn1)
        AppCompatButton btn1;
        @BindView(R.id.btn2)
        AppCompatButton btn2;
        @BindView(R.id.btn3)
        AppCompatButton btn3;
        @BindView(R.id.btn4)
        AppCompatButton btn4;
        @BindView(R.id.btn5)
        AppCompatButton btn5;
        @BindView(R.id.btn6)
        AppCompatButton btn6;

        @BindView(R.id.line1)
        ImageView line1;
        @BindView(R.id.line2)
        ImageView line2;
        @BindView(R.id.line15)
        ImageView line15;

        @BindView(R.id.address_layout)
        LinearLayout address_layout;

        @BindView(R.id.ll_btns)
        LinearLayout llBtns;
        @BindView(R.id.ll_btns2)
        LinearLayout llBtns2;

        @BindView(R.id.tv_excepttime)
        TextView tv_excepttime;//用户期望要求送货时间
        @BindView(R.id.tv_excepttime_layout)
        RelativeLayout tv_excepttime_layout;//用户期望要求送货时间区域
        @BindView(R.id.txt_jjd)
        TextView txtJjd;
        @BindView(R.id.rl_jine)
        RelativeLayout rl_jine;
        @BindView(R.id.community_value)
        TextView communityValue;
        @BindView(R.id.tv_owner_driver)
        TextView tv_owner_driver;//司机
        @BindView(R.id.tv_owner_driver_text)
        TextView tv_owner_driver_text;//司机
        @BindView(R.id.tv_delivery_sn_id)
        TextView tv_delivery_sn_id;//物流号


        public OrderViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the buttons are added, or the list would hold unbound
            // fields.
            ButterKnife.bind(this, itemView);
            buttons.add(btn1);
            buttons.add(btn2);
            buttons.add(btn3);
            buttons.add(btn4);
            buttons.add(btn5);
            buttons.add(btn6);
        }

        @Override
        public void onClick(View v) {

            // Only the address row and the six action buttons register this holder as their
            // listener, so other ids fall through.
            switch (v.getId()) {
                case R.id.address_layout:
                    checkLocationPermission(address_layout);
                    break;
                case R.id.btn1:
                case R.id.btn2:
                case R.id.btn3:
                case R.id.btn4:
                case R.id.btn5:
                case R.id.btn6:
                    if (listener != null) {
                        // The tag was set to the order in setData, and indexOf yields 0 to 5,
                        // matching the position in data.getHandler().
                        listener.onHandlerClick((UserOrder) v.getTag(), v, buttons.indexOf(v));
                    }
                    break;
            }
        }

        @Override
        public void setData(UserOrder data) {
            // The shown number is the first index of an equal order in the adapter's list plus
            // one, for example index 0 shows "1".
            final int position = mObjects.indexOf(data);
            KLog.e("position : " + position);
            // Normalises an empty or null latest time to "", so later getters return a non-null
            // string.
            if (TextUtils.isEmpty(data.getLatest_time())) {
                data.setLatest_time("");
            }
            int index;
            // Overdue orders always get the last marker colour. Others get nextInt(length - 1),
            // which with four entries is 0, 1 or 2, so they never get the overdue colour.
            if (!TextUtils.isEmpty(data.getLatest_time()) && TimeUtil.isOverdue(data.getLatest_time())) {
                index = circleBgColors.length - 1;
            } else {
                index = new Random().nextInt(circleBgColors.length - 1);
            }

            String work_site = data.getWork_site();
            final String titleText;
            // Any non-empty work site other than "0" marks a decoration-company order; a missing,
            // empty or "0" value marks a captain order.
            if (work_site != null && !work_site.equals("") && !work_site.equals("0")) {
                titleText = "装修公司订单";
            } else {
                titleText = "队长订单";
            }
            //紧急度
            if (TextUtils.isEmpty(data.getUrgent_name())) {
                txtJjd.setVisibility(View.GONE);
            } else {
                txtJjd.setVisibility(View.VISIBLE);
                txtJjd.setText(data.getUrgent_name());
            }
            //送货单或退货单
            if (!TextUtils.isEmpty(data.getReturn_name_title())) {
                order_type.setVisibility(View.VISIBLE);
                order_type.setText(data.getReturn_name_title());
                if (data.getReturn_name_title().contains("送货单")) {
                    order_type.setTextColor(context.getResources().getColor(R.color.grey900));
                } else if (data.getReturn_name_title().contains("退货单")) {
                    order_type.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                order_type.setVisibility(View.GONE);
            }

            tvOrderType.setText(titleText);
            ivPoint.setImageResource(circleBgColors[index]);

            tvPos.setText("" + (position + 1));

            tvNumber.setText(data.getOrder_sn());
            tvName.setText(data.getConsignee());
            tvTel.setText(data.getMobile_phone());

            // Storing the order on the row lets openMapSearch read it after the permission check,
            // without keeping the position.
            address_layout.setTag(data);
            address_layout.setOnClickListener(this);
            tvAddress.setText(data.getAddress());

            tvSumPrice.setText(data.getTotal_fee());
            tv_delivery_sn_id.setText(data.getDelivery_sn());
            // The add time is a numeric string passed to TimeUtil as a long; an empty value leaves
            // the field as it was.
            if (!TextUtils.isEmpty(data.getAdd_time())) {
                tvTime.setText(TimeUtil.formatDateTime(Long.parseLong(data.getAdd_time())));
            }
            // An urgent delivery time of "0" is treated the same as none, and the expected-time
            // row is hidden.
            if (!TextUtils.isEmpty(data.getUrgent_delivery_time()) && !data.getUrgent_delivery_time().equals("0")) {
                tv_excepttime_layout.setVisibility(View.VISIBLE);
                tv_excepttime.setText(data.getUrgent_delivery_time());
            } else {
                tv_excepttime_layout.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(data.getOwner_driver_name())) {//驾驶员名字
                tv_driver_already_text.setText(data.getOwner_driver_name());
            } else {
                tv_driver_already_text.setText("");
            }


            // Builds one descriptive line from the community info, adding only the parts whose
            // source field is non-empty. For flags, "0" picks the negative wording and any other
            // value the positive one. is_all_day works the other way: "1" shows the restriction
            // window and any other value shows "no restriction". For example, address "A", name
            // "B", is_elevator "0" gives "A B無..." style text, that is the address, the name and
            // the no-elevator note.
            if (data.getCommunity_info() != null) {
                CommunityInfoEntity communityInfo = data.getCommunity_info();
                StringBuilder communityBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(communityInfo.address)) {//地址
                    communityBuilder.append(communityInfo.address + " ");
                }
                if (!TextUtils.isEmpty(communityInfo.community_name)) {//小区
                    communityBuilder.append(communityInfo.community_name);
                }
                if (!TextUtils.isEmpty(communityInfo.is_all_day)) {//限行时段
                    if (communityInfo.is_all_day.equals("1")) {
                        communityBuilder.append("限行时段：" + communityInfo.limit_time_start + "-" + communityInfo.limit_time_end + " ");
                    } else {
                        communityBuilder.append("不限行 ");
                    }
                }
                if (!TextUtils.isEmpty(communityInfo.is_down)) {//车能否开到楼下
                    if (communityInfo.is_down.equals("0")) {
                        communityBuilder.append("车不能开到楼下 ");
                    } else {
                        communityBuilder.append("车能开到楼下 ");
                    }
                }
                if (!TextUtils.isEmpty(communityInfo.consign_distance)) {//托运距离
                    communityBuilder.append("托运距离为" + communityInfo.consign_distance + " ");
                }
                if (!TextUtils.isEmpty(communityInfo.is_elevator)) {//是否有电梯
                    if (communityInfo.is_elevator.equals("0")) {
                        communityBuilder.append("无电梯 ");
                    } else {
                        communityBuilder.append("有电梯 ");
                    }
                }
                if (!TextUtils.isEmpty(communityInfo.limit_height)) {//地下室限高
                    communityBuilder.append("地下室限高" + communityInfo.limit_height + "米");
                }
                if (!TextUtils.isEmpty(communityInfo.is_forbidden_truck)) {//是否禁货车
                    if (communityInfo.is_forbidden_truck.equals("0")) {
                        communityBuilder.append("不禁货车 ");
                    } else {
                        communityBuilder.append("禁货车 ");
                    }
                }
                if (!TextUtils.isEmpty(communityInfo.is_step)) {//地平是否有台阶
                    if (communityInfo.is_step.equals("0")) {
                        communityBuilder.append("平地无台阶 ");
                    } else {
                        communityBuilder.append("平地有台阶 ");
                    }
                }
                communityValue.setText(communityBuilder.toString());
                communityValue.setVisibility(View.VISIBLE);
            } else {
                // Clearing and hiding stops a reused card from showing a previous order's
                // community text.
                communityValue.setText("");
                communityValue.setVisibility(View.GONE);
            }


            // Each status is grey when its code matches one of the two codes given, and red
            // otherwise. Order status is grey on "1", shipping on "2", and pay on "2" or "4".
            setStatusText(orderState, data.getOrder_status(), data.getOrder_status_title(), "1", "1");
            setStatusText(reveiverState, data.getShipping_status(), data.getShipping_status_title(), "2", "2");
            setStatusText(payState, data.getPay_status(), data.getPay_status_title(), "2", "4");


            // Joins the haulers' user names with commas and removes the trailing comma when the
            // stream completes. For example, names X and Y build "X,Y," and then show "X,Y". The
            // text is set only in onCompleted, after every name has been appended.
            if (!ListTools.isEmpty(data.getHaul_man_list())) {
                StringBuffer buffer = new StringBuffer();
                Observable.from(data.getHaul_man_list())
                        .compose(RxSchedulersHelper.applySchedulers())
                        .subscribe(haulManBean ->
                                        buffer.append(haulManBean.getUser_name() + ","),
                                error -> {
                                    KLog.d(error.getMessage());
                                },
                                () -> tvHamal.setText(buffer.deleteCharAt(buffer.length() - 1).toString()));

            } else {
                tvHamal.setText("");
            }

            //隐藏或显示元素
            if (listener.getStatusType() == OrderListFragment.TAB_NEW_ORDER) {
                line15.setVisibility(View.VISIBLE);
                tvHamal.setVisibility(View.GONE);
                tvHamalText.setVisibility(View.GONE);
                tv65.setVisibility(View.GONE);
                tv6.setVisibility(View.GONE);

                if (SampleApplicationLike.getInstance().getUser().driver_tag.equals("1")) {
                    tv_driver.setVisibility(View.VISIBLE);
                    tv_driver_text.setVisibility(View.VISIBLE);
                    tv_driver_already.setVisibility(View.VISIBLE);
                    tv_driver_already_text.setVisibility(View.VISIBLE);
                }

            } else if (listener.getStatusType() == OrderListFragment.TAB_OWNER_PENDING || listener.getStatusType() == OrderListFragment.TAB_OWNER_SHIPPING || listener.getStatusType() == OrderListFragment.TAB_OWNER_SEARCH) {
                tv_owner_driver.setVisibility(View.VISIBLE);
                tv_owner_driver_text.setVisibility(View.VISIBLE);
                tv_owner_driver_text.setText(data.getOwner_driver_name());
            }


            List<HandlerEntity> list = data.getHandler();
            // With no handlers, both button rows are hidden. Otherwise, the second row appears
            // only when there are more handlers than half the buttons. For example, 4 handlers
            // exceed 3, so both rows show.
            if (ListTools.isEmpty(list)) {
                llBtns.setVisibility(View.GONE);
                llBtns2.setVisibility(View.GONE);
            } else {
                llBtns.setVisibility(View.VISIBLE);
                if (list.size() > buttons.size() / 2) {
                    llBtns2.setVisibility(View.VISIBLE);
                } else {
                    llBtns2.setVisibility(View.GONE);
                }

                try {
                    // Buttons beyond the handler count are set INVISIBLE rather than GONE, so they
                    // keep their space in the row. Handlers beyond the sixth get no button.
                    for (int i = 0, size = buttons.size(); i < size; i++) {
                        if (i < list.size()) {
                            // Each visible button carries the order as its tag, because onClick
                            // reads it from there.
                            buttons.get(i).setTag(data);
                            buttons.get(i).setOnClickListener(this);
                            buttons.get(i).setVisibility(View.VISIBLE);
                            buttons.get(i).setText(list.get(i).getTitle());
                        } else {
                            buttons.get(i).setVisibility(View.INVISIBLE);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // 状态码等于任一给定值时显示灰色，否则显示红色
        private void setStatusText(TextView targetText, String statusNumber, String statusText, String... passNumbers) {
            KLog.e(statusNumber + " " + passNumbers);
            targetText.setText(statusText);
            statusNumber = TextUtils.isEmpty(statusNumber) ? "" : statusNumber;

            if (statusNumber.equals(passNumbers[0])
                    || statusNumber.equals(passNumbers[1])) {
                targetText.setTextColor(ContextCompat.getColor(context, R.color.grey500));
            } else {
                targetText.setTextColor(ContextCompat.getColor(context, R.color.red));
            }

        }
    }

}

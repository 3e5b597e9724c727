package com.mibetra.delivery.mvp.orderinfo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.base.dialog.delivery.DeliveryDialog;
import com.mibetra.delivery.base.dialog.plot.PlotDialog;
import com.mibetra.delivery.bean.commit.HaulManParams;
import com.mibetra.delivery.bean.order.detail.CommunityDetail;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.mvp.map.ui.MapSearchActivity;
import com.mibetra.delivery.mvp.orderinfo.OrderInfoContract;
import com.mibetra.delivery.mvp.orderinfo.OrderInfoPresenter;
import com.mibetra.delivery.utils.TimeUtil;
import com.mibetra.delivery.widget.NoFocusRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：订单信息、费用明细、小区信息，商品分配搬运工；菜单中填写小区信息、评价订单
 */
@ActivityLayout(contentView = R.layout.activity_order_info, toolbarTitle = R.string.order_info_title)
public class OrderInfoActivity extends BaseToolBarActivity<OrderInfoContract.Presenter> implements OrderInfoContract.View,
        OrderInfoAdapter.OnHaulmanActionListener {
    private static final int MENU_COMMUNITY = 1;
    private static final int MENU_COMMENT = 2;
    Toolbar mToolbar;
    TextView mTvOrderType;
    TextView mTvDeliveryTime;
    TextView mTvDeliveryTimeLaster;
    ImageView mIvLocation;
    TextView mTvOrderId;
    TextView mTvName;
    TextView mTvOrderNumber;
    TextView mTvOrderAddress;
    TextView mTvElevator;
    TextView mTvFloor;
    TextView mTvPayCount;
    TextView mTvMessage;
    NoFocusRecyclerView mRecyclerView;
    TextView order_state;
    TextView reveiver_state;
    TextView pay_state;
    TextView mTxtJjd;
    RelativeLayout rl_jine_gone;
    TextView tv_delivery_sn_id;
    TextView community_new_detail_text;
    RelativeLayout layout_return_mark;
    TextView tv_return_mark;
    TextView amount_detail;
    LinearLayout amount_detail_layout;
    TextView tv10;
    TextView tv_driver;
    TextView tv_distance;
    RelativeLayout rl_goods_amount;
    TextView tv_goods_amount;
    TextView tv_transit_time;
    TextView tv_price_title;
    TextView tv13;
    TextView tv_delivery_urgent_time;
    TextView tv_limit_time_content;
    TextView more_community_info;
    LinearLayout community_info_layout;
    TextView community_step;
    TextView community_height;
    TextView community_down;
    TextView community_forbidden_car;
    TextView order_type;
    TextView tv12;

    OrderInfoContract.Presenter presenter;
    HaulManParams haulManParams = new HaulManParams();
    List<HaulManBean> haulManList;
    private OrderDetialBean detail;
    private final List<OrderDetialBean.GoodsListBean> goods = new ArrayList<>();
    private OrderInfoAdapter adapter;
    private String orderId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        haulManList = getIntent().getParcelableArrayListExtra("hualmans");
        if (haulManList == null) {
            haulManList = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new OrderInfoPresenter(this);
        presenter.loadOrderDetails(orderId, null);
    }

    void onBtnClick(View view) {
        if (view.getId() == R.id.iv_location) {
            Bundle bundle = new Bundle();
            bundle.putString("Latitude", detail.ylocal);
            bundle.putString("Longitude", detail.xlocal);
            bundle.putString("address", detail.address);
            bundle.putString("order_sn", detail.order_sn);
            bundle.putString("city", detail.city);
            BaseActivity.launch(this, MapSearchActivity.class, bundle);
        } else if (view.getId() == R.id.amount_detail) {
            toggle(amount_detail_layout);
        } else if (view.getId() == R.id.more_community_info) {
            toggle(community_info_layout);
        }
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_COMMUNITY, 0, R.string.order_info_community);
        menu.add(0, MENU_COMMENT, 1, R.string.order_info_comment);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (detail != null && item.getItemId() == MENU_COMMUNITY) {
            PlotDialog.newInstance(detail.order_id, detail).setListener(presenter).showDialog(this, 0);
            return true;
        } else if (detail != null && item.getItemId() == MENU_COMMENT) {
            OrderEvaluationFragment.newInstance(new ArrayList<>(), detail.order_sn).show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOrderDetails(List<OrderDetialBean> orderDetails) {
        if (orderDetails == null || orderDetails.isEmpty()) {
            return;
        }
        detail = orderDetails.get(0);
        haulManParams.order_id = detail.order_id;
        haulManParams.order_sn = detail.order_sn;
        haulManParams.delivery_id = detail.delivery_id;
        haulManParams.delivery_sn = detail.delivery_sn;
        mTvOrderType.setText(TextUtils.isEmpty(detail.work_site) || "0".equals(detail.work_site) ? "队长订单" : "装修公司订单");
        order_type.setText(detail.return_name_title);
        mTvOrderId.setText(detail.order_sn);
        tv_delivery_sn_id.setText(detail.delivery_sn);
        mTvName.setText(detail.consignee);
        mTvOrderNumber.setText(detail.mobile_phone);
        mTvOrderAddress.setText(detail.address);
        mTvElevator.setText("1".equals(detail.elevator) ? "有电梯" : "无电梯");
        mTvFloor.setText(detail.floor + "楼");
        mTvPayCount.setText(detail.total_fee);
        mTvMessage.setText(detail.postscript);
        order_state.setText(detail.order_status_title);
        reveiver_state.setText(detail.shipping_status_title);
        pay_state.setText(detail.pay_status_title);
        mTxtJjd.setText(detail.urgent_name);
        mTvDeliveryTime.setText(detail.transite_time);
        mTvDeliveryTimeLaster.setText(detail.order_best_time);
        if (!TextUtils.isEmpty(detail.transit_time) && Long.parseLong(detail.transit_time) != 0) {
            tv_transit_time.setText(TimeUtil.formatDateTime(Long.parseLong(detail.transit_time)));
        }
        tv_delivery_urgent_time.setText(detail.urgent_delivery_time);
        tv_driver.setText(detail.owner_driver_name);
        tv_goods_amount.setText(detail.goods_total_price);
        tv10.setText(detail.pay_name);
        tv12.setText(detail.pay_fee);
        tv13.setText(detail.discount);
        layout_return_mark.setVisibility(TextUtils.isEmpty(detail.return_reason) ? View.GONE : View.VISIBLE);
        tv_return_mark.setText(detail.return_name_title + " " + detail.return_reason);
        ((TextView) amount_detail_layout.getChildAt(0)).setText(getString(R.string.order_info_fees, detail.shipping_fee,
                detail.haul_fee, detail.banlou_cost, detail.urgent_fee, detail.quality_fee, detail.pack_fee, detail.tax));
        CommunityDetail community = detail.community_detail;
        if (community != null) {
            community_new_detail_text.setText(community.community_name + " " + community.community_address);
            tv_limit_time_content.setText(community.community_enter_time_m + "~" + community.community_enter_time_e);
            community_step.setText("1".equals(community.step_ground) ? "平地有台阶" : "平地无台阶");
            community_height.setText(community.community_limit_hight);
            community_down.setText("1".equals(community.allow_bus_floor) ? "车能开到楼下" : "车不能开到楼下");
            community_forbidden_car.setText("1".equals(community.forbid_bus) ? "禁货车" : "不禁货车");
        }
        goods.clear();
        if (detail.goods_list != null) {
            goods.addAll(detail.goods_list);
        }
        adapter = new OrderInfoAdapter(this, goods, String.valueOf(detail.order_type));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onHaulmanClick(int goodsPos) {
        if (haulManList.isEmpty()) {
            showMessage(getString(R.string.order_info_no_haulman));
            return;
        }
        haulManParams.goods_attr_id = goods.get(goodsPos).goods_attr_id;
        String[] names = new String[haulManList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = haulManList.get(i).getUser_name();
        }
        new DeliveryDialog.Builder(this).setItems(names).setItemClickListener(new HaulManSelectListener(this, goodsPos)).build()
                .showDialog(this, 65301);
    }

    @Override
    public void showHaulMen(List<OrderDetialBean.GoodsListBean.Haul_man> haulMen, int goodsIndex) {
        goods.get(goodsIndex).haul_man = haulMen;
        adapter.notifyItemChanged(goodsIndex);
    }

    @Override
    public void onHaulmanAssigned(int goodsIndex, int haulPos, OrderDetialBean.GoodsListBean.Haul_man haulMan) {
        DialogFactory.createConfirmDialog(this, getString(R.string.order_info_delete_haulman, haulMan.user_name),
                new ConfirmDialogListener() {
                    @Override
                    public void onConfirm(CoreDialog dialog) {
                        dialog.dismiss();
                        presenter.deleteGoods(haulMan.id, goodsIndex, haulPos);
                    }

                    @Override
                    public void onCancel(CoreDialog dialog) {
                    }
                }).showDialog(this, 65301);
    }

    @Override
    public void onGoodsDeleted(int orderIndex, int goodsIndex) {
        goods.get(orderIndex).haul_man.remove(goodsIndex);
        adapter.notifyItemChanged(orderIndex);
    }
}

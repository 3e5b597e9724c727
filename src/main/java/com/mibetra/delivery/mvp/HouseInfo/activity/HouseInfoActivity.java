/*
 * Form for a community's property details, opened for one order with its list position. initData
 * fills seven spinners from paired option arrays and pre-fills the address from the order. submit
 * checks the required text, sends all values with the order and user ids, converts the reward in
 * the reply, posts an EnvelopeEvent for the position and closes the screen.
 */
package com.mibetra.delivery.mvp.HouseInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.base.dialog.plot.PlotDialog;
import com.mibetra.delivery.bean.order.PhotoOrderSubmitBean;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.event.EnvelopeEvent;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 小区房产信息：该小区还没有信息时先填写，提交后得到奖励红包，再确认收货
 */
@ActivityLayout(contentView = R.layout.activity_house_info, toolbarTitle = R.string.house_info_title)
public class HouseInfoActivity extends BaseToolBarActivity<BasePresenter> {
    /**
     * Parallel with OPTIONS: spinner i is filled from OPTIONS[i], and its choice is sent as
     * argument i of setCommunity, so the three lists must keep the same order.
     */
    private static final int[] SPINNERS = {R.id.spinner, R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4,
            R.id.spinner5, R.id.spinner6};
    /**
     * The yes/no array is used by two spinners, at indexes 2 and 6.
     */
    private static final int[] OPTIONS = {R.array.enter_time_mor, R.array.enter_time_eve, R.array.community_yes_or_no,
            R.array.community_limit_hight, R.array.community_allow_bus_floor, R.array.community_elevator, R.array.community_yes_or_no};
    private UserOrder order;
    private int position;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order extra is read straight away to pre-fill the address and later to send its ids;
        // position defaults to 0 when absent.
        order = getIntent().getParcelableExtra("order");
        position = getIntent().getIntExtra("position", 0);
        for (int i = 0; i < SPINNERS.length; i++) {
            ((Spinner) findViewById(SPINNERS[i])).setAdapter(new ArrayAdapter<>(this, R.layout.simple_spinner_item,
                    getResources().getStringArray(OPTIONS[i])));
        }
        ((EditText) findViewById(R.id.community_address)).setText(order.getAddress());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Maps the selected spinner text to the value the server expects through
     * PlotDialog.optionValue.
     */
    private String option(int index) {
        return PlotDialog.optionValue((String) ((Spinner) findViewById(SPINNERS[index])).getSelectedItem());
    }

    /**
     * Reads the form, requires name and distance, and sends everything in one request.
     */
    private void submit() {
        String name = ((EditText) findViewById(R.id.home_name)).getText().toString().trim();
        String distance = ((EditText) findViewById(R.id.community_distance)).getText().toString().trim();
        // Values are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(distance)) {
            showMessage(getString(R.string.house_info_required));
            return;
        }
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        showProgress();
        // The address is read from the editable field rather than the order, so user edits are
        // sent; community id is "" when the order has no community info.
        app.getApiService().setCommunity(Constants.addCommunityInfo, option(0), option(1), option(2), option(3), option(4),
                option(5), option(6), order.getOrder_id(), name,
                ((EditText) findViewById(R.id.community_address)).getText().toString().trim(), distance,
                UserUtils.getUser(this).user_id, order.getCommunity_info() == null ? "" : order.getCommunity_info().community_id)
                .compose(RxResultHelper.handleResult())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(data -> {
                    hideProgress();
                    // The data is serialised back to JSON and parsed again, which turns whatever
                    // type the service returns into a PhotoOrderSubmitBean.
                    PhotoOrderSubmitBean award = app.getGson().fromJson(app.getGson().toJson(data), PhotoOrderSubmitBean.class);
                    // showEnvelope is true and position is the list this screen was opened for;
                    // the event is posted before finish.
                    EventBus.getDefault().post(new EnvelopeEvent(true, position, award));
                    finish();
                }, error -> {
                    hideProgress();
                    showMessage(error.getMessage());
                });
    }
}

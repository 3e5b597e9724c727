package com.mibetra.delivery.mvp.map.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.bean.map.MapKeyBean;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.LocationHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.map.adapter.MapSearchKeyAdapter;
import com.mibetra.delivery.mvp.map.model.MapModelImpl;
import com.mibetra.delivery.route.contract.RouteContract;
import com.mibetra.delivery.route.presenter.RoutePresenterImpl;
import com.mibetra.delivery.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送地址：到收货地址的驾车路线，按关键字搜索地点并修改配送地址
 */
@ActivityLayout(contentView = R.layout.activity_map_search, toolbarTitle = R.string.map_search_title)
public class MapSearchActivity extends BaseToolBarActivity<RouteContract.RoutePresenter> implements RouteContract.RouteView,
        MapSearchKeyAdapter.OnItemClickListener {
    private final MapModelImpl model = new MapModelImpl();
    private final List<MapKeyBean.PoisBean> pois = new ArrayList<>();
    private MapSearchKeyAdapter adapter;
    private TextView tvRoute;
    private String latitude;
    private String longitude;
    private String orderSn;
    private String city;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        latitude = extras.getString("Latitude", "");
        longitude = extras.getString("Longitude", "");
        orderSn = extras.getString("order_sn", "");
        city = extras.getString("city", "");
        ((TextView) findViewById(R.id.map_address)).setText(extras.getString("address"));
        tvRoute = findViewById(R.id.map_route);
        adapter = new MapSearchKeyAdapter(this, pois, this);
        RecyclerView list = findViewById(R.id.map_search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.map_search_key)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        new RoutePresenterImpl(this);
        planRoute();
    }

    /** 当前位置到收货地址的驾车路线 */
    private void planRoute() {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            tvRoute.setText(R.string.map_no_location);
            return;
        }
        mPresenter.startRouteSearch();
        SampleApplicationLike.getInstance().getLocHelper().startLocation(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                mPresenter.searchDriveRoute(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()),
                        longitude, latitude);
            }

            @Override
            public void onLocationFailed(String msg) {
                finishRouteSearch();
                hideProgress();
                tvRoute.setText(msg);
            }
        });
    }

    private void search(String keywords) {
        if (keywords.isEmpty()) {
            pois.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        model.searchPoi(keywords, city, longitude + "," + latitude, 1)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(result -> {
                    pois.clear();
                    if (result.pois != null) {
                        pois.addAll(result.pois);
                    }
                    adapter.notifyDataSetChanged();
                }, error -> showMessage(error.getMessage()));
    }

    @Override
    public void onItemClick(MapKeyBean.PoisBean poi) {
        DialogFactory.createConfirmDialog(this, getString(R.string.map_update_confirm, poi.name), new ConfirmDialogListener() {
            @Override
            public void onConfirm(CoreDialog dialog) {
                dialog.dismiss();
                updateAddress(poi);
            }

            @Override
            public void onCancel(CoreDialog dialog) {
            }
        }).showDialog(this, 0);
    }

    private void updateAddress(MapKeyBean.PoisBean poi) {
        model.updateAddress(orderSn, poi)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(answer -> {
                    try {
                        JSONObject json = new JSONObject(answer);
                        String code = json.optString("code");
                        if (Constants.responseCode1000.equals(code)) {
                            UserUtils.handleKickedOut(this);
                        } else if (Constants.responseCodeOk.equals(code)) {
                            showMessage(getString(R.string.map_updated));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showMessage(json.optString("message"));
                        }
                    } catch (JSONException e) {
                        showMessage(Constants.serverErrorText);
                    }
                }, error -> showMessage(Constants.serverErrorText));
    }

    @Override
    public void showRouteResult(DriveRouteResult routeResult) {
        if (routeResult == null) {
            tvRoute.setText(R.string.map_no_route);
            return;
        }
        DrivePath path = routeResult.getPaths().get(0);
        tvRoute.setText(getString(R.string.map_route, path.getDistance() / 1000, path.getDuration() / 60));
    }

    @Override
    public void onRouteSearchStart() {
        tvRoute.setText(R.string.map_route_searching);
    }

    @Override
    public void finishRouteSearch() {
    }
}

package com.mibetra.delivery.mvp.map.model;

import com.mibetra.delivery.base.BaseModelImpl;
import com.mibetra.delivery.bean.map.MapKeyBean;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.route.contract.RouteContract;

import rx.Observable;

/**
 * 地图：关键字搜索地点，修改配送地址
 */
public class MapModelImpl extends BaseModelImpl implements RouteContract.RouteModel {

    public Observable<MapKeyBean> searchPoi(String keywords, String city, String location, int page) {
        return api.searchMapPoi("searchMapPoi", keywords, city, location, page, 20)
                .compose(RxResultHelper.handleEntity());
    }

    public Observable<String> updateAddress(String orderSn, MapKeyBean.PoisBean poi) {
        return api.updateDeliveryAddress("updateDeliveryAddress", application.getUser().token, orderSn, poi.pname, poi.cityname,
                poi.adname, "", poi.getAddress().toString(), poi.name, "", "", "", "", "", "", "", "", "");
    }
}

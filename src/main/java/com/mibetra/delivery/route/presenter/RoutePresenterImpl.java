/*
 * Plans a driving route between two points with the AMap route search service and reports it to
 * the route view. searchDriveRoute builds the query and sends it asynchronously, with this
 * presenter registered as the listener. onDriveRouteSearched then ends the progress state and
 * passes on either the result or null with a message. startRouteSearch only switches the view into
 * its searching state and runs no query.
 */
package com.mibetra.delivery.route.presenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.mvp.map.model.MapModelImpl;
import com.mibetra.delivery.route.contract.RouteContract;
import com.mibetra.delivery.utils.ListTools;
import com.socks.library.KLog;

public class RoutePresenterImpl extends BaseMvpPresenter<RouteContract.RouteView, RouteContract.RouteModel, Object> implements RouteContract
        .RoutePresenter, RouteSearch.OnRouteSearchListener {
    private RouteSearch routeSearch;

    public RoutePresenterImpl(RouteContract.RouteView view) {
        super(view);
        // The view must also be a Context, because RouteSearch is created from it; any other view
        // type fails this cast.
        routeSearch = new RouteSearch((Context) view);

    }

    /**
     * Arguments arrive longitude first, but LatLonPoint takes latitude first, so each pair is
     * swapped when built; e.g. start ("121.47", "31.23") becomes point (31.23, 121.47).
     * Non-numeric strings throw NumberFormatException.
     */
    @Override
    public void searchDriveRoute(String startLng, String startLat, String dstLon, String dstLat) {
        //驾车路径规划第一点
        LatLonPoint start = new LatLonPoint(Double.parseDouble(startLat), Double.parseDouble(startLng));
        //驾车路径规划第二点
        LatLonPoint dst_point = new LatLonPoint(Double.parseDouble(dstLat), Double.parseDouble(dstLon));
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, dst_point);
        //异步接口
        routeSearch.setRouteSearchListener(this);
        // Default driving strategy, with no waypoints or avoid areas and an empty avoid-road name.
        final RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault,
                null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    @Override
    protected RouteContract.RouteModel createModel() {
        return new MapModelImpl();
    }

    @Override
    public void startRouteSearch() {
        view.showProgress();
        view.onRouteSearchStart();
    }


    @Override
    public void onDriveRouteSearched(DriveRouteResult routeResult, int rCode) {
        view.hideProgress();
        view.finishRouteSearch();
        // rCode is not examined. A null result, or one with no paths, shows a message and still
        // calls showRouteResult, passing null.
        if (routeResult == null || ListTools.isEmpty(routeResult.getPaths())) {
            view.showMessage("没有搜索到路线，请检查配送地址是否正确！");
            view.showRouteResult(null);
            return;
        }
        KLog.e(routeResult.getPaths().size());
        view.showRouteResult(routeResult);
    }

    /**
     * Only driving queries are issued, so the bus, ride and walk callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}

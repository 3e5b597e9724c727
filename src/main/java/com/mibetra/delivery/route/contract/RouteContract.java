/*
 * Declares the route screen's MVP roles: the presenter starts and runs a driving search from
 * string coordinates, the view receives progress signals and the DriveRouteResult, and the model
 * adds nothing to BaseModel.
 */
package com.mibetra.delivery.route.contract;

import com.amap.api.services.route.DriveRouteResult;
import com.mibetra.delivery.base.BaseModel;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;

public interface RouteContract {
    interface RoutePresenter extends BasePresenter{
        void startRouteSearch();
        void searchDriveRoute(String startLng,String startLat,String dstLon,String dstLat);
    }

    interface RouteView extends BaseView<RoutePresenter> {
        void showRouteResult(DriveRouteResult routeResult);
        void onRouteSearchStart();
        void finishRouteSearch();
    }

    interface RouteModel extends BaseModel {

    }
}

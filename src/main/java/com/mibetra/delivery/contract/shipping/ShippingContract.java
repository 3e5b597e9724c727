/*
 * Declares empty View, Presenter and Model roles for shipping, linking the View to its Presenter
 * type through the shared base interfaces.
 */
package com.mibetra.delivery.contract.shipping;

import com.mibetra.delivery.base.BaseModel;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;

public interface ShippingContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends BaseModel {

    }
}

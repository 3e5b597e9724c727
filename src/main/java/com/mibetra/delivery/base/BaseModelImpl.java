/*
 * Base model that copies the API service, Gson and shared-preferences helper from the application
 * singleton when it is constructed, so SampleApplicationLike.getInstance must already return the
 * application before any model is created.
 */
package com.mibetra.delivery.base;

import com.google.gson.Gson;
import com.mibetra.delivery.core.DeliveryApi;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.SharedPrefsHelper;

/**
 * Model基类：接口、当前用户、Gson和本地缓存
 */
public class BaseModelImpl implements BaseModel {
    protected SampleApplicationLike application = SampleApplicationLike.getInstance();
    protected DeliveryApi api = application.getApiService();
    protected Gson gson = application.getGson();
    protected SharedPrefsHelper cache = application.getSpfHelper();
}

package com.mibetra.delivery.base;

import com.google.gson.Gson;
import com.mibetra.delivery.core.DeliveryApi;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.SharedPrefsHelper;

/**
 * Model基类：接口、当前用户、Gson和本地缓存
 */
public class BaseModelImpl implements BaseModel {
    protected SampleApplicationLike userHolder = SampleApplicationLike.getInstance();
    protected SampleApplicationLike application = userHolder;
    protected DeliveryApi api = userHolder.getApiService();
    protected DeliveryApi apiService = api;
    protected Gson gson = userHolder.getGson();
    protected SharedPrefsHelper cache = userHolder.getSpfHelper();
}

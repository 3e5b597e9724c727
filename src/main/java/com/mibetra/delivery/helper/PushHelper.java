/*
 * Saves the push registration id into the app's shared preferences so other code can read it back
 * under a fixed key.
 */
package com.mibetra.delivery.helper;

import com.mibetra.delivery.core.SampleApplicationLike;
import com.umeng.message.PushAgent;

/**
 * 友盟推送：注册成功后保存设备号，登录时作为 equipment 上传
 */
public class PushHelper {
    /**
     * Any code that reads the stored device token has to use this same key.
     */
    public static final String deviceTokenKey = "device_token";

    /**
     * Reads the current registration id from the push agent and writes it; calling it again simply
     * overwrites the stored value.
     */
    public static void onRegistered() {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        app.getSpfHelper().putString(deviceTokenKey, PushAgent.getInstance(app.getApplication()).getRegistrationId());
    }
}

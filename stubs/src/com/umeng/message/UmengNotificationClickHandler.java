// Stand-in for Umeng push's notification click handler: a click comes in through handleMessage and opens the app.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
        // This stub always calls openActivity; Umeng picks the action from the message's
        // after-open setting.
        openActivity(context, msg);
    }

    public void openActivity(Context context, UMessage msg) {
    }
}

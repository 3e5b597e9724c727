// Stand-in for Umeng push's message handler: a pushed message comes in through handleMessage,
// which asks getNotification for the notification and posts it.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        // Null here, so nothing is posted unless a subclass builds one. Umeng's own handler
        // returns a default notification.
        return null;
    }
}

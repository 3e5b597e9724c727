package com.mibetra.delivery.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.IBinder;

import com.umeng.message.entity.UMessage;

/**
 * 收到推送时播放提示音
 */
public class MediaService extends Service {

    public static void start(Context context, UMessage message) {
        context.startService(new Intent(context, MediaService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MediaPlayer player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (player == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        player.setOnCompletionListener(mp -> {
            mp.release();
            stopSelf(startId);
        });
        player.start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Plays the default notification sound once for each start request and then stops itself. start
 * creates the notification channel first and then starts the service. On Android 8 and above it
 * starts as a foreground service, and onStartCommand must then call startForeground with a
 * notification in that channel. Older versions start it plainly.
 */
package com.mibetra.delivery.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.mibetra.delivery.R;
import com.umeng.message.entity.UMessage;

/**
 * 收到推送时播放提示音；Android 8+ 从后台启动时作为前台服务
 */
public class MediaService extends Service {
    /** 新订单通知的渠道 */
    public static final String CHANNEL_ID = "order_push";

    /**
     * The channel is created before the service starts because the foreground notification in
     * onStartCommand posts to CHANNEL_ID.
     */
    public static void start(Context context, UMessage message) {
        createChannel(context);
        Intent intent = new Intent(context, MediaService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Android 8+ 的通知必须有渠道 */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same id does not add a second channel, so it can run on
            // every start.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Required soon after startForegroundService; the fixed id 1 makes repeated starts
            // reuse one notification.
            startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.push_channel)).build());
        }
        MediaPlayer player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // MediaPlayer.create returns null when the sound can't be prepared; this start is then
        // ended at once.
        if (player == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Releases the player and stops with this start's id; stopSelf(startId) ends the service
        // only if no newer start has arrived since.
        player.setOnCompletionListener(mp -> {
            mp.release();
            stopSelf(startId);
        });
        player.start();
        // START_NOT_STICKY: the system does not recreate the service if its process is killed
        // mid-sound.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

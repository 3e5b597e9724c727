/*
 * Application-wide logic that Tinker runs in place of a normal Application, and the holder of the
 * app's shared objects. onBaseContextAttached installs MultiDex and Tinker. onCreate then
 * publishes the static instance, runs the synchronous setup in onSyncLoad and queues push setup on
 * the main thread through onAsyncLoad. Gson, OkHttpClient, DeliveryApi and LocationHelper are each
 * created lazily on first request, and DeliveryManager reads the client and Gson from here, so
 * getInstance must be set before any API service is built. The logged-in user and the guide
 * setting are kept in memory, and the guide is also written to preferences.
 */
package com.mibetra.delivery.core;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.convert.gson.NullStringToEmptyAdapterFactory;
import com.mibetra.delivery.event.RefreshEvent;
import com.mibetra.delivery.helper.LocationHelper;
import com.mibetra.delivery.helper.LogInterceptor;
import com.mibetra.delivery.helper.PushHelper;
import com.mibetra.delivery.helper.SharedPrefsHelper;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
import com.mibetra.delivery.service.MediaService;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.UserUtils;
import com.mibetra.delivery.utils.extra.RxManager;
import com.socks.library.KLog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.litepal.LitePal;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SampleApplicationLike extends DefaultApplicationLike {
    /**
     * Null until onCreate runs; getInstance returns this field unchanged.
     */
    private static SampleApplicationLike instance;
    /**
     * Null means no user in memory; getUser and isLogin both handle that case.
     */
    private User mUser;
    private String mGuide;
    /**
     * Static and volatile so the double-checked creation in getGson hands a fully built object to
     * other threads.
     */
    private static volatile Gson gson;
    private volatile OkHttpClient okHttpClient;
    private static volatile DeliveryApi apiService;
    private volatile LocationHelper locHelper = null;

    /**
     * Bound to the main looper, so every Runnable posted to it runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * 应用服务器地址
     */
    private void applyServer() {
        // An empty or missing saved server leaves the compiled-in default address in place.
        String server = getSpfHelper().getString(Constants.serverKey);
        if (TextUtils.isEmpty(server)) return;
        Constants.baseUrl = server;
    }

    public static SampleApplicationLike getInstance() {
        return instance;
    }

    private void initLogin() {
        mUser = UserUtils.getUser(getApplication());
    }

    private void initUmeng() {
        //友盟通知栏点击事件处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {

                //跳转到主页
                Intent intent = new Intent(context, MainActivity.class);
                // The context passed in may not be an activity, and starting an activity from a
                // non-activity context requires the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", Constants.orderPush);
                Bundle bundle = new Bundle();
                // Copies the push extras into the bundle as strings; entries with a null key are
                // skipped, while a null value is still stored.
                for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                    String k = entry.getKey();
                    String value = entry.getValue();
                    if (k != null) {
                        bundle.putString(k, value);
                    }
                }

                intent.putExtra("data", bundle);
                Log.i("info", "00透传消息数据:" + bundle.toString());
                context.startActivity(intent);
            }
        };
        // 友盟推送消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                /**********创建通知*****************/
                MediaService.start(context,uMessage);
                //申请设备电源锁
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // The flags ask for a full wake lock that also turns the screen on when it is
                // acquired.
                PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                        "");
                //点亮屏幕
                wakeLock.acquire(5000);
                //释放设备电源锁
                wakeLock.release();

                // The title is drawn in the primary colour at 0.8 of the normal size; both spans
                // run from 0 to the title's length, covering all of it.
                Spannable stopSpan = new SpannableString(uMessage.title);
                stopSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary)),0,uMessage.title.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stopSpan.setSpan(new RelativeSizeSpan(0.8f),0,uMessage.title.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Built on MediaService.CHANNEL_ID with maximum priority, the default sound,
                // vibration and lights, and public visibility, so its full content can show on the
                // lock screen.
                Notification notification = new NotificationCompat.Builder(context, MediaService.CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(uMessage.text).setBigContentTitle(stopSpan).setSummaryText("快递助手"))
                        .setTicker(uMessage.ticker)
                        .setContentText(uMessage.text)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle(stopSpan)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build();

                Log.i("info", "发送通知，更新未接订单");
                //通知请求获取未接订单
                RxManager.post(new RefreshEvent(OrderListFragment.TAB_NEW_ORDER));
                return notification;
            }
        };

        PushAgent mPushAgent = PushAgent.getInstance(getApplication());
        mPushAgent.setNotificationClickHandler(notificationClickHandler);//设置友盟通知栏点击事件处理
        mPushAgent.setMessageHandler(messageHandler);//设置友盟推送消息处理
        mPushAgent.setDisplayNotificationNumber(0);//数字显示为0
        mPushAgent.setDebugMode(false);//关闭调试模式
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                KLog.e("device_token : " + deviceToken);
                // Runs only after a successful registration; onFailure just logs the error code.
                PushHelper.onRegistered();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                KLog.d("umeng server error : " + errorCode);

            }
        });

    }

    private void onSyncLoad() {
        // Must run first, so Constants.baseUrl already holds the saved server when
        // DeliveryManager, which copies it once, is loaded.
        applyServer();
        LitePal.initialize(getApplication());
        ToastUtil.init(getApplication());
        // Restores the saved user into memory so that isLogin and getUser give correct results
        // right after startup.
        initLogin();
        initPhotoError();
        //初始化Bugly
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        // Glide loads images through the same OkHttpClient as the API, so images get its
        // interceptors and timeouts; this call also creates the client during startup.
        Glide.get(getApplication()).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(getOkHttpClient()));
    }

    public void clearUserInfo() {
        // After this, isLogin returns false and getUser returns a new blank User on every call.
        mUser = null;
    }

    /**
     * Builds the Retrofit service through DeliveryManager on the first call; the volatile static
     * field and the lock on DeliveryApi.class stop concurrent first calls from creating two.
     */
    public DeliveryApi getApiService() {
        if (apiService == null) {
            synchronized (DeliveryApi.class) {
                if (apiService == null) {
                    apiService = DeliveryManager.getInstance().createService(DeliveryApi.class);
                }
            }
        }
        return apiService;
    }

    public Gson getGson() {
        if (gson == null) {
            synchronized (Gson.class) {
                if (gson == null) {
                    // Every String field passes through the registered factory, and dates are
                    // parsed as year-month-day, a literal T, then hours, minutes and seconds.
                    gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .setDateFormat("yyyy-MM-dd\'T\'HH:mm:ss")
                            .create();
                }
            }
        }
        return gson;
    }

    public String getGuide() {
        // Preferences are read only while the cached value is null; if they also return null,
        // every later call reads them again.
        if (mGuide == null) {
            mGuide = getSpfHelper().getString("guide_sort");
        }
        return mGuide;
    }

    public Handler getHandler() {
        return handler;
    }

    public LocationHelper getLocHelper() {
        // Same double-checked pattern as the other getters, locked on LocationHelper.class, with
        // the helper obtained for the application context.
        if (locHelper == null) {
            synchronized (LocationHelper.class){
                if (locHelper == null){
                    locHelper = LocationHelper.getInstance(getApplication());
                }
            }
        }

        return locHelper;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (OkHttpClient.class) {
                if (okHttpClient == null) {
                    LogInterceptor logInterceptor = new LogInterceptor();

                    // 使用系统默认的证书和主机名校验
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .addNetworkInterceptor(new StethoInterceptor())
                            .addInterceptor(logInterceptor)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(120, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS);
                    okHttpClient = builder.build();

                }
            }
        }
        return okHttpClient;
    }

    public SharedPrefsHelper getSpfHelper() {
        // Every preference read and write in this class goes through the file named by
        // Constants.spConfigName.
        return SharedPrefsHelper.getInstance(getApplication(), Constants.spConfigName);
    }

    public User getUser() {
        // Never returns null: without a user it returns a new empty User that is not stored, so
        // changes made to it are lost.
        return mUser == null ? new User() : mUser;
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // A stored user whose user name is null or empty still counts as logged out.
        return (mUser != null && !TextUtils.isEmpty(mUser.getUser_name()));
    }

    public void onAsyncLoad() {
        // This work does not run on a background thread: it is queued on the main looper and runs
        // once the current main-thread work, including onCreate, has finished. Any exception from
        // analytics or push setup is caught and printed, so it cannot stop startup.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MobclickAgent.setScenarioType(getApplication(), MobclickAgent.EScenarioType.E_UM_NORMAL);
                    initUmeng();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 设置不含检测项的VM策略
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }

    private void initChangeSever() {
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the wrapped Application object that Tinker supplies.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public void saveUser(User user) {
        this.mUser = user;
    }

    public void setGuide(String guide) {
        // Updates the memory cache and the preferences together, so getGuide returns the new value
        // without reading preferences again.
        this.mGuide = guide;
        getSpfHelper().putString("guide_sort", guide);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex is installed before any other startup work so classes from secondary dex files
        // can load, and Tinker is installed after it through Beta.
        super.onBaseContextAttached(base);
        // 安装MultiDex
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any setup runs, so code called during onSyncLoad and afterwards can reach
        // this object through getInstance.
        instance = this;
        onSyncLoad();
        onAsyncLoad();
    }

}

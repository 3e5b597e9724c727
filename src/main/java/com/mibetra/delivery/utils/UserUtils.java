/*
 * Stores the signed-in user's profile in the private "userInfo" SharedPreferences, rebuilds a User
 * from it, and handles forced logout. saveUser writes only non-empty string fields, so with clear
 * false an empty field keeps the value stored before. getUser fills missing keys with empty
 * strings and gives the two interval ints default values. clearUser wipes the preferences and all
 * stored LocationBean rows. handleKickedOut runs clearUser after resetting app state and stopping
 * location, then returns to MainActivity. prefs and editor are static fields that each call
 * overwrites.
 */
package com.mibetra.delivery.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.bean.map.LocationBean;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.event.LoginEvent;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.utils.amap.LocationManager;
import com.mibetra.delivery.utils.extra.RxManager;

import org.litepal.crud.DataSupport;

public class UserUtils {
    /**
     * Shared by every method and reassigned on each call, not kept between calls.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    /**
     * 保存用户信息到sharedPreference
     *
     * @param context     上下文
     * @param user        用户实体
     * @param clear       保存之前是否清除原数据
     */
    public static void saveUser(Context context, User user, boolean clear) {
        //清除用户信息
        if (clear) {
            // Clearing first removes keys that the new user would not overwrite, including stored
            // LocationBean rows.
            clearUser(context);
        }

        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The key names written here must match those read in getUser, or the value will read back
        // as empty.
        if (user.user_id != null && !TextUtils.isEmpty(user.user_id)) {
            editor.putString("user_id", user.user_id);
        }

        if (user.sales_id != null && !TextUtils.isEmpty(user.sales_id)) {
            editor.putString("sales_id", user.sales_id);
        }
        if (user.sales_name != null && !TextUtils.isEmpty(user.sales_name)) {
            editor.putString("sales_name", user.sales_name);
        }
        if (user.aite_id != null && !TextUtils.isEmpty(user.aite_id)) {
            editor.putString("aite_id", user.aite_id);
        }
        if (user.email != null && !TextUtils.isEmpty(user.email)) {
            editor.putString("email", user.email);
        }
        if (user.user_name != null && !TextUtils.isEmpty(user.user_name)) {
            editor.putString("user_name", user.user_name);
        }
        if (user.password != null && !TextUtils.isEmpty(user.password)) {
            editor.putString("password", user.password);
        }
        if (user.question != null && !TextUtils.isEmpty(user.question)) {
            editor.putString("question", user.question);
        }
        if (user.answer != null && !TextUtils.isEmpty(user.answer)) {
            editor.putString("answer", user.answer);
        }
        if (user.sex != null && !TextUtils.isEmpty(user.sex)) {
            editor.putString("sex", user.sex);
        }
        if (user.birthday != null && !TextUtils.isEmpty(user.birthday)) {
            editor.putString("birthday", user.birthday);
        }
        if (user.user_money != null && !TextUtils.isEmpty(user.user_money)) {
            editor.putString("user_money", user.user_money);
        }
        if (user.frozen_money != null && !TextUtils.isEmpty(user.frozen_money)) {
            editor.putString("frozen_money", user.frozen_money);
        }
        if (user.pay_points != null && !TextUtils.isEmpty(user.pay_points)) {
            editor.putString("pay_points", user.pay_points);
        }
        if (user.rank_points != null && !TextUtils.isEmpty(user.rank_points)) {
            editor.putString("rank_points", user.rank_points);
        }
        if (user.address_id != null && !TextUtils.isEmpty(user.address_id)) {
            editor.putString("address_id", user.address_id);
        }
        if (user.reg_time != null && !TextUtils.isEmpty(user.reg_time)) {
            editor.putString("reg_time", user.reg_time);
        }
        if (user.last_login != null && !TextUtils.isEmpty(user.last_login)) {
            editor.putString("last_login", user.last_login);
        }
        if (user.last_time != null && !TextUtils.isEmpty(user.last_time)) {
            editor.putString("last_time", user.last_time);
        }
        if (user.last_ip != null && !TextUtils.isEmpty(user.last_ip)) {
            editor.putString("last_ip", user.last_ip);
        }
        if (user.user_rank != null && !TextUtils.isEmpty(user.user_rank)) {
            editor.putString("user_rank", user.user_rank);
        }
        if (user.salt != null && !TextUtils.isEmpty(user.salt)) {
            editor.putString("salt", user.salt);
        }
        if (user.alias != null && !TextUtils.isEmpty(user.alias)) {
            editor.putString("alias", user.alias);
        }
        if (user.qq != null && !TextUtils.isEmpty(user.qq)) {
            editor.putString("qq", user.qq);
        }
        if (user.mobile_phone != null && !TextUtils.isEmpty(user.mobile_phone)) {
            editor.putString("mobile_phone", user.mobile_phone);
        }
        if (user.wxid != null && !TextUtils.isEmpty(user.wxid)) {
            editor.putString("wxid", user.wxid);
        }
        if (user.token != null && !TextUtils.isEmpty(user.token)) {
            editor.putString("token", user.token);
        }
        if (user.role != null && !TextUtils.isEmpty(user.role)) {
            editor.putString("role", user.role);
        }
        if (user.role_id != null && !TextUtils.isEmpty(user.role_id)) {
            editor.putString("role_id", user.role_id);
        }
        if (user.user_city_no != null && !TextUtils.isEmpty(user.user_city_no)) {
            editor.putString("user_city_no", user.user_city_no);
        }
        if (user.card_id != null && !TextUtils.isEmpty(user.card_id)) {
            editor.putString("card_id", user.card_id);
        }
        if (user.number != null && !TextUtils.isEmpty(user.number)) {
            editor.putString("number", user.number);
        }
        if (user.driver_type_info != null && !TextUtils.isEmpty(user.driver_type_info)) {
            editor.putString("driver_type_info", user.driver_type_info);
        }
        if (user.icon != null && !TextUtils.isEmpty(user.icon)) {
            editor.putString("icon", user.icon);
        }
        if (user.driver_tag != null && !TextUtils.isEmpty(user.driver_tag)) {
            editor.putString("driver_tag", user.driver_tag);
        }
        //上传位置时间间隔
        editor.putInt("app_upload_location_time", user.getUploadLocationTime());
        //定位时间间隔
        editor.putInt("app_location_time", user.getLocationTime());
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getUser call right after sees the new values.
        editor.apply();
    }

    /**
     * 获取用户信息
     *
     * @param context 上下文
     * @return user
     */
    public static User getUser(Context context) {
        User user = new User();
        // Same preferences file that saveUser, saveIcon and clearUser use.
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        user.user_id = prefs.getString("user_id", "");
        user.sales_id = prefs.getString("sales_id", "");
        user.sales_name = prefs.getString("sales_name", "");
        user.aite_id = prefs.getString("aite_id", "");
        user.email = prefs.getString("email", "");
        user.user_name = prefs.getString("user_name", "");
        user.password = prefs.getString("password", "");
        user.question = prefs.getString("question", "");
        user.answer = prefs.getString("answer", "");
        user.sex = prefs.getString("sex", "");
        user.birthday = prefs.getString("birthday", "");
        user.user_money = prefs.getString("user_money", "");
        user.frozen_money = prefs.getString("frozen_money", "");
        user.pay_points = prefs.getString("pay_points", "");

        user.rank_points = prefs.getString("rank_points", "");
        user.address_id = prefs.getString("address_id", "");
        user.reg_time = prefs.getString("reg_time", "");

        user.last_login = prefs.getString("last_login", "");
        user.last_time = prefs.getString("last_time", "");
        user.last_ip = prefs.getString("last_ip", "");

        user.user_rank = prefs.getString("user_rank", "");
        user.salt = prefs.getString("salt", "");
        user.alias = prefs.getString("alias", "");
        user.qq = prefs.getString("qq", "");
        user.mobile_phone = prefs.getString("mobile_phone", "");
        user.wxid = prefs.getString("wxid", "");
        user.token = prefs.getString("token", "");
        user.role = prefs.getString("role", "");
        user.role_id = prefs.getString("role_id", "");
        user.icon = prefs.getString("icon", "");
        user.user_city_no = prefs.getString("user_city_no", "");
        user.card_id = prefs.getString("card_id", "");
        user.number = prefs.getString("number", "");
        user.driver_type_info = prefs.getString("driver_type_info", "");
        user.driver_tag = prefs.getString("driver_tag", "");
        //上传位置时间间隔
        user.app_upload_location_time = prefs.getInt("app_upload_location_time", 180);
        //定位时间间隔
        user.app_location_time = prefs.getInt("app_location_time", 10);

        // When saveUser has never run, the upload interval reads as 180 and the location interval
        // as 10.
        return user;
    }

    /**
     * 账户在其它设备登录，被踢下线
     */
    public static void handleKickedOut(Context context) {
        //清空
        SampleApplicationLike.getInstance().clearUserInfo();
        // Location tracking stops before the stored user data is cleared.
        LocationManager.getInstance().stop();
        //清空sp
        UserUtils.clearUser(context);
        ToastUtil.show("您的账户在其它设备登录，请重新登录！");
        Intent intent = new Intent(context, MainActivity.class);
        // Needed because the context passed in may not be an Activity, and starting an activity
        // from such a context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Tells subscribers through RxManager that the user is now logged out.
        RxManager.post(new LoginEvent(false));
    }

    /**
     * 保存头像
     *
     * @param context 上下文
     * @param icon    头像地址
     */
    public static void saveIcon(Context context, String icon) {
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // An empty icon is ignored and the stored icon stays as it was; apply runs only in this
        // branch.
        if (!TextUtils.isEmpty(icon)) {
            editor.putString("icon", icon).apply();
        }
    }

    /**
     * 清空用户数据
     *
     * @param context 上下文
     */
    public static void clearUser(Context context) {
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
        // Deletes every LocationBean row through LitePal, so location records do not outlast the
        // user.
        DataSupport.deleteAll(LocationBean.class);
    }
}

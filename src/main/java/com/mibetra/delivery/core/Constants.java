/*
 * Shared constants: action names passed to the server API, keys for saved preferences and intent
 * extras, server response codes and messages, and the server base address. Nearly every entry is a
 * compile-time constant. baseUrl is the one mutable field, and cutoffTime is computed once, when
 * the class is first initialized, by parsing its text with DateTimeUtils. Code elsewhere reads
 * these values directly, so changing any string here changes it for every reader at once.
 */
package com.mibetra.delivery.core;

import com.mibetra.delivery.utils.DateTimeUtils;

public class Constants {

    public static final String addCommunityInfo = "addCommunityInformation"; //添加/修改小区信息
    public static final String confirmOrder = "confirm_order";
    public static final String deliveryOrderList = "drivery_order_list";  //获取用户订单列表
    public static final String orderDetails = "orderDetails";             // 获取订单详情

    public static final String cancelOrderAction = "CANCEL_ORDER";
    public static final String callServerAction = "CALL_SERVER";
    public static final String leaveServiceAction = "LEAVE_SERVICE";
    /**
     * Preference key for a custom server address; SampleApplicationLike.applyServer reads it at
     * startup and, when the saved value is non-empty, copies it into baseUrl.
     */
    public static final String serverKey = "server";

    public static final String userKey = "user";
    public static final String spConfigName = "sp_config";      //配送员Sharedpreferences文件名

    public static final String configKey = "config";
    public static final String appLogin = "applogin";    //登录
    public static final String userOrder = "user_order";
    public static final String confirmReceived = "confirm_received";
    public static final String haulMan = "haul_man"; //获取搬运工
    public static final String setHaulForOrder = "set_haul_for_order"; //设置搬运工
    public static final String uploadFile = "uplodfile";
    public static final String deleteForGoods = "delete_for_goods";//删除商品
    public static final String cancelShipped = "cancel_shipped"; //取消送货
    public static final String refuseOrder = "refuse_order";//拒绝接单
    public static final String orderComments = "order_comments";//获取评论
    public static final String orderFeedback = "orderFeedback";//客户反馈
    public static final String orderException = "order_except";  //订单异常
    public static final String deliveryProperOrder = "delivery_proper_order";
    public static final String changeShippingStatus = "change_shipping_status";
    public static final String updatePassword = "update_password";//修改密码
    public static final String sendMsg = "send_msg";
    public static final String uptPass = "upt_pass";
    public static final String truckPosition = "truck_position";
    public static final String userEntrance = "getUserEntrance";
    public static final String feedbackTag = "getFeedbackTag";
    public static final String uploadVideo = "uploadVideo";//上传视频
    public static final String needMark = "isNeedMark";
    public static final String relatedOrder = "isRelatedOrder";
    public static final String virtualMobile = "get_virtual_mobile";    //获取虚拟电话

    public static final String ownerDriverApi = "getOwnerDriver";
    public static final String editOwnerDriverApi = "addOrEditOwnerDriver";//添加/修改
    public static final String distributeDriverApi= "distributeDriver";//分配配送员
    public static final String distributeOrderApi = "distributeOrderToDriver";//配送员分配订单
    public static final String driverRewardRankApi = "driverRewardRank"; //奖励排名
    public static final String driverRewardDetailApi = "driverRewardDetail"; //奖励明细
    public static final String startLoading = "startLoading";//开始装车
    public static final String orderStatusKey = "orderStatus";
    /**
     * Value put in the "from" extra of the MainActivity intent that is built when a push
     * notification is tapped.
     */
    public static final String orderPush = "order_push";//接收消息来源
    public static final String orderWait = "order_wait";
    public static final String usernameKey = "username";

    public static final String haveReached = "haveReached";

    /**
     * Not final: applyServer overwrites it with a saved server address during startup.
     * DeliveryManager copies this value into its own static final field when that class is first
     * loaded, so a change made after that point never reaches the Retrofit base address.
     */
    public static String baseUrl = "https://www.delivery.example";

    public static final String driverRole = "driver"; //配送员身份
    public static final String platformAndroid = "android";
    public static final String startPage = "startpage";
    public static final String serverErrorText = "后台返回数据错误!";
    /**
     * Response codes are kept as strings, so they must be compared as text; to equals, "200" and
     * the number 200 are different values.
     */
    public static final String responseCodeOk = "200";
    public static final String responseCode550 = "550";
    public static final String responseCode500 = "500";
    public static final String responseCode1000 = "1000";
    public static final String responseCode10000 = "10000";
    public static final String responseErrorText = "接口返回值为空";        //返回为空
    /**
     * Evaluated during class initialization, so an exception thrown by DateTimeUtils.parseToMillis
     * here would surface as an ExceptionInInitializerError on the first use of Constants.
     */
    public static final long cutoffTime = DateTimeUtils.parseToMillis("2018-12-20 18:00:00");
    public static final String updatePwd = "upt_pwd";
}

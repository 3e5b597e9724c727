/*
 * Declares the HTTP operations that the delivery app sends to its backend, as a Retrofit service
 * interface. Retrofit turns each method into a request. Most methods target one PHP script with a
 * fixed version query, and the server picks the operation from the cmd value passed on every call.
 * Most calls also send a token field. The static config files are the exceptions: the JSON files
 * read by getConfig and getDistributionConfig. Replies are wrapped in BaseEntity, left as a raw
 * String, or parsed straight into a config bean.
 */
package com.mibetra.delivery.core;

import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.bean.config.BaseConfig;
import com.mibetra.delivery.bean.config.ConfigBean;
import com.mibetra.delivery.bean.driver.AllotDriverEntity;
import com.mibetra.delivery.bean.feedback.FeedBackTagBean;
import com.mibetra.delivery.bean.map.MapKeyBean;
import com.mibetra.delivery.bean.order.ConfirmRecBean;
import com.mibetra.delivery.bean.order.HasRelatedOrder;
import com.mibetra.delivery.bean.order.SettleEntity;
import com.mibetra.delivery.bean.order.VirtualPhoneNumberBean;
import com.mibetra.delivery.bean.order.detail.OrderDetailEntity;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.bean.order.haulman.HaulManRes;
import com.mibetra.delivery.bean.order.list.ActionEntity;
import com.mibetra.delivery.bean.order.list.UserOrder;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface DeliveryApi {

    /**
     * Sends every filter as a query parameter appended after the fixed version=2.3.3 already in
     * the path, so the request carries both. Page and size are strings here, unlike the int page
     * used by getSalesOrders and getOrders. This call passes user_id and role_id but no token.
     * Returning Call rather than Observable lets a caller run it synchronously with execute() off
     * the main thread, or asynchronously with enqueue().
     */
    @GET("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Call<BaseEntity<List<UserOrder>>> getUserOrders(
            @Query("cmd") String cmd,
            @Query("user_id") String userId,
            @Query("page") String page,
            @Query("size") String size,     //分页大小
            @Query("issalse") String  issalse,
            @Query("role_id") String roleId,
            @Query("order_status") String orderStatus,
            @Query("pay_status") String  payStatus,
            @Query("sort") String sort,
            @Query("dz") String dz,
            @Query("is_return") String isReturn,
            @Query("shipping_staus") String shippingStatus

    );
    // 获取配置信息
    @GET("API_NEW/API_V2/config.json")
    Observable<ConfigBean> getConfig();

    // 请求小号
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<VirtualPhoneNumberBean>> getVirtualMobile(
            @Field("cmd") String cmd,
            @Field("system_id") int systemId,
            @Field("page_type_name") String pageTypeName,
            @Field("token") String token,
            @Field("delivery_id") String deliveryId,
            @Field("type") String type,
            @Field("expire_type") int expireType);



    // 修改密码
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<String>> changePassword(
            @Field("cmd")  String cmd,
            @Field("token")  String token,
            @Field("old_pwd")  String oldPwd,
            @Field("new_pwd")   String newPwd,
            @Field("rpwd")String rePwd);

    // 通用查询接口（cmd、token）
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<String> callAction(
            @Field("cmd") String cmd,
            @Field("token") String token
    );

    // 分页查询
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<String> getRewardList(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("page") int page,
            @Field("size") int size);


    // 搜索订单
    @GET("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<UserOrder>>> getSalesOrders(
            @Query("cmd") String cmd, @Query("user_id") String user_id,
            @Query("page") int page, @Query("size") String size,
            @Query("issalse") String issalse, @Query("role_id") String role_id,
            @Query("order_status") String order_status,
            @Query("pay_status") String pay_status,
            @Query("dz") String dz, @Query("is_return") String is_return,
            @Query("shipping_staus") String shipping_staus,
            @Query("today") String today, @Query("flag") String flag,
            @Query("c_stime") String c_stime, @Query("c_etime") String c_etime,
            @Query("a_stime") String a_stime, @Query("a_etime") String a_etime,
            @Query("p_stime") String p_stime, @Query("p_etime") String p_etime,
            @Query("kwords") String kwords
    );

    // 同步本地数据
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> syncLocalData(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("local_json") String localJson
    );

    // 查询结算列表
    @GET("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<SettleEntity>> getSettleList(
            @Query("cmd") String cmd,
            @Query("token") String token,
            @Query("size") String size,
            @Query("page") int page,
            @Query("time_condition") String time_condition,
            @Query("keywords") String keywords,
            @Query("start_date") String start_date,
            @Query("last_date") String last_date
    );

    // 根据订单状态查询订单列表
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<UserOrder>>> getOrders(
            @Field("cmd") String cmd,
            @Field("status") String status,
            @Field("token") String token,
            @Field("page") int page,
            @Field("size") String size,
            @Field("time_condition") String timeCondition,
            @Field("start_date") String startDate,
            @Field("last_date") String lastDate,
            @Field("keywords") String keywords,
            @Field("is_owner") String isOwner,
            @Field("pay_status") String payStatus,
            @Field("order_status") String orderStatus,
            @Field("shipping_status") String shippingStatus
    );

    // 取消配送单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> refuseOrder(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("reason") String reason
    );

    // 搜索地图Poi
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<MapKeyBean>> searchMapPoi(
            @Field("cmd") String cmd,
            @Field("keywords") String keywords,
            @Field("city") String city,
            @Field("location") String location,
            @Field("page") int page,
            @Field("size") int size
    );

    // 司机分单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> distributeDriver(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("owner_driver_id") String ownerDriverId,
            @Field("delivery_id") String deliveryId,
            @Field("action_type") String actionType
    );

    // 提交当前订单价格调整【操作日志】
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<String>> reportException(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("act") String act,
            @Field("order_id") String orderId,
            @Field("fee") String fee,
            @Field("opt_desc") String optDesc
    );

    // 根据goodsAttrId获取装卸工
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<OrderDetialBean.GoodsListBean.Haul_man>>> haulMan(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("delivery_sn") String deliverySn,
            @Field("goods_attr_id") String goodsAttrId,
            @Field("haul_man_id") String haulManId,
            @Field("goods_num") int goodsNum
    );

    // 提交订单支付
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<ActionEntity>>> submitPayment(
            @Field("cmd") String cmd,
            @Field("order_id") String orderId,
            @Field("token") String token,
            @Field("fee") String fee,
            @Field("desc") String desc,
            @Field("fund") String fund,
            @Field("is_ahead_pay") String isAheadPay,
            @Field("sales_site_pay") String salesSitePay
    );

    // 更新社区信息
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> setCommunity(
            @Field("cmd") String cmd,
            @Field("community_enter_time_m") String communityEnterTimeM,
            @Field("community_enter_time_e") String communityEnterTimeE,
            @Field("step_ground") String stepGround,
            @Field("community_limit_hight") String communityLimitHeight,
            @Field("allow_bus_floor") String allowBusFloor,
            @Field("elevator") String elevator,
            @Field("forbid_bus") String forbidBus,
            @Field("order_id") String orderId,
            @Field("community_name") String communityName,
            @Field("community_address") String communityAddress,
            @Field("community_ship_range") String communityShipRange,
            @Field("user_id") String userId,
            @Field("community_id") String communityId
    );

    // 保存司机信息
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> saveDriverInfo(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("action_type") String actionType,
            @Field("user_name") String userName,
            @Field("real_name") String realName,
            @Field("mobile_phone") String mobilePhone,
            @Field("forbidden") String forbidden,
            @Field("bank_no") String bankNo,
            @Field("bank") String bank,
            @Field("card_id") String cardId,
            @Field("plate_no") String plateNo,
            @Field("driver_type") String driverType,
            @Field("password") String password,
            @Field("driver_tag") String driverTag,
            @Field("owner_driver_id") String ownerDriverId
    );

    // 提交反馈报告
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> orderFeedback(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("order_sn") String orderSn,
            @Field("delivery_sn") String deliverySn,
            @Field("order_id") String orderId,
            @Field("delivery_id") String deliveryId,
            @Field("second_type") String secondType,
            @Field("elevator_length") String elevatorLength,
            @Field("elevator_width") String elevatorWidth,
            @Field("elevator_high") String elevatorHigh,
            @Field("consign_distance") String consignDistance,
            @Field("stairs_num") String stairsNum,
            @Field("feedback_label") String feedbackLabel,
            @Field("feedback_note") String feedbackNote,
            @Field("feedback_image") String feedbackImage,
            @Field("feedback_video") String feedbackVideo
    );

    // 更新配送地址
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<String> updateDeliveryAddress(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("order_sn") String orderSn,
            @Field("province") String province,
            @Field("city") String city,
            @Field("district") String district,
            @Field("community_id") String communityId,
            @Field("address") String address,
            @Field("community_name") String communityName,
            @Field("is_all_day") String isAllDay,
            @Field("limit_time_start") String limitTimeStart,
            @Field("limit_time_end") String limitTimeEnd,
            @Field("is_elevator") String isElevator,
            @Field("consign_distance") String consignDistance,
            @Field("limit_height") String limitHeight,
            @Field("is_forbidden_truck") String isForbiddenTruck,
            @Field("is_step") String isStep,
            @Field("is_down") String isDown
    );

    // 上传图片
    @Multipart
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<UploadResBean>> uploadVideo(
            @Part("cmd") String cmd,
            @Part("images_type") String imagesType,
            @Part("type_table") String typeTable,
            @Part("type_sn") String typeSn,
            @Part MultipartBody.Part file
    );

    // 上传图片（含拍摄时间和位置）
    @Multipart
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<UploadResBean>> uploadFile(
            @Part("cmd") String cmd,
            @Part("type_sn") String typeSn,
            @Part("type_table") String typeTable,
            @Part MultipartBody.Part file,
            @Part("images_type") String imagesType,
            @Part("token") String token,
            @Part("img_date") String imgDate,
            @Part("img_lat") String imgLat,
            @Part("img_lng") String imgLng
    );

    // 获取配送配置
    @GET("app_cache/distribution.json")
    Observable<BaseConfig> getDistributionConfig();

    // 完成订单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> sendGoods(
            @Field("cmd") String cmd,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("token") String token
    );

    // 绑定货车
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> distributeOrderToDriver(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("owner_driver_id") String ownerDriverId,
            @Field("delivery_id") String deliveryId
    );

    // 上传额外费用
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> submitHaulFee(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("order_id") String orderId,
            @Field("opt_desc") String optDesc,
            @Field("fee") String fee
    );

    // 查询订单类型
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> checkNeedMark(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("order_sn") String orderSn,
            @Field("order_type_id") String orderTypeId,
            @Field("city") String city,
            @Field("community_id") String communityId
    );

    // 确认收货
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<ConfirmRecBean>> confirmReceived(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("rec_id") String recId,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("confirmation") String confirmation,
            @Field("is_new") String isNew
    );

    // 取消订单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Call<BaseEntity<Object>> requestOrderCancel(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("reason") String reason
    );

    // 检查配送单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> checkDeliveryOrder(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order") String deliveryOrder
    );

    // 提交评语
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> orderComments(
            @Field("cmd") String cmd,
            @Field("order_sn") String orderSn,
            @Field("content") String content,
            @Field("comment_tags") String commentTags,
            @Field("token") String token
    );

    // 获取反馈标签
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<FeedBackTagBean>>> getFeedbackTag(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("order_sn") String orderSn
    );

    // 获取订单详情
    @GET("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(
            @Query("cmd") String cmd,
            @Query("order_id") String orderId,
            @Query("token") String token,
            @Query("flag") String flag
    );

    // 按rec_id提交
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> deleteForGoods(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("rec_id") String recId
    );

    // 设置配送单取消状态
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> haveReached(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("is_cancel") String isCancel
    );

    // 提交配送单反馈
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> orderFeedback(
            @Field("cmd") String cmd,
            @Field("delivery_sn") String deliverySn,
            @Field("token") String token,
            @Field("feedback_label") String feedbackLabel,
            @Field("feedback_note") String feedbackNote
    );

    // 提交配送单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> confirmOrder(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId
    );

    // 查询是否有关联订单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<HasRelatedOrder>> queryRelatedOrder(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_id") String deliveryId,
            @Field("type") String type
    );

    // 忘记密码
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<String>> resetPassword(
            @Field("cmd") String cmd,
            @Field("tel") String tel,
            @Field("pwd") String pwd,
            @Field("rpwd") String rpwd,
            @Field("code") String code
    );

    // 开始配送
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> changeOrderStatus(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId
    );

    // 关闭订单
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> startLoading(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("is_cancel") String isCancel
    );

    // 用户登录
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<User>> login(
            @Field("cmd") String cmd,
            @Field("uid") String uid,
            @Field("pwd") String pwd,
            @Field("equipment") String equipment,
            @Field("source") String source
    );

    // 获取可分配司机列表
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<AllotDriverEntity>> getDriverList(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("is_filter") String isFilter
    );

    // 司机位置上报
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<Object>> reportLocation(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("xlocal") String xlocal,
            @Field("ylocal") String ylocal
    );

    // 获取类型信息
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<String> getTypeInfo(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("type") String type
    );

    // 根据订单ID获取装卸工列表
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<HaulManBean>>> setHaulForOrder(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId,
            @Field("haul_man_id") String haulManId
    );

    // 获取配送订单详情
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<List<OrderDetialBean>>> orderDetails(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_id") String deliveryId
    );

    // 获取装卸工信息
    @GET("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<HaulManRes>> getHaulMan(
            @Query("cmd") String cmd,
            @Query("token") String token,
            @Query("haul_man_id") String haulManId
    );

    // 发送验证码
    @GET("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Observable<BaseEntity<String>> sendVerifyCode(
            @Query("cmd") String cmd,
            @Query("phone") String phone,
            @Query("purpose") String purpose
    );

    // 查询订单状态
    @FormUrlEncoded
    @POST("API_NEW/API_V2/DeliveryApi.php?version=2.3.3")
    Call<BaseEntity<Object>> queryOrderStatus(
            @Field("cmd") String cmd,
            @Field("token") String token,
            @Field("delivery_order_id") String deliveryOrderId
    );
}

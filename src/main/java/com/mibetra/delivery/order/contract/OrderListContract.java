/*
 * Defines the order list screen's roles. The model exposes each order action as an rx Observable,
 * including paged loading, config, accepting, assigning, haulers, exceptions and status changes.
 * The presenter triggers these from user actions and often carries a list position, so the view
 * can refresh one row through refreshItem or the whole list through reloadList.
 */
package com.mibetra.delivery.order.contract;

import com.mibetra.delivery.base.BaseModel;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.list.BaseListView;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.commit.HaulFeeParams;
import com.mibetra.delivery.bean.commit.OrderParams;
import com.mibetra.delivery.bean.commit.PayedParams;
import com.mibetra.delivery.bean.config.ConfigBean;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.bean.order.haulman.HaulManRes;
import com.mibetra.delivery.bean.order.list.UserOrder;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface OrderListContract {

  interface OrderListModel extends BaseModel {

    /**
     * page and isToday arrive unchanged from the presenter method with the same signature.
     */
    Observable<List<UserOrder>> loadOrders(OrderParams orderParams, int page, boolean isToday);

    Observable<ConfigBean> loadConfig();

    Observable<Object> submitHaulFee(HaulFeeParams params);

    // 提交接收款项

    Observable<Object> submitPayment(PayedParams params);

    Observable<Object> changeShippingStatus(String order_sn);

    /**
     * Paired with confirmAssign, which takes the same owner driver and delivery ids but no action
     * type.
     */
    Observable<Object> assignOrder(String ownerDriverId, String deliveryId, String actionType);

    Observable<Object> confirmAssign(String ownerDriverId, String deliveryId);

    Observable<String> reportException(String order_sn, String e_level, String e_type, String e_description);

    /**
     * Returns the hauler list rather than a plain Object result.
     */
    Observable<List<HaulManBean>> assignHaulers(List<HaulManBean> haulMen, String order_sn);

    Observable<Object> uploadReceipt(String order_sn, String label, String remark);

    Observable<Object> cancelShipped(String order_sn);

    Observable<Object> refuseOrder(String order_sn, String reason);

    Observable<Object> acceptOrder(String order_sn);

    Observable<Object> sendGoods(String order_sn);

    /**
     * haulManIds is a single string, not a list.
     */
    Observable<HaulManRes> loadHaulMan(String haulManIds);

    Observable<Object> startLoading(String order_sn, String status);

    Observable<Object> haveReached(String order_sn, String status);
  }

  /**
   * Adds row-level actions to the base list view; each position refers to a row of the displayed
   * order list.
   */
  interface OrderListView extends BaseListView<Presenter> {
    int getCurrentPos();

    void reloadList();

    void showAllotDriverDialog(int position, UserOrder order);

    void onExceptionReported();

    void showConfig(ConfigBean configBean);

    void showHaulMan(HaulManRes res, int position);

    void refreshItem(int position);

    void showOrderAccepted();

    void scrollToTop();

    void showUploadResult(UploadResBean current, File currentFile, int imPos);

    void showScreenTypeMenu();
  }

  /**
   * Methods that take a position let the result be applied to one row, through the view's
   * refreshItem or showHaulMan.
   */
  interface Presenter extends BasePresenter {
    // 向服务器获取分页订单数据
    void loadOrders(OrderParams orderParams, int page, boolean isToday);

    void loadConfig();

    /** 选择配送司机 */
    void chooseDriver(int position, UserOrder order);

    /** 先更新数据, 接着通知 View更新数据 */
    void receivePayment(int position, int handlerIndex, String fee, String desc);

    void submitHaulFee(int position, String fee, String desc);

    void startLoading(String order_id, String status);

    void changeShippingStatus(String order_id);

    void assignOrder(String ownerDriverId, String deliveryId, String actionType);

    /** 确认分配 */
    void confirmAssign(String ownerDriverId, String deliveryId);

    void acceptOrder(String order_id, int pos, int index_handler);

    /** 异常信息上报 */
    void reportException(String orderSn, String level, String type, String description);

    /** 加载搬运工 */
    void loadHaulMan(int pos, String haulManIds);

    /** 设置搬运工 */
    void assignHaulers(List<HaulManBean> haulman_list, String order_id, int pos, UserOrder order);

    /** 发货 */
    void sendGoods(String order_id);

    void uploadReceipt(String order_sn, String label, String remark);

    /** 取消 取消执行 */
    void cancelShipped(String order_id);

    /**
     * Takes only a row position, unlike the model's refuseOrder, which needs order_sn, so the
     * order number must come from that row.
     */
    void refuseOrder(int pos, String reason);

    void registerEvents();

    /** 已到达，status 2 为取消 */
    void haveReached(String order_id, String status);
  }
}

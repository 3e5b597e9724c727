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

    <T> T loadOrders(OrderParams orderParams, int page, boolean isToday);

    Observable<ConfigBean> loadConfig();

    Observable<Object> submitHaulFee(HaulFeeParams a);

    // 提交接收款项

    Observable<Object> submitPayment(PayedParams a);

    Observable<Object> completeOrder(String a);

    Observable<Object> assignOrder(String a, String b, String c);

    Observable<Object> confirmAssign(String cancel_assign, String b);

    Observable<String> reportException(String a, String b, String c, String d);

    Observable<List<HaulManBean>> assignHaulers(List<HaulManBean> a, String b);

    Observable<Object> uploadReceipt(String a, String b, String c);

    Observable<Object> cancelOrder(String b);

    Observable<Object> refuseOrder(String b, String r);

    Observable<Object> rejectOrder(String order_id);

    Observable<Object> signOrder(String b);

    Observable<HaulManRes> loadHaulMan(String b);

    Observable<Object> updateStatus(String a, String status);

    Observable<Object> submitRemark(String a, String remark);
  }

  interface OrderListView extends BaseListView<Presenter> {
    int getCurrentPos();

    void reloadList();

    void refreshOrderItem(int position, UserOrder order);

    void onExceptionReported();

    void showConfig(ConfigBean configBean);

    void showHaulMan(HaulManRes res, int position);

    void refreshItem(int position);

    void refreshTabCounts();

    void scrollToTop();

    void showUploadResult(UploadResBean current, File currentFile, int imPos);

    void showEmptyState();
  }

  interface Presenter extends BasePresenter {
    // 向服务器获取分页订单数据
    void loadOrders(OrderParams orderParams, int page, boolean isToday);

    void loadConfig();

    /** MVP: 刷新本地订单 */
    void updateOrderItem(int position, UserOrder order);

    /** 先更新数据, 接着通知 View更新数据 */
    void receivePayment(int position, int a, String b, String c);

    void submitHaulFee(int position, String a, String b);

    void updateStatus(String status, String remark);

    void completeOrder(String a);

    void assignOrder(String a, String b, String c);

    /** 确认分配 */
    void confirmAssign(String order_id, String order_id_1);

    void rejectOrder(String order_id, int i, int index_handler);

    /** 异常信息上报 */
    void reportException(String a, String b, String c, String d);

    /** 加载搬运工 */
    void loadHaulMan(int i, String order_id);

    /** 设置搬运工 */
    void assignHaulers(List<HaulManBean> haulman_list, String order_id, int pos, UserOrder order);

    /** 签收 */
    void signOrder(String order_id);

    void uploadReceipt(String order_id, String delivery_id, String img_name);

    /** 取消 取消执行 */
    void cancelOrder(String order_id);

    void refuseOrder(int pos, String reason);

    void registerEvents();

    /** 添加备注 */
    void submitRemark(String order_id, String s);
  }
}

package com.mibetra.delivery.order.presenter;

import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.base.list.BaseListView;
import com.mibetra.delivery.bean.commit.HaulFeeParams;
import com.mibetra.delivery.bean.commit.OrderParams;
import com.mibetra.delivery.bean.commit.PayedParams;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.bean.order.list.HandlerEntity;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.event.ConfirOrder;
import com.mibetra.delivery.event.HaulManEvent;
import com.mibetra.delivery.event.MoveTop;
import com.mibetra.delivery.event.OrderRecEvent;
import com.mibetra.delivery.event.RefreshEvent;
import com.mibetra.delivery.event.RefrshOrderEvent;
import com.mibetra.delivery.event.RemOrder;
import com.mibetra.delivery.event.SortToListEvent;
import com.mibetra.delivery.order.contract.OrderListContract;
import com.mibetra.delivery.order.contract.OrderListContract.OrderListView;
import com.mibetra.delivery.mvp.main.waitshipping.model.OrderListModelImpl;
import com.mibetra.delivery.utils.DateUtils;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.LogUtils;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.extra.RxManager;
import com.socks.library.KLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 订单 Presenter实现类 */
public class OrderListPresenterImpl
    extends BaseMvpPresenter<BaseListView<OrderListContract.Presenter>, OrderListContract.OrderListModel, Object>
    implements OrderListContract.Presenter {
  private int page = 1;
  private OrderParams orderParams;
  private boolean isToday = false;

  public OrderListPresenterImpl(BaseListView<OrderListContract.Presenter> baseListView) {
    super(baseListView);
    // 滚动到最顶 Listening to return top events
    registerEvent(MoveTop.class, event -> ((OrderListView) castView(mView)).scrollToTop());

    registerEvent(
        RefrshOrderEvent.class,
        event -> {
          if (event.today) {
            if (this.orderParams.status.equals("2") && this.orderParams.today.equals("1")) {
              this.loadOrders(this.orderParams, 0, false);
            }
          }
        });

    registerEvent(
        SortToListEvent.class,
        event -> {
          LogUtils.log("order_status_1", "", this.orderParams.order_status);
          if (this.orderParams.status.equals("2") && this.orderParams.today.equals("1")) {
            mView.onLoadMoreEnd();
          }
        });
  }

  @Override
  public void registerEvents() {
    addSubscription(observeEvent(ConfirOrder.class)
        .filter(
            order ->
                (((OrderListView) castView(mView)).getCurrentPos() == 2
                        && DateUtils.isToday(order.order.getLatest_time()))
                    || (((OrderListView) castView(mView)).getCurrentPos() == 3))
        .retry()
        .subscribe(
            event -> ((OrderListView) castView(mView)).reloadList(),
            error -> observeEvent(ConfirOrder.class)));

    // 移除订单
    addSubscription(observeEvent(OrderRecEvent.class)
        .observeOn(Schedulers.io())
        .flatMap(
            event -> // 删除本地的订单
            Observable.from(mView.getData())
                    .filter(order -> matchesOrderId(event.orderId, order.getOrder_id())))
        .observeOn(AndroidSchedulers.mainThread())
        .retry()
        .subscribe(
            order -> {
              int indexOf = mView.getData().indexOf(order);
              mView.removeItem(indexOf);
              mView.notifyAdapterChanged();
            },
            error -> observeEvent(OrderRecEvent.class)));

    // 移除订单
    addSubscription(observeEvent(RemOrder.class)
        .observeOn(Schedulers.io())
        .filter(order -> ((OrderListView) castView(mView)).getCurrentPos() == 1)
        .flatMap(
            order -> Observable.from(mView.getData()).filter(ss -> matchesOrderId(order.id, ss.getOrder_id())))
        .observeOn(AndroidSchedulers.mainThread())
        .retry()
        .subscribe(
            event -> {
              int indexOf = mView.getData().indexOf(event);
              mView.removeItem(indexOf);
              mView.notifyAdapterChanged();
            },
            error -> observeEvent(RemOrder.class)));

    // 更新搬运工
    addSubscription(observeEvent(HaulManEvent.class)
        .observeOn(Schedulers.io())
        .flatMap(
            event ->
                Observable.from(mView.getData())
                    .filter(order -> matchesOrderId(order.getOrder_id(), event.order_id))
                    .map(event::setOrder))
        .observeOn(AndroidSchedulers.mainThread())
        .retry()
        .subscribe(
            haulManEvent -> {
              UserOrder userOrder = haulManEvent.order;
              int indexOf = mView.getData().indexOf(userOrder);
              userOrder.setHaul_man(haulManEvent.haulmans);
              if (haulManEvent.hauls != null) {
                userOrder.setHaul_man_list(haulManEvent.hauls);
              }
              mView.updateItem(indexOf);
            },
            error -> observeEvent(HaulManEvent.class)));

    addSubscription(observeEvent(RefreshEvent.class)
        .delay(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .filter(refreshEvent -> ((OrderListView) castView(mView)).getCurrentPos() == refreshEvent.pos)
        .retry()
        .subscribe(
            e -> ((OrderListView) castView(mView)).reloadList(),
            error -> observeEvent(RefreshEvent.class)));
  }

  private boolean matchesOrderId(String plateNumber, String orderId) {
    return plateNumber.equals(orderId);
  }

  @Override
  public void loadConfig() {
    mModel.loadConfig()
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            ((OrderListView) castView(mView))::showConfig,
            error -> KLog.d(error.getMessage()));
  }

  @Override
  public void updateStatus(String order_id, String status) {
    mModel.updateStatus(order_id, status)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              mView.showToast("提交成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  /** MVP架构：创建Model实例 */
  @Override
  protected OrderListContract.OrderListModel createModel() {
    return new OrderListModelImpl();
  }

  @Override
  public void cancelOrder(String orderId) {
    mModel.cancelOrder(orderId)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              mView.showToast("提交成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  @Override
  public void confirmAssign(String order_id, String delivery_id) {
    // 先更新数据, 接着通知 View更新数据
    mModel.confirmAssign(order_id, delivery_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            obj -> {
              mView.showToast("确认分配成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  @Override
  public void submitRemark(String order_id, String remark) {
    // 先更新数据, 接着通知 View更新数据
    mModel.submitRemark(order_id, remark)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              mView.showToast("提交成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  /** Load Order */
  @Override
  public void loadOrders(OrderParams params, int pos, boolean isToday) {
    this.orderParams = params;
    this.isToday = isToday;

    // 根据pos判断执行的任务
    if (pos == 0) {
      this.page = 1;
    } else if (pos == -1) {
      page++;
    }
    ((Observable<List<UserOrder>>) mModel.loadOrders(params, page, isToday))
        .compose(applySchedulers())
        .subscribe(
            (List<UserOrder> orders) -> mView.onDataLoaded(orders, page != 1 ? 2 : 1),
            error -> {
              // 请求失败
              if (page > 1) {
                page--;
                mView.onDataLoaded(null, 4);
              } else {
                mView.onDataLoaded(null, 3);
              }
              handleError(error);
            });
  }

  @Override
  public void rejectOrder(String order_id, int pos, int index_handler) {
    mModel.rejectOrder(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            order -> {
              UserOrder item = (UserOrder) mView.getItem(pos);
              item.getHandler().remove(index_handler);
              for (int i = 0; i < item.getHandler().size(); i++) {
                if (((HandlerEntity) item.getHandler().get(i)).getAct().equals("reject_order")) {
                  item.getHandler().remove(item.getHandler().get(i));
                  break;
                }
              }
              RxManager.post(new ConfirOrder(item));
              final int curpos = ((OrderListView) castView(mView)).getCurrentPos();
              if (curpos == 5) {
                KLog.e("confirmOrder: curPos " + curpos);
                RxManager.post(new RemOrder(item.getOrder_id()));
              }
              mView.removeItem(pos);
              mView.notifyAdapterChanged();
              ((OrderListView) castView(mView)).refreshTabCounts();

              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  /** Refuse order */
  @Override
  public void refuseOrder(int pos, String reason) {
    if (mView == null) return;
    UserOrder order = (UserOrder) mView.getItem(pos);
    if (order == null) {
      return;
    } // prepare params
    String delivery_id = order.getDelivery_id();
    // 先更新数据, 接着通知 View更新数据
    mModel.refuseOrder(delivery_id, reason)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            has -> {
              // 同步view数据
              UserOrder currentOrder = (UserOrder) mView.getItem(pos);
              int curpos = ((OrderListView) castView(mView)).getCurrentPos();
              if (curpos == 5) {
                KLog.e("refuseOrder:  curPos " + curpos);
                RxManager.post(new RemOrder(currentOrder.getOrder_id()));
              }
              mView.removeItem(pos);
              mView.notifyAdapterChanged();
              // toast
              mView.showToast("提交拒绝接单申请成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  /** Report exception info */
  @Override
  public void reportException(String order_id, String delivery_id, String lang, String lan) {
    mModel.reportException(order_id, delivery_id, lang, lan)
        .compose(applySchedulers())
        .subscribe(
            order -> {
              ((OrderListView) castView(mView)).onExceptionReported();
              mView.showToast("提交异常信息成功!");
            },
            this::handleError);
  }

  /** Load hauls who work for the order */
  @Override
  public void loadHaulMan(int pos, String order_id) {
    mModel.loadHaulMan(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            haulmans ->
                ((OrderListView) castView(mView)).showHaulMan(haulmans, pos),
            this::handleError);
  }

  @Override
  public void updateOrderItem(int index, UserOrder userOrder) {
    ((OrderListView) castView(mView)).refreshOrderItem(index, userOrder);
  }

  @Override
  public void assignOrder(String order_id, String type, String action) {
    mModel.assignOrder(order_id, type, action)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            order -> {
              if (action.equals("1")) {
                ToastUtil.show("分配成功！");
              } else {
                ToastUtil.show("重置分配成功！");
              }

              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  /** Assign hauls */
  @Override
  public void assignHaulers(
      List<HaulManBean> to_add, String order_id, int pos, UserOrder userOrder) {
    mModel.assignHaulers(to_add, order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(haulman -> applyHaulers(haulman, userOrder, pos), this::handleError);
  }

  /** Sign order */
  @Override
  public void signOrder(String order_id) {
    mModel.signOrder(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              mView.showToast("提交成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }

  private void applyHaulers(List<HaulManBean> haulmans, UserOrder userOrder, int pos) {

    if (ListTools.isEmpty(haulmans)) {
      mView.showToast("删除成功！");
    } else {
      mView.showToast("分配搬运工成功！");
    }

    // apply changes
    if (!ListTools.isEmpty(userOrder.getHaul_man_list())) {
      userOrder.getHaul_man_list().clear();
    }

    if (!ListTools.isEmpty(haulmans)) {
      if (!ListTools.isEmpty(userOrder.getHaul_man_list())) {
        userOrder.getHaul_man_list().clear();
        userOrder.getHaul_man_list().addAll(haulmans);
      } else {
        userOrder.setHaul_man_list(haulmans);
      }
      StringBuffer haulBuffer = new StringBuffer();
      for (int i = 0; i < haulmans.size(); i++) {
        if (i < haulmans.size() - 1) {
          haulBuffer.append(haulmans.get(i).getUser_id() + ",");
        } else haulBuffer.append(haulmans.get(i).getUser_id());
      }
      userOrder.setHaul_man(haulBuffer.toString());
    } else {
      userOrder.setHaul_man("");
    }

    RxManager.post(new HaulManEvent(userOrder.getOrder_id(), userOrder.getHaul_man(), userOrder.getHaul_man_list()));
    ((OrderListView) castView(mView)).refreshItem(pos);
  }

  /** Upload confirmSign */
  @Override
  public void uploadReceipt(String order_id, String delivery_id, String img_name) {
    mModel.uploadReceipt(order_id, delivery_id, img_name)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(o -> mView.showToast("提交成功！"), this::handleError);
  }

  /** Receive order payment */
  @Override
  public void receivePayment(int pos, final int extra_pos, String fee, String desc) {
    final UserOrder userOrder = (UserOrder) mView.getItem(pos);
    PayedParams payedParams = new PayedParams();
    payedParams.desc = desc;
    payedParams.order_id = userOrder.getOrder_id();
    payedParams.fee = fee;

    mModel.submitPayment(payedParams)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              mView.showToast("收款成功！");
              userOrder.getHandler().remove(extra_pos);
              mView.updateItem(pos);
            },
            this::handleError);
  }

  @Override
  public void submitHaulFee(final int pos, String fee, String desc) {
    final UserOrder item = (UserOrder) mView.getItem(pos);
    String order_id = item.getOrder_id();
    String delivery_id = item.getDelivery_id();
    HaulFeeParams params = new HaulFeeParams(order_id, desc, fee, delivery_id);
    mModel.submitHaulFee(params)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> mView.showToast("提交成功！"),
            this::handleError);
  }

  /** 完成订单 */
  @Override
  public void completeOrder(String order_id) {
    mModel.completeOrder(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              mView.showToast("提交成功！");
              RxManager.post(new RefreshEvent(((OrderListView) castView(mView)).getCurrentPos()));
            },
            this::handleError);
  }
}

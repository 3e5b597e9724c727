package com.mibetra.delivery.order.presenter;

import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.bean.commit.HaulFeeParams;
import com.mibetra.delivery.bean.commit.OrderParams;
import com.mibetra.delivery.bean.commit.PayedParams;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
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
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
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
    extends BaseMvpPresenter<OrderListView, OrderListContract.OrderListModel, Object>
    implements OrderListContract.Presenter {
  /**
   * Current page, starting at 1; kept so that a failed load-more can step back.
   */
  private int page = 1;
  /**
   * Null until the first loadOrders, but the constructor's event handlers read its fields.
   */
  private OrderParams orderParams;
  private boolean isToday = false;

  /**
   * Handlers registered here read view and orderParams whenever their events arrive.
   */
  public OrderListPresenterImpl(OrderListView orderListView) {
    super(orderListView);
    // 滚动到最顶 Listening to return top events
    registerEvent(MoveTop.class, event -> view.scrollToTop());

    // Reloads from the first page only for status "2" with today "1"; passing 0 resets page, and
    // false resets isToday.
    registerEvent(
        RefrshOrderEvent.class,
        event -> {
          if (event.today) {
            if (this.orderParams.status.equals("2") && this.orderParams.today.equals("1")) {
              this.loadOrders(this.orderParams, 0, false);
            }
          }
        });

    // For the same status "2"/today "1" filter, this only ends the load-more state.
    registerEvent(
        SortToListEvent.class,
        event -> {
          LogUtils.log("order_status_1", "", this.orderParams.order_status);
          if (this.orderParams.status.equals("2") && this.orderParams.today.equals("1")) {
            view.onLoadMoreEnd();
          }
        });
  }

  @Override
  public void registerEvents() {
    // Reloads on a confirmed order when the pending tab shows an order due today, or when the
    // shipping tab is shown. retry() resubscribes after any error, so each bus stream stays
    // subscribed.
    addSubscription(observeEvent(ConfirOrder.class)
        .filter(
            order ->
                (view.getCurrentPos() == OrderListFragment.TAB_PENDING_SHIP
                        && DateUtils.isToday(order.order.getLatest_time()))
                    || (view.getCurrentPos() == OrderListFragment.TAB_SHIPPING))
        .retry()
        .subscribe(
            event -> view.reloadList(),
            error -> observeEvent(ConfirOrder.class)));

    // 移除订单
    addSubscription(observeEvent(OrderRecEvent.class)
        .observeOn(Schedulers.io())
        .flatMap(
            event -> // 删除本地的订单
            Observable.from(view.getData())
                    .filter(order -> matchesOrderId(event.orderId, order.getOrder_id())))
        .observeOn(AndroidSchedulers.mainThread())
        .retry()
        .subscribe(
            order -> {
              // Matching runs on the io thread and removal on the main thread; if the order has
              // left the data by then, indexOf gives -1.
              int indexOf = view.getData().indexOf(order);
              view.removeItem(indexOf);
              view.notifyAdapterChanged();
            },
            error -> observeEvent(OrderRecEvent.class)));

    // 移除订单
    addSubscription(observeEvent(RemOrder.class)
        .observeOn(Schedulers.io())
        .filter(event -> view.getCurrentPos() == OrderListFragment.TAB_NEW_ORDER)
        .flatMap(
            event -> Observable.from(view.getData()).filter(order -> matchesOrderId(event.id, order.getOrder_id())))
        .observeOn(AndroidSchedulers.mainThread())
        .retry()
        .subscribe(
            order -> {
              // Only the new-order tab drops orders on RemOrder; the removal works the same way as
              // above.
              int indexOf = view.getData().indexOf(order);
              view.removeItem(indexOf);
              view.notifyAdapterChanged();
            },
            error -> observeEvent(RemOrder.class)));

    // 更新搬运工
    addSubscription(observeEvent(HaulManEvent.class)
        .observeOn(Schedulers.io())
        .flatMap(
            event ->
                Observable.from(view.getData())
                    .filter(order -> matchesOrderId(order.getOrder_id(), event.order_id))
                    .map(event::setOrder))
        .observeOn(AndroidSchedulers.mainThread())
        .retry()
        .subscribe(
            haulManEvent -> {
              // setOrder pairs the event with the matching order; the hauler id string is always
              // replaced, but the list only when the event carries one.
              UserOrder userOrder = haulManEvent.order;
              int indexOf = view.getData().indexOf(userOrder);
              userOrder.setHaul_man(haulManEvent.haulmans);
              if (haulManEvent.hauls != null) {
                userOrder.setHaul_man_list(haulManEvent.hauls);
              }
              view.updateItem(indexOf);
            },
            error -> observeEvent(HaulManEvent.class)));

    // Waits 300 ms, then reloads only the list whose tab index equals the event's pos.
    addSubscription(observeEvent(RefreshEvent.class)
        .delay(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .filter(refreshEvent -> view.getCurrentPos() == refreshEvent.pos)
        .retry()
        .subscribe(
            e -> view.reloadList(),
            error -> observeEvent(RefreshEvent.class)));
  }

  /**
   * Plain equals: the first argument must not be null.
   */
  private boolean matchesOrderId(String plateNumber, String orderId) {
    return plateNumber.equals(orderId);
  }

  @Override
  public void loadConfig() {
    // Errors are only logged; the view gets no message.
    model.loadConfig()
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            view::showConfig,
            error -> KLog.d(error.getMessage()));
  }

  @Override
  public void startLoading(String order_id, String status) {
    model.startLoading(order_id, status)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              view.showMessage("提交成功！");
              // A RefreshEvent for the current tab makes registerEvents reload this list after 300
              // ms.
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  /** MVP架构：创建Model实例 */
  @Override
  protected OrderListContract.OrderListModel createModel() {
    return new OrderListModelImpl();
  }

  @Override
  public void cancelShipped(String orderId) {
    model.cancelShipped(orderId)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              view.showMessage("提交成功！");
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  @Override
  public void confirmAssign(String ownerDriverId, String deliveryId) {
    // 先更新数据, 接着通知 View更新数据
    model.confirmAssign(ownerDriverId, deliveryId)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            obj -> {
              view.showMessage("确认分配成功！");
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  @Override
  public void haveReached(String order_id, String status) {
    // 先更新数据, 接着通知 View更新数据
    model.haveReached(order_id, status)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              view.showMessage("提交成功！");
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  /** Load Order */
  @Override
  public void loadOrders(OrderParams params, int pos, boolean isToday) {
    // Stored so that the event handlers can re-run the same query.
    this.orderParams = params;
    this.isToday = isToday;

    // 根据pos判断执行的任务
    if (pos == 0) {
      // pos 0 restarts at page 1, -1 advances; any other value repeats the current page.
      this.page = 1;
    } else if (pos == -1) {
      page++;
    }
    // View codes: 1 for the first page, 2 for a later one. On failure, a later page steps back and
    // sends 4 (page 3 fails, page becomes 2); the first page sends 3.
    model.loadOrders(params, page, isToday)
        .compose(applySchedulers())
        .subscribe(
            (List<UserOrder> orders) -> view.onDataLoaded(orders, page != 1 ? 2 : 1),
            error -> {
              // 请求失败
              if (page > 1) {
                page--;
                view.onDataLoaded(null, 4);
              } else {
                view.onDataLoaded(null, 3);
              }
              handleError(error);
            });
  }

  @Override
  public void acceptOrder(String order_id, int pos, int index_handler) {
    model.acceptOrder(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            order -> {
              // pos and index_handler are used when the response arrives, so the list and handlers
              // must not have shifted since the call.
              UserOrder item = (UserOrder) view.getItem(pos);
              item.getHandler().remove(index_handler);
              // Runs after index_handler is removed and drops only the first reject_order handler.
              for (int i = 0; i < item.getHandler().size(); i++) {
                if (item.getHandler().get(i).getAct().equals("reject_order")) {
                  item.getHandler().remove(item.getHandler().get(i));
                  break;
                }
              }
              // ConfirOrder lets other lists reload. RemOrder is posted only from the completed
              // tab, and only the new-order tab acts on it.
              RxManager.post(new ConfirOrder(item));
              final int curpos = view.getCurrentPos();
              if (curpos == OrderListFragment.TAB_COMPLETED) {
                KLog.e("confirmOrder: curPos " + curpos);
                RxManager.post(new RemOrder(item.getOrder_id()));
              }
              view.removeItem(pos);
              view.notifyAdapterChanged();
              view.showOrderAccepted();

              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  /** Refuse order */
  @Override
  public void refuseOrder(int pos, String reason) {
    if (view == null) return;
    // Returns without a request when the position holds no order.
    UserOrder order = (UserOrder) view.getItem(pos);
    if (order == null) {
      return;
    } // prepare params
    // The refusal is sent with the delivery id, not the order id.
    String delivery_id = order.getDelivery_id();
    // 先更新数据, 接着通知 View更新数据
    model.refuseOrder(delivery_id, reason)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            has -> {
              // 同步view数据
              UserOrder currentOrder = (UserOrder) view.getItem(pos);
              // The item is read again at pos after the response, so the list must not have moved
              // meanwhile.
              int curpos = view.getCurrentPos();
              if (curpos == OrderListFragment.TAB_COMPLETED) {
                KLog.e("refuseOrder:  curPos " + curpos);
                RxManager.post(new RemOrder(currentOrder.getOrder_id()));
              }
              view.removeItem(pos);
              view.notifyAdapterChanged();
              // toast
              view.showMessage("提交拒绝接单申请成功！");
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  /** Report exception info */
  @Override
  public void reportException(String orderSn, String level, String type, String description) {
    model.reportException(orderSn, level, type, description)
        .compose(applySchedulers())
        .subscribe(
            order -> {
              view.onExceptionReported();
              view.showMessage("提交异常信息成功!");
            },
            this::handleError);
  }

  /** Load hauls who work for the order */
  @Override
  public void loadHaulMan(int pos, String haulManIds) {
    model.loadHaulMan(haulManIds)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            haulmans ->
                view.showHaulMan(haulmans, pos),
            this::handleError);
  }

  @Override
  public void chooseDriver(int index, UserOrder userOrder) {
    view.showAllotDriverDialog(index, userOrder);
  }

  @Override
  public void assignOrder(String ownerDriverId, String deliveryId, String actionType) {
    model.assignOrder(ownerDriverId, deliveryId, actionType)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            order -> {
              // "1" is reported as an assignment; every other value is reported as a reset.
              if (actionType.equals("1")) {
                ToastUtil.show("分配成功！");
              } else {
                ToastUtil.show("重置分配成功！");
              }

              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  /** Assign hauls */
  @Override
  public void assignHaulers(
      List<HaulManBean> to_add, String order_id, int pos, UserOrder userOrder) {
    // An empty result means the haulers were removed; see applyHaulers.
    model.assignHaulers(to_add, order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(haulman -> applyHaulers(haulman, userOrder, pos), this::handleError);
  }

  /** Send goods */
  @Override
  public void sendGoods(String order_id) {
    model.sendGoods(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              view.showMessage("提交成功！");
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }

  /**
   * Mirrors the returned haulers into the order. haul_man becomes comma-joined user ids, so ids 5
   * and 9 give "5,9", and an empty result sets it to "".
   */
  private void applyHaulers(List<HaulManBean> haulmans, UserOrder userOrder, int pos) {

    if (ListTools.isEmpty(haulmans)) {
      view.showMessage("删除成功！");
    } else {
      view.showMessage("分配搬运工成功！");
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

    // Other lists holding this order pick up the new ids and list through registerEvents.
    RxManager.post(new HaulManEvent(userOrder.getOrder_id(), userOrder.getHaul_man(), userOrder.getHaul_man_list()));
    view.refreshItem(pos);
  }

  /** Upload confirmSign */
  @Override
  public void uploadReceipt(String order_sn, String label, String remark) {
    model.uploadReceipt(order_sn, label, remark)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(o -> view.showMessage("提交成功！"), this::handleError);
  }

  /** Receive order payment */
  @Override
  public void receivePayment(int pos, final int handlerIndex, String fee, String desc) {
    // The order is captured before the request, and on success handlerIndex is removed from that
    // same object.
    final UserOrder userOrder = (UserOrder) view.getItem(pos);
    PayedParams payedParams = new PayedParams();
    payedParams.desc = desc;
    payedParams.order_id = userOrder.getOrder_id();
    payedParams.fee = fee;

    model.submitPayment(payedParams)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              view.showMessage("收款成功！");
              userOrder.getHandler().remove(handlerIndex);
              view.updateItem(pos);
            },
            this::handleError);
  }

  @Override
  public void submitHaulFee(final int pos, String fee, String desc) {
    final UserOrder item = (UserOrder) view.getItem(pos);
    String order_id = item.getOrder_id();
    String delivery_id = item.getDelivery_id();
    HaulFeeParams params = new HaulFeeParams(order_id, desc, fee, delivery_id);
    model.submitHaulFee(params)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> view.showMessage("提交成功！"),
            this::handleError);
  }

  /** 发车 */
  @Override
  public void changeShippingStatus(String order_id) {
    model.changeShippingStatus(order_id)
        .compose(applySchedulers())
        .compose(applyProgress())
        .subscribe(
            o -> {
              view.showMessage("提交成功！");
              RxManager.post(new RefreshEvent(view.getCurrentPos()));
            },
            this::handleError);
  }
}

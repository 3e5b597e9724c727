/*
 * Shows one tab of the delivery order list, for drivers or for goods owners, and turns row actions
 * into presenter calls, server checks and dialogs. onCreate takes the tab from its arguments or
 * saved state and reads the status catalogue from preferences. setupRecycler then fills the shared
 * orderParams for that tab and wires search and the default date range. Every later filter change
 * (search text, screen type, time type, date pickers) edits orderParams and reloads from page 0
 * through loadData. Row buttons reach onHandlerClick keyed by the handler's act string; most open
 * a confirm or input dialog whose callback finds the order again by delivery id before calling the
 * presenter. An EventBus subscription, registered in onStart and dropped in onDestroyView, shows
 * the reward envelope before the receipt screen opens.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ContentView;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.listener.order.OrderListActionListener;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.common.listener.EditSingleFieldCallback;
import com.mibetra.delivery.common.listener.EditThreeFieldCallback;
import com.mibetra.delivery.common.listener.EditTwoFieldCallback;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.base.dialog.ConfirRecDialog;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.base.dialog.ExceptionDialog;
import com.mibetra.delivery.base.dialog.feedback.FeedBackDialog;
import com.mibetra.delivery.base.dialog.delivery.DialogCall;
import com.mibetra.delivery.base.dialog.delivery.EditType;
import com.mibetra.delivery.base.dialog.plot.AllotDriverDialog;
import com.mibetra.delivery.base.list.BaseListFragment;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.OrderStatus;
import com.mibetra.delivery.bean.Status;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.commit.OrderParams;
import com.mibetra.delivery.bean.config.ConfigBean;
import com.mibetra.delivery.bean.driver.AllotDriverBean;
import com.mibetra.delivery.bean.order.HasRelatedOrder;
import com.mibetra.delivery.bean.order.PhotoOrderSubmitBean;
import com.mibetra.delivery.bean.order.VirtualPhoneNumberBean;
import com.mibetra.delivery.bean.order.haulman.HaulManRes;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.order.contract.OrderListContract;
import com.mibetra.delivery.order.presenter.OrderListPresenterImpl;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.event.EnvelopeEvent;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.HouseInfo.activity.HouseInfoActivity;
import com.mibetra.delivery.mvp.feedback.FeedBackActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.adapter.OrderAdapter;
import com.mibetra.delivery.mvp.orderinfo.ui.OrderInfoActivity;
import com.mibetra.delivery.mvp.ordersort.OrderSortActivity;
import com.mibetra.delivery.utils.DateTimeUtils;
import com.mibetra.delivery.utils.DensityUtil;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.LogUtils;
import com.mibetra.delivery.utils.SnackBarTools;
import com.mibetra.delivery.utils.StringUtils;
import com.mibetra.delivery.utils.TimeUtil;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.widget.PopupSelector;
import com.mibetra.delivery.widget.SuccessDialog;
import com.mibetra.delivery.widget.VirtualPhoneNumberDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * One fragment instance serves one tab; tabType decides which orderParams are sent, which toolbar
 * rows show and how calls and detail clicks behave.
 */
@ContentView(contentViewId = R.layout.fragment_order_list)
public class OrderListFragment extends BaseListFragment<OrderListContract.Presenter> implements
        OrderListContract.OrderListView, OrderListActionListener, ExceptionDialog.ExceptionSubmitListener, PopupSelector.OnSelectListener {
    /**
     * Tab constants are passed as the "position" argument and compared against tabType;
     * EnvelopeEvent.position is matched against the same value.
     */
    public static final int TAB_NEW_ORDER = 1;//未接单

    // 司机版tab
    public static final int TAB_PENDING_SHIP = 2;//待送货
    /**
     * Driver tab for orders in transit; setupRecycler sends status "3" for it.
     */
    public static final int TAB_SHIPPING = 3;
    public static final int TAB_COMPLETED = 5;//已送货
    /**
     * Tab whose filters come from extra arguments ("flag", "state", "shippingstate",
     * "order_state") and which never opens the order detail screen.
     */
    public static final int TAB_ALL = 6;

    // 货老板版tab
    public static final int TAB_OWNER_PENDING = 7;//待发货
    public static final int TAB_OWNER_SHIPPING = 8;//发货中
    /**
     * Owner search tab: the only owner tab that shows the search and filter row, with a hint for
     * driver name or order number.
     */
    public static final int TAB_OWNER_SEARCH = 9;//搜索

    public static final int FILTER_NONE = 0;
    public static final int FILTER_ORDER_TIME = 1;
    public static final int FILTER_PAY_TIME = 2;

    /**
     * These values match the time_condition strings that setTimeCondition writes: "1" for order
     * time, "2" for arrival, "3" for payment.
     */
    public static final int TIME_CONDITION_CREATE = 1;
    public static final int TIME_CONDITION_ACCEPT = 2;
    public static final int TIME_CONDITION_PAY = 3;
    /**
     * Tab number as a string, set in setupRecycler and handed to the detail screen as "status";
     * each branch uses the tab's own value, e.g. TAB_COMPLETED gives "5".
     */
    private String statusCode = "";
    private PopupWindow envelopePopup;
    /**
     * Single request object shared by every filter handler; each change edits some fields and
     * keeps the rest, so earlier choices stay in effect until overwritten.
     */
    private OrderParams orderParams = new OrderParams();
    /**
     * Created in setupRecycler; both the time-type menu and the two-level screen menu use it, and
     * both report back through onSelect.
     */
    PopupSelector optionPicker;

    /**
     * True only for TAB_ALL; onItemClick then builds no detail launch and loadData passes it on to
     * the presenter.
     */
    boolean skipDetail = false;//不进入订单详情界面
    private VirtualPhoneNumberDialog virtualNumberDialog = null;
    /**
     * Start and end of the date filter; the pickers read characters 0-4, 5-7 and 8-10 as year,
     * month and day, and the date listeners write them as yyyy-MM-dd.
     */
    private String startDate = "2000:00:00";
    private String endDate = "2000:00:00";
    /**
     * Created once on first acceptance and reused; showOrderAccepted only shows it when it is not
     * already visible.
     */
    private SuccessDialog receivingDialog;
    // 弹窗
    private PopupWindow screenPopup;
    /**
     * Top-level labels of the screen-type menu; rebuilt each time the menu opens.
     */
    List<String> screenTypeNames;
    /**
     * Time-type labels whose list index is the case number used by setTimeCondition, so their
     * order must stay in step with that switch.
     */
    List<String> timeTypeNames;
    /**
     * Moment initTimeRange ran; the default date range is computed from it.
     */
    Date today;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_start_time)
    ImageView mIvStartTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.iv_end_time)
    ImageView mIvEndTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_screen_type)
    TextView mTvScreenType;
    @BindView(R.id.ll_time_pick)
    LinearLayout mLlTimePick;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.ll_screen)
    LinearLayout mLlScreen;

    //页面查询
    @OnClick({R.id.iv_start_time, R.id.iv_end_time, R.id.tv_time_type, R.id.tv_screen_type, R.id.iv_clear})
    public void onClick(View v) {
        // Dispatches the five ButterKnife-bound clicks of the search and filter row.
        switch (v.getId()) {

            case R.id.iv_start_time:
                // Opens the picker on the current startDate; DatePickerDialog months are
                // zero-based, so the two-digit month text is reduced by one.
                DatePickerDialog mStartTimeDialog = new DatePickerDialog(getContext(), new StartTimeDateListener(),
                        Integer.parseInt(startDate.substring(0, 4)),
                        Integer.parseInt(startDate.substring(5, 7)) - 1,
                        Integer.parseInt(startDate.substring(8, 10)));
                mStartTimeDialog.show();
                break;
            case R.id.iv_end_time:
                DatePickerDialog mEndTimeDialog = new DatePickerDialog(getContext(), new EndTimeDateListener(),
                        Integer.parseInt(endDate.substring(0, 4)),
                        Integer.parseInt(endDate.substring(5, 7)) - 1,
                        Integer.parseInt(endDate.substring(8, 10)));
                mEndTimeDialog.show();
                break;
            case R.id.tv_screen_type:
                showScreenTypeMenu();
                break;
            case R.id.tv_time_type:
                showTimeTypeMenu();
                break;
            // Clearing the text also fires the search TextWatcher, which reloads the list with an
            // empty keyword.
            case R.id.iv_clear:
                mIvClear.setVisibility(View.GONE);
                mEtSearch.setText("");
                break;
            default:
                break;
        }
    }


    /**
     * 初始化默认时间范围（近30天至明天）和时间筛选类型
     */
    void initTimeRange() {
        // The start is today minus 30 days (2592000000 ms) plus one day (86400000 ms), so the
        // range runs from 29 days ago through tomorrow.
        today = new Date();
        startDate = TimeUtil.formatDate(today.getTime() - 2592000000L + 86400000L);
        endDate = TimeUtil.formatDate(today.getTime() + 86400000L);
        mTvStartTime.setText(startDate);
        mTvEndTime.setText(endDate);
        // The list is replaced, not appended, so a second call does not duplicate the labels.
        timeTypeNames = new ArrayList<>();
        timeTypeNames.add("不限");
        timeTypeNames.add("下单时间");
        timeTypeNames.add("付款时间");
        timeTypeNames.add("到货时间");
    }


    /**
     * Stores the chosen start date, then reloads only when the end date is strictly later and a
     * time type is active.
     */
    private class StartTimeDateListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // Pads month and day to two digits: monthOfYear 2 and dayOfMonth 5 become "03" and
            // "05".
            String month = ""+(monthOfYear+1);
            if(month.length()==1) month = "0"+month;
            String day = ""+(dayOfMonth);
            if(day.length()==1) day = "0"+day;
            // startDate and its label change even when the check below fails, so the rejected
            // value stays in place until the user picks again.
            startDate = year+"-"+month+"-"+day;
            mTvStartTime.setText(startDate);
            // A zero difference (same day) counts as invalid, so start and end must differ by at
            // least one day.
            if (DateTimeUtils.parseDate(endDate) - DateTimeUtils.parseDate(startDate) > 0) {//相差大于0.结束时间要晚于开始时间
                // onSelect writes the label as "▼ " plus the name, so substring(2) drops that
                // two-character prefix before the lookup; with any other label nothing is
                // reloaded.
                if (timeTypeNames.indexOf(mTvTimeType.getText().toString().substring(2)) > -1) {
                    int index = timeTypeNames.indexOf(mTvTimeType.getText().toString().substring(2));
                    // Rewrites the active time fields with the new dates before reloading page 0.
                    setTimeCondition(index);
                    loadData(0);
                }
            } else {
                ToastUtil.show(getContext(), "结束时间需要晚于开始时间!");
            }
        }
    }

    /**
     * Mirror of StartTimeDateListener for the end date, with the same padding, the same
     * strict-order check and the same reload condition.
     */
    private class EndTimeDateListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            String month = ""+(monthOfYear+1);
            if(month.length()==1) month = "0"+month;
            String day = ""+(dayOfMonth);
            if(day.length()==1) day = "0"+day;
            // As with the start date, endDate is kept even if the order check below rejects it.
            endDate = year+"-"+month+"-"+day;
            mTvEndTime.setText(endDate);
            if (DateTimeUtils.parseDate(endDate) - DateTimeUtils.parseDate(startDate) > 0) {//相差大于0.结束时间要晚于开始时间
                if (timeTypeNames.indexOf(mTvTimeType.getText().toString().substring(2)) > -1) {
                    int index = timeTypeNames.indexOf(mTvTimeType.getText().toString().substring(2));
                    setTimeCondition(index);
                    loadData(0);
                }
            } else {
                ToastUtil.show(getContext(), "结束时间需要晚于开始时间!");
            }
        }
    }

    /**
     * The selection comes back through onSelect, which tells time types from screen types by
     * looking the name up in timeTypeNames.
     */
    public void showTimeTypeMenu() {
        optionPicker.showPopup(mTvTimeType, null, timeTypeNames, this);
    }

    /**
     * Catalogue of pay, order and shipping statuses that the screen menu and onSelect read;
     * restored from saved state or parsed from preferences.
     */
    OrderStatus orderStatus;

    @Override
    protected com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter createAdapter() {
        // The adapter receives this fragment as its action listener, so row button, call, driver
        // and hauler clicks come back here.
        return new OrderAdapter(activity, this);
    }

    /**
     * Which tab this fragment shows; read in onCreate and never changed afterwards.
     */
    private int tabType;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab and status catalogue under the same keys onCreate reads when restoring.
        outState.putInt("position", tabType);
        outState.putParcelable(Constants.orderStatusKey, orderStatus);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved state wins over the arguments and preferences, so the tab and
        // catalogue survive process restarts.
        if (savedInstanceState != null) {
            //恢复保存的状态
            tabType = savedInstanceState.getInt("position", 0);
            LogUtils.log("OrderListFragment", "savedInstanceState", tabType + "");
            orderStatus = savedInstanceState.getParcelable(Constants.orderStatusKey);
        } else {
            //首次创建时从参数中读取
            Bundle bundle = getArguments();
            // The arguments are expected to exist here; newInstance always sets them.
            tabType = bundle.getInt("position");
            LogUtils.log("OrderListFragment", "position", tabType + "");
            // The status catalogue is stored as JSON in preferences and parsed with the app's
            // Gson; orderStatus can still end up null, which showScreenTypeMenu checks.
            String json = SampleApplicationLike.getInstance().getSpfHelper().getString(Constants.orderStatusKey);
            Gson gson = SampleApplicationLike.getInstance().getGson();
            orderStatus = gson.fromJson(json, OrderStatus.class);
        }
        // The presenter is created only if none is set yet, so one built elsewhere is kept.
        if (presenter == null) {
            presenter = new OrderListPresenterImpl(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; an event that arrives while the view is gone is
        // not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupRecycler() {
        LogUtils.log("mLlScreen", "1", "mLlScreen");
        // Each branch sets the tab's request filters and statusCode and then registers the
        // presenter's events; fields a branch does not touch keep their OrderParams values.
        if (tabType == TAB_PENDING_SHIP) {
            mLlScreen.setVisibility(View.GONE);
            LogUtils.log("mLlScreen", "2", "mLlScreen");
            // Driver pending tab: accepted orders (order_status "1") with status "2", limited by
            // today = "1".
            orderParams.order_status = "1";
            orderParams.status = "2";
            orderParams.today = "1";
            orderParams.flag = "";
            statusCode = "2";
            presenter.registerEvents();
        } else if (tabType == TAB_SHIPPING) {
            mLlScreen.setVisibility(View.GONE);
            orderParams.order_status = "1";
            orderParams.status = "3";
            orderParams.today = "";
            orderParams.flag = "";
            statusCode = "3";
            presenter.registerEvents();
        } else if (tabType == TAB_COMPLETED) {
            mLlScreen.setVisibility(View.VISIBLE);
            LogUtils.log("mLlScreen", "", "mLlScreen");
            // The completed tab is the only driver tab with the search and filter row and the
            // "all" flag.
            orderParams.status = "4";
            orderParams.today = "";
            statusCode = "5";
            orderParams.flag = "all";
            presenter.registerEvents();
        } else if (tabType == TAB_NEW_ORDER) {
            mLlScreen.setVisibility(View.GONE);
            orderParams.order_status = "0";
            orderParams.today = "";
            orderParams.status = "1";
            orderParams.flag = "";
            statusCode = "1";
            presenter.registerEvents();
        } else if (tabType == TAB_ALL) {
            mLlScreen.setVisibility(View.GONE);
            orderParams.today = "";
            // Values come from extra arguments, with "all" as the default flag and empty defaults
            // for the three status filters.
            orderParams.flag = getArguments().getString("flag", "all");
            orderParams.pay_status = getArguments().getString("state", "");
            orderParams.shipping_status = getArguments().getString("shippingstate", "");
            orderParams.order_status = getArguments().getString("order_state", "");
            statusCode = "6";
            skipDetail = true;
            presenter.registerEvents();
        } else if (tabType == TAB_OWNER_PENDING) {
            mLlScreen.setVisibility(View.GONE);
            orderParams.status = "2";
            orderParams.today = "";
            orderParams.is_owner = "1";
            statusCode = "7";
            orderParams.flag = "";
            presenter.registerEvents();
        } else if (tabType == TAB_OWNER_SHIPPING) {
            mLlScreen.setVisibility(View.GONE);
            orderParams.status = "3";
            orderParams.today = "";
            orderParams.is_owner = "1";
            statusCode = "8";
            orderParams.flag = "";
            presenter.registerEvents();
        } else if (tabType == TAB_OWNER_SEARCH) {
            mLlScreen.setVisibility(View.VISIBLE);
            mEtSearch.setHint("请输入司机用户名/订单号搜索");
            orderParams.status = "4";
            orderParams.today = "";
            orderParams.is_owner = "1";
            statusCode = "9";
            orderParams.flag = "";
            presenter.registerEvents();
        }

        // The date pickers start hidden and only appear once setTimeCondition is given a time type
        // other than "不限".
        mLlTimePick.setVisibility(View.GONE);

        optionPicker = new PopupSelector(getActivity());

        screenTypeNames = new ArrayList<>();

        // Every text change becomes the keyword filter and reloads page 0, with no debounce, so
        // each keystroke sends a request.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                orderParams.kwords = editable.toString();
                loadData(0);
            }
        });
        // Defaults for the dates and time types are set up before super.setupRecycler, after the
        // tab's filters are already in orderParams.
        initTimeRange();
        super.setupRecycler();
    }

    /**
     * position is one of the TAB_ constants and becomes tabType in onCreate.
     */
    public static OrderListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times per view; the isRegistered check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any progress left showing by a pending request when the fragment pauses.
        hideProgress();
    }

    /**
     * Uses selectedOrder, which only checkCommunityAndConfirm assigns, so this follows a
     * confirm-received action.
     */
    public void openConfirmRecActivity() {
        Intent intent = new Intent(activity, ConfirmRecActivity.class);
        intent.putExtra("order", selectedOrder);
        intent.putExtra("position", tabType);
        BaseActivity.launch(activity, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEnvelopeMsg(EnvelopeEvent event) {
        Log.i("info", "列表000");
        // Events for other tabs are ignored; a non-empty award shows the envelope, whose close
        // button leads to the same receipt screen that is otherwise opened straight away.
        if (event.showEnvelope && tabType == event.position) {
            Log.i("info", "列表111;award_amount=" + event.mPhotoOrderSubmitBean.award_amount);
            if (!TextUtils.isEmpty(event.mPhotoOrderSubmitBean.award_amount)) {
                showEnvelope(event.mPhotoOrderSubmitBean);
            } else {
                openConfirmRecActivity();
            }
        }
    }


    /**
     * ACTION_CALL places the call directly; callers pass a "tel:" URI and only use it once the
     * CALL_PHONE permission is granted.
     */
    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
        startActivity(intent);
    }

    @Override
    public int getStatusType() {
        return tabType;
    }

    @Override
    public void onItemClick(int position) {

        try {
            // Guards against stale positions from the list, e.g. a click arriving while the data
            // is being replaced.
            if (adapter == null || adapter.getAllData() == null || position < 0 || position >= adapter.getAllData().size()) {
                return;
            }
            UserOrder order = (UserOrder) adapter.getAllData().get(position);

            Bundle bundle = null;

            if (order != null) {
                bundle = new Bundle();
                bundle.putString("orderId", order.getDelivery_id());
                bundle.putString("status", statusCode);
                // The hauler list is handed on as a parcelable list; the cast assumes
                // getHaul_man_list returns an ArrayList.
                bundle.putParcelableArrayList("hualmans", (ArrayList) order.getHaul_man_list());
                if (!skipDetail) {
                    BaseActivity.launch(activity, OrderInfoActivity.class, bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData(int nextPage) {
        // The shared orderParams carries every current filter; nextPage 0 is used by all filter
        // changes in this fragment to restart from the first page.
        presenter.loadOrders(orderParams, nextPage, skipDetail);
    }

    @Override
    public void reloadList() {
        reload();
    }

    @Override
    public int getCurrentPos() {
        return tabType;
    }

    @Override
    public void onExceptionReported() {
        // Drops the dialog reference once the report succeeds, so the next "exception" action
        // builds a new one.
        if (exceptionDialog != null) {
            exceptionDialog.dismiss();
            exceptionDialog = null;
        }
    }

    @Override
    public void showScreenTypeMenu() {
        // Index i in screenTypeNames pairs with list i in data: "全部", then pay, order and shipping
        // status titles.
        screenTypeNames = new ArrayList<>();
        screenTypeNames.add("全部");
        screenTypeNames.add("付款状态");
        screenTypeNames.add("订单状态");
        screenTypeNames.add("配送状态");

        List<List<String>> data = new ArrayList<>();
        List<String> all = new ArrayList<>();
        all.add("全部");
        data.add(all);
        // Without a catalogue there is nothing to list, so no menu is shown.
        if (orderStatus == null) return;

        List<String> pays = new ArrayList<>();
        for (Status p : orderStatus.getPs()) {
            pays.add(p.getTitle());
        }
        data.add(pays);

        List<String> os_list = new ArrayList<>();
        for (Status os : orderStatus.getOs()) {
            os_list.add(os.getTitle());
        }
        data.add(os_list);

        List<String> ss_list = new ArrayList<>();
        for (Status ss : orderStatus.getSs()) {
            ss_list.add(ss.getTitle());
        }
        data.add(ss_list);

        // The chosen second-level title comes back through onSelect, where it is matched against
        // the catalogue.
        optionPicker.showTwoLevelPopup(mTvScreenType, null, screenTypeNames, data, this);

    }

    @Override
    public void showOrderAccepted() {
        if (receivingDialog == null) {
            receivingDialog = new SuccessDialog(activity).setMessage(getResources().getString(R.string.reciver_order));
        }
        if (!receivingDialog.isShowing()) {
            receivingDialog.show();
        }
        // Closes the success dialog after 500 ms; a reused dialog shown again inside that window
        // also closes at that moment.
        new Handler().postDelayed(() -> {
            if (receivingDialog != null) {
                receivingDialog.dismiss();
            }
        }, 500);
    }

    /**
     * Plain assignment confirm, used when the related-order check finds no conflicts; it assigns
     * to the order's owner driver.
     */
    public void showAllotConfirm(UserOrder order) {
        DialogFactory.createConfirmDialog(activity, "是否确认分配？", new ConfirmDialogListener() {
            @Override
            public void onConfirm(CoreDialog coreDialog) {
                coreDialog.dismiss();
                presenter.confirmAssign(order.getOwner_driver_id(), order.getDelivery_id());
            }

            @Override
            public void onCancel(CoreDialog coreDialog) {
            }
        }).showDialog(activity, 65301);
    }


    /**
     * Order last sent to the confirm-received flow; read later by openConfirmRecActivity when the
     * envelope event arrives.
     */
    UserOrder selectedOrder = null;

    /**
     * Asks the server whether the order's community still needs marking before picking the next
     * screen; the community id is empty when the order has none.
     */
    public void checkCommunityAndConfirm(UserOrder order) {
        showProgress();
        selectedOrder = order;

        String currentId = "";

        if (order.getCommunity_info() != null) {
            currentId = order.getCommunity_info().community_id;
        }

        SampleApplicationLike.getInstance().getApiService().checkNeedMark(Constants.needMark, SampleApplicationLike.getInstance().getUser().token,
                selectedOrder.getOrder_sn(), order.getOrder_type(), order.getCity(), currentId).compose(RxSchedulersHelper.applySchedulers()).subscribe(new Action1<BaseEntity<Object>>() {
            @Override
            public void call(BaseEntity<Object> objectBaseEntity) {
                hideProgress();
                // Only the OK code leads to HouseInfoActivity; code 1000 ends the session and any
                // other code goes to ConfirmRecActivity.
                if (objectBaseEntity.getCode().equals(Constants.responseCodeOk)) { //该小区下没有房产信息
                    Intent intent = new Intent(activity, HouseInfoActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("position", tabType);
                    BaseActivity.launch(activity, intent);
                } else if (objectBaseEntity.getCode().equals(Constants.responseCode1000)) {  //登录token 过期
                    onSessionExpired();
                } else {  //该小区下  有确权信息
                    Intent intent = new Intent(activity, ConfirmRecActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("position", tabType);
                    BaseActivity.launch(activity, intent);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request does not block the user: it falls back to ConfirmRecActivity
                // just like the "already marked" case.
                hideProgress();
                Intent intent = new Intent(activity, ConfirmRecActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("position", tabType);
                BaseActivity.launch(activity, intent);

            }
        });
    }

    @Override
    public void onHandlerClick(UserOrder order, View v, int index) {
        // The index selects one handler of the order's button list; its act string chooses the
        // flow, and unknown acts do nothing.
        String act = order.getHandler().get(index).getAct();
        switch (act) {
            // Assign, reject and accept go through checkRelatedOrder with codes 2, 3 and 1, so a
            // conflicting order is announced before the action.
            case "distribute_driver":
                checkRelatedOrder(2, order, index);
                break;
            case "reject_order":
                checkRelatedOrder(3, order, index);
                break;
            case Constants.changeShippingStatus:
                DialogFactory.createConfirmDialog(activity, "确认发车?", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        presenter.changeShippingStatus(order.getDelivery_id());
                    }
                }).showDialog(activity, 0);
                break;
            case Constants.cancelShipped:
                DialogFactory.createConfirmDialog(activity, "取消发车?", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        presenter.cancelShipped(order.getDelivery_id());
                    }
                }).showDialog(activity, 0);
                break;
            case "send_goods":
                DialogFactory.createConfirmDialog(activity, "确认发货？", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        presenter.sendGoods(order.getDelivery_id());
                    }
                }).showDialog(activity, 0);
                break;
            case "order_feedback":
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                intent.putExtra("order", order);
                // Uses getContext() instead of the BaseActivity launcher used elsewhere.
                getContext().startActivity(intent);
                break;

            case "exception":
                // Kept in a field so onExceptionReported can close it after the presenter reports
                // success.
                exceptionDialog = DialogFactory.createExceptionDialog(order, index
                        , new ExceptionDialog.ExceptionSubmitListener() {
                            @Override
                            public void submitException(String orderSn, String level, String type, String description) {
                                presenter.reportException(orderSn, level, type, description);
                            }
                        });
                exceptionDialog.showDialog(activity, 65299);
                break;
            case "payed_scene":
                // First field shows the amount due and is not editable; the second takes the
                // amount received as a decimal number and is required.
                EditType eType = new EditType("应收金额", false, order.getTotal_fee());
                eType.width = DensityUtil.dip2px(activity, 100);
                EditType eType1 = new EditType("实收金额", "实收金额不能为空", "1", InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
                eType1.width = DensityUtil.dip2px(activity, 100);
                DialogFactory.createThreeFieldDialog(activity, eType, eType1, new EditType("备注", "备注不能为空")
                        , new EditThreeFieldCallback() {
                            @Override
                            public void onConfirm(CoreDialog easyDialog, String due, String fee, String desc) {
                                easyDialog.dismiss();
                                // The amount due is ignored; the presenter gets the order's
                                // current row, the handler index, the received amount and the
                                // note.
                                int at = positionOf(order);
                                if (at >= 0) {
                                    presenter.receivePayment(at, index, fee, desc);
                                }
                            }
                        }).showDialog(activity, 65301);
                break;
            case Constants.confirmOrder:
                checkRelatedOrder(1, order, index);
                break;
            case Constants.confirmReceived:
                checkCommunityAndConfirm(order);
                break;
            case "feedback":
                // The delivery number is passed twice, with the handler's option in between; the
                // presenter itself is the submit callback.
                FeedBackDialog.newInstance(order.getDelivery_sn(), order.getHandler().get(index).getOption(), order.getDelivery_sn())
                        .setCallback(presenter).showDialog(activity, 0);
                break;
            case "have_reached":
                DialogFactory.createConfirmDialog(activity, "已到达?", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        // "1" marks arrival and "2" undoes it; start_loading and its cancel use
                        // the same pair.
                        presenter.haveReached(order.getDelivery_id(), "1");
                    }
                }).showDialog(activity, 0);
                break;
            case "cancel_have_reached":
                DialogFactory.createConfirmDialog(activity, "取消已到达?", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        presenter.haveReached(order.getDelivery_id(), "2");
                    }
                }).showDialog(activity, 0);
                break;
            case "start_loading":
                DialogFactory.createConfirmDialog(activity, "开始装车?", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        presenter.startLoading(order.getDelivery_id(), "1");
                    }
                }).showDialog(activity, 0);
                break;
            case "cancel_start_loading":
                DialogFactory.createConfirmDialog(activity, "取消开始装车?", new DialogCall() {
                    @Override
                    public void confirm(CoreDialog coreDialog) {
                        coreDialog.dismiss();
                        presenter.startLoading(order.getDelivery_id(), "2");
                    }
                }).showDialog(activity, 0);
                break;
            case "haul_fee_apply":
                // 拖运费
                EditType feeType = new EditType("拖运费", "拖运费不能为空", "1", InputType.TYPE_CLASS_TEXT, true);
                feeType.width = DensityUtil.dip2px(activity, 100);

                DialogFactory.createTwoFieldDialog(activity, feeType,
                        new EditType("备注", "备注不能为空")
                        , new EditTwoFieldCallback() {
                            @Override
                            public void onConfirm(CoreDialog easyDialog, String fee, String desc) {
                                easyDialog.dismiss();
                                int at = positionOf(order);
                                if (at >= 0) {
                                    // Skipped when the order has left the list while the dialog
                                    // was open.
                                    presenter.submitHaulFee(at, fee, desc);
                                }
                            }
                        }).showDialog(activity, 65301);
                break;
        }
    }


    @Override
    public void scrollToTop() {
        LinearLayoutManager lm = (LinearLayoutManager) this.recyclerView.getRecyclerView().getLayoutManager();
        // Scrolls only when the first visible row is not already row 0 and there is data, so an
        // empty or top-positioned list is left alone.
        if (lm.findFirstVisibleItemPosition() != 0 && !ListTools.isEmpty(adapter.getAllData())) {
            lm.scrollToPosition(0);
        }
    }

    @Override
    public void showAllotDriverDialog(int pos, UserOrder order) {
        // The order is re-read from the adapter at pos instead of using the order parameter.
        UserOrder userOrder = (UserOrder) adapter.getAllData().get(pos);
        AllotDriverDialog.newInstance("", new AllotDriverDialog.DriverSelectListener() {
            @Override
            public void onDriverSelected(AllotDriverBean driver) {

                // A null driver means the owner delivers it: mode "2" with the owner driver id; a
                // chosen driver uses mode "1" with that driver's user id.
                if (driver != null) {//指定司机
                    presenter.assignOrder(driver.user_id, userOrder.getDelivery_id(), "1");
                } else {  //自己配送
                    presenter.assignOrder(userOrder.getOwner_driver_id(), userOrder.getDelivery_id(), "2");
                }
            }
        }).showDialog(activity, AllotDriverDialog.class);
    }

    @Override
    public void onLoadMoreEnd() {
        // All currently loaded orders go to the sort screen; an empty list only shows a notice.
        List orders = adapter.getAllData();
        if (ListTools.isEmpty(orders)) {
            SnackBarTools.showInfo(activity, "今日没有待配送订单");
        } else {
            final Intent shopSortIntent = new Intent(getContext(), OrderSortActivity.class);
            Bundle bundle = new Bundle();
            // The cast assumes the adapter keeps its data in an ArrayList.
            bundle.putParcelableArrayList("order", (ArrayList) orders);
            shopSortIntent.putExtras(bundle);
            startActivity(shopSortIntent);
        }
    }


    @Override
    public void onHamalClick(int pos, UserOrder order) {
        // The presenter loads the haulers and answers through showHaulMan with the same pos.
        presenter.loadHaulMan(pos, order.getHaul_man());
    }

    @Override
    public void refreshItem(int pos) {
        adapter.notifyItemChanged(pos);
    }

    public void showAcceptConfirm(UserOrder order, int index) {
        DialogFactory.createConfirmDialog(activity, "是否确认接单？", new ConfirmDialogListener() {
            @Override
            public void onConfirm(CoreDialog coreDialog) {
                coreDialog.dismiss();
                // The row position is looked up only after confirmation, because the list may have
                // reloaded while the dialog was open.
                int at = positionOf(order);
                if (at >= 0) {
                    presenter.acceptOrder(order.getDelivery_id(), at, index);
                }
            }

            @Override
            public void onCancel(CoreDialog coreDialog) {
            }
        }).showDialog(activity, 65301);
    }

    /**
     * Shows the server's conflict hint and, on confirm, runs the action for oType; only accept (1)
     * needs the current row position, assign and reject do not.
     */
    public void showRelatedHint(int oType, String msg, UserOrder order, int index) {
        DialogFactory.createConfirmDialog(activity, msg, new ConfirmDialogListener() {
            @Override
            public void onConfirm(CoreDialog coreDialog) {
                coreDialog.dismiss();
                int at = positionOf(order);
                if (oType == 1 && at >= 0) {
                    presenter.acceptOrder(order.getDelivery_id(), at, index);
                } else if (oType == 2) {
                    presenter.confirmAssign(order.getOwner_driver_id(), order.getDelivery_id());
                } else if (oType == 3) {
                    showRejectDialog(order);
                }
            }

            @Override
            public void onCancel(CoreDialog coreDialog) {
            }
        }).showDialog(activity, 65301);
    }


    // 检查是否有互斥订单，oType:1确认接单 2分配 3拒接
    public void checkRelatedOrder(int oType, UserOrder order, int index) {
        // The server is asked with the delivery id and the action code; progress stays up until
        // either callback hides it.
        showProgress();
        SampleApplicationLike.getInstance().getApiService().queryRelatedOrder(Constants.relatedOrder, SampleApplicationLike.getInstance().getUser().token,
                order.getDelivery_id(), String.valueOf(oType)).compose(RxSchedulersHelper.applySchedulers()).subscribe(new Action1<BaseEntity<HasRelatedOrder>>() {
            @Override
            public void call(BaseEntity<HasRelatedOrder> objectBaseEntity) {
                hideProgress();
                if (objectBaseEntity.getCode().equals(Constants.responseCodeOk)) {
                    // hasRelated "1" means a hint must be shown first; a missing data object is
                    // treated as no conflict.
                    if (objectBaseEntity.getData() != null && objectBaseEntity.getData().getHasRelated().equals("1")) {
                        showRelatedHint(oType, objectBaseEntity.getData().getHint(), order, index);
                    } else {
                        // Without conflicts each code opens its normal confirm: 1 accept, 2
                        // assign, 3 reject.
                        if (oType == 1) {
                            showAcceptConfirm(order, index);
                        } else if (oType == 2) {
                            showAllotConfirm(order);
                        } else if (oType == 3) {
                            showRejectDialog(order);
                        }
                    }
                } else if (objectBaseEntity.getCode().equals(Constants.responseCode1000)) {  //登录token 过期
                    onSessionExpired();
                } else {
                    ToastUtil.show(objectBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideProgress();
                ToastUtil.show("请求失败，请重试！");
            }
        });


    }

    /**
     * The dialog's second button ("联系客服") is its cancel path: it loads the config, which ends in
     * showConfig offering the service number.
     */
    public void showRejectDialog(UserOrder order) {
        DialogFactory.createEditDialog(activity, getResources().getString(R.string.cancel_order_message),
                new EditType("拒接原因", "原因必填")
                , "联系客服"
                , "提交申请"
                , new EditSingleFieldCallback() {

                    @Override
                    public void onConfirm(CoreDialog easyDialog, String reason) {
                        easyDialog.dismiss();
                        int at = positionOf(order);
                        if (at >= 0) {
                            // The reason field is required by its EditType; the presenter gets the
                            // order's current row and the reason.
                            presenter.refuseOrder(at, reason);
                        }
                    }

                    @Override
                    public void onCancel(CoreDialog easyDialog) {
                        easyDialog.dismiss();
                        presenter.loadConfig();
                    }
                }).showDialog(activity, 65300);
    }


    /**
     * 对话框打开期间列表可能已刷新，按配送单找到订单现在的位置，已不在列表中时为-1
     */
    private int positionOf(UserOrder order) {
        // Matches on delivery id, not object identity, so a reloaded copy of the same order is
        // still found; the first match wins.
        List<UserOrder> orders = adapter.getAllData();
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getDelivery_id().equals(order.getDelivery_id())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears every time field and resets time_condition to "0" first, so switching types never
     * leaves an old range active; it does not reload, callers do.
     */
    public void setTimeCondition(int pos) {
        orderParams.c_stime = "";
        orderParams.c_etime = "";
        orderParams.a_stime = "";
        orderParams.a_etime = "";
        orderParams.p_stime = "";
        orderParams.p_etime = "";
        orderParams.time_condition = "0";
        orderParams.start_date = "";
        orderParams.last_date = "";

        mLlTimePick.setVisibility(View.VISIBLE);
        // Case numbers are indexes into timeTypeNames: 0 "不限" hides the pickers, 1 order time, 2
        // payment time, 3 arrival time.
        switch (pos) {
            case 0:
                mLlTimePick.setVisibility(View.GONE);
                break;
            case 1:
                orderParams.c_stime = startDate;
                orderParams.c_etime = endDate;
                orderParams.time_condition = "1";
                orderParams.start_date = startDate;
                orderParams.last_date = endDate;
                break;
            case 2:
                orderParams.p_stime = startDate;
                orderParams.p_etime = endDate;
                // Payment time (menu index 2) sends condition "3", the value of
                // TIME_CONDITION_PAY.
                orderParams.time_condition = "3";
                orderParams.start_date = startDate;
                orderParams.last_date = endDate;
                break;
            case 3:
                orderParams.a_stime = startDate;
                orderParams.a_etime = endDate;
                // Arrival time (menu index 3) sends condition "2", the value of
                // TIME_CONDITION_ACCEPT, with the a_ fields.
                orderParams.time_condition = "2";
                orderParams.start_date = startDate;
                orderParams.last_date = endDate;
                break;
            default:
                break;
        }
    }


    @Override
    public void onSelect(String selected) {
        // An empty selection changes nothing and triggers no reload.
        if (selected.equals("")) return;
        // Names found in timeTypeNames are time types; anything else is treated as a screen-type
        // title.
        if (timeTypeNames.indexOf(selected) > -1) {
            mTvTimeType.setText("▼ " + selected);
            setTimeCondition(timeTypeNames.indexOf(selected));
        } else {
            mTvScreenType.setText("▼ " + selected);
            // "全部" clears all three status filters and restores the "all" flag.
            if (selected.equals("全部")) {
                orderParams.order_status = "";
                orderParams.pay_status = "";
                orderParams.shipping_status = "";
                orderParams.today = "";
                orderParams.flag = "all";
            } else if (orderStatus.getPs().toString().contains(selected)) {
                for (Status p : orderStatus.getPs()) {
                    if (p.getTitle().equals(selected)) {
                        orderParams.pay_status = "" + p.getKey();
                        orderParams.order_status = "";
                        orderParams.shipping_status = "";
                    }
                }
            } else if (orderStatus.getOs().toString().contains(selected)) {
                for (Status o : orderStatus.getOs()) {
                    if (o.getTitle().equals(selected)) {
                        orderParams.pay_status = "";
                        orderParams.order_status = "" + o.getKey();
                        orderParams.shipping_status = "";
                        break;
                    }
                }
            } else if (orderStatus.getSs().toString().contains(selected)) {
                for (Status s : orderStatus.getSs()) {
                    if (s.getTitle().equals(selected)) {
                        orderParams.pay_status = "";
                        orderParams.order_status = "";
                        orderParams.shipping_status = "" + s.getKey();
                    }
                }
            }
        }
        // Every non-empty selection, time type or status, reloads from the first page.
        loadData(0);
    }

    @Override
    public void onCallClick(UserOrder order) {
        DialogFactory.createListDialog(activity, R.array.call, (easyDialog, index, title) -> {
            int type;
            easyDialog.dismiss();
            // List index 0 calls the contact from getDz_tel (type 1), 1 the sales contact (type
            // 2), and any other index the service line (type 0).
            if (index == 0) {
                type = 1;
                telNumber = order.getDz_tel();
            } else if (index == 1) {
                type = 2;
                telNumber = order.getSales_tel();
            } else {
                type = 0;
                telNumber = "13800000000";
                // The service line is only offered between 06:30 and 20:00; outside that window a
                // warning is shown and nothing is dialled.
                if (!TimeUtil.isInTimeRange(new Date(), "06:30:00", "20:00:00")) {
                    SnackBarTools.showWarning(activity, "客服值班时间为6:30~20:00,请在该时间段内拨打客服联系电话！");
                    return;
                }
            }
            // The number is only checked here; for types 1 and 2 callPhone sends the order id and
            // type to get a virtual number instead of dialling it.
            if (!TextUtils.isEmpty(telNumber)) {
                callPhone("tel:"+telNumber, type, order.getDelivery_id());
            } else {
                showMessage("此号码有误！！！");
            }
        }).showDialog(activity, 65301);
    }

    /**
     * Type 0 dials the given tel: URI; other types fetch a virtual number for the order. From API
     * 23 the CALL_PHONE runtime permission is requested first.
     */
    public void callPhone(String phone, int callPhoneType, String orderId) {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // A denied permission only shows a hint and places no call.
                    if (aBoolean) {
                        if (callPhoneType == 0) {
                            dialPhone(phone);
                        } else {
                            requestVirtualNumber(callPhoneType, orderId);
                        }
                    } else {
                        ToastUtil.show("拨打电话权限已被禁止,请在设置中打开");
                    }
                }
            });
        } else {
            if (callPhoneType == 0) {
                dialPhone(phone);
            } else {
                requestVirtualNumber(callPhoneType, orderId);
            }
        }
    }

    /**
     * The source label sent depends on the tab: new-order list or my-orders list.
     */
    public void requestVirtualNumber(int callPhoneType, String orderId) {
        showProgress();
        SampleApplicationLike.getInstance().getApiService()
                .getVirtualMobile(Constants.virtualMobile,
                        5,
                        tabType == TAB_NEW_ORDER ? "新订单列表" : "我的订单列表",
                        SampleApplicationLike.getInstance().getUser().token,
                        orderId,
                        String.valueOf(callPhoneType),
                        1
                )
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<BaseEntity<VirtualPhoneNumberBean>>() {
                    @Override
                    public void call(BaseEntity<VirtualPhoneNumberBean> objectBaseEntity) {
                        hideProgress();
                        if (objectBaseEntity.getCode().equals(Constants.responseCodeOk)) {
                            // Fails only when both the virtual number is empty and the expiry is
                            // not positive; either one alone still opens the dialog.
                            if (StringUtils.isEmpty(objectBaseEntity.getData().getVirtual_mobile()) && objectBaseEntity.getData().getMobile_expire() <= 0) {
                                ToastUtil.show("获取虚拟号码失败，请重新获取!");
                            } else {
                                // 打开弹窗
                                virtualNumberDialog = new VirtualPhoneNumberDialog(activity, orderId, callPhoneType, objectBaseEntity.getData().getVirtual_mobile(),
                                        objectBaseEntity.getData().getMobile_expire(),
                                        new VirtualPhoneNumberDialog.Callback() {
                                            @Override
                                            public void onConfirm(String phoneNumber) {
                                                // Dials whatever number the dialog confirms, using
                                                // the same direct-call intent as dialPhone.
                                                virtualNumberDialog.dismiss();
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {
                                                virtualNumberDialog.dismiss();
                                            }

                                            @Override
                                            public void onFinish() {
                                                virtualNumberDialog.dismiss();
                                            }
                                        });
                                virtualNumberDialog.show();
                            }
                        } else if (objectBaseEntity.getCode().equals(Constants.responseCode1000)) {  //登录token 过期
                            onSessionExpired();
                        } else {
                            ToastUtil.show(objectBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideProgress();
                        ToastUtil.show("请求失败，请重试！");
                    }
                });
    }

    public void showEnvelope(PhotoOrderSubmitBean bean) {
        // Envelope width is two thirds of the screen, divided first: 1080 px gives 1080 / 3 * 2 =
        // 720.
        int width = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 3 * 2;
        View view = LayoutInflater.from(activity).inflate(R.layout.envelope_layout, null);
        FrameLayout envelopeFrame = view.findViewById(R.id.envelope_frame);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, DensityUtil.dip2px(activity, 350));
        params.gravity = Gravity.CENTER;
        envelopeFrame.setLayoutParams(params);
        TextView tvMoney = view.findViewById(R.id.envelope_money);
        TextView tvAwardMoney = view.findViewById(R.id.envelope_award_money);
        ImageView ivClose = view.findViewById(R.id.envelope_close);
        // Full-screen popup; with focus and outside touches off, it stays until the close icon
        // dismisses it.
        envelopePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        envelopePopup.setFocusable(false);
        envelopePopup.setOutsideTouchable(false);
        // 半透明遮罩背景
        ColorDrawable background = new ColorDrawable(0x4C000000);
        envelopePopup.setBackgroundDrawable(background);
        tvMoney.setText(bean.award_amount + "元");
        tvAwardMoney.setText("上传的小区信息会进行审核，若发现虚假乱传，最高罚款" + bean.punishment_amount + "元！");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                envelopePopup.dismiss();
                // Closing the envelope continues to the receipt screen for selectedOrder.
                openConfirmRecActivity();
            }
        });
        // Anchored to the list frame of this fragment's view, so the view must still exist when
        // the event arrives.
        envelopePopup.showAtLocation((View) getView().findViewById(R.id.list_frame), Gravity.CENTER, 0, 0);
    }


    @Override
    public void onDriverClick(int position, UserOrder order) {
        // The presenter handles driver selection and replies through showAllotDriverDialog.
        presenter.chooseDriver(position, order);
    }

    @Override
    public void submitException(String orderSn, String level, String type, String description) {
        // Direct ExceptionSubmitListener path; the "exception" action uses its own anonymous
        // listener with the same presenter call.
        presenter.reportException(orderSn, level, type, description);
    }

    @Override
    public void showHaulMan(HaulManRes data, int idx) {
        UserOrder order = (UserOrder) adapter.getAllData().get(idx);
        // With no hauler on the order, the assigned list is cleared so nobody is preselected.
        if (TextUtils.isEmpty(order.getHaul_man())) {  //未指定搬运工时不预选
            data.setFp_list(null);
        }
        DialogFactory.createHaulManDialog(data.getFp_list(), data.getNofp_list(), idx).setOnConfirmListener((easyDialog, list, index) -> {
            easyDialog.dismiss();
            String delivery_id = order.getDelivery_id();

            // The dialog's chosen list and index go to the presenter together with the order's
            // delivery id.
            presenter.assignHaulers(list, delivery_id, index, order);
        }).showDialog(activity, 65300);
    }

    /**
     * serviceTel is set by showConfig and used by its confirm button; telNumber holds the number
     * picked in onCallClick.
     */
    String serviceTel = "";
    String telNumber = "";

    @Override
    public void showConfig(ConfigBean configBean) {
        // Uses the company phone from the config when present and non-empty, otherwise a fixed
        // fallback number.
        if (configBean != null && configBean.getCompany_phone() != null && !TextUtils.isEmpty(configBean.getCompany_phone().getCompany_phone())) {
            serviceTel = configBean.getCompany_phone().getCompany_phone();
        } else {
            serviceTel = "4000000000";
        }
        DialogFactory.createConfirmDialog(activity, "客服电话：" + serviceTel, new ConfirmDialogListener() {
            @Override
            public void onConfirm(CoreDialog coreDialog) {
                coreDialog.dismiss();
                // Calls type 0, so the service number is dialled directly with no virtual number
                // and no order id.
                callPhone("tel:" + serviceTel, 0, null);
            }

            @Override
            public void onCancel(CoreDialog coreDialog) {
            }
        }).showDialog(activity, 65301);
    }

    @Override
    public void showUploadResult(UploadResBean uploadResBean, File file, int pos) {
        ToastUtil.show(activity.getApplicationContext(), "上传成功");
        // Passes the file, the image slot position and the server's record id on to the receipt
        // dialog.
        confirmRecDialog.onImageUploaded(file, pos, uploadResBean.getRec_id() + "");
    }


    private ConfirRecDialog confirmRecDialog;
    private ExceptionDialog exceptionDialog;
}

/*
 * Collects the details of a residential compound, mall or road section for one order and hands
 * them to the order presenter. onCreate reads the order id and the order detail from the
 * arguments, and initView then fills seven spinners and three text fields, pre-selecting values
 * from the order's community detail when one exists. initView reads the fields that onCreate sets,
 * so it relies on onCreate having run first. onConfirm checks the required answers and packs every
 * value into a SparseArray keyed by position. It then passes that array to the presenter set
 * through setListener and dismisses the dialog.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog;
import com.mibetra.delivery.bean.order.detail.CommunityDetail;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;
import com.mibetra.delivery.mvp.orderinfo.OrderInfoContract;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.UserUtils;

import androidx.annotation.Nullable;

/**
 * 入驻小区进行数据的填写
 */
public class PlotDialog extends CommDevDialog {


    /**
     * Order id taken from the arguments; onConfirm submits it under key 7, which is
     * optionArrayIds.length.
     */
    private String orderId;
    /**
     * Stays null when the arguments carry no order detail; every later use checks for null first.
     */
    private OrderDetialBean orderDetail = null;
    private CommunityDetail communityDetail;
    /**
     * Starts empty and is replaced only when a community detail exists, so a community entered for
     * the first time is submitted with an empty id under key 12.
     */
    private String communityId = "";

    /**
     * Maps index i to the spinner whose options come from optionArrayIds[i]; initView fills it,
     * and onConfirm walks it by the same indices.
     */
    private SparseArray<AppCompatSpinner> spinnerMap = new SparseArray<>();
    /**
     * Submitted payload: keys 0 to 6 hold the spinner values, then 7 the order id, 8 the name, 9
     * the address, 10 the distance, 11 the user id and 12 the community id.
     */
    private SparseArray<String> resultValues = new SparseArray<>();

    private OrderInfoContract.Presenter listener;

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.spinner3)
    AppCompatSpinner spinner3;
    @BindView(R.id.spinner4)
    AppCompatSpinner spinner4;
    @BindView(R.id.spinner5)
    AppCompatSpinner spinner5;
    @BindView(R.id.spinner6)
    AppCompatSpinner spinner6;
    @BindView(R.id.home_name)
    EditText home_name;
    @BindView(R.id.community_address)
    EditText community_address;
    @BindView(R.id.community_distance)
    EditText community_distance;

    /**
     * Position here fixes each spinner's index and its key in resultValues; indices 2 and 6 share
     * the same yes/no array.
     */
    private int[] optionArrayIds = {
            R.array.enter_time_mor,
            R.array.enter_time_eve,
            R.array.community_yes_or_no,
            R.array.community_limit_hight,
            R.array.community_allow_bus_floor,
            R.array.community_elevator,
            R.array.community_yes_or_no
    };


    /**
     * Stores the detail as a Serializable, so onCreate gets it back through getSerializable under
     * the same key.
     */
    public static PlotDialog newInstance(String orderId, OrderDetialBean orderDetail) {
        Bundle bundle = new Bundle();
        PlotDialog plotDialog = new PlotDialog();
        bundle.putString("orderId", orderId);
        bundle.putSerializable("mOrderDetialBean", orderDetail);
        plotDialog.setArguments(bundle);
        return plotDialog;
    }

    @Override
    protected void onConfirm() {
        // Cleared on every attempt so that values from an earlier, rejected attempt are not sent.
        resultValues.clear();
        for (int i = 0; i < optionArrayIds.length; i++) {
            AppCompatSpinner spinner = spinnerMap.get(i);
            // Spinners 0, 1 and 3 (the two entry times and the height limit) accept position 0.
            // For the others, position 0 counts as no choice: a toast names the missing question
            // and nothing is submitted.
            if (i != 0 && i != 1 && i != 3) {
                if (spinner.getSelectedItemPosition() == 0) {
                    if (i == 2) {
                        ToastUtil.show("请选择平地是否有台阶");
                    } else if (i == 4) {
                        ToastUtil.show("请选择车可否开到楼下");
                    } else if (i == 5) {
                        ToastUtil.show("请选择有无电梯");
                    } else if (i == 6) {
                        ToastUtil.show("请选择是否禁货车");
                    }
                    return;
                }
            }
            // Stores the submit form of the shown text, for example "有" becomes "1" and "不可以"
            // becomes "0".
            resultValues.put(i, optionValue((String) spinner.getSelectedItem()));
        }

        resultValues.put(optionArrayIds.length, orderId);

        // The name is required, but the address stored next is optional and may be sent empty.
        if (TextUtils.isEmpty(home_name.getText().toString())) {
            ToastUtil.show("请填写小区/商场/路段名称");
            return;
        } else {
            resultValues.put(optionArrayIds.length + 1, home_name.getText().toString());
        }
        resultValues.put(optionArrayIds.length + 2, community_address.getText().toString());

        if (TextUtils.isEmpty(community_distance.getText().toString())) {
            ToastUtil.show("请填写现场需要托运距离");
            return;
        } else {
            resultValues.put(optionArrayIds.length + 3, community_distance.getText().toString());
        }
        // Key 11 carries the current user's id; keys 7 to 12 are offsets from
        // optionArrayIds.length, so adding a spinner shifts them all.
        resultValues.put(optionArrayIds.length + 4, UserUtils.getUser(getContext()).user_id);
        resultValues.put(optionArrayIds.length + 5, communityId);
        // Submission and dismissal happen only on this path; every failed check above returns and
        // leaves the dialog open.
        listener.submitCommunity(resultValues);
        dismiss();
    }

    /**
     * 选项的提交值：是/可以/有为1，否/不可以/无为0，请选择为空，其它取原文
     */
    public static String optionValue(String item) {
        // Matching is on exact text, so the labels in the option arrays must be spelled exactly as
        // here; unmatched text such as a time option is returned unchanged.
        if (item.equals("是") || item.equals("可以") || item.equals("有")) {
            return "1";
        } else if (item.equals("否") || item.equals("不可以") || item.equals("无")) {
            return "0";
        } else if (item.equals("请选择")) {
            return "";
        }
        return item;
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.layout_enroll_plot);
    }

    @Override
    protected void initView() {
        super.initView();

        // map all the Spinner's view in order
        spinnerMap.put(0,spinner);
        // Indices must follow the order of optionArrayIds, or spinners get the wrong options and
        // the wrong keys.
        spinnerMap.put(1,spinner1);
        spinnerMap.put(2,spinner2);
        spinnerMap.put(3,spinner3);
        spinnerMap.put(4,spinner4);
        spinnerMap.put(5,spinner5);
        spinnerMap.put(6,spinner6);

        // set content
        for (int i = 0; i < optionArrayIds.length; i ++) {
            // Each spinner gets its own adapter over the string array at the same index.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item,
                    getResources().getStringArray(optionArrayIds[i]));
            spinnerMap.get(i).setAdapter(adapter);
        }
        //提出所有的判空填充
        if (orderDetail != null) {
            // The address is prefilled from the order itself, even when there is no community
            // detail.
            community_address.setText(orderDetail.address);
        }

        // With a stored community, the text fields are prefilled and each spinner selects the
        // entry whose text equals the stored value.
        if (communityDetail != null) {
            communityId = communityDetail.community_id;
            home_name.setText(communityDetail.community_name);
            //现场距离托运距离
            community_distance.setText(communityDetail.community_ship_range);

            //早晚进场时间


            for (int i = 0; i < getResources().getStringArray(optionArrayIds[0]).length; i++) {
                // Selects the first entry equal to the stored morning time and stops; with no
                // match the spinner keeps its default position.
                if (communityDetail.community_enter_time_m.equals(getResources().getStringArray(optionArrayIds[0])[i])) {
                    spinnerMap.get(0).setSelection(i);
                    break;
                }
            }


            for (int i = 0; i < getResources().getStringArray(optionArrayIds[1]).length; i++) {
                if (communityDetail.community_enter_time_e.equals(getResources().getStringArray(optionArrayIds[1])[i])) {
                    spinnerMap.get(1).setSelection(i);
                    break;
                }
            }
            //是否有台阶
            String step_ground = communityDetail.step_ground;
            // A stored "1" becomes "是" and any other non-empty value becomes "否". Null or empty
            // becomes "", which selects an entry only if the array holds an empty one.
            if (step_ground != null && !TextUtils.isEmpty(step_ground)) {
                step_ground = communityDetail.step_ground.equals("1") ? "是" : "否";
            } else {
                step_ground = "";
            }
            for (int i = 0; i < getResources().getStringArray(optionArrayIds[2]).length; i++) {
                if (step_ground.equals(getResources().getStringArray(optionArrayIds[2])[i])) {
                    spinnerMap.get(2).setSelection(i);
                    break;
                }
            }


            for (int i = 0; i < getResources().getStringArray(optionArrayIds[3]).length; i++) {
                // The height limit is compared as raw text with no 1/0 translation.
                if (communityDetail.community_limit_hight.equals(getResources().getStringArray(optionArrayIds[3])[i])) {
                    spinnerMap.get(3).setSelection(i);
                    break;
                }
            }

            //车可否开到楼下
            String allow_bus_floor = communityDetail.allow_bus_floor;
            if (allow_bus_floor != null && !TextUtils.isEmpty(allow_bus_floor)) {
                // Same translation as the step field, but into "可以" and "不可以" to match this
                // spinner's labels.
                allow_bus_floor = communityDetail.allow_bus_floor.equals("1") ? "可以" : "不可以";
            } else {
                allow_bus_floor = "";
            }
            for (int i = 0; i < getResources().getStringArray(optionArrayIds[4]).length; i++) {
                if (allow_bus_floor.equals(getResources().getStringArray(optionArrayIds[4])[i])) {
                    spinnerMap.get(4).setSelection(i);
                    break;
                }
            }

            //有无电梯
            String elevator = communityDetail.elevator;
            if(elevator!=null&&!TextUtils.isEmpty(elevator)) {
                // Translated into "有" and "无", the elevator spinner's labels.
                elevator = communityDetail.elevator.equals("1") ? "有" : "无";
            }else {
                elevator = "";
            }
            for (int i = 0; i < getResources().getStringArray(optionArrayIds[5]).length; i++) {
                if (elevator.equals(getResources().getStringArray(optionArrayIds[5])[i])) {
                    spinnerMap.get(5).setSelection(i);
                    break;
                }
            }


                //是否禁货车
                String forbid_bus = communityDetail.forbid_bus;
                if (forbid_bus != null && !TextUtils.isEmpty(forbid_bus)) {
                    // Uses the same "是"/"否" labels as the step field, because both spinners use
                    // the yes/no array.
                    forbid_bus = communityDetail.forbid_bus.equals("1") ? "是" : "否";
                } else {
                    forbid_bus = "";
                }
                for (int i = 0; i < getResources().getStringArray(optionArrayIds[6]).length; i++) {
                    if (forbid_bus.equals(getResources().getStringArray(optionArrayIds[6])[i])) {
                        spinnerMap.get(6).setSelection(i);
                        break;
                    }
                }

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty id when the argument is absent.
        orderId = getArguments().getString("orderId", "");
        orderDetail = (OrderDetialBean) getArguments().getSerializable("mOrderDetialBean");
        if (orderDetail != null) {
            // The community detail comes only from the order detail, so without an order detail no
            // spinner is pre-selected.
            communityDetail = orderDetail.community_detail;
        }
    }

    /**
     * Returns this so the call can be chained after newInstance; onConfirm uses this presenter to
     * submit.
     */
    public PlotDialog setListener(OrderInfoContract.Presenter listener) {
        this.listener = listener;
        return this;
    }
}

/*
 * Builds the account screen: it shows the current user's avatar and name, shows driver-only rows,
 * and routes taps on the menu rows to other activities. In onCreateView the views are bound
 * through ButterKnife, an AccountPresenter is constructed with this fragment as its view, and
 * updateUserInfo fills the header from the user held by SampleApplicationLike. Each time the
 * fragment becomes visible to the user, loadUserEntrance calls the userEntrance action with the
 * user's token and may reveal the reward row and its amount. updateAvatar is the AccountView
 * callback that reloads the avatar from an upload result.
 */
package com.mibetra.delivery.mvp.main.account.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ContentView;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.base.BaseFragment;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.allorder.view.AllJuniorOrderActivity;
import com.mibetra.delivery.mvp.allorder.view.AllOrderActivity;
import com.mibetra.delivery.mvp.driver.MineDriverActivity;
import com.mibetra.delivery.mvp.driverReward.ui.activity.DriverRewardActivity;
import com.mibetra.delivery.mvp.login.updatepass.UpdatePassActivity;
import com.mibetra.delivery.mvp.lsorder.LsOrderActivity;
import com.mibetra.delivery.mvp.main.account.presenter.AccountPresenter;
import com.mibetra.delivery.mvp.main.account.presenter.AccountView;
import com.mibetra.delivery.mvp.orderlist.ui.OrderSucActivity;
import com.mibetra.delivery.mvp.setting.ui.activity.UserInfoActivity;
import com.mibetra.delivery.mvp.settlement.ui.SettlementActivity;
import com.mibetra.delivery.utils.GlideUtils;
import com.mibetra.delivery.utils.StringUtils;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

@ContentView(contentViewId = R.layout.fragment_account)
public class Menu3Fragment extends BaseFragment<AccountPresenter> implements AccountView {

    /**
     * These fields are assigned by Menu3Fragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and set back to null by its unbind, so they hold views only between those
     * two calls.
     */
    @BindView(R.id.ll_alterpwd)
    LinearLayout llAlterpwd;

    @BindView(R.id.civ_avatar)
    ImageView mIcCivAvatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    /**
     * junior_order and mine_driver are made visible only by updateUserInfo, when driver_tag is
     * "1"; nothing in this class hides them again.
     */
    @BindView(R.id.junior_order)
    LinearLayout junior_order;

    @BindView(R.id.mine_driver)
    LinearLayout mine_driver;
    /**
     * driver_reward is revealed, and driver_reward_money filled, only from the userEntrance
     * response in loadUserEntrance.
     */
    @BindView(R.id.driver_reward)
    LinearLayout driver_reward;
    @BindView(R.id.driver_reward_money)
    TextView driver_reward_money;

    private void updateUserInfo() {
        String icon = "";
        // An icon that StringUtils.isUrl accepts is used as is; anything else is treated as a path
        // under Constants.baseUrl, so "img/a.png" becomes baseUrl + "/img/a.png".
        if (StringUtils.isUrl(SampleApplicationLike.getInstance().getUser().icon)) {
            icon = SampleApplicationLike.getInstance().getUser().icon;
        } else {
            icon = Constants.baseUrl + "/" + SampleApplicationLike.getInstance().getUser().icon;
        }
        KLog.e(icon);

        // R.mipmap.app_logo is passed as the fallback image for GlideUtils.loadImage.
        GlideUtils.loadImage(mIcCivAvatar, icon, R.mipmap.app_logo);
        tv_name.setText(SampleApplicationLike.getInstance().getUser().user_name);

        if (SampleApplicationLike.getInstance().getUser().driver_tag.equals("1")) {
            junior_order.setVisibility(View.VISIBLE);
            mine_driver.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the user's token from SampleApplicationLike, so a logged-in user must be set; the
     * callback writes to driver_reward and driver_reward_money, so it relies on the views being
     * bound.
     */
    public void loadUserEntrance() {
        SampleApplicationLike.getInstance().getApiService().callAction(Constants.userEntrance, SampleApplicationLike.getInstance().getUser().token)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");
                            // Only an OK code updates the views; a code equal to responseCode1000
                            // goes to onSessionExpired, and any other code is ignored.
                            if (code.equals(Constants.responseCodeOk)) {
                                if (json.has("data")) {
                                    JSONObject dataJson = json.optJSONObject("data");
                                    // optString turns a numeric 1 into "1" as well, so either form
                                    // of entrance reveals the reward row.
                                    if (dataJson.has("entrance") && dataJson.optString("entrance").equals("1")) {
                                        driver_reward.setVisibility(View.VISIBLE);
                                    }
                                    // The isNull check is needed because optString on a JSON null
                                    // returns the text "null"; a value of "12.50" is shown as
                                    // "¥12.50".
                                    if (dataJson.has("settlement_amount") && !dataJson.isNull("settlement_amount") && !TextUtils.isEmpty(dataJson.optString("settlement_amount"))) {
                                        driver_reward_money.setText("¥" + dataJson.optString("settlement_amount"));
                                    }
                                }
                            } else if (code.equals(Constants.responseCode1000)) {
                                onSessionExpired();
                                return;
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, and the views keep whatever they
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void updateAvatar(UploadResBean bean) {
        KLog.e(bean.getImg_paht());
        // Uses the same rule as updateUserInfo: a non-URL img_paht is joined to Constants.baseUrl
        // with a slash.
        if (StringUtils.isUrl(bean.getImg_paht())) {
            GlideUtils.loadImage(mIcCivAvatar, bean.getImg_paht(), R.mipmap.app_logo);
        } else {
            GlideUtils.loadImage(mIcCivAvatar, Constants.baseUrl + "/" + bean.getImg_paht(), R.mipmap.app_logo);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before updateUserInfo, which writes to the bound avatar, name and
        // driver rows.
        unbinder = ButterKnife.bind(this, view);
        new AccountPresenter(this);
        updateUserInfo();
        return view;
    }


    @OnClick({R.id.ll_alterpwd, R.id.ll_item_suc, R.id.ll_item_unsuc, R.id.ll_settlement, R.id.junior_order, R.id.civ_avatar, R.id.ll_feedback, R.id.mine_driver,
            R.id.driver_reward, R.id.ll_all_order, R.id.ll_ls_order})
    public void onItemClick(View view) {
        // A single Bundle is made per click; only the password and order-list cases pass it, and
        // the password case passes it empty.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            //全部订单
            case R.id.ll_all_order:
                BaseActivity.launch(activity, AllOrderActivity.class, null);
                break;
            //零售订单
            case R.id.ll_ls_order:
                BaseActivity.launch(activity, LsOrderActivity.class, null);
                break;
            case R.id.ll_alterpwd:
                BaseActivity.launch(activity, UpdatePassActivity.class, bundle);
                break;

            case R.id.civ_avatar:
                BaseActivity.launch(activity, UserInfoActivity.class, null);
                break;

            // Both order-list cases open OrderSucActivity with the same order_state; they differ
            // only in state ("1" vs "0"), shippingstate ("2" vs empty) and the title string
            // resource.
            case R.id.ll_item_suc:
                bundle.putString("state", "1");
                bundle.putString("shippingstate", "2");
                bundle.putString("order_state", "1");
                bundle.putInt("title", R.string.str_suc_title);
                BaseActivity.launch(activity, OrderSucActivity.class, bundle);
                break;

            case R.id.ll_item_unsuc:
                bundle.putString("state", "0");
                bundle.putString("shippingstate", "");
                bundle.putString("order_state", "1");
                bundle.putInt("title", R.string.str_unsuc_title);
                BaseActivity.launch(activity, OrderSucActivity.class, bundle);
                break;

            case R.id.ll_settlement:
                BaseActivity.launch(activity, SettlementActivity.class, null);
                break;

            case R.id.junior_order:
                BaseActivity.launch(activity, AllJuniorOrderActivity.class, null);
                break;

            case R.id.mine_driver:
                //我的司机
                BaseActivity.launch(activity, MineDriverActivity.class, null);
                break;
            case R.id.driver_reward:
                //司机奖励
                BaseActivity.launch(activity, DriverRewardActivity.class, null);
                break;
            // ll_feedback is listed in @OnClick but has no case, so its taps end here and do
            // nothing.
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible, so the reward entrance and amount are
        // re-fetched on every visit, not once.
        if (isVisibleToUser) {
            Log.i("info", "我的主页可见");
            loadUserEntrance();
        }
    }
}

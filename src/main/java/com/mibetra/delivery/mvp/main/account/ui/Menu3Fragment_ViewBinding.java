/*
 * Connects Menu3Fragment's view fields and click handler to the inflated layout; the fragment
 * reaches it through ButterKnife.bind. The constructor finds each required view in source by id,
 * casts the ones that back a fragment field into that field, and sets a DebouncingOnClickListener
 * on every clickable row that forwards the tapped view to target.onItemClick. Each clickable view
 * is also kept in its own field here, because unbind needs it to remove the listener. unbind must
 * be called at most once after construction: it nulls the fragment's fields and detaches all
 * eleven listeners.
 */
package com.mibetra.delivery.mvp.main.account.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class Menu3Fragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as cleared.
     */
    private Menu3Fragment target;

    /**
     * Kept only so unbind can remove the click listener; three of these rows (ll_item_suc,
     * ll_item_unsuc, ll_settlement) and the two order rows have no matching field in the fragment.
     */
    private View alterPwdView;
    private View avatarView;
    private View feedbackView;
    private View juniorOrderView;
    private View mineDriverView;
    private View driverRewardView;
    private View itemSucView;
    private View itemUnsucView;
    private View settlementView;
    private View allOrderView;
    private View lsOrderView;

    @UiThread
    public Menu3Fragment_ViewBinding(final Menu3Fragment target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method, and it is used in the exception
        // ButterKnife throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_alterpwd, "field 'llAlterpwd' and method 'onItemClick'");
        target.llAlterpwd = Utils.castView(view, R.id.ll_alterpwd, "field 'llAlterpwd'", LinearLayout.class);
        alterPwdView = view;
        // Every listener forwards to the same onItemClick, which tells rows apart by view id; the
        // debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mIcCivAvatar' and method 'onItemClick'");
        target.mIcCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mIcCivAvatar'", ImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        // tv_name and driver_reward_money are display-only, so they are cast straight into the
        // fragment with no listener and no kept reference.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onItemClick'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.junior_order, "field 'junior_order' and method 'onItemClick'");
        target.junior_order = Utils.castView(view, R.id.junior_order, "field 'junior_order'", LinearLayout.class);
        juniorOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_driver, "field 'mine_driver' and method 'onItemClick'");
        target.mine_driver = Utils.castView(view, R.id.mine_driver, "field 'mine_driver'", LinearLayout.class);
        mineDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.driver_reward, "field 'driver_reward' and method 'onItemClick'");
        target.driver_reward = Utils.castView(view, R.id.driver_reward, "field 'driver_reward'", LinearLayout.class);
        driverRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });

        target.driver_reward_money = Utils.findRequiredViewAsType(source, R.id.driver_reward_money, "field 'driver_reward_money'", TextView.class);

        // These rows are click-only: no fragment field is set, only the listener and this
        // reference.
        view = Utils.findRequiredView(source, R.id.ll_item_suc, "method 'onItemClick'");
        itemSucView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_item_unsuc, "method 'onItemClick'");
        itemUnsucView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_settlement, "method 'onItemClick'");
        settlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onItemClick'");
        allOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_ls_order, "method 'onItemClick'");
        lsOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
    }

    /**
     * Must run while the fragment's views still exist, since it calls setOnClickListener on each
     * stored view.
     */
    @Override
    @CallSuper
    public void unbind() {
        Menu3Fragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the eight fields the constructor assigned, so the fragment holds no views
        // after unbind.
        target.llAlterpwd = null;
        target.mIcCivAvatar = null;
        target.tv_name = null;
        target.llFeedback = null;
        target.junior_order = null;
        target.mine_driver = null;
        target.driver_reward = null;
        target.driver_reward_money = null;

        // Each listener is removed before the reference is dropped; the listener closes over the
        // final target parameter, which would otherwise keep the fragment reachable from the view.
        alterPwdView.setOnClickListener(null);
        alterPwdView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        juniorOrderView.setOnClickListener(null);
        juniorOrderView = null;
        mineDriverView.setOnClickListener(null);
        mineDriverView = null;
        driverRewardView.setOnClickListener(null);
        driverRewardView = null;
        itemSucView.setOnClickListener(null);
        itemSucView = null;
        itemUnsucView.setOnClickListener(null);
        itemUnsucView = null;
        settlementView.setOnClickListener(null);
        settlementView = null;

        allOrderView.setOnClickListener(null);
        allOrderView = null;

        lsOrderView.setOnClickListener(null);
        lsOrderView = null;
    }
}

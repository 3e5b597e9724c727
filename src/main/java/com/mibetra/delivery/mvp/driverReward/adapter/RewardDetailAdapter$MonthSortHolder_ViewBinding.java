/*
 * Binds the six text views of a RewardDetailAdapter row into the holder's fields: type, amount,
 * description, order number, operator and time. unbind releases them. The holder is
 * RewardDetailAdapter's own nested MonthSortHolder, a different class from the one in
 * MonthSortAdapter, so each adapter has its own binding class.
 */
package com.mibetra.delivery.mvp.driverReward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class RewardDetailAdapter$MonthSortHolder_ViewBinding implements Unbinder {
  private RewardDetailAdapter.MonthSortHolder target;

  @UiThread
  public RewardDetailAdapter$MonthSortHolder_ViewBinding(RewardDetailAdapter.MonthSortHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A row layout that lacks one of these ids, or has a view here that
    // is not a TextView, throws IllegalStateException naming the field while the holder is being
    // constructed.
    target.item_reward_detail_type = Utils.findRequiredViewAsType(source, R.id.item_reward_detail_type, "field 'item_reward_detail_type'", TextView.class);
    target.item_reward_detail_money = Utils.findRequiredViewAsType(source, R.id.item_reward_detail_money, "field 'item_reward_detail_money'", TextView.class);
    target.item_reward_detail_info = Utils.findRequiredViewAsType(source, R.id.item_reward_detail_info, "field 'item_reward_detail_info'", TextView.class);
    target.item_reward_detail_sn = Utils.findRequiredViewAsType(source, R.id.item_reward_detail_sn, "field 'item_reward_detail_sn'", TextView.class);
    target.item_reward_detail_name = Utils.findRequiredViewAsType(source, R.id.item_reward_detail_name, "field 'item_reward_detail_name'", TextView.class);
    target.item_reward_detail_time = Utils.findRequiredViewAsType(source, R.id.item_reward_detail_time, "field 'item_reward_detail_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailAdapter.MonthSortHolder target = this.target;
    // A second unbind throws here instead of nulling fields on a holder this binding no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means the binding no longer keeps the holder reachable.
    this.target = null;

    target.item_reward_detail_type = null;
    target.item_reward_detail_money = null;
    target.item_reward_detail_info = null;
    target.item_reward_detail_sn = null;
    target.item_reward_detail_name = null;
    target.item_reward_detail_time = null;
  }
}

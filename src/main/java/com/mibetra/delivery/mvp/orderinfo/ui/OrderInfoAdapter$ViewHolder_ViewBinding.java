/*
 * Fills the seven view fields of a goods row holder from its item view and clears them again on
 * unbind. No click listeners are set here, so unbinding only nulls the fields and marks the
 * binding as cleared.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class OrderInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderInfoAdapter.ViewHolder target;

  @UiThread
  public OrderInfoAdapter$ViewHolder_ViewBinding(OrderInfoAdapter.ViewHolder target, View source) {
    // Each id must exist in the row layout with the listed type, or the lookup throws and the
    // message names the field.
    this.target = target;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tv_haulman = Utils.findRequiredViewAsType(source, R.id.tv_haulman, "field 'tv_haulman'", TextView.class);
    target.tv_title_haul = Utils.findRequiredViewAsType(source, R.id.tv_title_haul, "field 'tv_title_haul'", TextView.class);
    // The nested list uses the id recyclerView. Because the search starts at this row's item view,
    // the lookup finds the row's own list.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.cut_data = Utils.findRequiredViewAsType(source, R.id.cut_data, "field 'cut_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoAdapter.ViewHolder viewHolder = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (viewHolder != null) {
      this.target = null;
      viewHolder.mTvName = null;
      viewHolder.mTvCount = null;
      viewHolder.mTvPrice = null;
      viewHolder.tv_haulman = null;
      viewHolder.tv_title_haul = null;
      viewHolder.recycler = null;
      viewHolder.cut_data = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}

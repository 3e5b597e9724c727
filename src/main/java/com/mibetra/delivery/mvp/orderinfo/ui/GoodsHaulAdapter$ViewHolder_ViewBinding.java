/*
 * Binds the name, count and delete TextViews of GoodsHaulAdapter.ViewHolder from a row view, and
 * clears them again on unbind.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class GoodsHaulAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsHaulAdapter.ViewHolder target;

  @UiThread
  public GoodsHaulAdapter$ViewHolder_ViewBinding(GoodsHaulAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout mismatch surfaces on the first bind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    GoodsHaulAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvDel = null;
  }
}

/*
 * Binds the views of a MonthSortAdapter row to the holder's fields by id: the marker, the rank
 * text with its badge background, the avatar, the name and the amount. unbind sets them to null.
 */
package com.mibetra.delivery.mvp.driverReward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class MonthSortAdapter$MonthSortHolder_ViewBinding implements Unbinder {
  private MonthSortAdapter.MonthSortHolder target;

  @UiThread
  public MonthSortAdapter$MonthSortHolder_ViewBinding(MonthSortAdapter.MonthSortHolder target,
      View source) {
    this.target = target;

    // Lookups search only within source, so each row's views stay local to that row. A missing id,
    // or a view that is not the stated class, throws IllegalStateException naming the field.
    target.icon_is_mine = Utils.findRequiredViewAsType(source, R.id.icon_is_mine, "field 'icon_is_mine'", ImageView.class);
    target.item_sort_num = Utils.findRequiredViewAsType(source, R.id.item_sort_num, "field 'item_sort_num'", TextView.class);
    target.item_sort_img = Utils.findRequiredViewAsType(source, R.id.item_sort_img, "field 'item_sort_img'", ImageView.class);
    target.item_sort_name = Utils.findRequiredViewAsType(source, R.id.item_sort_name, "field 'item_sort_name'", TextView.class);
    target.item_sort_money = Utils.findRequiredViewAsType(source, R.id.item_sort_money, "field 'item_sort_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSortAdapter.MonthSortHolder target = this.target;
    // Works once; calling unbind again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_is_mine = null;
    target.item_sort_num = null;
    target.item_sort_img = null;
    target.item_sort_name = null;
    target.item_sort_money = null;
  }
}

/*
 * Fills the five view fields of a MineDriverAdapter row holder from its row view, and sets them
 * back to null on unbind. There is only a constructor that takes an explicit source, because a row
 * holder has no window to search. The holder's constructor supplies its own item view as that
 * source.
 */
package com.mibetra.delivery.mvp.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class MineDriverAdapter$MineDriverViewHolder_ViewBinding implements Unbinder {
  private MineDriverAdapter.MineDriverViewHolder target;

  @UiThread
  public MineDriverAdapter$MineDriverViewHolder_ViewBinding(
      MineDriverAdapter.MineDriverViewHolder target, View source) {
    this.target = target;

    // Ids are searched only inside source, the inflated row, so the same ids repeated in other
    // rows never clash. A missing id or a view of the wrong type throws IllegalStateException
    // naming the field while the holder is being built.
    target.mine_driver_item_layout = Utils.findRequiredViewAsType(source, R.id.mine_driver_item_layout, "field 'mine_driver_item_layout'", LinearLayout.class);
    target.mine_driver_item_name = Utils.findRequiredViewAsType(source, R.id.mine_driver_item_name, "field 'mine_driver_item_name'", TextView.class);
    target.mine_driver_item_phone = Utils.findRequiredViewAsType(source, R.id.mine_driver_item_phone, "field 'mine_driver_item_phone'", TextView.class);
    target.mine_driver_item_state = Utils.findRequiredViewAsType(source, R.id.mine_driver_item_state, "field 'mine_driver_item_state'", TextView.class);
    target.mine_driver_item_icon = Utils.findRequiredViewAsType(source, R.id.mine_driver_item_icon, "field 'mine_driver_item_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDriverAdapter.MineDriverViewHolder target = this.target;
    // unbind works once per binding; the second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no reference to the holder, even if a later field reset were to
    // fail.
    this.target = null;

    target.mine_driver_item_layout = null;
    target.mine_driver_item_name = null;
    target.mine_driver_item_phone = null;
    target.mine_driver_item_state = null;
    target.mine_driver_item_icon = null;
  }
}

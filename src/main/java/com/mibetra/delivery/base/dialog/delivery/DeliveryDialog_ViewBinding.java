/*
 * Binds DeliveryDialog's message view, list and three input layouts from the inflated view after
 * the base class binds its own views. unbind nulls those fields again and then releases the base
 * bindings, so the dialog holds no view references afterwards.
 */
package com.mibetra.delivery.base.dialog.delivery;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog_ViewBinding;

public class DeliveryDialog_ViewBinding extends CommDevDialog_ViewBinding {
  private DeliveryDialog target;

  @UiThread
  public DeliveryDialog_ViewBinding(DeliveryDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has another type, so the
    // layout must contain all five views.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.textInputLayout1 = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout1'", TextInputLayout.class);
    target.textInputLayout2 = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
    target.textInputLayout3 = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'textInputLayout3'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryDialog target = this.target;
    // Clearing target makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.listView = null;
    target.textInputLayout1 = null;
    target.textInputLayout2 = null;
    target.textInputLayout3 = null;

    super.unbind();
  }
}

// Generated code from Butter Knife, kept by hand like the other *_ViewBinding files.
package com.mibetra.delivery.base.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.mibetra.delivery.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for CommDevDialog that looks up both buttons in the root view and routes
 * their clicks to onCancel and onConfirm.
 */
public class CommDevDialog_ViewBinding implements Unbinder {
  private CommDevDialog target;

  @UiThread
  public CommDevDialog_ViewBinding(CommDevDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    target.btnCancel.setOnClickListener(v -> target.onCancel());
    target.btnConfirm.setOnClickListener(v -> target.onConfirm());
  }

  @Override
  @CallSuper
  public void unbind() {
    CommDevDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
  }
}

/*
 * Binds FeedBackDialog's recyclerView and txtNote fields to their views by id after the parent
 * binding has bound the base dialog's views, and clears them again in unbind.
 */
package com.mibetra.delivery.base.dialog.feedback;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog_ViewBinding;

public class FeedBackDialog_ViewBinding extends CommDevDialog_ViewBinding {
  private FeedBackDialog target;

  @UiThread
  public FeedBackDialog_ViewBinding(FeedBackDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackDialog target = this.target;
    // A second unbind call throws instead of clearing twice. The fields are nulled before the
    // parent unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtNote = null;

    super.unbind();
  }
}

/*
 * Binds AllotDriverDialog's search box, search icon, list, and progress, empty and error views to
 * their ids on top of the base dialog bindings, and clears them in unbind.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog_ViewBinding;

public class AllotDriverDialog_ViewBinding extends CommDevDialog_ViewBinding {
  private AllotDriverDialog target;

  @UiThread
  public AllotDriverDialog_ViewBinding(AllotDriverDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing from the layout,
    // or, for typed lookups, if the view has another class.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.icon_search = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'icon_search'", ImageView.class);
    target.allot_recycle = Utils.findRequiredViewAsType(source, R.id.allot_recycle, "field 'allot_recycle'", RecyclerView.class);
    // The three state views are bound as plain View, so any view type in the layout works for
    // them.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
  }

  @Override
  public void unbind() {
    AllotDriverDialog target = this.target;
    // Calling unbind twice throws. The target reference is dropped first, so the check holds on
    // the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.icon_search = null;
    target.allot_recycle = null;
    target.progress = null;
    target.empty = null;
    target.error = null;

    super.unbind();
  }
}

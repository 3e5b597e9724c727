/*
 * Looks up the activity's views by resource id, writes them into its fields, and clears those
 * fields again on unbind. The one-argument constructor searches from the window's decor view and
 * hands off to the two-argument one, which does all the lookups. Each binding can be unbound only
 * once, and afterwards it holds no target.
 */
package com.mibetra.delivery.mvp.driver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.utils.refresh.SwipeRefreshLayout;

public class MineDriverActivity_ViewBinding implements Unbinder {
  private MineDriverActivity target;

  @UiThread
  public MineDriverActivity_ViewBinding(MineDriverActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it. The content view must already be set at this point, or the lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDriverActivity_ViewBinding(MineDriverActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_text = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'iv_text'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // progress, empty and error are bound as plain View, so a view of any type with these ids is
    // accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDriverActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.toolbar = null;
    target.iv_text = null;
    target.swipe = null;
    target.recyclerView = null;
    target.progress = null;
    target.empty = null;
    target.error = null;
  }
}

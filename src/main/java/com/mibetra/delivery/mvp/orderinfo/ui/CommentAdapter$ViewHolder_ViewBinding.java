/*
 * Binds the Button that CommentAdapter.ViewHolder uses for a tag label through ButterKnife, and
 * releases it again on unbind.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks btn_check or if that view is not a Button.
    target.mbtnContent = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mbtnContent'", Button.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbtnContent = null;
  }
}

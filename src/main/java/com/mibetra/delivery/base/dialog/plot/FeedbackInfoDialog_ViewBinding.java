/*
 * Binds FeedbackInfoDialog's title text and the container that setupInputs fills with rows, after
 * the parent binding, and clears both in unbind.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog_ViewBinding;

public class FeedbackInfoDialog_ViewBinding extends CommDevDialog_ViewBinding {
  private FeedbackInfoDialog target;

  @UiThread
  public FeedbackInfoDialog_ViewBinding(FeedbackInfoDialog target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing from the layout or the view has the wrong class.
    target.feedback_info_title = Utils.findRequiredViewAsType(source, R.id.feedback_info_title, "field 'feedback_info_title'", TextView.class);
    target.feedback_info_container = Utils.findRequiredViewAsType(source, R.id.feedback_info_container, "field 'feedback_info_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackInfoDialog target = this.target;
    // A second unbind throws. The fields are cleared before the parent unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_info_title = null;
    target.feedback_info_container = null;

    super.unbind();
  }
}

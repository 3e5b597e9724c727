package com.mibetra.delivery.mvp.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.widget.gridview.NoScrollGridView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.feed_back_info_head = Utils.findRequiredViewAsType(source, R.id.feed_back_info_head, "field 'feed_back_info_head'", RelativeLayout.class);
    target.feedback_info_layout = Utils.findRequiredViewAsType(source, R.id.feedback_info_layout, "field 'feedback_info_layout'", RelativeLayout.class);
    target.feedback_info = Utils.findRequiredViewAsType(source, R.id.feedback_info, "field 'feedback_info'", TextView.class);
    target.feedback_edit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedback_edit'", TextView.class);
    target.feed_back_sn = Utils.findRequiredViewAsType(source, R.id.feed_back_sn, "field 'feed_back_sn'", TextView.class);
    target.feed_back_delivery = Utils.findRequiredViewAsType(source, R.id.feed_back_delivery, "field 'feed_back_delivery'", TextView.class);
    target.feed_back_time = Utils.findRequiredViewAsType(source, R.id.feed_back_time, "field 'feed_back_time'", TextView.class);
    target.feed_back_consign = Utils.findRequiredViewAsType(source, R.id.feed_back_consign, "field 'feed_back_consign'", TextView.class);
    target.feed_back_wish_time = Utils.findRequiredViewAsType(source, R.id.feed_back_wish_time, "field 'feed_back_wish_time'", TextView.class);
    target.feed_back_phone = Utils.findRequiredViewAsType(source, R.id.feed_back_phone, "field 'feed_back_phone'", TextView.class);
    target.feed_back_address = Utils.findRequiredViewAsType(source, R.id.feed_back_address, "field 'feed_back_address'", TextView.class);
    target.feed_back_info = Utils.findRequiredViewAsType(source, R.id.feed_back_info, "field 'feed_back_info'", LinearLayout.class);
    target.feed_back_arrow = Utils.findRequiredViewAsType(source, R.id.feed_back_arrow, "field 'feed_back_arrow'", TextView.class);
    target.tag_grid = Utils.findRequiredViewAsType(source, R.id.tag_grid, "field 'tag_grid'", RecyclerView.class);
    target.show_upload_layout = Utils.findRequiredViewAsType(source, R.id.show_upload_layout, "field 'show_upload_layout'", LinearLayout.class);
    target.feed_back_hint = Utils.findRequiredViewAsType(source, R.id.feed_back_hint, "field 'feed_back_hint'", TextView.class);
    target.feed_back_note = Utils.findRequiredViewAsType(source, R.id.feed_back_note, "field 'feed_back_note'", EditText.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", NoScrollGridView.class);
    target.feed_back_commit = Utils.findRequiredViewAsType(source, R.id.feed_back_commit, "field 'feed_back_commit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feed_back_info_head = null;
    target.feedback_info_layout = null;
    target.feedback_info = null;
    target.feedback_edit = null;
    target.feed_back_sn = null;
    target.feed_back_delivery = null;
    target.feed_back_time = null;
    target.feed_back_consign = null;
    target.feed_back_wish_time = null;
    target.feed_back_phone = null;
    target.feed_back_address = null;
    target.feed_back_info = null;
    target.feed_back_arrow = null;
    target.tag_grid = null;
    target.show_upload_layout = null;
    target.feed_back_hint = null;
    target.feed_back_note = null;
    target.recy1 = null;
    target.feed_back_commit = null;
    target.toolbar = null;
  }
}

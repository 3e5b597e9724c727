package com.mibetra.delivery.mvp.main.waitshipping.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  private View view_iv_clear;

  private View view_iv_start_time;

  private View view_iv_end_time;

  private View view_tv_screen_type;

  private View view_tv_time_type;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view_iv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_start_time, "field 'mIvStartTime' and method 'onClick'");
    target.mIvStartTime = Utils.castView(view, R.id.iv_start_time, "field 'mIvStartTime'", ImageView.class);
    view_iv_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end_time, "field 'mIvEndTime' and method 'onClick'");
    target.mIvEndTime = Utils.castView(view, R.id.iv_end_time, "field 'mIvEndTime'", ImageView.class);
    view_iv_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_type, "field 'mTvScreenType' and method 'onClick'");
    target.mTvScreenType = Utils.castView(view, R.id.tv_screen_type, "field 'mTvScreenType'", TextView.class);
    view_tv_screen_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTimePick = Utils.findRequiredViewAsType(source, R.id.ll_time_pick, "field 'mLlTimePick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time_type, "field 'mTvTimeType' and method 'onClick'");
    target.mTvTimeType = Utils.castView(view, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    view_tv_time_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'mLlScreen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClear = null;
    target.mEtSearch = null;
    target.mIvStartTime = null;
    target.mTvStartTime = null;
    target.mIvEndTime = null;
    target.mTvEndTime = null;
    target.mTvScreenType = null;
    target.mLlTimePick = null;
    target.mTvTimeType = null;
    target.mLlScreen = null;

    view_iv_clear.setOnClickListener(null);
    view_iv_clear = null;
    view_iv_start_time.setOnClickListener(null);
    view_iv_start_time = null;
    view_iv_end_time.setOnClickListener(null);
    view_iv_end_time = null;
    view_tv_screen_type.setOnClickListener(null);
    view_tv_screen_type = null;
    view_tv_time_type.setOnClickListener(null);
    view_tv_time_type = null;
  }
}

package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
  final OrderEvaluationFragment fragment;

  BottomSheetDismissCallback(OrderEvaluationFragment paramOrderEvaluationFragment) {
    this.fragment = paramOrderEvaluationFragment;
  }
  
  @Override
  public void onSlide(@NonNull View paramView, float paramFloat) {}
  
  @Override
  public void onStateChanged(@NonNull View paramView, int paramInt) {
    // 5: the sheet has been hidden
    if (paramInt == 5)
      this.fragment.dismiss(); 
  }
}

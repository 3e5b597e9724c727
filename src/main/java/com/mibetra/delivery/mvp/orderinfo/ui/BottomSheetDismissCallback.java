/*
 * Ties an order evaluation fragment's lifetime to its bottom sheet: when the sheet reaches the
 * hidden state, the fragment is dismissed.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
  final OrderEvaluationFragment fragment;

  BottomSheetDismissCallback(OrderEvaluationFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
  
  @Override
  public void onStateChanged(@NonNull View bottomSheet, int newState) {
    // Other states, such as dragging or collapsed, are ignored, and slide progress is unused.
    if (newState == BottomSheetBehavior.STATE_HIDDEN)
      this.fragment.dismiss(); 
  }
}

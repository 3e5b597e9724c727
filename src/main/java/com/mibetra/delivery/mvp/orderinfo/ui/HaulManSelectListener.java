/*
 * Handles a pick from a list dialog of haul men for one goods row. It records the chosen person's
 * user id in the activity's shared request parameters and asks for a quantity in a numeric edit
 * dialog. It then stores the parsed count and passes the parameters and the row position to the
 * presenter's loadHaulMen. Each dialog is dismissed before the next step runs.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.text.InputType;

import com.mibetra.delivery.common.listener.EditSingleFieldCallback;
import com.mibetra.delivery.common.listener.DialogItemListener;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.base.dialog.delivery.EditType;
import com.mibetra.delivery.utils.NumForUtil;

class HaulManSelectListener implements DialogItemListener {
  final OrderInfoActivity activity;
  
  final int position;
  
  HaulManSelectListener(OrderInfoActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void onItemClick(CoreDialog dialog, int index, String item) {
    dialog.dismiss();
    // The dialog index is used directly as an index into haulManList, so the dialog must list its
    // items in the same order as that list.
    this.activity.haulManParams.haul_man_id = this.activity.haulManList.get(index).getUser_id();
    DialogFactory.createEditDialog(this.activity, "请输入分配数量", new EditType("分配数量", "数量不能为空", InputType.TYPE_CLASS_NUMBER, "1", "分配的商品数量必须大于零！"), new EditSingleFieldCallback() {
          @Override
          public void onCancel(CoreDialog countDialog) {}
          
          @Override
          public void onConfirm(CoreDialog countDialog, String count) {
            countDialog.dismiss();
            activity.haulManParams.goods_num = NumForUtil.parseNumber(count);
            // position is the goods row captured when this listener was built. The parameters
            // object is shared with the activity, and each pick overwrites its fields.
            activity.presenter.loadHaulMen(activity.haulManParams, position);
          }
        }).showDialog(this.activity, 65301);
  }
}

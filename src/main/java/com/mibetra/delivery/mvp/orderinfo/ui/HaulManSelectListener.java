package com.mibetra.delivery.mvp.orderinfo.ui;

import com.mibetra.delivery.common.listener.EditSingleFieldCallback;
import com.mibetra.delivery.common.listener.DialogItemListener;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.base.dialog.delivery.EditType;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.mvp.orderinfo.OrderInfoContract;
import com.mibetra.delivery.utils.NumForUtil;

class HaulManSelectListener implements DialogItemListener {
  final OrderInfoActivity activity;
  
  final int position;
  
  HaulManSelectListener(OrderInfoActivity paramOrderInfoActivity, int paramInt) {
    this.activity = paramOrderInfoActivity;
    this.position = paramInt;
  }
  
  @Override
  public void onItemClick(CoreDialog paramCoreDialog, int paramInt, String paramString) {
    paramCoreDialog.dismiss();
    this.activity.haulManParams.haul_man_id = ((HaulManBean)this.activity.haulManList.get(paramInt)).getUser_id();
    DialogFactory.createEditDialog(this.activity, "请输入分配数量", new EditType("分配数量", "数量不能为空", 2, "1", "分配的商品数量必须大于零！"), new EditSingleFieldCallback() {
          @Override
          public void onCancel(CoreDialog param1CoreDialog) {}
          
          @Override
          public void onConfirm(CoreDialog param1CoreDialog, String param1String) {
            param1CoreDialog.dismiss();
            HaulManSelectListener.this.activity.haulManParams.goods_num = NumForUtil.parseNumber(param1String);
            ((OrderInfoContract.Presenter)HaulManSelectListener.this.activity.presenter).loadHaulMen(HaulManSelectListener.this.activity.haulManParams, HaulManSelectListener.this.position);
          }
        }).showDialog(this.activity, 65301);
  }
}

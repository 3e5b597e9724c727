package com.mibetra.delivery.mvp.lsorder;

import com.mibetra.delivery.R;
import com.mibetra.delivery.mvp.allorder.view.AllOrderActivity;

/**
 * 零售订单：全部订单中的零售单（flag ls）
 */
public class LsOrderActivity extends AllOrderActivity {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        getIntent().putExtra("flag", "ls").putExtra("title", R.string.ls_order_title);
        super.onCreate(savedInstanceState);
    }
}

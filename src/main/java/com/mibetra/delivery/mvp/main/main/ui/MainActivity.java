package com.mibetra.delivery.mvp.main.main.ui;

import android.os.Bundle;

import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.mvp.login.LoginActivity;

/**
 * 主页，未登录时先去登录
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SampleApplicationLike.getInstance().isLogin()) {
            launch(this, LoginActivity.class, null);
            finish();
        }
    }
}

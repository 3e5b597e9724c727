package com.mibetra.delivery.mvp.main.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.base.BaseFragment;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.event.MoveTop;
import com.mibetra.delivery.event.RefreshEvent;
import com.mibetra.delivery.event.SortToListEvent;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.login.LoginActivity;
import com.mibetra.delivery.mvp.main.account.ui.Menu3Fragment;
import com.mibetra.delivery.mvp.main.main.ui.pager.MainPagerAdapter;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
import com.mibetra.delivery.mvp.main.waitshipping.ui.WaitShippingFragment;
import com.mibetra.delivery.utils.SnackBarTools;
import com.mibetra.delivery.utils.amap.LocationManager;
import com.mibetra.delivery.utils.extra.RxManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：新订单、待送货/送货中、我的，未登录时先去登录
 */
public class MainActivity extends BaseActivity {
    private static final int MENU_SORT = 1;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SampleApplicationLike.getInstance().isLogin()) {
            launch(this, LoginActivity.class, null);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(OrderListFragment.TAB_NEW_ORDER));
        fragments.add(new WaitShippingFragment());
        fragments.add(new Menu3Fragment());
        pager = findViewById(R.id.main_pager);
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new MainPagerAdapter(this, fragments, getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.main_tabs);
        tabs.setupWithViewPager(pager);
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        for (int i = 0; i < fragments.size(); i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    showSortGuide();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RxManager.post(new MoveTop());
            }
        });
        loadConfig();
        showFrom(getIntent());
        LocationManager.getInstance().setInterval(SampleApplicationLike.getInstance().getUser().app_location_time * 1000L);
        LocationManager.getInstance().requestPermissionAndStart(this, new RxPermissions(this), null);
    }

    /** 待送货列表可以排序 */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SORT, 0, R.string.sort_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SORT) {
            pager.setCurrentItem(1);
            RxManager.post(new SortToListEvent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 第一次看到我的配送时提示可以排序 */
    private void showSortGuide() {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        if (TextUtils.isEmpty(app.getGuide())) {
            app.setGuide("1");
            SnackBarTools.showInfo(this, getString(R.string.sort_guide));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (pager != null) {
            showFrom(intent);
        }
    }

    /** 推送打开时显示新订单并刷新 */
    private void showFrom(Intent intent) {
        if (Constants.orderPush.equals(intent.getStringExtra("from"))) {
            pager.setCurrentItem(0);
            RxManager.post(new RefreshEvent(OrderListFragment.TAB_NEW_ORDER));
        }
    }

    /** 客服电话和订单状态，列表中使用 */
    private void loadConfig() {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        app.getApiService().getConfig()
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(config -> {
                    app.getSpfHelper().putString(Constants.configKey, app.getGson().toJson(config));
                    app.getSpfHelper().putString(Constants.orderStatusKey, app.getGson().toJson(config.order_status));
                }, Throwable::printStackTrace);
    }
}

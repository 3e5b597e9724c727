/*
 * Form for adding or editing one of the owner's drivers. initData reads the mode and, when
 * editing, fills the fields from the driver passed in. submit checks the required fields and sends
 * all values to the driver-save API; on success it closes, and the driver list reloads itself when
 * it resumes.
 */
package com.mibetra.delivery.mvp.driver;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.bean.driver.AllotDriverBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;

/**
 * 添加（action_type 1）或修改（2，allotDriver）车主的司机
 */
@ActivityLayout(contentView = R.layout.activity_edit_driver, toolbarTitle = R.string.edit_driver_title)
public class EditDriverActivity extends BaseToolBarActivity<BasePresenter> {
    /**
     * Order must match the values array built in initData, since field i receives value i.
     */
    private static final int[] FIELDS = {R.id.et_user_name, R.id.et_real_name, R.id.et_mobile_phone, R.id.et_bank_no,
            R.id.et_bank, R.id.et_card_id, R.id.et_plate_no, R.id.et_password};
    private int actionType;
    private AllotDriverBean driver;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 1, the add mode, when the extra is missing.
        actionType = getIntent().getIntExtra("action_type", 1);
        driver = (AllotDriverBean) getIntent().getSerializableExtra("allotDriver");
        // When no driver is passed, all fields start empty and the checkbox keeps its layout
        // state.
        if (driver != null) {
            String[] values = {driver.user_name, driver.real_name, driver.mobile_phone, driver.bank_no, driver.bank,
                    driver.card_id, driver.plate_no, ""};
            // The last slot is always "", so the password field starts empty even when editing.
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) findViewById(FIELDS[i])).setText(values[i]);
            }
            ((CheckBox) findViewById(R.id.cb_forbidden)).setChecked(!"0".equals(driver.forbidden));
        }
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        // && binds tighter than ||, so the password is required only when actionType is 1; user
        // name, real name and phone are always required.
        if (TextUtils.isEmpty(text(R.id.et_user_name)) || TextUtils.isEmpty(text(R.id.et_real_name))
                || TextUtils.isEmpty(text(R.id.et_mobile_phone)) || actionType == 1 && TextUtils.isEmpty(text(R.id.et_password))) {
            showMessage(getString(R.string.edit_driver_required));
            return;
        }
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        showProgress();
        // The checkbox becomes "1" or "0"; when adding, the driver type is "0" and the user id "";
        // when editing, an empty password is still sent.
        app.getApiService().saveDriverInfo(Constants.editOwnerDriverApi, app.getUser().token, String.valueOf(actionType),
                text(R.id.et_user_name), text(R.id.et_real_name), text(R.id.et_mobile_phone),
                ((CheckBox) findViewById(R.id.cb_forbidden)).isChecked() ? "1" : "0", text(R.id.et_bank_no), text(R.id.et_bank),
                text(R.id.et_card_id), text(R.id.et_plate_no), driver == null ? "0" : driver.getDriver_type(),
                text(R.id.et_password), "0", driver == null ? "" : driver.user_id)
                .compose(RxResultHelper.handleObjectResult())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(o -> {
                    // handleObjectResult lets a success with no data still finish the screen.
                    hideProgress();
                    finish();
                }, error -> {
                    hideProgress();
                    showMessage(error.getMessage());
                });
    }
}

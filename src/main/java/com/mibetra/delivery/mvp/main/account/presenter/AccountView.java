package com.mibetra.delivery.mvp.main.account.presenter;

import com.mibetra.delivery.base.BaseView;
import com.mibetra.delivery.bean.UploadResBean;

/**
 * 我的：新头像上传后更新
 */
public interface AccountView extends BaseView<AccountPresenter> {
    void updateAvatar(UploadResBean bean);
}

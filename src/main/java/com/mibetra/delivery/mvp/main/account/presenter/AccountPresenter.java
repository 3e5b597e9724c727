package com.mibetra.delivery.mvp.main.account.presenter;

import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.bean.UploadResBean;

/**
 * 我的：个人信息界面上传的新头像交给界面显示
 */
public class AccountPresenter extends BaseMvpPresenter<AccountView, Object, Object> {

    public AccountPresenter(AccountView view) {
        super(view);
        registerEvent(UploadResBean.class, view::updateAvatar);
    }

    @Override
    protected Object createModel() {
        return null;
    }
}

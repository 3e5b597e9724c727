package com.mibetra.delivery.mvp.setting.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.GlideUtils;
import com.mibetra.delivery.utils.StringUtils;
import com.mibetra.delivery.utils.UserUtils;
import com.mibetra.delivery.utils.extra.RxManager;

import java.io.File;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息：本人资料，点击头像选择照片上传为新头像
 */
@ActivityLayout(contentView = R.layout.activity_user_info, toolbarTitle = R.string.user_info_title)
public class UserInfoActivity extends BaseToolBarActivity<BasePresenter> {
    private static final int REQUEST_AVATAR = 1;
    private ImageView avatar;

    @Override
    protected void initData(Bundle savedInstanceState) {
        User user = SampleApplicationLike.getInstance().getUser();
        ((TextView) findViewById(R.id.tv_info)).setText(getString(R.string.user_info, user.user_name, user.driver_type_info,
                user.mobile_phone, user.card_id, user.number));
        avatar = findViewById(R.id.civ_avatar);
        showAvatar(user.icon);
        avatar.setOnClickListener(v -> PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(false)
                .setPreviewEnabled(false).start(this, REQUEST_AVATAR));
    }

    private void showAvatar(String icon) {
        GlideUtils.loadImage(avatar, StringUtils.isUrl(icon) ? icon : Constants.baseUrl + "/" + icon, R.mipmap.app_logo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK) {
            upload(new File(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(0)));
        }
    }

    private void upload(File photo) {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        MultipartBody.Part part = MultipartBody.Part.createFormData("img_file", photo.getName(),
                RequestBody.create(MediaType.parse("image/*"), photo));
        showProgress();
        app.getApiService().uploadFile(Constants.uploadFile, app.getUser().user_id, "user_avatar", part, "avatar",
                app.getUser().token, "", "", "")
                .compose(RxResultHelper.handleEntity())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(bean -> {
                    hideProgress();
                    app.getUser().icon = bean.getImg_paht();
                    UserUtils.saveIcon(this, bean.getImg_paht());
                    showAvatar(bean.getImg_paht());
                    RxManager.post(bean);
                }, error -> {
                    hideProgress();
                    showMessage(error.getMessage());
                });
    }
}

/*
 * Lets the user file feedback on one order: the order from the intent is shown, feedback tags are
 * fetched from the server, and the user picks a tag, writes a note, fills a tag's second-level
 * info through a dialog and attaches photos or videos when the tag asks for them. The chosen tag
 * is held in the static selectedTagPosition plus that tag's input_info, and media in two parallel
 * lists, selectedMediaPaths and uploadResults, which the presenter's upload callback fills and
 * submitFeedback pairs by index. Each change to tag, note or media calls refreshCommitButton,
 * which only recolors the button through canCommit; a tap still runs isInputValid before
 * submitFeedback posts the request. onDestroy deletes temporary video files and cancels the
 * presenter's compression tasks.
 */
package com.mibetra.delivery.mvp.feedback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.base.dialog.plot.FeedbackInfoDialog;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.feedback.FeedBackTagBean;
import com.mibetra.delivery.bean.order.ConfirmRecBean;
import com.mibetra.delivery.bean.order.detail.OrderDetialBean;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.order.contract.ConfirmRecContract;
import com.mibetra.delivery.order.presenter.ConfirmReceiptPresenter;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.mvp.feedback.adapter.FeedbackTagAdapter;
import com.mibetra.delivery.mvp.main.waitshipping.ui.adapter.ImageAndVedioAdapter;
import com.mibetra.delivery.utils.DensityUtil;
import com.mibetra.delivery.utils.FileUtils;
import com.mibetra.delivery.utils.KeyboardUtils;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.MediaFile;
import com.mibetra.delivery.utils.SnackBarTools;
import com.mibetra.delivery.utils.TimeUtil;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.widget.gridview.NoScrollGridView;
import com.mibetra.delivery.widget.gridview.GridSpacingDecoration;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 订单反馈界面
 * 选择反馈标签、填写反馈说明、按标签要求上传图片/视频后提交
 */
@ActivityLayout(contentView = R.layout.activity_feed_back, toolbarTitle = R.string.feed_back)
public class FeedBackActivity extends BaseToolBarActivity<ConfirmRecContract.Presenter> implements ConfirmRecContract.View, View.OnClickListener, ImageAndVedioAdapter.ChangeListener {

    /**
     * Static, so it outlives a single activity instance; -1 means no tag chosen, and isInputValid,
     * canCommit, submitFeedback and the edit button all index tagList with it.
     */
    public static int selectedTagPosition = -1;//当前选中的标签位置

    @BindView(R.id.feed_back_info_head)
    RelativeLayout feed_back_info_head;             //订单信息标题栏（点击展开/收起）
    @BindView(R.id.feedback_info_layout)
    RelativeLayout feedback_info_layout;            //二级信息布局
    @BindView(R.id.feedback_info)
    TextView feedback_info;                         //二级信息
    @BindView(R.id.feedback_edit)
    TextView feedback_edit;                         //修改信息按钮

    @BindView(R.id.feed_back_sn)
    TextView feed_back_sn;                          //订单编号
    @BindView(R.id.feed_back_delivery)
    TextView feed_back_delivery;                    //运单号
    @BindView(R.id.feed_back_time)
    TextView feed_back_time;                        //配送时间
    @BindView(R.id.feed_back_consign)
    TextView feed_back_consign;                     //收货人
    @BindView(R.id.feed_back_wish_time)
    TextView feed_back_wish_time;                   //期望送达时间
    @BindView(R.id.feed_back_phone)
    TextView feed_back_phone;                       //收货人电话
    @BindView(R.id.feed_back_address)
    TextView feed_back_address;                     //收货地址
    @BindView(R.id.feed_back_info)
    LinearLayout feed_back_info;                    //更多信息布局
    @BindView(R.id.feed_back_arrow)
    TextView feed_back_arrow;                       //更多信息箭头

    @BindView(R.id.tag_grid)
    RecyclerView tag_grid;                          //标签列表

    //对应标签说明布局
    @BindView(R.id.show_upload_layout)
    LinearLayout show_upload_layout;                //上传图片/视频布局
    @BindView(R.id.feed_back_hint)
    TextView feed_back_hint;                        //上传提示
    @BindView(R.id.feed_back_note)
    EditText feed_back_note;                        //反馈说明
    @BindView(R.id.recy1)
    NoScrollGridView recy1;                         //图片列表控件
    @BindView(R.id.feed_back_commit)
    TextView feed_back_commit;                      //提交按钮
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Used both as the activity request code for picking photos and as the code handed to the
     * presenter, so showUploadedPhotos stores only results that come back with it.
     */
    public static final int REQUEST_UPLOAD = 10;
    /**
     * Value of the "from" extra that makes initViews fetch the order detail and makes
     * loadFeedbackTags preselect the tag whose id is "4".
     */
    public static final String CONFIRM_REC_SOURCE = "confirmRecActivity";
    private ImageAndVedioAdapter mediaAdapter;
    /**
     * Entry i here and entry i of uploadResults are paired in submitFeedback, so anything that
     * adds or removes media, including the adapter that receives both lists, must keep them the
     * same length and order.
     */
    private List<String> selectedMediaPaths = new ArrayList<>();//存放处理完成的图片/视频路径
    private List<UploadResBean> uploadResults = new ArrayList<>();//存放上传结果
    private FeedbackTagAdapter tagAdapter = null;
    FeedbackTagAdapter.OnTagClickListener tagClickListener;
    private List<FeedBackTagBean> tagList = new ArrayList<>();

    /**
     * The empty default lets the equals checks below run when the intent carries no "from" extra.
     */
    public String fromSource = "";
    /**
     * Read from the "order" extra; its numbers and ids fill the header and every request made on
     * this screen.
     */
    public UserOrder order = null;
    public OrderDetialBean orderDetail = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }

    public void initViews() {
        // Reset because the static value may still hold a position from an earlier instance of
        // this screen.
        selectedTagPosition = -1;
        if (getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("order")) {
            order = getIntent().getParcelableExtra("order");
        }

        // Built with this activity as its view; the instance is not stored here, and later code
        // reaches the presenter through mPresenter.
        new ConfirmReceiptPresenter(this);
        showOrderInfo();
        // Only the confirm-receipt entry fetches the full detail, whose delivery time then
        // replaces the one showOrderInfo wrote.
        if(fromSource.equals(CONFIRM_REC_SOURCE)){
            loadOrderDetail();
        }
        // Tags arrive asynchronously; until they do, tagList is empty and canCommit stays false.
        loadFeedbackTags();

        // The adapter gets the same media lists and this activity as its ChangeListener, so its
        // callback() triggers refreshCommitButton.
        mediaAdapter = new ImageAndVedioAdapter(this, findViewById(R.id.container_feedback), selectedMediaPaths, 5, uploadResults, this);
        recy1.setAdapter(mediaAdapter);

        tagClickListener = new FeedbackTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // A tag with second-level info is not selected directly: showSecondInfo selects it
                // only if it already holds input_info, otherwise selection waits until the
                // dialog's confirm callback stores the values and calls showSecondInfo again.
                if (tagList.get(position).getHave_second() == 1) {
                    showSecondInfo(position);//根据有无二级信息显示
                    showSecondInfoDialog(position);//弹出二级信息弹框，显示二级信息页面，定义了关闭/确定后的操作
                }else{
                    // A plain tag becomes selected at once, and any second-level text left from
                    // another tag is hidden.
                    FeedBackActivity.selectedTagPosition = position;//选中标签
                    feedback_info_layout.setVisibility(View.GONE);//不显示二级信息
                    updateUploadHint(position);//根据有无需要上传的图片视频更新信息
                    tagAdapter.setSelectedPosition(position);//更新选中标签
                    refreshCommitButton();
                }

            }
        };
        tagAdapter = new FeedbackTagAdapter(this, tagList, tagClickListener);
        // Three tag columns with 10dp spacing, converted to pixels for the decoration.
        tag_grid.setLayoutManager(new GridLayoutManager(this, 3));
        tag_grid.addItemDecoration(new GridSpacingDecoration( DensityUtil.dip2px(this,10f)));
        tag_grid.setAdapter(tagAdapter);

    }

    public void bindListeners() {
        feed_back_info_head.setOnClickListener(this);
        feed_back_commit.setOnClickListener(this);
        feedback_edit.setOnClickListener(this);
        feed_back_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note is one of the conditions in canCommit, so every edit re-evaluates the
                // button.
                refreshCommitButton();
            }
        });
    }

    /**
     * 验证相关输入项是否合法：
     * 反馈说明不能为空
     * 反馈标签必须选择
     * 必须上传的/类型的照片视频必须上传
     */
    public boolean isInputValid() {
        //反馈说明必填
        if(TextUtils.isEmpty(feed_back_note.getText().toString().trim()))
        {
            ToastUtil.show( "请填写反馈内容");
            return false;
        }
        //反馈标签必选
        if(selectedTagPosition==-1)
        {
            ToastUtil.show( "请选择反馈标签");
            return false;
        }

        // Flag value 1 means the tag requires that media type and 0 means it does not.
        int need_upload_img =tagList.get(selectedTagPosition).getNeed_upload_img();
        int need_upload_vedio =tagList.get(selectedTagPosition).getNeed_upload_video();

        // With nothing attached, the toast names whichever types are required; e.g. image 1 and
        // video 0 shows "请上传图片", while a tag requiring neither passes.
        if(ListTools.isEmpty(selectedMediaPaths)){
            if (need_upload_img == 1 && need_upload_vedio == 1) {
                ToastUtil.show( "请上传图片/视频");
                return false;
            }
            if (need_upload_img == 1) {
                ToastUtil.show( "请上传图片");
                return false;
            }
            if (need_upload_vedio == 1) {
                ToastUtil.show( "请上传视频");
                return false;
            }
        }else{
            //如果不支持上传图片，有图片时候提示
            if(need_upload_img == 1 || need_upload_vedio == 1){
                int imgCount=0;
                int videoCount=0;
                for (int i = 0; i < selectedMediaPaths.size(); i++) {
                    //按文件类型分别统计视频和图片个数
                    if (MediaFile.isVideoFile(selectedMediaPaths.get(i))) {
                        videoCount++;
                    } else {
                        imgCount++;
                    }
                }
                if(need_upload_img == 0 && imgCount>0){
                    ToastUtil.show( tagList.get(selectedTagPosition).getTag_name()+"标签不支持上传图片，请删除图片后提交");
                    return false;
                }
                if(need_upload_vedio == 0 && videoCount>0){
                    ToastUtil.show( tagList.get(selectedTagPosition).getTag_name()+"标签不支持上传视频，请删除视频后提交");
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * Changes only the button's look; the click still goes through isInputValid, which toasts the
     * first failing rule.
     */
    public void refreshCommitButton() {
        if (canCommit()) {
            //可提交状态
            feed_back_commit.setBackgroundResource(R.drawable.bg_button_green_radius);
            feed_back_commit.setTextColor(getResources().getColor(R.color.white));
        } else {
            feed_back_commit.setBackgroundResource(R.drawable.bg_button_grey_radius);
            feed_back_commit.setTextColor(getResources().getColor(R.color.grey_ccc));
        }
    }

    /**
     * 验证用户是否结束编辑状态，返回用户是否可以提交
     * 反馈标签必须选择
     * 反馈说明不能为空
     * 当选中的标签为需要处理的类型（有二级信息的）时，必须二级信息填写完整
     * 当选中的标签为需要处理的类型（需要上传的）时，必须上传了对应的图片或视频
     */
    public boolean canCommit() {
        // Selection is read from the beans' own isSelected flags, and selectedTagPosition is
        // range-checked separately below, so both must agree for the button to turn green.
        boolean hasSelected =false;
        for(int i=0;i<tagList.size();i++){
            if(tagList.get(i).isSelected()){
                hasSelected=true;
                break;
            }
        }
        //反馈标签必选
        if (!hasSelected) {
            return false;
        }
        //反馈说明必填
        if (TextUtils.isEmpty(feed_back_note.getText().toString().trim())) {
            return false;
        }
        //若选中的标签需要处理
        if(selectedTagPosition>=0 && selectedTagPosition<tagList.size()){
            //若含有二级信息，则二级信息必填
            if(tagList.get(selectedTagPosition).getHave_second()==1){
                // Null or empty input_info keeps the button disabled for a tag with second-level
                // info.
                if(ListTools.isEmpty(tagList.get(selectedTagPosition).getInput_info())){
                    return false;
                }
            }
            //若含有需上传图片/视频，则必须上传
            if(tagList.get(selectedTagPosition).getNeed_upload_img()==1 || tagList.get(selectedTagPosition).getNeed_upload_video()==1){
                if(ListTools.isEmpty(selectedMediaPaths)){
                    return false;
                }
            }
        }else{
            return false;
        }

        return true;
    }

    /**
     * 提交订单反馈
     * 点击提交按钮后，加载对话框，拼接请求参数并请求，
     * 返回结果后提示信息，成功时关闭当前界面
     * 请求出错时提示信息
     */
    public void submitFeedback() {
        // Both result handlers hide this progress dialog.
        showProgress();

        // second_type decides how input_info is spread: 1 fills length, width and height in that
        // order only when there are exactly three values, 2 fills distance, 3 fills floors, and
        // the rest go out as empty strings. E.g. type 1 with ["3","2","2.5"] sends length 3, width
        // 2, height 2.5.
        int second_type = tagList.get(selectedTagPosition).getSecond_type();
        String width = "";
        String height = "";
        String length = "";
        String distance = "";
        String floors = "";
        ArrayList<String> infoList = tagList.get(selectedTagPosition).getInput_info();
        if (!ListTools.isEmpty(infoList)) {
            if (second_type == 1) {
                if (infoList.size() == 3) {
                    length = infoList.get(0);
                    width = infoList.get(1);
                    height = infoList.get(2);
                }
            } else if (second_type == 2) {
                distance = infoList.get(0);
            }else if (second_type == 3) {
                floors = infoList.get(0);
            }
        }
        String feedbackTagId = tagList.get(selectedTagPosition).getTag_id();
        int need_upload_img =tagList.get(selectedTagPosition).getNeed_upload_img();
        int need_upload_vedio =tagList.get(selectedTagPosition).getNeed_upload_video();
        String imgIds = "";
        String vedioIds = "";
        // Record ids are split by file type and joined with commas, the trailing comma cut off.
        // E.g. a photo with id 11, a video with id 20 and a photo with id 12 give imgIds "11,12"
        // and vedioIds "20". When the tag requires neither type, both stay empty even if files are
        // attached.
        if (need_upload_img==1 || need_upload_vedio==1) {
            StringBuffer imgBuffer = new StringBuffer();
            StringBuffer vedioBuffer = new StringBuffer();
            for (int i = 0; i < selectedMediaPaths.size(); i++) {
                if (MediaFile.isVideoFile(selectedMediaPaths.get(i))) {
                    vedioBuffer.append(uploadResults.get(i).getRec_id() + ",");
                } else {
                    imgBuffer.append(uploadResults.get(i).getRec_id() + ",");
                }
            }
            imgIds = !TextUtils.isEmpty(imgBuffer) ? imgBuffer.substring(0, imgBuffer.length() -1): "";
            vedioIds = !TextUtils.isEmpty(vedioBuffer) ? vedioBuffer.substring(0, vedioBuffer.length() -1): "";
        }

        // The note is trimmed as in validation; the server message is toasted either way, and the
        // screen closes only when the code equals Constants.responseCodeOk.
        SampleApplicationLike.getInstance().getApiService()
                .orderFeedback( Constants.orderFeedback, SampleApplicationLike.getInstance().getUser().token,
                        order.getOrder_sn(), order.getDelivery_sn(), order.getOrder_id(),
                        order.getDelivery_id(), String.valueOf(second_type),
                        length, width, height, distance, floors,
                        feedbackTagId, feed_back_note.getText().toString().trim(),
                        imgIds, vedioIds)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> baseEntity) {
                        hideProgress();//关闭等待对话框
                        ToastUtil.show(baseEntity.getMessage());
                        if(baseEntity.getCode().equals(Constants.responseCodeOk)){
                            FeedBackActivity.this.finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideProgress();//关闭等待对话框
                        ToastUtil.show( "订单反馈失败，请重新提交");
                    }
                })
        ;
    }

    /**
     * 加载反馈标签
     */
    public void loadFeedbackTags() {
        showProgress();
        String orderSn = order.getOrder_sn();
        SampleApplicationLike.getInstance().getApiService()
                .getFeedbackTag(Constants.feedbackTag, SampleApplicationLike.getInstance().getUser().token,
                        orderSn)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<BaseEntity<List<FeedBackTagBean>>>() {
                    @Override
                    public void call(BaseEntity<List<FeedBackTagBean>> listBaseEntity) {
                        hideProgress();
                        if(listBaseEntity.getCode().equals(Constants.responseCodeOk)){
                            if(!ListTools.isEmpty(listBaseEntity.getData())){
                                // Tags are appended, not replaced, so the list grows with each
                                // successful call.
                                tagList.addAll(listBaseEntity.getData());
                                // Preselection goes through the same listener as a tap, so a tag
                                // with second-level info opens the dialog here too;
                                // notifyDataSetChanged below then draws the list with that
                                // selection.
                                if(fromSource.equals(CONFIRM_REC_SOURCE)){//若来自确认收货，则默认选中 tag_id 为 4 的标签
                                    for(int i=0; i< tagList.size();i++){
                                        if(tagList.get(i).getTag_id().equals("4")){
                                            tagClickListener.onTagClick(i);
                                            break;
                                        }
                                    }
                                }
                                tagAdapter.notifyDataSetChanged();//加载好标签
                            }

                        }else if(listBaseEntity.getCode().equals(Constants.responseCode1000)){
                            onSessionExpired();//验证失败跳至登录界面
                        }else{
                            ToastUtil.show(listBaseEntity.getMessage());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideProgress();
                        ToastUtil.show("获取反馈标签失败，请重试");
                    }
                })
        ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. REQUEST_UPLOAD returns a "SELECTED_PHOTOS" path list for
        // uploadPhotosWithTag; code 100 is read with Matisse and its Uris turned into file paths
        // by getFilePathFromUri, which can yield null entries; PictureConfig.CHOOSE_REQUEST yields
        // LocalMedia paths. Each path passes REQUEST_UPLOAD, so results come back through
        // showUploadedPhotos.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPLOAD) {
                ArrayList<String> selectedPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                mPresenter.uploadPhotosWithTag(selectedPaths,
                        REQUEST_UPLOAD,
                        order.getDelivery_sn());
            } else if (requestCode == 100) {
                List<Uri> uriList = Matisse.obtainResult(data);
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < uriList.size(); i++) {
                    paths.add(getFilePathFromUri(this, uriList.get(i)));
                }
                mPresenter.choosePhotos(this, order.getDelivery_sn(), paths, REQUEST_UPLOAD);
            }else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!ListTools.isEmpty(selectList)) {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        paths.add(selectList.get(i).getPath());
                    }
                    mPresenter.choosePhotos(this, order.getDelivery_sn(), paths,REQUEST_UPLOAD);
                }

            }
        }
    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetail() {
        // Without an order the request goes out with an empty delivery id.
        String deliveryId = "";
        if (order!=null) {
            deliveryId = order.getDelivery_id();
        }

        SampleApplicationLike.getInstance().getApiService()
                .orderDetails(Constants.orderDetails, SampleApplicationLike.getInstance().getUser().token,
                        deliveryId)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<List<OrderDetialBean>>() {
                    @Override
                    public void call(List<OrderDetialBean> orderDetialBeans) {
                        if (!ListTools.isEmpty(orderDetialBeans)) {
                            orderDetail = orderDetialBeans.get(0);
                            // Only the first detail is used, and its transit_time is parsed as a
                            // number and formatted; an empty or zero value, or a failed request
                            // whose handler does nothing, leaves the time written by
                            // showOrderInfo.
                            if (orderDetail != null
                                    && !TextUtils.isEmpty(orderDetail.getTransit_time())
                                    &&Long.parseLong(orderDetail.getTransit_time())!=0){
                                feed_back_time.setText(TimeUtil.formatDateTime(Long.parseLong(orderDetail.getTransit_time())));
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                })
        ;
    }

    /**
     * 更新 订单信息界面
     */
    public void showOrderInfo() {
        // Both time fields are overwritten only when non-empty, so the layout's own text stays
        // otherwise.
        if (order != null) {
            //更新当前订单界面展示信息
            feed_back_sn.setText(order.getOrder_sn());
            feed_back_delivery.setText(order.getDelivery_sn());
            feed_back_consign.setText(order.getConsignee());
            feed_back_phone.setText(order.getMobile_phone());
            feed_back_address.setText(order.getAddress());
            if (!TextUtils.isEmpty(order.getTransit_time())) {
                feed_back_time.setText(order.getTransit_time());//配送时间
            }
            if (!TextUtils.isEmpty(order.getLatest_time())) {
                feed_back_wish_time.setText(order.getLatest_time());//期望送达时间
            }
        }
    }

    @Override
    public void callback() {
        // Called by the media adapter, so adding or removing a file re-evaluates the button.
        refreshCommitButton();
    }

    public void showSecondInfo(int position){
        //二级信息显示
        int second_type = tagList.get(position).getSecond_type();
        ArrayList<String> infoList = tagList.get(position).getInput_info();
        // Builds one line per second_type from the first values only; e.g. type 1 with
        // ["3","2","2.5"] shows "电梯长3米，宽2米，高2.5米", type 2 with ["50"] shows "托运距离50米". Entries
        // past those indexes are not shown. With no values the tag stays unselected and the text
        // is hidden.
        if (!ListTools.isEmpty(infoList)) {
            selectedTagPosition = position;
            feedback_info_layout.setVisibility(View.VISIBLE);
            StringBuffer infoBuffer = new StringBuffer();
            if (second_type == 1) {
                for(int i=0;i<infoList.size();i++){
                    if(i==0){
                        infoBuffer.append("电梯长" + infoList.get(0) + "米");
                    }else if(i==1){
                        infoBuffer.append("，宽" + infoList.get(1) + "米");
                    }else if(i==2){
                        infoBuffer.append("，高" + infoList.get(2) + "米");
                    }
                }
            } else if (second_type == 2) {
                for(int i=0;i<infoList.size();i++){
                    if(i==0){
                        infoBuffer.append("托运距离" + infoList.get(0) + "米");
                    }
                }

            }else if (second_type == 3) {
                for(int i=0;i<infoList.size();i++){
                    if(i==0){
                        infoBuffer.append("楼梯台阶数" + infoList.get(0) + "个");
                    }
                }
            }
            feedback_info.setText(infoBuffer.toString());

            //选中该有二级信息的标签
            tagAdapter.setSelectedPosition(position);
            tagAdapter.notifyDataSetChanged();
            updateUploadHint(position);//根据有无需要上传的图片视频更新信息
            refreshCommitButton();
        } else {
            feedback_info_layout.setVisibility(View.GONE);//没有二级信息内容，不显示
        }
    }

    public void showSecondInfoDialog(int position) {
        //弹出二级信息输入页面
        Bundle bundle = new Bundle();
        // The dialog gets the tag's type and its current values; confirming stores the returned
        // list on that bean and refreshes through showSecondInfo.
        bundle.putInt("second_type", tagList.get(position).getSecond_type());
        bundle.putStringArrayList("info", tagList.get(position).getInput_info());
        FeedbackInfoDialog infoDialog = new FeedbackInfoDialog(new FeedbackInfoDialog.InfoConfirmListener() {
            @Override
            public void onInfoConfirmed(int second_type, ArrayList<String> infoList) {
                KeyboardUtils.hideSoftInput(FeedBackActivity.this);
                tagList.get(position).setInput_info(infoList);//更新标签的附加信息
                showSecondInfo(position);//有二级信息并处理更新显示
            }
        }, bundle);

        infoDialog.showDialog(this, FeedbackInfoDialog.class);

    }

    /**
     * 更新需要上传的图片/视频信息
     */
    public void updateUploadHint(int position) {
        // A tag requiring neither type hides the upload area; otherwise the adapter's limits are
        // set with the video flag first and the image flag second, and the hint names what must be
        // uploaded.
        if(tagList.get(position).getNeed_upload_img()==0 && tagList.get(position).getNeed_upload_video()==0){
            show_upload_layout.setVisibility(View.GONE);
        }else{
            show_upload_layout.setVisibility(View.VISIBLE);
            mediaAdapter.setLimits(tagList.get(position).getNeed_upload_video(),tagList.get(position).getNeed_upload_img());
            if(tagList.get(position).getNeed_upload_img()==1 && tagList.get(position).getNeed_upload_video()==1){
                feed_back_hint.setText("* 注意：该标签必须上传图片和视频");
            }else if(tagList.get(position).getNeed_upload_img()==1 ){
                feed_back_hint.setText("* 注意：该标签必须上传图片");
            }else if(tagList.get(position).getNeed_upload_video()==1 ){
                feed_back_hint.setText("* 注意：该标签必须上传视频");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_back_info_head:
                KeyboardUtils.hideSoftInput(FeedBackActivity.this);//展开/收起信息时候收起键盘
                // The view's tag string records the state: "1" means expanded, so a tap collapses
                // it and flips the label and arrow icon, and any other value expands it.
                String info = (String) feed_back_info.getTag();
                if (info.equals("1")) {
                    feed_back_info.setTag("0");
                    feed_back_info.setVisibility(View.GONE);
                    feed_back_arrow.setText("展开");
                    feed_back_arrow.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.mipmap.down_black),null);
                } else {
                    feed_back_info.setTag("1");
                    feed_back_info.setVisibility(View.VISIBLE);
                    feed_back_arrow.setText("收起");
                    feed_back_arrow.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.mipmap.up_black),null);
                }
                break;
            case R.id.feed_back_commit:
                // isInputValid shows its own toast, so nothing else is needed when it fails.
                if (isInputValid()) {
                    submitFeedback();
                }
                break;
            case R.id.feedback_edit:
                // Reopens the dialog for the current tag so its second-level values can be
                // changed.
                showSecondInfoDialog(selectedTagPosition);//编辑当前选中标签的二级信息
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //清空生成临时文件
        FileUtils fileUtils = new FileUtils(this);
        // Removes the video folder under FileUtils.getTempDir, then cancels with interruption
        // every compression task the presenter still has running.
        fileUtils.deletePath(FileUtils.getTempDir() + "/video/");

        // The cast relies on the presenter being the ConfirmReceiptPresenter created in initViews.
        List<AsyncTask> tasks = ((ConfirmReceiptPresenter) mPresenter).getCompressTasks();
        for (int i = 0; i < tasks.size(); i++) {
            if (!tasks.get(i).isCancelled()) {
                tasks.get(i).cancel(true);
            }
        }
    }

    @Override
    public void showConfirmResult(ConfirmRecBean bean) {
    }

    /**
     * uri获取实际路径
     */
    public static String getFilePathFromUri(Context contex, Uri uri) {
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor =
                    contex.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                            null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void showUploadedPhotos(List<UploadResBean> results, int requestCode,List<String> finalPaths) {
        // Results are appended before paths so both lists grow together, keeping the index pairing
        // submitFeedback needs; the snackbar and button refresh run for any request code.
        if (requestCode == REQUEST_UPLOAD) {
            this.uploadResults.addAll(results);
            if(!ListTools.isEmpty(finalPaths)){
                selectedMediaPaths.addAll(finalPaths);
            }
            mediaAdapter.notifyDataSetChanged();
        }
        SnackBarTools.showInfo(this, "上传成功!");
        refreshCommitButton();

    }
}

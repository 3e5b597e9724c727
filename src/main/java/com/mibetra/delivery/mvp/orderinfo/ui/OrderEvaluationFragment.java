/*
 * Presents an order-rating bottom sheet with three pages: selectable positive tags, selectable
 * negative tags, and a free-text box. Tags arrive through the newInstance arguments and are split
 * by their like_dislike value in onViewCreated. They are shown through CommentAdapter, which flips
 * the check flag on the shared Comment objects. On commit, submitEvaluation joins the checked tag
 * ids and the typed text and posts them with the order id and user token. It reports the result by
 * toast and through the optional OnSuccessListener, then dismisses the shared instance.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.Comment;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import rx.Subscriber;

public class OrderEvaluationFragment extends BottomSheetDialogFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    private Unbinder unbinder;

    ViewListPagerAdapter pagerAdapter;
    /**
     * comments holds all tags from the arguments; onViewCreated splits them into positiveComments
     * and negativeComments, which are also the lists the tag pages display.
     */
    private List<Comment> comments, positiveComments, negativeComments;
    private List<View> pages;
    private String orderId;

    /**
     * Reassigned by every createPage call, so after onViewCreated it refers to the third page's
     * text box, the only page where it is visible.
     */
    private EditText contentEdit;
    private OnSuccessListener submitListener;
    /**
     * Shared by newInstance and by the submit callbacks, which dismiss through it.
     */
    private static OrderEvaluationFragment instance;

    /**
     * 复用同一个实例, 每次调用都会重新设置参数
     */
    public static OrderEvaluationFragment newInstance(List<Comment> comments, String orderId){
        // The same fragment object is returned on every call; only its arguments bundle is
        // replaced.
        if(instance == null){
            synchronized(OrderEvaluationFragment.class){
                instance = new OrderEvaluationFragment();
            }
        }
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the caller's list is an ArrayList.
        bundle.putParcelableArrayList("comment", (ArrayList) comments);
        bundle.putString("orderid", orderId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 构建指定标签的列表view
     */
    public View createPage(List<Comment> comments, int isLike) {
        // isLike selects the page kind: 0 for positive tags, 1 for negative tags, and 2 for free
        // text. The page is inflated against the pager without being attached.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.view_evaluation,
                mViewpager, false);
        // Pans rather than resizes the window when the keyboard opens; this is set on each page
        // build with the same value.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        LinearLayout listLayout = root.findViewById(R.id.ll_list);
        contentEdit = root.findViewById(R.id.et_content);

        // Tag pages show a two-column grid of toggle buttons and hide the text box; any other
        // value shows only the text box.
        if(isLike == 0 || isLike == 1){
            listLayout.setVisibility(View.VISIBLE);
            CommentAdapter adapter = new CommentAdapter(getActivity(), comments);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.setAdapter(adapter);

            contentEdit.setVisibility(View.GONE);
        }else{
            listLayout.setVisibility(View.GONE);
            contentEdit.setVisibility(View.VISIBLE);
        }

        // Each page gets a label tag: positive, negative, or free comment. A value outside 0 to 2
        // leaves the tag unset.
        switch (isLike){
            case 0:
                root.setTag("好评");
                break;
            case 1:
                root.setTag("差评");
                break;
            case 2:
                root.setTag("有话说");
                break;

        }
        return root;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        comments = new ArrayList<>();
        // Without arguments, comments stays an empty list and orderId stays null.
        if(getArguments() != null){
            comments = getArguments().getParcelableArrayList("comment");
            orderId = getArguments().getString("orderid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any back key event dismisses the sheet; returning false still lets the dialog handle the
        // key.
        getDialog().setOnKeyListener((dialog, keyCode, event) ->{
            if(keyCode == KeyEvent.KEYCODE_BACK){dismiss();}
            return false;
        });

        View view = inflater.inflate(R.layout.fragment_evaluation_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        mIvClose.setOnClickListener(v -> dismiss());
        //设置bottomsheet的展开高度
        view.post(() -> {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(getDialog().getWindow().getDecorView()
                    .findViewById(R.id.design_bottom_sheet));
            behavior.setPeekHeight(view.getMeasuredHeight());
            BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
                    new BottomSheetDismissCallback(this);
            behavior.setBottomSheetCallback(bottomSheetCallback);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the four bound views, so nothing may touch them after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        positiveComments = new ArrayList<>();
        negativeComments = new ArrayList<>();
        // Only a like_dislike of "1" counts as positive; every other value goes to the negative
        // list.
        for(Comment comment : comments){
            if(comment.getLike_dislike().equals("1")){
                positiveComments.add(comment);
            }else{
                negativeComments.add(comment);
            }
        }

        pages = new ArrayList<>();
        // Pages are added in tab order. The third page reuses the negative list, but createPage
        // hides the list on that page.
        pages.add(createPage(positiveComments, 0));
        pages.add(createPage(negativeComments, 1));
        pages.add(createPage(negativeComments, 2));
        pagerAdapter = new ViewListPagerAdapter(pages);
        mViewpager.setAdapter(pagerAdapter);
        // With autoRefresh false, the tabs are built once and do not follow later adapter changes.
        mTabLayout.setupWithViewPager(mViewpager, false);

        mBtnCommit.setOnClickListener(v -> submitEvaluation());
    }

    /**
     * 拼接订单评论
     * 1、选中标签的id
     * 2、直接反馈内容
     */
    private void submitEvaluation() {
        // contentEdit is the free-text page's box, so text typed there is the only direct
        // feedback.
        String directFeedback = contentEdit.getText().toString().trim();
        StringBuilder tagsId = new StringBuilder();

        // Checked ids are joined with commas, positive first and then negative. For example,
        // checking 3 and 7 on the positive page and 12 on the negative page gives "3,7,12".
        for(Comment comment : positiveComments){
            if(!comment.isCheck()){
                continue;
            }
            if(tagsId.toString().equals("")){
                tagsId.append(comment.getType_id());
            }else{
                tagsId.append("," + comment.getType_id());
            }
        }

        for(Comment comment : negativeComments){
            if(!comment.isCheck()){
                continue;
            }
            if(tagsId.toString().equals("")){
                tagsId.append(comment.getType_id());
            }else{
                tagsId.append("," + comment.getType_id());
            }
        }

        // Nothing is sent when no tag is checked and the text is blank after trimming.
        if(directFeedback.equals("") && tagsId.toString().equals("")){
            ToastUtil.show(getActivity(), "请选择标签或者直接反馈意见!");
            return;
        }

        ProgressDialogHelper progressDialog = new ProgressDialogHelper(getActivity());
        progressDialog.showProgressText("提交信息中...");
        SampleApplicationLike application = SampleApplicationLike.getInstance();
        // The request bypasses the presenter. Only the scheduler transformer is composed, with no
        // result transformer, so onNext checks the response code itself.
        application.getApiService()
                .orderComments(Constants.orderComments, orderId, directFeedback,
                        tagsId.toString(), application.getUser().token)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Subscriber<BaseEntity<Object>>() {
                    @Override
                    public void onCompleted() {
                        // Completion dismisses the sheet whether onNext reported success or
                        // failure.
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        instance.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(progressDialog != null){
                            progressDialog.dismiss();
                        }
                        ToastUtil.show(getActivity(), "提交评论失败!");
                        instance.dismiss();
                    }

                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        // Success needs a non-null entity whose code equals
                        // Constants.responseCodeOk. Any other code shows the server's title, and a
                        // null entity shows a generic failure.
                        if(baseEntity != null && baseEntity.getCode().equals(Constants.responseCodeOk)){
                            ToastUtil.show(getActivity(), "提交评论成功!");
                            if(submitListener != null){
                                submitListener.onSuccess();
                            }
                        }else if(baseEntity != null){
                            ToastUtil.show(getActivity(), "提交评论失败,错误原因: "+baseEntity.getTitle());
                        }else {
                            ToastUtil.show(getActivity(), "提交评论失败!");
                        }
                    }
                });
    }

    /**
     * Optional; when it is unset, a successful submission only shows the toast.
     */
    public void setSubmitListener(OnSuccessListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    public OrderEvaluationFragment show(AppCompatActivity activity) {
        // The sheet is always shown with the tag "1"; returning this lets the call be chained.
        this.show(activity.getSupportFragmentManager(), "1");
        return this;
    }
}

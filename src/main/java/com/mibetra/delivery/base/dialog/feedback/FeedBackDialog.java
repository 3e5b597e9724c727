/*
 * Shows a feedback dialog where the user picks one or more tags from a three-column grid and types
 * a note, then hands both to the order-list presenter. The tags arrive as a JSON array string in
 * the arguments built by newInstance. onCreate copies the arguments into fields, initView parses
 * the JSON into ExceEntity items and builds the grid, and onConfirm reads back the isSelect flags
 * that FeedBackViewHolder toggles. setCallback has to be called before the user confirms, because
 * onConfirm sends the result through it.
 */
package com.mibetra.delivery.base.dialog.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog;
import com.mibetra.delivery.bean.order.ExceEntity;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.order.contract.OrderListContract;
import com.mibetra.delivery.utils.ToastUtil;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * 反馈页面
 *
 */

public class FeedBackDialog extends CommDevDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_note)
    TextInputLayout txtNote;
    /**
     * Order number, passed unchanged as the first argument of uploadReceipt.
     */
    private String orderSn;
    private String deliverySn;
    /**
     * Raw JSON array of tags from the arguments. The local options inside onConfirm is different:
     * it holds the comma-joined keys of the selected tags.
     */
    private String options;
    private FeedBackAdapter adapter;

    /**
     * Stores all three values as string arguments under keys that onCreate reads back.
     */
    public static FeedBackDialog newInstance(String orderId, String options, String delivery_sn) {
        Bundle args = new Bundle();
        FeedBackDialog fragment = new FeedBackDialog();
        args.putString("orderSn", orderId);
        args.putString("options", options);
        args.putString("delivery_sn", delivery_sn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onConfirm() {
        // 没有标签数据时不会创建适配器
        int size = adapter == null ? 0 : adapter.getAllData().size();
        // Joins the keys of selected tags with commas. For example, selected keys a and b give
        // "a,b," and then "a,b" once the trailing comma is removed.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            ExceEntity item = adapter.getAllData().get(i);
            if (item.isSelect) {
                builder.append(item.key + ",");
            }
        }
        // The check keeps deleteCharAt from running on an empty builder, where length() - 1 is -1
        // and would throw.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String options = builder.toString();
        String note = txtNote.getEditText().getText().toString();
        // Tags are checked before the note, so at most one toast appears and nothing is sent
        // unless both are non-empty. The note is not trimmed, so only a zero-length note is
        // rejected.
        if (TextUtils.isEmpty(options)) {
            ToastUtil.show("请至少选择一个标签！");
            return;
        }
        if (TextUtils.isEmpty(note)) {
            ToastUtil.show("请填写备注信息！");
            return;
        }
        callback.uploadReceipt(orderSn, options, note);
        dismiss();
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.layout_feedback);
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(options)) {
            // Gson needs the TypeToken to keep the List<ExceEntity> element type at runtime.
            List<ExceEntity> list = SampleApplicationLike.getInstance().getGson().fromJson(options, new TypeToken<List<ExceEntity>>() {
            }.getType());
            adapter = new FeedBackAdapter(context, list);
            recyclerView.setHasFixedSize(true);
            // 将布局管理器关联到recyclerview
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    private OrderListContract.Presenter callback;

    public FeedBackDialog setCallback(OrderListContract.Presenter callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to empty strings, so an absent options value makes initView
        // skip building the grid.
        orderSn = getArguments().getString("orderSn", "");
        deliverySn = getArguments().getString("delivery_sn", "");
        options = getArguments().getString("options", "");
    }

}

/*
 * Adapts a list of ExceEntity tags for EasyRecyclerView's RecyclerArrayAdapter, and every row is a
 * FeedBackViewHolder inflated from layout_list_feedback.
 */
package com.mibetra.delivery.base.dialog.feedback;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.ExceEntity;

import java.util.List;

public class FeedBackAdapter extends RecyclerArrayAdapter<ExceEntity> {

    public FeedBackAdapter(Context context, List<ExceEntity> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder<ExceEntity> OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes the adapter's own mObjects list so each holder can find the entity at its clicked
        // position and toggle its selection flag.
        return new FeedBackViewHolder(viewGroup, R.layout.layout_list_feedback, mObjects);
    }
}

package com.mibetra.delivery.mvp.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.feedback.FeedBackTagBean;

import java.util.List;

/**
 * 反馈标签，选中的标签高亮
 */
public class FeedbackTagAdapter extends RecyclerView.Adapter<FeedbackTagAdapter.TagHolder> {
    private final Context context;
    private final List<FeedBackTagBean> tagList;
    private final OnTagClickListener listener;

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public FeedbackTagAdapter(Context context, List<FeedBackTagBean> tagList, OnTagClickListener listener) {
        this.context = context;
        this.tagList = tagList;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TagHolder holder = new TagHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_tag, parent, false));
        holder.itemView.setOnClickListener(v -> listener.onTagClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        FeedBackTagBean tag = tagList.get(position);
        holder.tagName.setText(tag.getTag_name());
        holder.tagName.setSelected(tag.isSelected());
        holder.tagName.setBackgroundResource(tag.isSelected() ? R.drawable.bg_item_colorparmary : R.drawable.bg_item_background);
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView tagName;

        TagHolder(View view) {
            super(view);
            tagName = view.findViewById(R.id.tag_name);
        }
    }
}

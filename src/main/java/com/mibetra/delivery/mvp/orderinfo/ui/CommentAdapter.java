/*
 * Shows comment tags as toggle buttons in a RecyclerView. Selection state is stored on each
 * Comment object itself. The caller that owns the list therefore reads the choices directly from
 * the same objects, as OrderEvaluationFragment does when it builds its submission.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.Comment;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private List<Comment> comments;
    private Context context;


    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Comment item = comments.get(position);
        holder.mbtnContent.setText(item.getType_name());
        // Checked tags use the primary-colour background and text; unchecked tags use the neutral
        // style.
        if (item.isCheck()) {
            holder.mbtnContent.setBackgroundResource(R.drawable.bg_item_colorparmary);
            holder.mbtnContent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.mbtnContent.setBackgroundResource(R.drawable.bg_item_background);
            holder.mbtnContent.setTextColor(context.getResources().getColor(R.color.tab_text_normal));
        }
        // The listener is replaced on every bind, so a recycled holder toggles the item it
        // currently shows.
        holder.mbtnContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(!item.isCheck());
                // Redraws every row, because only the Comment flag changed and no position is
                // tracked.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_check)
        Button mbtnContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

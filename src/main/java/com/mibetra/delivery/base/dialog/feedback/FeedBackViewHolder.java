/*
 * Draws one tag cell with its title and lets a click toggle the tag's selection. It keeps the
 * isSelect flag on the ExceEntity and the view's selected state in step.
 */
package com.mibetra.delivery.base.dialog.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.ExceEntity;

import java.util.List;

public class FeedBackViewHolder extends BaseViewHolder<ExceEntity> {
    private TextView titleView;
    /**
     * The adapter's item list, indexed by adapter position to find the clicked entity.
     */
    private List<ExceEntity> entities;

    public FeedBackViewHolder(ViewGroup container, @LayoutRes int res, List<ExceEntity> temp) {
        super(container, res);
        entities = temp;
        titleView = itemView.findViewById(R.id.textView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored on the entity, not only on the view, so a recycled view shows
                // the right state when setData runs again.
                int position = getAdapterPosition();
                ExceEntity entity = entities.get(position);
                if (entity.isSelect) {
                    entity.isSelect = false;
                    itemView.setSelected(false);
                } else {
                    entity.isSelect = true;
                    itemView.setSelected(true);
                }
            }
        });
    }

    @Override
    public void setData(ExceEntity data) {
        titleView.setText(data.title);
        // Restores the selected state from the entity, which is needed because holders are reused
        // for other positions.
        itemView.setSelected(data.isSelect);
    }
}

/*
 * RecyclerView adapter that shows each message as one line of text taken from its string form,
 * reading a list it holds by reference.
 */
package com.mibetra.delivery.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.Message;

import java.util.List;

/**
 * 消息列表
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Stored as given, not copied, so changes the caller makes to the list show after the adapter
     * is notified.
     */
    private final List<Message> messages;

    public MessageAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; the row layout's root must be a TextView, because
        // onBindViewHolder casts itemView to it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.simple_list_text, parent, false)) {
        };
    }

    /**
     * String.valueOf writes "null" for a null entry instead of throwing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(messages.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before any data arrives.
        return messages == null ? 0 : messages.size();
    }
}

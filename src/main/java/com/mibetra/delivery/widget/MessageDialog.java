/*
 * Shows a titleless dialog that lists messages in a vertical RecyclerView above a text field, with
 * a confirm button and a close icon. setData must run before the first show, because onCreate
 * builds the adapter from the stored list at that time. Confirm passes the field's trimmed text,
 * which may be empty, to the listener together with the dialog. The close icon dismisses. The
 * window is sized to 80% of the screen width and 40% of its height.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.listener.DialogActionListener;
import com.mibetra.delivery.bean.Message;

import java.util.List;

/**
 * 自定义弹窗
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private EditText editText;
    private MessageAdapter adapter;
    private List<Message> messages;
    private Button confirmButton;
    private ImageView closeButton;
    private DialogActionListener listener;
    private Context context;
    private String title;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this for chaining. The list is only read when the view is first built.
     */
    public MessageDialog setData(List<Message> messages, String title, DialogActionListener listener) {
        this.listener = listener;
        this.messages = messages;
        this.title = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The two-argument setData does not assign a listener, so this guard makes a
                // confirm tap do nothing when none was given.
                if (listener != null) {
                    // Surrounding whitespace is trimmed, so "  hi " arrives as "hi" and a blank
                    // field arrives as "".
                    listener.onConfirm(this, editText.getText().toString().trim());
                }
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    /**
     * Keeps whatever listener was stored before, which may be none.
     */
    public MessageDialog setData(List<Message> messages, String title) {
        this.messages = messages;
        this.title = title;
        return this;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        this.setContentView(view);

        editText = view.findViewById(R.id.et_message);
        confirmButton = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.recyclerView);
        closeButton = view.findViewById(R.id.iv_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The adapter is built once from the list held at this moment. Replacing the list through
        // setData afterwards does not reach it.
        adapter = new MessageAdapter(context,messages);
        // Tells RecyclerView that changes to its items will not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        // On a 1080 x 1920 screen this gives a window of 864 x 768 pixels.
        params.height = (int) (displayMetrics.heightPixels * 0.4);
        window.setAttributes(params);
    }
}

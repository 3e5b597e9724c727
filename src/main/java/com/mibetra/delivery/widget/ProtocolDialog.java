/*
 * Shows a centered agreement dialog with an optional title, a message and up to two text buttons
 * that report to a ProtocolListener. In the message, the bracketed service agreement and privacy
 * policy titles become tappable links. The texts come from the constructor. onCreate runs during
 * the first show, builds the view and hides any part whose text is empty. show then widens the
 * window to 80% of the screen width. Tapping a link opens WebActivity with the link's title and
 * address as extras. Button taps only notify the listener, which decides whether to dismiss.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mibetra.delivery.R;
import com.mibetra.delivery.mvp.login.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义弹窗
 */
public class ProtocolDialog extends Dialog implements View.OnClickListener{
    TextView titleView,messageView,cancelView,confirmView;
    private String titleText,messageText,cancelText,confirmText;
    private ProtocolListener listener;
    /**
     * Assigned in initView, which onCreate calls during the first super.show(), so show() finds it
     * set before reading it.
     */
    private Window window;
    private AlertDialog alert = null;
    private Context context;


    public ProtocolDialog(Context context,String title,String message,String confirmButton, String cancelButton) {
        super(context);
        this.context = context;
        this.titleText = title;
        this.messageText = message;
        this.confirmText = confirmButton;
        this.cancelText = cancelButton;
    }

    /**
     * onClick calls through this field, so set it before the dialog is shown.
     */
    public void setListener(ProtocolListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog; closing is left to the listener.
        switch (v.getId()) {
            case R.id.txt_cancle:
                listener.onCancel();
                break;
            case R.id.txt_sure:
                listener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    public void show() {
        super.show();
        // Uses the application context's display metrics. A screen width of 1080 pixels gives an
        // 864-pixel dialog.
        DisplayMetrics metric = context.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (metric.widthPixels * 0.8);
        window.setAttributes(p);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);

        titleView = view.findViewById(R.id.dismiss_cut_title);
        messageView = view.findViewById(R.id.dismiss_cut_message);
        cancelView = view.findViewById(R.id.txt_cancle);
        confirmView = view.findViewById(R.id.txt_sure);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleText)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(messageText)){
            messageView.setVisibility(View.VISIBLE);
            // Converts the plain message into spanned text with the agreement links.
            messageView.setText(buildLinkText(context,messageText));
            // LinkMovementMethod is what makes the ClickableSpans in the text respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        } else {
            // An empty label removes the button from the layout entirely.
            cancelView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        } else {
            confirmView.setVisibility(View.GONE);
        }

        alert = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog).create();
        window = this.getWindow();
        // Transparent, so the layout's own background gives the dialog its shape.
        window.setBackgroundDrawableResource(R.drawable.transparent_bg);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);//设置窗口弹出动画
        // Outside touches do not close the dialog; only the back key or the listener can.
        setCanceledOnTouchOutside(false);
        window.setContentView(view);
    }

    /**
     * Links only the first match of each title, because each matcher calls find() once. The span
     * covers the brackets too, while the page title passed on omits them.
     */
    public static CharSequence buildLinkText(Context context,String content) {
        SpannableStringBuilder clazzSpanStr = new SpannableStringBuilder(content);
        Pattern pattern1 = Pattern.compile("《服务协议》");
        Pattern pattern2 = Pattern.compile("《隐私政策》");
        Matcher matcher1 = pattern1.matcher(clazzSpanStr);
        Matcher matcher2 = pattern2.matcher(clazzSpanStr);
        if (matcher1.find()) {
            // For "请阅读《服务协议》" the match runs from index 3 to 9, so those six characters get both
            // spans.
            applyLink(context,"服务协议","http://agreements.example/app_web/user_agreement.html",
                    clazzSpanStr,matcher1);
        }
        if (matcher2.find()) {
            applyLink(context,"隐私政策","http://agreements.example/app_web/secret_protect.html",
                    clazzSpanStr,matcher2);
        }
        return clazzSpanStr;
    }

    public static void applyLink(Context context,final String title,final String url,
                                 SpannableStringBuilder clazzSpanStr, Matcher matcher1) {
        int index1 = matcher1.start();
        int index2 = matcher1.end();

        ClickableSpan clickableMain1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 《协议》点击事件处理
                openWebPage(context,title,url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState is not called, so the default link color and underline are
                // skipped; the color comes from the ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        };
        clazzSpanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clazzSpanStr.setSpan(clickableMain1, index1, index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * The extras "title" and "url" are read by the opened activity, and startActivity runs on the
     * given context.
     */
    public static void openWebPage(Context context,String title,String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public interface ProtocolListener {
        void onCancel();

        void onConfirm();
    }
}

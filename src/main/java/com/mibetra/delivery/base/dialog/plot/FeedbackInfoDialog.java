/*
 * Asks for extra numeric data whose kind is chosen by the second_type argument. Type 1 gives three
 * inputs for length, width and height, type 2 gives one distance input, and type 3 gives one
 * step-count input with a unit. onCreate reads second_type and any previous values under info, and
 * initView builds the rows. onConfirm validates every row, then passes the values, in row order,
 * with the type to the InfoConfirmListener given to the constructor. Types 1 and 2 accept decimals
 * limited by a text watcher, while type 3 accepts whole numbers only.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.dialog.CommDevDialog;
import com.mibetra.delivery.utils.ListTools;
import com.mibetra.delivery.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * 反馈信息输入框（电梯尺寸、托运距离、楼梯台阶数）
 *
 */

public class FeedbackInfoDialog extends CommDevDialog {
    
    @BindView(R.id.feedback_info_title)
    TextView feedback_info_title;
    @BindView(R.id.feedback_info_container)
    LinearLayout feedback_info_container;
    private InfoConfirmListener listener;
    private int secondType;
    private List<String> info;

    /**
     * The listener is kept in a field, while the bundle becomes the fragment arguments that
     * onCreate reads.
     */
    public FeedbackInfoDialog(InfoConfirmListener listener, Bundle bundle) {
        this.listener = listener;
        setArguments(bundle);
    }

    /**
     * Empty because initView hides the cancel button.
     */
    @Override
    protected void onCancel() {

    }

    @Override
    protected void onConfirm() {
        // On invalid input the dialog stays open and shows a toast.
        if(isInputValid()) {
            ArrayList<String> info = new ArrayList<>();
            // Values are collected in child order. For type 1 the list is length, width, height,
            // matching the rows built in setupInputs.
            for(int i = 0; i < feedback_info_container.getChildCount(); i++) {
                View view = feedback_info_container.getChildAt(i);
                EditText et_input = view.findViewById(R.id.item_info_input);
                info.add(et_input.getText().toString().trim());
            }
            // A null listener still lets the dialog close.
            if(listener != null) {
                listener.onInfoConfirmed(secondType, info);
            }
            dismiss();
        } else {
            ToastUtil.show("请将数据填写完整并且不能为0！");
        }
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.dialog_feedback_info);
    }

    @Override
    protected void initView() {
        super.initView();
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setText("确定");
        setupInputs();
    }

    /**
     * A field fails only if it is empty after trimming or exactly "0". With no rows, as for an
     * unknown type, the result is true.
     */
    public boolean isInputValid() {
        boolean isValid = true;
        for(int i = 0; i < feedback_info_container.getChildCount(); i++) {
            View view = feedback_info_container.getChildAt(i);
            EditText et_input = view.findViewById(R.id.item_info_input);
            if(TextUtils.isEmpty(et_input.getText().toString().trim()) || et_input.getText().toString().trim().equals("0")) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    public void setupInputs() {
        // Any other second_type leaves count at 0 and the container empty. This includes the 0
        // that getInt returns when the key is missing.
        int count = 0;
        if(secondType == 1) {
            feedback_info_title.setText("请输入电梯尺寸");
            count = 3;
        } else if(secondType == 2) {
            feedback_info_title.setText("请输入托运距离");
            count = 1;
        } else if(secondType == 3) {
            feedback_info_title.setText("请输入楼梯台阶数");
            count = 1;
        }
        // Clearing first keeps rows from piling up if this runs again.
        feedback_info_container.removeAllViews();
        for(int i = 0; i < count; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_input_info, null);
            TextView item_info_name = view.findViewById(R.id.item_info_name);
            EditText et_input = view.findViewById(R.id.item_info_input);
            TextView item_info_unit = view.findViewById(R.id.item_info_unit);
            if(secondType == 3) {
                // Type 3 uses a digits-only input type, so it needs no decimal watcher.
                et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                et_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Cuts the text to two decimal places and moves the cursor to the end. For
                        // example, 1.234 has three digits after the dot and becomes 1.23.
                        if (s.toString().contains(".")) {
                            if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                // Setting text here re-enters this watcher with the shortened
                                // value, which then passes these checks unchanged.
                                et_input.setText(s);
                                et_input.setSelection(s.length());
                            }
                        }
                        // A lone dot becomes 0., with the cursor placed after it.
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            et_input.setText(s);
                            et_input.setSelection(2);
                        }
                        // Stops leading zeros before a digit. For example, 05 is cut back to 0,
                        // while 0.5 is kept because its second character is the dot.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                et_input.setText(s.subSequence(0, 1));
                                et_input.setSelection(1);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
            // Prefills each row from the info argument by index. A missing or shorter list leaves
            // the remaining rows blank.
            if(!ListTools.isEmpty(info)) {
                if(i < info.size()) {
                    et_input.setText(info.get(i));
                }
            }
            // Labels follow the same order in which onConfirm returns the values.
            if(secondType == 1) {
                if(i == 0) {
                    item_info_name.setText("长");
                } else if(i == 1) {
                    item_info_name.setText("宽");
                } else if(i == 2) {
                    item_info_name.setText("高");
                }
            } else if(secondType == 2) {
                if(i == 0) {
                    item_info_name.setText("托运距离");
                }
            } else if(secondType == 3) {
                if(i == 0) {
                    item_info_name.setText("台阶数");
                    item_info_unit.setText("个");
                }
            }
            feedback_info_container.addView(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt yields 0 when second_type is absent, and info may be null. setupInputs handles
        // both cases.
        this.secondType = getArguments().getInt("second_type");
        this.info = getArguments().getStringArrayList("info");
        Log.i("info", "second_type=" + secondType);
    }

    /**
     * Called with the same type that was passed in and one trimmed string per input row.
     */
    public interface InfoConfirmListener {
        void onInfoConfirmed(int secondType, ArrayList<String> info);
    }
}

/*
 * Shows a dialog where the user types a mobile number behind a fixed "+91 " prefix. initView binds
 * the views, caps input at prefix plus ten characters, then calls initListener, so it must run
 * before setPhoneNo or any listener. A text watcher and a selection listener together keep the
 * prefix in the field and the caret behind it, while the clear icon, error text and border
 * drawable follow each edit. On submit the prefix is stripped, and only a remainder of exactly
 * mobileLength characters reaches the OnConfirmClickListener.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogInputPhone extends BaseNormalDialog {


    private NoteContentEditText viewMobileNumberInput;
    private TextInputLayout layoutMobileNumberInput;
    private TextView tvSubmit;
    private TextView tvError;
    private LinearLayout lltDialogMain;
    private LinearLayout layoutContainer;
    private LinearLayout layoutMobileNumber;
    private TextView tvTopLine;
    private RelativeLayout rltClear;
    /**
     * Prefix kept at the start of the field; submit strips it and the watcher restores it. Every
     * reset in this class writes the same four-character value.
     */
    String mobileFront = "+91 ";
    /**
     * Exact count of characters accepted on submit once the prefix is removed.
     */
    private int mobileLength = 10;
    /**
     * Receives the number without its prefix; while null, submit only validates.
     */
    public OnConfirmClickListener onConfirmClickListener;

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    public LaliDialogInputPhone(Context context) {
        super(context, R.style.style_dialog);
        // Back key and outside touches do not close the dialog; the outer layout and the top line
        // call cancel() explicitly instead.
        setCancelable(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_input_mobile;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before dismissing only when a TextView, the EditText included,
        // holds focus.
        View focusView = this.getCurrentFocus();
        if (focusView instanceof TextView) {
            //强制隐藏键盘
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        super.dismiss();
    }


    public void initListener() {
        // Tapping the outer layout closes the dialog.
        lltDialogMain.setOnClickListener(v -> {
            cancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        layoutContainer.setOnClickListener(v -> {
            //防止被穿透
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvTopLine.setOnClickListener(v -> {
            cancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewMobileNumberInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 这里设置了一个EditText的onFocusChangeListener
                // 就是说EditText得到焦点 会执行下面的代码段
                layoutMobileNumberInput.setHintEnabled(true);
                // The prefix is seeded only into an empty field, so a number set by setPhoneNo
                // keeps its text.
                if (TextUtils.isEmpty(viewMobileNumberInput.getText().toString())) {
                    viewMobileNumberInput.setText(mobileFront);
                }
            }
        });
        viewMobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    rltClear.setVisibility(View.GONE);
                } else {
                    rltClear.setVisibility(View.VISIBLE);
                }
                // Any edit clears an earlier submit error and restores the normal border.
                tvError.setVisibility(View.GONE);
                layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_amount);
                String phone = s.toString();
                // Deleting into the prefix, e.g. leaving "+91" (3 < 4 characters), rewrites the
                // field to "+91 "; that setText re-enters this watcher, which then finds the full
                // prefix and changes nothing.
                if (TextUtils.isEmpty(phone) || phone.length() < mobileFront.length()) {
                    viewMobileNumberInput.setText(mobileFront);
                    // With the four-character prefix end is 3, so the check passes and the caret
                    // sits before the trailing space.
                    int end = mobileFront.length() - 1;
                    if (end > 0 && end < mobileFront.length()) {
                        try {
                            viewMobileNumberInput.setSelection(end);
                        } catch (Exception e) {
                            // If setSelection throws, the prefix and the 14-character filter are
                            // reset and the exception is reported to Crashlytics rather than
                            // crashing the dialog.
                            mobileFront = "+91 ";
                            final int maxLength = mobileFront.length() + 10;
                            viewMobileNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                } else if (!phone.contains(mobileFront)) {
                    int start = viewMobileNumberInput.getSelectionStart();
                    String end = phone.substring(start);
                    String t = mobileFront + end;
                    viewMobileNumberInput.setText(t);
                }
            }
        });
        viewMobileNumberInput.setSelectionListener((selStart, selEnd) -> {
            // A caret or selection start inside the prefix is pushed to the prefix end, or to the
            // text end if shorter, e.g. tapping index 1 of "+91 98" moves it to 4.
            if (selStart < mobileFront.length()) {
                String start = viewMobileNumberInput.getText().toString();
                if (start.length() <= 0) {
                    return;
                }
                int maxLength = Math.min(start.length(), mobileFront.length());
                try {
                    viewMobileNumberInput.setSelection(maxLength);
                } catch (Exception e) {
                    mobileFront = "+91 ";
                    final int maxLengthMobile = mobileFront.length() + 10;
                    viewMobileNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthMobile)});
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        rltClear.setOnClickListener(v -> {
            // The watcher sees the empty text and writes the prefix back, so the field never stays
            // empty.
            viewMobileNumberInput.setText("");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvSubmit.setOnClickListener(v -> {
            String phone = viewMobileNumberInput.getText().toString();
            // Every occurrence of the prefix is removed, e.g. "+91 9876543210" becomes
            // "9876543210", ten characters, and is passed on; "+91 98765" leaves five and shows
            // the error.
            if (phone.contains(mobileFront)) {
                phone = phone.replace(mobileFront, "");
            }

            if (!TextUtils.isEmpty(phone) && phone.length() == mobileLength) {
                tvError.setVisibility(View.GONE);
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm(phone);
                }
            } else {
                // The error border and message stay until the next edit, which the watcher resets.
                layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                tvError.setVisibility(View.VISIBLE);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initView() {
        viewMobileNumberInput = findViewById(R.id.view_mobile_number_input);
        layoutMobileNumberInput = findViewById(R.id.layout_mobile_number_input);
        tvSubmit = findViewById(R.id.tv_submit);
        tvError = findViewById(R.id.tv_error);
        lltDialogMain = findViewById(R.id.llt_dialog_main);
        layoutContainer = findViewById(R.id.layout_container);
        layoutMobileNumber = findViewById(R.id.layout_mobile_number);
        tvTopLine = findViewById(R.id.tv_top_line);
        rltClear = findViewById(R.id.rlt_clear);
        mobileFront = "+91 ";
        // The filter caps the whole text, prefix included, at 4 + 10 = 14 characters.
        final int maxLength = mobileFront.length() + 10;
        viewMobileNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The hint stays off until the field gains focus or setPhoneNo fills it.
        layoutMobileNumberInput.setHintEnabled(false);
        tvError.setVisibility(View.GONE);
        // Listeners are attached only after every view is found, since they use these fields.
        initListener();
    }


    public void setOnSubmitClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    /**
     * Needs initView to have run; a null or empty number leaves the field unchanged, and the
     * format writes the same literal prefix as mobileFront.
     */
    public void setPhoneNo(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            layoutMobileNumberInput.setHintEnabled(true);
            String s = String.format("+91 %s", phone);
            viewMobileNumberInput.setText(s);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(String phone);
    }


}

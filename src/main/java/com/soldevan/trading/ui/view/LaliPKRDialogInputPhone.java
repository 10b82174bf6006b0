/*
 * Collects a mobile number shown after a fixed "+92 " prefix and, on submit, hands the remaining
 * text to OnConfirmClickListener when it is exactly 10 characters long; otherwise it shows an
 * error state. initView binds views and styles the input, then wires the listeners through
 * initListener. Back-press cancelling is switched off in the constructor, yet the close icon, the
 * outer layout and the top line all cancel it, and dismiss hides the soft keyboard first. Typing
 * after an error clears the error.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliPKRDialogInputPhone extends BaseNormalDialog {


    private EditFlowHintView flow_mobile;
    private ImageView imgClose;
    private TextView tvSubmit;
    private TextView tvError;
    private LinearLayout lltDialogMain;
    private LinearLayout layoutContainer;
    private TextView tvTopLine;
    private ImageView imgPayIcon;
    /**
     * Prefix shown in the input's head and stripped from the entered text before validation.
     */
    String mobileFront = "+92 ";
    /**
     * Required length of the number once the prefix is removed.
     */
    private int mobileLength = 10;

    public OnConfirmClickListener onConfirmClickListener;


    public LaliPKRDialogInputPhone(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard for the focused text field before dismissing so it does not stay
        // open; EditText is a TextView, so input fields match.
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pkr_input_mobile;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    public void initListener() {
        imgClose.setOnClickListener(view -> {
            cancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        lltDialogMain.setOnClickListener(view -> {
            cancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The container's listener only tracks the tap and does not cancel, unlike the outer
        // layout's.
        layoutContainer.setOnClickListener(view -> {
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvTopLine.setOnClickListener(view -> {
            cancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        flow_mobile.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // On gaining focus the input turns yellow, reveals the prefix head and moves the
                // cursor to the end.
                if (hasFocus) {
                    flow_mobile.setBackgroundResource(R.drawable.edittext_bd_yellow_stroke);
                    flow_mobile.focusShowHead();
                    flow_mobile.setEditSelectionEnd();
                }
            }
        });
        flow_mobile.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChange(String str) {
                // Any edit after a failed submit hides the error and puts back the yellow focused
                // border.
                if (tvError.getVisibility() == View.VISIBLE) {
                    tvError.setVisibility(View.GONE);
                    flow_mobile.setBackgroundResource(R.drawable.edittext_bd_yellow_stroke);
                }
            }
        });
        tvSubmit.setOnClickListener(view -> {
            String phoneStr = flow_mobile.getEditTextStr();
            // Removes every occurrence of the prefix; e.g. "+92 3001234567" becomes "3001234567",
            // 10 characters, which passes, while "300123" fails and shows the error.
            if (phoneStr.contains(mobileFront)) {
                phoneStr = phoneStr.replace(mobileFront, "");
            }
            if (TextUtils.isEmpty(phoneStr) || phoneStr.length() != mobileLength) {
                flow_mobile.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                tvError.setVisibility(View.VISIBLE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            tvError.setVisibility(View.GONE);
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm(phoneStr);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void initView() {
        flow_mobile = findViewById(R.id.flow_mobile);
        imgClose = findViewById(R.id.img_close);
        tvSubmit = findViewById(R.id.tv_submit);
        tvError = findViewById(R.id.tv_error);
        lltDialogMain = findViewById(R.id.llt_dialog_main);
        layoutContainer = findViewById(R.id.layout_container);
        tvTopLine = findViewById(R.id.tv_top_line);
        imgPayIcon = findViewById(R.id.img_pay_icon);
        mobileFront = "+92 ";
        flow_mobile.setBackgroundResource(R.drawable.select_edittext_pkr);
        flow_mobile.setEditFocusBg(R.drawable.edittext_bd_yellow_stroke);
        flow_mobile.setEditUnfocusBg(R.drawable.edittext_bd_gray_stroke);
        flow_mobile.setDefaultValue(getAppResource().getString(R.string.tv_pkr_mobile_hint), getAppResource().getString(R.string.tv_mobile_phone), 2, 20, true);
        flow_mobile.setInputColor(Color.parseColor("#333333"));
        flow_mobile.setHintColor(Color.parseColor("#6D87A8"));
        flow_mobile.setHeadText(mobileFront, false);
        flow_mobile.getHeadView().setTextColor(Color.parseColor("#333333"));
        // The head starts hidden and is revealed on focus or by setPhoneNo.
        flow_mobile.hideHead();
        tvError.setVisibility(View.GONE);
        initListener();
    }

    public void setImgIcon(int res){
        // Negative resource ids are ignored, and the call does nothing before initView has bound
        // imgPayIcon.
        if (res < 0){
            return;
        }
        if (imgPayIcon != null){
            imgPayIcon.setImageResource(res);
        }
    }

    public void setOnSubmitClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }



    public void setPhoneNo(String txt) {
        // Pre-fills the number with the head visible; empty or null is ignored. flow_mobile is
        // bound in initView, so call this after it has run.
        if (!TextUtils.isEmpty(txt)){
            flow_mobile.focusShowHead();
            flow_mobile.setEditText(txt);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm(String phone);
    }
}

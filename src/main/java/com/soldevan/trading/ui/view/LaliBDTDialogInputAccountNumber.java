/*
 * Dialog that collects a Bangladeshi mobile account number, validates it on submit and remembers
 * it per user. initView styles the input field. initListener then wires the close, focus,
 * text-change and submit handlers, builds the per-user cache key and pre-fills the field from
 * stored preferences. The submit button stays dimmed and unclickable until the field holds exactly
 * 11 characters. Submit strips the country phone prefix and requires 11 characters beginning with
 * "01"; on success it closes the dialog, passes the number to the listener and stores it, while
 * invalid input shows the error text and border until the next edit.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.ThemeManager;

public class LaliBDTDialogInputAccountNumber extends BaseNormalDialog {
    private ImageView ivClose;
    private ImageView ivPayIcon;
    private TextView tvContent;
    private TextView tvError;
    private EditFlowHintView etAccountNumber;
    private TextView tvSubmit;

    private OnConfirmAccountNumberListener onConfirmClickListener;
    /**
     * Country phone prefix shown as the field's head; it is removed from the entered text before
     * validation.
     */
    private String mobileHead = "";
    /**
     * Preferences key of the form "account_number_" plus the user id, so each user id gets its own
     * remembered number.
     */
    private String cacheKey;

    public LaliBDTDialogInputAccountNumber(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_input_account_number_for_bangladesh;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        ivClose = findViewById(R.id.img_close);
        ivPayIcon = findViewById(R.id.img_pay_icon);
        tvContent = findViewById(R.id.tv_content);
        tvError = findViewById(R.id.tv_error);
        tvSubmit = findViewById(R.id.tv_submit);
        etAccountNumber = findViewById(R.id.et_account_number);
        // Must run before setHeadText below, which displays this prefix.
        mobileHead = CountryUtils.getPhoneHeadWithCountry(CountryTool.BANGLADESH.getCountry());
        etAccountNumber.setBackgroundResource(R.drawable.selector_edit_bg_pkr_amount);
        etAccountNumber.setEditFocusBg(R.drawable.view_edit_shape_stroke_bg_00c270);
        etAccountNumber.setEditUnfocusBg(R.drawable.view_edit_shape_stroke_bg_849fc0);
        etAccountNumber.setDefaultValue(getAppResource().getString(R.string.tv_bdt_mobile_hint), getAppResource().getString(R.string.tv_mobile_account_number), 2, 11, true);
        etAccountNumber.setInputColor(Color.parseColor("#333333"));
        etAccountNumber.setHintColor(Color.parseColor("#6D87A8"));
        etAccountNumber.setHeadText(mobileHead, false);
        etAccountNumber.getHeadView().setTextColor(Color.parseColor("#333333"));
        // The head stays hidden until focusShowHead runs, either on focus or when a stored number
        // is pre-filled.
        etAccountNumber.hideHead();
        etAccountNumber.setDeleteIcon(R.mipmap.icon_edit_close);
        tvError.setVisibility(View.INVISIBLE);
        initListener();
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            cancel();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // On focus, switches to the focused border, shows the prefix and moves the cursor to the
        // end; an empty field gets its hint back.
        etAccountNumber.setOnEditFocusChange(hasFocus -> {
            if (hasFocus) {
                etAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_00c270);
                etAccountNumber.focusShowHead();
                etAccountNumber.setEditSelectionEnd();
                if (TextUtils.isEmpty(etAccountNumber.getEditTextStr())) {
                    etAccountNumber.setEditHint(getAppResource().getString(R.string.tv_bdt_mobile_hint), false);
                }
            }
        });
        etAccountNumber.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChange(String txt) {
                // Any edit after a failed submit clears the error text and restores the focused
                // border.
                if (tvError.getVisibility() == View.VISIBLE) {
                    tvError.setVisibility(View.INVISIBLE);
                    etAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_00c270);
                }
                if (TextUtils.isEmpty(etAccountNumber.getEditTextStr())) {
                    etAccountNumber.setEditHint(getAppResource().getString(R.string.tv_bdt_mobile_hint), false);
                }
                showBtnViewStatus();
            }
        });
        tvSubmit.setOnClickListener(v -> {
            String strAccountNumber = etAccountNumber.getEditTextStr();
            // Removes every occurrence of the prefix, so input that already includes it is checked
            // as the bare local number.
            if (strAccountNumber.contains(mobileHead)) {
                strAccountNumber = strAccountNumber.replace(mobileHead, "");
            }
            // Example: "0123456789" has 10 characters and is rejected here, while "01234567890"
            // passes both this check and the "01" check.
            if (TextUtils.isEmpty(strAccountNumber) || strAccountNumber.length() != 11) {
                etAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                tvError.setVisibility(View.VISIBLE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!strAccountNumber.startsWith("01")) {
                etAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                tvError.setVisibility(View.VISIBLE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            tvError.setVisibility(View.INVISIBLE);
            // The dialog closes before the listener runs, and the number is saved after it, so the
            // stored value changes only on a valid submit.
            cancel();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm(strAccountNumber);
            }
            LaliSPUtils.putString(cacheKey, strAccountNumber);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The key is built after the listeners are set, and the stored number is pre-filled last
        // so that showBtnViewStatus sees it.
        cacheKey = "account_number_" + UserManager.getInstance().getUserId();
        setAccountNumber(LaliSPUtils.getString(cacheKey, ""));
    }

    /**
     * Checks the raw field text, prefix included if present, so the button state can differ from
     * the stricter submit check.
     */
    private void showBtnViewStatus() {
        String strAccountNumber = etAccountNumber.getEditTextStr();
        if (TextUtils.isEmpty(strAccountNumber)) {
            tvSubmit.setAlpha(0.3f);
            tvSubmit.setClickable(false);
        } else if (strAccountNumber.length() != 11) {
            tvSubmit.setAlpha(0.3f);
            tvSubmit.setClickable(false);
        } else {
            tvSubmit.setAlpha(1f);
            tvSubmit.setClickable(true);
        }
    }

    // 账户号码
    public void setAccountNumber(String accountNumber) {
        // An empty value leaves the field alone but still refreshes the button state.
        if (!TextUtils.isEmpty(accountNumber)) {
            etAccountNumber.focusShowHead();
            etAccountNumber.setEditText(accountNumber);
        }
        showBtnViewStatus();
    }

    // 设置支付图标
    public void setPayIcon(int mipmapResId) {
        // Negative ids and calls made before initView are ignored.
        if (mipmapResId < 0) return;
        if (ivPayIcon == null) return;
        ivPayIcon.setImageResource(mipmapResId);
    }

    // 标题
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) return;
        tvContent.setText(title);
    }

    @Override
    public void dismiss() {
        View focusView = getCurrentFocus();
        InputMethodManager imm;
        // Hides the soft keyboard from whichever text view holds focus before the window goes
        // away; EditText extends TextView, so the input field qualifies.
        if (focusView instanceof TextView) {
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        super.dismiss();
    }

    // 输入账户成功监听
    public void setAccountNumberListener(OnConfirmAccountNumberListener listener) {
        this.onConfirmClickListener = listener;
    }

    public interface OnConfirmAccountNumberListener {
        void onConfirm(String accountNumber);
    }
}

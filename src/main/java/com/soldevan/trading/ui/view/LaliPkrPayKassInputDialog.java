/*
 * Shows a dialog where the user types a payment transaction ID and, optionally, an amount, then
 * hands them to a PkrBankDialogCallBack. The channel code given to the constructor picks JazzCash
 * or the default background, wording and ID length (12 or 11 characters). Two text watchers keep
 * the next button dimmed and unclickable until the ID is exactly that long and, once
 * isNeedShowAmount(true, ...) has been called, the amount is not empty. onClick checks the input
 * again, then either asks the caller to confirm IDs that start with "03" or starts the loading
 * animation and submits. The caller reports the result through updateBankInfoState, which stops
 * the animation and either closes the dialog or shows the message.
 */
package com.soldevan.trading.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * 输入账户信息
 */
public class LaliPkrPayKassInputDialog extends BaseNormalDialog implements View.OnClickListener {


    public TextView tv_go_complete;//下一步
    public LaliClearEditText edit_amount;
    public TextView tv_error_amount;
    public TextView tv_error;//错误提示
    public ImageView iv_delete;//关闭按钮
    public TextView tv_min;//最小金额
    public LaliClearEditText edit_transaction_id;
    private TextView tv_notice_amount;
    public ImageView iv_warning_amount;
    public ImageView iv_warning;
    private TextView tv_notice;
    public ImageView iv_bg;//背景图片
    private TextView tv_title;//标题title
    private TextView tv_title_amount;//金额标题title
    private View view_title_bg;
    /**
     * Fixed at construction; every JazzCash decision in the class (background, hint, ID length,
     * titles, error text) reads it.
     */
    private String mCurrentChannelCode;
    /**
     * Written only by isNeedShowAmount and false until then; the ID watcher, onClick and
     * updateBankInfoState branch on it, and it is passed to both submit callbacks.
     */
    private boolean isShowAmount;//是否显示金额
    private LottieAnimationView view_lottie_loading;
    private TextView tv_title_content;
    private TextView tv_lottie_bg;


    /**
     * May stay null; every call site checks it, so without a callback clicks still validate and
     * animate but nothing is submitted.
     */
    public PkrBankDialogCallBack pkrBankDialogCallBack;


    /**
     * onClick routes IDs starting with "03" to needShowTransIdSureDialog and all other valid IDs
     * to onTransIdClick; the back key and the close icon both end in onDialogBack.
     */
    public interface PkrBankDialogCallBack {

        /**
         * 点击下一步监听回调
         */
        void onTransIdClick(String name, boolean isShowAmount, String amount);

        /**
         * 弹出确认彈窗
         */
        void needShowTransIdSureDialog(String name, boolean isShowAmount, String amount);

        /**
         * 弹窗 回退
         */
        void onDialogBack();

    }

    public void setPkrBankDialogCallBack(PkrBankDialogCallBack pkrBankDialogCallBack) {
        this.pkrBankDialogCallBack = pkrBankDialogCallBack;
    }

    public LaliPkrPayKassInputDialog(Context context, String mCurrentChannelCode) {
        super(context, R.style.style_dialog);
        // Must be assigned before initViewLogic, which reads it to choose the channel's resources
        // and length.
        this.mCurrentChannelCode = mCurrentChannelCode;
        initViewLogic();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pkr_pay_kass_input_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }


    /**
     * Runs once from the constructor: binds the views, applies channel settings, attaches both
     * watchers and leaves the next button disabled at 40% alpha.
     */
    @SuppressLint("SetTextI18n")
    private void initViewLogic() {

        iv_delete = findViewById(R.id.iv_delete);
        iv_warning_amount = findViewById(R.id.iv_warning_amount);
        iv_warning = findViewById(R.id.iv_warning);
        iv_bg = findViewById(R.id.iv_bg);
        tv_notice_amount = findViewById(R.id.tv_notice_amount);
        tv_error = findViewById(R.id.tv_error);
        tv_go_complete = findViewById(R.id.tv_go_complete);
        tv_title_amount = findViewById(R.id.tv_title_amount);
        tv_title = findViewById(R.id.tv_title);
        tv_notice = findViewById(R.id.tv_notice);
        tv_error_amount = findViewById(R.id.tv_error_amount);
        edit_transaction_id = findViewById(R.id.edit_transaction_id);
        edit_amount = findViewById(R.id.edit_amount);
        tv_lottie_bg = findViewById(R.id.tv_bg_animation);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);
        tv_min = findViewById(R.id.tv_min);
        view_title_bg = findViewById(R.id.view_title_bg);
        tv_title_content = findViewById(R.id.tv_title_content);


        int id = R.mipmap.ic_pkr_pay_kass_bg;
        if (isJazzCash(mCurrentChannelCode)) {
            id = R.mipmap.ic_pkr_jazz_cash_bg;

        }

        iv_bg.setImageResource(id);
        //配置文案
        String title = getContext().getResources().getString(R.string.tv_epasy_trans_id);
        // Expected ID length: 11 by default, 12 for JazzCash. The LengthFilter stops typing past
        // it, so the watchers' "length == max" test means the ID is fully entered.
        int maxLength = 11;
        if (isJazzCash(mCurrentChannelCode)) {
            title = getContext().getResources().getString(R.string.tv_jazz_cash_trans_id);
            maxLength = 12;
        }
        edit_transaction_id.setHint(title);
        if (maxLength >= 0) {
            edit_transaction_id.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // Copied into a final local so the anonymous watchers below can read it.
        final int max = maxLength;

        edit_amount.changeClearIcon();
        edit_transaction_id.changeClearIcon();


        // Re-checks the button on every amount edit. This watcher does not read isShowAmount and
        // also needs a full-length ID, e.g. amount "500" with a 10-character ID on the default
        // channel keeps the button disabled.
        edit_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a shown submit error, since it belonged to the old input.
                if (tv_error.getVisibility() != View.GONE) {
                    tv_error.setVisibility(View.GONE);
                }
                //验证输入
                if (TextUtils.isEmpty(s.toString()) ||
                        TextUtils.isEmpty((edit_transaction_id.getText().toString())) ||
                        (edit_transaction_id.getText().toString().length() != max)) {
                    // State is changed only when it differs, so repeated edits do not reset
                    // clickability or alpha.
                    if (tv_go_complete.isClickable()) {
                        tv_go_complete.setClickable(false);
                        tv_go_complete.setAlpha(0.4f);
                    }
                } else {
                    if (!tv_go_complete.isClickable()) {
                        tv_go_complete.setClickable(true);
                        tv_go_complete.setAlpha(1.f);
                    }
                }

            }
        });


        // Re-checks the button on every ID edit; when the amount is shown it also needs a
        // non-empty amount, otherwise a full-length ID is enough.
        edit_transaction_id.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_error.getVisibility() != View.GONE) {
                    tv_error.setVisibility(View.GONE);
                }
                if (isShowAmount) {
                    //验证输入
                    if (!TextUtils.isEmpty(s.toString()) && (s.toString().length() == max) && !TextUtils.isEmpty((edit_amount.getText().toString()))) {
                        if (!tv_go_complete.isClickable()) {
                            tv_go_complete.setClickable(true);
                            tv_go_complete.setAlpha(1.f);
                        }
                    } else {
                        if (tv_go_complete.isClickable()) {
                            tv_go_complete.setClickable(false);
                            tv_go_complete.setAlpha(0.4f);
                        }
                    }

                } else {
                    //验证输入
                    if (!TextUtils.isEmpty(s.toString()) && (s.toString().length() == max)) {
                        if (!tv_go_complete.isClickable()) {
                            tv_go_complete.setClickable(true);
                            tv_go_complete.setAlpha(1.f);
                        }
                    } else {
                        if (tv_go_complete.isClickable()) {
                            tv_go_complete.setClickable(false);
                            tv_go_complete.setAlpha(0.4f);
                        }
                    }

                }
            }
        });


        // Both the close icon and the next button go through onClick below.
        iv_delete.setOnClickListener(this);
        tv_go_complete.setOnClickListener(this);
        // Starting state matches the watchers' disabled look, since the fields start empty.
        tv_go_complete.setClickable(false);
        tv_go_complete.setAlpha(0.4f);

    }

    /**
     * Null or empty codes count as the default channel; otherwise a prefix match, so
     * "jazz-cash-01" is JazzCash and "jazzcash" is not.
     */
    private boolean isJazzCash(String channelCode) {
        if (TextUtils.isEmpty(channelCode)) {
            return false;
        }
        if (channelCode.startsWith("jazz-cash")) {
            return true;
        }
        return false;
    }


    /**
     * 更新提交结果状态
     */
    @SuppressLint("SetTextI18n")
    public void updateBankInfoState(boolean status, String msg) {
        // Both branches first stop the loading overlay started in onClick. Success closes the
        // dialog with cancel(); failure keeps it open and shows msg under the amount when the
        // amount is shown, otherwise under the ID, hiding that view when msg is empty.
        if (status) {
            tv_lottie_bg.setVisibility(View.GONE);
            view_lottie_loading.setVisibility(View.GONE);
            if (view_lottie_loading.isAnimating()) {
                view_lottie_loading.cancelAnimation();
            }
            cancel();
        } else {
            tv_lottie_bg.setVisibility(View.GONE);
            view_lottie_loading.setVisibility(View.GONE);
            if (view_lottie_loading.isAnimating()) {
                view_lottie_loading.cancelAnimation();
            }
            if (isShowAmount) {
                if (TextUtils.isEmpty(msg)) {
                    tv_error_amount.setVisibility(View.GONE);
                } else {
                    tv_error_amount.setVisibility(View.VISIBLE);
                    tv_error_amount.setText(msg);
                }
            } else {
                if (TextUtils.isEmpty(msg)) {
                    tv_error.setVisibility(View.GONE);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                    tv_error.setText(msg);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close the dialog here; closing is left to
        // the callback.
        if (pkrBankDialogCallBack != null) {
            pkrBankDialogCallBack.onDialogBack();
        }
    }

    /**
     * Null or empty amounts are ignored. setText fires the amount watcher, so the button state is
     * re-evaluated.
     */
    public void setEditAmount(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            edit_amount.setText(amount);
            edit_amount.setBackgroundResource(R.drawable.select_edittext_pkr);
        }
    }

    /**
     * Should be called before the user types, because the ID watcher reads isShowAmount only when
     * the ID changes. A payKey of "ztpay" hides the minimum-amount label; any other key shows it.
     */
    public void isNeedShowAmount(boolean isShowAmount, String payKey) {
        this.isShowAmount = isShowAmount;
        if (isShowAmount) {
            tv_title_amount.setVisibility(View.VISIBLE);
            edit_amount.setVisibility(View.VISIBLE);
            String title = getContext().getResources().getString(R.string.tv_actual_transaction_id);
            if (isJazzCash(mCurrentChannelCode)) {
                title = getContext().getResources().getString(R.string.tv_actual_ztpay_transaction_id);
            }
            tv_title.setText(title);
            iv_warning_amount.setVisibility(View.VISIBLE);
            tv_notice_amount.setVisibility(View.VISIBLE);

            if ("ztpay".equals(payKey)) {
                tv_min.setVisibility(View.GONE);
            } else {
                tv_min.setVisibility(View.VISIBLE);
            }

            tv_notice_amount.setTextColor(getAppResource().getColor(R.color.color_FF7F1D));
            tv_notice.setTextColor(getAppResource().getColor(R.color.color_FF7F1D));
            String cashTitle = getContext().getResources().getString(R.string.tv_id_11_digit);
            if (isJazzCash(mCurrentChannelCode)) {
                cashTitle = getContext().getResources().getString(R.string.tv_id_12_digit);
            }
            tv_notice.setText(cashTitle);
            view_title_bg.setVisibility(View.VISIBLE);
            tv_title_content.setVisibility(View.VISIBLE);
        } else {
            tv_notice.setTextColor(getAppResource().getColor(R.color.color_6D87A8));
            iv_warning.setImageResource(R.mipmap.ic_alert_gray_2);
            tv_title_amount.setVisibility(View.GONE);
            edit_amount.setVisibility(View.GONE);
            iv_warning_amount.setVisibility(View.GONE);
            tv_notice_amount.setVisibility(View.GONE);
            String cashTitle = getContext().getResources().getString(R.string.tv_pkr_pay_kass_title);
            if (isJazzCash(mCurrentChannelCode)) {
                cashTitle = getContext().getResources().getString(R.string.tv_pkr_jazz_cash_title);
            }
            tv_title.setText(cashTitle);
        }

    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Clearing the ID fires its watcher, which disables the button and hides tv_error each
        // time the dialog is shown; the amount is kept.
        this.edit_transaction_id.setText("");

    }

    @Override
    public boolean coverDispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and the event is always passed on to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前拥有焦点的控件
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // 隐藏键盘
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.coverDispatchTouchEvent(ev);
    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch lies outside its
        // window-relative rectangle. The strict comparisons count a touch exactly on the edge as
        // outside; a null or non-EditText focus gives false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void hideSoftInput(IBinder token) {
        // A null token or missing context does nothing; HIDE_NOT_ALWAYS leaves a keyboard that was
        // forced open.
        if (token != null) {
            if (getContext() == null) {
                return;
            }
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // The close icon reuses the back-key path, so it only notifies the callback.
        if (v.getId() == R.id.iv_delete) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_go_complete) {
            // Stays empty when the amount field is hidden and is passed on that way.
            String amount = "";
            if (isShowAmount) {
                amount = edit_amount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    tv_error_amount.setVisibility(View.VISIBLE);
                    edit_amount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error_amount.setText(R.string.tv_input_min_withdrawal);

                    LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick,
                            "empty bank account");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
            }

            String transId = edit_transaction_id.getText().toString();
            // Error text and length repeat the choices made in initViewLogic, because the button
            // may be enabled but the input is checked again here.
            int error = R.string.tv_please_input_easy_id;
            int maxLength = 11;
            if (isJazzCash(mCurrentChannelCode)) {
                error = R.string.tv_please_input_ztpay_id;
                maxLength = 12;
            }

            if (TextUtils.isEmpty(transId)) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(error);
                edit_transaction_id.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick,
                        "empty bank account");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            } else if (transId.length() < maxLength) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(error);
                edit_transaction_id.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick,
                        "account format:" + transId);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            // An ID such as "03123456789" on the default channel goes to the confirmation callback
            // with no loading animation; other IDs show the overlay, which stays until
            // updateBankInfoState hides it.
            if (!TextUtils.isEmpty(transId) && transId.startsWith("03")) {
                if (pkrBankDialogCallBack != null) {
                    pkrBankDialogCallBack.needShowTransIdSureDialog(transId, isShowAmount, amount);
                }
            } else {
                tv_lottie_bg.setVisibility(View.VISIBLE);
                view_lottie_loading.setVisibility(View.VISIBLE);
                if (!view_lottie_loading.isAnimating()) {
                    view_lottie_loading.playAnimation();
                }
                if (pkrBankDialogCallBack != null) {
                    pkrBankDialogCallBack.onTransIdClick(transId, isShowAmount, amount);
                }
            }
        }
        // Tracks clicks that did not return early, so each click is tracked exactly once.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }
}

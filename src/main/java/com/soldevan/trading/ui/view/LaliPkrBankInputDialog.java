/*
 * Modal dialog that collects either a payer's bank account number or an 11-character mobile
 * number, depending on the mode set by isBankPkrDeposit, and hands it to a PkrBankDialogCallBack.
 * In bank mode it also shows the receiving bank name and number passed to setDepositInfo, each
 * with a copy-to-clipboard button. The complete button checks the visible field, shows a Lottie
 * loading overlay and fires the matching callback. The caller then reports the outcome through
 * updateBankInfoState, which either closes the dialog or hides the overlay and shows the message.
 * Views are looked up in initView, so the setters depend on it having run first.
 */
package com.soldevan.trading.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.LaliToastUtils;
import com.soldevan.trading.utils.ThemeManager;

public class LaliPkrBankInputDialog extends BaseNormalDialog
        implements View.OnClickListener {
    /**
     * Receives back, bank and wallet completion events; it may stay null, in which case those
     * events are dropped.
     */
    public PkrBankDialogCallBack pkrBankDialogCallBack;

    public TextView tv_error;
    public TextView tv_go_complete;
    public EditFlowHintView edit_bank_account;
    public EditFlowHintView edit_mobile;
    /**
     * Set by isBankPkrDeposit; it decides which field the complete button checks and which
     * callback fires.
     */
    private boolean isPkrBankDeposit;

    private TextView tv_title;

    public TextView tv_bank_name;
    public TextView img_bank_name_copy;
    public TextView tv_bank_account;
    public TextView img_bank_account_copy;
    public ImageView iv_delete;
    private TextView tv_bank_name_title, tv_bank_account_title;
    public View view_bg;
    /**
     * Kept so the copy buttons can read the values; if either is null or empty, its copy button
     * only logs the click.
     */
    private String strBankName;
    private String strBankNumber;
    /**
     * Together with view_lottie_loading, this forms the loading overlay shown between a valid
     * submit and updateBankInfoState.
     */
    private TextView tv_lottie_bg;
    private LottieAnimationView view_lottie_loading;


    public LaliPkrBankInputDialog(Context context) {
        super(context, R.style.style_dialog);
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_lali_pkr_bank_input_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        iv_delete = findViewById(R.id.iv_delete);
        tv_bank_name = findViewById(R.id.tv_bank_name);
        img_bank_name_copy = findViewById(R.id.img_bank_name_copy);
        tv_bank_account = findViewById(R.id.tv_bank_account);
        tv_title = findViewById(R.id.tv_title);
        img_bank_account_copy = findViewById(R.id.img_bank_account_copy);

        tv_error = findViewById(R.id.tv_error);
        tv_go_complete = findViewById(R.id.tv_go_complete);

        edit_bank_account = findViewById(R.id.edit_bank_account);
        edit_mobile = findViewById(R.id.edit_mobile);

        tv_lottie_bg = findViewById(R.id.tv_bg_animation);
        tv_bank_name_title = findViewById(R.id.tv_bank_name_title);
        tv_bank_account_title = findViewById(R.id.tv_bank_account_title);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);
        view_bg = findViewById(R.id.view_bg);
        String hint = getContext().getResources().getString(R.string.tv_from_bank_account);
        edit_bank_account.setDefaultValue(hint, hint, 144, 64, true);
        // Any clear-error signal from this field hides the error text, which both fields share.
        edit_bank_account.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                tv_error.setVisibility(View.GONE);
            }
        });
        edit_bank_account.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void afterTextChange(String result) {
                // Enables the complete button only while this field holds text, so typing the
                // first character turns it on and deleting the last turns it off. The isClickable
                // checks skip resetting the background when the state has not changed.
                if (!TextUtils.isEmpty(result)) {
                    if (!tv_go_complete.isClickable()) {
                        tv_go_complete.setClickable(true);
                        tv_go_complete.setBackgroundResource(R.drawable.view_btn_default);
                    }
                } else {
                    if (tv_go_complete.isClickable()) {
                        tv_go_complete.setClickable(false);
                        tv_go_complete.setBackgroundResource(R.drawable.view_btn_blue_unclick);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        hint = getContext().getResources().getString(R.string.tv_pkr_mobile_phone_hint);
        edit_mobile.setDefaultValue(hint, hint, 3, 11, true);
        edit_mobile.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                tv_error.setVisibility(View.GONE);
            }
        });
        // Same toggle as the bank field. Both watchers drive the one button, but only one field is
        // visible in a given mode.
        edit_mobile.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void afterTextChange(String result) {
                if (!TextUtils.isEmpty(result)) {
                    if (!tv_go_complete.isClickable()) {
                        tv_go_complete.setClickable(true);
                        tv_go_complete.setBackgroundResource(R.drawable.view_btn_default);
                    }
                } else {
                    if (tv_go_complete.isClickable()) {
                        tv_go_complete.setClickable(false);
                        tv_go_complete.setBackgroundResource(R.drawable.view_btn_blue_unclick);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        iv_delete.setOnClickListener(this);
        img_bank_name_copy.setOnClickListener(this);
        img_bank_account_copy.setOnClickListener(this);
        tv_go_complete.setOnClickListener(this);
        // The button starts disabled until a watcher sees text; setOnClickListener makes a view
        // clickable, so this line has to come after it.
        tv_go_complete.setClickable(false);
    }

    /**
     * Bank mode shows the account field plus the receiving bank details and copy buttons; wallet
     * mode shows only the mobile field. The flag is stored for onClick.
     */
    public void isBankPkrDeposit(boolean isPkrBankDeposit) {
        this.isPkrBankDeposit = isPkrBankDeposit;
        if (isPkrBankDeposit) {
            edit_mobile.setVisibility(View.GONE);
            edit_bank_account.setVisibility(View.VISIBLE);
            view_bg.setVisibility(View.VISIBLE);
            tv_bank_name_title.setVisibility(View.VISIBLE);
            tv_bank_account_title.setVisibility(View.VISIBLE);
            tv_bank_account.setVisibility(View.VISIBLE);
            tv_bank_name.setVisibility(View.VISIBLE);
            img_bank_name_copy.setVisibility(View.VISIBLE);
            img_bank_account_copy.setVisibility(View.VISIBLE);
            tv_title.setText(getContext().getResources().getString(R.string.tv_enter_transfer_des));
        } else {
            edit_bank_account.setVisibility(View.GONE);
            edit_mobile.setVisibility(View.VISIBLE);
            view_bg.setVisibility(View.GONE);
            tv_bank_name_title.setVisibility(View.GONE);
            tv_bank_account_title.setVisibility(View.GONE);
            tv_bank_account.setVisibility(View.GONE);
            tv_bank_name.setVisibility(View.GONE);
            img_bank_name_copy.setVisibility(View.GONE);
            img_bank_account_copy.setVisibility(View.GONE);
            tv_title.setText(getContext().getResources().getString(R.string.tv_enter_wallet_des));
        }
    }

    /**
     * Stores the values for the copy buttons and displays them; the TextViews are only set once
     * initView has run.
     */
    public void setDepositInfo(String strBankName, String strBankNumber) {
        this.strBankName = strBankName;
        this.strBankNumber = strBankNumber;
        tv_bank_name.setText(strBankName);
        tv_bank_account.setText(strBankNumber);
    }

    /**
     * Prefills only with non-empty text, so a null or empty value leaves the current content
     * untouched.
     */
    public void setEditBankShow(String editBankShow) {
        if (!TextUtils.isEmpty(editBankShow)) {
            edit_bank_account.setEditText(editBankShow);
        }
    }

    public void setEditMobileShow(String editMobileShow) {
        if (!TextUtils.isEmpty(editMobileShow)) {
            edit_mobile.setEditText(editMobileShow);
        }
    }

    /**
     * The superclass is not called, so the back key does not close the dialog by itself; closing
     * is left to the callback, and with no callback set, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (null != pkrBankDialogCallBack) {
            pkrBankDialogCallBack.onDialogBack();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {//取消按钮
           // The close icon behaves exactly like back, so it too depends on the callback to close
           // anything.
           onBackPressed();

        } else if (id == R.id.img_bank_name_copy) { // 复制BankName
            // With nothing to copy, the click is logged and the method stops without a toast or
            // analytics event.
            if (TextUtils.isEmpty(strBankName)) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            // Clipboard or toast failures are recorded in Crashlytics instead of crashing, and the
            // analytics event below is saved whether or not the copy worked.
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Acme7 name", strBankName);
                clipboard.setPrimaryClip(clip);

                String title = getContext().getResources().getString(R.string.tv_copy_success);
                View decorView = getWindow().getDecorView();
                new LaliToastUtils.Builder().setSuccess(true).setTitle(title).setParentView((ViewGroup) decorView).build().showToast();

            } catch (Exception e) {
                //崩溃上报
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            LaliBuriedUtils.getInstance().saveBuried("copyBankName", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick);

        } else if (id == R.id.img_bank_account_copy) { // 复制BankAccount
            if (TextUtils.isEmpty(strBankNumber)) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            // Same flow as the bank name copy, using the stored account number.
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Acme account", strBankNumber);
                clipboard.setPrimaryClip(clip);

                String title = getContext().getResources().getString(R.string.tv_copy_success);
                View decorView = getWindow().getDecorView();
                new LaliToastUtils.Builder().setSuccess(true).setTitle(title).setParentView((ViewGroup) decorView).build().showToast();

            } catch (Exception e) {
                //崩溃上报
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            LaliBuriedUtils.getInstance().saveBuried("copyBankNumber", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick);

        } else if (id == R.id.tv_go_complete) {//完成进度
            if (isPkrBankDeposit) {//银行卡充值
                String account = edit_bank_account.getEditTextStr();
                // An empty entry marks the field with the error outline, shows the shared error
                // text and stops before any loading or callback.
                if (TextUtils.isEmpty(account)) {
                    tv_error.setVisibility(View.VISIBLE);
                    edit_bank_account.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error.setText(R.string.valid_information_order_fail);
                    LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick, "empty bank account");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                } else {
                    // Bank accounts need at least 11 characters, so a 10-character entry fails
                    // here while 11 or more pass; the rejected value goes into the analytics note.
                    if (account.length() < 11) {
                        tv_error.setVisibility(View.VISIBLE);
                        edit_bank_account.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        tv_error.setText(R.string.valid_information_order_fail);
                        LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick, "account format:" + account);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                }
                // The overlay stays visible until updateBankInfoState hides it.
                tv_lottie_bg.setVisibility(View.VISIBLE);
                view_lottie_loading.setVisibility(View.VISIBLE);
                if (!view_lottie_loading.isAnimating()) {
                    view_lottie_loading.playAnimation();
                }

                // The dialog stays open here; whoever handles the callback must report the result
                // through updateBankInfoState.
                if (null != pkrBankDialogCallBack) {
                    pkrBankDialogCallBack.onBankCompleteClick(account);
                }
            } else { //电子钱包

                String mobile = edit_mobile.getEditTextStr();
                if (TextUtils.isEmpty(mobile)) {
                    tv_error.setVisibility(View.VISIBLE);
                    edit_mobile.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error.setText(R.string.valid_information_order_fail);
                    LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick, "empty mobile");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                } else {
                    // Wallet numbers must be exactly 11 characters, so both 10 and 12 fail.
                    if (mobile.length() != 11) {
                        tv_error.setVisibility(View.VISIBLE);
                        edit_mobile.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        tv_error.setText(R.string.valid_information_order_fail);
                        LaliBuriedUtils.getInstance().saveBuried("complete", "pkr_bank_dialog", LaliBuriedUtils.buiriedClick, "mobile format:" + mobile);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                }

                tv_lottie_bg.setVisibility(View.VISIBLE);
                view_lottie_loading.setVisibility(View.VISIBLE);
                if (!view_lottie_loading.isAnimating()) {
                    view_lottie_loading.playAnimation();
                }
                if (null != pkrBankDialogCallBack) {
                    pkrBankDialogCallBack.onWalletCompleteClick(mobile);
                }
            }

        }
        // Each click path that does not return early is tracked here; the early returns track
        // their own click first, so each click is tracked once.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }


    /**
     * Implemented by the dialog's owner: onDialogBack handles close requests, and the two complete
     * methods receive the checked input for the current mode.
     */
    public interface PkrBankDialogCallBack {
        void onDialogBack();
        void onBankCompleteClick(String account);

        void onWalletCompleteClick(String mobile);
    }

    public void setPkrBankDialogCallBack(PkrBankDialogCallBack pkrBankDialogCallBack) {
        this.pkrBankDialogCallBack = pkrBankDialogCallBack;
    }

    /**
     * Ends the loading state started by the complete button. On success the dialog is cancelled;
     * on failure it stays open with msg in the error text, and the button is still enabled for a
     * retry.
     */
    public void updateBankInfoState(boolean isSuccess, String msg) {
        if (isSuccess) {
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
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(msg);
        }
    }
}

/*
 * Collects the payer's account details for a PKR deposit in a dialog and hands them to a listener.
 * setTextContent picks bank or mobile mode and prefills the fields. On submit, onClick checks the
 * field for that mode, marks errors, shows a loading overlay and calls
 * OnPkrDepositListener.onSendDepositPkrInfo with the name, phone or account and the uploaded
 * picture URL. A picture upload starts through uploadPayMethodPic and ends when the host calls
 * uploadPicSuccess, which stores the URL that a later submit sends. The host ends the loading
 * state with closeLoading, and the view fields stay null until initView has bound them.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * Clicks from all interactive views go to the single onClick below, which branches on the view id.
 */
public class LaliPkrDepositDetailDialog extends BaseNormalDialog implements View.OnClickListener {

    private EditFlowHintView edit_mobile;
    private EditFlowHintView edit_bank_account;
    private EditFlowHintView edit_name;
    private TextView tv_icon_close;
    private TextView tv_error;
    private TextView tv_sure;
    private TextView tv_pic_link;
    private TextView tv_not_upload;
    private ImageView iv_delete_upload;
    private ImageView iv_upload;

    private RelativeLayout relative_loading;
    private LottieAnimationView view_lottie_loading;

    private RelativeLayout relative_bit_bitmap;
    private ImageView iv_big_bitmap;
    private ImageView iv_close_big_bitmap;


    /**
     * Set by setTextContent; it decides which field onClick checks and whether the phone or the
     * account is sent.
     */
    private boolean isBank;

    /**
     * Null until an upload succeeds and set to the empty string when the user deletes the picture;
     * submit sends it as it stands.
     */
    private String pictureUrl;

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    public LaliPkrDepositDetailDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public void initView() {
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_bank_account = findViewById(R.id.edit_bank_account);
        edit_name = findViewById(R.id.edit_name);
        tv_icon_close = findViewById(R.id.tv_icon_close);
        tv_error = findViewById(R.id.tv_error);
        tv_sure = findViewById(R.id.tv_sure);
        tv_pic_link = findViewById(R.id.tv_pic_link);

        tv_not_upload = findViewById(R.id.tv_not_upload);
        iv_delete_upload = findViewById(R.id.iv_delete_upload);
        iv_upload = findViewById(R.id.iv_upload);

        relative_loading = findViewById(R.id.relative_loading);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);

        relative_bit_bitmap = findViewById(R.id.relative_bit_bitmap);
        iv_big_bitmap = findViewById(R.id.iv_big_bitmap);
        iv_close_big_bitmap = findViewById(R.id.iv_close_big_bitmap);
        iv_close_big_bitmap.setOnClickListener(this);

        tv_icon_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_delete_upload.setOnClickListener(this);
        iv_upload.setOnClickListener(this);
        tv_pic_link.setOnClickListener(this);

        String bankStr = getContext().getString(R.string.tv_from_bank_account);
        edit_bank_account.setDefaultValue(bankStr, bankStr, 144, -1, true);

        String nameStr = getContext().getString(R.string.tv_from_account_hold_name);
        edit_name.setDefaultValue(nameStr, nameStr, 1, -1, true);

        // Each of the three fields hides the shared error text when its own error is cleared, so
        // an error raised on one field goes away once that field clears it.
        edit_name.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                tv_error.setVisibility(View.GONE);
            }
        });
        edit_bank_account.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                tv_error.setVisibility(View.GONE);
            }
        });

        String mobileStr = getContext().getString(R.string.tv_phone_hint);
        edit_mobile.setDefaultValue(mobileStr, mobileStr, 3, 11, true);
        edit_mobile.setHeadText(getContext().getString(R.string.tv_pkr_phone_heard) + " ");

        edit_mobile.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                tv_error.setVisibility(View.GONE);
            }
        });
    }

    private OnPkrDepositListener onPkrDepositListener;

    /**
     * Without a listener, a valid submit does nothing beyond click tracking, and the upload button
     * only records its buried event.
     */
    public void setOnPkrDepositListener(OnPkrDepositListener onPkrDepositListener) {
        this.onPkrDepositListener = onPkrDepositListener;
    }


    /**
     * Call after initView. This only hides the field that does not apply and never shows one
     * again, so the mode is set once. A non-empty phone fills the mobile field and also the bank
     * account field, unless account is non-empty and replaces it. For example, phone "03001234567"
     * with an empty account puts that number in both fields.
     */
    public void setTextContent(boolean isBank, String phone, String account, String accountName) {
        this.isBank = isBank;
        if (isBank) {
            edit_mobile.setVisibility(View.GONE);
        } else {
            edit_bank_account.setVisibility(View.GONE);
        }
        String defaultStr = "";

        if (!TextUtils.isEmpty(phone)) {
            defaultStr = phone;
            edit_mobile.setEditText(defaultStr);
        }
        if (!TextUtils.isEmpty(account)) {
            defaultStr = account;
        }
        if (!TextUtils.isEmpty(defaultStr)) {
            edit_bank_account.setEditText(defaultStr);
        }

        // An empty accountName leaves edit_name as it was.
        if (!TextUtils.isEmpty(accountName)) {
            edit_name.setEditText(accountName);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_pkr_deposit_detail_layout;
    }

    /**
     * Static accessor that lets other code reach this dialog's error text view.
     */
    public static TextView getTvError(LaliPkrDepositDetailDialog dialog) {
        return dialog.tv_error;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_icon_close) {
            this.cancel();
        } else if (v.getId() == R.id.tv_sure) {
            // A fast second tap on submit is dropped. It is still tracked here because the return
            // skips the tracking call at the end of onClick.
            if (ViewClickUtil.isFastDoubleClick(R.id.tv_sure)) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                return;
            }
            // Only the value for the current mode is read, so the listener gets an empty phone in
            // bank mode and an empty account in mobile mode.
            String sureAccount = "";
            String surePhone = "";
            if (isBank) {
                sureAccount = edit_bank_account.getEditTextStr();
                // Each failure path marks the field, shows the shared error text and saves a
                // buried event with the reason. It tracks the click itself because its return
                // skips the final tracking call.
                if (TextUtils.isEmpty(sureAccount)) {
                    tv_error.setVisibility(View.VISIBLE);
                    edit_bank_account.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error.setText(R.string.valid_information_order_fail);
                    LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedClick, "empty bank account");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                    return;
                }
                // A bank account needs at least 11 characters and has no upper bound here, so
                // "1234567890" (10 characters) fails and "12345678901" passes.
                if (sureAccount.length() < 11) {
                    tv_error.setVisibility(View.VISIBLE);
                    edit_bank_account.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error.setText(R.string.valid_information_order_fail);
                    LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedClick, "account format:" + sureAccount);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                    return;
                }
            } else {
                surePhone = edit_mobile.getEditTextStr();
                if (TextUtils.isEmpty(surePhone)) {
                    tv_error.setVisibility(View.VISIBLE);
                    edit_mobile.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error.setText(R.string.valid_information_order_fail);
                    LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedClick, "mobile empty");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                    return;
                }

                // The phone must be exactly 11 characters; a 10- or 12-character entry fails. The
                // head text set in initView is not part of getEditTextStr's check here.
                if (surePhone.length() != 11) {
                    tv_error.setVisibility(View.VISIBLE);
                    edit_mobile.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    tv_error.setText(R.string.valid_information_order_fail);
                    LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedClick, "mobile format:" + surePhone);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                    return;
                }
            }

            // The overlay appears only when a listener exists. It stays until the host calls
            // closeLoading, uploadPicSuccess with a non-null bitmap, or showDialog again.
            if (onPkrDepositListener != null) {
                relative_loading.setVisibility(View.VISIBLE);
                view_lottie_loading.playAnimation();
                // The name argument is read from edit_name, which setTextContent may prefill.
                onPkrDepositListener.onSendDepositPkrInfo(isBank, edit_name.getEditTextStr(), surePhone, sureAccount, pictureUrl);
                LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedClick);
            }
        } else if (v.getId() == R.id.tv_pic_link) {
            // Opens the full-size preview, which shows whatever bitmap uploadPicSuccess last
            // placed in iv_big_bitmap.
            relative_bit_bitmap.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_delete_upload) {
            // Returns to the not-uploaded state and clears the URL, so the next submit sends an
            // empty picture URL.
            relative_bit_bitmap.setVisibility(View.GONE);
            tv_pic_link.setVisibility(View.GONE);
            tv_not_upload.setVisibility(View.VISIBLE);
            iv_delete_upload.setVisibility(View.GONE);
            pictureUrl = "";
        } else if (v.getId() == R.id.iv_upload) {
            // This only asks the listener to upload. The host decides whether to call showLoading
            // and reports back through uploadPicSuccess.
            if (onPkrDepositListener != null) {
                onPkrDepositListener.uploadPayMethodPic();
            }
            LaliBuriedUtils.getInstance().saveBuried("upload_pic", "pkrPidDialog", LaliBuriedUtils.buiriedClick);
        }else if(v.getId() == R.id.iv_close_big_bitmap){
            relative_bit_bitmap.setVisibility(View.GONE);
        }
        // Reached by every branch except the early returns in the submit path, which track the
        // click themselves.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    /**
     * A null bitmap is ignored completely, leaving the overlay, the earlier picture and pictureUrl
     * as they were. Otherwise the overlay stops, the picture row switches to the uploaded state
     * and picUrl replaces pictureUrl. An empty picName keeps the link's earlier text.
     */
    public void uploadPicSuccess(Bitmap bitmap, String picUrl, String picName) {
        if (bitmap != null) {
            relative_loading.setVisibility(View.GONE);
            view_lottie_loading.cancelAnimation();
            tv_not_upload.setVisibility(View.GONE);
            tv_pic_link.setVisibility(View.VISIBLE);
            iv_delete_upload.setVisibility(View.VISIBLE);
            iv_big_bitmap.setImageBitmap(bitmap);
            if (!TextUtils.isEmpty(picName)) {
                tv_pic_link.setText(picName);
            }
            pictureUrl = picUrl;
        }
    }

    /**
     * Each show starts without the loading overlay, clearing one left by an earlier submit.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        relative_loading.setVisibility(View.GONE);
        view_lottie_loading.cancelAnimation();
    }

    /**
     * With closeDialog true the dialog is also cancelled; with false it stays open with its fields
     * as they are.
     */
    public void closeLoading(boolean closeDialog) {
        view_lottie_loading.cancelAnimation();
        relative_loading.setVisibility(View.GONE);
        if (closeDialog) {
            this.cancel();
        }
    }

    /**
     * Shows the same overlay that submit uses, without calling the listener.
     */
    public void showLoading() {
        relative_loading.setVisibility(View.VISIBLE);
        view_lottie_loading.playAnimation();
    }

    /**
     * Implemented by the host: onSendDepositPkrInfo gets the values checked in onClick, and
     * uploadPayMethodPic must later lead to uploadPicSuccess or closeLoading.
     */
    public interface OnPkrDepositListener {
        void onSendDepositPkrInfo(boolean bank, String name, String phone, String account, String picUrl);

        void uploadPayMethodPic();
    }
}

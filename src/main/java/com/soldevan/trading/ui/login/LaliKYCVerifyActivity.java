package com.soldevan.trading.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.BaseFailureBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutKycVerifyBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqKycInfo;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;

/**
 * KYC verification form. Extra "verification_type" "1" asks the basic level (full name, mobile
 * number, accepted rules), "2" the PAN card. An accepted submit updates the app's KYC info and
 * finishes with RESULT_OK when the caller waits for it ("isGoBack").
 */
public class LaliKYCVerifyActivity extends LaliBaseActivity {

    private static final String URL_BASIC = "ou/kyc/updateKyc";
    private static final String URL_PAN = "ou/kyc/updateKycPan";

    private LayoutKycVerifyBinding binding;
    private boolean isPanCard;
    private boolean isGoBack;
    private boolean ruleChecked = true;

    @Override
    public int layoutResID() {
        return R.layout.layout_kyc_verify;
    }

    @Override
    public void setTitle() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding = (LayoutKycVerifyBinding) baseBinding;
        isPanCard = "2".equals(getIntent().getStringExtra("verification_type"));
        isGoBack = getIntent().getBooleanExtra("isGoBack", false);
        LaliBuriedUtils.getInstance().saveBuried("kyc_verify", "kyc_verify", LaliBuriedUtils.buiriedLoadStart, isPanCard ? "pan_card" : "basic");

        binding.viewTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_kyc_verification));
        binding.tvKycTitle.setText(getAppResource().getString(isPanCard ? R.string.tv_pan_card_kyc : R.string.tv_basic_kyc));
        binding.tvKycInfo.setText(getAppResource().getString(isPanCard ? R.string.tv_start_pan_card_info : R.string.tv_start_kyc_info));
        binding.tvKycRule.setText(getAppResource().getString(isPanCard ? R.string.tv_kyc_pan_card_rule : R.string.tv_kyc_rule));
        binding.tvPhoneHead.setText(getAppResource().getString(R.string.tv_mobile_phone_head));
        int basic = isPanCard ? View.GONE : View.VISIBLE;
        binding.relativeFullName.setVisibility(basic);
        binding.relativeMobilePhone.setVisibility(basic);
        binding.relativePanCard.setVisibility(isPanCard ? View.VISIBLE : View.GONE);

        LaliKycInfoBean kycInfo = LaliApplication.getLaliInstance().getKycInfoBean();
        if (kycInfo != null) {
            binding.editFullName.setText(kycInfo.getFullName());
            binding.editMobilePhone.setText(kycInfo.getMobilePhone());
            binding.editPanCard.setText(kycInfo.getPanCard());
        }
        showRuleChecked();
    }

    @Override
    public void initListener() {
        binding.viewTitleBar.tvBack.setOnClickListener(this);
        binding.ivCheckRule.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.iv_check_rule) {
            ruleChecked = !ruleChecked;
            showRuleChecked();
        } else if (id == R.id.tv_submit) {
            submit();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    private void showRuleChecked() {
        binding.ivCheckRule.setSelected(ruleChecked);
        binding.ivCheckRule.setImageResource(ruleChecked ? R.drawable.select_box_check : R.drawable.check_box_button);
        if (ruleChecked) {
            binding.tvRuleError.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the form and shows the first error under its field; returns the filled bean, or
     * null when a field is wrong.
     */
    private LaliKycInfoBean checkInput() {
        binding.tvNameError.setVisibility(View.GONE);
        binding.tvPhoneError.setVisibility(View.GONE);
        binding.tvPanCardError.setVisibility(View.GONE);
        binding.tvRuleError.setVisibility(View.GONE);
        LaliKycInfoBean bean = new LaliKycInfoBean();
        if (isPanCard) {
            String panCard = binding.editPanCard.getText().toString().trim().toUpperCase();
            if (!isPanCard(panCard)) {
                showError(binding.tvPanCardError, R.string.tv_pan_card_format);
                return null;
            }
            bean.setPanCard(panCard);
        } else {
            String name = binding.editFullName.getText().toString().trim();
            String mobile = binding.editMobilePhone.getText().toString().trim().replace(" ", "");
            if (name.length() < 2) {
                showError(binding.tvNameError, TextUtils.isEmpty(name) ? R.string.tv_input_full_name : R.string.tv_full_name_invalid);
                return null;
            }
            if (!isIndiaMobile(mobile)) {
                showError(binding.tvPhoneError, R.string.tv_india_mobile_error);
                return null;
            }
            bean.setFullName(name);
            bean.setMobilePhone(mobile);
        }
        if (!ruleChecked) {
            showError(binding.tvRuleError, R.string.tv_kyc_rule_check);
            return null;
        }
        return bean;
    }

    /**
     * An Indian PAN: five letters, four digits, one letter.
     */
    static boolean isPanCard(String value) {
        return value != null && value.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /**
     * An Indian mobile number: ten digits starting with 6 to 9.
     */
    static boolean isIndiaMobile(String value) {
        return value != null && value.matches("[6-9][0-9]{9}");
    }

    private void showError(View errorView, int stringId) {
        ((android.widget.TextView) errorView).setText(getAppResource().getString(stringId));
        errorView.setVisibility(View.VISIBLE);
    }

    private void submit() {
        final LaliKycInfoBean bean = checkInput();
        if (bean == null) {
            return;
        }
        showLoadingWithView(binding.relativeContain);
        binding.tvSubmit.setEnabled(false);
        LaliBuriedUtils.getInstance().saveBuried("kyc_submit", "kyc_verify", LaliBuriedUtils.buiriedRequest, isPanCard ? "pan_card" : "basic");
        ReqKycInfo request = new ReqKycInfo(bean.getFullName(), bean.getMobilePhone(), bean.getPanCard());
        new LaliTransactionPresent<ReqKycInfo>().requestKYC(request, isPanCard ? URL_PAN : URL_BASIC, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T responseBean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                cancelLoadingWithView(binding.relativeContain);
                LaliBuriedUtils.getInstance().saveBuried("kyc_submit", "kyc_verify", LaliBuriedUtils.buiriedResponse, "success");
                LaliKycInfoBean kycInfo = LaliApplication.getLaliInstance().getKycInfoBean();
                if (isPanCard) {
                    kycInfo.setPanCard(bean.getPanCard());
                } else {
                    kycInfo.setFullName(bean.getFullName());
                    kycInfo.setMobilePhone(bean.getMobilePhone());
                }
                LaliApplication.getLaliInstance().setKeyInfoBean(kycInfo);
                LaliToastUtil.getInstance().show(getAppResource().getString(R.string.tv_submitted));
                if (isGoBack) {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public <T> void onDataResultFailure(T errorInfo) {
                String message = errorInfo instanceof BaseFailureBean ? ((BaseFailureBean) errorInfo).getMessage() : null;
                onFailed(message);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
                onFailed(errorMsg);
            }
        });
    }

    private void onFailed(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        cancelLoadingWithView(binding.relativeContain);
        binding.tvSubmit.setEnabled(true);
        LaliBuriedUtils.getInstance().saveBuried("kyc_submit", "kyc_verify", LaliBuriedUtils.buiriedResponse, "fail:" + message);
        LaliToastUtil.getInstance().show(TextUtils.isEmpty(message) ? getAppResource().getString(R.string.tv_net_error) : message);
    }
}

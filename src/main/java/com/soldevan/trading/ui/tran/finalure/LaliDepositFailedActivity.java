/*
 * Shows the deposit-failed screen with the reason from the intent's "fail" extra, or a default
 * string when that extra is missing or empty, and records the page load to analytics. The retry
 * button and back both close the page through onBackPressed. That method first raises
 * MyNotificationManager's notification-dialog flag, then defers to the base class.
 */
package com.soldevan.trading.ui.tran.finalure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositFailedBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.utils.MyNotificationManager;

public class LaliDepositFailedActivity extends LaliBaseActivity implements View.OnClickListener {

    private LayoutDepositFailedBinding binding;

    @Override
    public void initData(Bundle saveInstanceState) {
        binding = (LayoutDepositFailedBinding) baseBinding;
        try {
            String orderStatus = "";
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) orderStatus = bundle.getString("orderStatus");
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadStart, "fail_page, order_status:" + orderStatus);
            // bundle may be null here, so the ternary guards it. getString's default only covers a
            // missing key; the TextUtils.isEmpty check below also catches a stored empty or null
            // value.
            String failMessage = bundle != null ? bundle.getString("fail", "") : "";
            if (TextUtils.isEmpty(failMessage)) failMessage = getResources().getString(R.string.tv_pay_faied);
            binding.tvError.setText(failMessage);
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "fail_page, order_status:" + orderStatus);
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "fail_page failed:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void initListener() {
        binding.tvRepay.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_failed;
    }

    @Override
    public void onBackPressed() {
        MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
        // Unlike the processing and success screens, this delegates to super.onBackPressed instead
        // of calling finish directly.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // There is no double-tap guard here, so two quick taps on retry each call onBackPressed.
        super.onClick(v);
        if (v.getId() == R.id.tv_repay) {
            onBackPressed();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void setTitle() {
        try {
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_big));
        } catch (Exception ignored) {
        }
    }

}

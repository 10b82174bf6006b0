/*
 * Shows a deposit-status page with three choices. Complete hands result code 149 back to the
 * caller and closes. Problem opens the main screen at tab 2 as a new task and closes. Repay or
 * back simply close. Analytics start and complete events are logged around the binding setup in
 * initData.
 */
package com.soldevan.trading.ui.tran.finalure;

import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositStateActivityBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;

public class LaliDepositStateActivity extends LaliBaseActivity implements View.OnClickListener {

    private LayoutDepositStateActivityBinding binding;

    private void completeClick() {
        // The result is set before finishing so that the calling activity receives it.
        setResult(149);
        onBackPressed();
    }

    private void problemClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 2);
        startNewTaskActivity(LaliMainActivity.class, bundle);
        onBackPressed();
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadStart, "problem_page");
        binding = (LayoutDepositStateActivityBinding) baseBinding;
        LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "problem_page");
    }

    @Override
    public void initListener() {
        binding.tvComplete.setOnClickListener(this);
        binding.tvProblem.setOnClickListener(this);
        binding.tvRepay.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_state_activity;
    }

    @Override
    public void onBackPressed() {
        // Unlike the processing and failed pages, no notification-dialog flag is raised on any
        // exit from this page.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repay has no retry logic of its own; it just closes the page the same way back does.
        if (id == R.id.tv_back || id == R.id.tv_repay) {
            onBackPressed();
        } else if (id == R.id.tv_complete) {
            completeClick();
        } else if (id == R.id.tv_problem) {
            problemClick();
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

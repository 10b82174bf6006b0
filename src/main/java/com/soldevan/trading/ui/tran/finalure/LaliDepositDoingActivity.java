/*
 * Shows the deposit-processing screen, records its load to analytics, and lets the user jump to
 * the order's detail page. initListener and setTitle both read binding, which initData assigns
 * from baseBinding. Tapping OK reads the order bean passed in the intent, opens either the PIX or
 * the generic transaction-detail screen, and then closes this page through onBackPressed, which
 * also raises MyNotificationManager's notification-dialog flag.
 */
package com.soldevan.trading.ui.tran.finalure;

import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositDoingBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.utils.MyNotificationManager;

public class LaliDepositDoingActivity extends LaliBaseActivity implements View.OnClickListener {

    private LayoutDepositDoingBinding binding;

    /**
     * Reads the order from the "transationModel" extra. With no extras or no bean, it does nothing
     * and the page stays open. The detail screen receives the order number and OrderType 1.
     */
    private void okClick() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        LaliDepositOrderDetailBean bean = (LaliDepositOrderDetailBean) bundle.getSerializable("transationModel");
        if (bean != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("OrderNo", bean.getOrderNo());
            bundle2.putInt("OrderType", 1);
            // This is an exact, case-sensitive match: "pix" opens the PIX detail screen, while
            // "PIX" or null falls through to the generic one.
            if ("pix".equals(bean.getPayChannelType())) {
                startActivity(LaliTranDetailPIXActivity.class, bundle2);
            } else {
                startActivity(LaliTranDetailActivity.class, bundle2);
            }
            onBackPressed();
        }
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        binding = (LayoutDepositDoingBinding) baseBinding;
        try {
            String orderStatus = "";
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) orderStatus = bundle.getString("orderStatus");
            // The start and complete events are logged back to back, with nothing loaded between
            // them. If anything in the block throws, the catch logs a complete event carrying the
            // exception message instead.
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadStart, "processing_page, order_status:" + orderStatus);
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "processing_page, order_status:" + orderStatus);
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "processing_page failed:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_doing;
    }

    @Override
    public void onBackPressed() {
        MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
        finish();
    }

    @Override
    public void onClick(View v) {
        // A rapid second tap is still reported to ThinkingData, but it skips all handling,
        // including super.onClick. This means a double tap cannot open the detail screen twice.
        if (ViewClickUtil.isFastDoubleClick()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            return;
        }
        super.onClick(v);
        if (v.getId() == R.id.tv_ok) {
            okClick();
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

/*
 * Shows a successful deposit: amount, order number, request time and account balance. From here it
 * sends the user either to KYC verification or to the main screen's first tab. initData fills the
 * views from the "obj" order bean and an optional "balance" extra. It then fires a balance
 * request; on success, that request overwrites the balance text and stores the BalanceBean in
 * DataHolder. initData also takes the application's KYC info object and calls setPayOrder(true) on
 * it, and gotoTrade later reads that same object to decide where to go.
 */
package com.soldevan.trading.ui.tran.finalure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositResultBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.ReqBalance;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.login.LaliKYCVerifyActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.MyNotificationManager;

import java.io.Serializable;

public class LaliDepositResultActivity extends LaliBaseActivity implements View.OnClickListener {

    private LayoutDepositResultBinding binding;
    /**
     * Assigned at the end of initData. gotoTrade dereferences it, so it must be set before the
     * trade button is tapped.
     */
    private LaliKycInfoBean kycInfoBBean;

    /**
     * KYC routing applies only when three conditions hold: the user's country is a KYC country,
     * the KYC info asks for a prompt, and level one is empty. Otherwise the main screen opens at
     * tab 0 as a new task and this page closes.
     */
    private void gotoTrade() {
        if (CountryUtils.isKycCountry(UserManager.getInstance().getUserEntity().getCountry())) {
            if (kycInfoBBean.isPrompt() && kycInfoBBean.levelOneIsEmpty()) {
                LaliBuriedUtils.getInstance().saveBuried("go_to_trade", "deposit success", LaliBuriedUtils.buiriedClick, "to_verification");
                Intent intent = new Intent(this, LaliKYCVerifyActivity.class);
                intent.putExtra("verification_type", "1");
                startActivity(intent);
                // Returns without finishing, so this page stays under the verification screen and
                // the notification flag is not raised.
                return;
            }
        }
        MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 0);
        startNewTaskActivity(LaliMainActivity.class, bundle);
        onBackPressed();
    }

    private void initViewData(LaliDepositOrderDetailBean bean) {
        // applyTime is treated as seconds and scaled to milliseconds. The 1000L literal makes the
        // multiplication long, so a value of 90 becomes 90000 and large values cannot overflow
        // int.
        String applyTime = TimeUtil.getMMDDAndTime(bean.getApplyTime() * 1000L);
        String orderNo = bean.getOrderNo();
        String applyAmount = StringUtil.decimalFormat(bean.getApplyAmount()).toString();
        String currency = CurrencyManage.getInstance().getCurrency();
        String applyAmountCurrency = currency + applyAmount;
        String realAmount = bean.getRealAmount();
        String applyAmount1 = bean.getApplyAmount();

        binding.tvValue.setText("+" + applyAmountCurrency);
        binding.tvOrderNo.setText(orderNo);
        binding.tvRequestTime.setText(applyTime);
        binding.tvDepositAmount.setText(applyAmountCurrency);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // This applies only to Pakistan users. When the credited amount is present and differs
        // from the requested one, a paid-amount row appears and the headline switches to the real
        // amount. The deposit-amount row keeps the requested figure.
        if (CountryTool.PAKISTAN.getCountry().equals(userInfoBean.getCountry())) {
            if (!TextUtils.isEmpty(realAmount)) {
                // The amounts are compared as raw strings before formatting, so "100" and "100.00"
                // count as different and show the paid row.
                if (!realAmount.equals(applyAmount1)) {
                    binding.linearPaid.setVisibility(View.VISIBLE);
                    binding.viewPidAmount.setText(String.format("%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(realAmount)));
                    binding.tvValue.setText(String.format("+%s%s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(realAmount)));
                }
            }
        }
    }

    private void requestBalance() {
        OSUserPresent presenter = new LaliTransactionPresent<>();
        ReqBalance reqBalance = new ReqBalance();
        reqBalance.setSource("email");
        presenter.requestBalance(reqBalance, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                // Responses of any other type are ignored, as are failures and throwables. In
                // those cases the balance set by initData from the extra stays on screen.
                if (t instanceof BalanceBean) {
                    BalanceBean bean = (BalanceBean) t;
                    DataHolder.getInstance().setBalanceBean(bean); // 保存余额
                    CharSequence balance = StringUtil.decimalFormat(bean.getBalance()).toString();
                    // The check is on the formatted text, not the raw balance. The currency prefix
                    // is added only when that text is non-empty, so an empty result leaves the
                    // field blank.
                    if (!TextUtils.isEmpty(balance)) {
                        String currency = CurrencyManage.getInstance().getCurrency();
                        StringBuilder builder = new StringBuilder();
                        builder.append(currency).append(balance);
                        balance = builder.toString();
                    }
                    LaliBuriedUtils.getInstance().saveBuried("real_account_balance", "deposit", LaliBuriedUtils.buiriedResponse, "real account balance:" + bean.getBalance());
                    binding.tvBalance.setText(balance);
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType type, String errorMsg) {
            }
        });
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        binding = (LayoutDepositResultBinding) baseBinding;
        try {
            String orderStatus = "";
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) orderStatus = bundle.getString("orderStatus");
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadStart, "success_page, order_status:" + orderStatus);
            if (bundle != null) {
                // The order bean is optional. If the extra is missing or holds another type, the
                // order views keep their layout defaults.
                Serializable object = bundle.getSerializable("obj");
                if (object instanceof LaliDepositOrderDetailBean) {
                    initViewData((LaliDepositOrderDetailBean) object);
                }
                String balance = bundle.getString("balance");
                if (!TextUtils.isEmpty(balance)) {
                    String currency = CurrencyManage.getInstance().getCurrency();
                    StringBuilder builder = new StringBuilder();
                    builder.append(currency).append(balance);
                    balance = builder.toString();
                    binding.tvBalance.setText(balance);
                }
            }
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "success_page, order_status:" + orderStatus);
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "success_page failed:" + e.getLocalizedMessage());
        }

        // This runs outside the try block, so an exception while reading the extras still lets the
        // balance request and KYC setup happen.
        requestBalance();
        kycInfoBBean = LaliApplication.getLaliInstance().getKycInfoBean();
        kycInfoBBean.setPayOrder(true);
    }

    @Override
    public void initListener() {
        binding.tvGoTrade.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_result;
    }

    @Override
    public void onBackPressed() {
        // The notification flag is not raised here; gotoTrade raises it itself before closing.
        finish();
    }

    @Override
    public void onClick(View v) {
        // There is no super.onClick call and no double-tap guard here; only the back and trade
        // buttons are acted on.
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_go_trade) {
            gotoTrade();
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

/*
 * Runs a withdrawal screen where the user pays out either to a bank account or to a wallet, chosen
 * with two tabs. initData calls requestWithdrawalType. With no pending order, that fills the bank
 * form in initView, arranges the tabs in initDefaultTab and loads the limits and balance through
 * requestWithdrawalConfig; with a pending order it hands off to LaliWithDrawProcessActivity. A
 * send tap checks the amount against those limits. bankRequest or walletRequest then checks the
 * form and writes it into laliWithdrawalBankInfoBean, and requestServiceFee fills and opens the
 * confirmation dialog. That dialog gets this activity as its LaliWithdrawalListener, and
 * onCheckWithdrawalBankInfo turns the account bean it receives into the submit call.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.textview.TranslateMoneyTextWatch;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityLaliWithdrawPkrLayoutBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqIFSC;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.request.ReqWithdrawalAccount;
import com.soldevan.trading.ui.login.LaliChangeWDrawInfoActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.LaliTranBaseActivity;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.ui.view.LaliClearEditInputText;
import com.soldevan.trading.ui.view.LaliWithDrawPkrAlertDialog;
import com.soldevan.trading.ui.view.LaliWithdrawInfoPkrDialog;
import com.soldevan.trading.utils.CountryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * mWithdrawType is the switch shared by the two flows: "02" routes a send to walletRequest and any
 * other value routes it to bankRequest. tabCheck, initDefaultTab and the success handler of
 * requestWithdrawalType all write it, and only the send branch of onClick reads it.
 */
public class LaliWithDrawPkrActivity extends LaliTranBaseActivity implements LaliWithdrawalListener {

    /**
     * Cast from baseBinding in initData. Every view access in this class goes through it, so view
     * code must not run before initData has set it.
     */
    private ActivityLaliWithdrawPkrLayoutBinding pkrLayoutBinding;
    /**
     * The requestWithdrawalType response, stored only when no order is pending. Its bank and
     * wallet sub-beans collect the values that bankRequest and walletRequest validate, and
     * requestServiceFee later writes the fee and the payable amount into them.
     */
    private LaliWithdrawalBankInfoBean laliWithdrawalBankInfoBean;
    /**
     * Created in initView only when the bank sub-bean is non-null, and given this activity as its
     * listener there.
     */
    private LaliWithdrawInfoPkrDialog withdrawPkrBankDialog;//提款确认弹框
    /**
     * Backing list handed to laliBankListAdapter. requestBankNameList clears and refills this same
     * list so the adapter shows the new rows. It stays null until initView creates it.
     */
    private List<LaliIFSCCodeBean> bankNameList;
    private LaliBankListAdapter laliBankListAdapter;
    /**
     * True only when a tap on the bank selector found the list empty and started a fetch with the
     * loading view. The bank list callbacks close the loading view only in that case, so the
     * background fetch started from initView leaves the loading view of requestWithdrawalConfig
     * alone.
     */
    private boolean isClickRetry;
    /**
     * Carries state between the callbacks of the wallet ID text watcher: it is true when the text
     * ended with "-" just before an edit.
     */
    private boolean isEndOfPoint;
    /**
     * Also for the wallet ID watcher: it is true when the last edit inserted no characters (count
     * 0), which afterTextChange treats as a deletion.
     */
    private boolean isDeleteText = false;
    /**
     * Read once in initView. It prefixes the balance text and fills the minimum and maximum amount
     * messages.
     */
    private String currency;
    /**
     * Read only by the send branch of onClick; any value other than "02" takes the bank path.
     */
    private String mWithdrawType = "01";// 01 银行卡  02 钱包

    /**
     * Bank code of the row picked in the dropdown. It stays null until a row is picked, and in
     * that case bankRequest leaves the bank sub-bean's code as the server sent it.
     */
    private String steSelectBankCode;
    /**
     * Inflated from the active-wallet ViewStub. Once this is non-null, walletRequest uses the
     * stored wallet account and skips every form check.
     */
    private View walletActiveView;
    /**
     * Inflated from the editable-wallet ViewStub, once, by initWalletView. Its non-null value is
     * also what stops initWalletView from running a second time.
     */
    private View walletView;
    private ConstraintLayout layoutWalletType;
    private ConstraintLayout layout_wallet_type_item;
    private ImageView img_arrow;
    private ImageView img_wallet_icon;
    private ImageView img_easy_select;
    private ImageView img_jazzy_select;
    private TextView tv_wallet_name;
    private TextView tv_easy_name;
    private TextView tv_jazz_name;
    /**
     * Minimum and maximum amount from requestWithdrawalConfig. While it is null, a send tap stops
     * silently after logging.
     */
    private LaliTranRestrictionsBean laliTranRestrictionsBean;
    /**
     * The wallet form's fields. They stay null until walletView is inflated, which is why
     * walletRequest checks bankHolderName and accountNumber before reading them.
     */
    private EditFlowHintView bankHolderName;
    private EditFlowHintView accountNumber;
    private EditFlowHintView editCNIC;
    /**
     * Page tag attached to every analytics event this screen logs.
     */
    private String C_TAG = "withdrawal_pkr";

    @Override
    public void initData(Bundle savedInstanceState) {
        pkrLayoutBinding = (ActivityLaliWithdrawPkrLayoutBinding) baseBinding;
        //-------------------------------processWithdrawal流程----------------------------------------
        requestWithdrawalType();
        // Runs before any response, while layoutBank has no tag, so it selects the first tab with
        // type "01". initDefaultTab sets the real tab once the account data arrives.
        tabCheck(true);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean isShowDialog = bundle.getBoolean("isShowDialog", false);
                if (isShowDialog) {
                    // When the launching intent carries isShowDialog true,
                    // showCancelWithdrawSuccessDialog runs 1000 ms later, posted on layoutBank to
                    // the main thread.
                    pkrLayoutBinding.layoutBank.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCancelWithdrawSuccessDialog();
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
    public void setTitle() {
        // Only back and retry get listeners here; the form's listeners are attached in initView
        // because its views depend on the server response.
        pkrLayoutBinding.layoutTitleBar.tvBack.setOnClickListener(this);
        pkrLayoutBinding.layoutError.tvRetryNow.setOnClickListener(this);
        pkrLayoutBinding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_withdraw_title));
    }

    @Override
    public void initListener() {
        pkrLayoutBinding.tvToDeposit.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_withdraw_pkr_layout;
    }

    /**
     * These listener callbacks are part of LaliWithdrawalListener but take no action on this
     * screen; only onCheckWithdrawalBankInfo does work.
     */
    @Override
    public void hideSoftWindow(IBinder windowToken) {

    }

    @Override
    public void onIFSCCodeValue(String code) {

    }

    @Override
    public void onCheckFailure() {

    }

    @Override
    public void onRequestIFSCCode(ReqIFSC reqIFSC) {

    }

    @Override
    public void onInputFinishRequestIFSCCODE(ReqIFSC reqIFSC) {

    }

    /**
     * Only a LaliWithdrawalBrazilBankInfoBean produces a request; any other object is ignored. The
     * amount sent is the bean's withDrawableValue, which requestServiceFee replaces with the
     * server's applyAmount when that is non-empty.
     */
    @Override
    public void onCheckWithdrawalBankInfo(Object laliWithdrawalBankInfoBean) {
        if (laliWithdrawalBankInfoBean instanceof LaliWithdrawalBrazilBankInfoBean) {
            LaliWithdrawalBrazilBankInfoBean withdrawalBrazilBankInfoBean = (LaliWithdrawalBrazilBankInfoBean) laliWithdrawalBankInfoBean;
            ReqWithdrawal reqWithdrawal = new ReqWithdrawal();
            reqWithdrawal.setCollectionAccountType(withdrawalBrazilBankInfoBean.getCollectionAccountType());
            // A collectionAccountId of 0 is left out of the request, so only a stored account's ID
            // is sent.
            if (withdrawalBrazilBankInfoBean.getCollectionAccountId() != 0) {
                reqWithdrawal.setCollectionAccountId(withdrawalBrazilBankInfoBean.getCollectionAccountId());
            }
            reqWithdrawal.setAmount(withdrawalBrazilBankInfoBean.getWithDrawableValue());
            reqWithdrawal.setMobile(withdrawalBrazilBankInfoBean.getMobile());
            reqWithdrawal.setHolderName(withdrawalBrazilBankInfoBean.getHolderName());
            reqWithdrawal.setBankAccountNumber(withdrawalBrazilBankInfoBean.getBankAccountNumber());
            reqWithdrawal.setBankCode(withdrawalBrazilBankInfoBean.getBankCode());
            reqWithdrawal.setEmail(withdrawalBrazilBankInfoBean.getEmail());
            reqWithdrawal.setDocumentId(withdrawalBrazilBankInfoBean.getDocumentId());
            reqWithdrawal.setWalletAccountType(withdrawalBrazilBankInfoBean.getWalletAccountType());
            requestWithdrawalSubmit(reqWithdrawal);
            LaliBuriedUtils.getInstance().saveBuried("confirm", C_TAG, LaliBuriedUtils.buiriedClick);
        }
    }

    /**
     * Every branch that ends normally falls through to the single trackViewOnClick at the bottom.
     * The early returns in the send branch call it themselves, so a rejected send is still
     * tracked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            //返回键
            LaliWithDrawPkrActivity.this.onBackPressed();
        } else if (v.getId() == R.id.tv_to_deposit) {
            //PKR去充值
            CountryUtils.openDepositActWithCountry(this, CountryTool.PAKISTAN.getCountry());
            finish();
        } else if (v.getId() == R.id.cons_bank_name) {
            // An empty list means no fetch has filled it yet, so the tap refetches behind the
            // loading view instead of opening an empty dropdown. Otherwise the tap toggles the
            // dropdown, its border and the arrow between 0 and 180 degrees.
            if (bankNameList.size() == 0) {
                showLoading();
                isClickRetry = true;
                requestBankNameList();
            } else {
                isClickRetry = false;
                if (pkrLayoutBinding.recyclerBankNameList.getVisibility() == View.VISIBLE) {
                    pkrLayoutBinding.recyclerBankNameList.setVisibility(View.GONE);
                    pkrLayoutBinding.consBankName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_amount);
                    pkrLayoutBinding.ivBankArrow.setRotation(0);
                } else {
                    pkrLayoutBinding.recyclerBankNameList.setVisibility(View.VISIBLE);
                    pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
                    pkrLayoutBinding.consBankName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_amount);
                    pkrLayoutBinding.ivBankArrow.setRotation(1 * 180);
                }
            }
            pkrLayoutBinding.consBankName.requestFocus();
            pkrLayoutBinding.recyclerBankNameList.requestFocus();
        } else if (v.getId() == R.id.tv_send_request) {
            //发送提现信息
            String moneyValue = StringUtil.getParseNumberValue(pkrLayoutBinding.editWithdrawalValue.getEditText());
            if (TextUtils.isEmpty(moneyValue)) {
                pkrLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvAmountError.setText(R.string.tv_input_min_withdrawal);
                pkrLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "amount null");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            double moneyDValue;
            try {
                moneyDValue = Double.parseDouble(moneyValue);
            } catch (Exception e) {
                pkrLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvAmountError.setText(getResources().getString(R.string.tv_error_withdrawal_amount_not_recognized));
                pkrLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            // Without the limits from requestWithdrawalConfig there is nothing to check against,
            // so the tap is dropped with no message on screen.
            if (laliTranRestrictionsBean == null) {
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "transactionRestrictionsBean null");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            // Both bounds are inclusive. With a minimum of 100 and a maximum of 50000, both 100
            // and 50000 pass, 99.5 shows the minimum message with the currency and the formatted
            // minimum, and 50000.01 shows the maximum message.
            if (moneyDValue < laliTranRestrictionsBean.getMinAmount()) {
                //提现值小于最小值
                pkrLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvAmountError.setText(
                        String.format(getResources().getString(R.string.tv_min_withdrawal_value),
                                currency,
                                StringUtil.decimalFormat(String.valueOf(laliTranRestrictionsBean.getMinAmount())))
                );
                pkrLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, moneyDValue + "< min amount");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            if (moneyDValue > laliTranRestrictionsBean.getMaxAmount()) {
                //提现值大于最大值
                pkrLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvAmountError.setText(
                        String.format(getResources().getString(R.string.tv_max_withdrawal_value),
                                currency,
                                StringUtil.decimalFormat(String.valueOf(laliTranRestrictionsBean.getMaxAmount())))
                );
                pkrLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, moneyDValue + "> max amount");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            // Routes by tab state: "02" goes to the wallet checks, and every other value, null
            // included, goes to the bank checks.
            if ("02".equals(mWithdrawType)){
                walletRequest(moneyValue);
            }else {
                bankRequest(moneyValue);
            }
        } else if (v.getId() == R.id.tv_change_account_info) {
            // accountType tells LaliChangeWDrawInfoActivity which account to edit: "01" comes from
            // the bank info panel here, and "02" from the active wallet panel further down.
            Intent intent = new Intent(this, LaliChangeWDrawInfoActivity.class);
            intent.putExtra("accountType", "01");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_retry_now) {
            //如果错误 再次请求dada
            pkrLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
            requestWithdrawalConfig();
        } else if (v.getId() == R.id.layout_bank) {
            // layoutBank's tag is the accountTypeSort set in initDefaultTab. With tag "02" the
            // first tab shows the wallet, so a tap runs walletClick(true): tabCheck(true) then
            // gives type "02" and showViewBySort(false) shows the wallet views.
            Object obj = pkrLayoutBinding.layoutBank.getTag();
            if (obj instanceof String && "02".equals(obj)) {
                //钱包
                walletClick(true);
            } else {
                // 01
                bankClick(true);
            }
        } else if (v.getId() == R.id.layout_wallet) {
            // Mirror of the branch above for the second tab. With tag "02" the second tab holds
            // the bank, so bankClick(false) gives type "01" and shows the bank views.
            Object obj = pkrLayoutBinding.layoutBank.getTag();
            if (obj instanceof String && "02".equals(obj)) {
                //钱包
                bankClick(false);
            } else {
                // 01
                walletClick(false);
            }
        }else if (v.getId()==R.id.tv_wallet_change_account_info){
            Intent intent = new Intent(this, LaliChangeWDrawInfoActivity.class);
            intent.putExtra("accountType", "02");
            startActivity(intent);
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * isClick names the tapped position (true for the first tab), not the kind of account; which
     * of these two methods runs decides whether bank or wallet views are shown.
     */
    private void bankClick(boolean isClick) {
        tabCheck(isClick);
        showViewBySort(true);
    }

    private void walletClick(boolean isClick) {
        tabCheck(isClick);
        showViewBySort(false);
    }

    /**
     * The first tab view (layoutBank) is not always the bank. Its tag holds accountTypeSort, and
     * when that tag is "02" the first tab is the wallet. `isFirstTab` therefore means "first tab
     * selected", and mWithdrawType is worked out from the tag. Example: tag "02" with isFirstTab true
     * gives type "02".
     */
    private void tabCheck(boolean isFirstTab) {
        if (isFirstTab) {
            pkrLayoutBinding.layoutWallet.setSelected(false);
            pkrLayoutBinding.layoutBank.setSelected(true);
            pkrLayoutBinding.imgWalletSelect.setVisibility(View.GONE);
            pkrLayoutBinding.imgBankSelect.setVisibility(View.VISIBLE);
            Object obj = pkrLayoutBinding.layoutBank.getTag();
            if (obj instanceof String && "02".equals(obj)) {
                mWithdrawType = "02";
            } else {
                mWithdrawType = "01";
            }
        } else {
            pkrLayoutBinding.layoutWallet.setSelected(true);
            pkrLayoutBinding.imgWalletSelect.setVisibility(View.VISIBLE);
            pkrLayoutBinding.imgBankSelect.setVisibility(View.GONE);
            pkrLayoutBinding.layoutBank.setSelected(false);
            Object obj = pkrLayoutBinding.layoutBank.getTag();
            if (obj instanceof String && "02".equals(obj)) {
                mWithdrawType = "01";
            } else {
                mWithdrawType = "02";
            }
        }
    }

    //-------------------------------processWithdrawal流程----------------------------------------

    /**
     * 请求提款接口取决于收款账户类型状态
     */
    private void requestWithdrawalType() {
        // Hides the send bar and the form, so nothing can be sent until the response chooses
        // between the form and the pending-order screen.
        showLoading();
        if (pkrLayoutBinding != null) {
            pkrLayoutBinding.linearSendRequest.setVisibility(View.GONE);
            pkrLayoutBinding.scrollView.setVisibility(View.GONE);
        }
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqWithdrawalAccount reqWithdrawalAccount = new ReqWithdrawalAccount();
        present.requestWithdrawalType(reqWithdrawalAccount, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                closeLoading();
                if (result instanceof LaliWithdrawalBankInfoBean) {
                    LaliWithdrawalBankInfoBean withdrawalBankInfoBean = (LaliWithdrawalBankInfoBean) result;
                    // orderPageType is kept for requestWithdrawalSubmit, where the value "2" picks
                    // the detail screen after a submit.
                    orderPageType = withdrawalBankInfoBean.getOrderPageType();
                    LaliOrderDetailBean orderDetailBean = withdrawalBankInfoBean.getOrderDetails();
                    // No order, or an order with an empty number, means nothing is pending and the
                    // form is shown. Otherwise the order goes as JSON under withdraw_process to
                    // LaliWithDrawProcessActivity and this screen closes.
                    if (orderDetailBean == null || TextUtils.isEmpty(orderDetailBean.getOrderNo())) {
                        pkrLayoutBinding.linearSendRequest.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.scrollView.setVisibility(View.VISIBLE);
                        laliWithdrawalBankInfoBean = withdrawalBankInfoBean;
                        // initView runs before initDefaultTab, so the bank panels it shows can
                        // then be hidden when closeType disables both kinds.
                        initView(withdrawalBankInfoBean.getBankAccount());
                        String defaultType = withdrawalBankInfoBean.getDefaultType();
                        String closeType = withdrawalBankInfoBean.getCloseType();
                        String accountTypeSort = withdrawalBankInfoBean.getAccountTypeSort();
                        initDefaultTab(accountTypeSort, closeType, defaultType);
                        //返回0102表示全部不可用
                        if ("0102".equals(closeType)) {
                            // Returning here leaves both tabs disabled, the send button disabled
                            // and mWithdrawType as initDefaultTab's tabCheck set it.
                            return;
                        }
                        // defaultType overwrites whatever tabCheck and the closeType branches of
                        // initDefaultTab stored in mWithdrawType.
                        mWithdrawType = defaultType;
                        // For a wallet default, the wallet form or active panel is built now and
                        // both bank panels are hidden. For a bank default, the panels initView
                        // showed stay as they are.
                        if ("02".equals(mWithdrawType)) {
                            initWalletViewByBean(withdrawalBankInfoBean);
                            pkrLayoutBinding.layoutNoActive.setVisibility(View.GONE);
                            pkrLayoutBinding.consActiveInfo.setVisibility(View.GONE);
                        }
                        pkrLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
                    } else {
                        //进入提款处理中处理逻辑
                        Intent intent = new Intent(LaliWithDrawPkrActivity.this, LaliWithDrawProcessActivity.class);
                        intent.putExtra("withdraw_process", GsonUtil.toJsonString(orderDetailBean));
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A success callback whose result is not a LaliWithdrawalBankInfoBean is
                    // handled as a load failure.
                    pkrLayoutBinding.linearSendRequest.setVisibility(View.GONE);
                    pkrLayoutBinding.scrollView.setVisibility(View.GONE);
                    pkrLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                    pkrLayoutBinding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T result, com.soldevan.trading.baselib.utils.ErrorType errorType, String message) {
                closeLoading();
                // The error layer is shown on every throwable. For a token error tokenInvalid runs
                // instead of setting the message, and initServiceUpgrade runs in every case.
                pkrLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                if (errorType == com.soldevan.trading.baselib.utils.ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    pkrLayoutBinding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
                LaliBuriedUtils.getInstance().saveBuried(C_TAG, C_TAG, LaliBuriedUtils.buiriedLoadComplete, "error:" +
                        getAppResource().getString(R.string.tv_withdrawal_fail_load));
                SystemWaitUtils.getInstance(LaliWithDrawPkrActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T result) {
                closeLoading();
                if (result instanceof BaseTypeBean) {
                    BaseTypeBean resultBean = (BaseTypeBean) result;
                    // codeType 3 shows the to-deposit layout in place of the error layer, and
                    // other codes show the load-failure text. A result that is not a BaseTypeBean
                    // changes no views.
                    if (3 == resultBean.getCodeType()) {
                        pkrLayoutBinding.layoutToDeposit.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
                    } else {
                        pkrLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
                LaliBuriedUtils.getInstance().saveBuried(C_TAG, C_TAG, LaliBuriedUtils.buiriedLoadComplete, "error:" +
                        getAppResource().getString(R.string.tv_withdrawal_fail_load));
            }
        });
    }

    /**
     * The active panel needs both a non-zero collectionAccountId and isActivate(). A stored but
     * inactive account, or an ID of 0, gets the editable form filled with the stored values.
     */
    private void initWalletViewByBean(LaliWithdrawalBankInfoBean laliWithdrawalBankInfoBean) {
        if (laliWithdrawalBankInfoBean.getWalletAccount().getCollectionAccountId() != 0
                && laliWithdrawalBankInfoBean.getWalletAccount().isActivate()) {
            initWalletActiveView(laliWithdrawalBankInfoBean.getWalletAccount());
        } else {
            initWalletView(laliWithdrawalBankInfoBean.getWalletAccount());
        }
    }

    /**
     * Called with the bank sub-bean. On null it returns at once, which skips the dialog, the bank
     * list, the send and tab listeners and requestWithdrawalConfig, so laliTranRestrictionsBean
     * stays null.
     */
    private void initView(LaliWithdrawalBrazilBankInfoBean withdrawalBrazilBankInfoBean) {
        if (withdrawalBrazilBankInfoBean == null) {
            return;
        }
        withdrawPkrBankDialog = new LaliWithdrawInfoPkrDialog(LaliWithDrawPkrActivity.this);
        withdrawPkrBankDialog.setOnWithdrawalListener(LaliWithDrawPkrActivity.this);
        bankNameList = new ArrayList<>();
        currency = CurrencyManage.getInstance().getCurrency();

        //初始化布局
        pkrLayoutBinding.tvSendRequest.setOnClickListener(this);
        pkrLayoutBinding.consBankName.setOnClickListener(this);
        pkrLayoutBinding.layoutBank.setOnClickListener(this);
        pkrLayoutBinding.layoutWallet.setOnClickListener(this);
        //设置默认显示的view
        if (withdrawalBrazilBankInfoBean.getCollectionAccountId() != 0
                && withdrawalBrazilBankInfoBean.isActivate()) {
            pkrLayoutBinding.editMobilePhone.setVisibility(View.GONE);
            pkrLayoutBinding.editEmailAddress.setVisibility(View.GONE);
            pkrLayoutBinding.editCnicCode.setVisibility(View.GONE);
            pkrLayoutBinding.editAccountHolderName.setVisibility(View.GONE);
            pkrLayoutBinding.consBankName.setVisibility(View.GONE);
            pkrLayoutBinding.editBankAccountNumber.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getMobile())) {
                pkrLayoutBinding.tvActiveMobNumber.setText(withdrawalBrazilBankInfoBean.getMobile());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getEmail())) {
                pkrLayoutBinding.tvActiveEmailAddress.setText(withdrawalBrazilBankInfoBean.getEmail());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getDocumentId())) {
                pkrLayoutBinding.tvActiveCnCode.setText(withdrawalBrazilBankInfoBean.getDocumentId());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getHolderName())) {
                pkrLayoutBinding.tvActiveAccHolder.setText(withdrawalBrazilBankInfoBean.getHolderName());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getBankName())) {
                pkrLayoutBinding.tvActiveBankName.setText(withdrawalBrazilBankInfoBean.getBankName());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getBankAccountNumber())) {
                pkrLayoutBinding.tvActiveBankNumber.setText(withdrawalBrazilBankInfoBean.getBankAccountNumber());
            }

            pkrLayoutBinding.tvChangeAccountInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            // The underlined link opens LaliChangeWDrawInfoActivity with accountType "01" through
            // onClick.
            pkrLayoutBinding.tvChangeAccountInfo.setOnClickListener(this);
            pkrLayoutBinding.consActiveInfo.setVisibility(View.VISIBLE);
        } else {
            pkrLayoutBinding.editMobilePhone.setVisibility(View.VISIBLE);
            pkrLayoutBinding.editEmailAddress.setVisibility(View.VISIBLE);
            pkrLayoutBinding.editCnicCode.setVisibility(View.VISIBLE);
            pkrLayoutBinding.editAccountHolderName.setVisibility(View.VISIBLE);
            pkrLayoutBinding.consBankName.setVisibility(View.VISIBLE);
            pkrLayoutBinding.editBankAccountNumber.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getMobile())) {
                pkrLayoutBinding.editMobilePhone.setEditText(withdrawalBrazilBankInfoBean.getMobile());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getEmail())) {
                pkrLayoutBinding.editEmailAddress.setEditText(withdrawalBrazilBankInfoBean.getEmail());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getDocumentId())) {
                pkrLayoutBinding.editCnicCode.setEditText(withdrawalBrazilBankInfoBean.getDocumentId());
            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getHolderName())) {
                pkrLayoutBinding.editAccountHolderName.setEditText(withdrawalBrazilBankInfoBean.getHolderName());
            }
            // A stored bank name fills the selector label and hides its hint, so bankRequest's
            // empty check on tvSelectBankName passes without a pick.
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getBankName())) {
                pkrLayoutBinding.tvSelectBankName.setText(withdrawalBrazilBankInfoBean.getBankName());
                pkrLayoutBinding.tvSelectBankHint.setVisibility(View.INVISIBLE);
                pkrLayoutBinding.tvSelectBankName.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvSelectBankNameTop.setVisibility(View.VISIBLE);

            }
            if (!TextUtils.isEmpty(withdrawalBrazilBankInfoBean.getBankAccountNumber())) {
                pkrLayoutBinding.editBankAccountNumber.setEditText(withdrawalBrazilBankInfoBean.getBankAccountNumber());
            }
            pkrLayoutBinding.consActiveInfo.setVisibility(View.GONE);
            //设置初始化输入框的预设
            String mobilePhoneHint = getString(R.string.tv_phone_hint);
            // 3 is InputType.TYPE_CLASS_PHONE, and 11 matches the exact length bankRequest
            // requires for the mobile. The ID field below gets 13, the length bankRequest also
            // requires together with digits only.
            pkrLayoutBinding.editMobilePhone.setDefaultValue(mobilePhoneHint, mobilePhoneHint, 3, 11, true);
            pkrLayoutBinding.editMobilePhone.setHeadText(getString(R.string.tv_sub_phone_pkr) + " ");
            String mailHint = getString(R.string.tv_email_address_hint);
            pkrLayoutBinding.editEmailAddress.setDefaultValue(mailHint, mailHint, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, -1, true);
            String cnicCodeHint = getString(R.string.tv_cnic_code_hint);
            pkrLayoutBinding.editCnicCode.setDefaultValue(cnicCodeHint, cnicCodeHint, InputType.TYPE_CLASS_NUMBER, 13, true);
            String accountHolderNameHint = getString(R.string.tv_account_name_hint);
            pkrLayoutBinding.editAccountHolderName.setDefaultValue(accountHolderNameHint, accountHolderNameHint, InputType.TYPE_CLASS_TEXT, -1, true);
            String bankAccountNumberHint = getString(R.string.tv_bank_number_hint);
            pkrLayoutBinding.editBankAccountNumber.setDefaultValue(bankAccountNumberHint, bankAccountNumberHint, InputType.TYPE_CLASS_NUMBER, -1, true);
            // The adapter and the first fetch exist only in this editable branch. In the active
            // branch consBankName is hidden and laliBankListAdapter stays null.
            laliBankListAdapter = new LaliBankListAdapter(R.layout.view_item_text, bankNameList);
            pkrLayoutBinding.recyclerBankNameList.setAdapter(laliBankListAdapter);
            pkrLayoutBinding.recyclerBankNameList.setLayoutManager(new LinearLayoutManager(this));
            laliBankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards a click that arrives while the list is empty. A pick sets the label,
                    // closes the dropdown and stores the bank code for bankRequest.
                    if (bankNameList.size() == 0) {
                        return;
                    }
                    LaliIFSCCodeBean bean = bankNameList.get(position);
                    pkrLayoutBinding.tvSelectBankName.setText(bean.getBankName());
                    pkrLayoutBinding.consBankName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_amount);
                    pkrLayoutBinding.tvSelectBankName.setVisibility(View.VISIBLE);
                    pkrLayoutBinding.tvSelectBankNameTop.setVisibility(View.VISIBLE);
                    pkrLayoutBinding.tvSelectBankHint.setVisibility(View.INVISIBLE);
                    steSelectBankCode = bean.getBankCode();
                    pkrLayoutBinding.recyclerBankNameList.setVisibility(View.GONE);
                    pkrLayoutBinding.ivBankArrow.setRotation(0);
                }
            });
            // Runs without the loading view, and isClickRetry is still false here, so its
            // callbacks leave the loading view of requestWithdrawalConfig in place.
            requestBankNameList();
        }

        // From here on the code runs for both branches. The amount field gets a
        // TranslateMoneyTextWatch, and each field's clear listener hides the shared error line;
        // the amount listener also restores the normal border.
        LaliClearEditInputText clearEdit = pkrLayoutBinding.editWithdrawalValue;
        TranslateMoneyTextWatch moneyTextWatch = new TranslateMoneyTextWatch(clearEdit);
        pkrLayoutBinding.editWithdrawalValue.addTextChangedListener(moneyTextWatch);
        pkrLayoutBinding.editWithdrawalValue.setClearErrorListener(new LaliClearEditInputText.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                pkrLayoutBinding.tvAmountError.setVisibility(View.GONE);
                pkrLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.selector_edit_bg_amount);
            }
        });
        pkrLayoutBinding.editMobilePhone.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
            }
        });

        pkrLayoutBinding.editEmailAddress.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
            }
        });

        pkrLayoutBinding.editCnicCode.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
            }
        });

        pkrLayoutBinding.editAccountHolderName.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
            }
        });

        pkrLayoutBinding.editBankAccountNumber.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
            }
        });

        // Loads balance and limits only after the form exists, because its success handler writes
        // the balance text and the amount hint.
        requestWithdrawalConfig();

        LaliBuriedUtils.getInstance().saveBuried(C_TAG, C_TAG, LaliBuriedUtils.buiriedLoadStart);
    }

    /**
     * The tag stored here is what tabCheck and onClick read to map positions to kinds. With sort
     * "02" the first tab gets the wallet icon and title and the second tab the bank ones; any
     * other sort changes no icons.
     */
    private void initDefaultTab(String accountTypeSort, String closeType, String defaultType) {
        pkrLayoutBinding.layoutBank.setTag(accountTypeSort);
        if ("02".equals(accountTypeSort)) {
            pkrLayoutBinding.imgTab1.setImageResource(R.mipmap.ic_withdrawal_jazz);
            pkrLayoutBinding.tvTab1Title.setText(getAppResource().getString(R.string.tv_wallet));
            pkrLayoutBinding.imgTab2.setImageResource(R.mipmap.ic_withdrawal_bank);
            pkrLayoutBinding.tvTab2Title.setText(getAppResource().getString(R.string.tv_bank_card));
        }
        // Selects the tab that holds defaultType. Default "02" with sort "02" picks the first tab,
        // default "02" with sort "01" picks the second, and any other default picks the bank tab
        // wherever it sits.
        if ("02".equals(defaultType)) {
            if ("02".equals(accountTypeSort)) {
                tabCheck(true);
            } else {
                tabCheck(false);
            }
        } else {
            if ("02".equals(accountTypeSort)) {
                tabCheck(false);
            } else {
                tabCheck(true);
            }
        }
        // closeType "02" disables whichever tab holds the wallet and forces type "01". The label
        // shown is the one at the disabled tab's position: tvBankAvailable on the first tab,
        // tvWalletAvailable on the second.
        if ("02".equals(closeType)) {
            if ("02".equals(accountTypeSort)) {
                pkrLayoutBinding.tvBankAvailable.setVisibility(View.VISIBLE);
                pkrLayoutBinding.layoutBank.setEnabled(false);
                pkrLayoutBinding.layoutBank.setAlpha(0.6f);
            } else {
                pkrLayoutBinding.tvWalletAvailable.setVisibility(View.VISIBLE);
                pkrLayoutBinding.layoutWallet.setEnabled(false);
                pkrLayoutBinding.layoutWallet.setAlpha(0.6f);
            }
            mWithdrawType = "01";
        } else if ("01".equals(closeType)) {
            if ("02".equals(accountTypeSort)) {
                pkrLayoutBinding.tvWalletAvailable.setVisibility(View.VISIBLE);
                pkrLayoutBinding.layoutWallet.setEnabled(false);
                pkrLayoutBinding.layoutWallet.setAlpha(0.6f);
            } else {
                pkrLayoutBinding.tvBankAvailable.setVisibility(View.VISIBLE);
                pkrLayoutBinding.layoutBank.setEnabled(false);
                pkrLayoutBinding.layoutBank.setAlpha(0.6f);
            }
            mWithdrawType = "02";
        } else if ("0102".equals(closeType)) {
            pkrLayoutBinding.tvWalletAvailable.setVisibility(View.VISIBLE);
            pkrLayoutBinding.layoutWallet.setEnabled(false);
            pkrLayoutBinding.layoutWallet.setAlpha(0.6f);
            pkrLayoutBinding.tvBankAvailable.setVisibility(View.VISIBLE);
            pkrLayoutBinding.layoutBank.setEnabled(false);
            pkrLayoutBinding.layoutBank.setAlpha(0.6f);

            pkrLayoutBinding.layoutNoActive.setVisibility(View.GONE);
            pkrLayoutBinding.consActiveInfo.setVisibility(View.GONE);
            pkrLayoutBinding.tvSendRequest.setEnabled(false);
            pkrLayoutBinding.layoutWallet.setSelected(false);
            pkrLayoutBinding.layoutBank.setSelected(false);
            pkrLayoutBinding.imgWalletSelect.setVisibility(View.GONE);
            pkrLayoutBinding.imgBankSelect.setVisibility(View.GONE);
        }
    }

    private void bankRequest(String moneyValue) {
        // The checks run only while consActiveInfo is hidden, meaning the editable bank form is
        // showing. With the active panel, the stored account goes straight to the fee request.
        if (pkrLayoutBinding.consActiveInfo.getVisibility() == View.GONE) {
            // Fields are checked in screen order, and each valid value is written into the bank
            // sub-bean at once, so a later failure leaves the earlier values stored. Each failure
            // shows one message on tvUserInfoError, marks that field's border, logs and returns.
            String mobile = pkrLayoutBinding.editMobilePhone.getEditTextStr();
            if (TextUtils.isEmpty(mobile)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(R.string.tv_mobile_invalid);
                pkrLayoutBinding.editMobilePhone.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty phone");
                return;
            }
            // The mobile must be exactly 11 characters; 10 or 12 both fail with the length
            // message.
            if (mobile.length() != 11) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(
                        String.format(getResources().getString(R.string.tv_mobile_phone_format), "11")
                );
                pkrLayoutBinding.editMobilePhone.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "phone length:" + mobile);
                return;
            }
            laliWithdrawalBankInfoBean.getBankAccount().setMobile(mobile);
            String email = pkrLayoutBinding.editEmailAddress.getEditTextStr();
            if (TextUtils.isEmpty(email)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_email_input));
                pkrLayoutBinding.editEmailAddress.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty email");
                return;
            }
            if (!StringUtil.isEmail(email)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_email_invalid));
                pkrLayoutBinding.editEmailAddress.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "email format:" + email);
                return;
            }
            laliWithdrawalBankInfoBean.getBankAccount().setEmail(email);
            String cnicCode = pkrLayoutBinding.editCnicCode.getEditTextStr();
            if (TextUtils.isEmpty(cnicCode)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_cnic_input));
                pkrLayoutBinding.editCnicCode.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty cnicCode");
                return;
            }
            // The ID must be 13 characters and pass StringUtil.isNumeric; this bank form strips no
            // separators.
            if (!StringUtil.isNumeric(cnicCode) || cnicCode.length() != 13) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_cnic_invalid));
                pkrLayoutBinding.editCnicCode.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "cnicCode format:" + cnicCode);
                return;
            }
            laliWithdrawalBankInfoBean.getBankAccount().setDocumentId(cnicCode);
            String accountHolderName = pkrLayoutBinding.editAccountHolderName.getEditTextStr();
            if (TextUtils.isEmpty(accountHolderName)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_error_bank_hold_pkr_name));
                pkrLayoutBinding.editAccountHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty name");
                return;
            }
            if (!StringUtil.isLetterDigit(accountHolderName)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_error_bank_hold_pkr_name));
                pkrLayoutBinding.editAccountHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "name format:" + accountHolderName);
                return;
            }
            laliWithdrawalBankInfoBean.getBankAccount().setHolderName(accountHolderName);

            // The bank name comes from the selector label, filled either by a stored name in
            // initView or by a dropdown pick.
            String bankName = pkrLayoutBinding.tvSelectBankName.getText().toString();
            if (TextUtils.isEmpty(bankName)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.consBankName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                pkrLayoutBinding.tvUserInfoError.setText(R.string.tv_invalid_bank_account_name);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "bank name empty");
                return;
            }
            laliWithdrawalBankInfoBean.getBankAccount().setBankName(bankName);

            String bankAccountNumber = pkrLayoutBinding.editBankAccountNumber.getEditTextStr();
            if (TextUtils.isEmpty(bankAccountNumber)) {
                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                pkrLayoutBinding.editBankAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                pkrLayoutBinding.tvUserInfoError.setText(R.string.tv_bank_number_invalid);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "bank number empty");
                return;
            }
            laliWithdrawalBankInfoBean.getBankAccount().setBankAccountNumber(bankAccountNumber);
            // The picked code is written only when a row was chosen, so a prefilled name keeps the
            // bank code already in the sub-bean.
            if (!TextUtils.isEmpty(steSelectBankCode)) {
                laliWithdrawalBankInfoBean.getBankAccount().setBankCode(steSelectBankCode);
            }
        }

        // The bank path sets both the sub-bean's account type and the whole bean's selectType to
        // "01" before the fee request. The loading view shown here is closed in
        // requestServiceFee's callbacks.
        showLoading();
        laliWithdrawalBankInfoBean.getBankAccount().setCollectionAccountType("01");
        laliWithdrawalBankInfoBean.setSelectType("01");
        requestServiceFee(moneyValue, "01");
        LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick);
    }


    /**
     * 初始化钱包
     *
     * @param withdrawalBrazilBankInfoBean
     */
    private void initWalletView(final LaliWithdrawalBrazilBankInfoBean withdrawalBrazilBankInfoBean) {
        // Builds the wallet form once: walletView stays set afterwards, so later calls do nothing
        // and the listeners below are attached only on the first call. The bean passed in is
        // captured by those listeners, which read and write its wallet type.
        if (walletView == null) {
            walletView = pkrLayoutBinding.viewWallet.getViewStub().inflate();
            layoutWalletType = walletView.findViewById(R.id.layout_wallet_type);
            bankHolderName = walletView.findViewById(R.id.edit_account_holder_name);
            accountNumber = walletView.findViewById(R.id.edit_bank_account_number);
            bankHolderName.setHintColor(getAppResource().getColor(R.color.color_6D87A8));
            accountNumber.setHintColor(getAppResource().getColor(R.color.color_6D87A8));

            layout_wallet_type_item = walletView.findViewById(R.id.layout_wallet_type_item);
            img_arrow = walletView.findViewById(R.id.img_arrow);
            tv_easy_name = walletView.findViewById(R.id.tv_easy_name);
            tv_jazz_name = walletView.findViewById(R.id.tv_jazz_name);
            img_wallet_icon = walletView.findViewById(R.id.img_wallet_icon);
            tv_wallet_name = walletView.findViewById(R.id.tv_wallet_name);
            img_easy_select = walletView.findViewById(R.id.img_easy_select);
            img_jazzy_select = walletView.findViewById(R.id.img_jazzy_select);
            editCNIC = walletView.findViewById(R.id.edit_cnic);
            editCNIC.setHintColor(getAppResource().getColor(R.color.color_6D87A8));
            String editCNICHint = getString(R.string.tv_cnic);
            // This field gets 15 here, while walletRequest removes every "-" and then requires 13
            // digits, so this text can hold separators that the bank form's field does not.
            editCNIC.setDefaultValue(editCNICHint, editCNICHint, InputType.TYPE_CLASS_NUMBER, 15, true);
            //预设
            setEasyPaisaAccountNumberDefaultData();
            accountNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
            accountNumber.hideHead();
            String bankHolderNameHint = getString(R.string.tv_account_name_hint);
            bankHolderName.setDefaultValue(bankHolderNameHint, bankHolderNameHint, InputType.TYPE_CLASS_TEXT, 30, true);
            //------------------
            String walletAccountType = withdrawalBrazilBankInfoBean.getWalletAccountType();
            String holderName = withdrawalBrazilBankInfoBean.getHolderName();
            String mobile = withdrawalBrazilBankInfoBean.getMobile();
            int imgId = 0;
            String walletName = "";
            // Only the two known wallet type strings set an icon and a name. With any other or
            // null type, imgId stays 0 and walletName stays empty, so the header keeps its
            // laid-out content.
            if ("EASYPAISA".equals(walletAccountType)) {
                imgId = R.mipmap.ic_easy_item;
                walletName = getAppResource().getString(R.string.tv_easypaisa);
                if (!TextUtils.isEmpty(mobile)) {
                    accountNumber.setEditText(mobile);
                    accountNumber.focusShowHead();
                }
                // Writes the matched type back unchanged. Only for this first type is the stored
                // mobile shown with its head revealed; the second type fills the number without
                // revealing the head.
                withdrawalBrazilBankInfoBean.setWalletAccountType("EASYPAISA");
            } else if ("JAZZCASH".equals(walletAccountType)) {
                imgId = R.mipmap.ic_jazz_item;
                walletName = getAppResource().getString(R.string.tv_jazzcash);
                setJazzCashAccountNumberDefaultData();
                if (!TextUtils.isEmpty(mobile)) {
                    accountNumber.setEditText(mobile);
                }
                withdrawalBrazilBankInfoBean.setWalletAccountType("JAZZCASH");
            }
            if (imgId != 0) {
                img_wallet_icon.setImageResource(imgId);
            }
            if (!TextUtils.isEmpty(walletName)) {
                tv_wallet_name.setText(walletName);
            }

            if (!TextUtils.isEmpty(holderName)) {
                bankHolderName.setEditText(holderName);
            }

            String cnic = withdrawalBrazilBankInfoBean.getDocumentId();
            if (!TextUtils.isEmpty(cnic)) {
                editCNIC.setEditText(cnic);
            }
            //------------------
            layoutWalletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layout_wallet_type_item != null) {
                        if (layout_wallet_type_item.getVisibility() != View.VISIBLE) {
                            layout_wallet_type_item.setVisibility(View.VISIBLE);
                            if (withdrawalBrazilBankInfoBean != null) {
                                String walletAccountType = withdrawalBrazilBankInfoBean.getWalletAccountType();
                                showWalletItemSelectView(walletAccountType);
                            }
                            img_arrow.setRotation(-180);
                            layoutWalletType.setSelected(true);
                        } else {
                            layout_wallet_type_item.setVisibility(View.GONE);
                            img_arrow.setRotation(0);
                            layoutWalletType.setSelected(false);
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            // Focusing the name field closes an open type dropdown.
            bankHolderName.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChange(boolean hasFocus) {
                    if (hasFocus) {
                        if (layout_wallet_type_item.getVisibility() == View.VISIBLE) {
                            layout_wallet_type_item.setVisibility(View.GONE);
                            img_arrow.setRotation(0);
                            layoutWalletType.setSelected(false);
                        }
                    }
                }
            });
            accountNumber.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChange(boolean hasFocus) {
                    // On focus, the first type resets its defaults and head only when the field is
                    // empty, while the second type resets them every time; the cursor then moves
                    // to the end and an open dropdown closes. On losing focus with an empty field,
                    // the head is hidden and the label becomes the hint.
                    String walletAccountType = withdrawalBrazilBankInfoBean.getWalletAccountType();
                    String value = accountNumber.getEditTextStr();
                    if (hasFocus) {
                        if ("EASYPAISA".equals(walletAccountType)) {
                            if (TextUtils.isEmpty(value)) {
                                setEasyPaisaAccountNumberDefaultData();
                                accountNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
                            }
                        } else {
                            setJazzCashAccountNumberDefaultData();
                            accountNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
                        }
                        accountNumber.setEditSelectionEnd();
                        if (layout_wallet_type_item.getVisibility() == View.VISIBLE) {
                            layout_wallet_type_item.setVisibility(View.GONE);
                            img_arrow.setRotation(0);
                            layoutWalletType.setSelected(false);
                        }
                    } else {
                        if ("EASYPAISA".equals(walletAccountType)) {
                            if (TextUtils.isEmpty(value)) {
                                String easyPaisaName = String.format("%s %s",
                                        getAppResource().getString(R.string.tv_easypaisa), getAppResource().getString(R.string.tv_account_number));
                                accountNumber.hideHead();
                                accountNumber.setEditHint(easyPaisaName, false);
                            }
                        } else {
                            if (TextUtils.isEmpty(value)) {
                                setJazzCashAccountNumberDefaultData();
                                accountNumber.hideHead();
                            }
                        }
                    }
                }
            });
            editCNIC.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChange(boolean hasFocus) {
                    if (hasFocus) {
                        String value = editCNIC.getEditTextStr();
                        if (TextUtils.isEmpty(value)) {
                            String hint = getAppResource().getString(R.string.tv_pkr_cnic_hint);
                            editCNIC.setEditHint(hint, false);
                        }
                    }
                }
            });

            bankHolderName.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChange(String value) {
                    // Typing in the name field hides the shared error line; the account number
                    // watcher below does the same.
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        if (pkrLayoutBinding.tvUserInfoError.getVisibility() == View.VISIBLE) {
                            pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
                        }
                    }
                }
            });
            accountNumber.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChange(String value) {
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        if (pkrLayoutBinding.tvUserInfoError.getVisibility() == View.VISIBLE) {
                            pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
                        }
                    }
                }
            });

            editCNIC.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count is the number of characters inserted, so 0 marks a deletion.
                    if (count == 0) {
                        isDeleteText = true;
                    } else {
                        isDeleteText = false;
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Records whether the text ended with "-" before the change, so
                    // afterTextChange can tell that a separator was just deleted.
                    isEndOfPoint = false;
                    String value = s.toString();
                    if (!TextUtils.isEmpty(value)) {
                        if (value.endsWith("-")) {
                            isEndOfPoint = true;
                        }
                    }
                }

                @Override
                public void afterTextChange(String value) {
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        if (pkrLayoutBinding.tvUserInfoError.getVisibility() == View.VISIBLE) {
                            pkrLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
                        }
                    }
                    // On deletion, one more character is dropped if the text now ends with "-" or
                    // ended with one before. Deleting the last digit of "12345-6" leaves "12345-",
                    // which becomes "12345"; deleting the "-" of "12345-" leaves "12345", which
                    // becomes "1234". The listener is removed around setEditText so the rewrite
                    // does not re-enter this method.
                    try {
                        if (!TextUtils.isEmpty(value)) {
                            if (isDeleteText) {
                                if (value.endsWith("-") || isEndOfPoint) {
                                    value = value.substring(0, value.length() - 1);
                                    editCNIC.setOnEditTextChange(null);
                                    editCNIC.setEditText(value);
                                    editCNIC.setEditSelectionEnd();
                                    editCNIC.setOnEditTextChange(this);
                                }
                                return;
                            } else {
                                // On insertion, the value is rewritten with
                                // StringUtil.compareCNIC. When the field already equals that
                                // result, nothing is set again.
                                StringBuilder pixSeparateValue = StringUtil.compareCNIC(value);
                                String cpfValue = editCNIC.getEditTextStr();
                                if (!TextUtils.isEmpty(cpfValue)) {
                                    if (cpfValue.equals(pixSeparateValue.toString())) {
                                        return;
                                    }
                                }
                                editCNIC.setOnEditTextChange(null);
                                editCNIC.setEditText(pixSeparateValue.toString());
                                editCNIC.setEditSelectionEnd();
                                editCNIC.setOnEditTextChange(this);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during the rewrite is printed and the method carries on to
                        // the hint check below.
                        e.printStackTrace();
                    }
                    // An empty field gets the ID hint back after every change.
                    if (TextUtils.isEmpty(editCNIC.getEditTextStr())) {
                        String cPhone = getAppResource().getString(R.string.tv_pkr_cnic_hint);
                        editCNIC.setEditHint(cPhone, false);
                    }
                }
            });

            // Picking a wallet type from the dropdown gives the account field that type's
            // defaults, and the head returns when a number is already typed. The icon, the name
            // and the bean's type change only while the dropdown is open. Focus is then requested
            // and cleared on the account field, moving focus through it and off again.
            tv_easy_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEasyPaisaAccountNumberDefaultData();
                    if (!TextUtils.isEmpty(accountNumber.getEditTextStr())) {
                        accountNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)));
                        accountNumber.focusShowHead();
                    }
                    if (layout_wallet_type_item.getVisibility() == View.VISIBLE) {
                        layout_wallet_type_item.setVisibility(View.GONE);
                        img_arrow.setRotation(0);
                        layoutWalletType.setSelected(false);
                        img_wallet_icon.setImageResource(R.mipmap.ic_easy_item);
                        tv_wallet_name.setText(getAppResource().getString(R.string.tv_easypaisa));
                        withdrawalBrazilBankInfoBean.setWalletAccountType("EASYPAISA");
                    }
                    accountNumber.requestFocus();
                    accountNumber.clearFocus();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            // Same steps as the option above, for the second wallet type.
            tv_jazz_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setJazzCashAccountNumberDefaultData();
                    if (!TextUtils.isEmpty(accountNumber.getEditTextStr())) {
                        accountNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)));
                        accountNumber.focusShowHead();
                    }
                    if (layout_wallet_type_item.getVisibility() == View.VISIBLE) {
                        layout_wallet_type_item.setVisibility(View.GONE);
                        img_arrow.setRotation(0);
                        layoutWalletType.setSelected(false);
                        img_wallet_icon.setImageResource(R.mipmap.ic_jazz_item);
                        tv_wallet_name.setText(getAppResource().getString(R.string.tv_jazzcash));
                        withdrawalBrazilBankInfoBean.setWalletAccountType("JAZZCASH");

                    }
                    accountNumber.requestFocus();
                    accountNumber.clearFocus();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }

    }

    /**
     * 初始化已激活的钱包View
     *
     * @param withdrawalBrazilBankInfoBean
     */
    private void initWalletActiveView(LaliWithdrawalBrazilBankInfoBean withdrawalBrazilBankInfoBean) {
        // The active panel is inflated once and reused. Each call hides any editable wallet form,
        // shows the panel and refills it from the bean, which is how returning to the wallet tab
        // shows it again after showViewBySort hid it.
        if (walletActiveView == null) {
            walletActiveView = pkrLayoutBinding.viewWalletActive.getViewStub().inflate();
        }

        if (walletView != null) {
            walletView.setVisibility(View.GONE);
        }

        if (walletActiveView != null) {
            walletActiveView.setVisibility(View.VISIBLE);
        }

        ImageView image = walletActiveView.findViewById(R.id.img_payment);
        String walletAccountType = withdrawalBrazilBankInfoBean.getWalletAccountType();
        int imgId = 0;
        String paymentName = "";
        TextView tv_payment_name = walletActiveView.findViewById(R.id.tv_payment_name);
        TextView tv_bank_account_number_title = walletActiveView.findViewById(R.id.tv_bank_account_number_title);
        LinearLayout linear_wallet_cnic = walletActiveView.findViewById(R.id.linear_wallet_cnic);
        TextView tv_wallet_cnic = walletActiveView.findViewById(R.id.tv_wallet_cnic);
        TextView tv_wallet_change_account_info = walletActiveView.findViewById(R.id.tv_wallet_change_account_info);
        // Its click reaches onClick, which opens LaliChangeWDrawInfoActivity with accountType
        // "02".
        tv_wallet_change_account_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_wallet_change_account_info.setOnClickListener(this);
        if ("EASYPAISA".equals(walletAccountType)) {
            imgId = R.mipmap.ic_easy_item;
            paymentName = getAppResource().getString(R.string.tv_easypaisa);
        } else if ("JAZZCASH".equals(walletAccountType)) {
            imgId = R.mipmap.ic_jazz_item;
            paymentName = getAppResource().getString(R.string.tv_jazzcash);
        }
        if (imgId != 0) {
            image.setImageResource(imgId);
        }
        if (!TextUtils.isEmpty(paymentName)) {
            tv_payment_name.setText(paymentName);
            tv_bank_account_number_title.setText(String.format("%s %s", paymentName, getAppResource().getString(R.string.tv_account_number)));
        }
        TextView bank_holder_name = walletActiveView.findViewById(R.id.tv_holder_name);
        TextView tv_bank_account_number = walletActiveView.findViewById(R.id.tv_bank_account_number);
        String bankHolderName = withdrawalBrazilBankInfoBean.getHolderName();
        String bankMobile = withdrawalBrazilBankInfoBean.getMobile();
        if (!TextUtils.isEmpty(bankHolderName)) {
            bank_holder_name.setText(bankHolderName);
        }
        // Both known types show the number after the phone head text; any other type shows the
        // number alone.
        if (!TextUtils.isEmpty(bankMobile)) {
            if ("EASYPAISA".equals(walletAccountType)) {
                tv_bank_account_number.setText(String.format("%s %s", getAppResource().getString(R.string.tv_pkr_phone_heard), bankMobile));
            } else if ("JAZZCASH".equals(walletAccountType)) {
                tv_bank_account_number.setText(String.format("%s %s", getAppResource().getString(R.string.tv_pkr_phone_heard), bankMobile));
            } else {
                tv_bank_account_number.setText(bankMobile);
            }
        }
        String documentId = withdrawalBrazilBankInfoBean.getDocumentId();
        // The ID row appears only when an ID is stored, and it shows the value passed through
        // StringUtil.compareCNIC.
        if (!TextUtils.isEmpty(documentId)) {
            linear_wallet_cnic.setVisibility(View.VISIBLE);
            tv_wallet_cnic.setText(StringUtil.compareCNIC(documentId));
        } else {
            linear_wallet_cnic.setVisibility(View.GONE);
        }
    }

    private void walletRequest(String moneyValue) {
        // An inflated active panel means the stored wallet account is used as is, with no field
        // checks. Otherwise the form must exist; if it was never inflated the tap does nothing,
        // not even showing a message.
        if (walletActiveView != null) {
            showLoading();
            laliWithdrawalBankInfoBean.getWalletAccount().setCollectionAccountType("02");
            requestServiceFee(moneyValue, "02");
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick);
        } else {
            if (bankHolderName != null && accountNumber != null) {
                String accountHolder = bankHolderName.getEditTextStr();
                if (TextUtils.isEmpty(accountHolder)) {
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_error_bank_hold_pkr_name));
                    }
                    bankHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty name");
                    return;
                }
                if (!StringUtil.isLetterDigit(accountHolder)) {
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_error_bank_hold_pkr_name));
                    }
                    bankHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "name format:" + accountHolder);
                    return;
                }
                laliWithdrawalBankInfoBean.getWalletAccount().setHolderName(accountHolder);

                String accountNumberValue = accountNumber.getEditTextStr();
                String walletAccountType = laliWithdrawalBankInfoBean.getWalletAccount().getWalletAccountType();
                // Both wallet types need exactly 10 characters starting with "3". A 10-character
                // value starting with "0" fails on the start check, and 9 or 11 characters fail on
                // length. An empty or unknown type skips these checks and stores whatever was
                // typed.
                if (!TextUtils.isEmpty(walletAccountType)) {
                    //JazzCash
                    if (walletAccountType.equals("JAZZCASH")) {
                        if (TextUtils.isEmpty(accountNumberValue)) {
                            if (pkrLayoutBinding.tvUserInfoError != null) {
                                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                pkrLayoutBinding.tvUserInfoError.setText(getAppResource().getString(R.string.tv_jazzcash_account_number_is_null));
                            }
                            accountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "JazzCash account number empty");
                            return;
                        }
                        if (accountNumberValue.length() != 10) {
                            if (pkrLayoutBinding.tvUserInfoError != null) {
                                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                pkrLayoutBinding.tvUserInfoError.setText(
                                        String.format(getResources().getString(R.string.tv_jazzcash_account_number_must_less_than), "10")
                                );
                            }
                            accountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick,
                                    "JazzCash account number length:" + accountNumberValue);
                            return;
                        }
                        if (!accountNumberValue.startsWith("3")) {
                            if (pkrLayoutBinding.tvUserInfoError != null) {
                                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                pkrLayoutBinding.tvUserInfoError.setText(
                                        String.format(getResources().getString(R.string.tv_jazzcash_account_number_must_start_with), "3")
                                );
                            }
                            accountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick,
                                    "JazzCash account number format:" + accountNumberValue);
                            return;
                        }
                    } else if (walletAccountType.equals("EASYPAISA")) {
                        if (TextUtils.isEmpty(accountNumberValue)) {
                            if (pkrLayoutBinding.tvUserInfoError != null) {
                                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                pkrLayoutBinding.tvUserInfoError.setText(getAppResource().getString(R.string.tv_easypaisa_account_number_is_null));
                            }
                            accountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG,
                                    LaliBuriedUtils.buiriedClick, "EasyPaisa account number empty");
                            return;
                        }
                        if (accountNumberValue.length() != 10) {
                            if (pkrLayoutBinding.tvUserInfoError != null) {
                                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                pkrLayoutBinding.tvUserInfoError.setText(
                                        String.format(getResources().getString(R.string.tv_easypaisa_account_numner_must_start_with), "10")
                                );
                            }
                            accountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick,
                                    "EasyPaisa account number length:" + accountNumberValue);
                            return;
                        }
                        if (!accountNumberValue.startsWith("3")) {
                            if (pkrLayoutBinding.tvUserInfoError != null) {
                                pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                pkrLayoutBinding.tvUserInfoError.setText(
                                        String.format(getResources().getString(R.string.tv_easypaisa_account_numner_must_less_than), "3")
                                );
                            }
                            accountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick,
                                    "EasyPaisa account number format:" + accountNumberValue);
                            return;
                        }
                    }
                }
                laliWithdrawalBankInfoBean.getWalletAccount().setMobile(accountNumberValue);

                // Every "-" is removed before the checks, so a separated entry holding 13 digits
                // passes, and the stripped digits are what the sub-bean stores.
                String cnicCode = editCNIC.getEditTextStr();
                cnicCode = cnicCode.replaceAll("-", "");
                if (TextUtils.isEmpty(cnicCode)) {
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_cnic_input));
                    }
                    editCNIC.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "empty cnicCode");
                    return;
                }
                if (!StringUtil.isNumeric(cnicCode) || cnicCode.length() != 13) {
                    if (pkrLayoutBinding.tvUserInfoError != null) {
                        pkrLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.tvUserInfoError.setText(getResources().getString(R.string.tv_wallet_cnic_length_must_be_13));
                    }
                    editCNIC.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick, "cnicCode format:" + cnicCode);
                    return;
                }
                laliWithdrawalBankInfoBean.getWalletAccount().setDocumentId(cnicCode);
                // Unlike the bank path, the whole bean's selectType is not changed here; only the
                // wallet sub-bean's account type is set to "02".
                showLoading();
                laliWithdrawalBankInfoBean.getWalletAccount().setCollectionAccountType("02");
                requestServiceFee(moneyValue, "02");
                // toString on the sub-bean is wrapped, so if it throws, the click is still logged
                // without the details.
                try {
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick,
                            "wallet info:" + laliWithdrawalBankInfoBean.getWalletAccount().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", C_TAG, LaliBuriedUtils.buiriedClick);
                }
            }
        }
    }

    /**
     * Needs accountNumber, so it can only run after initWalletView has inflated the form. It sets
     * the hint, a label made of the wallet name plus the account-number text, numeric input, and
     * 10, the same length walletRequest enforces.
     */
    private void setEasyPaisaAccountNumberDefaultData() {
        String hint = getString(R.string.tv_pkr_mobile_hint);
        String easyPaisaName = String.format("%s %s",
                getAppResource().getString(R.string.tv_easypaisa), getAppResource().getString(R.string.tv_account_number));
        accountNumber.setDefaultValue(hint, easyPaisaName, InputType.TYPE_CLASS_NUMBER, 10, true);
    }

    /**
     * Same defaults, with the second wallet type's name in the label.
     */
    private void setJazzCashAccountNumberDefaultData() {
        String hint = getString(R.string.tv_pkr_mobile_hint);
        String easyPaisaName = String.format("%s %s",
                getAppResource().getString(R.string.tv_jazzcash), getAppResource().getString(R.string.tv_account_number));
        accountNumber.setDefaultValue(hint, easyPaisaName, InputType.TYPE_CLASS_NUMBER, 10, true);
    }

    /**
     * isBank chooses the panels, not the tab position. The bank side hides both wallet views and
     * any open type dropdown, then shows the active bank panel when the stored bank account has a
     * non-zero ID and is activated, and layoutNoActive otherwise.
     */
    private void showViewBySort(boolean isBank) {
        if (isBank) {
            if (walletView != null) {
                walletView.setVisibility(View.GONE);
                if (layout_wallet_type_item != null && layout_wallet_type_item.getVisibility() == View.VISIBLE) {
                    layout_wallet_type_item.setVisibility(View.GONE);
                    if (img_arrow != null) {
                        img_arrow.setRotation(0);
                    }
                    if (layoutWalletType != null) {
                        layoutWalletType.setSelected(false);
                    }
                }
            }
            if (walletActiveView != null) {
                walletActiveView.setVisibility(View.GONE);
            }
            pkrLayoutBinding.layoutNoActive.setVisibility(View.VISIBLE);
            if (laliWithdrawalBankInfoBean.getBankAccount().getCollectionAccountId() != 0
                    && laliWithdrawalBankInfoBean.getBankAccount().isActivate()) {
                pkrLayoutBinding.layoutNoActive.setVisibility(View.GONE);
                pkrLayoutBinding.consActiveInfo.setVisibility(View.VISIBLE);
            } else {
                pkrLayoutBinding.layoutNoActive.setVisibility(View.VISIBLE);
                pkrLayoutBinding.consActiveInfo.setVisibility(View.GONE);
            }
        } else {
            // The wallet side builds the wallet view on first use through initWalletViewByBean.
            // While walletView is still null, as with an active wallet, this runs on every wallet
            // tap and shows the active panel again.
            if (walletView == null) {
                initWalletViewByBean(laliWithdrawalBankInfoBean);
            } else {
                walletView.setVisibility(View.VISIBLE);
            }
            pkrLayoutBinding.layoutNoActive.setVisibility(View.GONE);
            pkrLayoutBinding.consActiveInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the check mark for the current type only; an unknown type leaves both hidden. Does
     * nothing before the form is inflated.
     */
    private void showWalletItemSelectView(String walletAccountType) {
        if (img_easy_select != null && img_jazzy_select != null) {
            img_easy_select.setVisibility(View.GONE);
            img_jazzy_select.setVisibility(View.GONE);
            if ("JAZZCASH".equals(walletAccountType)) {
                img_jazzy_select.setVisibility(View.VISIBLE);
            } else if ("EASYPAISA".equals(walletAccountType)) {
                img_easy_select.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Only the amount goes to the server. selectType ("02" for wallet, otherwise bank) picks the
     * sub-bean that receives the fee and, when non-empty, the applyAmount as its payable value;
     * that sub-bean is handed to the confirmation dialog.
     */
    private void requestServiceFee(String moneyValue, final String selectType) {
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqWithdrawal reqWithdrawal = new ReqWithdrawal();
        reqWithdrawal.setAmount(moneyValue);
        present.requestServiceFee(reqWithdrawal, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                closeLoading();
                if (result instanceof LaliWithdrawalBean) {
                    LaliWithdrawalBean withdrawalBean = (LaliWithdrawalBean) result;
                    if ("02".equals(selectType)) {
                        laliWithdrawalBankInfoBean.getWalletAccount().setServiceFee(withdrawalBean.getServiceFee());
                        if (!TextUtils.isEmpty(withdrawalBean.getApplyAmount())) {
                            laliWithdrawalBankInfoBean.getWalletAccount().setWithDrawableValue(withdrawalBean.getApplyAmount());
                        }
                        withdrawPkrBankDialog.setWithdrawalInfo(laliWithdrawalBankInfoBean.getWalletAccount());
                    } else {
                        laliWithdrawalBankInfoBean.getBankAccount().setServiceFee(withdrawalBean.getServiceFee());
                        if (!TextUtils.isEmpty(withdrawalBean.getApplyAmount())) {
                            laliWithdrawalBankInfoBean.getBankAccount().setWithDrawableValue(withdrawalBean.getApplyAmount());
                        }
                        withdrawPkrBankDialog.setWithdrawalInfo(laliWithdrawalBankInfoBean.getBankAccount());
                    }
                    try {
                        // warnFlag "2" shows the warning dialog with the maximum and locked
                        // amounts instead of the confirmation dialog. Any exception while showing
                        // either dialog is swallowed.
                        if ("2".equals(withdrawalBean.getWarnFlag())) {
                            showAlertDialog(withdrawalBean.getMaxWithdrawAmount(), withdrawalBean.getLockAmount());
                        } else {
                            withdrawPkrBankDialog.showDialog();
                            LaliBuriedUtils.getInstance().saveBuried("withdraw_dialog", C_TAG, LaliBuriedUtils.buiriedLoadComplete);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T result, com.soldevan.trading.baselib.utils.ErrorType errorType, String message) {
                closeLoading();
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse, "error:" + message);
                // A throwable shows the generic withdrawal error; a failure result shows the
                // server's message when it is a BaseTypeBean.
                if (errorType == com.soldevan.trading.baselib.utils.ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    String errorMsg = getResources().getString(R.string.tv_withdrawal_error);
                    showWithdrawalFailedDialog(errorMsg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T result) {
                closeLoading();
                String errorMsg = getResources().getString(R.string.tv_withdrawal_error);
                if (result instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) result;
                    errorMsg = baseTypeBean.getMessage();
                }
                showWithdrawalFailedDialog(errorMsg);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse, "error:" + errorMsg);
            }
        });
    }

    /**
     * 请求银行列表
     */
    private void requestBankNameList() {
        // Fetches the dropdown rows. On success the shared list is replaced and the adapter
        // refreshed; failures leave the list as it was, so an empty list makes the next selector
        // tap fetch again.
        LaliTransactionPresent present = new LaliTransactionPresent();
        BReqBean reqBean = new BReqBean();
        present.requestBankNameList(reqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                if (isClickRetry) {
                    closeLoading();
                }
                if (result instanceof BaseTypeBean) {
                    BaseTypeBean typeBean = (BaseTypeBean) result;
                    List<LaliIFSCCodeBean> dataList = typeBean.getDataList();
                    bankNameList.clear();
                    bankNameList.addAll(dataList);
                    laliBankListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T result, com.soldevan.trading.baselib.utils.ErrorType errorType, String message) {
                if (isClickRetry) {
                    closeLoading();
                }
                if (errorType == com.soldevan.trading.baselib.utils.ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }

            @Override
            public <T> void onDataResultFailure(T result) {
                if (isClickRetry) {
                    closeLoading();
                }
            }
        });
    }

    //-------------------------------processWithdrawal流程----------------------------------------

    private void requestWithdrawalSubmit(ReqWithdrawal reqWithdrawal) {
        LaliTransactionPresent present = new LaliTransactionPresent();
        // Shows this activity's loading view while the dialog stays open. The success handler
        // picks the next screen using the orderPageType saved by requestWithdrawalType.
        showLoading();
        present.requestWithdrawalSubmit(reqWithdrawal, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                closeLoading();
                if (result instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean depositOrderDetail = (LaliDepositOrderDetailBean) result;
                    String orderNo = depositOrderDetail.getOrderNo();
                    // "2" goes to toWithdrawDetailActivity. Any other value opens
                    // LaliWithDrawProcessActivity with order_no and applyAmount, cancels the
                    // dialog if it is showing and closes this screen.
                    if ("2".equals(orderPageType)) {
                        toWithdrawDetailActivity(depositOrderDetail, orderNo);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", orderNo);
                        bundle.putString("applyAmount", depositOrderDetail.getApplyAmount());
                        startActivity(LaliWithDrawProcessActivity.class, bundle);
                        if (withdrawPkrBankDialog != null) {
                            if (withdrawPkrBankDialog.isShowing()){
                                withdrawPkrBankDialog.cancel();
                            }
                        }
                        finish();
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T result, com.soldevan.trading.baselib.utils.ErrorType errorType, String message) {
                closeLoading();
                // The dialog's own loading view is closed before the dialog is cancelled, and then
                // the generic error dialog is shown.
                if (withdrawPkrBankDialog != null) {
                    if (withdrawPkrBankDialog.isShowing()) {
                        withdrawPkrBankDialog.closeLoading();
                        withdrawPkrBankDialog.cancel();
                    }
                }
                String errorMsg = getAppResource().getString(R.string.tv_withdrawal_error);
                showWithdrawalFailedDialog(errorMsg);
                LaliBuriedUtils.getInstance().saveBuried("confirm", C_TAG, LaliBuriedUtils.buiriedResponse,
                        "error:" + getAppResource().getString(R.string.tv_withdrawal_error));
            }

            @Override
            public <T> void onDataResultFailure(T result) {
                closeLoading();
                String errorMsg = getAppResource().getString(R.string.tv_withdrawal_error);
                if (result instanceof BaseTypeBean) {
                    BaseTypeBean depositInfoTypeBean = (BaseTypeBean) result;
                    if (withdrawPkrBankDialog != null) {
                        if (withdrawPkrBankDialog.isShowing()) {
                            withdrawPkrBankDialog.closeLoading();
                            withdrawPkrBankDialog.cancel();
                        }
                    }
                    // When isAdsAbnormal returns true, handling ends with the dialog cancelled and
                    // no error dialog. Otherwise the server message replaces the generic one,
                    // though the log line always records the generic text.
                    if (isAdsAbnormal(depositInfoTypeBean)) return;
                    errorMsg = depositInfoTypeBean.getMessage();
                }
                showWithdrawalFailedDialog(errorMsg);
                LaliBuriedUtils.getInstance().saveBuried("confirm", C_TAG, LaliBuriedUtils.buiriedResponse,
                        "error:" + getAppResource().getString(R.string.tv_withdrawal_error));
            }
        });
    }


    /**
     * 请求当前的提现配置数据
     */
    private void requestWithdrawalConfig() {
        // payType "10" and source "email" are fixed request values. On success the limits are
        // stored before the null check, so they can be set even when the balance is missing and
        // neither text is updated.
        showLoading();
        LaliTransactionPresent deposit = new LaliTransactionPresent();
        ReqDepositAmount requestValues = new ReqDepositAmount();
        requestValues.setPayType("10");
        requestValues.setSource("email");
        deposit.requestWithdrawalConfig(requestValues, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                closeLoading();
                if (result instanceof LaliWithdrawalBankInfoBean) {
                    closeLoading();
                    LaliWithdrawalBankInfoBean withdrawalBankInfoBean = (LaliWithdrawalBankInfoBean) result;
                    BalanceBean balanceBean = withdrawalBankInfoBean.getBalanceBean();
                    laliTranRestrictionsBean = withdrawalBankInfoBean.getLaliTranRestrictionsBean();
                    if (balanceBean == null || laliTranRestrictionsBean == null) {
                        return;
                    }
                    // The balance shows as the currency, a space and the formatted balance, and
                    // the amount hint names the formatted minimum.
                    pkrLayoutBinding.tvBalanceValue.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));
                    pkrLayoutBinding.editWithdrawalValue.setHint(
                            String.format(getResources().getString(R.string.tv_withdrawal_hint), currency,
                                    StringUtil.decimalFormat(String.valueOf(laliTranRestrictionsBean.getMinAmount())))
                    );
                }
            }

            @Override
            public <T> void onDataResultThrowable(T result, com.soldevan.trading.baselib.utils.ErrorType errorType, final String message) {
                closeLoading();
                // The error layer is shown and its text is set on every throwable, even after
                // tokenInvalid, unlike the throwable handler of requestWithdrawalType.
                pkrLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                if (errorType == com.soldevan.trading.baselib.utils.ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                pkrLayoutBinding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                SystemWaitUtils.getInstance(LaliWithDrawPkrActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T result) {
                closeLoading();
                if (result instanceof BaseTypeBean) {
                    BaseTypeBean resultBean = (BaseTypeBean) result;
                    // codeType 3 shows the to-deposit layout; any other code hides it and shows
                    // the load-failure text.
                    if (3 == resultBean.getCodeType()) {
                        pkrLayoutBinding.layoutToDeposit.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
                    } else {
                        pkrLayoutBinding.layoutToDeposit.setVisibility(View.GONE);
                        pkrLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                        pkrLayoutBinding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
            }
        });
    }

    //显示加载
    public void showLoading() {
        // All loading on this screen uses the loadingRoot view of this layout, through
        // showLoadingWithView and cancelLoadingWithView.
        showLoadingWithView(pkrLayoutBinding.loadingRoot);
    }

    //关闭加载
    public void closeLoading() {
        cancelLoadingWithView(pkrLayoutBinding.loadingRoot);
    }


    /**
     * 提款警告弹框
     *
     * @param maxWithdrawAmount
     * @param lockAmount
     */
    private void showAlertDialog(String maxWithdrawAmount, String lockAmount) {
        // Logs the start and the completion around showing the warning dialog. Continuing leads to
        // jumpTrade, and no path from this dialog goes on to the confirmation dialog.
        LaliBuriedUtils.getInstance().saveBuried("show_warning_dialog", C_TAG, LaliBuriedUtils.buiriedLoadStart,
                "amount:" + lockAmount + ",fee:" + maxWithdrawAmount);
        LaliWithDrawPkrAlertDialog dialog = new LaliWithDrawPkrAlertDialog(LaliWithDrawPkrActivity.this);
        dialog.setAmountData(maxWithdrawAmount, lockAmount);
        dialog.setOnWarnDialogCallBack(new LaliWithDrawPkrAlertDialog.OnWarnDialogCallBack() {
            @Override
            public void onContinueClick() {
                LaliBuriedUtils.getInstance().saveBuried("continue", "warning_dialog", LaliBuriedUtils.buiriedClick);
                jumpTrade();
            }
        });
        dialog.showDialog();
        LaliBuriedUtils.getInstance().saveBuried("show_warning_dialog", C_TAG, LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Opens LaliMainActivity through startNewTaskActivity with tab_position 0.
     */
    private void jumpTrade() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 0);
        startNewTaskActivity(LaliMainActivity.class, bundle);
    }


}

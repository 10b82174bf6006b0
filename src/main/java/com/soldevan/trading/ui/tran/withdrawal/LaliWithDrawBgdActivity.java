/*
 * Runs a withdrawal screen for mobile-wallet payouts in Bangladesh. It loads the account state,
 * shows the balance and amount limits, checks the typed amount and wallet number, fetches a
 * service fee, and then submits the withdrawal. At start, requestWithdrawalType either forwards to
 * the process screen when an order already exists, or fills the page through initView, which then
 * calls requestWithdrawalConfig for limits and balance. On send, the amount is checked against
 * laliTranRestrictionsBean, walletRequest checks the account, and requestServiceFee fills the
 * wallet bean and shows the confirm dialog. That dialog has this activity as its listener, and
 * onCheckWithdrawalBankInfo turns the confirmed bean into a submit request.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.textview.TranslateMoneyTextWatch;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBrazilBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityLaliWithdrawBgdActiveLayoutBinding;
import com.soldevan.trading.databinding.ActivityLaliWithdrawBgdEditLayoutBinding;
import com.soldevan.trading.databinding.ActivityLaliWithdrawBgdLayoutBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqIFSC;
import com.soldevan.trading.request.ReqWithdrawal;
import com.soldevan.trading.request.ReqWithdrawalAccount;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.LaliTranBaseActivity;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.ui.view.LaliClearEditInputText;
import com.soldevan.trading.ui.view.LaliWithDrawPkrAlertDialog;
import com.soldevan.trading.ui.view.LaliWithdrawInfoBgdDialog;
import com.soldevan.trading.utils.CountryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 孟加拉提现页面
 */
public class LaliWithDrawBgdActivity extends LaliTranBaseActivity implements LaliWithdrawalListener {

    /**
     * Root binding, cast from baseBinding in initData. Every method that touches views reads it
     * without a null check, so initData must run before any request callback arrives.
     */
    private ActivityLaliWithdrawBgdLayoutBinding bgdLayoutBinding;
    /**
     * Binding for the read-only section shown when the stored wallet is linked and activated. It
     * stays null until initWalletActiveView inflates its ViewStub, and walletRequest takes its
     * non-null state as the signal to skip account-number checks.
     */
    private ActivityLaliWithdrawBgdActiveLayoutBinding activeLayoutBinding;
    /**
     * Binding for the editable account-number section. It stays null until initWalletEditView
     * inflates its ViewStub, and the two default-data setters return early while it is null.
     */
    private ActivityLaliWithdrawBgdEditLayoutBinding editLayoutBinding;

    /**
     * Created in initView once the account state arrives. requestServiceFee hands it the wallet
     * bean and shows it, and it reports confirmation back through this activity's listener
     * methods.
     */
    private LaliWithdrawInfoBgdDialog withdrawbgdBankDialog;
    /**
     * Tag sent with the load-start analytics event at the end of initView.
     */
    private final String C_TAG = "withdrawal_bgd";
    /**
     * Overwritten with the server's default type in requestWithdrawalType; "02" is the value that
     * builds the wallet section there.
     */
    private String mWithdrawType = "02";
    /**
     * Currency label read in initView. It prefixes the balance and fills the amount hint and the
     * limit errors, so it stays null until initView has run.
     */
    private String currency;
    /**
     * Minimum and maximum amounts from requestWithdrawalConfig. While this is null, a send click
     * only logs an analytics event and returns, with no error text shown.
     */
    private LaliTranRestrictionsBean laliTranRestrictionsBean;
    /**
     * Account state from requestWithdrawalType. Its wallet-account bean is changed in place
     * (mobile, account type, fee, withdrawable value) and then given to the dialog. Retry checks
     * it for null to decide which request to repeat.
     */
    private LaliWithdrawalBankInfoBean laliWithdrawalBankInfoBean;
    /**
     * Adapter for the wallet selector list. It is built in initWalletList and refreshed whenever
     * the selection or the list changes.
     */
    private QuickAdapter adapter;
    /**
     * Display names, not type codes, of the wallet types the server allows. refreshWalletList
     * rebuilds it in server order.
     */
    private List<String> dataList;

    private boolean isDeleteText = false;
    /**
     * Code of the selected wallet type; it starts as the default type. Most checks compare it
     * case-insensitively, but the adapter and tabSelectLogic use equals, so it must hold the
     * exact-case code the adapter derives for the check mark to appear.
     */
    private String mCurrentWalletType = "bKash";

    /**
     * Hides the loading overlay. Each request callback calls it first, so an early return inside a
     * callback still clears the spinner.
     */
    public void closeLoading() {
        cancelLoadingWithView(bgdLayoutBinding.loadingRoot);
    }

    @Override
    public void onCheckFailure() {

    }

    /**
     * Builds a submit request from the confirmed wallet bean and posts it. Any object that is not
     * a LaliWithdrawalBrazilBankInfoBean is ignored, so nothing is sent.
     */
    @Override
    public void onCheckWithdrawalBankInfo(Object dialogInfo) {
        if (dialogInfo instanceof LaliWithdrawalBrazilBankInfoBean) {
            LaliWithdrawalBrazilBankInfoBean bean = (LaliWithdrawalBrazilBankInfoBean) dialogInfo;
            ReqWithdrawal reqWithdrawal = new ReqWithdrawal();
            reqWithdrawal.setCollectionAccountType(bean.getCollectionAccountType());
            // An id of 0 is treated as no linked account, the same test initWalletViewByBean uses,
            // so the request field is left unset rather than sent as 0.
            if (bean.getCollectionAccountId() != 0) {
                reqWithdrawal.setCollectionAccountId(bean.getCollectionAccountId());
            }
            // The amount is the bean's withdrawable value. requestServiceFee replaces it with the
            // server's apply amount when one is returned, so it can differ from what was typed.
            reqWithdrawal.setAmount(bean.getWithDrawableValue());
            reqWithdrawal.setMobile(bean.getMobile());
            reqWithdrawal.setHolderName(bean.getHolderName());
            reqWithdrawal.setBankAccountNumber(bean.getBankAccountNumber());
            reqWithdrawal.setBankCode(bean.getBankCode());
            reqWithdrawal.setEmail(bean.getEmail());
            reqWithdrawal.setDocumentId(bean.getDocumentId());
            reqWithdrawal.setWalletAccountType(bean.getWalletAccountType());
            requestWithdrawalSubmit(reqWithdrawal);
            LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bgd", LaliBuriedUtils.buiriedClick);
        }
    }

    /**
     * Casts the base binding, starts the account-state load, prepares the wallet list and wires
     * the selector header. The selector starts collapsed, and its selected flag is what
     * tabClickLogic toggles.
     */
    @Override
    public void initData(Bundle bundle) {
        bgdLayoutBinding = (ActivityLaliWithdrawBgdLayoutBinding) baseBinding;
        // The success path of this request reaches refreshWalletList, which calls
        // notifyDataSetChanged on the adapter. The adapter built by initWalletList must therefore
        // exist by the time the result is delivered.
        requestWithdrawalType();
        initWalletList();
        bgdLayoutBinding.layoutTab.setSelected(false);
        bgdLayoutBinding.layoutTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickLogic();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            Bundle rebundle = intent.getExtras();
            if (rebundle != null) {
                // The caller can pass isShowDialog to ask for the cancel-success dialog. It is
                // posted on layoutTab with a 1000 ms delay rather than shown at once.
                if (rebundle.getBoolean("isShowDialog", false)) {
                    bgdLayoutBinding.layoutTab.postDelayed(new Runnable() {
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
    public void hideSoftWindow(IBinder token) {

    }

    @Override
    public void initListener() {
        // Only the deposit link is wired here. setTitle wires back and retry, and initView wires
        // the send button once the data has arrived.
        bgdLayoutBinding.tvToDeposit.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_withdraw_bgd_layout;
    }

    /**
     * Routes back, go-to-deposit, send and retry clicks by view id. Unknown ids fall through with
     * no effect.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_to_deposit) {
            // Opens the deposit screen for Bangladesh and finishes this one, so back does not
            // return to the withdrawal form.
            CountryUtils.openDepositActWithCountry(LaliWithDrawBgdActivity.this, CountryTool.BANGLADESH.getCountry());
            finish();
        } else if (id == R.id.tv_send_request) {
            // The amount is checked in this order: empty, not a number, limits not loaded, below
            // minimum, above maximum. Each failure except the missing-limits case shows
            // tvAmountError, sets the error background and stops.
            String amount = LaliWithDrawBgdActivity.this.bgdLayoutBinding.editWithdrawalValue.getEditText();
            // The empty check and the parse both run on the result of
            // StringUtil.getParseNumberValue, not on the raw field text.
            amount = StringUtil.getParseNumberValue(amount);
            if (TextUtils.isEmpty(amount)) {
                bgdLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                bgdLayoutBinding.tvAmountError.setText(R.string.tv_input_min_withdrawal);
                bgdLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, "amount null");
                return;
            }
            double wAmount;
            try {
                wAmount = Double.parseDouble(amount);
            } catch (Exception e) {
                bgdLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                bgdLayoutBinding.tvAmountError.setText(getResources().getString(R.string.tv_error_withdrawal_amount_not_recognized));
                bgdLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                return;
            }
            if (laliTranRestrictionsBean == null) {
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, "transactionRestrictionsBean null");
                return;
            } else {
                // Both bounds are inclusive. With a minimum of 500 and a maximum of 25000,
                // entering 400 shows the minimum message built from currency and the formatted
                // 500. Entering 30000 shows the maximum message, while 500 and 25000 both pass.
                if (wAmount < laliTranRestrictionsBean.getMinAmount()) {
                    bgdLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                    bgdLayoutBinding.tvAmountError.setText(String.format(getResources().getString(R.string.tv_min_withdrawal_value), currency, StringUtil.decimalFormat(String.valueOf(laliTranRestrictionsBean.getMinAmount()))));
                    bgdLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, wAmount + "< min amount");
                    return;
                } else if (wAmount > laliTranRestrictionsBean.getMaxAmount()) {
                    bgdLayoutBinding.tvAmountError.setVisibility(View.VISIBLE);
                    bgdLayoutBinding.tvAmountError.setText(String.format(getResources().getString(R.string.tv_max_withdrawal_value), currency, StringUtil.decimalFormat(String.valueOf(laliTranRestrictionsBean.getMaxAmount()))));
                    bgdLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, wAmount + "> max amount");
                    return;
                }
            }
            // The normalized text, not the parsed double, is what gets sent on as the amount.
            walletRequest(amount);
        } else if (id == R.id.tv_retry_now) {
            // Retry reloads the account state if it never loaded (which also reloads the limits),
            // otherwise only the amount limits and balance.
            bgdLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
            if (laliWithdrawalBankInfoBean == null) {
                requestWithdrawalType();
                return;
            }
            requestWithdrawalConfig();
        }
    }

    @Override
    public void onIFSCCodeValue(String s) {

    }

    @Override
    public void onInputFinishRequestIFSCCODE(ReqIFSC reqIFSC) {

    }

    @Override
    public void onRequestIFSCCode(ReqIFSC reqIFSC) {

    }

    /**
     * Wires the back and retry clicks and sets the title. These work before any data loads, so
     * retry is usable after a failed first request.
     */
    @Override
    public void setTitle() {
        bgdLayoutBinding.layoutTitleBar.tvBack.setOnClickListener(this);
        bgdLayoutBinding.layoutError.tvRetryNow.setOnClickListener(LaliWithDrawBgdActivity.this);
        bgdLayoutBinding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_withdraw_title));
    }

    /**
     * Shows the loading overlay over loadingRoot. It pairs with closeLoading, which every request
     * callback calls.
     */
    public void showLoading() {
        showLoadingWithView(bgdLayoutBinding.loadingRoot);
    }

    /**
     * 以新任务栈跳转到首页第一个选项卡
     */
    private void jumpTrade() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 0);
        startNewTaskActivity(LaliMainActivity.class, bundle);
    }

    /**
     * 初始化默认选项卡
     *
     * @param userChannelSort
     * @param closeType
     * @param defaultType
     */
    private void initDefaultTab(String userChannelSort, String closeType, String defaultType) {
        // Only closeType is used. The value "0102" disables the send button, and
        // requestWithdrawalType then stops before building any wallet section.
        if ("0102".equals(closeType)) {
            //都关闭了
            setSendEnable(false);
        }
    }

    private void initTabView(String type) {
        // Any code other than the default type, compared case-insensitively, gets the second
        // wallet's icon and name, so an unknown code is shown as the second wallet.
        int iconRes = "bKash".equalsIgnoreCase(type) ? R.mipmap.ic_b_kash_small : R.mipmap.ic_nagad_small;
        String walletName = "bKash".equalsIgnoreCase(type) ? getAppResource().getString(R.string.tv_bkash) : getAppResource().getString(R.string.tv_nagad);
        bgdLayoutBinding.ivWalletTypeIcon.setImageResource(iconRes);
        bgdLayoutBinding.tvWalletTypeName.setText(walletName);
    }

    /**
     * 初始化页面
     *
     * @param bankInfoVo
     */
    private void initView(LaliWithdrawalBankInfoBean bankInfoVo) {
        // A null bean leaves the page unset: no dialog, no currency, no send listener and no
        // limits request.
        if (bankInfoVo == null) return;
        refreshWalletList(bankInfoVo);
        // The wallet account is read without a null check, so the response must include one.
        String walletAccountType = bankInfoVo.getWalletAccount().getWalletAccountType();
        if (!TextUtils.isEmpty(walletAccountType)) {
            // One stored type literal is excluded and keeps the choice made by refreshWalletList.
            // Any other non-empty stored type replaces that choice, even if it is not in the
            // server's wallet list.
            if (!walletAccountType.equals("EASYPAISA")) {
                mCurrentWalletType = walletAccountType;
            }
        }
        initTabView(mCurrentWalletType);

        // A new dialog is created each time initView runs, for example after a retry reloads the
        // account state, and the field then points to the newest one.
        withdrawbgdBankDialog = new LaliWithdrawInfoBgdDialog(this);
        withdrawbgdBankDialog.setOnWithdrawalListener(this);

        currency = CurrencyManage.getInstance().getCurrency();

        bgdLayoutBinding.tvSendRequest.setOnClickListener(this);
        // The money text watcher formats the typed amount. The clear listener removes the amount
        // error and restores the normal background once the field changes.
        bgdLayoutBinding.editWithdrawalValue.addTextChangedListener(new TranslateMoneyTextWatch(bgdLayoutBinding.editWithdrawalValue));
        bgdLayoutBinding.editWithdrawalValue.setClearErrorListener(new LaliClearEditInputText.ClearEditErrorInfo() {
            @Override
            public void clearErrorInfo() {
                bgdLayoutBinding.tvAmountError.setVisibility(View.GONE);
                bgdLayoutBinding.editWithdrawalValue.setBackgroundResource(R.drawable.selector_edit_bg_amount);
            }
        });
        // Limits and balance load only after the account state has arrived. Until this second
        // request succeeds, laliTranRestrictionsBean stays null and send does nothing.
        requestWithdrawalConfig();
        LaliBuriedUtils.getInstance().saveBuried(C_TAG, "withdrawal_bgd", LaliBuriedUtils.buiriedLoadStart);
    }

    /**
     * 初始化钱包交易信息
     *
     * @param brazilBankInfoVo
     */
    private void initWalletActiveView(LaliWithdrawalBrazilBankInfoBean brazilBankInfoVo) {
        // A ViewStub can be inflated only once, so the binding is kept and later calls reuse it.
        if (activeLayoutBinding == null) {
            ViewStub viewStub = bgdLayoutBinding.viewStubWalletActive.getViewStub();
            View inflate = viewStub.inflate();
            activeLayoutBinding = DataBindingUtil.bind(inflate);
        }
        // The stub is inflated even for a null bean, which makes activeLayoutBinding non-null and
        // sends walletRequest down its no-check path.
        if (brazilBankInfoVo == null) {
            return;
        }
        // A linked and active wallet is fixed, so the type selector is hidden.
        bgdLayoutBinding.layoutTab.setVisibility(View.GONE);
        String walletType = mCurrentWalletType;
        String mobile = brazilBankInfoVo.getMobile();
        // The icon and name follow mCurrentWalletType, not the bean's own wallet type; only the
        // mobile number comes from the bean.
        int iconRes = "bKash".equalsIgnoreCase(walletType) ? R.mipmap.ic_b_kash_small : R.mipmap.ic_nagad_small;
        activeLayoutBinding.imgWalletIcon.setImageResource(iconRes);

        String walletName = "bKash".equalsIgnoreCase(walletType) ? getAppResource().getString(R.string.tv_bkash) : getAppResource().getString(R.string.tv_nagad);
        activeLayoutBinding.tvWalletName.setText(walletName);
        if (!TextUtils.isEmpty(mobile)) {
            activeLayoutBinding.tvAccountNumberValue.setText(mobile);
        }
    }

    /**
     * 初始化编辑hao 没有关联过钱包的
     *
     * @param brazilBankInfoVo
     */
    private void initWalletEditView(LaliWithdrawalBrazilBankInfoBean brazilBankInfoVo) {
        // Inflated once, like the active section. The selector stays visible here because the
        // wallet type can still be chosen.
        if (editLayoutBinding == null) {
            ViewStub viewStub = bgdLayoutBinding.viewStubWalletEdit.getViewStub();
            View inflate = viewStub.inflate();
            editLayoutBinding = DataBindingUtil.bind(inflate);
        }
        bgdLayoutBinding.layoutTab.setVisibility(View.VISIBLE);

        // 输入框 默认值
        editLayoutBinding.editAccountNumber.setHintColor(getAppResource().getColor(R.color.color_5B74A2));
        // Labels and limits on the number field follow the selected wallet type.
        if ("bKash".equalsIgnoreCase(mCurrentWalletType)) {
            setBKashAccountNumberDefaultData();
        } else {
            setNagadAccountNumberDefaultData();
        }
        editLayoutBinding.editAccountNumber.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field brings back the mobile-number hint, passed with the flag set
                // to true.
                if (TextUtils.isEmpty(s)) {
                    String hint = getString(R.string.tv_bdt_mobile_hint);
                    editLayoutBinding.editAccountNumber.setEditHint(hint, true);
                }
                if (bgdLayoutBinding.tvUserInfoError.getVisibility() == View.VISIBLE) {
                    bgdLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
                }
                boolean mCurBKashUser = "bKash".equalsIgnoreCase(mCurrentWalletType);
                // Send is enabled from 11 characters up, and the isEnabled checks skip calls that
                // would change nothing. For example, 10 digits keeps it disabled and the 11th
                // enables it, but walletRequest still requires exactly 11 digits starting with
                // "01".
                if (s.length() < 11) {
                    if (bgdLayoutBinding.tvSendRequest.isEnabled()) {
                        setSendEnable(false);
                    }
                } else {
                    if (!bgdLayoutBinding.tvSendRequest.isEnabled()) {
                        setSendEnable(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChange(String s) {

            }
        });
        editLayoutBinding.editAccountNumber.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChange(boolean b) {
                String walletType = mCurrentWalletType;
                String editTextStr = editLayoutBinding.editAccountNumber.getEditTextStr();
                // On focus the user-info error is cleared and default data is applied again. For
                // the second wallet type this happens even when text is present. With an empty
                // field, the mobile hint is shown and the inner EditText's own hint is cleared,
                // then the cursor moves to the end.
                if (b) {
                    if (bgdLayoutBinding.tvUserInfoError.getVisibility() == View.VISIBLE) {
                        bgdLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
                    }
                    if ("bKash".equalsIgnoreCase(walletType)) {
                        if (TextUtils.isEmpty(editTextStr)) {
                            setBKashAccountNumberDefaultData();
                        }
                    } else {
                        setNagadAccountNumberDefaultData();
                    }
                    if (TextUtils.isEmpty(editTextStr)) {
                        String hint = getString(R.string.tv_bdt_mobile_hint);
                        editLayoutBinding.editAccountNumber.setEditHint(hint, true);
                        editLayoutBinding.editAccountNumber.getEditContent().setHint("");
                    }
                    editLayoutBinding.editAccountNumber.setEditSelectionEnd();
                } else {
                    // On losing focus with an empty field, the hint becomes the wallet name
                    // followed by the account-number label, passed with the flag set to false.
                    if ("bKash".equalsIgnoreCase(walletType)) {
                        if (TextUtils.isEmpty(editTextStr)) {
                            String hint = String.format("%s %s", getAppResource().getString(R.string.tv_bkash), getAppResource().getString(R.string.tv_account_number));
                            editLayoutBinding.editAccountNumber.setEditHint(hint, false);
                        }
                    } else {
                        if (TextUtils.isEmpty(editTextStr)) {
                            String hint = String.format("%s %s", getAppResource().getString(R.string.tv_nagad), getAppResource().getString(R.string.tv_account_number));
                            editLayoutBinding.editAccountNumber.setEditHint(hint, false);
                        }
                    }
                }
            }
        });
        // Send stays disabled until the number reaches 11 characters, whatever amount has been
        // entered.
        setSendEnable(false);

        // Prefill happens only when the stored wallet type matches the current selection, ignoring
        // case. The type is then written back to the bean in its exact-case form.
        if (brazilBankInfoVo == null) return;
        String nameValue = brazilBankInfoVo.getWalletAccountType();
        String mobileValue = brazilBankInfoVo.getMobile();
        if ("bKash".equalsIgnoreCase(nameValue) && "bKash".equalsIgnoreCase(mCurrentWalletType)) {
            if (!TextUtils.isEmpty(mobileValue)) {
                editLayoutBinding.editAccountNumber.setEditText(mobileValue);
            }
            brazilBankInfoVo.setWalletAccountType("bKash");
        } else if ("Nagad".equalsIgnoreCase(nameValue) && "Nagad".equalsIgnoreCase(mCurrentWalletType)) {
            setNagadAccountNumberDefaultData();
            if (!TextUtils.isEmpty(mobileValue)) {
                editLayoutBinding.editAccountNumber.setEditText(mobileValue);
            }
            brazilBankInfoVo.setWalletAccountType("Nagad");
        }
    }

    /**
     * Builds the selector adapter over dataList. Each row's type is found by comparing its text
     * with the localized name of the default type, and any other text maps to the second type.
     */
    private void initWalletList() {
        dataList = new ArrayList<>();
        adapter = new QuickAdapter<String>(dataList) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.view_item_select;
            }

            @Override
            public void convert(VH vh, String bean, int i) {
                if (bean == null) return;
                // The comparison is on localized strings, so dataList must hold exactly the
                // resource strings that refreshWalletList adds.
                int iconRes = getAppResource().getString(R.string.tv_bkash).equals(bean) ? R.mipmap.ic_b_kash_small : R.mipmap.ic_nagad_small;
                vh.setText(R.id.tv_name, bean);
                vh.setImageByLocal(R.id.iv_icon, iconRes);
                String type = getAppResource().getString(R.string.tv_bkash).equals(bean) ? "bKash" : "Nagad";
                // The check mark shows only on the row whose derived code equals
                // mCurrentWalletType exactly.
                if (!TextUtils.isEmpty(mCurrentWalletType)) {
                    if (mCurrentWalletType.equals(type)) {
                        vh.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                    } else {
                        vh.getView(R.id.iv_right).setVisibility(View.GONE);
                    }
                } else {
                    vh.getView(R.id.iv_right).setVisibility(View.GONE);
                }
                // The divider is hidden, not removed, on the last row. This keeps the row height
                // while dropping the trailing line.
                vh.getView(R.id.view_line).setVisibility(i == dataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void itemClick(String bean, int index) {
                if (bean == null) return;
                String type = getAppResource().getString(R.string.tv_bkash).equals(bean) ? "bKash" : "Nagad";
                // Clicking a row collapses the list and switches the type through tabSelectLogic.
                tabSelectLogic(type);
            }
        };
        bgdLayoutBinding.recyclerWallet.setLayoutManager(new LinearLayoutManager(this));
        bgdLayoutBinding.recyclerWallet.setAdapter(adapter);
    }

    /**
     * 根据数据初始化钱包 viewStub
     *
     * @param bankInfoVo
     */
    private void initWalletViewByBean(LaliWithdrawalBankInfoBean bankInfoVo) {
        // A wallet counts as linked only with a non-zero collection account id and the activate
        // flag set. For example, id 12 with activate false still opens the editable section.
        if (bankInfoVo.getWalletAccount().getCollectionAccountId() != 0 && bankInfoVo.getWalletAccount().isActivate()) {
            initWalletActiveView(bankInfoVo.getWalletAccount());
        } else {
            initWalletEditView(bankInfoVo.getWalletAccount());
        }
    }

    /**
     * 请求服务费用
     *
     * @param apliedValue
     */
    private void requestServiceFee(String apliedValue, String type) {
        // Sends only the amount. On success with type "02", it copies the server's fee, its apply
        // amount when present, and a lowercase account type into the shared wallet bean, then
        // shows either the warning dialog or the confirm dialog.
        LaliTransactionPresent tranPresent = new LaliTransactionPresent();
        ReqWithdrawal wReq = new ReqWithdrawal();
        wReq.setAmount(apliedValue);
        tranPresent.requestServiceFee(wReq, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                closeLoading();
                String message = getResources().getString(R.string.tv_withdrawal_error);
                if (t instanceof BaseTypeBean) {
                    message = ((BaseTypeBean) t).getMessage();
                }
                showWithdrawalFailedDialog(message);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse, "error:" + message);
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                closeLoading();
                if (t instanceof LaliWithdrawalBean) {
                    LaliWithdrawalBean laliWithdrawalBean = (LaliWithdrawalBean) t;

                    if ("02".equals(type)) {
                        laliWithdrawalBankInfoBean.getWalletAccount().setServiceFee(laliWithdrawalBean.getServiceFee());
                        if (!TextUtils.isEmpty(laliWithdrawalBean.getApplyAmount())) {
                            laliWithdrawalBankInfoBean.getWalletAccount().setWithDrawableValue(laliWithdrawalBean.getApplyAmount());
                        }
                        // Lowercase codes are written here, so the bean given to the dialog, and
                        // later submitted, carries a lowercase account type.
                        String accountType = "bKash".equalsIgnoreCase(mCurrentWalletType) ? "bkash" : "nagad";
                        laliWithdrawalBankInfoBean.getWalletAccount().setWalletAccountType(accountType);
                        withdrawbgdBankDialog.setWithdrawalInfo(laliWithdrawalBankInfoBean.getWalletAccount());
                    }

                    // Exceptions from showing either dialog are caught and dropped. Loading has
                    // already been closed, so the page stays usable.
                    try {
                        if ("2".equals(laliWithdrawalBean.getWarnFlag())) {
                            // A warn flag of "2" shows the warning dialog instead of the confirm
                            // dialog, with maxWithdrawAmount as the first argument and lockAmount
                            // as the second.
                            showAlertDialog(laliWithdrawalBean.getMaxWithdrawAmount(), laliWithdrawalBean.getLockAmount());
                        } else {
                            withdrawbgdBankDialog.showDialog();
                            LaliBuriedUtils.getInstance().saveBuried("withdraw_dialog", "withdrawal_bgd", LaliBuriedUtils.buiriedLoadComplete);
                        }
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                closeLoading();
                String message = getResources().getString(R.string.tv_withdrawal_error);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bank", LaliBuriedUtils.buiriedResponse, "error:" + s);
                // A token error goes to tokenInvalid and skips the failure dialog, although the
                // analytics event is still recorded.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                    return;
                }
                showWithdrawalFailedDialog(message);
            }
        });
    }

    /**
     * Fetches balance and limits with payType "10" and source "email". A failure with codeType 3
     * shows the go-to-deposit panel instead of the error panel.
     */
    private void requestWithdrawalConfig() {
        showLoading();
        LaliTransactionPresent tranPresent = new LaliTransactionPresent();
        ReqDepositAmount rReq = new ReqDepositAmount();
        rReq.setPayType("10");
        rReq.setSource("email");
        tranPresent.requestWithdrawalConfig(rReq, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                closeLoading();
                if (t instanceof BaseTypeBean) {
                    int codeType = ((BaseTypeBean) t).getCodeType();
                    if (3 == codeType) {
                        bgdLayoutBinding.layoutToDeposit.setVisibility(View.VISIBLE);
                        bgdLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
                    } else {
                        bgdLayoutBinding.layoutToDeposit.setVisibility(View.GONE);
                        bgdLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                        bgdLayoutBinding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                closeLoading();
                if (t instanceof LaliWithdrawalBankInfoBean) {
                    // closeLoading was already called at the top of this callback, so this second
                    // call hides an overlay that is no longer showing.
                    closeLoading();
                    LaliWithdrawalBankInfoBean bean = (LaliWithdrawalBankInfoBean) t;
                    BalanceBean balanceBean = bean.getBalanceBean();
                    laliTranRestrictionsBean = bean.getLaliTranRestrictionsBean();

                    // If either part is missing, the balance text and amount hint stay as they
                    // were. A missing limits bean also leaves laliTranRestrictionsBean null, so
                    // send does nothing.
                    if (balanceBean == null || laliTranRestrictionsBean == null) return;
                    // Shown as the currency, a space, then the balance formatted by
                    // StringUtil.decimalFormat.
                    bgdLayoutBinding.tvBalanceValue.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));
                    bgdLayoutBinding.editWithdrawalValue.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint), currency, StringUtil.decimalFormat(String.valueOf(laliTranRestrictionsBean.getMinAmount()))));

                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                closeLoading();
                // The error panel is shown before the token check, so it stays visible even when
                // tokenInvalid runs. initServiceUpgrade is then started on every throwable.
                bgdLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                bgdLayoutBinding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
                SystemWaitUtils.getInstance(LaliWithDrawBgdActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * 提现请求
     *
     * @param reqWithdrawal
     */
    private void requestWithdrawalSubmit(ReqWithdrawal reqWithdrawal) {
        // Submits the withdrawal. Failure paths also stop the confirm dialog's own loader and
        // dismiss it, so the failure dialog is not hidden behind it.
        LaliTransactionPresent tranPresent = new LaliTransactionPresent();
        showLoading();
        tranPresent.requestWithdrawalSubmit(reqWithdrawal, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                closeLoading();
                String message = getAppResource().getString(R.string.tv_withdrawal_error);
                if (t instanceof BaseTypeBean) {
                    BaseTypeBean typeBean = (BaseTypeBean) t;
                    if (withdrawbgdBankDialog != null && withdrawbgdBankDialog.isShowing()) {
                        withdrawbgdBankDialog.closeLoading();
                        withdrawbgdBankDialog.cancel();

                    }
                    // When isAdsAbnormal reports true, the method returns with no failure dialog
                    // and no analytics event.
                    if (isAdsAbnormal(typeBean)) {
                        return;
                    }
                    message = typeBean.getMessage();
                }
                showWithdrawalFailedDialog(message);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bgd", LaliBuriedUtils.buiriedResponse, "error:" + getAppResource().getString(R.string.tv_withdrawal_error));
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                closeLoading();
                if (t instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean vo = (LaliDepositOrderDetailBean) t;
                    String orderNo = vo.getOrderNo();
                    // orderPageType, set from the account-state response, picks the screen that
                    // follows. "2" opens the detail activity; anything else opens the process
                    // screen with order_no and applyAmount, dismisses the dialog and finishes.
                    if ("2".equals(orderPageType)) {
                        toWithdrawDetailActivity(vo, orderNo);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", orderNo);
                        bundle.putString("applyAmount", vo.getApplyAmount());
                        startActivity(LaliWithDrawProcessActivity.class, bundle);
                        if (withdrawbgdBankDialog != null && withdrawbgdBankDialog.isShowing()) {
                            withdrawbgdBankDialog.cancel();
                        }
                        finish();
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                closeLoading();
                if (withdrawbgdBankDialog != null && withdrawbgdBankDialog.isShowing()) {
                    withdrawbgdBankDialog.closeLoading();
                    withdrawbgdBankDialog.cancel();
                }
                String message = getAppResource().getString(R.string.tv_withdrawal_error);
                showWithdrawalFailedDialog(message);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "withdrawal_bgd", LaliBuriedUtils.buiriedResponse, "error:" + getAppResource().getString(R.string.tv_withdrawal_error));
            }
        });
    }


    /**
     * Loads the account state with an empty request. The form and the send row stay hidden until a
     * usable result arrives.
     */
    private void requestWithdrawalType() {
        showLoading();
        if (bgdLayoutBinding != null) {
            bgdLayoutBinding.linearSendRequest.setVisibility(View.GONE);
            bgdLayoutBinding.scrollView.setVisibility(View.GONE);
        }
        LaliTransactionPresent tranPresent = new LaliTransactionPresent();
        ReqWithdrawalAccount reqModel = new ReqWithdrawalAccount();
        tranPresent.requestWithdrawalType(reqModel, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                closeLoading();
                if (t instanceof BaseTypeBean) {
                    int codeType = ((BaseTypeBean) t).getCodeType();
                    if (3 == codeType) {
                        bgdLayoutBinding.layoutToDeposit.setVisibility(View.VISIBLE);
                        bgdLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
                    } else {
                        bgdLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                        bgdLayoutBinding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
                LaliBuriedUtils.getInstance().saveBuried("withdrawal_bgd", "withdrawal_bgd", LaliBuriedUtils.buiriedLoadComplete, "error:" + getAppResource().getString(R.string.tv_withdrawal_fail_load));
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                closeLoading();
                if (t instanceof LaliWithdrawalBankInfoBean) {
                    LaliWithdrawalBankInfoBean bean = (LaliWithdrawalBankInfoBean) t;
                    orderPageType = bean.getOrderPageType();
                    // An order number already in progress sends the user to the process screen
                    // with that order as JSON under withdraw_process. This page finishes without
                    // showing the form.
                    if (bean.getOrderDetails() != null && !TextUtils.isEmpty(bean.getOrderDetails().getOrderNo())) {
                        Intent intent = new Intent(LaliWithDrawBgdActivity.this, LaliWithDrawProcessActivity.class);
                        intent.putExtra("withdraw_process", GsonUtil.toJsonString(bean.getOrderDetails()));
                        startActivity(intent);
                        finish();
                        return;
                    }
                    bgdLayoutBinding.linearSendRequest.setVisibility(View.VISIBLE);
                    bgdLayoutBinding.scrollView.setVisibility(View.VISIBLE);
                    // Stored before initView so that later steps can change its wallet bean. Retry
                    // also uses its non-null state to skip this request.
                    laliWithdrawalBankInfoBean = bean;
                    initView(bean);
                    String defaultType = bean.getDefaultType();
                    String closeType = bean.getCloseType();
                    //初始化默认选项卡
                    initDefaultTab(bean.getAccountTypeSort(), closeType, defaultType);
                    // With both channels closed, setup stops here. No wallet section is built and
                    // the error panel is not hidden.
                    if ("0102".equals(closeType)) {
                        return;
                    }
                    mWithdrawType = defaultType;
                    // Only the default type "02" builds a wallet section. Any other value leaves
                    // both stubs uninflated, and walletRequest then returns at once on send.
                    if ("02".equals(defaultType)) {             //钱包交易
                        initWalletViewByBean(bean);
                    }
                    bgdLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
                } else {
                    // A result that is not the expected bean is shown as a load failure, with the
                    // form kept hidden.
                    bgdLayoutBinding.linearSendRequest.setVisibility(View.GONE);
                    bgdLayoutBinding.scrollView.setVisibility(View.GONE);
                    bgdLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                    bgdLayoutBinding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                closeLoading();
                bgdLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
                // For a token error, tokenInvalid takes over and the error text is left unchanged.
                // Analytics and initServiceUpgrade run in both cases.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    bgdLayoutBinding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
                LaliBuriedUtils.getInstance().saveBuried("withdrawal_bgd", "withdrawal_bgd", LaliBuriedUtils.buiriedLoadComplete, "error:" + getAppResource().getString(R.string.tv_withdrawal_fail_load));
                SystemWaitUtils.getInstance(LaliWithDrawBgdActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * 设置输入框 默认值
     */
    private void setBKashAccountNumberDefaultData() {
        // Applies the default wallet's label to the number field. It returns while the edit
        // section is not inflated, so calling it before initWalletEditView does nothing.
        if (editLayoutBinding == null) {
            return;
        }
        String hint = String.format("%s %s", getAppResource().getString(R.string.tv_bkash), getAppResource().getString(R.string.tv_account_number));
        editLayoutBinding.editAccountNumber.setDefaultValue(hint, hint, 2, 11, true);
    }

    /**
     * 设置输入框 默认值
     */
    private void setNagadAccountNumberDefaultData() {
        // Same as the default-type setter but with the second wallet's label; the numeric
        // arguments are the same.
        if (editLayoutBinding == null) {
            return;
        }
        String hint = String.format("%s %s", getAppResource().getString(R.string.tv_nagad), getAppResource().getString(R.string.tv_account_number));
        editLayoutBinding.editAccountNumber.setDefaultValue(hint, hint, 2, 11, true);
    }

    /**
     * 点击发送 是否可用
     *
     * @param isEnable
     */
    private void setSendEnable(boolean isEnable) {
        // Enabled state and opacity always change together, 1.0 when enabled and 0.4 when
        // disabled, so a dimmed button never accepts clicks.
        if (isEnable) {
            bgdLayoutBinding.tvSendRequest.setAlpha(1.0f);
            bgdLayoutBinding.tvSendRequest.setEnabled(true);
        } else {
            bgdLayoutBinding.tvSendRequest.setAlpha(0.4f);
            bgdLayoutBinding.tvSendRequest.setEnabled(false);
        }
    }

    /**
     * 显示弹窗提示
     *
     * @param withdrawalAlertValue
     * @param usdtUsdValue
     */
    private void showAlertDialog(String withdrawalAlertValue, String usdtUsdValue) {
        // Shows the warning text with the two server amounts. Its only callback is continue, which
        // goes to the main screen, so this path does not submit a withdrawal.
        LaliBuriedUtils.getInstance().saveBuried("show_warning_dialog", "withdrawal_bgd", LaliBuriedUtils.buiriedLoadStart, "amount:" + usdtUsdValue + ",fee:" + withdrawalAlertValue);
        LaliWithDrawPkrAlertDialog alertDialog = new LaliWithDrawPkrAlertDialog(this);
        alertDialog.setAmountData(withdrawalAlertValue, usdtUsdValue);
        alertDialog.setDesc(getAppResource().getString(R.string.tv_withdraw_warn_bdt_content));
        alertDialog.setOnWarnDialogCallBack(new LaliWithDrawPkrAlertDialog.OnWarnDialogCallBack() {
            @Override
            public void onContinueClick() {
                LaliBuriedUtils.getInstance().saveBuried("continue", "warning_dialog", LaliBuriedUtils.buiriedClick);
                jumpTrade();
            }
        });
        alertDialog.showDialog();
        LaliBuriedUtils.getInstance().saveBuried("show_warning_dialog", "withdrawal_bgd", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Toggles the selector. For example, going from unselected to selected shows the list and
     * turns the arrow by 180 degrees; the next click hides the list and sets the arrow back to 0.
     */
    private void tabClickLogic() {
        boolean selected = bgdLayoutBinding.layoutTab.isSelected();
        bgdLayoutBinding.layoutTab.setSelected(!selected);
        boolean newSelected = bgdLayoutBinding.layoutTab.isSelected();
        int rotation = newSelected ? 180 : 0;
        int showView = newSelected ? View.VISIBLE : View.GONE;
        bgdLayoutBinding.recyclerWallet.setVisibility(showView);
        bgdLayoutBinding.ivWalletTypeArrow.setRotation(rotation);
    }

    /**
     * Always collapses the list first, since a row click comes from the open list. Picking the
     * wallet already selected stops there.
     */
    private void tabSelectLogic(String type) {
        tabClickLogic();
        if (!TextUtils.isEmpty(mCurrentWalletType)) {
            if (mCurrentWalletType.equals(type)) {
                return;
            }
        }
        mCurrentWalletType = type;
        if (bgdLayoutBinding.tvUserInfoError.getVisibility() == View.VISIBLE) {
            bgdLayoutBinding.tvUserInfoError.setVisibility(View.GONE);
        }
        initTabView(type);
        if (editLayoutBinding != null) {
            editLayoutBinding.editAccountNumber.clearFocus();
            // The number typed for the previous wallet is cleared, and the hint and default data
            // are reset for the new type.
            editLayoutBinding.editAccountNumber.setEditText("");
            String hint = getString(R.string.tv_bdt_mobile_hint);
            editLayoutBinding.editAccountNumber.setEditHint(hint, false);
            if (mCurrentWalletType.equals("bKash")) {
                setBKashAccountNumberDefaultData();
            } else {
                setNagadAccountNumberDefaultData();
            }
        }
        // Redraws the rows so the check mark moves to the new selection.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param bean
     */
    private void refreshWalletList(LaliWithdrawalBankInfoBean bean) {
        // Rebuilds the display list from the server's type codes in server order, matching
        // case-insensitively and skipping unknown codes. The first match becomes the current type.
        // For example, a list of the second type then the default type gives the second type's
        // name first and selects the second type.
        if (dataList == null) dataList = new ArrayList<>();
        dataList.clear();
        List<String> walletAccountList = bean.getWalletType();
        if (walletAccountList != null && walletAccountList.size() > 0) {
            for (String type : walletAccountList) {
                if ("bKash".equalsIgnoreCase(type)) {
                    dataList.add(getAppResource().getString(R.string.tv_bkash));
                    // A size of at most 1 right after adding means this entry is the first one, so
                    // only the first recognised code sets the selection.
                    if (dataList.size() <= 1) {
                        mCurrentWalletType = "bKash";
                    }
                }
                if ("Nagad".equalsIgnoreCase(type)) {
                    dataList.add(getAppResource().getString(R.string.tv_nagad));
                    if (dataList.size() <= 1) {
                        mCurrentWalletType = "Nagad";
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 校验钱包账号后请求服务费用
     *
     * @param amount
     */
    private void walletRequest(String amount) {
        // A linked, active wallet sends its stored mobile with no checks. The editable path checks
        // the typed number and stores it on the bean before asking for the fee.
        if (activeLayoutBinding != null) {
            showLoading();
            laliWithdrawalBankInfoBean.getWalletAccount().setCollectionAccountType("02");
            requestServiceFee(amount, "02");
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick);
        } else {
            if (editLayoutBinding == null) {
                return;
            }
            String editText = editLayoutBinding.editAccountNumber.getEditTextStr();
            String accountType = laliWithdrawalBankInfoBean.getWalletAccount().getWalletAccountType();
            // With no stored type the currently selected wallet type is used for validation.
            if (TextUtils.isEmpty(accountType)) {
                accountType = mCurrentWalletType;
            }
            if (!TextUtils.isEmpty(accountType)) {
                String typeStr = "";
                // The label in error messages is picked by exact code match; any other spelling
                // leaves it empty, but the checks still run.
                if (accountType.equals("bKash")) {
                    typeStr = getAppResource().getString(R.string.tv_bkash);
                } else if (accountType.equals("Nagad")) {
                    typeStr = getAppResource().getString(R.string.tv_nagad);
                }
                // Checks run in order: empty, length other than 11, then the "01" prefix. For
                // example, 01234567890 passes, 1234567890 fails on length, and 21234567890 fails
                // on the prefix.
                if (TextUtils.isEmpty(editText)) {
                    if (bgdLayoutBinding.tvUserInfoError != null) {
                        bgdLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                        bgdLayoutBinding.tvUserInfoError.setText(String.format(getAppResource().getString(R.string.tv_account_number_is_null), typeStr));
                    }
                    editLayoutBinding.editAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, typeStr + " account number empty");
                    return;
                } else {
                    if (editText.length() != 11) {
                        if (bgdLayoutBinding.tvUserInfoError != null) {
                            bgdLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                            bgdLayoutBinding.tvUserInfoError.setText(String.format(getResources().getString(R.string.tv_account_number_must_less_than), typeStr, 11 + ""));
                        }
                        editLayoutBinding.editAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, typeStr + " account number length:" + editText);
                        return;
                    } else {
                        if (!editText.startsWith("01")) {
                            if (bgdLayoutBinding.tvUserInfoError != null) {
                                bgdLayoutBinding.tvUserInfoError.setVisibility(View.VISIBLE);
                                bgdLayoutBinding.tvUserInfoError.setText(String.format(getResources().getString(R.string.tv_account_number_must_start_with), typeStr, "01"));
                            }
                            editLayoutBinding.editAccountNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, typeStr + " account number format:" + editText);
                            return;
                        }
                    }
                }
            }
            // This mobile is later copied into the submit request by onCheckWithdrawalBankInfo.
            laliWithdrawalBankInfoBean.getWalletAccount().setMobile(editText);
            showLoading();
            // Collection type "02" is set on the bean before the fee request, and
            // onCheckWithdrawalBankInfo copies it into the submit request.
            laliWithdrawalBankInfoBean.getWalletAccount().setCollectionAccountType("02");
            requestServiceFee(amount, "02");

            // The bean's toString goes into the analytics detail. If building that text throws, a
            // plain click event is logged instead.
            try {
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick, "wallet info:" + laliWithdrawalBankInfoBean.getWalletAccount().toString());
            } catch (Exception e) {
                e.printStackTrace();
                LaliBuriedUtils.getInstance().saveBuried("sendRequest", "withdrawal_bgd", LaliBuriedUtils.buiriedClick);
            }
        }
    }
}

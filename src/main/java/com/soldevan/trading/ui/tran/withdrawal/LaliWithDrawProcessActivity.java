/*
 * Shows the live status of one withdrawal order and lets the user cancel it while it is still in
 * the requested state. Data flows from an order-detail request to a balance request to updateView.
 * updateView fills in the payout method by the user's country, then sets the progress bar,
 * animation, status text and action button by order status. The detail request only triggers the
 * balance refresh and redraw when the status string differs from lastOrderStatus, which updateView
 * records. Refreshes come from an external event listener and from a 30-second self-rescheduling
 * runnable, which is started after the first successful loading balance request and polls only
 * while the presenter reports no socket connection.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityWithdrawProcessingLayoutBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqTranDetail;
import com.soldevan.trading.ui.tran.LaliTranBaseActivity;
import com.soldevan.trading.ui.tran.LaliWithdrawalActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdraw;
import com.soldevan.trading.utils.EventOtherCallBack;
import com.soldevan.trading.utils.EventOtherManager;
import com.soldevan.trading.utils.MyNotificationManager;

import java.math.BigDecimal;
import java.util.List;

public class LaliWithDrawProcessActivity extends LaliTranBaseActivity {
    private ActivityWithdrawProcessingLayoutBinding binding;
    private String orderNo;
    /**
     * Order being shown; filled from the intent JSON or from each detail response, and read by
     * updateView and the navigation methods.
     */
    private LaliOrderDetailBean orderDetailBean;
    /**
     * Built on the first detail request and reused afterwards, so it keeps the order number known
     * at that moment.
     */
    private ReqTranDetail reqTranDetail;
    /**
     * True once the status is one of the final codes; decides whether the action button opens the
     * details or asks to cancel.
     */
    private boolean isOrderComplete = false;
    private String currency;
    /**
     * Polling task and the handler it is posted on; both are created in initData and the task is
     * removed from this handler in onDestroy.
     */
    private WithdrawProcessRunnable withdrawProcessRunnable;
    private Handler handlerLooper;
    private LaliTransactionPresent laliTransactionPresent;

    /**
     * Polling interval in milliseconds: 30 * 1000 = 30000, one check every 30 seconds.
     */
    private long delayTime = 30 * 1000;
    /**
     * Time at which the poll last sent a detail request; lets the next poll go ahead after 20
     * seconds even if that request never answered.
     */
    private long lastRequestTime = 0;
    /**
     * Status drawn by the last updateView; null until the first redraw, so the first non-empty
     * status from a detail response always counts as a change.
     */
    private String lastOrderStatus;
    /**
     * Set true when a detail or balance request finishes by any path and false when the poll sends
     * one; while it is false a poll is skipped unless 20 seconds have passed.
     */
    private boolean isRequestCallBack;

    @Override
    public int layoutResID() {
        return R.layout.activity_withdraw_processing_layout;
    }

    @Override
    public void setTitle() {

    }

    /**
     * There are two entry paths. With a serialized order under "withdraw_process", the order is
     * already known, so only the balance is fetched before drawing. Otherwise only an order number
     * and optionally the applied amount arrive; that amount is locked in DataHolder at once and
     * the order detail is fetched first. Both paths show loading on their first request.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (ActivityWithdrawProcessingLayoutBinding) baseBinding;
        binding.layoutTitleBar.tvBack.setOnClickListener(this);
        binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_withdraw_title));
        Intent intent = getIntent();
        if (intent != null) {
            String orderStr = intent.getStringExtra("withdraw_process");
            if (!TextUtils.isEmpty(orderStr)) {
                orderDetailBean = GsonUtil.fromJson(orderStr, LaliOrderDetailBean.class);
                orderNo = orderDetailBean.getOrderNo();
                requestUserBalance(true);
            } else {
                orderNo = intent.getStringExtra("order_no");
                String applyAmount = intent.getStringExtra("applyAmount");
                if (!TextUtils.isEmpty(applyAmount)) {
                    //拿到了申请的金额，开始锁定余额
                    DataHolder.getInstance().setLockAmountBalance(applyAmount);
                }
                requestWithdrawProcessData(true);
            }
        }
        // Read after the first request has been sent; updateView prefixes every amount it shows
        // with this currency.
        currency = CurrencyManage.getInstance().getCurrency();


        binding.tvTipsOk.setOnClickListener(this);

        binding.tvSendRequest.setOnClickListener(this);
        binding.layoutError.tvRetryNow.setOnClickListener(this);

        binding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
        // Created here if still null; cancelOrder and the detail request repeat the same null
        // check before use.
        if (laliTransactionPresent == null) {
            laliTransactionPresent = new LaliTransactionPresent();
        }
        // The runnable is not posted here; polling only starts once a balance request that showed
        // loading succeeds.
        withdrawProcessRunnable = new WithdrawProcessRunnable();
        handlerLooper = new Handler();


        // Any event from EventOtherManager triggers a detail refresh without loading; the status
        // comparison then decides whether the balance and the view are redrawn.
        EventOtherManager.registerEventListener(new EventOtherCallBack() {
            @Override
            public void onEventSend(int event) {
                if (isDestroyed() || isFinishing()) {
                    //页面已销毁
                    return;
                }
                requestWithdrawProcessData(false);
            }
        });
        // Allows the notification dialog to be shown, then records a load-complete tracking event
        // for this screen.
        MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
        LaliBuriedUtils.getInstance().saveBuried("withdraw_process", "main", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void initListener() {

    }

    /**
     * Sends a cancel request for orderNo under a loading overlay. On success the locked amount is
     * cleared and, when the payload is a LaliDepositOrderDetailBean, the country's withdrawal form
     * opens and this screen closes. A token error goes to tokenInvalid and any other error shows
     * the cancel-failed dialog. A failure response reloads the order without loading and shows
     * that dialog only when the payload is a String.
     */
    private void cancelOrder() {
        LaliBuriedUtils.getInstance().saveBuried("cancel", "transaction_detail", LaliBuriedUtils.buiriedRequest, "order No:" + orderNo);
        showLoadingWithView(binding.layoutContainer);
        if (laliTransactionPresent == null) {
            laliTransactionPresent = new LaliTransactionPresent();
        }
        // A fresh request filled through setOrderNo, separate from the cached reqTranDetail that
        // the detail and poll requests reuse.
        ReqTranDetail reqTranDetail = new ReqTranDetail();
        reqTranDetail.setOrderNo(orderNo);
        laliTransactionPresent.requestCancelTran(reqTranDetail, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                cancelLoadingWithView(binding.layoutContainer);
                //注销锁单 余额
                DataHolder.getInstance().setLockAmountBalance("");
                if (data instanceof LaliDepositOrderDetailBean) {
                    toWithdrawActivity();
                    finish();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                cancelLoadingWithView(binding.layoutContainer);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    showCancelWithdrawFailDialog();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                cancelLoadingWithView(binding.layoutContainer);
                //请求订单详情
                requestWithdrawProcessData(false);
                if (data instanceof String) {
                    showCancelWithdrawFailDialog();
                }
            }

        });
    }

    /**
     * Fetches the account balance, stores it in DataHolder and redraws with updateView.
     * isShowLoading marks a first load or a retry: only then is the overlay removed, polling
     * scheduled 30 seconds out, and the error panel shown on failure. Every outcome sets
     * isRequestCallBack, which frees the next poll.
     */
    private void requestUserBalance(final boolean isShowLoading) {
        if (isShowLoading) {
            showLoadingWithView(binding.layoutContainer);
        }
        OSUserPresent osUserPresent = new OSUserPresent();
        BReqBean bReqBean = new BReqBean();
        osUserPresent.requestBalance(bReqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (isShowLoading) {
                    cancelLoadingWithView(binding.layoutContainer);
                    //添加定时器
                    handlerLooper.postDelayed(withdrawProcessRunnable, delayTime);
                }
                isRequestCallBack = true;
                if (data instanceof BalanceBean) {
                    BalanceBean balanceBean = (BalanceBean) data;
                    // Stored before updateView, which reads the balance back from DataHolder
                    // rather than from this local.
                    DataHolder.getInstance().setBalanceBean(balanceBean);
                    updateView();
                    handlerLooper.sendEmptyMessage(1);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                isRequestCallBack = true;
                if (isShowLoading) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
                // Only the throwable path calls the upgrade check; a plain failure response does
                // not.
                SystemWaitUtils.getInstance(LaliWithDrawProcessActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                isRequestCallBack = true;
                if (isShowLoading) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
            }
        });
    }

    /**
     * 请求提现订单详情，状态变化时再刷新余额
     */
    private void requestWithdrawProcessData(final boolean isShowLoading) {
        // Fetches the order detail with order type 2 and keeps it in orderDetailBean; a success
        // payload of another type leaves the previous bean in place. When the returned status is
        // non-empty and differs from lastOrderStatus, the balance is fetched next with the same
        // isShowLoading, and that call redraws. Otherwise the response only frees polling.
        // Example: a first response of "0" against null fetches the balance, updateView stores
        // "0", and later "0" responses change nothing on screen until the status becomes, say,
        // "01".
        if (isShowLoading) {
            showLoadingWithView(binding.layoutContainer);
        }

        if (laliTransactionPresent == null) {
            laliTransactionPresent = new LaliTransactionPresent();
        }
        // Built once with the current orderNo and order type 2, the same type passed to the detail
        // screen, then reused by every later call.
        if (reqTranDetail == null) {
            reqTranDetail = new ReqTranDetail();
            reqTranDetail.setNoNumber(orderNo);
            reqTranDetail.setOrderType(2);
        }

        laliTransactionPresent.requestTranDetail(reqTranDetail, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliOrderDetailBean) {
                    orderDetailBean = (LaliOrderDetailBean) data;
                }
                String paramOrderStatus = orderDetailBean.getOrderStatus();
                if (!TextUtils.isEmpty(paramOrderStatus) && !paramOrderStatus.equals(lastOrderStatus)) {
                    requestUserBalance(isShowLoading);
                } else {
                    isRequestCallBack = true;
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                isRequestCallBack = true;
                if (isShowLoading) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
                SystemWaitUtils.getInstance(LaliWithDrawProcessActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                isRequestCallBack = true;
                if (isShowLoading) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_withdrawal_fail_load));
                }
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // Redraws the whole screen from orderDetailBean and the balance in DataHolder, which must
        // already be stored because getBalance is called on it without a check. It shows the
        // balance and requested amount, the fee and net amount, the payout method and finally the
        // progress stage, animation, status text and button label.
        if (orderDetailBean == null) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            //页面已销毁
            return;
        }
        //订单号
        orderNo = orderDetailBean.getOrderNo();
        // Stored before drawing so the next detail response is compared against the status shown
        // now.
        lastOrderStatus = orderDetailBean.getOrderStatus();
        //账户余额金额
        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();

        String applyAmount = orderDetailBean.getApplyAmount();

        // Total and available lines both show the same stored balance.
        binding.accountBalanceView.tvTotalAmount.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));
        binding.accountBalanceView.tvAvailableAmount.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));

        binding.accountBalanceView.tvRequestWithdrawTitle.setVisibility(View.VISIBLE);
        binding.accountBalanceView.tvRequestWithdrawValue.setVisibility(View.VISIBLE);
        binding.accountBalanceView.tvRequestWithdrawValue.setText(currency + " " + StringUtil.decimalFormat(applyAmount));
        //提现金额
        binding.tvAmountType.setText(currency + " " + StringUtil.decimalFormat(applyAmount));

        //手续费
        String fee = orderDetailBean.getServiceFee();
        // Without a fee, both the fee line and the received line become INVISIBLE, so they keep
        // their space in the layout.
        if (TextUtils.isEmpty(fee)) {
            binding.tvTypeFeeValue.setVisibility(View.INVISIBLE);
            binding.tvBankCardReceived.setVisibility(View.INVISIBLE);
        } else {
            binding.tvTypeFeeValue.setVisibility(View.VISIBLE);
            binding.tvBankCardReceived.setVisibility(View.VISIBLE);

            binding.tvTypeFeeValue.setText(String.format(getResources().getString(R.string.tv_withdraw_show_fee), currency, StringUtil.decimalFormat(fee)));

            //收到金额 ：转账金额 - 手续费
            BigDecimal receivedAmount = new BigDecimal(applyAmount);
            // Both strings must be plain decimal numbers, since BigDecimal(String) throws on
            // anything else. Example: apply "100.00" and fee "2.50" give 97.50, which is then
            // formatted by StringUtil.decimalFormat.
            BigDecimal feeAmount = new BigDecimal(fee);
            receivedAmount = receivedAmount.subtract(feeAmount);

            binding.tvBankCardReceived.setText(String.format(getResources().getString(R.string.tv_withdraw_show_received), currency, StringUtil.decimalFormat(receivedAmount.toString())));
        }


        //转账到
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // The payout method follows the user's profile country, not a field of the order; the
        // order type code only matters for Brazil. For a country not listed here, the method views
        // keep whatever the layout set.
        String lastType = orderDetailBean.getOrderType();
        String currentCountry = userInfoBean.getCountry();
        if (CountryTool.BRAZIL.getCountry().equals(currentCountry)) {
            // "03" is drawn as PIX and "01" as a bank card; any other type leaves the method views
            // unchanged.
            if ("03".equals(lastType)) {
                binding.ivWithdrawType.setImageResource(R.mipmap.icon_pix_detail);
                binding.tvTypeName.setText(getResources().getString(R.string.tv_deposit_pix));

                String cc = orderDetailBean.getDocumentId();
                String pixTypeStr = orderDetailBean.getPixType();
                String pixType = "";
                String pixData = "";
                // For CPF the document id goes through StringUtil.compareCPF; PHONE and EVP show
                // the raw pix key; any other pix type sets both lines to empty text.
                if ("CPF".equals(pixTypeStr)) {
                    pixType = getAppResource().getString(R.string.tv_cpf);
                    pixData = StringUtil.compareCPF(cc).toString();
                } else if ("PHONE".equals(pixTypeStr)) {
                    pixType = getAppResource().getString(R.string.tv_cell_phone_number);
                    pixData = orderDetailBean.getPixKey();
                } else if ("EVP".equals(pixTypeStr)) {
                    pixType = getAppResource().getString(R.string.tv_copy_des_title);
                    pixData = orderDetailBean.getPixKey();
                }
                binding.tvTypeCardName.setText(pixType);
                binding.tvTypeCardNumber.setText(pixData);

            } else if ("01".equals(lastType)) {
                binding.ivWithdrawType.setImageResource(R.mipmap.icon_redict_card_2);
                binding.tvTypeName.setText(getResources().getString(R.string.tv_bank_card_big));
                binding.tvTypeCardName.setText(orderDetailBean.getBankName());
                binding.tvTypeCardNumber.setText(orderDetailBean.getPaytmNo());
            }

        } else if (CountryTool.INDIA.getCountry().equals(currentCountry)) {
            binding.ivWithdrawType.setImageResource(R.mipmap.icon_redict_card_2);
            binding.tvTypeName.setText(getResources().getString(R.string.tv_bank_card_big));
            // India puts the IFSC code on the card name line and the paytm number below it.
            binding.tvTypeCardName.setText(orderDetailBean.getIfsc());
            binding.tvTypeCardNumber.setText(orderDetailBean.getPaytmNo());
        } else if (CountryTool.INDONESIA.getCountry().equals(currentCountry)) {
            binding.ivWithdrawType.setImageResource(R.mipmap.icon_redict_card_2);
            binding.tvTypeName.setText(getResources().getString(R.string.tv_bank_card_big));
            binding.tvTypeCardName.setText(orderDetailBean.getBankName());
            binding.tvTypeCardNumber.setText(orderDetailBean.getBankNum());
        } else if (CountryTool.PAKISTAN.getCountry().equals(currentCountry)) {
            String walletAccountType = orderDetailBean.getWalletAccountType();
            String mobile = orderDetailBean.getMobile();
            // The two wallet types each get their own icon and names plus a phone prefix before
            // the mobile; any other type falls back to the bank card view. With an empty mobile,
            // the number line is not set and keeps its previous text.
            if ("EASYPAISA".equals(walletAccountType)) {
                binding.ivWithdrawType.setImageResource(R.mipmap.ic_easy_item);
                binding.tvTypeName.setText(String.format("%s %s", getResources().getString(R.string.tv_easypaisa), getAppResource().getString(R.string.tv_wallet)));
                binding.tvTypeCardName.setText(String.format("%s %s", getAppResource().getString(R.string.tv_easypaisa), getAppResource().getString(R.string.tv_account_no)));
                if (!TextUtils.isEmpty(mobile)) {
                    binding.tvTypeCardNumber.setText(String.format("%s %s", getAppResource().getString(R.string.tv_pkr_phone_heard), orderDetailBean.getMobile()));
                }
            } else if ("JAZZCASH".equals(walletAccountType)) {
                binding.ivWithdrawType.setImageResource(R.mipmap.ic_jazz_item);
                binding.tvTypeName.setText(String.format("%s %s", getResources().getString(R.string.tv_jazzcash), getAppResource().getString(R.string.tv_wallet)));
                binding.tvTypeCardName.setText(String.format("%s %s", getAppResource().getString(R.string.tv_jazzcash), getAppResource().getString(R.string.tv_account_no)));
                if (!TextUtils.isEmpty(mobile)) {
                    binding.tvTypeCardNumber.setText(String.format("%s %s", getAppResource().getString(R.string.tv_pkr_phone_heard), orderDetailBean.getMobile()));
                }
            } else {
                binding.ivWithdrawType.setImageResource(R.mipmap.icon_redict_card_2);
                binding.tvTypeName.setText(getResources().getString(R.string.tv_bank_card_big));
                binding.tvTypeCardName.setText(orderDetailBean.getBankName());
                binding.tvTypeCardNumber.setText(orderDetailBean.getBankNum());
            }

        } else if (CountryTool.BANGLADESH.getCountry().equals(currentCountry)) {
            String title = "";
            String walletAccountType = orderDetailBean.getWalletAccountType();
            String mobile = orderDetailBean.getMobile();
            // The match ignores case; every other value, including null, is drawn as the second
            // wallet with its own icon.
            if ("bKash".equalsIgnoreCase(walletAccountType)) {
                title = getAppResource().getString(R.string.tv_bkash);
            } else {
                title = getAppResource().getString(R.string.tv_nagad);
            }

            int drawSrc = "bKash".equalsIgnoreCase(walletAccountType) ? R.mipmap.ic_b_kash_small : R.mipmap.ic_nagad_small;

            binding.ivWithdrawType.setImageResource(drawSrc);
            binding.tvTypeName.setText(String.format("%s", title));
            binding.tvTypeCardName.setText(String.format("%s %s", title, getAppResource().getString(R.string.tv_account_no)));
            if (!TextUtils.isEmpty(mobile)) {
                binding.tvTypeCardNumber.setText(String.format("%s", orderDetailBean.getMobile()));
            }
        }
        String orderStatus = orderDetailBean.getOrderStatus();
        String orderStatusTitle = "";
        SpannableString spannableString = null;
        String orderStatusMsg = "";
        // Default label for the action button; only the requested state replaces it with the
        // cancel label.
        String orderStatusButton = getResources().getString(R.string.tv_change_trans_detail);

        if (binding.lottieView.getVisibility() != View.VISIBLE) {
            binding.lottieView.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.lottieView.getLayoutParams();

        // Width of the progress track in pixels. The fill is set to a third, two thirds or all of
        // it with integer division, so 900 gives 300, 600 and 900, and 1000 gives 333, 666 and
        // 1000. getWidth returns 0 before the view has been laid out.
        int bgTotalWidth = binding.tvProcessBg.getWidth();

        // "0" means the request is still waiting: the applied amount stays locked, and the cancel
        // button and the warning row are shown.
        if ("0".equals(orderStatus)) {
            //requested
            isOrderComplete = false;

            //锁定余额
            DataHolder.getInstance().setLockAmountBalance(applyAmount);

            layoutParams.width = bgTotalWidth / 3;

            // Posted to the view's message queue, so the animation file is set and played after
            // this method returns.
            binding.lottieView.post(new Runnable() {
                @Override
                public void run() {
                    binding.lottieView.setAnimation("withdraw_part_one.json");
                    binding.lottieView.playAnimation();
                }
            });

            orderStatusTitle = getResources().getString(R.string.tv_state_requested);
            orderStatusMsg = getResources().getString(R.string.tv_in_review_msg_r);
            orderStatusButton = getResources().getString(R.string.tv_cancel_request_upper);

            binding.tvSendRequest.setVisibility(View.VISIBLE);

            binding.linearWarn.setVisibility(View.VISIBLE);
        } else if ("01".equals(orderStatus) || "02".equals(orderStatus) || "03".equals(orderStatus) || "08".equals(orderStatus)) {
            //订单已结束

            DataHolder.getInstance().setLockAmountBalance("");

            // A final status makes the action button open the details instead of cancelling, and
            // the fill covers the whole track; the exact title depends on which of the four codes
            // arrived.
            isOrderComplete = true;


            layoutParams.width = bgTotalWidth;
            binding.tvSendRequest.setVisibility(View.VISIBLE);
            binding.linearWarn.setVisibility(View.GONE);


            binding.lottieView.post(new Runnable() {
                @Override
                public void run() {
                    binding.lottieView.setAnimation("withdraw_process.json");
                    binding.lottieView.playAnimation();
                }
            });


            if ("02".equals(orderStatus)) {
                //faild
                orderStatusTitle = getResources().getString(R.string.tv_state_failed);

                List<LaliOrderDetailBean.ProcessStatus> processStatusList = orderDetailBean.getProcessStatus();
                String msg = "";
                String msg3 = "";
                // The text depends on how many process steps the order reached. A non-null list of
                // at most two steps uses the balance-lock texts, while a longer or null list uses
                // the process texts.
                if (processStatusList != null && processStatusList.size() <= 2) {
                    msg = getResources().getString(R.string.tv_withdraw_balance_lock_msg);
                    msg3 = getResources().getString(R.string.tv_withdraw_balance_lock_sub_msg);
                } else {
                    msg = getResources().getString(R.string.tv_withdraw_process_msg);
                    msg3 = getResources().getString(R.string.tv_withdraw_process_sub_msg);
                }

                orderStatusMsg = "";
                // Only the second part is coloured, from msg.length() to the end; for example a
                // 20-character msg and a 15-character msg3 colour characters 20 to 35.
                spannableString = new SpannableString(msg + msg3);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4C17D")), msg.length(), msg.length() + msg3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the failed state sets this title colour; no other branch changes it.
                binding.tvRequestedTitle.setTextColor(getResources().getColor(R.color.color_text_red));
            } else if ("03".equals(orderStatus)) {
                orderStatusTitle = getResources().getString(R.string.tv_state_cancelled);
                orderStatusMsg = getResources().getString(R.string.tv_canceled_msg);
            } else if ("08".equals(orderStatus)) {
                orderStatusTitle = getResources().getString(R.string.tv_state_partial_success);
                orderStatusMsg = getResources().getString(R.string.tv_part_success_process_msg);
            } else if ("01".equals(orderStatus)) {
                orderStatusTitle = getResources().getString(R.string.tv_state_success);
                String msg = getResources().getString(R.string.tv_success_msg);
                String msg1 = getResources().getString(R.string.tv_success_sub_msg);
                orderStatusMsg = "";
                spannableString = new SpannableString(msg + msg1);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4C17D")), msg.length(), msg.length() + msg1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else {
            //review

            DataHolder.getInstance().setLockAmountBalance("");

            // Any status not matched above, including null or empty, is treated as payout in
            // progress. The lock is cleared, the fill is two thirds of the track, and the button
            // and warning are hidden, so the order can't be cancelled from here.
            isOrderComplete = false;

            layoutParams.width = (bgTotalWidth / 3) * 2;

            binding.lottieView.post(new Runnable() {
                @Override
                public void run() {
                    binding.lottieView.setAnimation("withdraw_part_two.json");
                    binding.lottieView.playAnimation();
                }
            });
            orderStatusTitle = getResources().getString(R.string.tv_withdraw_payout_process);
            orderStatusMsg = getResources().getString(R.string.tv_withdraw_payout_msg);

            binding.tvSendRequest.setVisibility(View.GONE);
            binding.linearWarn.setVisibility(View.GONE);
        }

        binding.tvRequestedTitle.setText(orderStatusTitle);
        // A spannable message, built only for the failed and success states, takes precedence over
        // the plain text.
        if (spannableString != null) {
            binding.tvStatusMsg.setText(spannableString);
        } else {
            binding.tvStatusMsg.setText(orderStatusMsg);
        }
        binding.tvSendRequest.setText(orderStatusButton);
    }

    /**
     * Back closes the screen and the tips OK hides the tips panel. The action button opens the
     * details or asks to cancel, and retry hides the error panel before loading again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_tips_ok) {
            binding.relativeTips.setVisibility(View.GONE);
        } else if (id == R.id.tv_send_request) {
            // isOrderComplete comes from the last updateView, so the same button shows and does
            // different things per status.
            if (isOrderComplete) {
                //订单明细
                toWithdrawDetailActivity();
            } else {
                showCancelWithdrawDialog();
            }
        } else if (id == R.id.tv_retry_now) {
            binding.layoutError.layoutError.setVisibility(View.GONE);
            // Retry starts from the detail call while no order has loaded, otherwise from the
            // balance call, with loading shown; the balance call also starts polling if the first
            // attempt failed.
            if (orderDetailBean == null) {
                requestWithdrawProcessData(true);
            } else {
                requestUserBalance(true);
            }
        }
    }

    /**
     * Opens the order details with OrderNo and order type 2, then closes this screen. In Brazil
     * only order types "03" and "01" open the PIX detail screen, with the type passed along; any
     * other Brazilian type does nothing. Every other country uses the generic detail screen.
     */
    private void toWithdrawDetailActivity() {
        if (orderDetailBean == null) return;
        String currentCountry = UserManager.getInstance().getUserEntity().getCountry();
        Bundle bundle = new Bundle();
        bundle.putString("OrderNo", orderNo);
        bundle.putInt("OrderType", 2);
        if (CountryTool.BRAZIL.getCountry().equals(currentCountry)) {
            if ("03".equals(orderDetailBean.getOrderType()) || "01".equals(orderDetailBean.getOrderType())) {
                bundle.putString("OrderCollectionType", orderDetailBean.getOrderType());
                startActivity(LaliTranDetailPIXActivity.class, bundle);
                finish();
            }
        } else {
            startActivity(LaliTranDetailActivity.class, bundle);
            finish();
        }
    }

    /**
     * Asks for confirmation first; only the confirm button calls cancelOrder, and the other button
     * does nothing.
     */
    private void showCancelWithdrawDialog() {
        LaliDialogCancelWithdraw defaultDialog = new LaliDialogCancelWithdraw(this);
        defaultDialog.setCallback(new IDialogCallback() {
            @Override
            public void cancelClick(Object data) {

            }

            @Override
            public void sureClick(Object data) {
                cancelOrder();
            }
        });
        defaultDialog.showDialog();
    }

    /**
     * Poll step run every delayTime on handlerLooper. It sends a detail request without loading
     * only when the presenter exists and reports no socket connection, and either the last request
     * has answered or more than 20 seconds have passed since the last poll request. It always
     * reposts itself unless the screen is finishing or destroyed.
     */
    public class WithdrawProcessRunnable implements Runnable {
        @Override
        public void run() {
            if (isDestroyed() || isFinishing()) {
                //页面已销毁
                return;
            }
            if (laliTransactionPresent != null && !laliTransactionPresent.isSocketConnect() && (isRequestCallBack || System.currentTimeMillis() - lastRequestTime > 20 * 1000)) {
                //socket未连接，需要主动去调用接口
                isRequestCallBack = false;
                // Stamped together with clearing isRequestCallBack, so the 20-second window counts
                // from this send.
                lastRequestTime = System.currentTimeMillis();
                //刷新界面
                requestWithdrawProcessData(false);
            }
            handlerLooper.postDelayed(this, delayTime);
        }
    }

    /**
     * 离开页面时移除轮询任务并注销事件监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handlerLooper != null && withdrawProcessRunnable != null) {
            handlerLooper.removeCallbacks(withdrawProcessRunnable);
        }
        EventOtherManager.unregisterEventListener();
    }

    /**
     * Opens the withdrawal form for the user's country with isShowDialog set. A logged-out user is
     * sent to login instead, after the source tag is stored in DataHolder. Indonesia, Brazil,
     * Pakistan and Bangladesh each have their own form; all other countries use
     * LaliWithdrawalActivity.
     */
    public void toWithdrawActivity() {
        if (!UserManager.getInstance().isLogin()) {
            DataHolder.getInstance().setToLoginSource("Me_toWithDraw");
            intentToLoginOrRegister(null);
            return;
        }
        String currentCountry = UserManager.getInstance().getUserEntity().getCountry();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowDialog", true);
        if (CountryTool.INDONESIA.getCountry().equals(currentCountry)) {
            startActivity(LaliWithdrawInniAtivity.class, bundle);
        } else if (CountryTool.BRAZIL.getCountry().equals(currentCountry)) {
            startActivity(LaliWithdrawBrazilAtivity.class, bundle);
        } else if (CountryTool.PAKISTAN.getCountry().equals(currentCountry)) {
            startActivity(LaliWithDrawPkrActivity.class, bundle);
        } else if (CountryTool.BANGLADESH.getCountry().equals(currentCountry)) {
            startActivity(LaliWithDrawBgdActivity.class, bundle);
        } else {
            startActivity(LaliWithdrawalActivity.class, bundle);
        }
    }
}

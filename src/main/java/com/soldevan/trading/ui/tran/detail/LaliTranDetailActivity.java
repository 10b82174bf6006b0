/*
 * Shows one deposit, withdrawal or split-payment order and lets the user act on it. The intent
 * extras give an order number, a type (1 deposit, 2 withdrawal, 3 as used for a payment opened
 * from a row of another detail screen) and a refund type. requestData sends these through
 * LaliTransactionPresent, and initViewData fills the layout from the returned LaliOrderDetailBean,
 * choosing rows by order type, the user's country and the pay channel. The status timeline is
 * sorted and reshaped by resetProcessList and addTagToList before it reaches
 * LaliDetailStateAdapter, while split payments fill a second list whose rows open nested detail
 * screens. Retry, a deposit event, a failed cancel and a transaction-id submission all reload
 * through requestData with the stored order number, type and refund type, so those three fields
 * must stay set after the first load.
 */
package com.soldevan.trading.ui.tran.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositPkrResponse;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutTranDetailBinding;
import com.soldevan.trading.pvlib.net.home.PictureCompressPresent;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.user.OSAccountDeletePresent;
import com.soldevan.trading.request.ReqTranDetail;
import com.soldevan.trading.request.ReqTrxIdBean;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.LaliTransactionListActivity;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliBDTResubmitSuccessfulDialog;
import com.soldevan.trading.ui.view.LaliDetailPop;
import com.soldevan.trading.ui.view.LaliDialogBgdDepositConfirm;
import com.soldevan.trading.ui.view.LaliDialogCancelSuccessWithdraw;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdraw;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdrawFailed;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdrawSuccess;
import com.soldevan.trading.ui.view.LaliDialogCommon;
import com.soldevan.trading.ui.view.LaliPkrDepositDetailDialog;
import com.soldevan.trading.ui.view.LaliPkrDepositTransIdSureDialog;
import com.soldevan.trading.ui.view.LaliPkrPayKassInputDialog;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.permission.PermissionPicUtils;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.LaliToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * LaliBaseActivity supplies baseBinding, the showLoadingWithView and cancelLoadingWithView
 * helpers, tokenInvalid and the onClick this class extends; the overridden initData, initListener,
 * layoutResID and setTitle plug this screen into it.
 */
public class LaliTranDetailActivity extends LaliBaseActivity {

    /**
     * Cast from baseBinding in initData. Every view access below goes through it, so nothing may
     * touch it before initData has run.
     */
    private LayoutTranDetailBinding binding;
    /**
     * Order number from the OrderNo extra, reused by every reload, the cancel request and the
     * screenshot upload.
     */
    private String mCurrentOrderNo;
    /**
     * Order type from the extras: 1 titles the screen as a deposit, 3 as transaction details,
     * anything else as a withdrawal. It also decides whether back reopens the transaction list and
     * whether the deposit rows in initViewData are built.
     */
    private int currentType;
    /**
     * Last bean passed to initViewData. The transaction-id dialog, the resubmit dialog and the
     * supplement request all return early while it is still null.
     */
    private LaliOrderDetailBean orderInfo;
    /**
     * Backing list handed to the child adapter. initViewData clears and refills it in place, so
     * the adapter keeps working on the same list instance.
     */
    private List<LaliOrderDetailBean.PaymentDetails> mDataChildList;
    private QuickAdapter<LaliOrderDetailBean.PaymentDetails> mPaymentDetailsAdapter;
    /**
     * Timeline adapter, built once in initRecycleView and refilled through setDataBeen on every
     * load.
     */
    private LaliDetailStateAdapter mStateAdapter;
    /**
     * Currency prefix, read once in initData and prepended to every amount this screen shows.
     */
    private String currency;
    /**
     * Selects the split-order explanation: -1 means none and hides the hint icon, while 1 to 4
     * pick the texts in showExplainSpiltOrderPop. It is recomputed on each load whose timeline is
     * non-null.
     */
    public int popType;
    /**
     * Set from outside through setPkrDepositDetailDialog. onActivityResult drops a picked photo
     * while this is null and otherwise reports upload progress to it.
     */
    private LaliPkrDepositDetailDialog laliPkrDepositDetailDialog;
    private PermissionPicUtils permissionPicUtils;
    private LaliPkrDepositTransIdSureDialog pkrDepositTransIdSureDialog;

    /**
     * Value of the refund_type extra, passed again on every reload as the paymentType argument of
     * initViewData.
     */
    private String refundType;
    /**
     * Apply amount from the last successful cancel response, read by other code through
     * getRefundAmount.
     */
    private String refundAmount;
    /**
     * Created on the first picked photo and reused for later picks.
     */
    private PictureCompressPresent pictureCompressPresent;
    private LaliPkrPayKassInputDialog pkrPayKassInputDialog;

    // 静态访问方法
    public static void runShowSuccessDialog(LaliTranDetailActivity activity) {
        // Shows the cancel-success dialog, which needs no loaded order data.
        activity.showSuccessDialog();
    }

    public static void runShowTrxIdDialog(LaliTranDetailActivity activity, String amount) {
        // Goes through showTrxIdDialog, so nothing opens until a detail has loaded; an empty
        // amount falls back to the order's own amounts.
        activity.showTrxIdDialog(amount);
    }

    public static LaliPkrDepositTransIdSureDialog getPkrDepositTransIdSureDialog(LaliTranDetailActivity activity) {
        // The dialog fields returned by these getters are only as current as the last setter call;
        // nothing inside this class assigns them.
        return activity.pkrDepositTransIdSureDialog;
    }

    public static LaliPkrPayKassInputDialog getPkrPayKassInputDialog(LaliTranDetailActivity activity) {
        return activity.pkrPayKassInputDialog;
    }

    /**
     * Returns null until a cancel has succeeded on this screen.
     */
    public static String getRefundAmount(LaliTranDetailActivity activity) {
        return activity.refundAmount;
    }

    /**
     * Registering the dialog here is what lets onActivityResult route a picked picture to it;
     * without it the pick result is ignored.
     */
    public static void setPkrDepositDetailDialog(LaliTranDetailActivity activity, LaliPkrDepositDetailDialog laliPkrDepositDetailDialog) {
        activity.laliPkrDepositDetailDialog = laliPkrDepositDetailDialog;
    }

    public static void setPkrDepositTransIdSureDialog(LaliTranDetailActivity activity, LaliPkrDepositTransIdSureDialog pkrDepositTransIdSureDialog) {
        activity.pkrDepositTransIdSureDialog = pkrDepositTransIdSureDialog;
    }

    public static void setPkrPayKassInputDialog(LaliTranDetailActivity activity, LaliPkrPayKassInputDialog pkrPayKassInputDialog) {
        activity.pkrPayKassInputDialog = pkrPayKassInputDialog;
    }

    public static void runChoosePhoto(LaliTranDetailActivity activity) {
        // Launches the gallery picker; the result comes back to onActivityResult under request
        // code 2.
        activity.choosePhoto();
    }

    public static void runDoCancel(LaliTranDetailActivity activity) {
        // Sends the cancel request straight away, without the confirmation dialog that the
        // cancel-withdraw button shows first.
        activity.doCancel();
    }

    public static void runRequestData(LaliTranDetailActivity activity, String orderNo, int orderType, String refundType) {
        // Reloads with any order number and type; a blank number or type 0 only clears the loading
        // overlay.
        activity.requestData(orderNo, orderType, refundType);
    }

    /**
     * Exposes the binding so outside code can change views; it is null until initData has run.
     */
    public static LayoutTranDetailBinding getBinding(LaliTranDetailActivity activity) {
        return activity.binding;
    }

    public static String getCurrentOrderNo(LaliTranDetailActivity activity) {
        return activity.mCurrentOrderNo;
    }

    public static int getCurrentType(LaliTranDetailActivity activity) {
        return activity.currentType;
    }

    public static String getRefundType(LaliTranDetailActivity activity) {
        return activity.refundType;
    }

    public static LaliPkrDepositDetailDialog getPkrDepositDetailDialog(LaliTranDetailActivity activity) {
        return activity.laliPkrDepositDetailDialog;
    }

    /**
     * 标记最后一项
     */
    private List<LaliOrderDetailBean.ProcessStatus> addTagToList(List<LaliOrderDetailBean.ProcessStatus> list) {
        // Walks the timeline once. An entry of type -1 after the first position marks the entry
        // before it as last with tag 1 and stops the walk, so the -1 entry and anything after it
        // stay unmarked; with no such entry the final entry is marked. Example: types [1, -1] mark
        // index 0 with tag 1; types [1, 2, 3] mark index 2 only. A -1 at index 0 is skipped. The
        // list is changed in place and the same reference is returned, null included.
        if (list == null) return list;
        for (int i = 0; i < list.size(); i++) {
            LaliOrderDetailBean.ProcessStatus processStatus = list.get(i);
            if (processStatus.getType() == -1 && i > 0) {
                LaliOrderDetailBean.ProcessStatus processStatus1 = list.get(i - 1);
                processStatus1.setTag(1);
                processStatus1.setLastItem(true);
                break;
            }
            if (i == list.size() - 1) {
                processStatus.setLastItem(true);
            }
        }
        return list;
    }

    /**
     * Picks an image from the shared media store. If no app can handle the pick,
     * startActivityForResult throws, and the catch records it, logs the failure and shows the
     * cannot-find-photo toast.
     */
    private void choosePhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LaliBuriedUtils.getInstance().saveBuried("choose_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse, e.getLocalizedMessage());
            LaliToastUtils.Builder builder = new LaliToastUtils.Builder().setSuccess(false).setTitle(getResources().getString(R.string.tv_can_not_find_photo));
            builder.build().showToast();
        }
    }

    /**
     * Multiplies by the display density and truncates toward zero: 4dp at density 2.625 gives
     * 10.5, returned as 10.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Cancels the current order. On success the screen reloads using the order number returned by
     * the server and type 2, then shows the cancel-success dialog. refundAmount is stored for
     * other dialogs that read it through getRefundAmount. On a string failure the fail
     * dialog is shown and the order is reloaded with the original arguments. An expired token goes
     * to tokenInvalid without a dialog.
     */
    private void doCancel() {
        LaliBuriedUtils.getInstance().saveBuried("cancel", "transaction_detail", LaliBuriedUtils.buiriedRequest, "order No:" + mCurrentOrderNo);
        // The overlay is removed in each of the three callbacks, so every outcome clears it.
        showLoadingWithView(binding.layoutContainer);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqTranDetail reqTranDetailBean = new ReqTranDetail();
        reqTranDetailBean.setOrderNo(mCurrentOrderNo);
        present.requestCancelTran(reqTranDetailBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                cancelLoadingWithView(binding.layoutContainer);
                if (response instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean data = (LaliDepositOrderDetailBean) response;
                    // The reload uses the order number from the cancel response with type 2, not
                    // mCurrentOrderNo, which keeps its old value.
                    requestData(data.getOrderNo(), 2, "");
                    // Stored only for readers of getRefundAmount; the reload started above does
                    // not read it.
                    refundAmount = data.getApplyAmount();
                    showCancelWithdrawSuccessDialog();
                }
            }

            @Override
            public <T> void onDataResultFailure(T failMessage) {
                cancelLoadingWithView(binding.layoutContainer);
                // A failure whose payload is not a String leaves the screen as it was, with no
                // dialog and no reload.
                if (failMessage instanceof String) {
                    showCancelWithdrawFailDialog();
                    requestData(mCurrentOrderNo, currentType, refundType);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T exception, ErrorType errorType, String errorMessage) {
                cancelLoadingWithView(binding.layoutContainer);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    // Other throwables show the fail dialog but, unlike a String failure, do not
                    // reload the order.
                    showCancelWithdrawFailDialog();
                }
            }
        });
    }

    /**
     * 状态文案
     */
    private String getStatusContent(String status, String refundType) {
        // Maps payment status codes to display text: 00, 06 and 07 give the processing text, in
        // its refund variant when refundType is 11; 01 gives Success; 02 and 05 give Failed. Any
        // other or null status yields an empty string. Example: status 06 with refundType 11 gives
        // tv_withdraw_refund_process.
        String content = "";
        boolean type11 = "11".equals(refundType);
        if ("00".equals(status)) {
            content = type11 ? getResources().getString(R.string.tv_withdraw_refund_process) : getResources().getString(R.string.tv_withdraw_payout_process);
        } else if ("01".equals(status)) {
            content = "Success";
        } else if ("02".equals(status) || "05".equals(status)) {
            content = "Failed";
        } else if ("06".equals(status)) {
            content = type11 ? getResources().getString(R.string.tv_withdraw_refund_process) : getResources().getString(R.string.tv_withdraw_payout_process);
        } else if ("07".equals(status)) {
            content = type11 ? getResources().getString(R.string.tv_withdraw_refund_process) : getResources().getString(R.string.tv_withdraw_payout_process);
        }
        return content;
    }


    /**
     * A null or empty id shows the tv_null text instead of a blank field.
     */
    private String getTransactionId(String transactionId) {
        String transId = TextUtils.isEmpty(transactionId) ? getAppResource().getString(R.string.tv_null) : transactionId;

        return transId;

    }



    /**
     * Colours the title bar, then reads OrderNo, OrderType and refund_type from the extras with
     * empty or zero defaults. Example: OrderType 3 first falls into the default withdrawal title
     * and is then replaced by the transaction-details title. The first request starts here, so
     * with no extras bundle the screen stays empty and no error layout appears.
     */
    private void initBundleData() {
        binding.layoutTitleBar.layoutTitleBar.setBackgroundColor(getAppResource().getColor(R.color.color_main));
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mCurrentOrderNo = bundle.getString("OrderNo", "");
                int orderType = bundle.getInt("OrderType", 0);
                refundType = bundle.getString("refund_type", "");
                String title;
                switch (orderType) {
                    case 1:
                        title = getString(R.string.tv_deposit_big);
                        break;
                    case 2:
                        title = getString(R.string.tv_withdrawal);
                        break;
                    default:
                        title = getString(R.string.tv_withdrawal);
                        break;
                }
                // Stored before the request so reloads and initViewData see the same type as this
                // first load.
                currentType = orderType;
                if (orderType == 3) {
                    title = getString(R.string.tv_transaction_details);
                }
                binding.layoutTitleBar.tvTitle.setText(title);

                // Runs before initChildList in initData; the child list must exist by the time
                // this response reaches initViewData.
                requestData(mCurrentOrderNo, orderType, refundType);
            }

            // 提现成功弹框
            if (bundle != null && bundle.getBoolean("isShowSuccessDialog", false)) {
                // Shown independently of the load result, so it can appear while the order is
                // still loading.
                showWithDrawSuccessDialog();
            }

        }
    }

    /**
     * Builds the split-payment adapter over mDataChildList and attaches it to the second list.
     */
    private void initChildList() {
        mDataChildList = new ArrayList<>();
        binding.recyclerViewChild.setLayoutManager(new LinearLayoutManager(this));
        mPaymentDetailsAdapter = new QuickAdapter<LaliOrderDetailBean.PaymentDetails>(mDataChildList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_tran_child_item;
            }

            @Override
            public void convert(VH holder, LaliOrderDetailBean.PaymentDetails data, int position) {
                // Rows of type 11 show only the original-payment title; all other rows show a
                // wallet or bank destination.
                if (data != null) {
                    // 原路退回
                    if ("11".equals(data.getType())) {
                        holder.setText(R.id.tv_title, getAppResource().getString(R.string.tv_orginal_payment_method2));
                    } else {
                        String accountNumber = data.getNoNumber();
                        String accountName = data.getPaytmNo();
                        // For order type 02 the number becomes the tv_mobile_phone_head prefix
                        // plus paytmNo and the name becomes paytmName. For other order types
                        // noNumber goes to the tv_ifsc view and paytmNo to the tv_date view, as
                        // the two variables are first assigned.
                        if ("02".equals(data.getOrderType())) {

                            accountNumber = getAppResource().getString(R.string.tv_mobile_phone_head) + " " + accountName;
                            accountName = data.getPaytmName();
                            holder.setText(R.id.tv_title, getAppResource().getString(R.string.tv_transfer_to_paytm_account));
                        } else {
                            holder.setText(R.id.tv_title, getAppResource().getString(R.string.tv_transfer_to_bank_account));
                        }
                        // Empty values skip setText, leaving the text the row already holds.
                        if (!TextUtils.isEmpty(accountName)) {
                            holder.setText(R.id.tv_date, accountName);
                        }
                        if (!TextUtils.isEmpty(accountNumber)) {
                            holder.setText(R.id.tv_ifsc, accountNumber);
                        }
                    }

                    String realAmount = data.getRealAmount();
                    if (!TextUtils.isEmpty(realAmount)) {
                        // No space is put between currency and amount here, unlike the header
                        // amount in initViewData.
                        String content = currency + StringUtil.decimalFormat(realAmount);
                        holder.setText(R.id.tv_amount, content);
                    }
                    String status = data.getStatus();
                    if (!TextUtils.isEmpty(status)) {
                        // The text depends on the row's own type as well as its status, while the
                        // colour depends on the status alone.
                        String statusContent = getStatusContent(status,data.getType());
                        holder.setText(R.id.tv_status, statusContent);
                        holder.getText(R.id.tv_status).setTextColor(statusColor(status));
                    }
                }
            }

            @Override
            public void itemClick(LaliOrderDetailBean.PaymentDetails data, int position) {
                // Opens a nested detail screen for this payment's serial number with type 3, so
                // back from it just finishes instead of reopening the transaction list.
                if (data != null) {
                    Intent intent = new Intent(LaliTranDetailActivity.this, LaliTranDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNo", data.getSerialNo());
                    bundle.putInt("OrderType", 3);
                    bundle.putString("refund_type", data.getType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        };
        binding.recyclerViewChild.setAdapter(mPaymentDetailsAdapter);
        // Disabling change animations stops rows from cross-fading when they are rebound.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerViewChild.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

    }

    /**
     * Creates the timeline adapter; the DefaultItemAnimator set here is also what makes the
     * SimpleItemAnimator cast below valid.
     */
    private void initRecycleView() {
        mStateAdapter = new LaliDetailStateAdapter();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(mStateAdapter);
    }

    /**
     * Fills the whole screen from one bean and runs on every successful load. Because of that, a
     * row hidden by one branch stays hidden on a later reload unless some branch shows it again.
     * paymentType is the refund_type extra and only feeds the type-3 check near the end. The
     * timeline is reshaped before the country branches because the Pakistan and Bangladesh
     * branches hand it to the customer-service and supplement helpers.
     */
    private void initViewData(LaliOrderDetailBean data, String paymentType) {
        this.orderInfo = data;
        if (data != null) {
            String applyAmount = data.getApplyAmount();
            if (!TextUtils.isEmpty(applyAmount)) {
                // Header amount is currency, a space, then the formatted apply amount; the
                // Pakistan deposit branch may replace it with the real amount.
                binding.tvValue.setText(currency + " " + StringUtil.decimalFormat(applyAmount));
            }
            String orderNo = data.getOrderNo();

            String serviceFee = data.getServiceFee();
            String realAmount = data.getRealAmount();

            String paytmNo = data.getPaytmNo();
            String paytmName = data.getPaytmName();
            String mobile = data.getMobile();
            String bankNum = data.getBankNum();
            String ifsc = data.getIfsc();
            String describe = data.getDescribe();

            String documentId = data.getDocumentId();
            String bankName = data.getBankName();
            String email = data.getEmail();
            String orderStatus = data.getOrderStatus();

            // The describe message stays hidden for order status 01, even when it has text.
            if (!TextUtils.isEmpty(describe) && !"01".equals(orderStatus)) {
                binding.tvMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(describe);
            } else {
                binding.tvMsg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderNo)) {
                binding.tvOrderNo.setText(orderNo);
            }
            if (!TextUtils.isEmpty(realAmount)) {
                // This row can be overwritten below: the Pakistan pay channels put the order
                // number here and Bangladesh puts the transaction amount.
                binding.tvAmountAfter.setText(currency + StringUtil.decimalFormat(realAmount));
            }


            // The bean's own list is sorted in place by resetProcessList, may be replaced by a
            // two-entry list, and is then marked by addTagToList; stateDataNew is what every later
            // step reads.
            List<LaliOrderDetailBean.ProcessStatus> stateData = data.getProcessStatus();
            // 按 timeType 排序
            List<LaliOrderDetailBean.ProcessStatus> stateDataNew = resetProcessList(data, stateData);

            stateDataNew = addTagToList(stateDataNew);

            // Order type 02 uses wallet rows: the titles come from the wallet account type, and
            // the IFSC, account, email, full-name and bank rows are all hidden.
            if ("02".equals(data.getOrderType())) {

                String walletType = data.getWalletAccountType();

                // For the first two wallet types both titles name the wallet and the number
                // carries the tv_pkr_phone_heard prefix.
                if ("EASYPAISA".equals(walletType)) {
                    binding.tvMobileNoTitle.setText(String.format("%s %s",getAppResource().getString(R.string.tv_easypaisa),getAppResource().getString(R.string.tv_account_no)));
                    binding.tvBankAccountNameTitle.setText(String.format("%s %s",getAppResource().getString(R.string.tv_easypaisa),getAppResource().getString(R.string.tv_account_name)));
                    if (!TextUtils.isEmpty(paytmNo)) {
                        binding.tvMobileNo.setText(getAppResource().getString(R.string.tv_pkr_phone_heard) + " " + paytmNo);
                    }
                } else if ("JAZZCASH".equals(walletType)) {
                    binding.tvMobileNoTitle.setText(String.format("%s %s",getAppResource().getString(R.string.tv_jazzcash),getAppResource().getString(R.string.tv_account_no)));
                    binding.tvBankAccountNameTitle.setText(String.format("%s %s",getAppResource().getString(R.string.tv_jazzcash),getAppResource().getString(R.string.tv_account_name)));
                    if (!TextUtils.isEmpty(paytmNo)) {
                        binding.tvMobileNo.setText(getAppResource().getString(R.string.tv_pkr_phone_heard) + " " + paytmNo);
                    }
                } else if ("bKash".equalsIgnoreCase(walletType) || "Nagad".equalsIgnoreCase(walletType)) {
                    // These two wallet types compare case-insensitively, show the number without a
                    // prefix and hide the holder-name row.
                    String str = "";
                    if ("bKash".equalsIgnoreCase(walletType))
                        str = getResources().getString(R.string.tv_bkash);
                    else str = getResources().getString(R.string.tv_nagad);
                    binding.tvMobileNoTitle.setText(String.format("%s %s",str,getAppResource().getString(R.string.tv_account_no)));
                    binding.lltBankHolderName.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(paytmNo)) {
                        binding.tvMobileNo.setText(paytmNo);
                    }
                } else {
                    // Any other wallet type falls back to the generic wallet titles and leaves
                    // tvMobileNo as it was.
                    binding.tvMobileNoTitle.setText(getAppResource().getString(R.string.tv_paytm_no));
                    binding.tvBankAccountNameTitle.setText(getAppResource().getString(R.string.tv_paytm_name));
                }
                binding.lltIfsc.setVisibility(View.GONE);
                binding.lltAccountNumber.setVisibility(View.GONE);
                binding.lltEmail.setVisibility(View.GONE);
                binding.lltFullName.setVisibility(View.GONE);
                binding.lltBankName.setVisibility(View.GONE);
                binding.lltBankAccountNumber.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(paytmName)) {
                    binding.tvBankHolderName.setText(paytmName);
                }

                // A non-empty document id shows the wallet id row, formatted by
                // StringUtil.compareCNIC; an empty one hides it.
                String adhar = data.getDocumentId();
                if (!TextUtils.isEmpty(adhar)) {
                    // 更改为电子钱包CNIC
                    binding.llWalletCnic.setVisibility(View.VISIBLE);
                    binding.tvWalletCnic.setText(StringUtil.compareCNIC(adhar));
                } else {
                    binding.llWalletCnic.setVisibility(View.GONE);
                }
            } else {
                // Every order that is not type 02 logs the full bean through toString before the
                // country split.
                LaliBuriedUtils.getInstance().saveBuried("deposit_order_detail", "transaction_detail", LaliBuriedUtils.buiriedLoadComplete, "order info:" + data.toString());
                // The country comes from the logged-in user, not from the order, so the same order
                // is laid out differently for users of different countries.
                String countryValue = UserManager.getInstance().getUserEntity().getCountry();

                // Indonesia shows email, full name, bank name and bank account rows and hides the
                // IFSC, account-number and holder-name rows.
                if (CountryTool.INDONESIA.getCountry().equals(countryValue)) {
                    binding.lltEmail.setVisibility(View.VISIBLE);
                    binding.lltFullName.setVisibility(View.VISIBLE);
                    binding.lltBankName.setVisibility(View.VISIBLE);
                    binding.lltBankAccountNumber.setVisibility(View.VISIBLE);

                    binding.lltIfsc.setVisibility(View.GONE);
                    binding.lltAccountNumber.setVisibility(View.GONE);
                    binding.lltBankHolderName.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(mobile)) {
                        binding.tvMobileNo.setText(getResources().getString(R.string.tv_sub_indonsia_phone) + " " + mobile);
                    }

                    if (!TextUtils.isEmpty(email)) {
                        binding.tvEmail.setText(email);
                    }

                    if (!TextUtils.isEmpty(bankName)) {
                        binding.tvBankName.setText(bankName);
                    }

                    if (!TextUtils.isEmpty(paytmName)) {
                        binding.tvFullName.setText(paytmName);
                    }

                    if (!TextUtils.isEmpty(paytmNo)) {
                        binding.tvBankAccountNumber.setText(paytmNo);
                    }

                } else if (CountryTool.PAKISTAN.getCountry().equals(countryValue)) {

                    // Pakistan relabels the email, full-name, bank-name and bank-account rows to
                    // hold document id, account name, bank name and bank number; these texts are
                    // set even when the values are empty, unlike the other branches.
                    binding.tvMobileNo.setText(String.format("%s %s",getString(R.string.tv_pkr_phone_heard),mobile));
                    binding.lltEmail.setVisibility(View.VISIBLE);
                    binding.tvEmailTitle.setText(getString(R.string.tv_cnic_code_hint));
                    binding.tvEmail.setText(documentId);

                    binding.lltFullName.setVisibility(View.VISIBLE);
                    binding.tvFullNameTitle.setText(getString(R.string.tv_account_name_hint));
                    binding.tvFullName.setText(paytmName);

                    binding.lltBankName.setVisibility(View.VISIBLE);
                    binding.tvBankNameTitle.setText(getString(R.string.tv_bank_name));
                    binding.tvBankName.setText(bankName);

                    binding.lltBankAccountNumber.setVisibility(View.VISIBLE);
                    binding.tvBankAccountTitle.setText(getString(R.string.tv_bank_number_hint));
                    binding.tvBankAccountNumber.setText(bankNum);

                    binding.lltIfsc.setVisibility(View.GONE);
                    binding.lltAccountNumber.setVisibility(View.GONE);
                    binding.lltBankHolderName.setVisibility(View.GONE);

                    // isPayKassOrZtPay marks the two pay channels named below; for them the
                    // amount-receive row shows the order number and the order-number row shows the
                    // transaction id, titled by the channel type.
                    boolean isPayKassOrZtPay = false;
                    String payChannelType = data.getPayChannelType();
                    String payChannel = data.getPayChannel();
                    if ("paykassma".equals(payChannel) || "ztpay".equals(payChannel)) {
                        isPayKassOrZtPay = true;

                        binding.tvAmountReceiveTitle.setText(getResources().getString(R.string.tv_order_no));
                        binding.tvAmountAfter.setText(orderNo);
                        String idTitle = isJazzCash(payChannelType) ? getResources().getString(R.string.tv_jazz_cash_trans_id_1) : getResources().getString(R.string.tv_epasy_trans_id_2);
                        binding.tvOrderNoTitle.setText(idTitle);
                        binding.tvOrderNo.setText(getTransactionId(data.getTransactionId()));
                    }

                    // For the two wallet channel types the order number moves into the
                    // amount-receive row and the order-number row is hidden; every other channel
                    // type shows it again.
                    if (isEasyPaisaWallet(payChannelType)) {
                        binding.tvAmountReceiveTitle.setText(getResources().getString(R.string.tv_order_no));
                        binding.tvAmountAfter.setText(orderNo);
                        binding.llOrderNo.setVisibility(View.GONE);
                    } else {
                        binding.llOrderNo.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(data.getPaymentBankName())) {
                        binding.tvPkrBankName.setText(data.getPaymentBankName());
                    }

                    if (!TextUtils.isEmpty(data.getPaymentBankAccount())) {
                        binding.tvPkrBankAccount.setText(data.getPaymentBankAccount());
                    }

                    // isBankTransfer is only set inside the deposit branch and is passed on to
                    // showDepositInfoDesc.
                    boolean isBankTransfer = false;
                    // Only deposits, type 1, get the deposit-amount, receiving-account and
                    // supplement handling; a Pakistan withdrawal stops after the bank rows.
                    if (currentType == 1) {
                        // For the two named channels with a transaction amount, a separate row
                        // shows that amount as the actual amount.
                        if (isPayKassOrZtPay && !TextUtils.isEmpty(data.getTransactionAmount())) {
                            binding.layoutDepositAmount.setVisibility(View.VISIBLE);
                            binding.tvDepositAmountTitle.setText(getString(R.string.tv_actual_amount));
                            binding.tvAmountDeposit.setText(String.format("%s %s",currency,StringUtil.decimalFormat(data.getTransactionAmount())));
                        } else {
                            // Otherwise, when the real amount differs from the apply amount, the
                            // header shows the real amount and the deposit row the apply amount.
                            // Example: apply 1000 and real 950 set the header to currency 950 and
                            // the deposit row to currency 1000. The strings are compared as text,
                            // so 1000 and 1000.00 count as different.
                            if (!TextUtils.isEmpty(realAmount) && !realAmount.equals(applyAmount)) {
                                binding.tvValue.setText(currency + " " + StringUtil.decimalFormat(realAmount));
                                binding.tvAmountReceiveTitle.setText(getString(R.string.tv_pid_amount));
                                binding.layoutDepositAmount.setVisibility(View.VISIBLE);
                                binding.tvAmountDeposit.setText(currency + " " + StringUtil.decimalFormat(applyAmount));
                            }
                        }

                        // A bank-transfer channel reveals the receiving-account and bank-name rows
                        // when their values are present.
                        if ("bank-transfer".equals(data.getPayChannelType())) {

                            String paymentBankAccount = data.getPaymentBankAccount();

                            if (!TextUtils.isEmpty(paymentBankAccount)) {
                                binding.layoutAccountReceivePkr.setVisibility(View.VISIBLE);
                                binding.tvPkrReceiveAccountValue.setText(paymentBankAccount);
                                binding.linearPkrBankAccount.setVisibility(View.VISIBLE);
                            }

                            String paymentBankName = data.getPaymentBankName();
                            if (!TextUtils.isEmpty(paymentBankName)) {
                                binding.linearPkrBankName.setVisibility(View.VISIBLE);
                            }

                            isBankTransfer = true;
                        }

                        // Supplement 1 means a transaction id is still needed: the deposit info
                        // panel shows unless the channel is one of the two wallet types, and
                        // showDepositInfoDesc adds the clickable prompt. Any other value goes to
                        // showCustomerServiceView, which hides that panel.
                        String supplement = data.getSupplement();
                        if ("1".equals(supplement)) {
                            // 需要补充充值流水号
                            if (isEasyPaisaWallet(payChannelType)) {
                                binding.linearPkrDepositInfo.setVisibility(View.GONE);
                            } else {
                                binding.linearPkrDepositInfo.setVisibility(View.VISIBLE);
                            }

                            showDepositInfoDesc(isPayKassOrZtPay, isBankTransfer, data, stateDataNew);

                        } else {
                            showCustomerServiceView(isPayKassOrZtPay, orderStatus, stateDataNew);
                        }
                    }

                } else if (CountryTool.BANGLADESH.getCountry().equals(countryValue)) {
                    // Bangladesh always shows the transaction id row, with the tv_null text when
                    // there is no id; the title follows the channel-type prefix and keeps its
                    // layout text for other prefixes.
                    binding.llTrxId.setVisibility(View.VISIBLE);
                    String transId = getTransactionId(data.getTransactionId());
                    binding.tvTrxId.setText(transId);
                    String payChannelType = data.getPayChannelType();

                    if (!TextUtils.isEmpty(payChannelType) && payChannelType.startsWith("nagad")) {
                        binding.tvTrxIdTitle.setText(getAppResource().getString(R.string.tv_deposit_nagad_trx_id));
                    } else if (!TextUtils.isEmpty(payChannelType) && payChannelType.startsWith("bkash")) {
                        binding.tvTrxIdTitle.setText(getAppResource().getString(R.string.tv_deposit_bkash_trx_id));
                    }

                    String supplement = data.getSupplement();
                    // With supplement 1 the resubmit entry shows; otherwise the customer-service
                    // notice is handled with its first flag true, so it appears for every status
                    // except 01.
                    if ("1".equals(supplement)) {
                        // 需要补充充值流水号
                        binding.llSubmitTranDetail.setVisibility(View.VISIBLE);
                    } else {
                        binding.llSubmitTranDetail.setVisibility(View.GONE);
                        showCustomerServiceView(true, orderStatus, stateDataNew);
                    }
                    // 监听点击事件
                    binding.tvResubmit.setOnClickListener(this);
                    // 实际到账金额
                    String transactionAmount = data.getTransactionAmount();
                    // When present, the transaction amount replaces the real amount written
                    // earlier into the received-amount row.
                    if (!TextUtils.isEmpty(transactionAmount)) {
                        String transAmount = StringUtil.decimalFormat(transactionAmount).toString();
                        binding.tvAmountAfter.setText(currency + transAmount);
                    }
                }else {
                    // Any other country uses the bank layout with IFSC, account number and holder
                    // name, and the mobile number gets the tv_mobile_phone_head prefix.
                    binding.lltEmail.setVisibility(View.GONE);
                    binding.lltFullName.setVisibility(View.GONE);
                    binding.lltBankName.setVisibility(View.GONE);
                    binding.lltBankAccountNumber.setVisibility(View.GONE);

                    binding.lltIfsc.setVisibility(View.VISIBLE);
                    binding.lltAccountNumber.setVisibility(View.VISIBLE);
                    binding.lltBankHolderName.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(paytmName)) {
                        binding.tvBankHolderName.setText(paytmName);
                    }
                    if (!TextUtils.isEmpty(mobile)) {
                        binding.tvMobileNo.setText(getAppResource().getString(R.string.tv_mobile_phone_head) + " " + mobile);
                    }
                    if (!TextUtils.isEmpty(bankNum)) {
                        binding.tvBankAccountNo.setText(bankNum);
                    }
                    if (!TextUtils.isEmpty(ifsc)) {
                        binding.tvIfscCode.setText(ifsc);
                    }
                }

            }

            // 不展示fee 和收款账户
            if (data.getOrderCode() == 1) {
                // The order code, copied from the request's order type, decides the
                // receiving-account and fee rows: 1 hides both, 3 hides fee and received amount
                // and retitles the order number, anything else shows them.
                binding.layoutReceivingAccountParent.setVisibility(View.GONE);
                binding.layoutFee.setVisibility(View.GONE);
            } else if (data.getOrderCode() == 3) {
                binding.layoutFee.setVisibility(View.GONE);// 不展示服务费
                binding.layoutAmountAfter.setVisibility(View.GONE);
                binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
                binding.tvOrderNoTitle.setText(getAppResource().getString(R.string.tv_payment_no));
            } else {
                binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
                binding.layoutFee.setVisibility(View.VISIBLE);
            }

            // This check runs after the order-code block, so the fee row ends up visible exactly
            // when serviceFee is non-empty, whatever the order code chose.
            if (!TextUtils.isEmpty(serviceFee)) {
                binding.layoutFee.setVisibility(View.VISIBLE);
                binding.tvServiceFee.setText(currency + StringUtil.decimalFormat(serviceFee));
            } else {
                binding.layoutFee.setVisibility(View.GONE);
            }
            // Everything below, including the split list, the hint icon and the title click, is
            // skipped when the bean has no timeline.
            if (stateDataNew != null) {
                // 初始化状态信息
                String refundType = data.getPayType();
                // Reset so a value from an earlier bean cannot choose the pop; the refundType just
                // above holds the bean's pay type and shadows the field of the same name.
                popType = -1;
                boolean is03Type = "03".equals(refundType);
                boolean is11Type = "11".equals(data.getType());
                // The adapter gets the order code and the 11 and 03 flags; its sureClick opens the
                // same cancel-withdraw confirmation as the tv_cancel_withdraw button.
                mStateAdapter.setDataBeen(this, stateDataNew, data.getOrderCode(), is11Type, is03Type, new IDialogCallback() {
                    @Override
                    public void sureClick(Object data) {
                        LaliBuriedUtils.getInstance().saveBuried("cancel_withdraw", "transaction_detail", LaliBuriedUtils.buiriedClick);
                        showCancelWithdrawDialog();
                    }

                    @Override
                    public void cancelClick(Object data) {

                    }
                });

                // Both cancel buttons are hidden on every load and nothing in this class shows
                // them again, so within this class cancelling starts from the timeline adapter's
                // callback or runDoCancel.
                binding.tvCancel.setVisibility(View.GONE);
                binding.tvCancelWithdraw.setVisibility(View.GONE);

                List<LaliOrderDetailBean.PaymentDetails> paymentDetailsList = data.getPaymentDetails();
                // With split payments the list replaces the receiving-account block. popType
                // starts at 2, and pay type 04 changes it by count: more than two payments give 4,
                // one or two give 3. Example: pay type 04 with three payments gives 4.
                if (paymentDetailsList != null && paymentDetailsList.size() > 0) {

                    binding.tvListTitle.setText(getAppResource().getString(R.string.tv_payment_detail));
                    binding.recyclerViewChild.setVisibility(View.VISIBLE);
                    binding.layoutReceivingAccountInfo.setVisibility(View.GONE);// 收款账户信息

                    // Cleared and refilled in place because the adapter holds this very list.
                    mDataChildList.clear();
                    mDataChildList.addAll(paymentDetailsList);
                    mPaymentDetailsAdapter.notifyDataSetChanged();
                    popType = 2;
                    if ("03".equals(refundType)) {
                        popType = 2;
                    } else if ("04".equals(refundType)) {
                        if (paymentDetailsList.size() > 2) {
                            popType = 4;
                        } else {
                            popType = 3;
                        }
                    }

                } else {
                    // Without payments, pay type 03 shows the refund text instead of the account
                    // block and chooses pop 1.
                    binding.recyclerViewChild.setVisibility(View.GONE);
                    if ("03".equals(refundType)) {
                        binding.layoutReceivingAccountInfo.setVisibility(View.GONE);
                        binding.tvRefundContent.setVisibility(View.VISIBLE);
                        popType = 1;

                    }
                }
                // A type-3 screen opened for a type-11 payment shows the refund text and pop 1,
                // overriding the choices made above.
                if (currentType == 3 && !TextUtils.isEmpty(paymentType) && "11".equals(paymentType)) {
                    binding.tvRefundContent.setVisibility(View.VISIBLE);
                    binding.layoutReceivingAccountInfo.setVisibility(View.GONE);
                    binding.recyclerViewChild.setVisibility(View.GONE);
                    popType = 1;
                }


                // The listener reads popType when tapped, not when it is set, so the latest load
                // decides the pop.
                binding.lltListTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Aligns the pop's arrow with the centre of the hint icon: title width
                        // plus list padding plus half the icon width, minus 4dp. Example: 200 + 32
                        // + 24 / 2 = 244 px, less 10 px at density 2.625, gives 234.
                        int spaceMarginLeft = binding.tvListTitle.getWidth() + binding.lltList.getPaddingLeft() + binding.imgHint.getWidth() / 2;
                        spaceMarginLeft = spaceMarginLeft - dpToPx(4.0f);
                        showExplainSpiltOrderPop(binding.lltListTitle, spaceMarginLeft);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                    }
                });

                // Other values hide the icon; a tap on the title then opens nothing, since
                // showExplainSpiltOrderPop returns early.
                if (popType == 1 || popType == 2 || popType == 3 || popType == 4) {
                    binding.imgHint.setVisibility(View.VISIBLE);
                } else {
                    binding.imgHint.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * True for the channel types ep-wallet and jc-wallet in any letter case; null or empty gives
     * false.
     */
    private boolean isEasyPaisaWallet(String channelType) {
        boolean result = false;
        if (!TextUtils.isEmpty(channelType)) {
            if (channelType.equalsIgnoreCase("ep-wallet") || channelType.equalsIgnoreCase("jc-wallet")) {
                result = true;
            }

        }

        return result;
    }


    /**
     * A case-sensitive prefix test, unlike isEasyPaisaWallet; null or empty gives false.
     */
    private boolean isJazzCash(String channelType) {
        return !TextUtils.isEmpty(channelType) && channelType.startsWith("jazz-cash");

    }

    /**
     * Shows the overlay first so every path, the skipped request included, clears it. A blank
     * order number or type 0 sends nothing and leaves the current content. Each call builds its
     * own presenter and callback, so each response reaches initViewData whenever it arrives.
     */
    private void requestData(String orderNo, int orderType, String refundType) {
        showLoadingWithView(binding.layoutContainer);
        if (!TextUtils.isEmpty(orderNo) && orderType != 0) {
            LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedRequest, "order No:" + orderNo);
            LaliTransactionPresent present = new LaliTransactionPresent();
            ReqTranDetail reqTranDetailBean = new ReqTranDetail();
            reqTranDetailBean.setNoNumber(orderNo);
            reqTranDetailBean.setOrderType(orderType);
            present.requestTranDetail(reqTranDetailBean, new LaliResultCallback() {
                @Override
                public <T> void onDataResultFailure(T failMessage) {
                    cancelLoadingWithView(binding.layoutContainer);
                    // The error layout stays up until tv_retry hides it; after an earlier success
                    // the old content remains beneath it.
                    binding.layoutError.setVisibility(View.VISIBLE);
                    if (failMessage instanceof String) {
                        LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedResponse, "error:" + failMessage.toString());
                    }
                }

                @Override
                public <T> void onDataResultSuccess(T response) {
                    cancelLoadingWithView(binding.layoutContainer);
                    if (response instanceof LaliOrderDetailBean) {
                        LaliOrderDetailBean detailBean = (LaliOrderDetailBean) response;
                        // Copies the request type into the bean because resetProcessList and
                        // initViewData read it as the order code.
                        detailBean.setOrderCode(orderType);
                        initViewData(detailBean, refundType);
                        LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedResponse, "order No:" + detailBean.getOrderNo() + ", order statue:" + detailBean.getOrderStatus());
                    }
                }

                @Override
                public <T> void onDataResultThrowable(T exception, ErrorType errorType, String errorMessage) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.layoutError.setVisibility(View.VISIBLE);
                    LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedResponse, "error:" + errorMessage);
                    // Throwables also start the service-upgrade check; plain failures do not.
                    SystemWaitUtils.getInstance(LaliTranDetailActivity.this).initServiceUpgrade();
                }
            });
        } else {
            cancelLoadingWithView(binding.layoutContainer);
        }
    }


    /**
     * Sorts the bean's list in place by ascending timeType, then sets the cancel flag on the first
     * entry when order status is 0 and the order code is 2. When that first entry's orderOld is 01
     * the timeline collapses to two new entries; otherwise the sorted list comes back as it is. A
     * null list or a null first entry returns early.
     */
    private List<LaliOrderDetailBean.ProcessStatus> resetProcessList(LaliOrderDetailBean data, List<LaliOrderDetailBean.ProcessStatus> stateData) {
        if (stateData == null) {
            return stateData;
        }


        // 按 timeType 排序
        Collections.sort(stateData, new Comparator<LaliOrderDetailBean.ProcessStatus>() {
            @Override
            public int compare(LaliOrderDetailBean.ProcessStatus processStatus, LaliOrderDetailBean.ProcessStatus t1) {
                // Subtraction comparator; entries with equal timeType keep their order because
                // Collections.sort is stable.
                return processStatus.getTimeType() - t1.getTimeType();
            }
        });

        List<LaliOrderDetailBean.ProcessStatus> stateDataNew = stateData;


        if (stateData != null && stateData.size() > 0) {
            LaliOrderDetailBean.ProcessStatus firstStatus = stateData.get(0);
            if (firstStatus == null) return stateDataNew;


            if ("0".equals(data.getOrderStatus()) && data.getOrderCode() == 2) {
                // 提现申请中可取消
                firstStatus.setCancelRequest(true);
            } else {
                firstStatus.setCancelRequest(false);
            }
            // The cancel flag sits on the original first entry, which is not part of the two-entry
            // list built below.
            String orderOld = firstStatus.getOrderOld();

            List<LaliOrderDetailBean.ProcessStatus> stateDataNewlist = new ArrayList<>();
            if ("01".equals(orderOld)) {
                // The collapsed list holds a start entry with status 0, the first entry's time and
                // type 1, then a closing entry taken from the last sorted entry.
                LaliOrderDetailBean.ProcessStatus firstStatusNew = new LaliOrderDetailBean.ProcessStatus();
                LaliOrderDetailBean.ProcessStatus secondStatusNew = new LaliOrderDetailBean.ProcessStatus();
                firstStatusNew.setStatus("0");
                long time = firstStatus.getTime();
                firstStatusNew.setTime(time);
                firstStatusNew.setType(1);
                stateDataNewlist.add(firstStatusNew);

                LaliOrderDetailBean.ProcessStatus lastStatus = stateData.get(stateData.size() - 1);
                // A null last entry returns the list holding only the start entry.
                if (lastStatus == null) return stateDataNewlist;
                // A last status of 01, 02, 03, 05 or 08 is copied with its time; any other becomes
                // status 01 with type -1 and no time, which addTagToList reads to mark the start
                // entry as last. Example: last status 00 gives [status 0 type 1, status 01 type
                // -1] with only the first marked.
                if ("01".equals(lastStatus.getStatus()) || "02".equals(lastStatus.getStatus()) || "03".equals(lastStatus.getStatus())
                        || "05".equals(lastStatus.getStatus())
                        || "08".equals(lastStatus.getStatus())) {
                    secondStatusNew.setStatus(lastStatus.getStatus());
                    secondStatusNew.setTime(lastStatus.getTime());
                } else {
                    secondStatusNew.setStatus("01");
                    secondStatusNew.setType(-1);
                }
                stateDataNewlist.add(secondStatusNew);


            } else {
                return stateDataNew;
            }

            stateDataNew = stateDataNewlist;
        }
        return stateDataNew;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("transaction_detail", "transaction_detail", LaliBuriedUtils.buiriedLoadStart);
        // Order matters here: binding and currency must be set before any view or amount is used,
        // the timeline adapter must exist before initBundleData starts the request, and the child
        // list before its response arrives.
        binding = (LayoutTranDetailBinding) baseBinding;
        // Read once, so a currency change in CurrencyManage only shows on a newly opened screen.
        currency = CurrencyManage.getInstance().getCurrency();
        initRecycleView();
        initBundleData();
        initChildList();
        LaliBuriedUtils.getInstance().saveBuried("transaction_detail", "transaction_detail", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Listener registered in onResume. It reloads only when the payload is a JSON string whose
     * status field is 0 and the activity is neither finishing nor destroyed; other payloads are
     * ignored. A missing status or malformed JSON throws inside the try and is recorded instead of
     * crashing.
     */
    private DepositEvent event = data -> {
        if (data instanceof String && !isFinishing() && !isDestroyed()) {
            String value = data.toString();
            try {
                JSONObject jobj = new JSONObject(value);
                String status = jobj.getString("status");
                if ("0".equals(status)) {
                    requestData(mCurrentOrderNo, currentType, refundType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    @Override
    public void initListener() {
        // These buttons all route into onClick; tv_resubmit is wired separately, only in the
        // Bangladesh branch of initViewData.
        binding.tvRetry.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvToService.setOnClickListener(this);
        binding.tvMsgNotice.setOnClickListener(this);
        binding.copyPkrBankAccount.setOnClickListener(this);
        binding.copyPkrBankName.setOnClickListener(this);
        binding.tvCancelWithdraw.setOnClickListener(this);

    }

    @Override
    public int layoutResID() {
        return R.layout.layout_tran_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 is the gallery pick from choosePhoto. The picture is compressed and then
        // uploaded with the user id and the order number; the deposit detail dialog shows a
        // loading state throughout and ends with either the uploaded file or closeLoading(false).
        if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            try {
                if (pictureCompressPresent == null) {
                    pictureCompressPresent = new PictureCompressPresent();
                }
                // Checked after the presenter is created, so a pick with no dialog still leaves
                // pictureCompressPresent ready for the next pick.
                if (laliPkrDepositDetailDialog == null) {
                    return;
                }
                laliPkrDepositDetailDialog.showLoading();
                pictureCompressPresent.zipBitmapSize(this, uri.toString(), new PictureCompressPresent.OnBitmapCallBack() {
                    @Override
                    public void onBitMapSuccess(Bitmap bitmap, byte[] bytes, String message) {
                        // A null bitmap in a success callback shows the network-error toast
                        // without touching the dialog's loading state.
                        if (bitmap != null) {
                            try {
                                LaliBuriedUtils.getInstance().saveBuried("upload_pic", "transaction_detail", LaliBuriedUtils.buiriedRequest);
                                new OSAccountDeletePresent<>().uploadPkrPic(bytes, UserManager.getInstance().getUserEntity().getUserId(), mCurrentOrderNo, new LaliResultCallback() {
                                    @Override
                                    public <T> void onDataResultFailure(T failMessage) {
                                        if (laliPkrDepositDetailDialog != null && laliPkrDepositDetailDialog.isShowing()) {
                                            laliPkrDepositDetailDialog.closeLoading(false);
                                        }
                                        String error = getResources().getString(R.string.tv_net_error);
                                        if (failMessage instanceof String) {
                                            error = (String) failMessage;
                                        }
                                        LaliToastUtil.getInstance().show(error);
                                        LaliBuriedUtils.getInstance().saveBuried("upload_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse, error);
                                    }

                                    @Override
                                    public <T> void onDataResultSuccess(T response) {
                                        // Results arriving after the dialog has closed are
                                        // dropped; a response of any other type closes the loading
                                        // state with false.
                                        if (laliPkrDepositDetailDialog != null && laliPkrDepositDetailDialog.isShowing()) {
                                            if (response instanceof LaliDepositPkrResponse) {
                                                LaliDepositPkrResponse pkrResponse = (LaliDepositPkrResponse) response;
                                                String fileUrl = pkrResponse.getFileUrl();
                                                String fileName = pkrResponse.getFileName();
                                                laliPkrDepositDetailDialog.uploadPicSuccess(bitmap, fileUrl, fileName);
                                            } else {
                                                laliPkrDepositDetailDialog.closeLoading(false);
                                            }
                                            LaliBuriedUtils.getInstance().saveBuried("upload_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse);
                                        }
                                    }

                                    @Override
                                    public <T> void onDataResultThrowable(T exception, ErrorType errorType, String errorMessage) {
                                        if (laliPkrDepositDetailDialog != null && laliPkrDepositDetailDialog.isShowing()) {
                                            laliPkrDepositDetailDialog.closeLoading(false);
                                        }
                                        String error = getResources().getString(R.string.tv_net_error);
                                        // The toast uses the exception only when it is itself a
                                        // String, otherwise the generic network-error text.
                                        if (exception instanceof String) {
                                            error = (String) exception;
                                        }
                                        LaliToastUtil.getInstance().show(error);
                                        LaliBuriedUtils.getInstance().saveBuried("upload_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse, error);
                                    }
                                });
                            } catch (Exception e1) {
                                FirebaseCrashlytics.getInstance().recordException(e1);
                            }
                            // Logged right after the upload is started, before any upload result
                            // comes back.
                            LaliBuriedUtils.getInstance().saveBuried("choose_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse, message);
                        } else {
                            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_net_error));
                        }
                    }

                    @Override
                    public void onBitmapFail(long size, String message) {
                        // Compression failure is reported as a too-large picture, whatever the
                        // message says.
                        if (laliPkrDepositDetailDialog != null && laliPkrDepositDetailDialog.isShowing()) {
                            laliPkrDepositDetailDialog.closeLoading(false);
                        }
                        LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_too_large));
                        LaliBuriedUtils.getInstance().saveBuried("choose_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse, "error:" + message);
                    }
                });
            } catch (Exception e) {
                // Any exception from starting the compression, a null uri included, ends the same
                // way as a compression failure.
                if (laliPkrDepositDetailDialog != null && laliPkrDepositDetailDialog.isShowing()) {
                    laliPkrDepositDetailDialog.closeLoading(false);
                }
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_too_large));
                LaliBuriedUtils.getInstance().saveBuried("choose_pic", "transaction_detail", LaliBuriedUtils.buiriedResponse, "error:" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Type-3 screens, as opened from a payment row, just finish back to the screen beneath;
        // other types open the transaction list before finishing.
        if (currentType != 3) {
            startActivity(LaliTransactionListActivity.class);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // Calls the base handler first; ids not matched below are left to it alone.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_retry) {
            binding.layoutError.setVisibility(View.GONE);
            // Hides the error layout and reloads with the stored order number, type and refund
            // type.
            requestData(mCurrentOrderNo, currentType, refundType);
        } else if (id == R.id.tv_cancel) {
            // tv_cancel goes straight to doCancel with no confirmation, unlike tv_cancel_withdraw.
            doCancel();
        } else if (id == R.id.tv_to_service || id == R.id.tv_msg_notice) {
            // Both service links open the main screen on tab position 2 as a new task.
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", 2);
            startNewTaskActivity(LaliMainActivity.class, bundle);
        } else if (id == R.id.copy_pkr_bank_account) {
            try {
                // The string clipboard is the value of Context.CLIPBOARD_SERVICE; a failure is
                // only recorded, with no toast.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
                // Copies whatever text tvPkrBankAccount currently shows, even when it was never
                // filled.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("ExampleApp account", binding.tvPkrBankAccount.getText().toString()));
                String tips = getResources().getString(R.string.tv_copy_success);
                new LaliToastUtils.Builder().setSuccess(true).setTitle(tips).build().showToast();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.copy_pkr_bank_name) {
            try {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
                // Copies whatever text tvPkrBankName currently shows.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("ExampleApp name", binding.tvPkrBankName.getText().toString()));
                String tips = getResources().getString(R.string.tv_copy_success);
                new LaliToastUtils.Builder().setSuccess(true).setTitle(tips).build().showToast();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.tv_resubmit) {
            // An empty amount lets showTrxIdDialog take the order's own amount.
            showTrxIdDialog("");
        } else if (id == R.id.tv_cancel_withdraw) {
            LaliBuriedUtils.getInstance().saveBuried("cancel_withdraw", "transaction_detail", LaliBuriedUtils.buiriedClick);
            showCancelWithdrawDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only when a PermissionPicUtils instance has been set.
        if (permissionPicUtils != null) {
            permissionPicUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setTitle() {
        try {
            // Sends back-button clicks into onClick; any exception here is swallowed.
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * 拆单说明弹窗
     */
    public void showExplainSpiltOrderPop(View view, int leftMargin) {
        // Builds a full-width, focusable pop with a transparent background so taps outside dismiss
        // it. popType 1 shows only the hint; 2, 3 and 4 show a hint and an example; any other
        // value returns before a pop is made. The arrow's left margin is the offset computed by
        // the title click, and every exception is swallowed.
        try {
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_explain_spilt_order, null);
            TextView tvHint = contentView.findViewById(R.id.tv_split_order_hint);
            TextView tvExample = contentView.findViewById(R.id.tv_split_order_ex);
            if (popType == 1) {
                tvHint.setVisibility(View.VISIBLE);
                tvExample.setVisibility(View.GONE);
                tvHint.setText(getResources().getString(R.string.tv_split_order_hint_1));
            } else if (popType == 2) {
                tvHint.setVisibility(View.VISIBLE);
                tvExample.setVisibility(View.VISIBLE);
                tvHint.setText(getResources().getString(R.string.tv_split_order_hint_2));
                tvExample.setText(getResources().getString(R.string.tv_split_order_hint_3));
            } else if (popType == 3) {
                tvHint.setVisibility(View.VISIBLE);
                tvExample.setVisibility(View.VISIBLE);
                tvHint.setText(getResources().getString(R.string.tv_split_order_hint_4));
                tvExample.setText(getResources().getString(R.string.tv_split_order_hint_5));
            } else {
                if (popType != 4) {
                    return;
                }
                tvHint.setVisibility(View.VISIBLE);
                tvExample.setVisibility(View.VISIBLE);
                tvHint.setText(getResources().getString(R.string.tv_split_order_hint_6));
                tvExample.setText(getResources().getString(R.string.tv_split_order_hint_7));
            }
            ImageView imgTriangle = contentView.findViewById(R.id.img_inverted_triangle);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTriangle.getLayoutParams();
            // The cast needs the arrow's parent in view_explain_spilt_order to be a LinearLayout.
            layoutParams.leftMargin = leftMargin;
            imgTriangle.setLayoutParams(layoutParams);
            LaliDetailPop pop = new LaliDetailPop(this);
            pop.setContentView(contentView);
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.showOnAnchor(view, 1, 0, false);
        } catch (Exception e) {
        }
    }


    private void showCancelWithdrawDialog() {
        // Confirming in this dialog runs doCancel; dismissing it does nothing.
        LaliDialogCancelWithdraw laliDialogCancelWithdraw = new LaliDialogCancelWithdraw(this);
        laliDialogCancelWithdraw.setCallback(new IDialogCallback() {
            @Override
            public void sureClick(Object data) {
                doCancel();
            }

            @Override
            public void cancelClick(Object data) {

            }
        });
        laliDialogCancelWithdraw.showDialog();
    }

    private void showCancelWithdrawFailDialog() {
        // Called from network callbacks, which can arrive after the activity has begun closing;
        // the dialog is skipped then.
        if (isDestroyed() || isFinishing()) return;
        LaliDialogCancelWithdrawFailed dialog = new LaliDialogCancelWithdrawFailed(this);
        dialog.showDialog();
    }

    private void showCancelWithdrawSuccessDialog() {
        // Same guard as the fail dialog, since it is also shown from a network callback.
        if (isDestroyed() || isFinishing()) return;
        LaliDialogCancelWithdrawSuccess dialog = new LaliDialogCancelWithdrawSuccess(this);
        dialog.showDialog();

    }

    /**
     * 展示客服入口
     */
    private void showCustomerServiceView(boolean isPayKassOrCV, String status, List<LaliOrderDetailBean.ProcessStatus> stateData) {
        // Hides the supplement panel, then decides on the customer-service notice. Status 01 shows
        // nothing more. With the first flag true the notice shows at once; otherwise it shows only
        // three hours after a reference time, and the copy buttons follow the order status.
        binding.linearPkrDepositInfo.setVisibility(View.GONE);// 线性布局隐藏

        String orderStatus = status;
        if ("01".equals(orderStatus)) {
            return;
        }

        if (isPayKassOrCV) {
            binding.tvMsgNotice.setVisibility(View.VISIBLE);
            binding.viewPkrNoticeSub.setVisibility(View.VISIBLE);

            // The span text is built only while the view is empty, so reloads keep the first one.
            if (TextUtils.isEmpty(binding.tvMsgNotice.getText())) {
                String sub1 = getResources().getString(R.string.tv_trans_detail_pkr_pid_sub1);
                String sub2 = getResources().getString(R.string.tv_customer_service);
                String source = sub1 + sub2;
                SpannableString spannableString = new SpannableString(source);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#009DFF"));
                // Both spans cover only sub2. Example: a 30-character sub1 and a 16-character sub2
                // colour and underline characters 30 to 45, end 46 exclusive.
                spannableString.setSpan(foregroundColorSpan, sub1.length(), sub1.length() + sub2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, sub1.length(), sub1.length() + sub2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvMsgNotice.setText(spannableString);
            }

        } else {
            // An empty timeline shows no notice and leaves the copy buttons as they were.
            if (stateData == null || stateData.size() <= 0) return;

            boolean isNeedShow = false;
            boolean isContains04 = false;
            long contain04Time = 0;
            // Finds the first entry with timeType 4 and status 00; its time becomes the reference
            // for the three-hour check.
            for (LaliOrderDetailBean.ProcessStatus status1 : stateData) {
                if (status1.getTimeType() == 4 && "00".equals(status1.getStatus())) {
                    isContains04 = true;
                    contain04Time = status1.getTime();
                    break;
                }
            }

            // Copy buttons show only while the order is 00 and no such entry exists; otherwise
            // they are hidden.
            if ("00".equals(orderStatus) && !isContains04) {
                // 复制
                binding.copyPkrBankAccount.setVisibility(View.VISIBLE);
                binding.copyPkrBankName.setVisibility(View.VISIBLE);
            } else {
                binding.copyPkrBankAccount.setVisibility(View.GONE);
                binding.copyPkrBankName.setVisibility(View.GONE);
            }

            // 3小时后展示客服
            long updateTime = 0;
            // A matched entry whose time is 0 falls back to the first sorted entry's time, as if
            // nothing matched.
            if (contain04Time != 0) {
                updateTime = contain04Time;
            } else {
                updateTime = stateData.get(0).getTime();
            }

            // 时间判断  updatetime
            if (System.currentTimeMillis() - updateTime >= 3 * 3600 * 1000) {
                // 3 * 3600 * 1000 is 10,800,000 ms, three hours, and fits in an int. Example: a
                // reference time four hours old shows the notice; two hours old does not.
                isNeedShow = true;
            }

            if (!isNeedShow) return;// return

            binding.tvMsgNotice.setVisibility(View.VISIBLE);
            binding.viewPkrNoticeSub.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(binding.tvMsgNotice.getText())) {
                String sub1 = getResources().getString(R.string.tv_trans_detail_pkr_pid_sub1);
                String sub2 = getResources().getString(R.string.tv_customer_service);
                String source = sub1 + sub2;
                SpannableString spannableString = new SpannableString(source);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#009DFF"));
                spannableString.setSpan(foregroundColorSpan, sub1.length(), sub1.length() + sub2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, sub1.length(), sub1.length() + sub2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvMsgNotice.setText(spannableString);

            }
        }


    }

    /**
     * 巴基斯坦  补充说明
     */
    private void showDepositInfoDesc(boolean isPayKassOrZtPay, boolean isBankTransfer, LaliOrderDetailBean data, List<LaliOrderDetailBean.ProcessStatus> stateData) {

        // Builds the clickable prompt for a deposit that still needs a transaction id. des2 gets a
        // colour span and a LaliTranDetailActivityPkrPaySpan carrying the order and channel data;
        // LinkMovementMethod is what lets that span receive taps. For the two named pay channels
        // des1 is swapped and des3 dropped, and the service link and copy buttons are left as they
        // are.
        if (data == null) {
            return;
        }
        String applyAmount = data.getApplyAmount();
        String payChannelType = data.getPayChannelType();
        String payChannel = data.getPayChannel();
        String orderNo = data.getOrderNo();
        String orderStatus = data.getOrderStatus();

        binding.tvQuestionTitle.setText(getAppResource().getString(R.string.tv_having_questions));
        binding.tvQuestionTitle.setTextColor(getAppResource().getColor(R.color.white));

        String des1 = getString(R.string.tv_pkr_paid_des_sub1);
        String des2 = getString(R.string.tv_pkr_paid_des_sub2);
        String des3 = getString(R.string.tv_pkr_paid_des_sub3);

        if (isPayKassOrZtPay) {
            des1 = getString(R.string.tv_pkr_paid_des_sub1_pass);
            des3 = "";
        }

        String descString = des1 + des2 + des3;
        SpannableString spannableString = new SpannableString(descString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#008DCC"));
        spannableString.setSpan(foregroundColorSpan, des1.length(), des1.length() + des2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new LaliTranDetailActivityPkrPaySpan(this, isPayKassOrZtPay, applyAmount, payChannelType, payChannel, orderNo, isBankTransfer, data), des1.length(), des1.length() + des2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvPkrPaidContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPkrPaidContent.setText(spannableString);

        if (!isPayKassOrZtPay) {
            // 3小时后展示客服
            if (stateData != null && stateData.size() > 0) {
                // Unlike showCustomerServiceView, the three-hour clock here always starts at the
                // first sorted timeline entry.
                LaliOrderDetailBean.ProcessStatus processStatusNew = stateData.get(0);
                long time = processStatusNew.getTime();
                // 时间判断
                if (System.currentTimeMillis() - time >= 3 * 3600 * 1000) {
                    binding.tvToService.setVisibility(View.VISIBLE);
                }
            }
            // Copy buttons are only turned on here, never off.
            if ("00".equals(orderStatus)) {
                binding.copyPkrBankAccount.setVisibility(View.VISIBLE);
                binding.copyPkrBankName.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 取消提现成功弹窗
     */
    public void showNewWithdrawSuccessDialog(String refundApplyAmount, String refundAmount) {
        // Both amounts get the currency prefix with no space, and any exception is swallowed.
        try {
            // This local shadows the field and is read fresh from CurrencyManage.
            String currency = CurrencyManage.getInstance().getCurrency();
            new LaliDialogCancelSuccessWithdraw(this)
                    .initTitle(getResources().getString(R.string.cancel_withdraw_title))
                    .initTitleDesc(getResources().getString(R.string.cancel_withdraw_cancel_request))
                    .initHint(getResources().getString(R.string.cancel_withdraw_hint))
                    .initTvSuccess(getResources().getString(R.string.tv_success))
                    .initRefund(getResources().getString(R.string.cancel_withdraw_refund_amount))
                    .initBalance(getResources().getString(R.string.cancel_withdraw_balance))
                    .initRefundAmount(currency + refundApplyAmount)
                    .initAfterRefundAmount(currency + refundAmount)
                    .showDialog();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered again on every resume; event-driven reloads need this
        // registration.
        DepositResultEventManager.unregisterEventListener();
        DepositResultEventManager.registerEventListener(event);
    }

    /**
     * 补充流水号提交成功弹窗
     */
    private void showResubmitSuccessDialog(String amount, String transactionId) {

        // Needs the loaded order for its channel type. The time shown is the device's current time
        // in US locale, not a server time, and completing the dialog reloads the order so the new
        // id shows.
        if (orderInfo == null) {
            return;
        }
        String payChannelType = orderInfo.getPayChannelType();
        LaliBDTResubmitSuccessfulDialog resubmitDialog = new LaliBDTResubmitSuccessfulDialog(this, payChannelType);

        SimpleDateFormat sbf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        resubmitDialog.setContentValue(sbf2.format(new Date()), amount, transactionId);

        resubmitDialog.setOnCompleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 刷新界面
                requestData(mCurrentOrderNo, currentType, refundType);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
            }
        });

        resubmitDialog.showDialog();

    }

    private int statusColor(String status) {
        // Statuses 02 and 05 get color_FF0000; every other code, listed or not, gets white.
        int color = getAppResource().getColor(R.color.white);
        if ("00".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        } else if ("01".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        } else if ("02".equals(status)) {
            color = getAppResource().getColor(R.color.color_FF0000);
        } else if ("05".equals(status)) {
            color = getAppResource().getColor(R.color.color_FF0000);
        } else if ("06".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        }
        return color;
    }

    private void suppDepositOrder(String amount, String transactionId) {
        // Sends the entered amount and id for the loaded order's number with submit order type 1.
        // Success shows the resubmit dialog, which reloads when completed; both failure paths
        // toast and reload at once, and a token error also calls tokenInvalid.
        if (orderInfo == null) {
            return;
        }

        showLoadingWithView(binding.layoutContainer);

        ReqTrxIdBean trxIdBean = new ReqTrxIdBean();
        trxIdBean.setOrderNo(orderInfo.getOrderNo());
        trxIdBean.setRealAmount(amount);
        trxIdBean.setTransactionId(transactionId);
        trxIdBean.setSubmitOrderType("1");

        LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", "transaction_detail", LaliBuriedUtils.buiriedRequest, "trx info:" + trxIdBean.toString());
        LaliTransactionPresent present = new LaliTransactionPresent();
        present.requestSuppBdtDepositOrder(trxIdBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T responseData) {
                cancelLoadingWithView(binding.layoutContainer);
                LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", "transaction_detail", LaliBuriedUtils.buiriedResponse);
                showResubmitSuccessDialog(amount, transactionId);
            }

            @Override
            public <T> void onDataResultFailure(T exceptionMessage) {
                cancelLoadingWithView(binding.layoutContainer);

                // A non-String failure shows no toast but still reloads.
                if (exceptionMessage instanceof String) {
                    String msg = (String) exceptionMessage;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + msg);
                    LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", "transaction_detail", LaliBuriedUtils.buiriedResponse, "failed:" + msg);
                }

                // 填写流水号失败 不影响当前界面 支持重试
                requestData(mCurrentOrderNo, currentType, refundType);
            }

            @Override
            public <T> void onDataResultThrowable(T throwableMessage, ErrorType errorType, String errorMessage) {
                cancelLoadingWithView(binding.layoutContainer);
                String error = getResources().getString(R.string.tv_deposit_error);
                // The throwable's own message is not shown; the toast uses the fixed
                // tv_deposit_error text.
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + error);

                LaliBuriedUtils.getInstance().saveBuried("supp_trx_id", "transaction_detail", LaliBuriedUtils.buiriedResponse, "failed:" + error);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }

                // 填写流水号失败 不影响当前界面 支持重试
                requestData(mCurrentOrderNo, currentType, refundType);
            }
        });


    }

    /**
     * 提现成功弹窗
     */
    private void showWithDrawSuccessDialog() {
        // Created, shown, then filled by init with title, message, value and close button; the
        // close listener cancels the dialog, and the value is then set to color_text_green.
        LaliDialogCommon dialogCommon = new LaliDialogCommon(this);
        dialogCommon.show();
        dialogCommon.init(getAppResource().getString(R.string.tv_withdrawal_request_title), getAppResource().getString(R.string.tv_current_request), getAppResource().getString(R.string.tv_success_big), null
                , getAppResource().getString(R.string.tv_close), null, LaliDialogCommon.DialogType.NORMAL, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogCommon.cancel();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                    }
                });
        dialogCommon.setTvValueColor(ContextCompat.getColor(this, R.color.color_text_green));
    }

    /**
     * 取消成功弹窗
     */
    private void showSuccessDialog() {

        // Same layout as the withdrawal success dialog with the cancel title, and without
        // recolouring the value.
        LaliDialogCommon dialogCommon = new LaliDialogCommon(this);
        dialogCommon.show();
        dialogCommon.init(getAppResource().getString(R.string.tv_withdrawal_cancel_title), getAppResource().getString(R.string.tv_current_request), getAppResource().getString(R.string.tv_success_big), null
                , getAppResource().getString(R.string.tv_close), null, LaliDialogCommon.DialogType.NORMAL, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogCommon.cancel();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                    }
                });
    }

    /**
     * 显示补充流水号弹窗
     *
     * @param amount 为空时依次取到账金额、实际金额、申请金额
     */
    private void showTrxIdDialog(String amount) {

        // Needs the loaded order, so before the first load it shows nothing. viewType is 2 when
        // the order needs a supplementary amount and 3 otherwise. Example: an empty amount, a null
        // transaction amount and a real amount of 500 give 500.
        if (orderInfo == null) {
            return;
        }
        int viewType = 2;
        if (orderInfo.isNeedSuppAmount()) {
            viewType = 2;
        } else {
            viewType = 3;
        }
        if (TextUtils.isEmpty(amount)) {
            amount = orderInfo.getTransactionAmount();
        }
        if (TextUtils.isEmpty(amount)) {
            amount = orderInfo.getRealAmount();
        }
        if (TextUtils.isEmpty(amount)) { // amount可能为空。显示申请金额
            amount = orderInfo.getApplyAmount();
        }
        LaliDialogBgdDepositConfirm trxIDDialog = new LaliDialogBgdDepositConfirm(this);
        trxIDDialog.showViewByType(viewType, orderInfo.getPayChannelType(), amount);

        // Closing cancels the dialog; completing sends the entered amount and id to
        // suppDepositOrder.
        trxIDDialog.setOnTrxIDCompleteListener(new LaliDialogBgdDepositConfirm.TrxIDCompleteListener() {
            @Override
            public void onClose() {
                trxIDDialog.cancel();

            }

            @Override
            public void onComplete(String amount, String transaction) {
                suppDepositOrder(amount, transaction);

            }
        });

        trxIDDialog.showDialog();

    }

}

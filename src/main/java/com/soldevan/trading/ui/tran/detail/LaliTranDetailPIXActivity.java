/*
 * Shows the detail screen for one transaction order (withdrawal, deposit or a child refund/payment
 * record) and lets the user cancel a pending withdrawal or copy a deposit key. initData binds the
 * layout, sets up the status-timeline list, then initDatas reads the intent extras and calls
 * requestData, whose success callback feeds the response into initViewData. initViewData picks
 * which rows to show from the order type, the currency, the user's country and the collection
 * type. It reshapes the status timeline through resetProcessList and then addTagToList, and fills
 * a payment-detail sub-list whose items open another instance of this screen with OrderType 3.
 * Cancelling runs showCancelWithdrawDialog, then cancelOrder, which on success requests the detail
 * again as a withdrawal.
 */
package com.soldevan.trading.ui.tran.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutPixDetailBinding;
import com.soldevan.trading.pvlib.net.InitPresent;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqTranDetail;
import com.soldevan.trading.ui.tran.LaliTranBaseActivity;
import com.soldevan.trading.ui.tran.LaliTransactionListActivity;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliDialogCancelSuccessWithdraw;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdraw;
import com.soldevan.trading.ui.view.LaliDialogCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.samlss.broccoli.util.LogUtil;

public class LaliTranDetailPIXActivity extends LaliTranBaseActivity implements View.OnClickListener {

    private LayoutPixDetailBinding binding;
    private QuickAdapter<LaliOrderDetailBean.PaymentDetails> paymentDetailsAdapter;
    private List<LaliOrderDetailBean.PaymentDetails> dataList;
    private String T_TAG = "transaction_detail_Pix";
    /**
     * Order number taken from the "OrderNo" extra; cancelOrder sends it to the server as the order
     * to cancel.
     */
    private String mCurrentOrderNo;
    /**
     * Collection type from the "OrderCollectionType" extra; for Brazilian users, "03" switches the
     * account rows to PIX-key labels and "01" shows a bank-card withdrawal method.
     */
    private String mCurrentCollectionType;
    /**
     * Apply amount returned by a successful cancel; other classes in this package read it through
     * getRefundAmount.
     */
    private String refundAmount;
    /**
     * One toast is reused so that later messages replace the text on screen instead of stacking up
     * more toasts.
     */
    private Toast mToast;

    /**
     * Adapter for the status timeline in recyclerView; it is created in initData, before any
     * response can reach initViewData.
     */
    private LaliDetailStateAdapter mExpressDeliveryAdapter;
    /**
     * Currency symbol read in initData and put before every amount; initViewData and the
     * payment-detail rows read it when they format amounts.
     */
    private String currency;
    /**
     * 1 for a deposit, 3 for a child record opened from the payment list, other values for a
     * withdrawal; it picks the title, limits the refund-only view to child records and decides
     * where back navigation goes.
     */
    private int currentOrderType;

    /**
     * Package-level static accessors that let other classes in this package reach the binding, the
     * refund amount and the private dialog and cancel methods of a given instance.
     */
    static LayoutPixDetailBinding getBinding(LaliTranDetailPIXActivity activity) {
        return activity.binding;
    }

    static String getRefundAmount(LaliTranDetailPIXActivity activity) {
        return activity.refundAmount;
    }

    static void triggerSuccessDialog(LaliTranDetailPIXActivity activity) {
        activity.showSuccessDialog();
    }

    static void triggerCancelOrder(LaliTranDetailPIXActivity activity) {
        activity.cancelOrder();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setTitle() {
    }

    /**
     * Marks where the drawn timeline ends. At the first entry with type -1 (a placeholder end
     * step) that is not at index 0, it flags the entry before it with tag 1 and as the last item,
     * then stops. If no such entry exists, the final entry is flagged as last. Example: types [1,
     * 1, -1] flag index 1 and leave the placeholder at index 2 unflagged; types [1, 1] flag index
     * 1. A null list is returned unchanged.
     */
    private List<LaliOrderDetailBean.ProcessStatus> addTagToList(List<LaliOrderDetailBean.ProcessStatus> list) {
        if (list == null){
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            LaliOrderDetailBean.ProcessStatus bean = list.get(i);
            // The i > 0 guard matters because a placeholder at index 0 has no earlier entry to
            // flag, so the loop moves on.
            if (bean.getType() == -1 && i > 0){
                LaliOrderDetailBean.ProcessStatus processStatus = list.get(i-1);
                processStatus.setTag(1);
                processStatus.setLastItem(true);
                break;
            }
            if (i == list.size() - 1){
                bean.setLastItem(true);
            }
        }
        return list;
    }

    /**
     * Asks the server to cancel the current order, using setOrderNo rather than the setNoNumber
     * field that the detail request uses. The loading view is removed in each of the three
     * callbacks.
     */
    private void cancelOrder() {
        LaliBuriedUtils.getInstance().saveBuried("cancel", T_TAG, LaliBuriedUtils.buiriedRequest, "order No:" + mCurrentOrderNo);
        showLoadingWithView(binding.layoutContainer);

        LaliTransactionPresent present = new LaliTransactionPresent();

        ReqTranDetail req = new ReqTranDetail();
        req.setOrderNo(mCurrentOrderNo);

        present.requestCancelTran(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                cancelLoadingWithView(binding.layoutContainer);
                // A success result of any other type only removes the loading view, leaving the
                // screen as it was.
                if (data instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean bean = (LaliDepositOrderDetailBean) data;
                    // Reloads the detail as order type 2 (withdrawal) with the order number the
                    // server returned, so the timeline and the cancel button show the cancelled
                    // state.
                    requestData(bean.getOrderNo(), 2, "");
                    refundAmount = bean.getApplyAmount();
                    showCancelWithdrawSuccessDialog();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                cancelLoadingWithView(binding.layoutContainer);
                // Only a String failure payload shows the failure dialog; other payload types are
                // ignored silently.
                if (data instanceof String) {
                    showCancelWithdrawFailDialog();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
                cancelLoadingWithView(binding.layoutContainer);
                // An invalid token goes to the base class's token handling instead of showing the
                // cancel-failure dialog.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                } else {
                    showCancelWithdrawFailDialog();
                }
            }
        });
    }

    /**
     * Maps a payment-detail status code to its label: "02" and "05" both read as failed, "06" and
     * "07" both read as bank processing, and any other code, including null, gives an empty
     * string.
     */
    private String getStatusContent(String status) {
        String content = "";
        if ("00".equals(status)) {
            content = getAppResource().getString(R.string.tv_state_in_review);
        } else if ("01".equals(status)) {
            content = getAppResource().getString(R.string.tv_success);
        } else if ("02".equals(status)) {
            content = getAppResource().getString(R.string.tv_failed);
        } else if ("05".equals(status)) {
            content = getAppResource().getString(R.string.tv_failed);
        } else if ("06".equals(status)) {
            content = getAppResource().getString(R.string.tv_state_bank_is_processing);
        } else if ("07".equals(status)) {
            content = getAppResource().getString(R.string.tv_state_bank_is_processing);
        }
        return content;
    }

    /**
     * Reads the intent extras, sets the title, starts the detail request, then builds the
     * payment-detail adapter over dataList. Without extras no request is made and the title stays
     * blank.
     */
    private void initDatas() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mCurrentOrderNo = bundle.getString("OrderNo", "");
                mCurrentCollectionType = bundle.getString("OrderCollectionType", "");
                int orderType = bundle.getInt("OrderType", 0);
                String refundType = bundle.getString("refund_type", "");
                String title = getString(R.string.tv_withdrawal);
                // The title defaults to withdrawal; OrderType 1 switches it to deposit and 3 to
                // transaction details.
                if (orderType == 1) {
                    title = getString(R.string.tv_deposit_big);
                } else if (orderType == 3) {
                    title = getString(R.string.tv_transaction_details);
                }
                currentOrderType = orderType;
                binding.layoutTitleBar.tvTitle.setText(title);

                showLoadingWithView(binding.layoutContainer);
                requestData(mCurrentOrderNo, orderType, refundType);

            }
            // The success dialog is shown only when the caller passed isShowSuccessDialog=true,
            // typically right after a withdrawal was submitted.
            boolean isShowDialog = bundle != null && bundle.getBoolean("isShowSuccessDialog", false);
            if (isShowDialog) {
                showWithDrawSuccessDialog();
            }
        }

        // The adapter keeps this list by reference, so initViewData later refills this same list
        // rather than replacing it.
        dataList = new ArrayList<>();
        binding.recyclerViewChild.setLayoutManager(new LinearLayoutManager(this));
        paymentDetailsAdapter = new QuickAdapter<LaliOrderDetailBean.PaymentDetails>(dataList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_transaction_bottom_item;
            }

            @Override
            public void convert(QuickAdapter.VH holder, LaliOrderDetailBean.PaymentDetails data, int position) {
                if (data == null) {
                    return;
                }
                // Type "11" rows show only the original-payment-method title; account fields are
                // not bound for them.
                if ("11".equals(data.getType())) {
                    holder.setText(R.id.tv_title, getAppResource().getString(R.string.tv_orginal_payment_method));
                } else {
                    String phoneNo = data.getNoNumber();
                    String date = data.getPaytmNo();
                    // For order type "02" the fields shift: the ifsc row shows the phone prefix
                    // plus paytmNo and the date row shows paytmName. Otherwise the date row shows
                    // paytmNo and the ifsc row shows noNumber.
                    if ("02".equals(data.getOrderType())) {
                        phoneNo = getAppResource().getString(R.string.tv_mobile_phone_head) + " " + data.getPaytmNo();
                        date = data.getPaytmName();

                        holder.setText(R.id.tv_title, getAppResource().getString(R.string.tv_transfer_to_paytm_account));
                    } else {
                        holder.setText(R.id.tv_title, getAppResource().getString(R.string.tv_transfer_to_bank_account));
                    }
                    if (!TextUtils.isEmpty(date)) {
                        holder.setText(R.id.tv_date, date);
                    }
                    if (!TextUtils.isEmpty(phoneNo)) {
                        holder.setText(R.id.tv_ifsc, phoneNo);
                    }
                }
                String realAmount = data.getRealAmount();
                if (!TextUtils.isEmpty(realAmount)) {
                    // No space is put between the currency and the amount here, unlike the
                    // headline value in initViewData.
                    String amountStr = currency + StringUtil.decimalFormat(realAmount);
                    holder.setText(R.id.tv_amount, amountStr);
                }
                String status = data.getStatus();

                if (!TextUtils.isEmpty(status)) {
                    //状态
                    String statusContent = getStatusContent(status);
                    holder.setText(R.id.tv_status, statusContent);
                    holder.getText(R.id.tv_status).setTextColor(statusColor(status));
                }
            }

            @Override
            public void itemClick(LaliOrderDetailBean.PaymentDetails bean, int position) {
                if (bean != null) {
                    Intent intent = new Intent(LaliTranDetailPIXActivity.this, LaliTranDetailPIXActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNo", bean.getSerialNo());
                    bundle.putInt("OrderType", 3);
                    bundle.putString("refund_type", bean.getType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        };
        binding.recyclerViewChild.setAdapter(paymentDetailsAdapter);
        // The cast requires a SimpleItemAnimator, which the RecyclerView default animator is;
        // turning off change animations stops rows from cross-fading when they are rebound.
        SimpleItemAnimator itemAnimator3 = (SimpleItemAnimator) binding.recyclerViewChild.getItemAnimator();
        itemAnimator3.setSupportsChangeAnimations(false);
    }

    /**
     * Fills the screen from one detail response. bean.getOrderCode() holds the order type
     * requested (set in requestData), and refundType is the child record's type or empty. Later
     * blocks deliberately overwrite visibilities set by earlier ones: the Brazil country block,
     * the service-fee check, the payment list and the refund case each take precedence over what
     * came before.
     */
    private void initViewData(LaliOrderDetailBean bean, String refundType) {
        if (bean == null) {
            return;
        }

        String realAmount = bean.getApplyAmount();
        if (!TextUtils.isEmpty(realAmount)) {
            // The headline amount is the applied (requested) amount; the amount after fees comes
            // from getRealAmount below.
            binding.tvValue.setText(currency + " " + StringUtil.decimalFormat(realAmount));
        }
        String orderNo = bean.getOrderNo();
        String serviceFee = bean.getServiceFee();
        String amountAfter = bean.getRealAmount();
        String bankHolderName = bean.getPaytmNo();
        String name = bean.getPaytmName();
        String phoneNo = bean.getMobile();
        String bankAccountNo = bean.getBankNum();
        String ifscCode = bean.getIfsc();
        String describe = bean.getDescribe();
        String currencyType = bean.getCurrencyType();

        String cpf = bean.getDocumentId();//CPF
        String bankName = bean.getBankName();
        String bankBranchName = bean.getBankBranchName();
        String bankBranchNumber = bean.getBankBranchNumber();

        String bankAccountDigit = bean.getBankAccountDigit();
        String pixEmail = bean.getEmail();
        String pixNumber = bean.getQrCode();
        String pixKeyType = bean.getPixType();
        String pixKey = bean.getPixKey();
        String orderStatus = bean.getOrderStatus();

        //如果是失败的状态
        binding.tvMsg.setVisibility(View.GONE);
        String describeCode = bean.getDescribeCode();
        String describeMsg = "";
        // A describe code is turned into a message through InitPresent's response-message lookup.
        // Its text, when present, wins over the raw describe field.
        if (!TextUtils.isEmpty(describeCode)) {
            describeMsg = InitPresent.getRespMsg(describeCode);
        }

        // The message row is shown only for orders whose status is not "01" and only when some
        // text is left; the else branch turns a null describe into an empty string.
        if (!"01".equals(orderStatus)) {
            if (!TextUtils.isEmpty(describeMsg)) {
                describe = describeMsg;
            } else if (TextUtils.isEmpty(describe)) {
                describe = "";
            }
            if (!TextUtils.isEmpty(describe)) {
                binding.tvMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(describe);
            }
        }
        if (!TextUtils.isEmpty(orderNo)) {
            binding.tvOrderNo.setText(orderNo);
        }
        if (!TextUtils.isEmpty(amountAfter)) {
            binding.tvAmountAfter.setText(currency + StringUtil.decimalFormat(amountAfter));
        }

        //判断是否是 PAYTM 类型
        if ("02".equals(bean.getOrderType())) {
            binding.tvMobileNoTitle.setText(getAppResource().getString(R.string.tv_paytm_no));
            binding.tvBankAccountNameTitle.setText(getAppResource().getString(R.string.tv_paytm_name));
            binding.layoutMobile.setVisibility(View.VISIBLE);
            binding.layoutBankHolderName.setVisibility(View.VISIBLE);

            binding.layoutName.setVisibility(View.GONE);
            binding.layoutCpf.setVisibility(View.GONE);
            binding.layoutAccountType.setVisibility(View.GONE);
            binding.layoutFullName.setVisibility(View.GONE);
            binding.layoutEmail.setVisibility(View.GONE);

            binding.layoutIfsc.setVisibility(View.GONE);
            binding.layoutAccountNumber.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name)) {
                binding.tvBankHolderName.setText(name);
            }
            if (!TextUtils.isEmpty(bankHolderName)) {
                // The phone prefix comes from the Indonesian resource when the order's currency
                // type matches Indonesia's currency, and from the default mobile prefix otherwise.
                String head = CountryTool.INDONESIA.getCurrency().equals(currencyType) ? getAppResource().getString(R.string.tv_sub_indonsia_phone) : getAppResource().getString(R.string.tv_mobile_phone_head);
                // When the stored number already contains the prefix, its first three characters
                // are dropped before the prefix is prepended with a space, so the prefix is not
                // shown twice when it fills those three characters.
                if (bankHolderName.contains(head)) {
                    binding.tvMobileNo.setText(head + " " + bankHolderName.substring(3));
                } else {
                    binding.tvMobileNo.setText(head + " " + bankHolderName);
                }
            }
        } else if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) { //巴西
            binding.layoutName.setVisibility(View.VISIBLE);
            binding.layoutCpf.setVisibility(View.VISIBLE);
            binding.layoutBankHolderName.setVisibility(View.VISIBLE);
            binding.layoutAccountNumber.setVisibility(View.VISIBLE);
            binding.layoutAccountType.setVisibility(View.VISIBLE);

            binding.layoutMobile.setVisibility(View.GONE);
            binding.layoutIfsc.setVisibility(View.GONE);
            binding.layoutFullName.setVisibility(View.GONE);
            binding.layoutEmail.setVisibility(View.GONE);
            binding.tvBankAccountNameTitle.setText(getResources().getString(R.string.tv_bank_name));
            if (!TextUtils.isEmpty(name)) {
                binding.tvName.setText(name);
            }
            if (!TextUtils.isEmpty(cpf)) {
                // compareCPF formats the raw document id for display; the same helper formats
                // CPF-type PIX keys further down.
                binding.tvCpf.setText(StringUtil.compareCPF(cpf));
            }
            if (!TextUtils.isEmpty(bankName)) {
                // Bank, branch name and branch number are joined with no separator, the branch
                // number in brackets; for example bank "B", branch "Centro", number "0001" give
                // "BCentro(0001)".
                binding.tvBankHolderName.setText(bankName + bankBranchName + "(" + bankBranchNumber + ")");
            }
            if (!TextUtils.isEmpty(bankHolderName)) {
                // Account number and check digit are joined with a dash, so "12345" and "6" show
                // as "12345-6".
                binding.tvBankAccountNo.setText(bankHolderName + "-" + bankAccountDigit);
            }
            // Only "SAVING" or "SAVINGS" counts as a savings account; any other value, including
            // null, shows as checking.
            if (bean.getBankAccountType() != null
                    && ("SAVING".equals(bean.getBankAccountType()) || "SAVINGS".equals(bean.getBankAccountType()))) {
                binding.tvAccountType.setText(getResources().getText(R.string.tv_saving_big));
            } else {
                binding.tvAccountType.setText(getResources().getText(R.string.tv_checking_big));
            }
        } else {
            // Default bank-transfer layout: mobile, holder name, account number and IFSC rows,
            // with the Brazil-only and email rows hidden.
            binding.layoutMobile.setVisibility(View.VISIBLE);
            binding.layoutBankHolderName.setVisibility(View.VISIBLE);
            binding.layoutAccountNumber.setVisibility(View.VISIBLE);
            binding.layoutIfsc.setVisibility(View.VISIBLE);
            binding.layoutName.setVisibility(View.GONE);
            binding.layoutCpf.setVisibility(View.GONE);
            binding.layoutEmail.setVisibility(View.GONE);
            binding.layoutFullName.setVisibility(View.GONE);
            binding.layoutAccountType.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name)) {
                binding.tvBankHolderName.setText(name);
            }
            if (!TextUtils.isEmpty(phoneNo)) {
                binding.tvMobileNo.setText(getAppResource().getString(R.string.tv_mobile_phone_head) + " " + phoneNo);
            }
            if (!TextUtils.isEmpty(bankAccountNo)) {
                binding.tvBankAccountNo.setText(bankAccountNo);
            }
            if (!TextUtils.isEmpty(ifscCode)) {
                binding.tvIfscCode.setText(ifscCode);
            }
        }


        // Order code 1 (deposit) hides the receiving account and fee and shows the payment method
        // with the QR-code value in tvKey, which the copy icon copies.
        if (bean.getOrderCode() == 1) {
            binding.layoutReceivingAccountParent.setVisibility(View.GONE);
            binding.layoutFee.setVisibility(View.GONE);
            binding.layoutPayMethod.setVisibility(View.VISIBLE);
            binding.layoutKey.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pixNumber)) {
                binding.tvKey.setText(pixNumber);
            }
        } else if (bean.getOrderCode() == 3) { //充值退款
            binding.layoutFee.setVisibility(View.GONE);
            binding.layoutAmountAfter.setVisibility(View.GONE);
            binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
            binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
            binding.tvOrderNoTitle.setText(getAppResource().getString(R.string.tv_paytment_no));
        } else {
            binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
            binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
            binding.layoutFee.setVisibility(View.VISIBLE);
            binding.layoutAmountAfter.setVisibility(View.VISIBLE);
            binding.layoutWithdrawalMethod.setVisibility(View.VISIBLE);
        }

        //巴西
        String brazil = UserManager.getInstance().getUserEntity().getCountry();
        if (CountryTool.BRAZIL.getCountry().equals(brazil)) {
            // PIX collection: the rows are relabelled so that the mobile row holds the name, the
            // holder row holds the CPF, the account row names the key type and the IFSC row holds
            // the key.
            if ("03".equals(mCurrentCollectionType)) {
                binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
                binding.layoutFee.setVisibility(View.VISIBLE);
                binding.layoutAmountAfter.setVisibility(View.VISIBLE);
                binding.layoutWithdrawalMethod.setVisibility(View.VISIBLE);
                setValueImage(binding.tvWithdrawalMethod, R.mipmap.ic_pix_detail);

                binding.tvMobileNoTitle.setText(getAppResource().getString(R.string.tv_name));
                binding.tvMobileNo.setText(name);

                binding.tvBankAccountNameTitle.setText(getAppResource().getString(R.string.tv_cpf));
                binding.tvAccountNumberTitle.setText(getAppResource().getString(R.string.tv_pix_number));
                binding.tvIfscTitle.setText(getAppResource().getString(R.string.tv_do_pix));

                binding.layoutBankHolderName.setVisibility(View.VISIBLE);
                //CPF
                if (!TextUtils.isEmpty(cpf)) {
                    binding.tvBankHolderName.setText(StringUtil.compareCPF(cpf).toString());
                }
                String tvBankAccountNo = "";
                // A CPF key hides the separate CPF row, since the key itself is shown in CPF
                // format below. Key types other than CPF, PHONE and EVP leave the type label
                // empty.
                if ("CPF".equals(pixKeyType)) {
                    binding.layoutBankHolderName.setVisibility(View.GONE);
                    tvBankAccountNo = getAppResource().getString(R.string.tv_cpf);
                } else if ("PHONE".equals(pixKeyType)) {
                    tvBankAccountNo = getAppResource().getString(R.string.tv_cell_phone_number);
                } else if ("EVP".equals(pixKeyType)) {
                    tvBankAccountNo = getAppResource().getString(R.string.tv_copy_des_title);
                }
                binding.tvBankAccountNo.setText(tvBankAccountNo);
                if (!TextUtils.isEmpty(pixKey)) {
                    if ("CPF".equals(pixKeyType)) {
                        binding.tvIfscCode.setText(StringUtil.compareCPF(pixKey));
                    } else {
                        binding.tvIfscCode.setText(pixKey);
                    }

                }
            } else if ("01".equals(mCurrentCollectionType)) {
                binding.layoutReceivingAccountParent.setVisibility(View.VISIBLE);
                binding.layoutReceivingAccountInfo.setVisibility(View.VISIBLE);
                binding.layoutFee.setVisibility(View.VISIBLE);
                binding.layoutAmountAfter.setVisibility(View.VISIBLE);
                binding.layoutWithdrawalMethod.setVisibility(View.VISIBLE);
                String name1 = getAppResource().getString(R.string.tv_bank_name);

                binding.tvWithdrawalMethod.setText(name1);
                setValueImage(binding.tvWithdrawalMethod, R.mipmap.ic_redict_card);
            }
        }

        // Runs after every branch above, so the fee row is shown exactly when a service fee is
        // present, whatever those branches set.
        if (!TextUtils.isEmpty(serviceFee)) {
            binding.layoutFee.setVisibility(View.VISIBLE);
            binding.tvServiceFee.setText(currency + StringUtil.decimalFormat(serviceFee));
        } else {
            binding.layoutFee.setVisibility(View.GONE);
        }
        // Sorts and, for old orders, collapses the timeline, then marks its last drawn entry. A
        // null list returns here, before the cancel buttons, payment list and refund view are
        // updated.
        List<LaliOrderDetailBean.ProcessStatus> processStatus = addTagToList(resetProcessList(bean, bean.getProcessStatus()));
        if (processStatus == null){
            return;
        }
        // The timeline adapter gets the order code and a callback; its confirm action opens the
        // same cancel-withdraw dialog as the button below.
        mExpressDeliveryAdapter.setDataBeen(this, processStatus, bean.getOrderCode(), new IDialogCallback() {
            @Override
            public void sureClick(Object data) {
                LaliBuriedUtils.getInstance().saveBuried("cancel_withdraw", T_TAG, LaliBuriedUtils.buiriedClick);
                showCancelWithdrawDialog();
            }

            @Override
            public void cancelClick(Object data) {

            }
        });
        // Both cancel buttons are hidden first; tvCancel is never shown again in this method.
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvCancelWithdraw.setVisibility(View.GONE);
        //如果是提现状态，并且不是失败的状态
        if ("0".equals(bean.getOrderStatus()) && bean.getOrderCode() == 2) {
            binding.tvCancelWithdraw.setVisibility(View.VISIBLE);
        }

        List<LaliOrderDetailBean.PaymentDetails> paymentDetails = bean.getPaymentDetails();

        // A non-empty payment list replaces the receiving-account block with the sub-list. The
        // shared dataList is cleared and refilled, then the adapter is notified.
        if (paymentDetails != null && paymentDetails.size() > 0) {
            binding.tvListTitle.setText(getAppResource().getString(R.string.tv_payment_detail));
            binding.recyclerViewChild.setVisibility(View.VISIBLE);
            binding.layoutReceivingAccountInfo.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(paymentDetails);
            paymentDetailsAdapter.notifyDataSetChanged();
        } else {
            binding.recyclerViewChild.setVisibility(View.GONE);
        }

        // Only child records (order type 3) of type "11" get the refund-only view, which also
        // hides the payment sub-list shown above.
        if (currentOrderType == 3 && !TextUtils.isEmpty(refundType)) {
            if ("11".equals(refundType)) { //充值退款
                binding.tvRefundContent.setVisibility(View.VISIBLE);
                binding.layoutReceivingAccountInfo.setVisibility(View.GONE);
                binding.recyclerViewChild.setVisibility(View.GONE);
            }
        }
    }


    private void initViewListener() {
        binding.layoutTitleBar.tvBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvCopyIcon.setOnClickListener(this);
        binding.tvCancelWithdraw.setOnClickListener(this);
    }

    /**
     * Shows the loading view and loads the order detail. Nothing is sent when the order number is
     * empty or the order type is 0; the loading view is then removed at once.
     */
    private void requestData(String orderNo, int orderType, String refundType) {
        showLoadingWithView(binding.layoutContainer);
        if (!TextUtils.isEmpty(orderNo) && orderType != 0) {
            LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedRequest, "order No:" + orderNo);

            LaliTransactionPresent present = new LaliTransactionPresent();

            ReqTranDetail req = new ReqTranDetail();
            // The detail request identifies the order with setNoNumber and the order type, unlike
            // the cancel request.
            req.setNoNumber(orderNo);
            req.setOrderType(orderType);

            present.requestTranDetail(req, new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    cancelLoadingWithView(binding.layoutContainer);
                    if (data instanceof LaliOrderDetailBean) {
                        LogUtil.logE(data.toString());
                        LaliOrderDetailBean bean = (LaliOrderDetailBean) data;
                        // The requested type is written into the bean so that initViewData and
                        // resetProcessList can branch on it as the order code.
                        bean.setOrderCode(orderType);
                        initViewData(bean, refundType);
                        LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedResponse,
                                "order No:" + bean.getOrderNo() + ", order statue:" + bean.getOrderStatus());
                    }
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    cancelLoadingWithView(binding.layoutContainer);
                    // Any failure shows the error layout; only String payloads are logged with
                    // their text.
                    binding.layoutError.setVisibility(View.VISIBLE);
                    if (data instanceof String) {
                        LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedResponse, "error:" + data.toString());
                    }
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.layoutError.setVisibility(View.VISIBLE);
                    LaliBuriedUtils.getInstance().saveBuried("order_detail", "transaction_detail", LaliBuriedUtils.buiriedResponse, "error:" + msg);
                    // Errors thrown by the request also trigger the service-upgrade check in
                    // addition to the error layout.
                    SystemWaitUtils.getInstance(LaliTranDetailPIXActivity.this).initServiceUpgrade();
                }
            });
        } else {
            cancelLoadingWithView(binding.layoutContainer);
        }
    }

    /**
     * Prepares the timeline. It sorts entries by ascending time type in place and sets the
     * cancel-request flag on the first entry for a pending withdrawal. For old-style orders it
     * replaces the list with a new two-entry list. Null lists and a null first entry are returned
     * unchanged.
     */
    private List<LaliOrderDetailBean.ProcessStatus> resetProcessList(LaliOrderDetailBean bean, List<LaliOrderDetailBean.ProcessStatus> list) {
        if (list == null) {
            return list;
        }
        Collections.sort(list, (first, second) -> first.getTimeType() - second.getTimeType());
        if (list.size() > 0) {
            LaliOrderDetailBean.ProcessStatus firstStatus = list.get(0);
            if (firstStatus == null) {
                return list;
            }
            if ("0".equals(bean.getOrderStatus()) && bean.getOrderCode() == 2) {
                firstStatus.setCancelRequest(true);
            } else {
                firstStatus.setCancelRequest(false);
            }
            // Old-style orders are shown as a two-step process: the start and the final state
            if ("01".equals(firstStatus.getOrderOld())) {
                List<LaliOrderDetailBean.ProcessStatus> oldList = new ArrayList<>();
                // The start entry copies only the first entry's time and is given status "0" and
                // type 1.
                LaliOrderDetailBean.ProcessStatus startStatus = new LaliOrderDetailBean.ProcessStatus();
                LaliOrderDetailBean.ProcessStatus endStatus = new LaliOrderDetailBean.ProcessStatus();
                startStatus.setStatus("0");
                startStatus.setTime(firstStatus.getTime());
                startStatus.setType(1);
                oldList.add(startStatus);
                LaliOrderDetailBean.ProcessStatus lastStatus = list.get(list.size() - 1);
                if (lastStatus != null) {
                    // A last status outside "01", "02", "03", "05" and "08" counts as still in
                    // progress. The end entry then becomes a placeholder with status "01", type -1
                    // and no time, which addTagToList uses to stop the drawn timeline at the start
                    // entry. Example: statuses ["0", "06"] give [start "0", placeholder "01"].
                    if (!"01".equals(lastStatus.getStatus()) && !"02".equals(lastStatus.getStatus())
                            && !"03".equals(lastStatus.getStatus()) && !"05".equals(lastStatus.getStatus())
                            && !"08".equals(lastStatus.getStatus())) {
                        endStatus.setStatus("01");
                        endStatus.setType(-1);
                    } else {
                        // A finished last status is copied with its time, so the timeline shows
                        // start and real outcome.
                        endStatus.setStatus(lastStatus.getStatus());
                        endStatus.setTime(lastStatus.getTime());
                    }
                    // If the last entry is null, the returned list holds only the start entry.
                    oldList.add(endStatus);
                }
                return oldList;
            }
        }
        return list;
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_pix_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base class inflates layoutResID and exposes the result as baseBinding; this cast
        // relies on that layout being layout_pix_detail.
        binding = (LayoutPixDetailBinding) baseBinding;

        // The title is cleared until initDatas sets one from the extras.
        binding.layoutTitleBar.tvTitle.setText("");

        initViewListener();

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        SimpleItemAnimator itemAnimator2 = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        itemAnimator2.setSupportsChangeAnimations(false);

        mExpressDeliveryAdapter = new LaliDetailStateAdapter();
        binding.recyclerView.setAdapter(mExpressDeliveryAdapter);

        // The detail request starts inside initDatas, before currency is read on the next line.
        initDatas();

        currency = CurrencyManage.getInstance().getCurrency();

        LaliBuriedUtils.getInstance().saveBuried(T_TAG, T_TAG, LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void onBackPressed() {
        // Top-level detail screens return to the transaction list; child records (type 3) only
        // finish, which goes back to the parent detail. The default back handling is not called.
        if (currentOrderType != 3) {
            startActivity(LaliTransactionListActivity.class);
        }
        finish();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_cancel) {
            cancelOrder();
        } else if (id == R.id.tv_copy_icon) {
            // Copies whatever tvKey shows, which is the deposit QR-code value set in initViewData;
            // an empty view gives the not-found toast.
            String content = binding.tvKey.getText().toString();
            codeCopyToBoard(content, T_TAG);
        } else if (id == R.id.tv_cancel_withdraw) {
            LaliBuriedUtils.getInstance().saveBuried("cancel_withdraw", T_TAG, LaliBuriedUtils.buiriedClick);
            showCancelWithdrawDialog();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Puts the drawable to the left of the text. setCompoundDrawables draws with the drawable's
     * own bounds, so they are set to its minimum size first; without bounds it would not appear.
     */
    public void setValueImage(TextView view, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }



    /**
     * Asks the user to confirm; only the confirm action calls cancelOrder, and dismissing does
     * nothing.
     */
    private void showCancelWithdrawDialog() {
        LaliDialogCancelWithdraw dialog = new LaliDialogCancelWithdraw(this);
        dialog.setCallback(new IDialogCallback() {
            @Override
            public void sureClick(Object data) {
                cancelOrder();
            }

            @Override
            public void cancelClick(Object data) {
            }
        });
        dialog.showDialog();
    }

    /**
     * Informational dialog about a cancelled request, titled with the withdrawal-cancel text; it
     * is reached through triggerSuccessDialog, and its only button closes it.
     */
    private void showSuccessDialog() {
        String msg = getAppResource().getString(R.string.tv_current_request);
        LaliDialogCommon successDialog = new LaliDialogCommon(this);
        successDialog.showDialog();
        String buttonMsg = getAppResource().getString(R.string.tv_success_big);
        String ok = getAppResource().getString(R.string.tv_close);
        String cancelMsg = getAppResource().getString(R.string.tv_withdrawal_cancel_title);
        successDialog.init(cancelMsg, msg, buttonMsg, null, ok, null, LaliDialogCommon.DialogType.NORMAL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * Copies the trimmed text to the clipboard with an empty label and reports the result in a
     * toast. Empty input logs "code is null" and shows the not-found message. Any exception during
     * copying is logged and no toast is shown.
     */
    public void codeCopyToBoard(String str, String buriedTag) {
        if (TextUtils.isEmpty(str)) {
            LaliBuriedUtils.getInstance().saveBuried("copy", buriedTag, LaliBuriedUtils.buiriedClick, "code is null");
            String msg = getAppResource().getString(R.string.tv_can_not_find_account_number_en);
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        } else {
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", str.trim());
                clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                    @Override
                    public void onPrimaryClipChanged() {

                    }
                });
                clipboard.setPrimaryClip(clipData);
                String msg = getAppResource().getString(R.string.tv_copy_success);
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
                LaliBuriedUtils.getInstance().saveBuried("copy", buriedTag, LaliBuriedUtils.buiriedClick, "code:" + str);

            } catch (Exception e) {
                LaliBuriedUtils.getInstance().saveBuried("copy", buriedTag, LaliBuriedUtils.buiriedClick, "error:" + e.getLocalizedMessage());

            }
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread. Nothing is shown once the
     * activity is finishing or when the message is empty.
     */
    private void showToast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !TextUtils.isEmpty(msg)) {
                    if (mToast == null) {
                        mToast = Toast.makeText(LaliTranDetailPIXActivity.this, msg, Toast.LENGTH_LONG);
                    } else {
                        mToast.setText(msg);
                    }
                    mToast.show();
                }
            }
        });
    }

    /**
     * Shows the cancel-withdraw success dialog with the refund and remaining-balance amounts, each
     * prefixed with the current currency and no space. Any exception while building or showing it
     * is caught and ignored, so no dialog appears.
     */
    public void showNewWithdrawSuccessDialog(String payableAmount, String netWithdrawAmount) {
        try {
            String currency = CurrencyManage.getInstance().getCurrency();

            new LaliDialogCancelSuccessWithdraw(this).initTitle(getResources().getString(R.string.cancel_withdraw_title)).
                    initTitleDesc(getResources().getString(R.string.cancel_withdraw_cancel_request)).
                    initHint(getResources().getString(R.string.cancel_withdraw_hint)).
                    initTvSuccess(getResources().getString(R.string.tv_success)).
                    initRefund(getResources().getString(R.string.cancel_withdraw_refund_amount)).
                    initBalance(getResources().getString(R.string.cancel_withdraw_balance)).
                    initRefundAmount(currency + payableAmount).initAfterRefundAmount(currency + netWithdrawAmount).
                    showDialog();
        } catch (Exception e) {

        }
    }


    /**
     * Every branch, including the default, returns R.color.white, so every status code gets the
     * same text color.
     */
    private int statusColor(String status) {
        int color = getAppResource().getColor(R.color.white);
        if ("00".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        } else if ("01".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        } else if ("02".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        } else if ("05".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        } else if ("06".equals(status)) {
            color = getAppResource().getColor(R.color.white);
        }

        return color;
    }

    /**
     * Dialog shown after a withdrawal request is submitted, when the isShowSuccessDialog extra is
     * set. It matches showSuccessDialog but uses the withdrawal-request title and colors its value
     * text green after init.
     */
    private void showWithDrawSuccessDialog() {
        String message = getAppResource().getString(R.string.tv_current_request);
        LaliDialogCommon successDialog = new LaliDialogCommon(this);
        successDialog.showDialog();
        String buttonMsg = getAppResource().getString(R.string.tv_success_big);
        String ok = getAppResource().getString(R.string.tv_close);
        String cancelMsg = getAppResource().getString(R.string.tv_withdrawal_request_title);
        successDialog.init(cancelMsg, message, buttonMsg, null, ok, null, LaliDialogCommon.DialogType.NORMAL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        successDialog.setTvValueColor(ContextCompat.getColor(this, R.color.color_1FB971));
    }

}

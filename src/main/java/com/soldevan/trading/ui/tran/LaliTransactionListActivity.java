/*
 * Shows a paged list of the user's transaction orders, filtered by a date range and an order type,
 * and opens a detail screen when a deposit or withdrawal row is tapped. The date range exists only
 * as dd.MM.yyyy text in the two date TextViews, and the type filter only as mTradeType; every
 * request rebuilds its parameters from these. Refresh, load-more, the type popup, the date picker,
 * the retry button, onRestart and the deposit-result event all end in requestTransactionList. Its
 * callback passes each page to showDataList, which replaces or extends dataList in place and
 * notifies mAdapter. initData must run before initListener, because initListener registers nothing
 * while binding is still null.
 */
package com.soldevan.trading.ui.tran;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.DateBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityTransactionListBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqHistory;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.ui.view.LaliDatePicker;
import com.soldevan.trading.ui.view.pop.LaliCommonPopupWindow;
import com.soldevan.trading.ui.view.wheel.entity.UnitDateFormatter;
import com.soldevan.trading.ui.view.wheel.listener.OnDatePickedListener;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.MyNotificationManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * desc   : 交易列表
 */
public class LaliTransactionListActivity extends LaliBaseActivity {

    /**
     * Cast from the base class binding in initData; when it is null, initData and initListener
     * return early and the screen stays empty.
     */
    private ActivityTransactionListBinding binding;

    /**
     * Filter code read by getOrderType: 0 means all types, 1 is deposit "01", 2 is withdrawal "10"
     * and 3 is bonus "02".
     */
    private int mTradeType;

    private String mCurrency;

    /**
     * Built on the same list object as dataList, so clearing or appending dataList and then
     * calling notifyDataSetChanged is how rows change.
     */
    private QuickAdapter<LaliDepositOrderDetailBean> mAdapter;

    /**
     * Must stay the instance handed to mAdapter; showDataList and confirmPopClick clear and fill
     * it in place, because assigning a new list here would leave the adapter drawing the old one.
     */
    private List<LaliDepositOrderDetailBean> dataList;
    private TextView tvAll;
    private TextView tvDeposit;
    private TextView tvWithdrawal;
    private TextView tvBonus;
    /**
     * Set by onClick just before the picker opens, so onDatePicked knows whether the picked day
     * edits the start or the end of the range.
     */
    private boolean isDateStartCall;
    /**
     * Created lazily on the first type-button click and reused for every later click.
     */
    private LaliCommonPopupWindow popupWindow;

    // 当前页码
    protected int pageNum = 1;
    // 每页条数
    protected int pageSize = 10;
    // 是否为最后一页
    protected boolean isBottom = false;

    @Override
    public int layoutResID() {
        return R.layout.activity_transaction_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (ActivityTransactionListBinding) baseBinding;
        if (binding == null) {
            return;
        }

        mCurrency = CurrencyManage.getInstance().getCurrency();
        mTradeType = 0;
        // The product is computed in int and equals 259,200,000 ms, which fits in int range,
        // before it is widened and subtracted from the long clock value.
        long startTime = System.currentTimeMillis() - 3 * 24 * 3600 * 1000; //3天前时间戳
        long endTime = System.currentTimeMillis();
        // The default range is three days ago through today; from here on the TextViews are the
        // only place the range is stored.
        String dateTimePickTitle = TimeUtil.getDateDDMMYY(startTime); //日期，格式为：dd.MM.yyyy
        String endDateTimePickTitle = TimeUtil.getDateDDMMYY(endTime); //日期，格式为：dd.MM.yyyy
        binding.tvDateStart.setText(dateTimePickTitle);
        binding.tvDateEnd.setText(endDateTimePickTitle);

        // The adapter and dataList must exist before the first response reaches showDataList.
        initAdapter();

        showLoading();
        // The first load uses pageNum 1 and the type filter set to all, because mTradeType is 0.
        requestTransactionList();
    }

    @Override
    public void initListener() {
        if (binding == null) {
            return;
        }

        binding.layoutTitleBar.tvTitle.setText(getString(R.string.tv_transactions));
        binding.layoutTitleBar.tvBack.setOnClickListener(this);

        binding.tvTransactionType.setOnClickListener(this);
        binding.tvDateStart.setOnClickListener(this);
        binding.tvDateEnd.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showDataList replace the list instead of appending to
                // it.
                pageNum = 1;
                requestTransactionList();
                isBottom = false;
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once a short or empty page has set isBottom, load-more only ends the spinner and
                // sends no request.
                if (isBottom) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is advanced before the request; showDataList steps it back when that
                // page turns out empty or short.
                pageNum++;
                requestTransactionList();
            }
        });
    }

    @Override
    public void setTitle() {

    }

    /**
     * 列表adapter
     */
    private void initAdapter() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        // Each row goes through convert, which builds title, signed amount, status text and
        // colour, time, icon and destination text; itemClick routes deposit and withdrawal rows to
        // a detail screen.
        mAdapter = new QuickAdapter<LaliDepositOrderDetailBean>(dataList) {

            @Override
            public int getLayoutId(int position) {
                // All rows share one layout, so every field set in convert must be reset for each
                // row, since views are reused.
                return R.layout.view_tran_item;
            }

            @Override
            public void convert(VH holder, LaliDepositOrderDetailBean data, int position) {
                if (data != null) {
                    String orderType = data.getOrderType();

                    //标题
                    holder.setText(R.id.tv_title, getTitleValue(orderType));

                    View tvRightHint = holder.getText(R.id.tv_right_hint);

                    //金额
                    String currency = CurrencyManage.getInstance().getCurrency();
                    // The text is the currency followed directly by the formatted amount with no
                    // space; for currency C and formatted amount A it reads "CA" before the sign
                    // is added.
                    String applyAmount = StringUtil.decimalFormat(data.getApplyAmount()).toString();
                    String value = currency + applyAmount;

                    //巴基斯坦充值：实际金额与申请金额不同时显示 real_amount
                    if ("01".equals(orderType)
                            && CountryTool.PAKISTAN.getCountry().equals(CurrencyManage.getInstance().getCurrentCountry())) {
                        String realAmount = data.getRealAmount();
                        // The raw strings are compared before formatting, so an apply amount of
                        // "100" and a real amount of "100.00" count as different and the real
                        // amount is shown.
                        if (!TextUtils.isEmpty(realAmount) && !realAmount.equals(data.getApplyAmount())) {
                            realAmount = StringUtil.decimalFormat(realAmount).toString();
                            value = currency + realAmount;
                        }
                    }

                    // Withdrawals "10" and type "-1" get " - " and an INVISIBLE hint that still
                    // takes up its space; all other types get " + " and a hint collapsed with
                    // GONE.
                    if ("10".equals(orderType) || "-1".equals(orderType)) {
                        value = " - " + value;
                        tvRightHint.setVisibility(View.INVISIBLE);
                    } else {
                        value = " + " + value;
                        tvRightHint.setVisibility(View.GONE);
                    }

                    holder.setText(R.id.tv_amount, value);

                    //状态
                    boolean isPidi = "03".equals(data.getPayType());
                    // The flag ends up true only when the current country enables the check and
                    // the order's supplement field is "1".
                    boolean isKYCCheck = CountryUtils.isShowIncorrectOrder(CurrencyManage.getInstance().getCurrentCountry());
                    if (isKYCCheck) {
                        isKYCCheck = "1".equals(data.getSupplement());
                    }
                    // The status text uses the helper's returned view; the default colour set here
                    // is replaced next according to the status code.
                    TextView tvStatus = holder.setText(R.id.tv_status, getStatusContent(data.getOrderStatus(), orderType, isPidi, isKYCCheck));
                    tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));

                    // Codes "00", "04", "06", "07" and "09" are yellow, "02" and "05" are red, and
                    // "01", "03", "08", "0" and unknown codes keep the default hint colour.
                    if ("01".equals(data.getOrderStatus())) {
                        //交易成功
                        tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                    } else if ("00".equals(data.getOrderStatus())
                            || "04".equals(data.getOrderStatus())
                            || "06".equals(data.getOrderStatus())
                            || "07".equals(data.getOrderStatus())
                            || "09".equals(data.getOrderStatus())) {
                        //处理中
                        tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_yellow));
                    } else if ("02".equals(data.getOrderStatus())
                            || "05".equals(data.getOrderStatus())) {
                        //交易失败
                        tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_red));
                    } else {
                        tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                    }

                    //时间
                    holder.setText(R.id.tv_time, data.getTime2());

                    // This view shows where a withdrawal was paid to; when orderType is "2" the
                    // outer check skips the block and its visibility is not changed.
                    TextView bankAccountView = holder.getText(R.id.tv_deposit_bank_name);
                    //图标
                    ImageView imgIcon = holder.setImageByLocal(R.id.img_icon, R.mipmap.ic_tran_deposit);

                    if (!"2".equals(orderType)) {
                        //提现
                        if ("10".endsWith(orderType)) {
                            // The withdrawal icon replaces the deposit icon that every row
                            // received just above.
                            imgIcon.setImageResource(R.mipmap.ic_tran_withdrawal);
                            String bankInfo = "";
                            // The collection account type picks the text layout: "01" is a bank
                            // account, "03" is a key-based account, and anything else is a wallet.
                            String type = data.getCollectionAccountType();
                            if ("01".equals(type)) {
                                String currencyType = data.getCurrencyType();
                                //巴西
                                if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
                                    // With account number "12345", digit "6", bank "B" and branch
                                    // "001", this produces "12345-6" then a newline then
                                    // "B-(001)"; without a branch the second line is just "B".
                                    bankInfo = data.getPaytmNo() + "-" + data.getBankAccountDigit();
                                    bankAccountView.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(data.getBankBranchNumber())) {
                                        bankInfo += "\n" + data.getBankName();
                                    } else {
                                        bankInfo += "\n" + String.format("%s-(%s)", data.getBankName(), data.getBankBranchNumber());
                                    }
                                } else if (CountryTool.INDONESIA.getCurrency().equals(currencyType)) {
                                    //印尼
                                    String bankName = data.getBankName();
                                    // Account number on the first line and bank name on the
                                    // second.
                                    bankInfo = data.getBankNum() + "\n" + bankName;
                                } else {
                                    //印度
                                    String txt = getAppResource().getString(R.string.tv_bank_account);
                                    String ifscCode = data.getIfscCode();
                                    // With no IFSC code, the account number follows the label on a
                                    // new line, indented by two spaces.
                                    if (TextUtils.isEmpty(ifscCode)) {
                                        bankInfo = txt + "\n  " + data.getBankNum();//只显示账号
                                    } else {
                                        bankInfo = txt + "\n" + ifscCode + "  " + data.getBankNum();
                                    }
                                }
                            } else if ("03".equals(type)) {
                                //PIX
                                String txt = getAppResource().getString(R.string.tv_to_bank);
                                String pixType = data.getPixType();
                                // The three known key types become "<pix label>-<type label>"; any
                                // other non-empty type is shown as received. The label and type
                                // are joined with no separator.
                                if ("EVP".equals(pixType)) {
                                    String name = getAppResource().getString(R.string.tv_copy_des_title);
                                    name = getAppResource().getString(R.string.tv_deposit_pix) + "-" + name;
                                    pixType = name;
                                } else if ("PHONE".equals(pixType)) {
                                    String name = getAppResource().getString(R.string.tv_cell_phone_number);
                                    name = getAppResource().getString(R.string.tv_deposit_pix) + "-" + name;
                                    pixType = name;
                                } else if ("CPF".equals(pixType)) {
                                    String name = getAppResource().getString(R.string.tv_cpf);
                                    name = getAppResource().getString(R.string.tv_deposit_pix) + "-" + name;
                                    pixType = name;
                                }
                                if (TextUtils.isEmpty(pixType)) {
                                    bankInfo = txt + "\n" + data.getPixKey();
                                } else {
                                    bankInfo = txt + pixType + "\n" + data.getPixKey();
                                }
                            } else {
                                //提到钱包
                                String txt = getAppResource().getString(R.string.tv_paytm_wallet);
                                // The wallet branch is chosen by the order's own currency type,
                                // not by the current country.
                                if (CountryTool.INDONESIA.getCurrency().equals(data.getCurrencyType())) {
                                    //印尼
                                    String stringValue = getResources().getString(R.string.tv_sub_indonsia_phone) + " " + data.getPaytmNo();
                                    bankInfo = txt + "\n" + stringValue;
                                } else if (CountryTool.BRAZIL.getCurrency().equals(data.getCurrencyType())) {
                                    //巴西
                                    String stringValue = getResources().getString(R.string.tv_brazil_phone_head) + data.getPaytmNo();
                                    bankInfo = txt + "\n" + stringValue;
                                } else if (CountryTool.PAKISTAN.getCurrency().equals(data.getCurrencyType())) {
                                    //easypaisa 巴基斯坦
                                    String walletAccountType = data.getWalletAccountType();
                                    // Each of the two named wallet types gets a "<wallet> <wallet
                                    // word>" heading and a phone prefix; any other type falls back
                                    // to an account-number heading.
                                    if ("EASYPAISA".equals(walletAccountType)) {
                                        String wallet = getAppResource().getString(R.string.tv_easypaisa);
                                        wallet = String.format("%s %s", wallet, getAppResource().getString(R.string.tv_wallet));
                                        String strNum = getResources().getString(R.string.tv_pkr_phone_heard);
                                        strNum += " " + data.getPaytmNo();
                                        bankInfo = wallet + "\n" + strNum;
                                    } else if ("JAZZCASH".equals(walletAccountType)) {
                                        //jazzcash 巴基斯坦
                                        String wallet = getAppResource().getString(R.string.tv_jazzcash);
                                        wallet = String.format("%s %s", wallet, getAppResource().getString(R.string.tv_wallet));
                                        String strNum = getResources().getString(R.string.tv_pkr_phone_heard);
                                        strNum += " " + data.getPaytmNo();
                                        bankInfo = wallet + "\n" + strNum;
                                    } else {
                                        //巴基斯坦
                                        String strNum = getAppResource().getString(R.string.tv_account_number);
                                        String stringValue = getResources().getString(R.string.tv_pkr_phone_heard) + " " + data.getPaytmNo();
                                        bankInfo = strNum + "\n" + stringValue;
                                    }
                                } else if (CountryTool.BANGLADESH.getCurrency().equals(data.getCurrencyType())) {
                                    //孟加拉
                                    String walletAccountType = data.getWalletAccountType();
                                    // The wallet type is matched ignoring case, and for these two
                                    // types the number is shown without the phone prefix.
                                    if ("bKash".equalsIgnoreCase(walletAccountType) || "Nagad".equalsIgnoreCase(walletAccountType)) {
                                        String wallet = "bKash".equalsIgnoreCase(walletAccountType) ? getAppResource().getString(R.string.tv_bkash) : getAppResource().getString(R.string.tv_nagad);
                                        wallet = String.format("%s %s", wallet, getAppResource().getString(R.string.tv_wallet));
                                        String strNum = data.getPaytmNo();
                                        bankInfo = wallet + "\n" + strNum;
                                    } else {
                                        String strNum = getAppResource().getString(R.string.tv_account_number);
                                        String stringValue = getResources().getString(R.string.tv_pkr_phone_heard) + " " + data.getPaytmNo();
                                        bankInfo = strNum + "\n" + stringValue;
                                    }
                                } else {
                                    //印度
                                    String strNum = getResources().getString(R.string.tv_mobile_phone_head);
                                    strNum += " " + data.getPaytmNo();
                                    bankInfo = txt + "\n" + strNum;
                                }
                            }
                            // Set for every branch of the withdrawal path, so a recycled row never
                            // keeps a previous order's text.
                            bankAccountView.setText(bankInfo);
                            bankAccountView.setVisibility(View.VISIBLE);
                        } else {
                            bankAccountView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void itemClick(LaliDepositOrderDetailBean bean, int position) {
                if (bean == null) {
                    return;
                }

                String orderType = bean.getOrderType();

                // Only deposits "01" and withdrawals "10" open a detail screen; taps on other
                // types do nothing.
                if (!"10".equals(orderType) && !"01".equals(orderType)) {
                    return;
                }

                // The detail screen receives 1 for a deposit and 2 for a withdrawal, along with
                // the order number.
                int type = "01".equals(orderType) ? 1 : 2;
                Bundle bundle = new Bundle();
                bundle.putString("OrderNo", bean.getOrderNo());
                bundle.putInt("OrderType", type);

                String payChannelType = bean.getPayChannelType();
                // This reads the country from the logged-in user, whereas the row text uses
                // CurrencyManage, so the two can differ.
                String country = UserManager.getInstance().getUserEntity().getCountry();
                // For Brazil users, withdrawals with collection type "03" or "01" always open the
                // key-based detail screen with that type attached, whatever the pay channel is.
                if (CountryTool.BRAZIL.getCountry().equals(country) && type == 2 &&
                        ("03".equals(bean.getCollectionAccountType()) || "01".equals(bean.getCollectionAccountType()))) {
                    bundle.putString("OrderCollectionType", bean.getCollectionAccountType());
                    startActivity(LaliTranDetailPIXActivity.class, bundle);
                    return;
                }

                // Other orders are routed by pay channel. The standard detail screen also arms the
                // notification prompt that onBackPressed shows on the next back press.
                if ("pix".equals(payChannelType)) {
                    startActivity(LaliTranDetailPIXActivity.class, bundle);
                } else {
                    startActivity(LaliTranDetailActivity.class, bundle);
                    MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
                }
            }
        };
        // The cast on the next line assumes the default item animator; a different animator type
        // would throw ClassCastException.
        binding.rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Returning null for 0 makes requestTransactionList leave out the type, so all types are
     * returned.
     */
    private String getOrderType() {
        if (mTradeType == 1) {
            return "01";
        } else if (mTradeType == 2) {
            return "10";
        } else if (mTradeType == 3) {
            return "02";
        } else {
            return null;
        }
    }

    /**
     * 标题显示
     */
    private String getTitleValue(String type) {
        // An unknown or null type gives an empty title.
        if (TextUtils.equals(type, "01")) {
            //充值
            return getString(R.string.tv_deposit_low);
        } else if (TextUtils.equals(type, "10")) {
            //提现
            return getString(R.string.tv_withdrawal_low);
        } else if (TextUtils.equals(type, "02")) {
            //奖励
            return getString(R.string.tv_bonus);
        }
        return "";
    }

    /**
     * 状态字符串
     */
    private String getStatusContent(String orderStatus, String orderType, boolean isPidi, boolean isKYCCheck) {
        try {
            UserManager.getInstance().getUserEntity().getCountry();
        } catch (Exception e) {

        }
        // Pending "00" shows grievance wording only for non-withdrawals flagged by isKYCCheck,
        // while "04", "06", "07" and "09" ignore that flag. "0" and "00" are separate codes, and
        // unknown codes return an empty string.
        if ("00".equals(orderStatus)) {
            //待处理状态
            //提现
            if ("10".equals(orderType)) {
                if (isPidi) {
                    return getString(R.string.tv_withdraw_refund_process);
                } else {
                    return getString(R.string.tv_withdraw_payout_process);
                }
            } else {
                if (isKYCCheck) {
                    return getString(R.string.tv_under_grievance);
                } else {
                    return getString(R.string.tv_bank_is_processing);
                }
            }
        } else if ("06".equals(orderStatus) || "09".equals(orderStatus)
                || "07".equals(orderStatus) || "04".equals(orderStatus)) {
            //银行处理中
            //提现
            if ("10".equals(orderType)) {
                if (isPidi) {
                    return getString(R.string.tv_withdraw_refund_process);
                } else {
                    return getString(R.string.tv_withdraw_payout_process);
                }
            } else {
                return getString(R.string.tv_bank_is_processing);
            }
        } else if ("01".equals(orderStatus)) {
            //成功
            return getString(R.string.tv_success);
        } else if ("02".equals(orderStatus)) {
            //失败
            return getString(R.string.failed);
        } else if ("03".equals(orderStatus)) {
            //已经取消
            return getString(R.string.tv_cancel);
        } else if ("0".equals(orderStatus)) {
            //已申请
            return getString(R.string.requested);
        } else if ("05".equals(orderStatus)) {
            //失败
            return getString(R.string.failed);
        } else if ("08".equals(orderStatus)) {
            //部分成功
            return getString(R.string.partial_success);
        } else {
            return "";
        }
    }

    /**
     * 展示类型选择
     */
    private void showTransactionTypePop(final View clickView) {
        // Without an anchor view there is nothing to size or position the popup against.
        if (clickView == null) {
            return;
        }

        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_change_transaction_item, null);
            // The width is taken from the anchor once, when the popup is first built; later size
            // changes of the anchor are not applied.
            int width = clickView.getWidth();
            popupWindow = new LaliCommonPopupWindow.Builder(this)
                    .setView(view)
                    .setWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
            // Undoes the selected state and arrow rotation applied at the end of this method,
            // whichever way the popup is dismissed.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    clickView.setSelected(false);
                    binding.imgArrow.setRotation(0);
                }
            });
            tvAll = view.findViewById(R.id.tv_all);
            tvDeposit = view.findViewById(R.id.tv_deposit);
            tvWithdrawal = view.findViewById(R.id.tv_withdrawal);
            tvBonus = view.findViewById(R.id.tv_bonus);
            // The bonus option is hidden, so mTradeType 3 cannot be chosen from this popup.
            tvBonus.setVisibility(View.GONE);

            // Each option updates the button label and mTradeType before confirmPopClick, because
            // the new request reads mTradeType.
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvTransactionType.setText(getString(R.string.tv_all_transactions));
                    mTradeType = 0;
                    confirmPopClick("all");
                }
            });

            tvDeposit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvTransactionType.setText(getString(R.string.tv_deposit_low));
                    mTradeType = 1;
                    confirmPopClick("deposit");
                }
            });

            tvWithdrawal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvTransactionType.setText(getString(R.string.tv_withdrawal_low));
                    mTradeType = 2;
                    confirmPopClick("withdraw");
                }
            });

            tvBonus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvTransactionType.setText(getString(R.string.tv_bonus));
                    mTradeType = 3;
                    confirmPopClick("bonus");
                }
            });
        }

        // Highlights the option matching the current filter; any value other than 1 or 2
        // highlights the all option.
        if (tvAll != null && tvDeposit != null && tvWithdrawal != null) {
            tvAll.setSelected(false);
            tvDeposit.setSelected(false);
            tvWithdrawal.setSelected(false);
            if (mTradeType == 1) {
                tvDeposit.setSelected(true);
            } else if (mTradeType == 2) {
                tvWithdrawal.setSelected(true);
            } else {
                tvAll.setSelected(true);
            }
        }

        clickView.setSelected(true);
        binding.imgArrow.setRotation(180);
        // The popup drops 2 px upward so it overlaps the anchor's bottom edge.
        popupWindow.showAsDropDown(clickView, 0, -2);
    }

    /**
     * 选择日期
     */
    private void selectDateOnYearMonthDay(DateBean defaultVal) {
        LaliDatePicker picker = new LaliDatePicker(this);
        // The range runs from 2000-01-01 to 2080-12-31, and the wheel starts on today when the
        // text could not be parsed.
        picker.getWheelLayout().setDateMode(0);
        picker.getWheelLayout().setDateFormatter(new UnitDateFormatter());
        picker.getWheelLayout().setRange(
                DateBean.target(2000, 1, 1),
                DateBean.target(2080, 12, 31),
                defaultVal == null ? DateBean.today() : defaultVal
        );
        picker.getWheelLayout().setCurtainEnabled(true);
        picker.getWheelLayout().setIndicatorEnabled(false);
        picker.getWheelLayout().setCyclicEnabled(true);
        // Converts 1 dp and 16 sp to pixels using the display metrics.
        picker.getWheelLayout().setIndicatorSize(1 * getResources().getDisplayMetrics().density);
        picker.getWheelLayout().setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The picked day goes through a check that clamps it so the start never falls
                // after the end.
                if (isDateStartCall) {
                    isValidStartTime(year, month, day);
                } else {
                    isValidEndTime(year, month, day);
                }

                // Logged after the check, so the event records the range actually applied.
                LaliBuriedUtils.getInstance().saveBuried(
                        "select_date",
                        "transaction_list",
                        LaliBuriedUtils.buiriedClick,
                        binding.tvDateStart.getText() + "-" + binding.tvDateEnd.getText());

                // A new range starts again at page 1 so the result replaces the list.
                pageNum = 1;
                showLoading();
                requestTransactionList();
            }
        });
        picker.setTitle(getString(R.string.tv_select_date));
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.getWheelLayout().setCurtainColor(ContextCompat.getColor(this, R.color.color_2F4668));
        picker.getWheelLayout().setSelectedTextColor(ContextCompat.getColor(this, R.color.white));
        picker.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1A2743));
        picker.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.white));
        picker.getWheelLayout().setTextColor(0xCCFFFFFF);
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dateCancel();
            }
        });
        picker.show();
    }

    //取消
    private void dateCancel() {

    }

    /**
     * 关闭加载中
     */
    private void closeLoading() {
        // The loading overlay is tied to layoutContainer, which showLoading uses too.
        cancelLoadingWithView(binding.layoutContainer);
    }

    /**
     * 显示加载中
     */
    private void showLoading() {
        showLoadingWithView(binding.layoutContainer);
    }

    /**
     * 关闭错误页面
     */
    private void closeErrorView() {
        if (binding == null) {
            return;
        }

        binding.layoutError.setVisibility(View.GONE);
    }

    /**
     * 显示错误页
     */
    private void showErrorView() {
        if (binding == null) {
            return;
        }

        // The error page replaces the loading overlay, and tapping retry re-requests the current
        // pageNum, so a failed load-more asks for the same page again.
        closeLoading();
        binding.layoutError.setVisibility(View.VISIBLE);
        // Assigned on every error, which replaces the previous listener instead of adding to it.
        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried(
                        "retry",
                        "transaction_list",
                        LaliBuriedUtils.buiriedClick);

                binding.layoutError.setVisibility(View.GONE);

                showLoading();
                requestTransactionList();
            }
        });

        LaliBuriedUtils.getInstance().saveBuried(
                "show_error",
                "transaction_list",
                LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * 列表数据
     */
    private void requestTransactionList() {
        // Parameters come from the current page, the two date texts and the type filter, so every
        // caller only has to update those before calling.
        ReqHistory reqHistory = new ReqHistory();
        reqHistory.setPageSize(pageSize);
        reqHistory.setPageNum(pageNum);
        String startTime = binding.tvDateStart.getText().toString();
        String endTime = binding.tvDateEnd.getText().toString();
        //时间戳
        long longStartTime = TimeUtil.getDateLongByString(startTime);
        //结束时间加一天
        long longEndTime = TimeUtil.getDateLongByString(endTime) + 24 * 60 * 60 * 1000;
        // Both bounds are sent together or not at all; with a non-positive parsed start, the
        // request goes out with no date range.
        if (longStartTime > 0 && longEndTime > 0) {
            reqHistory.setStartTime(longStartTime + "");
            reqHistory.setEndTime(longEndTime + "");
        }
        // A null or empty type is left unset, which asks for all order types.
        String orderType = getOrderType();
        if (!TextUtils.isEmpty(orderType)) {
            reqHistory.setOrderType(orderType);
        }
        LaliTransactionPresent present = new LaliTransactionPresent();
        present.requestTranList(reqHistory, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                // A response that arrives after the screen is finishing or destroyed changes no
                // views.
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                closeLoading();
                closeErrorView();
                finishRefresh();

                // A success result that is not a List still closes the loading and refresh
                // indicators but leaves the rows unchanged.
                if (t instanceof List) {
                    List<LaliDepositOrderDetailBean> data = (List<LaliDepositOrderDetailBean>) t;
                    showDataList(data);
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                finishRefresh();
                closeLoading();
                showErrorView();
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String defaultMsg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                finishRefresh();
                closeLoading();
                // A token error calls tokenInvalid first and then still shows the error page.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    //token失效
                    tokenInvalid();
                }

                showErrorView();
            }
        });
    }

    /**
     * 展示数据列表
     */
    private void showDataList(List<LaliDepositOrderDetailBean> data) {
        View tvEmpty = binding.tvEmpty;
        if (tvEmpty != null) {
            // Hidden first and shown again only when page 1 comes back empty.
            tvEmpty.setVisibility(View.GONE);
        }

        // Page 1 clears the shared list in place so the adapter keeps the same object.
        if (pageNum == 1) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
        }

        // An empty page sets isBottom. On page 1 it shows the empty view; on a later page it
        // undoes the increment, so after page 3 comes back empty pageNum is 2 and load-more stops
        // asking.
        if (data.size() <= 0) {
            isBottom = true;
            //无列表数据
            if (pageNum == 1) {
                try {
                    //首页清空数据
                    if (dataList != null) {
                        dataList.clear();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
                binding.tvEmpty.setVisibility(View.VISIBLE);
                LaliBuriedUtils.getInstance().saveBuried(
                        "show_empty",
                        "transaction_list",
                        LaliBuriedUtils.buiriedLoadComplete);
            } else {
                //减页码
                pageNum -= 1;
            }
            return;
        }

        //最后一页
        if (data.size() < pageSize) {
            isBottom = true;
            if (pageNum > 1) {
                pageNum -= 1;
            }
        }

        // Rows are appended even when the page number was just stepped back, so the visible list
        // always holds every row received.
        dataList.addAll(data);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        LaliBuriedUtils.getInstance().saveBuried(
                "transaction_list",
                "transaction_list",
                LaliBuriedUtils.buiriedLoadComplete,
                "size:" + data.size());
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // Ends both the pull-to-refresh and the load-more indicators, whichever one started the
        // request.
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * 时间转字符串
     */
    private String formatTime(int year, int month, int day) {
        // Zero-pads month and day, so month 3 and day 7 become "07.03.<year>", the same pattern
        // that dateToStamp and getTime parse.
        String dateYear = "" + year;
        String dateMonths = month < 10 ? "0" + month : month + "";
        String dateDays = day < 10 ? "0" + day : day + "";
        String endDateTimePickTitle = String.format("%s.%s.%s", dateDays, dateMonths, dateYear); //日期，格式为：dd.MM.yyyy
        return endDateTimePickTitle;
    }

    /**
     * 字符串转时间戳
     */
    private long dateToStamp(String s) {
        // Parses in the device time zone; a parse failure is printed and turned into 0.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }


    /**
     * 校验开始时间选择是否正确
     */
    private void isValidStartTime(int year, int month, int day) {
        // If the end text cannot be parsed it counts as 0, and any valid picked start is then
        // replaced by the end text.
        String endTimeString = binding.tvDateEnd.getText().toString();
        //结束时间
        long endTime = dateToStamp(endTimeString);
        //选择的开始时间
        String fomartTime = formatTime(year, month, day);
        long startTime = dateToStamp(fomartTime);
        // A start later than the end is clamped to the end day, leaving a one-day range.
        if (startTime <= endTime) {
            //开始时间不能大于结束时间
            binding.tvDateStart.setText(fomartTime);
        } else {
            binding.tvDateStart.setText(endTimeString);
        }
    }


    /**
     * 校验结束时间选择是否正确
     */
    private void isValidEndTime(int year, int month, int day) {
        // Mirror of isValidStartTime: an end earlier than the start is clamped to the start day.
        String startTimeString = binding.tvDateStart.getText().toString();
        //开始时间
        long startTime = dateToStamp(startTimeString);
        //选择的结束时间
        String fomartTime = formatTime(year, month, day);
        long endTime = dateToStamp(fomartTime);
        if (endTime >= startTime) {
            //结束时间不能小于开始时间
            binding.tvDateEnd.setText(fomartTime);
        } else {
            binding.tvDateEnd.setText(startTimeString);
        }
    }


    /**
     * 确认选择类型
     */
    private void confirmPopClick(String selectType) {
        // Closes the popup, then empties the list at once so old rows disappear before the new
        // type's first page arrives.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        pageNum = 1;
        dataList.clear();
        mAdapter.notifyDataSetChanged();

        LaliBuriedUtils.getInstance().saveBuried(
                "select_date",
                "transaction_list",
                LaliBuriedUtils.buiriedClick,
                selectType);

        showLoading();
        requestTransactionList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // Checked after super.onClick, so the base class still sees repeated taps that are ignored
        // here.
        if (ViewClickUtil.isFastDoubleClick(id)) {
            return;
        }

        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_transaction_type) {
            showTransactionTypePop(binding.tvTransactionType);
        } else if (id == R.id.tv_date_start) {
            // Must be set before opening the picker, because onDatePicked reads it to decide which
            // bound to change.
            isDateStartCall = true;
            selectDateOnYearMonthDay(getTime(binding.tvDateStart));
        } else if (id == R.id.tv_date_end) {
            isDateStartCall = false;
            selectDateOnYearMonthDay(getTime(binding.tvDateEnd));
        }
    }

    /**
     * Splits "dd.MM.yyyy" on dots; missing parts or non-numeric text fall into the catch and
     * return null, so the picker opens on today.
     */
    private DateBean getTime(TextView view) {
        try {
            String timeStr = view.getText().toString();
            String[] arr = timeStr.split("\\.");
            String day = arr[0];
            String month = arr[1];
            String year = arr[2];
            int da = Integer.parseInt(day);
            int ma = Integer.parseInt(month);
            int ya = Integer.parseInt(year);
            return DateBean.target(ya, ma, da);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void onBackPressed() {
        //需要时先弹出通知权限引导
        if (MyNotificationManager.getInstance().isNeedShowNotificationDialog) {
            MyNotificationManager.getInstance().showNotificationDialog(this);
            MyNotificationManager.getInstance().setNeedShowNotificationDialog(false);
            return;
        }

        // Back always opens the main screen and finishes this one, instead of returning to
        // whatever screen came before.
        startActivity(LaliMainActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops the deposit-result listener before teardown, matching the registration in
        // onResume.
        DepositResultEventManager.unregisterEventListener();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the notification helper only while the screen is still alive.
        if (!isDestroyed() && !isFinishing()) {
            MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isDestroyed() && !isFinishing()) {
            MyNotificationManager.getInstance().onActivityResult(requestCode);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the list with the current filters from page 1.
        pageNum = 1;
        isBottom = false;
        // No loading overlay is shown here, unlike the other reload paths; the list is replaced
        // when the page-1 result arrives.
        requestTransactionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering before registering means each resume installs this screen's listener
        // afresh.
        DepositResultEventManager.unregisterEventListener();
        DepositResultEventManager.registerEventListener(event);
    }

    private DepositEvent event = data -> {
        // Only String payloads are handled, and they must be JSON with a "status" field. Status
        // "0" reloads the list with the current filters from page 1.
        if (!(data instanceof String) || isFinishing() || isDestroyed()) {
            return;
        }
        String status = data.toString();
        try {
            //充值成功
            JSONObject jsonObject = new JSONObject(status);
            // getString throws when "status" is missing, and the catch below records that; any
            // status other than "0" is ignored.
            String state = jsonObject.getString("status");
            if ("0".equals(state)) {
                pageNum = 1;
                isBottom = false;
                requestTransactionList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures are reported to Crashlytics as non-fatal exceptions rather than
            // crashing the screen.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    };
}

/*
 * Shows the user's transaction history as a paged list with pull-to-refresh and load-more.
 * initData binds the layout, builds the adapter over dataList and requests the first page. Each
 * page request goes through reqTrades, and a list result flows into initDataList, which replaces
 * or appends rows and then marks date-header rows. Paging state lives in the inherited mPageNum,
 * mPageSize and isBottom fields: refresh resets it to page 1, load-more advances it, and failed or
 * short pages roll it back. Tapping a deposit or withdrawal row opens a detail screen chosen by
 * country, account type and pay channel.
 */
package com.soldevan.trading.ui.tran.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.databinding.LayoutFragmentTranDataBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqHistory;
import com.soldevan.trading.ui.tran.LaliTranActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.utils.MyNotificationManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部交易记录
 */
public class AllTranView extends TranBaseView {

    /**
     * Set from baseBinding by initViewObj, so it is null until initData runs; autoRefresh checks
     * for that.
     */
    private LayoutFragmentTranDataBinding binding;

    /**
     * Same list instance the adapter renders: page 1 clears it, later pages append, and changes
     * show only after notifyDataSetChanged in resetFirstDatas.
     */
    private List<LaliDepositOrderDetailBean> dataList;
    private QuickAdapter<LaliDepositOrderDetailBean> mAdapter;

    private void initViewObj() {
        binding = (LayoutFragmentTranDataBinding) baseBinding;
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_tran_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the binding must exist before the list is set up, and the adapter and
        // dataList must exist before the first response reaches initDataList.
        initViewObj();
        initListView();
        reqTrades(mPageNum);
    }

    /** 初始化 列表 */
    private void initListView() {
        binding.viewList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        mAdapter = new QuickAdapter<LaliDepositOrderDetailBean>(dataList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_tran_item;
            }

            @Override
            public void convert(VH holder, LaliDepositOrderDetailBean data, int position) {
                if (data == null) {
                    return;
                }
                //Item 布局
                holder.setText(R.id.tv_title, getTitleValue(data.getOrderType()));
                TextView tvAmount = holder.getText(R.id.tv_right_hint);

                String amountStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(data.getApplyAmount());
                //巴基斯坦国家
                if ("01".equals(data.getOrderType()) &&
                        CountryTool.PAKISTAN.getCountry().equals(CurrencyManage.getInstance().getCurrentCountry())) {
                    // Pakistan deposits (type "01") show realAmount instead of applyAmount when it
                    // is non-empty and differs, e.g. apply "1000" with real "980" shows the
                    // currency followed by the formatted 980.
                    String realAmount = data.getRealAmount();
                    if (!TextUtils.isEmpty(realAmount) && !realAmount.equals(data.getApplyAmount())) {
                        amountStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(realAmount);
                    }
                }

                String amountReal = "";

                // Types "10" and "-1" get a minus sign and all others a plus; tv_right_hint is
                // hidden in both cases, but INVISIBLE keeps its space while GONE collapses it.
                if ("10".equals(data.getOrderType()) ||
                        "-1".equals(data.getOrderType())) {
                    amountReal = " - " + amountStr;
                    tvAmount.setVisibility(View.INVISIBLE);
                } else {
                    amountReal = " + " + amountStr;
                    tvAmount.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_amount, amountReal);
                // Pay type "03" marks a physical deposit; hasSupplement is true only for Pakistan
                // with supplement "1", and both flags go to the inherited getStatusContent to pick
                // the status text.
                boolean isPhysicalDeposit = "03".equals(data.getPayType());
                boolean hasSupplement = CountryTool.PAKISTAN.getCountry().equals(CurrencyManage.getInstance().getCurrentCountry())
                        && "1".equals(data.getSupplement());

                TextView tvStatus = holder.setText(R.id.tv_status, getStatusContent(data.getOrderStatus(), data.getOrderType(), isPhysicalDeposit, hasSupplement));
                /**
                 状态颜色：
                 黄色：00、04、06、07、09
                 红色：02、05
                 其余为灰色
                 */
                tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                // The chain ends in an else, so every status gets a colour on each bind and a
                // recycled row never keeps an earlier row's colour.
                if ("01".equals(data.getOrderStatus())) {
                    tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                } else if ("00".equals(data.getOrderStatus()) ||
                        "04".equals(data.getOrderStatus()) ||
                        "06".equals(data.getOrderStatus()) ||
                        "07".equals(data.getOrderStatus()) ||
                        "09".equals(data.getOrderStatus())

                ) {
                    tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_yellow));
                } else if ("02".equals(data.getOrderStatus()) ||
                        "05".equals(data.getOrderStatus())) {
                    tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_red));
                } else {
                    tvStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                }

                holder.setText(R.id.tv_time, data.getTime2());

                //提款细节
                TextView bankNameTv = holder.getText(R.id.tv_deposit_bank_name);
                // The deposit icon is set on every bind, so a recycled row that showed a
                // withdrawal gets it back; only the type "10" branch swaps in the withdrawal icon.
                ImageView imgIcon = holder.setImageByLocal(R.id.img_icon, R.mipmap.ic_tran_deposit);
                // Type "2" hides the bank line, so a recycled view shows no earlier row's text.
                if ("2".equals(data.getOrderType())) {
                    bankNameTv.setVisibility(View.GONE);
                } else if ("10".endsWith(data.getOrderType())) {//提款  时  显示 提款银行名称，提款账号
                    //01银行卡   03pix
                    imgIcon.setImageResource(R.mipmap.ic_tran_withdrawal);
                    // The withdrawal text is a title line, a newline, then account details, chosen
                    // first by collection account type and then by currency.
                    String hintBankWithChanInfo = "";
                    // Account type "01" is a bank account: Brazil shows paytmNo-accountDigit over
                    // the bank name, Indonesia shows bank number over bank name, and any other
                    // currency shows the bank-account label over IFSC and number.
                    if ("01".equals(data.getCollectionAccountType())) {
                        String currencyType = data.getCurrencyType();
                        if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
                            String title = "";
                            title += data.getPaytmNo() + "-" + data.getBankAccountDigit();
                            bankNameTv.setVisibility(View.VISIBLE);

                            // With branch number "0001" and bank name "B" the second line reads
                            // "B-(0001)"; with no branch it is just "B".
                            if (TextUtils.isEmpty(data.getBankBranchNumber())) {
                                hintBankWithChanInfo = title + "\n" + data.getBankName();
                            } else {
                                hintBankWithChanInfo = title + "\n" + String.format("%s-(%s)", data.getBankName(), data.getBankBranchNumber());
                            }
                        } else if (CountryTool.INDONESIA.getCurrency().equals(currencyType)) {//印尼特殊处理
                            String key = data.getBankName();
                            String cashCUrr = data.getBankNum() + "\n" + key;
                            hintBankWithChanInfo = cashCUrr;
                        } else {
                            String title = getAppResource().getString(R.string.tv_bank_account);
                            String ifsc = data.getIfscCode();
                            if (!TextUtils.isEmpty(ifsc)) {
                                hintBankWithChanInfo = title + "\n" + ifsc + "  " + data.getBankNum();
                            } else {
                                hintBankWithChanInfo = title + "\n" + "  " + data.getBankNum();
                            }
                        }
                    } else if ("03".equals(data.getCollectionAccountType())) {
                        // Account type "03" is PIX: the EVP, PHONE and CPF types become the pix
                        // label plus "-" and a localized name, any other non-empty value is shown
                        // raw, and an empty one leaves only the title over the key.
                        String title = getAppResource().getString(R.string.tv_to_bank);
                        String pixType = data.getPixType();
                        //接口返回的Id类型
                        //分别进行展示 pix type类型
                        if ("EVP".equals(pixType)) {
                            String leftVal = getAppResource().getString(R.string.tv_copy_des_title);
                            pixType = getAppResource().getString(R.string.tv_deposit_pix) + "-" + leftVal;
                        } else if ("PHONE".equals(pixType)) {
                            String leftVal = getAppResource().getString(R.string.tv_cell_phone_number);
                            pixType = getAppResource().getString(R.string.tv_deposit_pix) + "-" + leftVal;
                        } else if ("CPF".equals(pixType)) {
                            String leftVal = getAppResource().getString(R.string.tv_cpf);
                            pixType = getAppResource().getString(R.string.tv_deposit_pix) + "-" + leftVal;
                        }

                        if (TextUtils.isEmpty(pixType)) {
                            hintBankWithChanInfo = title + "\n" + data.getPixKey();
                        } else {
                            // pixType is appended straight after the title with no separator, then
                            // the key goes on its own line.
                            hintBankWithChanInfo = title + pixType + "\n" + data.getPixKey();
                        }

                    } else {//PayTM   Paymobile    Alipay
                        // Wallet accounts: the phone prefix depends on currency, and for Pakistan
                        // the title itself is replaced by a wallet name chosen from
                        // walletAccountType.
                        String title = getAppResource().getString(R.string.tv_paytm_wallet);
                        String currency = data.getCurrencyType();
                        if (CountryTool.INDONESIA.getCurrency().equals(currency)) {
                            currency = title + "\n" +
                                    getResources().getString(R.string.tv_sub_indonsia_phone) + " " + data.getPaytmNo();
                            hintBankWithChanInfo = currency;
                        } else if (CountryTool.BRAZIL.getCurrency().equals(currency)) {
                            currency = title + "\n" +
                                    getResources().getString(R.string.tv_brazil_phone_head) + data.getPaytmNo();
                            hintBankWithChanInfo = currency;
                        } else if (CountryTool.PAKISTAN.getCurrency().equals(currency)) {
                            String paytmType = data.getWalletAccountType();
                            if ("EASYPAISA".equals(paytmType)) {
                                String accountStr = String.format("%s %s", getAppResource().getString(R.string.tv_easypaisa), getAppResource().getString(R.string.tv_wallet));
                                title = accountStr + "\n" +
                                        getResources().getString(R.string.tv_pkr_phone_heard) + " " + data.getPaytmNo();
                            } else if ("JAZZCASH".equals(paytmType)) {
                                String accountStr = String.format("%s %s", getAppResource().getString(R.string.tv_jazzcash), getAppResource().getString(R.string.tv_wallet));
                                title = accountStr + "\n" + data.getPaytmNo();
                            } else {
                                title = getAppResource().getString(R.string.tv_account_number) + "\n" +
                                        getResources().getString(R.string.tv_pkr_phone_heard) + " " + data.getPaytmNo();
                            }
                            hintBankWithChanInfo = title;
                        } else {
                            currency = title + "\n" +
                                    getResources().getString(R.string.tv_mobile_phone_head) + " " + data.getPaytmNo();
                            hintBankWithChanInfo = currency;
                        }
                    }

                    // Text is set before making the view visible, so every withdrawal row shows
                    // freshly built details.
                    bankNameTv.setText(hintBankWithChanInfo);
                    bankNameTv.setVisibility(View.VISIBLE);

                } else {  //其他类型 隐藏
                    // All other order types hide the bank line so recycled rows show no stale
                    // account details.
                    bankNameTv.setVisibility(View.GONE);
                }

            }

            @Override
            public void itemClick(LaliDepositOrderDetailBean data, int position) {
                //只有提款与充值 进行详情点击
                if (data == null) {
                    return;
                }
                // Only withdrawals ("10") and deposits ("01") open a detail screen; taps on other
                // types are ignored.
                if (!"10".equals(data.getOrderType()) &&
                        !"01".equals(data.getOrderType())) {
                    return;
                }
                int mType;
                if ("01".equals(data.getOrderType())) {
                    mType = 1;//充值
                } else {
                    mType = 2;//提款
                }
                //跳转至 详情页
                Bundle bundle = new Bundle();
                // The bundle carries the order number and mType, where 1 means deposit and 2 means
                // withdrawal.
                bundle.putString("OrderNo", data.getOrderNo());
                bundle.putInt("OrderType", mType);  //1:充值详情  2:提款详情
                String payChannelType = data.getPayChannelType();
                // The route uses the logged-in user's country, not the CurrencyManage country used
                // for display in convert.
                String userCountry = UserManager.getInstance().getUserEntity().getCountry();

                // Brazil withdrawals to a bank ("01") or PIX ("03") open the PIX detail with the
                // collection type added; otherwise a "pix" pay channel opens the PIX detail and
                // everything else opens the plain detail.
                if (CountryTool.BRAZIL.getCountry().equals(userCountry) && mType == 2 &&
                        (("03".equals(data.getCollectionAccountType()) ||
                                ("01".equals(data.getCollectionAccountType()))))) {//巴西 提款 PIX 或者提款银行  体现详情页
                    bundle.putString("OrderCollectionType", data.getCollectionAccountType());
                    startActivity(LaliTranDetailPIXActivity.class, bundle);
                } else {
                    if ("pix".equals(payChannelType)) { //巴西 充值 PIX  详情
                        startActivity(LaliTranDetailPIXActivity.class, bundle);
                    } else {//普通交易详情
                        startActivity(LaliTranDetailActivity.class, bundle);
                        // Only the plain detail path sets the notification-dialog flag.
                        MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
                    }
                }


            }
        };

        binding.viewList.setAdapter(mAdapter);
        //处理RecyclerView更新时出现闪烁
        ((SimpleItemAnimator) binding.viewList.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置刷新 以及上拉加载
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears isBottom so load-more works again after an
                // earlier short or empty page ended the list.
                mPageNum = 1;
                reqTrades(mPageNum);
                isBottom = false;
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载 下一页数据
                if (isBottom) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page number is advanced before the request; failure callbacks and empty or
                // short pages in initDataList move it back.
                mPageNum = mPageNum + 1;
                reqTrades(mPageNum);
            }
        });

    }

    //请求 我的交易记录
    private void reqTrades(int mPage) {
        // Stored so initDataList, which reads mPageNum rather than the argument, knows whether to
        // clear or append.
        mPageNum = mPage;
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqHistory reqHistory = new ReqHistory();
        reqHistory.setPageSize(mPageSize);
        reqHistory.setPageNum(mPage);
        present.requestTranList(reqHistory, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Loading and refresh are finished before the data is checked, so a non-List
                // result ends the spinner but leaves the list and empty view unchanged.
                reqListComplete(true);
                if (data instanceof List) {
                    List<LaliDepositOrderDetailBean> list = (List<LaliDepositOrderDetailBean>) data;
                    initDataList(list);
                    requestBack();
                }

            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // A failed or errored load-more rolls mPageNum back, so the next load-more asks
                // for the same page again.
                if (mPage > 1 && mPageNum == mPage) {
                    mPageNum = mPage - 1;
                }
                reqListComplete(false);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType type, String msg) {
                // The mPageNum == mPage check skips the rollback when a newer request has changed
                // the page: a failed page 3 with mPageNum still 3 sets it to 2, but after a
                // refresh to 1 it stays 1.
                if (mPage > 1 && mPageNum == mPage) {
                    mPageNum = mPage - 1;
                }
                reqListComplete(false);
            }
        });
    }

    /**
     * Runs only after a list was applied: it finishes the refresh or load-more and shows or hides
     * the empty view to match dataList.
     */
    private void requestBack() {
        finishRefresh();
        showEmptyViewLogic();
    }

    /**
     * 列表为空时显示空View
     */
    private void showEmptyViewLogic() {
        if (dataList.size() <= 0) {
            if (null != binding.tvEmpty) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != binding.tvEmpty) {
                binding.tvEmpty.setVisibility(View.GONE);
            }
        }
    }

    private void finishRefresh() {
        // Both finish calls are made because the same path ends either a pull-to-refresh or a
        // load-more.
        if (null == binding.refreshLayout) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * If mPageSize were 20, a full page 1 replaces the list and leaves isBottom alone, while a
     * page 3 of 7 items is appended, sets isBottom and moves mPageNum back to 2.
     */
    private void initDataList(List<LaliDepositOrderDetailBean> list) {
        if (null != binding.tvEmpty) {
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (mPageNum == 1) {
            dataList.clear();
        }
        // An empty page always ends paging; on page 1 it leaves a cleared list, otherwise the page
        // number is rolled back.
        if (list.size() <= 0) {
            isBottom = true;
            // An empty first page only redraws the cleared list.
            if (mPageNum == 1) {
                resetFirstDatas();
                return;
            }
            mPageNum -= 1;
            return;
        }

        if (list.size() < mPageSize) {
            isBottom = true;
            if (mPageNum > 1) {
                mPageNum -= 1;
            }
        }
        dataList.addAll(list);
        resetFirstDatas();
    }

    /** 重置 日期标题是否显示 */
    private void resetFirstDatas() {
        // The first row always starts a date group, and each later row starts one only when its
        // date differs from the previous row's, so dates A, A, B give true, false, true.
        for (int i = 0; i < dataList.size(); i++) {
            LaliDepositOrderDetailBean item = dataList.get(i);
            if (i == 0) {
                item.setFirstItem(true);
            }

            if(dataList.size() > 0 && i > 0){
                if (dataList.get(i - 1).getDate().equals(item.getDate())) {
                    item.setFirstItem(false);
                } else {
                    item.setFirstItem(true);
                }
            }
        }
        try {
            // Any exception from the adapter refresh is swallowed, so the data changes stay in
            // dataList even if the redraw fails.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called from every request callback; closes loading slot 0, stops refresh and load-more, and
     * shows the inherited error view only on failure.
     */
    public void reqListComplete(boolean isSuccess) {
        cancelLoading(0);
        finishRefresh();
        if (!isSuccess) {
            showErrorView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Lets the host trigger a reload; it returns quietly before the binding exists, finishes any
     * pending refresh, then starts the layout's automatic refresh, which runs the refresh listener
     * above.
     */
    public void autoRefresh() {
        try {
            if (null == binding) {
                return;
            }
            if (null == binding.refreshLayout) {
                return;
            }
            finishRefresh();
            binding.refreshLayout.autoRefresh();
        } catch (Exception e) {
        }
    }

    /**
     * Closes the host's loading indicator only when the host is LaliTranActivity and is neither
     * finishing nor destroyed; any other host gets no call.
     */
    public void cancelLoading(int position) {
        if (getActivity() instanceof LaliTranActivity) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                ((LaliTranActivity) getActivity()).closeLoadingByPosition(position);
            }
        }
    }
}

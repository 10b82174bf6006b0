/*
 * Loads order history of type "10" from LaliTransactionPresent page by page and shows it in a
 * pull-to-refresh RecyclerView whose rows use a withdrawal icon and a negated amount. initData
 * binds the view, builds the list and asks for mPageNum. Pull-to-refresh then asks for page 1, and
 * load-more asks for mPageNum + 1. Every reply passes through reqListComplete; a successful list
 * reply also passes through initDataList, which merges rows and moves the page counter and the
 * end-of-list flag, and then through requestBack, which toggles the empty view. mPageNum,
 * mPageSize and isBottom come from TranBaseView and are shared by the request, callback and scroll
 * listeners, while dataList is shared with the adapter.
 */
package com.soldevan.trading.ui.tran.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class WithdrawalTranView extends TranBaseView {

    /**
     * Typed view of the inherited baseBinding, set in initViewObj; every list, refresh and
     * empty-view access goes through it, so it must be assigned before anything else runs.
     */
    private LayoutFragmentTranDataBinding binding;

    // 列表显示相关属性
    private QuickAdapter<LaliDepositOrderDetailBean> mAdapter;
    /**
     * Rows backing mAdapter; created in initListView, replaced when page 1 arrives and appended to
     * for later pages, then re-marked and re-notified in resetFirstDatas.
     */
    private List<LaliDepositOrderDetailBean> dataList;

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_tran_data;
    }

    @Override
    public void initData(Bundle bundle) {
        // Order matters: binding must be cast before initListView touches the RecyclerView, and
        // initListView must create dataList and the adapter before any reply reaches initDataList.
        initViewObj();
        initListView();
        reqTrades(mPageNum);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViewObj() {
        binding = (LayoutFragmentTranDataBinding) baseBinding;
    }

    // 请求数据
    private void reqTrades(int page) {
        // mPageNum is set before the call so the callback and initDataList see the page being
        // asked for; the failure paths compare against it to tell whether a newer request has
        // moved it since.
        this.mPageNum = page;
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqHistory request = new ReqHistory();
        request.setPageSize(mPageSize);
        request.setPageNum(page);
        request.setOrderType("10");

        present.requestTranList(request, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // reqListComplete runs before the list is merged, so the loading indicator and
                // animations end even when data is not a List; in that case dataList and the empty
                // view are left as they were.
                reqListComplete(true);

                if (data instanceof List<?>) {
                    // The cast is unchecked: only List-ness is tested, so the elements are taken
                    // as LaliDepositOrderDetailBean exactly as requestTranList delivers them.
                    List<LaliDepositOrderDetailBean> list = (List<LaliDepositOrderDetailBean>) data;
                    initDataList(list);
                    requestBack();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                // A failed load-more rolls mPageNum back, so the next load-more asks for the same
                // page again.
                if (page > 1 && mPageNum == page) {
                    // The mPageNum == page test skips the rollback when a later request changed
                    // mPageNum; if a refresh set it to 1 while page 3 was loading, a late page 3
                    // failure leaves it at 1 instead of setting 2.
                    mPageNum = page - 1;
                }
                reqListComplete(false);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Same guarded rollback as onDataResultThrowable, for replies reported through
                // onDataResultFailure.
                if (page > 1 && mPageNum == page) {
                    mPageNum = page - 1;
                }
                reqListComplete(false);
            }
        });

    }

    private void finishRefresh() {
        if (this.binding.refreshLayout == null) {
            return;
        }
        // Both animations are ended because one request path serves pull-to-refresh and load-more,
        // and nothing records which gesture started it.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    // 接口请求返回后逻辑处理
    private void requestBack() {
        // Runs only after initDataList, so the empty view reflects the merged dataList.
        finishRefresh();
        showEmptyViewLogic();
    }

    private void showEmptyViewLogic() {
        // tvEmpty shows only when dataList has no rows, e.g. after page 1 came back empty and
        // cleared the list.
        if (this.dataList.size() > 0) {
            if (binding.tvEmpty != null) {
                binding.tvEmpty.setVisibility(View.GONE);
            }
        } else {
            if (binding.tvEmpty != null) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    public void cancelLoading(int position) {
        // Nothing happens unless the host is a LaliTranActivity that is neither finishing nor
        // destroyed, so a reply arriving after the screen closes doesn't touch it.
        if (getActivity() instanceof LaliTranActivity && !getActivity().isDestroyed()
                && !getActivity().isFinishing()) {
            ( (LaliTranActivity) getActivity()).closeLoadingByPosition(position);
        }
    }

    private void initListView() {
        binding.viewList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.dataList = new ArrayList<>();

        this.mAdapter = new QuickAdapter<LaliDepositOrderDetailBean>(dataList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_tran_item;
            }

            @Override
            public void itemClick(LaliDepositOrderDetailBean item, int position) {
               if (item == null) {
                   return;
               }
               // Only order types "10" and "01" open a detail screen; taps on other rows are
               // ignored.
               if (!"10".equals(item.getOrderType()) && !"01".equals(item.getOrderType())) {
                   return;
               }
               Bundle bundle = new Bundle();
               bundle.putString("OrderNo", item.getOrderNo());
               // Every detail screen opened from this list gets the order number and OrderType 2.
               bundle.putInt("OrderType", 2);

                // Holds the user's country from getCountry, compared below with
                // CountryTool.BRAZIL.getCountry().
                String currency = UserManager.getInstance().getUserEntity().getCountry();

                // Brazilian users with collection account type "03" or "01" go to the PIX detail
                // screen, which also gets the account type; everyone else goes to the generic
                // detail screen, and the notification-dialog flag is raised.
                if (CountryTool.BRAZIL.getCountry().equals(currency)
                        && ("03".equals(item.getCollectionAccountType()) || "01".equals(item.getCollectionAccountType()))) {
                    bundle.putString("OrderCollectionType", item.getCollectionAccountType());
                    startActivity(LaliTranDetailPIXActivity.class, bundle);
                } else {
                    startActivity(LaliTranDetailActivity.class, bundle);
                    MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
                }
            }

            @Override
            public void convert(VH holder, LaliDepositOrderDetailBean entity, int position) {
                if (entity != null) {
                    // Title comes from getTitleValue by order type; the right hint is made
                    // INVISIBLE, which keeps its space in the row layout.
                    holder.setText(R.id.tv_title, getTitleValue(entity.getOrderType()));
                    ((TextView)holder.getText(R.id.tv_right_hint)).setVisibility(View.INVISIBLE);
                    // The currency prefix is followed by the formatted apply amount, and the
                    // result is prefixed with " - "; a prefix C and formatted amount 12.50 give "
                    // - C12.50".
                    String amount = ""+CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(entity.getApplyAmount());
                    amount = " - " + amount;
                    holder.setText(R.id.tv_amount, amount);
                    boolean isLimit = false;

                    // Pay type "03" sets isLimit, which getStatusContent receives with the status
                    // and order type to pick the label.
                    if ("03".equals(entity.getPayType())) {
                        isLimit = true;
                    }
                    TextView tv_status = holder.setText(R.id.tv_status, getStatusContent(entity.getOrderStatus(),entity.getOrderType(), isLimit,false));
                    // Every branch below sets a color, so a recycled holder never keeps the
                    // previous row's color: "01" and unlisted statuses get the deep hint color,
                    // "00", "04", "06", "07" and "09" yellow, "02" and "05" red.
                    tv_status.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                    if ("01".equals(entity.getOrderStatus())) {// 进行中1
                        tv_status.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                    }else if ("00".equals(entity.getOrderStatus()) || "04".equals(entity.getOrderStatus())
                            || "06".equals(entity.getOrderStatus()) || "07".equals(entity.getOrderStatus())
                            || "09".equals(entity.getOrderStatus())) { // 处理中-黄色
                        tv_status.setTextColor(getAppResource().getColor(R.color.color_text_yellow));
                    }else if ("02".equals(entity.getOrderStatus()) || "05".equals(entity.getOrderStatus()) ){ // 失败-红
                        tv_status.setTextColor(getAppResource().getColor(R.color.color_text_red));
                    }else {
                        tv_status.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                    }

                    holder.setText(R.id.tv_time, entity.getTime2());

                    // tv_bank gets text and is shown only on the order-type branch below and is
                    // hidden otherwise, so recycled rows don't keep earlier account text.
                    TextView tv_bank = (TextView) holder.getText(R.id.tv_deposit_bank_name);

                    holder.setImageByLocal(R.id.img_icon, R.mipmap.ic_tran_withdrawal);

                    if ("10".endsWith(entity.getOrderType())) {

                        // des collects a two-line account description, with a label or number on
                        // the first line and a bank, key or phone on the second, chosen by
                        // collection account type and currency.
                        String des = "";
                        // 提现账户类型 :  01--巴西/印尼/印度/越南/菲律宾银行卡  02--PayTM钱包
                        if ("01".equals(entity.getCollectionAccountType())) {
                            String currencyType = entity.getCurrencyType();

                            if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
                                // Brazilian bank card: number and check digit joined with "-",
                                // then the bank name, with the branch in parentheses when present;
                                // number 12345, digit 6, bank B and branch 0001 give
                                // "12345-6\nB-(0001)".
                                des = entity.getPaytmNo() + "-" + entity.getBankAccountDigit();
                                tv_bank.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(entity.getBankBranchNumber())) {
                                    des += "\n" + entity.getBankName();
                                }else{
                                    des += "\n" + String.format("%s-(%s)",entity.getBankName(), entity.getBankBranchNumber());
                                }
                            } else if (CountryTool.INDONESIA.getCurrency().equals(currencyType)) {
                                String bankName = entity.getBankName();
                                des = entity.getBankNum() + "\n" + bankName;
                            } else {
                                // Other currencies show a generic bank-account label, then the
                                // IFSC code and account number separated by two spaces; with no
                                // IFSC the number still gets the two leading spaces.
                                String bankCard = getAppResource().getString(R.string.tv_bank_account);
                                String ifscCode = entity.getIfscCode();
                                if (TextUtils.isEmpty(ifscCode)) {
                                    des = bankCard + "\n" + "  " + entity.getBankNum();
                                }else{
                                    des = bankCard + "\n" + ifscCode + "  " + entity.getBankNum();
                                }
                            }

                        } else if ("03".equals(entity.getCollectionAccountType())) { // 巴西PIX账户
                            String toBank = getAppResource().getString(R.string.tv_to_bank);

                            String pixType = entity.getPixType();
                            // PIX types EVP, PHONE and CPF become "PIX label-key label" text; any
                            // other type value is shown as it is.
                            if ("EVP".equals(pixType)) {
                                String randomStr = getAppResource().getString(R.string.tv_copy_des_title);
                                pixType = getAppResource().getString(R.string.tv_deposit_pix)+"-"+randomStr;
                            } else if ("PHONE".equals(pixType)) {
                                String pixKeyLabel = getAppResource().getString(R.string.tv_cell_phone_number);
                                pixType = getAppResource().getString(R.string.tv_deposit_pix)+"-"+pixKeyLabel;
                            } else if ("CPF".equals(pixType)) {
                                String pixKeyLabel = getAppResource().getString(R.string.tv_cpf);
                                pixType = getAppResource().getString(R.string.tv_deposit_pix)+"-"+pixKeyLabel;
                            }
                            // toBank is joined to the type text with no separator; a null or empty
                            // type leaves only toBank on the first line, with the PIX key on the
                            // second.
                            if (TextUtils.isEmpty(pixType)) {
                                pixType = toBank + "\n"+entity.getPixKey();
                            }else{
                                pixType = toBank + pixType + "\n"+entity.getPixKey();
                            }
                            des = pixType;
                        } else { // 钱包账户
                            String payTM = getAppResource().getString(R.string.tv_paytm_wallet);
                            // Wallet rows put a space after the phone prefix, except the Brazilian
                            // one, where prefix and number are joined directly.
                            if (CountryTool.INDONESIA.getCurrency().equals(entity.getCurrencyType())) {
                                String phoneHead = getResources().getString(R.string.tv_sub_indonsia_phone);
                                des = payTM + "\n"+phoneHead + " " + entity.getPaytmNo();
                            } else if(CountryTool.BRAZIL.getCurrency().equals(entity.getCurrencyType())) {
                                String phoneHead = getResources().getString(R.string.tv_brazil_phone_head);
                                des = payTM + "\n"+phoneHead + entity.getPaytmNo();
                            }
                            else if(CountryTool.PAKISTAN.getCurrency().equals(entity.getCurrencyType())) {
                                String walletType = entity.getWalletAccountType();
                                // Pakistani wallets are labelled by wallet type, with "EASYPAISA"
                                // and "JAZZCASH" getting a "name wallet" label via "%s %s"; only
                                // JAZZCASH drops the phone prefix, and other types fall back to
                                // the account-number label.
                                if ("EASYPAISA".equals(walletType)) {
                                    String walletName = getAppResource().getString(R.string.tv_easypaisa);
                                    String wallet = getAppResource().getString(R.string.tv_wallet);
                                    walletName = String.format("%s %s", walletName, wallet);
                                    String pkr = getResources().getString(R.string.tv_pkr_phone_heard);
                                    des = walletName+"\n"+pkr + " " + entity.getPaytmNo();
                                } else if ("JAZZCASH".equals(walletType)) {
                                    String walletName = getAppResource().getString(R.string.tv_jazzcash);
                                    String wallet = getAppResource().getString(R.string.tv_wallet);
                                    walletName = String.format("%s %s", walletName, wallet);
                                    des = walletName+"\n"+ entity.getPaytmNo();
                                }else{
                                    String bankNum = getAppResource().getString(R.string.tv_account_number);
                                    String pkr = getResources().getString(R.string.tv_pkr_phone_heard);
                                    des = bankNum+"\n"+pkr + " " + entity.getPaytmNo();
                                }

                            }
                            else {
                                String phoneHead = getResources().getString(R.string.tv_mobile_phone_head);
                                des = payTM + "\n" + phoneHead + " " + entity.getPaytmNo();
                            }
                        }
                        tv_bank.setText(des);
                        tv_bank.setVisibility(View.VISIBLE);
                    } else {
                        tv_bank.setVisibility(View.GONE);
                    }

                }
            }
        };
        // Change animations are turned off so rows rebound in place are redrawn without the
        // default cross-fade.
        binding.viewList.setAdapter(mAdapter);
        ((SimpleItemAnimator) binding.viewList.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // 刷新与加载更多
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears isBottom, so load-more works
                // again after the list reached its end.
                mPageNum = 1;
                reqTrades(1);
                isBottom = false;
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once isBottom is set, no request is sent and the load-more animation is simply
                // ended until the next refresh clears the flag.
                if (isBottom) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Asks for the page after the last one counted; initDataList and the failure paths
                // step mPageNum back when that page fails or comes back empty, so a retry asks for
                // the same number again.
                int index = mPageNum + 1;
                reqTrades(index);
            }
        });
    }

    public void reqListComplete(boolean success) {
        // Called on every reply, success or failure, so the loading and refresh indicators always
        // end; only failures also show the error view.
        cancelLoading(2);
        finishRefresh();
        if (!success) {
            showErrorView();
        }
    }

    private void resetFirstDatas() {
        // Marks the first row of each date group: row 0 always, and other rows when their date
        // differs from the row above; dates A, A, B give true, false, true.
        for (int i = 0 ; i < dataList.size(); i++) {
            LaliDepositOrderDetailBean model = dataList.get(i);
            if (i == 0) {
                model.setFirstItem(true);
            }
            if (dataList.size() > 0 && i > 0) {
                LaliDepositOrderDetailBean topModel = dataList.get(i - 1);
                if (topModel.getDate().equals(model.getDate())) {
                    model.setFirstItem(false);
                } else {
                    model.setFirstItem(true);
                }
            }
        }
        try {
            // Reached after every change to dataList, including the clear on an empty page 1, so
            // the adapter drops stale rows.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    // 列表刷新前的 - 数据处理
    private void initDataList(List<LaliDepositOrderDetailBean> list) {
        // Hidden up front; requestBack shows it again if dataList stays empty.
        if (binding.tvEmpty != null) {
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (mPageNum == 1) {
            // Page 1 replaces the list; later pages are appended.
            dataList.clear();
        }
        if (list.size() <= 0) {
            // An empty page ends paging. For page 1, resetFirstDatas still runs so the cleared
            // list is redrawn; for later pages, mPageNum goes back one so it names the last page
            // that had rows.
            isBottom = true;
            if (mPageNum == 1) {
                resetFirstDatas();
               return;
            }
            mPageNum = mPageNum - 1;
            return;
        }
        // A page shorter than mPageSize is the last one: isBottom is set and, above page 1,
        // mPageNum is stepped back; with mPageSize 20 and page 3 returning 5 rows, the rows are
        // appended and mPageNum becomes 2.
        if (list.size() < mPageSize) {
            isBottom = true;
            if (mPageNum > 1) {
                mPageNum = mPageNum - 1;
            }
        }

        dataList.addAll(list);
        resetFirstDatas();
    }

    // 支持自动刷新
    public void autoRefresh() {
        try {
            if (binding == null) {
                return;
            }
            if (binding.refreshLayout == null) {
                return;
            }
            // Any running refresh or load-more animation is ended first; autoRefresh then starts a
            // refresh that reaches the onRefresh listener above and reloads page 1.
            finishRefresh();
            binding.refreshLayout.autoRefresh();
        } catch (Exception e) {

        }
    }

}

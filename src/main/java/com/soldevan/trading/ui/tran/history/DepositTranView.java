/*
 * Shows the user's deposit orders as a paged list with pull-to-refresh and load-more, backed by
 * dataList and a QuickAdapter. reqTrades asks for one page of order type "01", and the callback
 * passes the rows to initDataList. initDataList merges them, marks date-group starts and refreshes
 * the adapter. The page cursor mPageNum and the end flag isBottom come from TranBaseView and are
 * changed by the listeners, the callbacks and initDataList. initData must run initViewObj before
 * initListView, because every later step reads binding.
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
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.databinding.LayoutFragmentTranDataBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqHistory;
import com.soldevan.trading.ui.tran.LaliTranActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.utils.MyNotificationManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DepositTranView extends TranBaseView
{
    //XML对象
    private LayoutFragmentTranDataBinding binding;

    private QuickAdapter<LaliDepositOrderDetailBean> mAdapter;
    /**
     * Filled by initDataList and read by resetFirstDatas and showEmptyViewLogic; it is passed to
     * the adapter when the adapter is created.
     */
    private List<LaliDepositOrderDetailBean> dataList;

    public DepositTranView() { }

    @Override
    public int layoutResID() { return R.layout.layout_fragment_tran_data; }

    @Override
    public void initListener() { }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        initViewObj();

        initListView();

        // mPageNum starts at 1 in TranBaseView, so the first request loads page 1, which also
        // clears dataList.
        reqTrades(mPageNum);
    }

    @Override
    public void onClick(View v) { }


    private void initListView()
    {
        binding.viewList.setLayoutManager(new LinearLayoutManager(getContext()));

        dataList = new ArrayList<LaliDepositOrderDetailBean>();

        mAdapter = new QuickAdapter<LaliDepositOrderDetailBean>(dataList)
        {
            @Override
            public int getLayoutId(int viewType)
            {
                return R.layout.view_tran_item;
            }

            //设置值
            @Override
            public void convert(VH holder, LaliDepositOrderDetailBean model, int position)
            {
                if (model == null) { return; }

                // Only order types "01" and "10" get a title; any other type shows an empty
                // string.
                holder.setText(R.id.tv_title , getTitleValue(model.getOrderType()));

                TextView txtDesc = holder.getText(R.id.tv_right_hint);
                txtDesc.setVisibility(View.GONE);

                // The apply amount is the default. For Pakistan, a non-empty real amount that
                // differs from it takes its place, so apply "100" with real "95" shows the
                // currency followed by the formatted "95".
                String amountStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(model.getApplyAmount());
                if (CountryTool.PAKISTAN.getCountry().equals(CurrencyManage.getInstance().getCurrentCountry()))
                {
                    String amountStr2 = model.getRealAmount();
                    if (!TextUtils.isEmpty(amountStr2) && !amountStr2.equals(model.getApplyAmount()))
                    {
                        amountStr = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(amountStr2);
                    }

                }

                amountStr = " + " + amountStr;
                holder.setText(R.id.tv_amount , amountStr);


                // paid is true only for Pakistan with supplement "1". getStatusContent uses it
                // only for status "00" on an order whose type is not "10", where it picks the
                // grievance text.
                boolean paid = CountryTool.PAKISTAN.getCountry().equals(CurrencyManage.getInstance().getCurrentCountry()) && "1".equals(model.getSupplement());
                TextView txtStatus =  holder.setText(R.id.tv_status , getStatusContent(model.getOrderStatus() , model.getOrderType() , false , paid));
                txtStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));       //默认颜色

                // Statuses "00", "04", "06", "07" and "09" are yellow, "02" and "05" are red, and
                // "01" and all other codes use the hint colour.
                if ("01".equals(model.getOrderStatus()))
                {
                    txtStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));   //成功
                }
                else if ("00".equals(model.getOrderStatus()) || "04".equals(model.getOrderStatus()) || "06".equals(model.getOrderStatus())
                        ||"07".equals(model.getOrderStatus()) || "09".equals(model.getOrderStatus()))
                {
                    txtStatus.setTextColor(getAppResource().getColor(R.color.color_text_yellow));      //处理中
                }
                else if ("02".equals(model.getOrderStatus()) || "05".equals(model.getOrderStatus()))
                {
                    txtStatus.setTextColor(getAppResource().getColor(R.color.color_text_red));     //失败
                }
                else
                {
                    txtStatus.setTextColor(getAppResource().getColor(R.color.color_text_hint_deep));
                }

                holder.setText(R.id.tv_time , model.getTime2());

                TextView bankNameTxt = holder.getText(R.id.tv_deposit_bank_name);
                holder.setImageByLocal(R.id.img_icon, R.mipmap.ic_tran_deposit);

                // The bank name is hidden for every order type other than "2".
                if (!"2".equals(model.getOrderType()))
                {
                    bankNameTxt.setVisibility(View.GONE);
                }
            }

            //点击事件
            @Override
            public void itemClick(LaliDepositOrderDetailBean item, int position)
            {
                if (item == null) { return; }

                Bundle bundle = new Bundle();
                bundle.putString("OrderNo" , item.getOrderNo());
                // OrderType 1 marks the detail request as a deposit order, together with its order
                // number.
                bundle.putInt("OrderType" , 1);  //存款订单

                // Orders on the "pix" channel open the PIX detail screen. All others open the
                // generic detail screen and set the notification-dialog flag.
                if ("pix".equals(item.getPayChannelType()))  //PIX
                {
                    startActivity(LaliTranDetailPIXActivity.class , bundle);
                }
                else
                {
                    startActivity(LaliTranDetailActivity.class , bundle);
                    MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
                }
            }
        };

        //设置adapter
        binding.viewList.setAdapter(mAdapter);

        ((SimpleItemAnimator) binding.viewList.getItemAnimator()).setSupportsChangeAnimations(false);

        //刷新方式
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // A refresh restarts at page 1 and clears isBottom, so load-more can fetch again
                // after the list reached its end.
                mPageNum = 1; //请求交易记录
                reqTrades(mPageNum);
                isBottom = false;
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Once the last page has been seen, load-more only stops its spinner and sends no
                // request.
                if (isBottom) { refreshLayout.finishLoadMore(); }
                else
                {
                    mPageNum = mPageNum + 1;
                    reqTrades(mPageNum);
                }
            }
        });
    }


    private void initViewObj()
    {
        binding = (LayoutFragmentTranDataBinding) baseBinding;
    }

    //请求交易历史记录的第几页
    private void reqTrades(int pageNumReq)
    {
        // The callbacks compare mPageNum with the page asked for here, so they can tell whether a
        // later request has changed the cursor.
        this.mPageNum = pageNumReq;

        LaliTransactionPresent transactionPresent = new LaliTransactionPresent<>();
        ReqHistory req = new ReqHistory();
        req.setPageSize(mPageSize);
        req.setPageNum(pageNumReq);
        // "01" is the order type that getTitleValue labels as deposit.
        req.setOrderType("01");

        transactionPresent.requestTranList(req , new LaliResultCallback()
        {
            @Override
            public <T> void onDataResultSuccess(T data)
            {
                // Loading and the spinners are closed even when data is not a List. In that case
                // the list is left as it was.
                reqListComplete(true);
                if (data instanceof List<?>)
                {
                    // Unchecked cast: the elements are taken to be deposit beans.
                    List<LaliDepositOrderDetailBean> newList = (List<LaliDepositOrderDetailBean>) data;
                    initDataList(newList);

                    requestBack();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data)
            {
                // A failed load-more rolls mPageNum back, so the next load-more asks for the same
                // page again.
                if (pageNumReq > 1 && mPageNum == pageNumReq) { mPageNum = pageNumReq - 1; }
                reqListComplete(false);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType code, String failedMessage)
            {
                // Same rollback as onDataResultFailure: page 1 is never rolled back, and neither
                // is a page that a newer request has replaced.
                if (pageNumReq > 1 && mPageNum == pageNumReq) { mPageNum = pageNumReq - 1; }
                reqListComplete(false);
            }
        });
    }

    private void requestBack()
    {
        finishRefresh();
        showEmptyViewLogic();
    }


    /**
     * Closes the host's loading indicator at position 1 and stops the spinners; the host error
     * view is shown only on failure.
     */
    public void reqListComplete(boolean success)
    {
        cancelLoading(1);
        finishRefresh();

        if (!success) { showErrorView(); }
    }

    private void finishRefresh()
    {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Only the refresh layout is null-checked here; binding itself must already be set.
        if(refreshLayout == null) { return; }

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void initDataList(List<LaliDepositOrderDetailBean> newList)
    {
        // The empty hint is hidden first, and requestBack shows it again if dataList is still
        // empty.
        if (binding.tvEmpty != null) { binding.tvEmpty.setVisibility(View.GONE); }

        // Page 1 replaces the list, while later pages append to it.
        if (mPageNum == 1) { dataList.clear(); }

        if (newList.size() <= 0)
        {
            isBottom = true; //底部
            // An empty first page still calls resetFirstDatas, so the adapter redraws the cleared
            // list.
            if (mPageNum == 1) { resetFirstDatas(); return; }

           mPageNum = mPageNum - 1; //底部的时候要-1，不然下拉又走刷新
            return;
        }

        // A short page is the last one. For example, page 3 with 4 rows and mPageSize 10 sets
        // isBottom, moves mPageNum back to 2 and still appends the 4 rows.
        if (newList.size() < mPageSize)
        {
            isBottom = true;

            if (mPageNum > 1) { mPageNum = mPageNum - 1; }
        }

        dataList.addAll(newList);

        resetFirstDatas();
    }

    /**
     * Flags each row that starts a new date group. Row 0 is always flagged, and each later row is
     * flagged when its date differs from the previous row's. Dates A, A, B give true, false, true.
     */
    private void resetFirstDatas()
    {
        for (int i = 0; i < dataList.size(); i++)
        {
            LaliDepositOrderDetailBean model = dataList.get(i);

            //已经是第一条数据，做下日期的标记
            if (i == 0) { model.setFirstItem(true); }

            //数据集不为空，且不是第一条数据
            if (dataList.size() > 0 && i > 0)
            {
                model.setFirstItem(!dataList.get(i - 1).getDate().equals(model.getDate()));
            }
        }

        // Any exception from the adapter refresh is swallowed.
        try{ mAdapter.notifyDataSetChanged();} catch (Exception ignored){ }
    }


    //设置展示内容逻辑  - 是否显示底部空布局
    private void showEmptyViewLogic()
    {
        if(dataList.size() <= 0)   //无数据，暂未获取到数据
        {
            if (binding.tvEmpty != null) { binding.tvEmpty.setVisibility(View.VISIBLE); }
        }
        else
        {
            if (binding.tvEmpty != null) { binding.tvEmpty.setVisibility(View.GONE); }
        }
    }


    /* 上层调用刷新 */

    public void autoRefresh()
    {
        try {
            if(binding == null || binding.refreshLayout == null){ return; }

            finishRefresh();
            binding.refreshLayout.autoRefresh();
        }
        catch (Exception ignored){ }
    }

    /* 自定义方法 */
    public void cancelLoading(int dataType)
    {
        // Does nothing unless the host is a LaliTranActivity that is neither finishing nor
        // destroyed. dataType is passed on as the loading position.
        if(!(getActivity() instanceof LaliTranActivity) || getActivity().isDestroyed() || getActivity().isFinishing()){ return; }

        ( (LaliTranActivity)getActivity()).closeLoadingByPosition(dataType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Shows a paged list of settled trades fetched through HomePresent, and opens a settlement popup
 * with a result time line when such a row is tapped. The refresh layout drives paging:
 * pull-to-refresh resets start to 1 and clears isBottom, load-more advances start, and both call
 * requestData. On success with a List, requestData's callback passes the page to initList, which
 * merges rows into mList, sets countdowns and icons, and hands mList to the adapter. start and
 * isBottom are shared by the listener, the callbacks and initList, so a failed page, or an empty
 * or short later page, steps start back. init must run from initData before any refresh, since it
 * creates the presenter, the list and the adapter.
 */
package com.soldevan.trading.ui.main.tabs.deals;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.databinding.LayoutFragmentRecordListBinding;
import com.soldevan.trading.iter.RecycleItemClickListener;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.request.ReqHistory;
import com.soldevan.trading.request.ReqOrderResultLines;
import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.LaliPopupOrderWindow;
import com.soldevan.trading.utils.ProductIconUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LaliHistoryRecordFragment extends LaliBaseFragment {

    /**
     * Set in initData from baseBinding; refreshData returns early while it is still null.
     */
    private LayoutFragmentRecordListBinding binding;

    private LaliDealHistoryAdapter mAdapter;
    /**
     * 业务代理获取数据
     */
    private HomePresent dataPresent;
    /**
     * Holds only rows whose result is not 0, as filtered by getCompleteData; this same list object
     * is given to the adapter and sent again after each page.
     */
    private List<LaliTradesBean> mList;

    //列表分页
    private int start = 1;
    /**
     * 是否已加载到最后一页
     */
    private boolean isBottom=false;

    /**
     * 每次请求的数量
     */
    private int requestCount = 30;

    /**
     * 显示结算页面
     **/
    protected PopupWindow currentShowPopupWindow;

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_record_list;
    }

    @Override
    public void initListener() {
        // Load-more is ignored once isBottom is set; refresh clears isBottom and restarts from
        // page 1, so the list is rebuilt rather than appended.
        binding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isBottom){
                    refreshLayout.finishLoadMore();
                    return;
                }
                //下一页,增加分页
                start = start + 1;
                // start is advanced before the request; if the request fails, the callbacks step
                // it back so the same page is asked for next time.
                requestData(start);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isBottom=false;
                start=1;
                requestData(start);
            }
        });
        // Both the error panel and its button use this fragment as listener, but onClick acts only
        // on the button id, so a tap elsewhere on the panel does nothing.
        binding.layoutError.layoutError.setOnClickListener(this);
        binding.layoutError.tvUpdateNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_update_now://更新数据
                retryLogic();
                break;
            default:break;
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // init reads binding, so it must be assigned here first.
        this.binding = (LayoutFragmentRecordListBinding) baseBinding;
        init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each return into view reloads page 1, so trades settled while the tab was hidden appear.
        if (!hidden)
            refreshData();
    }

    /**
     * 刷新最新数据
     */
    public void refreshData() {
        if (binding==null||binding.layoutRefresh == null){
            return;
        }
        // A refresh already under way is left alone, so no second page-1 request runs beside it.
        if (binding.layoutRefresh.isRefreshing()){
            return;
        }
        // autoRefresh shows the refresh header and runs the listener's onRefresh, which resets
        // paging and requests page 1.
        binding.layoutRefresh.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化选择列表和适配器
     */
    private void init() {
        dataPresent = new HomePresent();
        mList = new ArrayList<>();
        mAdapter = new LaliDealHistoryAdapter(getActivity(),mList,new RecycleItemClickListener() {
            @Override
            public void itemClick(int itemPosition) {
                if (mList == null || mList.size() < itemPosition){
                    return;
                }
                LaliTradesBean tradeBean = mList.get(itemPosition);
                if (tradeBean == null) {
                    return;
                }
                // Only rows with result -1 or 1 open the settlement popup; other values are
                // ignored.
                if (tradeBean.getResult() == -1||tradeBean.getResult() == 1) {
                    showResult(tradeBean);
                }
            }
        });
        binding.recycleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleList.setAdapter(mAdapter);
        ((SimpleItemAnimator) binding.recycleList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts the first page-1 load as soon as the list is wired.
        binding.layoutRefresh.autoRefresh();
        binding.layoutError.tvUpdateNow.setText(getAppResource().getString(R.string.tv_retry_now));
        binding.layoutError.tvContent.setText(getAppResource().getString(R.string.tv_deals_failed_history));
        binding.layoutError.tvRemind.setVisibility(View.GONE);
    }

    private void finishRefresh(){
        // Called after success, failure and error alike, so the loading overlay and whichever
        // header or footer spinner is active are always closed.
        cancelLoadingWithView(binding.layoutContainer);//加载之后关闭dialog
        binding.layoutRefresh.finishRefresh();
        binding.layoutRefresh.finishLoadMore();
    }

    /**
     * 初始化结算数据
     * @param s  数据
     */
    private void initList(List<LaliTradesBean> s){
        // A null page leaves mList and the paging state untouched.
        if (s==null)
            return;
        // Runs before the branch: on page 1 mList is cleared and refilled, on later pages the new
        // settled rows are appended.
        getCompleteData(s);
        // Page 1 never sets isBottom, even when short; only a later page stops load-more. Example:
        // a first page of 12 rows still lets the user pull up, which asks for page 2, and an empty
        // or short answer then sets isBottom.
        if (start==1){
            proofCountdown();
            showEmptyView();
            mAdapter.setDatas(mList);
        }else {
            // An empty page means nothing more came back. start is stepped back; load-more
            // stays stopped until the next refresh.
            if (s.size()<=0){//最后一页
                isBottom=true;
                if (start==1){
                    showEmptyView();
                    return;
                }
                start=start-1;
                showEmptyView();
                return;
            }
            // A short page (fewer than requestCount rows returned) marks the end of the data.
            // start is also stepped back; load-more stays stopped until the next refresh.
            if (s.size()<requestCount){//数据已经加载完
                isBottom=true;
                // Example: page 3 returns 10 of 30 rows, so the rows are kept, isBottom is set and
                // start goes back to 2.
                if (start>1)
                    start=start-1;
            }
            proofCountdown();
            mAdapter.setDatas(mList);
            showEmptyView();
        }
    }

    /**
     * 校验数据
     */
    private void proofCountdown() {
        if (mList != null && mList.size() > 0) {
            long now = System.currentTimeMillis();
            for (LaliTradesBean bean : mList) {
                if (bean.isRunning()) {
                    // interval is in seconds and endTime in milliseconds. Example: interval 45
                    // gives endTime now + 45000.
                    bean.setEndTime(now + bean.getInterval()*1000);
                }
            }
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).getResult()== 0){
                    long countdown = mList.get(i).getEndTime() - System.currentTimeMillis();
                    mList.get(i).setTimeToal(countdown);//每个持仓需要显示的时间
                }
                // Rows whose symbol maps to -1 keep their current image id.
                int result= ProductIconUtils.getInstance().getProductIcon(mList.get(i).getSymbol());
                if (result!=-1){
                    mList.get(i).setImgId(result);
                }
            }
        }
    }

    private void getCompleteData(List<LaliTradesBean> data){
        if (start==1)
            mList.clear();
        for (LaliTradesBean bean:data){
            // Rows with result 0 are dropped, so a page can add fewer rows than the server sent;
            // initList still checks the raw page size against requestCount.
            if (bean.getResult()!=0){
                mList.add(bean);
            }
        }
    }

    //异常逻辑
    private void retryLogic() {
        // The error panel is hidden right after asking for the refresh; a failure in that refresh
        // shows it again from the callback.
        refreshData();
        binding.layoutError.layoutError.setVisibility(View.GONE);
    }

    private void requestData(int start) {
        ReqHistory reqHistory=new ReqHistory();
        reqHistory.setPageNum(start);
        reqHistory.setPageSize(requestCount);
        // The cast requires the host activity to be LaliMainActivity; the user type it returns
        // goes with every request.
        int type = ((LaliMainActivity) getActivity()).getCurrentUserType();
        dataPresent.requestHistoryList(reqHistory, type, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T t) {
                // The step-back applies only while the field still equals the page this request
                // asked for, so a late failure of an older load-more does not undo a refresh that
                // has since reset start to 1.
                if (start > 1 && LaliHistoryRecordFragment.this.start == start) {
                    LaliHistoryRecordFragment.this.start = start - 1;
                }
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                finishRefresh();
            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                // A result that is not a List only closes the spinners.
                if (t instanceof List){
                    List<LaliTradesBean> tradesBeans = (List<LaliTradesBean>) t;
                    initList(tradesBeans);
                }
                finishRefresh();
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType type, String message) {
                if (start > 1 && LaliHistoryRecordFragment.this.start == start) {
                    LaliHistoryRecordFragment.this.start = start - 1;
                }
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                finishRefresh();
                // A token error additionally calls tokenInvalid after the error panel is shown.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });
    }



    /**
     * 展示没有数据的内容
     */
    private void showEmptyView() {
        // Based on mList, so the empty text shows whenever no settled rows are held, including
        // after filtering.
        if (mList.size()<=0){
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 显示结算页面
     * @param tradesDataBean 结算数据
     */
    private void showResult(LaliTradesBean tradesDataBean) {
        LaliPopupOrderWindow laliPopupOrderWindow = new LaliPopupOrderWindow();
        // The popup is shown before its time line arrives; the request below fills it in later.
        PopupWindow popupWindow = laliPopupOrderWindow.tradeResultPop(getActivity(), view, tradesDataBean);
        currentShowPopupWindow = popupWindow;
        //请求结算数据
        ReqOrderResultLines resultBean = new ReqOrderResultLines();
        resultBean.setPositionId(String.valueOf(tradesDataBean.getPositionId()));
        int type = ((LaliMainActivity) getActivity()).getCurrentUserType();
        dataPresent.getResultTimeLine(resultBean, type, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                // The reply is dropped if the popup has been closed in the meantime.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    //pop已关闭
                    return;
                }
                if (t instanceof LaliCurrentTimeLineBean) {
                    LaliCurrentTimeLineBean currentTimeLineBean = (LaliCurrentTimeLineBean) t;
                    //正常值
                    if (currentTimeLineBean.isResult()) {
                        // The position ids are compared so that a reply for one trade is not drawn
                        // into a popup showing another.
                        LaliTradesBean windowTrade = laliPopupOrderWindow.getLaliTradesBean();
                        //设置数据
                        if (windowTrade != null && windowTrade.getPositionId() == currentTimeLineBean.getPositionId()) {
                            //设置数据
                            laliPopupOrderWindow.setChartDataSingle(popupWindow.getContentView(), currentTimeLineBean,tradesDataBean);
                        }
                    }
                } else {
                    // Any reply that is not a LaliCurrentTimeLineBean only stops and hides the
                    // loading animation, leaving the chart unfilled.
                    LottieAnimationView ltLoading = (LottieAnimationView) popupWindow.getContentView().findViewById(R.id.result_loading_dialog);
                    if (ltLoading != null && ltLoading.isAnimating()) {
                        ltLoading.cancelAnimation();
                        ltLoading.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {}

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType type, String message) {
            }
        });
    }

}

/*
 * Shows a paged list of trade records in a pull-to-refresh RecyclerView and keeps pending rows
 * counting down. The refresh layout's listener calls requestData with the page counter start.
 * initList then either replaces the shared mList (page 1) or appends to it, and sets isBottom when
 * paging has reached the end. Each loaded page also starts a one-second single-thread scheduler
 * whose ticks are posted to the UI thread and run unCompeteLogic, which reloads page 1 once a
 * pending row's interval reaches zero. Tapping a finished row opens a popup and fetches its chart
 * with a separate request.
 */
package com.soldevan.trading.ui.main.tabs;

import android.app.Activity;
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
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutFragmentRecordListBinding;
import com.soldevan.trading.iter.RecycleItemClickListener;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.request.ReqHistory;
import com.soldevan.trading.request.ReqOrderResultLines;
import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.ui.main.tabs.deals.LaliDealHistoryAdapter;
import com.soldevan.trading.ui.view.LaliPopupOrderWindow;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LaliHistoryListFragment extends LaliBaseFragment {

    private LayoutFragmentRecordListBinding binding ;
    private LaliDealHistoryAdapter mAdapter ;
    private List<LaliTradesBean> mList ;
    private int userType ;
    private HomePresent dataPresent ;
    /**
     * 1-based number of the last requested page. It is raised before a load-more request and
     * stepped back when that page fails, comes back empty or comes back short.
     */
    private int start = 1;
    /**
     * Set once a later page returns no rows or fewer than requestCount; onLoadMore then makes no
     * request until onRefresh clears it.
     */
    private boolean isBottom ;
    /**
     * A null or shut-down executor means no timer is running; startTime checks this before
     * creating a new one.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Page size sent with every request, and also the threshold below which a page counts as the
     * last one.
     */
    private int requestCount = 30;

    /**
     * Last popup opened by showResult, kept so dismissPopupWindow can close it when the parent
     * fragment asks.
     */
    protected PopupWindow currentShowPopupWindow;

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_record_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // baseBinding is cast to this layout's binding type, so it must come from the layout
        // returned by layoutResID().
        binding = (LayoutFragmentRecordListBinding) baseBinding ;
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing key defaults to 11; the value is passed unchanged to both HomePresent
            // requests.
            userType = bundle.getInt("userType", 11);
        }
        init();
    }

    private void init(){
        dataPresent = new HomePresent();
        mList = new ArrayList<>();
        // The adapter is given mList itself, and clicks index into it, so the bounds check covers
        // a click on a position the current list no longer has.
        mAdapter = new LaliDealHistoryAdapter(getActivity(), mList, new RecycleItemClickListener() {
            @Override
            public void itemClick(int position) {
                if(mList != null && position < mList.size() && position >= 0){
                    LaliTradesBean data = mList.get(position);
                    if(data == null){
                        return;
                    }
                    //only results -1 and 1 can be clicked
                    if(data.getResult() == -1 || data.getResult() == 1){
                        new StringBuilder().append("historyfragment itemClick:").append(data.getResult()).append(",position:").append(position);
                        showResult(data);
                    }
                }
            }
        });
        binding.recycleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleList.setAdapter(mAdapter);
        ((SimpleItemAnimator) binding.recycleList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts the first load through the refresh listener's onRefresh, which resets paging and
        // requests page 1.
        binding.layoutRefresh.autoRefresh();

        binding.layoutError.tvUpdateNow.setText(getAppResource().getString(R.string.tv_retry_now));
        binding.layoutError.tvRemind.setVisibility(View.GONE);
    }

    /**
     * show deals list
     * @param data deals list data
     */
    private void initList(List data){
        // A null page leaves the list, the paging state and the timer untouched.
        if(data == null){
            return ;
        }
        // Called for every non-null page, even an empty one; startTime ignores the call while an
        // executor is still live.
        startTime();
        // Page 1 replaces the whole list; later pages are appended below the rows already shown.
        if(start == 1){
            mList.clear();
        }
        mList.addAll(data);
        // Example: a refresh returning 12 rows clears mList, adds the 12 and hands the list to the
        // adapter, leaving isBottom false so a later load-more still asks for page 2.
        if(start == 1) {
            showEmptyView();
            mAdapter.setDatas(mList);
        }else{
            // An empty page means nothing more came back.
            if(data.size() <= 0){
                isBottom = true;
                if(start == 1) {
                    showEmptyView();
                    return;
                }
                // The page counter goes back; load-more stays stopped until the next refresh.
                start --;
                showEmptyView();
                return;
            }else{
                // A short page (fewer than requestCount rows returned) marks the end of the data.
                if(data.size() < requestCount){
                    isBottom = true;
                    if(start > 1){
                        start --;
                    }
                }
                mAdapter.setDatas(mList);
                showEmptyView();
            }
        }
    }

    @Override
    public void initListener() {
        // Both callbacks share start and isBottom with initList and with the tick logic in
        // unCompeteLogic.
        binding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more spinner without sending a request once the last page has been
                // reached.
                if(isBottom){
                    refreshLayout.finishLoadMore();
                    return;
                }
                // start is advanced before the request goes out; initList or the error callbacks
                // step it back when needed.
                start ++;
                requestData(start,true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down clears the end-of-data flag, so load-more works again after it.
                isBottom = false;
                start = 1;
                requestData(start,true);
            }
        });

        binding.layoutError.layoutError.setOnClickListener(this);
        binding.layoutError.tvUpdateNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_now:
                retryLogic();
                break;
        }
    }

    /**
     * stop refresh and loading
     */
    private void finishRefresh(){
        // Hides the loading view and ends whichever refresh or load-more indicator is active;
        // every response path ends by calling it.
        cancelLoadingWithView(binding.layoutContainer);
        binding.layoutRefresh.finishRefresh();
        binding.layoutRefresh.finishLoadMore();
    }

    /**
     * all order is completed
     * @return true when every order in the list is complete
     */
    private boolean isAllComplete(){
        // An empty list counts as all complete.
        for (LaliTradesBean bean:mList) {
            if(!bean.isComplete()){
                return false;
            }
        }
        return true;
    }

    /**
     * periodic order status check
     */
    private Runnable orderStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // This runs on the scheduler thread, so the tick is posted to the UI thread, where the
            // list is also cleared and refilled by reloads.
            final Activity activity = getActivity();
            // A detached fragment has no activity, so the tick is dropped while the executor keeps
            // running until stopTimer or cancelTimer.
            if(activity == null){
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unCompeteLogic();
                }
            });
        }
    };

    /**
     * count down pending orders and reload the list once one is due
     */
    private void unCompeteLogic(){
        // Skips the tick while the host activity is gone, finishing or destroyed, and leaves the
        // timer running.
        if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()){
            return ;
        }
        // An empty list has nothing to count down, so the timer shuts down; the next loaded page
        // starts it again.
        if(mList == null || mList.size() == 0){
            stopTimer();
            return;
        }
        // When no row is pending, the timer stops and the whole list is redrawn once to show the
        // final states.
        if(isAllComplete()){
            stopTimer();
            notifyListOnUI();
            return ;
        }
        int result;
        int interval ;
        for (int i = 0; i < mList.size(); i++) {
            if(!(mList.get(i) instanceof LaliTradesBean)){
                continue;
            }

            LaliTradesBean orderData = mList.get(i);
            result = orderData.getResult();
            // Only rows with result 0 are counted down; rows with any other result are left as
            // they are.
            if(result == 0){
                interval = orderData.getInterval();
                // A pending row whose interval has run out triggers a reload of page 1 without the
                // loading view, and the method returns at once, so later rows are not decremented
                // on this tick. Example: a row at interval 3 is redrawn as 2, 1 and 0 over three
                // ticks, and the fourth tick reloads.
                if(interval <= 0){
                    isBottom = false;
                    start = 1;
                    LaliBuriedUtils.getInstance().saveBuried("unCompeteLogic","deals",
                            LaliBuriedUtils.buiriedRequest,"");
                    requestData(start,false);
                    return;
                }
                if(interval <= 0){
                    mList.get(i).setInterval(0);
                }else{
                    mList.get(i).setInterval(interval - 1);
                }
                // Only the changed row is redrawn, through notifyListItemOnUI.
                notifyListItemOnUI(i);
            }
        }
    }

    /**
     * refresh home page trading records list
     * @param isVisibleToUser  the current page is visible
     */
    public void refreshData(boolean isVisibleToUser){
        // Does nothing until initData has set binding; otherwise autoRefresh leads to onRefresh
        // and a reload of page 1.
        if(binding != null && binding.layoutRefresh != null){
            binding.layoutRefresh.autoRefresh();
            LaliBuriedUtils.getInstance().saveBuried("refreshData","deals",
                    LaliBuriedUtils.buiriedResponse,"refreshing");
        }
    }

    /**
     * get server data
     * @param PAGE_NUM page number
     * @param isLoading loading view is visible
     */
    private void requestData(int PAGE_NUM, boolean isLoading){
        // The callbacks capture PAGE_NUM and compare it with the current start, so a page advance
        // is undone only if no later request has moved start since.
        ReqHistory  reqHistory = new ReqHistory();
        reqHistory.setPageNum(PAGE_NUM);
        reqHistory.setPageSize(requestCount);
        dataPresent.requestHistoryList(reqHistory, userType, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                binding.layoutError.layoutError.setVisibility(View.GONE);
                // A success body that is not a list only logs an event and leaves the list and
                // paging state as they were, but the indicators are still finished.
                if (response instanceof List) {
                    List dataResult = (List) response;
                    initList(dataResult);
                }else{
                    LaliBuriedUtils.getInstance().saveBuried("requestData_success","deals",
                            LaliBuriedUtils.buiriedResponse,"error");
                }
                finishRefresh();
                binding.layoutRefresh.setTag(null);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Example: load-more moves start from 2 to 3 and requests page 3; if that fails
                // while start is still 3, start returns to 2 and the next load-more asks for page
                // 3 again. A page-1 failure leaves start at 1.
                if(PAGE_NUM > 1 && start == PAGE_NUM){
                    start --;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestData_failed","deals",
                        LaliBuriedUtils.buiriedResponse,"error");
                binding.tvEmpty.setVisibility(View.GONE);
                // On an error for any page, the empty text is hidden and the error layout with its
                // retry button is shown.
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                finishRefresh();
                binding.layoutRefresh.setTag(null);
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String msg) {
                if(PAGE_NUM > 1 && start == PAGE_NUM){
                    start --;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestData_error","deals",
                        LaliBuriedUtils.buiriedResponse,"error:" +msg+"_"+reqHistory.toString());
                binding.tvEmpty.setVisibility(View.GONE);
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                binding.layoutRefresh.setTag(null);
                finishRefresh();
                // A token error additionally calls tokenInvalid, after the error view is shown and
                // the indicators are finished.
                if(errorType == ErrorType.USER_TOKEN_ERROR ){
                    //token invalid,need login again
                    tokenInvalid();
                }
            }
        });
    }

    /**
     * The network is in error and will be refreshed
     */
    private void retryLogic(){
        // Goes through refreshData, so the retry reloads page 1 through the refresh listener; the
        // error layout is hidden at once, before the response arrives.
        refreshData(false);
        binding.layoutError.layoutError.setVisibility(View.GONE);
    }

    private void showEmptyView(){
        // Besides toggling the empty text, logs the list size and whether the first row, the only
        // one checked, is still pending with result 0.
        if(mList.size() <= 0){
            binding.tvEmpty.setVisibility(View.VISIBLE);
            LaliBuriedUtils.getInstance().saveBuried("empty","deals",
                    LaliBuriedUtils.buiriedResponse,"list is 0");
        }else{
            binding.tvEmpty.setVisibility(View.GONE);
            boolean hasProcessingOrder = false;
            LaliTradesBean uncompleteOrder = mList.get(0);
            if(null != uncompleteOrder && uncompleteOrder.getResult() == 0){
                hasProcessingOrder = true;
            }
            LaliBuriedUtils.getInstance().saveBuried("deals_list","deals",
                    LaliBuriedUtils.buiriedResponse,"List size:"+mList.size() +", hasProcessingOrder:"+hasProcessingOrder);
        }
    }

    /**
     * the deal results will be displayed after transaction completion or failure
     * @param tradesDataBean the selected deal
     */
    private void showResult(final LaliTradesBean tradesDataBean){
        // The popup is built before the chart request, anchored to the fragment's view; the
        // response fills in the chart later.
        final LaliPopupOrderWindow laliPopupOrderWindow = new LaliPopupOrderWindow();
        final PopupWindow popupWindow = laliPopupOrderWindow.tradeResultPop(getActivity(), view, tradesDataBean);
        currentShowPopupWindow = popupWindow;
        ReqOrderResultLines reqOrderResultLines = new ReqOrderResultLines();
        reqOrderResultLines.setPositionId(String.valueOf(tradesDataBean.getPositionId()));

        dataPresent.getResultTimeLine(reqOrderResultLines, userType, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T baseResult) {
                // A response that arrives after the popup was closed is dropped.
                if(popupWindow == null || !popupWindow.isShowing()){
                    return;
                }
                //single chart data

                if(baseResult instanceof LaliCurrentTimeLineBean){
                    LaliCurrentTimeLineBean multipleOrderChartBean = (LaliCurrentTimeLineBean) baseResult;
                    if(multipleOrderChartBean.isResult()){
                        LaliTradesBean tempTradesDataBean = laliPopupOrderWindow.getLaliTradesBean();
                        // The popup may hold a different trade by the time the response arrives,
                        // so chart data is applied only when its position id matches the popup's
                        // trade.
                        if(tempTradesDataBean == null || tempTradesDataBean.getPositionId() != multipleOrderChartBean.getPositionId()){
                            return;
                        }
                        laliPopupOrderWindow.setChartDataSingle(popupWindow.getContentView(), multipleOrderChartBean,tradesDataBean);
                    }
                }else{
                    //no chart data, cancel the loading view
                    LottieAnimationView dialog =  popupWindow.getContentView().findViewById(R.id.result_loading_dialog);
                    if(dialog != null && dialog.isAnimating()){
                        dialog.cancelAnimation();
                        dialog.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T httpResult) {

            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String msg) {
            }
        });

    }

    private void notifyListItemOnUI(final  int itemPosition){
        // getActivity() is used without a null check, so this must be called while the fragment is
        // attached; unCompeteLogic checks that first. On the UI thread, runOnUiThread runs the
        // task at once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdapter != null){
                    mAdapter.notifyItemChanged(itemPosition);
                }
            }
        });
    }

    private void notifyListOnUI(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdapter != null){
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * hide popupwindow
     */
    public void dismissPopupWindow(){
        // Does nothing if no popup has been opened yet or the last one is already closed.
        if(currentShowPopupWindow != null){
            if(currentShowPopupWindow.isShowing()){
                currentShowPopupWindow.dismiss();
            }
        }
    }


    /**
     * start the one-second order status timer
     */
    private void startTime(){

        // A live executor means the tick is already scheduled, so repeated page loads never add a
        // second timer.
        if(mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()){
            return ;
        }
        //计时
        mScheduledExecutorService = null;
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if(null != mScheduledExecutorService) {
            try {
                // The first tick runs immediately, then each later one runs one second after the
                // previous tick finishes.
                mScheduledExecutorService.scheduleWithFixedDelay(orderStatusRunnable, 0, 1,TimeUnit.SECONDS);
            }catch (Exception e){

            }
        }
    }

    /**
     * Cancel timer update activity
     */
    private void cancelTimer(){
        // Also clears the reference after shutting down, so any later startTime builds a new
        // executor.
        if(mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()){
            stopTimer();
        }
        mScheduledExecutorService = null;
    }

    /**
     * Stop the order status timer
     */
    private void stopTimer(){
        if(mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()){
            // shutdownNow is called from a tick when the list empties or completes. Because
            // isShutdown then holds, the next startTime creates a new executor.
            mScheduledExecutorService.shutdownNow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scheduler so ticks no longer run for a destroyed fragment.
        cancelTimer();
    }

    /**
     * The userType argument is read back in initData and sent with every request.
     */
    public static LaliHistoryListFragment newInstance(int userType) {
        Bundle args = new Bundle();
        args.putInt("userType", userType);
        LaliHistoryListFragment fragment = new LaliHistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

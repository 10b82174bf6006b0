/*
 * Shows a paged list of trades whose result is 0, loading pages of 30 through HomePresent with
 * pull-to-refresh and load-more. Each successful page is filtered into mList (page 1 replaces it,
 * later pages append), then end times, remaining times and icons are set before the adapter gets
 * the list. A one-second single-thread scheduler posts ticks to the UI thread; each tick counts
 * pending trades' intervals down and reloads page 1 when one reaches zero. The page counter start
 * and the isBottom flag are shared by the refresh callbacks, the result handlers and the tick, and
 * are moved back when a later page fails or comes back short.
 */
package com.soldevan.trading.ui.main.tabs.deals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.databinding.LayoutFragmentRecordListBinding;
import com.soldevan.trading.iter.RecycleItemClickListener;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.request.ReqHistory;
import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.utils.ProductIconUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Must be hosted by LaliMainActivity, since every request casts getActivity() to it to read the
 * user type.
 */
public class LaliHistoryActiveFragment extends LaliBaseFragment {
    private LayoutFragmentRecordListBinding binding;
    private HomePresent dataPresent;
    private List<LaliTradesBean> mList;
    private LaliDealHistoryAdapter mAdapter;
    //一页显示条数
    private int requestCount = 30;
    //开始页数
    private int start = 1;
    /**
     * Created by startTime and replaced only after it has been shut down, so repeated page loads
     * share one running ticker.
     */
    private ScheduledExecutorService mScheduledExecutorService;

    /**
     * Set when a later page comes back short or filters to nothing; while set, load-more finishes
     * at once without a request. A refresh or a zero-interval reload clears it.
     */
    private boolean isBottom;

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_record_list;
    }

    @Override
    public void initData(Bundle data) {
        binding = (LayoutFragmentRecordListBinding) baseBinding;
        init();
    }

    @Override
    public void initListener() {
        binding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isBottom) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                //加载更多
                start = start + 1;
                // The counter is advanced before the request, and the failure handlers move it
                // back.
                requestData(start);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                isBottom = false;
                // A refresh always starts again from page 1, and page 1 results replace mList in
                // getUnCompleteData.
                start = 1;
                requestData(start);
            }
        });
        //点击重试
        binding.layoutError.layoutError.setOnClickListener(this);
        binding.layoutError.tvUpdateNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the retry button acts; clicks on the error layout itself reach here but do nothing.
        if (view.getId() == R.id.tv_update_now) {
            retryLogic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts the ticker down and drops the reference so no tick keeps running after the
        // fragment is destroyed.
        cancelTimer();
    }

    private void init() {
        dataPresent = new HomePresent();
        mList = new ArrayList<>();
        mAdapter = new LaliDealHistoryAdapter(getActivity(), mList, new RecycleItemClickListener() {
            @Override
            public void itemClick(int position) {
            }
        });
        binding.recycleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleList.setAdapter(mAdapter);
        //关闭默认动画
        ((SimpleItemAnimator) binding.recycleList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Shows the refresh indicator and fires onRefresh, which requests page 1.
        binding.layoutRefresh.autoRefresh();

        binding.layoutError.tvUpdateNow.setText(getAppResource().getString(R.string.tv_retry_now));
        binding.layoutError.tvContent.setText(getAppResource().getString(R.string.tv_deals_failed));
        binding.layoutError.tvRemind.setVisibility(View.GONE);
    }

    private void initList(List<LaliTradesBean> list) {
        if (list == null) {
            return;
        }
        // Runs for every non-null page, even one that filters to nothing; the tick stops the
        // ticker again if mList is empty.
        startTime();
        getUnCompleteData(list);
        // On page 1 the end-of-list checks are skipped, so isBottom stays false even when fewer
        // than 30 rows come back.
        if (start == 1) {
            proofCountdown();
            showEmptyView();
            mAdapter.setDatas(mList);
            return;
        }
        if (mList.size() <= 0) {
            isBottom = true;
            if (start == 1) {
                showEmptyView();
                return;
            }
            // A later page that brought nothing moves the page counter back; load-more stays
            // stopped until the next refresh.
            start = start - 1;
            showEmptyView();
            return;
        }
        // Fewer rows than a full page means the end was reached. The count is taken from the
        // page as returned, before filtering.
        if (list.size() < requestCount) {
            isBottom = true;
            // For example, page 3 returning 12 of 30 rows sets isBottom and leaves start at 2.
            if (start > 1) {
                start = start - 1;
            }
        }
        proofCountdown();
        mAdapter.setDatas(mList);
        showEmptyView();
    }

    //提取未完成交易
    private void getUnCompleteData(List<LaliTradesBean> list) {
        if (start == 1) {
            // Clearing only for page 1 lets later pages append; trades with any result other than
            // 0 are dropped.
            mList.clear();
        }
        for (LaliTradesBean tradesBean : list) {
            if (tradesBean.getResult() == 0) {
                mList.add(tradesBean);
            }
        }
    }

    /**
     * Returns true for an empty list as well.
     */
    private boolean isAllComplete() {
        for (LaliTradesBean tradesBean : mList) {
            if (!tradesBean.isComplete()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知列表刷新
     *
     * @param itemPosition
     */
    private void notifyListItemOnUI(final int itemPosition) {
        // Adapter notifications must run on the main thread, so the change is posted there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(itemPosition);
                }
            }
        });
    }

    private void notifyListOnUI() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rebases each running trade's end time on the current clock from its remaining interval in
     * seconds, then stores the remaining milliseconds on each result-0 trade. For example, an
     * interval of 45 gives endTime = now + 45000 and timeToal close to 45000.
     */
    private void proofCountdown() {
        if (mList == null || mList.size() <= 0) {
            showTradingCount(0);
            return;
        }
        int listSize = mList.size();
        long time = System.currentTimeMillis();
        for (LaliTradesBean lali : mList) {
            if (lali.isRunning()) {
                lali.setEndTime(time + lali.getInterval() * 1000);
            }
        }
        int countTrading = 0;
        for (int i = 0; i < listSize; i++) {
            if (mList.get(i).getResult() == 0) {
                long timeToal = mList.get(i).getEndTime() - System.currentTimeMillis();
                mList.get(i).setTimeToal(timeToal);
                countTrading++;
            }
            // An icon is set only when the symbol maps to a resource; -1 leaves the bean's image
            // id unchanged.
            int resId = ProductIconUtils.getInstance().getProductIcon(mList.get(i).getSymbol());
            if (resId != -1) {
                mList.get(i).setImgId(resId);
            }
        }
        showTradingCount(countTrading);
    }

    private void finishRefresh() {
        // Ends both the refresh and the load-more animation, whichever one started the request,
        // and removes the loading view from the container.
        cancelLoadingWithView(binding.layoutContainer);
        binding.layoutRefresh.finishRefresh();
        binding.layoutRefresh.finishLoadMore();
    }

    private void requestData(int pageNum) {
        ReqHistory reqHistory = new ReqHistory();
        reqHistory.setPageNum(pageNum);
        reqHistory.setPageSize(requestCount);
        // Casts the host activity; a host of any other type would throw here.
        int userType = ((LaliMainActivity) getActivity()).getCurrentUserType();
        dataPresent.requestHistoryList(reqHistory,userType, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                // A non-list result is ignored, but the indicators are still stopped.
                if (bean instanceof List) {
                    List<LaliTradesBean> list = (List<LaliTradesBean>) bean;
                    initList(list);
                }
                finishRefresh();
            }

            @Override
            public <T> void onDataResultFailure(T bean) {
                // Moves the page counter back only for a load-more whose page is still the current
                // one, so a failed page 2 returns start to 1 and the next load-more asks for page
                // 2 again.
                if (pageNum > 1 && start == pageNum) {
                    start = start - 1;
                }
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                finishRefresh();
            }

            @Override
            public <T> void onDataResultThrowable(T bean, ErrorType type, String error) {
                if (pageNum > 1 && start == pageNum) {
                    start = start - 1;
                }
                binding.layoutError.layoutError.setVisibility(View.VISIBLE);
                finishRefresh();
                // After the error layout is shown, a token error also runs tokenInvalid.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });
    }

    private void retryLogic() {
        // refreshData does nothing if a refresh is already running; the error layout is hidden
        // either way.
        refreshData();
        binding.layoutError.layoutError.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        if (mList.size() <= 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }

    private void showTradingCount(int count) {
        if (getActivity() instanceof LaliMainActivity) {
            LaliMainActivity mainActivity = (LaliMainActivity) getActivity();
        }
    }

    /**
     * 刷新列表
     */
    private void unCompeteLogic() {
        // A tick can arrive after the fragment has lost its activity, so it stops early then.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (mList == null || mList.size() == 0) {
            stopTimer();
            return;
        }
        // Once every trade reports complete, the ticker stops and the whole list is redrawn one
        // last time.
        if (isAllComplete()) {
            stopTimer();
            notifyListOnUI();
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof LaliTradesBean) {
                LaliTradesBean Bean = (LaliTradesBean) mList.get(i);
                if (Bean.getResult() != 0) {
                    continue;
                }
                int interval = Bean.getInterval();
                // When a pending trade's countdown has reached zero, the tick reloads page 1 once
                // and ends. If the entry above it has a non-zero result, the tick just returns
                // without reloading.
                if (interval <= 0) {
                    if (i > 0) {
                        int preResult = mList.get(i - 1).getResult();
                        if (preResult != 0) {
                            return;
                        }
                    }
                    isBottom = false;
                    start = 1;
                    requestData(1);
                    return;
                }
                if (interval <= 0) {
                    mList.get(i).setInterval(0);
                } else {
                    // Counts down one second per tick and redraws only that row; proofCountdown
                    // later turns the lowered interval into an end time.
                    mList.get(i).setInterval(interval - 1);
                }
                notifyListItemOnUI(i);
            }
        }
    }

    private void startTime() {
        // A live executor is reused; one stopped by shutdownNow is replaced with a new
        // single-thread scheduler.
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            return;
        }
        mScheduledExecutorService = null;
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if (mScheduledExecutorService != null) {
            try {
                // Fires at once and then one second after each run finishes; the scheduler thread
                // only posts work to the UI thread.
                mScheduledExecutorService.scheduleWithFixedDelay(orderStatusRunnable, 0, 1, TimeUnit.SECONDS);
            } catch (Exception ignore) {
            }
        }
    }

    private void stopTimer() {
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
            return;
        }
        // The reference is kept, so startTime sees isShutdown and builds a new scheduler on the
        // next page load.
        mScheduledExecutorService.shutdownNow();
    }

    private void cancelTimer() {
        stopTimer();
        mScheduledExecutorService = null;
    }

    /**
     * Runs on the single scheduler thread, so each tick is posted to the UI thread, where the list
     * is also cleared and refilled by reloads.
     */
    private Runnable orderStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns without posting when the fragment is detached.
            final Activity activity = getActivity();
            if (activity == null) {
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

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Each time the tab becomes visible again, the list is reloaded from page 1.
        if (hide == false) {
            refreshData();
        }
    }

    public void refreshData() {
        if (binding == null || binding.layoutRefresh == null) {
            return;
        }
        // Skips when a refresh is in progress, so a second page-1 request is not stacked on the
        // first.
        if (binding.layoutRefresh.isRefreshing()) {
            return;
        }
        binding.layoutRefresh.autoRefresh();
    }


}

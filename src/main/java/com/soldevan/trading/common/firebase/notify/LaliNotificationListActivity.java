/*
 * Shows the paged notification list. initData builds the RecyclerView over msgList, then
 * requestNotification fetches page pageNum (size 10) through WelcomePresent. A successful reply
 * replaces the list on page 1 or appends to it on later pages, switches between the list and the
 * empty view, and calls updateNotificationStatus when any fetched item has sendStatus 0.
 * Pull-to-refresh, onNewIntent and the error view's retry reset pageNum to 1, while load-more
 * moves to the next page only if the previous page came back full. Each answered request ends in
 * reqListComplete, which stops the loading and refresh indicators and shows the error view on
 * failure.
 */
package com.soldevan.trading.common.firebase.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_other.LaliNotificationBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityNotificationListBinding;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqNotificationListBean;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LaliNotificationListActivity extends LaliBaseActivity {

    private ActivityNotificationListBinding binding;
    private LaliNotificationListAdapter adapter;
    /**
     * The list given to the adapter. Request callbacks change it in place, and the click handler
     * indexes it by adapter position.
     */
    private List<LaliNotificationBean> msgList;
    /**
     * One-based page number sent with each request. Full reloads set it to 1, and load-more raises
     * it.
     */
    private int pageNum = 1;
    /**
     * Becomes true after the first non-empty result and is not reset in this class. From then on,
     * requests skip the full-screen loading view and rely on the refresh layout's own indicators.
     */
    private boolean isLoadData = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("notification", "notification", LaliBuriedUtils.buiriedLoadStart);
        // A null binding means there is no layout to fill, so setup stops here. The other methods
        // repeat this check.
        binding = (ActivityNotificationListBinding) baseBinding;
        if (binding == null)
            return;

        msgList = new ArrayList<LaliNotificationBean>();
        adapter = new LaliNotificationListAdapter(R.layout.view_notification_item, msgList);
        SimpleItemAnimator animator = ((SimpleItemAnimator) binding.rlvNotifications.getItemAnimator());
        if (animator != null) {
            // Turning off change animations stops notifyItemChanged from cross-fading a row each
            // time it folds or expands.
            animator.setSupportsChangeAnimations(false);
        }
        binding.rlvNotifications.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvNotifications.setAdapter(adapter);

        // initListener, which runs just after, sets a second load-more listener on the same
        // layout. Until then, load-more only stops its indicator after 2000 ms.
        binding.layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.layoutRefresh.finishLoadMore(2000);
            }
        });
        requestNotification();
        initListener();
        LaliBuriedUtils.getInstance().saveBuried("notification", "notification", LaliBuriedUtils.buiriedLoadComplete);
    }


    @Override
    public void initListener() {
        if (binding == null)
            return;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                // A folded item expands only when its last visible line is ellipsized, meaning the
                // text is cut off. If the TextView has no layout yet, the exception is caught and
                // the item is unfolded anyway. An expanded item always folds again.
                if (((LaliNotificationBean) msgList.get(position)).isFold()) {
                    try {
                        // Nothing to expand when the text is not truncated
                        if (tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) <= 0) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((LaliNotificationBean) msgList.get(position)).setFold(false);
                } else {
                    ((LaliNotificationBean) msgList.get(position)).setFold(true);
                }
                // Rebinds only the clicked row so the adapter redraws it with the new fold state.
                adapter.notifyItemChanged(position);
            }
        });
        binding.layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestNotification();
            }
        });
        binding.layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A full page leaves msgList.size() at pageNum * 10. For example, with pageNum 2
                // and 17 items, 20 > 17, so the last page was short and load-more just stops. With
                // 20 items, 20 > 20 is false, so page 3 is requested.
                if (pageNum * 10 > msgList.size()) {
                    finishRefresh();
                    return;
                }
                pageNum++;
                requestNotification();
            }
        });
    }

    /**
     * Set to true when any fetched item has sendStatus 0 and never cleared here. Once it is set,
     * every later successful non-empty reply calls updateNotificationStatus again.
     */
    boolean hasUnReadNotification;

    @Override
    public int layoutResID() {
        return R.layout.activity_notification_list;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LaliBuriedUtils.getInstance().saveBuried("onNewIntent", "notification", LaliBuriedUtils.buiriedRequest);
        pageNum = 1;
        requestNotification();
    }

    /**
     * Runs on success and on both failure paths, but not when the reply arrives after the activity
     * is finishing. On failure, showErrorView also cancels the loading view.
     */
    public void reqListComplete (boolean success) {
        if (binding != null)
            cancelLoadingWithView(binding.layoutContainer);
        finishRefresh();
        if (!success)
            showErrorView(true);
    }

    public void requestNotification() {
        if (binding == null)
            return;
        LaliBuriedUtils.getInstance().saveBuried("requestNotification", "notification", LaliBuriedUtils.buiriedRequest);
        // The full-screen loading view appears only until the first data arrives. Later reloads
        // keep the current list on screen.
        if (!isLoadData) {
            binding.layoutContainer.setVisibility(View.VISIBLE);
            showLoadingWithView(binding.layoutContainer);
        }
        WelcomePresent welcomePresent = new WelcomePresent<>();
        ReqNotificationListBean bean = new ReqNotificationListBean();
        bean.setPageNum(pageNum);
        bean.setPageSize(10);
        // Three outcomes come back through the callback: success, throwable and failure. The last
        // two are handled the same way.
        welcomePresent.getNotificationList(bean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                // Replies that arrive after the activity is finishing or destroyed are dropped, so
                // no views are touched and reqListComplete is not called.
                if (isDestroyed() || isFinishing())
                    return;
                LaliBuriedUtils.getInstance().saveBuried("requestNotification", "notification", LaliBuriedUtils.buiriedResponse, "pageNum:" + pageNum);
                // A result that is not a List leaves msgList unchanged but still counts as
                // success.
                if (t instanceof List) {
                    // The list is cleared when page 1's reply arrives, not when the request is
                    // sent, so old items stay visible until new data replaces them.
                    if (pageNum == 1) {
                        msgList.clear();
                    }
                    List<LaliNotificationBean> srcList = (List<LaliNotificationBean>) t;
                    for (LaliNotificationBean notificationBean : srcList) {
                        // Only the existence of an unread item matters, so the scan stops at the
                        // first one with sendStatus 0.
                        if (notificationBean.getSendStatus() == 0) {
                            hasUnReadNotification = true;
                            break;
                        }

                    }
                    msgList.addAll(srcList);
                    // The empty view appears only when page 1 returns nothing. An empty later page
                    // keeps the items already shown.
                    if (pageNum == 1 && msgList.size() == 0) {
                        binding.rlvNotifications.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        isLoadData = true;
                        binding.rlvNotifications.setVisibility(View.VISIBLE);
                        binding.tvEmpty.setVisibility(View.GONE);
                        if (hasUnReadNotification)
                            updateNotificationStatus();
                        adapter.notifyDataSetChanged();
                    }
                }
                reqListComplete(true);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorInfo) {
                if (isDestroyed() || isFinishing())
                    return;
                reqListComplete(false);
                // A String payload replaces the generic network message. The message is only
                // logged, because the error view shows its own fixed text.
                String errorMsg = getResources().getString(R.string.tv_net_error);
                if (t instanceof String) {
                    errorMsg = (String) t;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestNotification", "notification", LaliBuriedUtils.buiriedResponse, errorMsg);
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing())
                    return;
                reqListComplete(false);
                String errorMsg = getResources().getString(R.string.tv_net_error);
                if (t instanceof String) {
                    errorMsg = (String) t;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestNotification", "notification", LaliBuriedUtils.buiriedResponse, errorMsg);
            }
        });
    }


    @Override
    public void setTitle() {
        binding.viewBackBar.tvTitle.setText(getResources().getText(R.string.title_notifications));
        // The back button's click reaches onClick, which finishes the activity.
        binding.viewBackBar.tvBack.setOnClickListener(this);
    }


    public void showErrorView(boolean isShow) {
        if (binding == null)
            return;
        cancelLoadingWithView(binding.layoutContainer);
        if (isShow) {
            binding.layoutError.layoutError.setVisibility(View.VISIBLE);
            binding.layoutError.tvErrorInfo.setText(getAppResource().getString(R.string.tv_notification_error));
            // The retry listener is set each time the error view is shown. Retry hides the view
            // and reloads from page 1.
            binding.layoutError.tvRetryNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.layoutError.layoutError.setVisibility(View.GONE);
                    pageNum = 1;
                    requestNotification();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
        } else {
            binding.layoutError.layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both indicators, because this is called both after a reply and when load-more finds no
     * further pages.
     */
    private void finishRefresh() {
        if (binding == null)
            return;
        binding.layoutRefresh.finishRefresh();
        binding.layoutRefresh.finishLoadMore();
    }

    /**
     * Sends an empty BReqBean. The result is only logged and changes neither msgList nor the
     * views. Replies are logged under the request tag, with "success" or the error text.
     */
    public void updateNotificationStatus() {
        LaliBuriedUtils.getInstance().saveBuried("updateNotificationStatus", "notification", LaliBuriedUtils.buiriedRequest);
        WelcomePresent updateNotificationStatus = new WelcomePresent<>();
        BReqBean bean = new BReqBean();
        updateNotificationStatus.updateNotificationStatus(bean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (isDestroyed() || isFinishing())
                    return;
                LaliBuriedUtils.getInstance().saveBuried("updateNotificationStatus", "notification", LaliBuriedUtils.buiriedRequest, "success");
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorInfo) {
                if (isDestroyed() || isFinishing())
                    return;
                String errorMsg = getResources().getString(R.string.tv_net_error);
                if (t instanceof String) {
                    errorMsg = (String) t;
                }
                LaliBuriedUtils.getInstance().saveBuried("updateNotificationStatus", "notification", LaliBuriedUtils.buiriedRequest, errorMsg);
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing())
                    return;
                String errorMsg = getResources().getString(R.string.tv_net_error);
                if (t instanceof String) {
                    errorMsg = (String) t;
                }
                LaliBuriedUtils.getInstance().saveBuried("updateNotificationStatus", "notification", LaliBuriedUtils.buiriedRequest, errorMsg);
            }
        });
    }
}

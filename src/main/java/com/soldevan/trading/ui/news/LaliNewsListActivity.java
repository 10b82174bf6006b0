/*
 * Shows a paged, pull-to-refresh list of news articles, turns raw article fields into display
 * text, and refreshes the prices of products linked to the loaded articles once a minute. initData
 * reads any article id passed in from a notification and builds the polling runnable and the
 * adapter. initListener wires refresh and load-more and starts the first load. requestNewsData
 * hands each page to showNewsList, which formats every item, gathers product ids, restarts polling
 * on page 1, and then replaces or appends to newsList. pageNumber, isBottom, msgId, newsList and
 * productIdList are shared across these callbacks, and adapter clicks branch into the like,
 * browser and product-detail flows.
 */
package com.soldevan.trading.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_other.LaliNewsBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductPriceBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationInfoUtils;
import com.soldevan.trading.databinding.ActivityLaliNewsListBinding;
import com.soldevan.trading.pvlib.net.news.LaliNewsPresent;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqNewsLikeEntity;
import com.soldevan.trading.request.ReqNewsListEntity;
import com.soldevan.trading.request.ReqNewsPriceEntity;
import com.soldevan.trading.request.ReqProduct;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.LaliToastUtils;
import com.soldevan.trading.utils.MyNotificationManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
Newsとの記事List
 *
 */
public class LaliNewsListActivity extends LaliBaseActivity {

    /**
     * Cast from baseBinding in initData and null before that, so the methods that can run early
     * check it before touching views.
     */
    private ActivityLaliNewsListBinding binding;
    private LaliNewsPresent newsPresent;
    /**
     * The same list instance is handed to NewsAdapter. This class changes it in place and then
     * calls the matching adapter notify method.
     */
    private List<LaliNewsBean> newsList;
    //記事Adapter
    private NewsAdapter newsAdapter;
    /**
     * One-based page index. Refresh resets it to 1 and load-more adds 1. showNewsList also uses it
     * to choose between replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * Set once an appended page returns 10 or fewer items. After that, load-more just closes its
     * indicator without a request, until a refresh clears the flag.
     */
    private boolean isBottom = false;
    //時間String
    private String strMinutes;
    private String strHour;
    private String strHours;
    private String strDay;
    private String strDays;
    // ブラウザ起動Tool
    private BrowserOpenUtils browserOpenUtils;
    //通知から来た記事のId
    private String msgId;
    private LinearLayoutManager linearLayoutManager;
    //商品の価格を1分ごとに更新
    private Handler productHandler;
    /**
     * Polling interval: 60 * 1000 = 60,000 ms.
     */
    private long delayTime = 60 * 1000;
    /**
     * Reposts itself only while productIdList is non-empty. showNewsList posts it on every
     * first-page load and onDestroy removes it.
     */
    private Runnable productRunnable;
    //プロダクトId
    private List<String> productIdList = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_news_list;
    }

    @Override
    public void setTitle() {
        // setTitle leaves the title unchanged if binding has not been assigned yet.
        if (binding == null) {
            return;
        }
        binding.viewTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_news));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every later step depends on this cast. If it yields null, initData stops before creating
        // newsList or the adapter.
        binding = (ActivityLaliNewsListBinding) baseBinding;
        if (binding == null) {
            return;
        }
        newsList = new ArrayList<>();
        strMinutes = getResources().getString(R.string.tv_minutes_ago);
        strHour = getResources().getString(R.string.tv_hour_ago);
        strHours = getResources().getString(R.string.tv_hours_ago);
        strDay = getResources().getString(R.string.tv_day_ago);
        strDays = getResources().getString(R.string.tv_days_ago);
        // 通知かどうか
        msgId = LaliNotificationInfoUtils.getInstance().getMsgId();
        // 記事IdをObtain後に通知をListに飛ぶ場合、直接、リセットする
        LaliNotificationInfoUtils.getInstance().resetMsgId();
        //定期的に更新したい
        loadNewsProductPrice();
        // Must run after newsList is created, because the adapter is built on that list.
        initAdapter();
    }

    @Override
    public void initListener() {
        if (binding == null) {
            return;
        }
        binding.viewTitleBar.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // A pull-to-refresh restarts paging: page 1, bottom flag cleared, and the list is replaced
        // when the result arrives.
        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 初期化ページ数
                pageNumber = 1;
                // 底部に到着したかどうか
                isBottom = false;
                requestNewsData();
            }
        });
        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page has been seen, the load-more indicator is closed at once and
                // pageNumber stays unchanged.
                if (isBottom) {
                    binding.srlRefresh.finishLoadMore();
                    return;
                }
                pageNumber += 1;
                requestNewsData();
            }
        });
        //初ページングを開く
        binding.srlRefresh.autoRefresh();
    }

    /**
     * Adapterに初期化
     */
    private void initAdapter() {
        newsAdapter = new NewsAdapter(this, newsList, false);
        linearLayoutManager = new LinearLayoutManager(this);
        binding.rvNewsList.setLayoutManager(linearLayoutManager);
        binding.rvNewsList.setAdapter(newsAdapter);
        // The error text is preset here. showErrorView only toggles the layout's visibility.
        binding.tvErrorMsg.setText(getResources().getString(R.string.tv_net_error));
        newsAdapter.setOnNewAdapterItemClick(new NewsAdapter.OnNewAdapterItemClick() {
            @Override
            public void onClickLikeView(int position, LaliNewsBean newsBean, boolean isLike) {
                String buriedDes = isLike ? "like" : "unlike";
                // Extra tracking data has the form "newsId,newsTitle".
                String extend = newsBean.getNewsId() + "," + newsBean.getNewsTitle();
                //埋め込み [いいね/キャンセルいいね] クリック
                LaliBuriedUtils.getInstance().saveBuried(buriedDes,
                        "news", LaliBuriedUtils.buiriedClick, extend);
                clickLikeView(position, newsBean, isLike);
                //Like feed backを提出する
                changeNewsLikeStatus(newsBean.getNewsId(), isLike);
            }

            @Override
            public void openNewsDetailAct(LaliNewsBean newsBean) {
                // The notification-dialog flag is set on the shared manager before the article
                // opens in the browser.
                MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
                String extend = newsBean.getNewsId() + "," + newsBean.getNewsTitle();
                LaliBuriedUtils.getInstance().saveBuried("news_detail",
                        "news", LaliBuriedUtils.buiriedClick, extend);
                openWebView(newsBean);
            }

            @Override
            public void openProductDetail(LaliNewsBean newsBean, String source) {
                // Extra tracking data has the form "source,newsId,newsTitle".
                String extend = source + "," + newsBean.getNewsId() + "," + newsBean.getNewsTitle();
                LaliBuriedUtils.getInstance().saveBuried("to_product_trade",
                        "news", LaliBuriedUtils.buiriedClick, extend);
                // The product name and model from the article are passed along as fallbacks if the
                // product response has no display name.
                requestNewsProductDetail(newsBean.getProductId(),
                        newsBean.getProductName(), newsBean.getProductModel());
            }

            @Override
            public void newsTransLanguageClick(int position, LaliNewsBean newsBean) {
                String extend = newsBean.getNewsId() + "," + newsBean.getNewsTitle();
                LaliBuriedUtils.getInstance().saveBuried("showOriginLng",
                        "news", LaliBuriedUtils.buiriedClick, extend);
            }
        });
    }

    /**
     * Delay time How often商品情報の取得
     */
    private void loadNewsProductPrice() {
        // One builder is reused by every run, and setLength(0) clears the previous id string
        // first.
        final StringBuilder productIdBuilder = new StringBuilder();
        productRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops a scheduled run that fires after the activity has started closing.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // With no ids, the runnable neither requests nor reposts itself, so polling pauses
                // until the next page-1 load posts it again.
                if (productIdList != null && productIdList.size() > 0) {
                    productIdBuilder.setLength(0);
                    // Joins the ids with commas and no trailing comma. For example, ["A","B","C"]
                    // becomes "A,B,C".
                    for (int i = 0; i < productIdList.size(); i++) {
                        String productId = productIdList.get(i);
                        productIdBuilder.append(productId);
                        if (i != productIdList.size() - 1) {
                            productIdBuilder.append(",");
                        }
                    }
                    //情報の取得
                    requestNewsProductPrice(productIdBuilder.toString());
                    //次回の更新を予約
                    productHandler.postDelayed(this, delayTime);
                }
            }
        };
        if (productHandler == null) {
            productHandler = new Handler();
        }
    }

    /**
     * いいね状態を変更するbackend
     */
    private void changeNewsLikeStatus(String newsId, boolean isLike) {
        ReqNewsLikeEntity mReqNewsLikeEntity = new ReqNewsLikeEntity();
        mReqNewsLikeEntity.setNewsId(newsId);
        // The backend receives "1" for a like and "0" for an unlike.
        String likeStatus = "0";
        if (isLike) {
            likeStatus = "1";
        }
        mReqNewsLikeEntity.setLikes(likeStatus);
        // Created lazily and shared by the list, like and price requests, whichever runs first.
        if (newsPresent == null) {
            newsPresent = new LaliNewsPresent();
        }
        newsPresent.changeNewsLikeStatus(mReqNewsLikeEntity, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {

            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                String errorMsg = getResources().getString(R.string.tv_net_error);
                // A String payload becomes the toast text. Any other payload falls back to the
                // generic network-error text.
                if (t instanceof String) {
                    errorMsg = (String) t;
                }
                new LaliToastUtils.Builder().setSuccess(false).setTitle(errorMsg)
                        .build().showToast();
            }

            @Override
            public <T> void onDataResultThrowable(T request, ErrorType errorType, String tObject) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                String errorMsg = getResources().getString(R.string.tv_net_error);
                // Only the first argument is checked for a String message.
                if (request instanceof String) {
                    errorMsg = (String) request;
                }
                new LaliToastUtils.Builder().setSuccess(false).setTitle(errorMsg)
                        .build().showToast();
            }
        });
    }

    /**
     * Aboutいいねクリック 増加or 減少
     */
    private void clickLikeView(int position, LaliNewsBean newsBean, boolean isLike) {
        // Returns when the position is outside newsList or the list is empty, so notifyItemChanged
        // is never called with an invalid index.
        if (position >= newsList.size() || newsList.size() <= 0) {
            return;
        }
        //Like change
        String likeCount = newsBean.getLikesCount();
        if (!TextUtils.isEmpty(likeCount)) {
            try {
                // A non-numeric count throws and is caught. The count stays as it was, but the
                // like flag below is still updated.
                int tampCount = Integer.parseInt(likeCount);
                if (isLike) {
                    tampCount += 1;
                    likeCount = String.valueOf(tampCount);
                    newsBean.setLikesCount(likeCount);
                    //Like 显示Like
                    if (tampCount >= 10000) {
                        int like = tampCount / 1000;
                        newsBean.setLikesShowCount(like + "k");
                    } else {
                        newsBean.setLikesShowCount(likeCount);
                    }
                } else {
                    // Unliking can cross the threshold downward. For example, 10000 - 1 = 9999
                    // shows "9999".
                    tampCount -= 1;
                    likeCount = String.valueOf(tampCount);
                    newsBean.setLikesCount(likeCount);
                    //Like more thanof 10000
                    if (tampCount < 10000) {
                        newsBean.setLikesShowCount(likeCount);
                    } else {
                        int like = tampCount / 1000;
                        newsBean.setLikesShowCount(like + "k");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The flag is set whether or not the count could be parsed.
        if (isLike) {
            newsBean.setUserLikes("1");
        } else {
            newsBean.setUserLikes("0");
        }
        //Like Refresh
        newsAdapter.notifyItemChanged(position, "like");
    }

    /**
     * 取得newsList
     */
    private void requestNewsData() {
        ReqNewsListEntity mReqNewsListEntity = new ReqNewsListEntity();
        // Page number and size are sent as strings.
        mReqNewsListEntity.setPageNum("" + pageNumber);
        //通知から来た場合、初ページを多めに取得
        if (pageNumber == 1 && !TextUtils.isEmpty(msgId)) {
            mReqNewsListEntity.setPageSize("40");
        } else {
            mReqNewsListEntity.setPageSize("20");
        }
        if (newsPresent == null) {
            newsPresent = new LaliNewsPresent();
        }
        newsPresent.requestNewsList(mReqNewsListEntity, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // Loading, error view and refresh indicators are all cleared before the data is
                // checked, so they close even if the data is not a List.
                closeLoading();
                closeErrorView();
                finishRefresh();
                if (data instanceof List) {
                    List<LaliNewsBean> list = (List<LaliNewsBean>) data;
                    showNewsList(list);
                }
            }

            @Override
            public <T> void onDataResultFailure(T request) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                finishRefresh();
                closeLoading();
                showErrorView();
            }

            @Override
            public <T> void onDataResultThrowable(T request, ErrorType errorType, String errorMsg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                finishRefresh();
                closeLoading();
                // An expired token calls tokenInvalid, and the error view is still shown
                // afterward.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    //Token 过期
                    tokenInvalid();
                }
                showErrorView();
            }
        });
    }

    /**
     * News表示
     */
    private void showNewsList(List<LaliNewsBean> list) {
        // -1 means no scroll. Only indices above 0 are scrolled to, because index 0 is already at
        // the top.
        int scrollPosition = -1;
        if (list.size() > 0) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                //通知を通じて来る特定的id
                boolean hadMsgId = false;
                // The notification target is searched for only on page 1, and only while msgId is
                // set.
                if (pageNumber == 1 && !TextUtils.isEmpty(msgId)) {
                    hadMsgId = true;
                }
                //初ページ目の場合、productIdListを初期化,productHandlerを再開する
                if (pageNumber == 1) {
                    productIdList.clear();
                    if (productHandler != null && productRunnable != null) {
                        productHandler.removeCallbacks(productRunnable);
                        productHandler.postDelayed(productRunnable, delayTime);
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    LaliNewsBean newsBean = list.get(i);
                    //找到要显示的記事(通知通じて来た)
                    if (hadMsgId && msgId.equals(newsBean.getNewsId())) {
                        //一回だけ実行されることを確認
                        scrollPosition = i;
                        // Clearing hadMsgId keeps the first matching index if the id appears more
                        // than once.
                        hadMsgId = false;
                    }
                    //公開からの経過時間を表示用に変換
                    String newsTimeStr = newsBean.getNewsDate();
                    stringBuilder.setLength(0);
                    long newsTime = 0l;
                    // newsDate is parsed as epoch milliseconds. A non-numeric value throws to the
                    // outer catch, which skips formatting for the rest of the page and leaves
                    // msgId set, but the list is still displayed below.
                    if (!TextUtils.isEmpty(newsTimeStr)) {
                        newsTime = Long.parseLong(newsTimeStr);
                        long timeSpace = System.currentTimeMillis() - newsTime;
                        timeSpace = timeSpace / 1000;
                        // A publish time in the future or less than 1 s ago leaves the time text
                        // empty.
                        if (timeSpace <= 0) {
                            stringBuilder.append("");
                        } else {
                            //1小時と下で
                            if (timeSpace < 60 * 60) {
                                long second = timeSpace / 60;
                                if (second <= 0) {
                                    second = 1;
                                }
                                stringBuilder.append(second);
                                stringBuilder.append(" ");
                                stringBuilder.append(strMinutes);
                            } else if (timeSpace < 24 * 60 * 60) {
                                //1日以内
                                int hour = (int) (timeSpace / (60 * 60));
                                stringBuilder.append(hour);
                                if (hour > 1) {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(strHours);
                                } else {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(strHour);
                                }
                            } else {
                                //1日以上
                                int day = (int) (timeSpace / (24 * 60 * 60));
                                stringBuilder.append(day);
                                if (day > 1) {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(strDays);
                                } else {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(strDay);
                                }
                            }
                        }
                        newsBean.setShowTime(stringBuilder.toString());
                    }

                    // This inner catch confines a non-numeric count to this item, so its icon,
                    // tags and product id are still processed.
                    try {
                        String likeShowCount = newsBean.getLikesShowCount();
                        String readsCount = newsBean.getReadsCount();
                        //Like processing
                        if (!TextUtils.isEmpty(newsBean.getLikesCount())) {
                            // A string longer than 4 characters means 5 or more digits, the same
                            // 10000 threshold used in clickLikeView. For example, "15432" becomes
                            // 15432 / 1000 = "15k".
                            if (likeShowCount.length() > 4) {
                                int like = Integer.parseInt(likeShowCount);
                                newsBean.setLikesShowCount(like / 1000 + "k");
                            }
                        }
                        //Read processing
                        if (!TextUtils.isEmpty(readsCount)) {
                            // Read counts follow the same rule. For example, "204800" becomes
                            // "204k".
                            if (readsCount.length() > 4) {
                                int read = Integer.parseInt(readsCount);
                                newsBean.setReadsShowCount(read / 1000 + "k");
                            }
                        }
                    } catch (Exception e) {
                        // 数値でない場合はそのまま表示
                    }
                    //ソース処理の名前：画像を取得
                    int resourceId = findNewsIconResource(newsBean.getSourceName());
                    newsBean.setResourceId(resourceId);
                    //Tag情報
                    String topicsJson = newsBean.getTopics();
                    if (!TextUtils.isEmpty(topicsJson)) {
                        // topics must be a JSON array string, and malformed JSON throws to the
                        // outer catch. For example, ["a","b","c","d"] gives tagOne "a", tagTwo "b"
                        // and tagMore "+2".
                        JSONArray topicsArray = new JSONArray(topicsJson);
                        if (topicsArray.length() >= 2) {
                            String tagOne = topicsArray.optString(0);
                            String tagTwo = topicsArray.optString(1);
                            newsBean.setTagOne(tagOne);
                            newsBean.setTagTwo(tagTwo);
                            //+N
                            int tagMoreNum = topicsArray.length() - 2;
                            if (tagMoreNum > 0) {
                                String tagMore = "+" + tagMoreNum;
                                newsBean.setTagMore(tagMore);
                            }
                        } else if (topicsArray.length() == 1) {
                            //only one
                            newsBean.setTagOne(topicsArray.optString(0));
                        }
                    }
                    //価格更新対象の商品Id
                    String productId = newsBean.getProductId();
                    // contains() keeps each id once across all pages loaded since the last page-1
                    // load.
                    if (!TextUtils.isEmpty(productId) && !productIdList.contains(productId)) {
                        productIdList.add(productId);
                    }
                }
                // Cleared only after the loop finishes, so later pages and refreshes use size 20
                // and do not scroll again.
                msgId = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //初ページ: 一覧を置き換え、通知の記事までスクロール
        if (pageNumber == 1 || newsList.size() == 0) {
            pageNumber = 1;
            // An empty result shows the empty view and returns without touching newsList or the
            // adapter.
            if (list.size() == 0) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
                return;
            }
            binding.tvEmpty.setVisibility(View.GONE);
            newsList.clear();
            newsList.addAll(list);
            newsAdapter.notifyDataSetChanged();
            if (scrollPosition > 0) {
                final int finalScrollPosition = scrollPosition;
                //smooth scroll
                binding.rvNewsList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The index is checked again after the 500 ms delay, because newsList may
                        // have changed by then.
                        if (finalScrollPosition < newsList.size()) {
                            binding.rvNewsList.smoothScrollToPosition(finalScrollPosition);
                        }
                    }
                }, 500);
            }
        } else {
            //判断是否是最后一页数据
            if (list.size() <= 10) {
                isBottom = true;
            }
            // New rows are inserted starting at the old size. For example, with 20 rows and a page
            // of 15, the range starts at 20 with a count of 15.
            int refreshIndex = newsList.size();
            newsList.addAll(list);
            newsAdapter.notifyItemRangeInserted(refreshIndex, list.size());
        }
    }

    /**
     * Dataエラー処理
     */
    private void showErrorView() {
        if (binding == null) {
            return;
        }
        closeLoading();
        binding.layoutError.setVisibility(View.VISIBLE);
        // The retry listener is attached again on every call. Retry reloads the current pageNumber
        // with the loading view showing.
        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaliBuriedUtils.getInstance().saveBuried("retry", "news_list", LaliBuriedUtils.buiriedClick);
                binding.layoutError.setVisibility(View.GONE);
                showLoading();
                requestNewsData();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        LaliBuriedUtils.getInstance().saveBuried("show_error", "news_list"
                , LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * エラー非表示
     */
    private void closeErrorView() {
        if (binding == null) {
            return;
        }
        binding.layoutError.setVisibility(View.GONE);
    }

    /**
     * News原図示
     */
    private void openWebView(LaliNewsBean newsBean) {
        if (browserOpenUtils == null) {
            browserOpenUtils = new BrowserOpenUtils();
        }
        browserOpenUtils.openUrlByBrowser(this, newsBean.getNewsUrl());
    }

    /**
     * 開始ロード
     */
    private void showLoading() {
        // showLoading and closeLoading delegate to the base class using the layout's loading view.
        showLoadingWithView(binding.relativeLoading);
    }

    /**
     * ロード非表示
     */
    private void closeLoading() {
        cancelLoadingWithView(binding.relativeLoading);
    }

    /**
     * Refresh finish
     */
    private void finishRefresh() {
        if (binding == null) {
            return;
        }
        // Both indicators are closed because the same callback serves refresh and load-more.
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore();
    }

    /**
     * News ソースMapping アイコン処理
     *
     * @param sourceName newsソース
     */
    private int findNewsIconResource(String sourceName) {
        // Source names must match exactly, case included. Empty or unknown names get the default
        // icon.
        if (!TextUtils.isEmpty(sourceName)) {
            if ("FX Street".equals(sourceName)) {
                return R.mipmap.ic_news_fx_street;
            } else if ("FXEmpire".equals(sourceName)) {
                return R.mipmap.ic_news_fx_empire;
            } else if ("Orbex".equals(sourceName)) {
                return R.mipmap.ic_news_orbex;
            } else if ("ExchangeRates".equals(sourceName)) {
                return R.mipmap.ic_news_exchange_rates;
            } else if ("Action Forex".equals(sourceName)) {
                return R.mipmap.ic_news_action_forex;
            } else if ("Babypips".equals(sourceName)) {
                return R.mipmap.ic_news_babypips;
            } else if ("DailyFX".equals(sourceName)) {
                return R.mipmap.ic_news_daily_fx;
            } else if ("Forexcom".equals(sourceName)) {
                return R.mipmap.ic_news_forex_com;
            } else if ("Invezz".equals(sourceName)) {
                return R.mipmap.ic_news_invezz;
            } else if ("CFD Trading".equals(sourceName)) {
                return R.mipmap.ic_news_cfd_trading;
            } else if ("Forex Live".equals(sourceName)) {
                return R.mipmap.ic_news_forex_live;
            } else if ("FP Markets".equals(sourceName)) {
                return R.mipmap.ic_news_fp_markets;
            } else if ("InvestingCube".equals(sourceName)) {
                return R.mipmap.ic_news_investing_cube;
            } else if ("MarcToMarket".equals(sourceName)) {
                return R.mipmap.ic_news_marc_to_market;
            } else if ("MonetaMarkets".equals(sourceName)) {
                return R.mipmap.ic_news_moneta_markets;
            } else if ("Reuters".equals(sourceName)) {
                return R.mipmap.ic_news_reuters;
            } else if ("The Economic Times".equals(sourceName)) {
                return R.mipmap.ic_news_economic_times;
            } else if ("XM".equals(sourceName)) {
                return R.mipmap.ic_news_xm_com;
            }
        }
        return R.mipmap.ic_news_default;
    }

    /**
     * 記事に紐づく商品の詳細を取得し、取引画面へ遷移
     */
    private void requestNewsProductDetail(String productId, String productName, String productModel) {
        // The loading view stays until a callback closes it. With an empty productId, a plain
        // BReqBean is sent instead of a ReqProduct.
        showLoading();
        BReqBean bReqBean = new BReqBean();
        if (!TextUtils.isEmpty(productId)) {
            ReqProduct mReqProduct = new ReqProduct();
            mReqProduct.setProductId(productId);
            bReqBean = mReqProduct;
        }
        WelcomePresent welcomePresent = new WelcomePresent();
        welcomePresent.requestProduct(bReqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                closeLoading();
                if (data instanceof LaliProductBean) {
                    LaliProductBean goodsBean = (LaliProductBean) data;
                    // The article's name and model are used only when the response has no display
                    // name.
                    if (TextUtils.isEmpty(goodsBean.getShowName())) {
                        goodsBean.setShowName(productName);
                        goodsBean.setName(productName);
                        goodsBean.setProductModel(productModel);
                    }
                    // Opens the main screen on tab 0 with the product under one of two keys, then
                    // finishes this list.
                    Intent intent = new Intent(LaliNewsListActivity.this, LaliMainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("tab_position", 0);
                    //取引停止中または期間限定の商品は別キーで渡す
                    if (goodsBean.isClosed() || goodsBean.isLimitPeriod()) {
                        mBundle.putSerializable("selected_product_closed", goodsBean);
                    } else {
                        mBundle.putSerializable("selected_new_product_update", goodsBean);
                    }
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public <T> void onDataResultFailure(T request) {
                // Failures only hide the loading view and show no message.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                closeLoading();
            }

            @Override
            public <T> void onDataResultThrowable(T request, ErrorType errorType, String tObject) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                closeLoading();
            }
        });
    }

    /**
     * 商品の情報を更新するBackGround process
     */
    private void requestNewsProductPrice(String productIds) {
        ReqNewsPriceEntity mReqNewsPriceEntity = new ReqNewsPriceEntity();
        mReqNewsPriceEntity.setProductIds(productIds);
        if (newsPresent == null) {
            newsPresent = new LaliNewsPresent();
        }
        newsPresent.requestNewsProductPrice(mReqNewsPriceEntity, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (!(t instanceof List)) {
                    return;
                }
                //変更された価格Listを取得
                List<LaliProductPriceBean> priceList = (List<LaliProductPriceBean>) t;
                // Each article takes the price from the first entry with the same product id.
                // Articles with no match keep their old price.
                if (newsList != null && newsList.size() > 0 && priceList.size() > 0) {
                    for (LaliNewsBean bean : newsList) {
                        String productId = bean.getProductId();
                        if (TextUtils.isEmpty(productId)) {
                            continue;
                        }
                        for (LaliProductPriceBean priceBean : priceList) {
                            if (productId.equals(priceBean.getProductId())) {
                                bean.setPrice(priceBean.getPrice());
                                break;
                            }
                        }
                    }
                    //表示中の項目だけ価格を更新
                    try {
                        // Only the rows on screen are notified, with the payload "price". For
                        // example, first 3 and last 7 gives a count of 5. Off-screen beans are
                        // still updated in newsList.
                        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (firstPosition >= 0 && lastPosition >= 0) {
                            newsAdapter.notifyItemRangeChanged(firstPosition,
                                    lastPosition - firstPosition + 1, "price");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending run. A run already in progress stops at its own
        // isDestroyed/isFinishing check.
        if (productHandler != null && productRunnable != null) {
            productHandler.removeCallbacks(productRunnable);
        }
    }
}

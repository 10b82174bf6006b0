/*
 * Drives the trading screen's data as an abstract fragment layer, leaving all drawing to
 * subclasses through abstract hooks. It loads product lists and details, balances, open orders,
 * trade limits and user level through presenter callbacks, and it reacts to socket pushes for
 * quotes, chart lists, deposits, withdrawals, settlements and product updates. Single quote pushes
 * collect in mTimeLineCacheList. A chart-list push is turned into candles on an io thread by
 * transFirstScreenData and then drawn as a first screen or as history. A handler loop (runnable)
 * then drains the cache into the chart every LINE3DELAY, and another loop re-polls the product
 * every 30 seconds. State such as mHandler, mHomePresent, mCurLaliProductBean, listPopular and the
 * chart and time-zone types is inherited from LaliTradeConfigFragment and shared by all these
 * paths.
 */
package com.soldevan.trading.ui.main.tabs;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.other.QTUtils;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.BaseFailureBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentProductBean;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProducuTypeBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductTradeTimeBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.iter.AppFontBackListener;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.pvlib.net.socket.LaliNetWorkUtil;
import com.soldevan.trading.pvlib.net.socket.SocketContract;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqLoginBean;
import com.soldevan.trading.request.ReqOrderCreate;
import com.soldevan.trading.request.ReqOrderResultLines;
import com.soldevan.trading.request.ReqProduct;
import com.soldevan.trading.request.ReqProductListBean;
import com.soldevan.trading.request.ReqTradingCount;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawProcessActivity;
import com.soldevan.trading.ui.view.LaliPopupOrderWindow;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.chart.KChartTransBean;
import com.soldevan.trading.ui.view.chart.KLineModel;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.EventOtherManager;
import com.soldevan.trading.utils.ProductAccuracyUtils;
import com.soldevan.trading.utils.SocketTimeCalibrationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket callbacks from SocketContract.View may arrive off the main thread, so the ones that touch
 * views hop to it with runOnUiThread; foreground and background changes come through
 * AppFontBackListener and control the socket's lifetime.
 */
public abstract class LaliTradeControllerFragment extends LaliTradeConfigFragment
        implements SocketContract.View, AppFontBackListener {
    /**
     * 接口返回的交易信息：交易规则，限制等
     */
    protected LaliProductTradeTimeBean mCTradeTimeBean;


    /**
     * Candles from the last first-screen load, in ascending time order. Being non-empty is what
     * lets kChartFillData add points and startTimeZoneLineByDelay start the drain loop, and
     * clearLineCacheList(long) only trims the cache when this list has entries.
     */
    protected List<KLineModel> firstScreenModelList = new ArrayList<>();

    /**
     * When true, isNeedReconnectSocket stops asking for a reconnect while the reconnect view is
     * shown, and netNormal leaves that view in place instead of cancelling it.
     */
    protected boolean isUserSeeReconnectView;

    /**
     * Draws from the product cached in DataHolder when one exists; otherwise it asks for the
     * detail with isLimitShow true, so the callback both draws the view and applies the limit
     * state. netTimeout calls this before initNetRequest.
     */
    private void initCacheData() {
        initAccountV();
        LaliProductBean bean = DataHolder.getInstance().getLaliProductBean();
        if (bean != null) {
            initProductView(bean);
        } else {
            //请求产品详情的接口
            reqProduct(true);
        }
    }

    /**
     * Posted one second after a first screen arrives with no candles. It drops the cached quotes,
     * because they cannot be joined to an empty chart, and asks again for the current product's
     * lines through requestProductLines, which also moves chart type 1 to 3.
     */
    protected Runnable chartListIsNull = new Runnable() {
        @Override
        public void run() {
            if (mTimeLineCacheList != null) {
                mTimeLineCacheList.clear();
            }

            if (mCurLaliProductBean == null) {
                return;
            }

            if (mHomePresent != null) {
                String symbol = mCurLaliProductBean.getSymbol();
                String productId = mCurLaliProductBean.getProductId();
                requestProductLines(symbol, productId);
            }
        }
    };


    /**
     * 查询列表，获取当前的产品
     */
    private void initNetRequest() {
        // Refreshes the product lists without the limit check, so nothing here switches the
        // selected product.
        reqProductList(false);
        //请求未完成的交易单
        reqUnCompleteCount(false);
        //查询用户等级
        reqUserLever();
        //请求交易限制数据
        reqDepositLimit();
        // Removing the callback before posting keeps a single productCheckRunnable loop alive,
        // even when netTimeout runs this method many times.
        if (mHandler != null) {
            mHandler.removeCallbacks(productCheckRunnable);
            mHandler.postDelayed(productCheckRunnable, 1000);
        }
    }

    /**
     * Polling loop: every 30 seconds it refreshes the list and the current product's detail,
     * including the limit state. It re-posts itself even when no product is selected and stops
     * only when it is removed from mHandler.
     */
    Runnable productCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurLaliProductBean != null) {
                reqProductList(false);

                reqProduct(true);
            }
            mHandler.postDelayed(this, 30 * 1000);
        }
    };

    /**
     * Posted by initTimeLine after stopTimeLine, so a line request always goes out for the
     * time-zone type that is current when it runs, not the one current when it was posted.
     */
    Runnable initTimeLineRunnable = new Runnable() {
        @Override
        public void run() {
            int currentSocketLineType = getCurrentSocketLineType();
            // 重启Time line后，立即发送请求
            initTimeLineLogic(currentSocketLineType);
        }
    };

    /**
     * Drain loop: each run moves cached quotes into the chart and re-posts itself after
     * LINE3DELAY. stopTimeLine removes it, and startTimeZoneLineByDelay starts it again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getTimeLineLogic(this, LINE3DELAY);
        }
    };


    /**
     * Stores each non-null product's decimal accuracy in ProductAccuracyUtils by symbol; a null
     * list does nothing.
     */
    private void initProductAcc(List<LaliProductBean> beanList) {
        if (beanList == null) {
            return;
        }
        for (LaliProductBean bean : beanList) {
            if (bean == null) {
                continue;
            }
            // 更新产品的小数位
            updateProductAcc(bean);
        }
    }

    /**
     * 用产品分类中的Popular分类刷新本地列表
     */
    public synchronized void productListLogic() {
        // Rebuilds listPopular from every type entry whose productType is exactly "Popular"; if
        // several match, their lists are joined. A null or empty type list returns before the
        // clear, so the old listPopular stays. listPopular must already exist, since clear is
        // called on it.
        List<LaliNewProducuTypeBean> typeBeanList = DataHolder.getInstance().getProductTypeList();

        if (typeBeanList == null || typeBeanList.size() <= 0) {
            return;
        }
        listPopular.clear();
        for (int k = 0; k < typeBeanList.size(); k++) {
            LaliNewProducuTypeBean typeBean = typeBeanList.get(k);

            if ("Popular".equals(typeBean.getProductType())) {
                List<LaliProductBean> list = typeBean.getProductList();

                if (list != null) {
                    listPopular.addAll(list);
                    initProductAcc(list);
                }
            }
        }
    }

    /**
     * 在当前的产品列表中查找相同产品ID的产品
     *
     * @param bean
     * @return
     */
    private LaliProductBean getProduct(LaliProductBean bean) {
        // Returns the first list item with the same non-empty product id, skipping null items and
        // items without an id; when nothing matches it returns the given bean itself, so a
        // non-null argument always gives a non-null result.
        if (listPopular == null || bean == null) {
            return null;
        }
        String productId = bean.getProductId();
        for (LaliProductBean item : listPopular) {
            if (item == null) {
                continue;
            }
            String itemProductId = item.getProductId();
            if (TextUtils.isEmpty(itemProductId)) {
                continue;
            }
            if (itemProductId.equals(productId)) {
                return item;
            }
        }
        return bean;

    }

    /**
     * 更新当前产品的数据
     */
    private LaliProductBean updateCurrentProductBean(LaliProductBean bean) {
        // Unlike getProduct, a null listPopular returns the bean unchanged, and items with an
        // empty id are compared as "". The bean is returned when no item matches.
        if (listPopular == null) {
            return bean;
        }
        if (bean == null) {
            return null;
        }
        String productId = bean.getProductId();

        for (LaliProductBean item : listPopular) {
            if (item == null) {
                continue;
            }
            String itemProductId = item.getProductId();
            if (TextUtils.isEmpty(itemProductId)) {
                itemProductId = "";
            }

            if (itemProductId.equals(productId)) {
                return item;
            }
        }

        return bean;
    }

    /**
     * 请求产品详情接口
     */
    private void reqProduct(boolean isLimitShow) {

        // The presenter is created here if needed, so this can run before any other request has
        // set one up.
        if (mHomePresent == null) {
            mHomePresent = new HomePresent();
        }

        ReqProduct request = new ReqProduct();

        // With no current product the request goes out without a product id.
        if (mCurLaliProductBean != null) {
            request.setProductId(mCurLaliProductBean.getProductId());
        }

        mHomePresent.requestProduct(request, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Only a response whose id equals the current product's id replaces
                // mCurLaliProductBean and reaches afterProductDetail and, when isLimitShow is set,
                // initProductView. Any other response only passes its limit state on to
                // productLimit. getProductId of the current product must be non-null for that
                // comparison.
                if (data instanceof LaliProductBean) {
                    //获取到的产品详情
                    LaliProductBean bean = (LaliProductBean) data;
                    LaliProductBean currentProductBean = mCurLaliProductBean;
                    LaliProductBean listBean = bean;
                    if (TextUtils.isEmpty(bean.getProductId())) {
                        // 如果没有ID，就要通过当前的产品列表查找数据
                        listBean = getProduct(bean);
                    } else {
                        // 说明：1.有产品ID 2.产品ID是当前选择的产品
                        if (mCurLaliProductBean != null && mCurLaliProductBean.getProductId().equals(bean.getProductId())) {
                            mCurLaliProductBean = listBean;

                            afterProductDetail(listBean);
                            // 初始化产品
                            if (isLimitShow) {
                                initProductView(mCurLaliProductBean);
                            }
                        }
                    }

                    // When listBean came from listPopular, this copies the fresh limit state into
                    // the shared list entry; when listBean is the response itself, the call
                    // changes nothing.
                    listBean.setIsLimited(bean.getIsLimited());
                    currentProductBean = listBean;
                    if (isLimitShow) {
                        //处理产品是否被限制的情况
                        productLimit(currentProductBean);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                // Any error except an expired token brings up the SystemWaitUtils service-upgrade
                // state; failures are ignored.
                Activity activity = getActivity();
                if (activity != null && errorType != ErrorType.USER_TOKEN_ERROR) {
                    SystemWaitUtils.getInstance(getActivity()).initServiceUpgrade();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }
        });


    }

    /**
     * 下单失败（10319）时显示剩余时间的提示
     *
     * @param baseFailureBean
     */
    private void show10319Error(BaseFailureBean baseFailureBean) {
        // Only code 10319 with a LaliTradesBean payload and a positive closeTime shows anything.
        // closeTime is split as seconds: 125 gives minutes "2" and seconds "05" through tv_min_s,
        // and 7 gives "07" through tv_s. The server message is then used as a format string that
        // receives that text, and the text is highlighted in a colour that differs in landscape.
        if (10319 == baseFailureBean.getCodeType()) {
            String msg = baseFailureBean.getMessage();
            Object obj = baseFailureBean.getData();
            if (obj instanceof LaliTradesBean) {
                LaliTradesBean lBean = (LaliTradesBean) obj;
                String formatMsg;
                long closeTime = lBean.getCloseTime();
                if (closeTime > 0) {
                    String timeFormat;
                    if (closeTime >= 60) {
                        String minTime = "" + closeTime / 60;
                        long seconds = (closeTime % 60);
                        String secondTime = "" + seconds;
                        if (seconds < 10) {
                            secondTime = "0" + secondTime;
                        }
                        timeFormat = String.format(getAppResource().getString(R.string.tv_min_s), minTime, secondTime);
                    } else {
                        String secondTime = "" + closeTime;
                        if (closeTime < 10) {
                            secondTime = "0" + secondTime;
                        }
                        timeFormat = String.format(getAppResource().getString(R.string.tv_s), secondTime);
                    }
                    formatMsg = String.format(msg, timeFormat);

                    int color = getAppResource().getColor(R.color.color_00A0E9);
                    if (isLand()) {
                        color = getAppResource().getColor(R.color.color_939BB0);
                    }
                    showOrderFailDialog(StringUtil.highlight(formatMsg, timeFormat, color));
                }
            }
        }
    }

    private void show10320Error(BaseFailureBean baseFailureBean) {

        // The server message is a format string filled with the subclass's trade-limit
        // description; a null message stays null until the net-error text replaces it. The log
        // event is chosen by user type: 11 for real, 10 for demo, and no log for any other type.
        // The product is then requested again so its limit state is refreshed.
        String msg = baseFailureBean.getMessage() == null ? null : String.format(baseFailureBean.getMessage(), getTradeLimitTimeDesc());
        if (mCurUserType == 11) {
            LaliBuriedUtils.getInstance().saveBuried("down_order_real", "main", LaliBuriedUtils.buiriedResponse, "error:" + msg);
        } else if (mCurUserType == 10) {
            LaliBuriedUtils.getInstance().saveBuried("down_order_demo", "main", LaliBuriedUtils.buiriedResponse, "error:" + msg);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = getAppResource().getString(R.string.tv_net_error);
        }
        LaliToastUtil.getInstance().show(msg);
        reqProduct(true);
    }


    /**
     * The count reaches the host only when it is a LaliMainActivity; for any other host it is
     * dropped.
     */
    private void showRecordCount(int count, int actual) {
        if (getActivity() instanceof LaliMainActivity) {
            ((LaliMainActivity) getActivity()).showRecordCount(count, actual);
        }
    }

    /**
     * 显示充值交易的结果
     *
     * @param object
     */

    private void showDepositSuccessToast(String object) {
        // The payload has nested JSON: a "data" string that holds orderStatus and amount. The
        // success view and the balance refresh happen only while the app is in the foreground and
        // orderStatus is "01". A parse error is recorded to Crashlytics and nothing is shown.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        boolean onFront = isAppOnForeground();
        try {
            JSONObject jsonObject = new JSONObject(object);
            String resultData = jsonObject.getString("data");

            JSONObject jsonObject1 = new JSONObject(resultData);
            String status = jsonObject1.getString("orderStatus");

            String amount = jsonObject1.getString("amount");
            if (onFront && status.equals("01")) {
                showDepositSuccessView(amount);
                // 更新账户
                reqBalance();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * 1.更新余额
     * 2.显示充值的结果
     *
     * @param jsonData
     */
    @Override
    public void socketDepositResult(Object jsonData) {
        // Runs on the UI thread. The balance is refreshed before parsing, so even a payload that
        // fails to parse still updates the balance.
        if (!isActivityAlive()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            // 更新我的入金账户
            reqBalance();
            // orderStatus "01" marks the global KYC bean as paid and checks the float view again.
            // A top-level status of "0" shows the toast, sends the deposit event and asks for the
            // user level again. The inner runOnUiThread is already on the UI thread, so Activity
            // runs its block at once.
            try {
                String depositJson = jsonData.toString();
                JSONObject jsonObject = new JSONObject(depositJson);
                String data = jsonObject.getString("data");
                String status = jsonObject.getString("status");

                JSONObject jsonObject1 = new JSONObject(data);
                String orderStatus = jsonObject1.getString("orderStatus");
                if ("01".equals(orderStatus)) {
                    LaliApplication.getLaliInstance().getKycInfoBean().setPayOrder(true);
                    checkKycFloatView();
                }

                if ("0".equals(status)) {
                    getActivity().runOnUiThread(() -> {
                        showDepositSuccessToast(depositJson);
                        DepositResultEventManager.sendEvent(depositJson);
                    });

                    //每次成功充值后，查询用户等级
                    reqUserLever();
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    @Override
    public void onSocketException(Exception e) {
        // Socket exceptions are only recorded; no reconnect or UI change follows from here.
        FirebaseCrashlytics.getInstance().recordException(e);
    }


    /**
     * 设置socket监听，未连接时发起连接
     */
    public void socketRegister() {
        // Needs a selected product. It registers this fragment as the socket listener and shows
        // the chart loading state; if the socket is not connected, it resets the connect timer and
        // connects with caller "main_init".
        if (mCurLaliProductBean == null) {
            return;
        }
        if (mHomePresent != null) {
            // 设置socket监听
            mHomePresent.setSocketListener(this);
            mHomePresent.socketSuccess(this);
            showChartLoading();
        }
        if (!isConnect()) {
            if (mHomePresent != null) {
                mHomePresent.resetSocketConnectTime(this);
            }
            // 连接SocketService,
            connectSocketServer("main_init");
        }
    }

    @Override
    public void socketConnectIsOk() {
        // After a connection is made, open orders are fetched again. The lock amount is requested
        // again when the user is logged in and has not turned off the tips, and either a cached
        // lock value exists or the last lock request failed. The KYC bean's request flag is reset
        // before the float view is checked.
        if (isActivityAlive()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHomePresent.socketSuccess(LaliTradeControllerFragment.this);
                    // 获取未完成的交易单
                    reqUnCompleteCount(false);
                    // 获取锁定的金额
                    if (isNotShowTips != 1 && UserManager.getInstance().isLogin()) {
                        String lockAmount = DataHolder.getInstance().getLockAmountBalance();
                        if (!TextUtils.isEmpty(lockAmount) || !isRequestLockSuccess) {
                            requestLockAmount();
                        }
                    }
                    LaliApplication.getLaliInstance().getKycInfoBean().setRequestSuccess(false);
                    checkKycFloatView();
                }
            });
        }
    }

    @Override
    public void socketQuotation(Object jsonData) {
        // Handles one quote push. Only status "0" with non-empty data is decoded, and only points
        // whose symbol matches the current product are appended to mTimeLineCacheList for the
        // drain loop. It runs on the calling thread, and any exception is recorded.
        try {
            JSONObject jsonObject = new JSONObject(jsonData.toString());
            String data = jsonObject.getString("data");
            String status = jsonObject.getString("status");
            if (TextUtils.isEmpty(status)) {
                return;
            }
            // 状态码：服务正常
            if ("0".equals(status)) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // 1.解密返回的数据
                String decodeData = QTUtils.decoder(data);
                new StringBuilder().append("decodeData:").append(decodeData);
                LaliTimeLineBean timeLineData = GsonUtil.fromJson(decodeData, LaliTimeLineBean.class);
                if (timeLineData == null) {
                    return;
                }
                // 2.只缓存当前产品的数据
                if (mCurLaliProductBean != null && mCurLaliProductBean.getSymbol() != null && mCurLaliProductBean.getSymbol().equals(timeLineData.getSymbol())) {
                    if (mTimeLineCacheList != null) {
                        mTimeLineCacheList.add(timeLineData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void socketQuotationList(boolean normalType, Object jsonData) {
        // Normal pushes are dropped while the chart type is 1, and other pushes are dropped unless
        // it is 1, so each stream feeds only its own chart type. Sorting and candle building run
        // on an io thread; results are handled on the main thread and only when isLoadSuccess is
        // set.
        if (normalType) {
            if (mCurrentLineChartType == 1) {
                return;
            }
        } else {
            if (mCurrentLineChartType != 1) {
                return;
            }
        }
        // 在io线程转换数据，在主线程更新画布
        Observable.create(new ObservableOnSubscribe<KChartTransBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<KChartTransBean> emitter) throws Exception {
                KChartTransBean kChartTransBean = transFirstScreenData((String) jsonData);
                emitter.onNext(kChartTransBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KChartTransBean>() {
                    @Override
                    public void accept(KChartTransBean kChartTransBean) throws Exception {
                        if (kChartTransBean.isLoadSuccess) {
                            if (kChartTransBean.isFirstScreen) {
                                doFirstScreenData(kChartTransBean);
                            } else {
                                doHistoryScreenData(kChartTransBean);
                            }
                        }
                    }
                });
    }

    /**
     * An empty first screen schedules chartListIsNull one second later and clears the cache, which
     * also stops the drain loop. When there is no current product, the accuracy stays at 6.
     */
    public void doFirstScreenData(final KChartTransBean kChartTransBean) {
        new StringBuilder().append("kLineModels:").append(kChartTransBean.kLineModels.size());
        new StringBuilder().append("kLineModels:").append(kChartTransBean.kLineModels.toString());
        // 第一屏且没有第一屏数据
        List<KLineModel> kLineModels = kChartTransBean.kLineModels;
        if (kLineModels == null || kLineModels.size() == 0) {
            mHandler.postDelayed(chartListIsNull, 1000);
            clearLineCacheList();
            return;
        }

        int accuracy = 6;
        LaliProductBean mLaliSaveProductBean = mCurLaliProductBean;
        if (mLaliSaveProductBean != null) {
            accuracy = mLaliSaveProductBean.getAccuracy();
        }
        //首次显示可以提前设置小数点保留位
        kChartSetChartAccuracy(accuracy);
        if (!isNormalDataType()) {
            isLoadFirstScreen = false;
        }

        firstScreenModelList.clear();
        firstScreenModelList.addAll(kChartTransBean.kLineModels);
        // The list is ascending, so the last candle is the newest. Cached quotes at or before its
        // endTime are already inside the candles and are dropped so they are not drawn twice.
        KLineModel klineModel = firstScreenModelList.get(firstScreenModelList.size() - 1);
        clearLineCacheList(klineModel.endTime);

        kChartInitChart(firstScreenModelList, kChartTransBean.maxPrice, kChartTransBean.minPrice,
                mCurrentLineChartType, mCurrentTimeZoneType, accuracy, false,
                mCTradeTimeBean.getLimitType());

        // In non-normal data mode the loading state closes after one second, but only if the mode
        // is still non-normal by then.
        if (!isNormalDataType()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isNormalDataType()) {
                        closeChartLoading();
                    }
                }
            }, 1000);
        }
        updateViewByChangeTradeTime();
        setRefreshDataSuccessByDelay();
        // The drain loop starts one second later only while the fragment is visible and not
        // paused; in both cases remarkBuried, built during conversion, is logged.
        if (!isHidden() && !isPause) {
            remarkBuried.append(",start quotation");
            startTimeZoneLineByDelay(1000);
            LaliBuriedUtils.getInstance().saveBuried("chart_data", "main", LaliBuriedUtils.buiriedResponse, remarkBuried.toString());
        } else {
            remarkBuried.append(",isHidden,not start quotation");
            LaliBuriedUtils.getInstance().saveBuried("chart_data", "main", LaliBuriedUtils.buiriedResponse, remarkBuried.toString());
        }
    }

    /**
     * A history error ends load-more with false, while an empty result ends it with true and logs
     * the last history request time. Otherwise the candles go to updateHistoryData.
     */
    public void doHistoryScreenData(KChartTransBean kChartTransBean) {
        if (kChartTransBean.isHistoryDataError) {
            setKChartSetLoadMoreEnd(false);
        } else {
            List<KLineModel> kLineModels = kChartTransBean.kLineModels;
            if (kLineModels == null || kLineModels.size() == 0) {
                setKChartSetLoadMoreEnd(true);
                LaliBuriedUtils.getInstance().saveBuried("socHis", "main",
                        LaliBuriedUtils.buiriedLoadComplete, "no more:" + mHomePresent.getLastRequestHistoryTime(this));
            } else {
                updateHistoryData(kChartTransBean.kLineModels);
            }
        }
        LaliBuriedUtils.getInstance().saveBuried("chart_his", "main", LaliBuriedUtils.buiriedResponse);
    }

    /**
     * 把socket返回的报价数据转换成K线数据（第一屏或历史数据）
     *
     * @param jsonData
     * @return
     */

    public KChartTransBean transFirstScreenData(String jsonData) {
        // Turns one chart-list push into a KChartTransBean. The bean is either a first screen with
        // candles and price bounds, or history candles from addHistoryData. remarkBuried is reset
        // here on the io thread and read later by doFirstScreenData on the main thread. Early
        // returns made before isLoadSuccess is set to true leave the bean as it was constructed,
        // so accept ignores it.
        remarkBuried.setLength(0);
        KChartTransBean kChartTransBean = new KChartTransBean();
        List<KLineModel> kLineModels;
        try {
            remarkBuried.append("start,");
            if (TextUtils.isEmpty(jsonData)) {
                remarkBuried.append("empty,");
                return kChartTransBean;
            }
            JSONObject jsonObject = new JSONObject(jsonData);
            String data = jsonObject.getString("data");
            // optString gives "" when mark is missing. The mark is compared with the presenter's
            // first-screen mark to tell a first-screen reply from a history reply.
            String mark = jsonObject.optString("mark");
            if (TextUtils.isEmpty(data)) {
                return kChartTransBean;
            }
            LaliCurrentTimeLineBean laliCurrentTimeLineBean;
            kChartTransBean.isFirstScreen = true;

            // 1.返回的数据是加密的，需要解密
            // 2.解密之后的数据，转JavaBean
            String decodeData = QTUtils.decoder(data);
            laliCurrentTimeLineBean = GsonUtil.fromJson(decodeData, LaliCurrentTimeLineBean.class);
            if (laliCurrentTimeLineBean == null) {
                remarkBuried.append("tm == null,");
                return kChartTransBean;
            }
            new StringBuilder().append("tm:").append(laliCurrentTimeLineBean.getQuotationList().toString());
            List<LaliTimeLineBean> timeLineData = laliCurrentTimeLineBean.getQuotationList();

            // dealHAModelData runs over the finished candles for every chart type except 1.
            boolean isCalculateHA = false;
            if (mCurrentLineChartType != 1) {
                isCalculateHA = true;
            }

            // 蜡烛的宽度（时间范围）
            int candleWidthTime = getCandleTimeByLineType(mCurrentTimeZoneType, mCurrentLineChartType);
            // candleWidthTime is in seconds, since candle bounds below add candleWidthTime * 1000
            // to millisecond times.
            String firstScreenMark = String.valueOf(mHomePresent.getFirstScreenMark(this));
            // 马克值不相同，说明是历史数据
            if (!firstScreenMark.equals(mark)) {
                // History reply: success is set before the checks, so a wrong line type, a wrong
                // symbol or a missing product returns success with no candles. doHistoryScreenData
                // treats that as no more data and ends load-more with true.
                kChartTransBean.isFirstScreen = false;
                kChartTransBean.isLoadSuccess = true;
                if (timeLineData == null || timeLineData.size() <= 0) {
                    return kChartTransBean;
                }
                if (getCurrentSocketLineType() != laliCurrentTimeLineBean.getLineType()) {
                    return kChartTransBean;
                }
                if (mCurLaliProductBean == null) {
                    return kChartTransBean;
                }
                if (!mCurLaliProductBean.getSymbol().equals(laliCurrentTimeLineBean.getSymbol())) {
                    return kChartTransBean;
                }
                kChartTransBean.isLoadSuccess = true;
                // Newest first, the same order the first-screen path uses.
                Collections.sort(timeLineData, new Comparator<LaliTimeLineBean>() {
                    @Override
                    public int compare(LaliTimeLineBean o1, LaliTimeLineBean o2) {
                        return (int) (o2.getPriceTime() - o1.getPriceTime());
                    }
                });
                for (int k = 0; k < timeLineData.size(); k++) {
                    LaliTimeLineBean bean = timeLineData.get(k);
                    // For time-zone types 1, 3 and 5, points whose mf is not "1" and whose inf is
                    // 30 or 60 get ff "1" before addHistoryData sees them.
                    if ((mCurrentTimeZoneType == 1 || mCurrentTimeZoneType == 3 || mCurrentTimeZoneType == 5)
                            && !"1".equals(bean.getMf())) {
                        if (bean.getInf() == 30 || bean.getInf() == 60) {
                            bean.setFf("1");
                        }
                    }
                }
                // An empty result sets isHistoryDataError, so doHistoryScreenData ends load-more
                // with false and a later scroll can try again.
                List<KLineModel> historyModels = addHistoryData(timeLineData);
                if (historyModels == null || historyModels.size() == 0) {
                    kChartTransBean.isHistoryDataError = true;
                    new StringBuilder().append("kLineModels:").append(historyModels);
                }
                kChartTransBean.kLineModels = historyModels;
                return kChartTransBean;
            }

            //第一屏数据
            if (getCurrentSocketLineType() == 1 && laliCurrentTimeLineBean.getLineType() == 3) {
                // Current type 1 with response type 3 is accepted, because initTimeLineLogic asks
                // for 3 when the type is 1; the pair is only logged.
                LaliBuriedUtils.getInstance().saveBuried("chart_data", "main", LaliBuriedUtils.buiriedResponse, "current_type:" + getCurrentSocketLineType() + ",responseType:" + laliCurrentTimeLineBean.getLineType());
            } else if (getCurrentSocketLineType() != laliCurrentTimeLineBean.getLineType()) {// 线路正在切换的时候
                // Any other type mismatch returns success with no candles, so doFirstScreenData
                // takes its empty path and asks again one second later.
                remarkBuried.append("currentType:");
                remarkBuried.append(getCurrentSocketLineType());
                remarkBuried.append("responseType:");
                remarkBuried.append(laliCurrentTimeLineBean.getLineType());
                kChartTransBean.isLoadSuccess = true;
                return kChartTransBean;
            }

            // An empty quote list also returns success with no candles, which leads to the same
            // retry one second later.
            if (timeLineData == null || timeLineData.size() <= 0) {
                kChartTransBean.isLoadSuccess = true;
                remarkBuried.append("quotationList.size()==0,");
                return kChartTransBean;
            }

            // 切换产品的时候可能会拉取到其他产品的数据，需要验证
            if (mCurLaliProductBean == null) {
                // A missing product or a symbol mismatch returns without setting success, so
                // accept drops the result and no retry is scheduled.
                remarkBuried.append("selectProductaDtaBean == null,");
                return kChartTransBean;
            }

            // 当前产品和返回的产品不相同
            if (!mCurLaliProductBean.getSymbol().equals(laliCurrentTimeLineBean.getSymbol())) {
                remarkBuried.append("symbol:");
                remarkBuried.append(mCurLaliProductBean.getSymbol());
                remarkBuried.append("resSymbol:");
                remarkBuried.append(laliCurrentTimeLineBean.getSymbol());
                return kChartTransBean;
            }
            // From here the data is the current product's first screen.
            kChartTransBean.isLoadSuccess = true;
            // 按时间降序排列（最新在最上面）
            Collections.sort(timeLineData, new Comparator<LaliTimeLineBean>() {
                @Override
                public int compare(LaliTimeLineBean o1, LaliTimeLineBean o2) {
                    return (int) (o2.getPriceTime() - o1.getPriceTime());
                }
            });

            kLineModels = new ArrayList<>();
            // Start values that any real price replaces; the first candle sets both bounds to its
            // price.
            float mMaxPrice = -2.1474836E09F;
            float mMinPrice = 2.1474836E09F;
            // 当前正在构建的蜡烛
            KLineModel item = null;
            // The loop walks points newest to oldest and keeps the current candle in item. Each
            // point that falls into that candle overwrites Open, so Open ends as the oldest price,
            // while Close keeps the newest price set when the candle was created.
            float open;

            for (int k = 0; k < timeLineData.size(); k++) {
                LaliTimeLineBean bean = timeLineData.get(k);

                long priceTime = bean.getPriceTime();
                // Same ff marking as the history path for time-zone types 1, 3 and 5.
                if (mCurrentTimeZoneType == 1 ||
                        mCurrentTimeZoneType == 3 ||
                        mCurrentTimeZoneType == 5) {
                    if (!"1".equals(bean.getMf())) {
                        if (bean.getInf() == 30 || bean.getInf() == 60) {
                            bean.setFf("1");
                        }
                    }
                }
                final String priceStr = bean.getCp();

                // Points with an empty cp are skipped completely, so k == 0 refreshes latestLine
                // only when the newest point has a price.
                if (!TextUtils.isEmpty(priceStr)) {
                    if (k == 0) {
                        // 更新最新的数据
                        if (latestLine == null) {
                            latestLine = new LaliCurrentProductBean();
                        }
                        latestLine.setCurrentPrice(Double.parseDouble(priceStr));
                        latestLine.setCurrentUnixTime(priceTime);
                    }
                    // The subclass turns the price string into the float used for all four candle
                    // values.
                    open = getOpen(priceStr);
                    //判断此价格时间是否在蜡烛柱范围内
                    if (item == null) {
                        //第一次进来构建最新的蜡烛柱
                        item = new KLineModel();
                        // The start is rounded down to the candle width. With a width of 10 or
                        // more, candleTime 1000127 and width 30: 1000127 % 60 is 47 and 47 % 30 is
                        // 17, so from is 1000110 s and to is 1000140 s. With a smaller width, %100
                        // is used: width 5 gives 27 % 5 = 2, so from is 1000125 s.
                        long candleTime = priceTime / 1000;
                        //蜡烛时间求余后减去余数，即为K线开始的时间
                        long from;
                        if (candleWidthTime >= 10) {
                            from = candleTime % 60 % candleWidthTime;
                        } else {
                            from = candleTime % 100 % candleWidthTime;
                        }
                        if (from == 0) {
                            item.from = candleTime * 1000;
                        } else {
                            item.from = (candleTime - from) * 1000;
                        }
                        item.to = item.from + candleWidthTime * 1000L;
                        item.Open = open;
                        item.Close = open;
                        item.High = open;
                        item.Low = open;
                        item.endTime = priceTime;
                        // kTime is the candle end moved back by dexTime, the offset this candle
                        // carries.
                        item.kTime = item.to - item.dexTime;
                        item.cp = priceStr;
                        kLineModels.add(item);
                        mMinPrice = open;
                        mMaxPrice = open;
                    } else {
                        long lastFrom = item.from;
                        long lastDexTime = item.dexTime;
                        long shiftedTime = priceTime + lastDexTime;
                        // A point belongs to the current candle when its time plus dexTime falls
                        // in (from, to]; a time exactly at from starts a new candle. High and Low
                        // widen, the global bounds follow, and Open moves to this older price.
                        if (shiftedTime > lastFrom && shiftedTime <= item.to) {
                            if (open > item.High) {
                                item.High = open;
                            } else if (open < item.Low) {
                                item.Low = open;
                            }
                            //记录当前的最大值，最小值
                            if (open > mMaxPrice) {
                                mMaxPrice = open;
                            }

                            if (open < mMinPrice) {
                                mMinPrice = open;
                            }
                            //Open值改为当前的值
                            item.Open = open;
                        } else {
                            //如果不在此范围内，在上一根蜡烛之前新建蜡烛
                            item = new KLineModel();
                            // Otherwise a new candle is placed directly before the previous one,
                            // [lastFrom - width, lastFrom), whatever the size of the time jump,
                            // and it inherits dexTime.
                            item.Open = open;
                            item.High = open;
                            item.Close = open;
                            item.Low = open;
                            item.from = lastFrom - candleWidthTime * 1000L;
                            item.to = lastFrom;
                            item.endTime = priceTime;
                            item.cp = priceStr;
                            item.dexTime = lastDexTime;
                            // When the point lies at or before the new candle's start and the
                            // previous list entry has mf "1", the gap up to lastFrom is added to
                            // dexTime. That shifts kTime and kFromTime of this candle and of the
                            // candles built after it. k is at least 1 here, because item is set.
                            if (shiftedTime <= item.from
                                    && "1".equals(timeLineData.get(k - 1).getMf())) {
                                long gap = lastFrom - shiftedTime;
                                if (gap > 0) {
                                    item.dexTime = gap + lastDexTime;
                                }
                            }
                            item.kTime = item.to - item.dexTime;
                            item.setkFromTime(item.from - item.dexTime);
                            if (open > mMaxPrice) {
                                mMaxPrice = open;
                            }

                            if (open < mMinPrice) {
                                mMinPrice = open;
                            }
                            kLineModels.add(item);
                        }
                    }
                    // Written for each accepted point, so mf and fTime end up taken from the
                    // candle's oldest point; ff changes only when the point has a non-empty ff.
                    item.mf = bean.getMf();
                    if (!TextUtils.isEmpty(bean.getFf())) {
                        item.ff = bean.getFf();
                    }
                    item.fTime = priceTime;
                }
            }

            // 改为时间升序排列
            Collections.reverse(kLineModels);

            // After the reverse the candles are ascending. The first candle is seeded with its own
            // Open, and each later one receives the previous candle's (hOpen + hClose) / 2; for
            // example, hOpen 10 and hClose 12 pass 11 on.
            if (isCalculateHA) {
                float last = -1;

                for (int k = 0; k < kLineModels.size(); k++) {
                    KLineModel kLineModel = kLineModels.get(k);

                    if (k == 0) {
                        last = kLineModel.Open;
                        dealHAModelData(last, kLineModel);
                    } else {
                        dealHAModelData(last, kLineModel);
                    }
                    last = (kLineModel.hOpen + kLineModel.hClose) / 2;
                }
            }

            // Bounds are taken from the opening prices of the points, as getOpen returns them.
            kChartTransBean.kLineModels = kLineModels;
            kChartTransBean.maxPrice = mMaxPrice;
            kChartTransBean.minPrice = mMinPrice;
            new StringBuilder().append("maxPrice----->:").append(mMaxPrice).append(",minPrice:").append(mMinPrice);
        } catch (JSONException e) {
            e.printStackTrace();
            new StringBuilder().append("error----->").append(e.getLocalizedMessage());
        }
        return kChartTransBean;
    }

    /**
     * When true, doFirstScreenData draws the chart but does not start the drain loop.
     */
    protected boolean isPause;

    /**
     * 是否需要重新连接socket：
     * 1.socket的监听为空
     * 2.有网络并且需要显示重连，而用户没有看到重连界面
     */
    public boolean isNeedReconnectSocket() {

        // Order matters: a missing socket listener asks for a reconnect even without network.
        // After that, no network means no reconnect, and the reconnect view state decides the
        // rest.
        if (mHomePresent != null && mHomePresent.socketServerListenerIsNull(this)) {
            return true;
        }

        if (!LaliNetWorkUtil.isNetWorkAvailable()) {
            return false;
        }

        if (isShowReconnect()) {
            return !isUserSeeReconnectView;
        } else {
            return false;
        }

    }

    /**
     * The caller label and line type are passed to the presenter's socketConnect.
     */
    public void connectSocketServer(String caller, long selectLineType) {
        if (mHomePresent != null) {
            mHomePresent.socketConnect(this, caller, selectLineType);
        }
    }

    /**
     * 连接SocketService
     */
    public void connectSocketServer(String caller) {
        // Line type 0 is passed when no line type is chosen.
        connectSocketServer(caller, 0);
    }

    /**
     * 获取画布使用的线路类型
     *
     * @return
     */
    public int getCurrentSocketLineType() {
        // The socket line type is the chart time-zone type, and getInterval reports the same
        // value.
        return mCurrentTimeZoneType;
    }

    @Override
    public int getInterval() {
        return getCurrentSocketLineType();
    }

    /**
     * 填充缓存的报价点，并按指定的延时开始下一个任务
     */
    public void getTimeLineLogic(Runnable runnable, int delay) {
        // Drains the cache into the chart, then posts the given runnable again; the drain loop
        // passes itself in, which keeps it repeating.
        kChartFillData(mTimeLineCacheList);
        mHandler.postDelayed(runnable, delay);

    }

    /**
     * Newest point of the last first screen; kChartFillData keeps its own newest point in
     * mLatestLine.
     */
    protected LaliCurrentProductBean latestLine = null;//最新的点

    protected boolean isLoadFirstScreen = false;

    /**
     * Conversion notes for the chart_data log; cleared at the start of every transFirstScreenData.
     */
    public StringBuilder remarkBuried = new StringBuilder();


    /**
     * 把缓存的报价点加入画布
     */
    private void kChartFillData(List<LaliTimeLineBean> tempList) {
        //没加载完第一屏跳过
        if (firstScreenModelList == null || firstScreenModelList.size() == 0) {
            // Until a first screen exists the cache is left as is, so quotes keep collecting for a
            // later drain.
            return;
        }
        // All cached points move into addPointList and are removed from the cache, then sorted
        // ascending, so the last one is the newest. The newest point updates the current product
        // data and mLatestLine, and it calibrates the socket time while connected. The subclass
        // then draws addPointList through kChartAddList.
        addPointList.clear();

        final LaliTimeLineBean timeLineDataBean;

        // With an empty cache, addPointList stays empty but kChartAddList is still called, as long
        // as a product is selected.
        if (tempList.size() > 0) {
            addPointList.addAll(tempList);
            tempList.removeAll(addPointList);
            // 增加点数据需要进行排序处理，按时间升序排列
            if (addPointList.size() > 1) {
                Collections.sort(addPointList, new Comparator<LaliTimeLineBean>() {
                    @Override
                    public int compare(LaliTimeLineBean o1, LaliTimeLineBean o2) {
                        return (int) (o1.getPriceTime() - o2.getPriceTime());
                    }
                });
            }

            timeLineDataBean = addPointList.get(addPointList.size() - 1);
            if (timeLineDataBean != null) {
                refreshCurrentData(mCurLaliProductBean, timeLineDataBean);
                // 更新当前产品的最新点
                if (mLatestLine == null) {
                    mLatestLine = new LaliCurrentProductBean();
                }
                // cp must parse as a double here.
                mLatestLine.setCurrentPrice(Double.parseDouble(timeLineDataBean.getCp()));
                long laliTimeLinePriceTime = timeLineDataBean.getPriceTime();
                mLatestLine.setCurrentUnixTime(laliTimeLinePriceTime);
                if (isConnect()) {
                    checkSocketDelayLogic(laliTimeLinePriceTime);
                }
            }
            // In normal data mode every point with inf 30 or 60 is marked ff "1".
            if (isNormalDataType()) {
                for (int i = 0; i < addPointList.size(); i++) {
                    LaliTimeLineBean laliTimeLineBean = addPointList.get(i);
                    if (laliTimeLineBean.getInf() == 30 || laliTimeLineBean.getInf() == 60) {
                        addPointList.get(i).setFf("1");
                    }
                }
            }

            // For non-normal data on chart type 1, the newest point is pushed to the chart on the
            // UI thread, and only points passing the time-zone filter remain. An empty filter
            // result adds nothing.
            if (!isNormalDataType() && mCurrentLineChartType == 1) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            kChartNotifyLastItem(timeLineDataBean);
                        }
                    });
                }

                // 只保留符合当前时间区间的点数据
                List<LaliTimeLineBean> limitList = addIntTimeZoneItem(addPointList);
                addPointList.clear();
                addPointList.addAll(limitList);
                if (addPointList.size() <= 0) {
                    return;
                }
            }
        }
        if (mCurLaliProductBean == null) {
            return;
        }
        kChartAddList();
    }

    /**
     * 按当前的时间区间（15/30）过滤点数据
     *
     * @param list
     * @return
     */
    public List<LaliTimeLineBean> addIntTimeZoneItem(List<LaliTimeLineBean> list) {
        // Keeps points whose it is at least the zone for zones 15 and 30. For example, zone 15
        // with it values 10, 15 and 20 keeps 15 and 20. Any other zone returns an empty list.
        List<LaliTimeLineBean> addList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LaliTimeLineBean laliTimeLineBean = list.get(i);
            if (mCurrentTimeZoneType == 15) {
                if (laliTimeLineBean.getIt() >= 15) {
                    addList.add(laliTimeLineBean);
                }
            } else if (mCurrentTimeZoneType == 30) {
                if (laliTimeLineBean.getIt() >= 30) {
                    addList.add(laliTimeLineBean);
                }

            }
        }
        return addList;
    }


    /**
     * 重置界面的数据
     *
     * @param bean
     */
    public void changeProduct_next(final LaliProductBean bean) {
        //请求产品详情的接口
        reqProduct(true);

        // reqProduct and initSelectProduct read mCurLaliProductBean, so the caller must already
        // have set it to the new product; the argument is used only for the view and the accuracy.
        initProductView(bean);

        //产品精度处理
        updateProductAcc(bean);

        // The old chart is cleared before the presenter is pointed at the new symbol, so the new
        // product's first screen starts on a clean chart.
        clearChart();

        if (mHomePresent != null) {
            mHomePresent.initSelectProduct(this, mCurLaliProductBean.getSymbol(), mCurLaliProductBean.getProductId());
        }
        reqUnCompleteCount(false);
    }

    /**
     * 校验socket连接情况
     * 1.未连接时按需重新连接
     * 2.已连接但监听为空时关闭socket
     */
    public void checkSocketConnect(boolean ignore, String caller) {
        // Does nothing unless the activity is alive and the app status is 1. While disconnected,
        // it connects when ignore is set or a reconnect is needed, and only the non-forced path
        // cancels the reconnect view. While connected, a missing listener means the connection is
        // not usable, so the listener is set again and the socket is closed.
        int code = AppAliveListener.getInstance().getAppStatus();
        if (!isActivityAlive() || 1 != code) {
            LaliBuriedUtils.getInstance().saveBuried("socketCheck", "main", LaliBuriedUtils.buiriedLoadComplete, "lali is restarting");
            return;
        }

        if (mHomePresent == null) {
            return;
        }

        if (!isConnect()) {
            if (ignore || isNeedReconnectSocket()) {
                if (!ignore) {
                    onlyCancelReconnectView(caller);
                }

                connectSocketServer(caller);
            }
        } else {
            String serverSendTime = mHomePresent.getSocketLastHeartTime(this);
            LaliBuriedUtils.getInstance().saveBuried("socketCheck", "main", LaliBuriedUtils.buiriedLoadComplete, "connect:true" + serverSendTime);
            // 假的socket连接：callBack为Null
            if (mHomePresent.socketServerListenerIsNull(this)) {
                mHomePresent.setSocketListener(this);
                mHomePresent.socketClose(this, "socket callBack is null");
                LaliBuriedUtils.getInstance().saveBuried("socketCheck", "main", LaliBuriedUtils.buiriedRequest, "socket callBack is null");
            }

        }
    }

    /**
     * 切换时间区间
     */
    public void doChangeTimeZoneToRequest(int type) {
        // The same type does nothing. The new type is saved under "lineShowTime" and the chart is
        // cleared. initTimeLine then stops the drain loop and requests new lines, and
        // doFirstScreenData starts the loop again.
        if (mCurrentTimeZoneType == type) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("change_time_zone", "main", LaliBuriedUtils.buiriedClick, "TimeZoneType:" + type);
        showChartLoading();
        mCurrentTimeZoneType = type;

        LaliSPUtils.putInt("lineShowTime", type);
        clearChart();
        initTimeLine();
        // 获取未完成的交易单
        reqUnCompleteCount(false);
    }

    /**
     * 1.停止timeLine的所有请求
     * 2.清除chart拉取数据的缓存
     */
    public void clearLineCacheAndStopHandler() {
        // Stops the drain loop and empties the quote cache.
        stopTimeLine();
        clearLineCacheList();
    }

    /**
     * 清空线路使用的缓存数据
     */
    public void clearLineCacheList() {
        // -1 empties the whole cache.
        clearLineCacheList(-1);
    }

    private void clearLineCacheList(long startLimit) {
        // The drain loop is stopped first, so it cannot read the cache while it is being cut.
        stopTimeLine();
        if (mTimeLineCacheList != null) {
            // startLimit > 0 时只保留时间晚于startLimit的点数据
            if (startLimit > 0 && !mTimeLineCacheList.isEmpty() && !firstScreenModelList.isEmpty()) {
                List<LaliTimeLineBean> tl = new ArrayList<>();
                for (int i = mTimeLineCacheList.size() - 1; i >= 0; i--) {
                    if (mTimeLineCacheList.get(i).getPriceTime() > startLimit) {
                        tl.add(mTimeLineCacheList.get(i));
                    }
                }
                mTimeLineCacheList.clear();
                mTimeLineCacheList.addAll(tl);
            } else {
                mTimeLineCacheList.clear();
            }
        }
    }

    public void initTimeLine() {
        // The request is posted rather than run directly; without mHandler nothing happens.
        if (mHandler == null) {
            return;
        }
        stopTimeLine();
        mHandler.post(initTimeLineRunnable);
    }

    public void stopTimeLine() {
        if (mHandler != null) {
            // Removes only the drain loop; productCheckRunnable and initTimeLineRunnable stay
            // scheduled.
            mHandler.removeCallbacks(runnable);
        }
    }

    public void startTimeZoneLineByDelay(long time) {
        // Starts the drain loop only after a first screen has loaded.
        if (firstScreenModelList != null && firstScreenModelList.size() > 0) {
            mHandler.postDelayed(runnable, time);
        }
    }

    /**
     * 请求当前产品的K线数据，类型1按3请求
     */
    public void initTimeLineLogic(int lineType) {
        // Needs a product and a presenter. Line type 1 is sent as 3, and transFirstScreenData
        // accepts that reply while the current type is 1.
        if (mCurLaliProductBean == null || mHomePresent == null) {
            return;
        }
        String productId = mCurLaliProductBean.getProductId();
        int requestLineType = lineType == 1 ? 3 : lineType;
        mHomePresent.requestProductLines(this, mCurrentLineChartType, mCurLaliProductBean.getSymbol(), requestLineType,
                productId);
    }

    /**
     * 更新产品的小数位精度
     *
     * @param updateBean ：需要校验小数精准位数的产品
     */
    public void updateProductAcc(LaliProductBean updateBean) {
        // A null bean does nothing; otherwise the accuracy is stored by symbol.
        if (updateBean == null) {
            return;
        }
        String symbol = updateBean.getSymbol();
        int accuracy = updateBean.getAccuracy();
        ProductAccuracyUtils.getInstance().updateProductAccuracy(symbol, accuracy);
    }

    /**
     * 请求用户当前等级
     */
    public void reqUserLever() {
        // Only for logged-in users. A success replaces userLeverDataBean, which getRealMax reads;
        // failures keep the previous value.
        if (mHomePresent != null && UserManager.getInstance().isLogin()) {
            mHomePresent.requestUserLever(new BReqBean(), new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    if (data instanceof LVBean) {
                        userLeverDataBean = (LVBean) data;
                    }
                }

                @Override
                public <T> void onDataResultFailure(T data) {

                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {

                }
            });
        }
    }

    @Override
    public void socketDepositPush(Object jsonData) {
        // The raw push is passed as text to EVUtils on the UI thread, and only while the activity
        // is alive.
        if (isActivityAlive()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EVUtils.getInstance().sendDepositGpEvent(getActivity(), jsonData.toString());
                }
            });
        }
    }

    /**
     * 请求产品列表数据
     */
    public void reqProductList(boolean isCheckLimitProduct) {
        // Builds an id-to-product map from productInfoAll, updating each product's accuracy along
        // the way; a later product with the same id replaces an earlier one. Every type with ids
        // gets its product list rebuilt from the map, and ids missing from the map put null
        // entries in, which later loops skip. The result goes to DataHolder and then to
        // listPopular.
        if (mHomePresent != null) {
            ReqProductListBean request = new ReqProductListBean();

            mHomePresent.requestProductList(request, new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    if (data != null) {
                        LaliNewProductListBean laliNewProductListBean =
                                (LaliNewProductListBean) data;
                        List<LaliProductBean> productInfoAll = laliNewProductListBean.getProductInfoAll();
                        List<LaliNewProducuTypeBean> productTypeBeans =
                                dealProductHoldListBean(laliNewProductListBean);

                        Map<String, LaliProductBean> productBeanMap = new HashMap<>();
                        for (LaliProductBean productBean : productInfoAll) {
                            productBeanMap.put(productBean.getProductId(), productBean);
                            ProductAccuracyUtils.getInstance().updateProductAccuracy(productBean.getSymbol(), productBean.getAccuracy());
                        }

                        for (int i = 0; i < productTypeBeans.size(); i++) {
                            LaliNewProducuTypeBean bean = productTypeBeans.get(i);
                            List<String> productIds = bean.getProductIds();
                            if (productIds == null) {
                                continue;
                            }
                            List<LaliProductBean> productBeanList = new ArrayList<>();
                            for (int k = 0; k < productIds.size(); k++) {
                                String id = productIds.get(k);
                                productBeanList.add(productBeanMap.get(id));
                            }

                            productTypeBeans.get(i).setProductList(productBeanList);
                        }
                        DataHolder.getInstance().setClassicProductTypeList(productTypeBeans);
                        productListLogic();

                        // With the limit check, a refreshed current product with isLimited "01" or
                        // "02" is swapped for the first unlimited product, unless that product is
                        // the current one. When no unlimited product exists, nothing changes. An
                        // unlimited current product just has its detail requested again.
                        if (isCheckLimitProduct) {
                            // 新的当前产品entity
                            LaliProductBean upLaliProductBean = updateCurrentProductBean(mCurLaliProductBean);
                            if (upLaliProductBean != null && ("01".equals(upLaliProductBean.getIsLimited()) || "02".equals(upLaliProductBean.getIsLimited()))) {
                                // 当前产品被限制，切换到可用的产品
                                LaliProductBean enableProduct = getProductEnableItem(mCurLaliProductBean);
                                if (enableProduct != null && enableProduct.getProductId().equals(upLaliProductBean.getProductId())) {
                                    return;
                                }
                                if (enableProduct != null) {
                                    changeProduct(enableProduct);
                                }
                            } else {
                                reqProduct(true);
                            }
                        }
                    }
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                }
            });
        }
    }

    /**
     * Fills each type's product list from productInfoAll, skipping empty ids. Types with null or
     * empty id lists keep their old list. The type list is returned as it is, not copied.
     */
    public List<LaliNewProducuTypeBean> dealProductHoldListBean(LaliNewProductListBean bean) {
        List<LaliProductBean> productInfoAll = bean.getProductInfoAll();
        List<LaliNewProducuTypeBean> newProductTypeBeanList = bean.getProductData();

        Map<String, LaliProductBean> productBeanMap = new HashMap<>();
        for (LaliProductBean productBean : productInfoAll) {
            productBeanMap.put(productBean.getProductId(), productBean);
        }

        for (int i = 0; i < newProductTypeBeanList.size(); i++) {
            LaliNewProducuTypeBean bean1 = newProductTypeBeanList.get(i);
            List<String> productIds = bean1.getProductIds();
            if (productIds != null && !productIds.isEmpty()) {
                List<LaliProductBean> products = new ArrayList<>();
                for (String ids : productIds) {
                    if (TextUtils.isEmpty(ids)) {
                        continue;
                    }
                    products.add(productBeanMap.get(ids));
                }
                bean1.setProductList(products);
            }
        }
        return newProductTypeBeanList;
    }

    /**
     * 请求交易的限制数据
     */
    public void reqDepositLimit() {
        // A new transaction presenter is made for each call. A successful result goes both to
        // DataHolder and to mTransaction; failures keep the old values.
        LaliTransactionPresent lp = new LaliTransactionPresent();

        ReqDepositAmount request = new ReqDepositAmount();

        lp.requestDepositLimit(request, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean restrictionsBean = (LaliTranRestrictionsBean) data;
                    DataHolder.getInstance().setRestrictionsBean(restrictionsBean);
                    mTransaction = restrictionsBean;
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }
        });
    }

    /**
     * 用户名下账户信息更新
     */
    public abstract void initAccountV();

    /**
     * 仅仅需要取消重连的界面
     */
    public abstract void onlyCancelReconnectView(String caller);

    // =========================数据的请求流程==============================

    /**
     * 重置历史数据的请求时间
     */
    public void kCharLayout_resetLastSendHisTime() {
        // Setting the last history time to 0 means the next loadMore with a non-zero end time
        // skips the ten-second repeat check.
        if (mHomePresent != null) {
            mHomePresent.setLastRequestHistoryTime(this, 0);
        }
    }

    public abstract void requestResultLines(LaliTradesBean tradeLines);

    public abstract void productLimit(LaliProductBean currentProductBean);

    private void checkSocketDelayLogic(long currentSeverTime) {
        // Runs for each drained batch while connected: it checks server time against the newest
        // quote time and then removes the reconnect view.
        SocketTimeCalibrationUtils.getInstance().localSeverTimeBigThanSocketTime(currentSeverTime);
        onlyCancelReconnectView("checkSocketDelayLogic");
    }

    /**
     * 历史数据的拉取
     */
    public void kChartLayout_loadMore(long endCellTimeStampMs) {
        // Needs a presenter and a product. The same end time is skipped when it was sent within
        // the last ten seconds: sent 5 s ago is skipped, 11 s ago is sent again. A last send time
        // of 0 never skips.
        if (mHomePresent == null) {
            return;
        }
        if (mCurLaliProductBean == null) {
            return;
        }
        long lastHisTime = mHomePresent.getLastRequestHistoryTime(this);
        long lastSend = mHomePresent.getLastRequestSendTime(this);

        if (lastHisTime == endCellTimeStampMs) {
            // 相同的请求10s内不重复发送
            long delValue = -1;
            if (lastSend != 0) {
                delValue = (System.currentTimeMillis() - lastSend);
            }
            if (delValue != -1 && delValue <= 10 * 1000) {
                return;
            }
        }
        long currentTime = System.currentTimeMillis();
        // Both times are stored before the request goes out, so a second scroll that arrives
        // before the reply is skipped by the check above.
        mHomePresent.setLastRequestSendTime(this, currentTime);
        mHomePresent.setLastRequestHistoryTime(this, endCellTimeStampMs);
        String symbol = mCurLaliProductBean.getSymbol();
        final int lineType = getCurrentSocketLineType();
        mHomePresent.requestProductHis(this, mCurrentLineChartType, symbol, lineType, endCellTimeStampMs,
                mCurLaliProductBean.getProductId());
        new StringBuilder().append("requestHistory:").append(endCellTimeStampMs);
    }

    public abstract boolean isNormalDataType();

    /**
     * Only logs whether the socket was connected when the network was lost.
     */
    public void netError() {
        if (isConnect()) {
            LaliBuriedUtils.getInstance().saveBuried("net_receive", "main", LaliBuriedUtils.buiriedLoadComplete, "no netWork: preCloseSocket");
        } else {
            LaliBuriedUtils.getInstance().saveBuried("net_receive", "main", LaliBuriedUtils.buiriedLoadComplete, "no netWork: socketConnect:false");
        }
    }

    /**
     * On network return while disconnected, the connect timer is reset, the reconnect view is
     * cancelled unless the user is looking at it, and a connect is forced with ignore set.
     */
    public void netNormal() {
        if (!isConnect()) {
            if (mHomePresent != null) {
                mHomePresent.resetSocketConnectTime(this);
            }

            if (!isUserSeeReconnectView) {
                onlyCancelReconnectView("net success");
            }
            // 网络恢复时保证连接
            checkSocketConnect(true, "net success");
        } else {
            LaliBuriedUtils.getInstance().saveBuried("net_receive", "main", LaliBuriedUtils.buiriedLoadComplete, "net_success;socketConnect:true");
        }
    }

    public void netTimeout() {

        LaliBuriedUtils.getInstance().saveBuried("net_receive", "main", LaliBuriedUtils.buiriedLoadComplete, "net_time_out");
        // Builds the screen again from cache and sends all first requests again, which also
        // restarts the 30-second product poll.
        initCacheData();
        // 初始化网络请求
        initNetRequest();

    }

    public boolean isConnect() {
        if (mHomePresent != null) {
            return mHomePresent.socketIsConnect(this);
        }
        return false;
    }

    /**
     * Stops the background countdown if one was ever created.
     */
    public void timeDownCancel() {
        if (mBackGroundDownTimer != null) {
            mBackGroundDownTimer.cancel();
        }
    }

    /**
     * app 进入后台时启动5分钟的倒计时，结束时关闭socket
     */
    public void timeDownStart() {
        // Five minutes is 300000 ms, ticking every second. The timer is created once and reused,
        // so cancel followed by start always restarts the full five minutes. When it ends with the
        // activity alive and the socket connected, auto-reconnect is turned off and the socket is
        // closed.
        if (mBackGroundDownTimer == null) {
            mBackGroundDownTimer = new CountDownTimer(1000 * 60 * 5, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    new StringBuilder().append("time down :").append(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }

                    if (mHomePresent != null && mHomePresent.socketIsConnect(LaliTradeControllerFragment.this)) {
                        LaliBuriedUtils.getInstance().saveBuried("socket_close", "app", LaliBuriedUtils.buiriedResponse, "socket close at background");
                        mHomePresent.setIsNoReconnectAuto(LaliTradeControllerFragment.this, true);
                        mHomePresent.socketClose(LaliTradeControllerFragment.this, "socket close at background");
                    }
                }
            };
        }
        timeDownCancel();
        mBackGroundDownTimer.start();
    }

    /**
     * 前后台切换：回到前台时重新连接，进入后台时开始倒计时
     */
    @Override
    public void onAppFontBackChange(boolean isOnFront) {
        // Needs a presenter. Coming to the front cancels the countdown, and if disconnected it
        // resets the timer, asks for a new socket client and forces a connect. Going to the back
        // starts the countdown.
        if (mHomePresent != null) {
            new StringBuilder().append("isOnFront:").append(isOnFront);
            mHomePresent.setAppIsFront(this, isOnFront);
            if (isOnFront) {
                timeDownCancel();
                if (!isConnect()) {
                    mHomePresent.resetSocketConnectTime(this);

                    // 前后台切换的时候，socket需要重新进行连接
                    mHomePresent.setCreateNewSocketClient(this, true);
                    onlyCancelReconnectView("backToFront_AutoConnect");
                    checkSocketConnect(true, "backToFront_AutoConnect");
                }
            } else {
                timeDownStart();
            }
        }
    }

    boolean firstChartAutoRequest = true;

    public abstract void initProductView(LaliProductBean bean);

    /**
     * 停止倒计时和socket
     */
    private void destroyCall() {
        // Ends the countdown and the presenter's line and heartbeat work when the fragment is
        // destroyed.
        timeDownCancel();
        if (mHomePresent != null) {
            mHomePresent.stopLineAndHeart(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyCall();
    }

    /**
     * 获取当前选中的产品ID
     *
     * @return
     */
    @Override
    public String getSelectProductId() {
        // "" when no product is selected; getSelectedProduct gives the symbol the same way.
        return mCurLaliProductBean != null ? mCurLaliProductBean.getProductId() : "";
    }

    /**
     * 获取当前选中的产品
     *
     * @return
     */
    @Override
    public String getSelectedProduct() {
        return mCurLaliProductBean != null ? mCurLaliProductBean.getSymbol() : "";
    }


    /**
     * Only user type 11 gets a level limit; any other type, or missing grade data, returns "".
     */
    public String getRealMax() {
        String max = "";
        // 只有真实账户的情况下才能使用用户不同等级的额度
        if (mCurUserType == 11) {
            // A missing level bean counts as level 0.
            int currentLevel = userLeverDataBean == null ? 0 : userLeverDataBean.getUserLevel();
            if (userLeverDataBean != null && userLeverDataBean.getMembershipGradeList() != null && userLeverDataBean.getMembershipGradeList().size() > 0) {
                // 1.级别为0级的，读取第一个等级
                if (userLeverDataBean.getUserLevel() < 1) {
                    // Level 0 or below uses the first grade's maximum.
                    if (userLeverDataBean.getMembershipGradeList().size() > 0) {
                        max = ((LVBean.MembershipGrade) userLeverDataBean.getMembershipGradeList().get(0)).getMaxInvestmentAmount();
                    }
                }
                else if (userLeverDataBean.getUserLevel() == currentLevel) {
                    // 读取等级减一位置的数据
                    int localLevel = currentLevel - 1;
                    // Level n uses grade index n - 1. For example, level 3 reads index 2, and if
                    // the list has 2 or fewer grades the result stays "".
                    if (userLeverDataBean.getMembershipGradeList().size() > localLevel) {
                        max = ((LVBean.MembershipGrade) userLeverDataBean.getMembershipGradeList().get(localLevel)).getMaxInvestmentAmount();
                    }
                }
            }
        }

        return max;
    }

    public String getMaxAmountByLevel() {
        // Falls back to the product maximum, then to DEFAULT_MAX.
        String realMax = getRealMax();
        if (TextUtils.isEmpty(realMax)) {
            if (mCurLaliProductBean != null) {
                realMax = mCurLaliProductBean.getMax();
            }
        }
        return TextUtils.isEmpty(realMax) ? DEFAULT_MAX : realMax;
    }

    /**
     * Empty hook; subclasses may override it to update the plus and minus buttons after doAmount.
     */
    public void checkAmountAddAndSubtractEnable() {

    }

    /**
     * Steps the entered amount up or down by the product's step between min and max. Only String
     * input is handled, and a missing product does nothing.
     */
    public void doAmount(boolean isAdded, Object enterAmount) {
        if (mCurLaliProductBean == null) {
            return;
        }
        String max = mCurLaliProductBean.getMax();

        String min = mCurLaliProductBean.getMin();
        String increment = mCurLaliProductBean.getDifferential();
        String real_max = getRealMax();
        if (enterAmount instanceof String) {
            String amount = (String) enterAmount;
            // 验证输入的数据是否合法
            amount = StringUtil.getParseNumberValue(amount);
            // A value that does not parse as a number leaves the amount unchanged.
            if (TextUtils.isEmpty(amount)) {
                return;
            }
            if (!TextUtils.isEmpty(real_max)) {
                if (!TextUtils.isEmpty(max)) {
                    try {
                        // The level limit is used when it is at or below the product maximum,
                        // comparing both cut to two decimals. The level limit also wins when the
                        // product maximum is empty or fails to parse.
                        if (new BigDecimal(real_max).setScale(2, BigDecimal.ROUND_DOWN).compareTo(new BigDecimal(max).setScale(2, BigDecimal.ROUND_DOWN)) <= 0) {
                            max = real_max;
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        max = real_max;
                    }
                } else {
                    max = real_max;
                }
            }

            // Empty step, max or min fall back to the defaults, and demo type 10 always uses
            // DEFAULT_MAX.
            increment = TextUtils.isEmpty(increment) ? DEFAULT_DIFF : increment;
            max = TextUtils.isEmpty(max) ? DEFAULT_MAX : max;
            min = TextUtils.isEmpty(min) ? DEFAULT_MIN : min;
            // 模拟账户使用默认的最大值
            if (mCurUserType == 10) {
                max = DEFAULT_MAX;
            }
            try {
                // BigDecimal.ROUND_DOWN 表示舍弃多余的小数
                BigDecimal maxDecimal = new BigDecimal(max).setScale(2, BigDecimal.ROUND_DOWN);
                // ROUND_DOWN cuts to two decimals, so "12.349" becomes 12.34.
                BigDecimal minDecimal = new BigDecimal(min).setScale(2, BigDecimal.ROUND_DOWN);
                BigDecimal incrementDecimal = new BigDecimal(increment).setScale(2, BigDecimal.ROUND_DOWN);
                BigDecimal amountDecimal = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN);

                BigDecimal totalDecimal = null;
                // 1.增加投资额的操作
                if (isAdded) {
                    // doPlus caps against max and doSubtract against min; a null result leaves the
                    // shown amount as it is.
                    totalDecimal = doPlus(incrementDecimal, amountDecimal, maxDecimal);
                    // 2.减少投资额的操作
                } else {
                    totalDecimal = doSubtract(incrementDecimal, amountDecimal, minDecimal);
                }

                if (totalDecimal != null) {
                    String showCount = StringUtil.decimalFormatTwoDecimals(totalDecimal.toString()).toString();
                    showAmountByController(showCount, totalDecimal.toString());
                }
                checkAmountAddAndSubtractEnable();
            } catch (Exception e) {
                // Any parse or arithmetic error shows DEFAULT_AMOUNT instead.
                String showCount = StringUtil.decimalFormatTwoDecimals(DEFAULT_AMOUNT).toString();
                showAmountByController(showCount, DEFAULT_AMOUNT);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void doAmountInput(int mCurUserType) {
        // Uses its own user-type parameter, not the field. Defaults apply when there is no product
        // or a value is empty.
        String min = DEFAULT_MIN;
        String max = DEFAULT_MAX;
        if (mCurLaliProductBean != null) {
            // Type 10 takes the demo min and max; other types take the product min and the lower
            // of the level max and the product max.
            if (mCurUserType == 10) {
                String minTemp = mCurLaliProductBean.getDemoMin();
                if (!TextUtils.isEmpty(minTemp)) {
                    min = minTemp;
                }

                String maxTemp = mCurLaliProductBean.getDemoMax();
                if (!TextUtils.isEmpty(maxTemp)) {
                    max = maxTemp;
                }
            } else {
                String minTemp = mCurLaliProductBean.getMin();
                if (!TextUtils.isEmpty(minTemp)) {
                    min = minTemp;
                }
                max = getMaxAmountByLevel();

                String maxTemp = mCurLaliProductBean.getMax();
                if (!TextUtils.isEmpty(maxTemp)) {
                    double levelMax = 0;
                    double oMax = 0;
                    try {
                        levelMax = Double.parseDouble(max);
                        oMax = Double.parseDouble(maxTemp);

                        // For example, a level max of 500 with a product max of 1000 keeps 500,
                        // and a level max of 2000 takes 1000. A parse error keeps the level max.
                        if (levelMax >= oMax) {
                            max = maxTemp;
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }

        // Both bounds go to the subclass's keypad dialog, which enforces them.
        showKeyboardDialogWithCallback(max, min);
    }

    public LaliProductBean getProductEnableItem(LaliProductBean bean) {
        // When listPopular is null, it is first filled from the first product type's list. It
        // returns the first item not marked "01" or "02", or null when every item is marked or
        // there are none.
        if (bean == null) {
            return null;
        }
        if (listPopular == null) {
            listPopular = new ArrayList<>();
            bean.getProductModel();
            List<LaliNewProducuTypeBean> productTypeList = DataHolder.getInstance().getProductTypeList();
            if (productTypeList != null) {
                List<LaliProductBean> productList = productTypeList.get(0).getProductList();
                listPopular.addAll(productList);
            }
        }
        if (listPopular != null && listPopular.size() > 0) {
            String productId = bean.getProductId();
            for (LaliProductBean item : listPopular) {
                if (item == null) {
                    continue;
                }
                String itemProductId = item.getProductId();
                if (TextUtils.isEmpty(itemProductId)) {
                    itemProductId = "";
                }
                // The matching item takes the given bean's limit state before the check, so an
                // item listed before the current product can be returned first.
                if (itemProductId.equals(productId)) {
                    item.setIsLimited(bean.getIsLimited());
                }
                // 返回第一个没有被限制的产品
                if (!"02".equals(item.getIsLimited()) && !"01".equals(item.getIsLimited())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onWithdrawalResultPush(String withdrawResult) {
        // Runs on the UI thread while the activity is alive. An orderStatus of "00" refreshes the
        // balance, and any non-empty data asks for the lock amount again unless the tips are
        // turned off.
        if (!isActivityAlive()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(withdrawResult)) {
                    return;
                }
                try {
                    String data = new JSONObject(withdrawResult).optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        if ("00".equals(new JSONObject(data).optString("orderStatus"))) {
                            reqBalance();
                        }
                        if (isNotShowTips != 1) {
                            requestLockAmount();
                        }
                        List<Activity> activities = ActivityHolder.activitys;
                        if (activities != null && activities.size() > 0) {
                            // 当前在提现进度页面时通知刷新
                            if (activities.get(activities.size() - 1) instanceof LaliWithDrawProcessActivity) {
                                // Sent only when the top activity in ActivityHolder is the
                                // withdraw progress screen.
                                EventOtherManager.sendEvent(2);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    /**
     * Resets the demo balance and then reads it again. The loading state ends in every callback,
     * and failure text comes from String data or the net-error string. mHomePresent must be set
     * before this is called.
     */
    public void refillDemoBalance() {
        showRefillLoading(true);
        mHomePresent.resetUserBalance(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                showRefillLoading(false);
                String error = getAppResource().getString(R.string.tv_net_error);
                String message = data instanceof String ? (String) data : error;
                refreshRefillFailDialog(message);
            }

            // A reset counts as done only after the new simulation balance is stored and shown; a
            // failed re-read shows the fail dialog even though the reset succeeded.
            @Override
            public <T> void onDataResultSuccess(T data) {
                // 重置成功后重新查询模拟账户余额
                mHomePresent.requestSimulationBalance(new BReqBean(), new LaliResultCallback() {
                    @Override
                    public <R> void onDataResultFailure(R result) {
                        showRefillLoading(false);
                        String error = getAppResource().getString(com.soldevan.trading.R.string.tv_net_error);
                        String message = result instanceof String ? (String) result : error;
                        refreshRefillFailDialog(message);
                    }

                    @Override
                    public <R> void onDataResultSuccess(R result) {
                        showRefillLoading(false);
                        if (result instanceof BalanceBean) {
                            BalanceBean bean = (BalanceBean) result;
                            DataHolder.getInstance().setBalanceBean(bean);
                            initBalanceValue(bean);
                        }
                        refreshRefillDialog();
                    }

                    @Override
                    public <R> void onDataResultThrowable(R result, ErrorType errorType, String message) {
                        showRefillLoading(false);
                        String error = getAppResource().getString(com.soldevan.trading.R.string.tv_net_error);
                        refreshRefillFailDialog(error);
                    }
                });
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                showRefillLoading(false);
                String error = getAppResource().getString(R.string.tv_net_error);
                refreshRefillFailDialog(error);
            }
        });
    }

    /**
     * Type 10 reads the account balance when logged in and the simulation balance when not; every
     * other type reads the account balance.
     */
    private void reqBalanceWithCallback(LaliResultCallback callback) {
        if (mHomePresent == null) {
            mHomePresent = new HomePresent();
        }
        if (mCurUserType == 10) {
            if (UserManager.getInstance().isLogin()) {
                mHomePresent.requestBalance(new BReqBean(), callback);
            } else {
                mHomePresent.requestSimulationBalance(new BReqBean(), callback);
            }
        } else {
            mHomePresent.requestBalance(new BReqBean(), callback);
        }
    }

    /**
     * Success stores the balance in DataHolder and shows it. Failures call dealCacheBalance, which
     * is empty here, only while the activity is alive.
     */
    public synchronized void reqBalance() {
        reqBalanceWithCallback(new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                if (isActivityAlive()) {
                    dealCacheBalance();
                }
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof BalanceBean) {
                    BalanceBean bean = (BalanceBean) data;
                    DataHolder.getInstance().setBalanceBean(bean);
                    initBalanceValue(bean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                if (isActivityAlive()) {
                    dealCacheBalance();
                }
            }
        });
    }

    /**
     * Only types 11 and 10 are logged.
     */
    private void saveOrderBuried(String action, String remark) {
        if (mCurUserType == 11) {
            LaliBuriedUtils.getInstance().saveBuried("down_order_real", "main", action, remark);
        } else if (mCurUserType == 10) {
            LaliBuriedUtils.getInstance().saveBuried("down_order_demo", "main", action, remark);
        }
    }

    /**
     * 下单
     *
     * @param isOneClick 是否一键下单
     * @param direction  1:call 其他:put
     */
    public void reqCreateOrder(boolean isOneClick, int direction) {
        // Needs a presenter and a product. Direction 1 buys with 1, and any other value sells with
        // -1.
        if (mHomePresent == null) {
            return;
        }
        if (mCurLaliProductBean == null) {
            return;
        }
        String inputAmount = getInputAmount();
        int buySell = direction == 1 ? 1 : -1;
        String productId = mCurLaliProductBean.getProductId();
        String profit = mCurLaliProductBean.getProfit();
        ReqOrderCreate request = new ReqOrderCreate();
        request.setAmount(inputAmount);
        request.setBuySell(buySell);
        request.setOneClick(isOneClick ? 1 : 0);
        request.setProductId(productId);
        if (!TextUtils.isEmpty(profit)) {
            request.setProfit(profit);
        }
        // The quotation time is sent only in normal data mode and only when the chart has a
        // positive last point time.
        if (isNormalDataType()) {
            long lastPointTime = getKChartLastPointTime();
            if (lastPointTime > 0) {
                request.setQuotationTime(lastPointTime);
            }
        }
        // Without trade-time data the method returns before the animation starts, so no request is
        // sent.
        if (mCTradeTimeBean == null) {
            return;
        }
        request.setTimeUnit(mCTradeTimeBean.getTimeUnit());
        request.setTimeUnitType(mCTradeTimeBean.getTimeUnitType());
        showCallPutAnimal();
        String clickRemark = "isOneClickOpen:" + (isOneClick ? 1 : 0) + ", profit:" + profit;
        String directionName;
        if (direction == 1) {
            directionName = "call";
        } else {
            directionName = "put";
        }
        saveOrderBuried(LaliBuriedUtils.buiriedRequest, "input amount:" + inputAmount + "," + directionName + "," + clickRemark);
        mHomePresent.createOrder(request, mCurUserType, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                cancelCallPutAnimal();
                String error = getAppResource().getString(R.string.tv_net_error);
                if (data instanceof String) {
                    error = (String) data;
                    // A String error starting with 10315 is shown as a toast without that prefix
                    // and is not logged.
                    if (!TextUtils.isEmpty(error) && error.startsWith("10315")) {
                        LaliToastUtil.getInstance().show(error.replace("10315", ""));
                        return;
                    }
                } else if (data instanceof BaseFailureBean) {
                    BaseFailureBean failureBean = (BaseFailureBean) data;
                    // A failure bean with code 10320 goes to show10320Error. Other failure beans
                    // go to show10319Error, which shows something only for 10319, and are logged
                    // with the generic error.
                    if (failureBean.getCodeType() == 10320) {
                        show10320Error(failureBean);
                        return;
                    }
                    show10319Error(failureBean);
                    saveOrderBuried(LaliBuriedUtils.buiriedResponse, "error:" + error);
                    return;
                }
                saveOrderBuried(LaliBuriedUtils.buiriedResponse, "error:" + error);
                showOrderFailDialog(error);
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) data;
                    saveOrderBuried(LaliBuriedUtils.buiriedResponse, "trade no:" + tradesBean.getPositionId());
                    // Only an order that was placed refreshes the balance, draws its line and
                    // updates the open-order count.
                    if (tradesBean.isOrderDown()) {
                        reqBalance();
                        addOrderLine(tradesBean);
                        reqUnCompleteCount(true);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                cancelCallPutAnimal();
                String error = getAppResource().getString(R.string.tv_net_error);
                saveOrderBuried(LaliBuriedUtils.buiriedResponse, "error:" + error);
                showOrderFailDialog(error);
                if (getActivity() != null) {
                    if (errorType == ErrorType.USER_TOKEN_ERROR) {
                        tokenInvalid();
                    } else {
                        SystemWaitUtils.getInstance(getActivity()).initServiceUpgrade();
                    }
                }
            }
        });
    }

    public void reqSimulationLogin() {
        // isRequestLogin stays true until one of the callbacks clears it.
        isRequestLogin = true;
        ReqLoginBean request = new ReqLoginBean();
        request.setSource("simulation");
        String googleToken = LaliSPUtils.getString("user_gp_token", "");
        if (!TextUtils.isEmpty(googleToken)) {
            request.setGoogleToken(googleToken);
        }
        mHomePresent.requestSimulationLogin(request, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                isRequestLogin = false;
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                // A success saves the user as simulated, checks the country, connects without
                // forcing when disconnected, and reloads open orders.
                if (data instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) data;
                    userInfoBean.setSimulate(true);
                    UserManager.getInstance().saveUserEntity(userInfoBean);
                    checkUserInfoCountry(userInfoBean);
                    if (!isConnect()) {
                        checkSocketConnect(false, "simulation_login");
                    }
                    reqUnCompleteCount(false);
                }
                isRequestLogin = false;
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                isRequestLogin = false;
            }
        });
    }

    /**
     * 请求未完成的交易单
     *
     * @param showCount 只更新数量
     */
    public synchronized void reqUnCompleteCount(boolean showCount) {
        // The source is "simulation" when logged out or for type 10, and "email" otherwise.
        if (mHomePresent == null) {
            return;
        }
        ReqTradingCount request = new ReqTradingCount();
        if (UserManager.getInstance().isLogin()) {
            if (10 == mCurUserType) {
                request.setSource("simulation");
            } else {
                request.setSource("email");
            }
        } else {
            request.setSource("simulation");
        }
        mHomePresent.requestUnCompleteOrder(request, mCurUserType, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // With showCount set, only the badge count changes. Otherwise
                // transactionTradesList is replaced with the reply, reversed, and a line is drawn
                // for each trade not yet complete. An empty list shows 0, and a reply that is not
                // a list is ignored.
                if (data instanceof List) {
                    List list = (List) data;
                    if (list.size() > 0) {
                        if (showCount) {
                            showRecordCount(list.size(), mCurUserType);
                            return;
                        }
                        if (transactionTradesList == null) {
                            transactionTradesList = new ArrayList<>();
                        }
                        transactionTradesList.clear();
                        transactionTradesList.addAll(list);
                        showRecordCount(list.size(), mCurUserType);
                        Collections.reverse(transactionTradesList);
                        for (LaliTradesBean tradesBean : transactionTradesList) {
                            if (tradesBean.isComplete()) {
                                continue;
                            }
                            addOrderLine(tradesBean);
                        }
                    } else {
                        showRecordCount(0, mCurUserType);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }
        });
    }

    public void requestKycInfo(LaliKycInfoBean kycInfoBBean) {
        // A success stores the KYC info globally and checks the float view; failures mark the
        // given bean as not loaded, when one is given.
        mHomePresent.requestKYCInfo(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                if (kycInfoBBean != null) {
                    kycInfoBBean.setRequestSuccess(false);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliKycInfoBean) {
                    LaliApplication.getLaliInstance().setKeyInfoBean((LaliKycInfoBean) data);
                    checkKycFloatView();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                if (kycInfoBBean != null) {
                    kycInfoBBean.setRequestSuccess(false);
                }
            }
        });
    }

    /**
     * 请求锁定的金额
     */
    public void requestLockAmount() {
        // Skipped when the user does not support lock amounts. The success flag lets
        // socketConnectIsOk try again after a failure.
        if (!UserManager.getInstance().isSupportLockAmountForWithdraw()) {
            return;
        }
        if (mHomePresent == null) {
            mHomePresent = new HomePresent();
        }
        mHomePresent.requestLockAmount(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                isRequestLockSuccess = false;
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                isRequestLockSuccess = true;
                if (data instanceof String) {
                    DataHolder.getInstance().setLockAmountBalance((String) data);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                isRequestLockSuccess = false;
            }
        });
    }

    /**
     * Chart type 1 is switched to 3 for good before the request, and the field keeps that value
     * afterwards.
     */
    public void requestProductLines(String symbol, String productId) {
        if (mHomePresent != null) {
            if (mCurrentLineChartType == 1) {
                mCurrentLineChartType = 3;
            }
            mHomePresent.requestProductLines(this, mCurrentLineChartType, symbol, mCurrentTimeZoneType, productId);
        }
    }

    @Override
    public void restartWithNoneParam() {
        // Starts the socket request again for the current product and line type, passing -1.
        if (mCurLaliProductBean != null && !TextUtils.isEmpty(mCurLaliProductBean.getSymbol())) {
            String symbol = mCurLaliProductBean.getSymbol();
            String productId = mCurLaliProductBean.getProductId();
            int lineType = getCurrentSocketLineType();
            mHomePresent.initSocketRequest(this, symbol, productId, lineType, -1L);
        }
    }

    @Override
    public void saveBuried(String event, String page, String type, String remark) {
        LaliBuriedUtils.getInstance().saveBuried(event, page, type, remark);
    }

    /**
     * 交易单结算的结果，只处理当前账户类型和当前币种的交易单
     */
    public void showOrderResult(Object jsonData) {
        // Only status "0" is handled. isActual must be 0 for type 11 and 1 for other types. For
        // the listed countries the trade currency must match the current country's currency; an
        // empty or unlisted country skips that check. Only results 1 and -1 reach
        // requestResultLines.
        LaliTradesBean tradesBean;
        try {
            JSONObject jsonObject = new JSONObject(jsonData.toString());
            String data = jsonObject.getString("data");
            String status = jsonObject.getString("status");
            if (TextUtils.isEmpty(status) || !"0".equals(status)) {
                return;
            }
            tradesBean = GsonUtil.fromJson(data, LaliTradesBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            tradesBean = null;
        }
        if (tradesBean == null) {
            return;
        }
        if ((mCurUserType == 11 ? 0 : 1) != tradesBean.getIsActual()) {
            return;
        }
        String currentCountry = CurrencyManage.getInstance().getCurrentCountry();
        String currencyType = tradesBean.getCurrencyType();
        if (!TextUtils.isEmpty(currentCountry)) {
            if (CountryTool.INDIA.getCountry().equals(currentCountry)) {
                if (!CountryTool.INDIA.getCurrency().equals(currencyType)) {
                    return;
                }
            } else if (CountryTool.INDONESIA.getCountry().equals(currentCountry)) {
                if (!CountryTool.INDONESIA.getCurrency().equals(currencyType)) {
                    return;
                }
            } else if (CountryTool.BRAZIL.getCountry().equals(currentCountry)) {
                if (!CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
                    return;
                }
            } else if (CountryTool.PAKISTAN.getCountry().equals(currentCountry)) {
                if (!CountryTool.PAKISTAN.getCurrency().equals(currencyType)) {
                    return;
                }
            } else if (CountryTool.BANGLADESH.getCountry().equals(currentCountry)
                    && !CountryTool.BANGLADESH.getCurrency().equals(currencyType)) {
                return;
            }
        }
        if (tradesBean.getResult() == 1 || tradesBean.getResult() == -1) {
            requestResultLines(tradesBean);
        }
    }

    public void showResultList(LaliTradesBean bean) {
        // Logs the click, opens the result popup, then loads the trade's result line; the chart is
        // filled only when isResult is true.
        if (mCurUserType == 11) {
            LaliBuriedUtils.getInstance().saveBuried("down_order_result_real", "main", LaliBuriedUtils.buiriedClick,
                    "show dialog_real, trade no:" + bean.getPositionId());
        } else {
            LaliBuriedUtils.getInstance().saveBuried("down_order_result_demo", "main", LaliBuriedUtils.buiriedClick,
                    "show dialog_demo, trade no:" + bean.getPositionId());
        }
        LaliPopupOrderWindow.getInstance().tradeResultPopList(getActivity(), view, bean, mCurUserType);
        ReqOrderResultLines request = new ReqOrderResultLines();
        request.setPositionId(String.valueOf(bean.getPositionId()));
        mHomePresent.getResultTimeLine(request, mCurUserType, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliCurrentTimeLineBean timeLineBean = (LaliCurrentTimeLineBean) data;
                if (timeLineBean.isResult()) {
                    LaliPopupOrderWindow.getInstance().setChartData(timeLineBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }
        });
    }

    @Override
    public void socketLossLoading(boolean isLoading, String caller) {
        // isLoading shows view type 2 and also needs the fragment to be added; otherwise type 1 is
        // shown.
        if (!isActivityAlive()) {
            return;
        }
        if (isLoading) {
            if (getActivity() != null && !getActivity().isDestroyed() && isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showReconnectViewWhileSocketClose(2, caller);
                    }
                });
            }
        } else if (getActivity() != null && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showReconnectViewWhileSocketClose(1, caller);
                }
            });
        }
    }

    @Override
    public void socketProductChoose(Object jsonData) {
        // The payload is ignored; the line request simply starts again.
        initTimeLine();
    }

    /**
     * 当前产品的盈利率和限制状态更新
     */
    @Override
    public void socketProductInfoUpdate(String contentMsg) {
        // Applies only when the pushed productId is non-empty and equals the current one. A profit
        // updates the buttons, an isLimited value calls productLimit, and the product is saved to
        // DataHolder.
        if (!isActivityAlive()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(contentMsg)) {
                    return;
                }
                try {
                    if (mCurLaliProductBean == null) {
                        return;
                    }
                    String currentProductId = mCurLaliProductBean.getProductId();
                    String data = new JSONObject(contentMsg).optString("data");
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject dataObject = new JSONObject(data);
                    String productId = dataObject.optString("productId");
                    String profit = dataObject.optString("profit");
                    String isLimited = dataObject.optString("isLimited");
                    if (!TextUtils.isEmpty(productId) && productId.equals(currentProductId)) {
                        if (!TextUtils.isEmpty(profit)) {
                            mCurLaliProductBean.setProfit(profit);
                            showDownButtonData(profit);
                        }
                        if (!TextUtils.isEmpty(isLimited)) {
                            mCurLaliProductBean.setIsLimited(isLimited);
                            productLimit(mCurLaliProductBean);
                        }
                        DataHolder.getInstance().setLaliProductBean(mCurLaliProductBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    @Override
    public void socketSettlement(Object jsonData) {
        // Runs on the thread the socket calls from.
        showOrderResult(jsonData);
    }

    public void updateUserLockAmount() {
        // The tips flag is read from a key made of the user id plus "never_show_downTips_dialog",
        // with -1 as default. The cached lock amount is cleared, and it is asked for again unless
        // the flag is 1.
        if (UserManager.getInstance().isLogin()) {
            isNotShowTips = LaliSPUtils.getInt(UserManager.getInstance().getUserEntity().getUserId()
                    + "never_show_downTips_dialog", -1);
            DataHolder.getInstance().setLockAmountBalance("");
            if (isNotShowTips != 1) {
                requestLockAmount();
            }
        }
    }


    public abstract void showDownButtonData(String profit);

    /**
     * 显示涨跌的动画
     */
    public abstract void showCallPutAnimal();

    /**
     * 关闭涨跌的动画
     */
    public abstract void cancelCallPutAnimal();

    /**
     * 通知画布开始加载数据
     */
    public abstract void showChartLoading();

    public abstract void closeChartLoading();

    /**
     * 设置loadMore结束
     */
    public abstract void setKChartSetLoadMoreEnd(boolean isEnd);

    /**
     * Empty hook called after each first screen; subclasses may override it.
     */
    public void setRefreshDataSuccessByDelay() {

    }

    public abstract boolean isShowReconnect();

    /**
     * 清掉画布上的数据
     */
    public abstract void clearChart();

    public abstract void afterProductDetail(LaliProductBean upLaliProductBean);

    /**
     * 切换产品
     *
     * @param newProductBean
     */
    public abstract void changeProduct(LaliProductBean newProductBean);

    public abstract void updateViewByChangeTradeTime();

    public abstract void addOrderLine(LaliTradesBean tradesLinesBean);

    /***
     * 更新K线最新的点
     */
    public abstract void kChartNotifyLastItem(LaliTimeLineBean data);

    /**
     * 历史数据的更新
     */
    public abstract void updateHistoryData(List<KLineModel> list);

    /***
     * 显示图层控制
     * @param type
     * 2：显示正在加载
     * 1：显示重新连接
     * @param caller
     */
    public abstract void showReconnectViewWhileSocketClose(int type, String caller);

    /**
     * The float it returns is used as Open, High, Low and Close for candle building.
     */
    public abstract float getOpen(String value);

    /**
     * The result is read as a candle width in seconds.
     */
    public abstract int getCandleTimeByLineType(int timeZoneType, int lineType);

    /**
     * 显示底部输入框
     */
    public abstract void showKeyboardDialogWithCallback(String max, String min);

    public abstract long getKChartLastPointTime();


    public abstract String getTradeLimitTimeDesc();

    /**
     * Called with the ascending first-screen candles and the price bounds found during conversion.
     */
    public abstract void kChartInitChart(List<KLineModel> firstScreenModelList, float mMaxPrice, float mMinPrice, int mCurrentLineChartType, int mCurrentTimeZoneType, int accuracy, boolean isChartLand, int limitType);

    public abstract void showAmountByController(String strValue, String value);

    public abstract void kChartSetChartAccuracy(int accuracy);

    /**
     * Called after addPointList holds the drained points for this round.
     */
    public abstract void kChartAddList();

    /**
     * Receives the carried value from the previous candle; see the loop in transFirstScreenData.
     */
    public abstract void dealHAModelData(float last, KLineModel kLineModel);

    public abstract String getInputAmount();

    /**
     * Empty fallback used when a balance request fails.
     */
    public void dealCacheBalance() {

    }

    public abstract void initBalanceValue(BalanceBean bean);

    public abstract void showDepositSuccessView(String amount);

    /**
     * An empty or null result is treated as a history error.
     */
    public abstract List<KLineModel> addHistoryData(List<LaliTimeLineBean> timeLineData);

    public abstract void checkKycFloatView();
}

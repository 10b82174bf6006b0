/*
 * Base screen logic for deposit flows. It registers a deposit-result listener in initData and
 * removes it in onDestroy, and it drives a stub-inflated loading animation and a status view with
 * three buttons. It fetches the user's cancellable withdrawals and shows them in a dialog that can
 * cancel some of them or continue the deposit. It reads callback URIs from new intents to open
 * order details or the help tab. Subclasses supply the abstract hooks, and both sides share
 * orderBean, the loading views and the withdrawal dialog.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewStubProxy;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelResultBean;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqCancellableWithdrawal;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliDialogCancelSuccessWithdraw;
import com.soldevan.trading.ui.view.LaliDialogWithdrawalList;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.utils.DepositOrderState;
import com.soldevan.trading.utils.DepositResultEventManager;

import java.util.List;

/**
 * Subclasses implement the login, loading, order and cancellable-list hooks; this class calls them
 * from listeners, network callbacks and button clicks.
 */
public abstract class LaliExtTranBaseActivity extends LaliBaseActivity {

    /**
     * Set each time showCancellableDialog runs, replacing any earlier dialog. It stays null until
     * then, so readers of getDialogWithdrawalList must null-check.
     */
    private LaliDialogWithdrawalList dialogWithdrawalList;
    /**
     * Inflated lazily by initDepositViewLoading and also read by the loading-resume runnable in
     * this package.
     */
    protected View viewLoading;
    /**
     * Looked up once from viewLoading and then reused across later loading calls.
     */
    protected LottieAnimationView animationDepositLoading;
    /**
     * Holds the last order object delivered by the deposit event listener; events carrying any
     * other type leave the previous value in place.
     */
    public LaliDepositCreateOrderBean orderBean;

    /**
     * A single listener instance, so registering in initData and unregistering in onDestroy always
     * refer to the same object.
     */
    private DepositOrderState event = new DepositOrderState() {

        @Override
        public void closeLoadingEvent(Object obj) {
            if (obj != null && obj instanceof LaliDepositCreateOrderBean) {
                orderBean = (LaliDepositCreateOrderBean) obj;
            }
            // Runs whether or not the payload was an order, so subclasses get the close-loading
            // signal even with a null payload.
            closeLoadingEventMsg();
        }

        @Override
        public void depositResponseOrder() {
        }

        @Override
        public void depositRequestOrder(Object obj) {
            if (obj != null && obj instanceof LaliDepositCreateOrderBean) {
                orderBean = (LaliDepositCreateOrderBean) obj;
            }
            // Asks the subclass for the order with no order id and isNeedOut false, after
            // orderBean has been updated.
            requestOrderId(null, false);
        }
    };

    /**
     * Empty by default; subclasses override it to react when the deposit listener asks to close
     * loading.
     */
    public void closeLoadingEventMsg() {
    }

    /**
     * Called with a null id and false both by the deposit event and by the status view's complete
     * button.
     */
    public abstract void requestOrderId(String orderId, boolean isNeedOut);

    public abstract void continueClickCall(String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber);

    public abstract void notLoginCall();

    public abstract void hasLoginCall();

    public abstract void cancelLoadingCall();

    /**
     * Receives the cancellable withdrawals, or null on any failure, together with the untouched
     * deposit arguments so the subclass can continue the deposit afterwards.
     */
    public abstract void respCancellableList(List<LaliOrderCancelBean> list,
                                             String flag,
                                             String amountValue,
                                             String payChannel,
                                             String channelCode,
                                             boolean isTryClick,
                                             String phoneNumber);

    /**
     * May return null before any withdrawal dialog has been shown.
     */
    public static LaliDialogWithdrawalList getDialogWithdrawalList(LaliExtTranBaseActivity mActivity) {
        return mActivity.dialogWithdrawalList;
    }

    /**
     * Static entry point into the private success dialog, used from the cancel-result callback.
     */
    public static void showCancelWithdrawalSuccessFrom(LaliExtTranBaseActivity mActivity,String fund,String balance){
        mActivity.showCancelWithdrawalSuccess(fund,balance);
    }

    /**
     * Shows refund and new balance, each prefixed with the current currency string; with currency
     * "X" and fund "100" the refund line reads "X100". Any exception while building or showing is
     * caught, so no dialog appears in that case.
     */
    private void showCancelWithdrawalSuccess(String fund, String balance) {
        // Showing a dialog on a destroyed or finishing activity's window can throw, so the dialog
        // is skipped then.
        if (isActivityDestroy()) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("show_cancel_withdrawal_success", "deposit", LaliBuriedUtils.buiriedLoadStart);
        try {
            String currency = CurrencyManage.getInstance().getCurrency();
            LaliDialogCancelSuccessWithdraw dialog = new LaliDialogCancelSuccessWithdraw(this)
                    .initTitle(getResources().getString(R.string.cancel_withdraw_title))
                    .initTitleDesc(getResources().getString(R.string.cancel_withdraw_cancel_request))
                    .initHint(getResources().getString(R.string.cancel_withdraw_hint))
                    .initTvSuccess(getResources().getString(R.string.tv_success))
                    .initRefund(getResources().getString(R.string.cancel_withdraw_refund_amount))
                    .initBalance(getResources().getString(R.string.cancel_withdraw_balance))
                    .initRefundAmount(currency + fund)
                    .initAfterRefundAmount(currency + balance)
                    .initTvOkBg(R.drawable.view_btn_click, getAppResource().getString(R.string.tv_go_trading));
            dialog.initOKListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LaliBuriedUtils.getInstance().saveBuried("go_trading", "deposit", LaliBuriedUtils.buiriedClick, "go trading");
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_position", 0);
                    // Opens the main screen at tab 0 as a new task, then closes the dialog before
                    // finishing this activity.
                    startNewTaskActivity(LaliMainActivity.class, bundle);
                    dialog.cancel();
                    finish();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            dialog.showDialog();
        } catch (Exception e) {

        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Must run before deposit events are expected; onDestroy undoes this.
        DepositResultEventManager.registerDepositListener(event);
    }

    /**
     * Posts to the UI thread because callers may run elsewhere. The stub is inflated only when it
     * is not yet inflated or the view reference was lost, and the stub itself may no longer be
     * available. If no loading view exists, the generic loading over rlOtherContainer is shown
     * instead; otherwise that generic loading is cancelled and the animation restarts from the
     * beginning on each repeat.
     */
    public void initDepositViewLoading(ViewStubProxy loading, RelativeLayout rlOtherContainer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!loading.isInflated() || viewLoading == null) {
                    ViewStub viewStubLoading = loading.getViewStub();
                    if (viewStubLoading != null) {
                        viewLoading = viewStubLoading.inflate();
                    }
                }
                if (viewLoading == null) {
                    if (rlOtherContainer != null) {
                        showLoadingWithView(rlOtherContainer);
                    }
                } else {
                    viewLoading.setVisibility(View.VISIBLE);
                    if (rlOtherContainer != null) {
                        cancelLoadingWithView(rlOtherContainer);
                    }
                    if (animationDepositLoading == null) {
                        animationDepositLoading = viewLoading.findViewById(R.id.lottie_loading);
                    }
                    if (animationDepositLoading != null) {
                        animationDepositLoading.setAnimation("lali_deposit_loading.json");
                        animationDepositLoading.setRepeatMode(LottieDrawable.RESTART);
                        animationDepositLoading.playAnimation();
                    }
                }
            }
        });
    }

    /**
     * The order status is only logged here. With a null view it just stops loading and logs a
     * failure, so the caller is never left with a spinner.
     */
    public void initStateView(View viewChecking, String status) {
        LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadStart, "problem_page, order_status:" + status);
        if (viewChecking == null) {
            cancelLoadingCall();
            LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "problem_page failed,view is null, order_status:" + status);
            return;
        }
        showStateView(viewChecking, true, false);
        initStateViewClick(viewChecking);
        cancelLoadingCall();
        LaliBuriedUtils.getInstance().saveBuried("Deposit_Result", "deposit", LaliBuriedUtils.buiriedLoadComplete, "problem_page, order_status:" + status);
    }

    /**
     * Showing happens at once. Hiding happens either at once or 1000 ms later. The delayed path
     * uses a Handler bound to the calling thread's Looper, so it must be called from a thread that
     * has one, such as the main thread. Exceptions are reported to Crashlytics rather than thrown.
     */
    public void showStateView(View viewChecking, boolean isShow, boolean isDelay) {
        if (viewChecking == null) {
            return;
        }
        try {
            if (isShow) {
                viewChecking.setVisibility(View.VISIBLE);
            } else {
                if (isDelay) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewChecking.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else {
                    viewChecking.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The layout must contain tv_complete, tv_repay and tv_problem, because the listeners are set
     * without null checks. Each handler stops loading before its double-click guard, so a rapid
     * second tap still cancels loading but does nothing else.
     */
    public void initStateViewClick(View viewState) {
        if (viewState == null) {
            return;
        }
        TextView tv_complete = viewState.findViewById(R.id.tv_complete);
        TextView tv_repay = viewState.findViewById(R.id.tv_repay);
        TextView tv_problem = viewState.findViewById(R.id.tv_problem);

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLoadingCall();
                if (ViewClickUtil.isFastDoubleClick(R.id.tv_complete)) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                // Re-queries the order status the same way the deposit event does.
                requestOrderId(null, false);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        tv_repay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLoadingCall();
                if (ViewClickUtil.isFastDoubleClick(R.id.tv_repay)) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                // Hides the status view immediately so the user returns to the deposit form.
                showStateView(viewState, false, false);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        tv_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLoadingCall();
                if (ViewClickUtil.isFastDoubleClick(R.id.tv_problem)) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                problemClick();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * Used as the guard before any UI work done from asynchronous callbacks.
     */
    public boolean isActivityDestroy() {
        return isDestroyed() || isFinishing();
    }

    /**
     * Hides the loading view and stops its animation without releasing it, so the loading-resume
     * runnable can later resume it.
     */
    public void pauseViewLoading() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewLoading != null) {
                        viewLoading.setVisibility(View.GONE);
                        if (animationDepositLoading != null) {
                            animationDepositLoading.cancelAnimation();
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * True only when the stored user data has a non-empty gaid and a non-empty source that,
     * lowercased, equals one of the two listed values; for example, source "Email" becomes "email"
     * and yields true.
     */
    public boolean checkIsOld() {
        boolean isOld = false;
        UserADBean userBeanED = LaliApplication.getLaliInstance().getUserADBean();
        if (userBeanED != null) {
            String gaid = userBeanED.getGaid();
            String source = userBeanED.getSource();
            if (!TextUtils.isEmpty(gaid) && !TextUtils.isEmpty(source)) {
                if ("facebook".equals(source.toLowerCase()) || "email".equals(source.toLowerCase())) {
                    isOld = true;
                }
            }
        }
        return isOld;
    }

    /**
     * Dispatches to exactly one of the two login hooks, based on the current login state.
     */
    public void checkLoginSubmitState() {
        if (UserManager.getInstance().isLogin()) {
            hasLoginCall();
        } else {
            notLoginCall();
        }
    }

    /**
     * Uses a new presenter for each call. Every outcome ends in respCancellableList with the
     * original arguments, passing the list on success and null otherwise. Only the success path
     * checks whether the activity is gone first. The list elements are cast without checking their
     * type.
     */
    public void getCancellableWithdrawList(String flag,
                                           String amountValue,
                                           String payChannel,
                                           String channelCode,
                                           boolean isTryClick,
                                           String phoneNumber) {
        LaliBuriedUtils.getInstance().saveBuried("getCancellableWithdrawList", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent presenter = new LaliTransactionPresent<>();
        presenter.reqCancellableWithdrawList(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                LaliBuriedUtils.getInstance().saveBuried("getCancellableWithdrawList", "deposit", LaliBuriedUtils.buiriedResponse);
                if (isDestroyed() || isFinishing()) {
                    LaliBuriedUtils.getInstance().saveBuried("getCancellableWithdrawList", "deposit", LaliBuriedUtils.buiriedResponse, "activity is destroy");
                    return;
                }
                if (t instanceof List) {
                    List<LaliOrderCancelBean> lists = (List<LaliOrderCancelBean>) t;
                    respCancellableList(lists, flag, amountValue, payChannel, channelCode, isTryClick, phoneNumber);
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("getCancellableWithdrawList", "deposit", LaliBuriedUtils.buiriedResponse, "error: not list");
                    respCancellableList(null, flag, amountValue, payChannel, channelCode, isTryClick, phoneNumber);
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                String infoFailed = "error:";
                if (t != null) {
                    infoFailed = infoFailed + t.toString();
                }
                LaliBuriedUtils.getInstance().saveBuried("getCancellableWithdrawList", "deposit", LaliBuriedUtils.buiriedResponse, infoFailed);
                respCancellableList(null, flag, amountValue, payChannel, channelCode, isTryClick, phoneNumber);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                LaliBuriedUtils.getInstance().saveBuried("getCancellableWithdrawList", "deposit", LaliBuriedUtils.buiriedResponse, "throw error:" + msg);
                respCancellableList(null, flag, amountValue, payChannel, channelCode, isTryClick, phoneNumber);
            }
        });
    }

    /**
     * Sends the selected order numbers. On success it closes the list dialog; on failure it only
     * stops the dialog's spinner, so the dialog stays open for another try. Either failure path
     * then shows a network-error toast.
     */
    public void getCancellableWithdrawResult(List<String> orderNos) {
        LaliBuriedUtils.getInstance().saveBuried("CancellableWithdrawResult", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent presenter = new LaliTransactionPresent<>();
        ReqCancellableWithdrawal req = new ReqCancellableWithdrawal();
        req.setOrderNos(orderNos);
        presenter.reqCancellableWithdrawResult(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (isActivityDestroy()) {
                    return;
                }
                if (t instanceof LaliOrderCancelResultBean) {
                    LaliOrderCancelResultBean cancelBean = (LaliOrderCancelResultBean) t;
                    if (getDialogWithdrawalList(LaliExtTranBaseActivity.this) != null) {
                        getDialogWithdrawalList(LaliExtTranBaseActivity.this).cancel();
                    }
                    String fundAmount = cancelBean.getFundAmount();
                    String giftAmount = cancelBean.getBonusAmount();
                    String totalAmount = cancelBean.getTotalAmount();
                    String balance = cancelBean.getBalance();
                    // Only the exact string "0" counts as nothing refunded and shows the error
                    // toast; any other value, including null or "0.00", opens the success dialog.
                    if ("0".equals(fundAmount)) {
                        LaliToastUtil.getInstance().show(getAppResource().getString(R.string.tv_cancel_withdrawal_error));
                    } else {
                        showCancelWithdrawalSuccessFrom(LaliExtTranBaseActivity.this,fundAmount, balance);
                    }
                    LaliBuriedUtils.getInstance().saveBuried("CancellableWithdrawResult", "deposit", LaliBuriedUtils.buiriedResponse, "fund amount:" + fundAmount);
                }
                // Runs on every success that reaches this point, even when the result is not a
                // cancel-result object.
                cancelLoadingCall();
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (isActivityDestroy()) {
                    return;
                }
                String infoFailed = "error:";
                if (t != null) {
                    infoFailed = infoFailed + t.toString();
                }
                LaliBuriedUtils.getInstance().saveBuried("CancellableWithdrawResult", "deposit", LaliBuriedUtils.buiriedResponse, infoFailed);
                if (getDialogWithdrawalList(LaliExtTranBaseActivity.this) != null) {
                    getDialogWithdrawalList(LaliExtTranBaseActivity.this).cancelLoading();
                }
                cancelLoadingCall();
                LaliToastUtil.getInstance().show(getAppResource().getString(R.string.tv_net_error));
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                if (isActivityDestroy()) {
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("CancellableWithdrawResult", "deposit", LaliBuriedUtils.buiriedResponse, "throw error:" + msg);
                if (getDialogWithdrawalList(LaliExtTranBaseActivity.this) != null) {
                    getDialogWithdrawalList(LaliExtTranBaseActivity.this).cancelLoading();
                }
                cancelLoadingCall();
                LaliToastUtil.getInstance().show(getAppResource().getString(R.string.tv_net_error));
            }
        });
    }

    /**
     * A null list returns early without cancelling loading, so the caller must handle that case.
     * Each call creates a new dialog and replaces the field.
     */
    public void showCancellableDialog(List<LaliOrderCancelBean> cList,
                                      String flag,
                                      String amountValue,
                                      String payChannel,
                                      String channelCode,
                                      boolean isTryClick,
                                      String phoneNumber) {
        if (isActivityDestroy()) {
            return;
        }
        if (cList == null) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("show_cancel_withdrawal_list", "deposit", LaliBuriedUtils.buiriedLoadStart, "list size:" + cList.size());
        dialogWithdrawalList = new LaliDialogWithdrawalList(this);
        dialogWithdrawalList.initListener(new IDialogCallback() {
            @Override
            public void cancelClick(Object obj) {
                //================cancel withdrawal
                LaliBuriedUtils.getInstance().saveBuried("confirm", "deposit", LaliBuriedUtils.buiriedClick, "cancel withdrawal");
                // Reads the selection from the dialog stored in the field, fires the cancel
                // request, then shows the dialog's own spinner; the result callbacks later close
                // the dialog or stop that spinner.
                List<String> items = getDialogWithdrawalList(LaliExtTranBaseActivity.this).getSelectItems();
                getCancellableWithdrawResult(items);
                getDialogWithdrawalList(LaliExtTranBaseActivity.this).showLoading();
            }

            @Override
            public void sureClick(Object obj) {
                //================continue deposit
                LaliBuriedUtils.getInstance().saveBuried("confirm", "deposit", LaliBuriedUtils.buiriedClick, "continue deposit");
                // Resumes the deposit with the arguments captured when the list was requested,
                // then closes the dialog.
                continueClickCall(flag, amountValue, payChannel, channelCode, isTryClick, phoneNumber);
                getDialogWithdrawalList(LaliExtTranBaseActivity.this).cancel();
            }
        });
        dialogWithdrawalList.show();
        LaliBuriedUtils.getInstance().saveBuried("show_cancel_withdrawal_list", "deposit", LaliBuriedUtils.buiriedLoadComplete, "list size:" + cList.size());
        cancelLoadingCall();
        // The list is filled after the dialog is shown and after the page loading has been
        // cancelled.
        dialogWithdrawalList.notifyList(cList);
    }

    /**
     * Opens the main screen at tab 2 as a new task, then backs out of this screen; toHelp does the
     * same without leaving.
     */
    public void problemClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 2);
        startNewTaskActivity(LaliMainActivity.class, bundle);
        onBackPressed();
    }

    public void toHelp() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 2);
        startNewTaskActivity(LaliMainActivity.class, bundle);
    }

    /**
     * Returns false for an empty prefix, a null intent, or a data string that does not start with
     * the prefix. For a matching string the result is true. Example: prefix + "2&orderNo=A1"
     * splits on "&" into [prefix + "2", "orderNo=A1"], which doSubString turns into the order
     * detail for "A1".
     */
    public boolean isWebCallResult(Intent intent, String codeFragment) {
        boolean result = false;
        if (TextUtils.isEmpty(codeFragment)) {
            return false;
        }
        if (intent != null) {
            String content = intent.getDataString();
            LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "content:" + content);
            if (!TextUtils.isEmpty(content) && content.startsWith(codeFragment)) {
                String[] arr = content.split("&");
                if (arr != null && arr.length > 0) {
                    boolean isMore = doSubString(arr, codeFragment);
                    return isMore;
                } else {
                    content = content.replace(codeFragment, "");
                    if ("1".equals(content)) {
                        LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "repay");
                    } else if ("2".equals(content)) {
                        LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "to detail:orderNo is null");
                        toDetail("");
                    } else if ("3".equals(content)) {
                        LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "to help");
                        toHelp();
                    }
                    result = true;
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Strips the prefix from the first segment. "1" is only logged, "2" opens the detail for the
     * first segment containing "orderNo" with "orderNo=" removed, and "3" opens help. It returns
     * true whenever it is called.
     */
    private boolean doSubString(String[] arr, String codeFragment) {
        String dCodeContent = arr[0];
        if (dCodeContent.contains(codeFragment)) {
            dCodeContent = dCodeContent.replace(codeFragment, "");
            if ("1".equals(dCodeContent)) {
                LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "repay");
            } else if ("2".equals(dCodeContent)) {
                int count = arr.length;
                for (int i = 0; i < count; i++) {
                    String t = arr[i];
                    if (t != null && t.contains("orderNo")) {
                        String orderNo = t.replace("orderNo=", "");
                        LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "to detail:orderNo:" + orderNo);
                        toDetail(orderNo);
                        break;
                    }
                }
            } else if ("3".equals(dCodeContent)) {
                LaliBuriedUtils.getInstance().saveBuried("web_call_back", "deposit", LaliBuriedUtils.buiriedResponse, "to help");
                toHelp();
            }
        }
        return true;
    }

    /**
     * OrderType 1 is always sent; an empty string is passed when no order number is known.
     */
    private void toDetail(String orderNo) {
        Bundle mBundle = new Bundle();
        mBundle.putString("OrderNo", orderNo);
        mBundle.putInt("OrderType", 1);
        startActivity(LaliTranDetailActivity.class, mBundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checks every new intent against this fixed callback prefix, so a matching URI delivered
        // to a running instance triggers the detail or help navigation.
        isWebCallResult(intent, "t://66cc00d?isdeposit=");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown; after this, deposit events no longer reach this
        // screen.
        DepositResultEventManager.unregisterDepositListener();
    }

}

/*
 * Hosts the app's four-tab main screen and runs the start-up checks that follow entering it.
 * initData builds the trade, deals, help and more fragments and shows the first one. The radio
 * group listener then drives switchTab, which hides and shows fragments under tags made of the
 * class name plus fragmentTagStartLength. When the application's isNeedReCallInit flag is set, a
 * batch of server requests runs: safety tip dialogs, GAID lookup, product host, an IP restriction
 * check with a local proxy/VPN fallback, version check, pending notification navigation and a
 * background device-id sync. onNewIntent routes intent extras to tab selection, login, token and
 * product callbacks, or rebuilds the tabs after a language change, while each onResume queries
 * account deletion state through the nested callback class.
 */
package com.soldevan.trading.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.inter.OnDialogBuriedListener;
import com.soldevan.trading.baselib.inter.OnExceptionCallBack;
import com.soldevan.trading.baselib.other.QTUtils;
import com.soldevan.trading.baselib.utils.AdvertisingIdClient;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.EventMsgUtils;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.baselib.utils.LaliDialogBuriedUtils;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.BaseFailureBean;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliHostBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliIpRiskBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoListBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_user.AccountDeleteBean;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationFactory;
import com.soldevan.trading.common.firebase.notify.LaliNotificationInfoUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationListActivity;
import com.soldevan.trading.databinding.LayoutMainActivityBinding;
import com.soldevan.trading.iter.LaliNotificationCallBack;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.pvlib.net.socket.LaliNetWorkUtil;
import com.soldevan.trading.pvlib.net.user.OSAccountDeletePresent;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqCheckAdsNormal;
import com.soldevan.trading.request.ReqCheckIpLimitBean;
import com.soldevan.trading.request.ReqUpdateDeviceId;
import com.soldevan.trading.request.ReqUserGAID;
import com.soldevan.trading.ui.base.DialogManager;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.tabs.LaliDealsFragment;
import com.soldevan.trading.ui.main.tabs.LaliHelpFragment;
import com.soldevan.trading.ui.main.tabs.LaliMoreFragment;
import com.soldevan.trading.ui.main.tabs.LaliTradeFragment;
import com.soldevan.trading.ui.news.LaliNewsListActivity;
import com.soldevan.trading.ui.view.LaliAccountDeleteProcessDialog;
import com.soldevan.trading.ui.view.LaliBlackGaidDialog;
import com.soldevan.trading.ui.view.LaliDepositSafeInfoDialog;
import com.soldevan.trading.ui.view.LaliDialogNetDenyHomeActivity;
import com.soldevan.trading.ui.view.LaliDialogUpdate;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.SafeInfoDialog;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.MyNotificationManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Registers itself in initData as the exception, notification and dialog-tracking listener of
 * three singletons, and onDestroy unregisters all three, so these callbacks only arrive while this
 * instance is alive.
 */
public class LaliMainActivity extends LaliBaseActivity implements OnExceptionCallBack, LaliNotificationCallBack, OnDialogBuriedListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitNow;
    /**
     * Tab fragments in the order trade, deals, help, more; the index is the same position used by
     * switchTab, tabChecked, cancelDialog and listFragmentTags.
     */
    private List<Fragment> fragments;
    private LaliTradeFragment tradeFragment;
    private LaliDealsFragment historyFragment;
    private LayoutMainActivityBinding layoutBinding;
    /**
     * Index of the tab last set by switchTab or initFirstFragment; switchTab returns at once when
     * asked for this same index.
     */
    private int currentTabPosition;
    /**
     * Fragment manager tags parallel to fragments, each the fragment's class name followed by
     * fragmentTagStartLength, for example the trade tag ends in LaliTradeFragment0 on the first
     * build and LaliTradeFragment1 after one rebuild.
     */
    private List<String> listFragmentTags;

    // suffix appended to fragment tags, bumped whenever the tab fragments are rebuilt
    private int fragmentTagStartLength = 0;
    /**
     * Open-deal counts stored by showRecordCount: a user type of 10 is kept in demoTradingAccount,
     * any other type in realTradingAccount.
     */
    int realTradingAccount;
    int demoTradingAccount;

    private LaliMoreFragment moreFragment;
    /**
     * Only stored and returned by setCurrentUserType and getCurrentUserType; showTradingView takes
     * the type from the fragments instead.
     */
    private int currentUserType;
    /**
     * Created lazily by initAccountRefusedDialog and then reused for every later deletion status
     * reply.
     */
    private LaliAccountDeleteProcessDialog accountDeleteProcessDialog;
    /**
     * Created lazily and shared by the status query in requestDeleteAccountProcess and the cancel
     * request from the dialog.
     */
    private OSAccountDeletePresent accountDeletePresenter;
    /**
     * One callback instance serves both deletion requests, so both replies are handled by the same
     * status branches.
     */
    private MyAccountDeleteProcessCallBack myAccountDeleteProcessCallBack;

    @Override
    public int layoutResID() {
        return R.layout.layout_main_activity;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast matches the layout returned by layoutResID; every later view access goes
        // through layoutBinding.
        layoutBinding = (LayoutMainActivityBinding) baseBinding;
        EventMsgUtils.getInstance().setOnExceptionCallBack(this);
        // Tabs must be built before any code reads tradeFragment or historyFragment, such as
        // showTradingView, or those fields are still null.
        initTabFragment();
        SystemWaitUtils.getInstance(this).initServiceUpgrade();
        // Runs the start-up request batch unless the application flag was cleared, which
        // onNewIntent does just before recreate().
        isRecreateNotNeedReCallInit();
        // Runs on every initData, including a recreate after a language change, independent of the
        // start-up flag.
        checkAdsNormal();
        LaliNotificationFactory.getInstance().registerNotifyObserver(this);
        LaliDialogBuriedUtils.getInstance().setOnDialogBuriedListener(this);
    }

    private void isRecreateNotNeedReCallInit() {
        // Each call below starts its own request or timer and none waits for another, so their
        // dialogs may appear in any order.
        if (LaliApplication.getLaliInstance().isNeedReCallInit()) {
            requestSafeInfoDialog();
            checkUserGD();
            syncProductHost();
            checkIpInHomeActivity();
            checkVersion();
            // A 2000 ms delay gives the main screen time to appear before a pending notification
            // target opens its list screen.
            intentNotification(2000);
            checkNeedUpdate();
            // Posting on a view uses the main thread; the notification status check runs 5000 ms
            // after initialisation.
            layoutBinding.radioTrade.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyNotificationManager.getInstance().checkNotificationStatus();
                }
            }, 5000);
        }
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to ThinkingData; no view of this activity is handled here.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void initListener() {
        layoutBinding.rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id matching none of the four buttons keeps position 0, which selects the
                // trade tab.
                int position = 0;
                if (checkedId == R.id.radio_trade) {
                    LaliBuriedUtils.getInstance().saveBuried("tab", "main", LaliBuriedUtils.buiriedClick, "trade");
                    position = 0;
                } else if (checkedId == R.id.radio_deals) {
                    LaliBuriedUtils.getInstance().saveBuried("tab", "main", LaliBuriedUtils.buiriedClick, "deals");
                    position = 1;
                } else if (checkedId == R.id.radio_help) {
                    LaliBuriedUtils.getInstance().saveBuried("tab", "main", LaliBuriedUtils.buiriedClick, "help");
                    position = 2;
                } else if (checkedId == R.id.radio_more) {
                    LaliBuriedUtils.getInstance().saveBuried("tab", "main", LaliBuriedUtils.buiriedClick, "more");
                    position = 3;
                }
                // The deals refresh is called after the switch so that historyFragment is already
                // added when refreshRecord checks isAdded.
                switchTab(position);
                if (position == 1) {
                    refreshRecord();
                }
                // Tracking runs after the switch, so a failed switch is still tracked as a click.
                ThinkingDataAutoTrackHelper.trackRadioGroup(group, checkedId, "");
            }
        });
    }

    private void initTabFragment() {
        // In the rebuild path from onNewIntent, removeTabFragment has already removed the
        // listener, so this check does not call switchTab on the new list.
        layoutBinding.radioTrade.setChecked(true);
        // New lists replace the old ones; the old fragment instances are only reachable through
        // the fragment manager after this point.
        fragments = new ArrayList<>();
        listFragmentTags = new ArrayList<>();
        tradeFragment = new LaliTradeFragment();
        fragments.add(tradeFragment);
        historyFragment = new LaliDealsFragment();
        fragments.add(historyFragment);
        LaliHelpFragment helpFragment = new LaliHelpFragment();
        fragments.add(helpFragment);
        moreFragment = new LaliMoreFragment();
        fragments.add(moreFragment);

        // Tags use the current suffix, so after removeTabFragment bumps it the new fragments do
        // not share a tag with the removed ones still pending in the manager.
        listFragmentTags.add(tradeFragment.getClass().getName() + fragmentTagStartLength);
        listFragmentTags.add(historyFragment.getClass().getName() + fragmentTagStartLength);
        listFragmentTags.add(helpFragment.getClass().getName() + fragmentTagStartLength);
        listFragmentTags.add(moreFragment.getClass().getName() + fragmentTagStartLength);
        // Only the trade fragment is added now; the other three are added by switchTab the first
        // time their tab is chosen.
        initFirstFragment();
    }

    /**
     * Shows the first (trade) tab fragment.
     */
    private void initFirstFragment() {
        // Any exception here is only logged as a tracking event, leaving the screen without a
        // visible tab fragment.
        try {
            if (fragments.size() >= 0) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction tTransaction = supportFragmentManager.beginTransaction();
                Fragment fragment = fragments.get(0);
                String tag = listFragmentTags.get(0);
                // A fragment found under this tag that is not the new instance, such as one the
                // fragment manager restored, is removed so only the new instance owns the tag.
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(tag);
                if (findFragmentByTag != null && findFragmentByTag != fragment) {
                    tTransaction.remove(findFragmentByTag);
                }
                // Adds the fragment on the first call and only shows it when it is already
                // attached, which avoids adding the same instance twice.
                if (!fragment.isAdded()) {
                    tTransaction.add(R.id.frame_base, fragment, tag);
                    LaliBuriedUtils.getInstance().saveBuried("main_container", "main", LaliBuriedUtils.buiriedResponse, "trade page load");
                } else {
                    tTransaction.show(fragment);
                }
                // No commit while finishing; commitAllowingStateLoss does not throw after state is
                // saved, and executePendingTransactions applies it at once so isAdded is true for
                // the next switchTab.
                if (!isFinishing()) {
                    tTransaction.commitAllowingStateLoss();
                    supportFragmentManager.executePendingTransactions();
                }
                // Set even when the commit was skipped, so switchTab(0) afterwards returns early.
                currentTabPosition = 0;
            }
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried("main_container", "main", LaliBuriedUtils.buiriedResponse, "error:" + e.getLocalizedMessage());
        }

    }

    private void switchTab(int position) {
        // Choosing the tab already shown does nothing, including no cancelDialog call.
        if (currentTabPosition == position)
            return;
        // Positions outside the list, such as 4 with four fragments, are ignored.
        if (fragments.size() <= position)
            return;
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // hide the current tab and drop any stale fragment with its tag
            Fragment oFragment = fragments.get(currentTabPosition);
            String sTag = listFragmentTags.get(currentTabPosition);
            Fragment stableFragment = supportFragmentManager.findFragmentByTag(sTag);
            // A different fragment holding the current tag is removed in the same transaction that
            // hides the current tab.
            if (stableFragment != null && stableFragment != oFragment) {
                transaction.remove(stableFragment);
            }
            // Hiding is only queued for an attached fragment; hiding one that was never added
            // would fail.
            if (oFragment.isAdded()) {
                transaction.hide(oFragment);
            }
            // show the new tab and drop any stale fragment with its tag
            Fragment nFragment = fragments.get(position);
            String nTag = listFragmentTags.get(position);
            Fragment tFragment = supportFragmentManager.findFragmentByTag(nTag);
            // Same stale-tag cleanup for the target tab, so after the commit exactly this instance
            // is attached under nTag.
            if (tFragment != null && tFragment != nFragment) {
                transaction.remove(tFragment);
            }
            if (!nFragment.isAdded()) {
                try {
                    // Add and show are queued together; if add throws, the exception is dropped
                    // and the transaction still commits with only the hide and removals.
                    transaction.add(R.id.frame_base, nFragment, nTag).show(nFragment);
                } catch (Exception e) {
                }
            } else {
                transaction.show(nFragment);
            }
            // The transaction is applied immediately so a fast second tap sees the new isAdded
            // state.
            if (!isFinishing()) {
                transaction.commitAllowingStateLoss();
                supportFragmentManager.executePendingTransactions();
            }
            // The position is recorded even when the commit was skipped because the activity is
            // finishing.
            currentTabPosition = position;
            // Runs after the switch so the dialogs of the tabs just left are closed.
            cancelDialog(position);
        } catch (Exception e) {
            // A failed switch keeps the old currentTabPosition and is logged as a tab change error
            // event.
            e.printStackTrace();
            LaliBuriedUtils.getInstance().saveBuried("main_container", "main", LaliBuriedUtils.buiriedResponse, "tab change error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Closes the dialogs and views of tabs that are no longer shown.
     *
     * @param position the tab now shown
     */
    public void cancelDialog(int position) {
        // Leaving the trade tab, that is any position but 0, cancels its dialog list and sends the
        // "cancel" event to the product list dialog.
        if (position != 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof LaliTradeFragment) {
                    ((LaliTradeFragment) fragment).cancelDialogList();
                    sendMsgToDialogProductList("cancel");
                }
            }
        }
        // Leaving the deals tab, that is any position but 1, cancels the deals fragment's view.
        if (position != 1) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof LaliDealsFragment) {
                    ((LaliDealsFragment) fragment).cancelView();
                }
            }
        }
    }

    /**
     * Checks the radio button of the given tab.
     *
     * @param whichPage tab index
     */
    private void tabChecked(int whichPage) {
        // Checking a button fires the radio group listener, which performs the actual switchTab;
        // values outside 0 to 3 change nothing.
        switch (whichPage) {
            case 0: {
                layoutBinding.radioTrade.setChecked(true);
                break;
            }
            case 1: {
                layoutBinding.radioDeals.setChecked(true);
                break;
            }
            case 2: {
                layoutBinding.radioHelp.setChecked(true);
                break;
            }
            case 3: {
                layoutBinding.radioMore.setChecked(true);
                break;
            }
        }
    }


    /**
     * Updates the open-deals badge for the current account type.
     */
    public void showTradingView() {
        int userType;
        // On the deals tab the type comes from historyFragment, on every other tab from
        // tradeFragment, so the badge follows the account type on screen.
        if (currentTabPosition == 1) {
            userType = historyFragment.getCurrentType();
        } else {
            userType = tradeFragment.getUserType();
        }
        // This local count shadows the demoTradingAccount field and holds the count for whichever
        // type was chosen.
        int demoTradingAccount = getTradingAccount(userType);

        // Type 10 uses the demo badge and hides the real one; every other type does the reverse,
        // so at most one badge is visible.
        if (userType == 10) {
            layoutBinding.rbRealDealsTips.setVisibility(View.GONE);
            if (demoTradingAccount <= 0) {
                layoutBinding.rbDemoDealsTips.setVisibility(View.GONE);
            } else {
                layoutBinding.rbDemoDealsTips.setVisibility(View.VISIBLE);
                // Counts of 15 or more are shown as 15, for example 23 open deals displays "15";
                // zero or negative counts hide the badge.
                if (demoTradingAccount >= 15) {
                    demoTradingAccount = 15;
                }
                layoutBinding.rbDemoDealsTips.setText(demoTradingAccount + "");
            }
        } else {
            layoutBinding.rbDemoDealsTips.setVisibility(View.GONE);
            if (demoTradingAccount <= 0) {
                layoutBinding.rbRealDealsTips.setVisibility(View.GONE);
                // The real badge text is also cleared when it is hidden, which the demo branch
                // does not do.
                layoutBinding.rbRealDealsTips.setText("");
            } else {
                if (demoTradingAccount >= 15) {
                    demoTradingAccount = 15;
                }
                layoutBinding.rbRealDealsTips.setVisibility(View.VISIBLE);
                layoutBinding.rbRealDealsTips.setText(demoTradingAccount + "");
            }
        }
        // The logged count is the capped value, so 23 deals is logged as "count:15".
        LaliBuriedUtils.getInstance().saveBuried("unComplete_order_count", "main", LaliBuriedUtils.buiriedLoadComplete, "count:" + demoTradingAccount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only while the activity is alive, so the notification manager
        // never acts on a finishing screen.
        if (!isDestroyed() && !isFinishing())
            MyNotificationManager.getInstance().onActivityResult(requestCode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LaliBuriedUtils.getInstance().saveBuried("onNewIntent", "main", LaliBuriedUtils.buiriedLoadComplete);
        // Refreshes the more tab on every new intent, for example after login or logout changed
        // what it shows.
        if (moreFragment != null && moreFragment.isAdded()) {
            moreFragment.initView();
        }
        if (intent != null) {
            String webPayStatus = intent.getDataString();
            // Only intents whose data string starts with this prefix take this branch; all others
            // are read through their extras.
            if (!TextUtils.isEmpty(webPayStatus) && webPayStatus.startsWith("t://66cc00m")) {
                // returning from the web page: go back to the trade tab
                LaliBuriedUtils.getInstance().saveBuried("web_call_back", "main", LaliBuriedUtils.buiriedResponse, "content:" + webPayStatus);
                int whichPage = 0;
                tabChecked(whichPage);
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // tab_position defaults to -1; a non-negative value selects a tab, a negative
                    // one leads to the language change check.
                    int whichPage = bundle.getInt("tab_position", -1);
                    int loginAction = bundle.getInt("log_action", -1);
                    // A log_action of 1 reports a finished login; loginCallback gets true only
                    // when tab 0 was requested.
                    if (loginAction == 1) {
                        this.loginCallback(whichPage == 0);
                    }
                    if (whichPage >= 0) {
                        tabChecked(whichPage);
                        // tokenInvalidRefresh acts only on the value 2; the -1 default leaves the
                        // fragments untouched.
                        int invalid = bundle.getInt("token_invalid", -1);
                        tokenInvalidRefresh(invalid);

                        // A closed product is passed with isFinish true and an updated product
                        // with false; both may arrive in one intent and are handled in that order.
                        LaliProductBean closedProduct = (LaliProductBean) bundle.getSerializable("selected_product_closed");
                        if (closedProduct != null) {
                            checkProductCall(closedProduct, true);
                        }
                        LaliProductBean selectedProduct = (LaliProductBean) bundle.getSerializable("selected_new_product_update");
                        if (selectedProduct != null) {
                            checkProductCall(selectedProduct, false);
                        }
                    } else {
                        // language changed: rebuild the tabs or recreate the activity
                        boolean changeLanguage = bundle.getBoolean("changeLanguage", false);
                        if (changeLanguage) {
                            // Reads the stored user's language and country; the app locale is
                            // changed only when the locale string in the current resources
                            // differs.
                            UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
                            String language = userInfoBean.getLanguage();
                            String country = userInfoBean.getCountry();
                            if (!getResources().getString(R.string.tv_locale_language).equals(language)) {
                                SystemUtil.changeLanguageApiLowO(this, language);
                            }
                            // For the Pakistan country the whole activity is recreated with the
                            // start-up batch switched off; any other country rebuilds the tabs in
                            // place.
                            if (CountryTool.PAKISTAN.getCountry().equals(country)) {
                                LaliApplication.getLaliInstance().setNeedReCallInit(false);
                                recreate();
                            } else {
                                bundle.remove("changeLanguage");
                                // The order matters: removal uses the old tag suffix and bumps it,
                                // labels are reloaded in the new locale, new fragments get new
                                // tags, and the listener is attached last.
                                removeTabFragment();
                                updateTabView();
                                initTabFragment();
                                initListener();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels are reloaded from resources so they follow the locale applied in onNewIntent, since
     * the existing buttons keep their old text.
     */
    private void updateTabView() {
        layoutBinding.radioTrade.setText(getResources().getString(R.string.tv_trade));
        layoutBinding.radioDeals.setText(getResources().getString(R.string.tv_deals));
        layoutBinding.radioHelp.setText(getResources().getString(R.string.tv_help));
        layoutBinding.radioMore.setText(getResources().getString(R.string.tv_more_big));
    }

    /**
     * Refreshes the tabs after the token became invalid.
     *
     * @param invalid token state, 2 when invalid
     */
    private void tokenInvalidRefresh(int invalid) {
        // Only the value 2 triggers the refresh; the trade fragment is told only when it is
        // attached.
        if (invalid == 2) {
            if (tradeFragment != null && tradeFragment.isAdded()) {
                tradeFragment.tokenInvalidMethod();
            }
            refreshRecord();
        }
    }

    private void refreshRecord() {
        // The body runs nothing, so calls from the tab listener and tokenInvalidRefresh have no
        // effect on the deals fragment.
        if (historyFragment != null && historyFragment.isAdded()) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded only while the activity is alive, as in
        // onActivityResult.
        if (!isDestroyed() && !isFinishing())
            MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The deletion status is queried on every resume, so a deletion that changed while the app
        // was in the background is seen at once.
        requestDeleteAccountProcess();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The notification dialog is offered only on a return from the stopped state, not on the
        // first start.
        MyNotificationManager.getInstance().showNotificationDialog(this);
    }

    /**
     * Queries the state of a pending account deletion.
     */
    public void requestDeleteAccountProcess() {
        // Queries only while logged in and while the DeleteAccountInfo preference is "1", which is
        // also the default when unset; the callback sets it to "0" when the deletion flow ends,
        // stopping later queries.
        if (UserManager.getInstance().isLogin()) {
            if ("1".equals(LaliSPUtils.getString("DeleteAccountInfo", "1"))) {
                if (accountDeletePresenter == null) {
                    accountDeletePresenter = new OSAccountDeletePresent();
                }
                if (myAccountDeleteProcessCallBack == null) {
                    myAccountDeleteProcessCallBack = new MyAccountDeleteProcessCallBack();
                }
                accountDeletePresenter.requestAccountDeleteProcess(new BReqBean(), myAccountDeleteProcessCallBack);
            }
        } else {
            // After logout any open deletion dialog is closed, since it belongs to the previous
            // account.
            if (accountDeleteProcessDialog != null && accountDeleteProcessDialog.isShowing()) {
                accountDeleteProcessDialog.cancel();
            }
        }
    }

    private void initAccountRefusedDialog() {
        // Builds the dialog once; its confirm button shows loading and sends the cancel request,
        // whose reply comes back through the shared MyAccountDeleteProcessCallBack.
        if (accountDeleteProcessDialog == null) {
            accountDeleteProcessDialog = new LaliAccountDeleteProcessDialog(LaliMainActivity.this);
            accountDeleteProcessDialog.setOnDialogClick(new LaliAccountDeleteProcessDialog.OnDialogClick() {
                @Override
                public void onDialogBackPress() {
                    // Back inside the dialog uses the same double-press exit as the activity, so
                    // the dialog itself cannot be dismissed with back.
                    onBackKeyDown();
                }

                @Override
                public void onSureClick() {
                    if (accountDeletePresenter == null) {
                        accountDeletePresenter = new OSAccountDeletePresent();
                    }
                    if (myAccountDeleteProcessCallBack == null) {
                        myAccountDeleteProcessCallBack = new MyAccountDeleteProcessCallBack();
                    }
                    accountDeleteProcessDialog.showLoading();
                    accountDeletePresenter.cancelDeleteAccount(new BReqBean(), myAccountDeleteProcessCallBack);
                }
            });
        }
    }

    private void checkProductCall(LaliProductBean bean, boolean isFinish) {
        // The product is passed on only when the trade fragment is attached; otherwise the
        // intent's product is dropped.
        if (tradeFragment != null && tradeFragment.isAdded()) {
            tradeFragment.checkProduct(bean, isFinish);
        }
    }

    @Override
    public void netNormal() {
        super.netNormal();
        // The global network flag is set before the fragment is told, so the fragment reads the
        // new state.
        LaliNetWorkUtil.setNetWorkAvailable(true);
        if (tradeFragment != null && tradeFragment.isAdded()) {
            tradeFragment.netNormal();
        }
    }

    @Override
    public void netError() {
        // The base class is not called here; the trade fragment shows its own error view when
        // visible, and the activity's network dialog is shown otherwise.
        LaliNetWorkUtil.setNetWorkAvailable(false);
        if (tradeFragment != null && tradeFragment.isAdded()) {
            tradeFragment.netError();
        }
        if (tradeFragment != null && tradeFragment.isAdded() && tradeFragment.isVisible()) {
            tradeFragment.showNetErrorView();
        } else {
            showNetDialog();
        }
    }

    @Override
    public void netTimeout() {
        super.netTimeout();
        if (tradeFragment != null && tradeFragment.isAdded()) {
            tradeFragment.netTimeout();
        }
    }

    public boolean netDialogIsShow() {
        // mDialogNet is inherited; the method reports false until that dialog has been created.
        if (mDialogNet != null) {
            return mDialogNet.isShowing();
        }
        return false;
    }

    /**
     * Passes a login result to the trade tab.
     *
     * @param isLogin whether the trade tab was requested
     */
    private void loginCallback(boolean isLogin) {
        // Does nothing when the trade fragment is not attached yet.
        if (tradeFragment != null && tradeFragment.isAdded()) {
            tradeFragment.loginCall(isLogin);
        }
    }

    public void logoutCallback() {
        if (tradeFragment != null && tradeFragment.isAdded()) {
            tradeFragment.logoutCall();
        }
    }

    /**
     * Stores the count under its type, then redraws the badge for the type on screen, which may
     * differ from the type just passed in.
     */
    public void showRecordCount(int count, int userType) {
        if (userType == 10) {
            demoTradingAccount = count;
        } else {
            realTradingAccount = count;
        }
        showTradingView();
    }

    public void setCurrentUserType(int userType) {
        this.currentUserType = userType;
    }

    public int getCurrentUserType() {
        return currentUserType;
    }

    /**
     * Type 10 reads the demo count; every other type reads the real count.
     */
    public int getTradingAccount(int userType) {
        if (userType == 10) {
            return demoTradingAccount;
        }
        return realTradingAccount;
    }

    /**
     * Removes the current tab fragments so they can be rebuilt.
     */
    public void removeTabFragment() {
        // Must run before fragmentTagStartLength is bumped, since it finds the fragments by the
        // current tags.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (int j = 0; j < fragments.size(); j++) {
            Fragment oldFragment = fragments.get(j);
            if (oldFragment != null) {
                String removeTag = listFragmentTags.get(j);
                Fragment removeFragment = fragmentManager.findFragmentByTag(removeTag);
                if (removeFragment != null) {
                    // onDetach is called directly on each found fragment not yet detached, before
                    // its removal is queued.
                    if (!removeFragment.isDetached()) {
                        removeFragment.onDetach();
                    }
                    if (removeFragment.isAdded()) {
                        transaction.remove(removeFragment);
                    }
                }
            }
        }
        // The listener is removed so that checking a button during the rebuild does not switch
        // tabs on the old list.
        layoutBinding.rGroup.setOnCheckedChangeListener(null);
        // New tags get a new suffix, for example 0 becomes 1, so removed and new fragments never
        // share a tag.
        fragmentTagStartLength++;
        // Committed without executePendingTransactions, so the removal runs after this method
        // returns.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every registration made in initData is undone here, and dialogs held by DialogManager
        // are cleared.
        EventMsgUtils.getInstance().removeExceptionCallBack();
        DialogManager.getInstance().clearDialog();
        LaliNotificationFactory.getInstance().unRegisterObserver(this);
        LaliDialogBuriedUtils.getInstance().releaseBuriedDialogInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press, repeat count 0, is handled; returning true
        // consumes it so the activity is not closed by the system.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackKeyDown() {
        // A second press within 2000 ms of the toast exits: presses at t and t+1500 exit, presses
        // at t and t+2500 show the toast again and restart the window.
        if ((System.currentTimeMillis() - exitNow) > 2000) {
            Toast.makeText(LaliMainActivity.this, getResources().getString(R.string.confirm_exit_app), Toast.LENGTH_SHORT).show();
            exitNow = System.currentTimeMillis();
        } else {
            // A second press in the same millisecond, or with a clock that moved back, does
            // nothing.
            if ((System.currentTimeMillis() - exitNow) > 0) {
                LaliBuriedUtils.getInstance().saveBuried("exitApp","main",LaliBuriedUtils.buiriedLoadComplete,"twoBack");
                finishApp();
                // The shared data holder is cleared after finishApp, so flags such as the version
                // dialog state start fresh on the next launch.
                DataHolder.getInstance().clear();
            }
        }
    }

    public void requestSafeInfoDialog() {
        // Each tip is handled by type: 1 shows SafeInfoDialog after 500 ms, 2 shows the deposit
        // dialog at once, 4 goes to MyNotificationManager; other types are ignored.
        new HomePresent<>().requestSafeDialogInfoList(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                if (response instanceof LaliSafeInfoListBean) {
                    // Any exception while walking the list, such as a null tips list, ends the
                    // loop silently and skips the remaining tips.
                    try {
                        LaliSafeInfoListBean bean = (LaliSafeInfoListBean) response;
                        List<LaliSafeInfoBean> safeInfoList = bean.getTips();
                        for (LaliSafeInfoBean alertBean : safeInfoList) {
                            if (alertBean.getType() == 1) {
                                // The delayed run checks the activity state again, since it may be
                                // finishing or destroyed within the 500 ms.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isDestroyed() && !isFinishing()) {
                                            showAlertSafeDialog(alertBean);
                                        }
                                    }
                                }, 500);
                            } else if (alertBean.getType() == 2) {
                                showAlertDepositSafeDialog(alertBean);
                            } else if (alertBean.getType() == 4) {
                                MyNotificationManager.getInstance().updateDialogBean(alertBean);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T response) {

            }

            @Override
            public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {
            }
        });
    }

    private void showAlertDepositSafeDialog(LaliSafeInfoBean bean) {
        // Both the activity state and a null bean end the method before any tracking event is
        // saved.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (bean == null) {
            return;
        }
        String interval = bean.getInterval();
        LaliBuriedUtils.getInstance().saveBuried("deposit_safe_dialog", "main", LaliBuriedUtils.buiriedResponse, "interval:" + interval);
        // The interval is a count of days: with interval "3" and a last show 2 days ago, 2/3 is 0
        // and the method returns; at 3 days 3/3 is 1 and the dialog shows.
        if (!TextUtils.isEmpty(interval)) {
            try {
                int i = Integer.parseInt(interval);
                if (i != 0) {
                    // The last show time is read from preferences; a 0 here, meaning never
                    // recorded, always lets the dialog show.
                    long recordTime = LaliSPUtils.getLong("user_show_deposit_risk", 0);
                    if (recordTime != 0) {
                        int days = TimeUtil.subTime(recordTime, System.currentTimeMillis());
                        if (days == 0) {
                            // already shown today
                            return;
                        } else if (days > 0 && i > 0 && (days / (i * 1)) <= 0) {
                            // interval not yet elapsed
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        LaliBuriedUtils.getInstance().saveBuried("deposit_safe_dialog", "main", LaliBuriedUtils.buiriedLoadStart);
        // The dialog is built with -1 as its last argument, and start and completion tracking
        // events surround showDialog.
        LaliDepositSafeInfoDialog safeInfoDialog = new LaliDepositSafeInfoDialog(this);
        safeInfoDialog.initData(bean.getTitle(), bean.getSubtitle(), bean.getContent(), bean.getButtonText(), -1);
        safeInfoDialog.showDialog();
        LaliBuriedUtils.getInstance().saveBuried("deposit_safe_dialog", "main", LaliBuriedUtils.buiriedLoadComplete);
    }

    private void showAlertSafeDialog(LaliSafeInfoBean bean) {
        // Same gate as the deposit dialog but with its own time key, so each dialog is paced
        // separately, and no tracking events are saved.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (bean == null) {
            return;
        }
        String interval = bean.getInterval();
        if (!TextUtils.isEmpty(interval)) {
            try {
                // An interval of "1" with a last show 1 day ago gives 1/1 = 1, so the dialog shows
                // again the next day.
                int i = Integer.parseInt(interval);
                if (i != 0) {
                    long recordTime = LaliSPUtils.getLong("user_show_risk", 0);
                    if (recordTime != 0) {
                        int days = TimeUtil.subTime(recordTime, System.currentTimeMillis());
                        if (days == 0) {
                            // already shown today
                            return;
                        } else if (days > 0 && i > 0 && (days / (i * 1)) <= 0) {
                            // interval not yet elapsed
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        SafeInfoDialog safeInfoDialog = new SafeInfoDialog(this);
        safeInfoDialog.initData(bean.getTitle(), bean.getSubtitle(), bean.getContent(), bean.getButtonText(), -1);
        safeInfoDialog.showDialog();
    }

    // falls back to a generated id when the advertising id is empty or zeroed
    private String arrowAD(String id) {
        return "00000000-0000-0000-0000-000000000000".equals(id) || TextUtils.isEmpty(id) ? SystemUtil.userUUID() : id;
    }

    /**
     * Used when ad tracking is limited; it still returns the reported id when valid, and a null
     * info leads to the generated id.
     */
    private String denyAD(AdvertisingIdClient.AdInfo info) {
        return arrowAD(info != null ? info.getId() : "");
    }

    public void checkNeedUpdate() {
        // The advertising id lookup blocks, so it runs on a new single-thread executor and the
        // result is passed back to the UI thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String gaid = "";
                try {
                    AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    if (adInfo != null) {
                        // Both branches end in arrowAD, so gaid is never left empty once adInfo is
                        // non-null.
                        if (adInfo.isLimitAdTrackingEnabled()) {
                            gaid = denyAD(adInfo);
                        } else {
                            gaid = arrowAD(adInfo.getId());
                        }
                    }
                } catch (Exception e) {
                    // On an exception gaid stays empty, so the comparison below is skipped.
                    e.printStackTrace();
                    LaliBuriedUtils.getInstance().saveBuried("gaid", "welcome", LaliBuriedUtils.buiriedResponse, "error");
                    arrowAD("");
                } finally {
                    // The finally block runs on success and failure alike; the UI step is posted
                    // only while the activity is alive.
                    if (!isDestroyed() && !isFinishing()) {
                        String finalGaid = gaid;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty id, from a null adInfo or an exception, does not reach
                                // compareNewAndOldIds.
                                if (!TextUtils.isEmpty(finalGaid)) {
                                    compareNewAndOldIds(finalGaid);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void compareNewAndOldIds(String gaid) {
        // Saved values come from the last successful update; with nothing saved they read as "",
        // so any non-empty gaid counts as changed.
        String oldGaid = LaliSPUtils.getString("user_device_ad_id", "");
        boolean changedGaid = false;
        String aid = LaliDeviceIdUtils.getLaliDeviceIdUtils().initAndroidId(this);
        String oldAid = LaliSPUtils.getString("user_device_aid", "");
        boolean changedAid = false;
        if (oldGaid != null && !oldGaid.equals(gaid)) {
            changedGaid = true;
        }
        if (oldAid != null && !oldAid.equals(aid)) {
            changedAid = true;
        }
        // A change in either id alone sends the update; the request carries only the gaid, while
        // the Android id appears only in the log.
        if (changedGaid || changedAid) {
            ReqUpdateDeviceId updateId = new ReqUpdateDeviceId();
            // The gaid field stays unset for an empty id.
            if (!TextUtils.isEmpty(gaid)) {
                updateId.setGaid(gaid);
            }
            LaliBuriedUtils.getInstance().saveBuried("updateId", "main", LaliBuriedUtils.buiriedRequest, "gaid:" + gaid + ",aid:" + aid);
            new HomePresent<>().updateDeviceId(updateId, new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T response) {
                    // Both ids are saved only on success, so a failed request leaves the old
                    // values and the next run tries again.
                    LaliSPUtils.putString("user_device_ad_id", gaid);
                    LaliSPUtils.putString("user_device_aid", aid);
                    LaliBuriedUtils.getInstance().saveBuried("updateId", "main", LaliBuriedUtils.buiriedResponse, "success");
                }

                @Override
                public <T> void onDataResultFailure(T response) {
                    try {
                        // The failure is only logged; the exception guard covers a toString on the
                        // response.
                        LaliBuriedUtils.getInstance().saveBuried("updateId", "main", LaliBuriedUtils.buiriedResponse, "error:" + response.toString());
                    } catch (Exception e) {

                    }
                }

                @Override
                public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {
                    try {
                        LaliBuriedUtils.getInstance().saveBuried("updateId", "main", LaliBuriedUtils.buiriedResponse, "e:" + response.toString());
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    public void intentNotification(int delayTime) {
        // The target is set elsewhere when a notification is opened; "toMsgList" opens the
        // notification list and "toNewsList" the news list after delayTime ms.
        String target = LaliNotificationInfoUtils.getInstance().getTarget();
        if (!TextUtils.isEmpty(target)) {
            if ("toMsgList".equals(target)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LaliBuriedUtils.getInstance().saveBuried("to_notification_list", "main", LaliBuriedUtils.buiriedResponse);
                        Intent intent = new Intent(LaliMainActivity.this, LaliNotificationListActivity.class);
                        startActivity(intent);
                        // The target is cleared only after the launch, so an unknown target stays
                        // set and is not cleared here.
                        LaliNotificationInfoUtils.getInstance().setTarget("");
                    }
                }, delayTime);
            } else if ("toNewsList".equals(target)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LaliBuriedUtils.getInstance().saveBuried("to_news_list", "main", LaliBuriedUtils.buiriedResponse);
                        Intent intent = new Intent(LaliMainActivity.this, LaliNewsListActivity.class);
                        startActivity(intent);
                        LaliNotificationInfoUtils.getInstance().setTarget("");
                    }
                }, delayTime);
            }
        }
        // The notification text is only logged as a click event; it does not change navigation.
        String msg = LaliNotificationInfoUtils.getInstance().getNotificationContent();
        if (!TextUtils.isEmpty(msg)) {
            LaliBuriedUtils.getInstance().saveBuried("click_notification", "main", LaliBuriedUtils.buiriedClick, msg);
        }
    }

    /**
     * Shows the update dialog when a newer version is available.
     */
    private void checkVersion() {
        // Once the shown flag is set, the method does nothing until DataHolder is cleared.
        if (DataHolder.getInstance().isAppVersionDialogIsShowed()) {

        } else {
            // A version bean already held by DataHolder is shown at once, with no request and no
            // version comparison.
            if (DataHolder.getInstance().getLaliVersionBean() != null) {
                showUpdateDialog(DataHolder.getInstance().getLaliVersionBean());
            } else {
                LaliBuriedUtils.getInstance().saveBuried("version_check", "main", LaliBuriedUtils.buiriedRequest);
                new WelcomePresent<>().checkVersion(new BReqBean(), new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T response) {
                        if (!isDestroyed() && !isFinishing()) {
                            if (response instanceof LaliVersionBean) {
                                LaliVersionBean bean = (LaliVersionBean) response;
                                // The flag is checked again because another path may have shown
                                // the dialog while the request was in flight.
                                if (DataHolder.getInstance().isAppVersionDialogIsShowed()) {
                                } else {
                                    LaliBuriedUtils.getInstance().saveBuried("version_check", "main", LaliBuriedUtils.buiriedResponse, "version:" + bean.getVersion() + ", lali version:" + "1.7.5");
                                    // The server version is compared with the literal "1.7.5"
                                    // through StringUtil.compareVersions; a true result shows the
                                    // dialog, a false one marks the check as done.
                                    boolean showUpdateDialog = StringUtil.compareVersions(bean.getVersion(), "1.7.5");
                                    if (showUpdateDialog) {
                                        showUpdateDialog(bean);
                                    } else {
                                        DataHolder.getInstance().setAppVersionDialogIsShowed(true);
                                    }
                                }
                            } else {
                                // A reply that is not a version bean also marks the check as done,
                                // so it is not requested again.
                                DataHolder.getInstance().setAppVersionDialogIsShowed(true);
                            }

                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T response) {
                        // Failures leave the flag unset, so the next call to checkVersion requests
                        // again.
                        LaliBuriedUtils.getInstance().saveBuried("version_check", "main", LaliBuriedUtils.buiriedResponse, "version request error");
                    }

                    @Override
                    public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {
                        LaliBuriedUtils.getInstance().saveBuried("version_check", "main", LaliBuriedUtils.buiriedResponse, "version request error");
                    }
                });
            }
        }
    }

    public void showUpdateDialog(LaliVersionBean laliVersionBean) {
        LaliDialogUpdate laliDialogUpdate = new LaliDialogUpdate(this);
        laliDialogUpdate.initLogic(laliVersionBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("update_go_gp", "main", LaliBuriedUtils.buiriedClick);
                // The download URL from the version bean is handed to toGP, and the click is
                // tracked afterwards.
                laliDialogUpdate.toGP(LaliMainActivity.this, laliVersionBean.getDownloadUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("update_later", "main", LaliBuriedUtils.buiriedClick);
                laliDialogUpdate.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        }, new LaliDialogUpdate.OnVersionBackPressedClick() {
            @Override
            public void onBackPressedClick() {
                LaliBuriedUtils.getInstance().saveBuried("backPressed", "main", LaliBuriedUtils.buiriedClick);
                // Back on the update dialog uses the double-press exit, so the dialog cannot be
                // dismissed with back.
                onBackKeyDown();
            }
        });
        laliDialogUpdate.showDialog();
        // The flag is set right after showing, so no second update dialog appears while DataHolder
        // holds it.
        DataHolder.getInstance().setAppVersionDialogIsShowed(true);

        LaliBuriedUtils.getInstance().saveBuried("show_upload_dialog", "main", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Asks the server whether the user's IP is restricted; falls back to a local VPN/proxy check.
     */
    private void checkIpInHomeActivity() {
        // Runs only while DataHolder asks for the IP request; a success while the activity is
        // alive clears that request.
        if (!DataHolder.getInstance().isNeedReqIp()) {
            return;
        }
        WelcomePresent present = new WelcomePresent<>();
        LaliBuriedUtils.getInstance().saveBuried("country_limit", "main", LaliBuriedUtils.buiriedRequest);
        present.checkIp(new ReqCheckIpLimitBean(), null, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                if (!isDestroyed() && !isFinishing()) {
                    DataHolder.getInstance().setNeedReqIp(false);
                    if (response instanceof LaliIpRiskBean) {
                        LaliIpRiskBean bean = (LaliIpRiskBean) response;
                        String flag = bean.getFlag();
                        LaliBuriedUtils.getInstance().saveBuried("country_limit", "main", LaliBuriedUtils.buiriedResponse, "ip_check_result:" + flag + ", countryLocation:" + bean.getCountry() + ", source: ip_check_back");
                        // Flag "1" shows the deny dialog, "2" ends with no action, and any other
                        // flag runs the local proxy/VPN checks.
                        if ("1".equals(flag)) {
                            LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "main", LaliBuriedUtils.buiriedLoadStart, "flag:" + flag);
                            showNetDenyDialog();
                        } else if (!"2".equals(flag)) {
                            // A reply that is not an LaliIpRiskBean clears the request flag but
                            // runs no check.
                            checkIpBySystemMethod();
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T response) {
                // Failures leave the request flag set, so a later call repeats the request, and
                // the local checks run meanwhile.
                LaliBuriedUtils.getInstance().saveBuried("country_limit", "main", LaliBuriedUtils.buiriedResponse, "ip_check_error:" + response.toString());
                if (!isDestroyed() && !isFinishing()) {
                    checkIpBySystemMethod();
                }

            }

            @Override
            public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {
                LaliBuriedUtils.getInstance().saveBuried("country_limit", "main", LaliBuriedUtils.buiriedResponse, "ip_check_error:" + msg);
                if (!isDestroyed() && !isFinishing()) {
                    checkIpBySystemMethod();
                }
            }
        });
    }

    private void checkUserGD() {
        // The gaid is only saved by a successful compareNewAndOldIds, so a first launch returns
        // here with nothing to do.
        String finalGaid = LaliSPUtils.getString("user_device_ad_id", "");
        if (TextUtils.isEmpty(finalGaid)) {
            return;
        }
        // Locally stored user data is preferred; the server is asked only when none is stored.
        UserInfoBean userBean = LaliApplication.getLaliInstance().getUserStoreDataNearBy();
        if (userBean != null) {
            UserADBean userADBean = new UserADBean();
            userADBean.setAccountNumber(userBean.getAccountNumber());
            userADBean.setGaid(finalGaid);
            userADBean.setSource(userBean.getSource());
            userADBean.setUserName(userBean.getName());
            LaliApplication.getLaliInstance().setUserGAIDBean(userADBean);
        } else {
            ReqUserGAID ugaid = new ReqUserGAID();
            ugaid.setGaid(finalGaid);
            new WelcomePresent<>().checkGAID(ugaid, new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T response) {
                    if (response instanceof String) {
                        // The string reply is decoded with QTUtils.decoder before being parsed as
                        // JSON into a UserADBean.
                        String data = QTUtils.decoder(response.toString());
                        UserADBean userADBean = GsonUtil.fromJson(data, UserADBean.class);
                        LaliApplication.getLaliInstance().setUserGAIDBean(userADBean);
                    }
                }

                @Override
                public <T> void onDataResultFailure(T response) {

                }

                @Override
                public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {

                }
            });
        }
    }

    /**
     * Checks whether the advertising id is blocked and shows a blocking dialog if so.
     */
    public void checkAdsNormal() {
        ReqCheckAdsNormal checkAdsNormal = new ReqCheckAdsNormal();
        // The gaid sent is the one held by LaliDeviceIdUtils, which may differ from the one saved
        // in preferences.
        checkAdsNormal.setGaid(LaliDeviceIdUtils.getLaliDeviceIdUtils().getGaid());
        new WelcomePresent<>().checkAdsNormal(checkAdsNormal, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {

            }

            @Override
            public <T> void onDataResultFailure(T response) {
                if (!isDestroyed() && !isFinishing()) {
                    if (response instanceof BaseTypeBean) {
                        BaseTypeBean bean = (BaseTypeBean) response;
                        String showMsg = bean.getMessage();
                        int codeType = bean.getCodeType();
                        // Only a failure with code type 4004 acts; its server message is replaced
                        // by a local string picked by the user's language, with the _en string as
                        // the fallback.
                        if (4004 == codeType) {
                            String language = UserManager.getInstance().getUserEntity().getLanguage();
                            if (!TextUtils.isEmpty(language) && CountryTool.INDONESIA.getLanguage().equals(language)) {
                                showMsg = getResources().getString(R.string.resp_code_4004_in);
                            } else if (!TextUtils.isEmpty(language) && CountryTool.BRAZIL.getLanguage().equals(language)) {
                                showMsg = getResources().getString(R.string.resp_code_4004_pt);
                            } else if (!TextUtils.isEmpty(language) && CountryTool.PAKISTAN.getLanguage().equals(language)) {
                                showMsg = getResources().getString(R.string.resp_code_4004_ur);
                            } else {
                                showMsg = getResources().getString(R.string.resp_code_4004_en);
                            }
                            LaliBlackGaidDialog dialog = new LaliBlackGaidDialog(LaliMainActivity.this);
                            // The dialog's only button exits the app after tracking the click.
                            dialog.initValues(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LaliBuriedUtils.getInstance().saveBuried("I_Know", "main", LaliBuriedUtils.buiriedClick);
                                    finishApp();
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                                }
                            });
                            dialog.setBodyContent(showMsg);
                            dialog.showDialog();
                            LaliBuriedUtils.getInstance().saveBuried("black_gaid", "main", LaliBuriedUtils.buiriedClick);
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {

            }
        });
    }

    private void syncProductHost() {
        new HomePresent<>().requestProductHost(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                if (response instanceof LaliHostBean) {
                    LaliHostBean bean = (LaliHostBean) response;
                    String host = bean.getUrl();
                    // Only a URL starting with "https" replaces the product host; any other value
                    // is ignored.
                    if (host.startsWith("https")) {
                        LaliApplication.getLaliInstance().setProductHost(host);
                    }

                }
            }

            @Override
            public <T> void onDataResultFailure(T response) {

            }

            @Override
            public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {

            }
        });
    }

    private void showNetDenyDialog() {
        try {
            // Nothing is shown while finishing; otherwise the dialog's only button exits the app.
            if (!isFinishing()) {
                LaliDialogNetDenyHomeActivity dialog = new LaliDialogNetDenyHomeActivity(LaliMainActivity.this);
                dialog.initValues(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LaliBuriedUtils.getInstance().saveBuried("I_Know", "main", LaliBuriedUtils.buiriedClick);
                        finishApp();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                dialog.showDialog();
                LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "main", LaliBuriedUtils.buiriedLoadComplete, "");
            }
        } catch (Exception e) {
            // An exception while building or showing the dialog exits the app instead of
            // continuing.
            finishApp();
        }
    }

    /**
     * Checks whether the active network is a VPN.
     */
    public boolean isContainsVpn() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = null;
        // getActiveNetwork needs API 23; on older versions, or with no active network, the method
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                LaliBuriedUtils.getInstance().saveBuried("check_networkCapabilities", "checkVpn", LaliBuriedUtils.buiriedResponse, "networkCapabilities:" + networkCapabilities.toString());
                // True requires a VPN transport together with the absence of the NOT_VPN
                // capability.
                return networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN) && !networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
            }
        }
        return false;
    }

    // a VPN usually shows up as a tun0 or ppp0 interface
    public boolean isOpenVpn() {
        try {
            // Interface names must match exactly; a null enumeration or a socket error gives
            // false.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en != null && en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                if (nif.getName().equals("tun0") || nif.getName().equals("ppp0")) {
                    LaliBuriedUtils.getInstance().saveBuried("check_vpn_name", "checkVpn", LaliBuriedUtils.buiriedResponse, "vpn name:" + nif.getName());
                    return true;
                }
            }
        } catch (SocketException ignored) {
        }
        return false;
    }

    // checks whether an HTTP proxy is configured
    public boolean isProxy() {
        // Reads JVM system properties; both a non-empty host and a port other than -1 are needed.
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A non-numeric port makes parseInt throw, which isIpRestriction catches and turns into
        // false.
        int proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
        LaliBuriedUtils.getInstance().saveBuried("check_is_proxy", "checkVpn", LaliBuriedUtils.buiriedResponse, "proxyAddress:" + proxyAddress + ",portStr:" + portStr);
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }

    @SuppressWarnings("all")
    public boolean isIpRestriction() {
        try {
            // Checks run in this order and stop at the first true; an exception is sent to
            // Crashlytics and reported as no restriction.
            return isProxy() || isOpenVpn() || isContainsVpn();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    // runs the proxy/VPN checks off the main thread and shows the deny dialog on a hit
    private void checkIpBySystemMethod() {
        // The handler is bound to the calling thread's looper, so the dialog is shown on that
        // thread rather than on the worker.
        Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        showNetDenyDialog();
                        break;
                }
                return false;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Message 1 shows the deny dialog; message 0 is sent when nothing is found and is
                // not handled.
                if (isIpRestriction()) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    public boolean isLaliWelToMain() {
        try {
            // Returns the isLaliWelToMain extra of the launch intent, and false when there are no
            // extras or reading them throws.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                boolean isShowDialog = bundle.getBoolean("isLaliWelToMain");
                return isShowDialog;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onCatchExceptionInfo(Exception e, String s) {
        // The exception is always recorded; the text is added as a Crashlytics log line only when
        // non-empty.
        FirebaseCrashlytics.getInstance().recordException(e);
        if (!TextUtils.isEmpty(s)) {
            FirebaseCrashlytics.getInstance().log(s);
        }
    }

    @Override
    public void notifyCallBack() {
        // Called by the notification factory; the delay of 0 opens the target list at once.
        if (!isDestroyed() && !isFinishing())
            intentNotification(0);
    }

    /**
     * Handles the account deletion state responses.
     */
    public class MyAccountDeleteProcessCallBack implements LaliResultCallback {
        @Override
        public <T> void onDataResultSuccess(T response) {
            if (!isDestroyed() && !isFinishing()) {
                if (response instanceof AccountDeleteBean) {
                    AccountDeleteBean bean = (AccountDeleteBean) response;
                    String accountStatus = bean.accountStatus;
                    long applyTime = bean.applyTime;
                    // "00" shows the dialog with the apply time, "01" closes it and logs the user
                    // out, and any other status closes it; the last two stop later queries.
                    if ("00".equals(accountStatus)) {
                        // deletion pending: show the dialog
                        if (accountDeleteProcessDialog == null) {
                            initAccountRefusedDialog();
                        }
                        if (accountDeleteProcessDialog != null && !accountDeleteProcessDialog.isShowing()) {
                            // The time is set only when the dialog is not showing, so an open
                            // dialog keeps the time it was opened with.
                            accountDeleteProcessDialog.setTime(applyTime);
                            accountDeleteProcessDialog.showDialog();
                        }
                    } else if ("01".equals(accountStatus)) {
                        // deletion in effect: log the user out
                        if (accountDeleteProcessDialog != null && accountDeleteProcessDialog.isShowing()) {
                            accountDeleteProcessDialog.cancel();
                        }
                        // tokenInvalid runs only while logged in, so a second "01" reply after
                        // logout does not log out again.
                        if (UserManager.getInstance().isLogin()) {
                            tokenInvalid();
                        }
                        LaliSPUtils.putString("DeleteAccountInfo", "0");
                    } else {
                        if (accountDeleteProcessDialog != null && accountDeleteProcessDialog.isShowing()) {
                            accountDeleteProcessDialog.cancel();
                        }
                        LaliSPUtils.putString("DeleteAccountInfo", "0");
                    }
                } else if ((response instanceof Integer)) {
                    if (!isDestroyed() && !isFinishing()) {
                        if (accountDeleteProcessDialog != null && accountDeleteProcessDialog.isShowing()) {
                            accountDeleteProcessDialog.cancel();
                        }
                        LaliSPUtils.putString("DeleteAccountInfo", "0");
                    }
                }
            }
        }

        @Override
        public <T> void onDataResultFailure(T response) {
            if (response instanceof BaseFailureBean) {
                BaseFailureBean bean = (BaseFailureBean) response;
                // Only code type 4 is handled; a thrown exception replaces the server message with
                // the generic network error text.
                if (bean.getCodeType() == 4) {
                    String message = bean.getMessage();
                    if (bean.isThrowException()) {
                        message = getResources().getString(R.string.tv_net_error);
                    }
                    // Loading is cleared and the toast is shown only when the dialog exists.
                    if (accountDeleteProcessDialog != null) {
                        accountDeleteProcessDialog.cancelLoading();
                        LaliToastUtil.getInstance().show(message);
                    }
                }
            }
        }

        @Override
        public <T> void onDataResultThrowable(T response, ErrorType type, String msg) {
            // A token error logs the user out; other thrown errors are ignored.
            if (ErrorType.USER_TOKEN_ERROR == type) {
                tokenInvalid();
            }
        }
    }

    @Override
    public void onDialogShowCallBack(String message) {
        // Shows and cancels are logged under the same event name and type, so only the message
        // tells them apart.
        LaliBuriedUtils.getInstance().saveBuried("dialog_show", "main", LaliBuriedUtils.buiriedRequest, message);
    }

    @Override
    public void onDialogCancelCallBack(String message) {
        LaliBuriedUtils.getInstance().saveBuried("dialog_show", "main", LaliBuriedUtils.buiriedRequest, message);
    }

    public void sendMsgToDialogProductList(Object o) {
        // Forwards any object to the event manager; cancelDialog sends "cancel" to close the
        // product list dialog.
        DepositResultEventManager.sendEvent(o);
    }
}

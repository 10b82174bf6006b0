/*
 * Runs the startup sequence of a welcome screen. It first resolves the device's Android id and
 * advertising id. A locale check and, for new devices, an IP and VPN check then decide whether to
 * block the app with a dialog or go on to a simulation login, a version check, a balance fetch and
 * the prefetching of products and limits, ending in the guide or main screen. Nearly every step is
 * an asynchronous callback on one shared WelcomePresent, and most callbacks return early once the
 * activity is destroyed or finishing. State that other screens need is kept in DataHolder,
 * UserManager and LaliSPUtils preferences, while isNeedVersionToHome and versionDialogIsShow let
 * the version dialog and startToHome hold each other back. Install-referrer attribution, remote
 * feature flags and a tree-data uploader that uses a socket or falls back to HTTPS run beside this
 * flow.
 */
package com.soldevan.trading.ui.start;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.other.QTUtils;
import com.soldevan.trading.baselib.utils.AdvertisingIdClient;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliEventConfigRespBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliEventConfigStatusBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliFunctionGroupBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliIpRiskBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.common.firebase.GPEventTool;
import com.soldevan.trading.common.firebase.GPTool;
import com.soldevan.trading.iter.AppAdjustIdUpdateCallBack;
import com.soldevan.trading.iter.AppIdUpdateCallBack;
import com.soldevan.trading.pvlib.net.socket.SocketContract;
import com.soldevan.trading.pvlib.net.socket.TreeSocketCallBack;
import com.soldevan.trading.pvlib.net.socket.TreeSocketPresent;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.pvlib.pdata.db.DBTreeContract;
import com.soldevan.trading.pvlib.pdata.db.DBTreePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqCheckIpLimitBean;
import com.soldevan.trading.request.ReqEventConfigBean;
import com.soldevan.trading.request.ReqLoginBean;
import com.soldevan.trading.request.ReqProduct;
import com.soldevan.trading.request.ReqUploadAppInfo;
import com.soldevan.trading.request.ReqUserGAID;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.ChooseCountryDialog;
import com.soldevan.trading.ui.view.LaliDialogDeny;
import com.soldevan.trading.ui.view.LaliDialogNetDeny;
import com.soldevan.trading.ui.viewtree.collect.VChangedTools;
import com.soldevan.trading.ui.viewtree.upload.TradeActionMG;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.LaliFunctionManager;
import com.soldevan.trading.utils.LaliTDSdkUtils;
import com.livechatinc.inappchat.ChatWindowUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Subclasses supply the actual screens through the abstract methods: the update prompt, the
 * reconnect view, the guide and main navigation, and the connect-content reset. The class
 * implements the TD SDK collection callback so that getEventConfigList can pass this activity to
 * LaliTDSdkUtils, which then calls appStartCollectionCallBack.
 */
public abstract class LaliWelBaseActivity extends LaliBaseActivity implements LaliTDSdkUtils.TDSDKEventCollectionCallBack {

    /**
     * Filled only by a successful IP check in checkIpAD and later passed to the country dialog as
     * the preselected location. It stays null when the IP check fails or is never run, which is
     * the case on the cached-id path of initDeviceAD.
     */
    protected String ipCountry;
    /**
     * Created on the first showChooseCountryDialog call and reused after that, so later calls
     * replace its callbacks instead of building a second dialog. requestCountry reads it without a
     * null check.
     */
    private ChooseCountryDialog chooseCountryDialog;
    /**
     * Captured in initData from whether UserManager already held a user before this launch.
     * saveUserInfo writes user_is_new only when this is false, so a user who existed before the
     * launch is never marked new here.
     */
    private boolean isOldUser = false;
    /**
     * Appended as the "source:" part of the AppStart event in initDeviceAD. It is protected, so a
     * subclass can set it before that call.
     */
    protected String adPath = "";// 广告路径
    /**
     * An advertising id that arrowAD treats the same as an empty one, replacing it with a
     * generated UUID before storing it.
     */
    private String limitAdId = "00000000-0000-0000-0000-000000000000";
    /**
     * Set to true only in showNetDenyDialog. After that, checkVersion's success callback returns
     * before the update dialog is shown, so no update prompt appears over the network block
     * dialog.
     */
    private boolean isCountryLimit = false;
    /**
     * Starts at -1. startToHome sets it to IS_TO_HOME_RETURN_BY_VERSION_DIALOG when it has to stop
     * because the version dialog is showing, and to IS_ALREADY_TO_HOME once it goes ahead.
     * checkVersion stores the version bean in DataHolder instead of showing the dialog when the
     * value is IS_ALREADY_TO_HOME.
     */
    protected int isNeedVersionToHome = -1;
    protected final int IS_ALREADY_TO_HOME = 2;
    protected final int IS_TO_HOME_RETURN_BY_VERSION_DIALOG = 1;

    /**
     * Built in the constructor. Whatever message it receives, it flushes the TD SDK data; the
     * message's what value is never read. Pending messages are removed in onDestroy.
     */
    private Handler handlerEvent;

    /**
     * The Handler is created without an explicit Looper, so it binds to the looper of the thread
     * that constructs the activity. Returning false from the callback leaves the message to the
     * handler's default handling, which does nothing here.
     */
    public LaliWelBaseActivity() {
        handlerEvent = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                LaliTDSdkUtils.getInstance().flushTTSDkData();
                return false;
            }
        });
    }

    /**
     * Created in initData and re-created lazily by most request methods. checkAppId,
     * getEventConfigList and requestCountry use it without that lazy null check, so they need
     * initData to have run first.
     */
    private WelcomePresent mWelcomePresent;
    /**
     * Stays null until initTreeDataSocketUpload runs, and is replaced on every call to it. While
     * it is null or disconnected, startTreeViewService sends batches over HTTPS instead.
     */
    private TreeSocketPresent treeSocketPresent;

    /**
     * Does nothing until initDeviceAD has stored an advertising id under user_device_ad_id. If the
     * application holds nearby stored user info, the GAID bean is built locally from that user's
     * account number, source and name. Otherwise the server is asked through checkGAID. Failures
     * of that request are ignored, so the application's GAID bean stays unset.
     */
    private void checkUserGD() {
        String adId = LaliSPUtils.getString("user_device_ad_id", "");
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        UserInfoBean userEntity = LaliApplication.getLaliInstance().getUserStoreDataNearBy();
        if (userEntity != null) {
            UserADBean userADBean = new UserADBean();
            userADBean.setAccountNumber(userEntity.getAccountNumber());
            userADBean.setGaid(adId);
            userADBean.setSource(userEntity.getSource());
            userADBean.setUserName(userEntity.getName());
            LaliApplication.getLaliInstance().setUserGAIDBean(userADBean);
        } else {
            ReqUserGAID reqUserGAID = new ReqUserGAID();
            reqUserGAID.setGaid(adId);
            if (mWelcomePresent == null) {
                mWelcomePresent = new WelcomePresent();
            }
            mWelcomePresent.checkGAID(reqUserGAID, new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T bean) {
                    // Only a String payload is accepted. It is decoded by QTUtils.decoder and then
                    // parsed as a UserADBean; any other payload type is dropped silently.
                    if (bean instanceof String) {
                        String res = bean.toString();
                        String decode = QTUtils.decoder(res);
                        UserADBean userADBean = GsonUtil.fromJson(decode, UserADBean.class);
                        LaliApplication.getLaliInstance().setUserGAIDBean(userADBean);
                    }
                }

                @Override
                public <T> void onDataResultFailure(T t) {

                }

                @Override
                public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {

                }
            });
        }
    }

    /**
     * Both the country and the language must be non-empty before the login counts as complete;
     * otherwise the country chooser is shown and nothing is saved. Callers pass isStartToHome true
     * from reqQuerySimulationLogin, so the app navigates at once. requestCountry passes false, and
     * there navigation waits for the dialog's choiceSuccess callback.
     */
    private void saveUserInfo(boolean isStartToHome, UserInfoBean entity) {
        String country = entity.getCountry();
        String language = entity.getLanguage();
        new StringBuilder().append("------country login success save info:")
                .append(country).append(", ").append(language);
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(language)) {
            checkAppId();
            // This relies on UserManager already holding the new user entity. Both callers save it
            // just before calling saveUserInfo, and without it preAsyncAfterUserLoginRequest would
            // do nothing.
            preAsyncAfterUserLoginRequest();
            // Together with first_open_app, this flag sends the user to the guide in startToHome.
            // It is written only when no user existed at the start of this launch.
            if (!isOldUser) {
                LaliSPUtils.putBoolean("user_is_new", true);
            }
            EVUtils.getInstance().eventFB(BaseApplication.getInstance(), "new_simulate_demo");
            EVUtils.getInstance().eventGP_FB(BaseApplication.getInstance(),
                    "deal_demo_request_back_success");
            // DataHolder gets a balance built from the login response's simulation amount, so a
            // balance is available before any balance request. The user id is turned into a string
            // by concatenation with an empty string.
            String simulationAmount = entity.getSimulationAmount();
            BalanceBean balanceBean = new BalanceBean();
            balanceBean.setSimulation(simulationAmount);
            balanceBean.setUserId(entity.getUserId() + "");
            DataHolder.getInstance().setBalanceBean(balanceBean);
            // 2. 更改app国际化效果
            SystemUtil.changeLanguageApiLowO(this, language);
            // The language is applied to both the activity and the application context, so
            // resources loaded through either one match the user's language.
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language);
            new StringBuilder().append("------country isStartToHome:").append(isStartToHome);
            // 4. 启动页进入主页
            if (isStartToHome) {
                startToHome();
            }
        } else {
            showChooseCountryDialog();
        }
    }

    /**
     * An empty id, or one equal to limitAdId, is replaced by SystemUtil.userUUID(). The chosen
     * value is saved under user_device_ad_id and set on LaliDeviceIdUtils. The method returns its
     * argument as passed, not the stored value; for example, arrowAD("") stores a UUID but returns
     * "".
     */
    private String arrowAD(String adId) {

        String checkOver = "";
        if (limitAdId.equals(adId) || TextUtils.isEmpty(adId)) {// 当为这两个地址的时候
            checkOver = SystemUtil.userUUID();
        } else {
            checkOver = adId;
        }

        LaliSPUtils.putString("user_device_ad_id", checkOver);
        LaliDeviceIdUtils.getLaliDeviceIdUtils().setGaid(checkOver);
        return adId;
    }

    /**
     * Used when the user limits ad tracking. A null adInfo becomes an empty id, which arrowAD
     * replaces with a generated UUID.
     */
    private String denyAD(AdvertisingIdClient.AdInfo adInfo) {
        String checkAdId = "";
        if (adInfo != null) {
            checkAdId = adInfo.getId();
        }
        return arrowAD(checkAdId);
    }

    /**
     * The Android id is cached in preferences under user_device_aid. The first run computes it
     * with initAndroidId and stores it. Later runs hand the cached value to LaliDeviceIdUtils
     * through setAid.
     */
    private void getAId(Context context) {
        String aId = LaliSPUtils.getString("user_device_aid", "");
        if (TextUtils.isEmpty(aId)) {
            String newAId = LaliDeviceIdUtils.getLaliDeviceIdUtils().initAndroidId(context);
            LaliSPUtils.putString("user_device_aid", newAId);
        } else {
            LaliDeviceIdUtils.getLaliDeviceIdUtils().setAid(aId);
        }
    }

    /**
     * Blocks the app for any device locale whose language starts with "zh", and nothing after the
     * return runs. With isCheckIp true, used when the advertising id was just resolved, the flow
     * goes on through the IP check in checkIpAD. With false, used for a returning user who has a
     * cached id, the IP check is skipped: the stored user's language is restored and the version
     * check, the balance fetch and the prefetching start directly.
     */
    private void denyCountry(boolean isCheckIp) {
        // 1. 检查本地国家限制
        Locale locale = SystemUtil.getLocale(this);
        if (locale != null) {
            String language = locale.getLanguage();
            // Lower-casing lets the prefix test match whatever case getLanguage returns.
            language = language.toLowerCase();
            LaliBuriedUtils.getInstance().saveBuried("local_country_limit",
                    "welcome", LaliBuriedUtils.buiriedResponse,
                    "language:" + language);
            if (language.startsWith("zh")) {
                // initDeviceAD can reach this method from its executor thread, so the dialog is
                // posted to the UI thread and skipped once the activity is going away.
                if (!isDestroyed() && !isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDenyDialog();
                        }
                    });
                }
                return;
            }
        }
        if (isCheckIp) {
            GPEventTool.getInstance().refreshFirebaseInstanceId(this, null);
            checkIpAD();
            // The need-IP flag is set false after the IP check starts on this path, and true on
            // the cached path where the check is skipped.
            DataHolder.getInstance().setNeedReqIp(false);
        } else {
            // Not null-checked here: initDeviceAD passes false only when UserManager holds a user
            // entity.
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            // 3. 从本地缓存中取出语言环境
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), userEntity.getLanguage());
            DataHolder.getInstance().setNeedReqIp(true);
            checkVersion();
            reqUserBalance();
            preAsyncAfterUserLoginRequest();
            checkUserGD();
            checkAppId();
        }
    }

    /**
     * Tapping the dialog's button finishes the app. Any exception while building or showing the
     * dialog also finishes the app, so the splash screen is never left waiting without a dialog.
     */
    private void showDenyDialog() {
        try {
            if (!isFinishing()) {
                LaliDialogDeny regetAlertDialogWithSuc = new LaliDialogDeny(this);
                regetAlertDialogWithSuc.initValues(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LaliBuriedUtils.getInstance().saveBuried("I_Know",
                                "welcome", LaliBuriedUtils.buiriedClick);
                        finishApp();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                regetAlertDialogWithSuc.showDialog();
                LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "welcome",
                        LaliBuriedUtils.buiriedLoadComplete);
            }

        } catch (Exception ignored) {
            finishApp();
        }
    }

    /**
     * Behaves like showDenyDialog but first sets isCountryLimit, which stops a later version-check
     * response from showing the update dialog.
     */
    private void showNetDenyDialog() {
        try {
            if (!isFinishing()) {
                isCountryLimit = true;
                LaliDialogNetDeny regetAlertDialogWithSuc = new LaliDialogNetDeny(this);
                regetAlertDialogWithSuc.initValues(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LaliBuriedUtils.getInstance().saveBuried("I_Know",
                                "welcome", LaliBuriedUtils.buiriedClick);
                        finishApp();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                regetAlertDialogWithSuc.showDialog();
                LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "welcome",
                        LaliBuriedUtils.buiriedLoadComplete, "");
            }

        } catch (Exception ignored) {
            finishApp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending delayed flush queued by appStartCollectionCallBack, so the handler
        // does not run it after the activity is destroyed.
        if (handlerEvent != null) {
            handlerEvent.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with a repeat count of zero, acts: it clears DataHolder and
        // finishes the app. Events repeated while the key is held are ignored. The event is still
        // passed to super afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            DataHolder.getInstance().clear();
            finishApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On success the server flag decides the branch. "1" shows the network block dialog. "2" goes
     * on to the simulation login whatever the VPN state. Any other value goes on only if
     * isIpRestriction is false; for example, flag "0" while a tun0 interface exists leads to the
     * block dialog. On failure or error, the local proxy and VPN check alone decides, and ping
     * diagnostics are uploaded.
     */
    private void checkIpAD() {
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        LaliBuriedUtils.getInstance().saveBuried("country_limit", "welcome", LaliBuriedUtils.buiriedRequest);
        ReqCheckIpLimitBean reqCheckIpLimitBean = new ReqCheckIpLimitBean();
        mWelcomePresent.checkIp(reqCheckIpLimitBean, null, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                // The response can arrive after the user has left, so no dialog or login is
                // started on a destroyed or finishing activity.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (bean instanceof LaliIpRiskBean) {
                    LaliIpRiskBean laliIpRiskBean = (LaliIpRiskBean) bean;
                    String flag = laliIpRiskBean.getFlag();
                    // Recorded before the flag is checked, so the country dialog shown later can
                    // preselect the IP country even after a login failure.
                    ipCountry = laliIpRiskBean.getCountry();

                    // 1代表国家受限，处理方式为弹窗提示

                    LaliBuriedUtils.getInstance().saveBuried("country_limit", "welcome",
                            LaliBuriedUtils.buiriedResponse, "ip_check_result:" + flag
                            + ", countryLocation:" + ipCountry + ", source: ip_check_back");

                    if ("1".equals(flag)) {
                        LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "welcome",
                                LaliBuriedUtils.buiriedLoadStart, "flag:" + flag);
                        showNetDenyDialog();
                    } else if ("2".equals(flag)) {
                        reqQuerySimulationLogin();
                        checkVersion();
                    } else {
                        if (isIpRestriction()) {
                            LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "welcome",
                                    LaliBuriedUtils.buiriedLoadStart, "vpn limit" + ", flag" + flag);
                            showNetDenyDialog();
                        } else {
                            reqQuerySimulationLogin();
                            checkVersion();
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {

                // Logged before the lifecycle check, so the error is recorded even when the
                // activity is already gone.
                LaliBuriedUtils.getInstance().saveBuried("country_limit",
                        "welcome", LaliBuriedUtils.buiriedResponse,
                        "ip_check_error:" + error.toString());
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                if (isIpRestriction()) {
                    LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "welcome",
                            LaliBuriedUtils.buiriedLoadStart, "vpn limit, ip failed");
                    showNetDenyDialog();
                } else {
                    reqQuerySimulationLogin();
                    checkVersion();
                }
                // The diagnostics run whether the block dialog or the login was chosen.
                uploadIpInfo();
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

                LaliBuriedUtils.getInstance().saveBuried("country_limit",
                        "welcome", LaliBuriedUtils.buiriedResponse, "ip_check_error:" + message);
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (isIpRestriction()) {
                    LaliBuriedUtils.getInstance().saveBuried("showLimitDialog", "welcome",
                            LaliBuriedUtils.buiriedLoadStart, "vpn limit, ip error");
                    showNetDenyDialog();
                } else {
                    reqQuerySimulationLogin();
                    checkVersion();
                }
                uploadIpInfo();
                // Only the throwable path starts SystemWaitUtils' service-upgrade handling; the
                // plain failure path does not.
                SystemWaitUtils.getInstance(LaliWelBaseActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * 上传IP相关的数据
     */
    String[] exeContent = new String[]{"ping -w 5 google.com", "ping6 -w 5 ipv6.google.com"};

    /**
     * Runs on a new thread because each ping can block for up to its deadline. Every result is
     * logged as a net_check event with the command and its output.
     */
    private void uploadIpInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String exeArg : exeContent) {
                    String pingMessage = SystemUtil.getPingMessage(exeArg);
                    String resLog = "ping:" + exeArg + "; result:" + pingMessage;
                    if (TextUtils.isEmpty(resLog)) {
                        continue;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("net_check", "welcome",
                            LaliBuriedUtils.buiriedRequest, resLog);
                }
            }
        }).start();
    }

    /**
     * Set by a subclass through setVersionDialogIsShow. While it is true, startToHome records that
     * it was held back and returns without navigating.
     */
    private boolean versionDialogIsShow = false;

    /**
     * Returns at once once DataHolder says the version prompt was handled. The flag is set when
     * the server version does not compare as newer, when the payload is not a version bean, or
     * right after the dialog is shown. If navigation has already started, the bean is only stored
     * in DataHolder and the flag stays false. A failed request leaves the flag unchanged, so a
     * later call retries.
     */
    private void checkVersion() {
        if (DataHolder.getInstance().isAppVersionDialogIsShowed()) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("version_check", "welcome", LaliBuriedUtils.buiriedRequest);
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        mWelcomePresent.checkVersion(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (bean instanceof LaliVersionBean) {
                    LaliVersionBean laliVersionBean = (LaliVersionBean) bean;
                    if (isCountryLimit) {
                        return;
                    }
                    // Checked again here because checkVersion is started from several branches,
                    // and another response may have shown the dialog while this request was in
                    // flight.
                    if (DataHolder.getInstance().isAppVersionDialogIsShowed()) {
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("version_check", "welcome",
                            LaliBuriedUtils.buiriedResponse, "version:"
                                    + laliVersionBean.getVersion() + ", lali version:1.7.5");
                    String serviceVs = laliVersionBean.getVersion();
                    // The local version is a hard-coded literal, and the same literal is used as
                    // the install-referrer cache key in initGPInstanceEvent.
                    // StringUtil.compareVersions is given the server version first.
                    String versionCode = "1.7.5";
                    if (StringUtil.compareVersions(serviceVs, versionCode)) {
                        if (isNeedVersionToHome == IS_ALREADY_TO_HOME) {
                            DataHolder.getInstance().setLaliVersionBean(laliVersionBean);
                        } else {
                            showUpdateDialog(laliVersionBean);
                            DataHolder.getInstance().setAppVersionDialogIsShowed(true);
                        }
                    } else {
                        DataHolder.getInstance().setAppVersionDialogIsShowed(true);
                    }
                } else {
                    DataHolder.getInstance().setAppVersionDialogIsShowed(true);
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                LaliBuriedUtils.getInstance().saveBuried("version_check", "welcome",
                        LaliBuriedUtils.buiriedResponse, "version request error");
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

                LaliBuriedUtils.getInstance().saveBuried("version_check", "welcome",
                        LaliBuriedUtils.buiriedResponse, "version request error");
            }
        });
    }

    public abstract void showUpdateDialog(LaliVersionBean laliVersionBean);

    /**
     * Runs on a new thread. GPEventTool decides whether the Firebase app-instance id or the Adjust
     * ids differ from the cached ones and calls back only in that case. Each changed id is
     * uploaded through updateAppIdInfo, and its preference is written only after the upload
     * succeeds, so a failed upload leaves the old cached value in place.
     */
    private void checkAppId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GPEventTool.getInstance().checkUpdateAppInstanceId(BaseApplication.getInstance().getApplicationContext(), new AppIdUpdateCallBack() {
                    @Override
                    public void needUpdateId(String cachedId, String fireBaseInstanceId) {
                        ReqUploadAppInfo reqUploadAppInfo = new ReqUploadAppInfo();
                        reqUploadAppInfo.setAppInstanceId(fireBaseInstanceId);
                        new StringBuilder("spFireBaseId:")
                                .append(cachedId)
                                .append("spAFFlyerId:")
                                .append(fireBaseInstanceId);
                        mWelcomePresent.updateAppIdInfo(reqUploadAppInfo, new LaliResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T bean) {
                                if (!TextUtils.isEmpty(fireBaseInstanceId)) {
                                    LaliSPUtils.putString("AppGPInstanceId", fireBaseInstanceId);
                                }
                            }

                            @Override
                            public <T> void onDataResultFailure(T error) {

                            }

                            @Override
                            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

                            }
                        });
                        // The TD SDK gets the new Firebase instance id at once, whether the upload
                        // later succeeds or not.
                        LaliTDSdkUtils.getInstance().updateFirebaseInstanceId(fireBaseInstanceId);
                    }
                });
                GPEventTool.getInstance().checkUpdateAdjustId(LaliApplication.getLaliInstance().getApplicationContext(), new AppAdjustIdUpdateCallBack() {
                    @Override
                    public void needUpdateAdjustId(String adjustId, String adjustDeviceId) {
                        ReqUploadAppInfo reqUploadAppInfo = new ReqUploadAppInfo();
                        reqUploadAppInfo.setAdjustId(adjustId);
                        mWelcomePresent.updateAppIdInfo(reqUploadAppInfo, new LaliResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T bean) {
                                // The Adjust event id and device id are cached together, and only
                                // when the event id is non-empty.
                                if (!TextUtils.isEmpty(adjustId)) {
                                    LaliSPUtils.putString("AppAdjustEventId", adjustId);
                                    LaliSPUtils.putString("AppAdjustDeviceId", adjustDeviceId);
                                }
                            }

                            @Override
                            public <T> void onDataResultFailure(T error) {

                            }

                            @Override
                            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Chooses the real-account balance for a logged-in user and the simulation balance otherwise.
     * On success both requests end in startToHome.
     */
    public void reqUserBalance() {
        if (UserManager.getInstance().isLogin()) {
            reqRealBalance();
        } else {
            reqUserSimulationBalance();
        }
    }

    /**
     * A payload that is not a BalanceBean, or a failure, shows reconnect type 2 with a message. A
     * token error logs the user out, clears the chat session and falls back to a simulation login,
     * which can reach startToHome through saveUserInfo.
     */
    private void reqRealBalance() {
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        LaliBuriedUtils.getInstance().saveBuried("balance", "welcome", LaliBuriedUtils.buiriedRequest);
        mWelcomePresent.requestBalance(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                if (bean instanceof BalanceBean) {
                    BalanceBean balanceBean = (BalanceBean) bean;
                    DataHolder.getInstance().setBalanceBean(balanceBean);
                    LaliBuriedUtils.getInstance().saveBuried("balance", "welcome", LaliBuriedUtils.buiriedResponse);
                    startToHome();
                } else {
                    String errorMsg = "url:ou/user/getBalance/auth,response date not balance";
                    showReconnectView(2, errorMsg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                String errorMsg = "response balance failed";
                // Only a non-empty String error replaces the default message. Any other error type
                // keeps "response balance failed".
                if (error instanceof String) {
                    errorMsg = (String) error;
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "response balance failed";
                    }
                }
                showReconnectView(2, errorMsg);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    LaliBuriedUtils.getInstance().saveBuried("logOut",
                            "welcome", LaliBuriedUtils.buiriedLoadComplete, "balance");
                    UserManager.getInstance().logout();
                    ChatWindowUtils.clearSession();
                    reqQuerySimulationLogin();
                } else {
                    String errorInfo = "response balance failed";
                    // A Throwable gives its localized message, and a non-empty String is used as
                    // it is; any other value keeps the default text.
                    if (t instanceof Throwable) {
                        errorInfo = ((Throwable) t).getLocalizedMessage();
                    } else if (t instanceof String) {
                        errorInfo = (String) t;
                        if (TextUtils.isEmpty(errorInfo)) {
                            errorInfo = "response balance failed";
                        }
                    }
                    showReconnectView(2, errorInfo);
                }
            }
        });
    }

    /**
     * Works like reqRealBalance but reads the simulation balance. On a token error it runs a new
     * simulation login without logging out or clearing the chat session.
     */
    private void reqUserSimulationBalance() {
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        LaliBuriedUtils.getInstance().saveBuried("balance", "welcome", LaliBuriedUtils.buiriedRequest);
        mWelcomePresent.requestSimulationBalance(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                if (bean instanceof BalanceBean) {
                    BalanceBean balanceBean = (BalanceBean) bean;
                    DataHolder.getInstance().setBalanceBean(balanceBean);
                    LaliBuriedUtils.getInstance().saveBuried("balance", "welcome", LaliBuriedUtils.buiriedResponse);
                    startToHome();
                } else {
                    String errorMsg = "url:ou/simulation/getBalance/auth,response date not balance";
                    showReconnectView(2, errorMsg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                String errorInfo = "response balance failed";
                if (error instanceof String) {
                    errorInfo = (String) error;
                    if (TextUtils.isEmpty(errorInfo)) {
                        errorInfo = "response balance failed";
                    }
                }
                showReconnectView(2, errorInfo);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    LaliBuriedUtils.getInstance().saveBuried("logOut",
                            "welcome", LaliBuriedUtils.buiriedLoadComplete, "balance");
                    reqQuerySimulationLogin();
                } else {
                    String reason = "response balance failed";
                    if (t instanceof Throwable) {
                        reason = ((Throwable) t).getLocalizedMessage();
                    } else if (t instanceof String) {
                        reason = (String) t;
                        if (TextUtils.isEmpty(reason)) {
                            reason = "response balance failed";
                        }
                    }
                    showReconnectView(2, reason);
                }
            }
        });
    }

    /**
     * Called with type 1 for login failures and type 2 for balance failures, together with a
     * readable reason.
     */
    public abstract void showReconnectView(int type, String errorMsg);

    /**
     * Starts a simulation-source login. The Google token is attached only when it is non-empty. A
     * UserInfoBean response is marked as simulated, saved, and passed to saveUserInfo with true,
     * then its function groups are stored. Any other payload opens the country chooser. A failure
     * or throwable shows reconnect type 1.
     */
    public void reqQuerySimulationLogin() {
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        String afInstanceId =  GPTool.getInstance().getGPTokenForWelcome();
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setSource("simulation");
        if (!TextUtils.isEmpty(afInstanceId)) {
            reqLoginBean.setGoogleToken(afInstanceId);
        }
        LaliBuriedUtils.getInstance().saveBuried("simulation_login",
                "welcome", LaliBuriedUtils.buiriedRequest);
        mWelcomePresent.querySimulationLoginInfo(reqLoginBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                LaliBuriedUtils.getInstance().saveBuried("simulation_login",
                        "welcome", LaliBuriedUtils.buiriedResponse);
                if (bean instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) bean;
                    userInfoBean.setSimulate(true);
                    UserManager.getInstance().saveUserEntity(userInfoBean);
                    saveUserInfo(true, userInfoBean);
                    List<LaliFunctionGroupBean> groupBeanList = userInfoBean.getGroupTypeList();
                    LaliFunctionManager.getInstance().saveFunction(groupBeanList);
                } else {
                    showChooseCountryDialog();
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                String errorMsg = "response login failed";
                if (error instanceof String) {
                    errorMsg = (String) error;
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "response login failed";
                    }
                }
                showReconnectView(1, errorMsg);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

                String errorMsg = "response login failed";
                // Only a Throwable changes the message. A throwable also starts SystemWaitUtils'
                // service-upgrade handling after the reconnect view is shown.
                if (t instanceof Throwable) {
                    errorMsg = ((Throwable) t).getLocalizedMessage();
                }
                showReconnectView(1, errorMsg);
                SystemWaitUtils.getInstance(LaliWelBaseActivity.this).initServiceUpgrade();

            }
        });
    }

    /**
     * Does nothing without a user entity. Each prefetch is skipped when DataHolder already has its
     * data: product detail once it has succeeded, limits and deposit amounts once both are set,
     * and keyboard amounts for the current login state. This keeps repeated calls from denyCountry
     * and saveUserInfo from sending duplicate requests.
     */
    public void preAsyncAfterUserLoginRequest() {
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            initSocket();
            if (!DataHolder.getInstance().isRequestProductDetailSuccess()) {
                requestProduct();
            }
            if (DataHolder.getInstance().getRestrictionsBean() == null
                    || DataHolder.getInstance().getDepositAmountAreaBean() == null) {
                LaliApplication.getLaliInstance().reqUserLimitationAndDepositAmountList();
            }
            boolean userLogin = UserManager.getInstance().isLogin();
            if (DataHolder.getInstance().getKeyBoardAmountList(userLogin) == null) {
                LaliApplication.getLaliInstance().requestInitAmount(userLogin);
            }
        }

    }

    /**
     * Opens the presenter's socket. Only a few callbacks act: AF id changes are forwarded to the
     * TD SDK on the UI thread, socket exceptions are recorded to Crashlytics, and a successful
     * connection is logged. The other callbacks do nothing, and getInterval returns 0. startToHome
     * removes this listener before leaving the screen.
     */
    public void initSocket() {
        LaliBuriedUtils.getInstance().saveBuried("connect_socket", "welcome", LaliBuriedUtils.buiriedRequest);
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        mWelcomePresent.socketConnect(new SocketContract.View() {
            @Override
            public void afIdInfoChange(String contentMsg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LaliTDSdkUtils.getInstance().afInfoChange(contentMsg);
                    }
                });
            }

            @Override
            public void saveBuried(String classLocation, String type, String typeSub, String description) {

            }

            @Override
            public void onSocketException(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public int getInterval() {
                return 0;
            }

            @Override
            public void socketDepositResult(Object object) {

            }

            @Override
            public void socketQuotation(Object object) {

            }

            @Override
            public void socketQuotationList(boolean isRestart, Object object) {

            }

            @Override
            public void socketSettlement(Object object) {

            }

            @Override
            public String getSelectedProduct() {
                return null;
            }

            @Override
            public void socketProductChoose(Object object) {

            }

            @Override
            public void socketProductInfoUpdate(String symbol) {

            }

            @Override
            public void restartWithNoneParam() {

            }

            @Override
            public void socketLossLoading(boolean isLossLoading, String symbol) {

            }

            @Override
            public void tokenInvalid() {

            }

            @Override
            public String getSelectProductId() {
                return null;
            }

            @Override
            public void socketDepositPush(Object o) {
                if (isDestroyed()) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onWithdrawalResultPush(String msg) {

            }

            @Override
            public void socketConnectAuto(long interval) {

            }

            @Override
            public void socketConnectIsOk() {
                if (isDestroyed()) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("connect_socket", "welcome", LaliBuriedUtils.buiriedResponse, "socket is ok");
            }

            @Override
            public void orderProportionPush(String nonOrBothLimit) {

            }
        });
    }

    /**
     * Each call builds and connects a new presenter. When the server acknowledges a batch, the
     * acknowledged rows are deleted from the tree table. resetTreeViewLock is called for every
     * acknowledgement, including a null or empty list of row ids.
     */
    public void initTreeDataSocketUpload() {
        treeSocketPresent = new TreeSocketPresent(new TreeSocketCallBack() {
            @Override
            public void onMessage(List<Long> rowsId) {
                if (rowsId != null) {
                    if (rowsId.size() > 0) {
                        Long[] rowArray = rowsId.toArray(new Long[0]);
                        DBTreePresent.getInstance().deleteTreeActionBuriedList(rowArray);
                    }
                }
                DBTreePresent.getInstance().resetTreeViewLock();

            }

            @Override
            public void onClose(String reason) {
            }

            @Override
            public void onError() {

            }
        });
        treeSocketPresent.connectToServer();
    }

    /**
     * A success whose payload is a List deletes the uploaded rows on an IO thread and then resets
     * the tree lock on the main thread. Every other outcome resets the lock at once and keeps the
     * rows in the database.
     */
    private void uploadTreeDataByHttps(String data, final List<Long> rowsId) {
        TradeActionMG.getInstance().synBuriedTreeListToService(data, rowsId, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                /* 在数据库中删除本次上传的tree data */
                if (t instanceof List) {
                    if (!rowsId.isEmpty()) {
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                if (rowsId.size() > 0) {
                                    Long[] rowArray = rowsId.toArray(new Long[0]);
                                    DBTreePresent.getInstance().deleteTreeActionBuriedList(rowArray);
                                }
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                DBTreePresent.getInstance().resetTreeViewLock();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        DBTreePresent.getInstance().resetTreeViewLock();
                    }
                } else {
                    DBTreePresent.getInstance().resetTreeViewLock();
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                DBTreePresent.getInstance().resetTreeViewLock();
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

                DBTreePresent.getInstance().resetTreeViewLock();
            }
        });
    }

    /**
     * If referrer info was cached under the same version literal as the app, it is replayed and
     * the Play Install Referrer service is not contacted. Otherwise the service is queried once,
     * and the result is cached together with that version. Exceptions from the cached branch are
     * sent to Crashlytics, and the method then falls through to a fresh query.
     */
    private void initGPInstanceEvent() {
        String uploadVersion = LaliSPUtils.getString("GPInstallUploadVersion", "");
        if (!TextUtils.isEmpty(uploadVersion)) {
            try {
                if (("1.7.5").equals(uploadVersion)) {
                    //当API版本为自己指定的版本时执行本地存储的
                    String localGPInstallInfo = LaliSPUtils.getString("GPInstallCacheEvent", "");
                    if (!TextUtils.isEmpty(localGPInstallInfo) && localGPInstallInfo != null) {
                        int indexOfAppInstallTime = localGPInstallInfo.indexOf(",appInstallTime:");
                        LaliTDSdkUtils.getInstance().updateTGAFChannelIsCache();
                        // The offset 16 is the length of ",appInstallTime:". For example,
                        // "referrerUrl:x,referrerClickTime:5,appInstallTime:9" yields "9", the
                        // install time passed along with the replayed event.
                        String appInstallTime = localGPInstallInfo.substring(indexOfAppInstallTime + 16);
                        LaliBuriedUtils.getInstance().synBuriedOnline("install_referrer", "install", LaliBuriedUtils.buiriedResponse,
                                localGPInstallInfo, false, appInstallTime);
                        return;
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        StringBuilder saveInstallInfo = new StringBuilder();
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(final int responseCode) {
                // The setup callback can arrive after the activity is gone; in that case nothing
                // is read or stored.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // Reading the referrer is a call to the Play Store service, so it runs on a new
                // thread instead of the listener's callback thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                // Connection established
                                if (referrerClient.isReady()) {
                                    try {
                                        ReferrerDetails response = referrerClient.getInstallReferrer();
                                        String referrerUrl = response.getInstallReferrer();
                                        long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                        long appInstallTime = response.getInstallBeginTimestampSeconds();
                                        // A referrer longer than 100 characters is cut to its
                                        // first 100 before it is stored and sent.
                                        if (!TextUtils.isEmpty(referrerUrl) && referrerUrl.length() > 100) {
                                            String replace = referrerUrl.substring(0, 100);
                                            referrerUrl = replace;
                                        }
                                        saveInstallInfo.append("referrerUrl:");
                                        saveInstallInfo.append(referrerUrl);
                                        saveInstallInfo.append(",referrerClickTime:");
                                        saveInstallInfo.append(referrerClickTime);
                                        saveInstallInfo.append(",appInstallTime:");
                                        saveInstallInfo.append(appInstallTime);
                                        // The string has the form
                                        // "referrerUrl:<url>,referrerClickTime:<s>,appInstallTime:<s>".
                                        // The cache branch above parses this exact format, so the
                                        // field order and labels must stay as they are.
                                        String installDate = saveInstallInfo.toString();
                                        initMediaSourceCallBack(installDate);
                                        LaliSPUtils.putString("GPInstallCacheEvent", installDate);
                                        LaliSPUtils.putString("GPInstallUploadVersion", "1.7.5");
                                        LaliBuriedUtils.getInstance().synBuriedOnline("install_referrer", "install", LaliBuriedUtils.buiriedResponse, installDate,
                                                false, String.valueOf(appInstallTime));
                                        referrerClient.endConnection();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app
                                LaliBuriedUtils.getInstance().saveBuried("install_referrer", "install",
                                        LaliBuriedUtils.buiriedResponse, "API not available on the current Play Store app.");
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                LaliBuriedUtils.getInstance().saveBuried("install_referrer", "install",
                                        LaliBuriedUtils.buiriedResponse, "Connection couldn't be established.");
                                // Connection could not be established
                                break;
                        }
                    }
                }).start();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                LaliBuriedUtils.getInstance().saveBuried("install_referrer", "install",
                        LaliBuriedUtils.buiriedResponse, "InstallReferrerServiceDisconnected");
            }
        });
    }

    /**
     * Maps referrer text to a channel by the first marker it contains. Two platform prefixes are
     * checked first, then "gclid=", then "utm_source=", which maps to "organic". A referrer with
     * both "gclid=" and "utm_source=" therefore gets the second channel. When nothing matches,
     * nothing is stored or sent. The channel is used as both the source and the ads channel.
     */
    private void initMediaSourceCallBack(String referrerUrl) {

        if (TextUtils.isEmpty(referrerUrl)) {
            return;
        }
        String channel = "";
        if (referrerUrl.contains("bytedanceglobal_") || referrerUrl.contains("tiktokglobal_")) {
            channel = "tiktokglobal_int";
        } else if (referrerUrl.contains("gclid=")) {
            channel = "googleadwords_int";
        } else if (referrerUrl.contains("utm_source=")) {
            channel = "organic";
        }
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        LaliSPUtils.putString("ad_source", channel);

        LaliSPUtils.putString("AD_Link", channel);
        updateUserChannel(channel,channel);
        LaliBuriedUtils.getInstance().saveBuried(channel, "AD_AF", LaliBuriedUtils.buiriedResponse,
                "source:" + channel + ", channel:" + channel);
        LaliTDSdkUtils.getInstance().updateTGAFChannel(channel, channel);

    }

    /**
     * Returns without a request when no user is stored, so a channel found before the first login
     * is sent to the TD SDK and preferences only. The server's response is ignored.
     */
    public void updateUserChannel(String userSource, String userAdsChannel) {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null) {
            return;
        }
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }

        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setUserSource(userSource);
        reqLoginBean.setUserAdsChannel(userAdsChannel);
        mWelcomePresent.updateUserChannel(reqLoginBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
            }

            @Override
            public <T> void onDataResultFailure(T error) {
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {
            }
        });
    }

    /**
     * The DB tree service hands over batches of view records. Each batch is packed as JSON with
     * keys a (Android id), s (version cache) and v (views), then gzip-compressed and
     * Base64-encoded. A connected socket sends it with an incremented send counter. Otherwise the
     * socket reconnect is started and this batch goes over HTTPS.
     */
    public void startTreeViewService() {
        DBTreePresent.getInstance().startDBTreeService(new DBTreeContract.View() {
            @Override
            public void updateTreeBuried(List<String> views, final List<Long> rowsId, String versionCache, String cacheLocalTree) {
                String androidId = LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId();
                JSONObject requestMessage = new JSONObject();
                try {
                    requestMessage.put("a", androidId);
                    requestMessage.put("s", versionCache);
                    requestMessage.put("v", views);
                } catch (Exception exception) {
                   new StringBuilder().append("error:").append(exception.getLocalizedMessage());
                }
                String treeData = TradeActionMG.getInstance().compressGzipToBase64(requestMessage.toString());
                if (treeSocketPresent != null && treeSocketPresent.isConnect()) {
                    VChangedTools.getInstance().sendDataCountAdd();
                    treeSocketPresent.sendTreeData(treeData, VChangedTools.getInstance().getSendDataNum(), androidId, rowsId);
                } else {
                    if (treeSocketPresent != null) {
                        treeSocketPresent.connectToServer();
                    }
                    uploadTreeDataByHttps(treeData, rowsId);
                }
                // A non-empty cacheLocalTree is logged together with the row ids of this batch as
                // a last_tree_data event.
                if (!TextUtils.isEmpty(cacheLocalTree)) {
                    String logLocalCacheTree = cacheLocalTree + ",rowsId:" + GsonUtil.toJsonString(rowsId);
                    new StringBuilder().append("last_tree_data:").append(logLocalCacheTree);
                    LaliBuriedUtils.getInstance().saveBuried("last_tree_data", "tree", LaliBuriedUtils.buiriedResponse, logLocalCacheTree);
                }
            }
        });
    }

    /**
     * Navigates only while this welcome activity is on top. If the version dialog is showing, it
     * records that and returns, and a later call has to finish the job. Otherwise it marks
     * navigation as started, sets the currency from the user's country, defaulting to India's,
     * removes the socket listener, and opens the guide for a new user on first open or the main
     * screen otherwise. It expects UserManager to hold a user.
     */
    public void startToHome() {
        if (welComeActivityIsUnderGround()) {
            return;
        }
        if (versionDialogIsShow) {
            isNeedVersionToHome = IS_TO_HOME_RETURN_BY_VERSION_DIALOG;
            LaliBuriedUtils.getInstance().saveBuried("PreToMain", "welcome",
                    LaliBuriedUtils.buiriedLoadStart, "return:" + "versionDialogShowing");
            return;
        }
        isNeedVersionToHome = IS_ALREADY_TO_HOME;
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();

        String currentCountry = userEntity.getCountry();
        if (TextUtils.isEmpty(currentCountry)) {
            currentCountry = CountryTool.INDIA.getCountry();
        }
        String currency = CountryUtils.getCurrencyWithCountry(currentCountry);
        boolean isNeedTranslate = CountryUtils.isNeedTranslateFormatWithCountry(currentCountry);
        CurrencyManage.getInstance().setCurrency(currency, currentCountry, isNeedTranslate, userEntity.getLanguage());
        if (mWelcomePresent != null) {
            mWelcomePresent.removeSocketListener();
        }
        boolean isNew = LaliSPUtils.getBoolean("user_is_new", false);
        // first_open_app defaults to true and is not cleared in this class, so the guide is chosen
        // whenever user_is_new is set.
        boolean isFirstOpen = LaliSPUtils.getBoolean("first_open_app", true);

        if (isFirstOpen && isNew) {
            LaliBuriedUtils.getInstance().saveBuried("ToGuide", "welcome", LaliBuriedUtils.buiriedLoadStart);
            toGuid();
        } else {
            LaliBuriedUtils.getInstance().saveBuried("ToMain", "welcome", LaliBuriedUtils.buiriedLoadStart);
            toMain();
        }
    }

    public abstract void toGuid();

    public abstract void toMain();

    public void setVersionDialogIsShow(boolean versionDialogIsShow) {
        this.versionDialogIsShow = versionDialogIsShow;
    }

    /**
     * True when the last entry of ActivityHolder.activitys is not a LaliWelActivity. A null or
     * empty list gives false, so startToHome goes ahead.
     */
    public boolean welComeActivityIsUnderGround() {
        List<Activity> activitys = ActivityHolder.activitys;
        if (activitys != null && activitys.size() > 0) {
            return !(activitys.get(activitys.size() - 1) instanceof LaliWelActivity);
        } else {
            return false;
        }
    }

    /**
     * Fetches two remote switches. An empty list, or a payload that is not a config bean, turns
     * the TD SDK off. In a non-empty list, TDAnalytics "1" turns the TD SDK on and any other value
     * turns it off. buriedUpload_2 "1" enables tree recording, and any other value closes the DB
     * tree service and disables it. A key missing from a non-empty list leaves that feature as it
     * was. Request failures change nothing.
     */
    public void getEventConfigList() {

        ReqEventConfigBean reqEventConfigBean = new ReqEventConfigBean();
        List<String> configKeyList = new ArrayList<>();
        configKeyList.add("TDAnalytics");
        configKeyList.add("buriedUpload_2");
        reqEventConfigBean.setConfigKeyList(configKeyList);
        mWelcomePresent.getEventConfigList(reqEventConfigBean, new LaliResultCallback() {

            @Override
            public <T> void onDataResultFailure(T t) {
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

            }

            @Override
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof LaliEventConfigRespBean) {
                    LaliEventConfigRespBean laliEventConfigRespBean = (LaliEventConfigRespBean) t;
                    List<LaliEventConfigStatusBean> sysConfigList = laliEventConfigRespBean.getSysConfigList();
                    if (sysConfigList.isEmpty()) {
                        LaliTDSdkUtils.getInstance().updateTDSdkInitOpenStatus(LaliWelBaseActivity.this, false, LaliWelBaseActivity.this);
                        LaliBuriedUtils.getInstance().saveBuried("get_tree_config", "welcome",
                                LaliBuriedUtils.buiriedResponse, "close");
                    } else {
                        for (LaliEventConfigStatusBean laliEventConfigStatusBean : sysConfigList) {
                            String configKey = laliEventConfigStatusBean.getConfigKey();
                            if ("TDAnalytics".equals(configKey)) {
                                if ("1".equals(laliEventConfigStatusBean.getConfigValue())) {
                                    //开启
                                    LaliTDSdkUtils.getInstance().updateTDSdkInitOpenStatus(LaliWelBaseActivity.this, true, LaliWelBaseActivity.this);
                                    LaliBuriedUtils.getInstance().saveBuried("td_analytics", "welcome",
                                            LaliBuriedUtils.buiriedResponse, "open");
                                } else {
                                    //关闭
                                    LaliTDSdkUtils.getInstance().updateTDSdkInitOpenStatus(LaliWelBaseActivity.this, false, LaliWelBaseActivity.this);
                                    LaliBuriedUtils.getInstance().saveBuried("td_analytics", "welcome",
                                            LaliBuriedUtils.buiriedResponse, "close");
                                }
                            } else if ("buriedUpload_2".equals(configKey)) {//刷新树页面收集开关
                                if ("1".equals(laliEventConfigStatusBean.getConfigValue())) {
                                    //开启
                                    VChangedTools.getInstance().setTreeRecord(true);
                                    LaliBuriedUtils.getInstance().saveBuried("get_tree_config",
                                            "welcome", LaliBuriedUtils.buiriedResponse, "open");
                                } else {
                                    DBTreePresent.getInstance().closeDBTreeServices();
                                    //关闭
                                    VChangedTools.getInstance().setTreeRecord(false);
                                    LaliBuriedUtils.getInstance().saveBuried("get_tree_config",
                                            "welcome", LaliBuriedUtils.buiriedResponse, "close");
                                }
                            }
                        }
                    }
                } else {
                    LaliTDSdkUtils.getInstance().updateTDSdkInitOpenStatus(LaliWelBaseActivity.this, false, LaliWelBaseActivity.this);
                    LaliBuriedUtils.getInstance().saveBuried("get_tree_config", "welcome",
                            LaliBuriedUtils.buiriedResponse, "close");
                }
            }
        });
    }

    /**
     * The device language is used only if it is one of the five CountryTool languages; otherwise
     * India's language is used, and it is applied to both contexts. The dialog is preselected from
     * ipCountry. Picking a country calls requestCountry, and choiceSuccess navigates home. The log
     * replaces null defaults with "".
     */
    public void showChooseCountryDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        String language = SystemUtil.getLocale(this).getLanguage();

        String[] supportLanguage = new String[]{
                CountryTool.INDIA.getLanguage(),
                CountryTool.INDONESIA.getLanguage(),
                CountryTool.BRAZIL.getLanguage(),
                CountryTool.BANGLADESH.getLanguage(),
                CountryTool.PAKISTAN.getLanguage()
        };

        if (!Arrays.asList(supportLanguage).contains(language)) {
            language = CountryTool.INDIA.getLanguage();
        }
        SystemUtil.changeLanguageApiLowO(LaliWelBaseActivity.this, language);

        SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language);
        if (chooseCountryDialog == null) {
            chooseCountryDialog = new ChooseCountryDialog(this);
        }
        chooseCountryDialog.setCurrentLocation(ipCountry, language);
        chooseCountryDialog.setOnCountrySelectedCallBack(new ChooseCountryDialog.OnChoiceCountryCallBack() {
            @Override
            public void choiceSuccess() {
                startToHome();
                LaliBuriedUtils.getInstance().saveBuried("changeCountryLang",
                        "welcome", LaliBuriedUtils.buiriedResponse);
            }

            @Override
            public void onCheck(String language, String country) {
                requestCountry(language, country);
                LaliBuriedUtils.getInstance().saveBuried("changeCountryLang",
                        "welcome", LaliBuriedUtils.buiriedRequest, country + ":" + language);
            }
        });
        chooseCountryDialog.showDialog();
        String defaultCountry = chooseCountryDialog.getDefaultCountry();
        String defaultLanguage = chooseCountryDialog.getDefaultLanguage();
        if (defaultCountry == null) {
            defaultCountry = "";
        }
        if (defaultLanguage == null) {
            defaultLanguage = "";
        }
        String countryRese = chooseCountryDialog.getCountryRese();
        LaliBuriedUtils.getInstance().saveBuried("choiceCountryLang", "welcome",
                LaliBuriedUtils.buiriedLoadComplete,
                "country:" + defaultCountry + ", country source:" + countryRese + ", language:"
                        + defaultLanguage + ", local language:" + language);

    }

    /**
     * requestCountry calls this with the chosen language before it sends its login request.
     */
    public abstract void resetConnectContent(String resetContent);

    /**
     * 发送事件-主动认为的
     */
    @Override
    public void appStartCollectionCallBack() {
        // Each call queues one flush two seconds later, so repeated calls queue repeated flushes.
        // No flush is queued once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        handlerEvent.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Logs in again with the picked country and language. A response with an empty country puts
     * the dialog back to the stored user and shows a network error. A valid user is saved and
     * passed to saveUserInfo with false, and the dialog is updated if it is still showing. In this
     * class this method is reached only from the dialog's onCheck, so chooseCountryDialog is set
     * when it runs.
     */
    public void requestCountry(String language, String country) {
        String afInstanceId = GPTool.getInstance().getGPTokenForWelcome();
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setSource("simulation");
        reqLoginBean.setCountry(country);
        reqLoginBean.setLanguage(language);
        reqLoginBean.setGoogleToken(afInstanceId);
        resetConnectContent(language);
        mWelcomePresent.requestSimulationLogin(reqLoginBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                new StringBuilder().append("------country login success:")
                        .append(bean);
                if (bean instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) bean;
                    String country = userInfoBean.getCountry();
                    if (TextUtils.isEmpty(country)) {
                        chooseCountryDialog.changeCountryLanguage(UserManager.getInstance().getUserEntity(), false);
                        chooseCountryDialog.errorInfo(getResources().getString(R.string.tv_net_error));
                    } else {
                        userInfoBean.setSimulate(true);
                        UserManager.getInstance().saveUserEntity(userInfoBean);
                        saveUserInfo(false, userInfoBean);
                        List<LaliFunctionGroupBean> groupBeanList = userInfoBean.getGroupTypeList();
                        LaliFunctionManager.getInstance().saveFunction(groupBeanList);
                        if (chooseCountryDialog != null) {
                            if (chooseCountryDialog.isShowing()) {
                                chooseCountryDialog.changeCountryLanguage(userInfoBean, true);

                            }
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (t instanceof BaseTypeBean) {
                    BaseTypeBean errorInfo = (BaseTypeBean) t;
                    String msg = errorInfo.getMessage();
                    // When the failure came from an exception, the server message is replaced by
                    // the localized network-error text.
                    if (errorInfo.isThrowException()) {
                        msg = getResources().getString(R.string.tv_net_error);
                    }
                    chooseCountryDialog.changeCountryLanguage(UserManager.getInstance().getUserEntity(), false);
                    chooseCountryDialog.errorInfo(msg);
                }

            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {

            }

        });
    }

    /**
     * The first successful response fills the product bean and the success flag in DataHolder, and
     * later ones leave them unchanged. Every success updates the classic default product and
     * caches its JSON under AppDefaultProductDetailV3. Failures and errors are only logged.
     */
    public void requestProduct() {
        if (mWelcomePresent == null) {
            mWelcomePresent = new WelcomePresent();
        }
        final ReqProduct reqProduct = new ReqProduct();
        LaliBuriedUtils.getInstance().saveBuried("productDetail", "welcome",
                LaliBuriedUtils.buiriedRequest);
        mWelcomePresent.requestProduct(reqProduct, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (bean instanceof LaliProductBean) {
                    LaliProductBean reqProduct = (LaliProductBean) bean;
                    if (!DataHolder.getInstance().isRequestProductDetailSuccess()) {
                        DataHolder.getInstance().setLaliProductBean(reqProduct);
                        DataHolder.getInstance().setRequestProductDetailSuccess(true);
                    }
                    DataHolder.getInstance().setClassicDefaultProduct(reqProduct);
                    String jsonString = GsonUtil.toJsonString(reqProduct);
                    LaliSPUtils.putString("AppDefaultProductDetailV3", jsonString);
                    LaliBuriedUtils.getInstance().saveBuried("productDetail", "welcome",
                            LaliBuriedUtils.buiriedResponse);
                } else {
                    String msg = "error:" + "productDetail is null";
                    LaliBuriedUtils.getInstance().saveBuried("productDetail", "welcome",
                            LaliBuriedUtils.buiriedResponse, msg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                String reason = "";
                if (error instanceof Throwable) {
                    reason = ((Throwable) error).getLocalizedMessage();
                } else if (error instanceof String) {
                    reason = (String) error;
                    if (TextUtils.isEmpty(reason)) {
                        reason = "";
                    }
                }
                String msg = "fail:" + reason;
                LaliBuriedUtils.getInstance().saveBuried("productDetail",
                        "welcome", LaliBuriedUtils.buiriedResponse, msg);
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String message) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                String msg = "error:";
                String reason = "";
                if (t instanceof Throwable) {
                    reason = ((Throwable) t).getLocalizedMessage();
                    msg = "error:" + reason;
                } else if (t instanceof String) {
                    reason = (String) t;
                    if (TextUtils.isEmpty(reason)) {
                        reason = "";
                    }
                    msg = "error:" + reason;
                }

                LaliBuriedUtils.getInstance().saveBuried("productDetail",
                        "welcome", LaliBuriedUtils.buiriedResponse, msg);
            }
        });
    }

    /**
     * Runs before any login in this launch, so isOldUser reflects only a user stored by an earlier
     * launch.
     */
    @Override
    public void initData(Bundle bundle) {
        mWelcomePresent = new WelcomePresent();
        isOldUser = UserManager.getInstance().getUserEntity() != null;
    }

    /**
     * Reports a VPN only on API 23 and above, when the active network has VPN transport and lacks
     * the NOT_VPN capability. Older devices, and a missing set of capabilities, give false.
     */
    public boolean isContainsVpn() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isVPN = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connMgr.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
                isVPN = true;
            }
        }
        return isVPN;
    }

    /**
     * Reads the JVM proxy properties. The result is true only when the host is non-empty and a
     * port is set; for example, a host with port "8080" gives true, and a missing port becomes -1
     * and gives false.
     */
    public boolean isOpenProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        int port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");

        return !TextUtils.isEmpty(proxyHost) && port != -1;
    }

    /**
     * Looks for an interface named tun0 or ppp0 and stops at the first match. If the interfaces
     * can't be listed, the result is false.
     */
    public boolean isOpenVpn() {
        Enumeration<NetworkInterface> interfaces = null;
        boolean isOpenVpn = false;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            return false;
        }
        while (interfaces != null && interfaces.hasMoreElements()) {
            NetworkInterface current = interfaces.nextElement();
            // 参数可能需要修改（每个系统（大部分androi是tun0））不相同，需要通过进一步测试确定参数 ， 还有可能两个参数一起判断
            if (current.getName().equals("tun0") || current.getName().equals("ppp0")) {
                isOpenVpn = true;
                break;
            }
        }
        return isOpenVpn;
    }

    /**
     * True if any of the three checks finds a proxy or VPN. checkIpAD uses this to block when the
     * server flag is not "2" or the IP request fails.
     */
    public boolean isIpRestriction() {
        return isOpenProxy() || isOpenVpn() || isContainsVpn();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // For a default locale whose language starts with "zh", the inherited icChangeLanguage
        // flag is set to false before the super call, so it is already false when that call runs.
        Locale locale = Locale.getDefault();
        String language = null;
        if (locale != null) {
            language = locale.getLanguage();
        }
        if (!TextUtils.isEmpty(language) && language.startsWith("zh")) {
            icChangeLanguage = false;
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Starts the startup sequence. When an advertising id is cached and a user exists, it logs
     * AppStart and calls denyCountry(false) on the calling thread. Otherwise it reads the
     * advertising id on a background executor, then in finally logs AppStart with the resulting
     * GAID and runs the IP-check path, the GAID lookup and the install-referrer query. getAId
     * always runs first, so the Android id is set on both paths.
     */
    public void initDeviceAD() {
        String adId = LaliSPUtils.getString("user_device_ad_id", "");
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        getAId(this);
        if (!TextUtils.isEmpty(adId) && userEntity != null) {
            LaliBuriedUtils.getInstance().synBuriedOnline("AppStart", "AppStart",
                    LaliBuriedUtils.buiriedLoadStart, adId + ",source:" + adPath);
            LaliDeviceIdUtils.getLaliDeviceIdUtils().setGaid(adId);
            denyCountry(false);
        } else {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.AdInfo info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                        // Returning here still runs the finally block, so startup goes on with
                        // whatever GAID LaliDeviceIdUtils already holds.
                        if (info == null) {
                            return;
                        }
                        // When tracking is limited, denyAD stores the reported id, or a generated
                        // UUID in its place when that id is empty or equal to limitAdId.
                        if (info.isLimitAdTrackingEnabled()) {
                            //如果用户限制使用
                            denyAD(info);
                        } else {
                            String id = info.getId();
                            arrowAD(id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception stores a generated UUID, because arrowAD treats the empty
                        // id as missing.
                        arrowAD("");
                    } finally {
                        String gaid = LaliDeviceIdUtils.getLaliDeviceIdUtils().getGaid();
                        LaliBuriedUtils.getInstance().synBuriedOnline("AppStart", "AppStart",
                                LaliBuriedUtils.buiriedLoadStart, gaid + ",source:" + adPath);
                        // Still inside finally: the startup steps below are skipped if the
                        // activity went away while the id was being read.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // Runs on the executor thread. denyCountry posts its dialog to the UI
                        // thread, and the IP check continues through the presenter's callbacks.
                        denyCountry(true);
                        checkUserGD();
                        initGPInstanceEvent();
                    }
                }
            });
        }
    }

}

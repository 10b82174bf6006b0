/*
 * Drives sign-in and sign-up for subclasses: submitRequest and the Facebook SDK callbacks both
 * build a ReqUserInfo and send it through LoginPresent, and every success path ends in
 * saveInfoAndIntent, which stores the returned user, syncs the demo account's country and
 * language, and then either restarts, reloads the main screen or leaves for it. Results are handed
 * to subclass hooks (requestSuccess, requestFail, showLoadingView and the others), so the subclass
 * owns the UI while this class owns the requests, analytics events and navigation. initData must
 * run first, because it creates loginPresent, easyThread and mFacebookPresent and starts the
 * asynchronous ad-id lookup. A Facebook account that the server reports as unverified takes a
 * detour through a web OAuth page and comes back through onActivityResult with a token that is
 * re-sent with the saved request. The class also provides email validation (checkEmail) and domain
 * autocomplete (notifyEmailData) for the subclass's input fields.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliFunctionGroupBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.common.firebase.GPEventTool;
import com.soldevan.trading.common.lalimultithread.AsyncCallback;
import com.soldevan.trading.common.lalimultithread.MultiThread;
import com.soldevan.trading.pvlib.net.login.LoginPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.pvlib.pdata.facebook.FacebookContract;
import com.soldevan.trading.pvlib.pdata.facebook.FacebookPresent;
import com.soldevan.trading.request.ReqUserInfo;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.LaliDialogCommon;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.LaliFunctionManager;
import com.soldevan.trading.utils.MyNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Subclasses supply the layout and the hooks below; this base class calls them from network
 * callbacks and never touches subclass views except the RecyclerView passed to notifyEmailData.
 */
public abstract class LaliLoginBaseActivity extends LaliBaseActivity {

    /**
     * Created in initObj; when null, loginRequest and registerRequest only hide the loading view
     * and send nothing.
     */
    protected LoginPresent loginPresent;
    /**
     * Cacheable worker created once in initObj and used by notifyEmailData to build suggestions
     * off the calling thread.
     */
    protected MultiThread easyThread;
    protected boolean isFirstEmailInput = true;
    protected boolean isFirstPwdInput = true;
    /**
     * Recorded by onBackPressed as the "back" event detail; toMain sets it to "to_main" before
     * finishing.
     */
    protected String backContent = "phone_back";
    /**
     * Read by saveInfoAndIntent and the Facebook callbacks to choose register (1) or login (other)
     * events; submitRequest takes its own parameter of the same name and does not assign this
     * field.
     */
    protected int mCurrentType = 0;
    /**
     * Domain suffixes used both for prefix search and for the full suggestion list; their order is
     * the order suggestions appear in.
     */
    protected String[] emailEnd = {"@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com", "@live.com", "@rediffmail.com", "@rocketmail.com"};
    /**
     * Not created in this class; it must be assigned before notifyEmailData delivers results,
     * since onSuccess clears and fills it without a null check.
     */
    protected List<String> emailList;
    protected QuickAdapter<String> emailAdapter;

    protected FacebookPresent mFacebookPresent;

    /**
     * Called on login or register success before the user is saved; the dialog is the one passed
     * to submitRequest and is null on the Facebook SDK path.
     */
    public abstract void requestSuccess(BaseNormalDialog baseNormalDialog);

    /**
     * Receives "errorTime:<account>:<message>" after a thrown request error, or
     * "error:<account>:<message>" after a register failure response.
     */
    public abstract void requestFail(String failMessage, BaseNormalDialog baseNormalDialog);


    /**
     * Called when a login response carries code 10201; no failure dialog is shown in that case.
     */
    public abstract void requestEmailUnRegister();

    /**
     * Receives "failed:" plus the device UUID after the Facebook SDK reports an error.
     */
    public abstract void facebookCallError(String failMessage);

    /**
     * Receives the bare device UUID when the Facebook login is cancelled.
     */
    public abstract void facebookCallCancel(String failMessage);


    /**
     * Receives the account returned by the Facebook SDK, just before the login request is built
     * from it.
     */
    public abstract void facebookCallSuccess(String successMessage);


    /**
     * Called instead of a dialog once a third password-error response (code 10202) arrives in this
     * activity instance.
     */
    public abstract void requestPwdMoreFail();


    /**
     * Called with false on every request outcome and with true only by requestFBUpdate here.
     */
    public abstract void showLoadingView(final boolean show);

    /**
     * Last Firebase instance id read before a request; also persisted under "AppGPInstanceId".
     */
    private String appFireBasePId;
    /**
     * Filled asynchronously by getAppAdjust; until that callback fires, requests go out without
     * it.
     */
    private String appAdjustId;
    /**
     * Taken from the launching intent's "DEPOSIT_LOGIN" extra; when it equals "DEPOSIT_LOGIN",
     * success returns RESULT_OK to the caller instead of opening the main screen.
     */
    private String actionType;

    /**
     * @param mCurrentType     0 登录，其他为注册
     * @param baseNormalDialog 请求结束后回传给 requestSuccess / requestFail
     */
    public void submitRequest(String accountNumber, String pwd, int mCurrentType, String source, String email,
                              String name, String headIconUrl, final BaseNormalDialog baseNormalDialog) {
        // Optional profile fields are set only when non-empty, so blank values leave ReqUserInfo's
        // defaults untouched rather than sending empty strings.
        ReqUserInfo reqUserInfo = new ReqUserInfo();
        reqUserInfo.setAccountNumber(accountNumber);
        reqUserInfo.setPassword(pwd);
        reqUserInfo.setSource(source);
        if (!TextUtils.isEmpty(email)) {
            reqUserInfo.setEmail(email);
        }
        if (!TextUtils.isEmpty(name)) {
            reqUserInfo.setName(name);
        }
        if (!TextUtils.isEmpty(headIconUrl)) {
            reqUserInfo.setHeadIconUrl(headIconUrl);
        }
        // The analytics event is saved before the request is sent, so it records attempts, not
        // outcomes.
        if (mCurrentType == 0) {
            //log_in 登录
            LaliBuriedUtils.getInstance().saveBuried("log_in",
                    "login", LaliBuriedUtils.buiriedRequest, email);
            loginRequest(reqUserInfo, mCurrentType, baseNormalDialog);
        } else {
            //注册
            LaliBuriedUtils.getInstance().saveBuried("open_account",
                    "login", LaliBuriedUtils.buiriedRequest, email);
            registerRequest(reqUserInfo, baseNormalDialog);
        }
    }


    private void loginRequest(ReqUserInfo reqUserInfo, final int mCurrentType, final BaseNormalDialog baseNormalDialog) {
        // loginPresent stays null if initObj never ran or threw inside initData; the spinner is
        // cleared so the UI does not hang.
        if (loginPresent == null) {
            showLoadingView(false);
            return;
        }
        // The Firebase id is saved locally at the same moment it is sent, so the stored id matches
        // what the server received.
        appFireBasePId = GPEventTool.getInstance().getFireBaseId();
        if (!TextUtils.isEmpty(appFireBasePId)) {
            //防止fb弹框时候取到了，上传成功 但是Id没存本地
            reqUserInfo.setAppInstanceId(appFireBasePId);
            LaliSPUtils.putString("AppGPInstanceId", appFireBasePId);
        }
        if (!TextUtils.isEmpty(appAdjustId)) {
            reqUserInfo.setAppsgaId(appAdjustId);
        }
        LaliSPUtils.putString("AppSaveAdjustEventVersion", "1.7.5");
        LaliSPUtils.putString("AppSaveEventVersion", "1.7.5");
        String gaid = LaliSPUtils.getString("user_gp_token", "");
        if (!TextUtils.isEmpty(gaid)) {
            reqUserInfo.setGoogleToken(gaid);
        }

        UserInfoBean userInfoBean = UserManager.getInstance().getSimulateEntity();
        // With no demo (simulated) user, "0" is sent as the demo user id.
        reqUserInfo.setDemoUserId(userInfoBean != null ? userInfoBean.getUserId() : "0");


        final String strEmail = reqUserInfo.getAccountNumber();
        // Facebook attempts get register/login send events chosen by the mCurrentType parameter;
        // every other source records "log_in".
        if ("facebook".equals(reqUserInfo.getSource())) {
            if (mCurrentType == 1) {
                LaliBuriedUtils.getInstance().saveBuried("facebook_register_send",
                        "login", LaliBuriedUtils.buiriedRequest, strEmail);
            } else {
                LaliBuriedUtils.getInstance().saveBuried("facebook_login_send",
                        "login", LaliBuriedUtils.buiriedRequest, strEmail);
            }
        } else {
            LaliBuriedUtils.getInstance().saveBuried("log_in",
                    "login", LaliBuriedUtils.buiriedRequest, strEmail);
        }


        loginPresent.requestLogin(reqUserInfo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(final T data) {
                showLoadingView(false);
                String message = getResources().getString(R.string.tv_net_error);
                // A String payload replaces the default network-error text; a BaseTypeBean is
                // matched on its code, and the cases that return early show no failure dialog.
                if (data instanceof String) {
                    message = (String) data;
                } else if (data instanceof BaseTypeBean) {
                    BaseTypeBean beanHttp = (BaseTypeBean) data;
                    // The counter lives for the whole activity and is only reset in onDestroy;
                    // worked through: first and second 10202 show the password-error dialog (count
                    // 1, 2), the third gives count 3 > 2 and calls requestPwdMoreFail, and so does
                    // every later one.
                    if (10202 == beanHttp.getCodeType()) {
                        pwdErrorCount++;
                        if (pwdErrorCount > 2) {
                            requestPwdMoreFail();
                            return;
                        }
                        message = getAppResource().getString(R.string.tv_pwd_error);
                    }
                    if (10201 == beanHttp.getCodeType()) {
                        //用户未注册
                        requestEmailUnRegister();
                        return;
                    }
                    // Code 10205 shows the server's own message as a toast instead of the dialog.
                    if (10205 == beanHttp.getCodeType()) {
                        LaliToastUtil.getInstance().show(beanHttp.getMessage());
                        return;
                    }
                }
                showFailDialog(message);
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                // Marks that this device has signed in at least once, before saveInfoAndIntent may
                // restart or leave the activity.
                LaliSPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);
                showLoadingView(false);
                requestSuccess(baseNormalDialog);
                saveInfoAndIntent(data);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String throwMessage) {
                showLoadingView(false);
                String message = getResources().getString(R.string.tv_net_error);
                // The hook is notified before the service-upgrade check and the dialog; plain
                // failure responses in onDataResultFailure do not call requestFail.
                requestFail("errorTime:" + strEmail + ":" + message, baseNormalDialog);
                SystemWaitUtils.getInstance(LaliLoginBaseActivity.this).initServiceUpgrade();
                showFailDialog(message);
            }
        });
    }

    /**
     * 注册接口请求
     *
     * @param reqUserInfo
     * @param baseNormalDialog
     */
    private void registerRequest(final ReqUserInfo reqUserInfo, final BaseNormalDialog baseNormalDialog) {
        // Same setup as loginRequest: the Firebase id, ad id, event-version keys, Google token and
        // demo user id are attached before sending.
        if (loginPresent == null) {
            showLoadingView(false);
            return;
        }
        appFireBasePId = GPEventTool.getInstance().getFireBaseId();
        if (!TextUtils.isEmpty(appFireBasePId)) {
            //防止fb弹框时候取到了，上传成功 但是Id没存本地
            reqUserInfo.setAppInstanceId(appFireBasePId);
            LaliSPUtils.putString("AppGPInstanceId", appFireBasePId);
        }
        if (!TextUtils.isEmpty(appAdjustId)) {
            reqUserInfo.setAppsgaId(appAdjustId);
        }

        LaliSPUtils.putString("AppSaveAdjustEventVersion", "1.7.5");
        LaliSPUtils.putString("AppSaveEventVersion", "1.7.5");
        String gaid = LaliSPUtils.getString("user_gp_token", "");
        if (!TextUtils.isEmpty(gaid)) {
            reqUserInfo.setGoogleToken(gaid);
        }

        UserInfoBean userInfoBean = UserManager.getInstance().getSimulateEntity();
        reqUserInfo.setDemoUserId(userInfoBean != null ? userInfoBean.getUserId() : "0");


        // Success is handled exactly as for login; failures differ in that they always show the
        // dialog and always notify requestFail.
        loginPresent.requestRegister(reqUserInfo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliSPUtils.putBoolean("USER_HAS_LOGIN_BEFORE", true);
                showLoadingView(false);
                requestSuccess(baseNormalDialog);
                saveInfoAndIntent(data);
            }

            @Override
            public <T> void onDataResultFailure(final T data) {
                showLoadingView(false);
                String message = getResources().getString(R.string.tv_net_error);
                // Only a String payload changes the message; register failures do not look at
                // BaseTypeBean codes.
                if (data instanceof String) {
                    message = (String) data;
                }
                showFailDialog(message);
                String push_id = "";
                // Reading the account is guarded so that an exception here is reported to
                // Crashlytics and the fail hook is still called with an empty account.
                try {
                    if (reqUserInfo != null) {
                        push_id = reqUserInfo.getAccountNumber();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                requestFail("error:" + push_id + ":" + message, baseNormalDialog);
            }

            @Override
            public <T> void onDataResultThrowable(T data,
                                                  ErrorType errorType, String throwMessage) {
                showLoadingView(false);
                String message = getResources().getString(R.string.tv_net_error);
                showFailDialog(message);

                String push_id = "";
                try {
                    if (reqUserInfo != null) {
                        push_id = reqUserInfo.getAccountNumber();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                requestFail("errorTime:" + push_id + ":" + message, baseNormalDialog);
                SystemWaitUtils.getInstance(LaliLoginBaseActivity.this).initServiceUpgrade();
            }
        });
    }


    /**
     * Kept from the Facebook SDK success so that, after the web verification step, the same
     * request can be re-sent with the new access token.
     */
    private ReqUserInfo mFBReqLogin;


    /**
     * 更新后台gptoken
     *
     * @param reqUserInfo
     */
    private void requestFBUpdate(ReqUserInfo reqUserInfo) {
        // Turns on the spinner because this path starts from onActivityResult with no caller
        // having done so.
        showLoadingView(true);
        String string = LaliSPUtils.getString("user_device_ad_id", "");
        if (!TextUtils.isEmpty(string)) {
            // Attaches the stored device ad id as gaid when one has been saved.
            reqUserInfo.setGaid(string);
        }
        OSUserPresent osUserPresent = new OSUserPresent<>();
        osUserPresent.updateGPToken(reqUserInfo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A successful update goes through the normal post-login flow; failures only clear
                // the spinner with no message or hook call.
                showLoadingView(false);
                saveInfoAndIntent(data);
            }

            @Override
            public <T> void onDataResultFailure(final T data) {
                showLoadingView(false);
            }

            @Override
            public <T> void onDataResultThrowable(T data,
                                                  ErrorType errorType, String throwMessage) {
                showLoadingView(false);
            }
        });
    }

    /**
     * 登录成功之后的跳转或者数据存储
     *
     * @param data
     */
    private void saveInfoAndIntent(Object data) {
        // Any payload that is not a UserInfoBean is ignored, leaving the user on the login screen.
        if (data instanceof UserInfoBean) {

            UserInfoBean userInfoBean = (UserInfoBean) data;
            String source = userInfoBean.getSource();
            String accountNumber = userInfoBean.getAccountNumber();
            if ("facebook".equals(source)) {
                if (mCurrentType == 1) {
                    LaliBuriedUtils.getInstance().saveBuried("facebook_register",
                            "login", LaliBuriedUtils.buiriedResponse);
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("facebook_login",
                            "login", LaliBuriedUtils.buiriedResponse);
                }

                String isVerifyed = userInfoBean.getIsVerifyed();//0-未验证，1-已验证
                // An unverified Facebook account stops here before anything is saved; the flow
                // resumes in requestFBUpdate once the web page returns a token.
                if ("0".equals(isVerifyed)) {
                    if (mCurrentType == 1) {
                        LaliBuriedUtils.getInstance().saveBuried("facebook_register_web",
                                "login", LaliBuriedUtils.buiriedRequest, accountNumber);
                    } else {
                        LaliBuriedUtils.getInstance().saveBuried("facebook_login_web",
                                "login", LaliBuriedUtils.buiriedRequest, accountNumber);
                    }
                    //需要认证 跳转认证url
                    intentToFBWeb();
                    return;
                } else {
                    //如果已经验证过 0 是没验证 1 是已验证
                    String fbLoginType = userInfoBean.getFbLoginType();
                    // For verified Facebook users the server's fbLoginType decides the event: "1"
                    // counts as a registration, anything else as a login, whatever mCurrentType
                    // says.
                    if (!TextUtils.isEmpty(fbLoginType) && "1".equals(fbLoginType)) {
                        registerAndLoginEventMG(1, accountNumber);
                    } else {
                        registerAndLoginEventMG(0, accountNumber);
                    }
                }

            } else {

                registerAndLoginEventMG(mCurrentType, accountNumber);
                if (mCurrentType == 1) {
                    LaliBuriedUtils.getInstance().saveBuried("email_register",
                            "login", LaliBuriedUtils.buiriedResponse);
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("email_login",
                            "login", LaliBuriedUtils.buiriedResponse);
                }
            }

            // Old country and language are captured before the new user is saved, so the
            // comparison below sees the previous account's values.
            UserInfoBean originalUserInfoBean = UserManager.getInstance().getSimulateEntity();

            UserInfoBean originalAccountBean = UserManager.getInstance().getUserEntity();
            String oldLanguage = originalAccountBean.getLanguage();
            String oldCountry = originalAccountBean.getCountry();

            String country = userInfoBean.getCountry();
            String language = userInfoBean.getLanguage();

            // The demo account is made to follow the signed-in account's country and language
            // before both are saved.
            if (originalUserInfoBean != null) {
                //模拟账户同步为登录账户的语言和国家
                originalUserInfoBean.setLanguage(language);
                originalUserInfoBean.setCountry(country);
            }

            // Currency and number formatting are derived from the new country; e.g. switching
            // country also switches the currency set here.
            String currency = CountryUtils.getCurrencyWithCountry(country);
            boolean needTranslateFormat = CountryUtils.isNeedTranslateFormatWithCountry(country);
            CurrencyManage.getInstance().setCurrency(currency, country, needTranslateFormat, language);


            UserManager.getInstance().saveUserSimulateEntity(originalUserInfoBean);

            // The real account is stored with simulate false so it is distinguished from the demo
            // entity saved above.
            userInfoBean.setSimulate(false);
            UserManager.getInstance().saveUserEntity(userInfoBean);


            List<LaliFunctionGroupBean> groupTypeList = userInfoBean.getGroupTypeList();
            //存储总数据 而不是第一个记录值
            LaliFunctionManager.getInstance().saveFunction(groupTypeList);

            // Both values must be non-empty for either reload path; otherwise the flow always
            // reaches toMain.
            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(language)) {
                // A changed country wins over a changed language: e.g. old "IN" and new "ID"
                // restarts the app even if the language also changed; a null old country also
                // counts as changed.
                if (!country.equals(oldCountry)) {
                    //国家发生改变 直接出去重启应用
                    LaliBuriedUtils.getInstance().saveBuried("restartApp", "login",
                            LaliBuriedUtils.buiriedLoadStart, "oldC:" + oldCountry + ";newC:" + country);
                    restartApp();
                    return;
                } else if (!language.equals(oldLanguage)) {
                    // The language is applied to both this activity and the application context,
                    // then the main screen is started as a new task with the changeLanguage flag
                    // and this screen finished.
                    SystemUtil.changeLanguageApiLowO(this, language);
                    SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("changeLanguage", true);
                    startNewTaskActivity(LaliMainActivity.class, bundle);
                    finish();
                    LaliBuriedUtils.getInstance().saveBuried("toHome", "login",
                            LaliBuriedUtils.buiriedLoadStart, "oldL:" + oldLanguage + ";newL:" + language);
                    return;
                }
            }
            toMain();
        }

    }

    private void showFailDialog(String message) {
        String strTitle = getAppResource().getString(R.string.tv_real_account);
        String strFail = getAppResource().getString(R.string.tv_failure_big);
        String tvClose = getAppResource().getString(R.string.tv_close);
        final LaliDialogCommon laliDialogCommon = new LaliDialogCommon(LaliLoginBaseActivity.this);
        // The dialog is shown before init fills its texts; its only button cancels it and reports
        // the click to ThinkingData.
        laliDialogCommon.show();
        laliDialogCommon.init(strTitle, null, strFail, message, tvClose, null, LaliDialogCommon.DialogType.ERROR,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        laliDialogCommon.cancel();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
    }


    /**
     * Type 1 sends registration events (Facebook event "1" and the register_success event), any
     * other type sends login_success; any exception is recorded to Crashlytics so analytics never
     * interrupts navigation.
     */
    private void registerAndLoginEventMG(int type, String acount) {
        try {
            if (type == 1) {
                LaliBuriedUtils.getInstance().saveBuried("register_success",
                        "GPEvent", LaliBuriedUtils.buiriedRequest, acount);
                EVUtils.getInstance().eventFB(this, "1");
                EVUtils.getInstance().eventGP_FB(this, "register_success");
            } else {
                LaliBuriedUtils.getInstance().saveBuried("login_success",
                        "GPEvent", LaliBuriedUtils.buiriedRequest, acount);
                EVUtils.getInstance().eventFB(this, "login_success");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void doFB() {
        // If initFb did not run, the spinner is just turned off so the button does not leave the
        // UI waiting.
        if (mFacebookPresent != null) {
            mFacebookPresent.openFacebook(this);
        } else {
            showLoadingView(false);
        }
    }


    private void intentToFBWeb() {
        // Builds the OAuth dialog address from the facebook_app_id_old resource with a token
        // response type; request code 89 is what onActivityResult matches to route the result to
        // fbVerifyLogic.
        String str = "https://www.facebook.com/v6.0/dialog/oauth?" +
                "client_id=" + getResources().getString(R.string.facebook_app_id_old) +
                "&redirect_uri=https://www.facebook.com/connect/login_success.html" +
                "&response_type=token";
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        startActivityForResult(LaliWebActivity.class, bundle, 89);
    }

    private void fbVerifyLogic(Intent data) {
        if (data != null) {
            // Nothing happens without an "access_token" extra or a saved Facebook request, so the
            // user stays on this screen.
            String token = data.getStringExtra("access_token");
            if (!TextUtils.isEmpty(token)) {
                if (mFBReqLogin != null) {
                    // The SDK token sent as token is cleared and replaced by the web-page
                    // access_token before the update request.
                    mFBReqLogin.setToken(null);
                    mFBReqLogin.setAccess_token(token);
                    requestFBUpdate(mFBReqLogin);
                }
            }
        }
    }


    /**
     * Opens the shared web screen with the given url and title and no result request.
     */
    public void intentToWeb(String url, String title) {
        Bundle mAgrs = new Bundle();
        mAgrs.putString("url", url);
        mAgrs.putString("title", title);
        startActivity(LaliWebActivity.class, mAgrs);
    }

    private void initFb() {
        mFacebookPresent = new FacebookPresent(new FacebookContract.View() {
            @Override
            public void onOpenFB() {
                if (mCurrentType == 1) {
                    LaliBuriedUtils.getInstance().saveBuried("register_open_fb",
                            "login", LaliBuriedUtils.buiriedRequest);
                }else {
                    LaliBuriedUtils.getInstance().saveBuried("login_open_fb",
                            "login", LaliBuriedUtils.buiriedRequest);
                }
            }

            @Override
            public void onError(String failMessage) {
                // The failure event is sent first; logout, the subclass hook and the toast are
                // guarded together, and the spinner is cleared even if they throw.
                EVUtils.getInstance().eventGP(LaliLoginBaseActivity.this, "FB_login_fail");
                try {
                    mFacebookPresent.fbLogout();
                    String uuid = SystemUtil.userUUID();
                    facebookCallError("failed:" + uuid);
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_fb_error));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                showLoadingView(false);
            }

            @Override
            public void onCancel() {
                EVUtils.getInstance().eventGP(LaliLoginBaseActivity.this, "FB_login_cancel");
                try {
                    String uuid = SystemUtil.userUUID();
                    facebookCallCancel(uuid);
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_fb_cancelled));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                showLoadingView(false);
            }

            @Override
            public void onLinkSuccess(String thirdPartId, String mThirdPartyToken) {

            }

            @Override
            public void onLinkFailure(String failMessage) {

            }

            @Override
            public void onSuccess(String token, String rawUserName, String email, String account, String imageUrl) {
                if (mCurrentType == 1) {
                    LaliBuriedUtils.getInstance().saveBuried("facebook_register_sdk",
                            "login", LaliBuriedUtils.buiriedResponse, account);
                }else {
                    LaliBuriedUtils.getInstance().saveBuried("facebook_login_sdk",
                            "login", LaliBuriedUtils.buiriedResponse, account);
                }
                facebookCallSuccess(account);
                mFBReqLogin = new ReqUserInfo();
                mFBReqLogin.setAccountNumber(account);
                mFBReqLogin.setPassword(token);
                mFBReqLogin.setSource("facebook");
                mFBReqLogin.setEmail(email);
                mFBReqLogin.setName(rawUserName);
                mFBReqLogin.setHeadIconUrl(imageUrl);
                loginRequest(mFBReqLogin, mCurrentType, null);
            }
        });
    }

    /**
     * A new LoginPresent is created each time, while the thread pool is reused if it already
     * exists.
     */
    private void initObj() {
        loginPresent = new LoginPresent<>();
        if (easyThread == null) {
            easyThread = MultiThread.Builder.createCacheable().build();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = bundle.getString("DEPOSIT_LOGIN");
        }
    }


    private void toMain() {
        // Deposit-triggered logins mark their source in preferences and return RESULT_OK to the
        // caller without opening the main screen.
        if (!TextUtils.isEmpty(actionType) && actionType.equals("DEPOSIT_LOGIN")) {
            LaliSPUtils.putString("DEPOSIT_LOGIN_SOURCE", "DEPOSIT_LOGIN_SOURCE");
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // Otherwise the main screen is opened as a new task on tab 0 with log_action 1, and
            // backContent is changed so the back event logged by onBackPressed reads "to_main" as
            // this activity finishes.
            MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", 0);
            //点击登录或者注册
            bundle.putInt("log_action", 1);
            startNewTaskActivity(LaliMainActivity.class, bundle);
            backContent = "to_main";
            onBackPressed();
        }

    }

    /**
     * Counts password-error responses for the login lifetime of this activity; see the 10202
     * branch in loginRequest.
     */
    private int pwdErrorCount = 0;

    public String checkEmail(String email) {
        email = email.replace(" ", "");
        if (email == null || "".equals(email)) {
            return getAppResource().getString(R.string.tv_email_input);
        }
        // Checks run in a fixed order, so an address failing several rules reports only the
        // earliest one, e.g. a missing "@" is reported before a length error.
        if (StringUtil.isCharSpecial(email)) {
            //特殊字符串
            return getAppResource().getString(R.string.tv_email_format_invalid_2);
        }
        if (email.length() > 0) {
            if (!StringUtil.isEmailFirstCharAlphanumeric(email)) {
                //首字符非法
                return getAppResource().getString(R.string.tv_email_first_chart_invalid);
            }
        }

        if (!email.contains("@")) {
            //邮箱没@
            return getAppResource().getString(R.string.tv_email_format_no_tag);
        }

        if (!StringUtil.isEmailWithSingleAt(email)) {
            return getAppResource().getString(R.string.tv_email_format_invalid_3);
        }
        if (!StringUtil.isEmailLocalPartValid(email)) {
            //邮箱格式异常
            return getAppResource().getString(R.string.tv_email_format_invalid);
        }
        if (email.length() < 5 || email.length() > 60) {
            //邮箱长度需在5到60之间
            return getAppResource().getString(R.string.tv_email_length_error);
        }
        if (!StringUtil.isEmailByRegister(email)) {
            //邮箱格式不合法
            return getAppResource().getString(R.string.tv_email_format_invalid_3);
        }

        return "";
    }


    /**
     * Suggestions are built on easyThread and applied in the callback; the RecyclerView is hidden
     * when the input is empty or no suggestion remains.
     */
    public void notifyEmailData(final String inputEmail, final RecyclerView lvqui_email, final QuickAdapter<String> emailAdapter) {
        Callable<List<String>> callable = new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> resultList = new ArrayList<>();
                String inputStr = inputEmail;
                if (TextUtils.isEmpty(inputStr)) {
                    return resultList;
                }
                if (inputStr.contains("@") && !inputStr.endsWith("@")) {
                    String[] mails = inputStr.split("@");
                    if (mails.length > 0) {
                        List<String> mailList = search("@" + mails[mails.length - 1]);
                        if (mailList.size() <= 0) {
                            //输入的邮件类型 不在cached中
                            resultList.clear();
                        } else {
                            for (String mail : mailList) {
                                //输入的邮件类型 在cached中 则拼接@前的字符
                                resultList.add(mails[0] + mail);
                            }
                        }

                    }
                } else {
                    if (inputStr.endsWith("@")) {
                        inputStr = inputStr.replace("@", "");
                    }
                    resultList.clear();
                    for (int i = 0; i < emailEnd.length; i++) {
                        resultList.add(inputStr + emailEnd[i]);
                    }
                }
                if (resultList.size() == 1) {
                    String s = resultList.get(0);
                    if (inputEmail.endsWith(s)) {
                        resultList.clear();
                    }
                }
                return resultList;
            }
        };

        AsyncCallback<List<String>> asyncCallback = new AsyncCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                if (TextUtils.isEmpty(inputEmail) || (result != null && result.size() <= 0)) {
                    emailList.clear();
                    emailAdapter.notifyDataSetChanged();
                    lvqui_email.setVisibility(View.GONE);
                } else {
                    if (result != null && result.size() > 0) {
                        emailList.clear();
                        emailList.addAll(result);
                        emailAdapter.notifyDataSetChanged();
                        if (lvqui_email.getVisibility() != View.VISIBLE) {
                            lvqui_email.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable t) {

            }
        };

        easyThread.async(callable, asyncCallback);
    }

    public List<String> search(String s) {
        List<String> cacheList = new ArrayList<>();
        for (int n = 0; n < emailEnd.length; n++) {
            if (emailEnd[n].startsWith(s)) {
                cacheList.add(emailEnd[n]);
            }
        }
        return cacheList;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The three setup steps share one try, so an exception in an earlier step skips the later
        // ones; e.g. a failing initObj leaves mFacebookPresent null and doFB then only hides the
        // spinner.
        try {
            initObj();
            getAppAdjust();
            initFb();
        } catch (Exception e) {
            String strError = e.getLocalizedMessage();
            LaliBuriedUtils.getInstance().saveBuried(
                    "login", "login", LaliBuriedUtils.buiriedLoadComplete, "ui init error:" + strError);
        }

        // The Firebase id refresh runs even when setup failed, so loginRequest can still pick it
        // up later.
        GPEventTool.getInstance().refreshFirebaseInstanceId(BaseApplication.getInstance().getApplicationContext());

    }

    public void getAppAdjust() {
        // The ad id arrives asynchronously and is only read when a request is built, so a request
        // sent before this callback carries no ad id.
        Adjust.getGoogleAdId(this, new OnDeviceIdsRead() {

            @Override
            public void onGoogleAdIdRead(String id) {
                appAdjustId = id;
            }
        });

    }

    @Override
    public boolean coverDispatchTouchEvent(MotionEvent ev) {
        // Only on ACTION_DOWN, and only when the inherited isShouldHideInput accepts the focused
        // view and touch, is the keyboard hidden; the event still goes on to the base class.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.coverDispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here means a new instance of this screen starts the password-error count at
        // zero again.
        pwdErrorCount = 0;
    }

    public boolean isActivityDestroy() {
        return isDestroyed() || isFinishing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 132 from the request-89 web page carries the access token; this branch skips
        // the Facebook SDK callback manager and the deposit handling below.
        if (requestCode == 89 && resultCode == 132) {
            //如果有需要fb认证的
            fbVerifyLogic(data);
            return;
        }
        if (mFacebookPresent != null) {
            // Other results go to the Facebook SDK, which reports back through the
            // FacebookContract.View callbacks set up in initFb.
            mFacebookPresent.getCallbackManager(requestCode, resultCode, data);
        }
        // In the deposit flow any RESULT_OK from a child screen ends this one with RESULT_OK as
        // well.
        if (!TextUtils.isEmpty(actionType) && actionType.equals("DEPOSIT_LOGIN") && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Logs backContent ("phone_back" unless toMain changed it) and finishes without calling
        // the base implementation.
        LaliBuriedUtils.getInstance().saveBuried("back",
                "login", LaliBuriedUtils.buiriedClick, backContent);
        finish();
    }
}

/*
 * Provides the shared screen base: before inflating a subclass's data-binding layout it applies
 * the user's language and layout direction, then runs the subclass hooks only when the app status
 * is 1, otherwise restarting from the start screen. Two seconds after creation a handler message
 * stores and registers a network-state receiver, which onDestroy unregisters; network callbacks
 * show or cancel a retry dialog, and an invalid token sends the user to the main screen at most
 * once per two seconds. Each touch goes first to a VTouchAction, registered in onResume and
 * unregistered in onPause, and then through dispatch that hides the keyboard when a tap lands
 * outside the focused EditText. Helpers also route to login or register screens, restart or kill
 * the app, and show a loading overlay that reuses one inflated view.
 */
package com.soldevan.trading.ui.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseActivity;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.network.INetCallback;
import com.soldevan.trading.common.network.NetWorkStateReceiver;
import com.soldevan.trading.common.network.NetWorkTool;
import com.soldevan.trading.pvlib.BaseContract;
import com.soldevan.trading.ui.login.LaliLoginFBActivity;
import com.soldevan.trading.ui.login.LaliLoginNActivity;
import com.soldevan.trading.ui.login.LaliRegisterNActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliStartActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;
import com.soldevan.trading.ui.view.LaliDialogCommonNet;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.viewtree.collect.VTouchAction;
import com.soldevan.trading.utils.EdgeToEdgeUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.Locale;

/**
 * Subclasses supply the layout and the initData, initListener and setTitle hooks; onCreate calls
 * them in that order after the content view is set.
 */
public abstract class LaliBaseActivity extends BaseActivity implements View.OnClickListener, BaseContract.BaseView, INetCallback {

    /**
     * Stays null until onCreate's setContentView succeeds; rootView is only assigned when the
     * binding is non-null.
     */
    protected ViewDataBinding baseBinding = null;
    protected View rootView;
    /**
     * Created lazily by showNetDialog and reused afterwards; netNormal cancels it only if it
     * already exists.
     */
    public LaliDialogCommonNet mDialogNet;
    /**
     * Null until the delayed handler message stores a receiver, and reset to null in onDestroy so
     * unregisterReceiver runs at most once.
     */
    private NetWorkStateReceiver netWorkChangReceiver;
    private VTouchAction vTouchAction;

    /**
     * Inflated once and moved between whichever RelativeLayout containers the loading helpers are
     * given.
     */
    private View animalView;
    private LottieAnimationView loadingAnimal;
    /**
     * When false, attachBaseContext skips the language wrapping; a subclass must set it in its own
     * initializer or constructor, because attachBaseContext runs before onCreate.
     */
    public boolean icChangeLanguage = true;

    @Override
    public void netNormal() {
        if (mDialogNet != null) {
            mDialogNet.cancel();
        }
    }

    @Override
    public void netError() {
        showNetDialog();
    }

    @Override
    public void netTimeout() {
    }

    /**
     * Zero means no redirect has happened yet; otherwise it holds the wall-clock millis of the
     * last accepted tokenInvalid call.
     */
    private long lastRequestTime = 0;

    @Override
    public void tokenInvalid() {

        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Throttles repeated redirects: with an accepted call at t=1000, a call at t=2500 is
        // dropped (1500 < 2000) and one at t=3100 is accepted.
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 2000) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();

        // Opens the main screen on tab 0 with the token_invalid flag set to 2, through
        // BaseActivity's new-task launcher.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 0);
        bundle.putInt("token_invalid", 2);
        startNewTaskActivity(LaliMainActivity.class, bundle);
    }

    /**
     * Bound to the looper of the thread that creates the activity; any message it gets stores a
     * fresh receiver and registers it, and onCreate sends just one. onDestroy clears pending
     * messages, so a screen closed within two seconds never registers.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // receiver
            attachNetWorkReceiver(LaliBaseActivity.this, new NetWorkStateReceiver(LaliBaseActivity.this));
            initNetWorkReceiver(LaliBaseActivity.this);
        }
    };

    public abstract int layoutResID();

    public abstract void setTitle();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /**
     * Defaults to the login screen, which is what an exception thrown before the reassignment
     * below returns. Otherwise the ad bean picks the screen: no bean, or an empty gaid or source,
     * gives 1 and the register screen; source "email" gives 2 and login; "Facebook" in any case
     * gives 3 and the Facebook login screen.
     */
    private Class getClz() {
        Class clz = LaliLoginNActivity.class;

        try {
            UserADBean userADBean = LaliApplication.getLaliInstance().getUserADBean();
            int userStypleNormal = 1;
            if (userADBean != null) {
                String gaid = userADBean.getGaid();
                String source = userADBean.getSource();

                if (!TextUtils.isEmpty(gaid) && !TextUtils.isEmpty(source)) {
                    if ("facebook".equals(source.toLowerCase())) {
                        userStypleNormal = 3;
                    } else if ("email".equals(source.toLowerCase())) {
                        userStypleNormal = 2;
                    }
                }
            }

            // Fallback for the switch, though userStypleNormal is always 1, 2 or 3 here.
            clz = LaliRegisterNActivity.class;
            switch (userStypleNormal) {
                case 1:
                    clz = LaliRegisterNActivity.class;
                    break;
                case 2:
                    clz = LaliLoginNActivity.class;
                    break;
                case 3:
                    clz = LaliLoginFBActivity.class;
                    break;
            }
        } catch (Exception e) {

        }
        return clz;
    }

    /**
     * Uses BaseActivity's class-and-bundle overload of startActivity with the screen chosen by
     * getClz.
     */
    public void intentToLoginOrRegister(Bundle bd) {
        Class clz = getClz();
        startActivity(clz, bd);
    }

    public void intentToLoginOrRegisterForResult(Bundle bd, int code) {
        Class clz = getClz();
        startActivityForResult(clz, bd, code);
    }

    /**
     * These header and footer labels are static, so each activity's onCreate overwrites them
     * process-wide with strings in its current locale; it runs after updateLayoutDirection so the
     * lookups use that locale.
     */
    private void initFreshContent() {
        try {
            ClassicsHeader.REFRESH_HEADER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.tv_refresh_done);
            ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.tv_refresh_fail);
            // Literal pattern, not a localized resource, so the last-update label stays
            // untranslated.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";


            ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            // The footer's finish state shows the no-more-data text rather than a done text.
            ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.tv_refresh_no_more);
            ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.tv_refresh_load_fail);
        } catch (Exception e) {

        }
    }

    /**
     * On API 26 and above the base context is wrapped with the user's language; if the string
     * resource tv_locale_language of the wrapped resources still differs from that language, the
     * older change routine is applied as well. Below API 26 the plain context is attached and the
     * older routine always runs, even when the language is empty.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        if (!icChangeLanguage) {
            super.attachBaseContext(newBase);
            return;
        }
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null) {
            super.attachBaseContext(newBase);
            return;
        }
        String language = userInfoBean.getLanguage();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.attachBaseContext(SystemUtil.getConfigLocaleContextApiO(newBase, language));
            if (!TextUtils.isEmpty(language)
                    && !getResources().getString(R.string.tv_locale_language).equals(language)) {
                SystemUtil.changeLanguageApiLowO(this, language);
            }
        } else {
            super.attachBaseContext(newBase);
            SystemUtil.changeLanguageApiLowO(this, language);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Nulling the saved fragment state before super.onCreate leaves the fragment manager
        // nothing to restore, so subclasses rebuild their fragments from scratch.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);

        try {
            // Prefers the user's stored language and falls back to the system default language; if
            // both are empty, updateLayoutDirection receives an empty code.
            String localCode = "";
            UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
            if (userInfoBean != null) {
                localCode = userInfoBean.getLanguage();
            }
            if (TextUtils.isEmpty(localCode)) {
                Locale locale = Locale.getDefault();
                if (locale != null) {
                    localCode = locale.getLanguage();
                }
            }
            updateLayoutDirection(localCode);
            initFreshContent();
            // Inflation comes after the locale update so the layout resolves strings and direction
            // in the new configuration.
            baseBinding = DataBindingUtil.setContentView(this, layoutResID());
            if (baseBinding != null) {
                rootView = baseBinding.getRoot();
            }
            // Any status other than 1 skips the hooks and relaunches LaliStartActivity with the
            // recovery flag.
            if (1 == (AppAliveListener.getInstance().getAppStatus())) {
                initStatusBarBg();
                initData(savedInstanceState);
                initListener();
                setTitle();

                handler.sendEmptyMessageDelayed(0, 2000);
            } else {
                restartApp(LaliStartActivity.class, true);
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    /**
     * Only "ur" is treated as right-to-left; every other code lays out left-to-right.
     */
    private boolean isRTLLanguage(String code) {
        return "ur".equals(code);
    }

    /**
     * Sets the JVM default locale and pushes a new configuration into this activity's resources.
     * For "ur" the direction follows that locale (right-to-left); for "fr" it is taken from
     * English, giving left-to-right.
     */
    public void updateLayoutDirection(String localCode) {
        Locale newLocale = new Locale(localCode);
        Locale.setDefault(newLocale);
        Configuration config = new Configuration();
        config.setLocale(newLocale);

        if (isRTLLanguage(localCode)) {
            config.setLayoutDirection(newLocale);
        } else {
            config.setLayoutDirection(Locale.ENGLISH);
        }

        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Falls back to the application's resources if the activity's getResources throws.
     */
    public Resources getAppResource() {
        Resources resources;
        try {
            resources = getResources();
        } catch (Exception e) {
            resources = BaseApplication.getInstance().getResources();
        }
        return resources;
    }

    /**
     * With the recovery flag the restart is also recorded as a "recycling" buried event; in both
     * cases exitApp runs after the new task is started.
     */
    private void restartApp(Class activity, boolean isRecoverLogo) {
        if (isRecoverLogo) {
            startNewTaskActivity(activity, null, true);
            LaliBuriedUtils.getInstance().saveBuried("restartApp", "restartApp", LaliBuriedUtils.buiriedLoadStart, "recycling");
        } else {
            startNewTaskActivity(activity, null, false);
        }
        exitApp();
    }

    /**
     * Clears DataHolder's cached data before relaunching at the welcome screen without the
     * recovery flag.
     */
    public void restartApp() {
        DataHolder.getInstance().clear();
        restartApp(LaliWelActivity.class, false);
    }

    /**
     * After BaseActivity's exitApp, kills this process by its own pid.
     */
    public void finishApp() {
        super.exitApp();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Static so the handler can set the private receiver field on the outer instance.
     */
    public static void attachNetWorkReceiver(LaliBaseActivity laliBaseActivity, NetWorkStateReceiver netWorkChangReceiver) {
        laliBaseActivity.netWorkChangReceiver = netWorkChangReceiver;
    }

    public static void initNetWorkReceiver(LaliBaseActivity laliBaseActivity) {
        laliBaseActivity.initReceiver();
    }

    /**
     * Listens for ethernet, connectivity and Wi-Fi state broadcasts.
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        //以太网连接状态
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //当前Wi-Fi的开启或者关闭状态
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //当前Wi-Fi的连接状态变化
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // API 33 and above use the overload that takes an export flag, marking this receiver
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上版本
            registerReceiver(netWorkChangReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            // Android 12 及以下版本
            registerReceiver(netWorkChangReceiver, intentFilter);
        }
    }

    /**
     * Subclasses that call super get back handling for R.id.tv_back; every click, not only back,
     * is reported to ThinkingData.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    // 刷新view帮助
    public void autoRefreshTreeView() {
        // Does nothing before the first onResume has created the tracker.
        if (vTouchAction != null) {
            vTouchAction.childViewTouchEventToUpdate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Created once per activity but re-registered on every resume with the class's simple name
        // and the decor root view; onPause unregisters it, so only the foreground screen is
        // tracked.
        if (vTouchAction == null) {
            vTouchAction = new VTouchAction();
        }
        vTouchAction.registerViewTreeActivity(this, this.getClass().getSimpleName(), getWindow().getDecorView().getRootView());
    }

    @Override
    public void onPause() {
        super.onPause();

        LaliToastUtil.getInstance().cancelToast();
        // 注销 VTouchAction 对象
        if (vTouchAction != null) {
            vTouchAction.unRegisterViewTreeActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LaliToastUtil.getInstance().cancelToast();
        // Drops the pending receiver-registration message so it cannot run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver);
            netWorkChangReceiver = null;
        }
    }

    /**
     * Ignored while finishing or destroyed. An existing dialog is cancelled and shown again with a
     * new retry listener. On retry, if the network is connected, pending reloads are dropped and
     * the dialog closes; otherwise loadingComplete runs after five seconds. Each call creates its
     * own local handler for those delayed reloads.
     */
    public void showNetDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (mDialogNet == null) {
            mDialogNet = new LaliDialogCommonNet(this);
        }
        if (mDialogNet != null) {
            mDialogNet.cancel();
        }
        mDialogNet.showDialog();
        Handler handler = new Handler();
        mDialogNet.init(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogNet.buttonClick();
                if (NetWorkTool.isNetworkConnected(LaliBaseActivity.this)) {
                    handler.removeCallbacksAndMessages(null);
                    mDialogNet.cancel();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDialogNet.loadingComplete();
                        }
                    }, 5000);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    // 返回键
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 多点触摸
     */
    public boolean checkDispatchTouchEvent(MotionEvent ev, View view) {

        if (view == null) {
            return false;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (int pointerIndex = 0; pointerIndex < ev.getPointerCount(); pointerIndex++) {
                float xx = ev.getX(pointerIndex);
                float yy = ev.getY(pointerIndex);
                if (checkTouchEventInView(view, xx, yy)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares the point with the view's screen position and measured size, inclusive of edges: a
     * view at (100,200) measuring 50x30 accepts x from 100 to 150 and y from 200 to 230, so x=150
     * counts as inside.
     */
    public boolean checkTouchEventInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        int[] l = {0, 0};
        v.getLocationOnScreen(l);
        int left = l[0], top = l[1], right = left + v.getMeasuredWidth(), bottom = top + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }


    public boolean coverDispatchTouchEvent(MotionEvent event) {

        // On ACTION_DOWN the keyboard is hidden first, and then the activity's normal dispatch
        // handles the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                // Guarded because getSystemService may return null.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // If no view in the window consumed the event, the activity's own onTouchEvent gets it.
        return onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The tracker sees every event before normal dispatch, whether or not a view consumes it.
        if (vTouchAction != null) {
            vTouchAction.handleTouchEvent(ev);
        }
        return coverDispatchTouchEvent(ev);
    }

    /**
     * Only a focused EditText can trigger hiding. Bounds come from window coordinates and are
     * exclusive, so for an EditText spanning x from 0 to 300, a tap at x=300 counts as outside and
     * hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int left = leftTop[0];
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A null token is a no-op; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly in
     * place.
     */
    public void hideSoftInput(IBinder windowToken) {
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void initStatusBarBg(@ColorInt int color) {
        ScreenUtil.appStatusBarBg(this, color);
    }


    /**
     * API 35 and above use edge-to-edge with default colors; older versions paint the status bar
     * with the base library's black background color.
     */
    public void initStatusBarBg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeUtil.setImmersiveStatusBarWithDefaultColors(this);
        } else {
            initStatusBarBg(getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_view_bg_black));
        }
    }

    /**
     * The overlay is inflated without a parent, so the MATCH_PARENT params are supplied on each
     * add. Removing it from the same container first stops a double add, but it can sit in only
     * one container at a time: cancel it in the previous container first, or addView throws and
     * the catch logs it.
     */
    public void showLoadingWithView(RelativeLayout view) {
        if (view == null) {
            return;
        }
        try {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (animalView == null) {
                animalView = LayoutInflater.from(this).inflate(R.layout.layout_loading_view, null);

                loadingAnimal = animalView.findViewById(R.id.view_lottie_loading);
            }
            // Clickable so the overlay takes taps instead of the views beneath it.
            animalView.setClickable(true);
            RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view.removeView(animalView);
            view.addView(animalView, par);
            if (loadingAnimal != null) {
                loadingAnimal.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the overlay was never inflated. The animation is paused rather than
     * cancelled, and the overlay is removed only from the container passed in.
     */
    public void cancelLoadingWithView(RelativeLayout view) {
        if (view == null) {
            return;
        }
        try {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (animalView == null) {
                return;
            }
            if (loadingAnimal != null) {
                loadingAnimal.pauseAnimation();
            }
            view.removeView(animalView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs the welcome screen while startup requests run, and reacts to their results. onCreate marks
 * the app alive, starts the buried-event server and keeps the path of a VIEW deep link. initData
 * then resumes the logo animation, loads the user, sets up ad attribution links, registers this
 * activity as NetLibBridge's event callback, enables Crashlytics with the device UUID, and starts
 * event config and tree data uploads. Through its OkEventCallback methods it calibrates the clock
 * from server time, shows a reconnect button when a step fails, localises texts by country, shows
 * the version update dialog, and moves on to the guide or main screen.
 */
package com.soldevan.trading.ui.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.NetLibBridge;
import com.soldevan.trading.baselib.inter.OkEventCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.GPTool;
import com.soldevan.trading.common.firebase.IGPLinkInterface;
import com.soldevan.trading.databinding.LayoutWelActivityBinding;
import com.soldevan.trading.pvlib.pdata.db.DBPresent;
import com.soldevan.trading.pvlib.pdata.facebook.FacebookContract;
import com.soldevan.trading.pvlib.pdata.facebook.FacebookPresent;
import com.soldevan.trading.ui.base.DialogManager;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.LaliDialogUpdate;
import com.soldevan.trading.utils.LaliTDSdkUtils;
import com.soldevan.trading.utils.SocketTimeCalibrationUtils;

public class LaliWelActivity extends LaliWelBaseActivity implements OkEventCallback {
    /**
     * View binding, cast from the inherited baseBinding in initData; it stays null until then.
     */
    private LayoutWelActivityBinding binding;
    /**
     * The startup step that last failed, as set by showReconnectView: 1 means the login query and
     * 2 means the balance request. reconnectLogic retries that step, and the value starts at 1.
     */
    private int mStep = 1;

    @Override
    public void setTitle() {

    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The app is marked alive before super.onCreate runs.
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        super.onCreate(savedInstanceState);
        // The buried-event server is started through the application instance rather than this
        // activity.
        DBPresent.getInstance(LaliApplication.getLaliInstance()).startBuriedServer();
        //获取DeepLink数据
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                Uri data = intent.getData();
                // Only an ACTION_VIEW intent with a data URI counts as a deep link. Its path, for
                // example "/promo" for a URI ending in /promo, goes into the inherited adPath.
                if (Intent.ACTION_VIEW.equals(action) && data != null) {
                    adPath = data.getPath();
                }
            }
        } catch (Exception e) {
            // A failure while reading the deep link is recorded to Crashlytics, and the welcome
            // flow continues.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        //强制设置状态栏颜色
        initStatusBarBg(getAppResource().getColor(R.color.color_main));
        DialogManager.getInstance().clearDialog();
        // This cast works only if the inherited baseBinding was built from layoutResID's layout.
        binding = (LayoutWelActivityBinding) baseBinding;
        binding.viewLottieLogo.resumeAnimation();
        UserManager.getInstance().initUser(this);
        ///广告接入
        initDeviceAD();
        //初始化深度链接
        initLink();
        //获取系统当前时间
        NetLibBridge.getInstance().setEventCallback(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setUserId(SystemUtil.userUUID());
        //重连view
        cancelReconnectViewLogic();
        //启动TD本地上报
        LaliTDSdkUtils.getInstance().checkTdSdkAnalyticsUpLoad(this, this);
        //启动事件配置
        getEventConfigList();
        startTreeViewService();
        initTreeDataSocketUpload();
    }


    @Override
    public void initListener() {
        binding.tvReconnect.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_wel_activity;
    }

    @Override
    public void onClick(View v) {
        // A fast repeated click is still tracked by ThinkingData but otherwise does nothing.
        if (ViewClickUtil.isFastDoubleClick()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            return;
        }
        if (v.getId() == R.id.tv_reconnect) {
            reconnectLogic();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    private void reconnectLogic() {
        LaliBuriedUtils.getInstance().saveBuried("reconnect", "welcome", LaliBuriedUtils.buiriedClick);
        cancelReconnectViewLogic();
        // The inherited preparation runs before every retry. A step other than 1 or 2 retries
        // nothing beyond that preparation.
        preAsyncAfterUserLoginRequest();
        switch (mStep) {
            case 1:
                reqQuerySimulationLogin();
                break;
            case 2:
                reqUserBalance();
                break;
        }
    }

    private void cancelReconnectViewLogic() {
        binding.tvReconnect.setVisibility(View.INVISIBLE);
        try {
            binding.tvLoading.setText(getResources().getString(R.string.tv_connect_ing));
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Object bean, int response) {
        // Only response code 1 with a String body is handled, and the body is parsed as UTC time
        // text.
        if (response == 1 && bean instanceof String) {
            final long lDate = TimeUtil.formatStrUTCToDateStr((String) bean);
            if (lDate > 0) {
                long date = System.currentTimeMillis();
                // subTime is local time minus server time; for example, local 1,000,500 ms against
                // server 1,000,000 ms gives 500. It is stored only while the saved offset is zero
                // or less, so an already positive offset is kept.
                long subTime = date - lDate;
                if (SocketTimeCalibrationUtils.getInstance().getSubTime() <= 0) {
                    SocketTimeCalibrationUtils.getInstance().setSubTime(subTime);
                }
            }
            // Server time is stored on the UI thread whether or not lDate came out positive.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SocketTimeCalibrationUtils.getInstance().setServerTime(lDate);
                }
            });
        }
    }

    @Override
    public void onRequestId(String id, String eventName) {

    }

    @Override
    public String getCurrentUniqueId() {
        return null;
    }

    @Override
    public void eventEnd(String id, String eventName, int type, String errorMsg) {

    }

    @Override
    public void eventHttpError(String id, Throwable error) {

    }

    /**
     * Records the failed step for reconnectLogic and logs it. For example, step 2 with error
     * "timeout" logs "show_reconnect,balance,timeout". An unknown step leaves the step text empty,
     * and a null error becomes empty.
     */
    @Override
    public void showReconnectView(int step, String errorMsg) {
        this.mStep = step;
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "";
        }
        String stepStr = "";
        switch (step) {
            case 1:
                stepStr = "login";
                break;
            case 2:
                stepStr = "balance";
                break;
        }
        String msg = stepStr + "," + errorMsg;
        LaliBuriedUtils.getInstance().saveBuried("reconnect_view", "welcome", LaliBuriedUtils.buiriedLoadComplete, "show_reconnect," + msg);
        // View changes go through runOnUiThread, so the button and text update on the UI thread
        // whichever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvReconnect.setVisibility(View.VISIBLE);
                try {
                    binding.tvLoading.setText(getResources().getString(R.string.tv_connect_error));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void resetConnectContent(String countryCode) {
        // Compares the code with each listed country's language value. Any other code gets the
        // default connecting and welcome texts.
        if (countryCode.equals(CountryTool.INDONESIA.getLanguage())) {
            binding.tvLoading.setText(getResources().getString(R.string.tv_connect_in_ing));
            binding.tvBottomTitle.setText(getResources().getString(R.string.tv_welcome_in_des));
        } else if (countryCode.equals(CountryTool.BRAZIL.getLanguage())) {
            binding.tvLoading.setText(getResources().getString(R.string.tv_connect_brz_ing));
            binding.tvBottomTitle.setText(getResources().getString(R.string.tv_welcome_brz_des));
        } else if (countryCode.equals(CountryTool.PAKISTAN.getLanguage())) {
            binding.tvLoading.setText(getResources().getString(R.string.tv_connect_ur_ing));
            binding.tvBottomTitle.setText(getResources().getString(R.string.tv_welcome_ur_des));
        } else {
            binding.tvLoading.setText(getResources().getString(R.string.tv_connect_ing));
            binding.tvBottomTitle.setText(getResources().getString(R.string.tv_welcome_des));
        }
    }

    @Override
    public void showUpdateDialog(LaliVersionBean bean) {
        // The logo animation stops while the dialog is up and resumes only through the later
        // button.
        binding.viewLottieLogo.cancelAnimation();
        LaliDialogUpdate laliDialogUpdate = new LaliDialogUpdate(this);
        laliDialogUpdate.initLogic(bean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("update_go_gp", "welcome", LaliBuriedUtils.buiriedClick);
                // The update button logs the click and hands the bean's download URL to toGP.
                laliDialogUpdate.toGP(LaliWelActivity.this, bean.getDownloadUrl());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("update_later", "welcome", LaliBuriedUtils.buiriedClick);
                laliDialogUpdate.cancel();
                binding.viewLottieLogo.resumeAnimation();
                setVersionDialogIsShow(false);
                // The later button closes the dialog and clears the shown flag. startToHome then
                // runs only when the inherited isNeedVersionToHome is 1.
                if (isNeedVersionToHome == 1) {
                    startToHome();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        }, new LaliDialogUpdate.OnVersionBackPressedClick() {
            @Override
            public void onBackPressedClick() {
                // Back in the dialog exits the app, unless this activity is already finishing or
                // destroyed.
                if (isDestroyed() || isFinishing()) return;
                LaliBuriedUtils.getInstance().saveBuried("backPressed", "welcome", LaliBuriedUtils.buiriedClick);
                laliDialogUpdate.cancel();
                finishApp();
            }
        });
        laliDialogUpdate.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog clears the shown flag.
                setVersionDialogIsShow(false);
            }
        });
        laliDialogUpdate.showDialog();
        // The shown flag is raised only after showDialog has been called.
        setVersionDialogIsShow(true);
        LaliBuriedUtils.getInstance().saveBuried("show_upload_dialog", "welcome", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void toGuid() {
        // Opens LaliLeadActivity through the inherited startActivity(Class).
        startActivity(LaliLeadActivity.class);
    }

    @Override
    public void toMain() {
        startActivity(LaliMainActivity.class);
    }

    private void initFBDeepLink() {
        FacebookPresent facebookPresent = new FacebookPresent(new FacebookContract.View() {
            @Override
            public void onOpenFB() {
            }

            @Override
            public void onSuccess(String eventName, String productName, String price, String currency, String para) {
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onLinkSuccess(String source, String link) {
                // For Facebook attribution, the source and link overwrite the stored "ad_source"
                // and "AD_Link" values, update the user channel, and are logged under AD_FB.
                LaliSPUtils.putString("ad_source", source);
                LaliSPUtils.putString("AD_Link", link);
                updateUserChannel(source, link);
                LaliBuriedUtils.getInstance().saveBuried(link, "AD_FB", LaliBuriedUtils.buiriedResponse, "source:" + source + ", channel:" + link);
            }

            @Override
            public void onLinkFailure(String error) {
                // A failure is only logged, so any stored attribution is left unchanged.
                LaliBuriedUtils.getInstance().saveBuried("error_invalidated", "AD_FB", LaliBuriedUtils.buiriedResponse, error);
            }
        });
        facebookPresent.initFBDeepLink(this);
    }

    /**
     * Runs the attribution setups in order: initAF, then the Facebook deep link, then Firebase
     * Dynamic Links.
     */
    private void initLink() {
        initAF();
        initFBDeepLink();
        initGPLink();
    }

    private void initGPLink() {
        // Passes the launch intent to Firebase Dynamic Links. On success it stores and logs
        // attribution the same way as the Facebook path, but under AD_GP. Both paths write the
        // same preference keys, so whichever succeeds last is the one kept.
        GPTool.getInstance().initFirebaseDynamicLinks(getIntent(), this, new IGPLinkInterface() {
            @Override
            public void onSuccess(String source, String link) {
                LaliSPUtils.putString("ad_source", source);
                LaliSPUtils.putString("AD_Link", link);
                updateUserChannel(source, link);
                LaliBuriedUtils.getInstance().saveBuried(link, "AD_GP", LaliBuriedUtils.buiriedResponse, "source:" + source + ", channel:" + link);
            }
        });
    }

    private void initAF() {
    }

}

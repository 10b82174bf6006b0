/*
 * Coordinates the notification-permission prompt through one process-wide instance that tracks
 * whether the system allows notifications (isOpenPermission), whether the user's server-side
 * setting is on (currentSettingStatusOpen), and whether the prompt was already shown within the
 * configured interval. A screen first passes alert content to updateDialogBean, marks itself with
 * setNeedShowNotificationDialog, then calls showNotificationDialog, which opens
 * NotificationPushDialog and stores the show time. The dialog, or a settings screen through
 * userSettingSetting, then calls requestNotificationPermission, which either reports the chosen
 * status directly or asks for POST_NOTIFICATIONS. The Activity's permission and settings results
 * come back through onRequestPermissionsResult and onActivityResult, and each path ends in
 * updateNotificationStatus, which sends the status to the server and saves it locally.
 */
package com.soldevan.trading.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.NotificationStatusBean;
import com.soldevan.trading.beanlib.net.lali_user.ReqNotify;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.ui.view.NotificationPushDialog;
import com.soldevan.trading.ui.view.permission.PermissionPicUtils;

import java.lang.ref.WeakReference;

public class MyNotificationManager implements NotificationPushDialog.OnNotificationCallBack {

    /**
     * Content shown in the dialog; while null, showNotificationDialog logs "no content" and shows
     * nothing.
     */
    private LaliSafeInfoBean alertDataBean;
    /**
     * 当前系统是否支持
     */
    private static boolean isSupportVersion;
    /**
     * 权限是否打开
     * -1:初始化  0:关闭  1:开启
     * 判断是否一天检查一次
     */
    private int isOpenPermission = -1;
    /**
     * 是否已经展示权限
     */
    private static boolean thisDayIsAlreadyShow;
    /**
     * 页面是否已经配置显示
     */
    public boolean isNeedShowNotificationDialog;
    /**
     * Held statically, so every state field below lives for the whole process, not for one screen.
     */
    private static MyNotificationManager myNotificationManager;
    private NotificationPushDialog notificationPushDialog;
    /**
     * Built on the first permission request and kept until dialogIsDismiss, so
     * onRequestPermissionsResult can hand the result to the same listener.
     */
    private PermissionPicUtils permissionUtil;

    /**
     * Passed to checkPermission; onRequestPermissionsResult ignores every other code.
     */
    public final int REQUEST_NOTIFICATION_CODE = 120;
    /**
     * Used when opening the app notification settings after a permanent denial; onActivityResult
     * re-checks only for this code.
     */
    public final int ACTIVITY_SETTING_REQUEST_CODE = 121;
    /**
     * Weak so the singleton does not keep a finished Activity alive; each use checks it for null
     * first.
     */
    private WeakReference<Activity> weakReference;
    /**
     * 当前用户设置状态
     */
    private boolean currentSettingStatusOpen;

    /**
     * Advertising id read once at construction and sent with every status query and update.
     */
    private String gaid;

    public interface UpdateSelectedCallBack {
        /**
         * 设置是否成功
         */
        void onUpdateSelectStatus(boolean success, boolean isOpen);

        /**
         * 显示loading状态
         */
        void showRequestLoading();
    }

    public UpdateSelectedCallBack updateSelectedCallBack;

    /**
     * From API 33 notifications need a runtime permission, so the last saved user setting is
     * loaded; below 33 thisDayIsAlreadyShow is forced true and isSupportVersion false, so the
     * dialog is never shown.
     */
    private MyNotificationManager() {
        gaid = LaliSPUtils.getString("user_device_ad_id", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isSupportVersion = true;
            currentSettingStatusOpen = LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", false);
        } else {
            //如果不是需要动态请求权限的版本默认当天加载过一次不展示
            thisDayIsAlreadyShow = true;
            isSupportVersion = false;
        }
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static MyNotificationManager getInstance() {
        if (myNotificationManager == null) {
            synchronized (MyNotificationManager.class) {
                if (myNotificationManager == null) {
                    myNotificationManager = new MyNotificationManager();
                }
            }
        }
        return myNotificationManager;
    }

    /**
     * 判断系统通行权限是否开启
     */
    private void needCheckNotification(boolean isOpen) {
        // The system is queried only when it was never checked (-1) or when a re-check is forced
        // (isOpen true, after returning from settings); otherwise the cached value stands.
        if (isOpenPermission == -1 || isOpen) {
            isOpenPermission = NotificationManagerCompat.from(BaseApplication.getInstance().getApplicationContext()).areNotificationsEnabled() ? 1 : 0;
            LaliSPUtils.putLong("check_notification_open_time", System.currentTimeMillis());
            LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedRequest, "isNotification:" + (isOpenPermission == 1));
        }
    }

    /**
     * 查询用户推送通知状态
     */
    private void queryNotificationStatus() {
        ReqNotify reqNotify = new ReqNotify();
        reqNotify.setGaid(gaid);
        // On success "01" means the user setting is on; the value is sent back through
        // updateNotificationStatus, which reconciles it with the system permission. Failures and
        // errors are ignored, leaving the cached setting unchanged.
        new HomePresent<>().queryNotificationStatus(reqNotify, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T vo) {
                if (vo instanceof NotificationStatusBean) {
                    NotificationStatusBean notificationBean = (NotificationStatusBean) vo;
                    updateNotificationStatus("01".equals(notificationBean.status));
                }
            }

            @Override
            public <T> void onDataResultFailure(T vo) {

            }

            @Override
            public <T> void onDataResultThrowable(T vo, ErrorType type, String msg) {

            }
        });
    }

    /**
     * 本地是否已经检测过是否设置了权限了
     */
    public void checkNotificationStatus() {

        // Limits checks to one per 24 hours. On the first run the stored time reads 0, so the
        // difference always passes; a check made 25 hours ago gives 90,000,000 ms, which is more
        // than 86,400,000, so it checks again.
        try {
            //2.判断是否已经加载过一次
            long checktime = LaliSPUtils.getLong("check_notification_open_time", 0);
            long currentTimeMillis = System.currentTimeMillis();
            //距离上一次判断是否是否通行权限的情况判断是否超过24小时了
            long timeDiff = currentTimeMillis - checktime;
            if (timeDiff > 24 * 60 * 60 * 1000L) {
                LaliSPUtils.putLong("check_notification_open_time", currentTimeMillis);
                //1.是否开启通知权限
                needCheckNotification(false);
                // The server setting is queried only on API 33 and above.
                if (isSupportVersion) {
                    //是否设置通知了
                    queryNotificationStatus();
                }
            }
        } catch (Exception e) {
            // Any failure is reported to Crashlytics instead of reaching the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void dialogIsDismiss() {
        // Clearing these makes the next show build a new dialog and permission helper; permission
        // results that arrive after this are no longer forwarded.
        notificationPushDialog = null;
        permissionUtil = null;
        weakReference = null;
    }

    public boolean isCurrentSettingStatusOpen() {
        return currentSettingStatusOpen;
    }

    public boolean isIsSupportVersion() {
        return isSupportVersion;
    }

    public void onActivityResult(int requestCode) {
        if (requestCode == ACTIVITY_SETTING_REQUEST_CODE) {
            //从设置页面返回了则再检查一次看是否配置了
            needCheckNotification(true);
            if (isOpenPermission == 1) {
                //开启了权限
                updateNotificationStatus(true);
            } else {
                updateNotificationStatus(false);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_NOTIFICATION_CODE) {
            if (permissionUtil != null) {
                permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @RequiresApi
    @Override
    public void requestNotificationPermission(boolean isOpen) {
        // Does nothing without a live Activity, which only showNotificationDialog and
        // userSettingSetting provide.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        needCheckNotification(false);
        // With the system permission already granted there is no prompt: loading is shown and the
        // chosen isOpen goes straight to the server.
        if (isOpenPermission == 1) {
            //已经开启了系统权限了则直接打开按钮
            if (notificationPushDialog != null && notificationPushDialog.isShowing()) {
                notificationPushDialog.showLoading();
            }
            if (updateSelectedCallBack != null) {
                updateSelectedCallBack.showRequestLoading();
            }
            updateNotificationStatus(isOpen);
            LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedClick, "pre:" + (!isOpen) + ",permissionIsOpen");
            return;
        }
        if (permissionUtil == null) {
            permissionUtil = new PermissionPicUtils(new PermissionPicUtils.OnPermissionListener() {
                // When isUserBanned is true the system will not prompt again, so the app
                // notification settings screen is opened with ACTIVITY_SETTING_REQUEST_CODE and
                // its result returns through onActivityResult.
                @Override
                public void denied(String permission, boolean isUserBanned) {
                    //当前权限是否关闭
                    isOpenPermission = 0;
                    //禁止再次提示
                    if (!isUserBanned) {
                        LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedResponse, "denied");
                    } else {
                        if (weakReference == null || weakReference.get() == null) {
                            return;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, weakReference.get().getPackageName());
                            weakReference.get().startActivityForResult(intent, ACTIVITY_SETTING_REQUEST_CODE);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedResponse, "denied,to_system_setting");
                    }
                }

                @Override
                public void granted(String permission) {
                    //当前权限是否开启
                    isOpenPermission = 1;
                    if (notificationPushDialog != null && notificationPushDialog.isShowing()) {
                        notificationPushDialog.updateSelectBtnSucess(true);
                    }
                    if (updateSelectedCallBack != null) {
                        updateSelectedCallBack.onUpdateSelectStatus(true, true);
                    }
                    updateNotificationStatus(true);
                    LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedResponse, "granted");
                }
            });
        }
        // The listener is created once and reused; it reads the fields at call time, so it uses
        // the current dialog and callback.
        permissionUtil.checkPermission(weakReference.get(), Manifest.permission.POST_NOTIFICATIONS, REQUEST_NOTIFICATION_CODE);
        LaliBuriedUtils.getInstance().saveBuried("notification", "main", LaliBuriedUtils.buiriedClick, "pre:" + (!isOpen) + ",requestPermission");
    }

    public void setNeedShowNotificationDialog(boolean needShowNotificationDialog) {
        // Forced false if already shown in the interval, the API is below 33, or both the
        // permission and the setting are on; otherwise the page's wish is kept.
        if (thisDayIsAlreadyShow || !isSupportVersion || (isOpenPermission == 1 && currentSettingStatusOpen)) {
            //今天已弹窗展示过 或者 系统版本不支持 直接跳过不需要展示
            this.isNeedShowNotificationDialog = false;
            return;
        }
        this.isNeedShowNotificationDialog = needShowNotificationDialog;
    }

    public void setUpdateSelectedCallBack(UpdateSelectedCallBack updateSelectedCallBack) {
        this.updateSelectedCallBack = updateSelectedCallBack;
    }

    /**
     * 显示推送通知权限弹窗
     */
    public void showNotificationDialog(Activity context) {
        if (!isNeedShowNotificationDialog) {
            //如果页面没有配置可以显示则不显示了
            return;
        }
        // Cleared before the other checks, so one setNeedShowNotificationDialog(true) allows at
        // most one attempt.
        isNeedShowNotificationDialog = false;

        if (!isSupportVersion) {//不支持显示
            return;
        }
        if (isOpenPermission == 1 && currentSettingStatusOpen) {
            //已经再同意状态，不需要显示了
            return;
        }
        //间隔时间内已显示过弹窗
        if (thisDayIsAlreadyShow) {
            LaliBuriedUtils.getInstance().saveBuried("notifyDialog", "main", LaliBuriedUtils.buiriedLoadComplete, "already show");
            return;
        }
        if (alertDataBean == null) {//无提示信息不展示
            LaliBuriedUtils.getInstance().saveBuried("notifyDialog", "main", LaliBuriedUtils.buiriedLoadComplete, "error:no content");
            return;
        }
        // Reached when checkNotificationStatus never ran. The server query is asynchronous, so the
        // check below uses only the saved setting and the fresh system permission.
        if (isOpenPermission == -1) {
            //如果还没有查询权限，需要马上查询一下
            //1.是否开启通知权限
            currentSettingStatusOpen = LaliSPUtils.getBoolean("USER_NOTIFICATION_OPEN_STATUS", false);
            needCheckNotification(false);
            //是否设置通知了
            queryNotificationStatus();
            if (isOpenPermission == 1 && currentSettingStatusOpen) {
                //已经再同意状态，不需再显示了
                return;
            }
        }

        // The existing dialog is reused if one is still held, and it is given this manager as its
        // callback and the current content.
        weakReference = new WeakReference<Activity>(context);
        if (notificationPushDialog == null) {
            notificationPushDialog = new NotificationPushDialog(weakReference.get());
        }
        notificationPushDialog.setOnNotificationCallBack(this);
        notificationPushDialog.updateNotificationBean(alertDataBean);
        notificationPushDialog.showDialog();
        // Marks the prompt as shown and stores the time that updateDialogBean compares against.
        thisDayIsAlreadyShow = true;

        //存储当前展示时间-每次跳转页面请求时判断
        LaliSPUtils.putLong("USER_SHOW_NOTIFICATION_TIME", System.currentTimeMillis());
    }

    /**
     * 更新展示的权限弹窗
     */
    public void updateDialogBean(LaliSafeInfoBean alertDataBean) {
        // The interval is in days, defaulting to 1 when empty or not a number. Example: interval
        // "3" and last shown 2 days ago gives 172,800,000 ms, not more than 259,200,000, so
        // thisDayIsAlreadyShow becomes true.
        this.alertDataBean = alertDataBean;
        if (this.alertDataBean == null) {
            return;
        }
        //计算是否在间隔天数之内
        int intervalParams = 1;
        if (!TextUtils.isEmpty(alertDataBean.getInterval())) {
            try {
                intervalParams = Integer.parseInt(alertDataBean.getInterval());
            } catch (Exception e) {
                intervalParams = 1;
            }
        }
        //上一次显示的时间
        long lastShowTime = LaliSPUtils.getLong("USER_SHOW_NOTIFICATION_TIME", 0);
        //time diff
        long currentDiffTime = System.currentTimeMillis() - lastShowTime;
        // With no stored show time the difference is the whole current epoch time, so the flag
        // becomes false.
        thisDayIsAlreadyShow = currentDiffTime > intervalParams * 24 * 60 * 60 * 1000L ? false : true;
    }

    /**
     * 更新当前通知状态
     */
    public void updateNotificationStatus(boolean isOpen) {
        // When the system permission is known to be off, "off" is sent whatever the caller asked;
        // sysStatus is "01" only when the permission is known on, so the unchecked state (-1) also
        // sends "02".
        if (isOpenPermission == 0) {
            isOpen = false;
        }
        ReqNotify reqNotify = new ReqNotify();
        reqNotify.setGoogleToken(LaliSPUtils.getString("user_gp_token", ""));
        reqNotify.setStatus(isOpen ? "01" : "02");
        reqNotify.setSysStatus(isOpenPermission == 1 ? "01" : "02");
        reqNotify.setGaid(gaid);
        boolean finalIsOpen = isOpen;
        // Only success changes the cached and saved setting and tells the dialog and callback the
        // new value; failure and error just stop loading and report (false, false).
        new HomePresent<>().updateNotificationStatus(reqNotify, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T vo) {
                if (notificationPushDialog != null && notificationPushDialog.isShowing()) {
                    notificationPushDialog.cancelLoading();
                }
                if (notificationPushDialog != null && notificationPushDialog.isShowing()) {
                    notificationPushDialog.updateSelectBtnSucess(finalIsOpen);
                }
                currentSettingStatusOpen = finalIsOpen;
                if (updateSelectedCallBack != null) {
                    updateSelectedCallBack.onUpdateSelectStatus(true, finalIsOpen);
                }
                LaliSPUtils.putBoolean("USER_NOTIFICATION_OPEN_STATUS", finalIsOpen);
            }

            @Override
            public <T> void onDataResultFailure(T vo) {
                if (notificationPushDialog != null && notificationPushDialog.isShowing()) {
                    notificationPushDialog.cancelLoading();
                }
                if (updateSelectedCallBack != null) {
                    updateSelectedCallBack.onUpdateSelectStatus(false, false);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T vo, ErrorType type, String msg) {
                if (notificationPushDialog != null && notificationPushDialog.isShowing()) {
                    notificationPushDialog.cancelLoading();
                }
                if (updateSelectedCallBack != null) {
                    updateSelectedCallBack.onUpdateSelectStatus(false, false);
                }
            }
        });
    }

    @RequiresApi
    public void userSettingSetting(Activity activity, boolean isOpen) {
        // Entry point for a settings screen: stores its Activity, then follows the same flow as
        // the dialog.
        weakReference = new WeakReference<>(activity);
        requestNotificationPermission(isOpen);
    }
}

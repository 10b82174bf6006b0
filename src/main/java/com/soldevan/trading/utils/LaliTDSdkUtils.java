/*
 * Wraps the ThinkingData TDAnalytics SDK in a lazily created singleton that sets the SDK up,
 * identifies the user and keeps shared event properties current. Setup runs at most once, through
 * checkTdSdkAnalyticsUpLoad or updateTDSdkInitOpenStatus, and only while the persisted
 * TD_SDK_ANALYTICS_STATUS flag is true. Attribution, function-group and Firebase-id updates each
 * change tdSdkSuperProBean and then call initSuperProperties, which rebuilds and resends the whole
 * super-property set from that bean. User properties go out through userSet and userSetOnce, once
 * per instance. The auto-track handler adds balance and first-open-of-the-day fields to event type
 * 1.
 */
package com.soldevan.trading.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.TDConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliFunctionGroupBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.GPEventTool;
import com.soldevan.trading.request.TDSdkSuperProBean;
import com.soldevan.trading.ui.base.LaliApplication;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaliTDSdkUtils {
    /**
     * Source of every super-property value; initSuperProperties rebuilds the full JSON from it, so
     * any field left empty or null is absent from the payload.
     */
    private TDSdkSuperProBean tdSdkSuperProBean = new TDSdkSuperProBean();//上传的 SuperProBean
    /**
     * Set before TDAnalytics.init, so any later initAutoAnalytics call returns at once;
     * flushTTSDkData also checks it.
     */
    public boolean isTdInit = false;//是否初始化TD
    /**
     * Assigned only in checkTdSdkAnalyticsUpLoad from the persisted flag; updateInterfaceDate
     * sends user properties only while it is true.
     */
    private boolean isUploadTGAnalytics;
    private String androidId, deviceTimeZone;//androidId
    /**
     * Time of the last recorded SDK error, used to allow at most one error record per 10 seconds.
     */
    private long lastUpdateErrorBuriedTime = 0;//TD上传错误回调时间
    private static LaliTDSdkUtils tdSdkAnalyticsUtils;
    /**
     * The app-start handler reads this on each event and skips the callback once the referent has
     * been collected.
     */
    private WeakReference<TDSDKEventCollectionCallBack> weakCallBackReference;
    private String lastSaveBalance = "";
    /**
     * Once true, updateInterfaceDate sends no more user properties for the life of this instance.
     */
    private boolean isHasSendTDUserSet = false;
    /**
     * Makes updateFirebaseInstanceId take effect only on its first call.
     */
    private boolean isHasUpdateFirebaseId = false;

    /**
     * Compares the code against five CountryTool entries in turn; any other value returns an empty
     * string.
     */
    private String getBalanceCurrencyCode(String country) {
        if (CountryTool.INDIA.getCountry().equals(country)) {
            return CountryTool.INDIA.getShowCurrency();
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
            return CountryTool.BRAZIL.getShowCurrency();
        } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
            return CountryTool.INDONESIA.getShowCurrency();
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
            return CountryTool.PAKISTAN.getShowCurrency();
        } else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
            return CountryTool.BANGLADESH.getShowCurrency();
        }
        return "";
    }

    /**
     * Lazy singleton created under a lock on the class, with the null check repeated inside the
     * lock.
     */
    public static LaliTDSdkUtils getInstance() {
        if (tdSdkAnalyticsUtils == null) {
            synchronized (LaliTDSdkUtils.class) {
                if (tdSdkAnalyticsUtils == null) {
                    tdSdkAnalyticsUtils = new LaliTDSdkUtils();
                }
            }
        }
        return tdSdkAnalyticsUtils;
    }


    /**
     * 获取设备时区偏移(小时)
     */
    private String getUserDeviceTimeZone() {
        // The raw offset in ms divided by 3,600,000.0 gives hours as text, e.g. +5:30 gives "5.5"
        // and -3:00 gives "-3.0"; daylight saving is not included.
        return TimeZone.getDefault().getRawOffset() / 3600000.0 + "";
    }


    /**
     * 用户接口数据相关的处理
     *
     * @param timestamp 时间戳
     */
    public void updateInterfaceDate(long timestamp) {
        // Sends user properties at most once per instance, and only while upload is enabled.
        if (!isHasSendTDUserSet && isUploadTGAnalytics) {
            updateUserSetByOut(timestamp);
        }
    }


    /**
     * TD 登录信息
     */
    public void login(String userId) {
        // The SDK account id is the user id after a fixed "ET" prefix, so user 123 becomes
        // "ET123".
        TDAnalytics.login("ET" + userId);
    }


    /**
     * 更新
     *
     * @param mediaSource 来源
     * @param campaign    通道名称
     */
    public void updateTGAFChannel(String mediaSource, String campaign) {
        // Both values replace the stored ones even when empty; initSuperProperties then leaves
        // empty ones out.
        tdSdkSuperProBean.setCampaign(campaign);
        tdSdkSuperProBean.setMediaSource(mediaSource);
        initSuperProperties();
    }

    /**
     * 从缓存更新通道相关的信息
     */
    public void updateTGAFChannelIsCache() {
        String adSource = LaliSPUtils.getString("ad_source", "");
        String adLink = LaliSPUtils.getString("AD_Link", "");
        // Runs when at least one cached value exists; the other one, even if empty, still
        // overwrites the stored value.
        if (!TextUtils.isEmpty(adSource) || !TextUtils.isEmpty(adLink)) {
            updateTGAFChannel(adSource, adLink);
        }
    }

    /**
     * 初始化超级属性
     */
    public void initSuperProperties() {
        try {
            JSONObject obj = new JSONObject();
            if (!TextUtils.isEmpty(tdSdkSuperProBean.getMediaSource())) {
                obj.put("af_media_source", tdSdkSuperProBean.getMediaSource());
            }
            if (!TextUtils.isEmpty(tdSdkSuperProBean.getCampaign())) {
                obj.put("af_campaign", tdSdkSuperProBean.getCampaign());
            }
            if (tdSdkSuperProBean.getFunctionArray() != null) {
                obj.put("ab_test", tdSdkSuperProBean.getFunctionArray());
            }
            // With no stored Firebase id, it fetches one from GPEventTool and caches it for later
            // rebuilds; if that is empty too, instance_id is omitted.
            if (TextUtils.isEmpty(tdSdkSuperProBean.getFirebaseInstanceId())) {
                String fireBaseId = GPEventTool.getInstance().getFireBaseId();
                if (!TextUtils.isEmpty(fireBaseId)) {
                    tdSdkSuperProBean.setFirebaseInstanceId(fireBaseId);
                    obj.put("instance_id", tdSdkSuperProBean.getFirebaseInstanceId());
                }
            } else {
                obj.put("instance_id", tdSdkSuperProBean.getFirebaseInstanceId());
            }
            // The SDK attaches these properties to later events; each call replaces the set with
            // this rebuilt object.
            TDAnalytics.setSuperProperties(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能名称发生改变
     *
     * @param mLaliFunctionGroupBeans 功能名称 Code
     */
    public void addFunctionCodeProperties(List<LaliFunctionGroupBean> mLaliFunctionGroupBeans) {
        // Each group becomes {activity_name: function code, activity_version: type}; an entry
        // whose put throws is dropped.
        if (mLaliFunctionGroupBeans != null && !mLaliFunctionGroupBeans.isEmpty()) {
            JSONArray obsList = new JSONArray();
            for (LaliFunctionGroupBean bean : mLaliFunctionGroupBeans) {
                JSONObject observation = new JSONObject();
                try {
                    observation.put("activity_name", bean.getFunctionCode());
                    observation.put("activity_version", bean.getType());
                    obsList.put(observation);
                } catch (Exception e) {
                }
            }
            tdSdkSuperProBean.setFunctionArray(obsList);
            initSuperProperties();
        } else {
            // A null or empty list clears a non-empty array by sending an empty one; if the array
            // was never set or is already empty, nothing is resent.
            if (tdSdkSuperProBean.getFunctionArray() == null || tdSdkSuperProBean.getFunctionArray().length() <= 0)
                return;
            tdSdkSuperProBean.setFunctionArray(new JSONArray());
            initSuperProperties();
        }
    }

    /**
     * 实例化TD,只要在适当的地方调用即可
     *
     * @param context 上下文
     */
    private void initAutoAnalytics(Context context, TDSDKEventCollectionCallBack callBack) {
        if (isTdInit) {
            return;
        }
        if (callBack != null) {
            weakCallBackReference = new WeakReference<>(callBack);
        }
        isTdInit = true;
        // The project id and server URL for the SDK come from LaliApplication.
        TDConfig mConfig = TDConfig.getInstance(context, LaliApplication.getLaliInstance().getmTdAnalyticsId(), LaliApplication.getLaliInstance().getmTdAnalyticsServiceUrl());
        // Login state and the user entity are captured once here, and the auto-track handler keeps
        // using these captured values.
        boolean login = UserManager.getInstance().isLogin();
        UserInfoBean entity = UserManager.getInstance().getUserEntity();

        TDAnalytics.init(mConfig);
        //自动采集事件类型掩码
        TDAnalytics.enableAutoTrack(63, new TDAnalytics.TDAutoTrackEventHandler() {
            @Override
            public JSONObject getAutoTrackEventProperties(int eventType, JSONObject properties) {
                new StringBuilder().append(eventType).append("getAutoTrackEventProperties:").append(properties.toString());
                // Only event type 1 gets extra properties; other types pass through unchanged.
                if (eventType == 1) {
                    //应用启动时附加余额等属性
                    try {
                        if (login) {
                            double balanceDouble = 0;
                            BalanceBean beanBalance = DataHolder.getInstance().getBalanceBean();
                            String realBalance = "";
                            // The balance comes first from DataHolder's bean, then from
                            // REAL_BALANCE_CACHE_KEY, else 0; unparseable text also gives 0, e.g.
                            // "12.5" gives 12.5 and "abc" gives 0.
                            if (beanBalance != null) {
                                realBalance = beanBalance.getBalance();
                            }
                            if (TextUtils.isEmpty(realBalance)) {
                                realBalance = LaliSPUtils.getString("REAL_BALANCE_CACHE_KEY", "");
                            }
                            if (!TextUtils.isEmpty(realBalance)) {
                                try {
                                    balanceDouble = Double.parseDouble(realBalance);
                                } catch (Exception e) {
                                    balanceDouble = 0;
                                }
                            }
                            properties.put("real_balance", balanceDouble);
                            properties.put("real_balance_currency_code", getBalanceCurrencyCode(entity.getCountry()));
                        }
                        // isThisDayFirstOpen saves the current time when it returns true, so only
                        // the first app-start event of a local calendar day gets true.
                        properties.put("is_first_open", isThisDayFirstOpen());
                        WeakReference<TDSDKEventCollectionCallBack> weakCallBack = weakCallBackReference;
                        TDSDKEventCollectionCallBack tdSdkEventCollectionCallBack = weakCallBack.get();
                        if (tdSdkEventCollectionCallBack != null) {
                            tdSdkEventCollectionCallBack.appStartCollectionCallBack();
                        }
                    } catch (Exception e) {
                    }
                }
                return properties;
            }
        });


        TDAnalytics.registerErrorCallback(new TDAnalytics.TDSendDataErrorCallback() {
            @Override
            public void onSDKErrorCallback(int code, String msg, String ext) {
                long curTime = System.currentTimeMillis();
                // With a 10,000 ms window, errors at 0 s, 5 s and 12 s record only the first and
                // third.
                if (curTime - lastUpdateErrorBuriedTime > 10000) {
                    lastUpdateErrorBuriedTime = curTime;
                    LaliBuriedUtils.getInstance().saveBuried("tt_callback_error", "welcome",
                            LaliBuriedUtils.buiriedResponse, "code:" + code + ",msg:" + msg + ",ext:" + ext);
                }
            }
        });
        // On start, a logged-in user with a non-empty id is bound again as the SDK account.
        if (login) {
            String userId = entity.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                login(userId);
            }
        }

        //设置 androidId
        androidId = LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId();
        //设置这个 distinct_id
        TDAnalytics.setDistinctId(androidId);
        TDAnalytics.trackFragmentAppViewScreen();
        // Sends user properties now, stamped with the current time, if upload is enabled and they
        // were not sent before.
        updateInterfaceDate(System.currentTimeMillis());
        if (entity != null) {
            List<LaliFunctionGroupBean> groupTypeList = entity.getGroupTypeList();
            if (groupTypeList != null) {
                // Passes the user's function groups to LaliFunctionManager.saveFunction.
                LaliFunctionManager.getInstance().saveFunction(groupTypeList);
            }

        }
    }

    /**
     * Reads data.userSource as the media source and data.userAdsChannel as the campaign; only
     * non-empty values that differ replace stored ones, and super properties are resent only on a
     * change.
     */
    public void afInfoChange(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                JSONObject dataObj = json.optJSONObject("data");
                if (dataObj == null) {
                    return;
                }
                String media_source = "";
                String campaign = "";
                boolean isNeedChange = false;
                if (dataObj.has("userSource")) {
                    media_source = dataObj.getString("userSource");
                    if (!TextUtils.isEmpty(media_source) && !media_source.equals(tdSdkSuperProBean.getMediaSource())) {
                        tdSdkSuperProBean.setMediaSource(media_source);
                        isNeedChange = true;
                    }
                }
                if (dataObj.has("userAdsChannel")) {
                    campaign = dataObj.getString("userAdsChannel");
                    if (!TextUtils.isEmpty(campaign) && !campaign.equals(tdSdkSuperProBean.getCampaign())) {
                        tdSdkSuperProBean.setCampaign(campaign);
                        isNeedChange = true;
                    }
                }
                if (isNeedChange) {
                    initSuperProperties();
                }
            } catch (Exception e) {
            }
        }
        // Recorded for empty input and parse failures too; it is skipped only when the data object
        // is missing.
        LaliBuriedUtils.getInstance().saveBuried("af_info_change", "main",
                LaliBuriedUtils.buiriedResponse, jsonString);
    }

    public void checkTdSdkAnalyticsUpLoad(Context context, TDSDKEventCollectionCallBack callBack) {
        // The flag defaults to true when it was never stored.
        isUploadTGAnalytics = LaliSPUtils.getBoolean("TD_SDK_ANALYTICS_STATUS", true);
        if (isUploadTGAnalytics) {
            initAutoAnalytics(context, callBack);
        }
    }

    public void updateTDSdkInitOpenStatus(Context context, boolean isOpen, TDSDKEventCollectionCallBack callBack) {
        // Storing false only affects later checks; an SDK already set up keeps running.
        LaliSPUtils.putBoolean("TD_SDK_ANALYTICS_STATUS", isOpen);
        if (isOpen) {
            initAutoAnalytics(context, callBack);
        }
    }

    public void updateFirebaseInstanceId(String firebaseInstanceId) {
        // The first call wins; later calls are ignored even with a different id.
        if (isHasUpdateFirebaseId) {
            return;
        }
        tdSdkSuperProBean.setFirebaseInstanceId(firebaseInstanceId);
        initSuperProperties();
        isHasUpdateFirebaseId = true;
    }

    public void updateUserSetByOut(long timestamp) {
        long finalTime = System.currentTimeMillis();
        // A timestamp of zero or less falls back to now; milliseconds become seconds, e.g.
        // 1700000000123 becomes 1700000000.
        if (timestamp > 0) {
            finalTime = timestamp;
        }
        initUserSet_Once(finalTime / 1000);
        isHasSendTDUserSet = true;
    }

    /**
     * 初始化用户属性
     */
    public void initUserSet_Once(long lastOpenTime) {
        try {
            JSONObject userSet = new JSONObject();
            userSet.put("last_open_timestamp", lastOpenTime);
            userSet.put("last_app_version", "1.7.5");
            userSet.put("aid", androidId);
            userSet.put("last_bundle_id", "com.soldevan.trading");
            UserInfoBean entity = UserManager.getInstance().getUserEntity();
            if (entity != null) {
                String language = entity.getLanguage();
                if (!TextUtils.isEmpty(language)) {
                    userSet.put("last_u_language", language);
                }
            }
            // userSet overwrites the last_* values on every send, while userSetOnce keeps the
            // first_* values from the first send.
            TDAnalytics.userSet(userSet);
            JSONObject userOnceSet = new JSONObject();
            userOnceSet.put("first_open_timestamp", lastOpenTime);
            userOnceSet.put("first_app_version", "1.7.5");
            userOnceSet.put("first_bundle_id", "com.soldevan.trading");
            // The zone offset is computed once per instance and then reused from the field.
            if (TextUtils.isEmpty(deviceTimeZone)) {
                deviceTimeZone = getUserDeviceTimeZone();
            }
            userOnceSet.put("first_open_zone_offset", deviceTimeZone);
            TDAnalytics.userSetOnce(userOnceSet);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    //检查余额变化并缓存
    public void checkRealBalanceSaveSP(String realBalance) {
        // Writes the balance cache when lastSaveBalance is empty or differs from the new value.
        if (TextUtils.isEmpty(lastSaveBalance)) {
            LaliSPUtils.putString("REAL_BALANCE_CACHE_KEY", realBalance);
        } else {
            if (!lastSaveBalance.equals(realBalance)) {
                LaliSPUtils.putString("REAL_BALANCE_CACHE_KEY", realBalance);
            }
        }
    }

    //立即上传缓存的事件
    public void flushTTSDkData() {
        // Does nothing before setup; after it, it saves a tt_event_flush record and then asks the
        // SDK to upload queued events.
        if (!isTdInit) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("tt_event_flush", "welcome",
                LaliBuriedUtils.buiriedResponse, "appStart");
        TDAnalytics.flush();
    }

    /**
     * 上报自定义事件
     *
     * @param registerEventName 事件名称
     */
    public void sendCustomerEvent(String registerEventName) {
        TDAnalytics.track(registerEventName);
    }

    public void sendLanguageChangeEvent(String newLanguage, String oldLanguage) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("before_change_language", oldLanguage);
            obj.put("after_change_language", newLanguage);
            TDAnalytics.track("u_language_change", obj);
        } catch (JSONException e) {
            // If the properties cannot be built, the event is still sent, without them.
            TDAnalytics.track("u_language_change");
        }
    }

    public void logOutTDAnalytics() {
        TDAnalytics.logout();
    }

    public void sendWebSdkBackEvent() {
        TDAnalytics.track("web_sdk_back");
    }

    /**
     * 判断是否是该天的第一次打开
     *
     * @return true 是 false 不是
     */
    private boolean isThisDayFirstOpen() {
        boolean isFirstOpen = false;
        long lastOpenToDay = LaliSPUtils.getLong("FIRST_OPEN_APP_CURRENT_DAY", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // A stored value of 0 means no open was recorded, so the result is true and the current
        // time is stored.
        if (lastOpenToDay == 0) {
            isFirstOpen = true;
            LaliSPUtils.putLong("FIRST_OPEN_APP_CURRENT_DAY", currentTimeMillis);
        } else {
            long days = subTime(lastOpenToDay, currentTimeMillis);
            // True once the stored time lies at least one local calendar day back; the stored time
            // then moves to now.
            if (days >= 1) {
                isFirstOpen = true;
                LaliSPUtils.putLong("FIRST_OPEN_APP_CURRENT_DAY", currentTimeMillis);
            }
        }
        return isFirstOpen;
    }

    /**
     * 时间相减
     *
     * @param start 第一时间
     * @param end   第二时间
     * @return 差值 ms转换成天数差值
     */
    private static int subTime(long start, long end) {
        // This counts local calendar days, so an open 23 hours after the stored time on the next
        // date returns 1.
        TimeZone tz = TimeZone.getDefault();
        // Adding each instant's zone offset before integer division by 86,400,000 turns both times
        // into local day numbers, so the result is negative when end is on an earlier day.
        long date = (end + tz.getOffset(end)) / 86400000L - (start + tz.getOffset(start)) / 86400000L;
        return (int) date;
    }

    /**
     * Called from the auto-track handler on each app-start event, while the registered object is
     * still reachable.
     */
    public interface TDSDKEventCollectionCallBack {
        void appStartCollectionCallBack();
    }
}

/*
 * Builds tracking records from event fields plus device, session and install identifiers, then
 * either posts them to the server or stores them locally, each path falling back to the other.
 * getBuriedBean gathers the fields for both paths; sessionId and firebaseId are cached on the
 * single instance once they hold a non-empty value. A failed post hands the event, with the time
 * captured before the request, to local storage. A failed insert posts it again with isInsetDbFail
 * set, so one event leads to at most a post, an insert and a second post.
 */
package com.soldevan.trading.common;

import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliDeviceIdUtils;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_buried.BuriedBean;
import com.soldevan.trading.common.firebase.GPEventTool;
import com.soldevan.trading.pvlib.net.buried.BuriedPresent;
import com.soldevan.trading.pvlib.pdata.db.DBInsertThreadPresenter;
import com.soldevan.trading.request.ReqBuried;

public class LaliBuriedUtils {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static LaliBuriedUtils instance;

    private BuriedPresent buriedPresent = new BuriedPresent();

    /**
     * Event-type labels that callers pass as eventName; the other classes in this package use the
     * request and response values.
     */
    public static String buiriedClick="click";

    public static String buiriedOnblur="onblur";

    public static String buiriedLoadStart="loadStart";

    public static String buiriedLoadComplete="loadComplete";

    public static String buiriedRequest="request";

    public static String buiriedResponse="response";

    /**
     * Empty until getBuriedBean or setSessionId first fills it; after that, setSessionId ignores
     * new values.
     */
    private String sessionId="";

    /**
     * Fetched from GPEventTool when needed and reused once non-empty, so an empty result is
     * fetched again for the next record.
     */
    private String firebaseId="";

    private String buriedSubString(String input, int characterNumb){
        try{
            String output = input;
            // Keeps characterNumb-1 characters, not characterNumb: a 1500-character remark with a
            // limit of 1000 becomes 999 characters. Input no longer than the limit, or a limit of
            // zero or less, passes through unchanged.
            if (!TextUtils.isEmpty(input) && input.length()>characterNumb && characterNumb>0) {
                output = input.substring(0,characterNumb-1);
            }
            // A null input comes back as an empty string.
            if (TextUtils.isEmpty(output)) {
                output = "";
            }
            return output;
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // On any exception the input is returned uncut.
        return input;
    }

    /**
     * desc  获取实体
     */
    private BuriedBean getBuriedBean(String element, String title, String eventName, String remark, String terminal){
        BuriedBean buriedBean = new BuriedBean();
        buriedBean.setVersion("1.7.5");
        // A missing session id is generated and stored, so later records share it; an empty
        // generated id is generated again next time.
        String sessionId = this.sessionId;
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SystemUtil.getBSessionId();
            setSessionId(sessionId);
        }
        buriedBean.setSessionId(sessionId);
        // Empty arguments leave the bean field unset instead of setting it to an empty string.
        if (!TextUtils.isEmpty(element)) {
            buriedBean.setElement(element);
        }
        if (!TextUtils.isEmpty(title)) {
            buriedBean.setTitle(title);
        }
        if (!TextUtils.isEmpty(eventName)) {
            buriedBean.setEventName(eventName);
        }
        if (!TextUtils.isEmpty(remark)) {
            // The remark is cut by buriedSubString to at most 999 characters.
            buriedBean.setRemark(buriedSubString(remark,1000));
        }
        if (!TextUtils.isEmpty(terminal)) {
            buriedBean.setTerminal(terminal);
        }
        // url carries the record's creation time in milliseconds as text; saveBuried may overwrite
        // it.
        buriedBean.setUrl(System.currentTimeMillis()+"");
        buriedBean.setSystemVersion(Build.VERSION.RELEASE);
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            buriedBean.setSh(brand);
        }
        // Values from shared preferences are added only when they are present.
        String adId = LaliSPUtils.getString("user_device_ad_id","");
        if(!TextUtils.isEmpty(adId)){
            buriedBean.setSw(adId);
        }
        buriedBean.setMobileInfo(LaliDeviceIdUtils.getLaliDeviceIdUtils().getAfId());
        buriedBean.setToken(LaliDeviceIdUtils.getLaliDeviceIdUtils().getAndroidId());
        if(TextUtils.isEmpty(firebaseId)){
            firebaseId = GPEventTool.getInstance().getFireBaseId();
        }
        buriedBean.setPassword(firebaseId);
        buriedBean.setLoginStatue(UserManager.getInstance().isLogin());
        String deviceInfo = SystemUtil.getDeviceInfo();
        if(!TextUtils.isEmpty(deviceInfo)){
            buriedBean.setDeviceModel(deviceInfo);
        }
        String adSource = LaliSPUtils.getString("ad_source","");
        if(!TextUtils.isEmpty(adSource)){
            buriedBean.setSubChannel(adSource);
        }
        return buriedBean;
    }

    public static LaliBuriedUtils getInstance(){
        if(instance==null){
            instance = new LaliBuriedUtils();
        }
        return instance;
    }

    public void saveBuried(String element,String title,String eventName){
        saveBuried(element,title,eventName,"");
    }

    /**
     * The first non-empty id wins: once sessionId holds a value, later calls do nothing.
     */
    public void setSessionId(String sessionId) {
        if (!TextUtils.isEmpty(this.sessionId)) {
            return;
        }
        this.sessionId = sessionId;
    }

    public void synBuriedOnline(String element,String title,String eventName,String remark){
        synBuriedOnline(element,title,eventName,remark,false,"");
    }

    public void saveBuried(String element,String title,String eventName,String remark){
        saveBuried(element,title,eventName,remark,0L,"");
    }

    /**
     * desc  同步在线
     */
    public void synBuriedOnline(String element,String title,String eventName,String remark,final boolean isInsetDbFail,String terminal){
        // The bean is serialized before the request, so the posted JSON carries the time of this
        // call.
        String buriedJson = GsonUtil.toJsonString(getBuriedBean(element,title,eventName,remark,terminal));
        // Captured now so that a fallback local record keeps the event time instead of the failure
        // time.
        final long time = System.currentTimeMillis();
        if(buriedPresent!=null){
            ReqBuried reqBuried = new ReqBuried();
            reqBuried.setBuriedInfo(buriedJson);
            buriedPresent.synBuriedOnline(reqBuried, new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {

                }

                @Override
                public <T> void onDataResultFailure(T data){
                    // Records posted after a failed insert are not stored again, which stops the
                    // post and insert fallbacks from cycling.
                    if(!isInsetDbFail){
                        LaliBuriedUtils.this.saveBuried(element,title,eventName,remark,time,terminal);
                    }
                }

                @Override
                public <T> void onDataResultThrowable(T data,ErrorType errorType,String errorMessage){
                    if(!isInsetDbFail){
                        LaliBuriedUtils.this.saveBuried(element,title,eventName,remark,time,terminal);
                    }
                }
            });
        }
    }

    /**
     * desc    存储到本地
     */
    public void saveBuried(String element,String title,String eventName,String remark,long time,String terminal){
        try{
            BuriedBean buriedBean = getBuriedBean(element,title,eventName,remark,terminal);
            // A time of 0 or less, as the shorter overloads pass, means now; a positive time comes
            // from a failed post.
            buriedBean.setUrl((time<=0?System.currentTimeMillis():time)+"");
            String buriedJson = GsonUtil.toJsonString(buriedBean);
            new DBInsertThreadPresenter().uploadBuriedOnThread(buriedJson, new DBInsertThreadPresenter.OnDBInsetCallBack() {
                @Override
                public void onInsetSuccess() {

                }

                @Override
                public void onInsetFailure() {
                    // An insert failure falls back to posting with isInsetDbFail true, so a failed
                    // post does not route the event back here.
                    LaliBuriedUtils.this.synBuriedOnline(element,title,eventName,remark,true,terminal);
                }
            });
        }catch (Exception e){
            // Errors while building or handing off the record are only printed, and the event is
            // dropped.
            e.printStackTrace();
        }
    }
}

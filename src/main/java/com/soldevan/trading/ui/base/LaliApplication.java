/*
 * Sets up app-wide services at startup and shows a sliding in-app banner on top of whichever
 * activity is in the foreground. init() wires up crash handling, networking, the database,
 * foreground/background tracking, Adjust attribution and the lifecycle callbacks, in that order.
 * onActivityResumed keeps currentActivity up to date, and the show, hide and close helpers use it
 * to add or remove views on that activity's decor view. The view and animator fields hold the
 * single banner currently on screen, and onActivityPaused tears it down. Upload results and the DB
 * lock meet in update(), which releases that lock on each path it takes.
 */
package com.soldevan.trading.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliCrashUtil;
import com.soldevan.trading.iter.AppFontBackListener;
import com.soldevan.trading.pvlib.net.InitPresent;
import com.soldevan.trading.pvlib.net.buried.BuriedPresent;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.pvlib.pdata.db.DBContract;
import com.soldevan.trading.pvlib.pdata.db.DBInsertThreadPresenter;
import com.soldevan.trading.pvlib.pdata.db.DBPresent;
import com.soldevan.trading.request.ReqBuriedList;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqQuickAmountList;
import com.soldevan.trading.ui.viewtree.upload.TradeActionMG;
import com.soldevan.trading.utils.AppFontBackUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

/**
 * Implements DBContract.View so the DB layer can hand it batches of tracking rows through
 * update(), and ActivityLifecycleCallbacks so it can follow the foreground activity and pause or
 * resume Adjust along with it.
 */
public class LaliApplication extends BaseApplication implements DBContract.View, Application.ActivityLifecycleCallbacks {
    //应用单例
    private static LaliApplication laliInstance;
    //KYC信息
    private LaliKycInfoBean keyInfoBean;
    //是否需要重新初始化
    private boolean isNeedReCallInit = true;
    //App前后台切换工具
    AppFontBackUtils appFontBackUtils;
    /**
     * Cached advertising-id bean; getUserADBean overwrites it only when both a user and a stored
     * ad id exist.
     */
    private UserADBean userADBean;
    /**
     * Last resumed activity. It is never cleared, so the helpers check isFinishing() before
     * touching its window.
     */
    private Activity currentActivity;
    /**
     * Created only in init(); the analytics getters dereference it, so they must not be called
     * before init().
     */
    private InitPresent initPresent;
    /**
     * The banner inflated by showToast, or null when none is showing. The static getView reads
     * this field at call time, not a captured copy.
     */
    private View view;
    /**
     * Runs the slide-in, hold and slide-out sequence for the current banner; cancelling it also
     * ends the banner.
     */
    private AnimatorSet animator;

    //商品图标地址前缀
    private String productHostUrl = "https://www.assets-host.example/appImg/assetsIcon/";

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each new refresh layout and sets the primary colours used by the
                // classic header.
                layout.setPrimaryColorsId(R.color.color_main, R.color.color_text_hint_deep);//全局设置主题颜色
                return new ClassicsHeader(context).setEnableLastTime(false);
            }
        });
        // Footer creator registered in the static block, so it is in place before any
        // SmartRefreshLayout is built, which can happen before init().
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        // Replaces the library's static label strings with English ones; every header and footer
        // created afterwards reads these values.
        ClassicsHeader.REFRESH_HEADER_PULLING = "Pull to refresh";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "Refreshing...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "Loading...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "Release to fresh";
        ClassicsHeader.REFRESH_HEADER_FINISH = "Done";
        ClassicsHeader.REFRESH_HEADER_FAILED = "Refresh fail";
        // Quoted text stays literal in the date pattern, so the header shows the words followed by
        // month-day hour:minute.
        ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";
        ClassicsFooter.REFRESH_FOOTER_PULLING = "Pull to refresh";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "Release to fresh";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "Refreshing...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "No more";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "Load fail";
    }

    public static View getView(LaliApplication application) {
        return application.view;
    }

    public static LaliApplication getLaliInstance(){
        if(laliInstance == null){
            laliInstance = new LaliApplication();
        }
        return laliInstance;
    }

    /**
     * Falls back to true when the tracker does not exist yet, that is before init(), so callers
     * treat the app as in the foreground.
     */
    public boolean appIsOnFront(){
        if(appFontBackUtils != null){
            return appFontBackUtils.isAppOnFront();
        }
        return true;
    }
    //关闭通知消息提示弹窗
    public void closeToastView(View view){
        // Does nothing for a null view. The indexOfChild check makes a second close of the same
        // banner a no-op rather than a removal of an unrelated view.
        if(view == null){
            return;
        }
        if(currentActivity != null && !currentActivity.isFinishing()) {
            ViewGroup decorView = (ViewGroup) currentActivity.getWindow().getDecorView();
            if(decorView.indexOfChild(view) != -1) {
                decorView.removeView(view);
            }
        }
    }

    public LaliKycInfoBean getKycInfoBean() {
        // Lazily supplies an empty bean so callers never get null; calling setKeyInfoBean(null)
        // brings back the lazy creation.
        if(keyInfoBean == null){
            keyInfoBean = new LaliKycInfoBean();
        }
        return keyInfoBean;
    }

    public String getProductHost() {
        return productHostUrl;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if(resources != null) {
            // Forces fontScale back to 1 so the system font-size setting does not enlarge app
            // text. For example, a user scale of 1.3 is reset to 1 and the resources are updated
            // in place before being returned.
            if (resources.getConfiguration().fontScale != 1) {
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    public UserADBean getUserADBean() {
        // With a user and a non-empty stored ad id, builds and caches a fresh bean and returns it.
        // With a user but no ad id, returns null and leaves the cache alone. With no user, returns
        // whatever was cached earlier, which may be null.
        UserInfoBean infoBean= UserManager.getInstance().getUserEntityNearBy();
        if(infoBean != null){
            String adid = LaliSPUtils.getString("user_device_ad_id","");
            if(!TextUtils.isEmpty(adid)) {
                UserADBean adBean = new UserADBean();
                adBean.setAccountNumber(infoBean.getAccountNumber());
                adBean.setGaid(adid);
                adBean.setSource(infoBean.getSource());
                adBean.setUserName(infoBean.getName());
                setUserGAIDBean(adBean);
            }else{
                return null;
            }
        }
        return userADBean;
    }

    public UserInfoBean getUserStoreDataNearBy() {
        UserInfoBean infoBean= UserManager.getInstance().getUserEntityNearBy();
        if(infoBean != null){
            return infoBean;
        }
        return null;
    }
    
    public String getmTdAnalyticsId() {
        return initPresent.getmTdAnalyticsId();
    }

    public String getmTdAnalyticsServiceUrl() {
        return initPresent.getmTdAnalyticsServiceUrl();
    }

    //移除页面上的视图
    public void hideView(View view){
        try {
            // Removes the view only if it is a direct child of the current decor view; any
            // exception raised here is caught and dropped.
            if(currentActivity != null && !currentActivity.isFinishing()) {
                ViewGroup decorView = (ViewGroup) currentActivity.getWindow().getDecorView();
                if(decorView.indexOfChild(view) != -1){
                    decorView.removeView(view);
                }
            }
        }catch (Exception e){

        }

    }


    /**
     * 框架初始化
     */
    @Override
    public void init() {
        // Set first so that code run during the rest of init() and obtaining the instance through
        // getLaliInstance gets this application object.
        laliInstance = this;
        LaliCrashUtil.getInstance().init();

        initPresent = new InitPresent();
        initPresent.initNet(this,"lali_file_data",false);
        //DB置入上下文以及建表
        DBPresent.getInstance(this).initDB(this,"lali_db");
        // The null check keeps an existing tracker when init() runs again, and avoids replacing a
        // listener that was already set on it.
        if(appFontBackUtils == null){
            appFontBackUtils = new AppFontBackUtils();
        }
        appFontBackUtils.registerActivityCallBack(this);
        Log.v("ooo","1.7.5"+"release20251231");

        initAdjust();
        // Registered after Adjust is configured, because the resume and pause callbacks forward to
        // Adjust.
        registerActivityLifecycleCallbacks(this);

        TradeActionMG.getInstance().initTreeDataUpload();
    }

    public void initAdjust() {
        String appToken = getResources().getString(R.string.adjust_app_token);
        // Uses the production environment, with the app token read from string resources and SDK
        // logging suppressed.
        AdjustConfig config = new AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.SUPRESS);
        //Adjust应用密钥，需替换为实际值
        config.setAppSecret(0L,0L,0L,0L,0L);
        Adjust.onCreate(config);
    }

    public boolean isNeedReCallInit() {
        return isNeedReCallInit;
    }

    public void loadToastView(View view){
        // Adds the view straight to the foreground activity's decor view, with no check that the
        // view already has a parent.
        if(currentActivity != null && !currentActivity.isFinishing()) {
            ViewGroup decorView = (ViewGroup) currentActivity.getWindow().getDecorView();
            decorView.addView(view);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Adjust.onPause();
        // Per Android's Animator contract, cancelling also fires onAnimationEnd, whose listener
        // closes the banner too. The explicit close below then finds it already detached, which
        // the indexOfChild check tolerates.
        if(animator != null){
            animator.cancel();
        }
        if(view != null) {
            closeToastView(view);
            view = null;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Adjust.onResume();
        // Every decor-view helper acts on this activity until another one resumes.
        currentActivity = activity;
    }

    //获取用户交易限制和存款金额列表
    public void reqUserLimitationAndDepositAmountList() {
        new LaliTransactionPresent<>().requestUserLimitationAndDepositAmountList(new ReqDepositAmount(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // One callback serves two requests, so the result type decides which DataHolder
                // slot gets filled.
                if (data instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean bean = (LaliTranRestrictionsBean) data;
                    DataHolder.getInstance().setRestrictionsBean(bean);
                } else if (data instanceof LaliDepositAmountBean) {
                    LaliDepositAmountBean bean = (LaliDepositAmountBean) data;
                    DataHolder.getInstance().setDepositAmountAreaBean(bean);
                }
            }

            // Failures and throwables are ignored here, so DataHolder keeps whatever values it
            // held before.
            @Override
            public <T> void onDataResultFailure(T failureData) {

            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType type, String msg) {
            }
        });
    }

    //获取键盘快捷金额列表
    public void requestInitAmount(final boolean isReal) {
        ReqQuickAmountList req = new ReqQuickAmountList();
        // The server trade type is "1" for a real account and "0" otherwise, and the result is
        // stored under the same flag.
        req.setTradeType(isReal?"1":"0");
        new WelcomePresent<>().initAmountList(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof List) {
                    List keyBoardAmount = (List) data;
                    DataHolder.getInstance().setKeyBoardAmountList(keyBoardAmount, isReal);
                }
            }

            @Override
            public <T> void onDataResultFailure(T failureData) {

            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType type, String msg) {
            }
        });

    }

    //设置App前后台切换监听器
    public void setAppFontBackListener(AppFontBackListener listener) {
        // Does nothing before init() has created the tracker, so a listener set that early is not
        // kept.
        if(appFontBackUtils != null) {
            appFontBackUtils.setAppFontBackListener(listener);
        }
    }

    public void setKeyInfoBean(LaliKycInfoBean keyInfoBean) {
        this.keyInfoBean = keyInfoBean;
    }

    public void setNeedReCallInit(boolean needReCallInit) {
        isNeedReCallInit = needReCallInit;
    }

    public void setProductHost(String productHost) {
        // A null or empty host is ignored and the previous prefix stays in use.
        if (!TextUtils.isEmpty(productHost)) {
            productHostUrl = productHost;
        }
    }

    public void setUserGAIDBean(UserADBean userADBean) {
        this.userADBean = userADBean;
    }

    public void showToast(boolean isSuccess, int leftResource, String title, String  content, int resource, ViewGroup group){
        if(currentActivity == null){
            return;
        }
        // The old banner is removed before the animator is cancelled. The old end listener then
        // reads the field while it still points to the old view, so the new view is never closed
        // by mistake.
        if(view != null){
            closeToastView(group,view);
        }
        if(animator != null){
            animator.cancel();
        }
        view = LayoutInflater.from(currentActivity).inflate(R.layout.toast_layout_with_content,null);

        ImageView imageViewGm= view.findViewById(R.id.icon_left);
        TextView textViewTitle = view.findViewById(R.id.tv_title);
        TextView textViewContent = view.findViewById(R.id.tv_content);
        ImageView imageViewClose = view.findViewById(R.id.icon_close);
        ImageView imageViewMap = view.findViewById(R.id.placeholder_img);
        LinearLayout ll_content = view.findViewById(R.id.layout_content);
        RelativeLayout rl_Body = view.findViewById(R.id.layout_body);

        // Picks a success or error icon first; any leftResource other than -1 then overrides it
        // and also fills the placeholder image.
        if(isSuccess) {
            imageViewGm.setImageResource(R.mipmap.icon_toast_right);
        }else{
            imageViewGm.setImageResource(R.mipmap.icon_toast_error);
        }
        if(leftResource != -1){
            imageViewGm.setImageResource(leftResource);
            imageViewMap.setImageResource(leftResource);
        }

        if(!TextUtils.isEmpty(title)){
            textViewTitle.setText(Html.fromHtml(title));
        }

        // Empty content hides the whole content row, so a title-only banner collapses to one line.
        // Title and content are parsed as HTML markup.
        if(!TextUtils.isEmpty(content)){
            textViewContent.setText(Html.fromHtml(content));
            ll_content.setVisibility(View.VISIBLE);
        }else{
            ll_content.setVisibility(View.GONE);
        }
        // A resource of -1 keeps the close icon defined in the layout.
        if(resource!= -1){
            imageViewClose.setImageResource(resource);
        }
        //关闭弹窗的监听
        imageViewClose.setOnClickListener(e->{
            // The lambda reads the view field when clicked, so it closes whichever banner is
            // current at that moment, inside the given group or else on the decor view.
            if(group != null) {
                closeToastView(group, view);
            }else{
                closeToastView(view);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(e);
        });
        rl_Body.setOnClickListener(e->{
            if(group != null) {
                closeToastView(group, view);
            }else{
                closeToastView(view);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(e);
        });

        // animator2 slides in from -80dp to 0 over 500 ms. The after(5000) call starts animator1
        // only once both animator2 and a 5000 ms delay have finished, so at 5000 ms the banner
        // slides up to -120dp and ends at about 5500 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view,"translationY",0F,-SmartUtil.dp2px(120));
        animator1.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view,"translationY",-SmartUtil.dp2px(80),0F);
        animator2.setDuration(500);

        animator = new AnimatorSet();
        animator.play(animator1).after(animator2).after(5000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Closes the current view field rather than the view created in this call, and
                // passes the group captured by this call.
                if(group != null) {
                    closeToastView(group, getView(LaliApplication.this));
                }else {
                    closeToastView(getView(LaliApplication.this));
                }
            }
        });
        // The banner is attached before start() so the first animated frame already has a parent
        // to draw in.
        if(group != null) {
            loadToastView(group, view);
        }else {
            loadToastView(view);
        }
        animator.start();
    }

    public void showView(View view){
        try {
            // After attaching, a LaliBaseActivity gets autoRefreshTreeView() called on it; other
            // activities only get the view added. Exceptions are caught and dropped.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                ViewGroup decorView = (ViewGroup) currentActivity.getWindow().getDecorView();
                decorView.addView(view);
                if(currentActivity instanceof LaliBaseActivity){
                    ((LaliBaseActivity)currentActivity).autoRefreshTreeView();
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void update(Object observable) {
        //上传行为轨迹数据
        ReqBuriedList req = new ReqBuriedList();
        // A List argument is sent as the tracking batch. Anything else releases the DB lock at
        // once, so the DB side is not left waiting.
        if (observable instanceof List) {
            req.setBuriedInfos((List) observable);
            new BuriedPresent<>().synBuriedList(req,new LaliResultCallback(){
                @Override
                public <T> void onDataResultSuccess(T data) {
                    // Rows confirmed by the server are deleted on a background thread, and the
                    // lock is released only after that delete reports success or failure. Each
                    // branch shown here ends in releaseLock, so the next batch can proceed.
                    if (data instanceof List) {
                        List dbRows = (List) data;
                        new DBInsertThreadPresenter().deleteDbRowsInThread(dbRows, new DBInsertThreadPresenter.OnDBInsetCallBack() {
                            @Override
                            public void onInsetSuccess() {
                                DBPresent.getInstance(LaliApplication.this).releaseLock();
                            }

                            @Override
                            public void onInsetFailure() {
                                DBPresent.getInstance(LaliApplication.this).releaseLock();
                            }
                        });
                    } else {
                        DBPresent.getInstance(LaliApplication.this).releaseLock();
                    }

                }

                @Override
                public <T> void onDataResultFailure(T failureData) {
                    DBPresent.getInstance(LaliApplication.this).releaseLock();
                }

                @Override
                public <T> void onDataResultThrowable(T throwable, ErrorType type, String errMsg) {
                    DBPresent.getInstance(LaliApplication.this).releaseLock();
                }
            });
        }else{
            DBPresent.getInstance(LaliApplication.this).releaseLock();
        }
    }

    /**
     * A null group skips the add completely; unlike closeToastView, it has no fallback to the
     * decor view.
     */
    public void loadToastView(ViewGroup viewGroup, View view){
        if(viewGroup != null) {
            viewGroup.addView(view);
        }
    }

    public void closeToastView(ViewGroup viewGroup,View view){
        // With a group, the view is removed only if it is a direct child of that group; a null
        // group falls back to the decor-view close.
        if(viewGroup != null) {
            if(view == null){
                return;
            }
            if (viewGroup.indexOfChild(view) != -1) {
                viewGroup.removeView(view);
            }
        }else {
            closeToastView(view);
        }
    }

    /**
     * The remaining lifecycle callbacks are empty; only resume and pause matter for Adjust and the
     * banner.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

}

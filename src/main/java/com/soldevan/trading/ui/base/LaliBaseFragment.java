/*
 * A base fragment that builds its view once from a layout the subclass supplies, reuses it, and
 * offers shared helpers to subclasses. onCreateView inflates through data binding on the first
 * call and then runs initData and initListener; later calls only detach and return the cached
 * view. Server profile data flows into checkUserInfoCountry, which can restart the app or relaunch
 * the main screen when the country or language disagrees with local settings. Other helpers show a
 * confirmation dialog whose button choices come back through dialogOkCall and dialogCancelCall,
 * overlay a reusable loading animation, and route the user to a login or register screen.
 */
package com.soldevan.trading.ui.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.activity.BaseFragment;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.BaseContract;
import com.soldevan.trading.ui.login.LaliLoginFBActivity;
import com.soldevan.trading.ui.login.LaliLoginNActivity;
import com.soldevan.trading.ui.login.LaliRegisterNActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;
import com.soldevan.trading.ui.view.LaliDialogControlAlert;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.Locale;

public abstract class LaliBaseFragment extends BaseFragment implements View.OnClickListener, BaseContract.BaseView {

    protected ViewDataBinding baseBinding = null;

    /**
     * Kept across view destruction so onCreateView returns the same hierarchy instead of inflating
     * again.
     */
    protected View view = null;
    /**
     * The loading overlay is inflated lazily once and reused; loadingAnimal is the Lottie view
     * inside it.
     */
    private View animalView;
    private LottieAnimationView loadingAnimal;
    /**
     * Stays true after a check that restarted the app or switched language, so one fragment
     * instance acts at most once; it is reset only when nothing differed.
     */
    private boolean isCheckedCountry=false;
    public abstract int layoutResID();

    /**
     * Called once, on the first onCreateView, after baseBinding and view are set.
     */
    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /**
     * These hooks receive the dialogType given to showControlAlertDialog, so one fragment can tell
     * several dialogs apart; both do nothing by default.
     */
    public void dialogOkCall(String str) {
    }

    public void dialogCancelCall(String str) {

    }

    @Override
    public void tokenInvalid() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The main screen is opened on tab 0, with token_invalid set to 2 for it to read.
        bundle.putInt("tab_position", 0);
        bundle.putInt("token_invalid", 2);
        startNewTaskActivity(LaliMainActivity.class, bundle);
    }

    public boolean isLand() {
        return false;
    }

    public void checkUserInfoCountry(UserInfoBean userInfoBean){
        // Later steps use getContext for the locale and for launching, so an attached fragment is
        // required.
        if (getContext()==null||!isAdded()){
            return;
        }
        if (isCheckedCountry){
            return;
        }
        // Set before comparing, so repeated profile callbacks during a restart do nothing.
        isCheckedCountry=true;
        String country=userInfoBean.getCountry();
        String oldCountry=CurrencyManage.getInstance().getCurrentCountry();
        // An empty server country is ignored; any other value that differs from the stored one
        // logs an event and restarts from the welcome screen, leaving the flag set.
        if (!TextUtils.isEmpty(country)&&!country.equals(oldCountry)){
            LaliBuriedUtils.getInstance().saveBuried("restartApp","baseTradeFragment", LaliBuriedUtils.buiriedLoadStart,"oldC:"+oldCountry+"newC:"+country);
            restartApp();
            return;
        }
        Locale locale = SystemUtil.getLocale(getContext());
        String appLanguage = locale.getLanguage();
        String serviceLanguage=userInfoBean.getLanguage();

        // Compares language codes: with an app language of en and a server language of es, both
        // the fragment context and the application context are switched to es and the main screen
        // is relaunched with changeLanguage true.
        if (!TextUtils.isEmpty(serviceLanguage)&&!appLanguage.equals(serviceLanguage)){
            try {
                if (getContext()instanceof Activity){
                    Activity activity = (Activity) getContext();
                    // When an activity from another package launched this one for a result, the
                    // language switch is abandoned; a failure in this probe is swallowed and the
                    // switch goes ahead.
                    ComponentName componentName = activity.getCallingActivity();
                    if (componentName!=null && !componentName.getPackageName().equals(activity.getPackageName())){
                        return;
                    }
                }
            }catch (Exception e){
            }
            SystemUtil.changeLanguageApiLowO(getContext(), userInfoBean.getLanguage());
            Context application = BaseApplication.getInstance().getApplicationContext();
            SystemUtil.changeLanguageApiLowO(application, userInfoBean.getLanguage());

            Bundle bundle = new Bundle();
            bundle.putBoolean("changeLanguage",true);
            startNewTaskActivity(LaliMainActivity.class, bundle);
            LaliBuriedUtils.getInstance().saveBuried("toHome","baseTradeFragment", LaliBuriedUtils.buiriedLoadStart);
        }else {
            // Nothing differed, so a later profile update may run the check again.
            isCheckedCountry=false;
        }

    }

    private void restartApp() {
        startNewTaskActivity(LaliWelActivity.class,null,false);
        exitApp();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Runs on every view creation so the refresh texts follow the current resources, for
        // example after a language change.
        initFreshContent();
        // A retained view still attached to its previous container must be detached, because
        // Android throws when a view that already has a parent is added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        } else {
            view = inflater.inflate(layoutResID(), null);
            baseBinding = DataBindingUtil.inflate(inflater, layoutResID(), container, false);
            // The view ends up as the binding root, so it and baseBinding describe the same
            // hierarchy.
            view = baseBinding.getRoot();
            // Setup runs only here, so a reused view keeps its state and its listeners are not
            // attached twice.
            initData(savedInstanceState);
            initListener();

        }
        return view;
    }

    public boolean isActivityAlive() {
        // True only when the fragment is added, has a context, and its activity exists and is
        // neither finishing nor destroyed.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || !isAdded() || getContext() == null) {
            return false;
        } else {
            return true;
        }
    }

    public void intentToLoginOrRegister(Bundle bundle) {
        Class clz = getClz();
        startActivity(clz, bundle);
    }

    /**
     * Picks a screen from the ad attribution record. loginStatus starts at 1, meaning register; a
     * non-empty gaid with the source facebook, in any letter case, gives 3 and
     * LaliLoginFBActivity, and email gives 2 and LaliLoginNActivity. A missing record, an empty
     * gaid or any other source stays at 1. If an exception is thrown, the initial
     * LaliLoginNActivity is returned.
     */
    private Class getClz() {

        Class clz = LaliLoginNActivity.class;
        try {
            int loginStatus = 1;
            UserADBean userADBean = LaliApplication.getLaliInstance().getUserADBean();
            if (userADBean != null) {
                String gid = userADBean.getGaid();
                String source = userADBean.getSource();
                if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(source)) {
                    if ("facebook".equals(source.toLowerCase())) {
                        loginStatus = 3;
                    } else if ("email".equals(source.toLowerCase())) {
                        loginStatus = 2;
                    }
                }
            }
            switch (loginStatus) {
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
     * Wires both buttons so each reports dialogType to its hook, dismisses the dialog and records
     * the click with ThinkingData; nothing is shown when the activity is gone.
     */
    public void showControlAlertDialog(String title, String content, String cancelBtn, String typeCode, String okbtn, String dialogType) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        LaliDialogControlAlert dialogControlAlert = new LaliDialogControlAlert(getActivity());
        dialogControlAlert.initData(title, content, cancelBtn, typeCode, okbtn,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Matched by label text: an OK button reading the localized log-out string
                        // logs a logout event first. getAppResource is used because the fragment
                        // may be detached by the time of the click.
                        if (getAppResource().getString(R.string.tv_log_out).equals(okbtn)) {
                            //埋点 登出弹窗点确认
                            LaliBuriedUtils.getInstance().saveBuried("logout", "more", LaliBuriedUtils.buiriedClick, "");
                        }
                        dialogOkCall(dialogType);
                        dialogControlAlert.cancel();
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogCancelCall(dialogType);
                dialogControlAlert.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        dialogControlAlert.showDialog();
    }


    /**
     * Covers the given layout with the shared overlay at full size; it is clickable so touches do
     * not reach the views beneath.
     */
    public void showLoadingWithView(RelativeLayout relativeLayout) {
        if (relativeLayout == null) {
            return;
        }
        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            if (animalView == null) {
                animalView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_view, null);
                loadingAnimal = animalView.findViewById(R.id.view_lottie_loading);
            }
            animalView.setClickable(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Removing first lets repeated calls on the same container reuse the overlay without
            // adding it twice.
            relativeLayout.removeView(animalView);
            relativeLayout.addView(animalView, lp);
            if (loadingAnimal != null) {
                loadingAnimal.playAnimation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


    public void cancelLoadingWithView(RelativeLayout relativeLayout) {
        if (relativeLayout == null) {
            return;
        }

        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            if (animalView == null) {
                return;
            }
            if (loadingAnimal != null) {
                // Pausing stops the Lottie animation while the overlay is detached; the next show
                // restarts it with playAnimation.
                loadingAnimal.pauseAnimation();
            }
            relativeLayout.removeView(animalView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Resources getAppResource() {
        try {
            // Fragment.getResources throws when the fragment has no context, so the application
            // resources serve as the fallback.
            return getResources();
        }catch (Exception e){
            return BaseApplication.getInstance().getResources();
        }

    }

    /**
     * Writes localized labels into static fields of the SmartRefreshLayout classic header and
     * footer, so they apply to every header and footer created afterwards, not only this
     * fragment's. A failure, such as having no attached context, leaves the previous labels in
     * place.
     */
    private void initFreshContent(){
        try {
            ClassicsHeader.REFRESH_HEADER_PULLING=getResources().getString(R.string.tv_refresh_pull);
            ClassicsHeader.REFRESH_HEADER_REFRESHING=getResources().getString(R.string.tv_refresh_ing);
            ClassicsHeader.REFRESH_HEADER_LOADING=getResources().getString(R.string.tv_refresh_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE=getResources().getString(R.string.tv_fresh_release);
            ClassicsHeader.REFRESH_HEADER_FINISH=getResources().getString(R.string.tv_refresh_done);
            ClassicsHeader.REFRESH_HEADER_FAILED=getResources().getString(R.string.tv_refresh_fail);
            // The last-update line uses a fixed pattern rather than a string resource.
            ClassicsHeader.REFRESH_HEADER_UPDATE="'Last update' M-d HH:mm";


            ClassicsFooter.REFRESH_FOOTER_PULLING=getResources().getString(R.string.tv_refresh_pull);
            ClassicsFooter.REFRESH_FOOTER_RELEASE=getResources().getString(R.string.tv_fresh_release);
            ClassicsFooter.REFRESH_FOOTER_REFRESHING=getResources().getString(R.string.tv_refresh_ing);
            ClassicsFooter.REFRESH_FOOTER_LOADING=getResources().getString(R.string.tv_refresh_loading);
            // The footer's finish label uses the no-more text instead of the header's done text.
            ClassicsFooter.REFRESH_FOOTER_FINISH=getResources().getString(R.string.tv_refresh_no_more);
            ClassicsFooter.REFRESH_FOOTER_FAILED=getResources().getString(R.string.tv_refresh_load_fail);
        }catch (Exception e){

        }
    }


}

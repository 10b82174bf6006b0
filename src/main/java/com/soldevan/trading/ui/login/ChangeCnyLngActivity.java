/*
 * Lets the user change region and language. initData shows the current country and language from
 * UserManager and wires both change buttons to a single ChooseCountryDialog, which is created once
 * and reused. A pick reaches onCheck, which builds a ReqCountryBean and sends it through
 * OSUserPresent; the server reply is handed back to the dialog on success, or the dialog is reset
 * and shows an error on failure. choiceSuccess and recreateView are the two completion paths: the
 * first opens the main screen with "changeLanguage" set and finishes, the second recreates this
 * screen and, after a delay, every other live activity.
 */
package com.soldevan.trading.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityChangeCnyLngLayoutBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.ReqCountryBean;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;
import com.soldevan.trading.ui.view.ChooseCountryDialog;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.LaliTDSdkUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * function： 变更国家页面
 */
public class ChangeCnyLngActivity extends LaliBaseActivity implements ChooseCountryDialog.OnChoiceLanguageCallBack, DialogInterface.OnDismissListener {

    /**
     * Presenter used with a raw type; it is created in initData and sends the country and language
     * request.
     */
    private OSUserPresent mOsUserPresent;
    private ActivityChangeCnyLngLayoutBinding changeRegionsLayoutBinding;

    @Override
    public int layoutResID() {
        return R.layout.activity_change_cny_lng_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        changeRegionsLayoutBinding = (ActivityChangeCnyLngLayoutBinding) baseBinding;
        mOsUserPresent = new OSUserPresent<>();
        // Snapshot of the user kept in a field; requestCountry reads the source and simulate flag
        // from it, while the old language comes from a fresh UserManager read.
        userEntity = UserManager.getInstance().getUserEntity();
        changeRegionsLayoutBinding.tvCountry.setText(CountryUtils.getCountry(userEntity.getCountry()));
        String language = userEntity.getLanguage();
        String changeLanguage = CountryUtils.getChangeLanguage(language);
        changeRegionsLayoutBinding.tvLanguage.setText(changeLanguage);
        changeRegionsLayoutBinding.tvChangeCountry.setOnClickListener(this);
        changeRegionsLayoutBinding.tvChangeLanguage.setOnClickListener(this);
        LaliBuriedUtils.getInstance().saveBuried("region_language", "region_language", LaliBuriedUtils.buiriedLoadComplete);
    }


    /**
     * Rewrites the static header and footer texts of the smart refresh library from the current
     * resources. Because the fields are static, the texts apply to every refresh view in the
     * process, so this must run once the new language's resources are active. Any exception is
     * swallowed so navigation still goes ahead.
     */
    public void initRefreshContent() {
        try {
            ClassicsHeader.REFRESH_HEADER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.tv_refresh_done);
            ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.tv_refresh_fail);
            // This date pattern is fixed English text rather than a resource, so it does not
            // follow the chosen language.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";
            ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.tv_refresh_no_more);
            ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.tv_refresh_load_fail);
        } catch (Exception e) {

        }

    }

    @Override
    public void initListener() {

    }
    /**
     * Created lazily on the first change click and reused afterwards, so its callback and dismiss
     * listener are set only once.
     */
    private ChooseCountryDialog countryDialog;

    @Override
    public void setTitle() {
        try {
            changeRegionsLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);
            changeRegionsLayoutBinding.viewStatusBar.tvTitle.setText(getResources().getString(R.string.tv_language));
        } catch (Exception e) {

        }
    }

    /**
     * Set in initData; requestCountry reads it without a null check, so initData must have run
     * first.
     */
    private UserInfoBean userEntity;

    @Override
    public void onClick(View v) {
        // Inside the double-click window the click is still reported to ThinkingData but is
        // otherwise ignored.
        if (ViewClickUtil.isFastDoubleClick()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_change_country || id == R.id.tv_change_language) {
            // The country and language buttons open the same dialog, always in language-change
            // mode.
            if (countryDialog == null) {
                countryDialog = new ChooseCountryDialog(this);
                countryDialog.setOnCountrySelectedCallBack(this);
                countryDialog.setOnDismissListener(this);
            }
            countryDialog.setChangeLanguage(true);
            countryDialog.showDialog();
            LaliBuriedUtils.getInstance().saveBuried("change_language", "region_language", LaliBuriedUtils.buiriedClick);

        }
        // Handled clicks are reported here, so each click is tracked exactly once whichever path
        // it takes.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    public void onCheck(String language, String country) {
        // Besides sending the request, records a tracking event whose value is "country:language",
        // so country "X" with language "y" gives "X:y".
        requestCountry(language, country);
        LaliBuriedUtils.getInstance().saveBuried("changeCountryLang", "region_language", LaliBuriedUtils.buiriedRequest, country + ":" + language);

    }

    private void requestCountry(String language, String country) {
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // The old language defaults to empty when no user is stored; it is captured before the
        // request so that the success handler can report both the old and new values.
        String oldLanguage = "";
        if (userEntity != null) {
            oldLanguage = userEntity.getLanguage();
        }
        ReqCountryBean countryBean = new ReqCountryBean();
        countryBean.setSource(this.userEntity.getSource());
        countryBean.setCountry(country);
        countryBean.setLanguage(language);
        // Only a non-simulated account sends a linked demo user id, and that id is "0" when no
        // simulated account exists.
        if (!this.userEntity.isSimulate()) {
            UserInfoBean simulateEntity = UserManager.getInstance().getSimulateEntity();
            String demoUserId = "0";
            if (simulateEntity != null) {
                demoUserId = simulateEntity.getUserId();
            }
            countryBean.setDemoUserId(demoUserId);
        }
        // Copied into a final local so that the anonymous callback can read it.
        String finalOldLanguage = oldLanguage;
        mOsUserPresent.requestCountry(countryBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Success is acted on only when the data is a UserInfoBean; the language change is
                // reported with the server's language, and the dialog is updated only while it is
                // still showing.
                if (data instanceof UserInfoBean) {
                    UserInfoBean userEntity = (UserInfoBean) data;
                    LaliTDSdkUtils.getInstance().sendLanguageChangeEvent(userEntity.getLanguage(), finalOldLanguage);
                    if (countryDialog != null && countryDialog.isShowing()) {
                        countryDialog.changeCountryLanguage(userEntity, true);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (data instanceof BaseTypeBean) {
                    BaseTypeBean typeBean = (BaseTypeBean) data;
                    if (countryDialog != null && countryDialog.isShowing()) {
                        String msg = typeBean.getMessage();
                        // When the failure came from an exception, the generic network-error text
                        // replaces the server message.
                        if (typeBean.isThrowException()) {
                            msg = getResources().getString(R.string.tv_net_error);
                        }
                        // The dialog is reset to the currently stored user with a failed flag
                        // before the error text is shown.
                        countryDialog.changeCountryLanguage(UserManager.getInstance().getUserEntity(), false);
                        countryDialog.errorInfo(msg);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {

            }
        });
    }

    @Override
    public void choiceSuccess() {
        // Closes the dialog if it is visible, then refreshes the refresh-view texts, logs the
        // success and opens the main screen with the "changeLanguage" flag before finishing this
        // screen.
        if (countryDialog.isShowing()) {
            countryDialog.cancel();
        }
        initRefreshContent();
        LaliBuriedUtils.getInstance().saveBuried("changeCountryLang", "region_language", LaliBuriedUtils.buiriedResponse, "changeLanguageSuccess");
        Bundle bundle = new Bundle();
        bundle.putBoolean("changeLanguage", true);
        startNewTaskActivity(LaliMainActivity.class, bundle);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void recreateView() {
        // Logs the same success response as choiceSuccess, passes the current time to
        // updateUserSetByOut and clears the application's re-init flag before recreating.
        LaliBuriedUtils.getInstance().saveBuried("changeCountryLang", "region_language", LaliBuriedUtils.buiriedResponse, "changeLanguageSuccess");
        LaliTDSdkUtils.getInstance().updateUserSetByOut(System.currentTimeMillis());
        LaliApplication.getLaliInstance().setNeedReCallInit(false);
        // This screen is recreated at once; updateAllActivityLanguage handles the others
        // afterwards.
        recreate();
        updateAllActivityLanguage();
    }

    private void updateAllActivityLanguage() {
        // A Handler created without arguments uses the current thread's looper, and the loop runs
        // there at least 100 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                for (Activity activity : ActivityHolder.activitys) {
                    if (activity == null) continue;
                    if (activity.isDestroyed() || activity.isFinishing()) continue;
                    // This screen is skipped because it was already recreated, and the welcome
                    // screen is left as it is.
                    if (activity instanceof ChangeCnyLngActivity) continue;
                    if (activity instanceof LaliWelActivity) continue;
                    activity.recreate();
                }
            }
        }, 100);
    }

    /**
     * Static accessor so ChangeCnyLngActivityDepositStatusCallback can reach the private binding.
     */
    public static ActivityChangeCnyLngLayoutBinding getChangeRegionsLayoutBinding(ChangeCnyLngActivity activity) {
        // Returns the live binding, which stays null until initData has run.
        return activity.changeRegionsLayoutBinding;
    }

}

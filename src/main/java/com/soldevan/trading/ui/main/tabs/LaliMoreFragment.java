/*
 * Builds the account tab of the main screen. It shows login state, KYC status, balance, the
 * notification badge and the news entry, and sends taps on to login, KYC, deposit, withdrawal,
 * transaction, settings, region and social pages. initData binds the view. initView then re-reads
 * UserManager, CurrencyManage, DataHolder and the application's KYC bean to set the visibility of
 * the views. initView runs again on onResume, when the tab is shown again, and after logout.
 * Notification state lives in isUnReadMsg: checkNotification sets it from a one-item network
 * request, and initNotificationView reads it to show or hide the badge.
 */
package com.soldevan.trading.ui.main.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliNotificationBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationListActivity;
import com.soldevan.trading.databinding.LayoutFragmentMoreBinding;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.ReqNotificationListBean;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.login.ChangeCnyLngActivity;
import com.soldevan.trading.ui.login.LaliKYCLevelActivity;
import com.soldevan.trading.ui.login.LaliKYCSetActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.news.LaliNewsListActivity;
import com.soldevan.trading.ui.other.LaliNewLevelActivity;
import com.soldevan.trading.ui.other.LaliSettingActivity;
import com.soldevan.trading.ui.tran.LaliTransactionListActivity;
import com.soldevan.trading.ui.viewtree.custom.LaLiViewTreeBaseFragment;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.EdgeToEdgeUtil;
import com.soldevan.trading.utils.EventOtherCallBack;
import com.soldevan.trading.utils.EventOtherManager;
import com.livechatinc.inappchat.ChatWindowUtils;

import java.util.List;

/**
 * 我的
 */
public class LaliMoreFragment extends LaLiViewTreeBaseFragment {

    /**
     * Stays null until initData runs. Every method that touches views relies on it being set
     * first; checkNotification is the only one that checks for null.
     */
    private LayoutFragmentMoreBinding binding;
    /**
     * Read only by initNotificationView. Changing it through setUnReadMsg does not redraw the
     * badge until initNotificationView or initView runs.
     */
    private boolean isUnReadMsg = false;//是否有未读消息

    public LaliMoreFragment() {
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On API 35 and above the status bar is drawn edge to edge with two colours (deep blue on
        // top, view background below). Older versions only tint the status bar.
        if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            //设置沉浸式状态栏
            EdgeToEdgeUtil.setImmersiveStatusBar(getActivity(),ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_blue_deep), ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_view_bg));
        }else {
            //设置状态栏颜色
            setStatusBarBg(com.soldevan.trading.baselib.R.color.color_blue_deep);
        }
        // Must come before initView, which dereferences binding on every path.
        binding = (LayoutFragmentMoreBinding)baseBinding;
        initView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when the tab is switched with show/hide. Only the becoming-visible case matters:
        // the status bar is recoloured, because another tab may have changed it, and the whole
        // view is re-read so login or balance changes made while hidden appear.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeUtil.setupBackgroundForPortrait(getActivity(),ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_blue_deep), ContextCompat.getColor(getActivity(), com.soldevan.trading.baselib.R.color.color_view_bg));
            }else {
                //设置状态栏颜色
                setStatusBarBg(com.soldevan.trading.baselib.R.color.color_blue_deep);
            }
            initView();
        }
    }

    @Override
    public void initListener() {
        // Every view wired here must have a matching branch in onClick. A view without one only
        // gets the click tracked.
        binding.tvTabSign.setOnClickListener(this::onClick);
        binding.tvCertified.setOnClickListener(this::onClick);
        binding.tvCertifiedHas.setOnClickListener(this::onClick);
        binding.tvDeposit.setOnClickListener(this::onClick);
        binding.tvArrow.setOnClickListener(this::onClick);
        binding.layoutWithdrawal.setOnClickListener(this::onClick);
        binding.layoutTransaction.setOnClickListener(this::onClick);
        binding.tvStatues.setOnClickListener(this::onClick);
        binding.tvLogout.setOnClickListener(this::onClick);
        binding.imgFacebook.setOnClickListener(this::onClick);
        binding.imgYtb.setOnClickListener(this::onClick);
        binding.imgIns.setOnClickListener(this::onClick);
        binding.imgTwitter.setOnClickListener(this::onClick);
        binding.imgTel.setOnClickListener(this::onClick);
        binding.tvRegionLang.setOnClickListener(this::onClick);
        binding.layoutNotification.setOnClickListener(this::onClick);
        binding.tvSetting.setOnClickListener(this::onClick);
        binding.tvNews.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // A second tap inside the ViewClickUtil window is dropped but still tracked. Every path
        // through onClick calls trackViewOnClick exactly once, including the early returns for
        // logged-out users.
        if (ViewClickUtil.isFastDoubleClick()) {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_tab_sign) {
            intentToLoginOrRegister(null);
        } else if (id == R.id.tv_certified
                || id == R.id.tv_certified_has
                || id == R.id.tv_arrow) {
            LaliBuriedUtils.getInstance().saveBuried("certified", "more", LaliBuriedUtils.buiriedClick);
            // Certification needs an account. A guest is sent to login, and the KYC screen is not
            // opened.
            if (!UserManager.getInstance().isLogin()) {
                intentToLoginOrRegister(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // Registered before the KYC screen starts. Event type 0 is routed to dialogOkCall("")
            // and type 1 to dialogCancelCall(""); any other type is ignored. dialogOkCall does not
            // look at its argument, so type 0 runs the full logout sequence.
            EventOtherManager.registerEventListener(new EventOtherCallBack() {
                @Override
                public void onEventSend(int type) {
                    if (type == 0) {
                        dialogOkCall("");
                    } else if (type == 1) {
                        dialogCancelCall("");
                    }
                }
            });
            //KYC等级根据国家属性不同展示不同的kyc信息
            if (CountryUtils.isKycCountry(country)) {
                // Countries for which CountryUtils.isKycCountry is true get LaliKYCSetActivity;
                // all others get LaliKYCLevelActivity.
                startActivity(LaliKYCSetActivity.class);
            } else {
                startActivity(LaliKYCLevelActivity.class);
            }
        } else if (id == R.id.tv_deposit) {//充值
            LaliBuriedUtils.getInstance().saveBuried("deposit", "more", LaliBuriedUtils.buiriedClick);
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // Unlike withdrawal, deposit has no login check and passes the country straight to
            // CountryUtils. The cast requires the host activity to be LaliMainActivity, otherwise
            // a ClassCastException is thrown.
            CountryUtils.openDepositActWithCountry((LaliMainActivity) getActivity(), country);
        } else if (id == R.id.layout_withdrawal) {
            LaliBuriedUtils.getInstance().saveBuried("withdrawal", "more", LaliBuriedUtils.buiriedClick);
            if (!UserManager.getInstance().isLogin()) {
                intentToLoginOrRegister(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // Same host-activity cast as deposit. This branch is reached only after the login
            // check above.
            CountryUtils.openWithdrawalActivity((LaliMainActivity) getActivity(), country);
        } else if (id == R.id.layout_transaction) {
            LaliBuriedUtils.getInstance().saveBuried("transaction", "more", LaliBuriedUtils.buiriedClick);
            if (!UserManager.getInstance().isLogin()) {
                intentToLoginOrRegister(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startActivity(LaliTransactionListActivity.class);
        } else if (id == R.id.tv_statues) {
            LaliBuriedUtils.getInstance().saveBuried("status", "more", LaliBuriedUtils.buiriedClick);
            if (!UserManager.getInstance().isLogin()) {
                intentToLoginOrRegister(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startActivity(LaliNewLevelActivity.class);
        } else if (id == R.id.tv_logout) {
            doLogout();
        } else if (id == R.id.img_facebook) {
            toSystemWeb(getActivity(), "https://www.facebook.com/sampletrade");
        } else if (id == R.id.img_ytb) {
            toSystemWeb(getActivity(), "https://www.youtube.com/c/sampletrade");
        } else if (id == R.id.img_ins) {
            toSystemWeb(getActivity(), "https://www.instagram.com/sampletrade/");
        } else if (id == R.id.img_twitter) {
            toSystemWeb(getActivity(), "https://twitter.com/sampletrade");
        } else if (id == R.id.img_tel) {//电话根据国家属性变化
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // The returned string is used as a URI by toSystemWeb, so its form decides which app
            // can open it.
            String media = CountryUtils.getSocialMediaWithCountry(country);
            toSystemWeb(getActivity(), media);
        } else if (id == R.id.tv_region_lang) {//选择国家语言
            LaliBuriedUtils.getInstance().saveBuried("change_lng", "more", LaliBuriedUtils.buiriedClick);
            startActivity(ChangeCnyLngActivity.class);
        } else if (id == R.id.layout_notification) {
            LaliBuriedUtils.getInstance().saveBuried("notification", "more", LaliBuriedUtils.buiriedClick);
            if (!UserManager.getInstance().isLogin()) {
                intentToLoginOrRegister(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // If the user's country does not show notifications, the tap only records the event
            // and opens nothing.
            if (CountryUtils.isShowNotificationView(country)) {
                startActivity(LaliNotificationListActivity.class);
            }
        } else if (id == R.id.tv_setting) {
            LaliBuriedUtils.getInstance().saveBuried("setting", "more", LaliBuriedUtils.buiriedClick);
            startActivity(LaliSettingActivity.class);
        } else if (id == R.id.tv_news) {
            LaliBuriedUtils.getInstance().saveBuried("news", "more", LaliBuriedUtils.buiriedClick);
            startActivity(LaliNewsListActivity.class);
        }
        // Single tracking call for every branch that did not return early.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 退出登录
     **/
    private void doLogout() {
        // Arguments are title, message, null, cancel label, confirm label and the tag "log_out".
        // This method only shows the confirmation; the logout steps live in dialogOkCall.
        showControlAlertDialog(getAppResource().getString(R.string.tv_log_out), getAppResource().getString(R.string.tv_log_out_msg), null,
                getAppResource().getString(R.string.tv_cancel), getAppResource().getString(R.string.tv_log_out), "log_out");
    }

    @Override
    public void dialogOkCall(String from) {
        // Order matters here. initView must run after UserManager.logout so that isLogin() is
        // false and the guest layout is drawn. The chat session, cached withdrawal bank info and
        // the "DeleteAccountInfo" preference are cleared so the next account cannot see them.
        super.dialogOkCall(from);
        UserManager.getInstance().logout();
        ChatWindowUtils.clearSession();
        DataHolder.getInstance().setLaliWithdrawalBankInfoBean(null);
        initView();
        LaliSPUtils.remove("DeleteAccountInfo");
        // The main activity is told only when it hosts this fragment; any other host skips the
        // callback.
        if (getActivity() instanceof LaliMainActivity) {
            ((LaliMainActivity) getActivity()).logoutCallback();
        }
    }

    /**
     * Re-reads all state on each call and can be called repeatedly. The logged-in branch uses
     * CurrencyManage's current country for the KYC badge, while clicks use the country on the user
     * entity.
     */
    public void initView() {
        LaliKycInfoBean bean;
        if (UserManager.getInstance().isLogin()) {
            binding.tvArrow.setVisibility(View.VISIBLE);
            binding.layoutWithdrawal.setVisibility(View.VISIBLE);
            binding.tvTabSign.setVisibility(View.GONE);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);
            binding.imgAvatar.setImageResource(R.mipmap.ic_avatar_focus);//头像
            binding.tvLogout.setVisibility(View.GONE);
            UserInfoBean info = UserManager.getInstance().getUserEntity();
            initUserInfo(info);
            String country = CurrencyManage.getInstance().getCurrentCountry();
            // An empty current country is treated like a KYC country. For example, country "" with
            // a null KYC bean shows tvCertified; a bean with level one or two filled shows
            // tvCertifiedHas. A non-KYC country hides both.
            if (TextUtils.isEmpty(country) ||
                    CountryUtils.isKycCountry(country)) {
                bean = LaliApplication.getLaliInstance().getKycInfoBean();
                //有等级展示等级，没有则展示认证按钮
                if (bean == null || (bean.levelOneIsEmpty() && bean.levelTwoIsEmpty())) {
                    binding.tvCertifiedHas.setVisibility(View.GONE);
                    binding.tvCertified.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCertifiedHas.setVisibility(View.VISIBLE);
                    binding.tvCertified.setVisibility(View.GONE);
                }
            } else {
                binding.tvCertified.setVisibility(View.GONE);
                binding.tvCertifiedHas.setVisibility(View.GONE);
            }
        } else {
            binding.tvArrow.setVisibility(View.GONE);
            binding.layoutWithdrawal.setVisibility(View.GONE);
            binding.tvTabSign.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the user-info area's space, so the layout does not
            // shift on login or logout.
            binding.layoutUserInfo.setVisibility(View.INVISIBLE);
            binding.imgAvatar.setImageResource(R.mipmap.ic_avata);//头像
            binding.tvAccount.setText("");
            binding.tvLogout.setVisibility(View.GONE);
        }
        // These three run for guests too. Each one repeats its own login check.
        initNotificationView();
        initNewsView();
        initBalance();

    }

    //余额
    private void initBalance() {
        // Guests and a missing balance bean both show "0", and an empty balance string is reset to
        // "0" as well, so decimalFormat never receives an empty value.
        String balance = "0";
        if (UserManager.getInstance().isLogin()) {
            BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
            if (balanceBean != null) {
                balance = balanceBean.getBalance();
            }
        }
        String currency = CurrencyManage.getInstance().getCurrency();
        try {
            if (TextUtils.isEmpty(balance)) {
                balance = "0";
            }
            // The currency string is prefixed with no separator. If decimalFormat throws
            // NumberFormatException, the raw text is shown instead, e.g. the currency followed by
            // the unformatted value. Other exceptions leave the previous text in place.
            binding.tvBalance.setText(currency + StringUtil.decimalFormat(balance));
        } catch (NumberFormatException e1) {
            binding.tvBalance.setText(currency + balance);
        } catch (Exception ignored) {

        }
    }

    //通知
    public void initNotificationView() {
        // The notification row appears only for a logged-in user whose country enables it. Inside
        // the row, INVISIBLE for the badge keeps the row's layout fixed.
        String country = UserManager.getInstance().getUserEntity().getCountry();
        if (UserManager.getInstance().isLogin() && CountryUtils.isShowNotificationView(country)) {
            binding.layoutNotification.setVisibility(View.VISIBLE);
            if (isUnReadMsg) {
                binding.imgNotificationNew.setVisibility(View.VISIBLE);
            } else {
                binding.imgNotificationNew.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.layoutNotification.setVisibility(View.GONE);
        }
    }

    private void initNewsView() {
        String country = UserManager.getInstance().getUserEntity().getCountry();
        // News follows the same rule as notifications but uses CountryUtils.isShowNewsView.
        if (UserManager.getInstance().isLogin() && CountryUtils.isShowNewsView(country)) {
            binding.tvNews.setVisibility(View.VISIBLE);
        } else {
            binding.tvNews.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户数据
     **/
    private void initUserInfo(UserInfoBean info) {
        // A null info leaves all fields as they were. The account label falls back from account
        // number to name to an empty string.
        if (info != null) {
            String account = info.getAccountNumber();
            if (TextUtils.isEmpty(account)) {
                account = info.getName();
            }
            if (TextUtils.isEmpty(account)) {
                account = "";
            }
            binding.tvAccount.setText(account);
            String id = info.getUserId();
            // An empty user id does not clear the field, so a value from an earlier call stays
            // visible.
            if (!TextUtils.isEmpty(id)) {
                binding.tvUserId.setText(id);
            }
            // Multiplying by the long 1000L makes the product long even if the timestamp is an
            // int, so large values do not overflow. For example, 5 becomes 5000 before it is
            // passed to getDDMMYY2.
            String time = TimeUtil.getDDMMYY2(info.getRegistTimestamp() * 1000L);
            binding.tvRegister.setText(time);
        }
    }

    /**
     * 用浏览器打开链接
     */
    public void toSystemWeb(Context context, String value) {
        // Returns silently when the fragment is detached. The event is recorded with the target
        // string before any intent is built.
        if (context == null) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("media", "more", LaliBuriedUtils.buiriedClick, value);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(value);
        intent.setData(content_url);
        // When no handler resolves, the chooser is still tried. Only that attempt is wrapped, so
        // its failure shows the browser_not_found toast and is reported to Crashlytics.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, getAppResource().getString(R.string.select_browser)));
        } else {
            try {
                context.startActivity(Intent.createChooser(intent, getAppResource().getString(R.string.select_browser)));
            } catch (Exception e) {
                Toast.makeText(getContext(), getAppResource().getString(R.string.browser_not_found), Toast.LENGTH_LONG).show();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    //是否获取到有未读信息
    public static void setUnReadMsg(LaliMoreFragment fragment, boolean isHaveMsg) {
        // Only writes the field. The caller must refresh the view to show the change.
        fragment.isUnReadMsg = isHaveMsg;
    }

    //检查是否展示通知
    public void checkNotification() {
        // Guards calls made before initData has bound the view, since the success path redraws the
        // badge.
        if (binding == null) {
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("requestNotification", "more", LaliBuriedUtils.buiriedRequest);
        WelcomePresent present = new WelcomePresent<>();
        ReqNotificationListBean bean = new ReqNotificationListBean();
        // Page 1 with size 1 asks for the most recent notification only. The badge reflects
        // whether that item is unread.
        bean.setPageNum(1);
        bean.setPageSize(1);
        present.getNotificationList(bean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // The response may arrive after the screen has gone, so nothing is touched once
                // the activity is missing, finishing or destroyed. The same guard opens the other
                // two callbacks.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestNotification", "more", LaliBuriedUtils.buiriedResponse, "pageNum:1");
                if (data instanceof List) {
                    // Reset first, so an empty list or a list with no status-0 item clears the
                    // badge. A non-list result leaves the previous state unchanged.
                    setUnReadMsg(LaliMoreFragment.this, false);
                    for (LaliNotificationBean b : (List<LaliNotificationBean>) data) {
                        // A sendStatus of 0 marks an unread item. The loop stops at the first one
                        // found.
                        if (b.getSendStatus() == 0) {
                            setUnReadMsg(LaliMoreFragment.this, true);
                            break;
                        }
                    }
                    // Redraws only the notification row, not the rest of the view.
                    initNotificationView();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // The message recorded for the failure is the server's string when the data is a
                // String, otherwise the generic network-error text. The badge is left as it was.
                String error = getResources().getString(R.string.tv_net_error);
                if (data instanceof String) {
                    error = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestNotification", "more", LaliBuriedUtils.buiriedResponse, error);
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType noLoginOrRegister, String msg) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // Same fallback as the failure case, applied to the throwable argument. The
                // ErrorType and msg parameters are not used.
                String error = getResources().getString(R.string.tv_net_error);
                if (throwable instanceof String) {
                    error = (String) throwable;
                }
                LaliBuriedUtils.getInstance().saveBuried("requestNotification", "more", LaliBuriedUtils.buiriedResponse, error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView first draws the badge from the last known state. checkNotification then
        // refreshes it asynchronously, but only for logged-in users whose country shows
        // notifications.
        initView();
        //每次需要去拉取最后消息实现已读未读
        UserInfoBean info = UserManager.getInstance().getUserEntity();
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin && CountryUtils.isShowNotificationView(info.getCountry())) {
            checkNotification();
        }
    }

}

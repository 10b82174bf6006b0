/*
 * Builds a help tab whose contact email and online support row depend on the logged-in user's
 * country, looked up through CountryUtils. Tapping FAQ opens LaliFAQActivity. Tapping online
 * support needs a login and a user entity, then requests online service info through OSUserPresent
 * while a loading view covers layoutContainer. A successful reply opens OnLineSupportActivity with
 * the returned grade and group; failures show a toast, or call tokenInvalid for a user token
 * error.
 */
package com.soldevan.trading.ui.main.tabs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldevan.trading.baselib.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.OnlineServiceInfo;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.databinding.LayoutFragmentHelpBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.ui.faq.LaliFAQActivity;
import com.soldevan.trading.ui.other.OnLineSupportActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.viewtree.custom.LaLiViewTreeBaseFragment;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.EdgeToEdgeUtil;

/**
 * <p>
 * Help tab with FAQ, email and online support entries
 */
public class LaliHelpFragment extends LaLiViewTreeBaseFragment {
    private LayoutFragmentHelpBinding binding;


    @Override
    public int layoutResID() {
        return com.soldevan.trading.R.layout.layout_fragment_help;
    }

    @Override
    public void initData(Bundle bundle) {
        // From API 35 the status bar is set up edge to edge with two colours; older versions get a
        // plain background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeUtil.setImmersiveStatusBar(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_view_bg_black), ContextCompat.getColor(getActivity(), R.color.color_view_bg));
        } else {
            setStatusBarBg(R.color.color_view_bg_black);
        }
        binding = (LayoutFragmentHelpBinding) baseBinding;
        UserInfoBean entity = UserManager.getInstance().getUserEntity();
        // Without a user entity, the email text and the support row keep their layout defaults.
        if (entity != null) {
            String countryCode = entity.getCountry();
            String email = CountryUtils.getAppEmail(countryCode);
            binding.tvEmailValue.setText(email);
            boolean isShowOnlineSupport = CountryUtils.isShowOnlineSupport(countryCode);
            if (isShowOnlineSupport) {
                binding.layoutOnlineSupport.setVisibility(View.VISIBLE);
            } else {
                binding.layoutOnlineSupport.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        binding.layoutFaq.setOnClickListener(this);
        binding.layoutEmail.setOnClickListener(this);
        binding.layoutOnlineSupport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped before dispatching by view id.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == com.soldevan.trading.R.id.layout_faq) {
            startActivity(LaliFAQActivity.class);
        } else if (i == com.soldevan.trading.R.id.layout_online_support) {
            // Logged-out users go to login or register with no extras. A logged-in user without an
            // entity gets no response to the tap.
            if (!UserManager.getInstance().isLogin()) {
                intentToLoginOrRegister(null);
                return;
            }
            if (UserManager.getInstance().getUserEntity() == null) {
                return;
            } else {
                intentToOnlineService();
            }
        }

    }

    public void intentToOnlineService() {
        // Returns early when called before initData has set the binding, because the loading view
        // needs layoutContainer.
        if (binding == null) {
            return;
        }
        showLoadingWithView(binding.layoutContainer);
        OSUserPresent userPresent = new OSUserPresent();
        BReqBean bReqBean = new BReqBean();
        // Each callback first checks that the activity is alive, so a reply after the screen
        // closed touches no views. Each then removes the loading view.
        userPresent.getOnlineServiceInfo(bReqBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T data) {
                if (!isActivityAlive()) {
                    return;
                }
                cancelLoadingWithView(binding.layoutContainer);
                // Only String failure data is shown as a toast; other types just end the loading
                // view.
                if (data instanceof String) {
                    String errorMsg = (String) data;
                    LaliToastUtil.getInstance().show(errorMsg);
                }
            }

            @Override
            public <T> void onDataResultSuccess(T data) {
                if (!isActivityAlive()) {
                    return;
                }
                cancelLoadingWithView(binding.layoutContainer);
                // Starts OnLineSupportActivity only for an OnlineServiceInfo reply, passing the
                // extras "grade" and "group".
                if (data instanceof OnlineServiceInfo) {
                    OnlineServiceInfo info = (OnlineServiceInfo) data;
                    Intent intent = new Intent();
                    intent.setClass(requireActivity(), OnLineSupportActivity.class);
                    intent.putExtra("grade", info.getGrade());
                    intent.putExtra("group", info.getGroup());
                    startActivity(intent);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType code, String message) {
                if (!isActivityAlive()) {
                    return;
                }
                cancelLoadingWithView(binding.layoutContainer);
                // A user token error goes to tokenInvalid with no toast; any other error shows the
                // generic network message.
                if (code == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                    return;
                } else {
                    String netErrorStr = getResources().getString(com.soldevan.trading.R.string.tv_net_error);
                    LaliToastUtil.getInstance().show(netErrorStr);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status bar colours are reapplied each time the tab is shown again, using the same API 35
        // split as initData.
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeUtil.setupBackgroundForPortrait(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_view_bg_black), ContextCompat.getColor(getActivity(), R.color.color_view_bg));
            } else {
                setStatusBarBg(R.color.color_view_bg_black);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows a deals tab that switches between two LaliHistoryTypeFragment children inside
 * frame_container. Type 11 sits at index 0 for the real account and type 10 at index 1 for the
 * demo account. The first tab, and the tab restored on each reshow, come from the hosting
 * LaliMainActivity's user type; logged-out users are kept on demo and sent to login if they tap
 * real. Switching hides and shows children on the child fragment manager, so each child is added
 * once and then kept. Cancel and visibility calls from outside go to every added child.
 */
package com.soldevan.trading.ui.main.tabs;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.soldevan.trading.baselib.R;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutFragmentDealsBinding;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.viewtree.custom.LaLiViewTreeBaseFragment;
import com.soldevan.trading.utils.EdgeToEdgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Deals of the real account and the demo account
 */

public class LaliDealsFragment extends LaLiViewTreeBaseFragment {

    /**
     * Loaded once by initFonts; the selected tab gets boldFont and the other tab normalFont.
     */
    Typeface normalFont, boldFont;

    private LayoutFragmentDealsBinding binding;

    /**
     * Index 0 holds the type 11 child and index 1 the type 10 child, matching the tab indices. The
     * list is empty when the host is not a LaliMainActivity.
     */
    private List<Fragment> fragments;

    /**
     * Starts at 1, so the first setIndexSelected call hides the demo child before showing the
     * chosen one.
     */
    private int currentIndex = 1;//0 real account 1demo account

    @Override
    public int layoutResID() {
        return com.soldevan.trading.R.layout.layout_fragment_deals;
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            // From API 35 the status bar is set up edge to edge with two colours; older versions
            // get a plain background. Any exception in this method is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeUtil.setImmersiveStatusBar(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_view_bg_black), ContextCompat.getColor(getActivity(), R.color.color_view_bg));
            } else {
                setStatusBarBg(R.color.color_view_bg_black);
            }
            // The binding must be assigned before initFragments, because showTabLogic writes to
            // the tab views.
            binding = (LayoutFragmentDealsBinding) baseBinding;
            initFonts();
            initFragments();
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    public void initFonts() {
        // Skips loading while the activity is not alive, leaving the fonts null until a later
        // call. Each font is loaded at most once.
        if (!isActivityAlive()) {
            return;
        }
        if (normalFont == null) {
            normalFont = ResourcesCompat.getFont(getActivity(), com.soldevan.trading.R.font.roboto_normal);
        }
        if (boldFont == null) {
            boldFont = ResourcesCompat.getFont(getActivity(), com.soldevan.trading.R.font.roboto_bold);
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        FragmentActivity activity = getActivity();
        // Without a LaliMainActivity host, no children are created, no tab listeners are set and
        // no tab is shown.
        if (activity instanceof LaliMainActivity) {
            LaliMainActivity mainActivity = (LaliMainActivity) activity;
            fragments.add(LaliHistoryTypeFragment.newInstance(11));
            fragments.add(LaliHistoryTypeFragment.newInstance(10));
            fragmentTransactionLogic();
            // The host's user type picks the first tab: 10 opens demo, and any other value opens
            // real.
            int type = mainActivity.getCurrentUserType();
            new StringBuilder().append("type:").append(type);
            showTabLogic(type);
        }

    }

    @Override
    public void initListener() {

    }

    private void fragmentTransactionLogic() {
        // Tab clicks are wired only when children exist, because setIndexSelected indexes into the
        // list.
        if (fragments == null || fragments.size() < 1) {
            return;
        }
        binding.tvRealAccountTab.setOnClickListener(this);
        binding.tvDemoAccountTab.setOnClickListener(this);
    }

    public void showTabLogic(int i) {
        if (!isAdded()) {
            return;
        }
        if (i == 10) {
            updateSelectTab(1);
        } else {
            updateSelectTab(0);
        }
    }

    /**
     * Index 0 selects real and any other value selects demo, marking that tab selected and bold
     * before swapping the child.
     */
    public void updateSelectTab(int index) {
        if (index == 0) {
            binding.tvRealAccountTab.setSelected(true);
            binding.tvDemoAccountTab.setSelected(false);
            binding.tvRealAccountTab.setTypeface(boldFont);
            binding.tvDemoAccountTab.setTypeface(normalFont);
            setIndexSelected(0);
        } else {
            binding.tvRealAccountTab.setSelected(false);
            binding.tvDemoAccountTab.setSelected(true);
            binding.tvDemoAccountTab.setTypeface(boldFont);
            binding.tvRealAccountTab.setTypeface(normalFont);
            setIndexSelected(1);
        }
    }

    public void setIndexSelected(int index) {
        try {
            // One transaction hides the current child, then adds the target on first use or shows
            // it otherwise. For example, moving from 1 to 0 the first time adds the type 11 child
            // to frame_container.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentIndex));
            if (!fragments.get(index).isAdded()) {
                transaction.add(com.soldevan.trading.R.id.frame_container, fragments.get(index)).show(fragments.get(index));
            } else {
                transaction.show(fragments.get(index));
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                // The commit tolerates lost state and is skipped once the activity is finishing.
                // Running pending transactions at once lets refreshData see the new child as
                // added.
                transaction.commitAllowingStateLoss();
                getChildFragmentManager().executePendingTransactions();
            }
            currentIndex = index;
            refreshData(index);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void refreshData(int index) {
        // Only an added history child inside the list bounds is refreshed, with true.
        if (fragments.size() > index) {
            Fragment fragment = fragments.get(index);
            new StringBuilder().append("refreshData:").append(index);
            if (fragment.isAdded() && fragment instanceof LaliHistoryTypeFragment) {
                LaliHistoryTypeFragment typeFragment = (LaliHistoryTypeFragment) fragment;
                typeFragment.refreshData(true);
            }
        }
    }

    public void cancelView() {
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment.isAdded() && fragment instanceof LaliHistoryTypeFragment) {
                    LaliHistoryTypeFragment typeFragment = (LaliHistoryTypeFragment) fragment;
                    typeFragment.cancelView();
                }
            }
        }
    }

    public void changeVisibility(boolean visible) {
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment.isAdded() && fragment instanceof LaliHistoryTypeFragment) {
                    LaliHistoryTypeFragment typeFragment = (LaliHistoryTypeFragment) fragment;
                    typeFragment.changeVisibility(visible);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.soldevan.trading.R.id.tv_real_account_tab) {
            // Tapping the active tab does nothing. A logged-out user tapping real goes to login or
            // register, and the tab stays on demo.
            if (currentIndex == 0) {
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                intentToLoginOrRegister(bundle);
                return;
            } else {
                updateSelectTab(0);
                LaliBuriedUtils.getInstance().saveBuried("demo_account", "deals", LaliBuriedUtils.buiriedClick, "");
                return;
            }

        } else if (i == com.soldevan.trading.R.id.tv_demo_account_tab) {
            if (currentIndex == 1) {
                return;
            }
            updateSelectTab(1);
            LaliBuriedUtils.getInstance().saveBuried("real_account", "deals", LaliBuriedUtils.buiriedClick, "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On reshow the tab is worked out again: logged-out users get type 10, the demo tab, and
        // logged-in users get the host's current user type. The status bar colours are then
        // reapplied.
        if (!hidden) {
            if (!UserManager.getInstance().isLogin()) {
                showTabLogic(10);
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof LaliMainActivity) {
                    LaliMainActivity mainActivity = (LaliMainActivity) activity;
                    showTabLogic(mainActivity.getCurrentUserType());
                }
            }
            changeVisibility(hidden);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeUtil.setupBackgroundForPortrait(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_view_bg_black), ContextCompat.getColor(getActivity(), R.color.color_view_bg));
            } else {
                setStatusBarBg(R.color.color_view_bg_black);

            }
        }
    }

    /**
     * The inverse of showTabLogic: index 0 gives 11 and any other index gives 10, so feeding this
     * value back into showTabLogic reselects the same tab.
     */
    public int getCurrentType() {
        new StringBuilder().append("currentIndex:").append(currentIndex);
        if (currentIndex == 0) {
            return 11;
        } else {
            return 10;
        }
    }

}

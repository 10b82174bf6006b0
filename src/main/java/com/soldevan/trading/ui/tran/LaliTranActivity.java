package com.soldevan.trading.ui.tran;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.databinding.LayoutTranBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.tran.history.AllTranView;
import com.soldevan.trading.ui.tran.history.DepositTranView;
import com.soldevan.trading.ui.tran.history.WithdrawalTranView;
import com.soldevan.trading.ui.view.pager.TransactionPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction history in three tabs: all (page 0), deposits (1) and withdrawals (2), one
 * history view each. A page's loading shows until that page reports its list loaded
 * (closeLoadingByPosition); a page that fails shows the error panel, whose retry reloads the
 * current page.
 */
public class LaliTranActivity extends LaliBaseActivity {

    private LayoutTranBinding binding;
    private final List<Fragment> pages = new ArrayList<>();
    private final boolean[] loaded = new boolean[3];

    @Override
    public int layoutResID() {
        return R.layout.layout_tran;
    }

    @Override
    public void setTitle() {
        binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_transactions));
        binding.layoutTitleBar.tvBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (LayoutTranBinding) baseBinding;
        BalanceBean balance = DataHolder.getInstance().getBalanceBean();
        if (balance != null) {
            binding.tvBalance.setText(CurrencyManage.getInstance().getCurrency() + " " + StringUtil.decimalFormat(balance.getBalance()));
        }
        pages.add(new AllTranView());
        pages.add(new DepositTranView());
        pages.add(new WithdrawalTranView());
        binding.tranPage.setAdapter(new TransactionPageAdapter(getSupportFragmentManager(), pages));
        binding.tranPage.setOffscreenPageLimit(pages.size());
        int[] titles = {R.string.tv_all_transactions, R.string.tv_deposit_low, R.string.tv_withdrawal_low};
        for (int title : titles) {
            binding.viewTableLayout.addTab(binding.viewTableLayout.newTab().setText(getAppResource().getString(title)));
        }
        showLoadingWithView(binding.layoutContainer);
    }

    @Override
    public void initListener() {
        binding.tvRetry.setOnClickListener(this);
        binding.viewTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.tranPage.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.tranPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showErrorView(false);
                if (loaded[position]) {
                    cancelLoadingWithView(binding.layoutContainer);
                } else {
                    showLoadingWithView(binding.layoutContainer);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_retry) {
            showErrorView(false);
            showLoadingWithView(binding.layoutContainer);
            int current = binding.tranPage.getCurrentItem();
            loaded[current] = false;
            Fragment page = pages.get(current);
            if (page instanceof AllTranView) {
                ((AllTranView) page).autoRefresh();
            } else if (page instanceof DepositTranView) {
                ((DepositTranView) page).autoRefresh();
            } else if (page instanceof WithdrawalTranView) {
                ((WithdrawalTranView) page).autoRefresh();
            }
        }
    }

    /**
     * Page position has finished loading; its loading is closed if it is the page shown.
     */
    public void closeLoadingByPosition(int position) {
        if (position >= 0 && position < loaded.length) {
            loaded[position] = true;
        }
        if (binding.tranPage.getCurrentItem() == position) {
            cancelLoadingWithView(binding.layoutContainer);
        }
    }

    public void showErrorView(boolean show) {
        binding.layoutError.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            cancelLoadingWithView(binding.layoutContainer);
        }
    }
}

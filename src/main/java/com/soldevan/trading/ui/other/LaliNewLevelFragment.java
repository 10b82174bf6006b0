/*
 * Renders one membership-grade card: the level name, the minimum deposit, limits, the priority
 * text and icon, a status tag and the deposit button. Nearly every visual choice comes from
 * comparing the card's level lv with the user's current level curLv. initData must run before
 * initDatas, because initDatas reads both binding and currency. initDatas does nothing unless the
 * fragment is resumed and a grade is given. The deposit button logs its label, then sends a
 * logged-out user to login or a logged-in user to the deposit screen chosen by their country.
 */
package com.soldevan.trading.ui.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LevelFragmentLayoutBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.utils.CountryUtils;

public class LaliNewLevelFragment extends LaliBaseFragment {
    /**
     * Assigned only in initData by casting baseBinding; every view update in this class goes
     * through it.
     */
    private LevelFragmentLayoutBinding binding;
    /**
     * Read once in initData and prefixed to every amount, so a later currency change is not
     * reflected until initData runs again.
     */
    private String currency;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (LevelFragmentLayoutBinding) baseBinding;
        currency = CurrencyManage.getInstance().getCurrency();
    }

    public void initDatas(LVBean.MembershipGrade mg,int curLv, int lv) {
        // Not resumed means the call is dropped, not deferred, so the caller must call again once
        // the fragment is resumed or the card keeps its previous content.
        if(!isResumed()){
            return;
        }
        if(null == mg){
            return;
        }
        // Levels outside 0 to 5 give an empty title.
        String levelName = lvToString(lv);
        String minDeposit = mg.getMinInputAmount();

        binding.tvLever.setText(levelName);
        // Each empty field leaves its view's existing text untouched instead of clearing it.
        if (!TextUtils.isEmpty(minDeposit)) {
            // Renders as "/<from> <currency><amount>", e.g. "/From $100.00" if decimalFormatGroupedInteger
            // gives two decimals.
            binding.tvLeverAmount.setText(String.format("/%s %s%s", getResources().getString(R.string.tv_from), currency, StringUtil.decimalFormatGroupedInteger(minDeposit)));
        }

        String maxInvestment = mg.getMaxInvestmentAmount();
        if (!TextUtils.isEmpty(maxInvestment)) {
            binding.tvAmount.setText(String.format("%s%s", currency, StringUtil.decimalFormatGroupedInteger(maxInvestment)));
        }

        String maxPosition = mg.getMaxOpenPositions();
        if (!TextUtils.isEmpty(maxPosition)) {
            binding.tvPositionNumber.setText(maxPosition);
        }

        String maxWithdraw = mg.getMaxWithdrawAmount();
        if (!TextUtils.isEmpty(maxWithdraw)) {
            binding.tvAmountWithdrawal.setText(String.format("%s%s", currency, StringUtil.decimalFormatGroupedInteger(maxWithdraw)));
        }
        // Both helpers take curLv and lv: setLeverInfo sets the description, icon and dimming, and
        // initCardTag sets the tag and the button.
        setLeverInfo(curLv,lv);
        initCardTag(mg,curLv, lv);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int layoutResID() {
        return R.layout.level_fragment_layout;
    }

    @Override
    public void initListener() {
        binding.tvDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat click is still reported to the click tracker before being ignored.
                if (ViewClickUtil.isFastDoubleClick()) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                // The label comes from initCardTag, so the logged action includes the formatted
                // minimum deposit.
                String action=binding.tvDeposit.getText().toString();
                LaliBuriedUtils.getInstance().saveBuried("deposit", "statuses", LaliBuriedUtils.buiriedClick,"deposit:"+action);
                toDeposit();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * Three states. Suppose curLv is 2: a card with lv 3 shows the gray upgrade tag and an enabled
     * deposit button, lv 2 shows the current tag and a disabled button without background, and lv
     * 1 shows the achieved tag with an enabled deposit button.
     */
    private void initCardTag(LVBean.MembershipGrade mg,int curLv, int lv) {
        String minDeposit = mg.getMinInputAmount();
        // Only a non-empty amount is grouped; otherwise the raw value goes into the button text as
        // is.
        if (!TextUtils.isEmpty(minDeposit)) {
            minDeposit = StringUtil.decimalFormatGroupedInteger(minDeposit).toString();
        }
        if (lv > curLv) {
            binding.tvTag.setBackgroundResource(R.mipmap.view_lever_item_tag_gray);
            binding.tvTag.setText(getResources().getString(R.string.tv_upgrade));
            binding.tvDeposit.setEnabled(true);
            binding.tvDeposit.setText(String.format("%s %s%s", getResources().getText(R.string.tv_deposit_low), currency, minDeposit));
            binding.tvDeposit.setBackgroundResource(R.drawable.leve_deposit_bg);
        } else if (lv == curLv) {
            binding.tvTag.setBackgroundResource(R.mipmap.view_lever_item_tag);
            binding.tvTag.setText(getResources().getString(R.string.tv_current));
            // A disabled button gets no clicks, so the current level never triggers a deposit.
            binding.tvDeposit.setEnabled(false);
            binding.tvDeposit.setText(getResources().getString(R.string.tv_active_low));
            binding.tvDeposit.setBackground(null);
        } else {
            binding.tvTag.setBackgroundResource(R.mipmap.view_lever_item_tag);
            binding.tvTag.setText(getResources().getString(R.string.tv_achieved));
            binding.tvDeposit.setEnabled(true);
            binding.tvDeposit.setText(String.format("%s %s%s", getResources().getText(R.string.tv_deposit_low), currency, minDeposit));
            binding.tvDeposit.setBackgroundResource(R.drawable.leve_deposit_bg);
        }
    }

    /**
     * Maps levels 0 to 5 to their string resources; any other value returns the empty default.
     */
    private String lvToString(int type) {
        String lv = "";
        switch (type) {
            case 0:
                lv = getResources().getString(R.string.lv0);
                break;
            case 1:
                lv = getResources().getString(R.string.lv1);
                break;
            case 2:
                lv = getResources().getString(R.string.lv2);
                break;
            case 3:
                lv = getResources().getString(R.string.lv3);
                break;
            case 4:
                lv = getResources().getString(R.string.lv4);
                break;
            case 5:
                lv = getResources().getString(R.string.lv5);
                break;
            default:
                break;
        }
        return lv;
    }

    private void setBgLight() {
            binding.tvLever.setAlpha(1F);
            binding.tvLeverAmount.setAlpha(1F);
            binding.layoutContent.setAlpha(1F);
            binding.imgLever.setAlpha(1F);
    }

    /**
     * Levels 0 and 1 share the normal-priority texts and the level-1 icon; an unknown level gets
     * empty texts and also keeps the level-1 icon default.
     */
    private void setLeverInfo(int curLv,int lv) {
        String tvLever = "";
        String tvLeverFrom = "";
        int imgLever = R.mipmap.icon_lever_1_middle;
        switch (lv) {
            case 0:
            case 1:
                tvLever = getResources().getString(R.string.tv_normal_priority);
                tvLeverFrom = getResources().getString(R.string.tv_receive_24_hours);
                break;
            case 2:
                tvLever = getResources().getString(R.string.tv_medium_priority);
                tvLeverFrom = getResources().getString(R.string.tv_receive_fast);
                imgLever = R.mipmap.icon_lever_2_middle;
                break;
            case 3:
                tvLever = getResources().getString(R.string.tv_major_priority);
                tvLeverFrom = getResources().getString(R.string.tv_fast_previlige);
                imgLever = R.mipmap.icon_lever_3_middle;
                break;
            case 4:
                tvLever = getResources().getString(R.string.tv_high_priority);
                tvLeverFrom = getResources().getString(R.string.tv_faster_approval);
                imgLever = R.mipmap.icon_lever_4_middle;
                break;
            case 5:
                tvLever = getResources().getString(R.string.tv_top_priority);
                tvLeverFrom = getResources().getString(R.string.tv_receive_in_few);
                imgLever = R.mipmap.icon_lever_5_middle;
                break;
            default:
                break;
        }
        binding.tvDesByLever.setText(tvLever);
        binding.tvDesBellow.setText(tvLeverFrom);
        binding.imgLever.setImageResource(imgLever);

        // Full opacity only when the user has reached this level and is above level 0. For
        // example, curLv 3 lights cards 0 to 3 and dims 4 and 5, while curLv 0 dims every card,
        // including level 0.
        if(curLv >= lv&&0 != curLv){
            setBgLight();
        }else {
            binding.tvLever.setAlpha(0.5F);
            binding.tvLeverAmount.setAlpha(0.5F);
            binding.layoutContent.setAlpha(0.5F);
            binding.imgLever.setAlpha(0.5F);
        }
    }

    private void toDeposit() {
        // A logged-out user goes to login or register without the deposit event being logged.
        if (!UserManager.getInstance().isLogin()) {
            intentToLoginOrRegister(null);
            return;
        }
        LaliBuriedUtils.getInstance().saveBuried("deposit", "more", LaliBuriedUtils.buiriedClick);
        String country = UserManager.getInstance().getUserEntity().getCountry();
        // Casts the host to LaliBaseActivity, so this fragment must live inside one.
        CountryUtils.openDepositActWithCountry((LaliBaseActivity) getActivity(), country);
    }
}

/*
 * Shows the user's membership level screen. On start it reads the currency unit, groups the
 * per-level label views, and requests the level configuration. A successful response goes through
 * applyBean into initView, which writes a highlighted summary sentence, makes the current level's
 * label views fully opaque, sets the title icon, and fills the limit cells for up to five grades.
 * A failed or throwing request shows the error layout instead; its retry button hides the layout
 * and sends the request again. binding and mUnit are assigned in initData, before any of the init
 * methods read them.
 */
package com.soldevan.trading.ui.other;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutVipBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.utils.CountryUtils;

import java.util.ArrayList;
import java.util.List;

public class LaliLVActivity extends LaliBaseActivity {

    /**
     * Cast from baseBinding in initData; it stays null until then, so every method that touches a
     * view depends on initData having run first.
     */
    private LayoutVipBinding binding;
    /**
     * Currency unit read once per initData from CurrencyManage. It is written into every unit
     * label and prefixed to the two amounts in the summary sentence.
     */
    private String mUnit;
    /**
     * view1List to view5List each hold the six tvLever views of one level row (row n holds
     * tvLeverN1 to tvLeverN6). initViewList fills them, and initViewAlpha sets alpha 1 only on the
     * row that matches the user's level.
     */
    private List<View> view1List;
    private List<View> view2List;
    private List<View> view3List;
    private List<View> view4List;
    private List<View> view5List;

    /**
     * Passes the whole sentence, the substrings to emphasize and a resolved color int to
     * StringUtil.highlight, then shows the result in tvDes. Callers pass the value returned by
     * getColor, not a resource id.
     */
    private void initDes(String str, List<String> keyWords, int colorId) {
        SpannableStringBuilder targetStr = StringUtil.highlight(str, keyWords, colorId);
        binding.tvDes.setText(targetStr);
    }

    /**
     * Does nothing unless the bean is non-null and its grade list is non-empty. Any exception is
     * swallowed, so tvDes keeps whatever text it already had.
     */
    private void initTitleDes(LVBean lvBean) {
        try{
            if (lvBean != null) {
                if (lvBean.getMembershipGradeList() != null && lvBean.getMembershipGradeList().size() > 0) {
                    String userLevel = "";
                    String nextUserLevel = "";
                    String totalAmount = "";
                    String upgradeAmount = "";

                    // For level 1 or above, the four values are filled only when the grade list
                    // has more entries than the level number. For example, level 2 with five
                    // grades gives "LV2" and "LV3". Otherwise they stay empty strings, and the
                    // sentence is built with empty pieces.
                    if (lvBean.getUserLevel() >= 1) {
                        if (lvBean.getMembershipGradeList().size() > lvBean.getUserLevel()) {
                            userLevel = ("LV" + lvBean.getUserLevel());
                            nextUserLevel = ("LV" + (lvBean.getUserLevel() + 1));
                            totalAmount = lvBean.getTotalDepositAmount();
                            upgradeAmount = lvBean.getUpgradeAmount();
                        }

                        if (lvBean.getUserLevel() == 5) {//LV5 单独处理
                            // This check comes after the size test, so level 5 takes this branch
                            // whatever the list size is. It highlights only "LV5" and returns
                            // before the generic sentence is built.
                            List<String> keyWords = new ArrayList<>();
                            keyWords.add(("LV" + lvBean.getUserLevel()));

                            String des = getAppResource().getString(R.string.your_current_level) + " " + ("LV" + lvBean.getUserLevel())
                                    + ", " + getAppResource().getString(R.string.lv5_content);
                            initDes(des, keyWords, getAppResource().getColor(R.color.color_text_green));
                            return;
                        }
                        // An upgrade amount of exactly "0" hides tvDes but does not return. The
                        // text below is still built and set on the hidden view, and nothing in
                        // this class makes tvDes visible again.
                        if ("0".equals(lvBean.getUpgradeAmount())) {
                            binding.tvDes.setVisibility(View.GONE);
                        }
                    } else {
                        // Level 0 or below fills the values without the size check. Level 0 gives
                        // "LV0" as the current level and "LV1" as the next.
                        userLevel = ("LV" + lvBean.getUserLevel());
                        nextUserLevel = ("LV" + (lvBean.getUserLevel() + 1));
                        totalAmount = lvBean.getTotalDepositAmount();
                        upgradeAmount = lvBean.getUpgradeAmount();
                    }
                    // The currency unit is prefixed after formatting, so the highlighted keyword
                    // matches the text exactly. For example, a unit of "$" and an amount of "1200"
                    // become "$" plus the two-decimal form returned by decimalFormatGroupedInteger.
                    totalAmount = mUnit + StringUtil.decimalFormatGroupedInteger(totalAmount);
                    upgradeAmount = mUnit + StringUtil.decimalFormatGroupedInteger(upgradeAmount);

                    // Sentence order is current level, amount recharged, amount still needed, next
                    // level. For level 1 it reads like "... LV1, ... $total, ... $upgrade, ...
                    // LV2", using the formatted amounts from above.
                    String des = getAppResource().getString(R.string.your_current_level) + " " + userLevel
                            + ", " + getAppResource().getString(R.string.you_have_recharged) + " " + totalAmount
                            + ", " + getAppResource().getString(R.string.but_still) + " " + upgradeAmount
                            + ", " + getAppResource().getString(R.string.you_can_upgrade_to) + " " + nextUserLevel;

                    // userLevel is always added as a keyword, even when empty. The other three are
                    // added only when non-empty.
                    List<String> keyWords = new ArrayList<>();
                    keyWords.add(userLevel);
                    if (!TextUtils.isEmpty(totalAmount)) {
                        keyWords.add(totalAmount);
                    }
                    if (!TextUtils.isEmpty(upgradeAmount)) {
                        keyWords.add(upgradeAmount);
                    }
                    if (!TextUtils.isEmpty(nextUserLevel)) {
                        keyWords.add(nextUserLevel);
                    }
                    initDes(des, keyWords, getAppResource().getColor(R.color.color_text_green));
                }
            }
        }catch (Exception e){}
    }

    /**
     * Runs on every successful response, including after a retry. Each step sets view properties
     * directly, so repeated calls overwrite values instead of adding to them.
     */
    private void initView(LVBean lvBean) {
        initTitleDes(lvBean);
        initViewAlpha(lvBean);
        initViewData(lvBean);
    }

    /**
     * Maps levels 0 to 5 to a title icon. Levels 1 to 5 also raise their own row of views to full
     * opacity. Level 0 changes only the icon, and any other value changes nothing.
     */
    private void initViewAlpha(LVBean lvBean) {
        if (lvBean.getUserLevel() == 0) {
            binding.imgIconTitle.setImageResource(R.mipmap.ic_vip_0);
        } else if (lvBean.getUserLevel() == 1) {
            for (View view : view1List) {
                view.setAlpha(1);
            }
            binding.imgIconTitle.setImageResource(R.mipmap.ic_vip_1_big);

        } else if (lvBean.getUserLevel() == 2) {
            for (View view : view2List) {
                view.setAlpha(1);
            }
            binding.imgIconTitle.setImageResource(R.mipmap.ic_vip_2_big);

        } else if (lvBean.getUserLevel() == 3) {
            for (View view : view3List) {
                view.setAlpha(1);
            }
            binding.imgIconTitle.setImageResource(R.mipmap.ic_vip_3_big);

        } else if (lvBean.getUserLevel() == 4) {
            for (View view : view4List) {
                view.setAlpha(1);
            }
            binding.imgIconTitle.setImageResource(R.mipmap.ic_vip_4_big);

        } else if (lvBean.getUserLevel() == 5) {
            for (View view : view5List) {
                view.setAlpha(1);
            }
            binding.imgIconTitle.setImageResource(R.mipmap.ic_vip_5_big);

        }
    }

    /**
     * First writes mUnit into fifteen unit labels, five each for deposit, amount and transaction.
     * Then, for each grade, it fills five cells: max investment amount, max open positions, max
     * withdraw amount, max withdraw number and min input amount. The three amounts go through
     * decimalFormatGroupedInteger; positions and withdraw number are set as the getters return
     * them.
     */
    private void initViewData(LVBean lvBean) {
        if (lvBean != null) {
            List<LVBean.MembershipGrade> membershipGradeList = lvBean.getMembershipGradeList();

            binding.viewDepositUnitText01.setText(mUnit);
            binding.viewDepositUnitText02.setText(mUnit);
            binding.viewDepositUnitText03.setText(mUnit);
            binding.viewDepositUnitText04.setText(mUnit);
            binding.viewDepositUnitText05.setText(mUnit);

            binding.viewUnitAmount01.setText(mUnit);
            binding.viewUnitAmount02.setText(mUnit);
            binding.viewUnitAmount03.setText(mUnit);
            binding.viewUnitAmount04.setText(mUnit);
            binding.viewUnitAmount05.setText(mUnit);

            binding.viewUnitTransaction01.setText(mUnit);
            binding.viewUnitTransaction02.setText(mUnit);
            binding.viewUnitTransaction03.setText(mUnit);
            binding.viewUnitTransaction04.setText(mUnit);
            binding.viewUnitTransaction05.setText(mUnit);

            // The grade at index i fills the cells whose suffix is i+1; for example, index 2 fills
            // viewAmount03, viewPositions03 and so on. Only indexes 0 to 4 have cells, so extra
            // grades are ignored. A shorter list leaves the later columns as the layout defines
            // them.
            for (int i = 0; i < membershipGradeList.size(); i++) {
                LVBean.MembershipGrade membershipGrade = lvBean.getMembershipGradeList().get(i);
                if (i == 0) {
                    if(binding.tvLever11!=null){
                        binding.viewAmount01.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxInvestmentAmount()));
                    }
                    if(binding.viewPositions01!=null){
                        binding.viewPositions01.setText(membershipGrade.getMaxOpenPositions());
                    }
                    if(binding.viewTransaction01!=null){
                        binding.viewTransaction01.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxWithdrawAmount()));
                    }
                    if(binding.viewDay01!=null){
                        binding.viewDay01.setText(membershipGrade.getMaxWithdrawNumber());
                    }
                    if(binding.viewDepositText01!=null){
                        binding.viewDepositText01.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMinInputAmount()));
                    }
                }
                if (i == 1) {
                    if(binding.viewAmount02!=null){
                        binding.viewAmount02.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxInvestmentAmount()));
                    }
                    if(binding.viewPositions02!=null){
                        binding.viewPositions02.setText(membershipGrade.getMaxOpenPositions());
                    }
                    if(binding.viewTransaction02!=null){
                        binding.viewTransaction02.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxWithdrawAmount()));
                    }
                    if(binding.viewDay02!=null){
                        binding.viewDay02.setText(membershipGrade.getMaxWithdrawNumber());
                    }
                    if(binding.viewDepositText02!=null){
                        binding.viewDepositText02.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMinInputAmount()));
                    }
                }
                if (i == 2) {
                    if(binding.viewAmount03!=null){
                        binding.viewAmount03.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxInvestmentAmount()));
                    }
                    if(binding.viewPositions03!=null){
                        binding.viewPositions03.setText(membershipGrade.getMaxOpenPositions());
                    }
                    if(binding.viewTransaction03!=null){
                        binding.viewTransaction03.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxWithdrawAmount()));
                    }
                    if(binding.viewDay03!=null){
                        binding.viewDay03.setText(membershipGrade.getMaxWithdrawNumber());
                    }
                    if(binding.viewDepositText03!=null){
                        binding.viewDepositText03.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMinInputAmount()));
                    }
                }

                if (i == 3) {
                    if(binding.viewAmount04!=null){
                        binding.viewAmount04.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxInvestmentAmount()));
                    }
                    if(binding.viewPositions04!=null){
                        binding.viewPositions04.setText(membershipGrade.getMaxOpenPositions());
                    }
                    if(binding.viewTransaction04!=null){
                        binding.viewTransaction04.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxWithdrawAmount()));
                    }
                    if(binding.viewDay04!=null){
                        binding.viewDay04.setText(membershipGrade.getMaxWithdrawNumber());
                    }
                    if(binding.viewDepositText04!=null){
                        binding.viewDepositText04.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMinInputAmount()));
                    }
                }
                if (i == 4) {
                    if(binding.viewAmount05!=null){
                        binding.viewAmount05.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxInvestmentAmount()));
                    }
                    if(binding.viewPositions05!=null){
                        binding.viewPositions05.setText(membershipGrade.getMaxOpenPositions());
                    }

                    if(binding.viewDay05!=null){
                        binding.viewDay05.setText(membershipGrade.getMaxWithdrawNumber());
                    }
                    if(binding.viewDepositText05!=null){
                        binding.viewDepositText05.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMinInputAmount()));
                    }
                    if(binding.viewTransaction05!=null){
                        binding.viewTransaction05.setText(StringUtil.decimalFormatGroupedInteger(membershipGrade.getMaxWithdrawAmount()));
                    }

                }
            }
        }
    }

    /**
     * The lists are created on the first call and cleared on every call, so calling this again
     * does not add duplicate views. It reads binding, so it must run after binding is assigned.
     */
    private void initViewList() {
        if (view1List == null) {
            view1List = new ArrayList<>();
        }
        view1List.clear();

        if (view2List == null) {
            view2List = new ArrayList<>();
        }
        view2List.clear();

        if (view3List == null) {
            view3List = new ArrayList<>();
        }
        view3List.clear();

        if (view4List == null) {
            view4List = new ArrayList<>();
        }
        view4List.clear();

        if (view5List == null) {
            view5List = new ArrayList<>();
        }
        view5List.clear();

        view1List.add(binding.tvLever11);
        view1List.add(binding.tvLever12);
        view1List.add(binding.tvLever13);
        view1List.add(binding.tvLever14);
        view1List.add(binding.tvLever15);
        view1List.add(binding.tvLever16);

        view2List.add(binding.tvLever21);
        view2List.add(binding.tvLever22);
        view2List.add(binding.tvLever23);
        view2List.add(binding.tvLever24);
        view2List.add(binding.tvLever25);
        view2List.add(binding.tvLever26);

        view3List.add(binding.tvLever31);
        view3List.add(binding.tvLever32);
        view3List.add(binding.tvLever33);
        view3List.add(binding.tvLever34);
        view3List.add(binding.tvLever35);
        view3List.add(binding.tvLever36);

        view4List.add(binding.tvLever41);
        view4List.add(binding.tvLever42);
        view4List.add(binding.tvLever43);
        view4List.add(binding.tvLever44);
        view4List.add(binding.tvLever45);
        view4List.add(binding.tvLever46);

        view5List.add(binding.tvLever51);
        view5List.add(binding.tvLever52);
        view5List.add(binding.tvLever53);
        view5List.add(binding.tvLever54);
        view5List.add(binding.tvLever55);
        view5List.add(binding.tvLever56);
    }

    /**
     * Shows the loading view over layoutContainer and sends an empty BReqBean. Every callback
     * closes the loading view first. A success whose data is not an LVBean only closes loading and
     * leaves the screen unchanged.
     */
    private void requestUserLeverConfig() {
        showLoading();
        new OSUserPresent<>().requestUserLever(new BReqBean(), new LaliResultCallback() {

            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliLVActivity.this.closeLoading();
                if (data instanceof LVBean) {
                    LVBean lvBean = (LVBean) data;
                    applyBean(LaliLVActivity.this, lvBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                LaliLVActivity.this.closeLoading();
                setErrorVisible(LaliLVActivity.this, true);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorStr) {
                LaliLVActivity.this.closeLoading();
                setErrorVisible(LaliLVActivity.this, true);
                // A token error goes through the same error display, then also calls tokenInvalid.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    LaliLVActivity.this.tokenInvalid();
                }
            }
        });
    }

    /**
     * The error text is reloaded from resources each time the layout is shown. Hiding only changes
     * visibility.
     */
    private void showErrorView(boolean isShow) {
        if (isShow) {
            String error = getAppResource().getString(R.string.tv_statuses_page_error);
            binding.layoutError.tvContent.setText(error);
            binding.layoutError.layoutError.setVisibility(View.VISIBLE);
        } else {
            binding.layoutError.layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry points used by the anonymous request callback; they take the activity
     * explicitly and forward to its private methods.
     */
    public static void applyBean(LaliLVActivity lvActivity, LVBean data) {
        lvActivity.initView(data);
    }

    public static void setErrorVisible(LaliLVActivity lvActivity, boolean isShow) {
        lvActivity.showErrorView(isShow);
    }

    public void closeLoading() {
        cancelLoadingWithView(binding.layoutContainer);
    }

    /**
     * Order matters: binding must be assigned before initViewList, and mUnit must be read before
     * the request so the response handler can format amounts with it. The load-start event is
     * recorded before anything else.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("statuses", "statuses", LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutVipBinding) baseBinding;
        mUnit = CurrencyManage.getInstance().getCurrency();
        initViewList();
        requestUserLeverConfig();
    }

    @Override
    public void initListener() {
        // The activity itself handles the deposit and retry clicks. The error layout's remind text
        // is hidden, and its button is relabelled as retry. The load-complete event is recorded
        // here.
        binding.tvDeposit.setOnClickListener(this);
        binding.layoutError.tvUpdateNow.setOnClickListener(this);
        binding.layoutError.tvRemind.setVisibility(View.GONE);
        binding.layoutError.tvUpdateNow.setText(getAppResource().getString(R.string.tv_retry_now));
        LaliBuriedUtils.getInstance().saveBuried("statuses", "statuses", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_vip;
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too quickly after the previous one are dropped before any branch runs.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_deposit) {
            LaliBuriedUtils.getInstance().saveBuried("deposit", "statuses", LaliBuriedUtils.buiriedClick);
            // Opens the deposit screen for the country stored on the current user entity, after
            // recording the click event.
            CountryUtils.openDepositActWithCountry(this, UserManager.getInstance().getUserEntity().getCountry());
        } else if (viewId == R.id.tv_update_now) {
            // The error layout is hidden before the new request, so only the loading view shows
            // while it runs; a new failure shows the error again.
            showErrorView(false);
            requestUserLeverConfig();
        }
    }


    @Override
    public void setTitle() {
        // Any exception here is swallowed, leaving the title bar without a back listener or title
        // text.
        try{
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_statues).toUpperCase());
        }catch (Exception e){}
    }

    /**
     * Pairs with closeLoading; both use layoutContainer as the host view.
     */
    public void showLoading() {
        showLoadingWithView(binding.layoutContainer);
    }
}

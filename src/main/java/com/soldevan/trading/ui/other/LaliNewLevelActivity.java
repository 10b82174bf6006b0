/*
 * Shows the user's membership level page: a five-page pager (one fragment per level), a header
 * description, and a progress mask. initData binds the layout, reads the currency, builds the
 * pager and sends the level request. On success the LVBean is passed through setViewInfo to the
 * description, the mask and each fragment, in that order. On failure an error view with a retry
 * button is shown. A loading overlay on layoutContainer is shown before each request, and every
 * callback path closes it.
 */
package com.soldevan.trading.ui.other;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityLevelNewLayoutBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.pager.TransactionPageAdapter;
import com.soldevan.trading.utils.LaliPagerTransformer;

import java.util.ArrayList;
import java.util.List;

public class LaliNewLevelActivity extends LaliBaseActivity {

    /**
     * Cast from baseBinding in initData; every other method reads views through it, so initData
     * must run before any of them.
     */
    private ActivityLevelNewLayoutBinding binding;

    /**
     * 当前货币符号
     */
    private String currency;

    @Override
    public int layoutResID() {
        return R.layout.activity_level_new_layout;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the load-complete event logged in initListener, bracketing the page setup
        // for tracking.
        LaliBuriedUtils.getInstance().saveBuried("statuses", "statuses", LaliBuriedUtils.buiriedLoadStart);
        // Assigned before initViewPage and reqLeverConfig, which both need it. The currency is
        // read here because setDesContent prefixes every amount with it.
        binding = (ActivityLevelNewLayoutBinding) baseBinding;
        currency = CurrencyManage.getInstance().getCurrency();
        // 初始化pagerView
        initViewPage();
        // 网络请求
        reqLeverConfig();
        binding.layoutHead.tvTitle.setText(getResources().getString(R.string.tv_statuses_big));
    }

    @Override
    public void initListener() {
        // Both clicks go to onClick, which tells them apart by view id.
        binding.viewRetrynNow.setOnClickListener(this);
        binding.layoutHead.tvBack.setOnClickListener(this);
        LaliBuriedUtils.getInstance().saveBuried("statuses", "statuses", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps, so a double tap on retry does not send two requests.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            onBackPressed();
        } else if (vId == R.id.view_retryn_now) {    //请求失败后进行重试
            // 隐藏错误界面
            showErrorView(false);
            // 重新请求
            reqLeverConfig();
        }
    }

    /**
     * Holds the five level fragments; index x serves level x+1. It is null until initViewPage
     * runs.
     */
    private List<Fragment> pageData;    //下面的列表

    /**
     * 初始化pageView
     */
    private void initViewPage() {
        // Five fragments, one per level 1 to 5. This count also sets the offscreen limit and caps
        // how many grades initViewData can hand out.
        pageData = new ArrayList<>();
        // 创建相应数量的fragment
        for (int x = 0; x < 5; x++) {
            LaliNewLevelFragment fragment = new LaliNewLevelFragment();
            pageData.add(fragment);
        }
        TransactionPageAdapter adapter = new TransactionPageAdapter(getSupportFragmentManager(), pageData);
        binding.viewLeverPage.setAdapter(adapter);
        LaliPagerTransformer tf = new LaliPagerTransformer();
        binding.viewLeverPage.setPageTransformer(true, tf);
        int marginPixels = ScreenUtil.dip2px(this, 20);
        binding.viewLeverPage.setPageMargin(marginPixels);
        // The limit equals the page count, so the pager keeps every page around instead of
        // dropping distant ones.
        binding.viewLeverPage.setOffscreenPageLimit(pageData.size());
        binding.viewLeverPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with swipes; initViewData calls showDot directly
                // for the first selection.
                showDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置当前等级
     */
    private void initCurrentLever(int level) {
        binding.tvCurrentLevel.setText(lvToString(level));
        initLeverInfo(level);
    }

    /**
     * 设置当前等级的标识
     */
    private void initLeverInfo(int level) {
        // Level 0 and any value outside 1 to 5 keep this default icon. Only level 5 also hides
        // imgMaxLever.
        int recourse = R.mipmap.icon_lever_0_middle;
        switch (level) {
            case 1:
                recourse = R.mipmap.icon_lever_1_small;
                break;
            case 2:
                recourse = R.mipmap.icon_lever_2_small;
                break;
            case 3:
                recourse = R.mipmap.icon_lever_3_small;
                break;
            case 4:
                recourse = R.mipmap.icon_lever_4_small;
                break;
            case 5:
                recourse = R.mipmap.icon_lever_5_small_light;
                binding.imgMaxLever.setVisibility(View.INVISIBLE);
                break;
        }
        binding.imgCurrentLever.setImageResource(recourse);
    }

    /**
     * 初始化LV描述
     */
    private void initTopDes(LVBean lvBean) {
        try {
            // An empty or missing grade list returns before anything is touched, including the
            // current-level text and icon.
            if (lvBean == null ||
                    lvBean.getMembershipGradeList() == null ||
                    lvBean.getMembershipGradeList().size() <= 0) {
                return;
            }
            int userLevel = lvBean.getUserLevel();
            initCurrentLever(userLevel);
            // 当前的LV
            String userLv = "";
            // 下一个LV
            String nextLv = "";
            // 总的充值金额
            String totalDepositAmount = "";
            // 升级需要的金额
            String upgradeAmount = "";
            // A level below 1 always fills the text. For level 0, nextLv is lv1; a negative level
            // gives an empty userLv, because lvToString has no case for it.
            if (userLevel < 1) {
                userLv = lvToString(lvBean.getUserLevel());
                nextLv = lvToString(lvBean.getUserLevel() + 1);
                totalDepositAmount = lvBean.getTotalDepositAmount();
                upgradeAmount = lvBean.getUpgradeAmount();
            } else {
                // Levels of 1 and above fill the strings only when the list has more entries than
                // the level (level 3 needs at least 4); otherwise they stay empty and
                // setDesContent still runs with them.
                if (lvBean.getMembershipGradeList().size() > userLevel) {
                    userLv = lvToString(userLevel);
                    nextLv = lvToString(userLevel + 1);
                    totalDepositAmount = lvBean.getTotalDepositAmount();
                    upgradeAmount = lvBean.getUpgradeAmount();
                }
                // Level 5 uses the fixed V5 sentence and returns before setDesContent. The local
                // list is filled but not used afterwards.
                if (userLevel == 5) {
                    List<String> list = new ArrayList<>();
                    userLv = lvToString(userLevel);
                    list.add(userLv);
                    initV5Des(userLv);
                    return;
                }
                // The server's "0" upgrade amount hides the description view. setDesContent still
                // runs afterwards and sets text on the hidden view.
                if ("0".equals(lvBean.getUpgradeAmount())) {
                    // 不需要升级
                    binding.tvDes.setVisibility(View.GONE);
                }
            }
            setDesContent(totalDepositAmount, upgradeAmount, userLv, nextLv);
        } catch (Exception e) {
            // Any exception here is only printed, so the header may be left partly updated (the
            // level set, the description not).
            e.printStackTrace();
        }
    }

    /**
     * 初始化V5的描述
     */
    private void initV5Des(String userLv) {
        // Builds "currentLv userLv, content tradeNow". userLv is coloured, and the trailing
        // tradeNow is an underlined green link.
        String currentLv = getResources().getString(R.string.your_current_level);
        String content = ", " + getResources().getString(R.string.lv5_content);
        String tradeNow = getResources().getString(R.string.tv_level5_trade_now);
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append(currentLv).append(" ").append(userLv).append(content).append(" ").append(tradeNow);
        // The overridden draw state only turns on the underline; the colour comes from the
        // separate span below. A tap opens the main screen at tab 0 as a new task and closes this
        // page.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("tab_position", 0);
                startNewTaskActivity(LaliMainActivity.class, bundle);
                finish();
            }
        };
        // 计算需要上色字段的数据范围
        int startIndex = currentLv.length() + 1;
        // The green range starts one past currentLv to skip the space. For example, a 10-character
        // currentLv and a 2-character userLv colour offsets 11 to 13.
        int endIndex = currentLv.length() + 1 + userLv.length();
        ForegroundColorSpan mGreenSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_00C270));
        //给 style 设置文字颜色，并指定范围 SPAN_EXCLUSIVE_INCLUSIVE 表示不包括起点、包括终点。
        style.setSpan(mGreenSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Skips past "currentLv", the space, "userLv", the ", "-prefixed content and the second space,
        // so the clickable range covers exactly tradeNow. If the append order above changes, these
        // offsets must change with it.
        startIndex = currentLv.length() + 1 + userLv.length() + content.length() + 1;
        endIndex = tradeNow.length() + startIndex;
        style.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same range as the clickable span, so the link text is drawn green as well as underlined.
        ForegroundColorSpan mGreenSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_00C270));
        //给 style 设置文字颜色，并指定范围 SPAN_EXCLUSIVE_INCLUSIVE 表示不包括起点、包括终点。
        style.setSpan(mGreenSpan1, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        //设置给 TextView
        binding.tvDes.setText(style);
    }

    /**
     * 设置LV的背景范围
     *
     * @param configBean 配置内容
     */
    private void initViewAlpha(LVBean configBean) {
        try {
            // Widths are read from the current layout; a width of 0 gives a zero-width mask and no
            // step shift.
            int allWidth = binding.tvLevelDefaultBg.getWidth();
            // 完整的进度条分为5份，获得每一份的宽
            int ratioWidth = allWidth / 5;
            // 当前的背景蒙版
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvCurrentLevelBg.getLayoutParams();
            // 当前控制背景步进的View
            RelativeLayout.LayoutParams stepLp = (RelativeLayout.LayoutParams) binding.tvCurrentLevelStep.getLayoutParams();
            // 当前用户的LV
            int userLv = configBean.getUserLevel();
            // 当前的背景步进View的宽度的一半的
            int alphaStep = binding.tvCurrentLevelStep.getWidth() / 2;
            // At level 0 the step marker is pulled left by half its width so it centres on the
            // bar's start. The mask stays hidden, and loading is closed here because the method
            // returns early.
            if (userLv == 0) {
                // 如果是0等级，只调整步进View的位置，不显示蒙版
                stepLp.leftMargin = stepLp.leftMargin - alphaStep;
                closeLoading();
                return;
            }
            // Level 5 fills the whole bar; other levels get that many fifths. For example,
            // allWidth 500 gives ratioWidth 100, so level 3 has a mask of 300 and a step
            // leftMargin of 300 + old margin - half the step width.
            if (userLv == 5) {
                // 会员等级是5时，隐藏步进的View
                binding.tvCurrentLevelStep.setVisibility(View.GONE);
                // 会员等级是5时，设置宽度为完整的宽度
                lp.width = allWidth;
            } else {
                // 会员等级不是5时，按照等级来设置宽，来显示不同等级的蒙版范围
                lp.width = ratioWidth * configBean.getUserLevel();
                // 设置背景步进的位置
                stepLp.leftMargin = lp.width + stepLp.leftMargin - alphaStep;
            }
            // Reached for every level except 0.
            binding.tvCurrentLevelBg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A failure (for example, unexpected layout params) only closes loading and leaves the
            // mask hidden.
            closeLoading();
        }
    }

    /**
     * lv等级转string
     *
     * @param value 等级
     * @return string
     */
    private String lvToString(int value) {
        // Returns an empty string for any value outside 0 to 5; callers pass level + 1 freely,
        // relying on this.
        String lv = "";
        switch (value) {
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

    /**
     * 显示或隐藏错误界面
     */
    public static void toggleErrorView(LaliNewLevelActivity that, boolean isShow) {
        // Static forward to the private showErrorView; the request callbacks call it.
        that.showErrorView(isShow);
    }

    /**
     * 请求会员升级数据
     */
    private void reqLeverConfig() {
        // 显示LoadingView
        showLoading();
        // Each call makes a new presenter and callback. All three callback paths close loading
        // before doing anything else.
        new OSUserPresent<>().requestUserLever(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // 关闭LoadingView
                closeLoading();
                // 关闭错误界面
                toggleErrorView(LaliNewLevelActivity.this, false);
                // A success payload that is not an LVBean hides the error view and closes loading
                // but leaves the page content untouched.
                if (data instanceof LVBean) {
                    LVBean configBean = (LVBean) data;
                    applyViewInfo(LaliNewLevelActivity.this, configBean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // 关闭LoadingView
                closeLoading();
                // 显示错误界面
                toggleErrorView(LaliNewLevelActivity.this, true);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String err) {
                closeLoading();
                toggleErrorView(LaliNewLevelActivity.this, true);
                // A token error also calls tokenInvalid, after the error view is already shown.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });
    }

    /**
     * 展示错误界面
     *
     * @param showOrHide true => 展示， false => 隐藏
     */
    private void showErrorView(boolean showOrHide) {
        // Hiding returns early and leaves the error text as it was; only showing resets it from
        // resources.
        if (!showOrHide) {
            // 隐藏错误界面
            binding.viewLayoutError.setVisibility(View.GONE);
            return;
        }
        // 展示错误界面
        String content = getResources().getString(R.string.tv_statuses_page_error);
        binding.viewError.setText(content);
        binding.viewLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * 设置描述内容上色等
     */
    private void setDesContent(String total, String upgrade, String userLv1, String nextLv) {

        // Both amounts are formatted, then prefixed with the currency read in initData.
        String amount = currency + StringUtil.decimalFormat(total);
        String upgradeAmount = currency + StringUtil.decimalFormat(upgrade);
        String first = getResources().getString(R.string.your_current_level) + " ";
        String second = ", " + getResources().getString(R.string.you_have_recharged) + " ";
        String third = ", " + getResources().getString(R.string.but_still) + " ";
        String fourth = ", " + getResources().getString(R.string.you_can_upgrade_to) + " ";
        // The pieces are joined in a fixed order; each coloured range below is found by skipping
        // the separator before it, so the two must change together.
        String des = first + userLv1 + second + amount + third + upgradeAmount + fourth + nextLv;
        SpannableStringBuilder style = new SpannableStringBuilder(des);
        ForegroundColorSpan mGreenSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_00C270));
        // The first green range covers userLv1 right after first. For example, a 12-character
        // first and a 2-character userLv1 give 12 to 14.
        int startIndex = first.length();
        int endIndex = userLv1.length() + startIndex;
        //给 style 设置文字颜色，并指定范围 SPAN_EXCLUSIVE_EXCLUSIVE 表示不包括两端的点。
        style.setSpan(mGreenSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The next range begins after second; the same pattern continues for upgradeAmount and
        // nextLv.
        startIndex = endIndex + second.length();
        endIndex = startIndex + amount.length();
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_00C270)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = endIndex + third.length();
        endIndex = startIndex + upgradeAmount.length();
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_00C270)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = endIndex + fourth.length();
        endIndex = startIndex + nextLv.length();
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_00C270)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置给 TextView
        binding.tvDes.setText(style);
    }

    /**
     * 填充数据
     */
    private void initViewData(LVBean configBean) {
        if (configBean == null) {
            return;
        }
        // Grades beyond the pager's five pages are ignored. Each fragment gets its grade, the
        // user's level and its own 1-based level number.
        List<LVBean.MembershipGrade> membershipGradeList = configBean.getMembershipGradeList();
        if (membershipGradeList == null) {
            return;
        }
        // 遍历LV数据
        for (int x = 0; x < membershipGradeList.size(); x++) {
            // 第 X 个LV
            LVBean.MembershipGrade grade = configBean.getMembershipGradeList().get(x);
            // 将每个等级分发给相应的page页面
            if (pageData != null && pageData.size() > x) {
                ((LaliNewLevelFragment) pageData.get(x)).initDatas(grade, configBean.getUserLevel(), x + 1);
            }
        }
        int currentLever = configBean.getUserLevel();
        // Levels from 0 to the page count (5) reach the selection code; any higher level only
        // closes loading.
        if (pageData != null && pageData.size() >= currentLever) {
            if (pageData.size() > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewLeverPage.getLayoutParams();
                // Fixes the pager height at 538dp once there are pages.
                layoutParams.height = ScreenUtil.dip2px(this, 538);
                binding.viewLeverPage.setLayoutParams(layoutParams);
            }
            // Posted so the selection runs after the new height is applied. It is skipped if the
            // activity is gone or finishing, or the app status reports it was recycled.
            binding.viewLeverPage.post(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed() || isFinishing() || AppAliveListener.getInstance().getAppStatus() == AppAliveListener.STATUS_RECYCLED) {
                        return;
                    }
                    binding.layoutPageDot.setVisibility(View.VISIBLE);
                    // Level n selects page n-1; level 0 selects the first page. Loading is closed
                    // after the selection.
                    if (currentLever > 0) {
                        showDot(currentLever - 1);
                        binding.viewLeverPage.setCurrentItem(currentLever - 1);
                    } else {
                        showDot(0);
                        binding.viewLeverPage.setCurrentItem(0);
                    }
                    closeLoading();
                }
            });
        } else {
            closeLoading();
        }
    }

    /**
     * Order: header description, then the progress mask, then the pager. The last two can each
     * close loading.
     */
    private void setViewInfo(LVBean configBean) {
        initTopDes(configBean);
        initViewAlpha(configBean);
        initViewData(configBean);
    }

    /**
     * The selected dot is marked by its disabled state. All dots are re-enabled first, and the
     * position is clamped to the last dot; with no dots it becomes -1, getChildAt gives null, and
     * nothing changes.
     */
    private void showDot(int position) {
        int childCount = binding.layoutPageDot.getChildCount();
        if (position > childCount - 1) {
            position = childCount - 1;
        }
        //遍历重置所有node
        for (int i = 0; i < childCount; i++) {
            View v = binding.layoutPageDot.getChildAt(i);
            if (v != null) {
                v.setEnabled(true);
            }
        }

        View view = binding.layoutPageDot.getChildAt(position);
        if (view == null) {
            return;
        }
        view.setEnabled(false);
    }

    /**
     * Removes the loading overlay that showLoading put on layoutContainer.
     */
    public void closeLoading() {
        this.cancelLoadingWithView(binding.layoutContainer);
    }

    public void showLoading() {
        this.showLoadingWithView(binding.layoutContainer);
    }

    /**
     * Static access to the private binding from outside the instance.
     */
    public static ActivityLevelNewLayoutBinding getBinding(LaliNewLevelActivity that) {
        return that.binding;
    }

    /**
     * Static entry the request callback uses to reach the private setViewInfo.
     */
    public static void applyViewInfo(LaliNewLevelActivity that, LVBean configBean) {
        that.setViewInfo(configBean);
    }

    /**
     * Static forward to the private showDot.
     */
    public static void showPageDot(LaliNewLevelActivity that, int position) {
        that.showDot(position);
    }
}

/*
 * Runs a guided demo trade as an onboarding screen, stepping the user through Lottie animations: a
 * product intro, a first guide step, a rate step with buy-down and buy-up tabs, a timed trade, its
 * result and a closing summary panel. initData picks animation file names from the user's country
 * and language and starts the product step; initListener wires clicks and animation callbacks and
 * then begins preloading compositions. The image asset folder set on the main animation view
 * doubles as the current-step marker, which nextClick, onAnimationStart and onTimerEnd read to
 * decide what happens next. Leaving through skip or go-trade clears the new-user flags and opens
 * the main screen.
 */
package com.soldevan.trading.ui.start;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieTask;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutLeadActivityBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.LeadCircleView;
import com.soldevan.trading.utils.CountryUtils;

public class LaliLeadActivity extends LaliBaseActivity {
    private LayoutLeadActivityBinding binding;
    /**
     * Asset file names for each guide animation; initData sets defaults and then overrides some of
     * them per country and language, and initAnimalComposition and the step methods read whatever
     * names are stored here when they run.
     */
    private String guideFirstJson, guideNextJson, guideSecondJson;
    private String guideBuyUp, guideBuyDown, guideUpJson, guideDownJson, guideDoneJson, guideUpResultJson, guideDownResultJson, guideProductJson;
    /**
     * Preloaded compositions, null until their background load reports a result; each step uses
     * one when present and otherwise falls back to loading the matching file name.
     */
    private LottieComposition firstComposition, secondComposition, thirdComposition, fourComposition;
    private LottieComposition compositionTabDown, compositionTabUp, compositionTabDone, resultUpComposition, resultDownComposition;
    /**
     * Launch mode taken from the intent's flag extra, -1 when absent; only the value 1 changes
     * what back-press does.
     */
    private int flag = -1;

    @Override
    public int layoutResID() {
        return R.layout.layout_lead_activity;
    }


    @Override
    public void setTitle() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // Records the start of guide loading; the matching load-complete record comes at the
            // end of this try block, or an error record from the catch.
            LaliBuriedUtils.getInstance().saveBuried("guide", "guide", LaliBuriedUtils.buiriedLoadStart);
            initStatusBarBg(getAppResource().getColor(R.color.color_main));
            // The base class's bound view cast to this layout's binding; every later method
            // reaches views through this field.
            binding = (LayoutLeadActivityBinding) baseBinding;
            Intent intent = getIntent();
            // Without an intent or extra, flag stays -1 and back-press exits the app.
            if (intent != null) {
                flag = intent.getIntExtra("flag", -1);
            }
            // Defaults, used when no user is known or the country matches none of the four handled
            // below.
            guideFirstJson = "guide_first.json";
            guideNextJson = "guide_next.json";
            guideSecondJson = "guide_second.json";
            guideBuyDown="guide_buy_down.json";
            guideBuyUp="guide_buy_up.json";
            guideUpResultJson = "guide_up_result.json";
            guideDownResultJson = "guide_down_result.json";
            guideDownJson = "guide_down.json";
            guideUpJson = "guide_up.json";
            guideDoneJson = "guide_done.json";
            guideProductJson = "guide_product.json";

            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            if (userEntity != null) {//按国家和语言选择引导页Js文件
                String country = userEntity.getCountry();
                String language = userEntity.getLanguage();
                // For each handled country, the matching-language branch replaces the files it
                // lists and the other branch replaces only the buy-down, buy-up and result files;
                // any name not reassigned keeps its default.
                if (CountryTool.INDONESIA.getCountry().equals(country)) {
                    if (language.equals(CountryTool.INDONESIA.getLanguage())) {
                        guideFirstJson = "guide_first_in.json";
                        guideNextJson = "guide_next_in.json";
                        guideSecondJson = "guide_second_in.json";
                        guideBuyDown="guide_buy_down_in.json";
                        guideBuyUp="guide_buy_up_in.json";
                        guideUpResultJson = "guide_up_result_in.json";
                        guideDownResultJson = "guide_down_result_in.json";
                        guideDownJson = "guide_down_in.json";
                        guideUpJson = "guide_up_in.json";
                        guideDoneJson = "guide_done_in.json";
                    }else {
                        guideBuyDown="guide_buy_down_in_en.json";
                        guideBuyUp="guide_buy_up_in_en.json";
                        guideUpResultJson = "guide_result_up_in_en.json";
                        guideDownResultJson = "guide_result_down_in_en.json";
                    }
                } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
                    if (language.equals(CountryTool.BRAZIL.getLanguage())) {//葡萄牙js文件
                        guideFirstJson = "guide_first_pt.json";
                        guideNextJson = "guide_next_pt.json";
                        guideSecondJson = "guide_second_pt.json";
                        guideBuyDown="guide_buy_down_pt.json";
                        guideBuyUp="guide_buy_up_pt.json";
                        guideUpResultJson = "guide_up_result_pt.json";
                        guideDownResultJson = "guide_down_result_pt.json";
                        guideDownJson = "guide_down_pt.json";
                        guideUpJson = "guide_up_pt.json";
                        guideDoneJson = "guide_done_pt.json";
                    }else {
                        guideBuyDown="guide_buy_down_pt.json";
                        guideBuyUp="guide_buy_up_pt.json";
                        guideUpResultJson ="guide_result_up_pt_en.json";
                        guideDownResultJson = "guide_result_down_pt_en.json";
                    }
                } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
                    if (language.equals(CountryTool.PAKISTAN.getLanguage())){//乌尔都语
                        guideNextJson ="guide_next_pk_ur.json";
                        guideBuyDown="guide_buy_down_pk_ur.json";
                        guideBuyUp="guide_buy_up_pk_ur.json";
                        guideUpResultJson = "guide_up_result_pk_ur.json";
                        guideDownResultJson = "guide_down_result_pk_ur.json";
                        guideDoneJson = "guide_done_ur.json";
                    }else {
                        guideBuyDown="guide_buy_down_pk_en.json";
                        guideBuyUp="guide_buy_up_pk_en.json";
                        guideUpResultJson = "guide_up_result_pk_en.json";
                        guideDownResultJson = "guide_down_result_pk_en.json";
                    }
                }else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
                    if (language.equals(CountryTool.BANGLADESH.getLanguage())) {//孟加拉语
                        guideFirstJson = "guide_first_bn.json";
                        guideNextJson = "guide_next_bn.json";
                        guideSecondJson = "guide_second_bn.json";
                        guideBuyDown="guide_buy_down_bn.json";
                        guideBuyUp="guide_buy_up_bn.json";
                        guideUpResultJson = "guide_up_result_bn.json";
                        guideDownResultJson = "guide_down_result_bn.json";
                        guideDoneJson = "guide_done_bn.json";
                    }else {
                        guideBuyDown="guide_buy_down_bn.json";
                        guideBuyUp="guide_buy_up_bn.json";
                        guideUpResultJson = "guide_result_up_bn_en.json";
                        guideDownResultJson = "guide_result_down_bn_en.json";
                    }
                }
            }


            // Sizes the placeholder before it is made visible, so it holds the animation's space
            // while the product composition loads.
            resetLayoutParam();
            resetImage();
            // The default demo amount is formatted into the result description and also shown
            // alone in tvDemoAmount.
            String demoAmount = CurrencyManage.getInstance().getDefaultDemoAmount();
            binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_result_info), demoAmount));
            binding.linearTop.setVisibility(View.VISIBLE);
            binding.linearResult.setVisibility(View.GONE);
            binding.ivPlaceholder.setVisibility(View.VISIBLE);
            // The product step is started here directly rather than through guideFirst; the
            // image_product folder set on this line is what nextClick checks to send the first
            // Next tap to guideFirst.
            binding.lottieGuideView.setImageAssetsFolder("guide/image_product/");
            binding.lottieGuideView.setAnimation(guideProductJson);
            binding.lottieGuideView.playAnimation();
            binding.viewLottieNext.setAnimation(guideNextJson);
            binding.viewLottieNext.playAnimation();
            binding.tvDemoAmount.setText(demoAmount);
            LaliBuriedUtils.getInstance().saveBuried("guide_first","guide", LaliBuriedUtils.buiriedLoadComplete);
        } catch (Exception e) {
            // An exception anywhere in setup stops it at that point and is recorded as an error
            // for the guide_first step instead of being rethrown.
            LaliBuriedUtils.getInstance().saveBuried("guide_first","guide", LaliBuriedUtils.buiriedResponse,"error:" + e.getLocalizedMessage());
        }
    }

    /**
     * On phones ScreenUtil flags as small, the skip control and the top block are re-anchored
     * below the title; other phones keep the layout file's parameters.
     */
    private void resetLayoutParam() {
        if (ScreenUtil.isSmallPhone(LaliLeadActivity.this)) {
            RelativeLayout.LayoutParams skipLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            skipLayoutParam.addRule(RelativeLayout.BELOW, R.id.tv_title);
            skipLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            skipLayoutParam.topMargin = getAppResource().getDimensionPixelOffset(R.dimen.dp_8);
            binding.layoutSkip.setLayoutParams(skipLayoutParam);
            RelativeLayout.LayoutParams topParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            topParam.addRule(RelativeLayout.BELOW, R.id.tv_title);
            binding.linearTop.setLayoutParams(topParam);
        }
    }

    private void resetImage() {
        // The placeholder height follows screen width: 84.8% of the width, then 90% of that. For a
        // 1080-pixel-wide screen, 1080 × 0.848 = 915.84 and 915.84 × 0.9 = 824.256, truncated to
        // 824 pixels.
        float imgWidth = ScreenUtil.Width(LaliLeadActivity.this) * 0.848f;
        float imgHeight = imgWidth * 0.9f;
        // Width matches the parent, so only the derived height takes effect; these params assume
        // the placeholder sits in a LinearLayout.
        LinearLayout.LayoutParams phParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) imgHeight);
        binding.ivPlaceholder.setLayoutParams(phParams);
        binding.ivPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Starts background loads of the step animations using the file names chosen in initData; the
     * product and next animations are not loaded here. Each listener only stores its result in a
     * field, so a step reached before its load finishes takes the file-name fallback instead.
     */
    private void initAnimalComposition() {
        LottieTask<LottieComposition> composition1Task = LottieCompositionFactory.fromAsset(this, guideFirstJson);
        LottieTask<LottieComposition> composition2Task = LottieCompositionFactory.fromAsset(this, guideSecondJson);
        LottieTask<LottieComposition> composition3Task = LottieCompositionFactory.fromAsset(this, guideBuyDown);
        LottieTask<LottieComposition> composition4Task =LottieCompositionFactory.fromAsset(this, guideBuyUp);
        LottieTask<LottieComposition> compositionTabDownTask = LottieCompositionFactory.fromAsset(this, guideDownJson);
        LottieTask<LottieComposition> compositionTabUpTask = LottieCompositionFactory.fromAsset(this, guideUpJson);
        LottieTask<LottieComposition> compositionTabDoneTask = LottieCompositionFactory.fromAsset(this, guideDoneJson);
        LottieTask<LottieComposition> resultUpCompositionTask = LottieCompositionFactory.fromAsset(this, guideUpResultJson);
        LottieTask<LottieComposition> resultDownCompositionTask = LottieCompositionFactory.fromAsset(this, guideDownResultJson);
        // These are success listeners; a failed load leaves its field null, which the step methods
        // treat the same as not yet loaded.
        composition1Task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                firstComposition = result;
            }
        });
        composition2Task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                secondComposition = result;
            }
        });
        composition3Task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                thirdComposition = result;
            }
        });
        composition4Task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                fourComposition = result;
            }
        });
        compositionTabDownTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                compositionTabDown = result;
            }
        });
        compositionTabUpTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                compositionTabUp = result;
            }
        });
        compositionTabDoneTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                compositionTabDone = result;
            }
        });
        resultUpCompositionTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                resultUpComposition = result;
            }
        });
        resultDownCompositionTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                resultDownComposition = result;
            }
        });
    }

    /**
     * Relies on binding having been assigned by initData. All five clickable views route through
     * onClick, and composition preloading starts only after the listeners are attached.
     */
    @Override
    public void initListener() {
        binding.tvSkip.setOnClickListener(this::onClick);
        binding.tvGoTrade.setOnClickListener(this::onClick);
        binding.viewLottieNext.setOnClickListener(this::onClick);
        binding.viewLottieTabDown.setOnClickListener(this::onClick);
        binding.viewLottieTabUp.setOnClickListener(this::onClick);
        binding.viewLottieDone.setOnClickListener(this::onClick);
        // Hides the placeholder image as soon as a composition is set on the main view.
        binding.lottieGuideView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                binding.ivPlaceholder.setVisibility(View.GONE);
            }
        });
        // Fires on each playAnimation of the main view; the step is identified by the image folder
        // set just before playing.
        binding.lottieGuideView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                try {
                    binding.ivPlaceholder.setVisibility(View.GONE);
                    String folder = binding.lottieGuideView.getImageAssetsFolder();
                    // Only the buy-down (image2) and buy-up (image3) steps start the countdown
                    // circle; the product, intro, rate and result steps just hide the placeholder.
                    if ("guide/image2/".equals(folder) || "guide/image3/".equals((folder))) {
                        binding.guideCircle.startTimer();
                    }
                }catch (Exception e){
                    LaliBuriedUtils.getInstance().saveBuried("start_animal","guide", LaliBuriedUtils.buiriedResponse,"error:" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // When the countdown started in onAnimationStart ends, the demo trade is resolved: the
        // result animation for the chosen direction replaces the buy animation and the done button
        // starts playing.
        binding.guideCircle.setOnAnimationTimeListener(new LeadCircleView.OnAnimationTimeListener() {
            @Override
            public void onTimerEnd() {
                try {
                    LaliBuriedUtils.getInstance().saveBuried("time_finish","guide", LaliBuriedUtils.buiriedResponse,"guide_third");
                    // toHome also clears both flags; clearing them here means reaching the end of
                    // the countdown alone is enough to store them as false.
                    LaliSPUtils.putBoolean("user_is_new", false);
                    LaliSPUtils.putBoolean("first_open_app", false);
                    binding.tvGuideDes.setText(R.string.tv_guide_complete);
                    cancelLottieAnimation();
                    // Read before being replaced below, so it still names the buy step; any other
                    // folder skips the result swap but still hides the circle and plays done.
                    String folder = binding.lottieGuideView.getImageAssetsFolder();
                    if ("guide/image2/".equals(folder)) {//买跌计时结束,切换买跌结果
                        binding.lottieGuideView.loop(false);
                        // Moving to image5 means the following onAnimationStart does not restart
                        // the timer, since only image2 and image3 do.
                        binding.lottieGuideView.setImageAssetsFolder("guide/image5/");
                        if (resultDownComposition != null) {
                            binding.lottieGuideView.setComposition(resultDownComposition);
                        } else {
                            binding.lottieGuideView.setAnimation(guideDownResultJson);
                        }
                        binding.lottieGuideView.playAnimation();
                    } else if ("guide/image3/".equals(folder)) {//买涨计时结束,切换买涨结果
                        binding.lottieGuideView.loop(false);
                        binding.lottieGuideView.setImageAssetsFolder("guide/image6/");
                        if (resultUpComposition != null) {
                            binding.lottieGuideView.setComposition(resultUpComposition);
                        } else {
                            binding.lottieGuideView.setAnimation(guideUpResultJson);
                        }
                        binding.lottieGuideView.playAnimation();
                    }
                    // The circle is hidden for every outcome, and done plays from its preloaded
                    // composition when ready, otherwise by file name.
                    binding.guideCircle.setVisibility(View.GONE);
                    if (compositionTabDone != null) {
                        binding.viewLottieDone.setComposition(compositionTabDone);
                    } else {
                        binding.viewLottieDone.setAnimation(guideDoneJson);
                    }
                    binding.viewLottieDone.playAnimation();
                    LaliBuriedUtils.getInstance().saveBuried("guide_forth","guide", LaliBuriedUtils.buiriedLoadComplete);
                }catch (Exception e){
                    LaliBuriedUtils.getInstance().saveBuried("time_animal","guide", LaliBuriedUtils.buiriedResponse,"error:" + e.getLocalizedMessage());
                }
            }
        });
        initAnimalComposition();
    }

    /**
     * Reached from the product step by nextClick: resets the top panel and description, then plays
     * the first guide animation under image0, so the next Next tap takes nextClick's rate-step
     * branch.
     */
    private void guideFirst() {
        String demoAmount = CurrencyManage.getInstance().getDefaultDemoAmount();
        binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_result_info), demoAmount));
        binding.linearTop.setVisibility(View.VISIBLE);
        binding.linearResult.setVisibility(View.GONE);
        binding.ivPlaceholder.setVisibility(View.VISIBLE);
        binding.tvGuideDes.setText(R.string.tv_guide_des);
        binding.lottieGuideView.setImageAssetsFolder("guide/image0/");
        if (firstComposition != null) {
            binding.lottieGuideView.setComposition(firstComposition);
        } else {
            binding.lottieGuideView.setAnimation(guideFirstJson);
        }
        binding.lottieGuideView.playAnimation();
        // The Next button animation is set by file name each time, because no composition is
        // preloaded for it.
        binding.viewLottieNext.setAnimation(guideNextJson);
        binding.viewLottieNext.playAnimation();
    }

    /**
     * Stops only the main guide view, and only while it is playing; the null check lets it run
     * even before initData has assigned binding.
     */
    private void cancelLottieAnimation() {
        if (binding != null && binding.lottieGuideView.isAnimating()) {
            binding.lottieGuideView.cancelAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Launched with flag 1, back just closes this screen; otherwise the app is exited through
        // the base class and DataHolder is cleared.
        if (flag == 1) {
            finish();
            return;
        }
        finishApp();
        DataHolder.getInstance().clear();
    }

    /**
     * Dispatches by view id; an id matching none of these gets tracking only. The click is
     * reported to ThinkingData after the step handler returns.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_skip || v.getId() == R.id.tv_go_trade) {
            toHome(v.getId());
        } else if (v.getId() == R.id.view_lottie_next) {
            nextClick();
        } else if (v.getId() == R.id.view_lottie_tab_down) {
            tabDownClick();
        } else if (v.getId() == R.id.view_lottie_tab_up) {
            tabUpClick();
        } else if (v.getId() == R.id.view_lottie_done) {
            doneClick();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Final step: swaps the animation area for the result panel showing the country-based demo
     * currency and amount, hides Skip and stops the done animation.
     */
    private void doneClick() {
        try {
            LaliBuriedUtils.getInstance().saveBuried("done button","guide", LaliBuriedUtils.buiriedClick,"guide_forth");
            // The amount here comes from CountryUtils and replaces the default amount that
            // initData put into the same two views.
            String demoAmount = CountryUtils.getDemoCurrencyAndAmountWithCountry();
            binding.tvDemoAmount.setText(demoAmount);
            binding.tvDemoDes.setText(String.format(getResources().getString(R.string.tv_guide_trade_info),demoAmount));
            binding.linearTop.setVisibility(View.GONE);
            binding.linearResult.setVisibility(View.VISIBLE);
            binding.tvSkip.setVisibility(View.GONE);
            binding.viewLottieDone.cancelAnimation();
            LaliBuriedUtils.getInstance().saveBuried("guide_fifth","guide", LaliBuriedUtils.buiriedLoadComplete);
        }catch (Exception e){
            LaliBuriedUtils.getInstance().saveBuried("guide_fifth","guide", LaliBuriedUtils.buiriedResponse,"error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Starts the buy-up demo trade: hides the rate panel, shows the countdown circle and plays the
     * buy-up animation once; the timer itself starts in onAnimationStart when that animation
     * begins.
     */
    private void tabUpClick() {
        try {
            LaliBuriedUtils.getInstance().saveBuried("up","guide", LaliBuriedUtils.buiriedClick);
            cancelLottieAnimation();
            binding.linearRate.setVisibility(View.GONE);
            binding.guideCircle.setVisibility(View.VISIBLE);
            binding.viewLottieTabDown.cancelAnimation();
            binding.viewLottieTabUp.cancelAnimation();
            // loop(false) makes the trade animation play once; the folder set next tells
            // onAnimationStart and onTimerEnd which direction was chosen.
            binding.lottieGuideView.loop(false);
            binding.lottieGuideView.setImageAssetsFolder("guide/image3/");
            if (fourComposition != null) {
                binding.lottieGuideView.setComposition(fourComposition);
            } else {
                binding.lottieGuideView.setAnimation(guideBuyUp);
            }
            binding.lottieGuideView.playAnimation();
            binding.tvGuideDes.setText(R.string.tv_guide_progress);
            LaliBuriedUtils.getInstance().saveBuried("guide_third","guide", LaliBuriedUtils.buiriedLoadComplete);
        }catch (Exception e){
            LaliBuriedUtils.getInstance().saveBuried("guide_third","guide", LaliBuriedUtils.buiriedResponse,"up error:" + e.getLocalizedMessage());
        }
    }


    /**
     * Mirror of tabUpClick for buy-down, using the image2 folder and the buy-down composition, so
     * onTimerEnd later plays the down result.
     */
    private void tabDownClick() {
        try {
            LaliBuriedUtils.getInstance().saveBuried("down","guide", LaliBuriedUtils.buiriedClick);
            cancelLottieAnimation();
            binding.linearRate.setVisibility(View.GONE);
            binding.viewLottieTabDown.cancelAnimation();
            binding.viewLottieTabUp.cancelAnimation();
            binding.guideCircle.setVisibility(View.VISIBLE);
            binding.lottieGuideView.loop(false);
            binding.lottieGuideView.setImageAssetsFolder("guide/image2/");
            if (thirdComposition != null) {
                binding.lottieGuideView.setComposition(thirdComposition);
            } else {
                binding.lottieGuideView.setAnimation(guideBuyDown);
            }
            binding.lottieGuideView.playAnimation();
            binding.tvGuideDes.setText(R.string.tv_guide_progress);
            LaliBuriedUtils.getInstance().saveBuried("guide_third","guide", LaliBuriedUtils.buiriedLoadComplete);
        }catch (Exception e){
            LaliBuriedUtils.getInstance().saveBuried("guide_third","guide", LaliBuriedUtils.buiriedResponse,"down error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Handles Next in two stages keyed by the main view's folder: from the product step it shows
     * guideFirst; from any other folder it moves to the rate step, hiding Next and revealing the
     * rate panel with the down and up tabs.
     */
    private void nextClick() {
        try {
            LaliBuriedUtils.getInstance().saveBuried("next","guide", LaliBuriedUtils.buiriedClick);
            cancelLottieAnimation();
            // Read after cancelling but before anything is replaced, so it reflects the step being
            // left.
            String folder = binding.lottieGuideView.getImageAssetsFolder();
            if ("guide/image_product/".equals(folder)){
                guideFirst();
                return;
            }
            binding.viewLottieNext.setVisibility(View.GONE);
            binding.linearRate.setVisibility(View.VISIBLE);
            binding.lottieGuideView.setImageAssetsFolder("guide/image1/");
            if (secondComposition != null) {
                binding.lottieGuideView.setComposition(secondComposition);
            } else {
                binding.lottieGuideView.setAnimation(guideSecondJson);
            }
            binding.lottieGuideView.playAnimation();
            // Next is stopped after being hidden at the top of this branch; the down and up tabs
            // take over as the controls for the following step.
            binding.viewLottieNext.cancelAnimation();
            binding.viewLottieTabDown.setAnimation(guideDownJson);
            binding.viewLottieTabDown.playAnimation();
            binding.viewLottieTabUp.setAnimation(guideUpJson);
            binding.viewLottieTabUp.playAnimation();
            binding.tvGuideDes.setText(R.string.tv_guide_rate_des);
            LaliBuriedUtils.getInstance().saveBuried("guide_second","guide", LaliBuriedUtils.buiriedLoadComplete);
        }catch (Exception e){
            LaliBuriedUtils.getInstance().saveBuried("guide_second","guide", LaliBuriedUtils.buiriedResponse,"error:" + e.getLocalizedMessage());
        }
    }


    /**
     * 去首页
     */
    private void toHome(int id) {
        // When opened with the main extra set to true, the screen just closes without touching the
        // new-user flags or starting the main activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isFromLali = bundle.getBoolean("main", false);
            if (isFromLali) {
                finish();
                return;
            }
        }
        // Only the analytics label differs between the two buttons: go_trade for tv_go_trade, skip
        // for any other id passed in.
        String actionName="";
        if (id==R.id.tv_go_trade){
            actionName="go_trade";
        }else {
            actionName="skip";
        }
        try {
            LaliSPUtils.putBoolean("user_is_new", false);
            LaliSPUtils.putBoolean("first_open_app", false);
            LaliBuriedUtils.getInstance().saveBuried("ToMain","guide", LaliBuriedUtils.buiriedClick,actionName);
            // Passes isLaliWelToMain=true to LaliMainActivity, then finishes so this screen does
            // not stay beneath it.
            Bundle bundle1=new Bundle();
            bundle1.putBoolean("isLaliWelToMain",true);
            startActivity(LaliMainActivity.class,bundle1);
            finish();
        }catch (Exception e){
            // If any step of the launch throws, the error is recorded with the action label, and
            // finish is skipped when the throw comes before it, leaving this screen open.
            LaliBuriedUtils.getInstance().saveBuried("ToMain","guide", LaliBuriedUtils.buiriedResponse,actionName + ",error:" + e.getLocalizedMessage());
        }

    }

}

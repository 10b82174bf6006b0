/*
 * Shows a bottom-anchored dialog with a real and a demo balance, lets the user pick one of them,
 * and offers a demo refill and a deposit or login action. initView sizes the window, binds the
 * views, wires the clicks and calls reqBalance. reqBalance shows animated placeholders, fetches
 * the balance, stores it in DataHolder and renders it through initBalance. When logged in it uses
 * the real-account request, otherwise the simulation request. Row taps report a type code through
 * AccountChangeListener and close the dialog, while doDemoRefill first checks the cached demo
 * balance against the country default, then resets and re-fetches it, showing a Lottie animation
 * and an inline error text on failure.
 */
package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.iter.AccountChangeListener;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.login.LaliLoginFBActivity;
import com.soldevan.trading.ui.login.LaliLoginNActivity;
import com.soldevan.trading.ui.login.LaliRegisterNActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class LaliDialogAccount extends BaseNormalDialog implements View.OnClickListener{

    /**
     * Refill threshold as a whole number. checkBalance overwrites this static field with the
     * current country's default demo amount cast to int, so 10000.75 becomes 10000, and because
     * the field is static every instance of the dialog sees the last value written.
     */
    private static int DEFAULT_MAX = 10000;
    /**
     * Receives the chosen account type and balance refresh notices. It may be null, so every use
     * in this class is null-checked.
     */
    private AccountChangeListener accountChangeListener;

    private TextView tvRealValue;
    private TextView tvRealValueDes;
    private TextView tvRealButton;
    private TextView tvDemoValue;
    private TextView tvDemoValueDes;
    private TextView tvDemoRefill;
    private TextView tvDemoError;
    private ImageView imgDemoSelect;
    private ImageView imgRealSelect;
    private ImageView imgDemoQuestion;
    private ImageView imgRealQuestion;
    private RelativeLayout layoutParent;
    private LinearLayout layoutReal;
    private LinearLayout layoutDemo;

    /**
     * Loading animation shown while a demo refill runs. showDemoRefillErrorView and a successful
     * re-fetch stop it, and initDemoBalance also hides it once the demo balance is at or above the
     * threshold.
     */
    private LottieAnimationView lottieView;
    /**
     * Containers holding the placeholder text views while the balance loads. startLoadingViews
     * shows them and finishLoadingViews hides them.
     */
    private LinearLayout layoutRealLoading;
    private LinearLayout layoutDemoLoading;

    /**
     * Placeholder text views that Broccoli covers with animated bars. showLoadingView and
     * cancelLoadingView pass this same eight-view set, so a view added to one list must be added
     * to the other or its placeholder is never removed.
     */
    private TextView tvRealLeftLoading;
    private TextView tvRealLeftDesLoading;
    private TextView tvRealRightLoading;
    private TextView tvRealRightDesLoading;
    private TextView tvDemoLeftLoading;
    private TextView tvDemoLeftDesLoading;
    private TextView tvDemoRightLoading;
    private TextView tvDemoRightDesLoading;

    /**
     * Shared fade animation and placeholder manager, both created lazily on the first
     * startLoadingViews call and reused afterwards.
     */
    private Animation mAnimation;
    private Broccoli mBroccoli;


    /**
     * Network presenter created in initView. reqBalance and doDemoRefill skip their requests while
     * it is null.
     */
    private OSUserPresent userPresent;

    public LaliDialogAccount(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true); //可以用“取消”按钮取消
        setCanceledOnTouchOutside(true);//点击dialog外部可关闭
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_account;
    }

    @Override
    public void initView() {
       // Everything here runs in one try block. Any exception, such as the Activity cast below
       // failing for another context type, silently ends setup, leaving later views unbound and no
       // listeners or request started.
       try{
           Window window = getWindow();
           // Translucent navigation lets the window extend behind the navigation bar. params.y
           // below lifts the dialog by the bar height so its content sits above the bar.
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
           WindowManager.LayoutParams params = window.getAttributes();
           // The context must be an Activity here; otherwise the cast throws and the catch below
           // ends setup.
           int navigationBarHeight = ScreenUtil.getNavigationBarHeight((Activity) context);
               // Full width, content height, pinned to the bottom. With Gravity.BOTTOM a positive
               // y moves the window up, so a 48-pixel bar leaves a 48-pixel gap below the dialog.
               params.width = WindowManager.LayoutParams.MATCH_PARENT;
               params.height = WindowManager.LayoutParams.WRAP_CONTENT;
               params.gravity = Gravity.BOTTOM;
               params.y = navigationBarHeight;

           window.setAttributes(params);

           // Must be created before reqBalance runs at the end of this block, because reqBalance
           // skips everything while it is null.
           userPresent = new OSUserPresent();

           layoutParent = (RelativeLayout)findViewById(R.id.layout_parent);
           layoutReal = (LinearLayout) findViewById(R.id.layout_real);
           layoutDemo = (LinearLayout) findViewById(R.id.layout_demo);

           tvRealValue = (TextView) findViewById(R.id.tv_real_value);
           tvRealValueDes = (TextView) findViewById(R.id.tv_real_value_des);
           tvRealButton = (TextView) findViewById(R.id.tv_real_button);
           tvDemoValue = (TextView) findViewById(R.id.tv_demo_value);
           tvDemoValueDes = (TextView) findViewById(R.id.tv_demo_value_des);
           tvDemoRefill = (TextView) findViewById(R.id.tv_demo_refill);
           imgDemoSelect = (ImageView) findViewById(R.id.img_demo_select);
           imgRealSelect = (ImageView) findViewById(R.id.img_real_select);

           imgDemoQuestion = (ImageView)findViewById(R.id.img_demo_question);
           imgRealQuestion = (ImageView)findViewById(R.id.img_real_question);
           tvDemoError = (TextView)findViewById(R.id.tv_demo_error);

           lottieView = (LottieAnimationView) findViewById(R.id.view_lottie_loading);
           layoutRealLoading = (LinearLayout) findViewById(R.id.layout_real_loading);
           layoutDemoLoading = (LinearLayout) findViewById(R.id.layout_demo_loading);

           tvRealLeftLoading = (TextView) findViewById(R.id.tv_real_left_loading);
           tvRealLeftDesLoading = (TextView) findViewById(R.id.tv_real_left_des_loading);
           tvRealRightLoading =  (TextView) findViewById(R.id.tv_real_right_loading);
           tvRealRightDesLoading = (TextView) findViewById(R.id.tv_real_right_des_loading);
           tvDemoLeftLoading = (TextView) findViewById(R.id.tv_demo_left_loading);
           tvDemoLeftDesLoading = (TextView) findViewById(R.id.tv_demo_left_des_loading);
           tvDemoRightLoading = (TextView) findViewById(R.id.tv_demo_right_loading);
           tvDemoRightDesLoading = (TextView) findViewById(R.id.tv_demo_right_des_loading);


           // Order matters: both calls need the views bound above, and reqBalance also needs
           // userPresent.
           initListener();
           reqBalance();
       }catch(Exception ex){

       }

    }

    /**
     * Marks the selected row. 11, the value onClick reports for the real row, shows the real check
     * mark, and every other value shows the demo one. Called before initView has bound the images,
     * it does nothing.
     */
    public void initCurrentType(int currentType){
        if(currentType == 11){
            if(imgRealSelect!=null && imgDemoSelect!=null){
                imgRealSelect.setVisibility(View.VISIBLE);
                imgDemoSelect.setVisibility(View.GONE);
            }
        }else{
            if(imgRealSelect!=null && imgDemoSelect!=null) {
                imgRealSelect.setVisibility(View.GONE);
                imgDemoSelect.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public int getNavigationBarColor() {
        // Navigation bar color is taken from the current theme.
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * Registers this dialog for each clickable view, and onClick dispatches by view id. The parent
     * layout is registered too but matches no branch, so tapping it only reaches the click
     * tracking call.
     */
    public void initListener(){
        layoutParent.setOnClickListener(this);
        layoutReal.setOnClickListener(this);
        layoutDemo.setOnClickListener(this);
        tvRealButton.setOnClickListener(this);
        tvDemoRefill.setOnClickListener(this);
        imgRealQuestion.setOnClickListener(this);
        imgDemoQuestion.setOnClickListener(this);
    }

    private void doRealQuestion(){
        // Passes an empty secondary text and isSub false, unlike the demo explanation, which
        // supplies both.
        String title = getAppResource().getString(R.string.tv_what_real);
        String content = getAppResource().getString(R.string.tv_what_real_msg);
        String contentDes = "";
        String close = getAppResource().getString(R.string.tv_close);
        showAlertDialog(title,content,contentDes,close,false);
    }

    private void doDemoQuestion(){
        // Reads the country from the user entity, whereas initDemoBalance and checkBalance use
        // CurrencyManage's current country. The default amount for it is formatted into the
        // message template.
        String country = UserManager.getInstance().getUserEntity().getCountry();
        double demoDefaultAmount = CountryUtils.getDemoDefaultAmount(country);
        String amout = String.valueOf(demoDefaultAmount);
        String title = getAppResource().getString(R.string.tv_what_demo);
        String content = String.format(getAppResource().getString(R.string.tv_demo_balance_des),StringUtil.decimalFormat(amout));

        String contentDes = getAppResource().getString(R.string.tv_demo_balance_des_sub);

        String close = getAppResource().getString(R.string.tv_close);
        showAlertDialog(title,content,contentDes,close,true);
    }

    /**
     * Opens a separate alert on the same context. This method does not cancel the account dialog.
     */
    public void showAlertDialog(String title,String content,String contentDes,String close,boolean isSub){
        LaliDialogAlert currencyDialog =  new LaliDialogAlert(context);
        currencyDialog.initDataInVisible(title, content,contentDes,close, isSub);
        currencyDialog.show();
    }

    /**
     * Shows placeholders before the request and removes them in every callback branch, failures
     * included. On success the new bean is stored in DataHolder before rendering. On failure or
     * exception the previously stored bean is rendered instead, and a success whose data is not a
     * BalanceBean only removes the placeholders.
     */
    private void reqBalance(){
        if(userPresent!=null){
            showLoadingView();
            /**
             * 获取余额信息
             */
            if(UserManager.getInstance().isLogin()){
                // Logged-in users fetch the full balance, and initBalance renders both real and
                // demo figures from it.
                userPresent.requestBalance(new BReqBean(), new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {


                        if(data instanceof BalanceBean){
                            BalanceBean balanceBean  = (BalanceBean) data;
                            DataHolder.getInstance().setBalanceBean(balanceBean);
                            initBalance(balanceBean);

                        }
                        cancelLoadingView();
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        // The cached bean can be null if no earlier request has stored one.
                        // initBalance then passes null to the helpers, which return early, and
                        // sends an empty amount in the tracking event.
                        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
                        initBalance(balanceBean);
                        cancelLoadingView();
                    }

                    @Override
                    public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {

                        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
                        initBalance(balanceBean);
                        cancelLoadingView();
                    }

                });
            }else{
                // Guests fetch only the simulation balance, and initBalance shows the
                // create-account prompt in the real row.
                userPresent.requestSimulationBalance(new BReqBean(), new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        if(data instanceof BalanceBean){
                            BalanceBean balanceBean  = (BalanceBean) data;
                            DataHolder.getInstance().setBalanceBean(balanceBean);
                            initBalance(balanceBean);
                        }
                        cancelLoadingView();
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
                        initBalance(balanceBean);
                        cancelLoadingView();
                    }

                    @Override
                    public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
                        BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
                        initBalance(balanceBean);
                        cancelLoadingView();
                    }

                });
            }
        }
    }

    /**
     * 应用 余额数据
     * @param balanceBean
     */
    private void initBalance(BalanceBean balanceBean){
        // The tracking event reads the balance from the bean, or sends an empty amount when no
        // bean is available.
        if(UserManager.getInstance().isLogin()){
            // Logged in, both rows come from the bean and the tracked figure is getBalance.
            // Otherwise the real row becomes a sign-up prompt and the tracked figure is
            // getSimulation.
            initRealBalance(balanceBean);
            initDemoBalance(balanceBean);
            /**
             * 打点
             */
            String amount = balanceBean != null ? balanceBean.getBalance() : "";
            LaliBuriedUtils.getInstance().saveBuried("real_account_balance","main", LaliBuriedUtils.buiriedResponse,"real account balance:"+amount);
        }else{
            initLogoutBalance();
            initDemoBalance(balanceBean);
            /**
             * 打点
             */
            String amount = balanceBean != null ? balanceBean.getSimulation() : "";
            LaliBuriedUtils.getInstance().saveBuried("demo_account_balance","main", LaliBuriedUtils.buiriedResponse,"demo account balance:"+amount);
        }
        // Notified after every render, including renders of a cached or null bean, so the listener
        // hears of each request outcome.
        if(accountChangeListener!=null){
            accountChangeListener.balanceChange();
        }
    }



    /**
     * Logged-out real row: prompt text in place of an amount, no caption, and the button reads
     * create. onClick sends this button to login or registration.
     */
    private void initLogoutBalance(){
        tvRealValue.setText(getAppResource().getString(R.string.tv_ready_trade_real_money));
        tvRealValueDes.setVisibility(View.GONE);
        tvRealButton.setText(getAppResource().getString(R.string.tv_create));
    }

    /**
     * Returns early on null, leaving the previous text. An empty real balance is replaced with the
     * stored bean's value. The text is then the currency symbol followed by
     * StringUtil.decimalFormat of the amount, and the button switches to the deposit label.
     */
    private void initRealBalance(BalanceBean balanceBean){
        if(balanceBean == null){
            return;
        }
        String easyrealBalance = balanceBean.getBalance();
        if(TextUtils.isEmpty(easyrealBalance)){
            easyrealBalance = DataHolder.getInstance().getBalanceBean().getBalance();
        }

        String realCurrencySymbol = CurrencyManage.getInstance().getCurrency();
        String sRealBalance = realCurrencySymbol + StringUtil.decimalFormat(easyrealBalance);
        tvRealValue.setText(sRealBalance);
        tvRealValueDes.setVisibility(View.VISIBLE);
        tvRealButton.setText(getAppResource().getString(R.string.tv_deposit_low));

    }


    public void setAccountChangeListener(AccountChangeListener accountChangeListener){
        this.accountChangeListener = accountChangeListener;
    }


    /**
     * Returns early on a null bean or an empty simulation amount, leaving the demo row as it was.
     * Otherwise it compares the amount with the country default: with a default of 10000, 9500.50
     * shows the refill button, while 10000 or more makes it INVISIBLE, which keeps its space, and
     * hides the loading animation.
     */
    private void initDemoBalance(BalanceBean balanceBean){
        if(balanceBean == null){
            return;
        }
        String simulation = balanceBean.getSimulation();
        if(TextUtils.isEmpty(simulation)){
            return;
        }

        CurrencyManage currencyManage = CurrencyManage.getInstance();
        String country = currencyManage.getCurrentCountry();
        double demoDefaultAmount = CountryUtils.getDemoDefaultAmount(country);


        // compareTo ignores scale, so a simulation string of 10000.00 equals a default of 10000
        // and does not show the refill button.
        BigDecimal limit = new BigDecimal(demoDefaultAmount);
        BigDecimal demoSum = new BigDecimal(simulation);
        if(demoSum.compareTo(limit) < 0){
            tvDemoRefill.setVisibility(View.VISIBLE);
        }else{
            tvDemoRefill.setVisibility(View.INVISIBLE);
            lottieView.setVisibility(View.GONE);
        }
        String demoCurrency = currencyManage.getCurrency();
        String sDemo = demoCurrency + StringUtil.decimalFormat(simulation);
        tvDemoValue.setText(sDemo);
        tvDemoValueDes.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Guests tapping the real row get no switch and the dialog stays open. Logged-in users
        // report 11 and the dialog closes.
        if (id == R.id.layout_real) {
            if(UserManager.getInstance().isLogin()){
                if(accountChangeListener!=null){
                    accountChangeListener.change(11);
                }
                cancel();
            }


        } else if (id == R.id.layout_demo) {
            // The demo row needs no login: it always reports 10 and closes the dialog.
            if(accountChangeListener!=null){
                accountChangeListener.change(10);
            }
            cancel();

        } else if (id == R.id.tv_real_button) {
            // Without a context no navigation is possible, so the dialog only closes. This early
            // return needs its own tracking call because it skips the one at the end.
            if(context == null){
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            // Logged in, the deposit screen opens for the user's country, which needs the context
            // to be a LaliBaseActivity. Guests go to the screen chosen by getClz with no extras.
            if(UserManager.getInstance().isLogin()){
                cancel();
                String country = UserManager.getInstance().getUserEntity().getCountry();
                CountryUtils.openDepositActWithCountry((LaliBaseActivity) context,country);
            }else{
                cancel();
                intentToLoginOrRegister(null);
            }

        } else if (id == R.id.img_demo_question) {
            doDemoQuestion();

        } else if (id == R.id.img_real_question) {
            doRealQuestion();

        }else if(id == R.id.tv_demo_refill){
            doDemoRefill();
        }
        // Runs after every branch except the null-context return, including taps on ids that match
        // no branch.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");

    }

    /**
     * 执行 重置余额操作
     */
    private void doDemoRefill(){
       // checkBalance both gates the refill and, when it refuses, shows the explanation alert
       // itself, so nothing more is needed here.
       if(!checkBalance()){
           return;
       }
        // The animation starts and any earlier error text is cleared before the request. Only an
        // error view or a successful re-fetch stops it.
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
        cancelDemoRefillErrorView();
        if(userPresent!=null){
            // Two steps: reset on the server, then re-fetch with the same login-dependent request
            // as reqBalance so the row shows the new amount. A failed reset shows the returned
            // String or the refill-failed text, and a failed re-fetch shows the returned String or
            // the network error text.
            userPresent.resetUserBalance(new BReqBean(), new LaliResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    if(UserManager.getInstance().isLogin()){
                        userPresent.requestBalance(new BReqBean(), new LaliResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                if(data instanceof BalanceBean){
                                    // The success toast appears only once a BalanceBean arrives.
                                    // The new bean replaces the stored one before rendering, so
                                    // checkBalance sees the updated amount on the next tap.
                                    LaliToastUtil.getInstance().showSuccess(getAppResource().getString(R.string.tv_reset_successful));
                                    BalanceBean balanceBean  = (BalanceBean) data;
                                    DataHolder.getInstance().setBalanceBean(balanceBean);
                                    initBalance(balanceBean);
                                    lottieView.setVisibility(View.GONE);
                                    lottieView.pauseAnimation();
                                }

                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {
                                String msg = getAppResource().getString(R.string.tv_net_error);
                                if(data instanceof String){
                                    msg = (String)data;
                                }
                                showDemoRefillErrorView(msg);
                            }

                            @Override
                            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
                                String msg = getAppResource().getString(R.string.tv_net_error);
                                showDemoRefillErrorView(msg);
                            }
                        });
                    }else{
                        userPresent.requestSimulationBalance(new BReqBean(), new LaliResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                if(data instanceof BalanceBean){
                                    LaliToastUtil.getInstance().showSuccess(getAppResource().getString(R.string.tv_reset_successful));
                                    BalanceBean balanceBean  = (BalanceBean) data;
                                    DataHolder.getInstance().setBalanceBean(balanceBean);
                                    initBalance(balanceBean);
                                    lottieView.setVisibility(View.GONE);
                                    lottieView.pauseAnimation();
                                }
                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {

                                String msg = getAppResource().getString(R.string.tv_net_error);
                                if(data instanceof String){
                                    msg = (String)data;
                                }
                                showDemoRefillErrorView(msg);
                            }

                            @Override
                            public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {

                                String msg = getAppResource().getString(R.string.tv_net_error);
                                showDemoRefillErrorView(msg);
                            }
                        });
                    }
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    String msg = getAppResource().getString(R.string.tv_demo_account_failed_refill);
                    if(data instanceof String){
                        msg = (String)data;
                    }
                    showDemoRefillErrorView(msg);
                }

                @Override
                public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
                    String msg = getAppResource().getString(R.string.tv_demo_account_failed_refill);
                    showDemoRefillErrorView(msg);
                }
            });
        }
    }

    /**
     * 检测bBalance 是否合理
     * @return
     */
    public boolean checkBalance(){
        // Returns true only when the stored simulation balance, rounded to 2 places, is below the
        // country default truncated to int. For example, with a default of 10000, 9999.996 rounds
        // to 10000.00, equals the limit, and the refill is refused. A missing stored bean or an
        // unparseable amount throws and is caught, returning false with no alert.
        try{
            CurrencyManage currencyManage = CurrencyManage.getInstance();
            String country  = currencyManage.getCurrentCountry();

            double maxValue  = CountryUtils.getDemoDefaultAmount(country);
            DEFAULT_MAX = (int)maxValue;
            String simulation =  DataHolder.getInstance().getBalanceBean().getSimulation();
            BigDecimal bDefaultMax = new BigDecimal(DEFAULT_MAX);
            BigDecimal bSimulationBalance = new BigDecimal(simulation);
            bSimulationBalance = bSimulationBalance.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            bDefaultMax = bDefaultMax.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            if(bSimulationBalance.compareTo(bDefaultMax) < 0){
                return true;
            }
            // On refusal, the alert explains the cap using CurrencyManage's default demo amount
            // string and adds the current simulation balance with its currency symbol.
            String title = getAppResource().getString(R.string.tv_refill);
            String defaultAmount = currencyManage.getDefaultDemoAmount();
            String contentOfDemo = String.format(getAppResource().getString(R.string.tv_demo_balance_over),defaultAmount);
            String contentSub = getAppResource().getString(R.string.tv_close);
            String currency = CurrencyManage.getInstance().getCurrency();
            String subContent  = getAppResource().getString(R.string.tv_sufficient_balance)+ currency + StringUtil.decimalFormat(simulation);
            LaliDialogAlert currencyDialog =  new LaliDialogAlert(context);
            currencyDialog.show();
            currencyDialog.initData(title,contentOfDemo,subContent,contentSub,false);
            return false;
        }catch(Exception ex){
            return false;
        }

    }

    private void cancelDemoRefillErrorView(){
        if(tvDemoError!=null){
            tvDemoError.setVisibility(View.GONE);
        }
    }

    /**
     * 显示demo 的错误内容
     */
    private void showDemoRefillErrorView(String msg){
        // Shows the message inline under the demo row and stops the loading animation. The dialog
        // itself stays open.
        if(tvDemoError!=null){
            tvDemoError.setVisibility(View.VISIBLE);
            tvDemoError.setText(msg);
        }

        if(lottieView!=null){
            lottieView.setVisibility(View.GONE);
            lottieView.pauseAnimation();
        }
    }


    /**
     * Starts the screen chosen by getClz, copying the bundle's extras when one is given. Without a
     * context nothing starts.
     */
    public void intentToLoginOrRegister(Bundle bd){
        Class clz = getClz();
        if(context!=null){
            Intent intent = new Intent(context, clz);
            if(bd!=null){
                intent.putExtras(bd);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Chooses the login screen from the stored attribution data. Source "facebook" goes to the
     * Facebook login and "email" to the email login. If either gaid or source is missing, or the
     * data is absent, registration is opened. Any other source value also ends up at registration,
     * because loginType stays 0. Only an exception falls back to LaliLoginNActivity.
     */
    private Class getClz(){
        Class cls = LaliLoginNActivity.class;
        try{
            UserADBean userADBean =  LaliApplication.getLaliInstance().getUserADBean();
            int loginType  = 0 ;
            if(userADBean!=null){
                String gaid = userADBean.getGaid();
                String source = userADBean.getSource();
                if(!TextUtils.isEmpty(gaid) && !TextUtils.isEmpty(source)){
                    // The source comparison lowercases first, so Facebook or EMAIL also match.
                    if("facebook".equals(source.toLowerCase())){
                        loginType = 2;
                    }else if("email".equals(source.toLowerCase())){
                        loginType = 1;
                    }

                }
            }

            switch(loginType){
                case 0:
                    cls =LaliRegisterNActivity.class;
                    break;
                case 1:
                    cls =LaliLoginNActivity.class;
                    break;
                case 2:
                    cls =LaliLoginFBActivity.class;
                    break;
                default:
                    cls =LaliLoginNActivity.class;
                    break;
            }
        }catch(Exception ex){
            cls =LaliLoginNActivity.class;
        }

        return cls;
    }

    @Override
    public void show(){
        super.show();

    }

    private void showLoadingView(){
        startLoadingViews(tvRealLeftLoading,tvRealLeftDesLoading,tvRealRightLoading,tvRealRightDesLoading,tvDemoLeftLoading,tvDemoLeftDesLoading,tvDemoRightLoading,tvDemoRightDesLoading);
    }

    /**
     * 显示 loading 占位
     */
    private void startLoadingViews(View... views) {
        // Both loading containers are shown and get this dialog as their click listener. Their ids
        // match no onClick branch, so taps on them only record the tracking click.
        if(layoutRealLoading!=null && layoutDemoLoading!=null){
            layoutRealLoading.setVisibility(View.VISIBLE);
            layoutDemoLoading.setVisibility(View.VISIBLE);
            layoutRealLoading.setOnClickListener(this);
            layoutDemoLoading.setOnClickListener(this);
        }
        if (null == mBroccoli) {
            mBroccoli = new Broccoli();
        }

        if (mAnimation == null) {
            // Fades from 10% to full opacity over 3 seconds and repeats 1000 times, about 50
            // minutes in total, unless the placeholders are removed sooner.
            mAnimation = new AlphaAnimation(0.1F, 1.0F);
            mAnimation.setDuration(3000);
            mAnimation.setRepeatCount(1000);
        }

        // Each view gets a placeholder with the shared drawable and animation, and Broccoli.show
        // is called after each addition.
        for (View view : views) {
            mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                    .setView(view)
                    .setAnimation(mAnimation)
                    .setDrawableRes(R.drawable.view_loading_bar)
                    .build());
            mBroccoli.show();
        }
    }

    /**
     * 取消 loading view
     */
    private void cancelLoadingView(){
        finishLoadingViews(tvRealLeftLoading,tvRealLeftDesLoading,tvRealRightLoading,tvRealRightDesLoading,tvDemoLeftLoading,tvDemoLeftDesLoading,tvDemoRightLoading,tvDemoRightDesLoading);
    }

    /**
     * Removes the placeholders for the given views and hides both containers. With a null manager,
     * as before any startLoadingViews call, the removal is skipped but the containers are still
     * hidden.
     */
    public void finishLoadingViews(View... views) {
        if (null != mBroccoli) {
            for (View view : views) {
                mBroccoli.removePlaceholder(view);
            }
        }
        if(layoutRealLoading!=null && layoutDemoLoading!=null){
            layoutRealLoading.setVisibility(View.GONE);
            layoutDemoLoading.setVisibility(View.GONE);
        }
    }


}

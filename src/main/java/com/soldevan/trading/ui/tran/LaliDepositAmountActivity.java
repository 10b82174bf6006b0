/*
 * Runs a deposit amount screen where the user picks a preset amount from a three-column grid or
 * types one, then submits it. initData(Bundle) binds the layout, sets input rules and text
 * watchers, builds the grid, wires clicks, and then calls requestConfigData. requestConfigData
 * applies cached limits and amounts from DataHolder before asking the server for fresh ones. Each
 * text change fixes a leading separator, reselects the matching preset, relabels the submit button
 * and checks the range while the field has focus. Submit goes through isDepositLogic and then
 * opens LaliDepositChannelNewPkrActivity with an "Amount" extra. The login button requests 0x500,
 * and a RESULT_OK reply resubmits.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityLaliDepositAmountLayoutBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.DepositNewAmountAdapter;
import com.soldevan.trading.ui.view.SpaceItemDecoration;
import com.soldevan.trading.utils.EdgeToEdgeUtil;
import com.soldevan.trading.utils.ThousandSeparatorTextWatcher;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps all screen state in the fields below, so network callbacks, text watchers and click
 * handlers all write to the same binding, list and limit bean.
 */
public class LaliDepositAmountActivity extends LaliBaseActivity {

    private ActivityLaliDepositAmountLayoutBinding binding;
    /**
     * Used as the event name or page for most analytics and buried events sent from this screen.
     */
    private String BTAG = "deposit_input_amount";
    /**
     * Starts as "phone_back" and changes to "app_back" only when the header back arrow is tapped,
     * just before the back event is saved.
     */
    private String backContent = "phone_back";
    /**
     * The adapter is given depositList itself, so the list is changed in place (clear/addAll) and
     * redrawn with notifyDataSetChanged, never reassigned.
     */
    private DepositNewAmountAdapter depositItemAdapter;
    private List<LaliAmountBean> depositList;
    /**
     * Never reassigned in this class, so the submit remark begins directly with "amount:".
     */
    private String buriedRemark = "";
    /**
     * Read once in initData. It is the prefix on the submit label and the error bounds, and it is
     * stripped from the login remark.
     */
    private String currency;
    /**
     * 限制实体
     */
    private LaliTranRestrictionsBean mLimitBean;


    @Override
    public void setTitle() {
        binding.layoutHead.tvTitle.setText(getResources().getString(R.string.tv_deposit_low));
    }

    @Override
    public void initData(Bundle saveInstance) {
        EVUtils.getInstance().eventFB(this, BTAG);
        EVUtils.getInstance().eventGP_FB(this, "deposit_open");
        LaliBuriedUtils.getInstance().saveBuried(BTAG, BTAG, LaliBuriedUtils.buiriedLoadStart);
        // Must be assigned before the helpers below run, since every one of them dereferences
        // binding.
        binding = (ActivityLaliDepositAmountLayoutBinding) baseBinding;
        currency = CurrencyManage.getInstance().getCurrency();
        // The watchers are installed before requestConfigData, so the default amount set from the
        // cache or the server passes through afterTextChanged and relabels the button and
        // reselects the grid.
        initData();
        initAdapter();
        initListener();
        requestConfigData();
        checkLoginSubmitState();
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_deposit_amount_layout;
    }

    private void initData() {
        // setFilters replaces any existing filters and caps the text at 13 characters, thousands
        // separators included.
        binding.edtAmount.getInputEdt().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // With no user entity, the key listener, both watchers and the keyboard layout listener
        // are never installed.
        if (userInfoBean == null)
            return;

        String country = userInfoBean.getCountry();
        char separator;
        // The decimal separator comes from the Brazil entry's language locale when amounts need
        // translating, and from the English locale otherwise.
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            separator = DecimalFormatSymbols.getInstance(new Locale(CountryTool.BRAZIL.getLanguage())).getDecimalSeparator();
        } else {
            separator = DecimalFormatSymbols.getInstance(new Locale("en")).getDecimalSeparator();
        }

        String dot = "";

        // For Indonesia no separator is allowed, so only whole amounts can be typed. This matches
        // isTwoDecimal being false in initAdapter.
        if (!CountryTool.INDONESIA.getCountry().equals(country)) {
            dot = separator + "";
        }

        String str = "1234567890" + dot;
        String Currency = CurrencyManage.getInstance().getCurrency();
        // DigitsKeyListener only accepts characters found in str: the ten digits plus the optional
        // separator.
        binding.edtAmount.getInputEdt().setKeyListener(DigitsKeyListener.getInstance(str));
        binding.edtAmount.getInputEdt().addTextChangedListener(new ThousandSeparatorTextWatcher(binding.edtAmount.getInputEdt()));
        binding.edtAmount.showHeard(true, Currency);
        binding.edtAmount.setHeardTextColor(getAppResource().getColor(R.color.white));
        binding.edtAmount.getInputEdt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears a visible error first. The range check further down shows it
                // again if the new value is still out of bounds.
                if (binding.tvErrorMsg.getVisibility() == View.VISIBLE) {
                    binding.edtAmount.setInputStatus(0);
                    binding.tvErrorMsg.setVisibility(View.INVISIBLE);
                }
                if (editable.toString().length() > 0) {
                    binding.edtAmount.setHint("0");
                }
                dealInputAmount(editable.toString());
                // Re-reads the field after dealInputAmount, which may have rewritten it, and turns
                // it into the numeric string that the range check parses.
                String inputAmount = "" + StringUtil.getParseNumberValue(binding.edtAmount.getText().trim());
                // Validates only while the field is focused, so presets filled in
                // programmatically, from a grid tap or the cache, show no range error until the
                // user edits or submits.
                if (binding.edtAmount.getInputEdt().hasFocus()) {
                    checkInputAmountLogic(inputAmount);
                }
            }
        });

        // 软键盘弹出时调整底部占位视图高度
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard counts as open when the visible frame's bottom sits more than a
                // quarter of the root height above the root bottom. For example, root 2400 and
                // visible bottom 1400 give a difference of 1000, which is above 600, so it counts
                // as open.
                View decorView = getWindow().getDecorView();
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int heightDifference = screenHeight - rect.bottom;
                if (heightDifference > (screenHeight / 4)) {
                    ViewGroup.LayoutParams layoutParams = binding.vBottom.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Spacer height is the keyboard height minus the bottom bar and the safety
                    // text, so the content sits right above the keyboard.
                    layoutParams.height = heightDifference - binding.layoutBottom.getHeight() - binding.tvSafeDesc.getHeight();
                    binding.vBottom.setLayoutParams(layoutParams);
                    // On API 35 and above the spacer and the bottom bar are both hidden while the
                    // keyboard is open, instead of using the spacer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        binding.vBottom.setVisibility(View.GONE);
                        binding.layoutBottom.setVisibility(View.GONE);
                    } else {
                        binding.vBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When the keyboard closes, the spacer is removed and the bottom bar comes
                    // back.
                    binding.vBottom.setVisibility(View.GONE);
                    binding.layoutBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListener() {
        if (binding == null)
            return;

        binding.layoutHead.tvBack.setOnClickListener(this::onClick);
        binding.viewSubmit.setOnClickListener(this::onClick);
        binding.tvOk.setOnClickListener(this::onClick);
        binding.btDepositNotLogin.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Repeated taps on the same view id within the fast-click window are dropped before any
        // branch runs.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }

        int i = view.getId();
        if (i == R.id.tv_back) {
            // Cancels any loading on the container and marks the back as in-app before leaving, so
            // the saved event carries "app_back".
            cancelLoadingWithView(binding.layoutContainer);
            backContent = "app_back";
            onBackPressed();
            LaliBuriedUtils.getInstance().saveBuried("back", "page", LaliBuriedUtils.buiriedClick, backContent);

        } else if (i == R.id.view_submit) {
            // This is the displayed text, with separators kept. It is sent to the next screen as
            // the "Amount" extra exactly as shown.
            String inputAmount = binding.edtAmount.getText().toString().trim();
            String buriedRemarkS = buriedRemark + "amount:" + inputAmount;
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", BTAG, LaliBuriedUtils.buiriedClick, buriedRemarkS);
            // On failure, isDepositLogic has already shown the error, so nothing is launched.
            if (!isDepositLogic())
                return;
            Intent intent = new Intent(this, LaliDepositChannelNewPkrActivity.class);
            intent.putExtra("Amount", inputAmount);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (i == R.id.tv_ok) {
            LaliBuriedUtils.getInstance().saveBuried("notice_ok", BTAG, LaliBuriedUtils.buiriedClick);
            binding.layoutDepositHint.setVisibility(View.GONE);
        } else if (i == R.id.bt_deposit_not_login) {     // 登录按钮
            if (!isDepositLogic())
                return;
            // Commas and the currency prefix are stripped only for the analytics remark. The field
            // itself is not changed.
            String AmountWithoutCurrency = binding.edtAmount.getText().toString().trim().replace(",", "").replace(currency, "");
            LaliBuriedUtils.getInstance().saveBuried("toLogin", BTAG, LaliBuriedUtils.buiriedClick, "india deposit login, amount:" + AmountWithoutCurrency);
            Bundle bundle = new Bundle();
            bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
            // The request code 0x500 is the one onActivityResult checks for before resubmitting.
            intentToLoginOrRegisterForResult(bundle, 0x500);
        }
    }

    /**
     * Sends the click analytics, pads the decimals, rejects an empty parse, then applies the range
     * check. It returns true only when the amount lies within [min, max].
     */
    private boolean isDepositLogic() {
        EVUtils.getInstance().eventGP_FB(this, "deposit_button_click");
        EVUtils.getInstance().eventFB(this, "deposit button click");
        String amount = binding.edtAmount.getText().trim();

        clickToFormatInputAmount(amount);
        String inputAmount = "" + StringUtil.getParseNumberValue(amount);
        if (TextUtils.isEmpty(inputAmount)) {
            binding.edtAmount.setInputStatus(1);
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("submit_button", BTAG, LaliBuriedUtils.buiriedClick, "amount is nill");
            return false;
        }
        if (!checkInputAmountLogic(inputAmount)) {
            binding.edtAmount.setInputStatus(1);
            return false;
        }
        return true;
    }

    /**
     * Pads a comma decimal part to two digits and reformats the field. "12," becomes "12,00", and
     * "12,5" becomes "12,50". "12," splits into one part, which is why the endsWith branch handles
     * it first. Text with no comma is left alone.
     */
    private void clickToFormatInputAmount(String amount) {
        if (amount.endsWith(",")) {
            amount = amount + "00";
            amount = getFromatAmount(amount);
            //show
            binding.edtAmount.setText(amount);
        } else {
            String[] split = amount.split(",");
            if (split.length > 1) {
                int decimal = split[1].length();
                if (decimal == 0) {
                    amount = amount + "00";
                } else if (decimal == 1) {
                    amount = amount + "0";
                }

                amount = getFromatAmount(amount);
                //show
                binding.edtAmount.setText(amount);
            }
        }
    }

    /**
     * Hit test in screen coordinates against the measured size, with edges counted as inside. A
     * null view never matches.
     */
    private boolean touchEventInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public void initStatusBarBg() {
        // API 35 and above uses the edge-to-edge immersive status bar with two theme colours.
        // Older versions get a plain dark background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeUtil.setImmersiveStatusBar(this, ContextCompat.getColor(this, R.color.color_10182B), ContextCompat.getColor(this, R.color.color_17223B));
        } else {
            initStatusBarBg(getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_view_bg_black));
        }
    }

    @Override
    public boolean coverDispatchTouchEvent(MotionEvent ev) {
        // A press that lands on the submit view first drops focus and hides the keyboard, then
        // clicks submit directly, so one tap both closes the keyboard and submits. The event is
        // still passed on to the base dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < ev.getPointerCount(); i++) {
                float x = ev.getX(i);//触摸位置x坐标
                float y = ev.getY(i);//触摸位置y坐标
                if (binding != null && touchEventInView(binding.viewSubmit, x, y)) {
                    binding.edtAmount.clearFocus();
                    hideSoftInput(binding.viewSubmit.getWindowToken());
                    binding.viewSubmit.performClick();
                }
            }
        }
        return super.coverDispatchTouchEvent(ev);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the button visibility is refreshed, and then submit is clicked
        // programmatically so the deposit goes on with the entered amount.
        if (requestCode == 0x0500) {
            if (resultCode == RESULT_OK) {
                checkLoginSubmitState();
                binding.viewSubmit.callOnClick();
            }
        }
    }

    /**
     * A successful reply is cached in DataHolder and replaces the grid and the default amount. A
     * thrown error starts the service-upgrade wait, and a failure reply is ignored.
     */
    private void reqAmountList() {
        LaliBuriedUtils.getInstance().saveBuried("amount_list", BTAG, LaliBuriedUtils.buiriedRequest);
        ReqDepositAmount reqDepositAmount = new ReqDepositAmount();
        new LaliTransactionPresent<>().requestDepositAmountList(reqDepositAmount, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositAmountBean) {
                    LaliDepositAmountBean depositAmountAreaBean = (LaliDepositAmountBean) data;
                    DataHolder.getInstance().setDepositAmountAreaBean(depositAmountAreaBean);
                    initCacheAmountList("response", depositAmountAreaBean);
                    // Logs 0 when the reply carries a null list.
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", BTAG, LaliBuriedUtils.buiriedResponse, "amount count:" + (depositAmountAreaBean.getAmountList() == null ? 0 : depositAmountAreaBean.getAmountList().size()));
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", BTAG, LaliBuriedUtils.buiriedResponse, "amount list:" + depositAmountAreaBean.toString());
                } else {
                    LaliBuriedUtils.getInstance().saveBuried(BTAG, BTAG, LaliBuriedUtils.buiriedLoadComplete, "data is not list");
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                SystemWaitUtils.getInstance(LaliDepositAmountActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

        });
    }

    /**
     * Caches the server limits and stores them in mLimitBean. Only later range checks use them, so
     * an error already on screen is not recomputed when they arrive.
     */
    private void reqDepositLimit() {
        ReqDepositAmount reqDepositAmount = new ReqDepositAmount();
        new LaliTransactionPresent<>().requestDepositLimit(reqDepositAmount, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean restrictionsBean = (LaliTranRestrictionsBean) data;
                    DataHolder.getInstance().setRestrictionsBean(restrictionsBean);
                    mLimitBean = restrictionsBean;
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                SystemWaitUtils.getInstance(LaliDepositAmountActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

        });
    }

    private void initAdapter() {
        // Created before the user check, so the selection loops can still iterate an empty list
        // when there is no user.
        depositList = new ArrayList<>();
        int space = this.getResources().getDimensionPixelSize(R.dimen.dp_12);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null)
            return;
        String country = userInfoBean.getCountry();
        // Indonesia shows whole amounts in the grid, and every other country shows two decimals.
        boolean isTwoDecimal = !CountryTool.INDONESIA.getCountry().equals(country);
        depositItemAdapter = new DepositNewAmountAdapter(depositList, this, isTwoDecimal);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.depositAmountListRlv.setLayoutManager(layoutManager);
        binding.depositAmountListRlv.addItemDecoration(new SpaceItemDecoration(space, 3));
        binding.depositAmountListRlv.setAdapter(depositItemAdapter);

        // Fills the field from the tapped preset. The cursor is moved in a posted runnable so it
        // lands at the end after the watchers have reformatted the text.
        depositItemAdapter.setOnItemClickListener((adapter, position) -> {
            selectedAmountPosition(position);
            binding.edtAmount.post(new Runnable() {
                @Override
                public void run() {
                    binding.edtAmount.setSelection(binding.edtAmount.getText().length());
                }
            });

            LaliBuriedUtils.getInstance().saveBuried("amount_item", BTAG, LaliBuriedUtils.buiriedClick, position + "");
        });
    }

    /**
     * A leading "." or "," becomes "0." or "0," with the cursor after it. That setText runs the
     * watchers again with the new text. The button then reads the deposit label plus currency plus
     * text, or the bare label when the field is empty.
     */
    private void dealInputAmount(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            if (amount.startsWith(".")) {
                binding.edtAmount.setText("0.");
                binding.edtAmount.setSelection(2);
            } else if (amount.startsWith(",")) {
                binding.edtAmount.setText("0,");
                binding.edtAmount.setSelection(2);
            }
        }
        String inputAmount = "" + StringUtil.getParseNumberValue(binding.edtAmount.getText().toString());
        updateSelectItem(inputAmount);
        String text = binding.edtAmount.getText();
        if (TextUtils.isEmpty(text)) {
            binding.viewSubmit.setText(getResources().getString(R.string.tv_deposit_low));
        } else {
            binding.viewSubmit.setText(getResources().getString(R.string.tv_deposit_low) + " " + currency + text);
        }
    }

    /**
     * Defaults are 100 to 100000, scaled by the country rate for Indonesia and Brazil, 500 to
     * 100000 for Pakistan, and 100 to 100000 elsewhere. Loaded server limits replace all of these.
     * For example, in Pakistan with no limits, an input of 400 is below 500, so the error shows
     * both bounds and the method returns false.
     */
    private boolean checkInputAmountLogic(String amount) {
        double minAmount;
        double maxAmount;
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null)
            return false;

        String country = userInfoBean.getCountry();

        if (CountryTool.INDONESIA.getCountry().equalsIgnoreCase(country)) {
            maxAmount = 100000 * CountryTool.INDONESIA.getRate();;
            minAmount = 100 * CountryTool.INDONESIA.getRate();;
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {  // 巴西
            maxAmount = 100000 * CountryTool.BRAZIL.getRate();;
            minAmount = 100 * CountryTool.BRAZIL.getRate();;
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {  // 巴基斯坦
            maxAmount = 100000;
            minAmount = 500;
        } else {
            maxAmount = 100000;
            minAmount = 100;
        }

        if (mLimitBean != null) {
            maxAmount = mLimitBean.getMaxAmount();
            minAmount = mLimitBean.getMinAmount();
        }

        double inputAmount = 0;
        try {
            // An empty string stays 0, which fails any positive minimum. Text that cannot be
            // parsed is recorded to Crashlytics and treated as the minimum, so it passes the range
            // check.
            if (!TextUtils.isEmpty(amount)) {
                inputAmount = Double.parseDouble(amount);
            }
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            inputAmount = minAmount;
        }

        String minAmountStr = currency + StringUtil.decimalFormat("" + minAmount).toString();
        String maxAmountStr = currency + StringUtil.decimalFormat("" + maxAmount).toString();
        if (inputAmount > maxAmount) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvDepositAmountTitle.setTextColor(ContextCompat.getColor(this, R.color.color_FF4000));
            binding.tvErrorMsg.setText(getString(R.string.tv_from_rp_to_rp, minAmountStr, maxAmountStr));
            binding.edtAmount.setInputStatus(1);
            LaliBuriedUtils.getInstance().saveBuried("submit_button", BTAG, LaliBuriedUtils.buiriedClick, "input:" + inputAmount);


        } else if (inputAmount < minAmount) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvDepositAmountTitle.setTextColor(ContextCompat.getColor(this, R.color.color_FF4000));
            binding.tvErrorMsg.setText(getString(R.string.tv_from_rp_to_rp, minAmountStr, maxAmountStr));
            binding.edtAmount.setInputStatus(1);
            LaliBuriedUtils.getInstance().saveBuried("submit_button", BTAG, LaliBuriedUtils.buiriedClick, "input:" + inputAmount);
        } else {
            binding.tvDepositAmountTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.edtAmount.setInputStatus(0);
            binding.tvErrorMsg.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Logged in, the submit button is shown and the login button hidden. Logged out, the layout is
     * left as inflated.
     */
    public void checkLoginSubmitState() {
        if (UserManager.getInstance().isLogin()) {
            hasLoginCall();
        } else {
            notLoginCall();
        }
    }

    private void notLoginCall() {

    }

    private void hasLoginCall() {
        // 登录态更换UI选择按钮（立即充值、登录）
        binding.viewSubmit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    /**
     * Returns the input unchanged when there is no user. Otherwise every country goes through
     * StringUtil.decimalFormat.
     */
    public String getFromatAmount(String amount) {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null)
            return amount;

        String country = userInfoBean.getCountry();
        String amountStr = "";
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            amountStr = StringUtil.decimalFormat(amount).toString();
        } else {
            amountStr = StringUtil.decimalFormat(amount).toString();
        }

        return amountStr;
    }

    /**
     * A non-empty cached list is shown at once, and then the fresh request always goes out and
     * replaces it on success.
     */
    private void initAmountList() {
        LaliDepositAmountBean depositAmountAreaBean = DataHolder.getInstance().getDepositAmountAreaBean();
        if (depositAmountAreaBean != null) {
            if (depositAmountAreaBean.getAmountList() != null && depositAmountAreaBean.getAmountList().size() > 0) {
                initCacheAmountList("cache", depositAmountAreaBean);
            }
        }
        reqAmountList();
    }

    /**
     * A null or empty list only logs with its source ("cache" or "response") and leaves the
     * current grid as it is. Otherwise the list is copied in, and each item flagged "1" is marked
     * selected, with the last one supplying the default amount. With no flag, the first item is
     * used. Dots become commas before formatting, and the setText that follows runs the watcher,
     * which reselects the grid by value.
     */
    private void initCacheAmountList(String from, LaliDepositAmountBean depositArea) {
        List<LaliAmountBean> amountList = depositArea.getAmountList();

        if (amountList == null) {
            LaliBuriedUtils.getInstance().saveBuried("amount_list", BTAG, LaliBuriedUtils.buiriedLoadComplete, from + ",amount obj is null");
            return;
        } else {
            if (amountList.size() <= 0) {
                LaliBuriedUtils.getInstance().saveBuried("amount_list", BTAG, LaliBuriedUtils.buiriedLoadComplete, from + ",amount count: 0");
                return;
            } else {
                String defaultMoney = null;
                depositList.clear();
                depositList.addAll(amountList);
                clearSelectData();
                LaliAmountBean bean;
                for (int i = 0; i < depositList.size(); i++) {
                    bean = depositList.get(i);
                    if (bean != null && "1".equals(bean.getDefaultChoose())) {
                        bean.setSelect(true);
                        defaultMoney = bean.getAmount();
                    }
                }
                if (TextUtils.isEmpty(defaultMoney)) {
                    depositList.get(0).setSelect(true);
                    defaultMoney = amountList.get(0).getAmount();
                }
                if (!TextUtils.isEmpty(defaultMoney)) {
                    defaultMoney = defaultMoney.replace(".", ",");
                }
                defaultMoney = getFromatAmount(defaultMoney);
                binding.edtAmount.setText(defaultMoney);
                if (depositItemAdapter != null) {
                    depositItemAdapter.notifyDataSetChanged();
                }
                LaliBuriedUtils.getInstance().saveBuried("amount_list", BTAG, LaliBuriedUtils.buiriedLoadComplete, from + ",amount count:" + depositList.size());
            }
        }

    }

    /**
     * The adapter position indexes depositList directly. The watcher fired by updateInputAmount
     * then marks the matching item.
     */
    private void selectedAmountPosition(int position) {
        if (depositList == null || depositList.size() == 0)
            return;
        LaliAmountBean amountData = depositList.get(position);
        updateInputAmount(amountData.getAmount());
    }

    /**
     * Assumes initAdapter created the adapter, since it is dereferenced without a check.
     */
    private void clearSelect() {
        clearSelectData();
        depositItemAdapter.notifyDataSetChanged();
    }

    /**
     * 清除掉所有选中状态
     */
    private void clearSelectData() {
        LaliAmountBean bean = null;
        for (int i = 0; i < depositList.size(); i++) {
            bean = depositList.get(i);
            if (bean != null) {
                bean.setSelect(false);
            }
        }
    }

    /**
     * The field is tagged true before the text is set, and the cursor goes to the end. Any
     * exception from setSelection is printed and swallowed.
     */
    private void updateInputAmount(String amount) {
        if (binding == null)
            return;

        binding.edtAmount.setTag(true);

        amount = getFromatAmount(amount);
        binding.edtAmount.setText(amount);
        try {
            int length = amount.length();
            if (length > 0)
                binding.edtAmount.setSelection(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every selection, then marks the first preset whose parsed amount equals the input.
     * For example, "500.0" matches a preset "500". It stops at the first match and redraws only
     * when the item was not already selected.
     */
    private void updateSelectItem(String amount) {
        clearSelect();
        if (TextUtils.isEmpty(amount)) {
            return;
        }

        for (int i = 0; i < depositList.size(); i++) {
            LaliAmountBean amountBean = depositList.get(i);
            double inputValue = Double.parseDouble(amount);
            if (Double.parseDouble(amountBean.getAmount()) == inputValue) {
                if (amountBean.isSelect())
                    return;
                amountBean.setSelect(true);
                depositItemAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Overwrites mLimitBean only when the cache holds limits, so a null cache keeps the country
     * defaults.
     */
    public void getTradeLimitCache() {
        LaliTranRestrictionsBean restrictionsBean = DataHolder.getInstance().getRestrictionsBean();
        if (restrictionsBean != null) {
            mLimitBean = restrictionsBean;
        }
    }

    /**
     * Cached limits are applied before the network calls, so validation has bounds from the start.
     * Exceptions are printed and not rethrown, so the screen still opens.
     */
    private void requestConfigData() {
        try {
            getTradeLimitCache();
            reqDepositLimit();
            initAmountList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

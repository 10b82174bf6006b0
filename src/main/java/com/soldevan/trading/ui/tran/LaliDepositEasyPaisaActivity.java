/*
 * Runs a deposit screen for one of two mobile-wallet channels, chosen by the channelCode of a
 * LaliPTMBean read from the launching Intent under "obj". Setup fills in the amount and the
 * channel's texts, and wires a phone field that formats input as "03xx xxxxxxx" and pre-fills the
 * number last saved for this user and channel. Confirm checks the number, shows a loading overlay
 * and passes the bean to DepositResultEventManager; requestOrderId then shows an OTP dialog or
 * launches the wallet app. The "already paid" action queries the order and opens a result page, a
 * failure page or a pending dialog, depending on the status code. orderId, isClickToOtherApp and
 * the two reused dialogs hold state across these steps.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliPKRPriorityModel;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutDepositPkrEasyPaisaBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.ui.view.LaliDialogDepositPkrPaymentGuide;
import com.soldevan.trading.ui.view.LaliEasyPaisaDoneDialog;
import com.soldevan.trading.ui.view.LaliEasyPaisaNotInstallDialog;
import com.soldevan.trading.ui.view.LaliEasyPaisaPayDialog;
import com.soldevan.trading.ui.view.LaliEasyPaisaProcessDialog;
import com.soldevan.trading.ui.view.LaliEasyPaisaSendOtpDialog;
import com.soldevan.trading.ui.view.NumberInputFilter;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.EdgeToEdgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Class description：巴基斯坦充值
 */

public class LaliDepositEasyPaisaActivity extends LaliExtTranBaseActivity {

    /**
     * Cast from baseBinding in initData; the listeners and dialogs below read it and assume
     * initData has already run.
     */
    private LayoutDepositPkrEasyPaisaBinding binding;

    /**
     * Parallel arrays: index 0 is the package tried for the "easy-paisa" channel and index 1 the
     * one for "jazz-cash". srcInt holds the matching icon at the same index, so both arrays must
     * stay in step.
     */
    private String[] strPackage = {"pk.com.telenor.phoenix", "com.techlogix.mobilinkcustomer"};
    private int[] srcInt = {R.mipmap.iv_easy_paisa, R.mipmap.iv_jazz_cash};

    /**
     * Starts as the bean's amount, is reformatted by StringUtil.decimalFormat when that succeeds,
     * and is shown after the currency code and sent with the load-complete analytics event.
     */
    private String mCurrentAmount;
    private String currency;
    private String channelCode;
    /**
     * Seeded from the bean, then replaced by the inherited orderBean's id whenever that is
     * non-null, in both requestOrderId and checkDepositOrder; the status query sends this value.
     */
    private String orderId;
    /**
     * Required digit count once spaces are removed. The input filter allows one more character
     * than this, for the space that afterTextChange inserts.
     */
    private int mobileLength = 11;
    private LaliPTMBean ptmBean;
    private LaliEasyPaisaPayDialog payDialog;
    private LaliEasyPaisaProcessDialog processDialog;
    /**
     * Re-entrancy guard: while afterTextChange writes its formatted text back into the field, a
     * nested call returns at once.
     */
    private boolean isFormatting;
    /**
     * True only for channel code "easy-paisa". Any other code, including "jazz-cash" or an unknown
     * one, leaves it false, so openAppForDeposit tries the second package and the pay dialog is
     * given the other type.
     */
    private boolean isEasyPaisa = false;

    /**
     * Set when the loading overlay closes for the hand-off and when a wallet launch is attempted;
     * onResume reads it to show the bottom bar again.
     */
    private boolean isClickToOtherApp;

    /**
     * When the Intent carries no "obj" bean this returns early: amount, channel and orderId stay
     * null, the layout keeps its defaults and no load-complete analytics event is sent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 巴基斯坦充值 -- 埋点
        LaliBuriedUtils.getInstance().saveBuried("deposit_pkr_easy_paisa", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutDepositPkrEasyPaisaBinding) baseBinding;
        currency = CurrencyManage.getInstance().getCurrency();
        // Resizes the window when the soft keyboard opens instead of panning it over the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        if (null != intent) {
            ptmBean = (LaliPTMBean) intent.getSerializableExtra("obj");
        }

        if (null == ptmBean) return;

        mCurrentAmount = ptmBean.getAmount();
        orderId = ptmBean.getOrderid();
        if (!TextUtils.isEmpty(mCurrentAmount)) {
            try {
                // If formatting throws, the raw amount string from the bean is kept and still
                // displayed.
                mCurrentAmount = StringUtil.decimalFormat(mCurrentAmount).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvAmount.setText(String.format("%s %s", currency, mCurrentAmount));
        }

        channelCode = ptmBean.getChannelCode();
        // Only the two exact literals change the layout. An empty or unrecognised code keeps the
        // layout's own texts and both channel sections as declared.
        if (!TextUtils.isEmpty(channelCode)) {
            if (channelCode.equals("jazz-cash")) {

                isEasyPaisa = false;

                binding.ivChanelIcon.setImageResource(R.mipmap.icon_jazz_cash);

                binding.viewEasyPaisa.layout.setVisibility(View.GONE);
                binding.viewJazzCash.layout.setVisibility(View.VISIBLE);

                binding.tvChannelDesc.setText(getAppResource().getString(R.string.txt_jazz_cash_received_otp));
                binding.tvConfirm.setText(getAppResource().getString(R.string.txt_jazz_cash_open_for_payment));
                binding.tvTitle.setText(getAppResource().getString(R.string.tv_jazzcash));

            } else if (channelCode.equals("easy-paisa")) {

                isEasyPaisa = true;

                binding.ivChanelIcon.setImageResource(R.mipmap.icon_easy_paisa);

                binding.viewEasyPaisa.layout.setVisibility(View.VISIBLE);
                binding.viewJazzCash.layout.setVisibility(View.GONE);

                binding.tvChannelDesc.setText(getAppResource().getString(R.string.txt_enter_easy_paisa_mobile_number));//使用对应的手机号为订单充值
                binding.tvConfirm.setText(getAppResource().getString(R.string.txt_open_easy_paisa));
                binding.tvTitle.setText(getAppResource().getString(R.string.tv_easypaisa));

            }
        }

        // 巴基斯坦充值 -- 埋点
        LaliBuriedUtils.getInstance().saveBuried("deposit_pkr_easy_paisa", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadComplete, "amount:" + mCurrentAmount);

    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_pkr_easy_paisa;
    }

    @Override
    public void setTitle() {
    }

    @Override
    public void initStatusBarBg() {
        // On API 35 and above the edge-to-edge helper is given two theme colours; older versions
        // use the base class's solid status-bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15+ 现代沉浸式
            EdgeToEdgeUtil.setImmersiveStatusBar(
                    this,
                    ContextCompat.getColor(this, R.color.color_10182B),
                    ContextCompat.getColor(this, R.color.color_17223B)
            );
        } else {
            initStatusBarBg(getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_view_bg_black));
        }
    }

    @Override
    public void initListener() {
        // Every setup step sits in one try whose catch ignores the exception, so a throw part-way
        // stops the remaining listeners from being attached.
        try {
            binding.tvBack.setOnClickListener(this);
            binding.tvConfirm.setOnClickListener(this);
            binding.tvUpdate.setOnClickListener(this);
            binding.tvChangePayment.setOnClickListener(this);


            binding.viewEasyPaisa.clEasyPaisaGuideOne.setOnClickListener(this);
            binding.viewEasyPaisa.clEasyPaisaGuideTwo.setOnClickListener(this);
            binding.viewEasyPaisa.clEasyPaisaGuideThree.setOnClickListener(this);
            binding.viewEasyPaisa.clEasyPaisaGuideFour.setOnClickListener(this);

            binding.viewJazzCash.clJazzCashGuideOne.setOnClickListener(this);
            binding.viewJazzCash.clJazzCashGuideTwo.setOnClickListener(this);
            binding.viewJazzCash.clJazzCashGuideThree.setOnClickListener(this);
            binding.viewJazzCash.clJazzCashGuideFour.setOnClickListener(this);


            final String strHint = getString(R.string.tv_pkr_mobile_03_hint);
            final String strHintPhone = getString(R.string.tv_phone_hint);
            // The same values are applied again in the focus listener whenever the field gains
            // focus while empty.
            binding.etMobileNumber.setDefaultValue(strHint, strHintPhone, 3, mobileLength, true);
            // Allows digits through NumberInputFilter, up to mobileLength + 1 = 12 characters: 11
            // digits plus the single space inserted after the fourth.
            binding.etMobileNumber.getEditContent().setFilters(new InputFilter[]{new NumberInputFilter(), new InputFilter.LengthFilter(mobileLength + 1)});

            // The prefix head is given its text and then hidden; it reappears through
            // focusShowHead when a saved number is pre-filled, or on focus.
            binding.etMobileNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
            binding.etMobileNumber.hideHead();

            binding.etMobileNumber.setEditFocusBg(R.drawable.shape_corner_4_stroke_00c270_solid_17223b_bg);
            binding.etMobileNumber.setEditUnfocusBg(R.drawable.shape_corner_4_stroke_38537c_solid_17223b_bg);
            binding.etMobileNumber.setDeleteIcon(R.mipmap.ic_edit_close_1);

            // Editing again after a failed check hides the error text shown by checkPhoneNumber.
            binding.etMobileNumber.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void clearErrorInfo() {
                    binding.tvErrorMsg.setVisibility(View.GONE);
                }
            });

            binding.etMobileNumber.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                @Override
                public void afterTextChange(String s) {
                    // Strips all spaces and, when more than four characters remain, puts one space
                    // after the fourth. For example "03001234567" becomes "0300 1234567". A lone
                    // "3" becomes "03", so the leading zero need not be typed.
                    if (isFormatting) return;

                    isFormatting = true;

                    String value = s.toString().replace(" ", "");
                    if (value.length() > 4) {
                        String frontValue = value.substring(0, 4);
                        String endValue = value.substring(4, value.length()).replace(" ", "");
                        value = frontValue + " " + endValue;
                    } else {
                        if (value.length() == 1 && value.equals("3")) {
                            value = "0" + value;
                        }
                    }

                    // The listener is detached while the text is replaced and reattached
                    // afterwards, so setEditText cannot fire this callback again. The cursor is
                    // moved to the end because the length may have changed by one.
                    binding.etMobileNumber.setOnEditTextChange(null);
                    binding.etMobileNumber.setEditText(value);
                    binding.etMobileNumber.setEditSelectionEnd();
                    binding.etMobileNumber.setOnEditTextChange(this);

                    isFormatting = false;


                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Switches the text to bold once any character is present, and back to the
                    // default style when the field is cleared.
                    String input = charSequence.toString();
                    if (TextUtils.isEmpty(input)) {
                        binding.etMobileNumber.resetEditInputTextStyle();
                    } else {
                        binding.etMobileNumber.setEditInputTextBoldStyle();
                    }
                }
            });

            binding.etMobileNumber.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                // Gaining focus while empty restores the "03" hint and the prefix head. Losing
                // focus while empty hides the head and shows the plain phone hint. Every loss of
                // focus logs the current value, spaces included, to analytics.
                @Override
                public void onFocusChange(boolean b) {
                    String value = binding.etMobileNumber.getEditTextStr();
                    if (b) {
                        if (TextUtils.isEmpty(value)) {
                            binding.etMobileNumber.setDefaultValue(strHint, strHintPhone, 3, mobileLength, true);
                            binding.etMobileNumber.setHeadText(String.format("%s ", getAppResource().getString(R.string.tv_pkr_phone_heard)), false);
                        }
                    } else {
                        if (TextUtils.isEmpty(value)) {
                            binding.etMobileNumber.hideHead();
                            binding.etMobileNumber.setEditHint(strHintPhone, false);
                        }
                        LaliBuriedUtils.getInstance().saveBuried("input_phone", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadComplete, "phone number:" + value);

                    }
                }
            });

            // Pre-fills the number that checkPhoneNumber stored after a successful submit. Because
            // the key includes the channel code, each channel keeps its own saved number.
            String sp = LaliSPUtils.getString(getPhoneSpKey(), "");
            if (!TextUtils.isEmpty(sp)) {
                binding.etMobileNumber.setEditText(sp);
                binding.etMobileNumber.focusShowHead();
            }

            // Runs after the field is set up, including any pre-filled number.
            changeBtnStatus();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean coverDispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.coverDispatchTouchEvent(ev);
        }

        int pointerCount = ev.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            float x = ev.getX(i);
            float y = ev.getY(i);

            if (null != binding) {
                if (touchEventInView(binding.tvConfirm, x, y)) {
                    binding.etMobileNumber.clearFocus();
                    hideSoftInput(binding.tvConfirm.getWindowToken());
                    binding.tvConfirm.performClick();
                }

                View inputView = binding.etMobileNumber.getDeleteView();
                if (null != inputView && checkDispatchTouchEvent(ev, inputView)) {
                    inputView.callOnClick();
                    return true;
                }
            }
        }
        return super.coverDispatchTouchEvent(ev);
    }

    @Override
    public void closeLoadingEventMsg() {
        super.closeLoadingEventMsg();
        // 跳转到三方支付---关闭loading
        isClickToOtherApp = true;
        cancelLoadingWithView(binding.rlLoading);
    }

    @Override
    public void onResume() {
        // Only after a hand-off attempt does returning to this screen make clBottom visible.
        super.onResume();
        // 从三方支付 返回 -- 显示按钮，不显示loading了
        if (isClickToOtherApp) {
            binding.clBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        if (ViewClickUtil.isFastDoubleClick(id)) return;

        if (id == R.id.tv_back) {
            onBackPressed();

        } else if (id == R.id.tv_confirm) {
            LaliBuriedUtils.getInstance().saveBuried("tv_confirm", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            // 打开easyPaisa的逻辑
            checkPhoneNumber();

        } else if (id == R.id.tv_update) {
            // 已支付
            LaliBuriedUtils.getInstance().saveBuried("tv_already_paid", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);

            // The query is asynchronous. The processing dialog opened next is closed by whichever
            // query callback runs, unless the activity has already been destroyed.
            checkDepositOrder();

            showEasyPaisaProcessDialog();

        } else if (id == R.id.tv_change_payment) {
            // 切换支付方式
            LaliBuriedUtils.getInstance().saveBuried("tv_change_payment", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            // Opens the reusable pay dialog, whose callbacks either repeat the "already paid"
            // query or close this screen.
            showEasyPaisaSelectPayDialog();
        } else if (id == R.id.cl_easy_paisa_guide_one) {
            LaliBuriedUtils.getInstance().saveBuried("easy_paisa_guide_one", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_easy_paisa_guide_one_big);

        } else if (id == R.id.cl_easy_paisa_guide_two) {
            LaliBuriedUtils.getInstance().saveBuried("easy_paisa_guide_two", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_easy_paisa_guide_two_big);

        } else if (id == R.id.cl_easy_paisa_guide_three) {
            LaliBuriedUtils.getInstance().saveBuried("easy_paisa_guide_three", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_easy_paisa_guide_three_big);

        } else if (id == R.id.cl_easy_paisa_guide_four) {
            LaliBuriedUtils.getInstance().saveBuried("easy_paisa_guide_four", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_easy_paisa_guide_four_big);

        } else if (id == R.id.cl_jazz_cash_guide_one) {
            LaliBuriedUtils.getInstance().saveBuried("jazz_cash_guide_one", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_jazz_cash_guide_one_big);

        } else if (id == R.id.cl_jazz_cash_guide_two) {
            LaliBuriedUtils.getInstance().saveBuried("jazz_cash_guide_two", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_jazz_cash_guide_two_big);

        } else if (id == R.id.cl_jazz_cash_guide_three) {
            LaliBuriedUtils.getInstance().saveBuried("jazz_cash_guide_three", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_jazz_cash_guide_three_big);

        } else if (id == R.id.cl_jazz_cash_guide_four) {
            LaliBuriedUtils.getInstance().saveBuried("jazz_cash_guide_four", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick);
            showGuideDialog(R.mipmap.icon_jazz_cash_guide_four_big);

        }
    }

    /**
     * Called once at the end of initListener; its body is empty.
     */
    private void changeBtnStatus() {
    }


    private void checkPhoneNumber() {
        // Checks the spaces-stripped number in three steps: empty, length other than 11, and not
        // starting with "03". Each failure shows the same error text and a red border and logs its
        // own reason. For example, "0300 1234567" becomes "03001234567" and passes, while
        // "3001234567" fails the length check.
        String value = binding.etMobileNumber.getEditTextStr().replace(" ", "");
        if (TextUtils.isEmpty(value)) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_phone_number_error_11_03));
            binding.etMobileNumber.setBackgroundResource(R.drawable.shape_corner_4_stroke_ff4000_solid_tran_bg);

            LaliBuriedUtils.getInstance().saveBuried("sendRequest", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick, "empty phone");
            return;
        }

        if (value.length() != mobileLength) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_phone_number_error_11_03));
            binding.etMobileNumber.setBackgroundResource(R.drawable.shape_corner_4_stroke_ff4000_solid_tran_bg);
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick, "phone length error:" + value);

            return;
        }

        if (!value.startsWith("03")) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_phone_number_error_11_03));
            binding.etMobileNumber.setBackgroundResource(R.drawable.shape_corner_4_stroke_ff4000_solid_tran_bg);
            LaliBuriedUtils.getInstance().saveBuried("sendRequest", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick, "phone format error:" + value);

            return;
        }

        LaliBuriedUtils.getInstance().saveBuried("sendRequest", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick, "phone number:" + value);
        // Without a bean from the Intent, valid input is still not submitted and no loading is
        // shown.
        if (null == ptmBean) return;
        // The overlay stays until closeLoadingEventMsg or requestOrderId hides it.
        showLoadingWithView(binding.rlLoading);
        ptmBean.setMobile(value);
        // Hands the bean, now carrying the mobile number, to DepositResultEventManager; the
        // outcome comes back through the overridden callbacks in this class.
        DepositResultEventManager.sendEvent(ptmBean);

        // Stored only after a number passes every check and is submitted, so the next visit
        // pre-fills a number that was valid.
        LaliSPUtils.putString(getPhoneSpKey(), value);
    }

    private String getPhoneSpKey() {
        // Key is user id, a fixed suffix and the channel code. A null channelCode is concatenated
        // as the text "null", so beans without a channel share one key.
        return UserManager.getInstance().getUserId() + "_easy_paisa_phone_number" + channelCode;
    }

    /**
     * These base-class hooks have empty bodies on this screen.
     */
    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber) {

    }

    @Override
    public void cancelLoadingCall() {

    }

    @Override
    public void continueClickCall(String flag, String amountValue, String payChannel, String channelCode, boolean isTryClick, String phoneNumber) {

    }

    @Override
    public void hasLoginCall() {

    }

    @Override
    public void notLoginCall() {

    }

    @Override
    public void requestOrderId(String orderId, boolean isOnlyTimer) {
        // Returns without doing anything once the activity is finishing or destroyed. Otherwise it
        // hides the loading overlay and, when the inherited orderBean is present, stores its id.
        // An otpFlag of exactly "1" shows the OTP dialog first; any other value, empty or null
        // opens the wallet app directly. Exceptions are printed and recorded in Crashlytics.
        if (isFinishing() || isDestroyed()) return;
        try {
            cancelLoadingWithView(binding.rlLoading);

            // 跳转easy Paisa
            if (null != orderBean) {
                this.orderId = orderBean.getOrderid();

                String otpFlag = orderBean.getOtpFlag();
                if (!TextUtils.isEmpty(otpFlag) && otpFlag.equals("1")) {
                    showEasyPaisaOtpDialog(orderBean);
                } else {
                    openAppForDeposit();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Tests (x, y) against the view's on-screen rectangle from getLocationOnScreen and its
     * measured size, with inclusive edges. For example, a view at (100, 200) sized 300 by 60
     * covers x from 100 to 400 and y from 200 to 260. A null view never matches.
     */
    private boolean touchEventInView(View view, float x, float y) {
        if (view == null)
            return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * 查询充值订单
     */
    private void checkDepositOrder() {
        // 从三方支付 返回 -- 开始点击btn
        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedRequest);

        // Builds a status query for orderId. Every callback first checks isActivityDestroy and
        // closes the processing dialog. A plain failure only logs, and only when its payload is a
        // String. A thrown error logs its message and starts the SystemWaitUtils service-upgrade
        // handling. A success with a detail bean goes to checkOrderResultLogic.
        LaliTransactionPresent present = new LaliTransactionPresent<>();
        ReqOrder req = new ReqOrder();

        // The created order's id, when present, takes priority over the one received from the
        // Intent.
        if (null != orderBean) {
            orderId = orderBean.getOrderid();
        }

        req.setOrderid(orderId);
        present.checkOrder(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T obj) {
                if (isActivityDestroy()) return;
                // 订单支付失败（支付中）
                closeEasyPaisaProcessDialog();
                if (obj instanceof String) {
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedResponse, "failed:" + obj.toString());
                }
            }

            @Override
            public <T> void onDataResultSuccess(T obj) {
                if (isActivityDestroy()) return;
                closeEasyPaisaProcessDialog();
                if (obj instanceof LaliDepositOrderDetailBean) {
                    LaliDepositOrderDetailBean orderBean = (LaliDepositOrderDetailBean) obj;
                    checkOrderResultLogic(orderBean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T obj, ErrorType errorType, String msg) {
                if (isActivityDestroy()) return;
                closeEasyPaisaProcessDialog();
                // 订单支付失败（支付中）
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedResponse, "failed:" + msg);

                // Runs only in the throwable callback, not for a plain failure result.
                SystemWaitUtils.getInstance(LaliDepositEasyPaisaActivity.this).initServiceUpgrade();
            }
        });

    }

    /**
     * 查询充值的逻辑
     */
    private void checkOrderResultLogic(LaliDepositOrderDetailBean orderBean) {
        // Branches on the order's code as text. "0" fires the purchase events, checks for a first
        // deposit and opens the result page. "1", "3" and "4" close the processing dialog and show
        // the done dialog. Any other code opens the failure page with the server message.
        // DepositResultEventManager.responseOrderState runs after each of the three branches, but
        // not when the bean is null.
        if (null != orderBean) {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedResponse, "" + orderBean.getOrderNo());

            // String.valueOf turns whatever getCode returns into text, for example 0 into "0". A
            // null object becomes "null" and takes the failure branch.
            String status = String.valueOf(orderBean.getCode());
            if ("0".equals(status)) {
                //充值成功直接发送事件
                EVUtils.getInstance().eventPurchaseWithAmount(this, 1);
                EVUtils.getInstance().eventFB(this, "deposit_success");
                EVUtils.getInstance().eventAFPurchaseWithAmount(this, 1);

                // The first-deposit query is skipped only when the stored id equals the current
                // user's id. When the server reports isFirst "1", the first-deposit event fires
                // and this user's id is stored, so it is not sent again. Only one user id is kept,
                // so after switching users the query runs again.
                String firstDeposit = LaliSPUtils.getString("first_deposit", "");
                String userId = UserManager.getInstance().getUserEntity().getUserId();

                if (TextUtils.isEmpty(firstDeposit) || !userId.equals(firstDeposit)) {
                    LaliTransactionPresent present = new LaliTransactionPresent<>();
                    ReqOrder orderReq = new ReqOrder();
                    orderReq.setOrderNo(orderBean.getOrderNo());
                    present.checkFirstOrder(orderReq, new LaliResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T obj) {
                            if (obj instanceof LaliFirstOrderBean) {
                                String isFirst = ((LaliFirstOrderBean) obj).getIsFirst();
                                if ("1".equals(isFirst)) {
                                    EVUtils.getInstance().eventPurchase(LaliDepositEasyPaisaActivity.this, "first_deposit", 1);
                                    LaliBuriedUtils.getInstance().saveBuried("first_deposit", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedResponse);

                                    LaliSPUtils.putString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                                }
                            }
                        }

                        @Override
                        public <T> void onDataResultFailure(T obj) {

                        }

                        @Override
                        public <T> void onDataResultThrowable(T obj, ErrorType errorType, String msg) {

                        }
                    });
                }

                // The result page receives the full detail bean and the status text.
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", orderBean);
                bundle.putString("orderStatus", status);
                startActivity(LaliDepositResultActivity.class, bundle);

                closeEasyPaisaProcessDialog();

            } else if ("1".equals(status) || "4".equals(status) || "3".equals(status)) {
                closeEasyPaisaProcessDialog();
                showEasyPaisaDoneDialog();

            } else {
                // The failure page gets only the server message and the status, not the bean.
                String message = orderBean.getMessage();
                Bundle bundle = new Bundle();
                bundle.putString("fail", message);
                bundle.putString("orderStatus", status);

                startActivity(LaliDepositFailedActivity.class, bundle);

                closeEasyPaisaProcessDialog();

            }

            // Called for every non-null detail bean, whichever branch it took.
            DepositResultEventManager.responseOrderState();


        } else {
            // 订单支付失败（支付中）
            closeEasyPaisaProcessDialog();
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedResponse, "back_obj_is_null");

        }
    }

    /**
     * Created on first use and reused afterwards; a second show request while the dialog is
     * visible does nothing.
     */
    private void showEasyPaisaProcessDialog() {
        if (null == processDialog) {
            processDialog = new LaliEasyPaisaProcessDialog(this);
        }

        if (processDialog.isShowing()) return;
        processDialog.showDialog();
    }

    private void showEasyPaisaDoneDialog() {
        // A new done dialog is built on every call and is not kept, so onDestroy does not cancel
        // it.
        LaliEasyPaisaDoneDialog doneDialog = new LaliEasyPaisaDoneDialog(this);
        doneDialog.showDialog();

    }

    private void closeEasyPaisaProcessDialog() {
        if (null != processDialog) {
            processDialog.cancel();
        }
    }

    private void showEasyPaisaSelectPayDialog() {
        // Built only once. Its type is fixed from isEasyPaisa at the first open, and later opens
        // reuse the same instance and callbacks.
        if (null == payDialog) {
            payDialog = new LaliEasyPaisaPayDialog(this);
            payDialog.setType(isEasyPaisa);
            payDialog.setEasyPaisaCallback(new LaliEasyPaisaPayDialog.IEasyPaisaCallback() {
                @Override
                public void alreadyUpdate() {
                    // Same sequence as the "already paid" button: start the query, then show the
                    // processing dialog.
                    checkDepositOrder();

                    showEasyPaisaProcessDialog();

                }

                @Override
                public void continuePay() {
                    // Closes this screen.
                    backToDepositAct();

                }
            });
        }

        if (payDialog.isShowing()) return;
        payDialog.showDialog();
    }


    private void closeEasyPaisaSelectPayDialog() {
        if (null != payDialog) {
            payDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the two dialogs this class keeps; the OTP, done, guide and not-installed dialogs
        // are created per call and are not tracked.
        super.onDestroy();
        closeEasyPaisaProcessDialog();
        closeEasyPaisaSelectPayDialog();
    }

    private void backToDepositAct() {
        finish();
    }

    private void showEasyPaisaOtpDialog(LaliDepositCreateOrderBean orderBean) {
        // A new dialog is built each time and shows the mobile number from the order bean. Its
        // button goes through openAppForDeposit, so the package opened follows isEasyPaisa.
        LaliEasyPaisaSendOtpDialog otpDialog = new LaliEasyPaisaSendOtpDialog(this);
        otpDialog.setEasyPaisaListener(new LaliEasyPaisaSendOtpDialog.IEasyPaisaListener() {
            @Override
            public void openEasyPaisa() {
                openAppForDeposit();
            }
        });
        otpDialog.setMobilePhone(orderBean);
        otpDialog.showDialog();
    }

    private void openAppForDeposit() {
        // Set before the launch attempt, so onResume shows the bottom bar even when the app is
        // missing and the not-installed dialog appears instead.
        isClickToOtherApp = true;
        if (isEasyPaisa) {
            openEasyPaisaApp();
        } else {
            openJazzCashApp();
        }

    }

    private void openEasyPaisaApp() {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // leaves the list empty. The list holds at most one entry, and sb is the analytics text:
        // the package name followed by a comma, or "no app".
        StringBuilder sb = new StringBuilder();
        PackageManager packageManager = getPackageManager();
        List<LaliPKRPriorityModel> packageList = new ArrayList<>();

        try {
            // 巴基斯坦充值到账 -- 优先级
            String strApp = strPackage[0];
            if (packageManager.getPackageInfo(strApp, 0) != null) {
                LaliPKRPriorityModel model = new LaliPKRPriorityModel();
                model.setSourceId(srcInt[0]);
                model.setAppId(strApp);
                packageList.add(model);

                sb.append(strApp).append(",");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // With the package present, the launch is logged and attempted; otherwise "no app" is
        // logged and the not-installed dialog for this channel is shown.
        if (packageList.size() > 0) {
            //有则选择导入 巴基斯坦充值到帐优先选择银行APP调起
            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadComplete, sb.toString());
            openApp(packageList.get(0).getAppId());


        } else {
            sb.append("no app");
            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadComplete, sb.toString());

            // 没安装EasyPaisa
            LaliEasyPaisaNotInstallDialog notInstallDialog = new LaliEasyPaisaNotInstallDialog(this);
            notInstallDialog.setData(R.mipmap.icon_easy_paisa_not_install, getAppResource().getString(R.string.txt_no_install_easy_paisa_app));
            notInstallDialog.showDialog();
        }
    }

    private void openJazzCashApp() {
        // Same steps as openEasyPaisaApp, using index 1 of both arrays and the other channel's
        // not-installed image and text.
        StringBuilder sb = new StringBuilder();
        PackageManager packageManager = getPackageManager();
        List<LaliPKRPriorityModel> packageList = new ArrayList<>();

        try {
            // 巴基斯坦充值到账 -- 优先级
            String strApp = strPackage[1];
            if (packageManager.getPackageInfo(strApp, 0) != null) {
                LaliPKRPriorityModel model = new LaliPKRPriorityModel();
                model.setSourceId(srcInt[1]);
                model.setAppId(strApp);
                packageList.add(model);

                sb.append(strApp).append(",");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Same branching as in openEasyPaisaApp: launch when found, otherwise log "no app" and
        // show the not-installed dialog.
        if (packageList.size() > 0) {
            //有则选择导入 巴基斯坦充值到帐优先选择银行APP调起
            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadComplete, sb.toString());
            openApp(packageList.get(0).getAppId());


        } else {
            sb.append("no app");
            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedLoadComplete, sb.toString());

            // 没安装JazzCash
            LaliEasyPaisaNotInstallDialog notInstallDialog = new LaliEasyPaisaNotInstallDialog(this);
            notInstallDialog.setData(R.mipmap.icon_jazz_cash_not_install, getAppResource().getString(R.string.txt_no_install_jazz_cash_app));
            notInstallDialog.showDialog();
        }
    }

    private void openApp(String appId) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launchable activity.
            // Then nothing starts, but the click is still logged. Exceptions from the launch are
            // recorded in Crashlytics.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appId);
            if (launchIntent != null) {
                startActivity(launchIntent);
            }

            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit_pkr_easy_paisa", LaliBuriedUtils.buiriedClick, appId);


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showGuideDialog(int resId) {
        // A new guide dialog is built for every tap and shows only the given enlarged image.
        LaliDialogDepositPkrPaymentGuide depositPkrPaymentGuide = new LaliDialogDepositPkrPaymentGuide(this);
        depositPkrPaymentGuide.showImage(resId);
        depositPkrPaymentGuide.showDialog();
    }
}

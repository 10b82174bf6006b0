/*
 * Shows a cancelable dialog that hosts a numeric keypad for entering a trade amount and checks the
 * amount when the keypad's apply button fires. initView finds the container, and initKeyboard then
 * builds the keypad inside it, so initKeyboard must run after initView. On apply, the input is
 * compared with the minimum, the maximum and the real or demo balance held by DataHolder. A failed
 * check leaves the dialog open and shows a message whose underlined part can fill in a valid
 * value. A passing value is written back to the caller's TextView, sent to the callback, and the
 * dialog is cancelled.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.iter.KeyboardCall;
import com.soldevan.trading.iter.KeyboardResetViewCallback;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.view.keyboard.NumericKeyboardView;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;

/**
 * Uses the dialog_keyboard layout and can be closed with back or by tapping outside.
 */
public class LaliDialogKeyboard extends BaseNormalDialog {
    /**
     * Created by initKeyboard, which is the only place it is set, and read by the anonymous
     * listeners through getNumericKeyboardView.
     */
    private NumericKeyboardView numericKeyboardView;
    private LinearLayout mViewContainer;
    /**
     * Self-reference set in the constructor and passed to the balance-error builder, so its
     * deposit button can cancel this dialog.
     */
    LaliDialogKeyboard laliDialogKeyboard;

    public LaliDialogKeyboard(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        laliDialogKeyboard = this;
    }

    /**
     * Returns null until initKeyboard has run on that dialog.
     */
    public static NumericKeyboardView getNumericKeyboardView(LaliDialogKeyboard laliDialogKeyboard) {
        return laliDialogKeyboard.numericKeyboardView;
    }

    /**
     * Public entry to the private builder, used by the apply listener for insufficient-balance
     * messages.
     */
    public static SpannableStringBuilder buildBalanceError(Context context, BalanceBean balanceBean, boolean isReal, boolean isClean, NumericKeyboardView numericKeyboardView, LaliDialogKeyboard laliDialogKeyboard, KeyboardCall keyboardCall, KeyboardResetViewCallback keyboardResetViewCallback) {
        return initBalanceError(context, balanceBean, isReal, isClean, numericKeyboardView, laliDialogKeyboard, keyboardCall, keyboardResetViewCallback);
    }

    /**
     * Public entry to the private builder for minimum and maximum limit messages.
     */
    public static SpannableStringBuilder buildInputValueError(Context context, boolean isMax, double minAmount, double maxAmount, NumericKeyboardView numericKeyboardView) {
        return initInputValueError(context, isMax, minAmount, maxAmount, numericKeyboardView);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_keyboard;
    }

    @Override
    public void initView() {
        // The keypad is added to this container by initKeyboard, which throws if initView has not
        // set it yet.
        mViewContainer = findViewById(R.id.layout_container);
        // Giving the container a listener makes it consume its own taps, and this listener only
        // records a click event.
        mViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // mView comes from the base dialog, and a tap that reaches it cancels the keypad dialog.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliDialogKeyboard.this.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * maxAmount and minAmount may start with the current currency symbol, which is removed before
     * each parse. isReal picks the real balance over the demo balance, and iDialogCallback
     * receives the accepted amount as a plain decimal string.
     */
    public void initKeyboard(TextView tvInputView, String maxAmount, String minAmount, boolean isReal, IDialogCallback iDialogCallback, KeyboardCall keyboardCall) {
        String currency = CurrencyManage.getInstance().getCurrency();
        // A new keypad is built and added on each call.
        numericKeyboardView = new NumericKeyboardView(context, true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mViewContainer.addView(numericKeyboardView, layoutParams);
        // Hands the keypad the maximum and the quick-amount list for the real or demo account.
        initKeyBoardRightAmountList(numericKeyboardView, maxAmount, isReal);

        // The keypad starts from the TextView's current text, parsed to a number and then shown
        // with two decimals.
        String value = tvInputView.getText().toString().trim();
        String v = StringUtil.getParseNumberValue(value);
        String numericKeyboardViewValue = StringUtil.decimalFormatTwoDecimals(v).toString();

        numericKeyboardView.setInput(new StringBuilder(numericKeyboardViewValue));
        // Each keystroke result is written back into the keypad's own input.
        numericKeyboardView.setListener(new NumericKeyboardView.NumericKeypadInputResltListener() {
            @Override
            public void inputNumericKeypadListenerResult(StringBuilder mTmpInput) {
                getNumericKeyboardView(LaliDialogKeyboard.this).setInput(mTmpInput);
            }
        });
        // The apply handler returns early on every failed check, so only input that passes, or a
        // parse failure, reaches the write-back code at the end.
        numericKeyboardView.setApplyButtonListener(new NumericKeyboardView.NumericKeypadApplyButtonSubmitListener() {
            @Override
            public void applyButtonSubmitListener(final StringBuilder mTmpInput) {
                if (mTmpInput == null) {
                    return;
                }
                String inputValue = StringUtil.getParseNumberValue(mTmpInput.toString());
                // An empty input, or one made of only a decimal separator, just marks the field as
                // an error and keeps the dialog open.
                if (TextUtils.isEmpty(inputValue) || ".".equals(inputValue) || ",".equals(inputValue)) {
                    getNumericKeyboardView(LaliDialogKeyboard.this).getView_input_layout().setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    return;
                }
                // Adds a leading zero, so ".5" becomes "0.5".
                if (inputValue.startsWith(".")) {
                    inputValue = "0" + inputValue;
                }
                // The value -1 stays when there is no balance bean, the balance string is empty,
                // or it cannot be parsed. Any balance that is not above zero takes the branch that
                // checks only the limits.
                double balance = -1;
                BigDecimal balanceDecimal;
                BigDecimal maxAmountDecimal, minAmountDecimal, inputDecimal;
                BalanceBean balanceBean = DataHolder.getInstance().getBalanceBean();
                String balanceStr = null;
                if (balanceBean != null) {
                    if (isReal) {
                        balanceStr = balanceBean.getBalance();
                    } else {
                        balanceStr = balanceBean.getSimulation();
                    }
                }
                if (!TextUtils.isEmpty(balanceStr)) {
                    try {
                        balance = Double.parseDouble(balanceStr);
                    } catch (Exception e) {
                        //解析失败时余额保持 -1
                    }
                }
                // Spans in the message only respond to taps when LinkMovementMethod is set.
                getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setMovementMethod(LinkMovementMethod.getInstance());
                try {
                    // All four values are rounded to two places with HALF_DOWN: 10.005 becomes
                    // 10.00 and 10.006 becomes 10.01. Any parse failure here jumps to the catch
                    // block.
                    maxAmountDecimal = new BigDecimal(maxAmount.replace(currency, "")).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    minAmountDecimal = new BigDecimal(minAmount.replace(currency, "")).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    // A balance of -1 becomes -1.00 here.
                    balanceDecimal = new BigDecimal(balance).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    inputDecimal = new BigDecimal(inputValue).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    final boolean isClean;
                    // With a positive balance the checks run in order: below the minimum, above
                    // the maximum, then above the balance.
                    if (balance > 0) {
                        if (inputDecimal.compareTo(minAmountDecimal) < 0) {
                            getNumericKeyboardView(LaliDialogKeyboard.this).closeApplySubmit();
                            getNumericKeyboardView(LaliDialogKeyboard.this).getView_input_layout().setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.VISIBLE);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            SpannableStringBuilder stringBuilder;
                            // Example with a minimum of 10 and a balance of 5: an input of 7 is
                            // below the minimum and above the balance, so the balance message is
                            // shown with a non-clickable balance, since isClean is false.
                            if (inputDecimal.compareTo(balanceDecimal) > 0) {//余额不足
                                stringBuilder = buildBalanceError(context, balanceBean, isReal, false, getNumericKeyboardView(LaliDialogKeyboard.this), LaliDialogKeyboard.this.laliDialogKeyboard, keyboardCall, new KeyboardResetViewCallback() {
                                    @Override
                                    public void UICallback(int type) {
                                        // Type 0 re-enables apply and hides the message and the
                                        // refill button. Any other type only stops the loading
                                        // indicator.
                                        if (type == 0) {
                                            getNumericKeyboardView(LaliDialogKeyboard.this).applySubmit();
                                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.GONE);
                                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.GONE);
                                            getNumericKeyboardView(LaliDialogKeyboard.this).stopRefillLoading();
                                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewClick().setVisibility(View.GONE);
                                        } else {
                                            getNumericKeyboardView(LaliDialogKeyboard.this).stopRefillLoading();
                                        }
                                    }
                                });
                            } else {
                                // The min and max strings may carry the currency prefix, so it is
                                // stripped before Double parsing for the message, as it is for
                                // the BigDecimal parse above.
                                stringBuilder = buildInputValueError(context, false, Double.parseDouble(minAmount.replace(currency, "")), Double.parseDouble(maxAmount.replace(currency, "")), getNumericKeyboardView(LaliDialogKeyboard.this));
                                isClean = true;
                                // Puts the keypad in clean mode for the minimum-limit message.
                                getNumericKeyboardView(LaliDialogKeyboard.this).setIsclean(isClean);
                            }
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setText(stringBuilder);
                            // Logs the failed apply together with the message text.
                            LaliBuriedUtils.getInstance().saveBuried("apply", "keyboard", LaliBuriedUtils.buiriedClick, "error:" + stringBuilder);
                            // Returning keeps the dialog open so the user can correct the amount.
                            return;
                        } else if (inputDecimal.compareTo(maxAmountDecimal) > 0) {
                            getNumericKeyboardView(LaliDialogKeyboard.this).closeApplySubmit();
                            getNumericKeyboardView(LaliDialogKeyboard.this).getView_input_layout().setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.VISIBLE);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            SpannableStringBuilder stringBuilder;
                            // If the balance exceeds the maximum, the message offers the maximum.
                            // Otherwise it is a balance message, and the balance is clickable only
                            // if it reaches the minimum. Example with min 10, max 100 and input
                            // 120: a balance of 50 is clickable, a balance of 5 is not.
                            if (balanceDecimal.compareTo(maxAmountDecimal) > 0) {//余额大于最大值
                                stringBuilder = buildInputValueError(context, true, Double.parseDouble(minAmount.replace(currency, "")), Double.parseDouble(maxAmount.replace(currency, "")), getNumericKeyboardView(LaliDialogKeyboard.this));
                                isClean = true;
                                getNumericKeyboardView(LaliDialogKeyboard.this).setIsclean(isClean);
                            } else {
                                isClean = balanceDecimal.compareTo(minAmountDecimal) >= 0;
                                stringBuilder = buildBalanceError(context, balanceBean, isReal, isClean, getNumericKeyboardView(LaliDialogKeyboard.this), LaliDialogKeyboard.this.laliDialogKeyboard, keyboardCall, new KeyboardResetViewCallback() {
                                    @Override
                                    public void UICallback(int type) {
                                        if (type == 0) {
                                            getNumericKeyboardView(LaliDialogKeyboard.this).applySubmit();
                                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.GONE);
                                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.GONE);
                                            getNumericKeyboardView(LaliDialogKeyboard.this).stopRefillLoading();
                                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewClick().setVisibility(View.GONE);
                                        } else {
                                            getNumericKeyboardView(LaliDialogKeyboard.this).stopRefillLoading();
                                        }
                                    }
                                });
                            }
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setText(stringBuilder);
                            LaliBuriedUtils.getInstance().saveBuried("apply", "keyboard", LaliBuriedUtils.buiriedClick, "error:" + stringBuilder);
                            return;
                        } else if (inputDecimal.compareTo(balanceDecimal) > 0) {//余额不足
                            getNumericKeyboardView(LaliDialogKeyboard.this).closeApplySubmit();
                            getNumericKeyboardView(LaliDialogKeyboard.this).getView_input_layout().setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.VISIBLE);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            // The balance link becomes clickable only when the whole balance is
                            // itself a valid amount, meaning at least the minimum.
                            isClean = balanceDecimal.compareTo(minAmountDecimal) >= 0;

                            SpannableStringBuilder stringBuilder = buildBalanceError(context, balanceBean, isReal, isClean, getNumericKeyboardView(LaliDialogKeyboard.this), LaliDialogKeyboard.this.laliDialogKeyboard, keyboardCall, new KeyboardResetViewCallback() {
                                @Override
                                public void UICallback(int type) {
                                    if (type == 0) {
                                        getNumericKeyboardView(LaliDialogKeyboard.this).applySubmit();
                                        getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.GONE);
                                        getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.GONE);
                                        getNumericKeyboardView(LaliDialogKeyboard.this).stopRefillLoading();
                                        getNumericKeyboardView(LaliDialogKeyboard.this).getViewClick().setVisibility(View.GONE);
                                    } else {
                                        getNumericKeyboardView(LaliDialogKeyboard.this).stopRefillLoading();
                                    }
                                }
                            });

                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setText(stringBuilder);
                            return;
                        }
                    } else {
                        // With no usable balance, only the limits are checked, so any input within
                        // them is accepted.
                        if (inputDecimal.compareTo(minAmountDecimal) < 0) {
                            getNumericKeyboardView(LaliDialogKeyboard.this).closeApplySubmit();
                            getNumericKeyboardView(LaliDialogKeyboard.this).getView_input_layout().setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.VISIBLE);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            SpannableStringBuilder stringBuilder = buildInputValueError(context, false, Double.parseDouble(minAmount.replace(currency, "")), Double.parseDouble(maxAmount.replace(currency, "")), getNumericKeyboardView(LaliDialogKeyboard.this));

                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setText(stringBuilder);
                            // Puts the keypad in clean mode for the limit message.
                            getNumericKeyboardView(LaliDialogKeyboard.this).setIsclean(true);
                            return;
                        } else if (inputDecimal.compareTo(maxAmountDecimal) > 0) {
                            getNumericKeyboardView(LaliDialogKeyboard.this).closeApplySubmit();
                            getNumericKeyboardView(LaliDialogKeyboard.this).getView_input_layout().setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getLayout_msg().setVisibility(View.VISIBLE);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setVisibility(View.VISIBLE);
                            SpannableStringBuilder stringBuilder = buildInputValueError(context, true, Double.parseDouble(minAmount.replace(currency, "")), Double.parseDouble(maxAmount.replace(currency, "")), getNumericKeyboardView(LaliDialogKeyboard.this));

                            getNumericKeyboardView(LaliDialogKeyboard.this).setIsclean(true);
                            getNumericKeyboardView(LaliDialogKeyboard.this).getViewNumericKeypadMsg().setText(stringBuilder);

                            return;
                        }
                    }
                } catch (Exception e) {
                    // After a parse failure the amount falls back to the minimum, and that value
                    // is written back below like a passing input.
                    inputDecimal = new BigDecimal(minAmount.replace(currency, "")).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // The tag keeps the plain decimal, while the visible text adds the currency and
                // two-decimal formatting.
                if (tvInputView != null) {
                    tvInputView.setTag(inputDecimal.toString());
                    LaliBuriedUtils.getInstance().saveBuried("input_amount", "main", LaliBuriedUtils.buiriedOnblur, inputDecimal.toString());
                    tvInputView.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormatTwoDecimals(inputDecimal.toString()));
                    if (iDialogCallback != null) {
                        iDialogCallback.sureClick(inputDecimal.toString());
                    }
                }
                // The dialog closes after a passing input even when no TextView was given.
                LaliDialogKeyboard.this.cancel();
            }

            @Override
            public void cancelButtonListener() {
                // The keypad's cancel button closes the dialog without changing the input view.
                LaliDialogKeyboard.this.cancel();
            }
        });
    }

    /**
     * Builds "<balance label> <currency+balance><insufficient text>" and sets up the keypad's
     * action button as deposit for real accounts or refill for demo accounts. balanceBean must be
     * non-null here.
     */
    private static SpannableStringBuilder initBalanceError(Context mContext, BalanceBean balanceBean, boolean isReal, boolean isClean, NumericKeyboardView numericKeyboardView, LaliDialogKeyboard laliDialogKeyboard, KeyboardCall keyboardCall, KeyboardResetViewCallback keyboardResetViewCallback) {
        String balanceStr;
        String balanceType;
        String initSpanStr;
        String type;
        String currency = CurrencyManage.getInstance().getCurrency();
        balanceType = mContext.getString(R.string.tv_your_balance);
        if (isReal) {
            balanceStr = currency + StringUtil.decimalFormat(balanceBean.getBalance()).toString();
        } else {
            balanceStr = currency + StringUtil.decimalFormat(balanceBean.getSimulation()).toString();
        }
        initSpanStr = mContext.getString(R.string.tv_dot_insufficient_funds);
        // Real accounts get the deposit label and demo accounts get the refill label.
        type = mContext.getString(isReal ? R.string.tv_deposit_low : R.string.tv_refill);
        SpannableStringBuilder build = new SpannableStringBuilder();
        build.append(balanceType);
        build.append(" ");
        build.append(balanceStr);
        build.append(initSpanStr);

        //refill按钮回调
        if (numericKeyboardView != null) {
            numericKeyboardView.getViewClick().setText(type);
            numericKeyboardView.getViewClick().setVisibility(View.VISIBLE);
            numericKeyboardView.getViewClick().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fast repeated tap is still tracked but does nothing else.
                    if (ViewClickUtil.isFastDoubleClick()) {
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                    if (isReal) {
                        if (keyboardCall != null) {
                            // The deposit path cancels the dialog right after handing off to the
                            // caller.
                            keyboardCall.toDeposit();
                            laliDialogKeyboard.cancel();
                        }
                    } else {
                        if (keyboardCall != null) {
                            if (numericKeyboardView != null) {
                                // The refill path shows loading and leaves it to
                                // keyboardResetViewCallback to stop it and reset the view.
                                numericKeyboardView.showRefillLoading();
                            }
                            keyboardCall.refill(keyboardResetViewCallback);
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }

        // When isClean is false the message is plain text with no link.
        if (isClean) { //点击余额即填入全部余额并提交
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ViewClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (numericKeyboardView != null) {
                        String formatAmountValue = "";
                        if (isReal) {
                            formatAmountValue = StringUtil.decimalFormatTwoDecimals(balanceBean.getBalance()).toString();
                        } else {
                            formatAmountValue = StringUtil.decimalFormatTwoDecimals(balanceBean.getSimulation()).toString();
                        }
                        // Fills in the whole balance in two-decimal form and then hides the
                        // message and the action button.
                        numericKeyboardView.selectInput(formatAmountValue);
                        numericKeyboardView.applySubmit();
                        numericKeyboardView.getLayout_msg().setVisibility(View.GONE);
                        numericKeyboardView.getViewNumericKeypadMsg().setVisibility(View.GONE);
                        numericKeyboardView.getViewClick().setVisibility(View.GONE);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };

            // The span covers the space and the balance amount. With a 7-character label and
            // "$50.00", it runs from 7 to 7+6+1=14.
            build.setSpan(clickableSpan, balanceType.length(), balanceType.length() + balanceStr.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_D8B6C6));
            build.setSpan(colorSpan, balanceType.length(), balanceType.length() + balanceStr.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return build;
    }

    /**
     * Builds "<limit text> <currency+limit>" for the maximum when isMax is set, otherwise for the
     * minimum. The limit is always clickable, and the refill or deposit button is hidden.
     */
    private static SpannableStringBuilder initInputValueError(Context mContext, boolean isMax, double min, double max, NumericKeyboardView numericKeyboardView) {
        String currency = CurrencyManage.getInstance().getCurrency();
        String minAndMaxDesc = mContext.getString(isMax ? R.string.tv_trade_below_maximum_amount : R.string.tv_trade_below_minimum_amount);
        String minAndMaxValueDesc;
        if (isMax) {
            minAndMaxValueDesc = currency + StringUtil.decimalFormatTwoDecimals(max + "").toString();
        } else {
            minAndMaxValueDesc = currency + StringUtil.decimalFormatTwoDecimals(min + "").toString();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(minAndMaxDesc);
        builder.append(" ");
        builder.append(minAndMaxValueDesc);
        if (numericKeyboardView != null) {
            numericKeyboardView.getViewClick().setVisibility(View.GONE);
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (numericKeyboardView != null) {
                    String Value = "";
                    if (isMax) {
                        Value = StringUtil.decimalFormatTwoDecimals(max + "").toString();
                    } else {
                        Value = StringUtil.decimalFormatTwoDecimals(min + "").toString();
                    }
                    // Hides the message and replaces the keypad input with the formatted limit, so
                    // the next apply uses a valid value.
                    numericKeyboardView.applySubmit();
                    numericKeyboardView.getLayout_msg().setVisibility(View.GONE);
                    numericKeyboardView.getViewNumericKeypadMsg().setVisibility(View.GONE);
                    numericKeyboardView.getViewClick().setVisibility(View.GONE);
                    numericKeyboardView.setInput(new StringBuilder(Value));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true); //设置underline
            }
        };

        // The span starts after the space. With a 10-character description and "$10.00", it runs
        // from 11 to 17, covering only the amount.
        builder.setSpan(clickableSpan, minAndMaxDesc.length() + 1, minAndMaxDesc.length() + minAndMaxValueDesc.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_D8B6C6));
        builder.setSpan(colorSpan, minAndMaxDesc.length() + 1, minAndMaxDesc.length() + minAndMaxValueDesc.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /**
     * 输入框快捷金额设置
     *
     * @param keypadView 数字键盘
     */
    private void initKeyBoardRightAmountList(NumericKeyboardView keypadView, String maxAmount, boolean isReal) {
        // Does nothing without a keypad.
        if (keypadView != null) {
            keypadView.setMaxAmount(maxAmount, DataHolder.getInstance().getKeyBoardAmountList(isReal));
        }
    }
}

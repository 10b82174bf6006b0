/*
 * Runs a deposit screen for an external e-wallet: it shows the amount, takes a mobile number,
 * creates a deposit order on the server, and then hands the user off to the wallet in a way chosen
 * by the server's response. Values from the launching intent's extras reach createInOrder, which
 * checks the number and calls createINOrder. The order response then leads to a countdown dialog,
 * to a GET or POST notify request that may come before the dialog, or to a pay presenter that may
 * open a web page. Most exits go through onBackPressed, which returns code 291 and attaches the
 * created order when one exists; backContent records why the screen closed and is logged there and
 * in onDestroy. A registered deposit event listener closes the screen when an event with status
 * "0" matches the created order id, and isLoad blocks a second order while one is in flight.
 */
package com.soldevan.trading.ui.tran;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LogUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderBean;
import com.soldevan.trading.beanlib.net.lali_user.UserMobileBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.ActivityDepositOvoBinding;
import com.soldevan.trading.databinding.ViewDepositOvoPhoneBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliOvoDepositPresent;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.pdata.pay.PayContract;
import com.soldevan.trading.pvlib.pdata.pay.PayPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositInCreate;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.ui.view.LaliDialogOvo;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the layout, title, data, click and touch hooks of LaliTranBaseActivity, and takes its
 * view binding from the inherited baseBinding in initData.
 */
public class LaliDepositOvoActivity extends LaliTranBaseActivity {

  private ActivityDepositOvoBinding binding;
  /**
   * Deposit amount as a string taken from the extras. It is shown formatted and is sent unchanged
   * as the order amount; viewPhone replaces a null or empty value with "0".
   */
  private String amountValue;
  /**
   * Copied from the extras into the order request. An empty channelCode makes createINOrder return
   * before sending anything.
   */
  private String mDepositType, channelCode, isSupplementary;

  private ViewDepositOvoPhoneBinding phoneBinding;
  /**
   * Set from the create-order response and null until an order succeeds. It supplies the dialog
   * countdown, the order id that deposit events are matched against, and the obj extra returned by
   * onBackPressed.
   */
  private LaliDepositCreateOrderBean mCreateOrderBean;
  /**
   * A single toast is reused, so a new message replaces the text of the one already showing
   * instead of stacking another.
   */
  private Toast mToast;
  private PayPresent payPresent;
  /**
   * Reason tag for leaving the screen, written to the logs in onBackPressed and onDestroy. It
   * keeps phone_back when the screen closes through a path that does not set it.
   */
  private String backContent = "phone_back";
  /**
   * Makes sure a partly typed number is logged only once per entry. It is cleared when the field
   * becomes empty.
   */
  private boolean numberRecord = false;
  /**
   * True while an order request is in flight. createInOrder returns early while it is set, and
   * cancelLoading clears it on every failure path.
   */
  private boolean isLoad = false;

  /**
   * Records which dialog button closed the countdown dialog. A value of 1 (the default, or repay)
   * finishes with code 291 and no extras; 0 (complete) goes through onBackPressed so the order is
   * returned.
   */
  private int type = 1;

  @Override
  public int layoutResID() {
    return R.layout.activity_deposit_ovo;
  }

  @Override
  public void setTitle() {
    // Returns quietly if the binding has not been assigned yet, so the title bar is left
    // untouched.
    if (binding == null) {
      return;
    }
    binding.layoutTitleBar.tvBack.setOnClickListener(this);
    binding.layoutTitleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    try {
      LaliBuriedUtils.getInstance().saveBuried(
          "ovo_deposit",
          "ovo_deposit",
          LaliBuriedUtils.buiriedLoadStart);
      // The base class holds the binding as a general type, so it is cast to this layout's
      // binding. A null result leaves the screen blank and skips listener registration.
      binding = (ActivityDepositOvoBinding) baseBinding;
      if (binding == null) {
        return;
      }
      // Registered before any order exists. depositResult ignores events until mCreateOrderBean is
      // set, and onDestroy unregisters the listener.
      DepositResultEventManager.registerEventListener(event);
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
        // The "0" default applies only when the key is missing. A missing bundle leaves all four
        // fields null.
        amountValue = bundle.getString("amountValue", "0");
        mDepositType = bundle.getString("mDepositType");
        channelCode = bundle.getString("channelCode");
        isSupplementary = bundle.getString("isSupplementary");

      }
      initView();
      LaliBuriedUtils.getInstance().saveBuried(
          "ovo_deposit",
          "ovo_deposit",
          LaliBuriedUtils.buiriedLoadComplete);
    } catch (Exception e) {
      // A failure during setup is logged with the load-complete marker and the error text, then
      // sent to Crashlytics. The screen stays open in whatever state setup reached.
      LaliBuriedUtils.getInstance().saveBuried(
          "ovo_deposit",
          "ovo_deposit",
          LaliBuriedUtils.buiriedLoadComplete,
          "error:" + e.getLocalizedMessage());
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_back) {
      // Clears the loading overlay and isLoad before leaving, so a pending request cannot leave
      // the overlay visible while the screen closes.
      cancelLoading();
      backContent = "app_back";
      onBackPressed();
    } else if (id == R.id.tv_right) {
      backContent = "complete_back";
      onBackPressed();
    }else if (id == R.id.rlt_clear){
      if (phoneBinding != null) {
        if (phoneBinding.viewMobileNumberInput.isFocused()) {
          phoneBinding.viewMobileNumberInput.setText("");
        }else {
          phoneBinding.viewMobileNumberInput.setText("");
          phoneBinding.layoutMobileNumberInput.setHintEnabled(false);
          phoneBinding.viewMobileNumberInput.setHint(getResources().getString(R.string.tv_phone_mobile));
        }
      }
    }
  }

  @Override
  public boolean coverDispatchTouchEvent(MotionEvent ev) {
    // A tap on the pay button is detected here, on a finger going down inside its bounds, and not
    // through onClick, which has no branch for that button. Repeated presses are stopped by the
    // isLoad check in createInOrder.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      for (int i = 0; i < ev.getPointerCount(); i++) {
        float x = ev.getX(i);
        float y = ev.getY(i);
        if (binding != null) {
          if (touchEventInView(binding.payNow, x, y)) {
            createInOrder();
          }
        }
      }
    }
    return super.coverDispatchTouchEvent(ev);
  }

  /**
   * 触摸区域是否在控件内
   *
   * @param src 检查控件
   * @param x   Event触摸位置--x坐标
   * @param y   Event触摸位置--y坐标
   * @return 是否包含
   */
  private boolean touchEventInView(View src, float x, float y) {
    if (src == null) {
      return false;
    }
    // Bounds are inclusive on all four edges. For a view at screen position left 40, top 100 with
    // a measured size of 200 by 48, x from 40 to 240 and y from 100 to 148 count as inside.
    int[] xy = new int[2];
    src.getLocationOnScreen(xy);
    int left = xy[0];
    int top = xy[1];
    int right = left + src.getMeasuredWidth();
    int bottom = top + src.getMeasuredHeight();
    return y >= top && y <= bottom && x >= left && x <= right;
  }

  @Override
  public void onBackPressed() {
    // Stays empty when the phone view was never inflated, so the log still gets a "number:" entry.
    String phone = "";
    if (phoneBinding != null && phoneBinding.viewMobileNumberInput != null){
      phone = phoneBinding.viewMobileNumberInput.getEditText();
    }
    // Closes caused by a deposit event or a time limit are logged as load-complete. Every other
    // reason is logged as a click.
    if ("socket_call_back".equals(backContent) || "time_limit_back".equals(backContent)) {
      LaliBuriedUtils.getInstance().saveBuried(
          "back",
          "ovo_deposit",
          LaliBuriedUtils.buiriedLoadComplete,
          backContent + ", number:"+phone);
    } else {
      LaliBuriedUtils.getInstance().saveBuried(
          "back",
          "ovo_deposit",
          LaliBuriedUtils.buiriedClick, backContent + ", number:"+phone);
    }

    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The obj extra is present only after a successful order. It is the only sign to the caller
    // that an order was created, because code 291 is returned in both cases.
    if (mCreateOrderBean != null) {
      bundle.putSerializable("obj", mCreateOrderBean);
      intent.putExtras(bundle);
    }
    setResult(291,
        intent);
    finish();
  }

  private void initView() {
    if (binding == null) {
      return;
    }
    // The stub is inflated here, once per screen. After inflation the binding proxy has no stub
    // left, so requireNonNull throws if this runs a second time.
    ViewStub viewStubPhone = binding.viewStubPhone.getViewStub();
    Objects.requireNonNull(viewStubPhone);
    // findBinding returns the data binding attached to the inflated root. viewPhone does nothing
    // if that lookup gives null.
    phoneBinding = DataBindingUtil.findBinding(viewStubPhone.inflate());
    viewPhone();
  }

  public void viewPhone() {
    if (phoneBinding != null) {
      if (TextUtils.isEmpty(amountValue)) {
        amountValue = "0";
      }
      // The currency unit string, a space and the formatted amount make up the label, for example
      // unit + " " + the formatted form of "50000".
      String indonesia =
          getResources().getString(R.string.tv_withdrawal_indonesia_unit) +
              " " + StringUtil.decimalFormat(amountValue).toString();
      phoneBinding.tvAmount.setText(indonesia);

      // Fixed area prefix shown beside the number input. It is not added to the mobile number sent
      // with the order.
      phoneBinding.tvAreaHeard.setText("62");
      if (binding != null) {
        binding.payNow.setOnClickListener(this);
      }
      phoneBinding.tvOvoVideo.setOnClickListener(this);
      String openYourText = getResources().getString(R.string.tv_please_open_your);
      String phoneNumberText = getResources().getString(R.string.tv_phone_number);
      String ovoIdText = getResources().getString(R.string.tv_as_your_ovo_id);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append(openYourText);
      spannableStringBuilder.append(" ");
      spannableStringBuilder.append(phoneNumberText);
      spannableStringBuilder.append(" ");
      spannableStringBuilder.append(ovoIdText);

      // Tapping the span does nothing. updateDrawState removes the underline, so only the colour
      // span below marks the phone-number words.
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          ds.setUnderlineText(false);
        }
      };

      // The offsets skip the space after openYourText. Both spans start at the same place, but
      // the clickable one ends one character earlier than the colour span. For example, with
      // openYourText of length 10 and phoneNumberText of length 5, the colour covers 11 to 16,
      // which is exactly phoneNumberText, and the clickable part covers 11 to 15.
      spannableStringBuilder.setSpan(
          clickableSpan,
          openYourText.length() + 1,
          openYourText.length() + phoneNumberText.length(),
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

      spannableStringBuilder.setSpan(
          new ForegroundColorSpan(
              ContextCompat.getColor(this, R.color.color_333333)),
          openYourText.length() + 1,
          openYourText.length() + phoneNumberText.length() + 1,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

      // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
      phoneBinding.tvHint.setMovementMethod(LinkMovementMethod.getInstance());
      phoneBinding.tvHint.setHighlightColor(Color.TRANSPARENT); //设置透明背景色
      phoneBinding.tvHint.setText(spannableStringBuilder);

      phoneBinding.viewMobileNumberInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // The input's own clear icon is hidden on every change, because rltClear serves as the
          // clear control instead.
          phoneBinding.viewMobileNumberInput.setClearIconVisible(false);
          if (s.length() == 0) {
            numberRecord = false;
            phoneBinding.rltClear.setVisibility(View.GONE);
          }else {
            // Only a length of exactly 4 passes this check. Typing "0812" logs "0812" once;
            // further digits log nothing until the field is emptied and typing starts again.
            if (s.length() > 3 && s.length() < 5 && !numberRecord ) {
              numberRecord = true;
              LogUtil.e("number recode:"+s.toString());
              LaliBuriedUtils.getInstance().saveBuried(
                  "ovo_mobile",
                  "ovo_deposit",
                  LaliBuriedUtils.buiriedResponse,
                  "input number:"+s.toString());
            }
            inputStateBg();
            phoneBinding.rltClear.setVisibility(View.VISIBLE);
          }
        }
      });
      phoneBinding.rltClear.setOnClickListener(this);
      phoneBinding.viewMobileNumberInput.setClearIconVisible(false);
      // Gaining focus turns the floating hint back on and restores the normal background. Losing
      // focus changes nothing. The same handler is also registered through the second listener
      // method below.
      phoneBinding.viewMobileNumberInput.setEditFocusChangeListener(b -> {
        if (b) {
          phoneBinding.layoutMobileNumberInput.setHintEnabled(true);
          phoneBinding.viewMobileNumberInput.setClearIconVisible(false);//当有焦点时，隐藏掉清除图标；
          inputStateBg();
        }
      });
      phoneBinding.viewMobileNumberInput.setOnEditFocusChange(b -> {
        if (b) {
          phoneBinding.layoutMobileNumberInput.setHintEnabled(true);
          phoneBinding.viewMobileNumberInput.setClearIconVisible(false);//当有焦点时，隐藏掉清除图标；
          inputStateBg();
        }
      });
      // Requested after the watcher is attached, so a number filled in from the server passes
      // through afterTextChanged the same way typed input does.
      reqUserMobile();
    }
  }

  public void intentToOvo() {
    PackageManager packageManager = getPackageManager();
    //根据包名来得到启动Intent
    Intent intent = packageManager.getLaunchIntentForPackage("ovo.id");
    // A null launch intent means the package is not installed or has no launcher activity, so the
    // code falls back to the store link.
    if (intent != null) {
      startActivity(intent);
    } else {
      intent = new Intent(Intent.ACTION_VIEW);
      // The market: scheme opens the store listing for the same package. With no store app
      // installed, startActivity throws ActivityNotFoundException and a toast is shown.
      intent.setData(Uri.parse("market://details?id=" + "ovo.id"));
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        //unable to find market app
        showToast(getResources().getString(R.string.no_gp));
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
      }

    }
  }

  public void showDepositOvoDialog() {
    try {
      // The dialog may be requested from network callbacks that arrive after the screen has
      // started closing, and showing it then would fail.
      if (isDestroyed() || isFinishing()) {
        return;
      }
      LaliBuriedUtils.getInstance().saveBuried(
          "ovo_show_dialog",
          "ovo_deposit",
          LaliBuriedUtils.buiriedLoadStart);
      LaliDialogOvo ovo = new LaliDialogOvo(this);
      ovo.initContentTv();
      ovo.initDesTv();
      // defaultMin is in minutes; for example, 3 gives 3 × 60 × 1000 = 180000 ms. A missing order
      // or a value of 0 falls back to 120000 ms.
      if (mCreateOrderBean != null && mCreateOrderBean.getDefaultMin() != 0) {
        ovo.downTime(mCreateOrderBean.getDefaultMin() * 60 * 1000);//分钟
      } else {
        ovo.downTime(120 * 1000);
      }
      // Repay and complete set type before cancelling, so the dismiss listener below reads the new
      // value. Tapping the content view opens the wallet and leaves the dialog showing.
      ovo.setOvoDepositClickListener(view -> {
        if (view == null) {
          return;
        }
        String name = "";
        if (view.getId() == R.id.tv_repay) {
          name = "repay";
          type = 1;
          ovo.cancel();
        }
        if (view.getId() == R.id.tv_complete) {
          name = "complete";
          type = 0;
          ovo.cancel();
        }
        if (view.getId() == R.id.tv_content){
          name = "open ovo app";
          intentToOvo();
        }

        LaliBuriedUtils.getInstance().saveBuried(
            "ovo_dialog_click",
            "ovo_deposit",
            LaliBuriedUtils.buiriedClick,
            name);
      });
      // When the countdown runs out, the screen returns through onBackPressed, which attaches the
      // order if one exists.
      ovo.setTimeListener(() -> {
        onBackPressed();
      });
      // Runs on every dismissal. type is still 1 unless complete was pressed, so a dismissal by
      // any other route finishes without the order extra.
      ovo.setOnDismissListener(dialog -> {
        if (type == 1) {
          setResult(291);
          finish();
        } else {
          onBackPressed();
        }
      });
      ovo.showDialog();
      LaliBuriedUtils.getInstance().saveBuried(
          "ovo_show_dialog",
          "ovo_deposit",
          LaliBuriedUtils.buiriedLoadComplete);
    } catch (Exception e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }


  private void depositCall(LaliPTMBean mLaliPTMBean) {
    // The analytics event is sent before the null check, so it fires even when no order bean is
    // passed.
    EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
    if (mLaliPTMBean == null) {
      cancelLoading();
      return;
    }

    LaliBuriedUtils.getInstance().saveBuried(
        "order_time_status",
        "ovo_deposit",
        LaliBuriedUtils.buiriedRequest,
        "order id:" + mLaliPTMBean.getOrderid());
    LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent();
    ReqOrderTimeStatus reqOrderTimeStatus =
        new ReqOrderTimeStatus();
    reqOrderTimeStatus.setNoNumber(mLaliPTMBean.getOrderid());
    // The status request is fire-and-forget. Each outcome is only logged, and nothing on screen
    // waits for it.
    laliTransactionPresent.reqOrderTimeStatus(reqOrderTimeStatus,
        new LaliResultCallback() {
          @Override
          public <T> void onDataResultFailure(T t) {
            String error = "";
            if (t instanceof Throwable) {
              error = ((Throwable) t).getLocalizedMessage();
            } else if (t instanceof String) {
              error = (String) t;
            }

            LaliBuriedUtils.getInstance().saveBuried(
                "order_time_status",
                "ovo_deposit",
                LaliBuriedUtils.buiriedResponse, "error:" + error);
          }

          @Override
          public <T> void onDataResultSuccess(T t) {
            LaliBuriedUtils.getInstance().saveBuried(
                "order_time_status",
                "ovo_deposit",
                LaliBuriedUtils.buiriedResponse);
          }

          @Override
          public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
            String error = "";
            if (t instanceof Throwable) {
              error = ((Throwable) t).getLocalizedMessage();
            } else if (t instanceof String) {
              error = (String) t;
            }
            LaliBuriedUtils.getInstance().saveBuried(
                "order_time_status",
                "ovo_deposit",
                LaliBuriedUtils.buiriedResponse, "error:" + error);
          }
        });
  }

  /**
   * Builds and sends the create-order request. On success it picks one of several hand-off paths;
   * failures clear the loading overlay and show a toast.
   */
  public void createINOrder(String amount, String payType,
      String userMobile, String userName, String channelCode,
      String isSupplementary) {

    // An empty channel code clears the loading view shown by the caller and returns, so nothing is
    // left waiting for a response.
    if (TextUtils.isEmpty(channelCode)) {
      cancelLoading();
      return;
    }

    ReqDepositInCreate reqDepositIn =
        new ReqDepositInCreate();
    reqDepositIn.setAmount(amount);
    reqDepositIn.setPayType(payType);
    // Fixed version values are sent with every order from this screen.
    reqDepositIn.setPayVersion("2");
    // Empty values are left out of the request. createInOrder passes null for userName, so this
    // screen never sets a user name.
    if (!TextUtils.isEmpty(userMobile)) {
      reqDepositIn.setUserMobile(userMobile);
    }
    if (!TextUtils.isEmpty(userName)) {
      reqDepositIn.setUserName(userName);
    }
    reqDepositIn.setChannelCode(channelCode);
    reqDepositIn.setIsSupplementary(isSupplementary);
    reqDepositIn.setCheckOutVersion("2.0");
    showLoading();
    LaliTransactionPresent laliTransactionPresent =
        new LaliTransactionPresent();
    laliTransactionPresent.requestCreateOrder(
        reqDepositIn, new LaliResultCallback() {
          @Override
          public <T> void onDataResultFailure(T t) {
            // Callbacks can arrive after the screen is closing, and touching views or resources
            // then could fail, so they are ignored.
            if (isDestroyed() || isFinishing()) {
              return;
            }
            cancelLoading();
            // Only String errors are shown to the user. Other failure types just clear the
            // overlay.
            if (t instanceof String) {
              String errorMsg = (String) t;
              LaliToastUtil.getInstance().show(
                  getResources().getString(R.string.tv_error_deposit_failure)
                      + errorMsg);
              LaliBuriedUtils.getInstance().saveBuried(
                  "create_order",
                  "ovo_deposit",
                  LaliBuriedUtils.buiriedResponse,
                  "failed:" + errorMsg);
            }
          }

          @Override
          public <T> void onDataResultSuccess(T t) {
            if (isDestroyed() || isFinishing()) {
              return;
            }
            if (t instanceof LaliDepositCreateOrderBean) {
              mCreateOrderBean = (LaliDepositCreateOrderBean) t;
              if (mCreateOrderBean == null) {
                cancelLoading();
                String error = getAppResource()
                    .getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(error);
                LaliBuriedUtils.getInstance().saveBuried(
                    "create_order",
                    "ovo_deposit",
                    LaliBuriedUtils.buiriedResponse,
                    "order_obj_is_null");
                return;
              }

              LaliBuriedUtils.getInstance().saveBuried(
                  "create_order",
                  "ovo_deposit",
                  LaliBuriedUtils.buiriedResponse,
                  "orderId:" + mCreateOrderBean
                      .getOrderid() + ", channel:" + mCreateOrderBean
                      .getChannel());
              // Marks the stored order before it is returned to the caller through onBackPressed.
              mCreateOrderBean.setFirstCall(true);
              // Copies the order fields into the bean the pay presenter and the status request
              // expect.
              LaliPTMBean mLaliPTMBean = new LaliPTMBean();
              mLaliPTMBean.setOrderid(mCreateOrderBean.getOrderid());
              mLaliPTMBean.setMid(mCreateOrderBean.getMid());
              mLaliPTMBean.setTxnToken(mCreateOrderBean.getTxnToken());
              mLaliPTMBean.setApiurl(mCreateOrderBean.getApiurl());
              mLaliPTMBean.setParam(mCreateOrderBean.getParam());
              mLaliPTMBean.setCallbackurl(mCreateOrderBean
                  .getCallbackurl());
              mLaliPTMBean.setChannel(mCreateOrderBean
                  .getChannel());
              mLaliPTMBean.setAmount(mCreateOrderBean
                  .getAmount());
              // Starts the background status request. The hand-off below runs without waiting for
              // its result.
              depositCall(mLaliPTMBean);
              String payModel = mCreateOrderBean.getPayModel();
              LogUtil.e("pay model:"+payModel);
              LaliBuriedUtils.getInstance().saveBuried(
                  "ovo_model",
                  "ovo_deposit",
                  LaliBuriedUtils.buiriedResponse,
                  "pay model:"+payModel);
              // Only the exact string "01" shows the dialog at once. Any other value, including
              // null, falls through to the server-parameter path.
              if ("01".equals(payModel)){
                LogUtil.e("pay model show dialog");
                showDepositOvoDialog();
              }else {
                LogUtil.e("pay model default");
                Map ovoParam = mCreateOrderBean.getOvoParam();
                // With no wallet parameters, the pay presenter handles the order as an OPEN_URL
                // call. Its results come back through payView, and it is kept in a field so
                // onDestroy can reset its callback.
                if (ovoParam == null) {
                  LaliBuriedUtils.getInstance().saveBuried(
                      "ovo_open_url",
                      "ovo_deposit",
                      LaliBuriedUtils.buiriedRequest);
                  payPresent = new PayPresent(payView);
                  payPresent.callPay(
                      LaliDepositOvoActivity.this,
                      "OPEN_URL",
                      mCreateOrderBean.getChannel(),
                      mLaliPTMBean, false);
                } else {
                  String method = (String) ovoParam.get("method");
                  String waitFlag = (String) ovoParam.get("waitFlag");
                  String ovoUrl = (String) ovoParam.get("ovoUrl");
                  // A missing waitFlag is treated as "1", meaning the notify request must answer
                  // before the dialog appears.
                  if (TextUtils.isEmpty(waitFlag)) {
                    waitFlag = "1";
                  }
                  // Only the exact method "GET" uses the GET call. A missing or different method
                  // value goes to POST.
                  if ("GET".equals(method)) {
                    notifyOvoGet(ovoUrl, waitFlag);
                  } else {
                    // A missing param entry becomes an empty map, so the POST is still sent
                    // without a body payload.
                    Map<String, String> param = (Map<String, String>) ovoParam.get("param");
                    if (param == null) {
                      param = new HashMap<>();
                    }
                    notifyOvoPost(ovoUrl, param, waitFlag);
                  }
                }
              }
            }
          }

          @Override
          public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
            if (isDestroyed() || isFinishing()) {
              return;
            }
            cancelLoading();
            // The toast joins the failure prefix with a fixed generic message, because this path
            // carries no server text.
            String error = getResources()
                .getString(R.string.tv_deposit_error);
            LaliToastUtil.getInstance().show(
                getResources().getString(R.string.tv_error_deposit_failure) + error);
            LaliBuriedUtils.getInstance().saveBuried(
                "create_order",
                "ovo_deposit",
                LaliBuriedUtils.buiriedResponse,
                "failed:" + error);
            // An invalid user token goes to the base class's tokenInvalid handler after the toast
            // has been shown.
            if (errorType == ErrorType.USER_TOKEN_ERROR) {
              tokenInvalid();
            }
            SystemWaitUtils.getInstance(LaliDepositOvoActivity.this).initServiceUpgrade();
          }
        });
  }

  private void showToast(String msg) {
    // Posted to the UI thread because it is called from the store fallback and may run off the
    // main thread. Empty messages and closing screens are skipped.
    runOnUiThread(() -> {
      if (this.isFinishing()) {
        return;
      }

      if (TextUtils.isEmpty(msg)) {
        return;
      }
      if (mToast == null) {
        mToast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
      } else {
        mToast.setText(msg);
      }
      mToast.show();

    });

  }

  /**
   * Logs every press first, even ignored ones, then returns if an order is already in flight or
   * the phone view is missing.
   */
  public void createInOrder() {
    LaliBuriedUtils.getInstance().saveBuried(
        "pay_now",
        "ovo_deposit",
        LaliBuriedUtils.buiriedClick);
    if (isLoad) {
      return;
    }
    if (phoneBinding == null) {
      return;
    }
    String mobile = phoneBinding.viewMobileNumberInput.getEditText();
    // An empty number marks the field in error and shows the message in the error row. isLoad
    // stays false, so the user can press again.
    if (TextUtils.isEmpty(mobile)) {
      errorStateBg();
      phoneBinding.layoutMobileNumberInput.setError("");
      String errorMsg = getAppResource().getString(R.string.please_input_your_mobile);
      LaliBuriedUtils.getInstance().saveBuried(
          "pay_now",
          "ovo_deposit",
          LaliBuriedUtils.buiriedClick,
          "error:"+ errorMsg + ",mobile:"+mobile);
      showErrorMsg(errorMsg);
      isLoad = false;
      return;
    }

    // Numbers longer than 15 characters are rejected, so 16 digits fails while 15 passes. No other
    // format check is made here.
    if (mobile.length() > 15) {
      errorStateBg();
      phoneBinding.layoutMobileNumberInput.setError("");
      String errorMsg = getAppResource().getString(R.string.tv_error_mobile_info);
      LaliBuriedUtils.getInstance().saveBuried(
          "pay_now",
          "ovo_deposit",
          LaliBuriedUtils.buiriedClick,
          "error"+ errorMsg +",mobile:"+mobile);
      showErrorMsg(errorMsg);
      isLoad = false;
      return;
    }
    LaliBuriedUtils.getInstance().saveBuried(
        "pay_now",
        "ovo_deposit",
        LaliBuriedUtils.buiriedClick,
        "mobile:"+mobile);
    // Valid input resets the error look before loading starts.
    inputStateBg();
    phoneBinding.lltError.setVisibility(View.GONE);
    showLoading();

    // Set only after validation passes, so failed checks never block the next press.
    isLoad = true;

    LaliBuriedUtils.getInstance().saveBuried(
        "create_order",
        "ovo_deposit",
        LaliBuriedUtils.buiriedRequest);
    // mDepositType is sent as the pay type and the typed number as the user mobile.
    createINOrder(amountValue, mDepositType, mobile, null, channelCode, isSupplementary);
  }

  public void showLoading() {
    showLoadingWithView(binding.rltDepositQfBg);
  }

  /**
   * Clears isLoad as well as the overlay, which is why every failure path calls this to allow a
   * retry.
   */
  public void cancelLoading() {
    isLoad = false;
    cancelLoadingWithView(binding.rltDepositQfBg);
  }

  public void showErrorMsg(String errorMsg) {
    // Does nothing before both bindings exist.
    if (binding == null || phoneBinding == null) {
      return;
    }
    phoneBinding.lltError.setVisibility(View.VISIBLE);
    phoneBinding.tvErrorMsg.setText(errorMsg);
  }

  /**
   * Receives results from the pay presenter. Every outcome except toPTM, toActivity and toWebView
   * closes the screen through onBackPressed.
   */
  private PayContract.View payView = new PayContract.View() {
    @Override
    public void onTransactionResponse(String bundle) {
      onBackPressed();
    }

    @Override
    public void networkNotAvailable() {
      onBackPressed();
    }

    @Override
    public void onException(String msg) {
      onBackPressed();
    }

    @Override
    public void onTransactionCancel() {
      onBackPressed();
    }

    @Override
    public void onErrorProceed(String msg) {
      LaliBuriedUtils.getInstance().saveBuried(
          "web_sdk_back",
          "ovo_deposit",
          LaliBuriedUtils.buiriedResponse,
          "onErrorProceed:"+msg);
      onBackPressed();
    }

    @Override
    public void someUIErrorOccurred(String error) {
      onBackPressed();
    }

    @Override
    public void toPTM() {

    }

    @Override
    public void toWebView(String url, String amount, String callBackUrl,
        String payType, String channelType, String orderId) {
      // The keys here are the ones this screen hands to LaliWebActivity; the pay presenter
      // supplies their values.
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putString("title", "Deposit");
      bundle.putString("deposit_channel_type", payType);
      bundle.putString("order_id", orderId);
      bundle.putString("myepay_call_back_url", callBackUrl);
      bundle.putString("currentDepositPayChannel", channelType);
      // Started with request code 290. Its result is caught in onActivityResult, which then closes
      // this screen.
      startActivityForResult(
          LaliWebActivity.class,
          bundle,
          290);
    }

    @Override
    public void toActivity(Object object, String activityName) {

    }

    @Override
    public void onErrorLoadingWebPage() {
      onBackPressed();
    }

    @Override
    public void onBackPressedCancelTransaction() {
      onBackPressed();
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (binding == null) {
      return;
    }
    // Any result for code 290, whatever its resultCode, closes this screen and returns the order.
    if (requestCode == 290) {
      onBackPressed();
    }
  }

  /**
   * Handles deposit result events. It closes the screen only when status is exactly "0" and the
   * event's order number equals the created order id.
   */
  private DepositEvent event = new DepositEvent() {
    @Override
    public void depositResult(Object data) {
      try {
        String json = data.toString();
        JSONObject jsonObject = new JSONObject(json);
        // getString throws JSONException when either key is missing. That is caught below, logged
        // and ignored.
        String data1 = jsonObject.getString("data");
        String status = jsonObject.getString("status");
        if (TextUtils.isEmpty(status)) {
          return;
        }
        if (!"0".equals(status)) {
          return;
        }
        if (mCreateOrderBean == null) {
          return;
        }
        if (!TextUtils.isEmpty(data1)) {
          LaliDepositOrderBean bean =
              GsonUtil.fromJson(data1, LaliDepositOrderBean.class);
          // Events for other orders, or events that arrive before an order exists, are ignored.
          if (bean != null && bean.getOrderNo() != null
              && bean.getOrderNo().equals(mCreateOrderBean.getOrderid())) {
            backContent = "socket_call_back";
            onBackPressed();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Logs the final number with the same reason split that onBackPressed uses.
    if (phoneBinding != null) {
      String phone = phoneBinding.viewMobileNumberInput.getEditText();
      if ("socket_call_back".equals(backContent) || "time_limit_back".equals(backContent)) {
        LaliBuriedUtils.getInstance().saveBuried(
            "destroy",
            "ovo_deposit",
            LaliBuriedUtils.buiriedLoadComplete,
            "mobile:"+phone);
      } else {
        LaliBuriedUtils.getInstance().saveBuried(
            "destroy",
            "ovo_deposit",
            LaliBuriedUtils.buiriedClick,
            "mobile:"+phone);
      }
    }
    // The field is cleared and the manager's listener is unregistered so events stop reaching this
    // screen after it is destroyed.
    event = null;
    DepositResultEventManager.unregisterEventListener();
    // Only exists when the OPEN_URL path ran. Resetting its callback stops it from reaching
    // payView after destruction.
    if (payPresent != null) {
      payPresent.resetPayTmCallBack();
    }
  }

  /**
   * Error look: the prefix and input backgrounds are removed and the whole row gets the error
   * outline.
   */
  public void errorStateBg() {
    if (phoneBinding == null) {
      return;
    }
    phoneBinding.tvAreaHeard.setBackground(null);
    phoneBinding.rltInputPhone.setBackground(null);
    phoneBinding.layoutMobileNumber.setBackgroundResource(
        R.drawable.view_edit_shape_stroke_bg_error_light);
  }

  /**
   * Normal look: grey prefix, white input and no outline on the row.
   */
  public void inputStateBg() {
    if (phoneBinding == null) {
      return;
    }
    phoneBinding.tvAreaHeard.setBackgroundResource(R.drawable.btn_left_radius_gray_bg);
    phoneBinding.layoutMobileNumber.setBackground(null);
    phoneBinding.rltInputPhone.setBackgroundResource(R.drawable.view_white_bg);
  }

  /**
   * With waitFlag "1", the dialog appears only after the POST answers "success". Any other flag
   * shows the dialog at once, and the callbacks below then ignore whatever the request returns.
   */
  public void notifyOvoPost(String url, Map param, String waitFlag) {
    LaliBuriedUtils.getInstance().saveBuried(
        "notify_ovo_post",
        "ovo_deposit",
        LaliBuriedUtils.buiriedRequest,
        "wait flag:" + waitFlag + ",ovoUrl:" + url);
    LaliOvoDepositPresent<String> present = new LaliOvoDepositPresent<>();
    present.reqOvoClick(url, param, new LaliResultCallback() {
      @Override
      public <T> void onDataResultSuccess(T t) {
        if (isDestroyed() || isFinishing()) {
          return;
        }
        // A String result other than "success" finishes the screen without setting a result here.
        // A non-String result changes nothing.
        if (t instanceof String && "1".equals(waitFlag)) {
          if (t.equals("success")) {
            LaliBuriedUtils.getInstance().saveBuried(
                "notify_ovo_post",
                "ovo_deposit",
                LaliBuriedUtils.buiriedResponse,
                "success");
            showDepositOvoDialog();
          } else {
            LaliBuriedUtils.getInstance().saveBuried(
                "notify_ovo_post",
                "ovo_deposit",
                LaliBuriedUtils.buiriedResponse,
                "fail:" + (String) t);
            finish();
          }
        }
      }

      @Override
      public <T> void onDataResultFailure(T t) {
        if (isDestroyed() || isFinishing()) {
          return;
        }
        // Failures matter only while the screen is waiting. They close the overlay and finish with
        // code 291 and no order extra.
        if ("1".equals(waitFlag)) {
          String error = "wait flag:" + waitFlag + ",request error get method";
          if (t instanceof Exception) {
            error =
                "wait flag:" + waitFlag + ", error:" + ((Exception) t).getLocalizedMessage();
          } else if (t instanceof String) {
            error = t.toString();
          }
          LaliBuriedUtils.getInstance().saveBuried(
              "notify_ovo_post",
              "ovo_deposit",
              LaliBuriedUtils.buiriedResponse,
              error);
          cancelLoading();
          setResult(291);
          finish();
        }
      }

      @Override
      public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
        if (isDestroyed() || isFinishing()) {
          return;
        }
        if ("1".equals(waitFlag)) {
          String error = "wait flag:" + waitFlag + ",request error get method";
          if (t instanceof Exception) {
            error =
                "wait flag:" + waitFlag + ", error:" + ((Exception) t).getLocalizedMessage();
          } else if (t instanceof String) {
            error = t.toString();
          }
          LaliBuriedUtils.getInstance().saveBuried(
              "notify_ovo_post",
              "ovo_deposit",
              LaliBuriedUtils.buiriedResponse,
              error);
          cancelLoading();
          setResult(291);
          finish();
        }
      }
    });

    // Without waiting, the request is left to run on its own and the dialog is shown immediately.
    if (!"1".equals(waitFlag)) {
      LaliBuriedUtils.getInstance().saveBuried(
          "notify_ovo_post",
          "ovo_deposit",
          LaliBuriedUtils.buiriedResponse,
          waitFlag);
      cancelLoading();
      showDepositOvoDialog();
    }
  }

  /**
   * Same waiting rules as notifyOvoPost, except that any successful response, whatever its
   * content, shows the dialog when waitFlag is "1".
   */
  public void notifyOvoGet(String url, String waitFlag) {
    LaliBuriedUtils.getInstance().saveBuried(
        "notify_ovo_get",
        "ovo_deposit",
        LaliBuriedUtils.buiriedRequest,
        "wait flag:" + waitFlag + ",ovoUrl:" + url);

    LaliOvoDepositPresent<String> present = new LaliOvoDepositPresent<>();
    present.reqNotifyOvo(url, new LaliResultCallback() {
      @Override
      public <T> void onDataResultSuccess(T t) {
        if (isDestroyed() || isFinishing()) {
          return;
        }
        if ("1".equals(waitFlag)) {
          LaliBuriedUtils.getInstance().saveBuried(
              "notify_ovo_get",
              "ovo_deposit",
              LaliBuriedUtils.buiriedResponse,
              "wait flag:" + waitFlag);
          showDepositOvoDialog();
        }
      }

      @Override
      public <T> void onDataResultFailure(T t) {
        if (isDestroyed() || isFinishing()) {
          return;
        }
        if ("1".equals(waitFlag)) {
          String error = "wait flag:" + waitFlag + ",request error get method";
          if (t instanceof Exception) {
            error =
                "wait flag:" + waitFlag + ", error:" + ((Exception) t).getLocalizedMessage();
          } else if (t instanceof String) {
            error = t.toString();
          }
          LaliBuriedUtils.getInstance().saveBuried(
              "notify_ovo_get",
              "ovo_deposit",
              LaliBuriedUtils.buiriedResponse,
              error);
          cancelLoading();
          setResult(291);
          finish();
        }
      }

      @Override
      public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {
        if (isDestroyed() || isFinishing()) {
          return;
        }
        if ("1".equals(waitFlag)) {

          String error = "wait flag:" + waitFlag + ",request error get method";
          if (t instanceof Exception) {
            error =
                "wait flag:" + waitFlag + ", error:" + ((Exception) t).getLocalizedMessage();
          } else if (t instanceof String) {
            error = t.toString();
          }
          LaliBuriedUtils.getInstance().saveBuried(
              "notify_ovo_get",
              "ovo_deposit",
              LaliBuriedUtils.buiriedResponse,
              error);
          cancelLoading();
          setResult(291);
          finish();
        }
      }
    });
    // Without waiting, the overlay is cleared and the dialog is shown without regard to the GET
    // result.
    if (!"1".equals(waitFlag)) {
      LaliBuriedUtils.getInstance().saveBuried(
          "notify_ovo_get",
          "ovo_deposit",
          LaliBuriedUtils.buiriedResponse,
          waitFlag);
      cancelLoading();
      showDepositOvoDialog();
    }
  }

  /**
   * Asks the server for the user's saved mobile number to fill the input. Failures are ignored and
   * the field is left for manual entry.
   */
  public void reqUserMobile(){
    LaliTransactionPresent transactionPresent = new LaliTransactionPresent();
    BReqBean bReqBean = new BReqBean();
    transactionPresent.reqUserMobile(bReqBean,
        new LaliResultCallback() {
      @Override
      public <T> void onDataResultSuccess(T t) {
        // Exceptions while updating the views are recorded instead of crashing the screen.
        try {
          String number = "";
          if (t instanceof UserMobileBean) {
            UserMobileBean userMobileBean = (UserMobileBean) t;
            number = userMobileBean.getUserMobile();
          }
          LaliBuriedUtils.getInstance().saveBuried(
              "ovo_mobile",
              "ovo_deposit",
              LaliBuriedUtils.buiriedResponse,
              "call back number:"+number);
          // A number fills the input with the cursor placed at its end and shows the clear
          // control. setText also runs the text watcher.
          if (!TextUtils.isEmpty(number)) {
              phoneBinding.layoutMobileNumberInput.setHintEnabled(true);
              phoneBinding.viewMobileNumberInput.setText(number);
              inputStateBg();
              phoneBinding.lltError.setVisibility(View.GONE);
              phoneBinding.rltClear.setVisibility(View.VISIBLE);
              phoneBinding.viewMobileNumberInput.setSelection(number.length());
          }else {
            // Without a number, the clear control is hidden but still takes up space, and the
            // plain hint is shown instead of the floating one.
            phoneBinding.rltClear.setVisibility(View.INVISIBLE);
            phoneBinding.layoutMobileNumberInput.setHintEnabled(false);
            phoneBinding.viewMobileNumberInput.setHint(getResources().getString(R.string.tv_phone_mobile));
          }
        }catch (Exception e){
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      }

      @Override
      public <T> void onDataResultFailure(T t) {

      }

      @Override
      public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {

      }
    });
  }

}

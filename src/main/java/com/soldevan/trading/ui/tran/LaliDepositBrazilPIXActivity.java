/*
 * Shows a PIX deposit order with its amount, order number, copyable code, a QR image and a
 * countdown, all read from the LaliPTMBean passed in the intent extras. initData fills the views,
 * starts the QR render and starts a timer sized from the model's default minutes. The screen
 * closes through onBackPressed in four ways: back, complete, timer expiry, or a deposit result
 * event for this order. Each caller first sets backContent, which onBackPressed logs. The result
 * listener is registered in initData and onResume and removed in onDestroy together with the
 * timer.
 */
package com.soldevan.trading.ui.tran;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositPixBinding;
import com.soldevan.trading.ui.view.LaliDialogBrazilAlert;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LaliDepositBrazilPIXActivity extends LaliTranBaseActivity {

    private LayoutDepositPixBinding binding;

    private LaliPTMBean mCurrentTradeModel;

    private String mChannelCode;

    private CountDownTimer countDownTimer;

    private String CLASS_TAG = "deposit_pix";
    /**
     * Exit reason read by onBackPressed; it stays "phone_back" when the system back action arrives
     * without any caller setting it first.
     */
    private String backContent = "phone_back";

    private void cancelTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * Passed to every createDepositQR call so that the error layout with its retry button shows
     * after a failed QR load and hides after a successful one.
     */
    private DownListener downListener = new DownListener() {
        @Override
        public void downSuccess(Object result) {
            binding.layoutError.setVisibility(View.GONE);
        }

        @Override
        public void downFail() {
            binding.layoutError.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Handles deposit results pushed through DepositResultEventManager. The payload's string form
     * must be JSON with "data" and "status" keys. Only status "0" with a non-empty data object is
     * examined further, and malformed JSON is only printed.
     */
    private DepositEvent event = new DepositEvent() {
        @Override
        public void depositResult(Object result) {
            try {
                String value = result.toString();
                JSONObject jsonObject = new JSONObject(value);
                String data = jsonObject.getString("data");
                String status = jsonObject.getString("status");
                if (TextUtils.isEmpty(status)) return;
                // Any status other than "0", for example "1", leaves the screen open.
                if (!"0".equals(status)) {
                    return;
                }
                if (!TextUtils.isEmpty(data)) {
                    LaliDepositOrderBean orderBean = GsonUtil.fromJson(data, LaliDepositOrderBean.class);
                    // Events for other orders, and a bean without an order number, are ignored.
                    if (orderBean != null && orderBean.getOrderNo() != null
                            && orderBean.getOrderNo().equals(mCurrentTradeModel.getOrderid())) {
                        backContent = "socket_call_back";
                        onBackPressed();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_pix;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried(CLASS_TAG, CLASS_TAG, LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutDepositPixBinding) baseBinding;
        DepositResultEventManager.registerEventListener(event);
        binding.tvCopyIcon.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvDes.setOnClickListener(this);

        // Without extras, or with an "obj" that is not a LaliPTMBean, mCurrentTradeModel keeps its
        // previous value, which the lines below read directly.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            Serializable serializable = bundle.getSerializable("obj");
            if (serializable instanceof LaliPTMBean) {
                mCurrentTradeModel = (LaliPTMBean) serializable;
            }
            mChannelCode = bundle.getString("channelCode");
        }

        String copyCode = mCurrentTradeModel.getQrCode();
        String orederid = mCurrentTradeModel.getOrderid();
        String amount = StringUtil.decimalFormat(mCurrentTradeModel.getAmount()).toString();

        binding.tvPaymentCode.setText(getAppResource().getString(R.string.tv_brazil_currency) + " " + amount);
        binding.tvPaymentName.setText(orederid);

        binding.tvCopyContent.setText(copyCode);
        // Retry hides the error layout before rendering again, so it only reappears if
        // downListener reports another failure; an empty code skips the render.
        binding.tvRetryNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("retry_now", CLASS_TAG, LaliBuriedUtils.buiriedClick);
                binding.layoutError.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(copyCode)) {
                    createDepositQR(copyCode, binding.imgQr, CLASS_TAG, downListener);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        createDepositQR(copyCode, binding.imgQr, CLASS_TAG, downListener);

        // The model gives minutes, converted here to milliseconds; for example 15 becomes 15 * 60
        // * 1000 = 900000. A value of 0 or less starts no timer.
        long defMinute = mCurrentTradeModel.getDefaultMin();
        defMinute = defMinute * 60 * 1000;

        downTime(defMinute);
        LaliBuriedUtils.getInstance().saveBuried(CLASS_TAG, CLASS_TAG, LaliBuriedUtils.buiriedLoadComplete,
                "order_no:" + orederid + ", deposit code:" + copyCode + ", time:" + defMinute);
    }

    /**
     * Runs on every return to the foreground. It clears the manager's registration and registers
     * this screen's event again, so that deposit results keep reaching this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        DepositResultEventManager.unregisterEventListener();
        DepositResultEventManager.registerEventListener(event);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setTitle() {
        binding.layoutTitle.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_big));
        binding.layoutTitle.tvBack.setOnClickListener(this);
        binding.layoutTitle.tvRight.setText(getAppResource().getString(R.string.tv_complete));
        binding.layoutTitle.tvRight.setTextColor(getAppResource().getColor(R.color.color_blue));
        binding.layoutTitle.tvRight.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if("socket_call_back".equals(backContent) || "time_limit_back".equals(backContent)){
            LaliBuriedUtils.getInstance().saveBuried("back", CLASS_TAG, LaliBuriedUtils.buiriedLoadComplete, backContent);
        }else{
            LaliBuriedUtils.getInstance().saveBuried("back", CLASS_TAG, LaliBuriedUtils.buiriedClick, backContent);
        }
        setResult(289);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick and onFinish from touching views or calling
        // onBackPressed after the activity is gone.
        cancelTimer();
        DepositResultEventManager.unregisterEventListener();
    }

    @Override
    public void onClick(View view) {
        // A second tap within the debounce window is dropped, so one tap cannot log and finish
        // twice.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_back) {
            backContent = "app_back";
            onBackPressed();
        } else if (id == R.id.tv_right) {
            backContent = "complete_back";
            onBackPressed();

        } else if (id == R.id.tv_copy_icon || id == R.id.tv_copy) {
            // Copying needs the trade model; without it the tap does nothing.
            if (null == mCurrentTradeModel) {
                return;
            }
            String code = mCurrentTradeModel.getQrCode();
            depositCopyToBoard(code, CLASS_TAG);
        } else if (id == R.id.tv_des) {
            LaliBuriedUtils.getInstance().saveBuried("dialog", CLASS_TAG, LaliBuriedUtils.buiriedClick);
            showAlertDialog();
        }
    }

    /**
     * Returns early while the activity is finishing or destroyed, so no dialog is attached to a
     * closing window; otherwise it shows fixed PIX instructions with an empty second content line.
     */
    private void showAlertDialog() {
        if (LaliDepositBrazilPIXActivity.this.isFinishing() || LaliDepositBrazilPIXActivity.this.isDestroyed()) {
            return;
        }

        LaliDialogBrazilAlert alertDialog = new LaliDialogBrazilAlert(this);
        String tx_title = "PIX Código facilita pagamento com o mesmo celular sem scan QR Código.";
        String tx_content_1 = "";
        String tx_btn_name = "OK";
        String tx_content_11 = "No app do banco ou app de wallet que suporte PIX, dentro da área PIX, vá em “Pagar”.";
        String tx_content_12 = "Selecione a opção “PIX Copia e Cola”.";
        String tx_content_13 = "Insira o Código copiado no EasyTrade7.";
        String tx_content_14 = "A tela seguinte, confirme com os dados do pagamento—valor, quem vai receber etc.";
        String tx_content_15 = "Confirme o pagamento e conclui.";
        alertDialog.init(tx_title, tx_content_1, tx_btn_name, tx_content_11, tx_content_12, tx_content_13, tx_content_14, tx_content_15);
        alertDialog.showDialog();
    }

    private void showUpgradingDialog(String h, String m, String s) {
        //设置时
        if (null != binding) {
            updateView(binding.tvHourLeft, binding.tvHourRight, h);
            //设置分
            updateView(binding.tvMinLeft, binding.tvMinRight, m);
            //设置秒
            updateView(binding.tvSecondLeft, binding.tvSecondRight, s);
        }
    }

    /**
     * Splits a number string over two digit views. For example "12" gives "1" and "2", and "7"
     * gives "0" and "7". Only the first two characters are shown, and an empty string leaves both
     * views unchanged.
     */
    private void updateView(TextView left, TextView right, String variable) {
        if (!TextUtils.isEmpty(variable)) {
            if (variable.length() >= 2) {
                left.setText(variable.substring(0, 1));
                right.setText(variable.substring(1, 2));
            } else {
                left.setText("0");
                right.setText(variable);
            }
        }
    }

    public void downTime(long defMinute) {

        if (defMinute > 0) {
            // Any running timer is cancelled before a new one is created, so only one countdown
            // drives the digit views.
            cancelTimer();
            countDownTimer = new CountDownTimer(defMinute, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into hours, minutes and seconds. For example
                    // 3725000 ms gives hour 3725000 / 3600000 = 1; the remainder 125000 gives
                    // minute 125000 / 60000 = 2; the remainder 5000 gives second 5.
                    long hour = millisUntilFinished / (60 * 60 * 1000);
                    long minute = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                    long second = ((millisUntilFinished % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
                    showUpgradingDialog(String.valueOf(hour), String.valueOf(minute), String.valueOf(second));
                }

                @Override
                public void onFinish() {
                    backContent = "time_limit_back";
                    try {
                        binding.tvHourLeft.setTextColor(getAppResource().getColor(R.color.color_808080));
                        binding.tvHourRight.setTextColor(getAppResource().getColor(R.color.color_808080));
                        binding.tvMinLeft.setTextColor(getAppResource().getColor(R.color.color_808080));
                        binding.tvMinRight.setTextColor(getAppResource().getColor(R.color.color_808080));
                        binding.tvSecondLeft.setTextColor(getAppResource().getColor(R.color.color_808080));
                        binding.tvSecondRight.setTextColor(getAppResource().getColor(R.color.color_808080));
                        binding.tvTimeDown.setText(getAppResource().getString(R.string.tv_time_down_over));
                    } catch (Exception e) {
                    }
                    onBackPressed();
                }
            }.start();
        }
    }

}

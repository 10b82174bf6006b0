/*
 * Shows a countdown until a server upgrade ends, then restarts the app. initData parses the
 * upgrade JSON from the "service_upgrading_info" extra into a SystemTipBean and passes it to
 * checkServiceUpgradingTime, which starts a one-second CountDownTimer toward the bean's end time.
 * Each tick splits the remaining time into hours, minutes and seconds across six digit views. Once
 * more than a minute has passed since the last poll, the tick also asks WelcomePresent for fresh
 * upgrade info. A new end time restarts the timer, while an ended upgrade or a finished timer
 * calls restartApp.
 */
package com.soldevan.trading.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.OnServiceUpgradeCallBack;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.beanlib.net.lali_user.SystemTipBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.ui.base.LaliBaseActivity;

import java.util.Date;

public class LaliSystemWaitActivity extends LaliBaseActivity {
    private TextView tvHourLeft, tvHourRight, tvMinLeft, tvMinRight, tvSecondLeft, tvSecondRight, tvExit;
    private SystemTipBean serviceUpgradeBean;
    private CountDownTimer countDownTimer;
    private WelcomePresent serviceUpgradePresenter;
    // 记录服务器升级倒计时开始的总时间
    private long lastLooperStartTime;
    // 服务器升级请求轮询时间60s
    private long looperTime = 60 * 1000l;

    @Override
    public void setTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Without the extra there is nothing to count down, so the activity finishes before any
        // view is bound or any timer is created.
        String serviceUpgradeDialogData = getIntent().getStringExtra("service_upgrading_info");
        if (!TextUtils.isEmpty(serviceUpgradeDialogData)) {
            serviceUpgradeBean = GsonUtil.fromJson(serviceUpgradeDialogData, SystemTipBean.class);
        } else {
            finish();
            return;
        }

        serviceUpgradePresenter = new WelcomePresent();
        tvHourLeft = findViewById(R.id.tv_hour_left);
        tvHourRight = findViewById(R.id.tv_hour_right);
        tvMinLeft = findViewById(R.id.tv_min_left);
        tvMinRight = findViewById(R.id.tv_min_right);
        tvSecondLeft = findViewById(R.id.tv_second_left);
        tvSecondRight = findViewById(R.id.tv_second_right);
        tvExit = findViewById(R.id.tv_exit);
        tvExit.setOnClickListener(this);
        checkServiceUpgradingTime(serviceUpgradeBean);
        LaliBuriedUtils.getInstance().saveBuried("service_upgrading", "service_upgrading", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * The end value is a string of seconds since the epoch, multiplied by 1000 so it can be
     * compared with the current milliseconds. An end time already passed goes straight to
     * restartApp.
     */
    public void checkServiceUpgradingTime(SystemTipBean serviceUpdrebean) {
        long currentTime = new Date().getTime();
        long endTime = Long.parseLong(serviceUpdrebean.getEnd()) * 1000;
        long millisInFuture = endTime - currentTime;
        if (millisInFuture > 0) {
            // The old timer is cancelled first because a poll can call this method again with a
            // new end time; without this, two timers would tick and poll together.
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            // This is the polling baseline, the remaining time at the last poll, first set to the
            // full countdown length.
            lastLooperStartTime = millisInFuture;
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, 3,725,000 ms left gives 1 hour with 125,000 ms over, then 2
                    // minutes with 5,000 ms over, then 5 seconds.
                    long hourTime = millisUntilFinished / (1000 * 60 * 60);
                    long temp = millisUntilFinished % (1000 * 60 * 60);
                    long minuteTime = temp / (1000 * 60);
                    temp = temp % (1000 * 60);
                    long secondTime = temp / 1000;
                    showUpgradingDialog(String.valueOf(hourTime), String.valueOf(minuteTime), String.valueOf(secondTime));
                    // 每隔一分钟调用请求升级状态接口,检测是否已经升级结束，或者是重新更新结束时间
                    if ((lastLooperStartTime - millisUntilFinished) > looperTime) {
                        // With a 600,000 ms countdown, the tick at 539,000 ms left is 61,000 ms
                        // past the baseline, which exceeds the 60,000 ms interval, so a request is
                        // sent and the baseline moves to 539,000.
                        serviceUpgradePresenter.requestServiceUpgradeInfo(new OnServiceUpgradeCallBack() {
                            @Override
                            public void startServiceUpgrading(Object obj) {
                                if (obj instanceof SystemTipBean) {
                                    SystemTipBean serviceUpgradeBean = (SystemTipBean) obj;
                                    // Re-enters checkServiceUpgradingTime with the returned bean,
                                    // which cancels this timer and counts toward the returned end
                                    // time.
                                    checkServiceUpgradingTime(serviceUpgradeBean);
                                }
                            }

                            @Override
                            public void serviceUpgradingIsEnd() {
                                startMainActivity();
                            }

                            @Override
                            public void showTipsDialog(Object obj) {
                            }
                        });
                        // The baseline moves as soon as the request is sent, so the next poll
                        // waits another minute of ticks regardless of when the response arrives.
                        lastLooperStartTime = millisUntilFinished;
                    }
                }

                @Override
                public void onFinish() {
                    // Reaching zero also restarts the app, even when no poll has reported the
                    // upgrade as ended.
                    startMainActivity();
                }
            };
            countDownTimer.start();
        } else {
            startMainActivity();
        }
    }

    /**
     * The timer is cancelled before restartApp so that no further tick updates views or polls
     * during the restart.
     */
    private void startMainActivity() {
        cancelCountDownTimer();
        restartApp();
    }

    private void showUpgradingDialog(String hour, String minutes, String seconds) {
         updateView(tvHourLeft, tvHourRight, hour);
         updateView(tvMinLeft, tvMinRight, minutes);
         updateView(tvSecondLeft, tvSecondRight, seconds);
    }

    /**
     * Splits a number string across two digit views. A single character is padded on the left with
     * 0, so "7" shows 0 and 7, while "12" shows 1 and 2. Empty input leaves both views unchanged.
     */
    private void updateView(TextView tvLeft, TextView tvRight, String str){
        if(!TextUtils.isEmpty(str)){
            if(str.length() >= 2){
                tvLeft.setText(str.substring(0, 1));
                tvRight.setText(str.substring(1,2));
            }else{
                tvLeft.setText("0");
                tvRight.setText(str);
            }
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_system_wait;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_exit) {
            finishApp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the activity is destroyed, so ticks no longer touch views or poll
        // the server.
        cancelCountDownTimer();
    }

    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It is 0 until the first press.
     */
    private long exitNow;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here; auto-repeats fall through to
        // super.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            // A first press, or one more than two seconds after the last toast, shows the toast
            // and restarts the two-second window. A second press inside that window calls
            // finishApp and passes the key to super; any other handled press is consumed by
            // returning true.
            if (System.currentTimeMillis() - exitNow > 2000) {
                Toast.makeText(this, getResources().getString(R.string.confirm_exit_app), Toast.LENGTH_SHORT).show();
                exitNow = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - exitNow > 0) {
                finishApp();
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

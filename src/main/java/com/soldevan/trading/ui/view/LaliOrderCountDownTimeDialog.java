/*
 * Shows a 60-second countdown dialog that closes itself and reports onConfirm to OnOrderListener
 * when time runs out, unless the user taps cancel or confirm first. Beside it runs a four-image
 * guide carousel whose current step lives in index; a Handler advances it every 4 seconds, and
 * horizontal swipes on the image move it back or forth. changeGuideStep redraws the image and the
 * four step dots from index. dismiss stops the countdown registration and the pending carousel
 * ticks. Click paths also record analytics events.
 */
package com.soldevan.trading.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class LaliOrderCountDownTimeDialog extends BaseNormalDialog implements View.OnClickListener {

    private LaliCountdownTimeView countdownTimeView;
    private TextView tvCancel;
    private TextView tvConfirm;
    private  TextView tvClickHere;
    private ImageView ivGuide;
    private List<Integer> imageList;
    /**
     * Current guide step, 0 to 3; shared by the swipe handler, the timed Handler and
     * changeGuideStep, which reads it to pick the image and dot.
     */
    private int index;
    /**
     * X position of the last ACTION_DOWN on the guide image, compared with the ACTION_UP position
     * to detect a swipe.
     */
    private float startX;
    private OnOrderListener listener;
    private View v_index_1, v_index_2, v_index_3, v_index_4;
    private Handler handler;

    public LaliOrderCountDownTimeDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public void dismiss() {
        // Unregisters the countdown and drops any pending carousel tick before closing, so neither
        // fires after the dialog is gone; the cancel() calls below also end up here.
        if (countdownTimeView != null) {
            countdownTimeView.unRegisterEvent();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_count_down_time;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        // Records a load-start event here and a load-complete event at the end of initView,
        // bracketing the setup.
        LaliBuriedUtils.getInstance().saveBuried("deposit_count_down_time_dialog", "deposit_count_down_time_dialog", LaliBuriedUtils.buiriedLoadStart);
        countdownTimeView = findViewById(R.id.tv_count_down_time);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvClickHere = findViewById(R.id.tv_click_here);
        ivGuide = findViewById(R.id.iv_guide);
        v_index_1 = findViewById(R.id.v_index_1);
        v_index_2 = findViewById(R.id.v_index_2);
        v_index_3 = findViewById(R.id.v_index_3);
        v_index_4 = findViewById(R.id.v_index_4);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvClickHere.setOnClickListener(this);
        // Colours and underlines characters 12 to 16 of the existing tv_click_here text; setSpan
        // throws if that text is shorter than 17 characters.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvClickHere.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_00C171)), 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClickHere.setText(spannableString);
        // A 60-second countdown; when it finishes the dialog closes and the listener gets
        // onConfirm, the same as tapping confirm.
        countdownTimeView.setTimeType("SEC");
        countdownTimeView.setCountDownTime(60);
        countdownTimeView.startTiming();
        countdownTimeView.setOnTimeFinishListener(new LaliCountdownTimeView.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {
                cancel();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // A horizontal move of more than 100 px between down and up steps the guide, a left swipe
        // forward and a right swipe back, both wrapping; the image is redrawn on every up, taps
        // included, and returning true consumes all events.
        ivGuide.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = motionEvent.getX();
                        if (startX - endX > 100) {
                            // Forward with wrap: from the last index 3 it returns to 0.
                            index = index == imageList.size() - 1 ? 0 : index + 1;
                        } else if (endX - startX > 100) {
                            // Back with wrap: from 0 index becomes the size 4, then the decrement
                            // gives 3; otherwise it just decrements.
                            index = index == 0 ? imageList.size() : index;
                            index--;
                        }
                        changeGuideStep();
                        break;
                }
                return true;
            }
        });
        // Guide images in display order; their indices 0 to 3 match the four dot views in
        // changeGuideStep.
        imageList = new ArrayList<>();
        imageList.add(R.mipmap.ic_easypaise_guide_1);
        imageList.add(R.mipmap.ic_easypaise_guide_2);
        imageList.add(R.mipmap.ic_easypaise_guide_3);
        imageList.add(R.mipmap.ic_easypaise_guide_4);
        index = 0;
        changeGuideStep();
        // Auto-advances the guide every 4 seconds, wrapping after index 3. Clearing the queue
        // before re-posting keeps at most one tick pending; a swipe changes index but does not
        // restart the 4-second delay.
        handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (index == 3){
                    index = 0;
                } else {
                    index++;
                }
                changeGuideStep();
                if (handler != null){
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1, 4000);
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 4000);
        LaliBuriedUtils.getInstance().saveBuried("deposit_count_down_time_dialog", "deposit_count_down_time_dialog", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * Shows the image for index and highlights the matching dot green while setting the other
     * three white; index must be within 0 to 3 or imageList.get throws.
     */
    private void changeGuideStep() {
        ivGuide.setImageResource(imageList.get(index));
        switch (index) {
            case 0:
                v_index_1.setBackgroundResource(R.drawable.dot_00c171_bg);
                v_index_2.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_3.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_4.setBackgroundResource(R.drawable.dot_white_bg);
                break;
            case 1:
                v_index_1.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_2.setBackgroundResource(R.drawable.dot_00c171_bg);
                v_index_3.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_4.setBackgroundResource(R.drawable.dot_white_bg);
                break;
            case 2:
                v_index_1.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_2.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_3.setBackgroundResource(R.drawable.dot_00c171_bg);
                v_index_4.setBackgroundResource(R.drawable.dot_white_bg);
                break;
            case 3:
                v_index_1.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_2.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_3.setBackgroundResource(R.drawable.dot_white_bg);
                v_index_4.setBackgroundResource(R.drawable.dot_00c171_bg);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel and confirm each record a click event, close the dialog and then notify the
        // listener, so the listener runs after dismiss has stopped the timers.
        if (view.getId() == R.id.tv_cancel) {
            LaliBuriedUtils.getInstance().saveBuried("click_btn_cancel", "deposit_count_down_time_dialog", LaliBuriedUtils.buiriedClick);
            cancel();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (view.getId() == R.id.tv_confirm) {
            LaliBuriedUtils.getInstance().saveBuried("click_btn_confirm", "deposit_count_down_time_dialog", LaliBuriedUtils.buiriedClick);
            cancel();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (view.getId() == R.id.tv_click_here){
            // The click-here text only forwards to openEasyPaisa and leaves the dialog open.
            if (listener != null){
                listener.openEasyPaisa();
            }
        }
        // Every click, whichever branch ran, is passed to the auto-tracking helper.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    public void setOnOrderListener(OnOrderListener listener) {
        this.listener = listener;
    }

    /**
     * onCancel comes from the cancel button, onConfirm from the confirm button or the countdown
     * ending, openEasyPaisa from the click-here text.
     */
    public interface OnOrderListener {
        void onCancel();

        void onConfirm();
        void openEasyPaisa();
    }
}

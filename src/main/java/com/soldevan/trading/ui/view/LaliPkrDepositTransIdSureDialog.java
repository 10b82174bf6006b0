/*
 * Shows a PKR deposit confirmation dialog whose notice text depends on the payment channel.
 * Continue shows a loading animation and calls OnDepositTransIdClick.onContinueClick. The host
 * then calls updateBankInfoState to stop the animation and close the dialog, while close and back
 * just cancel it.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliPkrDepositTransIdSureDialog extends BaseNormalDialog implements View.OnClickListener{
    private ImageView iv_delete;
    private TextView tv_back_to_complete;
    private TextView tv_continue;
    private TextView tv_notice_content;
    private TextView tv_lottie_bg;
    private LottieAnimationView view_lottie_loading;

    private OnDepositTransIdClick onDepositTransIdClick;
    /**
     * Views are bound here rather than in initView because the notice text needs the channel
     * argument. The found views are used at once, so the layout must already be set when the super
     * constructor returns.
     */
    public LaliPkrDepositTransIdSureDialog(Context context,String channel) {
        super(context,com.soldevan.trading.R.style.style_dialog);
        initViewLogic(channel);
    }

    private void initViewLogic(String channel){
        iv_delete = findViewById(R.id.iv_delete);
        tv_back_to_complete = findViewById(R.id.tv_back_to_complete);
        tv_continue = findViewById(R.id.tv_continue);
        tv_notice_content = findViewById(R.id.tv_notice_content_des);
        tv_lottie_bg = findViewById(R.id.tv_bg_animation);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);
        // Default notice text, replaced when the channel is a jazz-cash one.
        int resId = R.string.tv_pkr_id_notice_content_des;
        if(isJazzCash(channel)){
            resId = R.string.tv_pkr_id_jazz_cash_notice_content_des;
        }
        tv_notice_content.setText(resId);

        iv_delete.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_back_to_complete.setOnClickListener(this);
    }

    /**
     * A case-sensitive prefix test: "jazz-cash-wallet" matches, while "JazzCash", "" and null do
     * not.
     */
    private boolean isJazzCash(String payId){
        boolean result = false;
        if(!TextUtils.isEmpty(payId) && payId.startsWith("jazz-cash")){
            result = true;
        }
        return result;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pkr_deposit_trans_id;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete || v.getId() == R.id.tv_back_to_complete) {
            this.cancel();
        } else if (v.getId() == R.id.tv_continue) {
            // Without a listener, continue only records the click.
            if(onDepositTransIdClick != null){
                tv_lottie_bg.setVisibility(View.VISIBLE);
                view_lottie_loading.setVisibility(View.VISIBLE);
                // The isAnimating check keeps repeated taps from restarting an animation that is
                // already running.
                if(!view_lottie_loading.isAnimating()){
                    view_lottie_loading.playAnimation();
                }
                onDepositTransIdClick.onContinueClick();
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    public void setOnDepositTransIdClick(OnDepositTransIdClick onDepositTransIdClick) {
        this.onDepositTransIdClick = onDepositTransIdClick;
    }

    public interface OnDepositTransIdClick{
        void onContinueClick();
    }

    /**
     * Hides the overlay, stops the animation if it is running and closes the dialog, the same way
     * in every case.
     */
    public void updateBankInfoState(boolean status) {
        tv_lottie_bg.setVisibility(View.GONE);
        view_lottie_loading.setVisibility(View.GONE);
        if(view_lottie_loading.isAnimating()){
            view_lottie_loading.cancelAnimation();
        }
        this.cancel();
    }
}

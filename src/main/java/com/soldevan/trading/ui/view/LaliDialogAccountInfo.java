/*
 * Shows a cancelable dialog that contrasts a demo account with a real one. initView binds the
 * views and makes the root view, the close icon and the demo button each cancel the dialog. The
 * real button's action comes from the caller through setOkClick. showDemoRealInfo then fills in
 * the demo balance and the minimum deposit. Both it and setOkClick null-check their views, so
 * calls made before initView has bound them have no effect.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseLevelDialog;
import com.soldevan.trading.ui.base.LaliApplication;

public class LaliDialogAccountInfo extends BaseLevelDialog {
    private ImageView imgClose;
    private TextView tvDemo;
    private TextView tvReal;
    private TextView tvDemoBalance;
    private TextView tvMinAmount;

    public LaliDialogAccountInfo(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public String getDialogLevelName() {
        return "LaliDialogAccountInfo";
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_account_lali;
    }

    @Override
    public void initView() {
        imgClose = (ImageView)findViewById(R.id.img_close);
        tvDemoBalance = (TextView)findViewById(R.id.tv_demo_account_balance);
        tvDemo = (TextView)findViewById(R.id.tv_demo_button);
        tvReal = (TextView)findViewById(R.id.tv_real_button);
        tvMinAmount = (TextView)findViewById(R.id.tv_min_amount);

        // mView comes from the base class and is checked before use; a tap anywhere on it cancels
        // the dialog, just like the close icon.
        if(mView != null) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        tvDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * The given listener replaces any earlier one on the real button, and it does not cancel the
     * dialog by itself.
     */
    public void setOkClick(View.OnClickListener click) {
        if(tvReal != null) {
            tvReal.setOnClickListener(click);
        }
    }

    public void showDemoRealInfo(String demoBalance,String installment) {
        if(tvDemoBalance != null) {
            // Builds "<demo text> <demoBalance> <balance text in lower case>" from app-wide
            // resources, with single spaces between the parts; e.g. "1000" sits between the two
            // resource strings.
            tvDemoBalance.setText(String.format("%s %s %s",LaliApplication.getLaliInstance().getResources().getString(R.string.tv_you_demo_account),
                    demoBalance,LaliApplication.getLaliInstance().getResources().getString(R.string.tv_balance).toLowerCase()));
        }
        if(tvMinAmount != null) {
            tvMinAmount.setText(installment);
        }

        if(tvReal != null) {
            // The same installment value appears both on its own and after the deposit-with text,
            // e.g. "500" gives "<deposit-with text> 500".
            tvReal.setText(String.format("%s %s",LaliApplication.getLaliInstance().getResources().getString(R.string.tv_deposit_with),installment));
        }
    }

}

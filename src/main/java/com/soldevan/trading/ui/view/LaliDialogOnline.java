/*
 * Dialog that binds a product detail layout and sets up how taps close it. Taps on the backdrop
 * view mView or on viewTag cancel the dialog. Taps on layoutParent are only reported to
 * ThinkingData. initView looks up every child view and wires these listeners.
 */
package com.soldevan.trading.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;

public class LaliDialogOnline extends BaseNormalDialog implements View.OnClickListener {

    private LinearLayout layoutParent;
    private View viewTag;

    private TextView tvTime;
    private TextView tvProductName;
    private TextView tvProductPrice;
    private TextView tvProductProfit;
    private TextView tvTypeContent;
    private TextView tvAbove;
    private TextView tvAmountTo;
    private ImageView imgIcon;
    private TextView tvConfirm;
    private TextView tvProductAmount;
    private ImageView imgType;

    private BigDecimal bigDecimalDivider;

    /**
     * Passes a null context and a zero style to the base class. The protected access means
     * instances come only from subclasses or from this package.
     */
    protected LaliDialogOnline() {
        super(null, 0);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_product_onlie;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        bigDecimalDivider = new BigDecimal(1);
        layoutParent = (LinearLayout) findViewById(R.id.layout_parent);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvTime = (TextView) findViewById(R.id.tv_product_time);
        tvProductPrice = (TextView) findViewById(R.id.tv_product_price);
        tvProductAmount = (TextView) findViewById(R.id.tv_product_amount);
        tvProductProfit = (TextView) findViewById(R.id.tv_product_profit);
        tvTypeContent = (TextView) findViewById(R.id.tv_type_content);
        tvAbove = (TextView) findViewById(R.id.tv_above);
        tvAmountTo = (TextView) findViewById(R.id.tv_amount_to);
        viewTag = findViewById(R.id.view_tag);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        imgType = findViewById(R.id.img_type);
        // Giving layoutParent its own listener makes it clickable, so taps on the content panel
        // are handled by onClick below, which tracks them and never cancels the dialog.
        layoutParent.setOnClickListener(this);
        // The backdrop listener is attached only when mView is non-null; without it, a tap on
        // viewTag is the only way for a tap to dismiss the dialog.
        if (mView != null) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //空白部分隐藏对话框
                    cancel();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                }
            });
        }
        viewTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }


    /**
     * Receives taps on layoutParent only. It records the click with an empty label and leaves the
     * dialog open.
     */
    @Override
    public void onClick(View v) {
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    public void initLine(LaliProductBean bean, LaliTimeLineBean timeLineBean) {
    }
}

/*
 * Shows a non-cancelable alert whose only exits are the button row and the close icon, both wired
 * in initView to cancel it. A caller fills it through initData or initDataInVisible, which run the
 * same steps. Each text is applied only when it is non-empty, so empty or null arguments keep what
 * the layout supplies, and a non-empty description also reveals its section. Both fill methods
 * must run after initView, since img_icon and layoutButton are used without a null check.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogAlert extends BaseNormalDialog {

    private Context mContext;
    private TextView tvTitle,tvContent,tvDesContent,tvIconClose,tvClose;
    private ImageView img_icon;
    private LinearLayout layoutDes,layoutButton;

    public LaliDialogAlert(Context context) {
        super(context, R.style.style_dialog);
        // Neither a back press nor an outside tap dismisses it, so the two listeners set in
        // initView are the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.mContext = context;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_alert_2;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }


    /**
     *
     * @param title 标题
     * @param content 内容
     * @param desContent 描述内容
     * @param closeText 按钮文字
     * @param showIcon 是否显示icon
     */
    public void initData(String title,String content,String desContent,String closeText,boolean showIcon) {
        if(!TextUtils.isEmpty(title)) {
            if(tvTitle != null) {
                tvTitle.setText(title);
            }
        }
        if(!TextUtils.isEmpty(content)) {
            if(tvContent != null) {
                tvContent.setText(content);
            }
        }
        // The description section is only ever made visible here and never hidden, so reusing the
        // dialog with an empty description leaves an earlier one showing.
        if(!TextUtils.isEmpty(desContent)) {
            if(layoutDes != null) {
                layoutDes.setVisibility(View.VISIBLE);
            }
            if(tvDesContent != null) {
                tvDesContent.setText(desContent);
            }
        }

        // A false showIcon leaves the icon's visibility as it already is rather than hiding it.
        if(showIcon) {
            img_icon.setVisibility(View.VISIBLE);
            img_icon.setImageResource(R.mipmap.ic_alert);
        }
        if(!TextUtils.isEmpty(closeText)) {
            if(tvClose != null) {
                tvClose.setText(closeText);
            }
        }
        // The button background is reset on every call, whatever the arguments.
        layoutButton.setBackgroundResource(R.drawable.view_btn_close);
    }


    /**
     *
     * @param title 标题
     * @param content 内容
     * @param desContent 描述内容
     * @param closeText 按钮文字
     * @param showIcon 是否显示icon
     */
    public void initDataInVisible(String title,String content,String desContent,String closeText,boolean showIcon) {
        // Same steps as initData in the same order; a false flag or empty text changes nothing.
        if(!TextUtils.isEmpty(title)) {
            if(tvTitle != null) {
                tvTitle.setText(title);
            }
        }
        if(!TextUtils.isEmpty(content)) {
            if(tvContent != null) {
                tvContent.setText(content);
            }
        }
        if(!TextUtils.isEmpty(desContent)) {
            if(layoutDes != null) {
                layoutDes.setVisibility(View.VISIBLE);
            }
            if(tvDesContent != null) {
                tvDesContent.setText(desContent);
            }
        }

        if(showIcon) {
            img_icon.setVisibility(View.VISIBLE);
            img_icon.setImageResource(R.mipmap.ic_alert);
        }
        if(!TextUtils.isEmpty(closeText)) {
            if(tvClose != null) {
                tvClose.setText(closeText);
            }
        }
        layoutButton.setBackgroundResource(R.drawable.view_btn_close);

    }



    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDesContent = (TextView) findViewById(R.id.tv_des_content);
        tvIconClose = (TextView) findViewById(R.id.tv_icon_close);
        tvClose = (TextView) findViewById(R.id.tv_close);
        img_icon = (ImageView) findViewById(R.id.img_icon);
        layoutDes = (LinearLayout)findViewById(R.id.layout_des);
        layoutButton = (LinearLayout)findViewById(R.id.layout_button);

        // The click area is the whole button row, not just tvClose inside it, and the tap is
        // reported to analytics after cancel.
        layoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        tvIconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }
}

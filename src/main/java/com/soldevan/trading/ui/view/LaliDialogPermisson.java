/*
 * Permission prompt dialog with a title, a description and OK and cancel buttons. Cancel dismisses
 * the dialog, and the OK action comes from setOkClick. pTitle and pTitleContent are copied into
 * the views each time showDialog runs.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogPermisson extends BaseNormalDialog {
    private TextView tv_content;
    private TextView tv_content_des;
    private TextView viewOk;
    private TextView viewCancel;

    /**
     * These are package-private so classes in this package can set them before showDialog. Null or
     * empty values keep the layout's own text.
     */
    String pTitle;
    String pTitleContent;

    public LaliDialogPermisson(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_permission_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content_des = (TextView) findViewById(R.id.tv_content_des);
        viewOk = (TextView) findViewById(R.id.tv_ok);
        viewCancel = (TextView) findViewById(R.id.tv_cancel);
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    /**
     * viewOk is assigned only in initView, so this must run after it. The given listener has to
     * dismiss the dialog itself if that is wanted.
     */
    public void setOkClick(View.OnClickListener listener) {
        this.viewOk.setOnClickListener(listener);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        if (!TextUtils.isEmpty(pTitle)) {
            tv_content.setText(pTitle);
        }
        if (!TextUtils.isEmpty(pTitleContent)) {
            tv_content_des.setText(pTitleContent);
        }
    }
}

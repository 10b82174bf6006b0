/*
 * Shows a cancelable alert with a title, an optional description, an OK button and up to five
 * content rows. initView binds every view and makes both the close icon and the OK button cancel
 * the dialog. init then fills the texts and reveals one row per content string, in order. init
 * must follow initView, since it uses the views without null checks.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogBrazilAlert extends BaseNormalDialog {

    private TextView viewClose;
    private TextView viewTitle,viewTitleDes,viewOk;
    private TextView view1,view2,view3,view4,view5;
    private LinearLayout layout1,layout2,layout3,layout4,layout5;

    public LaliDialogBrazilAlert(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_alert_deposit_brazil;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        viewOk = (TextView)findViewById(R.id.tv_ok);
        viewClose = (TextView)findViewById(R.id.view_close_windows_icon);

        // Both the close icon and OK only cancel; the dialog reports no choice back to the caller.
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        viewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        viewTitle = (TextView)findViewById(R.id.tv_title);
        viewTitleDes = (TextView)findViewById(R.id.tv_title_des);
        layout1 = (LinearLayout)findViewById(R.id.layout_one);
        layout2 = (LinearLayout)findViewById(R.id.layout_two);
        layout3 = (LinearLayout)findViewById(R.id.layout_three);
        layout4 = (LinearLayout)findViewById(R.id.layout_four);
        layout5 = (LinearLayout)findViewById(R.id.layout_five);

        view1 = (TextView)findViewById(R.id.tv_one);
        view2 = (TextView)findViewById(R.id.tv_two);
        view3 = (TextView)findViewById(R.id.tv_three);
        view4 = (TextView)findViewById(R.id.tv_four);
        view5 = (TextView)findViewById(R.id.tv_five);
    }

    /**
     * An empty title, description or OK text keeps the layout's text. Rows are only revealed,
     * never hidden, so a later call with fewer strings leaves earlier rows showing.
     */
    public void init(String title,String des,String okContent,String ...contents) {
        if(!TextUtils.isEmpty(okContent)) {
            viewOk.setText(okContent);
        }
        if(!TextUtils.isEmpty(title)) {
            viewTitle.setText(title);
        }
        if(!TextUtils.isEmpty(des)) {
            viewTitleDes.setVisibility(View.VISIBLE);
            viewTitleDes.setText(des);
        }
        // index maps the nth string to the nth row, e.g. three strings fill and show rows one to
        // three. Strings past the fifth are counted but ignored.
        int index=0;
        // Calling with no content strings gives an empty array, so no rows are shown.
        for(String str :contents) {
            if(index == 0) {
                view1.setText(str);
                layout1.setVisibility(View.VISIBLE);
            } else if(index == 1) {
                view2.setText(str);
                layout2.setVisibility(View.VISIBLE);
            } else if(index == 2) {
                view3.setText(str);
                layout3.setVisibility(View.VISIBLE);
            } else if(index == 3) {
                view4.setText(str);
                layout4.setVisibility(View.VISIBLE);
            } else if(index == 4) {
                view5.setText(str);
                layout5.setVisibility(View.VISIBLE);
            }
            index++;
        }
    }
}

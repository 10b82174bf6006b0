/*
 * A modal dialog built on BaseLevelDialog and the dialog_safe_info_layout layout shows a title,
 * subtitle, warning body and button label. initView finds the views and wires both the close icon
 * and the button container to cancel the dialog and report the click through
 * ThinkingDataAutoTrackHelper. initData fills whichever texts are non-empty once initView has
 * assigned the views; before that, its null checks skip every view. Each dismissal records the
 * current time under the key user_show_risk through LaliSPUtils.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.ui.base.BaseLevelDialog;

/**
 * SafeInfoDialog 类用于展示安全信息的模态对话框。
 * <p>
 * 继承自 BaseLevelDialog，提供初始化数据显示安全提示信息的功能。通过 initData(title, title2, warnInfo, buttonName, buttonResId) 实现数据动态展示，并在关闭时记录展示时间。
 */

public class SafeInfoDialog extends BaseLevelDialog {

    public SafeInfoDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public void dismiss() {
        // The timestamp is written after the dialog closes on every path, because cancel from
        // either click listener also ends in dismiss.
        super.dismiss();
        LaliSPUtils.putLong("user_show_risk", System.currentTimeMillis());
    }

    /**
     * 当前 Dialog 的布局资源 ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_safe_info_layout;
    }

    /**
     * 当前 Dialog 的层级名称
     */
    @Override
    public String getDialogLevelName() {
        // A fixed name returned to BaseLevelDialog for this dialog.
        return "SafeInfoDialog";
    }

    /**
     * 显示安全信息标题的 TextView
     */
    private TextView view_title;
    /**
     * 显示副标题的 TextView
     */
    private TextView view_title_2;
    /**
     * 显示警告内容主体的 TextView
     */
    private TextView view_body_content;
    /**
     * 显示按钮的 TextView
     */
    private TextView view_body_button;
    /**
     * 关闭按钮的 TextView
     */
    private TextView tvClose;
    /**
     * 按钮容器布局
     */
    private LinearLayout layoutButton;


    /**
     * 初始化数据，供外部调用
     *
     * @param warnInfo 警告信息
     */
    public void initData(String title, String title2, String warnInfo, String buttonName, int buttonResId) {
        // Each text is set independently; a null or empty argument keeps whatever text the layout
        // already shows.
        if (!TextUtils.isEmpty(title) && view_title != null) {
            view_title.setText(title);
        }
        if (!TextUtils.isEmpty(title2) && view_title_2 != null) {
            view_title_2.setText(title2);
        }
        if (!TextUtils.isEmpty(warnInfo) && view_body_content != null) {
            view_body_content.setText(warnInfo);
        }
        if (!TextUtils.isEmpty(buttonName) && view_body_button != null) {
            view_body_button.setText(buttonName);
        }
    }

    @Override
    public void initView() {
        view_title = findViewById(R.id.view_title);
        view_title_2 = findViewById(R.id.view_title_2);
        view_body_content = findViewById(R.id.view_body_content);
        view_body_button = findViewById(R.id.view_body_button);
        tvClose = findViewById(R.id.view_close_windows_icon);
        layoutButton = findViewById(R.id.layout_button);
        // Both listeners behave the same way: cancel first, then track the click with an empty
        // string.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafeInfoDialog.this.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        layoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafeInfoDialog.this.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }
}

/*
 * Shows a confirmation that payment details were updated, with an OK button and a close icon that
 * both close the dialog. Before cancelling, each records a click event through LaliBuriedUtils
 * with its own label ("ok" or "close") under the page name easy_paisa_done_dialog. The body text
 * joins two string resources with a space and passes the second one to StringUtil.highlightBold as
 * the part to emphasise in the color_0DC372 color.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliEasyPaisaDoneDialog extends BaseNormalDialog {
    private TextView tv_easy_paisa_done_ok;
    private TextView tv_content;
    private ImageView iv_easy_paisa_done_close;

    public LaliEasyPaisaDoneDialog(Context context) {
        super(context, R.style.style_dialog);
        // Back press and outside touches also close the dialog, but they log no click event.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_easy_paisa_done;
    }

    @Override
    public void initView() {
        tv_easy_paisa_done_ok = findViewById(R.id.tv_easy_paisa_done_ok);
        tv_content = findViewById(R.id.tv_content);
        iv_easy_paisa_done_close = findViewById(R.id.iv_easy_paisa_done_close);

        tv_easy_paisa_done_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("ok", "easy_paisa_done_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        iv_easy_paisa_done_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("close", "easy_paisa_done_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // The highlighted phrase is appended after a space, so it always appears inside the string
        // handed to highlightBold.
        String tv_done_content_1 = getAppResource().getString(R.string.txt_easy_paisa_updated_payment_informatin);
        String tv_done_highlight_1 = getAppResource().getString(R.string.txt_easy_paisa_within_5_min);
        int color_0DC372 = getAppResource().getColor(R.color.color_0DC372);
        tv_content.setText(StringUtil.highlightBold(tv_done_content_1 + " " + tv_done_highlight_1, tv_done_highlight_1, color_0DC372));
    }
}

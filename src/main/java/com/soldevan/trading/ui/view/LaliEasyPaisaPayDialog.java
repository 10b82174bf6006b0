/*
 * Asks the user to update payment details before paying, with text for one of two wallets chosen
 * by setType. Each of three controls records a click through LaliBuriedUtils under
 * easy_paisa_pay_dialog. Close only cancels, while continue and update cancel first and then call
 * continuePay or alreadyUpdate on the optional IEasyPaisaCallback. The callback is read at click
 * time, so it can be set before or after initView, but setType writes to views from initView and
 * must come after it.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliEasyPaisaPayDialog extends BaseNormalDialog {

    private TextView tv_continue_to_pay;
    private TextView tv_easy_paisa_content;
    private TextView tv_update;
    private ImageView iv_close;

    public LaliEasyPaisaPayDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pay_easy_paisa;
    }

    @Override
    public void initView() {
        tv_continue_to_pay = findViewById(R.id.tv_continue_to_pay);
        tv_easy_paisa_content = findViewById(R.id.tv_easy_paisa_content);
        tv_update = findViewById(R.id.tv_update);
        iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("close", "easy_paisa_pay_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        tv_continue_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("continue_to_pay", "easy_paisa_pay_dialog", LaliBuriedUtils.buiriedClick);
                // The dialog is cancelled before the callback runs, so it is already closing when
                // continuePay starts.
                cancel();
                if (callback != null) {
                    callback.continuePay();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("already_update", "easy_paisa_pay_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                if (callback != null) {
                    callback.alreadyUpdate();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * Optional; with a null callback the two action buttons just close the dialog.
     */
    private IEasyPaisaCallback callback;

    public void setEasyPaisaCallback(IEasyPaisaCallback callback) {
        this.callback = callback;
    }

    /**
     * continuePay follows the continue button, and alreadyUpdate follows the update button.
     */
    public interface IEasyPaisaCallback {
        void continuePay();

        void alreadyUpdate();
    }

    /**
     * true picks the easy_paisa text and icon resources and false the jazz_cash ones. In both
     * cases the description string goes to StringUtil.replaceSpaceWithImage with the small wallet
     * icon and "*" as the marker, and the update button gets the matching label.
     */
    public void setType(boolean isEasyPaisa) {
        if (isEasyPaisa) {
            //easy_paisa
            String easy_paisa_content = getAppResource().getString(R.string.txt_easy_paisa_update_desc_1);
            SpannableString desc_easy = StringUtil.replaceSpaceWithImage(getContext(), easy_paisa_content,
                    R.mipmap.icon_easy_paisa_small, "*");
            tv_easy_paisa_content.setText(desc_easy);
            tv_update.setText(getAppResource().getString(R.string.txt_easy_paisa_update));

        } else {
            String jazz_cash_content = getAppResource().getString(R.string.txt_jazz_cash_update_desc_1);
            SpannableString desc_jazz = StringUtil.replaceSpaceWithImage(getContext(), jazz_cash_content,
                    R.mipmap.icon_jazz_cash_small, "*");
            tv_easy_paisa_content.setText(desc_jazz);
            tv_update.setText(getAppResource().getString(R.string.txt_jazz_cash_update));
        }
    }
}

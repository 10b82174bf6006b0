/*
 * Shows a cancelable instruction dialog whose title and seven steps are filled in by
 * setChannelType from a channel type prefix. Each of the two recognised prefixes loads its own
 * string set and accent color and highlights three fragments: a fixed short code in step one, the
 * cash-out label in step two and the transaction-id label in step seven. Any other type, including
 * null or empty, leaves the views as the layout defines them. setChannelType must be called after
 * initView has bound the views.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliHowToPayDialog extends BaseNormalDialog {
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvContent3;
    private TextView tvContent4;
    private TextView tvContent5;
    private TextView tvContent6;
    private TextView tvContent7;

    public LaliHowToPayDialog(Context context) {
        super(context, R.style.style_dialog);
        // The back key and touches outside the dialog both close it, in addition to the close
        // icon.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_how_to_pay_from_bkash_or_nagad;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        tvContent1 = findViewById(R.id.tv_content_1);
        tvContent2 = findViewById(R.id.tv_content_2);
        tvContent3 = findViewById(R.id.tv_content_3);
        tvContent4 = findViewById(R.id.tv_content_4);
        tvContent5 = findViewById(R.id.tv_content_5);
        tvContent6 = findViewById(R.id.tv_content_6);
        tvContent7 = findViewById(R.id.tv_content_7);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * Prefixes are matched with startsWith, so any type that begins with the expected text selects
     * that branch. The empty check also covers null, which then falls through both branches.
     */
    public void setChannelType(String type) {
        if (!TextUtils.isEmpty(type) && type.startsWith("bkash")) {
            String textTitle = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash);
            tvTitle.setText(textTitle);

            String textContent1 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_1);
            SpannableStringBuilder spanContent1 = new SpannableStringBuilder(textContent1);
            String phoneNumber = "*247#";
            // The span covers 5 characters, the length of the literal searched for, so the end
            // index is phoneNumberIndex + 5. The step string must contain that literal for indexOf
            // to find a start.
            int phoneNumberIndex = textContent1.indexOf(phoneNumber);
            spanContent1.setSpan(new ForegroundColorSpan(getAppResource().getColor(R.color.color_E2136E)), phoneNumberIndex, phoneNumberIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent1.setText(spanContent1);

            String textContent2 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_2);
            SpannableStringBuilder spanContent2 = new SpannableStringBuilder(textContent2);
            // The highlighted word comes from the shared tv_cash_out string, so the span length
            // follows the current translation rather than a fixed count.
            String checkString = getAppResource().getString(R.string.tv_cash_out);
            int checkIndex = textContent2.indexOf(checkString);
            spanContent2.setSpan(new ForegroundColorSpan(getAppResource().getColor(R.color.color_E2136E)), checkIndex, checkIndex + checkString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent2.setText(spanContent2);

            // Steps three to six have no highlighting and are set as plain text.
            String textContent3 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_3);
            tvContent3.setText(textContent3);

            String textContent4 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_4);
            tvContent4.setText(textContent4);

            String textContent5 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_5);
            tvContent5.setText(textContent5);

            String textContent6 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_6);
            tvContent6.setText(textContent6);

            String textContent7 = getAppResource().getString(R.string.tv_how_to_cash_out_from_bkash_content_7);
            SpannableStringBuilder spanContent7 = new SpannableStringBuilder(textContent7);
            // Step seven uses the same lookup, highlighting the tv_trx_id label inside the step
            // text.
            String checkSting7 = getAppResource().getString(R.string.tv_trx_id);
            int checkIndex7 = textContent7.indexOf(checkSting7);
            spanContent7.setSpan(new ForegroundColorSpan(getAppResource().getColor(R.color.color_E2136E)), checkIndex7, checkIndex7 + checkSting7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent7.setText(spanContent7);

        } else if (!TextUtils.isEmpty(type) && type.startsWith("nagad")) {
            String textTitle = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad);
            tvTitle.setText(textTitle);

            String textContent1 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_1);
            SpannableStringBuilder spanContent1 = new SpannableStringBuilder(textContent1);
            String phoneNumber = "*167#";
            int phoneNumberIndex = textContent1.indexOf(phoneNumber);
            // Again 5 characters, the length of this branch's literal.
            spanContent1.setSpan(new ForegroundColorSpan(getAppResource().getColor(R.color.color_F15523)), phoneNumberIndex, phoneNumberIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent1.setText(spanContent1);

            String textContent2 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_2);
            SpannableStringBuilder spanContent2 = new SpannableStringBuilder(textContent2);
            String checkString = getAppResource().getString(R.string.tv_cash_out);
            int checkIndex = textContent2.indexOf(checkString);
            spanContent2.setSpan(new ForegroundColorSpan(getAppResource().getColor(R.color.color_F15523)), checkIndex, checkIndex + checkString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent2.setText(spanContent2);

            String textContent3 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_3);
            tvContent3.setText(textContent3);

            String textContent4 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_4);
            tvContent4.setText(textContent4);

            String textContent5 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_5);
            tvContent5.setText(textContent5);

            String textContent6 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_6);
            tvContent6.setText(textContent6);

            String textContent7 = getAppResource().getString(R.string.tv_how_to_cash_out_from_nagad_content_7);
            SpannableStringBuilder spanContent7 = new SpannableStringBuilder(textContent7);
            String checkSting7 = getAppResource().getString(R.string.tv_trx_id);
            int checkIndex7 = textContent7.indexOf(checkSting7);
            spanContent7.setSpan(new ForegroundColorSpan(getAppResource().getColor(R.color.color_F15523)), checkIndex7, checkIndex7 + checkSting7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent7.setText(spanContent7);
        }
    }
}

/*
 * Binds deposit amount choices into cells that show the currency code followed by the formatted
 * amount. The currency and both typefaces are read once at construction, and isDoubleAmount picks
 * the number format. Selection is only drawn here. A tap on a clickable item is passed to
 * OnItemClickListener with the adapter and position, and that listener is left to update the
 * beans' selected flags and refresh the list.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;

import java.util.List;

public class DepositNewAmountAdapter extends QuickAdapter<LaliAmountBean> {
    /**
     * Chooses between the decimalFormat and decimalFormatGroupedInteger display formats.
     */
    private boolean isDoubleAmount;
    private Context mContext;
    public OnItemClickListener onItemClickListener;
    Typeface boldTypeface;
    Typeface mediumTypeface;

    /**
     * Cached by initUserData, so a later currency change appears only after initUserData runs
     * again.
     */
    private String currency;

    public interface OnItemClickListener {
        /**
         * Receives this adapter and the tapped position so the caller can change the selection and
         * refresh.
         */
        void onClick(DepositNewAmountAdapter adapter, int postion);
    }


    public DepositNewAmountAdapter(List<LaliAmountBean> list, Context context, boolean isDoubleAmount) {
        super(list);
        this.mContext = context;
        this.isDoubleAmount = isDoubleAmount;
        initUserData();
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.deposit_amount_new_item;
    }

    public void initUserData() {
        // Must run before convert, which reads the currency and both typefaces; the constructor
        // calls it.
        currency = CurrencyManage.getInstance().getCurrency();

        boldTypeface = ResourcesCompat.getFont(mContext, R.font.roboto_bold);
        mediumTypeface = ResourcesCompat.getFont(mContext, R.font.roboto_medium);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH vh, LaliAmountBean item, int position) {
        String showAmount;
        if (isDoubleAmount) {
            showAmount = StringUtil.decimalFormat(item.getAmount()).toString();
        } else {
            showAmount = StringUtil.decimalFormatGroupedInteger(item.getAmount()).toString();
        }

        String format = currency + " " + showAmount;

        SpannableString spannableString = new SpannableString(format);

        // The span covers only the currency code, drawn at 73% size. For the text "XYZ 500",
        // indices 0 to 3 shrink while the space and the digits keep full size.
        int freeVoucherLength = currency.length();
        RelativeSizeSpan freeVoucherSize = new RelativeSizeSpan(0.73f);
        spannableString.setSpan(freeVoucherSize, 0, freeVoucherLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvAmount = vh.getText(R.id.view_amount);
        tvAmount.setText(spannableString);
        // The background is set again on each bind, so a reused cell always has the selector
        // drawable that reacts to setSelected below.
        vh.getView(R.id.view_select).setBackgroundResource(R.drawable.selector_edit_bg);
        // Selected cells get bold green text and others get medium white text. Both branches set
        // every property because cells are reused.
        if (item.isSelect()) {
            tvAmount.setTypeface(boldTypeface);
            vh.getView(R.id.view_select).setSelected(true);
            vh.getText(R.id.view_amount).setSelected(true);
            vh.getText(R.id.view_amount).setTextColor(mContext.getResources().getColor(R.color.color_00C270));
        } else {
            tvAmount.setTypeface(mediumTypeface);
            vh.getView(R.id.view_select).setSelected(false);
            vh.getText(R.id.view_amount).setSelected(false);
            vh.getText(R.id.view_amount).setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void itemClick(LaliAmountBean object, int position) {
        // Items marked unClick ignore taps entirely and trigger no callback.
        if (object.isUnClick()) {
            return;
        }

        if (onItemClickListener != null) {
            onItemClickListener.onClick(this, position);
        }


    }
}

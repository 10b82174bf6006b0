/*
 * Binds rows and handles clicks for the product list dialog, keeping a single selection and the
 * dialog's selected product in step. Closed products, whose isLimited is "01" or "02", are dimmed,
 * show a closed label and an optional nextDay time, and ignore clicks. Open products show their
 * profit as a colour-tiered percentage. A click clears every selected flag in the dialog's
 * displayedProducts, marks the clicked item and rebinds the affected rows. When convert binds a
 * selected row, it writes that row's id and bean back to the dialog.
 */
package com.soldevan.trading.ui.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.utils.ProductIconUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class LaliDialogProductList$4 extends QuickAdapter {
    public final LaliDialogProductList dialog;

    public LaliDialogProductList$4(LaliDialogProductList dialog, List list) {
        super(list);
        this.dialog = dialog;
    }

    @Override
    public final int getLayoutId(int i) {
        return R.layout.dialog_product_item;
    }

    @Override
    public final void itemClick(Object obj, int i) {
        LaliProductBean laliProductBean = (LaliProductBean) obj;
        // Position i indexes displayedProducts, so the click assumes the adapter shows that list
        // in the same order. Out-of-range positions and closed products change nothing.
        if (i < this.dialog.displayedProducts.size() && !"01".equals(laliProductBean.getIsLimited()) && !"02".equals(laliProductBean.getIsLimited())) {
            this.dialog.preselectedProductId = laliProductBean.getProductId();
            LaliDialogProductList laliDialogProductList = this.dialog;
            ArrayList list = laliDialogProductList.displayedProducts;
            if (list != null && list.size() > 0) {
                // Every currently selected item is cleared and its row rebound with payload 0, so
                // at most one row stays selected.
                for (int i2 = 0; i2 < laliDialogProductList.displayedProducts.size(); i2++) {
                    LaliProductBean laliProductBean2 = (LaliProductBean) laliDialogProductList.displayedProducts.get(i2);
                    if (laliProductBean2 != null && laliProductBean2.isSelect) {
                        laliProductBean2.setSelect(false);
                        laliDialogProductList.productAdapter.notifyItemChanged(i2, Integer.valueOf(0));
                    }
                }
                if (i < laliDialogProductList.displayedProducts.size()) {
                    ((LaliProductBean) laliDialogProductList.displayedProducts.get(i)).setSelect(true);
                    laliDialogProductList.productAdapter.notifyItemChanged(i, Integer.valueOf(0));
                }
            }
        }
    }

    @Override
    public final void convert(VH vh, Object obj, int i) {
        LaliProductBean laliProductBean = (LaliProductBean) obj;
        if (laliProductBean != null) {
            if ("01".equals(laliProductBean.getIsLimited()) || "02".equals(laliProductBean.getIsLimited())) {
                // Visibility codes: 4 is INVISIBLE, which keeps the profit's space so the row does
                // not shift; 0 is VISIBLE and 8 is GONE.
                vh.getView(R.id.tv_profit).setVisibility(4);
                vh.getView(R.id.layout_status).setVisibility(0);
                vh.getView(R.id.tv_statues).setVisibility(0);
                vh.setText(R.id.tv_statues, this.dialog.G0().getString(R.string.tv_closed));
                String nextDay = laliProductBean.getNextDay();
                if (TextUtils.isEmpty(nextDay)) {
                    vh.getText(R.id.tv_time).setVisibility(8);
                } else {
                    // nextDay is parsed as a long, so a non-numeric value throws
                    // NumberFormatException during binding.
                    vh.setText(R.id.tv_time, TimeUtil.getMMDDAndTimeNoSecondWithAPM(Long.parseLong(nextDay)));
                    vh.getText(R.id.tv_time).setVisibility(0);
                }
                vh.getConvertView().setAlpha(0.5f);
            } else {
                vh.getView(R.id.layout_status).setVisibility(8);
                vh.getView(R.id.tv_profit).setVisibility(0);
                vh.getConvertView().setAlpha(1.0f);
                TextView text = vh.getText(R.id.tv_profit);
                String profit = laliProductBean.getProfit();
                if (TextUtils.isEmpty(profit)) {
                    profit = "0";
                }
                // Profit is a fraction scaled to percent to pick the colour tier. "0.85" gives 85
                // (white on blue), "0.6" gives 60 (blue outline) and "0.3" gives 30 (hint colour);
                // an empty profit counts as 0.
                double parseDouble = Double.parseDouble(profit) * 100.0d;
                if (parseDouble >= 80.0d) {
                    text.setTextColor(this.dialog.G0().getColor(R.color.white));
                    text.setBackgroundResource(R.drawable.view_bg_blue);
                } else if (parseDouble < 80.0d && parseDouble >= 50.0d) {
                    text.setTextColor(this.dialog.G0().getColor(R.color.color_blue));
                    text.setBackgroundResource(R.drawable.view_bg_blue_stroke);
                } else {
                    text.setTextColor(this.dialog.G0().getColor(R.color.color_text_hint_light));
                    text.setBackgroundResource(R.drawable.view_btn_cancel);
                }
                // BigDecimal keeps the label exact. Rounding mode 5 is HALF_DOWN, and
                // toPlainString avoids exponent form: "0.12345" shows 12.34%, while "1" gives
                // 100.00, which is stripped to 1E+2 and printed as 100%.
                text.setText(new BigDecimal(profit).multiply(new BigDecimal(100)).setScale(2, 5).stripTrailingZeros().toPlainString() + "%");
            }
            // Binding a selected row also records it in the dialog, so selectedProduct changes
            // whenever that row is drawn, not only on click.
            if (laliProductBean.isSelect()) {
                vh.getConvertView().setSelected(true);
                vh.getView(R.id.view_line).setVisibility(4);
                LaliDialogProductList laliDialogProductList = this.dialog;
                laliDialogProductList.preselectedProductId = laliProductBean.getProductId();
                laliDialogProductList.selectedProduct = laliProductBean;
            } else {
                vh.getConvertView().setSelected(false);
                vh.getView(R.id.view_line).setVisibility(0);
            }
            TextView text2 = vh.getText(R.id.tv_trade_type);
            // Product model "2" gets the flash label and colour; any other value, null included,
            // gets the basic ones.
            if ("2".equals(laliProductBean.getProductModel())) {
                text2.setText(this.dialog.flashLabel);
                text2.setTextColor(this.dialog.flashColor);
            } else {
                text2.setText(this.dialog.basicLabel);
                text2.setTextColor(this.dialog.basicColor);
            }
            vh.setText(R.id.tv_name, laliProductBean.getShowName());
            ImageView imageView = (ImageView) vh.getView(R.id.img_icon);
            // The icon is looked up by symbol and delivered to this row's ImageView through the
            // callback.
            ProductIconUtils.getInstance().loadIcon(this.dialog, imageView, laliProductBean.getSymbol(), new LaliDialogProductList$4$1(imageView));
        }
    }
}

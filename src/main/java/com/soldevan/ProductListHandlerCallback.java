package com.soldevan;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.ui.view.LaliDialogProductList;

import java.util.List;

/**
 * Handler callback of the product list dialog. Message MSG_NEXT_PAGE adds the next page of the
 * chosen category to the shown list and, while more remain, asks for the page after it
 * PAGE_DELAY ms later; the loading view hides after the last page.
 */
public class ProductListHandlerCallback implements Handler.Callback {

    public static final int TYPE_PRODUCT_PAGES = 1;
    public static final int MSG_NEXT_PAGE = 1000;
    public static final int PAGE_SIZE = 20;
    public static final long PAGE_DELAY = 300;

    private final LaliDialogProductList dialog;
    private final int type;

    /**
     * @param type what this callback serves; TYPE_PRODUCT_PAGES pages the product list.
     */
    public ProductListHandlerCallback(LaliDialogProductList dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (type != TYPE_PRODUCT_PAGES || msg.what != MSG_NEXT_PAGE) {
            return false;
        }
        if (dialog.isFinishing() || dialog.isDestroyed()) {
            return true;
        }
        List<LaliProductBean> source = dialog.categoryProducts;
        List<LaliProductBean> shown = dialog.displayedProducts;
        if (source == null || shown == null) {
            return true;
        }
        int start = shown.size();
        int end = Math.min(start + PAGE_SIZE, source.size());
        if (end > start) {
            List<LaliProductBean> page = source.subList(start, end);
            for (LaliProductBean bean : page) {
                boolean selected = !TextUtils.isEmpty(dialog.preselectedProductId)
                        && dialog.preselectedProductId.equals(bean.getProductId());
                bean.setSelect(selected);
                if (selected) {
                    dialog.selectedProduct = bean;
                }
            }
            shown.addAll(page);
            dialog.pageIndex++;
            if (dialog.productAdapter != null) {
                dialog.productAdapter.notifyItemRangeInserted(start, end - start);
            }
        }
        if (end < source.size()) {
            dialog.handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, PAGE_DELAY);
        } else {
            dialog.hideLoading();
        }
        return true;
    }
}

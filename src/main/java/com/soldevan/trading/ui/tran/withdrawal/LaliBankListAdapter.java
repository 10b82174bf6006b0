/*
 * Binds a list of LaliIFSCCodeBean items into rows whose layout the caller passes in, showing only
 * each item's bank name.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;

import java.util.List;

public class LaliBankListAdapter extends BaseQuickAdapter<LaliIFSCCodeBean, BaseViewHolder> {

    public LaliBankListAdapter(int layoutResId, @Nullable List<LaliIFSCCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LaliIFSCCodeBean item) {
        // The row layout passed to the constructor is expected to hold a view with id tv_name for
        // this text.
        helper.setText(R.id.tv_name,item.getBankName());
    }
}

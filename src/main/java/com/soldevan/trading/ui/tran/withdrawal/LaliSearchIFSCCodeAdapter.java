/*
 * Shows one field of each LaliIFSCCodeBean (bank, state, city or branch, chosen by a type code) in
 * a list of text rows, and filters the rows by a case-insensitive substring. notifyDataByType sets
 * the field and copies the adapter's current data into currentList. searchAdapter then filters
 * that copy back into the adapter's own data. Callers should therefore load data and call
 * notifyDataByType before searching.
 */
package com.soldevan.trading.ui.tran.withdrawal;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;

import java.util.ArrayList;
import java.util.List;

public class LaliSearchIFSCCodeAdapter extends BaseQuickAdapter<LaliIFSCCodeBean, BaseViewHolder> {

    /**
     * 1银行
     * 2州
     * 3城市
     * 4支行
     */
    private int currentType ;

    /**
     * Unfiltered copy that searches read from, so narrowing the shown list never loses entries for
     * the next search.
     */
    private List<LaliIFSCCodeBean> currentList = new ArrayList<>();


    public LaliSearchIFSCCodeAdapter( @Nullable List<LaliIFSCCodeBean> data) {
        super(R.layout.view_item_text, data);
        // Null data leaves the copy empty, so searches show nothing until notifyDataByType takes a
        // new copy.
        if(data!=null){
            currentList.addAll(data);
        }
    }

    public void notifyDataByType(int type) {
        this.currentType = type;
        currentList.clear();
        // The copy is whatever the adapter shows now; if a search has already narrowed the list,
        // the narrowed list becomes the new base.
        currentList.addAll(this.getData());
        notifyDataSetChanged();
    }

    public void searchAdapter(String search) {
        List<LaliIFSCCodeBean> list = new ArrayList<>();
        for (LaliIFSCCodeBean laliIFSCCodeBean : currentList) {
            String value = "";
            if(currentType == 1){
                value = laliIFSCCodeBean.getBank();
            }else if(currentType == 2){
                value = laliIFSCCodeBean.getState();
            }else if(currentType == 3){
                value = laliIFSCCodeBean.getCity();
            }else if(currentType == 4){
                value = laliIFSCCodeBean.getBranch();
            }

            // An empty or null query keeps every entry, which restores the full copied list.
            if(TextUtils.isEmpty(search)){
                list.add(laliIFSCCodeBean);
            }else if( value.toUpperCase().contains(search.toUpperCase())){
                list.add(laliIFSCCodeBean);
            }
        }
        // The result replaces the adapter's own list in place, and currentList stays untouched for
        // later searches.
        List<LaliIFSCCodeBean> datas = this.getData();
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void convert(BaseViewHolder helper, LaliIFSCCodeBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        String value = "";
        if (currentType == 1) {
            value = item.getBank();
        } else if (currentType == 2) {
            value = item.getState();
        } else if (currentType == 3) {
            value = item.getCity();
        } else if (currentType == 4) {
            value = item.getBranch();
        }
        textView.setText(value);
    }
}

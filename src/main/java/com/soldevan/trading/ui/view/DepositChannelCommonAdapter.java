/*
 * Fills a deposit-channel list that mixes header rows (type 0) and selectable channel rows (type
 * 1), both carried by LaliPayMethodBean. Each channel row shows a name, a description with
 * currency-prefixed minimum and maximum amounts, a channel icon and a selection mark. A channel
 * counts as usable only when its usingFlag is 1 and isAmountValid is true. Unusable rows are drawn
 * at 40% opacity and get the icon variant chosen for that state.
 */
package com.soldevan.trading.ui.view;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.utils.PayChannelIconUtils;

import java.util.List;

public class DepositChannelCommonAdapter extends BaseMultiItemQuickAdapter<LaliPayMethodBean, BaseViewHolder> {

    public DepositChannelCommonAdapter(@Nullable List<LaliPayMethodBean> data) {
        super(data);

        // Item type 0 inflates the header layout and type 1 inflates the channel row; no other
        // types are registered here.
        addItemType(0, R.layout.deposit_id_channel_title);
        addItemType(1,R.layout.deposit_id_channel_item);
    }

    public Resources getAResource() {
        // Strings come from the application's resources, so no adapter context is needed.
        return BaseApplication.getInstance().getResources();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LaliPayMethodBean item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_title,item.getShowName());
        } else if (item.getItemType() == 1) {

            // Any usingFlag other than 1 is treated as 0.
            int usingFlag = 0;
            if (item.getUsingFlag() == 1) {
                usingFlag = 1;
            }

            if (item.isSelect()) {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_id_channel_select);
                helper.getView(R.id.vv_channel_bg).setSelected(true);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_pay_un_selected_circle);
                helper.getView(R.id.vv_channel_bg).setSelected(false);
            }

            String payWayName = "";
            String channelCode = item.getChannelCode();
            helper.setText(R.id.tv_name, item.getShowName());

            String currency = CurrencyManage.getInstance().getCurrency();
            // The currency code is joined to the amount with no space between them.
            String minAmount = currency + item.getMinAmount();
            String maxAmount = currency + item.getMaxAmount();

            payWayName = String.format(getAResource().getString(R.string.txt_pkr_deposit_min_max), item.getShowDesc(), minAmount, maxAmount);

            helper.setText(R.id.tv_classify_title, payWayName);
            // The icon lookup receives the same usable test as the opacity code below, so the icon
            // and the dimming always agree.
            int iconId = PayChannelIconUtils.getChannelIcon(channelCode, item.getPayChannel(), usingFlag != 0 && item.isAmountValid());
            // A non-positive id leaves whatever icon the reused holder already shows.
            if (iconId > 0) {
                helper.setImageResource(R.id.iv_channel, iconId);
            }



            // Both branches set opacity explicitly because holders are reused. The disabled branch
            // dims the root, background, icon and selection mark.
            if (usingFlag != 0 && item.isAmountValid()) {
                helper.getView(R.id.const_root).setAlpha(1.0f);
                helper.getView(R.id.vv_channel_bg).setAlpha(1.0f);
                helper.getView(R.id.iv_channel).setAlpha(1.0f);
                helper.getView(R.id.tv_classify_title).setAlpha(1.0f);
                helper.getView(R.id.iv_select).setAlpha(1.0f);
            } else {
                helper.getView(R.id.const_root).setAlpha(0.4f);
                helper.getView(R.id.vv_channel_bg).setAlpha(0.4f);
                helper.getView(R.id.iv_channel).setAlpha(0.4f);
                helper.getView(R.id.iv_select).setAlpha(0.4f);
            }
        }
    }
}

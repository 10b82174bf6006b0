/*
 * Shows a list of withdrawal orders, each with a checkbox, under two options: option 1
 * (currentSelectItem 1) hides the list, and option 2 shows it so rows can be picked. notifyList
 * fills the shared dataList, resets the dialog to option 2 and writes the summed amount and fee of
 * the selected rows into the header through refreshHeadInfo. Row taps and option clicks then
 * change that state. The button wired by initListener(callback) reports sureClick for option 1 and
 * cancelClick otherwise, and the caller can then read the chosen order numbers through
 * getSelectItems. Views and the adapter are created in initView, so notifyList and
 * initListener(callback) depend on it having run first.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class LaliDialogWithdrawalList extends BaseNormalDialog implements View.OnClickListener {
    private LinearLayout layoutParent;
    private RecyclerView recyclerWithdrawal;
    private TextView tvCancelDes;
    private TextView tvCancelTitle;
    private TextView tvCancelWithdrawal;
    private LinearLayout layoutContinue;
    private ImageView imgContinue;
    private ImageView imgCancel;
    /**
     * Currency prefix joined straight onto amount strings with no separator; it is fetched in
     * initView and fetched again in convert while it is still empty.
     */
    private String currency;
    /**
     * 1 selects the continue option and hides the list, 2 selects the cancel option and shows it;
     * it starts at 2 to match the state notifyList sets.
     */
    private int currentSelectItem = 2;
    /**
     * The same list instance is handed to the adapter at construction, and notifyList refills it
     * with clear and addAll instead of assigning a new list.
     */
    private List<LaliOrderCancelBean> dataList;
    private LinearLayout layoutList;
    private QuickAdapter<LaliOrderCancelBean> quickAdapter;
    private ImageView iv_cancel;

    private RelativeLayout layoutLoading;
    private LottieAnimationView loadingView;

    public LaliDialogWithdrawalList(Context context) {
        // Both the back press and a touch outside the window close this dialog.
        super(context, R.style.style_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        // Without a context nothing is bound, which leaves every view field and the adapter null.
        if (context == null) {
            return;
        }
        layoutParent = findViewById(R.id.layout_parent);
        currency = CurrencyManage.getInstance().getCurrency();
        recyclerWithdrawal = findViewById(R.id.recycle_withdrawal);
        tvCancelDes = findViewById(R.id.tv_cancel_des);
        tvCancelWithdrawal = findViewById(R.id.tv_cancel_withdrawal);
        tvCancelTitle = findViewById(R.id.tv_cancel_title);
        layoutContinue = findViewById(R.id.layout_continue);
        imgContinue = findViewById(R.id.img_continue);
        imgCancel = findViewById(R.id.img_cancel);
        iv_cancel = findViewById(R.id.iv_cancel);

        layoutLoading = findViewById(R.id.layout_loading);
        loadingView = findViewById(R.id.view_lottie_loading);
        layoutList = findViewById(R.id.layout_list);

        dataList = new ArrayList<>();
        // Each row binds one LaliOrderCancelBean: convert draws the row and itemClick toggles its
        // selection.
        quickAdapter = new QuickAdapter<LaliOrderCancelBean>(dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.dialog_withdrawal_item;
            }

            @Override
            public void convert(VH holder, LaliOrderCancelBean mData, int position) {
                if (mData == null) {
                    return;
                }
                String orderNo = mData.getOrderNo();
                String amount = mData.getAmount();
                String serviceFee = mData.getServiceFee();
                boolean isSelect = mData.isSelect();

                // Fallback for when the currency was still empty at initView time.
                if (TextUtils.isEmpty(currency)) {
                    currency = CurrencyManage.getInstance().getCurrency();
                }
                // The row shows its 1-based position, not the order number, so the third row reads
                // 3; the number is written only when the order number is non-empty.
                if (!TextUtils.isEmpty(orderNo)) {
                    holder.setText(R.id.tv_order_id, (position + 1) + "");
                }
                if (!TextUtils.isEmpty(amount)) {
                    holder.setText(R.id.tv_amount, currency + amount);
                }
                if (!TextUtils.isEmpty(serviceFee)) {
                    holder.setText(R.id.tv_fee, currency + serviceFee);
                }
                // The divider under the last row is hidden; with 4 rows only position 3 hides it.
                if (position == dataList.size() - 1) {
                    holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }

                if (isSelect) {
                    holder.setImageByLocal(R.id.img_icon, R.mipmap.icon_dialog_list_item_select);
                } else {
                    holder.setImageByLocal(R.id.img_icon, R.mipmap.icon_dialog_list_item_unselect);
                }
            }

            @Override
            public void itemClick(LaliOrderCancelBean bean, int position) {
                //1.点击未选中的item 标志变成选中 并且刷新头部 已经全选时同样处理
                //2.点击已选中的item 但是它之前选中的个数是大于1个才取消选中
                if (bean != null) {
                    // Selecting an unselected row always succeeds, but deselecting goes through
                    // canUnSelectItem, so once any row is selected the count cannot drop to zero.
                    // With two rows selected, tapping one leaves one selected, and tapping that
                    // last one then does nothing.
                    if (!bean.isSelect()) {
                        bean.setSelect(true);
                        refreshHeadInfo(dataList);
                        notifyDataSetChanged();
                    } else {
                        if (canUnSelectItem()) {
                            bean.setSelect(!bean.isSelect());
                            notifyDataSetChanged();
                            refreshHeadInfo(dataList);
                        }
                    }
                }
            }
        };
        recyclerWithdrawal.setLayoutManager(new LinearLayoutManager(context));
        recyclerWithdrawal.setAdapter(quickAdapter);
        initListener();
    }

    /**
     * Counts the selected rows and allows a deselect only when more than one is selected: 3
     * selected gives true, 1 gives false.
     */
    private boolean canUnSelectItem() {
        int count = 0;
        for (LaliOrderCancelBean bean : dataList) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count > 1;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_withdrawal_list;
    }

    private void initListener() {
        // Taps on the outer parent layout and on iv_cancel both just cancel the dialog.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // Choosing continue switches to option 1, which hides the order list in refreshItemView.
        layoutContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelectItem = 1;
                refreshItemView();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // The title, the description and the cancel icon share onClick below, and all of them
        // select option 2.
        tvCancelTitle.setOnClickListener(this);
        tvCancelDes.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
    }

    /**
     * Sums amount and serviceFee over the selected, non-null rows with BigDecimal so decimal
     * strings add exactly, then formats both totals, each prefixed with currency, into
     * tv_no_payment_required. Selected amounts 100.50 and 20 give 120.50. A string that fails to
     * parse is reported to Crashlytics and that bean's remaining fields are skipped; if its amount
     * parsed but its fee did not, the amount still counts.
     */
    private void refreshHeadInfo(List<LaliOrderCancelBean> dataList) {
        BigDecimal amountDecimal = new BigDecimal(BigInteger.ZERO);
        BigDecimal feeDecimal = new BigDecimal(BigInteger.ZERO);
        for (LaliOrderCancelBean bean : dataList) {
            if (bean == null || !bean.isSelect()) {
                continue;
            }
            String amount = bean.getAmount();
            String serviceFee = bean.getServiceFee();
            try {
                if (!TextUtils.isEmpty(amount)) {
                    amountDecimal = amountDecimal.add(new BigDecimal(amount));
                }
                if (!TextUtils.isEmpty(serviceFee)) {
                    feeDecimal = feeDecimal.add(new BigDecimal(serviceFee));
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        String amount = amountDecimal.toString();
        String serviceFee = feeDecimal.toString();

        // The sums are computed first, but the text is written only when a context exists for the
        // resource lookup.
        if (context == null) {
            return;
        }
        if (tvCancelDes != null) {
            String des = String.format(getAppResource().getString(R.string.tv_no_payment_required), currency + amount, currency + serviceFee);
            tvCancelDes.setText(des);
        }
    }

    /**
     * Clears both option icons and then marks only the current one, so exactly one appears
     * selected; option 1 hides layoutList and any other value shows it.
     */
    private void refreshItemView() {
        imgContinue.setSelected(false);
        imgCancel.setSelected(false);
        if (1 == currentSelectItem) {
            imgContinue.setSelected(true);
            if (layoutList != null) {
                layoutList.setVisibility(View.GONE);
            }
        } else {
            imgCancel.setSelected(true);
            if (layoutList != null) {
                layoutList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires the confirm button to report the current option: 1 calls sureClick and anything else
     * calls cancelClick, both with an empty string and only when a callback is given. Calling this
     * again replaces the earlier listener, and it does nothing before initView has found the
     * button.
     */
    public void initListener(IDialogCallback callback) {
        if (tvCancelWithdrawal != null) {
            tvCancelWithdrawal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == currentSelectItem) {
                        if (callback != null) {
                            callback.sureClick("");
                        }
                    } else {
                        if (callback != null) {
                            callback.cancelClick("");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }
    }

    /**
     * Returns a new list of the selected rows' order numbers in list order and skips rows whose
     * order number is empty; rows A (selected), B and C (selected) give [A, C].
     */
    public List<String> getSelectItems() {
        List<String> datas = new ArrayList<>();
        for (LaliOrderCancelBean bean : dataList) {
            if (bean.isSelect()) {
                String orderNo = bean.getOrderNo();
                if (!TextUtils.isEmpty(orderNo)) {
                    datas.add(orderNo);
                }
            }
        }
        return datas;
    }

    /**
     * Replaces the rows and returns the dialog to option 2 with the list visible. With null data
     * the visibility and the option are still reset, but the rows and the header keep their
     * previous contents.
     */
    public void notifyList(List<LaliOrderCancelBean> data) {
        if (context == null) {
            return;
        }
        if (layoutList != null) {
            layoutList.setVisibility(View.VISIBLE);
        }
        if (imgCancel != null) {
            currentSelectItem = 2;
            imgCancel.setSelected(true);
        }
        if (data != null) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.clear();
            dataList.addAll(data);
            quickAdapter.notifyDataSetChanged();
            refreshHeadInfo(data);
        }
    }

    @Override
    public void onClick(View view) {
        // Only these three views change the option; any other id that reaches here is just
        // tracked.
        switch (view.getId()) {
            case R.id.tv_cancel_des:
            case R.id.tv_cancel_title:
            case R.id.img_cancel:
                currentSelectItem = 2;
                refreshItemView();
                break;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        cancelLoading();
    }

    /**
     * The animation starts only when the overlay layout was found; cancelLoading reverses this.
     */
    public void showLoading() {
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            if (loadingView != null) {
                loadingView.playAnimation();
            }
        }
    }

    /**
     * Stops and clears the Lottie animation as well as hiding the overlay, so the animation does
     * not keep running while hidden.
     */
    public void cancelLoading() {
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.GONE);
            if (loadingView != null) {
                loadingView.cancelAnimation();
                loadingView.clearAnimation();
            }
        }
    }
}

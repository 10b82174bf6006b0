/*
 * Shows a bottom-anchored sheet where the user picks one deposit channel from a three-column grid.
 * refreshData loads the channels for a given type, preselects one entry, and sets the title and
 * description from that type. Tapping a grid item moves the single selection, and the submit
 * button closes the sheet and hands the type and the chosen channel to an ItemSelectListener.
 * iconName and imgQFIconId map each channel's type and code to the label and icon shown in its
 * cell.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliQFChannelBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class LaliDialogDepositChoose extends BaseNormalDialog {
    private TextView tvTitle;
    private RecyclerView recyclerIcon;
    /**
     * The adapter wraps this.list directly, so new data reaches the grid by clearing and refilling
     * list and then calling notifyDataSetChanged.
     */
    private QuickAdapter<LaliQFChannelBean> adapter;
    private List<LaliQFChannelBean> list;
    private TextView tvDes;
    /**
     * Holds the last channel marked selected, by refreshData or by a tap. It is null until then
     * and is passed to the listener as is.
     */
    private LaliQFChannelBean currentSelectBean;
    private ItemSelectListener itemSelectListener;
    /**
     * Type string from the last refreshData call. "WALLET", "VIRTUALCODE" and "STOR" choose the
     * title and description texts, and the value is sent back with the selection on submit.
     */
    private String type;

    /**
     * Stores type even when it returns early. The early return happens while this.list is still
     * null, that is before initView has run or when initView found no context. The incoming beans
     * are added by reference, so the selected flags set here live on the caller's objects.
     */
    public void refreshData(List<LaliQFChannelBean> list, int select, String type) {
        this.type = type;
        if (this.list == null) {
            return;
        }
        // Example: with four beans and select 2, the third bean is flagged and becomes current. A
        // select of 4 or more flags nothing and keeps the previous currentSelectBean. Flags
        // already set on other beans are left as they arrive.
        if (list != null && list.size() > select) {
            list.get(select).setSelect(true);
            currentSelectBean = list.get(select);
        }
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Any type other than the three known strings sets an empty description and an empty
        // title.
        if (tvDes != null) {
            String des = "";
            if ("WALLET".equals(type)) {
                des = BaseApplication.getInstance().getResources().getString(R.string.tv_select_wallet_des);
            } else if ("VIRTUALCODE".equals(type)) {
                des = BaseApplication.getInstance().getResources().getString(R.string.tv_vitual_bank_des);
            } else if ("STOR".equals(type)) {
                des = BaseApplication.getInstance().getResources().getString(R.string.tv_stores_des);
            }
            tvDes.setText(des);
        }
        if (tvTitle != null) {
            String title = "";
            if ("WALLET".equals(type)) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_e_wallet);
            } else if ("VIRTUALCODE".equals(type)) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_vitual_bank_transfer);
            } else if ("STOR".equals(type)) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_stores);
            }
            tvTitle.setText(title);
        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Anchors the window to the bottom of the screen by changing the gravity in its attributes.
     * Unlike the other dialogs here, this one leaves cancelable unchanged.
     */
    public LaliDialogDepositChoose(Context context) {
        super(context, R.style.style_dialog);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_deposit_choose;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        // Without a context no views are bound and list stays null, which also makes refreshData
        // do nothing.
        if (context == null) {
            return;
        }
        list = new ArrayList<>();
        tvTitle = findViewById(R.id.tv_title);
        recyclerIcon = findViewById(R.id.recycle_icon);
        recyclerIcon.setLayoutManager(new GridLayoutManager(context, 3));
        //点击空白处退出
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        // This listener on the inner container consumes taps inside the sheet, so they do not
        // reach the root view's cancel handler. Without it, tapping a blank spot inside the sheet
        // would close it.
        LinearLayout container = findViewById(R.id.layout_container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        adapter = new QuickAdapter<LaliQFChannelBean>(list) {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.view_dialog_deposit_choose;
            }

            @Override
            public void convert(VH holder, final LaliQFChannelBean bean, int position) {
                String iconName = iconName(bean);
                holder.setText(R.id.tv_name, iconName);

                holder.getConvertView().setSelected(bean.isSelect());
                if (bean.isSelect()) {
                    View view = holder.getView(R.id.tv_select);
                    view.setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_select).setVisibility(View.GONE);
                }
                int imgId = imgQFIconId(bean);
                if (imgId <= 0) {
                    return;
                }
                holder.setImageByLocal(R.id.img_icon, imgId);
            }

            @Override
            public void itemClick(LaliQFChannelBean data, int position) {
                if (data != null) {
                    clearSelect();
                    data.setSelect(true);
                    currentSelectBean = data;
                    notifyDataSetChanged();
                }
            }
        };
        recyclerIcon.setAdapter(adapter);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                if (itemSelectListener != null) {
                    itemSelectListener.selectItem(type, currentSelectBean);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        tvDes = findViewById(R.id.tv_des);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Resets the flag on every bean in this.list so that an item tap ends with a single selection.
     */
    private void clearSelect() {
        for (LaliQFChannelBean bean : list) {
            bean.setSelect(false);
        }
    }

    /**
     * Returns the display label for a known type and code pair. The type is checked first, so a
     * code under a different type yields "". For example, type "STOR" with code "R_DANA" returns
     * "".
     */
    private String iconName(LaliQFChannelBean bean) {
        if ("WALLET".equals(bean.getChannelType())) {
            if ("R_DANA".equals(bean.getChannelCode())) {
                return "DANA";
            } else if ("R_OVO".equals(bean.getChannelCode())) {
                return "OVO";
            } else if ("R_QRCODE".equals(bean.getChannelCode())) {
                return "QRIS";
            }
        } else if ("VIRTUALCODE".equals(bean.getChannelType())) {
            if ("R_BNIVA".equals(bean.getChannelCode())) {
                return "BNI";
            } else if ("R_CIMBVA".equals(bean.getChannelCode())) {
                return "CIMB";
            } else if ("R_PERMATAVA".equals(bean.getChannelCode())) {
                return "Permata Bank";
            } else if ("R_MANDIRIVA".equals(bean.getChannelCode())) {
                return "MANDIRI";
            } else if ("R_BCAVA".equals(bean.getChannelCode())) {
                return "BCA";
            } else if ("R_MAYBANKVA".equals(bean.getChannelCode())) {
                return "Maybank";
            } else if ("R_BRIVA".equals(bean.getChannelCode())) {
                return "BRI";
            } else if ("R_DANAMONVA".equals(bean.getChannelCode())) {
                return "DANAMON";
            }
        } else if ("STOR".equals(bean.getChannelType())) {
            if ("R_ALFARMART".equals(bean.getChannelCode())) {
                return "Alfamart";
            }
        }
        return "";
    }


    /**
     * Matches the pairs in iconName, and also accepts type "VIRTUAL" for three codes, which
     * iconName does not. Any unmatched pair returns -1, which convert treats as having no icon.
     */
    private int imgQFIconId(LaliQFChannelBean bean) {
        if ("WALLET".equals(bean.getChannelType())) {
            if ("R_DANA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_dana_select;
            } else if ("R_OVO".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_ovo_select;
            } else if ("R_QRCODE".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_qris_select;
            }
        } else if ("VIRTUAL".equals(bean.getChannelType())) {
            if ("R_BNIVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_bni_select;
            } else if ("R_CIMBVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_cimb_select;
            } else if ("R_PERMATAVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_permata_select;
            }
        } else if ("VIRTUALCODE".equals(bean.getChannelType())) {
            if ("R_BNIVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_bni_select;
            } else if ("R_CIMBVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_cimb_select;
            } else if ("R_PERMATAVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_permata_select;
            } else if ("R_MANDIRIVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_mandiri_select;
            } else if ("R_BCAVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_bca_select;
            } else if ("R_MAYBANKVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_maybank_select;
            } else if ("R_BRIVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_bri_select;
            } else if ("R_DANAMONVA".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_danamon_select;
            }
        } else if ("STOR".equals(bean.getChannelType())) {
            if ("R_ALFARMART".equals(bean.getChannelCode())) {
                return R.mipmap.ic_deposit_alfamart_select;
            }
        }
        return -1;
    }

    /**
     * Receives the chosen type and channel when the submit button is pressed.
     */
    public interface ItemSelectListener {
        void selectItem(String type, LaliQFChannelBean channelItem);
    }
}

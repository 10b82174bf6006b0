/*
 * Shows a bottom dialog that lists payment apps as a three-column icon grid, or a placeholder
 * image when there are none. The host fills it through setUpiData and can restyle it with
 * setWhiteStyle, setTextTitle and setTextContent. Tapping an app passes its app id to
 * UpiAppItemClickCallBack and closes the dialog. The dialog and its UpiAppAdapter share one list,
 * so setUpiData changes that list in place and then notifies the adapter.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_other.LaliPKRPriorityModel;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import java.util.ArrayList;

public class LaliPkrInstallAppDialog extends BaseNormalDialog {
    private RecyclerView recycler_view;
    private LinearLayout linear_contain;
    private ImageView iv_no_app;
    private TextView tv_app_des;
    private TextView tv_title;
    private ImageView iv_close;
    private LinearLayout linear_bg;

    private UpiAppItemClickCallBack upiAppItemClickCallBack;

    /**
     * Public so the host can reach the adapter; it reads the same list object as resolveInfoList.
     */
    public UpiAppAdapter upiAppAdapter;
    /**
     * Created once in initView and changed only in place. The adapter holds this exact instance,
     * so assigning a new list here would leave the grid showing the old one.
     */
    private ArrayList<LaliPKRPriorityModel> resolveInfoList;


    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    public LaliPkrInstallAppDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    /**
     * The adapter's click handler reads the callback through this at click time, so a callback set
     * after items are bound still takes effect.
     */
    public static UpiAppItemClickCallBack getUpiAppItemClickCallBack(LaliPkrInstallAppDialog laliPkrInstallAppDialog) {
        return laliPkrInstallAppDialog.upiAppItemClickCallBack;
    }

    @Override
    public void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        linear_contain = findViewById(R.id.linear_contain);
        iv_no_app = findViewById(R.id.iv_no_app);
        tv_app_des = findViewById(R.id.tv_app_des);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        linear_bg = findViewById(R.id.linear_bg);

        // The list must exist before the adapter is built on it, and the grid uses three columns.
        resolveInfoList = new ArrayList<>();
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        upiAppAdapter = new UpiAppAdapter(getContext(), resolveInfoList);
        recycler_view.setAdapter(upiAppAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliPkrInstallAppDialog.this.cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
    }

    /**
     * Only white set to true changes anything; false keeps the layout's own colors and images.
     * jazzCash only picks which placeholder image the white style uses.
     */
    public void setWhiteStyle(boolean white,boolean jazzCash) {
        if (white) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            tv_app_des.setTextColor(getContext().getResources().getColor(R.color.chart_859FC0));
            iv_close.setImageResource(R.mipmap.ic_close_gray);
            linear_bg.setBackgroundResource(R.drawable.view_dialog_bg_bottom_white);
            if(jazzCash){
                iv_no_app.setImageResource(R.mipmap.ic_no_jazz_cash_pkr_install_white_bg);
            }else{
                iv_no_app.setImageResource(R.mipmap.icon_no_pkr_install_app_w);
            }
        }
    }

    /**
     * Without a callback, tapping an app neither reports it nor closes the dialog.
     */
    public void setUpiAppItemClickCallBack(UpiAppItemClickCallBack upiAppItemClickCallBack) {
        this.upiAppItemClickCallBack = upiAppItemClickCallBack;
    }

    /**
     * On null or empty input, the previous items are left in the list and only the grid is hidden.
     * On non-empty input, the grid is shown again and the placeholder is hidden.
     */
    public void setUpiData(ArrayList<LaliPKRPriorityModel> resolveInfoList) {
        if (resolveInfoList == null || resolveInfoList.size() == 0) {
            recycler_view.setVisibility(View.GONE);
            iv_no_app.setVisibility(View.VISIBLE);
            // Both branches overwrite tv_app_des, so custom text from setTextContent survives only
            // if it is set after this call.
            tv_app_des.setText(getContext().getResources().getString(R.string.tv_select_transfer_no_app_des));
        } else {
            // The shared list is refilled rather than replaced, so the adapter sees the new items,
            // and notifyDataSetChanged redraws the whole grid.
            this.resolveInfoList.clear();
            this.resolveInfoList.addAll(resolveInfoList);
            upiAppAdapter.notifyDataSetChanged();
            recycler_view.setVisibility(View.VISIBLE);
            iv_no_app.setVisibility(View.GONE);
            tv_app_des.setText(getContext().getResources().getString(R.string.tv_select_tansfer_app_des));
        }
    }

    /**
     * Null or empty content is ignored, keeping the current description.
     */
    public void setTextContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_app_des.setText(content);
        }
    }

    /**
     * Null or empty content is ignored, keeping the current title.
     */
    public void setTextTitle(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_title.setText(content);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_pkr_install_app_layout;
    }

    public interface UpiAppItemClickCallBack {
        void onUpiAppClick(String appId);
    }

    /**
     * An inner class, so item clicks can read the dialog's callback and cancel the dialog.
     */
    public class UpiAppAdapter extends RecyclerView.Adapter<UpiAppAdapter.UpiAdapterViewHolder> {

        private Context context;
        /**
         * The same list instance the dialog refills in setUpiData.
         */
        private ArrayList<LaliPKRPriorityModel> resolveInfoList;

        public UpiAppAdapter(Context context, ArrayList<LaliPKRPriorityModel> resolveInfoList) {
            this.context = context;
            this.resolveInfoList = resolveInfoList;
        }

        @NonNull
        @Override
        public UpiAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_lali_pkr_app_item_layout, parent, false);
            return new UpiAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UpiAdapterViewHolder holder, int position) {
            // A new listener is set on each bind and captures this position's model, so a recycled
            // item view reports the app it shows now.
            LaliPKRPriorityModel laliPKRPriorityModel = resolveInfoList.get(position);
            int resId = laliPKRPriorityModel.getSourceId();
            // A source id of zero or less skips setImageResource, leaving the icon view unchanged.
            if (resId > 0) {
                UpiAdapterViewHolder.getIcon(holder).setImageResource(resId);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read when the click happens, and the dialog closes only
                    // after the app id has been reported.
                    if (getUpiAppItemClickCallBack(LaliPkrInstallAppDialog.this) != null) {
                        getUpiAppItemClickCallBack(LaliPkrInstallAppDialog.this).onUpiAppClick(laliPKRPriorityModel.getAppId());
                        LaliPkrInstallAppDialog.this.cancel();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                }
            });
        }

        @Override
        public int getItemCount() {
            return resolveInfoList.size();
        }

        public class UpiAdapterViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;

            public UpiAdapterViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
            }

            /**
             * Static accessor the adapter uses to reach this holder's icon view.
             */
            public static ImageView getIcon(UpiAdapterViewHolder upiAdapterViewHolder) {
                return upiAdapterViewHolder.icon;
            }
        }
    }
}

/*
 * Dialog that asks the user to turn on push notifications. initView looks up the views and wires
 * the close and toggle clicks; updateNotificationBean fills the texts from a bean. A toggle click
 * does not flip the button itself: it asks the callback to request permission for the opposite of
 * the current state, and the caller reports the result through updateSelectBtnSucess, usually
 * wrapped by showLoading and cancelLoading. Dismissal notifies the callback once, drops it, and
 * stops the loading animation.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class NotificationPushDialog extends BaseNormalDialog implements View.OnClickListener {

    private TextView tv_title; //标题
    private TextView tv_warn_des; //警告
    private TextView tv_content; //内容
    private TextView tv_turn_on_des; //开启推送

    private TextView tv_open_bottom_des;
    private ImageView iv_open_btn; //是否打开
    private RelativeLayout relative_loading;
    private LottieAnimationView view_lottie_loading;
    private ImageView iv_delete;

    private OnNotificationCallBack onNotificationCallBack;

    public NotificationPushDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_notification_push_pkr;
    }


    @Override
    public void initView() {
        iv_delete = findViewById(R.id.iv_delete);
        tv_title = findViewById(R.id.tv_title);
        tv_warn_des = findViewById(R.id.tv_warn_des);
        tv_content = findViewById(R.id.tv_content);
        tv_turn_on_des = findViewById(R.id.tv_turn_on_des);
        tv_open_bottom_des = findViewById(R.id.tv_open_bottom_des);
        iv_open_btn = findViewById(R.id.iv_open_btn);
        relative_loading = findViewById(R.id.relative_loading);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);

        iv_delete.setOnClickListener(this);
        iv_open_btn.setOnClickListener(this);
    }


    public void setOnNotificationCallBack(OnNotificationCallBack onNotificationCallBack) {
        this.onNotificationCallBack = onNotificationCallBack;
    }

    /**
     * A null bean leaves all texts as they were.
     */
    public void updateNotificationBean(LaliSafeInfoBean infoBean) {
        if (infoBean != null) {
            tv_title.setText(infoBean.getTitle());
            tv_warn_des.setText(infoBean.getSubtitle());
            tv_content.setText(infoBean.getContent());
            tv_turn_on_des.setText(infoBean.getButtonText());
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            // Cancelling a Dialog dismisses it, so the overridden dismiss below still notifies the
            // callback.
            cancel();
        } else if (id == R.id.iv_open_btn) {
            // The requested state is the inverse of the current one, e.g. an unselected button
            // asks for true; the button changes only when updateSelectBtnSucess is called.
            boolean selected = iv_open_btn.isSelected();
            if (onNotificationCallBack != null) {
                onNotificationCallBack.requestNotificationPermission(!selected);
            }
        }
        // Every click, close or toggle, is reported to the analytics helper.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }


    public void showLoading() {
        relative_loading.setVisibility(View.VISIBLE);
        // The animation is started only when idle, so repeated calls do not restart it.
        if (!view_lottie_loading.isAnimating()) {
            view_lottie_loading.playAnimation();
        }
    }

    public void cancelLoading() {
        relative_loading.setVisibility(View.GONE);
        if (view_lottie_loading.isAnimating()) {
            view_lottie_loading.cancelAnimation();
        }
    }

    /**
     * Sets the toggle state and shows the bottom text only when it is selected.
     */
    public void updateSelectBtnSucess(boolean isSelect) {
        iv_open_btn.setSelected(isSelect);
        if (isSelect) {
            tv_open_bottom_des.setVisibility(View.VISIBLE);
        } else {
            tv_open_bottom_des.setVisibility(View.GONE);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The callback is cleared after notifying, so a later dismiss does not report again.
        if (onNotificationCallBack != null) {
            onNotificationCallBack.dialogIsDismiss();
            onNotificationCallBack = null;
        }
        // Loading is stopped so the animation does not keep running after the dialog closes.
        cancelLoading();
    }

    public interface OnNotificationCallBack {

        void dialogIsDismiss();

        void requestNotificationPermission(boolean isChecked);

    }

}

/*
 * Settings screen with four controls: a per-user result-dialog switch, a one-click trading switch,
 * a notification switch shown only where MyNotificationManager reports support, and a language
 * entry shown only for some countries. The two preference switches keep their state in
 * LaliSPUtils. Each one opens a LaliDialogSetting confirmation and flips both the stored flag and
 * the icon's selected state only on confirm. The notification switch is delegated to
 * MyNotificationManager: a callback shows the loading overlay and then sets the icon, and
 * permission results are passed back to it. User actions and dialog loads are logged through
 * LaliBuriedUtils.
 */
package com.soldevan.trading.ui.other;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutSettingActivityBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.login.ChangeCnyLngActivity;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliDialogSetting;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.MyNotificationManager;

public class LaliSettingActivity extends LaliBaseActivity {
    private LayoutSettingActivityBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The load-start event is logged before the binding exists; the load-complete event
        // follows the result and notification setup.
        LaliBuriedUtils.getInstance().saveBuried("Setting", "Setting", LaliBuriedUtils.buiriedLoadStart);
        // Must be assigned before any helper below, since each of them writes to views.
        binding = (LayoutSettingActivityBinding) baseBinding;
        initViewState();
        initNotificationView();
        LaliBuriedUtils.getInstance().saveBuried("Setting", "Setting", LaliBuriedUtils.buiriedLoadComplete);
        changeBuyOneClickStatus();
        showChangeLanguageView();
    }

    @Override
    public void initListener() {
        // The notification icon's listener is set in initNotificationView and the back button's in
        // setTitle.
        binding.tvLanguage.setOnClickListener(this);
        binding.imgResultKey.setOnClickListener(this);
        binding.imgOneClickStatus.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_setting_activity;
    }

    @Override
    public void onBackPressed() {
        LaliBuriedUtils.getInstance().saveBuried("back", "Setting", LaliBuriedUtils.buiriedClick);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_language) {
            // Debounced per view id, so rapid taps cannot open ChangeCnyLngActivity twice.
            if (ViewClickUtil.isFastDoubleClick(R.id.tv_language)) {
                return;
            }
            startActivity(ChangeCnyLngActivity.class);
            LaliBuriedUtils.getInstance().saveBuried("regionLanguage", "Setting", LaliBuriedUtils.buiriedClick);
        } else if (id == R.id.img_result_key) {
            // Debounced under the layout_result_pop id rather than the clicked icon's id.
            if (ViewClickUtil.isFastDoubleClick(R.id.layout_result_pop)) {
                return;
            }
            showResultDialog();
            LaliBuriedUtils.getInstance().saveBuried("result_pop", "Setting", LaliBuriedUtils.buiriedClick);
        } else if (id == R.id.img_notification_key) {
            //消息推送开关
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The callback is registered before the request so the response can reach it:
                // showRequestLoading covers the screen, and onUpdateSelectStatus removes the
                // overlay and sets the icon from isCurrentStatus whether or not isSuccess is true.
                MyNotificationManager.getInstance().setUpdateSelectedCallBack(new MyNotificationManager.UpdateSelectedCallBack() {
                    @Override
                    public void onUpdateSelectStatus(boolean isSuccess, boolean isCurrentStatus) {
                        closeLoading();
                        LaliBuriedUtils.getInstance().saveBuried("notification", "Setting", LaliBuriedUtils.buiriedResponse, "current_status" + isCurrentStatus + ";success:" + isSuccess);
                        binding.imgNotificationKey.setSelected(isCurrentStatus);
                    }

                    @Override
                    public void showRequestLoading() {
                        showLoading();
                    }
                });
                // Requests the opposite of what the icon currently shows.
                MyNotificationManager.getInstance().userSettingSetting(this, !binding.imgNotificationKey.isSelected());
                // The icon is read again after the request, so the logged value is the requested
                // state only while the callback has not yet updated the icon.
                LaliBuriedUtils.getInstance().saveBuried("notification", "Setting", LaliBuriedUtils.buiriedClick, "pre" + !binding.imgNotificationKey.isSelected());
            }
        } else if (id == R.id.img_one_click_status) {
            //一键买涨跌
            if (ViewClickUtil.isFastDoubleClick(R.id.img_one_click_status)) {
                return;
            }
            LaliBuriedUtils.getInstance().saveBuried("one_click", "Setting", LaliBuriedUtils.buiriedClick);
            showBuyOneClickDialog();
        }
    }

    @Override
    public void setTitle() {
        binding.viewTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_settings));
        binding.viewTitleBar.tvBack.setOnClickListener(this);

    }

    private void changeBuyOneClickStatus() {
        // "trade_lock" holds the one-click flag, off by default.
        boolean isOneClick = LaliSPUtils.getBoolean("trade_lock", false);
        binding.imgOneClickStatus.setSelected(isOneClick);
    }

    private void initViewState() {
        // The key is per user, for example "user_result_dialog_show_tag123" for user id 123, and a
        // missing value counts as shown.
        boolean isShow = LaliSPUtils.getBoolean("user_result_dialog_show_tag" + UserManager.getInstance().getUserEntity().getUserId(), true);
        binding.imgResultKey.setSelected(isShow);
    }

    private void initNotificationView() {
        binding.imgNotificationKey.setOnClickListener(this);
        // On unsupported versions the whole notification row and tvPlatform are hidden, so the
        // TIRAMISU branch in onClick is never reached from here.
        if (MyNotificationManager.getInstance().isIsSupportVersion()) {
            if (MyNotificationManager.getInstance().isCurrentSettingStatusOpen()) {
                binding.imgNotificationKey.setSelected(true);
            } else {
                binding.imgNotificationKey.setSelected(false);
            }
            binding.layoutNotification.setVisibility(View.VISIBLE);
            binding.tvPlatform.setVisibility(View.VISIBLE);
        } else {
            binding.layoutNotification.setVisibility(View.GONE);
            binding.tvPlatform.setVisibility(View.GONE);
        }
    }

    /**
     * 显示弹窗
     */
    private void showBuyOneClickDialog() {
        LaliBuriedUtils.getInstance().saveBuried("one_click_dialog", "Setting", LaliBuriedUtils.buiriedLoadStart);
        boolean isOneClick = LaliSPUtils.getBoolean("trade_lock", false);
        // The message describes what confirming will do: the close text when one-click is
        // currently on, the open text when it is off.
        String content = getAppResource().getString(isOneClick ? R.string.tv_one_click_auto_close : R.string.tv_one_click_auto_open);
        LaliDialogSetting dialog = new LaliDialogSetting(LaliSettingActivity.this, new IDialogCallback() {
            @Override
            public void sureClick(Object presenter) {
                // isOneClick is captured when the dialog is built, so confirming writes its
                // negation even if the flag changed in the meantime.
                LaliBuriedUtils.getInstance().saveBuried("apply", "one_click_dialog", LaliBuriedUtils.buiriedClick, "is show:" + !isOneClick);
                LaliSPUtils.putBoolean("trade_lock", !isOneClick);
                binding.imgOneClickStatus.setSelected(!isOneClick);
            }

            @Override
            public void cancelClick(Object presenter) {
            }
        });
        dialog.setContent(content);
        dialog.show();
        LaliBuriedUtils.getInstance().saveBuried("one_click_dialog", "Setting", LaliBuriedUtils.buiriedLoadComplete);
    }

    /**
     * 显示语言切换入口
     */
    private void showChangeLanguageView() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        String country = userInfoBean.getCountry();
        // The user's country alone decides whether the language entry is visible.
        boolean isResult = CountryUtils.isCanChangeLanguage(country);
        if (isResult) {
            binding.tvLanguage.setVisibility(View.VISIBLE);
        } else {
            binding.tvLanguage.setVisibility(View.GONE);
        }
    }

    /**
     * 显示结果弹窗
     */
    private void showResultDialog() {
        LaliBuriedUtils.getInstance().saveBuried("result_dialog", "Setting", LaliBuriedUtils.buiriedLoadStart);
        String userId = UserManager.getInstance().getUserEntity().getUserId();
        // Uses the same per-user key and default true as initViewState, so the dialog and the icon
        // agree.
        boolean isShow = LaliSPUtils.getBoolean("user_result_dialog_show_tag" + userId, true);
        //isShow close
        String content = isShow ? getAppResource().getString(R.string.tv_result_close_alert) : getAppResource().getString(R.string.tv_result_open_alert);
        LaliDialogSetting dialog = new LaliDialogSetting(LaliSettingActivity.this, new IDialogCallback() {
            @Override
            public void sureClick(Object presenter) {
                LaliBuriedUtils.getInstance().saveBuried("apply", "result_dialog", LaliBuriedUtils.buiriedClick, "is show:" + !isShow);
                LaliSPUtils.putBoolean("user_result_dialog_show_tag" + userId, !isShow);
                binding.imgResultKey.setSelected(!isShow);
            }

            @Override
            public void cancelClick(Object presenter) {
            }
        });
        dialog.setContent(content);
        dialog.show();
        LaliBuriedUtils.getInstance().saveBuried("result_dialog", "Setting", LaliBuriedUtils.buiriedLoadComplete);
    }

    public void showLoading() {
        // The overlay sits over layoutContainer; the notification callback shows and removes it.
        showLoadingWithView(binding.layoutContainer);
    }

    public void closeLoading() {
        cancelLoadingWithView(binding.layoutContainer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is skipped once the activity is finishing or destroyed, so the manager's
        // callback does not update views that are going away.
        if (!isDestroyed() && !isFinishing()) {
            MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}

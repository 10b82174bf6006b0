/*
 * Shows the signed-in user's account number, id and registration date, plus whether the basic and
 * PAN-card KYC levels are filled in, and routes taps to KYC verification, account deletion or
 * logout. The binding is assigned from baseBinding in initData, and every other method reads it,
 * so they all depend on that assignment having happened. The four KYC buttons open the verify
 * activity with request code 17 and a type of "1" or "2"; a RESULT_OK return re-runs updateKycView
 * so the panels match the application's KYC bean. Account deletion goes through a dialog and
 * presenter that are each created once and reused. On success it stores a flag in shared
 * preferences and opens the main activity on tab 0.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutKycSetBinding;
import com.soldevan.trading.pvlib.net.user.OSAccountDeletePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.view.LaliAccountDeleteDialog;
import com.soldevan.trading.ui.view.LaliDialogControlAlert;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.utils.EventOtherManager;

public class LaliKYCSetActivity extends LaliBaseActivity implements View.OnClickListener {
    /**
     * Cast from baseBinding in initData and null before that.
     */
    private LayoutKycSetBinding binding;

    /**
     * Created on the first delete confirmation and reused by later ones.
     */
    private OSAccountDeletePresent osAccountDeletePresent;

    /**
     * Created on the first tv_send click and kept, so its button listener is attached only once.
     */
    private LaliAccountDeleteDialog deleteAccountDialog;

    private void initViewData(){
        // With no user entity the three user fields keep whatever the layout defines.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean != null) {
            binding.viewUserName.setText(userInfoBean.getAccountNumber());
            binding.viewUserId.setText(String.valueOf(userInfoBean.getUserId()));
            long time = userInfoBean.getRegistTimestamp();
            // The stored timestamp is multiplied by 1000 before formatting, so it is taken as
            // seconds; for example 1700000000 becomes 1700000000000 milliseconds.
            binding.viewRegisteredTime.setText(TimeUtil.getDDMMYY(time * 1000));
        }
        binding.tvVersionName.setText("v1.7.5");

        // Logout and delete listeners are attached here, while the KYC buttons are wired in
        // initListener.
        binding.tvLogOut.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);

        updateKycView();
    }

    /**
     * For each KYC level exactly one of the pair is visible: the empty placeholder or the filled
     * panel with its data. Runs from initViewData and again after a successful return from
     * verification.
     */
    private void updateKycView(){
        // Read fresh from the application object on every call, so a refresh shows whatever the
        // application currently holds.
        LaliKycInfoBean laliKycInfoBean = LaliApplication.getLaliInstance().getKycInfoBean();

        if(laliKycInfoBean.levelOneIsEmpty()){
            binding.relativeBasicKycEmpty.setVisibility(View.VISIBLE);
            binding.relativeBasicKyc.setVisibility(View.GONE);
        }else{
            binding.relativeBasicKycEmpty.setVisibility(View.GONE);
            binding.relativeBasicKyc.setVisibility(View.VISIBLE);
            binding.tvBasicFullName.setText(laliKycInfoBean.getFullName());
            // Renders as the localized prefix, a space, then the number.
            binding.tvBasicMobilePhone.setText(String.format("%s %s",
                    getAppResource().getString(R.string.tv_mobile_phone_head), laliKycInfoBean.getMobilePhone()));
        }

        if(laliKycInfoBean.levelTwoIsEmpty()){
            binding.relativePanCardEmpty.setVisibility(View.VISIBLE);
            binding.relativePanCard.setVisibility(View.GONE);
        }else{
            binding.relativePanCardEmpty.setVisibility(View.GONE);
            binding.relativePanCard.setVisibility(View.VISIBLE);
            binding.tvPanCardName.setText(laliKycInfoBean.getPanCard());
        }
    }

    @Override
    public void onBackPressed() {
        // Only finishes the screen; no result is set for the caller.
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusBarBg(getAppResource().getColor(R.color.color_main));
        // The load-start and load-complete events bracket the binding cast and view setup, so both
        // are logged even when no user entity exists.
        LaliBuriedUtils.getInstance().saveBuried("profile setting","profile setting",LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutKycSetBinding) baseBinding;

        initViewData();

        LaliBuriedUtils.getInstance().saveBuried("profile setting","profile setting",LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void initListener() {
        binding.tvBasicKycUpdate.setOnClickListener(this);
        binding.tvPanCardUpdate.setOnClickListener(this);

        binding.tvGoComplete.setOnClickListener(this);
        binding.tvPanCardGoComplete.setOnClickListener(this);
    }

    @Override
    public void setTitle() {
        // Any exception while configuring the title bar is swallowed, so the bar may end up partly
        // set up without anything being reported.
        try {
            binding.viewTitleBar.layoutTitleBar.setBackgroundColor(getAppResource().getColor(R.color.color_main));
            binding.viewTitleBar.tvBack.setOnClickListener(this);
            binding.viewTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_profile_setting));
        } catch (Exception e) {

        }
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_kyc_set;
    }

    /**
     * Dispatches on the tapped view's id; every branch, including the default, reaches the
     * tracking call after the switch.
     */
    @Override
    public void onClick(View v) {
        Intent intentGo;
        switch (v.getId()) {
            case R.id.tv_send:{
                if(deleteAccountDialog == null){
                    deleteAccountDialog = new LaliAccountDeleteDialog(this);
                    deleteAccountDialog.setOnDialogBtnClick(new LaliAccountDeleteDialog.OnDialogBtnClick() {
                        @Override
                        public void onSureClick() {
                            // The loading state is shown before the request, and each callback
                            // path below clears it if the dialog is still visible.
                            deleteAccountDialog.showLoading();
                            if (osAccountDeletePresent == null) {
                                osAccountDeletePresent = new OSAccountDeletePresent();
                            }
                            osAccountDeletePresent.requestDeleteAccount(new BReqBean(), new LaliResultCallback() {
                                @Override
                                public <T> void onDataResultFailure(T msg) {
                                    // If the dialog has been dismissed meanwhile, the failure is
                                    // dropped with no toast.
                                    if (deleteAccountDialog == null || !deleteAccountDialog.isShowing()) {
                                        return;
                                    }
                                    deleteAccountDialog.cancelLoading();

                                    // Generic message used whenever the failure payload is not a
                                    // String.
                                    String error = getResources().getString(R.string.tv_internet_error);
                                    if (msg instanceof String) {
                                        error = (String) msg;
                                    }
                                    LaliToastUtil.getInstance().show(error);
                                }

                                @Override
                                public <T> void onDataResultSuccess(T data) {
                                    // Written before the dialog check, so the flag is stored even
                                    // when the dialog was already closed.
                                    LaliSPUtils.putStringCommit("DeleteAccountInfo","1");
                                    if (deleteAccountDialog == null || !deleteAccountDialog.isShowing()) {
                                        return;
                                    }
                                    deleteAccountDialog.cancelLoading();
                                    deleteAccountDialog.dismiss();

                                    // Opens the main activity on tab 0; this screen is not
                                    // finished here.
                                    Intent intent = new Intent(LaliKYCSetActivity.this, LaliMainActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tab_position", 0);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType type, String msg) {
                                    // A token error hands off to tokenInvalid() and shows no
                                    // toast. Like the failure path, this path clears the dialog
                                    // loading state.
                                    if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                        deleteAccountDialog.cancelLoading();
                                    }
                                    if (type == ErrorType.USER_TOKEN_ERROR) {
                                        tokenInvalid();
                                    } else {
                                        String error = getResources().getString(R.string.tv_net_error);
                                        LaliToastUtil.getInstance().show(error);
                                    }
                                }
                            });
                        }
                    });
                }
                deleteAccountDialog.showDialog();
                }
                break;
            case R.id.tv_log_out:{
                String title = getAppResource().getString(R.string.tv_log_out);
                String content = getAppResource().getString(R.string.tv_log_out_msg);
                String cancel = getAppResource().getString(R.string.tv_cancel);
                String ok = getAppResource().getString(R.string.tv_log_out);

                // The first listener logs a logout analytics event, sends event 0, closes the
                // dialog and finishes this screen; the second only sends event 1 and closes the
                // dialog.
                final LaliDialogControlAlert dialogControlAlert = new LaliDialogControlAlert(this);
                dialogControlAlert.initData(title, content, null, cancel, ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LaliBuriedUtils.getInstance().saveBuried("logout","more",LaliBuriedUtils.buiriedClick,"");

                                EventOtherManager.sendEvent(0);

                                dialogControlAlert.cancel();
                                finish();
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventOtherManager.sendEvent(1);

                                dialogControlAlert.cancel();
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                            }
                        });
                dialogControlAlert.showDialog();
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            // Both the update and the complete buttons for basic KYC open verification type "1";
            // isGoBack is passed as true.
            case R.id.tv_basic_kyc_update:
            case R.id.tv_go_complete:{
                intentGo = new Intent(this, LaliKYCVerifyActivity.class);
                intentGo.putExtra("verification_type", "1");
                intentGo.putExtra("isGoBack",true);
                startActivityForResult(intentGo,17);
                }
                break;
            case R.id.tv_pan_card_update:
            // Same flow as the basic level, but with verification type "2" for the PAN card.
            case R.id.tv_pan_card_go_complete:{
                intentGo = new Intent(this, LaliKYCVerifyActivity.class);
                intentGo.putExtra("verification_type", "2");
                intentGo.putExtra("isGoBack",true);
                startActivityForResult(intentGo,17);
                }
                break;
            default:
                break;
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 17 with RESULT_OK refreshes the KYC panels; a cancelled verification leaves
        // them as they were.
        if(requestCode == 17 && resultCode == RESULT_OK){
            updateKycView();
        }
    }
}

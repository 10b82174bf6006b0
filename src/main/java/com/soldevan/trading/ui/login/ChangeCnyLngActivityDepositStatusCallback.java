/*
 * Handles the result of a user deposit-status request by showing or hiding the change-country
 * button and its warning on ChangeCnyLngActivity, reaching the private binding through that
 * activity's static accessor. A failure becomes a short toast.
 */
package com.soldevan.trading.ui.login;

import android.view.View;
import android.widget.Toast;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliUserDepositStatus;

class ChangeCnyLngActivityDepositStatusCallback implements LaliResultCallback {
    /**
     * Target screen; both result paths dereference it, so it must be set before any result
     * arrives.
     */
    ChangeCnyLngActivity activity;

    @Override
    public <T> void onDataResultSuccess(T data) {
        // The cast is unchecked, so success data must be a LaliUserDepositStatus.
        LaliUserDepositStatus depositStatus = (LaliUserDepositStatus) data;
        // Only the exact string "0" hides the controls; any other value, including null, shows
        // them.
        if ("0".equals(depositStatus.getIsActive())) {
            ChangeCnyLngActivity.getChangeRegionsLayoutBinding(activity).tvChangeCountry.setVisibility(View.GONE);
            ChangeCnyLngActivity.getChangeRegionsLayoutBinding(activity).linearWarnDes.setVisibility(View.GONE);
        } else {
            ChangeCnyLngActivity.getChangeRegionsLayoutBinding(activity).tvChangeCountry.setVisibility(View.VISIBLE);
            ChangeCnyLngActivity.getChangeRegionsLayoutBinding(activity).linearWarnDes.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        if (data instanceof BaseTypeBean) {
            BaseTypeBean bean = (BaseTypeBean) data;
            String msg = bean.getMessage();
            // When the failure came from an exception, the generic network-error text replaces the
            // server message.
            if (bean.isThrowException()) {
                msg = activity.getResources().getString(R.string.tv_net_error);
            }
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {

    }
}

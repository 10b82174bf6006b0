/*
 * Result callback for a hash request that passes the outcome to the activity's payment presenter.
 * A string hash goes to checkPayUHash with the stored hash name and listener, while both failure
 * paths pass the literal "error" instead. Every path logs the outcome, and nothing is forwarded
 * when payPresent is null.
 */
package com.soldevan.trading.ui.tran;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.common.LaliBuriedUtils;

class LaliDepositPKRActivityClosure18 implements LaliResultCallback {
    /**
     * This field must be set before any callback fires, because every method reads
     * activity.payPresent.
     */
    LaliDepositPKRActivity activity;
    String hashName;
    Object listener;

    @Override
    public <T> void onDataResultSuccess(T data) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash success");
        // A non-string success payload is logged as a success but forwards nothing.
        if (data instanceof String) {
            String hash = (String) data;
            if (activity.payPresent != null) {
                activity.payPresent.checkPayUHash(hashName, hash, listener);
            }
        }
    }

    @Override
    public <T> void onDataResultThrowable(T data, ErrorType mErrorType, String mErrorInfo) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash failed:" + data);
        if (activity.payPresent != null) {
            activity.payPresent.checkPayUHash(hashName, "error", listener);
        }
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash failed:" + data);
        if (activity.payPresent != null) {
            activity.payPresent.checkPayUHash(hashName, "error", listener);
        }
    }
}

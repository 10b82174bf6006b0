/*
 * Relays the outcome of a PayU hash request to the Bangladesh deposit screen's presenter, obtained
 * through the static getPayPresent accessor. Both failure callbacks log the payload and pass the
 * literal "error" to checkPayUHash. A success logs "hash success" and forwards the payload only
 * when it is a String. Every forward keeps the stored hashName and listener.
 */
package com.soldevan.trading.ui.tran;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.common.LaliBuriedUtils;

class LaliDepositBangladeshActivityClosure17 implements LaliResultCallback {
    LaliDepositBangladeshActivity activity;
    String hashName;
    Object listener;

    public LaliDepositBangladeshActivityClosure17(LaliDepositBangladeshActivity activity, String hashName, Object listener) {
        this.activity = activity;
        this.hashName = hashName;
        this.listener = listener;
    }

    @Override
    public <T> void onDataResultThrowable(T t, ErrorType errorType, String result) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash failed:" + ((Object) t));
        // The accessor is called once for the null check and again for the call, so a presenter
        // that is still absent skips the relay without error.
        if (LaliDepositBangladeshActivity.getPayPresent(this.activity) != null) {
            LaliDepositBangladeshActivity.getPayPresent(this.activity).checkPayUHash(this.hashName, "error", this.listener);
        }
    }

    @Override
    public <T> void onDataResultFailure(T t) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash failed:" + ((Object) t));
        if (LaliDepositBangladeshActivity.getPayPresent(this.activity) != null) {
            LaliDepositBangladeshActivity.getPayPresent(this.activity).checkPayUHash(this.hashName, "error", this.listener);
        }
    }

    @Override
    public <T> void onDataResultSuccess(T t) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash success");
        // Both conditions must hold; a non-String success or a missing presenter leaves the hash
        // unchecked after the success log.
        if ((t instanceof String) && LaliDepositBangladeshActivity.getPayPresent(this.activity) != null) {
            LaliDepositBangladeshActivity.getPayPresent(this.activity).checkPayUHash(this.hashName, (String) t, this.listener);
        }
    }
}

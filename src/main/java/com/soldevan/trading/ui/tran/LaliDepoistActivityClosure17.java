/*
 * Relays the outcome of a PayU hash request to the deposit screen's presenter. Each of the three
 * callbacks first records the outcome through saveBuried and then, if the activity's payPresent is
 * not null, calls checkPayUHash with the stored hashName and listener. Failures pass the literal
 * "error" as the hash, and a success passes the returned String.
 */
package com.soldevan.trading.ui.tran;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInPresent;

class LaliDepoistActivityClosure17 implements LaliResultCallback {
    LaliDepoistActivity activity;
    String hashName;
    Object listener;

    public LaliDepoistActivityClosure17(LaliDepoistActivity activity, String hashName, Object listener) {
        this.activity = activity;
        this.hashName = hashName;
        this.listener = listener;
    }

    @Override
    public <T> void onDataResultThrowable(T t, ErrorType errorType, String result) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash failed:" + ((Object) t));
        LaliPayInPresent payPresent = this.activity.payPresent;
        if (payPresent != null) {
            payPresent.checkPayUHash(this.hashName, "error", this.listener);
        }
    }

    @Override
    public <T> void onDataResultFailure(T t) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash failed:" + ((Object) t));
        LaliPayInPresent payPresent = this.activity.payPresent;
        if (payPresent != null) {
            payPresent.checkPayUHash(this.hashName, "error", this.listener);
        }
    }

    @Override
    public <T> void onDataResultSuccess(T t) {
        LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, "hash success");
        // A success whose payload is not a String is still logged as "hash success" but reaches no
        // presenter call.
        if (t instanceof String) {
            LaliPayInPresent payPresent = this.activity.payPresent;
            if (payPresent != null) {
                payPresent.checkPayUHash(this.hashName, (String) t, this.listener);
            }
        }
    }
}

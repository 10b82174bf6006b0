/*
 * Extends the pay view contract with four result callbacks that LaliPayInPresent forwards from its
 * deposit call: success, failure, a raw response string, and an error carrying data, a response
 * code and a description.
 */
package com.soldevan.trading.pvlib.pdata.pay;

public class LaliPayInContract extends PayContract {

    public interface View extends PayContract.View {
        void laliPayUSuccess(String transactionId, String transactionToken, String md5Hash);

        void laliPayUFail(String transactionId, String transactionToken, String md5Hash);

        void laliPayUBuried(String response);

        void laliPayUError(String dataString, int responseCode, String description);
    }

    public interface Presenter extends PayContract.Presenter {
    }
}

/*
 * Delivers either an instance id string on success or an error message on failure.
 */
package com.soldevan.trading.iter;

public interface FirebaseInstanceCallBack {
    void onFirebaseInstanceSuccess(String instanceId);

    void onFailure(String errorMessage);
}

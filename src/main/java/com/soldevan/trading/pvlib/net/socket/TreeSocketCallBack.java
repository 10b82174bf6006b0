/*
 * Receives tree socket results from TreeSocketPresent: matched row ids, errors and close messages.
 */
package com.soldevan.trading.pvlib.net.socket;

import java.util.List;

public interface TreeSocketCallBack {

    void onMessage(List<Long>rowsId);

    void onError();

    void onClose(String fullErrorMsg);
}

package com.soldevan.trading.beanlib.net.lali_transaction;

/**
 * The stored payment receipt picture of a Pakistan deposit.
 */
public class LaliDepositPkrResponse {
    private String fileUrl;
    private String fileName;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}

package com.soldevan.trading.baselib.utils;

import java.security.SecureRandom;

/**
 * Makes the id sent with each HTTP request so the request can be traced: the time in
 * milliseconds and 16 random bytes, both in hex ("18c5f2a1b3e-9f04...").
 */
public class RequestIdRandomUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static volatile RequestIdRandomUtils instance;

    private final SecureRandom random = new SecureRandom();

    public static RequestIdRandomUtils getInstance() {
        if (instance == null) {
            synchronized (RequestIdRandomUtils.class) {
                if (instance == null) {
                    instance = new RequestIdRandomUtils();
                }
            }
        }
        return instance;
    }

    public String getRequestId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(Long.toHexString(System.currentTimeMillis())).append('-');
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }
}

/*
 * Reverses a two-layer encoding. It Base64-decodes the input, reads a header character, and
 * rotates each hex-encoded byte that follows. It then Base64-decodes the rotated bytes again. Any
 * exception, such as bad Base64 or a non-hex pair, is printed and null is returned.
 */
package com.soldevan.trading.baselib.other;

import android.util.Base64;

public class QTUtils {


    /**
     * 解密
     * str需要解密的字符串
     */
    public static String decoder(String str) {
        try {
            str = new String(Base64.decode(str, Base64.DEFAULT), "ISO-8859-1");
            //取出采用哪种加密方式
            int type = str.charAt(0) / 10;
            //取出位移位数
            int cycles = str.charAt(0) % 10;
            //字符串长度
            int len = (str.length() - 1) / 2;
            //数组用于存放加密后的字符串
            byte[] buf = new byte[len];
            // A header char of 83 gives type 8 and cycles 3, so pairs rotate left by 3; any other
            // type rotates right. For example, pair C1 (11000001) becomes 00001110. An odd
            // trailing character is ignored because len rounds down.
            if (type == 8) {
                //左移
                for (int i = 0; i < len; i++) {
                    int resint = Integer.parseInt(str.substring(i * 2 + 1, i * 2 + 3), 16);
                    buf[i] =
                        (byte) (resint >>> (8 - cycles) | resint << cycles);
                }

            } else {
                //右移
                for (int i = 0; i < len; i++) {
                    int resint = Integer.parseInt(str.substring(i * 2 + 1, i * 2 + 3), 16);
                    buf[i] =
                        (byte) (resint << (8 - cycles) | resint >>> cycles);
                }

            }
            //将加密后的字符串采用base64解密
            return new String(Base64.decode(new String(buf, "ISO-8859-1"), Base64.DEFAULT), "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
}

package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The socket sign can be read back by the server's private key, whatever the token's length. */
@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    /** The private key that goes with RSAUtils.getPubKey() (PKCS#8, Base64); the server holds it. */
    static final String SERVER_PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCrCjqq1GVOwmZEHwDlks07rWarJLvNbe4FIUy7GtzGLcogleYpU2CCgRuomDzz8OUmcqaMuVN2Osy/8MwwJLJFaPCHCF29dFS/4gtNWgZmK0BYkHhl9a0xS613gSNnJT5siaP8qhqe9vQYjvJzEkWvZgASHiubo4SN86mNkVphruAF9aXis2Q7jakYwIOnVyLmxy6RyW56VyS6HssWRFikajKrxG0M3R+6JhZPfyjmDd9ly/3E9SpcLHbdSeEZIWUH6gU+w0b6QE/nG+ocQ0/Lk9dknp78SxMtJYFx3H7q14RYwms2P9am359JPjyNOi2zq5zA8k/KL1N5I1DqINIPAgMBAAECggEATzyg6y0UdcU3jU1zo+c7bu8pBhYxbr0DrJq9qlyKdMEXx7rJ8tEuf6cCQjus2TH7ZrFsmPruQHKDElSis5b8g41XCKeGjdNLw80bgU04c7KLz7u2Gz4SayjtBtTrqsglQDEPqGjBhm1PreTjSw3m/JfbZolVmHfLW9vK68uvvFp+AMO6shFVmXsY7QTBm6WnwLywuPlFWf/bVSMYWkouvWo1fIQrR9sMW3lRlBdpUQfBkefl6XbQ65avKh3dXew13SFU7VNxm/B7Fz/RELT53Jh7+yPig4LT7puftqcB2x90qCFaV1kvQOxh/FzJQ3bEwtYPSPtnov0FZwOTlE44qQKBgQDhcOkXs8MbJduTEIJ7TOiW+/cXfkLX/BqjZsdRQoMsDmfmho/6ypJZjAP1SEsT+oG3LL1/Be6InT9TAbJX2Vm3sWSi//Auz9lGgRpDTco21SpokmAsVg4Q6ZtzRnf2eBgslL1/oSoGAsbLoVuMSZPwsQgXFppEbJ/5gpjLRG8/VQKBgQDCOYgjL0RnlZnquaJ56QeFyLGa5P+s2iaA7ecXf/iUaTX8UrkW+9dOav9OEVaw7D8pIMCEye48NLBsnBDkVyX0pLdvU3zr1ghN7TIFx1kGvIhW2kWvcJeFb0vGXIK9d3vHtfAbPedXhlO9s4x3povnWIklbp+kgpzMBUnjA6sj0wKBgQDWE1s0573ZFL0KTP4qyeCAJ2n/BCXDZaGCEwIolulqt49QZ+1nMF+C6yODExBAO3xcDf8wFNjrH69XSmApbbr1ZV10L2fLfBIOEmB3EvJ32To5LO5oi5s10i+MaplWEbqa8u9zt/3o0VAnY+VENUZnpCRTkGITobbTv4EKXMTrNQKBgQCwyvuvw0vJ2jRTpAxQWhzd23RHYWGV7rETtPoguv0D4s0gVBBk6nLuz5h7cG7v9uv7PPPhK4ouxWs+QcVihC1phjHvJRjV92pxvJJHDlFsP1r/bAn4i01xSYC5G+ZqHoPOoz7fHTcixYQebnxTQYeh20Zji1HHxpiBYeMCwIkcvwKBgHsUxvI2kWBDq26U0LT0FoJaOL7cJGNW0Scc/3hYt2tJI5LYlM421yFYvjtB5Ix13qYZ3pue2YNgGbCxsPPdvidnvqXKz3EqQI+EgiVY6yjBKApkXv7V2wvTxM5ShDX44ZTqo9Wqhk9TGRnA+JQjMpeaAUE60vStuBpp9sZM4Bxs";

    static String decrypt(String sign) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = Base64.getDecoder().decode(sign);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 256) {
            out.write(cipher.doFinal(data, offset, 256));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void signDecryptsToTheTokenAndAccount() throws Exception {
        String text = "token=abc123&accountNumber=9001";
        String sign = RSAUtils.encryptByPublicKey(text, RSAUtils.getPubKey());
        assertEquals(text, decrypt(sign));
        // Random padding: the same text never gives the same sign twice.
        assertNotEquals(sign, RSAUtils.encryptByPublicKey(text, RSAUtils.getPubKey()));
    }

    @Test
    public void longTokenIsSplitIntoBlocks() throws Exception {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            token.append("eyJhbGci");
        }
        String text = "token=" + token + "&accountNumber=9001";
        String sign = RSAUtils.encryptByPublicKey(text, RSAUtils.getPubKey());
        assertEquals(3 * 256, Base64.getDecoder().decode(sign).length);
        assertEquals(text, decrypt(sign));
    }
}

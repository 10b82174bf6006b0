package com.soldevan.trading.baselib.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the price socket's sign: the text is encrypted with the server's public key (PKCS#1
 * v1.5 padding), in blocks when it is longer than one block holds, and sent as Base64. Only the
 * server, which holds the private key, can read it back.
 */
public class RSAUtils {

    public static final String KEY_ALGORITHM = "RSA";
    public static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * The server's public key, X.509 DER in Base64.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqwo6qtRlTsJmRB8A5ZLNO61mqyS7zW3uBSFMuxrcxi3KIJXmKVNggoEbqJg88/DlJnKmjLlTdjrMv/DMMCSyRWjwhwhdvXRUv+ILTVoGZitAWJB4ZfWtMUutd4EjZyU+bImj/Koanvb0GI7ycxJFr2YAEh4rm6OEjfOpjZFaYa7gBfWl4rNkO42pGMCDp1ci5scukcluelckuh7LFkRYpGoyq8RtDN0fuiYWT38o5g3fZcv9xPUqXCx23UnhGSFlB+oFPsNG+kBP5xvqHENPy5PXZJ6e/EsTLSWBcdx+6teEWMJrNj/Wpt+fST48jTots6ucwPJPyi9TeSNQ6iDSDwIDAQAB";

    public static String getPubKey() {
        return PUBLIC_KEY;
    }

    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
        PublicKey key = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding takes 11 bytes of each block.
        int blockSize = cipher.getOutputSize(1) - 11;
        byte[] input = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

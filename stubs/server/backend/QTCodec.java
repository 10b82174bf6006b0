// Part of the stand-in for the app's server: the coding of price data that the app's
// baselib/other/QTUtils.decoder reads (Base64, then a header char and bit-rotated hex bytes of a
// second Base64 text). This writes that format; it is the inverse of the app's decoder.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

final class QTCodec {

    private QTCodec() {
    }

    static String encode(String plain) {
        // the decoder reads the final text as ISO-8859-1, so anything beyond ASCII goes as a JSON escape
        StringBuilder ascii = new StringBuilder();
        for (char ch : plain.toCharArray()) {
            if (ch < 128) ascii.append(ch); else ascii.append(String.format("\\u%04x", (int) ch));
        }
        byte[] inner = Base64.getEncoder().encode(ascii.toString().getBytes(StandardCharsets.ISO_8859_1));
        int cycles = ThreadLocalRandom.current().nextInt(1, 8);
        boolean left = ThreadLocalRandom.current().nextBoolean();
        StringBuilder out = new StringBuilder();
        // header: tens digit 8 means the decoder rotates left, 9 right; units digit is the count
        out.append((char) ((left ? 80 : 90) + cycles));
        for (byte b : inner) {
            int v = b & 0xff;
            // stored rotated the other way, so the decoder's rotation restores it
            int stored = left ? (v >>> cycles | v << (8 - cycles)) & 0xff : (v << cycles | v >>> (8 - cycles)) & 0xff;
            out.append(String.format("%02x", stored));
        }
        return Base64.getEncoder().encodeToString(out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}

package com.soldevan.trading.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (black on white) with zxing, optionally with a logo in the middle.
 */
public class QRUtil {

    /**
     * Share of the code's smaller side that a centre logo may cover; error correction level H
     * keeps such a code readable.
     */
    private static final float LOGO_SCALE = 0.2f;

    public static Bitmap createQRCode(String content, int width, int height) {
        return encode(content, width, height, ErrorCorrectionLevel.M);
    }

    /**
     * With a null logo this is the plain code; otherwise the logo is drawn, scaled, in the centre.
     */
    public static Bitmap createQRCode(Context context, String content, Bitmap logo, int width, int height) {
        if (logo == null) {
            return createQRCode(content, width, height);
        }
        Bitmap qr = encode(content, width, height, ErrorCorrectionLevel.H);
        if (qr == null) {
            return null;
        }
        Canvas canvas = new Canvas(qr);
        int side = (int) (Math.min(width, height) * LOGO_SCALE);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return qr;
    }

    private static Bitmap encode(String content, int width, int height, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

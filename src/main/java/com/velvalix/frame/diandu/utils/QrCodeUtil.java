/*
 * Renders text as a QR code bitmap with ZXing and can decorate it. createStyledQrCode builds
 * encoding hints and asks QRCodeWriter for a bit matrix. It paints each set module with a plain
 * colour or with the matching pixel of a scaled pattern image, and each clear module with the
 * background colour. It then centres an optional logo through scaleOverlay. createQrCode fixes the
 * common settings, while addLogoToBitmap separately stamps a logo at a fixed proportional spot on
 * an existing bitmap.
 */
package com.velvalix.frame.diandu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.WriterException;
import com.google.zxing.EncodeHintType;
import app.log.Logger2;

import java.util.Hashtable;

public class QrCodeUtil {

    /**
     * Copies bitmap1 into a new bitmap of the same size and config. It then draws logoBitmap
     * unscaled, with its top-left corner at fixed fractions of the width and height. Example: a
     * 3240 x 4860 source puts the corner at (2423, 4069).
     */
    public static Bitmap addLogoToBitmap(Bitmap bitmap1, Bitmap logoBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        Logger2.warn("QRCode", bitmap1.getHeight() + "-----" + bitmap1.getWidth());

        canvas.drawBitmap(logoBitmap, bitmap1.getWidth() * 2423 / 3240, bitmap1.getHeight() * 4069 / 4860, null);
        return bitmap;
    }

    /**
     * Returns null for a null base and the base itself for a null overlay. A ratio outside 0..1
     * falls back to 0.2. The overlay is drawn centred at its natural size on a canvas scaled
     * around the base's centre, so it ends up ratio times the base's width and height. Example: a
     * 400 px base, a 100 px overlay and ratio 0.2 give sx = 0.8, so the logo is 80 px wide.
     */
    private static Bitmap scaleOverlay(Bitmap base, Bitmap overLay, float scaleRatio) {
        if (base == null) {
            return null;
        }
        if (overLay == null) {
            return base;
        }
        if (scaleRatio < 0 || scaleRatio > 1) {
            scaleRatio = 0.2f;
        }
        int base_width = base.getWidth();
        int base_height = base.getHeight();
        int placeholder_width = overLay.getWidth();
        int placeholder_height = overLay.getHeight();
        Bitmap outBitmap = Bitmap.createBitmap(base_width, base_height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawBitmap(base, 0, 0, null);
        float sx = base_width * scaleRatio / placeholder_width;
        float sy = base_height * scaleRatio / placeholder_height;
        canvas.scale(sx, sy, base_width / 2, base_height / 2);
        canvas.drawBitmap(overLay, base_width / 2 - placeholder_width / 2, base_height / 2 - placeholder_height / 2, null);
        return outBitmap;
    }

    /**
     * Uses black modules on white, UTF-8, error correction level "H" and margin "4", with no
     * pattern or logo.
     */
    public static Bitmap createQrCode(String text, int size) {
        return createStyledQrCode(text, size, "UTF-8",
                "H", "4", Color.BLACK, Color.WHITE, null, null, 0);
    }


    /**
     * Returns null for empty text, for a size of zero or less, and when encoding throws
     * WriterException. An empty hint string is left out of the map, so ZXing's own default applies
     * for it.
     */
    public static Bitmap createStyledQrCode(String text, int size, String characterSet,
                                             String errorCorrectionLevel, String margin, int qrColor, int bgColor,
                                             Bitmap qrPattern, Bitmap logo,
                                             float logoRatio) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hintMap = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hintMap.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hintMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hintMap.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix result;
            // QRCodeWriter returns a matrix at least size by size, and the loop below reads only
            // its first size columns and rows.
            result = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hintMap);

            // The pattern is stretched to exactly size x size, so getPixel(x, y) stays in bounds
            // for every module pixel.
            Bitmap bitmap = qrPattern;
            if (qrPattern != null) {
                bitmap = Bitmap.createScaledBitmap(qrPattern, size, size, false);
            }
            // Row-major layout with stride size, matching setPixels below. Example: with size 200,
            // pixel (3, 2) is at index 2 * 200 + 3 = 403.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (result.get(x, y)) {
                        if (bitmap != null) {
                            pixels[y * size + x] = bitmap.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = qrColor;
                        }
                    } else {
                        pixels[y * size + x] = bgColor;
                    }

                }
            }
            Bitmap bitmap1 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            bitmap1.setPixels(pixels, 0, size, 0, 0, size, size);
            // The logo ratio is range-checked inside scaleOverlay, not here.
            if (logo != null) {
                bitmap1 = scaleOverlay(bitmap1, logo, logoRatio);
            }
            return bitmap1;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}

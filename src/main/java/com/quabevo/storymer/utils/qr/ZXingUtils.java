/*
 * Builds a square QR bitmap with ZXing and, when a logo is given, pastes it scaled into the
 * centre. createQRImage does the encoding and drawing, and returns null on an encoding error.
 * createQRImageS decodes the logo from a file and draws on the calling thread, then posts only the
 * finished bitmap to the main thread.
 */
package com.quabevo.storymer.utils.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

import cn.renneno.sbaselib.utils.LogUtils;

/**
 * Draws QR codes, with an optional logo in the middle.
 */
public class ZXingUtils {

    public static Bitmap createQRImage(ImageView view, String content, Bitmap logo) {
        // A view that is not yet laid out has width 0, so the side is at least 400 pixels.
        int size = Math.max(view.getWidth(), 400);
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with its centre covered by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content == null ? "" : content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The pixels are filled row by row: pixel (x, y) sits at y * size + x.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap built from a pixel array is immutable, so the logo is drawn on a
                // mutable copy.
                Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(withLogo);
                // For a 400-pixel code the logo is 80 pixels square, drawn at (160, 160).
                int logoSize = size / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
                canvas.drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
                return withLogo;
            }
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Draws the code with the logo read from logoPath and shows it in the view, on the main thread.
     */
    public static void createQRImageS(Context context, ImageView view, String content, String logoPath) {
        // decodeFile returns null for an unreadable path, and the code is then drawn without a
        // logo.
        Bitmap bitmap = createQRImage(view, content, BitmapFactory.decodeFile(logoPath));
        new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
    }
}

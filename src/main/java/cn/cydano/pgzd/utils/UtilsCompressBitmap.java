/*
 * Reads a picture file twice, first for its size and then for its pixels, and returns it as JPEG
 * base64 text.
 */
package cn.cydano.pgzd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a picture file into the base64 text the upload endpoints take: decoded at most
 * MAX_SIDE pixels on its longer side, then JPEG-compressed.
 */
public class UtilsCompressBitmap {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static String bitmapToString(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills in the size fields of options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample grows by powers of two, e.g. a 4000-pixel side: 4000/2 = 2000 > 1280, 4000/4
        // = 1000, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // The compressed bytes are already in out, so the pixels can be freed here.
        bitmap.recycle();
        // NO_WRAP keeps the text on one line, with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

package com.meltavik.primaryeducation.utils;

import android.graphics.Bitmap;

/**
 * Background blur: the bitmap is shrunk by scale, then box-blurred across and down.
 */
public class BlurUtil {

    public static Bitmap doBlur(Bitmap src, int radius, int scale) {
        int w = Math.max(1, src.getWidth() / scale);
        int h = Math.max(1, src.getHeight() / scale);
        Bitmap bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        pix = blurPass(pix, w, h, radius, 1, w);
        pix = blurPass(pix, w, h, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours up to radius steps of size step (1 across, w down);
     * lines are line apart.
     */
    private static int[] blurPass(int[] in, int w, int h, int radius, int step, int line) {
        int[] out = new int[in.length];
        int len = step == 1 ? w : h;
        int lines = step == 1 ? h : w;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[l * line + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[l * line + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}

package pl.cyvofen.pracuj.tools;

import android.graphics.Bitmap;

/**
 * Stack blur: every pixel becomes the average of its neighbours up to radius away in a row and
 * then in a column, weighted by radius + 1 - distance, so the weights form a triangle (a "stack").
 * Moving one pixel along a line changes the weighted sum by the pixels ahead minus the pixels
 * behind, so each line costs the same for any radius.
 */
public class FastBlur {

    /**
     * Returns the blurred bitmap, or null for a radius below 1. With canReuseInBitmap the given
     * bitmap (which must be mutable) is blurred in place; otherwise a copy is blurred.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }

        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] line = new int[Math.max(width, height)];
        for (int y = 0; y < height; y++) {
            blurLine(pixels, y * width, 1, width, radius, line);
        }
        for (int x = 0; x < width; x++) {
            blurLine(pixels, x, width, height, radius, line);
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs count pixels starting at start, step apart, with all four ARGB channels. Pixels past
     * either end repeat the edge pixel. line is scratch space of at least count entries.
     */
    private static void blurLine(int[] pixels, int start, int step, int count, int radius, int[] line) {
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }

        final int divisor = (radius + 1) * (radius + 1);
        // Per channel: the weighted sum around the current pixel, the plain sum of the pixels
        // leaving the stack (from radius behind up to the current one) and of the pixels entering
        // it (from the next one up to radius + 1 ahead).
        int[] sum = new int[4];
        int[] sumOut = new int[4];
        int[] sumIn = new int[4];

        for (int i = -radius; i <= radius + 1; i++) {
            int pixel = line[clamp(i, count)];
            for (int c = 0; c < 4; c++) {
                int value = channel(pixel, c);
                if (i <= radius) sum[c] += value * (radius + 1 - Math.abs(i));
                if (i <= 0) sumOut[c] += value;
                else sumIn[c] += value;
            }
        }

        for (int x = 0; x < count; x++) {
            int result = 0;
            for (int c = 0; c < 4; c++) {
                result |= (sum[c] / divisor) << (c * 8);
            }
            pixels[start + x * step] = result;

            int next = line[clamp(x + 1, count)];
            int leaving = line[clamp(x - radius, count)];
            int entering = line[clamp(x + radius + 2, count)];
            for (int c = 0; c < 4; c++) {
                sum[c] += sumIn[c] - sumOut[c];
                sumOut[c] += channel(next, c) - channel(leaving, c);
                sumIn[c] += channel(entering, c) - channel(next, c);
            }
        }
    }

    private static int channel(int pixel, int c) {
        return (pixel >>> (c * 8)) & 0xff;
    }

    private static int clamp(int i, int count) {
        return i < 0 ? 0 : (i >= count ? count - 1 : i);
    }
}

// Stand-in for glide-transformations (jp.wasabeef.glide.transformations.BlurTransformation, the Glide 3 line,
// which no registry here serves): blurs the image with a box blur over a downscaled copy.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {

    /**
     * The library's (Context, radius) constructor samples at 1 and keeps full size. This stub
     * always shrinks by 4 and returns a bitmap of a quarter of the width and height. It blurs with
     * two box passes, not the library's RenderScript or stack blur.
     */
    private static final int SAMPLING = 4;

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.max(1, radius / SAMPLING);
        boxBlur(pixels, width, height, r, 1, width);
        boxBlur(pixels, height, width, r, width, 1);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /** Averages each pixel with its neighbours within r along one axis (step along it, lineStep between lines). */
    private static void boxBlur(int[] pixels, int length, int lines, int r, int step, int lineStep) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) line[i] = pixels[base + i * step];
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++, n++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                }
                pixels[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}

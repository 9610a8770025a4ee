/*
 * A foreground-color text span whose opacity can be changed after it is created. setAlpha stores a
 * fraction, and each time the span draws, updateDrawState recomputes the paint color from the base
 * color with that opacity. writeToParcel appends the alpha after the parent's data.
 */
package cn.jalmerel.hexinli.home;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class AlphaForegroundColorSpan extends ForegroundColorSpan {

    /**
     * Defaults to 0, so text drawn before setAlpha is called is fully transparent; the expected
     * range is 0 to 1.
     */
    private float alpha;

    public AlphaForegroundColorSpan(int color) {
        super(color);
    }

    /**
     * 计算带透明度的前景色
     */
    private int computeColor() {
        int foregroundColor = getForegroundColor();
        // Alpha is scaled onto 0–255 and the base color's own alpha is dropped. For example, alpha
        // 0.5 gives (int) 127.5 = 127, with red, green and blue unchanged.
        return Color.argb((int) (alpha * 255), Color.red(foregroundColor), Color.green(foregroundColor),
                Color.blue(foregroundColor));
    }

    /**
     * 设置透明度Alpha
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(computeColor());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The float follows the parent's fields, so a reader must take the color first and then
        // this value.
        dest.writeFloat(this.alpha);
    }
}

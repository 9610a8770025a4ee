// Stand-in for AndroidPicker (cn.qqtheme.framework): one wheel of a picker, here the platform's NumberPicker.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    /** The look of the line around the selected item. */
    public static class LineConfig {
        private float thick = 1f;

        /** Not applied: the platform wheel draws its divider in its own colour. */
        public LineConfig setColor(int color) {
            return this;
        }

        public LineConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }
    }

    public WheelView(Context context) {
        super(context);
    }

    /** The platform wheel draws its own divider drawable, so only the thickness is applied. */
    public void setLineConfig(LineConfig config) {
        if (config != null && Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight((int) Math.ceil(config.thick));
        }
    }
}

/*
 * Keeps the paints and colors for drawing a shadow. setBaseColor turns one base color into a
 * start, middle and end shade of falling alpha, and applies the start shade to startColorPaint.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

    public static final int[] edgeColors = new int[3];
    public static final float[] edgeStops = new float[] { 0f, .5f, 1f };

    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = new float[] { 0f , 0f, .5f, 1f };

    public final Path shadowPath = new Path();

    public final Paint transparentPaint;
    public final Paint startColorPaint;
    public final Paint edgePaint;
    public final Paint cornerPaint;

    public int shadowColorStart;
    public int shadowColorMid;
    public int shadowColorEnd;

    public ShadowRenderer() {
        // startColorPaint must exist before setBaseColor runs, since that method sets its color.
        startColorPaint = new Paint();
        setBaseColor(0xff000000);
        transparentPaint = new Paint();
        transparentPaint.setColor(0x00000000);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Copies the dither flag and fill style.
        edgePaint = new Paint(cornerPaint);
    }

    public final void setBaseColor(int baseColor) {
        // For the default black, 0xff000000, this gives 0x44000000, 0x14000000 and the fully
        // transparent 0x00000000.
        shadowColorStart = ColorUtils.setAlphaComponent(baseColor, 0x44);
        shadowColorMid = ColorUtils.setAlphaComponent(baseColor, 0x14);
        shadowColorEnd = ColorUtils.setAlphaComponent(baseColor, 0x00);

        startColorPaint.setColor(shadowColorStart);
    }
}

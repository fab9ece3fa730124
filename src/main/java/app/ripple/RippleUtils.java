/*
 * Helpers for ripple feedback colours and drawables. getRippleColor and sanitizeColor prepare
 * colour state lists, and isEnabledAndInteractive tests a view state set. RippleFactory builds a
 * circular ripple tinted from the theme's highlight colour. Every method is static, and no method
 * keeps state between calls.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.bradarix.chessclock.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public final class RippleUtils {
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    /**
     * sanitizeColor uses this set to read the pressed colour of an enabled view.
     */
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleUtils.class.getSimpleName();

    public static int getRippleColor(ColorStateList baseColor, int[] states) {
        int defaultColor = 0;
        if (baseColor != null) {
            defaultColor = baseColor.getColorForState(states, baseColor.getDefaultColor());
        }
        // The alpha is doubled and capped at 255, so alpha 64 becomes 128 and alpha 200 becomes
        // 255. A null list gives colour 0, which stays fully transparent.
        return ColorUtils.setAlphaComponent(defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));
    }

    public static ColorStateList sanitizeColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // On API 22 to 27, a fully transparent default colour paired with a visible pressed
            // colour only logs a warning. The list comes back unchanged on every version.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27) {
                if (Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                    Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                }

                return rippleColor;
            } else {
                return rippleColor;
            }
        } else {
            // A null list is replaced by a transparent one, so callers always get a non-null list.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    public static boolean isEnabledAndInteractive(int[] stateSet) {
        boolean enabled = false;
        boolean state = false;
        int[] states = stateSet;
        int length = stateSet.length;

        for (int index = 0; index < length; ++index) {
            int state2 = states[index];
            if (state2 == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state2 == android.R.attr.state_focused || state2 == android.R.attr.state_pressed || state2 == android.R.attr.state_hovered) {
                state = true;
            }
        }

        // The result is true only when the set holds state_enabled and at least one of focused,
        // pressed or hovered. For example, {enabled, pressed} gives true, while {pressed} alone or
        // an empty set gives false.
        return enabled && state;
    }

    public static final class RippleFactory {
        private static Drawable buildRippleDrawable(Context context, int inset) {
            // Colour -1 is opaque white and shape 1 is an oval, so the content is a white circle,
            // inset by the given amount on every side.
            Drawable content = new GradientDrawable();
            ((GradientDrawable) content).setColor(-1);
            ((GradientDrawable) content).setShape(1);
            Drawable insetDrawable = new InsetDrawable(content, inset, inset, inset, inset);
            ColorStateList rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
            TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            ColorStateList resolvedColor;
            if (typedValue != null) {
                int colorRes = typedValue.resourceId;
                // A non-zero resourceId points to a colour resource, which is read as a state
                // list. Otherwise the attribute held a plain colour in data.
                if (colorRes != 0) {
                    resolvedColor = AppCompatResources.getColorStateList(context, colorRes);
                } else {
                    resolvedColor = ColorStateList.valueOf(typedValue.data);
                }
            } else {
                resolvedColor = null;
            }

            ColorStateList color;
            if (resolvedColor != null) {
                color = resolvedColor;
            } else {
                // When the theme has no colorControlHighlight, the ripple falls back to
                // transparent.
                color = rippleColor;
            }
            // No mask layer is given; the inset circle is passed only as the content.
            return new RippleDrawable(color, null, insetDrawable);
        }

        public static Drawable createRippleDrawable(Context context, int inset) {
            return buildRippleDrawable(context, inset);
        }
    }
}

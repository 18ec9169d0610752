/*
 * Builds GradientDrawable backgrounds in two ways. One uses a random fill from a fixed palette
 * with optional rounded corners and a thin stroke. The other uses a given fill with a fixed 12dp
 * radius and 0.5dp stroke. safeParseColor turns hex strings into color ints with a fallback.
 */
package com.talravel.aidata.utils.cardbanner;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.talravel.aidata.utils.AppUtils;

import java.util.Random;

public class ColorUtil {
    public static String[] randColot = new String[]{
            "#CBD2DB",
            "#D2D9DA",
            "#DFDCDA",
            "#D8D7DC",
            "#D6D7D8"
    };

    /**
     * Uses a 12dp corner radius, which is applied only when hasConer is true.
     */
    public static Drawable randImageBackgorund(boolean hasConer, boolean hasStroke) {
        return randImageBackgorund(hasConer, hasStroke, 12);
    }

    public static Drawable randImageBackgorund(boolean hasConer, boolean hasStroke, int coner) {
        Random random = new Random();
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (hasConer) {
            gradientDrawable.setCornerRadius(AppUtils.INSTANCE.dp2px(coner));
        }
        if (hasStroke) {
            gradientDrawable.setStroke(AppUtils.INSTANCE.dp2px(0.5f),
                    safeParseColor("#0D33353B", "#0D33353B"));
        }

        // nextInt(5) gives 0 to 4, one index per palette entry; the length check sends any index
        // past the array end to the first entry.
        int i = random.nextInt(5);
        if (i < randColot.length) {
            gradientDrawable.setColor(safeParseColor(randColot[i], randColot[0]));
        } else {
            gradientDrawable.setColor(safeParseColor(randColot[0], randColot[0]));
        }
        return gradientDrawable;
    }

    public static Drawable getCornerBackground(String color) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AppUtils.INSTANCE.dp2px(12f));
        gradientDrawable.setStroke(AppUtils.INSTANCE.dp2px(0.5f),
                safeParseColor("#0D33353B", "#0D33353B"));

        // The same string is passed as the fallback, so an unparseable color is parsed twice and
        // the second exception reaches the caller.
        gradientDrawable.setColor(safeParseColor(color, color));

        return gradientDrawable;
    }

    public static Drawable getCornerBackground(int color) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AppUtils.INSTANCE.dp2px(12f));
        gradientDrawable.setStroke(AppUtils.INSTANCE.dp2px(0.5f),
                safeParseColor("#0D33353B", "#0D33353B"));

        gradientDrawable.setColor(color);

        return gradientDrawable;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read; only then is
     * defColor parsed, and that second call sits outside the try.
     */
    public static int safeParseColor(String color, String defColor) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor(defColor);
        }
    }
}

/*
 * Converts dp to pixels and reads screen, status bar and navigation bar sizes. App-wide values
 * come from the Application in AppGlobals, and window values come from the given Activity.
 * getNavMenuHeight first asks isNavigationBarShow, then reads the platform navigation_bar_height
 * dimension, turning a missing or non-positive result into 0.
 */
package com.talravel.aidata.utils.cardbanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

public class DimensionUtil {

    public static int dip2px(float dpValue) {
        final float scale = AppGlobals.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDisplayWidth() {
        int w;
        int orientation = AppGlobals.getApplication().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            w = AppGlobals.getApplication().getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            w = AppGlobals.getApplication().getResources().getDisplayMetrics().widthPixels;
        } else {
            // Reached for ORIENTATION_UNDEFINED or any other value, so callers must handle a width
            // of 0.
            w = 0;
        }
        return w;
    }

    public static Point getScreenSize() {
        DisplayMetrics dm = AppGlobals.getApplication().getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getStatusbarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when no such resource
        // exists, hence the > 0 check.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getNavMenuHeight(Activity activity) {
        if (!isNavigationBarShow(activity)) {
            return 0;
        }
        int resourceHeight = getResourceNavHeight(activity);
        // Also covers the missing-resource result of getResourceNavHeight, so callers only ever
        // see 0 or a positive height.
        if (resourceHeight == 0 || resourceHeight < 0) {
            return 0;
        }
        return resourceHeight;
    }

    // 通过系统资源获取，找不到时返回 -1
    public static int getResourceNavHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    // 判断 navigation 是否起来
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, while getMetrics below gives the area left
        // to the app, so a difference means some system bar takes space.
        display.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // In landscape the widths are compared here, in portrait the heights, so a side bar in
        // landscape is not missed when the two heights are equal.
        if (realWidth > realHeight ? realWidth == width : realHeight == height) {
            //虚拟键盘隐藏
            return false;
        }
        // 横屏时比较宽度，竖屏时比较高度
        if (realWidth > realHeight) {
            return realWidth - width - getStatusbarHeight(activity) != 0;
        }
        // Any gap beyond the status bar counts as a navigation bar: with a real height of 2400, an
        // app height of 2232 and a status bar of 84, the result is 2400 - 2232 - 84 = 84, so it
        // returns true.
        return realHeight - height - getStatusbarHeight(activity) != 0;
    }
}

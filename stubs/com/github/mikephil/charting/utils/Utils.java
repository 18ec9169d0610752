// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** dp to px with the system display density. */
public final class Utils {
  private Utils() {
  }

  public static float convertDpToPixel(float dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }
}

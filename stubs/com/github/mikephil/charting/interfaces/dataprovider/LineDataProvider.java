// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** A chart with line data (what a LineChartRenderer draws). */
public interface LineDataProvider {
  LineData getLineData();
}

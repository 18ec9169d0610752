// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/** A data set drawn with highlight lines through the selected point. */
public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IDataSet<T> {
  int getHighLightColor();

  float getHighlightLineWidth();

  DashPathEffect getDashPathEffectHighlight();

  boolean isVerticalHighlightIndicatorEnabled();

  boolean isHorizontalHighlightIndicatorEnabled();
}

// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** A line: its mode, width, dashes, circles and fill. */
public interface ILineDataSet extends ILineScatterCandleRadarDataSet<Entry> {
  LineDataSet.Mode getMode();

  float getLineWidth();

  DashPathEffect getDashPathEffect();

  boolean isDrawCirclesEnabled();

  float getCircleRadius();

  boolean isDrawFilledEnabled();

  Drawable getFillDrawable();

  int getFillColor();

  int getFillAlpha();
}

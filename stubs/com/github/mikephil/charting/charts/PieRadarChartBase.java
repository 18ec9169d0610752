// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A round chart; values are selected by tapping (a drag does not move the selection). */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
  protected boolean mRotateEnabled = true;

  public PieRadarChartBase(Context context) {
    super(context);
  }

  public PieRadarChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** This stand-in never rotates the chart; the flag is kept for callers. */
  public void setRotationEnabled(boolean enabled) {
    mRotateEnabled = enabled;
  }

  public boolean isRotationEnabled() {
    return mRotateEnabled;
  }

  @Override
  protected boolean isHighlightPerDragEnabled() {
    return false;
  }
}

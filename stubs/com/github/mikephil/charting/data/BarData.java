// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The bars of a chart; each bar is barWidth (in x units) wide. */
public class BarData extends ChartData<BarDataSet> {
  private float mBarWidth = 0.85f;

  public BarData(BarDataSet... dataSets) {
    super(dataSets);
  }

  public BarData(List<BarDataSet> dataSets) {
    super(dataSets);
  }

  public float getBarWidth() {
    return mBarWidth;
  }

  public void setBarWidth(float barWidth) {
    mBarWidth = barWidth;
  }
}

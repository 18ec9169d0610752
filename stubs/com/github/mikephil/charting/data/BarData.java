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

  /**
   * Puts the i-th bar of every set side by side in the i-th group: groups start at fromX, each is
   * groupSpace + n * (barWidth + barSpace) wide, and a bar's x is its centre.
   */
  public void groupBars(float fromX, float groupSpace, float barSpace) {
    int groups = 0;
    for (BarDataSet set : mDataSets) {
      groups = Math.max(groups, set.getEntryCount());
    }
    float groupWidth = groupSpace + mDataSets.size() * (mBarWidth + barSpace);
    for (int i = 0; i < groups; i++) {
      float x = fromX + i * groupWidth + groupSpace / 2f;
      for (BarDataSet set : mDataSets) {
        x += barSpace / 2f;
        if (i < set.getEntryCount()) {
          set.getEntryForIndex(i).setX(x + mBarWidth / 2f);
        }
        x += mBarWidth + barSpace / 2f;
      }
    }
    notifyDataChanged();
  }
}

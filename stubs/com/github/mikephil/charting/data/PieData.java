// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

/** The one data set of a pie chart; a highlight's x is the slice index. */
public class PieData extends ChartData<PieDataSet> {
  public PieData(PieDataSet dataSet) {
    super(dataSet);
  }

  public PieDataSet getDataSet() {
    return mDataSets.isEmpty() ? null : mDataSets.get(0);
  }

  public float getYValueSum() {
    float sum = 0f;
    PieDataSet set = getDataSet();
    for (int i = 0; set != null && i < set.getEntryCount(); i++) {
      sum += set.getEntryForIndex(i).getY();
    }
    return sum;
  }

  @Override
  public Entry getEntryForHighlight(Highlight highlight) {
    PieDataSet set = getDataSet();
    return set == null ? null : set.getEntryForIndex((int) highlight.getX());
  }
}

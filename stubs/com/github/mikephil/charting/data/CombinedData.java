// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line and bar data shown together; line sets come first in data set order. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
  private LineData mLineData;
  private BarData mBarData;

  public CombinedData() {
    super();
  }

  public void setData(LineData data) {
    mLineData = data;
    notifyDataChanged();
  }

  public void setData(BarData data) {
    mBarData = data;
    notifyDataChanged();
  }

  public LineData getLineData() {
    return mLineData;
  }

  public BarData getBarData() {
    return mBarData;
  }

  @Override
  public void notifyDataChanged() {
    List<IDataSet<? extends Entry>> sets = new ArrayList<>();
    if (mLineData != null) {
      sets.addAll(mLineData.getDataSets());
    }
    if (mBarData != null) {
      sets.addAll(mBarData.getDataSets());
    }
    mDataSets = sets;
    calcMinMax();
  }
}

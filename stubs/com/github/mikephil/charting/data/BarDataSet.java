// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** A series of bars. */
public class BarDataSet extends DataSet<BarEntry> implements IDataSet<BarEntry> {
  public BarDataSet(List<BarEntry> yVals, String label) {
    super(yVals, label);
  }
}

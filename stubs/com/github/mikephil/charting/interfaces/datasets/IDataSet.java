// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A series of entries with its label, colours and display flags. */
public interface IDataSet<T extends Entry> {
  int getEntryCount();

  T getEntryForIndex(int index);

  /** The entry with this x, or null. */
  T getEntryForXValue(float xValue);

  int getEntryIndex(T e);

  float getXMin();

  float getXMax();

  float getYMin();

  float getYMax();

  void calcMinMax();

  String getLabel();

  int getColor();

  int getColor(int index);

  List<Integer> getColors();

  boolean isVisible();

  boolean isHighlightEnabled();

  boolean isDrawValuesEnabled();

  void setDrawValues(boolean enabled);

  boolean isDrawIconsEnabled();
}

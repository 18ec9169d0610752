// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with its colours and display flags; keeps its x and y extremes. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
  protected List<T> mValues;
  protected float mYMax = -Float.MAX_VALUE;
  protected float mYMin = Float.MAX_VALUE;
  protected float mXMax = -Float.MAX_VALUE;
  protected float mXMin = Float.MAX_VALUE;
  private String mLabel;
  protected List<Integer> mColors = new ArrayList<>();
  private boolean mDrawValues = true;
  private boolean mDrawIcons = true;
  private boolean mVisible = true;
  private boolean mHighlightEnabled = true;

  public DataSet(List<T> values, String label) {
    mLabel = label;
    mValues = values == null ? new ArrayList<T>() : values;
    mColors.add(Color.rgb(140, 234, 255));
    calcMinMax();
  }

  @Override
  public void calcMinMax() {
    mYMax = -Float.MAX_VALUE;
    mYMin = Float.MAX_VALUE;
    mXMax = -Float.MAX_VALUE;
    mXMin = Float.MAX_VALUE;
    for (T e : mValues) {
      if (e == null) {
        continue;
      }
      mXMin = Math.min(mXMin, e.getX());
      mXMax = Math.max(mXMax, e.getX());
      mYMin = Math.min(mYMin, e.getY());
      mYMax = Math.max(mYMax, e.getY());
    }
  }

  public List<T> getValues() {
    return mValues;
  }

  public void setValues(List<T> values) {
    mValues = values;
    calcMinMax();
  }

  @Override
  public int getEntryCount() {
    return mValues.size();
  }

  @Override
  public T getEntryForIndex(int index) {
    return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
  }

  @Override
  public T getEntryForXValue(float xValue) {
    // Matches only on exact x equality and gives null otherwise, unlike MPAndroidChart, whose x
    // lookup returns the closest entry.
    for (T e : mValues) {
      if (e != null && e.getX() == xValue) {
        return e;
      }
    }
    return null;
  }

  @Override
  public int getEntryIndex(T e) {
    return mValues.indexOf(e);
  }

  public boolean addEntry(T e) {
    boolean added = mValues.add(e);
    calcMinMax();
    return added;
  }

  public void clear() {
    mValues.clear();
    calcMinMax();
  }

  @Override
  public float getXMin() {
    return mXMin;
  }

  @Override
  public float getXMax() {
    return mXMax;
  }

  @Override
  public float getYMin() {
    return mYMin;
  }

  @Override
  public float getYMax() {
    return mYMax;
  }

  @Override
  public String getLabel() {
    return mLabel;
  }

  public void setLabel(String label) {
    mLabel = label;
  }

  @Override
  public int getColor() {
    return mColors.get(0);
  }

  @Override
  public int getColor(int index) {
    return mColors.get(index % mColors.size());
  }

  @Override
  public List<Integer> getColors() {
    return mColors;
  }

  public void setColors(List<Integer> colors) {
    // A null or empty list keeps a copy of the current colours here, unlike MPAndroidChart, which
    // stores the given list as it is.
    mColors = colors == null || colors.isEmpty() ? new ArrayList<>(mColors) : colors;
  }

  public void setColors(int... colors) {
    List<Integer> list = new ArrayList<>();
    for (int color : colors) {
      list.add(color);
    }
    setColors(list);
  }

  public void setColor(int color) {
    mColors = new ArrayList<>();
    mColors.add(color);
  }

  @Override
  public boolean isVisible() {
    return mVisible;
  }

  public void setVisible(boolean visible) {
    mVisible = visible;
  }

  @Override
  public boolean isHighlightEnabled() {
    return mHighlightEnabled;
  }

  public void setHighlightEnabled(boolean enabled) {
    mHighlightEnabled = enabled;
  }

  @Override
  public boolean isDrawValuesEnabled() {
    return mDrawValues;
  }

  @Override
  public void setDrawValues(boolean enabled) {
    mDrawValues = enabled;
  }

  @Override
  public boolean isDrawIconsEnabled() {
    return mDrawIcons;
  }

  public void setDrawIcons(boolean enabled) {
    mDrawIcons = enabled;
  }
}

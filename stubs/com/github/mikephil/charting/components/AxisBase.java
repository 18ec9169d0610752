// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** An axis: its labels (how many, formatted how), grid lines, axis line and an optional fixed range. */
public abstract class AxisBase extends ComponentBase {
  protected ValueFormatter mAxisValueFormatter;
  protected int mGridColor = Color.GRAY;
  protected float mGridLineWidth = 1f;
  protected int mAxisLineColor = Color.GRAY;
  protected float mAxisLineWidth = 1f;
  protected int mLabelCount = 6;
  protected boolean mForceLabels = false;
  protected float mGranularity = 1f;
  protected boolean mGranularityEnabled = false;
  protected boolean mDrawGridLines = true;
  protected boolean mDrawAxisLine = true;
  protected boolean mDrawLabels = true;
  protected boolean mCustomAxisMin = false;
  protected boolean mCustomAxisMax = false;
  public float mAxisMaximum = 0f;
  public float mAxisMinimum = 0f;

  public AxisBase() {
    mTextSize = Utils.convertDpToPixel(10f);
  }

  public ValueFormatter getValueFormatter() {
    if (mAxisValueFormatter == null) {
      // With no formatter set, this stub falls back to a bare ValueFormatter, unlike
      // MPAndroidChart, which creates a DefaultAxisValueFormatter whose decimal count follows the
      // computed axis range.
      mAxisValueFormatter = new ValueFormatter() {
      };
    }
    return mAxisValueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    mAxisValueFormatter = formatter;
  }

  public void setLabelCount(int count) {
    mLabelCount = Math.max(2, Math.min(25, count));
    mForceLabels = false;
  }

  /** force: exactly count labels, evenly spread from the lowest to the highest value. */
  public void setLabelCount(int count, boolean force) {
    // A forced count may drop to 1 here, unlike MPAndroidChart, where both overloads clamp the
    // count to between 2 and 25.
    mLabelCount = Math.max(force ? 1 : 2, Math.min(25, count));
    mForceLabels = force;
  }

  public int getLabelCount() {
    return mLabelCount;
  }

  public boolean isForceLabelsEnabled() {
    return mForceLabels;
  }

  public void setGranularity(float granularity) {
    mGranularity = granularity;
    mGranularityEnabled = true;
  }

  public float getGranularity() {
    return mGranularity;
  }

  public void setGranularityEnabled(boolean enabled) {
    mGranularityEnabled = enabled;
  }

  public boolean isGranularityEnabled() {
    return mGranularityEnabled;
  }

  public void setDrawGridLines(boolean enabled) {
    mDrawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return mDrawGridLines;
  }

  public void setDrawAxisLine(boolean enabled) {
    mDrawAxisLine = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return mDrawAxisLine;
  }

  public void setDrawLabels(boolean enabled) {
    mDrawLabels = enabled;
  }

  public boolean isDrawLabelsEnabled() {
    return mDrawLabels;
  }

  public void setGridColor(int color) {
    mGridColor = color;
  }

  public int getGridColor() {
    return mGridColor;
  }

  public void setGridLineWidth(float width) {
    mGridLineWidth = Utils.convertDpToPixel(width);
  }

  public float getGridLineWidth() {
    return mGridLineWidth;
  }

  public void setAxisLineColor(int color) {
    mAxisLineColor = color;
  }

  public int getAxisLineColor() {
    return mAxisLineColor;
  }

  public float getAxisMaximum() {
    return mAxisMaximum;
  }

  public float getAxisMinimum() {
    return mAxisMinimum;
  }

  /** Fixes the top of the axis range. */
  public void setAxisMaximum(float max) {
    mCustomAxisMax = true;
    mAxisMaximum = max;
  }

  /** Fixes the bottom of the axis range. */
  public void setAxisMinimum(float min) {
    mCustomAxisMin = true;
    mAxisMinimum = min;
  }

  /** The top of the range follows the data again. */
  public void resetAxisMaximum() {
    mCustomAxisMax = false;
  }

  public void resetAxisMinimum() {
    mCustomAxisMin = false;
  }

  public boolean isAxisMaxCustom() {
    return mCustomAxisMax;
  }

  public boolean isAxisMinCustom() {
    return mCustomAxisMin;
  }

  /** The label text for this axis value. */
  public String getFormattedLabel(float value) {
    return getValueFormatter().getAxisLabel(value, this);
  }
}

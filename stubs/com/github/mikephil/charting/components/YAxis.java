// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right): 10% space is left above and below the data. */
public class YAxis extends AxisBase {
  public enum AxisDependency {
    LEFT, RIGHT
  }

  private final AxisDependency mAxisDependency;
  protected float mSpacePercentTop = 10f;
  protected float mSpacePercentBottom = 10f;

  public YAxis(AxisDependency position) {
    mAxisDependency = position;
    mXOffset = 0f;
  }

  public AxisDependency getAxisDependency() {
    return mAxisDependency;
  }

  /** Works out the range from the data's lowest and highest value, unless fixed. */
  public void calculate(float dataMin, float dataMax) {
    float min = mCustomAxisMin ? mAxisMinimum : dataMin;
    float max = mCustomAxisMax ? mAxisMaximum : dataMax;
    float range = Math.abs(max - min);
    if (range == 0f) {
      max = max + 1f;
      min = min - 1f;
      range = 2f;
    }
    mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - range / 100f * mSpacePercentBottom;
    mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + range / 100f * mSpacePercentTop;
  }
}

// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

/** A bar at x with height y. */
public class BarEntry extends Entry {
  public BarEntry(float x, float y) {
    super(x, y);
  }

  public BarEntry(float x, float y, Object data) {
    super(x, y, data);
  }
}

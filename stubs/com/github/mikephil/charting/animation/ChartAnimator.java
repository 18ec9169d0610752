// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.animation;

/** Animation phases of a chart; this stand-in does not animate, so both phases stay at 1. */
public class ChartAnimator {
  protected float mPhaseX = 1f;
  protected float mPhaseY = 1f;

  public float getPhaseX() {
    return mPhaseX;
  }

  public float getPhaseY() {
    return mPhaseY;
  }
}

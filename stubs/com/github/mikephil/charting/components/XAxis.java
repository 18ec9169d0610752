// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis: where its labels go, and whether the outer labels are kept inside the chart. */
public class XAxis extends AxisBase {
  public enum XAxisPosition {
    TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
  }

  private XAxisPosition mPosition = XAxisPosition.TOP;
  private boolean mAvoidFirstLastClipping = false;

  public XAxisPosition getPosition() {
    return mPosition;
  }

  public void setPosition(XAxisPosition pos) {
    mPosition = pos;
  }

  public void setAvoidFirstLastClipping(boolean enabled) {
    mAvoidFirstLastClipping = enabled;
  }

  public boolean isAvoidFirstLastClippingEnabled() {
    return mAvoidFirstLastClipping;
  }
}

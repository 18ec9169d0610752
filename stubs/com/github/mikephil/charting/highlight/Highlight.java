// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * A selected value: its x (for a pie chart the entry index), y, the data set it belongs to, and
 * where it was drawn (xPx, yPx).
 */
public class Highlight {
  private final float mX;
  private float mY = Float.NaN;
  private float mXPx;
  private float mYPx;
  private final int mDataSetIndex;
  private int mStackIndex = -1;
  private float mDrawX;
  private float mDrawY;

  public Highlight(float x, float y, int dataSetIndex) {
    mX = x;
    mY = y;
    mDataSetIndex = dataSetIndex;
  }

  public Highlight(float x, int dataSetIndex, int stackIndex) {
    this(x, Float.NaN, dataSetIndex);
    mStackIndex = stackIndex;
  }

  public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
    this(x, y, dataSetIndex);
    mXPx = xPx;
    mYPx = yPx;
  }

  public float getX() {
    return mX;
  }

  public float getY() {
    return mY;
  }

  public float getXPx() {
    return mXPx;
  }

  public float getYPx() {
    return mYPx;
  }

  public int getDataSetIndex() {
    return mDataSetIndex;
  }

  public int getStackIndex() {
    return mStackIndex;
  }

  /** Where the highlight was drawn (also its xPx/yPx). */
  public void setDraw(float x, float y) {
    mDrawX = x;
    mDrawY = y;
    mXPx = x;
    mYPx = y;
  }

  public float getDrawX() {
    return mDrawX;
  }

  public float getDrawY() {
    return mDrawY;
  }

  public boolean equalTo(Highlight h) {
    return h != null && mDataSetIndex == h.mDataSetIndex && mX == h.mX && mStackIndex == h.mStackIndex;
  }

  @Override
  public String toString() {
    return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex;
  }
}

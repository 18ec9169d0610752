// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the content rectangle the data is drawn in (the chart less its offsets). */
public class ViewPortHandler {
  protected final RectF mContentRect = new RectF();
  protected float mChartWidth;
  protected float mChartHeight;

  public void setChartDimens(float width, float height) {
    mChartWidth = width;
    mChartHeight = height;
  }

  public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
    mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
        Math.max(offsetTop, mChartHeight - offsetBottom));
  }

  public RectF getContentRect() {
    return mContentRect;
  }

  public float contentLeft() {
    return mContentRect.left;
  }

  public float contentRight() {
    return mContentRect.right;
  }

  public float contentTop() {
    return mContentRect.top;
  }

  public float contentBottom() {
    return mContentRect.bottom;
  }

  public float contentWidth() {
    return mContentRect.width();
  }

  public float contentHeight() {
    return mContentRect.height();
  }

  public float getChartWidth() {
    return mChartWidth;
  }

  public float getChartHeight() {
    return mChartHeight;
  }
}

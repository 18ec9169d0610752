// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A line through its entries: straight or curved, optionally dashed, with circles and a fill below. */
public class LineDataSet extends LineScatterCandleRadarDataSet<Entry> implements ILineDataSet {
  public enum Mode {
    LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
  }

  private Mode mMode = Mode.LINEAR;
  private float mLineWidth = Utils.convertDpToPixel(2.5f);
  private DashPathEffect mDashPathEffect = null;
  private boolean mDrawCircles = true;
  private float mCircleRadius = Utils.convertDpToPixel(4f);
  private boolean mDrawFilled = false;
  private Drawable mFillDrawable;
  private int mFillColor = Color.rgb(140, 234, 255);
  private int mFillAlpha = 85;

  public LineDataSet(List<Entry> yVals, String label) {
    super(yVals, label);
  }

  @Override
  public Mode getMode() {
    return mMode;
  }

  public void setMode(Mode mode) {
    mMode = mode;
  }

  @Override
  public float getLineWidth() {
    return mLineWidth;
  }

  /** In dp, between 0.2 and 10. */
  public void setLineWidth(float width) {
    mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
  }

  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    mDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
  }

  public void disableDashedLine() {
    mDashPathEffect = null;
  }

  @Override
  public DashPathEffect getDashPathEffect() {
    return mDashPathEffect;
  }

  public void setDrawCircles(boolean enabled) {
    mDrawCircles = enabled;
  }

  @Override
  public boolean isDrawCirclesEnabled() {
    return mDrawCircles;
  }

  @Override
  public float getCircleRadius() {
    return mCircleRadius;
  }

  /** In dp. */
  public void setCircleRadius(float radius) {
    // Any radius is taken here, unlike MPAndroidChart, which keeps the old radius and logs an
    // error when the new one is below 1.
    mCircleRadius = Utils.convertDpToPixel(radius);
  }

  public void setDrawFilled(boolean filled) {
    mDrawFilled = filled;
  }

  @Override
  public boolean isDrawFilledEnabled() {
    return mDrawFilled;
  }

  @Override
  public Drawable getFillDrawable() {
    return mFillDrawable;
  }

  public void setFillDrawable(Drawable drawable) {
    mFillDrawable = drawable;
  }

  @Override
  public int getFillColor() {
    return mFillColor;
  }

  public void setFillColor(int color) {
    mFillColor = color;
    mFillDrawable = null;
  }

  @Override
  public int getFillAlpha() {
    return mFillAlpha;
  }

  public void setFillAlpha(int alpha) {
    mFillAlpha = alpha;
  }
}

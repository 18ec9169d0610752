// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A data set whose selected point is marked by a vertical and a horizontal highlight line. */
public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> implements ILineScatterCandleRadarDataSet<T> {
  private int mHighLightColor = Color.rgb(255, 187, 115);
  private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
  private boolean mDrawVerticalHighlightIndicator = true;
  private boolean mDrawHorizontalHighlightIndicator = true;
  private DashPathEffect mHighlightDashPathEffect = null;

  public LineScatterCandleRadarDataSet(List<T> values, String label) {
    super(values, label);
  }

  @Override
  public int getHighLightColor() {
    return mHighLightColor;
  }

  public void setHighLightColor(int color) {
    mHighLightColor = color;
  }

  @Override
  public float getHighlightLineWidth() {
    return mHighlightLineWidth;
  }

  /** In dp. */
  public void setHighlightLineWidth(float width) {
    mHighlightLineWidth = Utils.convertDpToPixel(width);
  }

  public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    mHighlightDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
  }

  @Override
  public DashPathEffect getDashPathEffectHighlight() {
    return mHighlightDashPathEffect;
  }

  public void setDrawVerticalHighlightIndicator(boolean enabled) {
    mDrawVerticalHighlightIndicator = enabled;
  }

  public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    mDrawHorizontalHighlightIndicator = enabled;
  }

  @Override
  public boolean isVerticalHighlightIndicatorEnabled() {
    return mDrawVerticalHighlightIndicator;
  }

  @Override
  public boolean isHorizontalHighlightIndicatorEnabled() {
    return mDrawHorizontalHighlightIndicator;
  }
}

// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A chart with an x axis and left/right y axes: values are mapped linearly into the content
 * rectangle (the view less the axis labels and extra offsets); grid lines, axis lines and labels
 * are drawn around the data.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
  protected XAxis mXAxis;
  protected YAxis mAxisLeft;
  protected YAxis mAxisRight;
  protected boolean mDrawGridBackground = false;
  protected boolean mDrawBorders = false;
  protected boolean mDragEnabled = true;
  protected boolean mScaleEnabled = true;
  protected float mXMin;
  protected float mXMax;

  private final Paint mGridBackgroundPaint = new Paint();
  private final Paint mBorderPaint = new Paint();
  private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public BarLineChartBase(Context context) {
    super(context);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void init() {
    super.init();
    mXAxis = new XAxis();
    mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  }

  {
    mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    mBorderPaint.setColor(Color.BLACK);
    mBorderPaint.setStyle(Paint.Style.STROKE);
    mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    mLinePaint.setStyle(Paint.Style.STROKE);
  }

  public XAxis getXAxis() {
    return mXAxis;
  }

  public YAxis getAxisLeft() {
    return mAxisLeft;
  }

  public YAxis getAxisRight() {
    return mAxisRight;
  }

  public void setDrawGridBackground(boolean enabled) {
    mDrawGridBackground = enabled;
  }

  public void setDrawBorders(boolean enabled) {
    mDrawBorders = enabled;
  }

  /**
   * The flag is stored and returned, but this stub's touch handling never reads it and the chart
   * never pans, whereas in MPAndroidChart it allows dragging the chart when zoomed in.
   */
  public void setDragEnabled(boolean enabled) {
    mDragEnabled = enabled;
  }

  public boolean isDragEnabled() {
    return mDragEnabled;
  }

  /**
   * The flag is only stored; this stub has no zooming at all, unlike MPAndroidChart, where it
   * turns pinch and double-tap scaling on or off.
   */
  public void setScaleEnabled(boolean enabled) {
    mScaleEnabled = enabled;
  }

  // ---------------------------------------------------------------- geometry

  /** The x range of the data (a subclass may widen it, e.g. for bars). */
  protected void calcXRange() {
    mXMin = mData.getXMin();
    mXMax = mData.getXMax();
  }

  private void calculate() {
    calcXRange();
    // Both axes get the range of all data sets together, whereas MPAndroidChart gives each axis
    // the minimum and maximum of only the data sets bound to it.
    mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
    mAxisRight.calculate(mData.getYMin(), mData.getYMax());

    float left = mExtraLeftOffset;
    float right = mExtraRightOffset;
    float top = mExtraTopOffset;
    float bottom = mExtraBottomOffset;
    if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
      left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * 2;
    }
    if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
      right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * 2;
    }
    float labelHeight = mXAxis.getTextSize() + mXAxis.getYOffset();
    if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
      XAxis.XAxisPosition position = mXAxis.getPosition();
      if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
        bottom += Math.max(0f, labelHeight);
      }
      if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
        top += Math.max(0f, labelHeight);
      }
    }
    float minOffset = Utils.convertDpToPixel(5f);
    mViewPortHandler.restrainViewPort(Math.max(left, minOffset), Math.max(top, minOffset),
        Math.max(right, minOffset), Math.max(bottom, minOffset));
  }

  private float maxLabelWidth(YAxis axis) {
    mLabelPaint.setTextSize(axis.getTextSize());
    float max = 0f;
    for (float value : labelValues(axis.getAxisMinimum(), axis.getAxisMaximum(), axis.getLabelCount())) {
      max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(value)));
    }
    return max;
  }

  /**
   * Labels are spread evenly from min to max, whereas MPAndroidChart, unless labels are forced,
   * rounds the interval to a round number and may show fewer or other labels.
   */
  private static float[] labelValues(float min, float max, int count) {
    if (count <= 1 || max == min) {
      return new float[] {min};
    }
    float[] values = new float[count];
    float step = (max - min) / (count - 1);
    for (int i = 0; i < count; i++) {
      values[i] = min + step * i;
    }
    return values;
  }

  /** Where the value (x, y) is drawn, measured on the given y axis. */
  public PointF getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
    YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    float xRange = mXMax - mXMin;
    float px = xRange <= 0f ? mViewPortHandler.getContentRect().centerX()
        : mViewPortHandler.contentLeft() + (x - mXMin) / xRange * mViewPortHandler.contentWidth();
    float yRange = yAxis.getAxisMaximum() - yAxis.getAxisMinimum();
    float py = yRange <= 0f ? mViewPortHandler.getContentRect().centerY()
        : mViewPortHandler.contentBottom() - (y - yAxis.getAxisMinimum()) / yRange * mViewPortHandler.contentHeight();
    return new PointF(px, py);
  }

  @Override
  protected void placeHighlight(Highlight high, Entry e) {
    PointF p = getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT);
    high.setDraw(p.x, p.y);
  }

  /** The entry closest in x to the touch point (among data sets, the one closest in y). */
  @Override
  public Highlight getHighlightByTouchPoint(float x, float y) {
    if (isEmpty()) {
      return null;
    }
    Highlight best = null;
    float bestDistance = Float.MAX_VALUE;
    List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
    for (int i = 0; i < sets.size(); i++) {
      IDataSet<? extends Entry> set = sets.get(i);
      if (!set.isVisible() || !set.isHighlightEnabled()) {
        continue;
      }
      Entry closest = null;
      float closestDx = Float.MAX_VALUE;
      PointF closestPx = null;
      for (int j = 0; j < set.getEntryCount(); j++) {
        Entry e = set.getEntryForIndex(j);
        if (e == null) {
          continue;
        }
        // Positions are always measured on the left axis, whereas MPAndroidChart uses the axis
        // each data set depends on.
        PointF p = getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT);
        float dx = Math.abs(p.x - x);
        if (dx < closestDx) {
          closestDx = dx;
          closest = e;
          closestPx = p;
        }
      }
      if (closest == null) {
        continue;
      }
      float distance = closestDx * 1000f + Math.abs(closestPx.y - y);
      if (distance < bestDistance) {
        bestDistance = distance;
        best = new Highlight(closest.getX(), closest.getY(), closestPx.x, closestPx.y, i);
      }
    }
    return best;
  }

  // ---------------------------------------------------------------- drawing

  @Override
  protected void drawChart(Canvas canvas) {
    calculate();
    if (mDrawGridBackground) {
      canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
    }
    drawGrid(canvas);
    drawDataSets(canvas);
    if (valuesToHighlight() && mRenderer != null) {
      mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
    }
    if (mRenderer != null) {
      mRenderer.drawValues(canvas);
    }
    drawAxisLabels(canvas);
    if (mDrawBorders) {
      canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
    }
  }

  /** Draws the data (the renderer's part). */
  protected void drawDataSets(Canvas canvas) {
    if (mRenderer != null) {
      mRenderer.drawData(canvas);
    }
  }

  private float[] xLabelValues() {
    int count = mXAxis.getLabelCount();
    if (mXAxis.isForceLabelsEnabled()) {
      return labelValues(mXMin, mXMax, count);
    }
    float range = mXMax - mXMin;
    if (range <= 0f) {
      return new float[] {mXMin};
    }
    float step = range / Math.max(1, count - 1);
    if (mXAxis.isGranularityEnabled() && step < mXAxis.getGranularity()) {
      step = mXAxis.getGranularity();
    }
    int n = (int) Math.floor(range / step) + 1;
    float[] values = new float[n];
    for (int i = 0; i < n; i++) {
      values[i] = mXMin + step * i;
    }
    return values;
  }

  private void drawGrid(Canvas c) {
    float left = mViewPortHandler.contentLeft();
    float right = mViewPortHandler.contentRight();
    float top = mViewPortHandler.contentTop();
    float bottom = mViewPortHandler.contentBottom();
    if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
      mLinePaint.setColor(mXAxis.getGridColor());
      mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
      for (float value : xLabelValues()) {
        float x = getPixelForValues(value, 0f, YAxis.AxisDependency.LEFT).x;
        c.drawLine(x, top, x, bottom, mLinePaint);
      }
    }
    // Only one set of horizontal grid lines is drawn, from the left axis if enabled and else the
    // right, whereas MPAndroidChart draws grid lines for each enabled axis.
    YAxis axis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
    if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
      mLinePaint.setColor(axis.getGridColor());
      mLinePaint.setStrokeWidth(axis.getGridLineWidth());
      for (float value : labelValues(axis.getAxisMinimum(), axis.getAxisMaximum(), axis.getLabelCount())) {
        float y = getPixelForValues(mXMin, value, axis.getAxisDependency()).y;
        c.drawLine(left, y, right, y, mLinePaint);
      }
    }
    if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
      mLinePaint.setColor(mXAxis.getAxisLineColor());
      mLinePaint.setStrokeWidth(1f);
      float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
      c.drawLine(left, y, right, y, mLinePaint);
    }
    if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
      mLinePaint.setColor(mAxisLeft.getAxisLineColor());
      c.drawLine(left, top, left, bottom, mLinePaint);
    }
    if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
      mLinePaint.setColor(mAxisRight.getAxisLineColor());
      c.drawLine(right, top, right, bottom, mLinePaint);
    }
  }

  private void drawAxisLabels(Canvas c) {
    if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
      mLabelPaint.setTextSize(mXAxis.getTextSize());
      mLabelPaint.setColor(mXAxis.getTextColor());
      mLabelPaint.setTextAlign(Paint.Align.CENTER);
      float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
          ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
          : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.getTextSize();
      float[] values = xLabelValues();
      for (int i = 0; i < values.length; i++) {
        String label = mXAxis.getFormattedLabel(values[i]);
        if (label == null || label.isEmpty()) {
          continue;
        }
        float x = getPixelForValues(values[i], 0f, YAxis.AxisDependency.LEFT).x;
        float half = mLabelPaint.measureText(label) / 2f;
        if (mXAxis.isAvoidFirstLastClippingEnabled() && values.length > 1) {
          if (i == 0) {
            x = Math.max(x, half);
          } else if (i == values.length - 1) {
            x = Math.min(x, getWidth() - half);
          }
        }
        c.drawText(label, x, y, mLabelPaint);
      }
    }
    drawYLabels(c, mAxisLeft, true);
    drawYLabels(c, mAxisRight, false);
  }

  private void drawYLabels(Canvas c, YAxis axis, boolean left) {
    if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
      return;
    }
    mLabelPaint.setTextSize(axis.getTextSize());
    mLabelPaint.setColor(axis.getTextColor());
    mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
    float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
    for (float value : labelValues(axis.getAxisMinimum(), axis.getAxisMaximum(), axis.getLabelCount())) {
      float y = getPixelForValues(mXMin, value, axis.getAxisDependency()).y + axis.getTextSize() / 2.5f + axis.getYOffset();
      c.drawText(axis.getFormattedLabel(value), x, y, mLabelPaint);
    }
  }
}

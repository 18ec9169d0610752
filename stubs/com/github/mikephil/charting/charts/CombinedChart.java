// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/** Bars and lines in one chart: the bars are drawn first, the lines (and highlights) by the renderer over them. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {
  private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CombinedChart(Context context) {
    super(context);
  }

  public CombinedChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void init() {
    super.init();
    // Only a line renderer is installed, so bars are drawn in drawDataSets, whereas
    // MPAndroidChart's CombinedChart uses a CombinedChartRenderer with one sub-renderer per data
    // type.
    mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
  }

  @Override
  public LineData getLineData() {
    return mData == null ? null : mData.getLineData();
  }

  public BarData getBarData() {
    return mData == null ? null : mData.getBarData();
  }

  /** Half a bar is added on both sides so the outer bars fit. */
  @Override
  protected void calcXRange() {
    super.calcXRange();
    BarData bars = getBarData();
    if (bars != null && bars.getEntryCount() > 0) {
      mXMin -= bars.getBarWidth() / 2f;
      mXMax += bars.getBarWidth() / 2f;
    }
  }

  @Override
  protected void drawDataSets(Canvas canvas) {
    BarData bars = getBarData();
    if (bars != null) {
      float halfWidth = bars.getBarWidth() / 2f;
      for (BarDataSet set : bars.getDataSets()) {
        if (!set.isVisible()) {
          continue;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
          BarEntry e = set.getEntryForIndex(i);
          PointF topLeft = getPixelForValues(e.getX() - halfWidth, e.getY(), YAxis.AxisDependency.LEFT);
          PointF bottomRight = getPixelForValues(e.getX() + halfWidth, Math.max(0f, mAxisLeft.getAxisMinimum()),
              YAxis.AxisDependency.LEFT);
          mBarPaint.setColor(set.getColor(i));
          canvas.drawRect(topLeft.x, Math.min(topLeft.y, bottomRight.y), bottomRight.x,
              Math.max(topLeft.y, bottomRight.y), mBarPaint);
        }
      }
    }
    super.drawDataSets(canvas);
  }
}

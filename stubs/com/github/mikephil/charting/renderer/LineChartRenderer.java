// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the lines of a LineDataProvider (straight, stepped or curved, dashed, filled below, with
 * circles and icons) and, for each highlight, the highlight lines through the selected point.
 */
public class LineChartRenderer extends DataRenderer {
  protected LineDataProvider mChart;
  private final Path mLinePath = new Path();
  private final Path mFillPath = new Path();
  private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
  }

  private PointF toPixel(float x, float y) {
    // Every data set is mapped to pixels through the left axis here, whatever axis it depends on,
    // while MPAndroidChart uses the transformer of each set's own axis dependency.
    return ((BarLineChartBase<?>) mChart).getPixelForValues(x, y, YAxis.AxisDependency.LEFT);
  }

  @Override
  public void drawData(Canvas c) {
    LineData data = mChart.getLineData();
    if (data == null) {
      return;
    }
    for (ILineDataSet set : data.getDataSets()) {
      if (set.isVisible() && set.getEntryCount() > 0) {
        drawDataSet(c, set);
      }
    }
  }

  /**
   * Only the y animation phase is applied and every entry is drawn, while MPAndroidChart also
   * applies the x phase and draws only the entries in the visible x range.
   */
  protected void drawDataSet(Canvas c, ILineDataSet set) {
    int count = set.getEntryCount();
    float[] xs = new float[count];
    float[] ys = new float[count];
    int n = 0;
    for (int i = 0; i < count; i++) {
      Entry e = set.getEntryForIndex(i);
      if (e == null) {
        continue;
      }
      PointF p = toPixel(e.getX(), e.getY() * mAnimator.getPhaseY());
      xs[n] = p.x;
      ys[n] = p.y;
      n++;
    }
    if (n == 0) {
      return;
    }
    buildPath(mLinePath, set.getMode(), xs, ys, n);
    if (set.isDrawFilledEnabled() && n > 1) {
      mFillPath.set(mLinePath);
      // The fill here always reaches the content bottom, while MPAndroidChart fills down to the
      // position its fill formatter gives, by default the zero line or an axis limit.
      mFillPath.lineTo(xs[n - 1], mViewPortHandler.contentBottom());
      mFillPath.lineTo(xs[0], mViewPortHandler.contentBottom());
      mFillPath.close();
      Drawable drawable = set.getFillDrawable();
      if (drawable != null) {
        c.save();
        c.clipPath(mFillPath);
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
            (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
        c.restore();
      } else {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setColor(set.getFillColor());
        mRenderPaint.setAlpha(set.getFillAlpha());
        c.drawPath(mFillPath, mRenderPaint);
        mRenderPaint.setAlpha(255);
      }
    }
    mRenderPaint.setStyle(Paint.Style.STROKE);
    mRenderPaint.setStrokeWidth(set.getLineWidth());
    mRenderPaint.setPathEffect(set.getDashPathEffect());
    mRenderPaint.setColor(set.getColor());
    c.drawPath(mLinePath, mRenderPaint);
    mRenderPaint.setPathEffect(null);

    if (set.isDrawCirclesEnabled()) {
      for (int i = 0; i < n; i++) {
        mCirclePaint.setColor(set.getColor(i));
        c.drawCircle(xs[i], ys[i], set.getCircleRadius(), mCirclePaint);
      }
    }
    if (set.isDrawIconsEnabled()) {
      for (int i = 0, k = 0; i < count; i++) {
        Entry e = set.getEntryForIndex(i);
        if (e == null) {
          continue;
        }
        Drawable icon = e.getIcon();
        if (icon != null) {
          int w = icon.getIntrinsicWidth();
          int h = icon.getIntrinsicHeight();
          icon.setBounds((int) (xs[k] - w / 2f), (int) (ys[k] - h / 2f), (int) (xs[k] + w / 2f), (int) (ys[k] + h / 2f));
          icon.draw(c);
        }
        k++;
      }
    }
  }

  private static void buildPath(Path path, LineDataSet.Mode mode, float[] xs, float[] ys, int n) {
    path.reset();
    path.moveTo(xs[0], ys[0]);
    for (int i = 1; i < n; i++) {
      switch (mode) {
        case STEPPED:
          path.lineTo(xs[i], ys[i - 1]);
          path.lineTo(xs[i], ys[i]);
          break;
        case HORIZONTAL_BEZIER: {
          float midX = (xs[i - 1] + xs[i]) / 2f;
          path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
          break;
        }
        case CUBIC_BEZIER: {
          // The curve tension is fixed here, while MPAndroidChart reads it from the data set's
          // cubic intensity, which defaults to this same 0.2.
          float intensity = 0.2f;
          int prevPrev = Math.max(i - 2, 0);
          int next = Math.min(i + 1, n - 1);
          float c1x = xs[i - 1] + (xs[i] - xs[prevPrev]) * intensity;
          float c1y = ys[i - 1] + (ys[i] - ys[prevPrev]) * intensity;
          float c2x = xs[i] - (xs[next] - xs[i - 1]) * intensity;
          float c2y = ys[i] - (ys[next] - ys[i - 1]) * intensity;
          path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
          break;
        }
        default:
          path.lineTo(xs[i], ys[i]);
          break;
      }
    }
  }

  @Override
  public void drawValues(Canvas c) {
    LineData data = mChart.getLineData();
    if (data == null) {
      return;
    }
    for (ILineDataSet set : data.getDataSets()) {
      if (!set.isVisible() || !set.isDrawValuesEnabled()) {
        continue;
      }
      // Values here are always dark grey and drawn with String.valueOf, while MPAndroidChart takes
      // each set's value text colour, size and value formatter.
      mValuePaint.setColor(Color.DKGRAY);
      mValuePaint.setTextSize(mViewPortHandler.contentHeight() > 0 ? Math.min(30f, mViewPortHandler.contentHeight() / 10f) : 24f);
      for (int i = 0; i < set.getEntryCount(); i++) {
        Entry e = set.getEntryForIndex(i);
        PointF p = toPixel(e.getX(), e.getY());
        c.drawText(String.valueOf(e.getY()), p.x, p.y - set.getCircleRadius() - 4f, mValuePaint);
      }
    }
  }

  @Override
  public void drawHighlighted(Canvas c, Highlight[] indices) {
    LineData data = mChart.getLineData();
    if (data == null || indices == null) {
      return;
    }
    List<ILineDataSet> sets = data.getDataSets();
    for (Highlight high : indices) {
      if (high == null || high.getDataSetIndex() >= sets.size()) {
        continue;
      }
      IDataSet<?> raw = sets.get(high.getDataSetIndex());
      if (!(raw instanceof ILineDataSet) || !raw.isHighlightEnabled()) {
        continue;
      }
      ILineDataSet set = (ILineDataSet) raw;
      Entry e = set.getEntryForXValue(high.getX());
      if (e == null) {
        continue;
      }
      PointF p = toPixel(e.getX(), e.getY() * mAnimator.getPhaseY());
      high.setDraw(p.x, p.y);
      drawHighlightLines(c, p.x, p.y, set);
    }
  }

  /** The vertical and horizontal lines through a highlighted point, as its data set asks. */
  protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet<?> set) {
    mHighlightPaint.setColor(set.getHighLightColor());
    mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
    mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
    if (set.isVerticalHighlightIndicatorEnabled()) {
      c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
    }
    if (set.isHorizontalHighlightIndicatorEnabled()) {
      c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
    }
  }
}

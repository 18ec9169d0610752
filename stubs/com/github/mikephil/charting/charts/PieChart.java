// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * A pie (donut) chart: slices clockwise from the top in the data set's colours, a hole and a
 * translucent ring in the middle, the selected slice pushed out by the selection shift.
 */
public class PieChart extends PieRadarChartBase<PieData> {
  private float mHoleRadiusPercent = 50f;
  private float mTransparentCircleRadiusPercent = 55f;
  private boolean mDrawHole = true;
  private int mHoleColor = Color.WHITE;
  private boolean mDrawCenterText = true;
  private CharSequence mCenterText = "";
  private boolean mDrawEntryLabels = true;

  private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();
  private float mCenterX;
  private float mCenterY;
  private float mRadius;

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PieChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  {
    mTextPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setHoleRadius(float percent) {
    mHoleRadiusPercent = percent;
  }

  public float getHoleRadius() {
    return mHoleRadiusPercent;
  }

  public void setTransparentCircleRadius(float percent) {
    mTransparentCircleRadiusPercent = percent;
  }

  public float getTransparentCircleRadius() {
    return mTransparentCircleRadiusPercent;
  }

  public void setDrawHoleEnabled(boolean enabled) {
    mDrawHole = enabled;
  }

  public void setHoleColor(int color) {
    mHoleColor = color;
  }

  public void setDrawCenterText(boolean enabled) {
    mDrawCenterText = enabled;
  }

  public boolean isDrawCenterTextEnabled() {
    return mDrawCenterText;
  }

  public void setCenterText(CharSequence text) {
    mCenterText = text == null ? "" : text;
  }

  public void setDrawEntryLabels(boolean enabled) {
    mDrawEntryLabels = enabled;
  }

  private void calcCircle() {
    PieDataSet set = mData.getDataSet();
    float shift = set == null ? 0f : set.getSelectionShift();
    float left = mExtraLeftOffset;
    float top = mExtraTopOffset;
    float right = getWidth() - mExtraRightOffset;
    float bottom = getHeight() - mExtraBottomOffset;
    mViewPortHandler.restrainViewPort(left, top, mExtraRightOffset, mExtraBottomOffset);
    mCenterX = (left + right) / 2f;
    mCenterY = (top + bottom) / 2f;
    mRadius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
  }

  @Override
  protected void drawChart(Canvas canvas) {
    calcCircle();
    PieDataSet set = mData.getDataSet();
    float sum = mData.getYValueSum();
    if (set == null || sum <= 0f) {
      return;
    }
    Highlight selected = valuesToHighlight() ? mIndicesToHighlight[0] : null;
    float angle = 270f;
    mTextPaint.setTextSize(Utils.convertDpToPixel(11f));
    mTextPaint.setColor(Color.WHITE);
    for (int i = 0; i < set.getEntryCount(); i++) {
      PieEntry e = set.getEntryForIndex(i);
      float sweep = e.getY() / sum * 360f;
      float radius = mRadius;
      if (selected != null && (int) selected.getX() == i) {
        radius += set.getSelectionShift();
      }
      float gap = set.getSliceSpace() > 0f && mRadius > 0f ? (float) Math.toDegrees(set.getSliceSpace() / mRadius) : 0f;
      mOval.set(mCenterX - radius, mCenterY - radius, mCenterX + radius, mCenterY + radius);
      mSlicePaint.setColor(set.getColor(i));
      canvas.drawArc(mOval, angle + gap / 2f, Math.max(0f, sweep - gap), true, mSlicePaint);
      // Only the entry label is drawn here; unlike MPAndroidChart, which also draws each slice's
      // value text when the set's draw-values flag is on, this stub never draws slice values.
      if (mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty() && sweep > 10f) {
        double middle = Math.toRadians(angle + sweep / 2f);
        float labelRadius = mDrawHole ? mRadius * (1f + mHoleRadiusPercent / 100f) / 2f : mRadius * 0.65f;
        canvas.drawText(e.getLabel(), mCenterX + (float) Math.cos(middle) * labelRadius,
            mCenterY + (float) Math.sin(middle) * labelRadius, mTextPaint);
      }
      angle += sweep;
    }
    if (mDrawHole) {
      mHolePaint.setColor(mHoleColor);
      mHolePaint.setAlpha(100);
      canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
      mHolePaint.setAlpha(255);
      canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mHolePaint);
    }
    if (mDrawCenterText && mCenterText.length() > 0) {
      mTextPaint.setColor(Color.BLACK);
      mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
      // The centre text is drawn as a single unstyled line through toString, unlike
      // MPAndroidChart, which lays it out with a StaticLayout so spans and line breaks show.
      canvas.drawText(mCenterText.toString(), mCenterX, mCenterY + mTextPaint.getTextSize() / 3f, mTextPaint);
    }
  }

  /** The slice under the touch point (inside the ring, outside the hole), or null. */
  @Override
  public Highlight getHighlightByTouchPoint(float x, float y) {
    if (isEmpty()) {
      return null;
    }
    calcCircle();
    float dx = x - mCenterX;
    float dy = y - mCenterY;
    double distance = Math.sqrt(dx * dx + dy * dy);
    if (distance > mRadius || (mDrawHole && distance < mRadius * mHoleRadiusPercent / 100f)) {
      return null;
    }
    float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
    float fromTop = (touchAngle - 270f + 720f) % 360f;
    PieDataSet set = mData.getDataSet();
    float sum = mData.getYValueSum();
    float angle = 0f;
    for (int i = 0; i < set.getEntryCount(); i++) {
      PieEntry e = set.getEntryForIndex(i);
      angle += e.getY() / sum * 360f;
      if (fromTop < angle) {
        return new Highlight(i, e.getY(), x, y, 0);
      }
    }
    return null;
  }

  /** Marks the middle of the slice's outer edge. */
  @Override
  protected void placeHighlight(Highlight high, Entry e) {
    if (getWidth() == 0 || mData.getDataSet() == null) {
      return;
    }
    calcCircle();
    PieDataSet set = mData.getDataSet();
    float sum = mData.getYValueSum();
    float angle = 270f;
    for (int i = 0; i < (int) high.getX() && i < set.getEntryCount(); i++) {
      angle += set.getEntryForIndex(i).getY() / sum * 360f;
    }
    double middle = Math.toRadians(angle + (sum == 0f ? 0f : e.getY() / sum * 180f));
    high.setDraw(mCenterX + (float) Math.cos(middle) * mRadius, mCenterY + (float) Math.sin(middle) * mRadius);
  }
}

// Stand-in for MPAndroidChart 3.1.0: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: keeps its data, draws it (or the no-data text), the description and the legend,
 * and selects values on tap or horizontal drag, telling the OnChartValueSelectedListener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
  protected T mData;
  protected boolean mTouchEnabled = true;
  protected Description mDescription = new Description();
  protected Legend mLegend = new Legend();
  protected OnChartValueSelectedListener mSelectionListener;
  protected Highlight[] mIndicesToHighlight;
  protected ChartAnimator mAnimator = new ChartAnimator();
  protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
  protected DataRenderer mRenderer;
  protected float mExtraTopOffset;
  protected float mExtraRightOffset;
  protected float mExtraBottomOffset;
  protected float mExtraLeftOffset;
  private String mNoDataText = "暂无数据";
  protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private float mTouchStartX;
  private float mTouchStartY;
  private boolean mDragging;
  private final int mTouchSlop;

  public Chart(Context context) {
    this(context, null);
  }

  public Chart(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Chart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    mInfoPaint.setColor(Color.rgb(247, 189, 51));
    mInfoPaint.setTextAlign(Paint.Align.CENTER);
    mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    init();
  }

  protected void init() {
  }

  // ---------------------------------------------------------------- data

  public void setData(T data) {
    mData = data;
    mIndicesToHighlight = null;
    notifyDataSetChanged();
  }

  public T getData() {
    return mData;
  }

  /** Removes the data and the selection. */
  public void clear() {
    mData = null;
    mIndicesToHighlight = null;
    invalidate();
  }

  public boolean isEmpty() {
    return mData == null || mData.getEntryCount() <= 0;
  }

  /** Call after changing the entries of the data. */
  public void notifyDataSetChanged() {
    if (mData != null) {
      mData.notifyDataChanged();
    }
    invalidate();
  }

  // ---------------------------------------------------------------- settings

  public void setTouchEnabled(boolean enabled) {
    mTouchEnabled = enabled;
  }

  public Description getDescription() {
    return mDescription;
  }

  public void setDescription(Description desc) {
    mDescription = desc;
  }

  /**
   * The legend is only held here; this stub never draws it or makes room for it, unlike
   * MPAndroidChart, whose legend renderer draws it and adds its size to the chart offsets.
   */
  public Legend getLegend() {
    return mLegend;
  }

  /** Extra space (dp) around the drawn chart. */
  public void setExtraOffsets(float left, float top, float right, float bottom) {
    setExtraLeftOffset(left);
    setExtraTopOffset(top);
    setExtraRightOffset(right);
    setExtraBottomOffset(bottom);
  }

  public void setExtraTopOffset(float offset) {
    mExtraTopOffset = Utils.convertDpToPixel(offset);
  }

  public float getExtraTopOffset() {
    return mExtraTopOffset;
  }

  public void setExtraRightOffset(float offset) {
    mExtraRightOffset = Utils.convertDpToPixel(offset);
  }

  public float getExtraRightOffset() {
    return mExtraRightOffset;
  }

  public void setExtraBottomOffset(float offset) {
    mExtraBottomOffset = Utils.convertDpToPixel(offset);
  }

  public float getExtraBottomOffset() {
    return mExtraBottomOffset;
  }

  public void setExtraLeftOffset(float offset) {
    mExtraLeftOffset = Utils.convertDpToPixel(offset);
  }

  public float getExtraLeftOffset() {
    return mExtraLeftOffset;
  }

  public void setNoDataText(String text) {
    mNoDataText = text;
  }

  public void setNoDataTextColor(int color) {
    mInfoPaint.setColor(color);
  }

  public ChartAnimator getAnimator() {
    return mAnimator;
  }

  public ViewPortHandler getViewPortHandler() {
    return mViewPortHandler;
  }

  public DataRenderer getRenderer() {
    return mRenderer;
  }

  public void setRenderer(DataRenderer renderer) {
    if (renderer != null) {
      mRenderer = renderer;
    }
  }

  public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    mSelectionListener = l;
  }

  public OnChartValueSelectedListener getOnChartValueSelectedListener() {
    return mSelectionListener;
  }

  // ---------------------------------------------------------------- highlights

  public Highlight[] getHighlighted() {
    return mIndicesToHighlight;
  }

  public boolean valuesToHighlight() {
    return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
  }

  /** Highlights these values (null: none) without telling the listener. */
  public void highlightValues(Highlight[] highs) {
    mIndicesToHighlight = highs;
    invalidate();
  }

  public void highlightValue(float x, int dataSetIndex) {
    highlightValue(x, dataSetIndex, true);
  }

  public void highlightValue(float x, int dataSetIndex, boolean callListener) {
    if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
      highlightValue(null, callListener);
    } else {
      highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
    }
  }

  public void highlightValue(Highlight high) {
    highlightValue(high, false);
  }

  /** Highlights one value (null: none), telling the listener when callListener is true. */
  public void highlightValue(Highlight high, boolean callListener) {
    Entry e = null;
    if (high != null && mData != null) {
      e = mData.getEntryForHighlight(high);
    }
    if (e == null) {
      mIndicesToHighlight = null;
    } else {
      placeHighlight(high, e);
      mIndicesToHighlight = new Highlight[] {high};
    }
    if (callListener && mSelectionListener != null) {
      if (e == null) {
        mSelectionListener.onNothingSelected();
      } else {
        mSelectionListener.onValueSelected(e, high);
      }
    }
    invalidate();
  }

  /** Sets where the highlighted entry is drawn (the highlight's xPx and yPx). */
  protected abstract void placeHighlight(Highlight high, Entry e);

  /** The value under this touch point, or null. */
  public abstract Highlight getHighlightByTouchPoint(float x, float y);

  // ---------------------------------------------------------------- layout and drawing

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mViewPortHandler.setChartDimens(w, h);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mViewPortHandler.setChartDimens(getWidth(), getHeight());
    if (isEmpty()) {
      if (mNoDataText != null && mNoDataText.length() > 0) {
        canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
      }
      return;
    }
    drawChart(canvas);
    drawDescription(canvas);
  }

  protected abstract void drawChart(Canvas canvas);

  private void drawDescription(Canvas c) {
    if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
        || mDescription.getText().isEmpty()) {
      return;
    }
    mDescPaint.setTextSize(mDescription.getTextSize());
    mDescPaint.setColor(mDescription.getTextColor());
    mDescPaint.setTextAlign(Paint.Align.RIGHT);
    c.drawText(mDescription.getText(), mViewPortHandler.contentRight() - mDescription.getXOffset(),
        mViewPortHandler.contentBottom() - mDescription.getYOffset(), mDescPaint);
  }

  // ---------------------------------------------------------------- touch

  /** Whether a horizontal drag moves the selection along the values. */
  protected boolean isHighlightPerDragEnabled() {
    // Fixed to true in this stub; in MPAndroidChart it is on by default, but BarLineChartBase's
    // setHighlightPerDragEnabled can turn it off.
    return true;
  }

  /**
   * Touch is handled here directly. A tap selects or deselects, and a mostly horizontal drag past
   * the slop moves the selection. Unlike MPAndroidChart's touch listener, there is no pinch zoom,
   * fling, panning or double-tap zoom.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!mTouchEnabled || isEmpty()) {
      return super.onTouchEvent(event);
    }
    ViewParent parent = getParent();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mTouchStartX = event.getX();
        mTouchStartY = event.getY();
        mDragging = false;
        return true;
      case MotionEvent.ACTION_MOVE: {
        float dx = Math.abs(event.getX() - mTouchStartX);
        float dy = Math.abs(event.getY() - mTouchStartY);
        if (!mDragging && dx > mTouchSlop && dx > dy && isHighlightPerDragEnabled()) {
          mDragging = true;
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }
        if (mDragging) {
          Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
          if (h != null && !h.equalTo(lastHighlighted())) {
            highlightValue(h, true);
          }
        } else if (dy > mTouchSlop && dy > dx) {
          return false;
        }
        return true;
      }
      case MotionEvent.ACTION_UP:
        if (!mDragging) {
          Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
          if (h == null || h.equalTo(lastHighlighted())) {
            highlightValue(null, true);
          } else {
            highlightValue(h, true);
          }
          performClick();
        }
        mDragging = false;
        if (parent != null) {
          parent.requestDisallowInterceptTouchEvent(false);
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
        mDragging = false;
        return true;
      default:
        return true;
    }
  }

  private Highlight lastHighlighted() {
    return valuesToHighlight() ? mIndicesToHighlight[0] : null;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}

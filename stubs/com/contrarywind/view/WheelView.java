// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: drag or fling it, or tap an item, and it settles with one item in
 * the middle band, which is the selected one.
 */
public class WheelView extends View {
  /**
   * The wheel always shows five rows in this stub, while the library's WheelView defaults to
   * eleven and lets setItemsVisibleCount change the count.
   */
  private static final int VISIBLE_ITEMS = 5;

  /** Told when the wheel has settled on an item. */
  public interface OnItemSelectedListener {
    void onItemSelected(int index);
  }

  private List<?> mItems = new ArrayList<>();
  private int mCurrentItem;
  private float mOffset;
  private final float mItemHeight;
  private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final OverScroller mScroller;
  private VelocityTracker mVelocityTracker;
  private float mLastY;
  private float mDownY;
  private final int mTouchSlop;
  private final int mMinFlingVelocity;
  private OnItemSelectedListener mListener;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
    mItemHeight = textSize * 2.4f;
    mCenterPaint.setTextSize(textSize);
    mCenterPaint.setColor(Color.parseColor("#333333"));
    mCenterPaint.setTextAlign(Paint.Align.CENTER);
    mOuterPaint.setTextSize(textSize * 0.9f);
    mOuterPaint.setColor(Color.parseColor("#A8A8A8"));
    mOuterPaint.setTextAlign(Paint.Align.CENTER);
    mDividerPaint.setColor(Color.parseColor("#E0E0E0"));
    mDividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    mScroller = new OverScroller(context);
    ViewConfiguration configuration = ViewConfiguration.get(context);
    mTouchSlop = configuration.getScaledTouchSlop();
    mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
  }

  public void setItems(List<?> items) {
    mItems = items == null ? new ArrayList<>() : items;
    mScroller.forceFinished(true);
    setCurrentItem(Math.min(mCurrentItem, Math.max(0, mItems.size() - 1)));
  }

  public void setCurrentItem(int index) {
    mCurrentItem = Math.max(0, Math.min(index, Math.max(0, mItems.size() - 1)));
    mOffset = mCurrentItem * mItemHeight;
    invalidate();
  }

  public int getCurrentItem() {
    return mCurrentItem;
  }

  public int getItemsCount() {
    return mItems.size();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    mListener = listener;
  }

  private float maxOffset() {
    return Math.max(0, mItems.size() - 1) * mItemHeight;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = (int) (mItemHeight * VISIBLE_ITEMS);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float centerY = getHeight() / 2f;
    float centerX = getWidth() / 2f;
    canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mDividerPaint);
    canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mDividerPaint);
    int first = Math.max(0, (int) Math.floor((mOffset - centerY) / mItemHeight));
    int last = Math.min(mItems.size() - 1, (int) Math.ceil((mOffset + centerY) / mItemHeight));
    for (int i = first; i <= last; i++) {
      float y = centerY + i * mItemHeight - mOffset;
      Paint paint = Math.abs(y - centerY) < mItemHeight / 2f ? mCenterPaint : mOuterPaint;
      Object item = mItems.get(i);
      String text = item == null ? "" : item.toString();
      canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2f, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (mItems.isEmpty()) {
      return false;
    }
    if (mVelocityTracker == null) {
      mVelocityTracker = VelocityTracker.obtain();
    }
    mVelocityTracker.addMovement(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mScroller.forceFinished(true);
        mLastY = event.getY();
        mDownY = mLastY;
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        mOffset = Math.max(-mItemHeight / 2f, Math.min(maxOffset() + mItemHeight / 2f, mOffset + mLastY - event.getY()));
        mLastY = event.getY();
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        mVelocityTracker.computeCurrentVelocity(1000);
        float velocity = mVelocityTracker.getYVelocity();
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
          // A tap: the tapped item comes to the middle.
          int steps = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
          smoothScrollTo(mCurrentItem + steps);
        } else if (Math.abs(velocity) > mMinFlingVelocity) {
          mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
          postInvalidateOnAnimation();
        } else {
          smoothScrollTo(Math.round(mOffset / mItemHeight));
        }
        return true;
      default:
        return true;
    }
  }

  private void smoothScrollTo(int index) {
    int target = Math.max(0, Math.min(index, mItems.size() - 1));
    mScroller.startScroll(0, (int) mOffset, 0, (int) (target * mItemHeight - mOffset), 250);
    postInvalidateOnAnimation();
  }

  @Override
  public void computeScroll() {
    if (mScroller.computeScrollOffset()) {
      mOffset = mScroller.getCurrY();
      postInvalidateOnAnimation();
      return;
    }
    int index = Math.max(0, Math.min(Math.round(mOffset / mItemHeight), mItems.size() - 1));
    if (mVelocityTracker == null) {
      if (Math.abs(mOffset - index * mItemHeight) > 1f) {
        smoothScrollTo(index);
        return;
      }
      mOffset = index * mItemHeight;
    }
    if (index != mCurrentItem && mVelocityTracker == null) {
      mCurrentItem = index;
      if (mListener != null) {
        mListener.onItemSelected(index);
      }
    }
  }
}

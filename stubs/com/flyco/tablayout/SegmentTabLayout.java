// Stand-in for FlycoTabLayout (the fork this app uses): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A segmented control: equal text tabs inside a rounded, outlined bar, the selected one on a
 * filled indicator block. A tap selects a tab and tells the listener.
 */
public class SegmentTabLayout extends FrameLayout {
  private final LinearLayout mTabsContainer;
  private String[] mTitles = new String[0];
  private int mCurrentTab;
  private OnTabSelectListener mListener;

  private final int mIndicatorColor;
  private final float mIndicatorCornerRadius;
  private final float mIndicatorMarginLeft;
  private final float mIndicatorMarginTop;
  private final float mIndicatorMarginRight;
  private final float mIndicatorMarginBottom;
  private final int mDividerColor;
  private final float mDividerWidth;
  private final int mBarColor;
  private final int mBarStrokeColor;
  private final float mBarStrokeWidth;
  private final float mTabPadding;
  private final boolean mTabSpaceEqual;
  private final float mTabWidth;
  private final float mTextsize;
  private final int mTextSelectColor;
  private final int mTextUnselectColor;
  private final int mTextBold;

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mRect = new RectF();

  public SegmentTabLayout(Context context) {
    this(context, null);
  }

  public SegmentTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);
    setClipChildren(false);
    setClipToPadding(false);
    float density = getResources().getDisplayMetrics().density;

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout);
    mIndicatorColor = a.getColor(R.styleable.SegmentTabLayout_tl_indicator_color, Color.parseColor("#333333"));
    mIndicatorCornerRadius = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_corner_radius, -1);
    mIndicatorMarginLeft = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_left, 0);
    mIndicatorMarginTop = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_top, 0);
    mIndicatorMarginRight = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_right, 0);
    mIndicatorMarginBottom = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_bottom, 0);
    mDividerColor = a.getColor(R.styleable.SegmentTabLayout_tl_divider_color, mIndicatorColor);
    mDividerWidth = a.getDimension(R.styleable.SegmentTabLayout_tl_divider_width, density);
    mBarColor = a.getColor(R.styleable.SegmentTabLayout_tl_bar_color, Color.TRANSPARENT);
    mBarStrokeColor = a.getColor(R.styleable.SegmentTabLayout_tl_bar_stroke_color, mIndicatorColor);
    mBarStrokeWidth = a.getDimension(R.styleable.SegmentTabLayout_tl_bar_stroke_width, density);
    mTabSpaceEqual = a.getBoolean(R.styleable.SegmentTabLayout_tl_tab_space_equal, true);
    mTabWidth = a.getDimension(R.styleable.SegmentTabLayout_tl_tab_width, -1);
    mTabPadding = a.getDimension(R.styleable.SegmentTabLayout_tl_tab_padding,
        mTabSpaceEqual || mTabWidth > 0 ? 0 : 10 * density);
    mTextsize = a.getDimension(R.styleable.SegmentTabLayout_tl_textsize,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    mTextSelectColor = a.getColor(R.styleable.SegmentTabLayout_tl_textSelectColor, Color.WHITE);
    mTextUnselectColor = a.getColor(R.styleable.SegmentTabLayout_tl_textUnselectColor, mIndicatorColor);
    mTextBold = a.getInt(R.styleable.SegmentTabLayout_tl_textBold, 0);
    a.recycle();

    mTabsContainer = new LinearLayout(context);
    addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Builds one tab per title. */
  public void setTabData(String[] titles) {
    if (titles == null || titles.length == 0) {
      throw new IllegalStateException("the titles must not be empty");
    }
    mTitles = titles;
    mTabsContainer.removeAllViews();
    for (String title : titles) {
      TextView tab = new TextView(getContext());
      tab.setGravity(Gravity.CENTER);
      tab.setSingleLine(true);
      tab.setText(title);
      tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextsize);
      tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = mTabsContainer.indexOfChild(v);
          if (position < 0) {
            return;
          }
          if (position != mCurrentTab) {
            setCurrentTab(position);
            if (mListener != null) {
              mListener.onTabSelect(position);
            }
          } else if (mListener != null) {
            mListener.onTabReselect(position);
          }
        }
      });
      LinearLayout.LayoutParams params;
      if (mTabSpaceEqual) {
        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
      } else if (mTabWidth > 0) {
        params = new LinearLayout.LayoutParams((int) mTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
      } else {
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      mTabsContainer.addView(tab, params);
    }
    if (mCurrentTab >= titles.length) {
      mCurrentTab = 0;
    }
    updateTabSelection();
  }

  public int getCurrentTab() {
    return mCurrentTab;
  }

  /** Selects the tab without telling the listener. */
  public void setCurrentTab(int currentTab) {
    mCurrentTab = currentTab;
    updateTabSelection();
  }

  /** Selects the tab without telling the listener (used when the page changed first). */
  public void stSelect(int position) {
    setCurrentTab(position);
  }

  public int getTabCount() {
    return mTitles.length;
  }

  /** The text view of the tab at this position. */
  public TextView getTitleView(int tab) {
    // In FlycoTabLayout each tab is an inflated layout whose title TextView is looked up inside
    // it. In this stub the child is the bare TextView, so it is simply cast.
    return (TextView) mTabsContainer.getChildAt(tab);
  }

  public void setOnTabSelectListener(OnTabSelectListener listener) {
    mListener = listener;
  }

  private void updateTabSelection() {
    for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
      TextView tab = (TextView) mTabsContainer.getChildAt(i);
      boolean selected = i == mCurrentTab;
      tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
      tab.getPaint().setFakeBoldText(mTextBold == 2 || (mTextBold == 1 && selected));
    }
    // The indicator jumps to the new tab on the next draw. FlycoTabLayout can slide it there
    // instead (its tl_indicator_anim_enable attribute), which this stub never reads.
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = mTabsContainer.getChildCount();
    if (count == 0) {
      return;
    }
    float radius = mIndicatorCornerRadius < 0 ? (getHeight() - mIndicatorMarginTop - mIndicatorMarginBottom) / 2f : mIndicatorCornerRadius;
    float halfStroke = mBarStrokeWidth / 2f;
    mRect.set(getPaddingLeft() + halfStroke, getPaddingTop() + halfStroke,
        getWidth() - getPaddingRight() - halfStroke, getHeight() - getPaddingBottom() - halfStroke);
    if (Color.alpha(mBarColor) != 0) {
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(mBarColor);
      canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
    if (mBarStrokeWidth > 0) {
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setStrokeWidth(mBarStrokeWidth);
      mPaint.setColor(mBarStrokeColor);
      canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
    mPaint.setStyle(Paint.Style.FILL);
    if (mDividerWidth > 0) {
      mPaint.setColor(mDividerColor);
      for (int i = 1; i < count; i++) {
        View tab = mTabsContainer.getChildAt(i);
        float x = getPaddingLeft() + tab.getLeft();
        canvas.drawRect(x - mDividerWidth / 2, getPaddingTop() + mBarStrokeWidth, x + mDividerWidth / 2,
            getHeight() - getPaddingBottom() - mBarStrokeWidth, mPaint);
      }
    }
    View current = mTabsContainer.getChildAt(mCurrentTab);
    if (current != null) {
      mRect.set(getPaddingLeft() + current.getLeft() + mIndicatorMarginLeft, getPaddingTop() + mIndicatorMarginTop,
          getPaddingLeft() + current.getRight() - mIndicatorMarginRight, getHeight() - getPaddingBottom() - mIndicatorMarginBottom);
      mPaint.setColor(mIndicatorColor);
      canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
  }
}

// Stand-in for FlycoTabLayout (the fork this app uses): only the members this app calls.
package com.flyco.tablayout;

import android.animation.ValueAnimator;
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A scrollable row of title tabs (TextViews in a LinearLayout) kept in step with a ViewPager: the
 * selected tab takes the select colour (and select text size), an indicator bar under it follows
 * the pager's scrolling, and the row scrolls to keep the selected tab in the middle.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
  private static final int TEXT_BOLD_NONE = 0;
  private static final int TEXT_BOLD_WHEN_SELECT = 1;
  private static final int TEXT_BOLD_BOTH = 2;

  protected final Context mContext;
  protected final LinearLayout mTabsContainer;
  protected ViewPager mViewPager;
  protected ArrayList<String> mTitles;
  protected int mCurrentTab;
  protected float mCurrentPositionOffset;
  protected int mTabCount;
  /** Set when the page changes because a tab was tapped; the app clears it. */
  public boolean mIsClickTab;

  protected int mIndicatorColor;
  protected float mIndicatorHeight;
  /** Negative: as wide as the tab; 0: no indicator. */
  protected float mIndicatorWidth;
  protected float mIndicatorCornerRadius;
  protected float mIndicatorMarginBottom;
  protected int mUnderlineColor;
  protected float mUnderlineHeight;
  protected float mTabPadding;
  protected boolean mTabSpaceEqual;
  protected float mTabWidth;
  protected float mTextsize;
  /** Text size of the selected tab; 0 means the same as the others. */
  protected float mSelectTextsize;
  protected int mTextSelectColor;
  protected int mTextUnselectColor;
  protected int mTextBold;
  protected boolean mTextAllCaps;
  /** Whether the selected tab's text size change is animated. */
  protected boolean mIsShowAnimation = true;

  private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mUnderlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mRect = new RectF();
  private int mLastScrollX;
  private OnTabSelectListener mListener;

  public SlidingTabLayout(Context context) {
    this(context, null);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    setFillViewport(true);
    setWillNotDraw(false);
    setClipChildren(false);
    setClipToPadding(false);
    setHorizontalScrollBarEnabled(false);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
    mIndicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#333333"));
    mIndicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp2px(2));
    mIndicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
    mIndicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 0);
    mIndicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_bottom, 0);
    mUnderlineColor = a.getColor(R.styleable.SlidingTabLayout_tl_underline_color, Color.TRANSPARENT);
    mUnderlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, 0);
    mTabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
    mTabWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, -1);
    mTabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding,
        mTabSpaceEqual || mTabWidth > 0 ? 0 : dp2px(20));
    mTextsize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp2px(14));
    mSelectTextsize = a.getDimension(R.styleable.SlidingTabLayout_tl_textSelectsize, 0);
    mTextSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
    mTextUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
    mTextBold = a.getInt(R.styleable.SlidingTabLayout_tl_textBold, TEXT_BOLD_NONE);
    mTextAllCaps = a.getBoolean(R.styleable.SlidingTabLayout_tl_textAllCaps, false);
    a.recycle();

    mTabsContainer = new LinearLayout(context);
    addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  // ---------------------------------------------------------------- pager

  public void setViewPager(ViewPager vp) {
    if (vp == null || vp.getAdapter() == null) {
      throw new IllegalStateException("the ViewPager and its adapter must be set first");
    }
    mTitles = null;
    attach(vp);
  }

  public void setViewPager(ViewPager vp, String[] titles) {
    if (vp == null || vp.getAdapter() == null) {
      throw new IllegalStateException("the ViewPager and its adapter must be set first");
    }
    // Only emptiness is checked here. FlycoTabLayout also throws when the title count differs from
    // the adapter's page count, but this stub accepts any non-empty array.
    if (titles == null || titles.length == 0) {
      throw new IllegalStateException("the titles must not be empty");
    }
    mTitles = new ArrayList<>(Arrays.asList(titles));
    attach(vp);
  }

  private void attach(ViewPager vp) {
    mViewPager = vp;
    mViewPager.removeOnPageChangeListener(this);
    mViewPager.addOnPageChangeListener(this);
    mCurrentTab = vp.getCurrentItem();
    notifyDataSetChanged();
  }

  /** Rebuilds the tabs from the titles (or the adapter's page titles). */
  public void notifyDataSetChanged() {
    mTabsContainer.removeAllViews();
    PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
    mTabCount = mTitles != null ? mTitles.size() : adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < mTabCount; i++) {
      CharSequence title = mTitles != null ? mTitles.get(i) : adapter.getPageTitle(i);
      addTab(title == null ? "" : title.toString());
    }
    updateTabStyles();
    post(new Runnable() {
      @Override
      public void run() {
        scrollToCurrentTab();
        invalidate();
      }
    });
  }

  private void addTab(String title) {
    TextView tab = new TextView(mContext);
    tab.setGravity(Gravity.CENTER);
    tab.setSingleLine(true);
    tab.setText(title);
    tab.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        int position = mTabsContainer.indexOfChild(v);
        if (position < 0) {
          return;
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
          mIsClickTab = true;
          mViewPager.setCurrentItem(position, mIsShowAnimation);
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

  // ---------------------------------------------------------------- styles

  /** Applies colours, sizes, boldness and padding to every tab for the current selection. */
  public void updateTabStyles() {
    updateTabStyles(mCurrentTab);
  }

  /** Applies the styles as if the tab at position were selected. */
  public void updateTabStyles(int position) {
    for (int i = 0; i < mTabCount; i++) {
      TextView tab = getTitleView(i);
      if (tab == null) {
        continue;
      }
      boolean selected = i == position;
      tab.setPadding((int) mTabPadding, tab.getPaddingTop(), (int) mTabPadding, tab.getPaddingBottom());
      tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
      tab.setAllCaps(mTextAllCaps);
      tab.getPaint().setFakeBoldText(mTextBold == TEXT_BOLD_BOTH || (mTextBold == TEXT_BOLD_WHEN_SELECT && selected));
      float size = selected && mSelectTextsize > 0 ? mSelectTextsize : mTextsize;
      setTabTextSize(tab, size);
    }
  }

  private void setTabTextSize(final TextView tab, float size) {
    float current = tab.getTextSize();
    if (!mIsShowAnimation || current == size || !isAttachedToWindow()) {
      tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      return;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(current, size).setDuration(200);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue());
      }
    });
    animator.start();
  }

  // ---------------------------------------------------------------- selection

  public int getCurrentTab() {
    return mCurrentTab;
  }

  public void setCurrentTab(int currentTab) {
    mCurrentTab = currentTab;
    if (mViewPager != null) {
      mViewPager.setCurrentItem(currentTab);
    }
    updateTabStyles();
  }

  public void setCurrentTab(int currentTab, boolean smoothScroll) {
    mCurrentTab = currentTab;
    if (mViewPager != null) {
      mViewPager.setCurrentItem(currentTab, smoothScroll);
    }
    updateTabStyles();
  }

  /** Selects the tab at position, giving the selected tab this text size (sp). */
  public void select(int position, float selectTextsize) {
    mSelectTextsize = sp2px(selectTextsize);
    setCurrentTab(position);
  }

  public int getTabCount() {
    return mTabCount;
  }

  public TextView getTitleView(int tab) {
    View view = mTabsContainer.getChildAt(tab);
    // In FlycoTabLayout each tab is an inflated layout, and this returns the title TextView found
    // inside it. In this stub the child is the TextView itself, and a child that is not a TextView
    // gives null.
    return view instanceof TextView ? (TextView) view : null;
  }

  public void setOnTabSelectListener(OnTabSelectListener listener) {
    mListener = listener;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    mCurrentTab = position;
    mCurrentPositionOffset = positionOffset;
    scrollToCurrentTab();
    invalidate();
  }

  @Override
  public void onPageSelected(int position) {
    updateTabStyles(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  /** Scrolls so that the current tab (moved by the scroll offset) sits in the middle. */
  private void scrollToCurrentTab() {
    if (mTabCount <= 0) {
      return;
    }
    View tab = mTabsContainer.getChildAt(mCurrentTab);
    if (tab == null) {
      return;
    }
    int offset = (int) (mCurrentPositionOffset * tab.getWidth());
    int newScrollX = tab.getLeft() + offset + tab.getWidth() / 2 - getWidth() / 2;
    if (newScrollX != mLastScrollX) {
      mLastScrollX = newScrollX;
      scrollTo(Math.max(newScrollX, 0), 0);
    }
  }

  // ---------------------------------------------------------------- sizes

  /** Text size of the tabs, in sp. */
  public void setTextsize(float textsize) {
    mTextsize = sp2px(textsize);
    updateTabStyles();
  }

  /** Text size of the tabs, in px. */
  public float getTextsize() {
    return mTextsize;
  }

  /** Text size of the selected tab, in sp. */
  public void setSelectTextsize(float selectTextsize) {
    mSelectTextsize = sp2px(selectTextsize);
    updateTabStyles();
  }

  public void setIsShowAnimation(boolean isShowAnimation) {
    mIsShowAnimation = isShowAnimation;
  }

  /** Left and right padding of each tab, in dp. */
  public void setTabPadding(float tabPadding) {
    mTabPadding = dp2px(tabPadding);
    updateTabStyles();
  }

  /** Left and right padding of each tab, in px. */
  public float getTabPadding() {
    return mTabPadding;
  }

  /** Indicator width in dp (0 hides it). */
  public void setIndicatorWidth(float indicatorWidth) {
    mIndicatorWidth = dp2px(indicatorWidth);
    invalidate();
  }

  // ---------------------------------------------------------------- drawing

  @Override
  protected void onDraw(Canvas canvas) {
    // This stub draws only the bottom underline and a plain indicator bar. FlycoTabLayout also
    // offers triangle and block indicator styles and dividers between tabs, which are never read
    // here.
    super.onDraw(canvas);
    if (isInEditMode() || mTabCount <= 0) {
      return;
    }
    int height = getHeight();
    int paddingLeft = getPaddingLeft();
    if (mUnderlineHeight > 0) {
      mUnderlinePaint.setColor(mUnderlineColor);
      canvas.drawRect(paddingLeft, height - mUnderlineHeight, mTabsContainer.getWidth() + paddingLeft, height, mUnderlinePaint);
    }
    View current = mTabsContainer.getChildAt(mCurrentTab);
    if (current == null || mIndicatorHeight <= 0 || mIndicatorWidth == 0) {
      return;
    }
    float left = current.getLeft();
    float right = current.getRight();
    View next = mTabsContainer.getChildAt(mCurrentTab + 1);
    if (mCurrentPositionOffset > 0f && next != null) {
      left += mCurrentPositionOffset * (next.getLeft() - left);
      right += mCurrentPositionOffset * (next.getRight() - right);
    }
    if (mIndicatorWidth > 0) {
      float center = (left + right) / 2;
      left = center - mIndicatorWidth / 2;
      right = center + mIndicatorWidth / 2;
    }
    float bottom = height - mIndicatorMarginBottom;
    mRect.set(paddingLeft + left, bottom - mIndicatorHeight, paddingLeft + right, bottom);
    mIndicatorPaint.setColor(mIndicatorColor);
    canvas.drawRoundRect(mRect, mIndicatorCornerRadius, mIndicatorCornerRadius, mIndicatorPaint);
  }

  protected int dp2px(float dp) {
    return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
  }

  protected int sp2px(float sp) {
    return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
  }
}

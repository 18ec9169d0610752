/*
 * Wraps one inflated instance of the fragment_goods_detail_tiktok_main layout as typed references
 * to its root ConstraintLayout and 58 descendant views. The inflate overloads build the view tree
 * and pass its root to bind, which looks up every required ID under that root. bind returns the
 * finished object only when every ID resolves; otherwise it throws naming the first ID it could
 * not find. Callers then read the public final fields directly, and getRoot hands back the root
 * for use as the fragment's content view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * So every instance has passed the full ID check, and each field refers to a view inside the same
 * tree as getRoot.
 */
public final class FragmentGoodsDetailTiktokMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding; bind casts the view it
   * is given to ConstraintLayout, so a layout whose root has a different type fails there rather
   * than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor. A maintainer adding a view must
   * add the field, a constructor parameter in the same position, and a lookup in bind, because
   * bind passes the views positionally.
   */
  @NonNull
  public final LinearLayout llFeedContent;

  @NonNull
  public final LinearLayout llFeedNoData;

  @NonNull
  public final ConstraintLayout mClData;

  @NonNull
  public final ConstraintLayout mClFeedTrend;

  @NonNull
  public final ConstraintLayout mClSaleTrendData;

  /**
   * Declared as a project chart class, not plain View; the lookup in bind assigns to this type, so
   * an element with this ID of another class raises ClassCastException during bind instead of
   * returning null.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mHsFeedSaleTrend;

  @NonNull
  public final HorizontalScrollView mHsvSale;

  @NonNull
  public final HorizontalSwipeLineChartView mLcSaleTrend;

  @NonNull
  public final View mLineFeedAutherCount;

  @NonNull
  public final View mLineFeedCount;

  @NonNull
  public final View mLineFeedLike;

  @NonNull
  public final View mLinePrice;

  @NonNull
  public final View mLineSale;

  @NonNull
  public final View mLineSaleAmount;

  @NonNull
  public final View mLineView;

  @NonNull
  public final LinearLayout mLlFeed;

  @NonNull
  public final LinearLayout mLlSaleContent;

  @NonNull
  public final LinearLayout mLlSaleNoData;

  @NonNull
  public final NestedScrollView mNsv;

  @NonNull
  public final ProgressBar mPbIndexFeed;

  @NonNull
  public final RadioButton mRbFeedAutherCount;

  @NonNull
  public final RadioButton mRbFeedCount;

  @NonNull
  public final RadioButton mRbFeedLike;

  @NonNull
  public final RadioButton mRbPrice;

  @NonNull
  public final RadioButton mRbSale;

  @NonNull
  public final RadioButton mRbSaleAmount;

  @NonNull
  public final RadioButton mRbView;

  /**
   * Both radio groups use a project ConstraintLayout-based group type; like the other typed
   * fields, the match is checked only by the cast at lookup time.
   */
  @NonNull
  public final ConstraintLayoutRadioGroup mRgFeed;

  @NonNull
  public final ConstraintLayoutRadioGroup mRgSaleChart;

  @NonNull
  public final RecyclerView mRvFeed;

  @NonNull
  public final TextView mTvFeedLabel;

  @NonNull
  public final TextView mTvFeedTitle;

  /**
   * The three IconFontTextView fields and the three SaleNumberTextView fields below follow the
   * same rule: the layout element's class must be compatible with the declared type or bind fails
   * with a cast error.
   */
  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final IconFontTextView mTvInfoThree;

  @NonNull
  public final IconFontTextView mTvInfoTwo;

  @NonNull
  public final TextView mTvMonthLike;

  @NonNull
  public final SaleNumberTextView mTvMonthSale;

  @NonNull
  public final SaleNumberTextView mTvMonthVideoNum;

  @NonNull
  public final SaleNumberTextView mTvMonthViewCount;

  @NonNull
  public final TextView mTvSaleCount;

  @NonNull
  public final TextView mTvSaleDate;

  @NonNull
  public final TextView mTvSaleLabel;

  @NonNull
  public final TextView mTvSaleSubLabel;

  @NonNull
  public final TextView mTvTitleOne;

  @NonNull
  public final TextView mTvTitleThree;

  @NonNull
  public final TextView mTvTitleTwo;

  @NonNull
  public final TextView mTvYesterdaySale;

  @NonNull
  public final TextView mTvYesterdayViewCount;

  @NonNull
  public final View mViewBottomFeed;

  @NonNull
  public final View mViewOne;

  @NonNull
  public final View mViewSaleBottom;

  /**
   * The two ChartSquareView fields, mViewSaleSv and viewFeedSv, are looked up with the same null
   * check as every other view, so both must exist in the layout.
   */
  @NonNull
  public final ChartSquareView mViewSaleSv;

  @NonNull
  public final View mViewSlip;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewTwo;

  @NonNull
  public final TextView tvFeedCount;

  @NonNull
  public final TextView tvFeedDate;

  @NonNull
  public final ChartSquareView viewFeedSv;

  /**
   * Takes the root plus all 58 views in the same order as the field declarations; it only stores
   * them and does no checking, which bind has already done.
   */
  private FragmentGoodsDetailTiktokMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFeedContent, @NonNull LinearLayout llFeedNoData,
      @NonNull ConstraintLayout mClData, @NonNull ConstraintLayout mClFeedTrend,
      @NonNull ConstraintLayout mClSaleTrendData,
      @NonNull HorizontalSwipeLineChartView mHsFeedSaleTrend,
      @NonNull HorizontalScrollView mHsvSale, @NonNull HorizontalSwipeLineChartView mLcSaleTrend,
      @NonNull View mLineFeedAutherCount, @NonNull View mLineFeedCount, @NonNull View mLineFeedLike,
      @NonNull View mLinePrice, @NonNull View mLineSale, @NonNull View mLineSaleAmount,
      @NonNull View mLineView, @NonNull LinearLayout mLlFeed, @NonNull LinearLayout mLlSaleContent,
      @NonNull LinearLayout mLlSaleNoData, @NonNull NestedScrollView mNsv,
      @NonNull ProgressBar mPbIndexFeed, @NonNull RadioButton mRbFeedAutherCount,
      @NonNull RadioButton mRbFeedCount, @NonNull RadioButton mRbFeedLike,
      @NonNull RadioButton mRbPrice, @NonNull RadioButton mRbSale,
      @NonNull RadioButton mRbSaleAmount, @NonNull RadioButton mRbView,
      @NonNull ConstraintLayoutRadioGroup mRgFeed,
      @NonNull ConstraintLayoutRadioGroup mRgSaleChart, @NonNull RecyclerView mRvFeed,
      @NonNull TextView mTvFeedLabel, @NonNull TextView mTvFeedTitle,
      @NonNull IconFontTextView mTvInfo, @NonNull IconFontTextView mTvInfoThree,
      @NonNull IconFontTextView mTvInfoTwo, @NonNull TextView mTvMonthLike,
      @NonNull SaleNumberTextView mTvMonthSale, @NonNull SaleNumberTextView mTvMonthVideoNum,
      @NonNull SaleNumberTextView mTvMonthViewCount, @NonNull TextView mTvSaleCount,
      @NonNull TextView mTvSaleDate, @NonNull TextView mTvSaleLabel,
      @NonNull TextView mTvSaleSubLabel, @NonNull TextView mTvTitleOne,
      @NonNull TextView mTvTitleThree, @NonNull TextView mTvTitleTwo,
      @NonNull TextView mTvYesterdaySale, @NonNull TextView mTvYesterdayViewCount,
      @NonNull View mViewBottomFeed, @NonNull View mViewOne, @NonNull View mViewSaleBottom,
      @NonNull ChartSquareView mViewSaleSv, @NonNull View mViewSlip, @NonNull View mViewSlipOne,
      @NonNull View mViewTwo, @NonNull TextView tvFeedCount, @NonNull TextView tvFeedDate,
      @NonNull ChartSquareView viewFeedSv) {
    // Assignments are straight copies of the references, so a view shared between this object and
    // the tree is the same instance; changing a field's view changes what is on screen.
    this.rootView = rootView;
    this.llFeedContent = llFeedContent;
    this.llFeedNoData = llFeedNoData;
    this.mClData = mClData;
    this.mClFeedTrend = mClFeedTrend;
    this.mClSaleTrendData = mClSaleTrendData;
    this.mHsFeedSaleTrend = mHsFeedSaleTrend;
    this.mHsvSale = mHsvSale;
    this.mLcSaleTrend = mLcSaleTrend;
    this.mLineFeedAutherCount = mLineFeedAutherCount;
    this.mLineFeedCount = mLineFeedCount;
    this.mLineFeedLike = mLineFeedLike;
    this.mLinePrice = mLinePrice;
    this.mLineSale = mLineSale;
    this.mLineSaleAmount = mLineSaleAmount;
    this.mLineView = mLineView;
    this.mLlFeed = mLlFeed;
    this.mLlSaleContent = mLlSaleContent;
    this.mLlSaleNoData = mLlSaleNoData;
    this.mNsv = mNsv;
    this.mPbIndexFeed = mPbIndexFeed;
    this.mRbFeedAutherCount = mRbFeedAutherCount;
    this.mRbFeedCount = mRbFeedCount;
    this.mRbFeedLike = mRbFeedLike;
    this.mRbPrice = mRbPrice;
    this.mRbSale = mRbSale;
    this.mRbSaleAmount = mRbSaleAmount;
    this.mRbView = mRbView;
    this.mRgFeed = mRgFeed;
    this.mRgSaleChart = mRgSaleChart;
    this.mRvFeed = mRvFeed;
    this.mTvFeedLabel = mTvFeedLabel;
    this.mTvFeedTitle = mTvFeedTitle;
    this.mTvInfo = mTvInfo;
    this.mTvInfoThree = mTvInfoThree;
    this.mTvInfoTwo = mTvInfoTwo;
    this.mTvMonthLike = mTvMonthLike;
    this.mTvMonthSale = mTvMonthSale;
    this.mTvMonthVideoNum = mTvMonthVideoNum;
    this.mTvMonthViewCount = mTvMonthViewCount;
    this.mTvSaleCount = mTvSaleCount;
    this.mTvSaleDate = mTvSaleDate;
    this.mTvSaleLabel = mTvSaleLabel;
    this.mTvSaleSubLabel = mTvSaleSubLabel;
    this.mTvTitleOne = mTvTitleOne;
    this.mTvTitleThree = mTvTitleThree;
    this.mTvTitleTwo = mTvTitleTwo;
    this.mTvYesterdaySale = mTvYesterdaySale;
    this.mTvYesterdayViewCount = mTvYesterdayViewCount;
    this.mViewBottomFeed = mViewBottomFeed;
    this.mViewOne = mViewOne;
    this.mViewSaleBottom = mViewSaleBottom;
    this.mViewSaleSv = mViewSaleSv;
    this.mViewSlip = mViewSlip;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewTwo = mViewTwo;
    this.tvFeedCount = tvFeedCount;
    this.tvFeedDate = tvFeedDate;
    this.viewFeedSv = viewFeedSv;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, so callers get a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, which is also the view returned by inflater.inflate in
    // the inflate path.
    return rootView;
  }

  /**
   * Convenience form with no parent: it delegates with parent null and attachToParent false, so
   * the result is a detached tree.
   */
  @NonNull
  public static FragmentGoodsDetailTiktokMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false here, the null parent is never dereferenced; the inflater
    // creates the root without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentGoodsDetailTiktokMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Passing the parent still
    // lets the inflater produce layout params from it, and passing false makes inflate return the
    // new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_goods_detail_tiktok_main, parent, false);
    // Attaching is done here by hand after inflation so the returned view is always the layout
    // root; with parent given and attachToParent false, the tree gets parent-derived params but
    // stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required ID fails at inflation time
    // with the same exception bind throws.
    return bind(root);
  }

  /**
   * Can be used on a view that was inflated elsewhere, such as a fragment's existing view, as long
   * as it is the root of this layout. Each lookup searches the children of rootView for the ID; a
   * non-ViewGroup root yields null for every lookup.
   */
  @NonNull
  public static FragmentGoodsDetailTiktokMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried when control breaks
    // out; the error message after the block reads it.
    int id;
    // Labeled block used as a single exit for all failures. Every lookup either succeeds and falls
    // through to the next, or breaks here; only the return at the end leaves the method normally.
    missingId: {
      // The ID is stored before each lookup, never after, so on a break id names exactly the view
      // that was missing.
      id = R.id.llFeedContent;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment; a
      // null result means no child with this ID exists.
      LinearLayout llFeedContent = ViewBindings.findChildViewById(rootView, id);
      // A null here stops the whole binding; views later in the sequence are not looked up, so
      // only the first missing ID is reported even if several are absent.
      if (llFeedContent == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields, which sets which missing ID is
      // reported first: if both llFeedNoData and mRbSale were absent, the error would name
      // llFeedNoData.
      id = R.id.llFeedNoData;
      LinearLayout llFeedNoData = ViewBindings.findChildViewById(rootView, id);
      if (llFeedNoData == null) {
        break missingId;
      }

      id = R.id.mClData;
      ConstraintLayout mClData = ViewBindings.findChildViewById(rootView, id);
      if (mClData == null) {
        break missingId;
      }

      id = R.id.mClFeedTrend;
      ConstraintLayout mClFeedTrend = ViewBindings.findChildViewById(rootView, id);
      if (mClFeedTrend == null) {
        break missingId;
      }

      id = R.id.mClSaleTrendData;
      ConstraintLayout mClSaleTrendData = ViewBindings.findChildViewById(rootView, id);
      if (mClSaleTrendData == null) {
        break missingId;
      }

      id = R.id.mHsFeedSaleTrend;
      // Same null-then-break pattern as every other lookup; none of the views is optional, so no
      // field can be null after a successful bind.
      HorizontalSwipeLineChartView mHsFeedSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsFeedSaleTrend == null) {
        break missingId;
      }

      id = R.id.mHsvSale;
      HorizontalScrollView mHsvSale = ViewBindings.findChildViewById(rootView, id);
      if (mHsvSale == null) {
        break missingId;
      }

      id = R.id.mLcSaleTrend;
      HorizontalSwipeLineChartView mLcSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcSaleTrend == null) {
        break missingId;
      }

      id = R.id.mLineFeedAutherCount;
      View mLineFeedAutherCount = ViewBindings.findChildViewById(rootView, id);
      if (mLineFeedAutherCount == null) {
        break missingId;
      }

      id = R.id.mLineFeedCount;
      View mLineFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (mLineFeedCount == null) {
        break missingId;
      }

      id = R.id.mLineFeedLike;
      View mLineFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (mLineFeedLike == null) {
        break missingId;
      }

      id = R.id.mLinePrice;
      View mLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (mLinePrice == null) {
        break missingId;
      }

      id = R.id.mLineSale;
      View mLineSale = ViewBindings.findChildViewById(rootView, id);
      if (mLineSale == null) {
        break missingId;
      }

      id = R.id.mLineSaleAmount;
      View mLineSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLineSaleAmount == null) {
        break missingId;
      }

      id = R.id.mLineView;
      View mLineView = ViewBindings.findChildViewById(rootView, id);
      if (mLineView == null) {
        break missingId;
      }

      id = R.id.mLlFeed;
      LinearLayout mLlFeed = ViewBindings.findChildViewById(rootView, id);
      if (mLlFeed == null) {
        break missingId;
      }

      id = R.id.mLlSaleContent;
      LinearLayout mLlSaleContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleContent == null) {
        break missingId;
      }

      id = R.id.mLlSaleNoData;
      LinearLayout mLlSaleNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleNoData == null) {
        break missingId;
      }

      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      id = R.id.mPbIndexFeed;
      ProgressBar mPbIndexFeed = ViewBindings.findChildViewById(rootView, id);
      if (mPbIndexFeed == null) {
        break missingId;
      }

      id = R.id.mRbFeedAutherCount;
      RadioButton mRbFeedAutherCount = ViewBindings.findChildViewById(rootView, id);
      if (mRbFeedAutherCount == null) {
        break missingId;
      }

      id = R.id.mRbFeedCount;
      RadioButton mRbFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (mRbFeedCount == null) {
        break missingId;
      }

      id = R.id.mRbFeedLike;
      RadioButton mRbFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (mRbFeedLike == null) {
        break missingId;
      }

      id = R.id.mRbPrice;
      RadioButton mRbPrice = ViewBindings.findChildViewById(rootView, id);
      if (mRbPrice == null) {
        break missingId;
      }

      id = R.id.mRbSale;
      RadioButton mRbSale = ViewBindings.findChildViewById(rootView, id);
      if (mRbSale == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmount;
      RadioButton mRbSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmount == null) {
        break missingId;
      }

      id = R.id.mRbView;
      RadioButton mRbView = ViewBindings.findChildViewById(rootView, id);
      if (mRbView == null) {
        break missingId;
      }

      id = R.id.mRgFeed;
      ConstraintLayoutRadioGroup mRgFeed = ViewBindings.findChildViewById(rootView, id);
      if (mRgFeed == null) {
        break missingId;
      }

      id = R.id.mRgSaleChart;
      ConstraintLayoutRadioGroup mRgSaleChart = ViewBindings.findChildViewById(rootView, id);
      if (mRgSaleChart == null) {
        break missingId;
      }

      id = R.id.mRvFeed;
      RecyclerView mRvFeed = ViewBindings.findChildViewById(rootView, id);
      if (mRvFeed == null) {
        break missingId;
      }

      id = R.id.mTvFeedLabel;
      TextView mTvFeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvFeedLabel == null) {
        break missingId;
      }

      id = R.id.mTvFeedTitle;
      TextView mTvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvFeedTitle == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvInfoThree;
      IconFontTextView mTvInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoThree == null) {
        break missingId;
      }

      id = R.id.mTvInfoTwo;
      IconFontTextView mTvInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoTwo == null) {
        break missingId;
      }

      id = R.id.mTvMonthLike;
      TextView mTvMonthLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthLike == null) {
        break missingId;
      }

      id = R.id.mTvMonthSale;
      SaleNumberTextView mTvMonthSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthSale == null) {
        break missingId;
      }

      id = R.id.mTvMonthVideoNum;
      SaleNumberTextView mTvMonthVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvMonthViewCount;
      SaleNumberTextView mTvMonthViewCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthViewCount == null) {
        break missingId;
      }

      id = R.id.mTvSaleCount;
      TextView mTvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleCount == null) {
        break missingId;
      }

      id = R.id.mTvSaleDate;
      TextView mTvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleDate == null) {
        break missingId;
      }

      id = R.id.mTvSaleLabel;
      TextView mTvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleLabel == null) {
        break missingId;
      }

      id = R.id.mTvSaleSubLabel;
      TextView mTvSaleSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleSubLabel == null) {
        break missingId;
      }

      id = R.id.mTvTitleOne;
      TextView mTvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleOne == null) {
        break missingId;
      }

      id = R.id.mTvTitleThree;
      TextView mTvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleThree == null) {
        break missingId;
      }

      id = R.id.mTvTitleTwo;
      TextView mTvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleTwo == null) {
        break missingId;
      }

      id = R.id.mTvYesterdaySale;
      TextView mTvYesterdaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdaySale == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayViewCount;
      TextView mTvYesterdayViewCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayViewCount == null) {
        break missingId;
      }

      id = R.id.mViewBottomFeed;
      View mViewBottomFeed = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomFeed == null) {
        break missingId;
      }

      id = R.id.mViewOne;
      View mViewOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewOne == null) {
        break missingId;
      }

      id = R.id.mViewSaleBottom;
      View mViewSaleBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleBottom == null) {
        break missingId;
      }

      id = R.id.mViewSaleSv;
      ChartSquareView mViewSaleSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleSv == null) {
        break missingId;
      }

      id = R.id.mViewSlip;
      View mViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlip == null) {
        break missingId;
      }

      id = R.id.mViewSlipOne;
      View mViewSlipOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOne == null) {
        break missingId;
      }

      id = R.id.mViewTwo;
      View mViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewTwo == null) {
        break missingId;
      }

      id = R.id.tvFeedCount;
      TextView tvFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCount == null) {
        break missingId;
      }

      id = R.id.tvFeedDate;
      TextView tvFeedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedDate == null) {
        break missingId;
      }

      // Last of the 58 lookups; reaching the return below means every required ID resolved under
      // rootView.
      id = R.id.viewFeedSv;
      ChartSquareView viewFeedSv = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedSv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, after all lookups, so a layout
      // with a different root type fails with ClassCastException here rather than with the
      // missing-ID message.
      return new FragmentGoodsDetailTiktokMainBinding((ConstraintLayout) rootView, llFeedContent,
          llFeedNoData, mClData, mClFeedTrend, mClSaleTrendData, mHsFeedSaleTrend, mHsvSale,
          mLcSaleTrend, mLineFeedAutherCount, mLineFeedCount, mLineFeedLike, mLinePrice, mLineSale,
          mLineSaleAmount, mLineView, mLlFeed, mLlSaleContent, mLlSaleNoData, mNsv, mPbIndexFeed,
          mRbFeedAutherCount, mRbFeedCount, mRbFeedLike, mRbPrice, mRbSale, mRbSaleAmount, mRbView,
          mRgFeed, mRgSaleChart, mRvFeed, mTvFeedLabel, mTvFeedTitle, mTvInfo, mTvInfoThree,
          mTvInfoTwo, mTvMonthLike, mTvMonthSale, mTvMonthVideoNum, mTvMonthViewCount, mTvSaleCount,
          mTvSaleDate, mTvSaleLabel, mTvSaleSubLabel, mTvTitleOne, mTvTitleThree, mTvTitleTwo,
          mTvYesterdaySale, mTvYesterdayViewCount, mViewBottomFeed, mViewOne, mViewSaleBottom,
          mViewSaleSv, mViewSlip, mViewSlipOne, mViewTwo, tvFeedCount, tvFeedDate, viewFeedSv);
    }
    // Reached only through a break, with id holding the unresolved ID. getResourceName turns it
    // into a readable package:type/entry name; for example, a missing mRbSale gives a name ending
    // in id/mRbSale.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, so the message identifies
    // which layout element is absent; an ID unknown to the resources makes getResourceName throw
    // its own exception before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

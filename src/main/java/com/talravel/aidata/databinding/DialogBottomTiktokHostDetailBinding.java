/*
 * Gives typed access to the views of one inflated layout, so callers reach each widget through a
 * field instead of a lookup by ID. Either inflate overload builds the view tree with a
 * LayoutInflater and hands its root to bind, and bind may also be called directly on a tree that
 * already exists. bind resolves 71 child IDs in a fixed order, stops at the first one that is
 * missing and throws. Otherwise it passes every view to the private constructor in that same
 * order. Once built, an instance never changes: every field is final and getRoot returns the view
 * bind received.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

/**
 * Implements ViewBinding, whose contract is getRoot. The constructor is private, so instances can
 * only come from bind, and every instance has therefore passed all of bind's lookups.
 */
public final class DialogBottomTiktokHostDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to ConstraintLayout by the cast in bind; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup in bind that
   * was checked for null, so code holding a binding may read any of these 71 fields without a null
   * check.
   */
  @NonNull
  public final ConstraintLayout mClBrandTrendDatas;

  @NonNull
  public final ConstraintLayout mClTrendDatas;

  @NonNull
  public final ConstraintLayout mClVideoData;

  @NonNull
  public final CardView mCvFour;

  @NonNull
  public final CardView mCvOne;

  @NonNull
  public final CardView mCvThree;

  @NonNull
  public final CardView mCvTwo;

  @NonNull
  public final HorizontalScrollView mHsvBrands;

  @NonNull
  public final HorizontalScrollView mHsvLive;

  @NonNull
  public final HorizontalScrollView mHsvVideo;

  @NonNull
  public final HorizontalSwipeLineChartView mLcBrandTrends;

  @NonNull
  public final HorizontalSwipeLineChartView mLcLiveTrends;

  @NonNull
  public final HorizontalSwipeLineChartView mLcVideoTrend;

  @NonNull
  public final LinearLayout mLlBrandContents;

  @NonNull
  public final LinearLayout mLlBrandNoDatas;

  @NonNull
  public final LinearLayout mLlLiveContents;

  @NonNull
  public final LinearLayout mLlLiveNoDatas;

  @NonNull
  public final LinearLayout mLlVideoContent;

  @NonNull
  public final LinearLayout mLlVideoNoData;

  @NonNull
  public final NestedScrollView mNsvs;

  /**
   * Radio buttons and their groups are separate fields; bind finds each button by its own ID, and
   * nothing in this class links a button to a group.
   */
  @NonNull
  public final RadioButton mRbBrandSaleAmounts;

  @NonNull
  public final RadioButton mRbBrandSaleGoodsNums;

  @NonNull
  public final RadioButton mRbBrandSales;

  @NonNull
  public final RadioButton mRbLiveSale;

  @NonNull
  public final RadioButton mRbLiveSaleAmout;

  @NonNull
  public final RadioButton mRbLiveTime;

  @NonNull
  public final RadioButton mRbVideoCommentNum;

  @NonNull
  public final RadioButton mRbVideoLike;

  @NonNull
  public final RadioButton mRbVideoNum;

  @NonNull
  public final RadioButton mRbVideoTranspondNum;

  @NonNull
  public final RadioButton mRbWatcherNum;

  @NonNull
  public final RadioGroup mRgBrandCharts;

  @NonNull
  public final RadioGroup mRgTrendChart;

  @NonNull
  public final RadioGroup mRgVideoChart;

  @NonNull
  public final RecyclerView mRvSkuList;

  @NonNull
  public final RecyclerView mRvTitles;

  @NonNull
  public final TextView mTvBrandCounts;

  @NonNull
  public final TextView mTvBrandDates;

  @NonNull
  public final TextView mTvBrandSubLabels;

  @NonNull
  public final TextView mTvFours;

  @NonNull
  public final TextView mTvGoodsDataTitle;

  @NonNull
  public final TextView mTvHostDataTitles;

  @NonNull
  public final IconFontTextView mTvInfos;

  @NonNull
  public final TextView mTvLiveCounts;

  @NonNull
  public final TextView mTvLiveDates;

  @NonNull
  public final TextView mTvLiveNums;

  @NonNull
  public final TextView mTvLiveSubTitles;

  @NonNull
  public final SaleNumberTextView mTvMonthFansChangeNums;

  @NonNull
  public final TextView mTvMonthGoodsNums;

  @NonNull
  public final SaleNumberTextView mTvMonthLiveSales;

  @NonNull
  public final SaleNumberTextView mTvMonthVideoLikes;

  @NonNull
  public final TextView mTvOnes;

  @NonNull
  public final TextView mTvThrees;

  @NonNull
  public final TextView mTvTotalVideoNums;

  @NonNull
  public final TextView mTvTwos;

  @NonNull
  public final TextView mTvVideoCount;

  @NonNull
  public final TextView mTvVideoDate;

  @NonNull
  public final TextView mTvVideoSubLabels;

  @NonNull
  public final TextView mTvYesterdayFansChangeNums;

  @NonNull
  public final SaleNumberTextView mTvYesterdayGoodsNums;

  /**
   * Typed only as View, so the cast in bind cannot fail for this ID; any widget class in the
   * layout is accepted, and only absence makes the lookup fail.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewBrandBottoms;

  /**
   * Three fields, mViewBrandSvs, mViewLiveSvs and viewSv, share the ChartSquareView type; viewSv
   * is declared last, looked up last and passed last to the constructor.
   */
  @NonNull
  public final ChartSquareView mViewBrandSvs;

  @NonNull
  public final ChartSquareView mViewLiveSvs;

  @NonNull
  public final View mViewSlipOnes;

  @NonNull
  public final View mViewSlipThree;

  @NonNull
  public final View mViewSlipTwos;

  @NonNull
  public final View mViewSlips;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final View mViewTrendBottom;

  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Copies each argument into the field of the same name with no checks. The parameter order is
   * the only link between bind's lookups and the fields. With many parameters of one type in a row
   * (four CardViews, eleven RadioButtons, long runs of TextViews), swapping two arguments would
   * still compile but point fields at the wrong views.
   */
  private DialogBottomTiktokHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBrandTrendDatas, @NonNull ConstraintLayout mClTrendDatas,
      @NonNull ConstraintLayout mClVideoData, @NonNull CardView mCvFour, @NonNull CardView mCvOne,
      @NonNull CardView mCvThree, @NonNull CardView mCvTwo, @NonNull HorizontalScrollView mHsvBrands,
      @NonNull HorizontalScrollView mHsvLive, @NonNull HorizontalScrollView mHsvVideo,
      @NonNull HorizontalSwipeLineChartView mLcBrandTrends,
      @NonNull HorizontalSwipeLineChartView mLcLiveTrends,
      @NonNull HorizontalSwipeLineChartView mLcVideoTrend, @NonNull LinearLayout mLlBrandContents,
      @NonNull LinearLayout mLlBrandNoDatas, @NonNull LinearLayout mLlLiveContents,
      @NonNull LinearLayout mLlLiveNoDatas, @NonNull LinearLayout mLlVideoContent,
      @NonNull LinearLayout mLlVideoNoData, @NonNull NestedScrollView mNsvs,
      @NonNull RadioButton mRbBrandSaleAmounts, @NonNull RadioButton mRbBrandSaleGoodsNums,
      @NonNull RadioButton mRbBrandSales, @NonNull RadioButton mRbLiveSale,
      @NonNull RadioButton mRbLiveSaleAmout, @NonNull RadioButton mRbLiveTime,
      @NonNull RadioButton mRbVideoCommentNum, @NonNull RadioButton mRbVideoLike,
      @NonNull RadioButton mRbVideoNum, @NonNull RadioButton mRbVideoTranspondNum,
      @NonNull RadioButton mRbWatcherNum, @NonNull RadioGroup mRgBrandCharts,
      @NonNull RadioGroup mRgTrendChart, @NonNull RadioGroup mRgVideoChart,
      @NonNull RecyclerView mRvSkuList, @NonNull RecyclerView mRvTitles,
      @NonNull TextView mTvBrandCounts, @NonNull TextView mTvBrandDates,
      @NonNull TextView mTvBrandSubLabels, @NonNull TextView mTvFours,
      @NonNull TextView mTvGoodsDataTitle, @NonNull TextView mTvHostDataTitles,
      @NonNull IconFontTextView mTvInfos, @NonNull TextView mTvLiveCounts,
      @NonNull TextView mTvLiveDates, @NonNull TextView mTvLiveNums,
      @NonNull TextView mTvLiveSubTitles, @NonNull SaleNumberTextView mTvMonthFansChangeNums,
      @NonNull TextView mTvMonthGoodsNums, @NonNull SaleNumberTextView mTvMonthLiveSales,
      @NonNull SaleNumberTextView mTvMonthVideoLikes, @NonNull TextView mTvOnes,
      @NonNull TextView mTvThrees, @NonNull TextView mTvTotalVideoNums, @NonNull TextView mTvTwos,
      @NonNull TextView mTvVideoCount, @NonNull TextView mTvVideoDate,
      @NonNull TextView mTvVideoSubLabels, @NonNull TextView mTvYesterdayFansChangeNums,
      @NonNull SaleNumberTextView mTvYesterdayGoodsNums, @NonNull View mViewBottom,
      @NonNull View mViewBrandBottoms, @NonNull ChartSquareView mViewBrandSvs,
      @NonNull ChartSquareView mViewLiveSvs, @NonNull View mViewSlipOnes,
      @NonNull View mViewSlipThree, @NonNull View mViewSlipTwos, @NonNull View mViewSlips,
      @NonNull View mViewTop, @NonNull View mViewTrendBottom, @NonNull ChartSquareView viewSv) {
    this.rootView = rootView;
    this.mClBrandTrendDatas = mClBrandTrendDatas;
    this.mClTrendDatas = mClTrendDatas;
    this.mClVideoData = mClVideoData;
    this.mCvFour = mCvFour;
    this.mCvOne = mCvOne;
    this.mCvThree = mCvThree;
    this.mCvTwo = mCvTwo;
    this.mHsvBrands = mHsvBrands;
    this.mHsvLive = mHsvLive;
    this.mHsvVideo = mHsvVideo;
    this.mLcBrandTrends = mLcBrandTrends;
    this.mLcLiveTrends = mLcLiveTrends;
    this.mLcVideoTrend = mLcVideoTrend;
    this.mLlBrandContents = mLlBrandContents;
    this.mLlBrandNoDatas = mLlBrandNoDatas;
    this.mLlLiveContents = mLlLiveContents;
    this.mLlLiveNoDatas = mLlLiveNoDatas;
    this.mLlVideoContent = mLlVideoContent;
    this.mLlVideoNoData = mLlVideoNoData;
    this.mNsvs = mNsvs;
    this.mRbBrandSaleAmounts = mRbBrandSaleAmounts;
    this.mRbBrandSaleGoodsNums = mRbBrandSaleGoodsNums;
    this.mRbBrandSales = mRbBrandSales;
    this.mRbLiveSale = mRbLiveSale;
    this.mRbLiveSaleAmout = mRbLiveSaleAmout;
    this.mRbLiveTime = mRbLiveTime;
    this.mRbVideoCommentNum = mRbVideoCommentNum;
    this.mRbVideoLike = mRbVideoLike;
    this.mRbVideoNum = mRbVideoNum;
    this.mRbVideoTranspondNum = mRbVideoTranspondNum;
    this.mRbWatcherNum = mRbWatcherNum;
    this.mRgBrandCharts = mRgBrandCharts;
    this.mRgTrendChart = mRgTrendChart;
    this.mRgVideoChart = mRgVideoChart;
    this.mRvSkuList = mRvSkuList;
    this.mRvTitles = mRvTitles;
    this.mTvBrandCounts = mTvBrandCounts;
    this.mTvBrandDates = mTvBrandDates;
    this.mTvBrandSubLabels = mTvBrandSubLabels;
    this.mTvFours = mTvFours;
    this.mTvGoodsDataTitle = mTvGoodsDataTitle;
    this.mTvHostDataTitles = mTvHostDataTitles;
    this.mTvInfos = mTvInfos;
    this.mTvLiveCounts = mTvLiveCounts;
    this.mTvLiveDates = mTvLiveDates;
    this.mTvLiveNums = mTvLiveNums;
    this.mTvLiveSubTitles = mTvLiveSubTitles;
    this.mTvMonthFansChangeNums = mTvMonthFansChangeNums;
    this.mTvMonthGoodsNums = mTvMonthGoodsNums;
    this.mTvMonthLiveSales = mTvMonthLiveSales;
    this.mTvMonthVideoLikes = mTvMonthVideoLikes;
    this.mTvOnes = mTvOnes;
    this.mTvThrees = mTvThrees;
    this.mTvTotalVideoNums = mTvTotalVideoNums;
    this.mTvTwos = mTvTwos;
    this.mTvVideoCount = mTvVideoCount;
    this.mTvVideoDate = mTvVideoDate;
    this.mTvVideoSubLabels = mTvVideoSubLabels;
    this.mTvYesterdayFansChangeNums = mTvYesterdayFansChangeNums;
    this.mTvYesterdayGoodsNums = mTvYesterdayGoodsNums;
    this.mViewBottom = mViewBottom;
    this.mViewBrandBottoms = mViewBrandBottoms;
    this.mViewBrandSvs = mViewBrandSvs;
    this.mViewLiveSvs = mViewLiveSvs;
    this.mViewSlipOnes = mViewSlipOnes;
    this.mViewSlipThree = mViewSlipThree;
    this.mViewSlipTwos = mViewSlipTwos;
    this.mViewSlips = mViewSlips;
    this.mViewTop = mViewTop;
    this.mViewTrendBottom = mViewTrendBottom;
    this.viewSv = viewSv;
  }

  /**
   * Returns the same ConstraintLayout on every call. After the two-argument inflate with
   * attachToParent true it is already a child of parent; after inflate with attachToParent false
   * it has no parent until the caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout parameters, and
   * the root's layout_ attributes are not turned into LayoutParams; the returned root is detached.
   */
  @NonNull
  public static DialogBottomTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * addView is called on it. When it is false, parent only supplies layout parameters for the
   * root.
   */
  @NonNull
  public static DialogBottomTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate with attachToRoot true returns the parent rather than the inflated
    // view. Passing false keeps the inflated root in hand, which is what bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_tiktok_host_detail, parent, false);
    // The view is added before bind runs, so if bind throws, the inflated tree is still left
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID or a view of the wrong class surfaces here as the exception thrown by bind;
    // inflate adds no handling of its own.
    return bind(root);
  }

  /**
   * Resolves all 71 IDs against the descendants of rootView and either returns a complete binding
   * or throws. Passing a view that is not a ViewGroup makes the very first lookup return null, so
   * the failure names mClBrandTrendDatas.
   */
  @NonNull
  public static DialogBottomTiktokHostDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the ID of the lookup that
    // failed; it is assigned before each lookup, so it always holds the ID currently being
    // resolved.
    int id;
    // A lookup that comes back null leaves the block by break, skipping every later lookup and the
    // constructor. The label shares its name with the String local below, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. For example, if a layout
      // lacks mHsvLive, the first eight lookups succeed, the ninth returns null, id keeps the
      // mHsvLive ID and the remaining 62 lookups are skipped.
      id = R.id.mClBrandTrendDatas;
      // findChildViewById searches each child of rootView together with its subtree, but not
      // rootView itself, and returns null when no view has the ID.
      ConstraintLayout mClBrandTrendDatas = ViewBindings.findChildViewById(rootView, id);
      if (mClBrandTrendDatas == null) {
        break missingId;
      }

      id = R.id.mClTrendDatas;
      ConstraintLayout mClTrendDatas = ViewBindings.findChildViewById(rootView, id);
      if (mClTrendDatas == null) {
        break missingId;
      }

      id = R.id.mClVideoData;
      ConstraintLayout mClVideoData = ViewBindings.findChildViewById(rootView, id);
      if (mClVideoData == null) {
        break missingId;
      }

      id = R.id.mCvFour;
      CardView mCvFour = ViewBindings.findChildViewById(rootView, id);
      if (mCvFour == null) {
        break missingId;
      }

      id = R.id.mCvOne;
      CardView mCvOne = ViewBindings.findChildViewById(rootView, id);
      if (mCvOne == null) {
        break missingId;
      }

      id = R.id.mCvThree;
      CardView mCvThree = ViewBindings.findChildViewById(rootView, id);
      if (mCvThree == null) {
        break missingId;
      }

      id = R.id.mCvTwo;
      CardView mCvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mCvTwo == null) {
        break missingId;
      }

      id = R.id.mHsvBrands;
      HorizontalScrollView mHsvBrands = ViewBindings.findChildViewById(rootView, id);
      if (mHsvBrands == null) {
        break missingId;
      }

      id = R.id.mHsvLive;
      HorizontalScrollView mHsvLive = ViewBindings.findChildViewById(rootView, id);
      if (mHsvLive == null) {
        break missingId;
      }

      id = R.id.mHsvVideo;
      HorizontalScrollView mHsvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mHsvVideo == null) {
        break missingId;
      }

      id = R.id.mLcBrandTrends;
      // The generic result is cast to the declared type of the local on assignment. If the view
      // with this ID is not a HorizontalSwipeLineChartView, ClassCastException is thrown before
      // the null check, so that failure is not reported through the message at the end.
      HorizontalSwipeLineChartView mLcBrandTrends = ViewBindings.findChildViewById(rootView, id);
      if (mLcBrandTrends == null) {
        break missingId;
      }

      id = R.id.mLcLiveTrends;
      HorizontalSwipeLineChartView mLcLiveTrends = ViewBindings.findChildViewById(rootView, id);
      if (mLcLiveTrends == null) {
        break missingId;
      }

      id = R.id.mLcVideoTrend;
      HorizontalSwipeLineChartView mLcVideoTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcVideoTrend == null) {
        break missingId;
      }

      id = R.id.mLlBrandContents;
      // mLlBrandContents and mLlBrandNoDatas are separate lookups; both must exist in the layout,
      // and bind sets no visibility on either.
      LinearLayout mLlBrandContents = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandContents == null) {
        break missingId;
      }

      id = R.id.mLlBrandNoDatas;
      LinearLayout mLlBrandNoDatas = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandNoDatas == null) {
        break missingId;
      }

      id = R.id.mLlLiveContents;
      LinearLayout mLlLiveContents = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveContents == null) {
        break missingId;
      }

      id = R.id.mLlLiveNoDatas;
      LinearLayout mLlLiveNoDatas = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveNoDatas == null) {
        break missingId;
      }

      id = R.id.mLlVideoContent;
      LinearLayout mLlVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlVideoContent == null) {
        break missingId;
      }

      id = R.id.mLlVideoNoData;
      LinearLayout mLlVideoNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlVideoNoData == null) {
        break missingId;
      }

      // mNsvs is the 20th lookup, so a failure from here on means all 19 IDs before it were found.
      id = R.id.mNsvs;
      NestedScrollView mNsvs = ViewBindings.findChildViewById(rootView, id);
      if (mNsvs == null) {
        break missingId;
      }

      // The eleven RadioButton lookups, 21st through 31st, each find a button by its own ID
      // wherever it sits under rootView. Moving a button to another place in the layout tree
      // therefore needs no change here.
      id = R.id.mRbBrandSaleAmounts;
      RadioButton mRbBrandSaleAmounts = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrandSaleAmounts == null) {
        break missingId;
      }

      id = R.id.mRbBrandSaleGoodsNums;
      RadioButton mRbBrandSaleGoodsNums = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrandSaleGoodsNums == null) {
        break missingId;
      }

      id = R.id.mRbBrandSales;
      RadioButton mRbBrandSales = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrandSales == null) {
        break missingId;
      }

      id = R.id.mRbLiveSale;
      RadioButton mRbLiveSale = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSale == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleAmout;
      RadioButton mRbLiveSaleAmout = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleAmout == null) {
        break missingId;
      }

      id = R.id.mRbLiveTime;
      RadioButton mRbLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveTime == null) {
        break missingId;
      }

      id = R.id.mRbVideoCommentNum;
      RadioButton mRbVideoCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoCommentNum == null) {
        break missingId;
      }

      id = R.id.mRbVideoLike;
      RadioButton mRbVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoLike == null) {
        break missingId;
      }

      id = R.id.mRbVideoNum;
      RadioButton mRbVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoNum == null) {
        break missingId;
      }

      id = R.id.mRbVideoTranspondNum;
      RadioButton mRbVideoTranspondNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoTranspondNum == null) {
        break missingId;
      }

      id = R.id.mRbWatcherNum;
      RadioButton mRbWatcherNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatcherNum == null) {
        break missingId;
      }

      id = R.id.mRgBrandCharts;
      RadioGroup mRgBrandCharts = ViewBindings.findChildViewById(rootView, id);
      if (mRgBrandCharts == null) {
        break missingId;
      }

      // The RadioGroup lookups come after all the RadioButtons. bind attaches no check-change
      // listeners, so selection handling is left to the code using the binding.
      id = R.id.mRgTrendChart;
      RadioGroup mRgTrendChart = ViewBindings.findChildViewById(rootView, id);
      if (mRgTrendChart == null) {
        break missingId;
      }

      id = R.id.mRgVideoChart;
      RadioGroup mRgVideoChart = ViewBindings.findChildViewById(rootView, id);
      if (mRgVideoChart == null) {
        break missingId;
      }

      // The RecyclerView lookups only find the views; bind sets no adapter or layout manager on
      // either.
      id = R.id.mRvSkuList;
      RecyclerView mRvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuList == null) {
        break missingId;
      }

      id = R.id.mRvTitles;
      RecyclerView mRvTitles = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitles == null) {
        break missingId;
      }

      id = R.id.mTvBrandCounts;
      TextView mTvBrandCounts = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandCounts == null) {
        break missingId;
      }

      id = R.id.mTvBrandDates;
      TextView mTvBrandDates = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandDates == null) {
        break missingId;
      }

      id = R.id.mTvBrandSubLabels;
      TextView mTvBrandSubLabels = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandSubLabels == null) {
        break missingId;
      }

      id = R.id.mTvFours;
      TextView mTvFours = ViewBindings.findChildViewById(rootView, id);
      if (mTvFours == null) {
        break missingId;
      }

      id = R.id.mTvGoodsDataTitle;
      TextView mTvGoodsDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsDataTitle == null) {
        break missingId;
      }

      id = R.id.mTvHostDataTitles;
      TextView mTvHostDataTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostDataTitles == null) {
        break missingId;
      }

      // Like the chart lookups, this one casts to an app widget type, IconFontTextView. A plain
      // TextView with this ID therefore fails with ClassCastException rather than a missing-view
      // error.
      id = R.id.mTvInfos;
      IconFontTextView mTvInfos = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfos == null) {
        break missingId;
      }

      id = R.id.mTvLiveCounts;
      TextView mTvLiveCounts = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveCounts == null) {
        break missingId;
      }

      id = R.id.mTvLiveDates;
      TextView mTvLiveDates = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDates == null) {
        break missingId;
      }

      id = R.id.mTvLiveNums;
      TextView mTvLiveNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveNums == null) {
        break missingId;
      }

      id = R.id.mTvLiveSubTitles;
      TextView mTvLiveSubTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSubTitles == null) {
        break missingId;
      }

      id = R.id.mTvMonthFansChangeNums;
      // SaleNumberTextView is used for four IDs, the 48th, 50th, 51st and 60th lookups, while the
      // IDs around them are plain TextView. The layout may declare a subclass of the field's type
      // for an ID, but not a sibling class.
      SaleNumberTextView mTvMonthFansChangeNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthFansChangeNums == null) {
        break missingId;
      }

      id = R.id.mTvMonthGoodsNums;
      TextView mTvMonthGoodsNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthGoodsNums == null) {
        break missingId;
      }

      id = R.id.mTvMonthLiveSales;
      SaleNumberTextView mTvMonthLiveSales = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthLiveSales == null) {
        break missingId;
      }

      id = R.id.mTvMonthVideoLikes;
      SaleNumberTextView mTvMonthVideoLikes = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthVideoLikes == null) {
        break missingId;
      }

      id = R.id.mTvOnes;
      TextView mTvOnes = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnes == null) {
        break missingId;
      }

      id = R.id.mTvThrees;
      TextView mTvThrees = ViewBindings.findChildViewById(rootView, id);
      if (mTvThrees == null) {
        break missingId;
      }

      id = R.id.mTvTotalVideoNums;
      TextView mTvTotalVideoNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalVideoNums == null) {
        break missingId;
      }

      id = R.id.mTvTwos;
      TextView mTvTwos = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwos == null) {
        break missingId;
      }

      id = R.id.mTvVideoCount;
      TextView mTvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoCount == null) {
        break missingId;
      }

      id = R.id.mTvVideoDate;
      TextView mTvVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoDate == null) {
        break missingId;
      }

      id = R.id.mTvVideoSubLabels;
      TextView mTvVideoSubLabels = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoSubLabels == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayFansChangeNums;
      TextView mTvYesterdayFansChangeNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayFansChangeNums == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayGoodsNums;
      SaleNumberTextView mTvYesterdayGoodsNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayGoodsNums == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      // The View-typed lookups from here to the 70th accept any widget class, so for these IDs
      // only absence can make bind fail.
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewBrandBottoms;
      View mViewBrandBottoms = ViewBindings.findChildViewById(rootView, id);
      if (mViewBrandBottoms == null) {
        break missingId;
      }

      id = R.id.mViewBrandSvs;
      ChartSquareView mViewBrandSvs = ViewBindings.findChildViewById(rootView, id);
      if (mViewBrandSvs == null) {
        break missingId;
      }

      id = R.id.mViewLiveSvs;
      ChartSquareView mViewLiveSvs = ViewBindings.findChildViewById(rootView, id);
      if (mViewLiveSvs == null) {
        break missingId;
      }

      id = R.id.mViewSlipOnes;
      View mViewSlipOnes = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOnes == null) {
        break missingId;
      }

      id = R.id.mViewSlipThree;
      View mViewSlipThree = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipThree == null) {
        break missingId;
      }

      id = R.id.mViewSlipTwos;
      View mViewSlipTwos = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipTwos == null) {
        break missingId;
      }

      id = R.id.mViewSlips;
      View mViewSlips = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlips == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      id = R.id.mViewTrendBottom;
      View mViewTrendBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewTrendBottom == null) {
        break missingId;
      }

      // viewSv is the 71st and last lookup. Passing it means every ID resolved, and only the root
      // cast below can still fail.
      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of another
      // class with every ID present throws ClassCastException here. The arguments must stay in
      // constructor order, because nothing matches them by name.
      return new DialogBottomTiktokHostDetailBinding((ConstraintLayout) rootView,
          mClBrandTrendDatas, mClTrendDatas, mClVideoData, mCvFour, mCvOne, mCvThree, mCvTwo,
          mHsvBrands, mHsvLive, mHsvVideo, mLcBrandTrends, mLcLiveTrends, mLcVideoTrend,
          mLlBrandContents, mLlBrandNoDatas, mLlLiveContents, mLlLiveNoDatas, mLlVideoContent,
          mLlVideoNoData, mNsvs, mRbBrandSaleAmounts, mRbBrandSaleGoodsNums, mRbBrandSales,
          mRbLiveSale, mRbLiveSaleAmout, mRbLiveTime, mRbVideoCommentNum, mRbVideoLike, mRbVideoNum,
          mRbVideoTranspondNum, mRbWatcherNum, mRgBrandCharts, mRgTrendChart, mRgVideoChart,
          mRvSkuList, mRvTitles, mTvBrandCounts, mTvBrandDates, mTvBrandSubLabels, mTvFours,
          mTvGoodsDataTitle, mTvHostDataTitles, mTvInfos, mTvLiveCounts, mTvLiveDates, mTvLiveNums,
          mTvLiveSubTitles, mTvMonthFansChangeNums, mTvMonthGoodsNums, mTvMonthLiveSales,
          mTvMonthVideoLikes, mTvOnes, mTvThrees, mTvTotalVideoNums, mTvTwos, mTvVideoCount,
          mTvVideoDate, mTvVideoSubLabels, mTvYesterdayFansChangeNums, mTvYesterdayGoodsNums,
          mViewBottom, mViewBrandBottoms, mViewBrandSvs, mViewLiveSvs, mViewSlipOnes,
          mViewSlipThree, mViewSlipTwos, mViewSlips, mViewTop, mViewTrendBottom, viewSv);
    }
    // Reached only through a break, so id holds the first ID that failed to resolve.
    // getResourceName turns it into a package:type/entry string, for example
    // "com.talravel.aidata:id/mCvOne". If the ID has no resource name,
    // Resources.NotFoundException is thrown instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind's result never needs a null check; the
    // message is the fixed prefix followed by the resource name of the failed ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_tiktok_shop_detail_main layout into a typed holder of its views. A caller
 * either inflates the layout through one of the two inflate overloads or passes an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by resource id
 * and hands the results to the private constructor. The binding keeps only final references and no
 * other state, so it reflects whatever view tree it was built from. A missing id makes bind throw
 * instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot. Every other
 * view is read straight from the public final fields, which the constructor sets once and nothing
 * reassigns.
 */
public final class FragmentTiktokShopDetailMainBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to ConstraintLayout. It is private and reachable only
   * through getRoot, while the children below are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final HorizontalScrollView mHsvSale;

  @NonNull
  public final HorizontalScrollView mHsvVideo;

  /**
   * The three HorizontalSwipeLineChartView fields are separate views with separate ids. Because
   * bind resolves them in field-name order, the brand chart is reported first when more than one
   * is absent.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mLcBrandTrends;

  @NonNull
  public final HorizontalSwipeLineChartView mLcSaleTrends;

  @NonNull
  public final HorizontalSwipeLineChartView mLcVideoTrend;

  /**
   * These fields reference the live objects inside the inflated tree, not snapshots. Changing
   * text, visibility or data through a field changes what the root displays.
   */
  @NonNull
  public final LinearLayout mLlBrandContents;

  @NonNull
  public final LinearLayout mLlBrandNoDatas;

  @NonNull
  public final LinearLayout mLlSaleContents;

  @NonNull
  public final LinearLayout mLlSaleNoDatas;

  @NonNull
  public final LinearLayout mLlVideoContent;

  @NonNull
  public final LinearLayout mLlVideoNoData;

  @NonNull
  public final NestedScrollView mNsvs;

  /**
   * The radio buttons are looked up on their own, apart from the radio groups declared further
   * down. The binding records no link between a button and a group, so any pairing comes from the
   * layout itself.
   */
  @NonNull
  public final RadioButton mRbBrandSaleAmounts;

  @NonNull
  public final RadioButton mRbBrandSaleGoodsNums;

  @NonNull
  public final RadioButton mRbBrandSales;

  @NonNull
  public final RadioButton mRbHostNum;

  @NonNull
  public final RadioButton mRbLiveNum;

  @NonNull
  public final RadioButton mRbProductNum;

  @NonNull
  public final RadioButton mRbSale;

  @NonNull
  public final RadioButton mRbSaleAmout;

  @NonNull
  public final RadioButton mRbVideoNum;

  @NonNull
  public final RadioGroup mRgBrandCharts;

  @NonNull
  public final RadioGroup mRgTrendChart;

  @NonNull
  public final RadioGroup mRgVideoChart;

  @NonNull
  public final TextView mTvBrandCounts;

  @NonNull
  public final TextView mTvBrandDates;

  @NonNull
  public final TextView mTvBrandSubLabels;

  @NonNull
  public final TextView mTvFours;

  /**
   * Typed as IconFontTextView rather than plain TextView, so the view that carries this id in the
   * layout must be of that class for bind to succeed.
   */
  @NonNull
  public final IconFontTextView mTvInfos;

  @NonNull
  public final SaleNumberTextView mTvMonthHostNums;

  @NonNull
  public final TextView mTvOnes;

  @NonNull
  public final TextView mTvSaleCounts;

  @NonNull
  public final TextView mTvSaleDates;

  @NonNull
  public final TextView mTvShopDataTitles;

  @NonNull
  public final TextView mTvSubTitles;

  @NonNull
  public final TextView mTvThrees;

  @NonNull
  public final TextView mTvTwos;

  @NonNull
  public final TextView mTvVideoCount;

  @NonNull
  public final TextView mTvVideoDate;

  @NonNull
  public final TextView mTvVideoSubLabels;

  /**
   * SaleNumberTextView fields follow the same rule as the other custom types: the layout must
   * declare exactly this class, or the implicit cast in bind fails.
   */
  @NonNull
  public final SaleNumberTextView mTvYesterDaySale;

  @NonNull
  public final SaleNumberTextView mTvYesterdayGoodsNums;

  @NonNull
  public final SaleNumberTextView mTvYesterdaySaleAmount;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewBrandBottoms;

  @NonNull
  public final ChartSquareView mViewBrandSvs;

  @NonNull
  public final ChartSquareView mViewSaleSvs;

  @NonNull
  public final View mViewSlipOnes;

  @NonNull
  public final View mViewSlipTwos;

  @NonNull
  public final View mViewSlips;

  @NonNull
  public final View mViewTrendBottom;

  /**
   * The only field without the m prefix. It is still looked up like the rest and is the last id
   * bind checks, so it is reported missing only when every earlier view was found.
   */
  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Private, so instances come only from bind, directly or through inflate, which guarantees every
   * argument was already found and null-checked. Parameters follow the field declaration order, so
   * adding a view means changing this list, the assignments and the call at the end of bind
   * together.
   */
  private FragmentTiktokShopDetailMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBrandTrendDatas, @NonNull ConstraintLayout mClTrendDatas,
      @NonNull ConstraintLayout mClVideoData, @NonNull CardView mCvFour, @NonNull CardView mCvOne,
      @NonNull CardView mCvThree, @NonNull CardView mCvTwo, @NonNull HorizontalScrollView mHsvBrands,
      @NonNull HorizontalScrollView mHsvSale, @NonNull HorizontalScrollView mHsvVideo,
      @NonNull HorizontalSwipeLineChartView mLcBrandTrends,
      @NonNull HorizontalSwipeLineChartView mLcSaleTrends,
      @NonNull HorizontalSwipeLineChartView mLcVideoTrend, @NonNull LinearLayout mLlBrandContents,
      @NonNull LinearLayout mLlBrandNoDatas, @NonNull LinearLayout mLlSaleContents,
      @NonNull LinearLayout mLlSaleNoDatas, @NonNull LinearLayout mLlVideoContent,
      @NonNull LinearLayout mLlVideoNoData, @NonNull NestedScrollView mNsvs,
      @NonNull RadioButton mRbBrandSaleAmounts, @NonNull RadioButton mRbBrandSaleGoodsNums,
      @NonNull RadioButton mRbBrandSales, @NonNull RadioButton mRbHostNum,
      @NonNull RadioButton mRbLiveNum, @NonNull RadioButton mRbProductNum,
      @NonNull RadioButton mRbSale, @NonNull RadioButton mRbSaleAmout,
      @NonNull RadioButton mRbVideoNum, @NonNull RadioGroup mRgBrandCharts,
      @NonNull RadioGroup mRgTrendChart, @NonNull RadioGroup mRgVideoChart,
      @NonNull TextView mTvBrandCounts, @NonNull TextView mTvBrandDates,
      @NonNull TextView mTvBrandSubLabels, @NonNull TextView mTvFours,
      @NonNull IconFontTextView mTvInfos, @NonNull SaleNumberTextView mTvMonthHostNums,
      @NonNull TextView mTvOnes, @NonNull TextView mTvSaleCounts, @NonNull TextView mTvSaleDates,
      @NonNull TextView mTvShopDataTitles, @NonNull TextView mTvSubTitles,
      @NonNull TextView mTvThrees, @NonNull TextView mTvTwos, @NonNull TextView mTvVideoCount,
      @NonNull TextView mTvVideoDate, @NonNull TextView mTvVideoSubLabels,
      @NonNull SaleNumberTextView mTvYesterDaySale,
      @NonNull SaleNumberTextView mTvYesterdayGoodsNums,
      @NonNull SaleNumberTextView mTvYesterdaySaleAmount, @NonNull View mViewBottom,
      @NonNull View mViewBrandBottoms, @NonNull ChartSquareView mViewBrandSvs,
      @NonNull ChartSquareView mViewSaleSvs, @NonNull View mViewSlipOnes,
      @NonNull View mViewSlipTwos, @NonNull View mViewSlips, @NonNull View mViewTrendBottom,
      @NonNull ChartSquareView viewSv) {
    // Plain one-to-one assignments. Nothing is copied or validated here because all checks already
    // happened in bind.
    this.rootView = rootView;
    this.mClBrandTrendDatas = mClBrandTrendDatas;
    this.mClTrendDatas = mClTrendDatas;
    this.mClVideoData = mClVideoData;
    this.mCvFour = mCvFour;
    this.mCvOne = mCvOne;
    this.mCvThree = mCvThree;
    this.mCvTwo = mCvTwo;
    this.mHsvBrands = mHsvBrands;
    this.mHsvSale = mHsvSale;
    this.mHsvVideo = mHsvVideo;
    this.mLcBrandTrends = mLcBrandTrends;
    this.mLcSaleTrends = mLcSaleTrends;
    this.mLcVideoTrend = mLcVideoTrend;
    this.mLlBrandContents = mLlBrandContents;
    this.mLlBrandNoDatas = mLlBrandNoDatas;
    this.mLlSaleContents = mLlSaleContents;
    this.mLlSaleNoDatas = mLlSaleNoDatas;
    this.mLlVideoContent = mLlVideoContent;
    this.mLlVideoNoData = mLlVideoNoData;
    this.mNsvs = mNsvs;
    this.mRbBrandSaleAmounts = mRbBrandSaleAmounts;
    this.mRbBrandSaleGoodsNums = mRbBrandSaleGoodsNums;
    this.mRbBrandSales = mRbBrandSales;
    this.mRbHostNum = mRbHostNum;
    this.mRbLiveNum = mRbLiveNum;
    this.mRbProductNum = mRbProductNum;
    this.mRbSale = mRbSale;
    this.mRbSaleAmout = mRbSaleAmout;
    this.mRbVideoNum = mRbVideoNum;
    this.mRgBrandCharts = mRgBrandCharts;
    this.mRgTrendChart = mRgTrendChart;
    this.mRgVideoChart = mRgVideoChart;
    this.mTvBrandCounts = mTvBrandCounts;
    this.mTvBrandDates = mTvBrandDates;
    this.mTvBrandSubLabels = mTvBrandSubLabels;
    this.mTvFours = mTvFours;
    this.mTvInfos = mTvInfos;
    this.mTvMonthHostNums = mTvMonthHostNums;
    this.mTvOnes = mTvOnes;
    this.mTvSaleCounts = mTvSaleCounts;
    this.mTvSaleDates = mTvSaleDates;
    this.mTvShopDataTitles = mTvShopDataTitles;
    this.mTvSubTitles = mTvSubTitles;
    this.mTvThrees = mTvThrees;
    this.mTvTwos = mTvTwos;
    this.mTvVideoCount = mTvVideoCount;
    this.mTvVideoDate = mTvVideoDate;
    this.mTvVideoSubLabels = mTvVideoSubLabels;
    this.mTvYesterDaySale = mTvYesterDaySale;
    this.mTvYesterdayGoodsNums = mTvYesterdayGoodsNums;
    this.mTvYesterdaySaleAmount = mTvYesterdaySaleAmount;
    this.mViewBottom = mViewBottom;
    this.mViewBrandBottoms = mViewBrandBottoms;
    this.mViewBrandSvs = mViewBrandSvs;
    this.mViewSaleSvs = mViewSaleSvs;
    this.mViewSlipOnes = mViewSlipOnes;
    this.mViewSlipTwos = mViewSlipTwos;
    this.mViewSlips = mViewSlips;
    this.mViewTrendBottom = mViewTrendBottom;
    this.viewSv = viewSv;
  }

  /**
   * Returns the same root object bind received, not a copy. Attaching it to a container therefore
   * shows the very views held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are not applied until it is added
   * somewhere with params of its own.
   */
  @NonNull
  public static FragmentTiktokShopDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent but always passes false for attaching, then adds the root
   * itself when asked. The parent supplies layout params while the inflated view stays the root.
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentTiktokShopDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with false, lets the inflater turn the root's layout attributes
    // into LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_tiktok_shop_detail_main, parent, false);
    // Adding the root by hand keeps root pointing at the inflated view. Inflating with true would
    // return the parent instead, and bind's final cast expects this layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so lookups and the missing-view error behave the same
    // whether or not the caller did the inflating.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout. Each child is found by id under rootView and
   * null-checked, and the first failure jumps to the throw at the end. On success the root is cast
   * to ConstraintLayout, so a root of any other class throws ClassCastException.
   */
  @NonNull
  public static FragmentTiktokShopDetailMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the view
    // that was not found.
    int id;
    // Labeled block used as a forward jump. Any break missingId skips the return and lands on the
    // error lines below, so one exit path serves every lookup.
    missingId: {
      // Lookups run in field-name order. For example, if mCvOne is absent but the four ids before
      // it resolve, id holds R.id.mCvOne when the break fires and the message names mCvOne. Any
      // later missing ids go unreported until that one is present.
      id = R.id.mClBrandTrendDatas;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. The generic result is cast by the assignment, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      ConstraintLayout mClBrandTrendDatas = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout in use lacks this view. Breaking out here keeps null from
      // ever entering a @NonNull field.
      if (mClBrandTrendDatas == null) {
        break missingId;
      }

      // Every step sets id before its lookup. Swapping those two lines would make a failure report
      // the previous view's name instead of the missing one.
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

      id = R.id.mHsvSale;
      HorizontalScrollView mHsvSale = ViewBindings.findChildViewById(rootView, id);
      if (mHsvSale == null) {
        break missingId;
      }

      id = R.id.mHsvVideo;
      HorizontalScrollView mHsvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mHsvVideo == null) {
        break missingId;
      }

      id = R.id.mLcBrandTrends;
      HorizontalSwipeLineChartView mLcBrandTrends = ViewBindings.findChildViewById(rootView, id);
      if (mLcBrandTrends == null) {
        break missingId;
      }

      id = R.id.mLcSaleTrends;
      HorizontalSwipeLineChartView mLcSaleTrends = ViewBindings.findChildViewById(rootView, id);
      if (mLcSaleTrends == null) {
        break missingId;
      }

      id = R.id.mLcVideoTrend;
      HorizontalSwipeLineChartView mLcVideoTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcVideoTrend == null) {
        break missingId;
      }

      id = R.id.mLlBrandContents;
      LinearLayout mLlBrandContents = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandContents == null) {
        break missingId;
      }

      // Presence of the id is all that matters. A view that a caller keeps hidden is still
      // required, and a layout that omits it fails here.
      id = R.id.mLlBrandNoDatas;
      LinearLayout mLlBrandNoDatas = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandNoDatas == null) {
        break missingId;
      }

      id = R.id.mLlSaleContents;
      LinearLayout mLlSaleContents = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleContents == null) {
        break missingId;
      }

      id = R.id.mLlSaleNoDatas;
      LinearLayout mLlSaleNoDatas = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleNoDatas == null) {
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

      // Found like any other child, even though other views may sit inside it. The search does not
      // require a view to be a direct child of rootView.
      id = R.id.mNsvs;
      NestedScrollView mNsvs = ViewBindings.findChildViewById(rootView, id);
      if (mNsvs == null) {
        break missingId;
      }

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

      id = R.id.mRbHostNum;
      RadioButton mRbHostNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbHostNum == null) {
        break missingId;
      }

      id = R.id.mRbLiveNum;
      RadioButton mRbLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveNum == null) {
        break missingId;
      }

      id = R.id.mRbProductNum;
      RadioButton mRbProductNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbProductNum == null) {
        break missingId;
      }

      id = R.id.mRbSale;
      RadioButton mRbSale = ViewBindings.findChildViewById(rootView, id);
      if (mRbSale == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmout;
      RadioButton mRbSaleAmout = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmout == null) {
        break missingId;
      }

      id = R.id.mRbVideoNum;
      RadioButton mRbVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbVideoNum == null) {
        break missingId;
      }

      // The groups are resolved separately from their buttons. Nothing here checks that a button
      // found earlier actually sits inside one of these groups.
      id = R.id.mRgBrandCharts;
      RadioGroup mRgBrandCharts = ViewBindings.findChildViewById(rootView, id);
      if (mRgBrandCharts == null) {
        break missingId;
      }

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

      // Custom classes here and below, such as SaleNumberTextView and ChartSquareView, must match
      // what the layout declares, or the cast at this assignment fails before the null check runs.
      id = R.id.mTvInfos;
      IconFontTextView mTvInfos = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfos == null) {
        break missingId;
      }

      id = R.id.mTvMonthHostNums;
      SaleNumberTextView mTvMonthHostNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthHostNums == null) {
        break missingId;
      }

      id = R.id.mTvOnes;
      TextView mTvOnes = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnes == null) {
        break missingId;
      }

      id = R.id.mTvSaleCounts;
      TextView mTvSaleCounts = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleCounts == null) {
        break missingId;
      }

      id = R.id.mTvSaleDates;
      TextView mTvSaleDates = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleDates == null) {
        break missingId;
      }

      id = R.id.mTvShopDataTitles;
      TextView mTvShopDataTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopDataTitles == null) {
        break missingId;
      }

      id = R.id.mTvSubTitles;
      TextView mTvSubTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitles == null) {
        break missingId;
      }

      id = R.id.mTvThrees;
      TextView mTvThrees = ViewBindings.findChildViewById(rootView, id);
      if (mTvThrees == null) {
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

      // A capitalization-only difference from the two ids after it. They are distinct resources,
      // and each one must exist for bind to finish.
      id = R.id.mTvYesterDaySale;
      SaleNumberTextView mTvYesterDaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterDaySale == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayGoodsNums;
      SaleNumberTextView mTvYesterdayGoodsNums = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayGoodsNums == null) {
        break missingId;
      }

      id = R.id.mTvYesterdaySaleAmount;
      SaleNumberTextView mTvYesterdaySaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdaySaleAmount == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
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

      id = R.id.mViewSaleSvs;
      ChartSquareView mViewSaleSvs = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleSvs == null) {
        break missingId;
      }

      id = R.id.mViewSlipOnes;
      View mViewSlipOnes = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOnes == null) {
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

      id = R.id.mViewTrendBottom;
      View mViewTrendBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewTrendBottom == null) {
        break missingId;
      }

      // Last lookup. Control reaches the return only when this passes too, so no binding ever
      // exists with an unset view.
      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The root is cast unconditionally. bind therefore expects the top view of this layout, and
      // a root of another class throws ClassCastException even when every child was found.
      return new FragmentTiktokShopDetailMainBinding((ConstraintLayout) rootView,
          mClBrandTrendDatas, mClTrendDatas, mClVideoData, mCvFour, mCvOne, mCvThree, mCvTwo,
          mHsvBrands, mHsvSale, mHsvVideo, mLcBrandTrends, mLcSaleTrends, mLcVideoTrend,
          mLlBrandContents, mLlBrandNoDatas, mLlSaleContents, mLlSaleNoDatas, mLlVideoContent,
          mLlVideoNoData, mNsvs, mRbBrandSaleAmounts, mRbBrandSaleGoodsNums, mRbBrandSales,
          mRbHostNum, mRbLiveNum, mRbProductNum, mRbSale, mRbSaleAmout, mRbVideoNum, mRgBrandCharts,
          mRgTrendChart, mRgVideoChart, mTvBrandCounts, mTvBrandDates, mTvBrandSubLabels, mTvFours,
          mTvInfos, mTvMonthHostNums, mTvOnes, mTvSaleCounts, mTvSaleDates, mTvShopDataTitles,
          mTvSubTitles, mTvThrees, mTvTwos, mTvVideoCount, mTvVideoDate, mTvVideoSubLabels,
          mTvYesterDaySale, mTvYesterdayGoodsNums, mTvYesterdaySaleAmount, mViewBottom,
          mViewBrandBottoms, mViewBrandSvs, mViewSaleSvs, mViewSlipOnes, mViewSlipTwos, mViewSlips,
          mViewTrendBottom, viewSv);
    }
    // Reached only through a break. id still holds the failing lookup's value, and getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so neither bind nor inflate declares it. A caller that wants to
    // recover must catch NullPointerException, and only the message tells which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

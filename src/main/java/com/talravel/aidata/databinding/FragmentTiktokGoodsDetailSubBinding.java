/*
 * Binds the views of the fragment_tiktok_goods_detail_sub layout to typed, final fields, so
 * callers reach them without their own findViewById calls. A caller either passes a LayoutInflater
 * to inflate, which inflates the layout and hands the new root to bind, or calls bind directly on
 * a root it already has. bind looks up every id in a fixed order below the root and only passes
 * them to the private constructor once all are found. The first id that is not found aborts with a
 * NullPointerException naming it. The binding holds no state beyond these view references, all
 * fixed at construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.HorizontalRecyclerView;
import com.talravel.aidata.widget.SwipeHorizontalScrollView;
import com.talravel.aidata.widget.UnTouchableRecyclerView;
import com.talravel.aidata.widget.WrapHeightControlScrollViewPager;
import com.zyp.cardview.YcCardView;

/**
 * Holds one final reference per bound view id, plus the root. Instances are made only by bind,
 * which checks every lookup first, so a binding in hand never has a missing view. Callers read the
 * fields directly rather than querying the hierarchy again.
 */
public final class FragmentTiktokGoodsDetailSubBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is the same object
   * passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YcCardView mCvOnSaleSku;

  @NonNull
  public final YcCardView mCvSaleOverview;

  @NonNull
  public final YcCardView mCvSaleSku;

  @NonNull
  public final YcCardView mCvSkuTrend;

  @NonNull
  public final YcCardView mCvTop;

  /**
   * A ConstraintLayout Group is a helper, not a container: visibility or elevation set on it is
   * applied by ConstraintLayout to the views whose ids it references, so toggling it changes
   * several views at once.
   */
  @NonNull
  public final Group mGroupSkuTrend;

  /**
   * Typed as HorizontalRecyclerView rather than RecyclerView, so that class's own members are
   * reachable here without a cast.
   */
  @NonNull
  public final HorizontalRecyclerView mHRvList;

  /**
   * Typed as HorizontalSwipeLineChartView; the binding only finds this view and leaves all chart
   * setup to the caller.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mHsSkuTrend;

  @NonNull
  public final ImageView mIconChartSelected;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlEmpty;

  @NonNull
  public final LinearLayout mLlPieTag;

  @NonNull
  public final LinearLayout mLlSkuInfoContent;

  @NonNull
  public final LinearLayout mLlSkuInfoNoData;

  @NonNull
  public final LinearLayout mLlTitle;

  /**
   * NestedScrollView accepts a single direct child, so whatever scrolls inside it sits in one
   * container beneath it.
   */
  @NonNull
  public final NestedScrollView mNsv;

  /**
   * Each RadioButton is bound on its own, and the binding records no link between a button and the
   * RadioGroup that holds it. The checked state within a group is kept by the RadioGroup itself,
   * not by this class.
   */
  @NonNull
  public final RadioButton mRbChannel;

  @NonNull
  public final RadioButton mRbData;

  @NonNull
  public final RadioButton mRbHot;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbNew;

  @NonNull
  public final RadioButton mRbSaleTrend;

  @NonNull
  public final RadioButton mRbSaleTypeMonth;

  @NonNull
  public final RadioButton mRbSaleTypeSeason;

  @NonNull
  public final RadioButton mRbSaleTypeWeek;

  @NonNull
  public final RadioButton mRbSaleTypeYesterday;

  @NonNull
  public final RadioButton mRbSeason;

  @NonNull
  public final RadioButton mRbSku;

  @NonNull
  public final RadioButton mRbSkuNewMonth;

  @NonNull
  public final RadioButton mRbSkuRecordMonth;

  @NonNull
  public final RadioButton mRbSkuTrendAll;

  @NonNull
  public final RadioButton mRbToday;

  @NonNull
  public final RadioButton mRbType;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  /**
   * Six RadioGroup fields start with mRg, plus rgSkuDay further down. The binding attaches no
   * checked-change listeners, so any reaction to a selection must be wired by the caller.
   */
  @NonNull
  public final RadioGroup mRg;

  @NonNull
  public final RadioGroup mRgData;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RadioGroup mRgSale;

  @NonNull
  public final RadioGroup mRgSaleType;

  @NonNull
  public final RadioGroup mRgSkuTrend;

  /**
   * This class sets no LayoutManager or adapter on any RecyclerView field. A RecyclerView lays out
   * no items until it has a LayoutManager, so that must come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView mRvDateDataList;

  @NonNull
  public final RecyclerView mRvListSaleType;

  /**
   * Declared as UnTouchableRecyclerView, unlike the plain RecyclerView fields around it, so bind
   * requires that class or a subclass at this id.
   */
  @NonNull
  public final UnTouchableRecyclerView mRvListSkuInfoChartCount;

  @NonNull
  public final RecyclerView mRvSaleTrendList;

  @NonNull
  public final RecyclerView mRvSkuInfoList;

  @NonNull
  public final RecyclerView mRvSkuTrendList;

  @NonNull
  public final RecyclerView mRvTabLayout;

  /**
   * Name kept as mSHV, matching the layout id R.id.mSHV that bind looks up.
   */
  @NonNull
  public final SwipeHorizontalScrollView mSHV;

  @NonNull
  public final TextView mTvChangeSkuItem;

  @NonNull
  public final TextView mTvDataTitle;

  @NonNull
  public final TextView mTvOnSaleSkuTitle;

  @NonNull
  public final TextView mTvPriceTitle;

  /**
   * Despite the mTv prefix, this field is a DropDownView. Its usable API is that class's, and the
   * layout must place a DropDownView or subclass at this id.
   */
  @NonNull
  public final DropDownView mTvSaleDataType;

  @NonNull
  public final TextView mTvSaleTitle;

  @NonNull
  public final TextView mTvSaleTypeOverview;

  /**
   * Typed as SaleNumberTextView rather than TextView; bind requires that class at this id.
   */
  @NonNull
  public final SaleNumberTextView mTvSelectValue;

  @NonNull
  public final TextView mTvSelectedName;

  @NonNull
  public final TextView mTvSelectedRatio;

  @NonNull
  public final TextView mTvSkuInfoDate;

  @NonNull
  public final TextView mTvSkuTitle;

  @NonNull
  public final TextView mTvSkuTrendChartTitle;

  @NonNull
  public final TextView mTvSkuTrendSubDetail;

  @NonNull
  public final TextView mTvSkuTrendSubTitle;

  @NonNull
  public final TextView mTvSkuTrendTitle;

  @NonNull
  public final TextView mTvYesterDayStockTitle;

  /**
   * Typed only as View, so any view class in the layout matches, and only View members are
   * available without a cast.
   */
  @NonNull
  public final View mViewChartLine;

  /**
   * A second DropDownView field, alongside mTvSaleDataType; the two are separate views with
   * separate ids.
   */
  @NonNull
  public final DropDownView mViewExpand;

  @NonNull
  public final View mViewSku;

  /**
   * Typed as ChartSquareView; bind only checks that it is present, and nothing here configures it.
   */
  @NonNull
  public final ChartSquareView mViewSkuInfoSv;

  /**
   * Bound like any other view; pages and adapter are left to the caller.
   */
  @NonNull
  public final WrapHeightControlScrollViewPager mVp;

  /**
   * PieChart from MPAndroidChart. Data, legend and styling are all left to the caller, since bind
   * only finds the view.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Field names mirror their R.id names exactly, so this one lacks the m prefix because its id
   * does.
   */
  @NonNull
  public final RadioButton rbSkuAll;

  @NonNull
  public final RadioGroup rgSkuDay;

  /**
   * tvSkuTitle and mTvSkuTitle are two different ids bound to two different TextViews, so mixing
   * them up updates the wrong view.
   */
  @NonNull
  public final TextView tvSkuTitle;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   * The parameter order must match the argument order in bind's constructor call. Many
   * neighbouring parameters share a type, such as the run of RadioButtons, so a swap there still
   * compiles but wires a field to the wrong view.
   */
  private FragmentTiktokGoodsDetailSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull YcCardView mCvOnSaleSku, @NonNull YcCardView mCvSaleOverview,
      @NonNull YcCardView mCvSaleSku, @NonNull YcCardView mCvSkuTrend, @NonNull YcCardView mCvTop,
      @NonNull Group mGroupSkuTrend, @NonNull HorizontalRecyclerView mHRvList,
      @NonNull HorizontalSwipeLineChartView mHsSkuTrend, @NonNull ImageView mIconChartSelected,
      @NonNull LinearLayout mLl, @NonNull LinearLayout mLlEmpty, @NonNull LinearLayout mLlPieTag,
      @NonNull LinearLayout mLlSkuInfoContent, @NonNull LinearLayout mLlSkuInfoNoData,
      @NonNull LinearLayout mLlTitle, @NonNull NestedScrollView mNsv,
      @NonNull RadioButton mRbChannel, @NonNull RadioButton mRbData, @NonNull RadioButton mRbHot,
      @NonNull RadioButton mRbMonth, @NonNull RadioButton mRbNew, @NonNull RadioButton mRbSaleTrend,
      @NonNull RadioButton mRbSaleTypeMonth, @NonNull RadioButton mRbSaleTypeSeason,
      @NonNull RadioButton mRbSaleTypeWeek, @NonNull RadioButton mRbSaleTypeYesterday,
      @NonNull RadioButton mRbSeason, @NonNull RadioButton mRbSku,
      @NonNull RadioButton mRbSkuNewMonth, @NonNull RadioButton mRbSkuRecordMonth,
      @NonNull RadioButton mRbSkuTrendAll, @NonNull RadioButton mRbToday,
      @NonNull RadioButton mRbType, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioGroup mRg, @NonNull RadioGroup mRgData,
      @NonNull RadioGroup mRgRank, @NonNull RadioGroup mRgSale, @NonNull RadioGroup mRgSaleType,
      @NonNull RadioGroup mRgSkuTrend, @NonNull RecyclerView mRvDateDataList,
      @NonNull RecyclerView mRvListSaleType, @NonNull UnTouchableRecyclerView mRvListSkuInfoChartCount,
      @NonNull RecyclerView mRvSaleTrendList, @NonNull RecyclerView mRvSkuInfoList,
      @NonNull RecyclerView mRvSkuTrendList, @NonNull RecyclerView mRvTabLayout,
      @NonNull SwipeHorizontalScrollView mSHV, @NonNull TextView mTvChangeSkuItem,
      @NonNull TextView mTvDataTitle, @NonNull TextView mTvOnSaleSkuTitle,
      @NonNull TextView mTvPriceTitle, @NonNull DropDownView mTvSaleDataType,
      @NonNull TextView mTvSaleTitle, @NonNull TextView mTvSaleTypeOverview,
      @NonNull SaleNumberTextView mTvSelectValue, @NonNull TextView mTvSelectedName,
      @NonNull TextView mTvSelectedRatio, @NonNull TextView mTvSkuInfoDate,
      @NonNull TextView mTvSkuTitle, @NonNull TextView mTvSkuTrendChartTitle,
      @NonNull TextView mTvSkuTrendSubDetail, @NonNull TextView mTvSkuTrendSubTitle,
      @NonNull TextView mTvSkuTrendTitle, @NonNull TextView mTvYesterDayStockTitle,
      @NonNull View mViewChartLine, @NonNull DropDownView mViewExpand, @NonNull View mViewSku,
      @NonNull ChartSquareView mViewSkuInfoSv, @NonNull WrapHeightControlScrollViewPager mVp,
      @NonNull PieChart pieChart, @NonNull RadioButton rbSkuAll, @NonNull RadioGroup rgSkuDay,
      @NonNull TextView tvSkuTitle) {
    // Plain assignments with no checks, since validation already happened in bind.
    this.rootView = rootView;
    this.mCvOnSaleSku = mCvOnSaleSku;
    this.mCvSaleOverview = mCvSaleOverview;
    this.mCvSaleSku = mCvSaleSku;
    this.mCvSkuTrend = mCvSkuTrend;
    this.mCvTop = mCvTop;
    this.mGroupSkuTrend = mGroupSkuTrend;
    this.mHRvList = mHRvList;
    this.mHsSkuTrend = mHsSkuTrend;
    this.mIconChartSelected = mIconChartSelected;
    this.mLl = mLl;
    this.mLlEmpty = mLlEmpty;
    this.mLlPieTag = mLlPieTag;
    this.mLlSkuInfoContent = mLlSkuInfoContent;
    this.mLlSkuInfoNoData = mLlSkuInfoNoData;
    this.mLlTitle = mLlTitle;
    this.mNsv = mNsv;
    this.mRbChannel = mRbChannel;
    this.mRbData = mRbData;
    this.mRbHot = mRbHot;
    this.mRbMonth = mRbMonth;
    this.mRbNew = mRbNew;
    this.mRbSaleTrend = mRbSaleTrend;
    this.mRbSaleTypeMonth = mRbSaleTypeMonth;
    this.mRbSaleTypeSeason = mRbSaleTypeSeason;
    this.mRbSaleTypeWeek = mRbSaleTypeWeek;
    this.mRbSaleTypeYesterday = mRbSaleTypeYesterday;
    this.mRbSeason = mRbSeason;
    this.mRbSku = mRbSku;
    this.mRbSkuNewMonth = mRbSkuNewMonth;
    this.mRbSkuRecordMonth = mRbSkuRecordMonth;
    this.mRbSkuTrendAll = mRbSkuTrendAll;
    this.mRbToday = mRbToday;
    this.mRbType = mRbType;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRg = mRg;
    this.mRgData = mRgData;
    this.mRgRank = mRgRank;
    this.mRgSale = mRgSale;
    this.mRgSaleType = mRgSaleType;
    this.mRgSkuTrend = mRgSkuTrend;
    this.mRvDateDataList = mRvDateDataList;
    this.mRvListSaleType = mRvListSaleType;
    this.mRvListSkuInfoChartCount = mRvListSkuInfoChartCount;
    this.mRvSaleTrendList = mRvSaleTrendList;
    this.mRvSkuInfoList = mRvSkuInfoList;
    this.mRvSkuTrendList = mRvSkuTrendList;
    this.mRvTabLayout = mRvTabLayout;
    this.mSHV = mSHV;
    this.mTvChangeSkuItem = mTvChangeSkuItem;
    this.mTvDataTitle = mTvDataTitle;
    this.mTvOnSaleSkuTitle = mTvOnSaleSkuTitle;
    this.mTvPriceTitle = mTvPriceTitle;
    this.mTvSaleDataType = mTvSaleDataType;
    this.mTvSaleTitle = mTvSaleTitle;
    this.mTvSaleTypeOverview = mTvSaleTypeOverview;
    this.mTvSelectValue = mTvSelectValue;
    this.mTvSelectedName = mTvSelectedName;
    this.mTvSelectedRatio = mTvSelectedRatio;
    this.mTvSkuInfoDate = mTvSkuInfoDate;
    this.mTvSkuTitle = mTvSkuTitle;
    this.mTvSkuTrendChartTitle = mTvSkuTrendChartTitle;
    this.mTvSkuTrendSubDetail = mTvSkuTrendSubDetail;
    this.mTvSkuTrendSubTitle = mTvSkuTrendSubTitle;
    this.mTvSkuTrendTitle = mTvSkuTrendTitle;
    this.mTvYesterDayStockTitle = mTvYesterDayStockTitle;
    this.mViewChartLine = mViewChartLine;
    this.mViewExpand = mViewExpand;
    this.mViewSku = mViewSku;
    this.mViewSkuInfoSv = mViewSkuInfoSv;
    this.mVp = mVp;
    this.pieChart = pieChart;
    this.rbSkuAll = rbSkuAll;
    this.rgSkuDay = rgSkuDay;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the view a caller installs in the hierarchy; all bound fields are
    // its descendants.
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGoodsDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_* attributes therefore get no
    // parent to resolve against, and the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsDetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind then searches that root and casts it to ConstraintLayout. When parent is given,
    // LayoutInflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_detail_sub, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Attaching by hand after inflating keeps the bound view the layout root. For example,
      // inflate(inflater, container, true) adds the root to container yet still binds the root,
      // not container.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id, so a layout edit that removes or
    // renames an id surfaces here at runtime.
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout, such as one returned by LayoutInflater. It
   * returns a binding only if all ids resolve and the root is a ConstraintLayout; otherwise it
   * throws, and no partial binding exists.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailSubBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is reassigned before each lookup, so when a break exits this block it still holds the id
    // whose lookup just failed.
    missingId: {
      id = R.id.mCvOnSaleSku;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when nothing matches. The result is cast to the local's declared type at
      // this assignment.
      YcCardView mCvOnSaleSku = ViewBindings.findChildViewById(rootView, id);
      if (mCvOnSaleSku == null) {
        break missingId;
      }

      id = R.id.mCvSaleOverview;
      YcCardView mCvSaleOverview = ViewBindings.findChildViewById(rootView, id);
      if (mCvSaleOverview == null) {
        break missingId;
      }

      id = R.id.mCvSaleSku;
      YcCardView mCvSaleSku = ViewBindings.findChildViewById(rootView, id);
      if (mCvSaleSku == null) {
        break missingId;
      }

      id = R.id.mCvSkuTrend;
      YcCardView mCvSkuTrend = ViewBindings.findChildViewById(rootView, id);
      if (mCvSkuTrend == null) {
        break missingId;
      }

      id = R.id.mCvTop;
      YcCardView mCvTop = ViewBindings.findChildViewById(rootView, id);
      if (mCvTop == null) {
        break missingId;
      }

      id = R.id.mGroupSkuTrend;
      // A Group is a View in the hierarchy, so it is found by id just like the visible views.
      Group mGroupSkuTrend = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSkuTrend == null) {
        break missingId;
      }

      id = R.id.mHRvList;
      HorizontalRecyclerView mHRvList = ViewBindings.findChildViewById(rootView, id);
      if (mHRvList == null) {
        break missingId;
      }

      id = R.id.mHsSkuTrend;
      HorizontalSwipeLineChartView mHsSkuTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsSkuTrend == null) {
        break missingId;
      }

      id = R.id.mIconChartSelected;
      ImageView mIconChartSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconChartSelected == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mLlEmpty;
      LinearLayout mLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlEmpty == null) {
        break missingId;
      }

      id = R.id.mLlPieTag;
      LinearLayout mLlPieTag = ViewBindings.findChildViewById(rootView, id);
      if (mLlPieTag == null) {
        break missingId;
      }

      id = R.id.mLlSkuInfoContent;
      LinearLayout mLlSkuInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuInfoContent == null) {
        break missingId;
      }

      id = R.id.mLlSkuInfoNoData;
      LinearLayout mLlSkuInfoNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlSkuInfoNoData == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, sorted by id name. When several ids are
      // missing, only the first in this order is reported; once that one is restored, the next
      // missing one surfaces on a later run.
      id = R.id.mRbChannel;
      RadioButton mRbChannel = ViewBindings.findChildViewById(rootView, id);
      if (mRbChannel == null) {
        break missingId;
      }

      id = R.id.mRbData;
      RadioButton mRbData = ViewBindings.findChildViewById(rootView, id);
      if (mRbData == null) {
        break missingId;
      }

      id = R.id.mRbHot;
      RadioButton mRbHot = ViewBindings.findChildViewById(rootView, id);
      if (mRbHot == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbNew;
      RadioButton mRbNew = ViewBindings.findChildViewById(rootView, id);
      if (mRbNew == null) {
        break missingId;
      }

      id = R.id.mRbSaleTrend;
      RadioButton mRbSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleTrend == null) {
        break missingId;
      }

      id = R.id.mRbSaleTypeMonth;
      RadioButton mRbSaleTypeMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleTypeMonth == null) {
        break missingId;
      }

      id = R.id.mRbSaleTypeSeason;
      RadioButton mRbSaleTypeSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleTypeSeason == null) {
        break missingId;
      }

      id = R.id.mRbSaleTypeWeek;
      RadioButton mRbSaleTypeWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleTypeWeek == null) {
        break missingId;
      }

      id = R.id.mRbSaleTypeYesterday;
      RadioButton mRbSaleTypeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleTypeYesterday == null) {
        break missingId;
      }

      id = R.id.mRbSeason;
      RadioButton mRbSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRbSeason == null) {
        break missingId;
      }

      id = R.id.mRbSku;
      RadioButton mRbSku = ViewBindings.findChildViewById(rootView, id);
      if (mRbSku == null) {
        break missingId;
      }

      id = R.id.mRbSkuNewMonth;
      RadioButton mRbSkuNewMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbSkuNewMonth == null) {
        break missingId;
      }

      id = R.id.mRbSkuRecordMonth;
      RadioButton mRbSkuRecordMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbSkuRecordMonth == null) {
        break missingId;
      }

      id = R.id.mRbSkuTrendAll;
      RadioButton mRbSkuTrendAll = ViewBindings.findChildViewById(rootView, id);
      if (mRbSkuTrendAll == null) {
        break missingId;
      }

      id = R.id.mRbToday;
      RadioButton mRbToday = ViewBindings.findChildViewById(rootView, id);
      if (mRbToday == null) {
        break missingId;
      }

      id = R.id.mRbType;
      RadioButton mRbType = ViewBindings.findChildViewById(rootView, id);
      if (mRbType == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRbYesterday;
      RadioButton mRbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterday == null) {
        break missingId;
      }

      // The RadioGroups are looked up after their buttons. The order does not affect the result,
      // only which missing id is reported first.
      id = R.id.mRg;
      RadioGroup mRg = ViewBindings.findChildViewById(rootView, id);
      if (mRg == null) {
        break missingId;
      }

      id = R.id.mRgData;
      RadioGroup mRgData = ViewBindings.findChildViewById(rootView, id);
      if (mRgData == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mRgSale;
      RadioGroup mRgSale = ViewBindings.findChildViewById(rootView, id);
      if (mRgSale == null) {
        break missingId;
      }

      id = R.id.mRgSaleType;
      RadioGroup mRgSaleType = ViewBindings.findChildViewById(rootView, id);
      if (mRgSaleType == null) {
        break missingId;
      }

      id = R.id.mRgSkuTrend;
      RadioGroup mRgSkuTrend = ViewBindings.findChildViewById(rootView, id);
      if (mRgSkuTrend == null) {
        break missingId;
      }

      id = R.id.mRvDateDataList;
      RecyclerView mRvDateDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDateDataList == null) {
        break missingId;
      }

      id = R.id.mRvListSaleType;
      RecyclerView mRvListSaleType = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSaleType == null) {
        break missingId;
      }

      id = R.id.mRvListSkuInfoChartCount;
      // Because findChildViewById is generic, the cast to UnTouchableRecyclerView happens here. A
      // plain RecyclerView at this id throws ClassCastException rather than returning null, so it
      // never reaches the missing-id message.
      UnTouchableRecyclerView mRvListSkuInfoChartCount = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSkuInfoChartCount == null) {
        break missingId;
      }

      id = R.id.mRvSaleTrendList;
      RecyclerView mRvSaleTrendList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSaleTrendList == null) {
        break missingId;
      }

      id = R.id.mRvSkuInfoList;
      RecyclerView mRvSkuInfoList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuInfoList == null) {
        break missingId;
      }

      id = R.id.mRvSkuTrendList;
      RecyclerView mRvSkuTrendList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuTrendList == null) {
        break missingId;
      }

      id = R.id.mRvTabLayout;
      RecyclerView mRvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRvTabLayout == null) {
        break missingId;
      }

      id = R.id.mSHV;
      SwipeHorizontalScrollView mSHV = ViewBindings.findChildViewById(rootView, id);
      if (mSHV == null) {
        break missingId;
      }

      id = R.id.mTvChangeSkuItem;
      TextView mTvChangeSkuItem = ViewBindings.findChildViewById(rootView, id);
      if (mTvChangeSkuItem == null) {
        break missingId;
      }

      id = R.id.mTvDataTitle;
      TextView mTvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataTitle == null) {
        break missingId;
      }

      id = R.id.mTvOnSaleSkuTitle;
      TextView mTvOnSaleSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnSaleSkuTitle == null) {
        break missingId;
      }

      id = R.id.mTvPriceTitle;
      TextView mTvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPriceTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleDataType;
      // The DropDownView requirement is enforced by the cast at this assignment, not by the null
      // check below.
      DropDownView mTvSaleDataType = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleDataType == null) {
        break missingId;
      }

      id = R.id.mTvSaleTitle;
      TextView mTvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleTypeOverview;
      TextView mTvSaleTypeOverview = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleTypeOverview == null) {
        break missingId;
      }

      id = R.id.mTvSelectValue;
      SaleNumberTextView mTvSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectValue == null) {
        break missingId;
      }

      id = R.id.mTvSelectedName;
      TextView mTvSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedName == null) {
        break missingId;
      }

      id = R.id.mTvSelectedRatio;
      TextView mTvSelectedRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectedRatio == null) {
        break missingId;
      }

      id = R.id.mTvSkuInfoDate;
      TextView mTvSkuInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuInfoDate == null) {
        break missingId;
      }

      id = R.id.mTvSkuTitle;
      TextView mTvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuTitle == null) {
        break missingId;
      }

      id = R.id.mTvSkuTrendChartTitle;
      TextView mTvSkuTrendChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuTrendChartTitle == null) {
        break missingId;
      }

      id = R.id.mTvSkuTrendSubDetail;
      TextView mTvSkuTrendSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuTrendSubDetail == null) {
        break missingId;
      }

      id = R.id.mTvSkuTrendSubTitle;
      TextView mTvSkuTrendSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuTrendSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvSkuTrendTitle;
      TextView mTvSkuTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuTrendTitle == null) {
        break missingId;
      }

      id = R.id.mTvYesterDayStockTitle;
      TextView mTvYesterDayStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterDayStockTitle == null) {
        break missingId;
      }

      id = R.id.mViewChartLine;
      // A View-typed local accepts whatever class the layout uses at this id, so only absence can
      // fail here.
      View mViewChartLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewChartLine == null) {
        break missingId;
      }

      id = R.id.mViewExpand;
      DropDownView mViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewExpand == null) {
        break missingId;
      }

      id = R.id.mViewSku;
      View mViewSku = ViewBindings.findChildViewById(rootView, id);
      if (mViewSku == null) {
        break missingId;
      }

      id = R.id.mViewSkuInfoSv;
      ChartSquareView mViewSkuInfoSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSkuInfoSv == null) {
        break missingId;
      }

      id = R.id.mVp;
      WrapHeightControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Only presence is checked; the chart found here has no data until the caller sets it.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rbSkuAll;
      RadioButton rbSkuAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSkuAll == null) {
        break missingId;
      }

      id = R.id.rgSkuDay;
      RadioGroup rgSkuDay = ViewBindings.findChildViewById(rootView, id);
      if (rgSkuDay == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means every id resolved to a non-null
      // view.
      id = R.id.tvSkuTitle;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because the
      // lookups run first, a wrong root that also lacks an id fails with the missing-id exception
      // instead.
      return new FragmentTiktokGoodsDetailSubBinding((ConstraintLayout) rootView, mCvOnSaleSku,
          mCvSaleOverview, mCvSaleSku, mCvSkuTrend, mCvTop, mGroupSkuTrend, mHRvList, mHsSkuTrend,
          mIconChartSelected, mLl, mLlEmpty, mLlPieTag, mLlSkuInfoContent, mLlSkuInfoNoData,
          mLlTitle, mNsv, mRbChannel, mRbData, mRbHot, mRbMonth, mRbNew, mRbSaleTrend,
          mRbSaleTypeMonth, mRbSaleTypeSeason, mRbSaleTypeWeek, mRbSaleTypeYesterday, mRbSeason,
          mRbSku, mRbSkuNewMonth, mRbSkuRecordMonth, mRbSkuTrendAll, mRbToday, mRbType, mRbWeek,
          mRbYesterday, mRg, mRgData, mRgRank, mRgSale, mRgSaleType, mRgSkuTrend, mRvDateDataList,
          mRvListSaleType, mRvListSkuInfoChartCount, mRvSaleTrendList, mRvSkuInfoList,
          mRvSkuTrendList, mRvTabLayout, mSHV, mTvChangeSkuItem, mTvDataTitle, mTvOnSaleSkuTitle,
          mTvPriceTitle, mTvSaleDataType, mTvSaleTitle, mTvSaleTypeOverview, mTvSelectValue,
          mTvSelectedName, mTvSelectedRatio, mTvSkuInfoDate, mTvSkuTitle, mTvSkuTrendChartTitle,
          mTvSkuTrendSubDetail, mTvSkuTrendSubTitle, mTvSkuTrendTitle, mTvYesterDayStockTitle,
          mViewChartLine, mViewExpand, mViewSku, mViewSkuInfoSv, mVp, pieChart, rbSkuAll, rgSkuDay,
          tvSkuTitle);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName returns
    // the id in package:type/entry form, so a missing mVp yields a name ending in id/mVp.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a required view as absent rather than a bad argument; the full resource
    // name in its message identifies which id to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

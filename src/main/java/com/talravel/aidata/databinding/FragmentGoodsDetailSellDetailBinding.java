/*
 * Holds typed references to every view of the goods-detail sell-detail layout, so callers reach
 * them without repeated lookups. An instance comes from one of the inflate methods, which inflate
 * the layout resource and pass its root to bind, or from calling bind directly on a root that was
 * already inflated. bind finds each child by resource ID and builds a separate nested binding for
 * the included price-item layout. It then either hands every reference to the private constructor
 * or throws an exception naming the first ID it could not find. Once built, all references are
 * final, so each instance stays tied to the one view tree it was bound from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.widget.TagSelector;
import com.talravel.aidata.widget.UnTouchableRecyclerView;
import com.talravel.aidata.widget.UnitTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and non-null once an instance exists, because bind refuses to build one when any lookup
 * fails.
 */
public final class FragmentGoodsDetailSellDetailBinding implements ViewBinding {
  /**
   * The inflated root. It is private and exposed only through getRoot, which returns it as a
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDateGroup;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final HorizontalSwipeLineChartView lcTrend;

  @NonNull
  public final LinearLayout llAuthority;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHasDailyData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Several containers share the ConstraintLayout type. Each field matches the view whose ID has
   * the same name, so renaming an ID in the layout resource breaks compilation of the matching
   * R.id reference in bind until this class is updated as well.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClData;

  @NonNull
  public final ConstraintLayout mClSkuSubTitle;

  @NonNull
  public final ConstraintLayout mClTrendData;

  @NonNull
  public final CircleView mCv;

  @NonNull
  public final ImageView mIconChartSelected;

  /**
   * Unlike its neighbours, this field holds a nested binding object rather than a view. Reach the
   * price item's children through that binding's own fields instead of searching the root again.
   */
  @NonNull
  public final LayoutPriceItemBinding mLayoutPriceItem;

  @NonNull
  public final RadioButton mRbComment;

  @NonNull
  public final RadioButton mRbStock;

  /**
   * Radio groups and their buttons are bound as independent references. Nothing here links a
   * button to a group, so check which buttons a group contains in the layout resource before
   * relying on it.
   */
  @NonNull
  public final RadioGroup mRgSkuType;

  @NonNull
  public final UnTouchableRecyclerView mRvListChartCount;

  @NonNull
  public final RecyclerView mRvTag;

  @NonNull
  public final TagSelector mSaleTrendDayTagSelector;

  @NonNull
  public final TagSelector mSkuDayTagSelector;

  /**
   * A Barrier is a ConstraintLayout helper that other views are positioned against. It is bound
   * like any other view and must be present even though it draws nothing itself.
   */
  @NonNull
  public final Barrier mTagBarrier;

  @NonNull
  public final UnitTextView mTvAboutSaleAmount;

  @NonNull
  public final UnitTextView mTvMonthSale;

  @NonNull
  public final UnitTextView mTvNewFirstDaySale;

  /**
   * The time labels are plain TextView, while the matching sale figures use UnitTextView. Each
   * declared type must agree with the layout's element, because findChildViewById returns whatever
   * type the variable expects and a mismatch fails as a ClassCastException inside bind.
   */
  @NonNull
  public final TextView mTvNewFirstDaySaleTime;

  @NonNull
  public final UnitTextView mTvNewMonthSale;

  @NonNull
  public final UnitTextView mTvSaleFirstDaySale;

  @NonNull
  public final TextView mTvSaleFirstDaySaleTime;

  @NonNull
  public final TextView mTvSkuSubTitle;

  @NonNull
  public final UnitTextView mTvTotalSale;

  /**
   * Plain View fields are bound only so callers can reach them, for example to change their
   * visibility; their declared type adds no behaviour.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewCenter;

  @NonNull
  public final View mViewChartLine;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RadioButton rbSaleAmount;

  @NonNull
  public final RadioGroup rgChart;

  @NonNull
  public final RecyclerView rvSkuList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvMonitorShop;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The parameter order must stay in step with the call in bind: many neighbouring
   * parameters share a type, so a swapped pair would still compile but wire the wrong view to a
   * field.
   */
  private FragmentGoodsDetailSellDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDateGroup, @NonNull ImageView ivEmpty,
      @NonNull HorizontalSwipeLineChartView lcTrend, @NonNull LinearLayout llAuthority,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHasDailyData,
      @NonNull LinearLayout llNoData, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClData, @NonNull ConstraintLayout mClSkuSubTitle,
      @NonNull ConstraintLayout mClTrendData, @NonNull CircleView mCv,
      @NonNull ImageView mIconChartSelected, @NonNull LayoutPriceItemBinding mLayoutPriceItem,
      @NonNull RadioButton mRbComment, @NonNull RadioButton mRbStock,
      @NonNull RadioGroup mRgSkuType, @NonNull UnTouchableRecyclerView mRvListChartCount,
      @NonNull RecyclerView mRvTag, @NonNull TagSelector mSaleTrendDayTagSelector,
      @NonNull TagSelector mSkuDayTagSelector, @NonNull Barrier mTagBarrier,
      @NonNull UnitTextView mTvAboutSaleAmount, @NonNull UnitTextView mTvMonthSale,
      @NonNull UnitTextView mTvNewFirstDaySale, @NonNull TextView mTvNewFirstDaySaleTime,
      @NonNull UnitTextView mTvNewMonthSale, @NonNull UnitTextView mTvSaleFirstDaySale,
      @NonNull TextView mTvSaleFirstDaySaleTime, @NonNull TextView mTvSkuSubTitle,
      @NonNull UnitTextView mTvTotalSale, @NonNull View mViewBottom, @NonNull View mViewCenter,
      @NonNull View mViewChartLine, @NonNull RadioButton rbFollow, @NonNull RadioButton rbPrice,
      @NonNull RadioButton rbSale, @NonNull RadioButton rbSaleAmount, @NonNull RadioGroup rgChart,
      @NonNull RecyclerView rvSkuList, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvError, @NonNull TextView tvMonitor, @NonNull TextView tvMonitorShop,
      @NonNull TextView tvSkuTitle, @NonNull TextView tvSubLabel, @NonNull View viewLeftLine,
      @NonNull View viewRightLine, @NonNull ChartSquareView viewSv) {
    this.rootView = rootView;
    this.clDateGroup = clDateGroup;
    this.ivEmpty = ivEmpty;
    this.lcTrend = lcTrend;
    this.llAuthority = llAuthority;
    this.llContent = llContent;
    this.llHasDailyData = llHasDailyData;
    this.llNoData = llNoData;
    this.mCl = mCl;
    this.mClData = mClData;
    this.mClSkuSubTitle = mClSkuSubTitle;
    this.mClTrendData = mClTrendData;
    this.mCv = mCv;
    this.mIconChartSelected = mIconChartSelected;
    this.mLayoutPriceItem = mLayoutPriceItem;
    this.mRbComment = mRbComment;
    this.mRbStock = mRbStock;
    this.mRgSkuType = mRgSkuType;
    this.mRvListChartCount = mRvListChartCount;
    this.mRvTag = mRvTag;
    this.mSaleTrendDayTagSelector = mSaleTrendDayTagSelector;
    this.mSkuDayTagSelector = mSkuDayTagSelector;
    this.mTagBarrier = mTagBarrier;
    this.mTvAboutSaleAmount = mTvAboutSaleAmount;
    this.mTvMonthSale = mTvMonthSale;
    this.mTvNewFirstDaySale = mTvNewFirstDaySale;
    this.mTvNewFirstDaySaleTime = mTvNewFirstDaySaleTime;
    this.mTvNewMonthSale = mTvNewMonthSale;
    this.mTvSaleFirstDaySale = mTvSaleFirstDaySale;
    this.mTvSaleFirstDaySaleTime = mTvSaleFirstDaySaleTime;
    this.mTvSkuSubTitle = mTvSkuSubTitle;
    this.mTvTotalSale = mTvTotalSale;
    this.mViewBottom = mViewBottom;
    this.mViewCenter = mViewCenter;
    this.mViewChartLine = mViewChartLine;
    this.rbFollow = rbFollow;
    this.rbPrice = rbPrice;
    this.rbSale = rbSale;
    this.rbSaleAmount = rbSaleAmount;
    this.rgChart = rgChart;
    this.rvSkuList = rvSkuList;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvError = tvError;
    this.tvMonitor = tvMonitor;
    this.tvMonitorShop = tvMonitorShop;
    this.tvSkuTitle = tvSkuTitle;
    this.tvSubLabel = tvSubLabel;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
    this.viewSv = viewSv;
  }

  /**
   * Returns the same root that was passed to bind. ViewBinding asks only for a View, and the
   * narrower FrameLayout return type is a covariant override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a caller that attaches the root itself; it passes no parent and requests no
   * attachment.
   */
  @NonNull
  public static FragmentGoodsDetailSellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so LayoutInflater returns
    // the layout's own root rather than the parent. A parent, when given, still supplies the
    // layout parameters for that root. Attachment then happens explicitly below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_goods_detail_sell_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // Inflation alone does not check that the required IDs exist; bind performs all of those
    // checks.
    return bind(root);
  }

  /**
   * Works on any root that holds this layout's views, including one inflated elsewhere. The root
   * itself must be a FrameLayout, because the final step casts it, and lookups search only within
   * rootView, so views outside it are never seen.
   */
  @NonNull
  public static FragmentGoodsDetailSellDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // The labeled block acts as a single exit. Any failed lookup breaks out, which skips the
    // return and falls through to the error path, while success returns from inside the block. id
    // is declared outside the block so the error path still knows which ID was being tried at the
    // moment of the break.
    missingId: {
      // The order of lookups decides which ID is reported when several are absent. With both
      // ivEmpty and tvDate missing, id holds R.id.ivEmpty at the first break, and only that name
      // appears in the message.
      id = R.id.clDateGroup;
      ConstraintLayout clDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDateGroup == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lcTrend;
      HorizontalSwipeLineChartView lcTrend = ViewBindings.findChildViewById(rootView, id);
      if (lcTrend == null) {
        break missingId;
      }

      id = R.id.llAuthority;
      LinearLayout llAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llAuthority == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHasDailyData;
      LinearLayout llHasDailyData = ViewBindings.findChildViewById(rootView, id);
      if (llHasDailyData == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClData;
      ConstraintLayout mClData = ViewBindings.findChildViewById(rootView, id);
      if (mClData == null) {
        break missingId;
      }

      id = R.id.mClSkuSubTitle;
      ConstraintLayout mClSkuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClSkuSubTitle == null) {
        break missingId;
      }

      id = R.id.mClTrendData;
      ConstraintLayout mClTrendData = ViewBindings.findChildViewById(rootView, id);
      if (mClTrendData == null) {
        break missingId;
      }

      id = R.id.mCv;
      CircleView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIconChartSelected;
      ImageView mIconChartSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconChartSelected == null) {
        break missingId;
      }

      id = R.id.mLayoutPriceItem;
      // The included price-item layout is fetched as a plain View, because only its root carries
      // this ID.
      View mLayoutPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutPriceItem == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later lookups, and it
      // resolves the include's own children. The constructor receives this binding, not the View
      // found above.
      LayoutPriceItemBinding binding_mLayoutPriceItem = LayoutPriceItemBinding.bind(mLayoutPriceItem);

      id = R.id.mRbComment;
      RadioButton mRbComment = ViewBindings.findChildViewById(rootView, id);
      if (mRbComment == null) {
        break missingId;
      }

      id = R.id.mRbStock;
      RadioButton mRbStock = ViewBindings.findChildViewById(rootView, id);
      if (mRbStock == null) {
        break missingId;
      }

      id = R.id.mRgSkuType;
      RadioGroup mRgSkuType = ViewBindings.findChildViewById(rootView, id);
      if (mRgSkuType == null) {
        break missingId;
      }

      id = R.id.mRvListChartCount;
      // The local variable's type drives the generic return of findChildViewById, so this lookup
      // yields the custom recycler type without an explicit cast.
      UnTouchableRecyclerView mRvListChartCount = ViewBindings.findChildViewById(rootView, id);
      if (mRvListChartCount == null) {
        break missingId;
      }

      id = R.id.mRvTag;
      RecyclerView mRvTag = ViewBindings.findChildViewById(rootView, id);
      if (mRvTag == null) {
        break missingId;
      }

      id = R.id.mSaleTrendDayTagSelector;
      TagSelector mSaleTrendDayTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mSaleTrendDayTagSelector == null) {
        break missingId;
      }

      id = R.id.mSkuDayTagSelector;
      TagSelector mSkuDayTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mSkuDayTagSelector == null) {
        break missingId;
      }

      id = R.id.mTagBarrier;
      Barrier mTagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mTagBarrier == null) {
        break missingId;
      }

      id = R.id.mTvAboutSaleAmount;
      UnitTextView mTvAboutSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAboutSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvMonthSale;
      UnitTextView mTvMonthSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthSale == null) {
        break missingId;
      }

      id = R.id.mTvNewFirstDaySale;
      UnitTextView mTvNewFirstDaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewFirstDaySale == null) {
        break missingId;
      }

      id = R.id.mTvNewFirstDaySaleTime;
      TextView mTvNewFirstDaySaleTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewFirstDaySaleTime == null) {
        break missingId;
      }

      id = R.id.mTvNewMonthSale;
      UnitTextView mTvNewMonthSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewMonthSale == null) {
        break missingId;
      }

      id = R.id.mTvSaleFirstDaySale;
      UnitTextView mTvSaleFirstDaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleFirstDaySale == null) {
        break missingId;
      }

      id = R.id.mTvSaleFirstDaySaleTime;
      TextView mTvSaleFirstDaySaleTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleFirstDaySaleTime == null) {
        break missingId;
      }

      id = R.id.mTvSkuSubTitle;
      TextView mTvSkuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTotalSale;
      UnitTextView mTvTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalSale == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.mViewChartLine;
      View mViewChartLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewChartLine == null) {
        break missingId;
      }

      id = R.id.rbFollow;
      RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rbPrice;
      RadioButton rbPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbPrice == null) {
        break missingId;
      }

      id = R.id.rbSale;
      RadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.rbSaleAmount;
      RadioButton rbSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbSaleAmount == null) {
        break missingId;
      }

      id = R.id.rgChart;
      RadioGroup rgChart = ViewBindings.findChildViewById(rootView, id);
      if (rgChart == null) {
        break missingId;
      }

      id = R.id.rvSkuList;
      RecyclerView rvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMonitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tvMonitorShop;
      TextView tvMonitorShop = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorShop == null) {
        break missingId;
      }

      id = R.id.tvSkuTitle;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.viewLeftLine;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.viewRightLine;
      View viewRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLine == null) {
        break missingId;
      }

      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top element is a
      // FrameLayout; any other root type would throw a ClassCastException here instead of the
      // missing-view error below.
      return new FragmentGoodsDetailSellDetailBinding((FrameLayout) rootView, clDateGroup, ivEmpty,
          lcTrend, llAuthority, llContent, llHasDailyData, llNoData, mCl, mClData, mClSkuSubTitle,
          mClTrendData, mCv, mIconChartSelected, binding_mLayoutPriceItem, mRbComment, mRbStock,
          mRgSkuType, mRvListChartCount, mRvTag, mSaleTrendDayTagSelector, mSkuDayTagSelector,
          mTagBarrier, mTvAboutSaleAmount, mTvMonthSale, mTvNewFirstDaySale, mTvNewFirstDaySaleTime,
          mTvNewMonthSale, mTvSaleFirstDaySale, mTvSaleFirstDaySaleTime, mTvSkuSubTitle,
          mTvTotalSale, mViewBottom, mViewCenter, mViewChartLine, rbFollow, rbPrice, rbSale,
          rbSaleAmount, rgChart, rvSkuList, tvCount, tvDate, tvError, tvMonitor, tvMonitorShop,
          tvSkuTitle, tvSubLabel, viewLeftLine, viewRightLine, viewSv);
    }
    // id still holds the ID that failed, since each step assigns it before its lookup.
    // getResourceName turns that integer into a readable package:type/entry name; for example, if
    // mRvTag is absent, the message ends with the entry name for R.id.mRvTag.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. A caller that wants to recover must
    // catch it, because a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated layout and exposes each of its required id-bearing views as a typed public
 * final field. The static inflate methods build the view tree and hand its root to bind. Bind
 * finds every child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it passes all the found views, by position, to the private
 * constructor. The root must be a ConstraintLayout: getRoot returns it, and it is also stored as
 * mCl. No field changes after construction, so an instance keeps pointing at the same views for
 * the life of the tree it wraps.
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
import androidx.constraintlayout.widget.Guideline;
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
import com.talravel.aidata.widget.DropDownView;

/**
 * Holds view references only and owns no listeners or data. Because the constructor is private and
 * both inflate methods end in bind, every instance comes from bind and reflects the tree exactly
 * as bind found it.
 */
public final class FragmentTiktokBrandOverviewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. Bind also passes this same object
   * as mCl, so rootView and mCl always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivBg1 to ivBg4 are the first four lookups in bind. A layout missing any of them reports that
   * id before any later id is checked.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

  /**
   * Typed as plain View, so the lookup accepts any widget class that carries this id.
   */
  @NonNull
  public final View line;

  /**
   * The four LinearLayout fields must be LinearLayout, or a subclass, in the layout.
   * findChildViewById returns its result through a generic cast, so a view of another class under
   * this id fails with ClassCastException at the assignment in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCoopContent;

  @NonNull
  public final LinearLayout llCoopNoData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Not looked up by id. Bind sets it to the root view itself, so it is the same object getRoot
   * returns and needs no matching child in the layout.
   */
  @NonNull
  public final ConstraintLayout mCl;

  /**
   * mClCooperateTrend, mClSaleTrend and mClShopData are ConstraintLayouts found below the root.
   * Unlike mCl, each must exist as a descendant carrying its own id, or bind fails.
   */
  @NonNull
  public final ConstraintLayout mClCooperateTrend;

  @NonNull
  public final ConstraintLayout mClSaleTrend;

  @NonNull
  public final ConstraintLayout mClShopData;

  /**
   * The three DropDownView fields come from the app's widget package. Bind only locates them; any
   * setup is left to whoever holds the binding.
   */
  @NonNull
  public final DropDownView mDvInfoDate;

  @NonNull
  public final DropDownView mDvTrendCoopDate;

  @NonNull
  public final DropDownView mDvTrendDate;

  /**
   * Guideline is a View subclass, so findChildViewById finds it like any other child. It must keep
   * its id in the layout, or bind fails at this step.
   */
  @NonNull
  public final Guideline mGLine;

  /**
   * Both chart fields share the type HorizontalSwipeLineChartView. That matters for the
   * constructor, where same-typed parameters can be swapped without a compile error.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mHsCooperateTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mHsSaleTrend;

  @NonNull
  public final IconFontTextView mItvBringGoodAnalyze;

  /**
   * Each ChainRatioState ImageView is a separate field from the TextView with the same name stem
   * further down. Bind looks them up independently, so either one can be missing and be reported
   * on its own.
   */
  @NonNull
  public final ImageView mIvGoodsCurrentSaleNumChainRatioState;

  @NonNull
  public final ImageView mIvNewGoodsNumChainRatioState;

  @NonNull
  public final ImageView mIvSaleAmountChainRatioState;

  @NonNull
  public final ImageView mIvSaleVolumeChainRatioState;

  /**
   * The seven mLine fields are typed as plain View, so any widget class under these ids passes the
   * lookup. Code that needs a narrower type must cast the field itself.
   */
  @NonNull
  public final View mLineCurSaleVolume;

  @NonNull
  public final View mLineGalleryCount;

  @NonNull
  public final View mLineHostNum;

  @NonNull
  public final View mLineLiveCount;

  @NonNull
  public final View mLineLiveSale;

  @NonNull
  public final View mLineNewGoodsNum;

  @NonNull
  public final View mLineSaleAmount;

  /**
   * The NestedScrollView is an ordinary child lookup, not the root. The root is always the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView mNsv;

  /**
   * Each RadioButton is bound directly by its own id, wherever it sits below the root. Its field
   * therefore works whether or not the button is inside mRgCoopInfo, mRgLive or mStlBringGoods.
   */
  @NonNull
  public final RadioButton mRbCurSaleVolume;

  @NonNull
  public final RadioButton mRbGalleryCount;

  @NonNull
  public final RadioButton mRbGoodsNum;

  @NonNull
  public final RadioButton mRbHostNum;

  @NonNull
  public final RadioButton mRbLiveCount;

  @NonNull
  public final RadioButton mRbLiveSaleVolume;

  @NonNull
  public final RadioButton mRbNewGoodsNum;

  @NonNull
  public final RadioButton mRbSaleAmount;

  @NonNull
  public final RadioButton mRbSaleAmountAnalyze;

  @NonNull
  public final RadioButton mRbSaleNumAnalyze;

  /**
   * ConstraintLayoutRadioGroup is a custom widget type, and the lookup in bind casts to it. The
   * layout must declare this class, or a subclass, under both mRgCoopInfo and mRgLive.
   */
  @NonNull
  public final ConstraintLayoutRadioGroup mRgCoopInfo;

  @NonNull
  public final ConstraintLayoutRadioGroup mRgLive;

  /**
   * Only the RecyclerView widgets are bound here. Adapters and layout managers are not touched by
   * this class.
   */
  @NonNull
  public final RecyclerView mRvSkuList;

  @NonNull
  public final RecyclerView mRvTab;

  /**
   * Declared as the platform RadioGroup, so a layout entry of RadioGroup or any of its subclasses
   * under this id is accepted.
   */
  @NonNull
  public final RadioGroup mStlBringGoods;

  @NonNull
  public final TextView mTvBringGoodAnalyze;

  @NonNull
  public final TextView mTvCoopLabel;

  /**
   * The four SaleNumberTextView fields keep their own static type, so callers can use that type's
   * members without casting.
   */
  @NonNull
  public final SaleNumberTextView mTvGoodsCurrentSaleNum;

  @NonNull
  public final TextView mTvGoodsCurrentSaleNumChainRatio;

  @NonNull
  public final TextView mTvGoodsCurrentSaleNumLabel;

  /**
   * mTvInfos1 and mItvBringGoodAnalyze are typed IconFontTextView. If the layout declares a plain
   * TextView under either id, bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final IconFontTextView mTvInfos1;

  @NonNull
  public final SaleNumberTextView mTvNewGoodsNum;

  @NonNull
  public final TextView mTvNewGoodsNumChainRatio;

  @NonNull
  public final TextView mTvNewGoodsNumLabel;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountChainRatio;

  @NonNull
  public final TextView mTvSaleAmountLabel;

  @NonNull
  public final TextView mTvSaleLabel;

  @NonNull
  public final SaleNumberTextView mTvSaleVolume;

  @NonNull
  public final TextView mTvSaleVolumeChainRatio;

  @NonNull
  public final TextView mTvSaleVolumeLabel;

  @NonNull
  public final TextView mTvShopDataTitles;

  @NonNull
  public final TextView mTvTrendCoopTitles;

  @NonNull
  public final TextView mTvTrendSaleTitles;

  @NonNull
  public final View mViewBottomCoop;

  @NonNull
  public final View mViewBottomSale;

  /**
   * space1 is typed View, so the layout may use a Space or any other view class under this id.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final TextView tvCoopCount;

  @NonNull
  public final TextView tvCoopDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  /**
   * viewCoopSv and viewSv are the last two lookups. A layout missing only one of them passes every
   * other check before bind fails.
   */
  @NonNull
  public final ChartSquareView viewCoopSv;

  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Takes every view by position, in the same order the fields are declared, and bind is its only
   * caller. Several parameters share a type (four background ImageViews, ten RadioButtons, many
   * TextViews). Swapping two same-typed arguments still compiles, but it puts the wrong view
   * behind a field.
   */
  private FragmentTiktokBrandOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivBg3,
      @NonNull ImageView ivBg4, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCoopContent, @NonNull LinearLayout llCoopNoData,
      @NonNull LinearLayout llNoData, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClCooperateTrend, @NonNull ConstraintLayout mClSaleTrend,
      @NonNull ConstraintLayout mClShopData, @NonNull DropDownView mDvInfoDate,
      @NonNull DropDownView mDvTrendCoopDate, @NonNull DropDownView mDvTrendDate,
      @NonNull Guideline mGLine, @NonNull HorizontalSwipeLineChartView mHsCooperateTrend,
      @NonNull HorizontalSwipeLineChartView mHsSaleTrend,
      @NonNull IconFontTextView mItvBringGoodAnalyze,
      @NonNull ImageView mIvGoodsCurrentSaleNumChainRatioState,
      @NonNull ImageView mIvNewGoodsNumChainRatioState,
      @NonNull ImageView mIvSaleAmountChainRatioState,
      @NonNull ImageView mIvSaleVolumeChainRatioState, @NonNull View mLineCurSaleVolume,
      @NonNull View mLineGalleryCount, @NonNull View mLineHostNum, @NonNull View mLineLiveCount,
      @NonNull View mLineLiveSale, @NonNull View mLineNewGoodsNum, @NonNull View mLineSaleAmount,
      @NonNull NestedScrollView mNsv, @NonNull RadioButton mRbCurSaleVolume,
      @NonNull RadioButton mRbGalleryCount, @NonNull RadioButton mRbGoodsNum,
      @NonNull RadioButton mRbHostNum, @NonNull RadioButton mRbLiveCount,
      @NonNull RadioButton mRbLiveSaleVolume, @NonNull RadioButton mRbNewGoodsNum,
      @NonNull RadioButton mRbSaleAmount, @NonNull RadioButton mRbSaleAmountAnalyze,
      @NonNull RadioButton mRbSaleNumAnalyze, @NonNull ConstraintLayoutRadioGroup mRgCoopInfo,
      @NonNull ConstraintLayoutRadioGroup mRgLive, @NonNull RecyclerView mRvSkuList,
      @NonNull RecyclerView mRvTab, @NonNull RadioGroup mStlBringGoods,
      @NonNull TextView mTvBringGoodAnalyze, @NonNull TextView mTvCoopLabel,
      @NonNull SaleNumberTextView mTvGoodsCurrentSaleNum,
      @NonNull TextView mTvGoodsCurrentSaleNumChainRatio,
      @NonNull TextView mTvGoodsCurrentSaleNumLabel, @NonNull IconFontTextView mTvInfos1,
      @NonNull SaleNumberTextView mTvNewGoodsNum, @NonNull TextView mTvNewGoodsNumChainRatio,
      @NonNull TextView mTvNewGoodsNumLabel, @NonNull SaleNumberTextView mTvSaleAmount,
      @NonNull TextView mTvSaleAmountChainRatio, @NonNull TextView mTvSaleAmountLabel,
      @NonNull TextView mTvSaleLabel, @NonNull SaleNumberTextView mTvSaleVolume,
      @NonNull TextView mTvSaleVolumeChainRatio, @NonNull TextView mTvSaleVolumeLabel,
      @NonNull TextView mTvShopDataTitles, @NonNull TextView mTvTrendCoopTitles,
      @NonNull TextView mTvTrendSaleTitles, @NonNull View mViewBottomCoop,
      @NonNull View mViewBottomSale, @NonNull View space1, @NonNull TextView tvCoopCount,
      @NonNull TextView tvCoopDate, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull ChartSquareView viewCoopSv, @NonNull ChartSquareView viewSv) {
    // Plain assignments with no checks. The @NonNull contract holds because bind has already
    // rejected every null lookup before calling here.
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.line = line;
    this.llContent = llContent;
    this.llCoopContent = llCoopContent;
    this.llCoopNoData = llCoopNoData;
    this.llNoData = llNoData;
    this.mCl = mCl;
    this.mClCooperateTrend = mClCooperateTrend;
    this.mClSaleTrend = mClSaleTrend;
    this.mClShopData = mClShopData;
    this.mDvInfoDate = mDvInfoDate;
    this.mDvTrendCoopDate = mDvTrendCoopDate;
    this.mDvTrendDate = mDvTrendDate;
    this.mGLine = mGLine;
    this.mHsCooperateTrend = mHsCooperateTrend;
    this.mHsSaleTrend = mHsSaleTrend;
    this.mItvBringGoodAnalyze = mItvBringGoodAnalyze;
    this.mIvGoodsCurrentSaleNumChainRatioState = mIvGoodsCurrentSaleNumChainRatioState;
    this.mIvNewGoodsNumChainRatioState = mIvNewGoodsNumChainRatioState;
    this.mIvSaleAmountChainRatioState = mIvSaleAmountChainRatioState;
    this.mIvSaleVolumeChainRatioState = mIvSaleVolumeChainRatioState;
    this.mLineCurSaleVolume = mLineCurSaleVolume;
    this.mLineGalleryCount = mLineGalleryCount;
    this.mLineHostNum = mLineHostNum;
    this.mLineLiveCount = mLineLiveCount;
    this.mLineLiveSale = mLineLiveSale;
    this.mLineNewGoodsNum = mLineNewGoodsNum;
    this.mLineSaleAmount = mLineSaleAmount;
    this.mNsv = mNsv;
    this.mRbCurSaleVolume = mRbCurSaleVolume;
    this.mRbGalleryCount = mRbGalleryCount;
    this.mRbGoodsNum = mRbGoodsNum;
    this.mRbHostNum = mRbHostNum;
    this.mRbLiveCount = mRbLiveCount;
    this.mRbLiveSaleVolume = mRbLiveSaleVolume;
    this.mRbNewGoodsNum = mRbNewGoodsNum;
    this.mRbSaleAmount = mRbSaleAmount;
    this.mRbSaleAmountAnalyze = mRbSaleAmountAnalyze;
    this.mRbSaleNumAnalyze = mRbSaleNumAnalyze;
    this.mRgCoopInfo = mRgCoopInfo;
    this.mRgLive = mRgLive;
    this.mRvSkuList = mRvSkuList;
    this.mRvTab = mRvTab;
    this.mStlBringGoods = mStlBringGoods;
    this.mTvBringGoodAnalyze = mTvBringGoodAnalyze;
    this.mTvCoopLabel = mTvCoopLabel;
    this.mTvGoodsCurrentSaleNum = mTvGoodsCurrentSaleNum;
    this.mTvGoodsCurrentSaleNumChainRatio = mTvGoodsCurrentSaleNumChainRatio;
    this.mTvGoodsCurrentSaleNumLabel = mTvGoodsCurrentSaleNumLabel;
    this.mTvInfos1 = mTvInfos1;
    this.mTvNewGoodsNum = mTvNewGoodsNum;
    this.mTvNewGoodsNumChainRatio = mTvNewGoodsNumChainRatio;
    this.mTvNewGoodsNumLabel = mTvNewGoodsNumLabel;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountChainRatio = mTvSaleAmountChainRatio;
    this.mTvSaleAmountLabel = mTvSaleAmountLabel;
    this.mTvSaleLabel = mTvSaleLabel;
    this.mTvSaleVolume = mTvSaleVolume;
    this.mTvSaleVolumeChainRatio = mTvSaleVolumeChainRatio;
    this.mTvSaleVolumeLabel = mTvSaleVolumeLabel;
    this.mTvShopDataTitles = mTvShopDataTitles;
    this.mTvTrendCoopTitles = mTvTrendCoopTitles;
    this.mTvTrendSaleTitles = mTvTrendSaleTitles;
    this.mViewBottomCoop = mViewBottomCoop;
    this.mViewBottomSale = mViewBottomSale;
    this.space1 = space1;
    this.tvCoopCount = tvCoopCount;
    this.tvCoopDate = tvCoopDate;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.viewCoopSv = viewCoopSv;
    this.viewSv = viewSv;
  }

  /**
   * Returns the ConstraintLayout given to bind, the same object held in mCl. No lookup happens
   * here, so every call returns that identical instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has no ViewGroup
   * to build LayoutParams from, so the root's layout_ attributes are not applied. If the caller
   * later adds the root to a ViewGroup, that group supplies default LayoutParams instead.
   */
  @NonNull
  public static FragmentTiktokBrandOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. Precondition: when attachToParent
   * is true, parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentTiktokBrandOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. LayoutInflater
    // returns the inflated root only when it is not attaching (otherwise it returns the parent),
    // and bind needs the root. Passing parent still lets the inflater build LayoutParams for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_tiktok_brand_overview, parent, false);
    // Attaching by hand after inflation ends the same way as attachToRoot true, while keeping root
    // pointed at the inflated view. addView reuses the LayoutParams set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. If a child is missing, bind throws after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate, as long as the root is a
   * ConstraintLayout with every required id below it. Binding the same root twice gives two
   * instances whose fields point at the same views.
   */
  @NonNull
  public static FragmentTiktokBrandOverviewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    // break missingId jumps past the return to the error code, so the constructor runs only when
    // no lookup inside the block came back null.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose lookup
      // failed rather than an earlier one.
      id = R.id.ivBg1;
      // findChildViewById searches the root's descendants but not the root itself. The generic
      // call casts the result to the target type, so a found view of the wrong class throws
      // ClassCastException here rather than reaching the missing-view error.
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivBg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.ivBg4;
      ImageView ivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg4 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCoopContent;
      LinearLayout llCoopContent = ViewBindings.findChildViewById(rootView, id);
      if (llCoopContent == null) {
        break missingId;
      }

      id = R.id.llCoopNoData;
      LinearLayout llCoopNoData = ViewBindings.findChildViewById(rootView, id);
      if (llCoopNoData == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // Taken straight from the root with no id check, because the root is itself the view this
      // field names. A root that is not a ConstraintLayout throws ClassCastException here, after
      // the nine lookups above have passed.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClCooperateTrend;
      ConstraintLayout mClCooperateTrend = ViewBindings.findChildViewById(rootView, id);
      if (mClCooperateTrend == null) {
        break missingId;
      }

      id = R.id.mClSaleTrend;
      ConstraintLayout mClSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mClSaleTrend == null) {
        break missingId;
      }

      id = R.id.mClShopData;
      ConstraintLayout mClShopData = ViewBindings.findChildViewById(rootView, id);
      if (mClShopData == null) {
        break missingId;
      }

      id = R.id.mDvInfoDate;
      DropDownView mDvInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (mDvInfoDate == null) {
        break missingId;
      }

      id = R.id.mDvTrendCoopDate;
      DropDownView mDvTrendCoopDate = ViewBindings.findChildViewById(rootView, id);
      if (mDvTrendCoopDate == null) {
        break missingId;
      }

      id = R.id.mDvTrendDate;
      DropDownView mDvTrendDate = ViewBindings.findChildViewById(rootView, id);
      if (mDvTrendDate == null) {
        break missingId;
      }

      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      // Worked case: suppose the layout lacked only mHsCooperateTrend. The sixteen lookups before
      // it succeed, id becomes R.id.mHsCooperateTrend, this lookup returns null, and the break
      // carries that id to the error message.
      id = R.id.mHsCooperateTrend;
      HorizontalSwipeLineChartView mHsCooperateTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsCooperateTrend == null) {
        break missingId;
      }

      id = R.id.mHsSaleTrend;
      HorizontalSwipeLineChartView mHsSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsSaleTrend == null) {
        break missingId;
      }

      id = R.id.mItvBringGoodAnalyze;
      IconFontTextView mItvBringGoodAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mItvBringGoodAnalyze == null) {
        break missingId;
      }

      id = R.id.mIvGoodsCurrentSaleNumChainRatioState;
      ImageView mIvGoodsCurrentSaleNumChainRatioState = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoodsCurrentSaleNumChainRatioState == null) {
        break missingId;
      }

      id = R.id.mIvNewGoodsNumChainRatioState;
      ImageView mIvNewGoodsNumChainRatioState = ViewBindings.findChildViewById(rootView, id);
      if (mIvNewGoodsNumChainRatioState == null) {
        break missingId;
      }

      id = R.id.mIvSaleAmountChainRatioState;
      ImageView mIvSaleAmountChainRatioState = ViewBindings.findChildViewById(rootView, id);
      if (mIvSaleAmountChainRatioState == null) {
        break missingId;
      }

      id = R.id.mIvSaleVolumeChainRatioState;
      ImageView mIvSaleVolumeChainRatioState = ViewBindings.findChildViewById(rootView, id);
      if (mIvSaleVolumeChainRatioState == null) {
        break missingId;
      }

      id = R.id.mLineCurSaleVolume;
      View mLineCurSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mLineCurSaleVolume == null) {
        break missingId;
      }

      id = R.id.mLineGalleryCount;
      View mLineGalleryCount = ViewBindings.findChildViewById(rootView, id);
      if (mLineGalleryCount == null) {
        break missingId;
      }

      id = R.id.mLineHostNum;
      View mLineHostNum = ViewBindings.findChildViewById(rootView, id);
      if (mLineHostNum == null) {
        break missingId;
      }

      id = R.id.mLineLiveCount;
      View mLineLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (mLineLiveCount == null) {
        break missingId;
      }

      id = R.id.mLineLiveSale;
      View mLineLiveSale = ViewBindings.findChildViewById(rootView, id);
      if (mLineLiveSale == null) {
        break missingId;
      }

      id = R.id.mLineNewGoodsNum;
      View mLineNewGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mLineNewGoodsNum == null) {
        break missingId;
      }

      id = R.id.mLineSaleAmount;
      View mLineSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLineSaleAmount == null) {
        break missingId;
      }

      // Lookups continue in field and constructor-parameter order. That order decides which id is
      // reported when several are missing: only the earliest one appears in the error.
      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      id = R.id.mRbCurSaleVolume;
      RadioButton mRbCurSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mRbCurSaleVolume == null) {
        break missingId;
      }

      id = R.id.mRbGalleryCount;
      RadioButton mRbGalleryCount = ViewBindings.findChildViewById(rootView, id);
      if (mRbGalleryCount == null) {
        break missingId;
      }

      id = R.id.mRbGoodsNum;
      RadioButton mRbGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbGoodsNum == null) {
        break missingId;
      }

      id = R.id.mRbHostNum;
      RadioButton mRbHostNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbHostNum == null) {
        break missingId;
      }

      id = R.id.mRbLiveCount;
      RadioButton mRbLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveCount == null) {
        break missingId;
      }

      id = R.id.mRbLiveSaleVolume;
      RadioButton mRbLiveSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mRbLiveSaleVolume == null) {
        break missingId;
      }

      id = R.id.mRbNewGoodsNum;
      RadioButton mRbNewGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewGoodsNum == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmount;
      RadioButton mRbSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmount == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmountAnalyze;
      RadioButton mRbSaleAmountAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmountAnalyze == null) {
        break missingId;
      }

      id = R.id.mRbSaleNumAnalyze;
      RadioButton mRbSaleNumAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleNumAnalyze == null) {
        break missingId;
      }

      id = R.id.mRgCoopInfo;
      ConstraintLayoutRadioGroup mRgCoopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRgCoopInfo == null) {
        break missingId;
      }

      id = R.id.mRgLive;
      ConstraintLayoutRadioGroup mRgLive = ViewBindings.findChildViewById(rootView, id);
      if (mRgLive == null) {
        break missingId;
      }

      id = R.id.mRvSkuList;
      RecyclerView mRvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuList == null) {
        break missingId;
      }

      id = R.id.mRvTab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      id = R.id.mStlBringGoods;
      RadioGroup mStlBringGoods = ViewBindings.findChildViewById(rootView, id);
      if (mStlBringGoods == null) {
        break missingId;
      }

      id = R.id.mTvBringGoodAnalyze;
      TextView mTvBringGoodAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mTvBringGoodAnalyze == null) {
        break missingId;
      }

      id = R.id.mTvCoopLabel;
      TextView mTvCoopLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCoopLabel == null) {
        break missingId;
      }

      id = R.id.mTvGoodsCurrentSaleNum;
      SaleNumberTextView mTvGoodsCurrentSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsCurrentSaleNum == null) {
        break missingId;
      }

      id = R.id.mTvGoodsCurrentSaleNumChainRatio;
      TextView mTvGoodsCurrentSaleNumChainRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsCurrentSaleNumChainRatio == null) {
        break missingId;
      }

      id = R.id.mTvGoodsCurrentSaleNumLabel;
      TextView mTvGoodsCurrentSaleNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsCurrentSaleNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvInfos1;
      IconFontTextView mTvInfos1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfos1 == null) {
        break missingId;
      }

      id = R.id.mTvNewGoodsNum;
      SaleNumberTextView mTvNewGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvNewGoodsNumChainRatio;
      TextView mTvNewGoodsNumChainRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewGoodsNumChainRatio == null) {
        break missingId;
      }

      id = R.id.mTvNewGoodsNumLabel;
      TextView mTvNewGoodsNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewGoodsNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      SaleNumberTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountChainRatio;
      TextView mTvSaleAmountChainRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountChainRatio == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountLabel;
      TextView mTvSaleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountLabel == null) {
        break missingId;
      }

      id = R.id.mTvSaleLabel;
      TextView mTvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleLabel == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolume;
      SaleNumberTextView mTvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeChainRatio;
      TextView mTvSaleVolumeChainRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeChainRatio == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeLabel;
      TextView mTvSaleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.mTvShopDataTitles;
      TextView mTvShopDataTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopDataTitles == null) {
        break missingId;
      }

      id = R.id.mTvTrendCoopTitles;
      TextView mTvTrendCoopTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrendCoopTitles == null) {
        break missingId;
      }

      id = R.id.mTvTrendSaleTitles;
      TextView mTvTrendSaleTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrendSaleTitles == null) {
        break missingId;
      }

      id = R.id.mViewBottomCoop;
      View mViewBottomCoop = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomCoop == null) {
        break missingId;
      }

      id = R.id.mViewBottomSale;
      View mViewBottomSale = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomSale == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tvCoopCount;
      TextView tvCoopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopCount == null) {
        break missingId;
      }

      id = R.id.tvCoopDate;
      TextView tvCoopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopDate == null) {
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

      id = R.id.viewCoopSv;
      ChartSquareView viewCoopSv = ViewBindings.findChildViewById(rootView, id);
      if (viewCoopSv == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id above resolved to a non-null view of
      // the expected type.
      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and also passed as mCl, so both
      // arguments name one object. The argument order must match the constructor's parameter order
      // exactly.
      return new FragmentTiktokBrandOverviewBinding((ConstraintLayout) rootView, ivBg1, ivBg2, ivBg3,
          ivBg4, line, llContent, llCoopContent, llCoopNoData, llNoData, mCl, mClCooperateTrend,
          mClSaleTrend, mClShopData, mDvInfoDate, mDvTrendCoopDate, mDvTrendDate, mGLine,
          mHsCooperateTrend, mHsSaleTrend, mItvBringGoodAnalyze, mIvGoodsCurrentSaleNumChainRatioState,
          mIvNewGoodsNumChainRatioState, mIvSaleAmountChainRatioState, mIvSaleVolumeChainRatioState,
          mLineCurSaleVolume, mLineGalleryCount, mLineHostNum, mLineLiveCount, mLineLiveSale,
          mLineNewGoodsNum, mLineSaleAmount, mNsv, mRbCurSaleVolume, mRbGalleryCount, mRbGoodsNum,
          mRbHostNum, mRbLiveCount, mRbLiveSaleVolume, mRbNewGoodsNum, mRbSaleAmount,
          mRbSaleAmountAnalyze, mRbSaleNumAnalyze, mRgCoopInfo, mRgLive, mRvSkuList, mRvTab,
          mStlBringGoods, mTvBringGoodAnalyze, mTvCoopLabel, mTvGoodsCurrentSaleNum,
          mTvGoodsCurrentSaleNumChainRatio, mTvGoodsCurrentSaleNumLabel, mTvInfos1, mTvNewGoodsNum,
          mTvNewGoodsNumChainRatio, mTvNewGoodsNumLabel, mTvSaleAmount, mTvSaleAmountChainRatio,
          mTvSaleAmountLabel, mTvSaleLabel, mTvSaleVolume, mTvSaleVolumeChainRatio,
          mTvSaleVolumeLabel, mTvShopDataTitles, mTvTrendCoopTitles, mTvTrendSaleTitles,
          mViewBottomCoop, mViewBottomSale, space1, tvCoopCount, tvCoopDate, tvCount, tvDate,
          viewCoopSv, viewSv);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if viewSv
    // were the missing view, the message would end with a name like <package>:id/viewSv, pointing
    // at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is set, or this exception is thrown
    // with the name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

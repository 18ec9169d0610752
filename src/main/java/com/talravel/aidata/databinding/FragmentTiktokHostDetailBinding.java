/*
 * Wraps one inflated fragment layout and gives callers a typed, final reference to each of its
 * id-bearing child views, so later code needs no findViewById calls or casts of its own. Control
 * runs from either inflate overload into LayoutInflater and then into bind. bind looks up every
 * child under the root by id. It either stops at the first absent one with a NullPointerException
 * naming that id, or passes every found view to the private constructor. The constructor only
 * stores references, nothing is reassigned afterwards, and getRoot returns the root that bind cast
 * to ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
 * Holds strong references to every bound view, so keeping an instance keeps the whole inflated
 * tree reachable; one instance corresponds to exactly one tree, because the fields are final and
 * no method rebinds them.
 */
public final class FragmentTiktokHostDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that type, so a layout whose root is another class fails with ClassCastException at
   * the constructor call, after every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is final and assigned exactly once in the constructor. Its
   * non-null promise holds because bind refuses to call the constructor when any lookup returns
   * null, not because the constructor checks anything.
   */
  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Containers are looked up the same way as leaf views, and each container and each of its
   * children gets its own field, so hiding or changing a container does not change which
   * references callers hold.
   */
  @NonNull
  public final ConstraintLayout mClBrandTrendData;

  @NonNull
  public final ConstraintLayout mClTrendData;

  @NonNull
  public final ConstraintLayout mClVideoData;

  /**
   * CardView fields need the view carrying that id to be a CardView or a subclass.
   * findChildViewById is generic, so the erased cast happens at the assignment in bind, and a
   * different widget type throws ClassCastException there rather than returning null.
   */
  @NonNull
  public final CardView mCvFour;

  @NonNull
  public final CardView mCvOne;

  /**
   * The type check in bind follows this declared LinearLayout type, not the field name. Changing
   * the widget for this id in the layout therefore means changing the field, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final LinearLayout mCvRecentLive;

  @NonNull
  public final LinearLayout mCvRecentVideo;

  @NonNull
  public final CardView mCvThree;

  @NonNull
  public final CardView mCvTwo;

  /**
   * The three HorizontalScrollView references are only stored; scroll position and child content
   * are left entirely to callers.
   */
  @NonNull
  public final HorizontalScrollView mHsvBrand;

  @NonNull
  public final HorizontalScrollView mHsvLive;

  @NonNull
  public final HorizontalScrollView mHsvVideo;

  /**
   * IconFontTextView comes from the app's common widget package; the binding needs only that it is
   * a View subclass and calls none of its methods.
   */
  @NonNull
  public final IconFontTextView mIconShopNext;

  @NonNull
  public final ImageView mIvLive;

  @NonNull
  public final ImageView mIvLiveHost;

  @NonNull
  public final ImageView mIvRelateBrand;

  @NonNull
  public final ImageView mIvRelateShop;

  @NonNull
  public final ImageView mIvVideo;

  @NonNull
  public final ImageView mIvVideoHost;

  /**
   * The three HorizontalSwipeLineChartView fields are passed through untouched. No data, axis or
   * listener is set here, so a caller that never configures one gets whatever state layout
   * inflation leaves it in.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mLcBrandTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mLcLiveTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mLcVideoTrend;

  /**
   * Fields in Content and NoData pairs are independent references. The binding never toggles
   * visibility between them, so code that shows one and hides the other has to update both
   * explicitly.
   */
  @NonNull
  public final LinearLayout mLlBrandContent;

  @NonNull
  public final LinearLayout mLlBrandNoData;

  @NonNull
  public final LinearLayout mLlLiveContent;

  @NonNull
  public final LinearLayout mLlLiveNoData;

  @NonNull
  public final LinearLayout mLlSale;

  @NonNull
  public final LinearLayout mLlSaleAmount;

  @NonNull
  public final LinearLayout mLlVideoContent;

  @NonNull
  public final LinearLayout mLlVideoNoData;

  /**
   * Single NestedScrollView reference; views inside it are reached through their own fields, not
   * through this one.
   */
  @NonNull
  public final NestedScrollView mNsv;

  /**
   * The RadioButton fields are stored apart from their RadioGroup fields below, so callers can
   * read or set a button's checked state directly. The binding installs no check-change listener
   * and picks no selection.
   */
  @NonNull
  public final RadioButton mRbBrandSale;

  @NonNull
  public final RadioButton mRbBrandSaleAmout;

  @NonNull
  public final RadioButton mRbBrandSaleGoodsNum;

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

  /**
   * Which button inside each group starts checked is decided by the layout XML and later caller
   * code, never by this class.
   */
  @NonNull
  public final RadioGroup mRgBrandChart;

  @NonNull
  public final RadioGroup mRgTrendChart;

  @NonNull
  public final RadioGroup mRgVideoChart;

  /**
   * This class attaches no adapter or layout manager to these RecyclerView references, and a
   * RecyclerView needs both before it lays out any rows.
   */
  @NonNull
  public final RecyclerView mRvSkuList;

  @NonNull
  public final RecyclerView mRvTitle;

  @NonNull
  public final RecyclerView mRvTitleList;

  /**
   * Plain TextView fields accept any TextView subclass in the layout, since the cast at each
   * assignment in bind checks only against TextView.
   */
  @NonNull
  public final TextView mTvBrandCount;

  @NonNull
  public final TextView mTvBrandDate;

  @NonNull
  public final TextView mTvBrandSubLabel;

  @NonNull
  public final TextView mTvFour;

  @NonNull
  public final TextView mTvGoodsDataTitle;

  @NonNull
  public final TextView mTvHostDataTitle;

  /**
   * Typed IconFontTextView rather than TextView, so the layout view with this id must be that
   * subclass. Code reaching it through this field can call IconFontTextView members without its
   * own cast.
   */
  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final TextView mTvLiveCount;

  @NonNull
  public final TextView mTvLiveDate;

  @NonNull
  public final TextView mTvLiveGoodsNum;

  @NonNull
  public final TextView mTvLiveHostName;

  @NonNull
  public final TextView mTvLiveName;

  @NonNull
  public final TextView mTvLiveNum;

  /**
   * SaleNumberTextView fields differ from their TextView neighbours only by declared type. bind
   * checks that type with the same erased cast, so the layout must use this subclass for each of
   * these ids.
   */
  @NonNull
  public final SaleNumberTextView mTvLiveSale;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleAmount;

  @NonNull
  public final TextView mTvLiveSubLabel;

  @NonNull
  public final TextView mTvLiveTime;

  @NonNull
  public final TextView mTvLiveWatcherNum;

  @NonNull
  public final SaleNumberTextView mTvMonthFansChangeNum;

  @NonNull
  public final TextView mTvMonthGoodsNum;

  @NonNull
  public final SaleNumberTextView mTvMonthLiveSale;

  @NonNull
  public final SaleNumberTextView mTvMonthVideoLike;

  @NonNull
  public final TextView mTvOne;

  @NonNull
  public final TextView mTvRecentLiveTitle;

  @NonNull
  public final TextView mTvRecentVideoTitle;

  @NonNull
  public final TextView mTvRelateBrand;

  @NonNull
  public final TextView mTvRelateBrandTitle;

  @NonNull
  public final TextView mTvRelateShop;

  @NonNull
  public final TextView mTvRelateShopTitle;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final TextView mTvThree;

  @NonNull
  public final TextView mTvTwo;

  @NonNull
  public final TextView mTvVideoCount;

  @NonNull
  public final TextView mTvVideoDate;

  @NonNull
  public final TextView mTvVideoHostName;

  @NonNull
  public final TextView mTvVideoName;

  @NonNull
  public final TextView mTvVideoNum;

  @NonNull
  public final TextView mTvVideoSubLabel;

  @NonNull
  public final TextView mTvVideoTime;

  @NonNull
  public final TextView mTvYesterdayFansChangeNum;

  @NonNull
  public final SaleNumberTextView mTvYesterdayGoodsNum;

  /**
   * Fields typed plain View accept a view of any class with that id, so their lookups can fail
   * only on absence, never on type.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewBrandBottom;

  /**
   * ChartSquareView fields need the matching layout view to be that class from the app's common
   * widget package, or a subclass of it.
   */
  @NonNull
  public final ChartSquareView mViewBrandSv;

  @NonNull
  public final View mViewLeft;

  @NonNull
  public final ChartSquareView mViewLiveSv;

  @NonNull
  public final View mViewRelateBrand;

  @NonNull
  public final View mViewRelateShop;

  @NonNull
  public final View mViewRight;

  @NonNull
  public final View mViewSlip;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewSlipThree;

  @NonNull
  public final View mViewSlipTwo;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final View mViewTrendBottom;

  /**
   * viewSv is the last field and the last lookup in bind, so a layout missing only this id still
   * runs every earlier lookup before the exception is thrown.
   */
  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and must line
   * up with the argument list in bind. Because dozens share a type such as TextView or View,
   * swapping two of the same type still compiles and silently wires a field to the wrong view.
   */
  private FragmentTiktokHostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClBrandTrendData, @NonNull ConstraintLayout mClTrendData,
      @NonNull ConstraintLayout mClVideoData, @NonNull CardView mCvFour, @NonNull CardView mCvOne,
      @NonNull LinearLayout mCvRecentLive, @NonNull LinearLayout mCvRecentVideo,
      @NonNull CardView mCvThree, @NonNull CardView mCvTwo, @NonNull HorizontalScrollView mHsvBrand,
      @NonNull HorizontalScrollView mHsvLive, @NonNull HorizontalScrollView mHsvVideo,
      @NonNull IconFontTextView mIconShopNext, @NonNull ImageView mIvLive,
      @NonNull ImageView mIvLiveHost, @NonNull ImageView mIvRelateBrand,
      @NonNull ImageView mIvRelateShop, @NonNull ImageView mIvVideo, @NonNull ImageView mIvVideoHost,
      @NonNull HorizontalSwipeLineChartView mLcBrandTrend,
      @NonNull HorizontalSwipeLineChartView mLcLiveTrend,
      @NonNull HorizontalSwipeLineChartView mLcVideoTrend, @NonNull LinearLayout mLlBrandContent,
      @NonNull LinearLayout mLlBrandNoData, @NonNull LinearLayout mLlLiveContent,
      @NonNull LinearLayout mLlLiveNoData, @NonNull LinearLayout mLlSale,
      @NonNull LinearLayout mLlSaleAmount, @NonNull LinearLayout mLlVideoContent,
      @NonNull LinearLayout mLlVideoNoData, @NonNull NestedScrollView mNsv,
      @NonNull RadioButton mRbBrandSale, @NonNull RadioButton mRbBrandSaleAmout,
      @NonNull RadioButton mRbBrandSaleGoodsNum, @NonNull RadioButton mRbLiveSale,
      @NonNull RadioButton mRbLiveSaleAmout, @NonNull RadioButton mRbLiveTime,
      @NonNull RadioButton mRbVideoCommentNum, @NonNull RadioButton mRbVideoLike,
      @NonNull RadioButton mRbVideoNum, @NonNull RadioButton mRbVideoTranspondNum,
      @NonNull RadioButton mRbWatcherNum, @NonNull RadioGroup mRgBrandChart,
      @NonNull RadioGroup mRgTrendChart, @NonNull RadioGroup mRgVideoChart,
      @NonNull RecyclerView mRvSkuList, @NonNull RecyclerView mRvTitle,
      @NonNull RecyclerView mRvTitleList, @NonNull TextView mTvBrandCount,
      @NonNull TextView mTvBrandDate, @NonNull TextView mTvBrandSubLabel, @NonNull TextView mTvFour,
      @NonNull TextView mTvGoodsDataTitle, @NonNull TextView mTvHostDataTitle,
      @NonNull IconFontTextView mTvInfo, @NonNull TextView mTvLiveCount,
      @NonNull TextView mTvLiveDate, @NonNull TextView mTvLiveGoodsNum,
      @NonNull TextView mTvLiveHostName, @NonNull TextView mTvLiveName, @NonNull TextView mTvLiveNum,
      @NonNull SaleNumberTextView mTvLiveSale, @NonNull SaleNumberTextView mTvLiveSaleAmount,
      @NonNull TextView mTvLiveSubLabel, @NonNull TextView mTvLiveTime,
      @NonNull TextView mTvLiveWatcherNum, @NonNull SaleNumberTextView mTvMonthFansChangeNum,
      @NonNull TextView mTvMonthGoodsNum, @NonNull SaleNumberTextView mTvMonthLiveSale,
      @NonNull SaleNumberTextView mTvMonthVideoLike, @NonNull TextView mTvOne,
      @NonNull TextView mTvRecentLiveTitle, @NonNull TextView mTvRecentVideoTitle,
      @NonNull TextView mTvRelateBrand, @NonNull TextView mTvRelateBrandTitle,
      @NonNull TextView mTvRelateShop, @NonNull TextView mTvRelateShopTitle,
      @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo, @NonNull TextView mTvThree,
      @NonNull TextView mTvTwo, @NonNull TextView mTvVideoCount, @NonNull TextView mTvVideoDate,
      @NonNull TextView mTvVideoHostName, @NonNull TextView mTvVideoName,
      @NonNull TextView mTvVideoNum, @NonNull TextView mTvVideoSubLabel,
      @NonNull TextView mTvVideoTime, @NonNull TextView mTvYesterdayFansChangeNum,
      @NonNull SaleNumberTextView mTvYesterdayGoodsNum, @NonNull View mViewBottom,
      @NonNull View mViewBrandBottom, @NonNull ChartSquareView mViewBrandSv, @NonNull View mViewLeft,
      @NonNull ChartSquareView mViewLiveSv, @NonNull View mViewRelateBrand,
      @NonNull View mViewRelateShop, @NonNull View mViewRight, @NonNull View mViewSlip,
      @NonNull View mViewSlipOne, @NonNull View mViewSlipThree, @NonNull View mViewSlipTwo,
      @NonNull View mViewTop, @NonNull View mViewTrendBottom, @NonNull ChartSquareView viewSv) {
    // No null or type checks happen here; the assignments rely entirely on bind having validated
    // each argument first.
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClBrandTrendData = mClBrandTrendData;
    this.mClTrendData = mClTrendData;
    this.mClVideoData = mClVideoData;
    this.mCvFour = mCvFour;
    this.mCvOne = mCvOne;
    this.mCvRecentLive = mCvRecentLive;
    this.mCvRecentVideo = mCvRecentVideo;
    this.mCvThree = mCvThree;
    this.mCvTwo = mCvTwo;
    this.mHsvBrand = mHsvBrand;
    this.mHsvLive = mHsvLive;
    this.mHsvVideo = mHsvVideo;
    this.mIconShopNext = mIconShopNext;
    this.mIvLive = mIvLive;
    this.mIvLiveHost = mIvLiveHost;
    this.mIvRelateBrand = mIvRelateBrand;
    this.mIvRelateShop = mIvRelateShop;
    this.mIvVideo = mIvVideo;
    this.mIvVideoHost = mIvVideoHost;
    this.mLcBrandTrend = mLcBrandTrend;
    this.mLcLiveTrend = mLcLiveTrend;
    this.mLcVideoTrend = mLcVideoTrend;
    this.mLlBrandContent = mLlBrandContent;
    this.mLlBrandNoData = mLlBrandNoData;
    this.mLlLiveContent = mLlLiveContent;
    this.mLlLiveNoData = mLlLiveNoData;
    this.mLlSale = mLlSale;
    this.mLlSaleAmount = mLlSaleAmount;
    this.mLlVideoContent = mLlVideoContent;
    this.mLlVideoNoData = mLlVideoNoData;
    this.mNsv = mNsv;
    this.mRbBrandSale = mRbBrandSale;
    this.mRbBrandSaleAmout = mRbBrandSaleAmout;
    this.mRbBrandSaleGoodsNum = mRbBrandSaleGoodsNum;
    this.mRbLiveSale = mRbLiveSale;
    this.mRbLiveSaleAmout = mRbLiveSaleAmout;
    this.mRbLiveTime = mRbLiveTime;
    this.mRbVideoCommentNum = mRbVideoCommentNum;
    this.mRbVideoLike = mRbVideoLike;
    this.mRbVideoNum = mRbVideoNum;
    this.mRbVideoTranspondNum = mRbVideoTranspondNum;
    this.mRbWatcherNum = mRbWatcherNum;
    this.mRgBrandChart = mRgBrandChart;
    this.mRgTrendChart = mRgTrendChart;
    this.mRgVideoChart = mRgVideoChart;
    this.mRvSkuList = mRvSkuList;
    this.mRvTitle = mRvTitle;
    this.mRvTitleList = mRvTitleList;
    this.mTvBrandCount = mTvBrandCount;
    this.mTvBrandDate = mTvBrandDate;
    this.mTvBrandSubLabel = mTvBrandSubLabel;
    this.mTvFour = mTvFour;
    this.mTvGoodsDataTitle = mTvGoodsDataTitle;
    this.mTvHostDataTitle = mTvHostDataTitle;
    this.mTvInfo = mTvInfo;
    this.mTvLiveCount = mTvLiveCount;
    this.mTvLiveDate = mTvLiveDate;
    this.mTvLiveGoodsNum = mTvLiveGoodsNum;
    this.mTvLiveHostName = mTvLiveHostName;
    this.mTvLiveName = mTvLiveName;
    this.mTvLiveNum = mTvLiveNum;
    this.mTvLiveSale = mTvLiveSale;
    this.mTvLiveSaleAmount = mTvLiveSaleAmount;
    this.mTvLiveSubLabel = mTvLiveSubLabel;
    this.mTvLiveTime = mTvLiveTime;
    this.mTvLiveWatcherNum = mTvLiveWatcherNum;
    this.mTvMonthFansChangeNum = mTvMonthFansChangeNum;
    this.mTvMonthGoodsNum = mTvMonthGoodsNum;
    this.mTvMonthLiveSale = mTvMonthLiveSale;
    this.mTvMonthVideoLike = mTvMonthVideoLike;
    this.mTvOne = mTvOne;
    this.mTvRecentLiveTitle = mTvRecentLiveTitle;
    this.mTvRecentVideoTitle = mTvRecentVideoTitle;
    this.mTvRelateBrand = mTvRelateBrand;
    this.mTvRelateBrandTitle = mTvRelateBrandTitle;
    this.mTvRelateShop = mTvRelateShop;
    this.mTvRelateShopTitle = mTvRelateShopTitle;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.mTvThree = mTvThree;
    this.mTvTwo = mTvTwo;
    this.mTvVideoCount = mTvVideoCount;
    this.mTvVideoDate = mTvVideoDate;
    this.mTvVideoHostName = mTvVideoHostName;
    this.mTvVideoName = mTvVideoName;
    this.mTvVideoNum = mTvVideoNum;
    this.mTvVideoSubLabel = mTvVideoSubLabel;
    this.mTvVideoTime = mTvVideoTime;
    this.mTvYesterdayFansChangeNum = mTvYesterdayFansChangeNum;
    this.mTvYesterdayGoodsNum = mTvYesterdayGoodsNum;
    this.mViewBottom = mViewBottom;
    this.mViewBrandBottom = mViewBrandBottom;
    this.mViewBrandSv = mViewBrandSv;
    this.mViewLeft = mViewLeft;
    this.mViewLiveSv = mViewLiveSv;
    this.mViewRelateBrand = mViewRelateBrand;
    this.mViewRelateShop = mViewRelateShop;
    this.mViewRight = mViewRight;
    this.mViewSlip = mViewSlip;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewSlipThree = mViewSlipThree;
    this.mViewSlipTwo = mViewSlipTwo;
    this.mViewTop = mViewTop;
    this.mViewTrendBottom = mViewTrendBottom;
    // After this assignment the instance is complete. No method in this class reassigns or clears
    // a field, so these references stay the same for the object's lifetime even if the views are
    // later detached from a window.
    this.viewSv = viewSv;
  }

  /**
   * Returns the same stored root on every call, narrowed from the View that ViewBinding declares
   * to ConstraintLayout, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached. With no parent given,
   * LayoutInflater does not turn the root's layout_ attributes into LayoutParams, so the caller
   * must attach the root and supply params.
   */
  @NonNull
  public static FragmentTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When it is present, it is used to
   * build the root's LayoutParams even though it is not attached during inflation.
   */
  @NonNull
  public static FragmentTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. With true it would return the parent instead of the inflated
    // root, and bind would then search the parent and cast it to ConstraintLayout. Adding the view
    // by hand afterwards keeps root pointing at the layout itself.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_detail, parent, false);
    // If attachToParent is true and parent is null, parent.addView is called on null and throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is absent, the exception propagates while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. A view with no descendant carrying the mCl id fails at the
   * first lookup, naming that id. A view that contains every id but is not a ConstraintLayout
   * fails at the cast before the constructor.
   */
  @NonNull
  public static FragmentTiktokHostDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block ends only by break or by the return at its end. Every break lands on the
    // code after the block, which turns id into a name and throws.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id whose
      // lookup failed. For example, if mCl and mClBrandTrendData are found but mClTrendData is
      // not, the break at that check leaves id equal to R.id.mClTrendData.
      id = R.id.mCl;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // generic result is cast to ConstraintLayout at this assignment, so a view of another type
      // with this id throws ClassCastException instead of taking the break.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBrandTrendData;
      ConstraintLayout mClBrandTrendData = ViewBindings.findChildViewById(rootView, id);
      if (mClBrandTrendData == null) {
        break missingId;
      }

      id = R.id.mClTrendData;
      ConstraintLayout mClTrendData = ViewBindings.findChildViewById(rootView, id);
      if (mClTrendData == null) {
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

      // The local is LinearLayout, so the erased cast checks for LinearLayout. This local, the
      // field and the constructor parameter must share that type for the class to compile.
      id = R.id.mCvRecentLive;
      LinearLayout mCvRecentLive = ViewBindings.findChildViewById(rootView, id);
      if (mCvRecentLive == null) {
        break missingId;
      }

      id = R.id.mCvRecentVideo;
      LinearLayout mCvRecentVideo = ViewBindings.findChildViewById(rootView, id);
      if (mCvRecentVideo == null) {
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

      id = R.id.mHsvBrand;
      HorizontalScrollView mHsvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mHsvBrand == null) {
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

      id = R.id.mIconShopNext;
      IconFontTextView mIconShopNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconShopNext == null) {
        break missingId;
      }

      id = R.id.mIvLive;
      ImageView mIvLive = ViewBindings.findChildViewById(rootView, id);
      if (mIvLive == null) {
        break missingId;
      }

      id = R.id.mIvLiveHost;
      ImageView mIvLiveHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveHost == null) {
        break missingId;
      }

      id = R.id.mIvRelateBrand;
      ImageView mIvRelateBrand = ViewBindings.findChildViewById(rootView, id);
      if (mIvRelateBrand == null) {
        break missingId;
      }

      id = R.id.mIvRelateShop;
      ImageView mIvRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvRelateShop == null) {
        break missingId;
      }

      id = R.id.mIvVideo;
      ImageView mIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIvVideo == null) {
        break missingId;
      }

      id = R.id.mIvVideoHost;
      ImageView mIvVideoHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvVideoHost == null) {
        break missingId;
      }

      // Custom chart classes are resolved exactly like framework widgets: the lookup matches only
      // the id, and the class check comes from this declared type.
      id = R.id.mLcBrandTrend;
      HorizontalSwipeLineChartView mLcBrandTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcBrandTrend == null) {
        break missingId;
      }

      id = R.id.mLcLiveTrend;
      HorizontalSwipeLineChartView mLcLiveTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcLiveTrend == null) {
        break missingId;
      }

      id = R.id.mLcVideoTrend;
      HorizontalSwipeLineChartView mLcVideoTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcVideoTrend == null) {
        break missingId;
      }

      id = R.id.mLlBrandContent;
      LinearLayout mLlBrandContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandContent == null) {
        break missingId;
      }

      id = R.id.mLlBrandNoData;
      LinearLayout mLlBrandNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrandNoData == null) {
        break missingId;
      }

      id = R.id.mLlLiveContent;
      LinearLayout mLlLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveContent == null) {
        break missingId;
      }

      id = R.id.mLlLiveNoData;
      LinearLayout mLlLiveNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveNoData == null) {
        break missingId;
      }

      id = R.id.mLlSale;
      LinearLayout mLlSale = ViewBindings.findChildViewById(rootView, id);
      if (mLlSale == null) {
        break missingId;
      }

      id = R.id.mLlSaleAmount;
      LinearLayout mLlSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleAmount == null) {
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

      // Lookups go by id across the whole subtree below rootView, so views nested inside mNsv or
      // other containers are found without first finding their parents.
      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      // Lookup order follows field order, so when several ids are missing the exception names the
      // earliest one in this sequence. For instance, mRbBrandSale is reported before
      // mRgBrandChart.
      id = R.id.mRbBrandSale;
      RadioButton mRbBrandSale = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrandSale == null) {
        break missingId;
      }

      id = R.id.mRbBrandSaleAmout;
      RadioButton mRbBrandSaleAmout = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrandSaleAmout == null) {
        break missingId;
      }

      id = R.id.mRbBrandSaleGoodsNum;
      RadioButton mRbBrandSaleGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbBrandSaleGoodsNum == null) {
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

      id = R.id.mRgBrandChart;
      RadioGroup mRgBrandChart = ViewBindings.findChildViewById(rootView, id);
      if (mRgBrandChart == null) {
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

      // A missing RecyclerView id aborts the whole bind. No field here is optional, so every id
      // listed must exist in every layout variant the resource resolves to under different
      // configuration qualifiers.
      id = R.id.mRvSkuList;
      RecyclerView mRvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuList == null) {
        break missingId;
      }

      id = R.id.mRvTitle;
      RecyclerView mRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitle == null) {
        break missingId;
      }

      id = R.id.mRvTitleList;
      RecyclerView mRvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitleList == null) {
        break missingId;
      }

      id = R.id.mTvBrandCount;
      TextView mTvBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandCount == null) {
        break missingId;
      }

      id = R.id.mTvBrandDate;
      TextView mTvBrandDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandDate == null) {
        break missingId;
      }

      id = R.id.mTvBrandSubLabel;
      TextView mTvBrandSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandSubLabel == null) {
        break missingId;
      }

      id = R.id.mTvFour;
      TextView mTvFour = ViewBindings.findChildViewById(rootView, id);
      if (mTvFour == null) {
        break missingId;
      }

      id = R.id.mTvGoodsDataTitle;
      TextView mTvGoodsDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsDataTitle == null) {
        break missingId;
      }

      id = R.id.mTvHostDataTitle;
      TextView mTvHostDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostDataTitle == null) {
        break missingId;
      }

      // This is the second IconFontTextView lookup, after mIconShopNext. Both casts target that
      // class, so turning either view into a plain TextView in the layout makes bind throw
      // ClassCastException.
      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvLiveCount;
      TextView mTvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveCount == null) {
        break missingId;
      }

      id = R.id.mTvLiveDate;
      TextView mTvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDate == null) {
        break missingId;
      }

      id = R.id.mTvLiveGoodsNum;
      TextView mTvLiveGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvLiveHostName;
      TextView mTvLiveHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveHostName == null) {
        break missingId;
      }

      id = R.id.mTvLiveName;
      TextView mTvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveName == null) {
        break missingId;
      }

      id = R.id.mTvLiveNum;
      TextView mTvLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveNum == null) {
        break missingId;
      }

      // The same erased cast as elsewhere, here against SaleNumberTextView; a plain TextView with
      // this id in the layout would throw ClassCastException at this line.
      id = R.id.mTvLiveSale;
      SaleNumberTextView mTvLiveSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSale == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleAmount;
      SaleNumberTextView mTvLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvLiveSubLabel;
      TextView mTvLiveSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSubLabel == null) {
        break missingId;
      }

      id = R.id.mTvLiveTime;
      TextView mTvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTime == null) {
        break missingId;
      }

      id = R.id.mTvLiveWatcherNum;
      TextView mTvLiveWatcherNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveWatcherNum == null) {
        break missingId;
      }

      id = R.id.mTvMonthFansChangeNum;
      SaleNumberTextView mTvMonthFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mTvMonthGoodsNum;
      TextView mTvMonthGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvMonthLiveSale;
      SaleNumberTextView mTvMonthLiveSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthLiveSale == null) {
        break missingId;
      }

      id = R.id.mTvMonthVideoLike;
      SaleNumberTextView mTvMonthVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthVideoLike == null) {
        break missingId;
      }

      id = R.id.mTvOne;
      TextView mTvOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvOne == null) {
        break missingId;
      }

      id = R.id.mTvRecentLiveTitle;
      TextView mTvRecentLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecentLiveTitle == null) {
        break missingId;
      }

      id = R.id.mTvRecentVideoTitle;
      TextView mTvRecentVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecentVideoTitle == null) {
        break missingId;
      }

      id = R.id.mTvRelateBrand;
      TextView mTvRelateBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateBrand == null) {
        break missingId;
      }

      id = R.id.mTvRelateBrandTitle;
      TextView mTvRelateBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateBrandTitle == null) {
        break missingId;
      }

      id = R.id.mTvRelateShop;
      TextView mTvRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateShop == null) {
        break missingId;
      }

      id = R.id.mTvRelateShopTitle;
      TextView mTvRelateShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelateShopTitle == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.mTvThree;
      TextView mTvThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvThree == null) {
        break missingId;
      }

      id = R.id.mTvTwo;
      TextView mTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwo == null) {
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

      id = R.id.mTvVideoHostName;
      TextView mTvVideoHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoHostName == null) {
        break missingId;
      }

      id = R.id.mTvVideoName;
      TextView mTvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoName == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      TextView mTvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvVideoSubLabel;
      TextView mTvVideoSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoSubLabel == null) {
        break missingId;
      }

      id = R.id.mTvVideoTime;
      TextView mTvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTime == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayFansChangeNum;
      TextView mTvYesterdayFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayGoodsNum;
      SaleNumberTextView mTvYesterdayGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayGoodsNum == null) {
        break missingId;
      }

      // From here the lookups alternate between plain View and ChartSquareView locals, and only
      // the ChartSquareView ones can fail on type as well as absence.
      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewBrandBottom;
      View mViewBrandBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBrandBottom == null) {
        break missingId;
      }

      id = R.id.mViewBrandSv;
      ChartSquareView mViewBrandSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewBrandSv == null) {
        break missingId;
      }

      id = R.id.mViewLeft;
      View mViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeft == null) {
        break missingId;
      }

      id = R.id.mViewLiveSv;
      ChartSquareView mViewLiveSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewLiveSv == null) {
        break missingId;
      }

      id = R.id.mViewRelateBrand;
      View mViewRelateBrand = ViewBindings.findChildViewById(rootView, id);
      if (mViewRelateBrand == null) {
        break missingId;
      }

      id = R.id.mViewRelateShop;
      View mViewRelateShop = ViewBindings.findChildViewById(rootView, id);
      if (mViewRelateShop == null) {
        break missingId;
      }

      id = R.id.mViewRight;
      View mViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewRight == null) {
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

      id = R.id.mViewSlipThree;
      View mViewSlipThree = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipThree == null) {
        break missingId;
      }

      id = R.id.mViewSlipTwo;
      View mViewSlipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipTwo == null) {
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

      // Final lookup; reaching the return below means every preceding lookup returned non-null.
      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all children are found, so a
      // wrong root type throws ClassCastException rather than the NullPointerException below.
      return new FragmentTiktokHostDetailBinding((ConstraintLayout) rootView, mCl,
          mClBrandTrendData, mClTrendData, mClVideoData, mCvFour, mCvOne, mCvRecentLive,
          mCvRecentVideo, mCvThree, mCvTwo, mHsvBrand, mHsvLive, mHsvVideo, mIconShopNext, mIvLive,
          mIvLiveHost, mIvRelateBrand, mIvRelateShop, mIvVideo, mIvVideoHost, mLcBrandTrend,
          mLcLiveTrend, mLcVideoTrend, mLlBrandContent, mLlBrandNoData, mLlLiveContent,
          mLlLiveNoData, mLlSale, mLlSaleAmount, mLlVideoContent, mLlVideoNoData, mNsv,
          mRbBrandSale, mRbBrandSaleAmout, mRbBrandSaleGoodsNum, mRbLiveSale, mRbLiveSaleAmout,
          mRbLiveTime, mRbVideoCommentNum, mRbVideoLike, mRbVideoNum, mRbVideoTranspondNum,
          mRbWatcherNum, mRgBrandChart, mRgTrendChart, mRgVideoChart, mRvSkuList, mRvTitle,
          mRvTitleList, mTvBrandCount, mTvBrandDate, mTvBrandSubLabel, mTvFour, mTvGoodsDataTitle,
          mTvHostDataTitle, mTvInfo, mTvLiveCount, mTvLiveDate, mTvLiveGoodsNum, mTvLiveHostName,
          mTvLiveName, mTvLiveNum, mTvLiveSale, mTvLiveSaleAmount, mTvLiveSubLabel, mTvLiveTime,
          mTvLiveWatcherNum, mTvMonthFansChangeNum, mTvMonthGoodsNum, mTvMonthLiveSale,
          mTvMonthVideoLike, mTvOne, mTvRecentLiveTitle, mTvRecentVideoTitle, mTvRelateBrand,
          mTvRelateBrandTitle, mTvRelateShop, mTvRelateShopTitle, mTvTagOne, mTvTagTwo, mTvThree,
          mTvTwo, mTvVideoCount, mTvVideoDate, mTvVideoHostName, mTvVideoName, mTvVideoNum,
          mTvVideoSubLabel, mTvVideoTime, mTvYesterdayFansChangeNum, mTvYesterdayGoodsNum,
          mViewBottom, mViewBrandBottom, mViewBrandSv, mViewLeft, mViewLiveSv, mViewRelateBrand,
          mViewRelateShop, mViewRight, mViewSlip, mViewSlipOne, mViewSlipThree, mViewSlipTwo,
          mViewTop, mViewTrendBottom, viewSv);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // resource name, and an id unknown to the view's resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so a missing mViewTop gives a message
    // ending in id/mViewTop. Callers that want to catch this failure must catch
    // NullPointerException, since no checked or custom exception is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

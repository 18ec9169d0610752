/*
 * Gives typed, non-null references to every view with an ID that the activity_goods_detail layout
 * must contain. The inflate overloads inflate that layout, optionally add it to a parent, and hand
 * the root view to bind. bind looks up each required child by ID and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID's resource name. When every
 * lookup succeeds, bind casts the root to ConstraintLayout and passes it with all the found views
 * to the private constructor, which stores them in final fields. Callers then read those fields
 * and getRoot without searching the hierarchy again.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;
import com.talravel.aidata.widget.LoadingButton;
import com.talravel.aidata.widget.TextViewAutoFeedLinearLayout;
import com.talravel.aidata.widget.UnitTextView;

/**
 * Implements the ViewBinding contract, whose single method getRoot returns the layout root.
 * Because the constructor is private, instances come only from bind, directly or through inflate.
 * So a binding always holds a complete set of found views, never a partly filled one. The object
 * keeps strong references to every view it names for as long as the binding itself is reachable.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. It is the same object that was
   * passed to bind, cast to ConstraintLayout, so a root of any other type makes bind throw before
   * this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout whatever its prefix suggests, so only LinearLayout and View methods are
   * available on it. It is the first view bind looks for, so a layout missing several required IDs
   * reports this one if it is among them.
   */
  @NonNull
  public final LinearLayout cvContent;

  /**
   * A separate view with its own ID from cvContent; bind requires both, and a view whose
   * visibility is GONE is still found by ID, so hiding one in the layout does not make it
   * optional.
   */
  @NonNull
  public final LinearLayout cvContentTiktok;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * Declared as a plain View, so any widget type carrying this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBrandName;

  @NonNull
  public final LinearLayout llTopSale;

  /**
   * Found on its own by ID; bind does not check that it sits inside mCdl or any other container,
   * only that it exists somewhere below the root.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final LoadingButton mBtnShopSub;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClCollectTips;

  @NonNull
  public final ConstraintLayout mClDaySale;

  @NonNull
  public final ConstraintLayout mClGoodsDetail;

  @NonNull
  public final ConstraintLayout mClMonitorTips;

  @NonNull
  public final ConstraintLayout mClPreSale;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClQuestionTiktok;

  @NonNull
  public final ConstraintLayout mClYesterdaySale;

  /**
   * This is the project's own FloatingActionButton from the common.widget package, not a platform
   * or Material class. bind looks it up near the end, after viewTopBg, not in the order of the
   * field list.
   */
  @NonNull
  public final FloatingActionButton mCvAdd;

  /**
   * An android.widget.Space, which is a different class from the androidx.legacy.widget.Space used
   * for mSpace; the layout must declare each with the matching class or the assignment in bind
   * fails with a cast error.
   */
  @NonNull
  public final Space mGoodInfoBottomSpace;

  @NonNull
  public final ImageView mIconTmall;

  @NonNull
  public final IconFontTextView mItvShop;

  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlCollectBuy;

  @NonNull
  public final LinearLayout mLlCollectContent;

  @NonNull
  public final LinearLayout mLlConsult;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlMonitor;

  @NonNull
  public final LinearLayout mLlSelect;

  @NonNull
  public final SegmentTabLayout mMediaTabLayout;

  @NonNull
  public final TextViewAutoFeedLinearLayout mPriceLayout;

  @NonNull
  public final RadioButton mRbGoodsData;

  @NonNull
  public final RadioButton mRbGoodsInfo;

  @NonNull
  public final RadioButton mRbSimilar;

  @NonNull
  public final RadioButton mRbTiktokData;

  /**
   * A ConstraintLayoutRadioGroup held next to the four RadioButton fields mRbGoodsData,
   * mRbGoodsInfo, mRbSimilar and mRbTiktokData. The binding stores each of them independently and
   * creates no link between the group and the buttons.
   */
  @NonNull
  public final ConstraintLayoutRadioGroup mRgGoodsTab;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final RelativeLayout mRlContentTiktok;

  @NonNull
  public final RecyclerView mRvTags;

  /**
   * Typed with the fully qualified androidx.legacy.widget.Space because the simple name Space is
   * already taken by the android.widget import.
   */
  @NonNull
  public final androidx.legacy.widget.Space mSpace;

  @NonNull
  public final SquareView mSvCollect;

  @NonNull
  public final SquareView mSvMonitor;

  /**
   * A separate field from svUp; the two are found through the different IDs mSvUp and svUp, so
   * changing one in the layout does not affect the other.
   */
  @NonNull
  public final SquareView mSvUp;

  @NonNull
  public final TextView mTvAddBuy;

  /**
   * Looked up after viewTopBg and mCvAdd rather than in field order, which only changes which ID
   * is reported when several are missing.
   */
  @NonNull
  public final TextView mTvAllData;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvBrandNameLabel;

  @NonNull
  public final TextView mTvCollectTips;

  /**
   * The last view bind searches for, so it is reported missing only when every earlier lookup has
   * already succeeded.
   */
  @NonNull
  public final TextView mTvDataIntroduce;

  @NonNull
  public final UnitTextView mTvDaySale;

  @NonNull
  public final TextView mTvDaySaleTime;

  /**
   * Its ID is read from com.talravel.filter_ease.R, not from this module's R class. The lookup
   * succeeds only if the inflated layout carries a view with that exact integer ID.
   */
  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvDetailTiktok;

  @NonNull
  public final TextView mTvEstimatedFinalPrice;

  @NonNull
  public final SaleNumberTextView mTvHistoryPrice;

  @NonNull
  public final TextView mTvLowPrice;

  @NonNull
  public final TextView mTvMonitor;

  @NonNull
  public final TextView mTvMonitorTips;

  @NonNull
  public final SaleNumberTextView mTvPreSale;

  @NonNull
  public final TextView mTvPreSaleOff;

  @NonNull
  public final TextView mTvPreSalePrice;

  @NonNull
  public final TextView mTvShopType;

  @NonNull
  public final IconFontTextView mTvTiktokDown;

  @NonNull
  public final TextView mTvTitleDaySale;

  @NonNull
  public final TextView mTvTitlePreSale;

  @NonNull
  public final TextView mTvTitleYesterdaySale;

  @NonNull
  public final UnitTextView mTvYesterdaySale;

  @NonNull
  public final ViewPager mViewBanner;

  /**
   * Distinct from viewBg; the two fields come from the separate IDs mViewBg and viewBg and can
   * refer to unrelated views.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewClickTiktokData;

  @NonNull
  public final View mViewDetail;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewEnterShop;

  @NonNull
  public final View mViewLeft;

  @NonNull
  public final View mViewMask;

  @NonNull
  public final View mViewShopLine;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final View priceAnchorView;

  /**
   * Found through R.id.svUp, a different ID from the one behind mSvUp, even though both fields
   * have the same SquareView type.
   */
  @NonNull
  public final SquareView svUp;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEnterShop;

  /**
   * Typed as LinearLayout despite its tv prefix, so TextView methods such as setText are not
   * available on this field.
   */
  @NonNull
  public final LinearLayout tvJumpTb;

  @NonNull
  public final SaleNumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Its ID comes from com.talravel.aidata.common.R rather than this module's R. The view in the
   * inflated layout must carry that integer ID for bind to find it.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSale;

  @NonNull
  public final TextView tvTopSaleDate;

  /**
   * Holds the view with ID viewBg; viewTopBg, mViewBg and this field are three independent
   * lookups.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * The last field the constructor assigns; its lookup in bind comes before mCvAdd, mTvAllData and
   * mTvDataIntroduce.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Stores the root and one view per field without checking any of them, relying on bind to pass
   * only non-null results. Arguments are matched by position, and many neighbouring parameters
   * share a type such as View or TextView. A reordered argument in bind's call would therefore
   * still compile but silently bind the wrong view to a field.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvContent, @NonNull LinearLayout cvContentTiktok,
      @NonNull RoundImageView ivAvatar, @NonNull View line, @NonNull LinearLayout llBrandName,
      @NonNull LinearLayout llTopSale, @NonNull AppBarLayout mAbl,
      @NonNull LoadingButton mBtnShopSub, @NonNull CoordinatorLayout mCdl,
      @NonNull ConstraintLayout mClCollectTips, @NonNull ConstraintLayout mClDaySale,
      @NonNull ConstraintLayout mClGoodsDetail, @NonNull ConstraintLayout mClMonitorTips,
      @NonNull ConstraintLayout mClPreSale, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClQuestionTiktok, @NonNull ConstraintLayout mClYesterdaySale,
      @NonNull FloatingActionButton mCvAdd, @NonNull Space mGoodInfoBottomSpace,
      @NonNull ImageView mIconTmall,
      @NonNull IconFontTextView mItvShop, @NonNull LinearLayout mLlCollect,
      @NonNull LinearLayout mLlCollectBuy, @NonNull LinearLayout mLlCollectContent,
      @NonNull LinearLayout mLlConsult, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlMonitor, @NonNull LinearLayout mLlSelect,
      @NonNull SegmentTabLayout mMediaTabLayout, @NonNull TextViewAutoFeedLinearLayout mPriceLayout,
      @NonNull RadioButton mRbGoodsData, @NonNull RadioButton mRbGoodsInfo,
      @NonNull RadioButton mRbSimilar, @NonNull RadioButton mRbTiktokData,
      @NonNull ConstraintLayoutRadioGroup mRgGoodsTab, @NonNull RelativeLayout mRlContent,
      @NonNull RelativeLayout mRlContentTiktok, @NonNull RecyclerView mRvTags,
      @NonNull androidx.legacy.widget.Space mSpace, @NonNull SquareView mSvCollect,
      @NonNull SquareView mSvMonitor,
      @NonNull SquareView mSvUp, @NonNull TextView mTvAddBuy, @NonNull TextView mTvAllData,
      @NonNull TextView mTvBrandName,
      @NonNull TextView mTvBrandNameLabel, @NonNull TextView mTvCollectTips,
      @NonNull TextView mTvDataIntroduce, @NonNull UnitTextView mTvDaySale,
      @NonNull TextView mTvDaySaleTime,
      @NonNull TextView mTvDetail, @NonNull TextView mTvDetailTiktok,
      @NonNull TextView mTvEstimatedFinalPrice, @NonNull SaleNumberTextView mTvHistoryPrice,
      @NonNull TextView mTvLowPrice, @NonNull TextView mTvMonitor,
      @NonNull TextView mTvMonitorTips, @NonNull SaleNumberTextView mTvPreSale,
      @NonNull TextView mTvPreSaleOff, @NonNull TextView mTvPreSalePrice,
      @NonNull TextView mTvShopType, @NonNull IconFontTextView mTvTiktokDown,
      @NonNull TextView mTvTitleDaySale, @NonNull TextView mTvTitlePreSale,
      @NonNull TextView mTvTitleYesterdaySale, @NonNull UnitTextView mTvYesterdaySale,
      @NonNull ViewPager mViewBanner, @NonNull View mViewBg,
      @NonNull View mViewClickTiktokData, @NonNull View mViewDetail, @NonNull View mViewEnd,
      @NonNull View mViewEnterShop, @NonNull View mViewLeft, @NonNull View mViewMask,
      @NonNull View mViewShopLine, @NonNull ViewPager mVp, @NonNull View priceAnchorView,
      @NonNull SquareView svUp, @NonNull TextView tvAdd, @NonNull TextView tvEnterShop,
      @NonNull LinearLayout tvJumpTb, @NonNull SaleNumberTextView tvPrice,
      @NonNull TextView tvPriceSign, @NonNull TextView tvShopName, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTopSale, @NonNull TextView tvTopSaleDate,
      @NonNull View viewBg, @NonNull View viewLineBottom, @NonNull View viewLineTop,
      @NonNull View viewTopBg) {
    // The root is stored first; getRoot returns exactly this reference for the binding's whole
    // lifetime.
    this.rootView = rootView;
    // Each assignment copies a reference into a final field, so a binding never points at
    // different views later. After re-inflating the layout, a new binding must come from bind; the
    // old fields still refer to the previous views.
    this.cvContent = cvContent;
    this.cvContentTiktok = cvContentTiktok;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.llBrandName = llBrandName;
    this.llTopSale = llTopSale;
    this.mAbl = mAbl;
    this.mBtnShopSub = mBtnShopSub;
    this.mCdl = mCdl;
    this.mClCollectTips = mClCollectTips;
    this.mClDaySale = mClDaySale;
    this.mClGoodsDetail = mClGoodsDetail;
    this.mClMonitorTips = mClMonitorTips;
    this.mClPreSale = mClPreSale;
    this.mClQuestion = mClQuestion;
    this.mClQuestionTiktok = mClQuestionTiktok;
    this.mClYesterdaySale = mClYesterdaySale;
    this.mCvAdd = mCvAdd;
    this.mGoodInfoBottomSpace = mGoodInfoBottomSpace;
    this.mIconTmall = mIconTmall;
    this.mItvShop = mItvShop;
    this.mLlCollect = mLlCollect;
    this.mLlCollectBuy = mLlCollectBuy;
    this.mLlCollectContent = mLlCollectContent;
    this.mLlConsult = mLlConsult;
    this.mLlContent = mLlContent;
    this.mLlMonitor = mLlMonitor;
    this.mLlSelect = mLlSelect;
    this.mMediaTabLayout = mMediaTabLayout;
    this.mPriceLayout = mPriceLayout;
    this.mRbGoodsData = mRbGoodsData;
    this.mRbGoodsInfo = mRbGoodsInfo;
    this.mRbSimilar = mRbSimilar;
    this.mRbTiktokData = mRbTiktokData;
    this.mRgGoodsTab = mRgGoodsTab;
    this.mRlContent = mRlContent;
    this.mRlContentTiktok = mRlContentTiktok;
    this.mRvTags = mRvTags;
    this.mSpace = mSpace;
    this.mSvCollect = mSvCollect;
    this.mSvMonitor = mSvMonitor;
    this.mSvUp = mSvUp;
    this.mTvAddBuy = mTvAddBuy;
    this.mTvAllData = mTvAllData;
    this.mTvBrandName = mTvBrandName;
    this.mTvBrandNameLabel = mTvBrandNameLabel;
    this.mTvCollectTips = mTvCollectTips;
    this.mTvDataIntroduce = mTvDataIntroduce;
    this.mTvDaySale = mTvDaySale;
    this.mTvDaySaleTime = mTvDaySaleTime;
    this.mTvDetail = mTvDetail;
    this.mTvDetailTiktok = mTvDetailTiktok;
    this.mTvEstimatedFinalPrice = mTvEstimatedFinalPrice;
    this.mTvHistoryPrice = mTvHistoryPrice;
    this.mTvLowPrice = mTvLowPrice;
    this.mTvMonitor = mTvMonitor;
    this.mTvMonitorTips = mTvMonitorTips;
    this.mTvPreSale = mTvPreSale;
    this.mTvPreSaleOff = mTvPreSaleOff;
    this.mTvPreSalePrice = mTvPreSalePrice;
    this.mTvShopType = mTvShopType;
    this.mTvTiktokDown = mTvTiktokDown;
    this.mTvTitleDaySale = mTvTitleDaySale;
    this.mTvTitlePreSale = mTvTitlePreSale;
    this.mTvTitleYesterdaySale = mTvTitleYesterdaySale;
    this.mTvYesterdaySale = mTvYesterdaySale;
    this.mViewBanner = mViewBanner;
    this.mViewBg = mViewBg;
    this.mViewClickTiktokData = mViewClickTiktokData;
    this.mViewDetail = mViewDetail;
    this.mViewEnd = mViewEnd;
    this.mViewEnterShop = mViewEnterShop;
    this.mViewLeft = mViewLeft;
    this.mViewMask = mViewMask;
    this.mViewShopLine = mViewShopLine;
    this.mVp = mVp;
    this.priceAnchorView = priceAnchorView;
    this.svUp = svUp;
    this.tvAdd = tvAdd;
    this.tvEnterShop = tvEnterShop;
    this.tvJumpTb = tvJumpTb;
    this.tvPrice = tvPrice;
    this.tvPriceSign = tvPriceSign;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTopSale = tvTopSale;
    this.tvTopSaleDate = tvTopSaleDate;
    this.viewBg = viewBg;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
    // Once this last field is set, every public field is non-null, which makes the @NonNull
    // annotations on the fields hold for any instance bind returns.
    this.viewTopBg = viewTopBg;
  }

  /**
   * Fulfils ViewBinding by returning the stored root; repeated calls return the same instance and
   * do no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: passes a null parent and false. With a null
   * parent, LayoutInflater creates no LayoutParams for the root from its layout attributes, so
   * whatever container later receives the root decides its parameters.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. When parent is non-null, the
   * inflater uses it to build the root's LayoutParams even when the root is not attached.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater.inflate returns the parent
    // rather than the new layout root, and bind needs the layout root itself to cast and search.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // Attaching is done here by hand instead, so the return value above stays the layout root in
    // both cases.
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // The binding is built from the root after any attachment, so a missing view is reported only
    // once the root is already in the parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated anywhere, not only by inflate above. It fails with a
   * NullPointerException when any required ID has no matching view below the root. It can also
   * fail with a ClassCastException when a found view has an incompatible type, or when the root is
   * not a ConstraintLayout, and that root check happens only after every lookup has succeeded. It
   * never returns null.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block that acts as the error path: break jumps past the return to the code that
    // builds the exception message, so the success path and the failure path share that single
    // throw.
    missingId: {
      id = R.id.cvContent;
      // findChildViewById searches the views below rootView, so an ID carried only by the root
      // itself is not found. Its result type is inferred from the variable; a view with this ID
      // but an unrelated class causes a ClassCastException on this assignment rather than a null.
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvContentTiktok;
      LinearLayout cvContentTiktok = ViewBindings.findChildViewById(rootView, id);
      if (cvContentTiktok == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      // The View target type accepts any widget, so this lookup can fail only when the ID is
      // absent, never by type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBrandName;
      LinearLayout llBrandName = ViewBindings.findChildViewById(rootView, id);
      if (llBrandName == null) {
        break missingId;
      }

      id = R.id.llTopSale;
      LinearLayout llTopSale = ViewBindings.findChildViewById(rootView, id);
      if (llTopSale == null) {
        break missingId;
      }

      id = R.id.mAbl;
      // A mismatch between the layout's class and AppBarLayout would surface here as a cast
      // failure, not as the missing-view exception.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mBtnShopSub;
      LoadingButton mBtnShopSub = ViewBindings.findChildViewById(rootView, id);
      if (mBtnShopSub == null) {
        break missingId;
      }

      id = R.id.mCdl;
      CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
      if (mCdl == null) {
        break missingId;
      }

      id = R.id.mClCollectTips;
      ConstraintLayout mClCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (mClCollectTips == null) {
        break missingId;
      }

      id = R.id.mClDaySale;
      ConstraintLayout mClDaySale = ViewBindings.findChildViewById(rootView, id);
      if (mClDaySale == null) {
        break missingId;
      }

      id = R.id.mClGoodsDetail;
      ConstraintLayout mClGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (mClGoodsDetail == null) {
        break missingId;
      }

      id = R.id.mClMonitorTips;
      ConstraintLayout mClMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitorTips == null) {
        break missingId;
      }

      id = R.id.mClPreSale;
      ConstraintLayout mClPreSale = ViewBindings.findChildViewById(rootView, id);
      if (mClPreSale == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClQuestionTiktok;
      ConstraintLayout mClQuestionTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestionTiktok == null) {
        break missingId;
      }

      id = R.id.mClYesterdaySale;
      ConstraintLayout mClYesterdaySale = ViewBindings.findChildViewById(rootView, id);
      if (mClYesterdaySale == null) {
        break missingId;
      }

      id = R.id.mGoodInfoBottomSpace;
      // This must be an android.widget.Space or a subclass; an androidx.legacy Space here would
      // fail the implicit cast.
      Space mGoodInfoBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mGoodInfoBottomSpace == null) {
        break missingId;
      }

      id = R.id.mIconTmall;
      ImageView mIconTmall = ViewBindings.findChildViewById(rootView, id);
      if (mIconTmall == null) {
        break missingId;
      }

      id = R.id.mItvShop;
      IconFontTextView mItvShop = ViewBindings.findChildViewById(rootView, id);
      if (mItvShop == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlCollectBuy;
      LinearLayout mLlCollectBuy = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollectBuy == null) {
        break missingId;
      }

      id = R.id.mLlCollectContent;
      LinearLayout mLlCollectContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollectContent == null) {
        break missingId;
      }

      id = R.id.mLlConsult;
      LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, id);
      if (mLlConsult == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlMonitor;
      LinearLayout mLlMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mLlMonitor == null) {
        break missingId;
      }

      id = R.id.mLlSelect;
      LinearLayout mLlSelect = ViewBindings.findChildViewById(rootView, id);
      if (mLlSelect == null) {
        break missingId;
      }

      id = R.id.mMediaTabLayout;
      SegmentTabLayout mMediaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMediaTabLayout == null) {
        break missingId;
      }

      id = R.id.mPriceLayout;
      TextViewAutoFeedLinearLayout mPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPriceLayout == null) {
        break missingId;
      }

      id = R.id.mRbGoodsData;
      RadioButton mRbGoodsData = ViewBindings.findChildViewById(rootView, id);
      if (mRbGoodsData == null) {
        break missingId;
      }

      id = R.id.mRbGoodsInfo;
      RadioButton mRbGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRbGoodsInfo == null) {
        break missingId;
      }

      id = R.id.mRbSimilar;
      RadioButton mRbSimilar = ViewBindings.findChildViewById(rootView, id);
      if (mRbSimilar == null) {
        break missingId;
      }

      id = R.id.mRbTiktokData;
      RadioButton mRbTiktokData = ViewBindings.findChildViewById(rootView, id);
      if (mRbTiktokData == null) {
        break missingId;
      }

      id = R.id.mRgGoodsTab;
      ConstraintLayoutRadioGroup mRgGoodsTab = ViewBindings.findChildViewById(rootView, id);
      if (mRgGoodsTab == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mRlContentTiktok;
      RelativeLayout mRlContentTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mRlContentTiktok == null) {
        break missingId;
      }

      id = R.id.mRvTags;
      RecyclerView mRvTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTags == null) {
        break missingId;
      }

      id = R.id.mSpace;
      // Needs the legacy Space class from androidx.legacy, unlike mGoodInfoBottomSpace, which uses
      // the platform one.
      androidx.legacy.widget.Space mSpace = ViewBindings.findChildViewById(rootView, id);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mSvCollect;
      SquareView mSvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mSvCollect == null) {
        break missingId;
      }

      id = R.id.mSvMonitor;
      SquareView mSvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mSvMonitor == null) {
        break missingId;
      }

      id = R.id.mSvUp;
      SquareView mSvUp = ViewBindings.findChildViewById(rootView, id);
      if (mSvUp == null) {
        break missingId;
      }

      id = R.id.mTvAddBuy;
      TextView mTvAddBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddBuy == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvBrandNameLabel;
      TextView mTvBrandNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandNameLabel == null) {
        break missingId;
      }

      id = R.id.mTvCollectTips;
      TextView mTvCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectTips == null) {
        break missingId;
      }

      id = R.id.mTvDaySale;
      UnitTextView mTvDaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvDaySale == null) {
        break missingId;
      }

      id = R.id.mTvDaySaleTime;
      TextView mTvDaySaleTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvDaySaleTime == null) {
        break missingId;
      }

      // Uses the filter_ease module's R class for this ID. If that integer is not present in the
      // inflated hierarchy, bind stops here and the message names that module's resource entry.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvDetailTiktok;
      TextView mTvDetailTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetailTiktok == null) {
        break missingId;
      }

      id = R.id.mTvEstimatedFinalPrice;
      TextView mTvEstimatedFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvEstimatedFinalPrice == null) {
        break missingId;
      }

      id = R.id.mTvHistoryPrice;
      SaleNumberTextView mTvHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvHistoryPrice == null) {
        break missingId;
      }

      id = R.id.mTvLowPrice;
      TextView mTvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvLowPrice == null) {
        break missingId;
      }

      id = R.id.mTvMonitor;
      TextView mTvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvMonitorTips;
      TextView mTvMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorTips == null) {
        break missingId;
      }

      id = R.id.mTvPreSale;
      SaleNumberTextView mTvPreSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvPreSale == null) {
        break missingId;
      }

      id = R.id.mTvPreSaleOff;
      TextView mTvPreSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (mTvPreSaleOff == null) {
        break missingId;
      }

      id = R.id.mTvPreSalePrice;
      TextView mTvPreSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPreSalePrice == null) {
        break missingId;
      }

      id = R.id.mTvShopType;
      TextView mTvShopType = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopType == null) {
        break missingId;
      }

      id = R.id.mTvTiktokDown;
      IconFontTextView mTvTiktokDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvTiktokDown == null) {
        break missingId;
      }

      id = R.id.mTvTitleDaySale;
      TextView mTvTitleDaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleDaySale == null) {
        break missingId;
      }

      id = R.id.mTvTitlePreSale;
      TextView mTvTitlePreSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitlePreSale == null) {
        break missingId;
      }

      id = R.id.mTvTitleYesterdaySale;
      TextView mTvTitleYesterdaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleYesterdaySale == null) {
        break missingId;
      }

      id = R.id.mTvYesterdaySale;
      UnitTextView mTvYesterdaySale = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdaySale == null) {
        break missingId;
      }

      id = R.id.mViewBanner;
      ViewPager mViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mViewBanner == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewClickTiktokData;
      View mViewClickTiktokData = ViewBindings.findChildViewById(rootView, id);
      if (mViewClickTiktokData == null) {
        break missingId;
      }

      id = R.id.mViewDetail;
      View mViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (mViewDetail == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewEnterShop;
      View mViewEnterShop = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnterShop == null) {
        break missingId;
      }

      id = R.id.mViewLeft;
      View mViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeft == null) {
        break missingId;
      }

      id = R.id.mViewMask;
      View mViewMask = ViewBindings.findChildViewById(rootView, id);
      if (mViewMask == null) {
        break missingId;
      }

      id = R.id.mViewShopLine;
      View mViewShopLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewShopLine == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.priceAnchorView;
      View priceAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (priceAnchorView == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvEnterShop;
      TextView tvEnterShop = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShop == null) {
        break missingId;
      }

      id = R.id.tvJumpTb;
      LinearLayout tvJumpTb = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTb == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      SaleNumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSign;
      TextView tvPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSign == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Uses the common module's R class for this ID; the rest of the IDs in bind come from this
      // module's own R.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopSale;
      TextView tvTopSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSale == null) {
        break missingId;
      }

      id = R.id.tvTopSaleDate;
      TextView tvTopSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSaleDate == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Searched after viewTopBg instead of with the other m-prefixed views. When the layout lacks
      // both this ID and a later one such as mTvAllData, this one is reported.
      id = R.id.mCvAdd;
      FloatingActionButton mCvAdd = ViewBindings.findChildViewById(rootView, id);
      if (mCvAdd == null) {
        break missingId;
      }

      id = R.id.mTvAllData;
      TextView mTvAllData = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllData == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below proves that every earlier search found a view of a
      // compatible type.
      id = R.id.mTvDataIntroduce;
      TextView mTvDataIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataIntroduce == null) {
        break missingId;
      }

      // Casts the root and calls the constructor. If the root is not a ConstraintLayout, this cast
      // throws a ClassCastException even though every child was found. The argument list follows
      // the constructor's parameter order, not the order of the lookups, so mCvAdd, mTvAllData and
      // mTvDataIntroduce appear among the other m-prefixed views.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, cvContent,
          cvContentTiktok, ivAvatar, line, llBrandName, llTopSale, mAbl, mBtnShopSub, mCdl,
          mClCollectTips, mClDaySale, mClGoodsDetail, mClMonitorTips, mClPreSale, mClQuestion,
          mClQuestionTiktok, mClYesterdaySale, mCvAdd, mGoodInfoBottomSpace, mIconTmall, mItvShop,
          mLlCollect, mLlCollectBuy, mLlCollectContent, mLlConsult, mLlContent, mLlMonitor,
          mLlSelect, mMediaTabLayout, mPriceLayout, mRbGoodsData, mRbGoodsInfo, mRbSimilar,
          mRbTiktokData, mRgGoodsTab, mRlContent, mRlContentTiktok, mRvTags, mSpace, mSvCollect,
          mSvMonitor, mSvUp, mTvAddBuy, mTvAllData, mTvBrandName, mTvBrandNameLabel,
          mTvCollectTips, mTvDataIntroduce, mTvDaySale,
          mTvDaySaleTime, mTvDetail, mTvDetailTiktok, mTvEstimatedFinalPrice, mTvHistoryPrice,
          mTvLowPrice, mTvMonitor, mTvMonitorTips, mTvPreSale, mTvPreSaleOff, mTvPreSalePrice,
          mTvShopType, mTvTiktokDown, mTvTitleDaySale, mTvTitlePreSale, mTvTitleYesterdaySale,
          mTvYesterdaySale, mViewBanner, mViewBg, mViewClickTiktokData, mViewDetail, mViewEnd,
          mViewEnterShop, mViewLeft, mViewMask, mViewShopLine, mVp, priceAnchorView, svUp, tvAdd,
          tvEnterShop, tvJumpTb, tvPrice, tvPriceSign, tvShopName, tvStatus, tvTitle, tvTopSale,
          tvTopSaleDate, viewBg, viewLineBottom, viewLineTop, viewTopBg);
    }
    // Reached only through a break. id still holds the ID that was not found; for example, if mAbl
    // is absent, id equals R.id.mAbl and getResourceName returns a name of the form
    // package:id/mAbl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return true. The message
    // carries the readable resource name rather than the raw integer, so the failing ID can be
    // matched to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

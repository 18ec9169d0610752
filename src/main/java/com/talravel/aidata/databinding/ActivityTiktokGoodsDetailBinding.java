/*
 * Gives callers typed, non-null references to the views of one detail-screen layout, so they need
 * not call findViewById themselves. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up each required view by id, in the order the fields are declared, and builds
 * the instance through the private constructor. It also wraps the mEmptyView subtree in its own
 * LayoutBaseEmptyBinding. If any lookup comes back null, bind stops and throws a
 * NullPointerException naming that id, so an instance exists only when every view was found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;

public final class ActivityTiktokGoodsDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it was given to ConstraintLayout before
   * storing it here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. Since bind throws before
   * construction if any lookup fails, none of them is null on a built instance.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdlRoot;

  @NonNull
  public final ConstraintLayout mClCollectTips;

  @NonNull
  public final ConstraintLayout mClPriceInfo;

  @NonNull
  public final ConstraintLayout mClRootTop;

  @NonNull
  public final ConstraintLayout mClShop;

  @NonNull
  public final ConstraintLayout mClTop;

  /**
   * Unlike the other fields, this is a binding, not a view. bind finds the included container by
   * id and passes it to LayoutBaseEmptyBinding.bind, so its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutBaseEmptyBinding mEmptyView;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final IconFontTextView mIconHistoryMinPriceNext;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIconTmall;

  @NonNull
  public final RoundImageView mIvAvatar;

  @NonNull
  public final IconFontTextView mIvClose;

  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlCollectContent;

  @NonNull
  public final LinearLayout mLlConsult;

  @NonNull
  public final LinearLayout mLlDot;

  @NonNull
  public final LinearLayout mLlEnterShop;

  @NonNull
  public final LinearLayout mLlShopHotSale;

  @NonNull
  public final LinearLayout mLlSimilarGoods;

  @NonNull
  public final LinearLayout mLlTiktok;

  @NonNull
  public final RadioButton mRbGoodsData;

  @NonNull
  public final RadioButton mRbHostData;

  @NonNull
  public final RadioButton mRbLiveData;

  @NonNull
  public final RadioButton mRbSimilar;

  @NonNull
  public final RadioButton mRbVideoData;

  /**
   * A ConstraintLayoutRadioGroup found and stored like any other view. bind checks only that it
   * exists, not which children it holds.
   */
  @NonNull
  public final ConstraintLayoutRadioGroup mRgGoodsTab;

  @NonNull
  public final Space mSpace;

  @NonNull
  public final Space mSpaceBottom;

  @NonNull
  public final SquareView mSvCollect;

  @NonNull
  public final TextView mTvAddBuy;

  @NonNull
  public final TextView mTvCollectTips;

  @NonNull
  public final TextView mTvCosRatio;

  @NonNull
  public final TextView mTvHistoryMinPrice;

  @NonNull
  public final TextView mTvHotSaleGoodsNum;

  @NonNull
  public final SaleNumberTextView mTvPrice;

  @NonNull
  public final TextView mTvPriceSign;

  @NonNull
  public final TextView mTvRecordDate;

  @NonNull
  public final TextView mTvSPrice;

  @NonNull
  public final TextView mTvSaleNum;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvSimilarGoodsNum;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvViewNum;

  @NonNull
  public final ViewPager mViewBanner;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewDetail;

  @NonNull
  public final View mViewHistoryMinPrice;

  @NonNull
  public final View mViewTipsBg;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final View rectShadowView;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields are declared. Every argument is already known to be non-null when this runs.
   */
  private ActivityTiktokGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mCdlRoot,
      @NonNull ConstraintLayout mClCollectTips, @NonNull ConstraintLayout mClPriceInfo,
      @NonNull ConstraintLayout mClRootTop, @NonNull ConstraintLayout mClShop,
      @NonNull ConstraintLayout mClTop, @NonNull LayoutBaseEmptyBinding mEmptyView,
      @NonNull IconFontTextView mIconCamera, @NonNull IconFontTextView mIconHistoryMinPriceNext,
      @NonNull IconFontTextView mIconMenu, @NonNull IconFontTextView mIconNext,
      @NonNull ImageView mIconTmall, @NonNull RoundImageView mIvAvatar,
      @NonNull IconFontTextView mIvClose, @NonNull LinearLayout mLlCollect,
      @NonNull LinearLayout mLlCollectContent, @NonNull LinearLayout mLlConsult,
      @NonNull LinearLayout mLlDot, @NonNull LinearLayout mLlEnterShop,
      @NonNull LinearLayout mLlShopHotSale, @NonNull LinearLayout mLlSimilarGoods,
      @NonNull LinearLayout mLlTiktok, @NonNull RadioButton mRbGoodsData,
      @NonNull RadioButton mRbHostData, @NonNull RadioButton mRbLiveData,
      @NonNull RadioButton mRbSimilar, @NonNull RadioButton mRbVideoData,
      @NonNull ConstraintLayoutRadioGroup mRgGoodsTab, @NonNull Space mSpace,
      @NonNull Space mSpaceBottom, @NonNull SquareView mSvCollect, @NonNull TextView mTvAddBuy,
      @NonNull TextView mTvCollectTips, @NonNull TextView mTvCosRatio,
      @NonNull TextView mTvHistoryMinPrice, @NonNull TextView mTvHotSaleGoodsNum,
      @NonNull SaleNumberTextView mTvPrice, @NonNull TextView mTvPriceSign,
      @NonNull TextView mTvRecordDate, @NonNull TextView mTvSPrice,
      @NonNull TextView mTvSaleNum, @NonNull TextView mTvShopName,
      @NonNull TextView mTvSimilarGoodsNum, @NonNull TextView mTvTitle,
      @NonNull TextView mTvViewNum, @NonNull ViewPager mViewBanner, @NonNull View mViewBg,
      @NonNull View mViewDetail, @NonNull View mViewHistoryMinPrice, @NonNull View mViewTipsBg,
      @NonNull ViewPager mVp, @NonNull View rectShadowView, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdlRoot = mCdlRoot;
    this.mClCollectTips = mClCollectTips;
    this.mClPriceInfo = mClPriceInfo;
    this.mClRootTop = mClRootTop;
    this.mClShop = mClShop;
    this.mClTop = mClTop;
    this.mEmptyView = mEmptyView;
    this.mIconCamera = mIconCamera;
    this.mIconHistoryMinPriceNext = mIconHistoryMinPriceNext;
    this.mIconMenu = mIconMenu;
    this.mIconNext = mIconNext;
    this.mIconTmall = mIconTmall;
    this.mIvAvatar = mIvAvatar;
    this.mIvClose = mIvClose;
    this.mLlCollect = mLlCollect;
    this.mLlCollectContent = mLlCollectContent;
    this.mLlConsult = mLlConsult;
    this.mLlDot = mLlDot;
    this.mLlEnterShop = mLlEnterShop;
    this.mLlShopHotSale = mLlShopHotSale;
    this.mLlSimilarGoods = mLlSimilarGoods;
    this.mLlTiktok = mLlTiktok;
    this.mRbGoodsData = mRbGoodsData;
    this.mRbHostData = mRbHostData;
    this.mRbLiveData = mRbLiveData;
    this.mRbSimilar = mRbSimilar;
    this.mRbVideoData = mRbVideoData;
    this.mRgGoodsTab = mRgGoodsTab;
    this.mSpace = mSpace;
    this.mSpaceBottom = mSpaceBottom;
    this.mSvCollect = mSvCollect;
    this.mTvAddBuy = mTvAddBuy;
    this.mTvCollectTips = mTvCollectTips;
    this.mTvCosRatio = mTvCosRatio;
    this.mTvHistoryMinPrice = mTvHistoryMinPrice;
    this.mTvHotSaleGoodsNum = mTvHotSaleGoodsNum;
    this.mTvPrice = mTvPrice;
    this.mTvPriceSign = mTvPriceSign;
    this.mTvRecordDate = mTvRecordDate;
    this.mTvSPrice = mTvSPrice;
    this.mTvSaleNum = mTvSaleNum;
    this.mTvShopName = mTvShopName;
    this.mTvSimilarGoodsNum = mTvSimilarGoodsNum;
    this.mTvTitle = mTvTitle;
    this.mTvViewNum = mTvViewNum;
    this.mViewBanner = mViewBanner;
    this.mViewBg = mViewBg;
    this.mViewDetail = mViewDetail;
    this.mViewHistoryMinPrice = mViewHistoryMinPrice;
    this.mViewTipsBg = mViewTipsBg;
    this.mVp = mVp;
    this.rectShadowView = rectShadowView;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the ViewBinding root a caller
    // attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static ActivityTiktokGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching. The root is inflated
    // stand-alone and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  /**
   * The result is the same whether or not the root is attached, because bind is always given the
   * inflated root itself rather than the parent.
   */
  @NonNull
  public static ActivityTiktokGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false because, with true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search from the wrong root. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_tiktok_goods_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout out of step with this class fails here at
    // inflation time rather than later at first use.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView, stopping at the first one that is absent. rootView
   * must be a ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityTiktokGoodsDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Labelled block used as a forward jump. Every failed lookup breaks out of it, skips the
    // return and lands on the throw below, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that just failed. For
      // example, if mAbl is found but mCdlRoot is not, id equals R.id.mCdlRoot when control
      // reaches the throw.
      id = R.id.mAbl;
      // findChildViewById returns a generic type inferred from the variable, so a view of another
      // class under this id fails with ClassCastException at this assignment, not with the
      // missing-view error. It searches rootView's children, not rootView itself.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, R.id.mAbl);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCdlRoot;
      CoordinatorLayout mCdlRoot = ViewBindings.findChildViewById(rootView, R.id.mCdlRoot);
      if (mCdlRoot == null) {
        break missingId;
      }

      id = R.id.mClCollectTips;
      ConstraintLayout mClCollectTips = ViewBindings.findChildViewById(rootView, R.id.mClCollectTips);
      if (mClCollectTips == null) {
        break missingId;
      }

      id = R.id.mClPriceInfo;
      ConstraintLayout mClPriceInfo = ViewBindings.findChildViewById(rootView, R.id.mClPriceInfo);
      if (mClPriceInfo == null) {
        break missingId;
      }

      id = R.id.mClRootTop;
      ConstraintLayout mClRootTop = ViewBindings.findChildViewById(rootView, R.id.mClRootTop);
      if (mClRootTop == null) {
        break missingId;
      }

      id = R.id.mClShop;
      ConstraintLayout mClShop = ViewBindings.findChildViewById(rootView, R.id.mClShop);
      if (mClShop == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, R.id.mClTop);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      // Kept as a plain View because the next step wraps the included layout in its own binding
      // rather than storing it directly.
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.mEmptyView);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding always receives an existing view.
      LayoutBaseEmptyBinding mEmptyView = LayoutBaseEmptyBinding.bind(emptyView);

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, R.id.mIconCamera);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIconHistoryMinPriceNext;
      IconFontTextView mIconHistoryMinPriceNext = ViewBindings.findChildViewById(rootView, R.id.mIconHistoryMinPriceNext);
      if (mIconHistoryMinPriceNext == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, R.id.mIconMenu);
      if (mIconMenu == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups. The layout must contain a
      // view carrying that exact id value for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mIconNext);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIconTmall;
      ImageView mIconTmall = ViewBindings.findChildViewById(rootView, R.id.mIconTmall);
      if (mIconTmall == null) {
        break missingId;
      }

      id = R.id.mIvAvatar;
      RoundImageView mIvAvatar = ViewBindings.findChildViewById(rootView, R.id.mIvAvatar);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      IconFontTextView mIvClose = ViewBindings.findChildViewById(rootView, R.id.mIvClose);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, R.id.mLlCollect);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlCollectContent;
      LinearLayout mLlCollectContent = ViewBindings.findChildViewById(rootView, R.id.mLlCollectContent);
      if (mLlCollectContent == null) {
        break missingId;
      }

      id = R.id.mLlConsult;
      LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, R.id.mLlConsult);
      if (mLlConsult == null) {
        break missingId;
      }

      id = R.id.mLlDot;
      LinearLayout mLlDot = ViewBindings.findChildViewById(rootView, R.id.mLlDot);
      if (mLlDot == null) {
        break missingId;
      }

      id = R.id.mLlEnterShop;
      LinearLayout mLlEnterShop = ViewBindings.findChildViewById(rootView, R.id.mLlEnterShop);
      if (mLlEnterShop == null) {
        break missingId;
      }

      id = R.id.mLlShopHotSale;
      LinearLayout mLlShopHotSale = ViewBindings.findChildViewById(rootView, R.id.mLlShopHotSale);
      if (mLlShopHotSale == null) {
        break missingId;
      }

      id = R.id.mLlSimilarGoods;
      LinearLayout mLlSimilarGoods = ViewBindings.findChildViewById(rootView, R.id.mLlSimilarGoods);
      if (mLlSimilarGoods == null) {
        break missingId;
      }

      id = R.id.mLlTiktok;
      LinearLayout mLlTiktok = ViewBindings.findChildViewById(rootView, R.id.mLlTiktok);
      if (mLlTiktok == null) {
        break missingId;
      }

      // The five radio buttons are stored as separate fields. bind checks only that each exists,
      // not that it sits inside mRgGoodsTab.
      id = R.id.mRbGoodsData;
      RadioButton mRbGoodsData = ViewBindings.findChildViewById(rootView, R.id.mRbGoodsData);
      if (mRbGoodsData == null) {
        break missingId;
      }

      id = R.id.mRbHostData;
      RadioButton mRbHostData = ViewBindings.findChildViewById(rootView, R.id.mRbHostData);
      if (mRbHostData == null) {
        break missingId;
      }

      id = R.id.mRbLiveData;
      RadioButton mRbLiveData = ViewBindings.findChildViewById(rootView, R.id.mRbLiveData);
      if (mRbLiveData == null) {
        break missingId;
      }

      id = R.id.mRbSimilar;
      RadioButton mRbSimilar = ViewBindings.findChildViewById(rootView, R.id.mRbSimilar);
      if (mRbSimilar == null) {
        break missingId;
      }

      id = R.id.mRbVideoData;
      RadioButton mRbVideoData = ViewBindings.findChildViewById(rootView, R.id.mRbVideoData);
      if (mRbVideoData == null) {
        break missingId;
      }

      id = R.id.mRgGoodsTab;
      ConstraintLayoutRadioGroup mRgGoodsTab = ViewBindings.findChildViewById(rootView, R.id.mRgGoodsTab);
      if (mRgGoodsTab == null) {
        break missingId;
      }

      id = R.id.mSpace;
      // Space is the androidx.legacy widget, matching the import, so the view under this id must
      // be an instance of that class for the typed assignment to hold.
      Space mSpace = ViewBindings.findChildViewById(rootView, R.id.mSpace);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mSpaceBottom;
      Space mSpaceBottom = ViewBindings.findChildViewById(rootView, R.id.mSpaceBottom);
      if (mSpaceBottom == null) {
        break missingId;
      }

      id = R.id.mSvCollect;
      SquareView mSvCollect = ViewBindings.findChildViewById(rootView, R.id.mSvCollect);
      if (mSvCollect == null) {
        break missingId;
      }

      id = R.id.mTvAddBuy;
      TextView mTvAddBuy = ViewBindings.findChildViewById(rootView, R.id.mTvAddBuy);
      if (mTvAddBuy == null) {
        break missingId;
      }

      id = R.id.mTvCollectTips;
      TextView mTvCollectTips = ViewBindings.findChildViewById(rootView, R.id.mTvCollectTips);
      if (mTvCollectTips == null) {
        break missingId;
      }

      id = R.id.mTvCosRatio;
      TextView mTvCosRatio = ViewBindings.findChildViewById(rootView, R.id.mTvCosRatio);
      if (mTvCosRatio == null) {
        break missingId;
      }

      id = R.id.mTvHistoryMinPrice;
      TextView mTvHistoryMinPrice = ViewBindings.findChildViewById(rootView, R.id.mTvHistoryMinPrice);
      if (mTvHistoryMinPrice == null) {
        break missingId;
      }

      id = R.id.mTvHotSaleGoodsNum;
      TextView mTvHotSaleGoodsNum = ViewBindings.findChildViewById(rootView, R.id.mTvHotSaleGoodsNum);
      if (mTvHotSaleGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      // Typed as SaleNumberTextView, unlike the other text fields, so the view found under this id
      // must be that class or a subclass.
      SaleNumberTextView mTvPrice = ViewBindings.findChildViewById(rootView, R.id.mTvPrice);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvPriceSign;
      TextView mTvPriceSign = ViewBindings.findChildViewById(rootView, R.id.mTvPriceSign);
      if (mTvPriceSign == null) {
        break missingId;
      }

      id = R.id.mTvRecordDate;
      TextView mTvRecordDate = ViewBindings.findChildViewById(rootView, R.id.mTvRecordDate);
      if (mTvRecordDate == null) {
        break missingId;
      }

      id = R.id.mTvSPrice;
      TextView mTvSPrice = ViewBindings.findChildViewById(rootView, R.id.mTvSPrice);
      if (mTvSPrice == null) {
        break missingId;
      }

      id = R.id.mTvSaleNum;
      TextView mTvSaleNum = ViewBindings.findChildViewById(rootView, R.id.mTvSaleNum);
      if (mTvSaleNum == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, R.id.mTvShopName);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvSimilarGoodsNum;
      TextView mTvSimilarGoodsNum = ViewBindings.findChildViewById(rootView, R.id.mTvSimilarGoodsNum);
      if (mTvSimilarGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvViewNum;
      TextView mTvViewNum = ViewBindings.findChildViewById(rootView, R.id.mTvViewNum);
      if (mTvViewNum == null) {
        break missingId;
      }

      id = R.id.mViewBanner;
      ViewPager mViewBanner = ViewBindings.findChildViewById(rootView, R.id.mViewBanner);
      if (mViewBanner == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      // Views kept only as View have no class requirement, so any view with this id passes.
      View mViewBg = ViewBindings.findChildViewById(rootView, R.id.mViewBg);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewDetail;
      View mViewDetail = ViewBindings.findChildViewById(rootView, R.id.mViewDetail);
      if (mViewDetail == null) {
        break missingId;
      }

      id = R.id.mViewHistoryMinPrice;
      View mViewHistoryMinPrice = ViewBindings.findChildViewById(rootView, R.id.mViewHistoryMinPrice);
      if (mViewHistoryMinPrice == null) {
        break missingId;
      }

      id = R.id.mViewTipsBg;
      View mViewTipsBg = ViewBindings.findChildViewById(rootView, R.id.mViewTipsBg);
      if (mViewTipsBg == null) {
        break missingId;
      }

      // mVp and mViewBanner are both ViewPagers and are told apart only by their ids.
      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, R.id.mVp);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.rectShadowView;
      View rectShadowView = ViewBindings.findChildViewById(rootView, R.id.rectShadowView);
      if (rectShadowView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found.
      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, R.id.viewLineTop);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast of rootView is not checked until here, so a root of another class throws
      // ClassCastException only after every lookup has passed.
      return new ActivityTiktokGoodsDetailBinding((ConstraintLayout) rootView, mAbl,
          mCdlRoot, mClCollectTips, mClPriceInfo, mClRootTop, mClShop, mClTop, mEmptyView,
          mIconCamera, mIconHistoryMinPriceNext, mIconMenu, mIconNext, mIconTmall, mIvAvatar,
          mIvClose, mLlCollect, mLlCollectContent, mLlConsult, mLlDot, mLlEnterShop,
          mLlShopHotSale, mLlSimilarGoods, mLlTiktok, mRbGoodsData, mRbHostData, mRbLiveData,
          mRbSimilar, mRbVideoData, mRgGoodsTab, mSpace, mSpaceBottom, mSvCollect, mTvAddBuy,
          mTvCollectTips, mTvCosRatio, mTvHistoryMinPrice, mTvHotSaleGoodsNum, mTvPrice,
          mTvPriceSign, mTvRecordDate, mTvSPrice, mTvSaleNum, mTvShopName, mTvSimilarGoodsNum,
          mTvTitle, mTvViewNum, mViewBanner, mViewBg, mViewDetail, mViewHistoryMinPrice,
          mViewTipsBg, mVp, rectShadowView, viewLineTop);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // of the form package:id/entry, so the message shows which view, such as mVp, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view this class requires, and callers
    // of inflate or bind receive it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

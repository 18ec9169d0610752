/*
 * Binds the activity_news_radar layout to typed fields, so callers can reach each view without
 * repeating lookups. Either inflate method builds the view tree, adds it to a parent if asked, and
 * hands the root to bind. bind searches the root's subtree for each required id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. When
 * every lookup succeeds, bind passes all the views to the private constructor, which only stores
 * them. The root must be a ConstraintLayout, and it is exposed both through getRoot and as the
 * field mCl.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;

/**
 * Holds final references to the views of one inflated layout. Each public field is set once in the
 * constructor, and none is null after a successful bind, because bind only builds an instance when
 * every lookup returned a view.
 */
public final class ActivityNewsRadarBinding implements ViewBinding {
  /**
   * Same object as mCl; it is kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  /**
   * Not found by id: bind fills this with the root view itself, so it and getRoot() return the
   * identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClNoData;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClRadarContent;

  @NonNull
  public final ConstraintLayout mClRadarData;

  @NonNull
  public final CollapsingToolbarLayout mCtlRoot;

  @NonNull
  public final ImageView mIvNoData;

  @NonNull
  public final ImageView mIvRadar;

  @NonNull
  public final ImageView mIvRadarTitleBg;

  @NonNull
  public final Toolbar mRadarToolBar;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final SlidingTabLayout mStlRadar;

  @NonNull
  public final SaleNumberTextView mTvCorrelationTypeNum;

  @NonNull
  public final TextView mTvCorrelationTypeTitle;

  @NonNull
  public final SaleNumberTextView mTvDate;

  @NonNull
  public final SaleNumberTextView mTvNewsNum;

  @NonNull
  public final TextView mTvNewsSkuTitle;

  @NonNull
  public final TextView mTvNewsTitle;

  @NonNull
  public final SaleNumberTextView mTvPresellNum;

  @NonNull
  public final TextView mTvPresellSkuNum;

  @NonNull
  public final TextView mTvPresellSkuTitle;

  @NonNull
  public final TextView mTvPresellTitle;

  @NonNull
  public final IconFontTextView mTvQuestion;

  @NonNull
  public final SaleNumberTextView mTvShopNewsNum;

  @NonNull
  public final TextView mTvShopNewsTitle;

  @NonNull
  public final TextView mTvSkuNum;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mVLine;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewNews;

  @NonNull
  public final View mViewPresell;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ViewPager mVpRadar;

  @NonNull
  public final SquareView svUp;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final IconFontTextView tvBack;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the call
   * in bind exactly, because many parameters share a type (nine are TextView and five are plain
   * View), so a swap would still compile.
   */
  private ActivityNewsRadarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContent,
      @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mCdl, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClNoData, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClRadarContent, @NonNull ConstraintLayout mClRadarData,
      @NonNull CollapsingToolbarLayout mCtlRoot, @NonNull ImageView mIvNoData,
      @NonNull ImageView mIvRadar, @NonNull ImageView mIvRadarTitleBg,
      @NonNull Toolbar mRadarToolBar, @NonNull RelativeLayout mRlContent,
      @NonNull SlidingTabLayout mStlRadar, @NonNull SaleNumberTextView mTvCorrelationTypeNum,
      @NonNull TextView mTvCorrelationTypeTitle, @NonNull SaleNumberTextView mTvDate,
      @NonNull SaleNumberTextView mTvNewsNum, @NonNull TextView mTvNewsSkuTitle,
      @NonNull TextView mTvNewsTitle, @NonNull SaleNumberTextView mTvPresellNum,
      @NonNull TextView mTvPresellSkuNum, @NonNull TextView mTvPresellSkuTitle,
      @NonNull TextView mTvPresellTitle, @NonNull IconFontTextView mTvQuestion,
      @NonNull SaleNumberTextView mTvShopNewsNum, @NonNull TextView mTvShopNewsTitle,
      @NonNull TextView mTvSkuNum, @NonNull TextView mTvTitle, @NonNull View mVLine,
      @NonNull View mView, @NonNull View mViewNews, @NonNull View mViewPresell,
      @NonNull View mViewStatus, @NonNull ViewPager mVpRadar, @NonNull SquareView svUp,
      @NonNull ConstraintLayout toolbar, @NonNull IconFontTextView tvBack) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mCl = mCl;
    this.mClNoData = mClNoData;
    this.mClQuestion = mClQuestion;
    this.mClRadarContent = mClRadarContent;
    this.mClRadarData = mClRadarData;
    this.mCtlRoot = mCtlRoot;
    this.mIvNoData = mIvNoData;
    this.mIvRadar = mIvRadar;
    this.mIvRadarTitleBg = mIvRadarTitleBg;
    this.mRadarToolBar = mRadarToolBar;
    this.mRlContent = mRlContent;
    this.mStlRadar = mStlRadar;
    this.mTvCorrelationTypeNum = mTvCorrelationTypeNum;
    this.mTvCorrelationTypeTitle = mTvCorrelationTypeTitle;
    this.mTvDate = mTvDate;
    this.mTvNewsNum = mTvNewsNum;
    this.mTvNewsSkuTitle = mTvNewsSkuTitle;
    this.mTvNewsTitle = mTvNewsTitle;
    this.mTvPresellNum = mTvPresellNum;
    this.mTvPresellSkuNum = mTvPresellSkuNum;
    this.mTvPresellSkuTitle = mTvPresellSkuTitle;
    this.mTvPresellTitle = mTvPresellTitle;
    this.mTvQuestion = mTvQuestion;
    this.mTvShopNewsNum = mTvShopNewsNum;
    this.mTvShopNewsTitle = mTvShopNewsTitle;
    this.mTvSkuNum = mTvSkuNum;
    this.mTvTitle = mTvTitle;
    this.mVLine = mVLine;
    this.mView = mView;
    this.mViewNews = mViewNews;
    this.mViewPresell = mViewPresell;
    this.mViewStatus = mViewStatus;
    this.mVpRadar = mVpRadar;
    this.svUp = svUp;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance held in mCl, so changes made through either reference affect one
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityNewsRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // and nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_news_radar, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. Adding happens before bind,
      // so a layout that lacks a required view is already attached when bind throws.
      parent.addView(root);
    }
    // All checking is left to bind, so both inflate paths fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsRadarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed check breaks out with id still holding the id that failed,
    // skipping the return. Because the block ends in a return, the code after it runs only on a
    // miss.
    missingId: {
      id = R.id.cvContent;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to CardView at this assignment, so a view of another class carrying the same id throws
      // ClassCastException instead of taking the missing-view path.
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCdl;
      CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
      if (mCdl == null) {
        break missingId;
      }

      // There is no lookup here: the root is itself the mCl view, so it is cast instead of
      // searched for. A root of any other class throws ClassCastException before the remaining
      // lookups run, and id is left unchanged because this step cannot break.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClNoData;
      ConstraintLayout mClNoData = ViewBindings.findChildViewById(rootView, id);
      if (mClNoData == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClRadarContent;
      ConstraintLayout mClRadarContent = ViewBindings.findChildViewById(rootView, id);
      if (mClRadarContent == null) {
        break missingId;
      }

      id = R.id.mClRadarData;
      ConstraintLayout mClRadarData = ViewBindings.findChildViewById(rootView, id);
      if (mClRadarData == null) {
        break missingId;
      }

      id = R.id.mCtlRoot;
      CollapsingToolbarLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mCtlRoot == null) {
        break missingId;
      }

      id = R.id.mIvNoData;
      ImageView mIvNoData = ViewBindings.findChildViewById(rootView, id);
      if (mIvNoData == null) {
        break missingId;
      }

      id = R.id.mIvRadar;
      ImageView mIvRadar = ViewBindings.findChildViewById(rootView, id);
      if (mIvRadar == null) {
        break missingId;
      }

      id = R.id.mIvRadarTitleBg;
      ImageView mIvRadarTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvRadarTitleBg == null) {
        break missingId;
      }

      id = R.id.mRadarToolBar;
      Toolbar mRadarToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mRadarToolBar == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      // The view with this id must be a SlidingTabLayout or a subclass of it for this assignment
      // to succeed; presence alone is not enough.
      id = R.id.mStlRadar;
      SlidingTabLayout mStlRadar = ViewBindings.findChildViewById(rootView, id);
      if (mStlRadar == null) {
        break missingId;
      }

      id = R.id.mTvCorrelationTypeNum;
      SaleNumberTextView mTvCorrelationTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCorrelationTypeNum == null) {
        break missingId;
      }

      id = R.id.mTvCorrelationTypeTitle;
      TextView mTvCorrelationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCorrelationTypeTitle == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      SaleNumberTextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvNewsNum;
      SaleNumberTextView mTvNewsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewsNum == null) {
        break missingId;
      }

      id = R.id.mTvNewsSkuTitle;
      TextView mTvNewsSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewsSkuTitle == null) {
        break missingId;
      }

      id = R.id.mTvNewsTitle;
      TextView mTvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewsTitle == null) {
        break missingId;
      }

      id = R.id.mTvPresellNum;
      SaleNumberTextView mTvPresellNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvPresellNum == null) {
        break missingId;
      }

      id = R.id.mTvPresellSkuNum;
      TextView mTvPresellSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvPresellSkuNum == null) {
        break missingId;
      }

      id = R.id.mTvPresellSkuTitle;
      TextView mTvPresellSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPresellSkuTitle == null) {
        break missingId;
      }

      id = R.id.mTvPresellTitle;
      TextView mTvPresellTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPresellTitle == null) {
        break missingId;
      }

      id = R.id.mTvQuestion;
      IconFontTextView mTvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mTvQuestion == null) {
        break missingId;
      }

      id = R.id.mTvShopNewsNum;
      SaleNumberTextView mTvShopNewsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNewsNum == null) {
        break missingId;
      }

      id = R.id.mTvShopNewsTitle;
      TextView mTvShopNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNewsTitle == null) {
        break missingId;
      }

      id = R.id.mTvSkuNum;
      TextView mTvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuNum == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVLine;
      View mVLine = ViewBindings.findChildViewById(rootView, id);
      if (mVLine == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewNews;
      View mViewNews = ViewBindings.findChildViewById(rootView, id);
      if (mViewNews == null) {
        break missingId;
      }

      id = R.id.mViewPresell;
      View mViewPresell = ViewBindings.findChildViewById(rootView, id);
      if (mViewPresell == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mVpRadar;
      ViewPager mVpRadar = ViewBindings.findChildViewById(rootView, id);
      if (mVpRadar == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // These two ids come from com.talravel.filter_ease.R, not the app's R. The layout must
      // therefore contain views carrying that module's toolbar and tv_back ids.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.tv_back;
      // This is the last lookup, so a missing tv_back is reported only when every earlier view was
      // found; lookups stop at the first miss.
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same instance as
      // mCl.
      return new ActivityNewsRadarBinding((ConstraintLayout) rootView, cvContent, mAbl, mCdl, mCl,
          mClNoData, mClQuestion, mClRadarContent, mClRadarData, mCtlRoot, mIvNoData, mIvRadar,
          mIvRadarTitleBg, mRadarToolBar, mRlContent, mStlRadar, mTvCorrelationTypeNum,
          mTvCorrelationTypeTitle, mTvDate, mTvNewsNum, mTvNewsSkuTitle, mTvNewsTitle,
          mTvPresellNum, mTvPresellSkuNum, mTvPresellSkuTitle, mTvPresellTitle, mTvQuestion,
          mTvShopNewsNum, mTvShopNewsTitle, mTvSkuNum, mTvTitle, mVLine, mView, mViewNews,
          mViewPresell, mViewStatus, mVpRadar, svUp, toolbar, tvBack);
    }
    // Reached only through a break, so id is the one that failed. For example, if mAbl is absent,
    // id equals R.id.mAbl, and getResourceName returns its full name in package:type/entry form,
    // ending in id/mAbl.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch other exception types will not
    // intercept a missing view; the message carries the full resource name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

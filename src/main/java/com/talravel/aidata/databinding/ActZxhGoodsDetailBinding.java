/*
 * Holds typed references to the views of the act_zxh_goods_detail layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves 29 child views by id and hands them, with the root cast to ConstraintLayout,
 * to the private constructor. Every field is final and set once, so each inflated tree needs its
 * own binding. If any id is absent, bind throws rather than returning a partly filled binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.widget.RectShadowView;
import com.talravel.aidata.widget.flow.TagFlowLayout;

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout root through
 * getRoot.
 */
public final class ActZxhGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout, read only through getRoot; its ConstraintLayout type is enforced by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivXhsLogo;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final TagFlowLayout mFlTagLayout;

  @NonNull
  public final FrameLayout mFlTopImage;

  @NonNull
  public final View mGoodsDetailBottomSpace;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final View mJumpToXhs;

  @NonNull
  public final LinearLayout mLlConsult;

  @NonNull
  public final View mPriceSpace;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * it is found by id like an ordinary child.
   */
  @NonNull
  public final Group mShopInfoGroup;

  @NonNull
  public final View mShopInfoViewBg;

  @NonNull
  public final Space mSpace;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final RectShadowView mTopShadow;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final PriceTextView mTvGoodsPrice;

  @NonNull
  public final TextView mTvIncludeTime;

  @NonNull
  public final TextView mTvLowestPrice;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUnderlinePrice;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View mViewTitleBg;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvShopFans;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; it only stores the references.
   */
  private ActZxhGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull ImageView ivShopLogo, @NonNull ImageView ivXhsLogo,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClBottom,
      @NonNull TagFlowLayout mFlTagLayout, @NonNull FrameLayout mFlTopImage,
      @NonNull View mGoodsDetailBottomSpace, @NonNull IconFontTextView mIconCamera,
      @NonNull IconFontTextView mIvMenu, @NonNull View mJumpToXhs, @NonNull LinearLayout mLlConsult,
      @NonNull View mPriceSpace, @NonNull Group mShopInfoGroup, @NonNull View mShopInfoViewBg,
      @NonNull Space mSpace, @NonNull SlidingTabLayout mTabLayout, @NonNull RectShadowView mTopShadow,
      @NonNull TextView mTvCollect, @NonNull PriceTextView mTvGoodsPrice,
      @NonNull TextView mTvIncludeTime, @NonNull TextView mTvLowestPrice, @NonNull TextView mTvTitle,
      @NonNull TextView mTvUnderlinePrice, @NonNull ViewPager mViewPager,
      @NonNull View mViewTitleBg, @NonNull TextView tvJump, @NonNull TextView tvShopFans,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShopLogo = ivShopLogo;
    this.ivXhsLogo = ivXhsLogo;
    this.mAbl = mAbl;
    this.mClBottom = mClBottom;
    this.mFlTagLayout = mFlTagLayout;
    this.mFlTopImage = mFlTopImage;
    this.mGoodsDetailBottomSpace = mGoodsDetailBottomSpace;
    this.mIconCamera = mIconCamera;
    this.mIvMenu = mIvMenu;
    this.mJumpToXhs = mJumpToXhs;
    this.mLlConsult = mLlConsult;
    this.mPriceSpace = mPriceSpace;
    this.mShopInfoGroup = mShopInfoGroup;
    this.mShopInfoViewBg = mShopInfoViewBg;
    this.mSpace = mSpace;
    this.mTabLayout = mTabLayout;
    this.mTopShadow = mTopShadow;
    this.mTvCollect = mTvCollect;
    this.mTvGoodsPrice = mTvGoodsPrice;
    this.mTvIncludeTime = mTvIncludeTime;
    this.mTvLowestPrice = mTvLowestPrice;
    this.mTvTitle = mTvTitle;
    this.mTvUnderlinePrice = mTvUnderlinePrice;
    this.mViewPager = mViewPager;
    this.mViewTitleBg = mViewTitleBg;
    this.tvJump = tvJump;
    this.tvShopFans = tvShopFans;
    this.tvShopName = tvShopName;
  }

  /**
   * Returns the same view that bind received, so it is the one to add to the screen or pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static ActZxhGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZxhGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent, so the parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.act_zxh_goods_detail, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so a
    // parent is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the root is already in the parent when
    // the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate; the root itself
   * must be a ConstraintLayout, or the cast at the return throws ClassCastException once all
   * lookups have passed.
   */
  @NonNull
  public static ActZxhGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so control falls to the throw below; only a full pass reaches the return.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; its result is cast to the variable's type, so a view with this id but another
      // class throws ClassCastException here instead.
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ivXhsLogo;
      ImageView ivXhsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivXhsLogo == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mFlTagLayout;
      TagFlowLayout mFlTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlTagLayout == null) {
        break missingId;
      }

      id = R.id.mFlTopImage;
      FrameLayout mFlTopImage = ViewBindings.findChildViewById(rootView, id);
      if (mFlTopImage == null) {
        break missingId;
      }

      id = R.id.mGoodsDetailBottomSpace;
      View mGoodsDetailBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mGoodsDetailBottomSpace == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mJumpToXhs;
      View mJumpToXhs = ViewBindings.findChildViewById(rootView, id);
      if (mJumpToXhs == null) {
        break missingId;
      }

      id = R.id.mLlConsult;
      LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, id);
      if (mLlConsult == null) {
        break missingId;
      }

      id = R.id.mPriceSpace;
      View mPriceSpace = ViewBindings.findChildViewById(rootView, id);
      if (mPriceSpace == null) {
        break missingId;
      }

      id = R.id.mShopInfoGroup;
      Group mShopInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mShopInfoGroup == null) {
        break missingId;
      }

      id = R.id.mShopInfoViewBg;
      View mShopInfoViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mShopInfoViewBg == null) {
        break missingId;
      }

      id = R.id.mSpace;
      Space mSpace = ViewBindings.findChildViewById(rootView, id);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTopShadow;
      RectShadowView mTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (mTopShadow == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvGoodsPrice;
      PriceTextView mTvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.mTvIncludeTime;
      TextView mTvIncludeTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvIncludeTime == null) {
        break missingId;
      }

      id = R.id.mTvLowestPrice;
      TextView mTvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvLowestPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUnderlinePrice;
      TextView mTvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.mViewTitleBg;
      View mViewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitleBg == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvShopFans;
      TextView tvShopFans = ViewBindings.findChildViewById(rootView, id);
      if (tvShopFans == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many share the type View or
      // TextView, so a swap would still compile but bind the wrong views to the fields.
      return new ActZxhGoodsDetailBinding((ConstraintLayout) rootView, ivClose, ivShopLogo,
          ivXhsLogo, mAbl, mClBottom, mFlTagLayout, mFlTopImage, mGoodsDetailBottomSpace, mIconCamera,
          mIvMenu, mJumpToXhs, mLlConsult, mPriceSpace, mShopInfoGroup, mShopInfoViewBg, mSpace,
          mTabLayout, mTopShadow, mTvCollect, mTvGoodsPrice, mTvIncludeTime, mTvLowestPrice, mTvTitle,
          mTvUnderlinePrice, mViewPager, mViewTitleBg, tvJump, tvShopFans, tvShopName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so an absent tvShopName gives a message ending in id/tvShopName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to twenty-three views of the activity_fabric_shop_detail layout,
 * so callers reach them without their own id lookups. The inflate methods build the view tree and
 * pass its root to bind. bind looks each id up under that root in field order, then hands the root
 * and all found views to the private constructor. A binding exists only when every lookup
 * succeeded. The first id that finds nothing ends the search and is named in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.flow.TagFlowLayout;

/**
 * Implementing ViewBinding lets generic code get this layout's root through getRoot without
 * knowing its fields.
 */
public final class ActivityFabricShopDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; bind obtains it by casting the
   * view it was given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClCard;

  @NonNull
  public final CollapsingToolbarLayout mCtlShopDetail;

  /**
   * Typed as the app's RoundImageView, so the view at this id must be that class or a subclass;
   * the generic lookup in bind casts on assignment and throws ClassCastException otherwise. The
   * IconFontTextView, TagFlowLayout and ControlScrollViewPager fields below carry the same rule.
   */
  @NonNull
  public final RoundImageView mIvAvatar;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final ConstraintLayout mLlTitle;

  @NonNull
  public final TagFlowLayout mRvStyleTag;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvContractBusiness;

  @NonNull
  public final TextView mTvInfo;

  @NonNull
  public final TextView mTvInfoTitle;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvShopContract;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvTopTitle;

  /**
   * This and the next three are held as plain View, so any view class satisfies them and bind
   * checks only that each id is present.
   */
  @NonNull
  public final View mViewAvatar;

  @NonNull
  public final View mViewCollapsingToolBg;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ControlScrollViewPager mVpShopDetail;

  @NonNull
  public final Toolbar tbActionBar;

  private ActivityFabricShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClCard, @NonNull CollapsingToolbarLayout mCtlShopDetail,
      @NonNull RoundImageView mIvAvatar, @NonNull IconFontTextView mIvMenu,
      @NonNull ConstraintLayout mLlTitle, @NonNull TagFlowLayout mRvStyleTag,
      @NonNull TextView mTvAddress, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvContractBusiness, @NonNull TextView mTvInfo,
      @NonNull TextView mTvInfoTitle, @NonNull TextView mTvPhone,
      @NonNull TextView mTvShopContract, @NonNull TextView mTvShopName,
      @NonNull TextView mTvTopTitle, @NonNull View mViewAvatar,
      @NonNull View mViewCollapsingToolBg, @NonNull View mViewLine, @NonNull View mViewStatus,
      @NonNull ControlScrollViewPager mVpShopDetail, @NonNull Toolbar tbActionBar) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.mAbl = mAbl;
    this.mClCard = mClCard;
    this.mCtlShopDetail = mCtlShopDetail;
    this.mIvAvatar = mIvAvatar;
    this.mIvMenu = mIvMenu;
    this.mLlTitle = mLlTitle;
    this.mRvStyleTag = mRvStyleTag;
    this.mTvAddress = mTvAddress;
    this.mTvBack = mTvBack;
    this.mTvContractBusiness = mTvContractBusiness;
    this.mTvInfo = mTvInfo;
    this.mTvInfoTitle = mTvInfoTitle;
    this.mTvPhone = mTvPhone;
    this.mTvShopContract = mTvShopContract;
    this.mTvShopName = mTvShopName;
    this.mTvTopTitle = mTvTopTitle;
    this.mViewAvatar = mViewAvatar;
    this.mViewCollapsingToolBg = mViewCollapsingToolBg;
    this.mViewLine = mViewLine;
    this.mViewStatus = mViewStatus;
    this.mVpShopDetail = mVpShopDetail;
    this.tbActionBar = tbActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root object itself, the same one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityFabricShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout_ attributes get no container
    // to produce LayoutParams; the caller attaches it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFabricShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, because inflating with
    // true would return parent instead of the layout's own root; parent still decides the
    // LayoutParams the root gets.
    View root = inflater.inflate(R.layout.activity_fabric_shop_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, so a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFabricShopDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow field order and the first null ends the block, so a layout lacking both mAbl
    // and mTvPhone reports only mAbl and never looks for mTvPhone.
    missingId: {
      id = R.id.clToolbar;
      // findChildViewById searches the children of rootView and their descendants, so the root
      // itself never matches any of these ids.
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClCard;
      ConstraintLayout mClCard = ViewBindings.findChildViewById(rootView, id);
      if (mClCard == null) {
        break missingId;
      }

      id = R.id.mCtlShopDetail;
      CollapsingToolbarLayout mCtlShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (mCtlShopDetail == null) {
        break missingId;
      }

      id = R.id.mIvAvatar;
      RoundImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      ConstraintLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvStyleTag;
      TagFlowLayout mRvStyleTag = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyleTag == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvContractBusiness;
      TextView mTvContractBusiness = ViewBindings.findChildViewById(rootView, id);
      if (mTvContractBusiness == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvInfoTitle;
      TextView mTvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoTitle == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvShopContract;
      TextView mTvShopContract = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopContract == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      id = R.id.mViewAvatar;
      View mViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mViewAvatar == null) {
        break missingId;
      }

      id = R.id.mViewCollapsingToolBg;
      View mViewCollapsingToolBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewCollapsingToolBg == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mVpShopDetail;
      ControlScrollViewPager mVpShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (mVpShopDetail == null) {
        break missingId;
      }

      id = R.id.tbActionBar;
      Toolbar tbActionBar = ViewBindings.findChildViewById(rootView, id);
      if (tbActionBar == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups succeeded; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityFabricShopDetailBinding((ConstraintLayout) rootView, clToolbar, mAbl,
          mClCard, mCtlShopDetail, mIvAvatar, mIvMenu, mLlTitle, mRvStyleTag, mTvAddress, mTvBack,
          mTvContractBusiness, mTvInfo, mTvInfoTitle, mTvPhone, mTvShopContract, mTvShopName,
          mTvTopTitle, mViewAvatar, mViewCollapsingToolBg, mViewLine, mViewStatus, mVpShopDetail,
          tbActionBar);
    }
    // id still holds the first id that was not found. If only mAbl is absent, the message reads
    // "Missing required view with ID: com.talravel.aidata:id/mAbl".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ends bind, so a layout missing any one of these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

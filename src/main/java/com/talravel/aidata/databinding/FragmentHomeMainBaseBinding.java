/*
 * Binds the home main screen layout: inflates R.layout.fragment_home_main_base and exposes its
 * NestedScrolledConstantLayout root, fourteen descendant views found by id and five included
 * sub-layouts wrapped in their own binding classes. bind resolves views one at a time in a fixed
 * order. It hands each included layout's view to that layout's bind before moving on, and builds
 * the instance only after every step succeeds. The root is reachable both through getRoot and
 * through mClParent. The first absent id ends binding with a NullPointerException that names it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;
import com.zyp.cardview.YcCardView;

/**
 * getRoot is narrowed to NestedScrolledConstantLayout, so callers get the concrete root type
 * without a cast.
 */
public final class FragmentHomeMainBaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final Banner mBanner;

  /**
   * Filled by its own id lookup, unlike mClParent, which is the root itself even though both have
   * the same type.
   */
  @NonNull
  public final NestedScrolledConstantLayout mCl;

  /**
   * Included layouts are stored as their binding objects rather than as the plain views bind found
   * for them.
   */
  @NonNull
  public final LayoutHomeMainBaseRankBinding mClFilter;

  /**
   * Always the same reference as rootView; bind fills it by casting the root, not by searching for
   * an id.
   */
  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClQuickEntry;

  @NonNull
  public final LayoutHomeMainTiktokNowGoodsListBinding mClRealTime;

  @NonNull
  public final LayoutHomeMainRecentItemBinding mClRecent;

  @NonNull
  public final ConstraintLayout mClSort;

  @NonNull
  public final YcCardView mCvQuickEntry;

  @NonNull
  public final LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth;

  @NonNull
  public final LinearLayout mIndicatorContainer;

  @NonNull
  public final LinearLayout mLlSlip;

  @NonNull
  public final LinearLayout mLlTop;

  @NonNull
  public final LayoutHomePackTipUpdateBinding mPackUpdateWidget;

  @NonNull
  public final RecyclerView mRvBigQuickEntry;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewSlipTwo;

  private FragmentHomeMainBaseBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull Banner mBanner, @NonNull NestedScrolledConstantLayout mCl,
      @NonNull LayoutHomeMainBaseRankBinding mClFilter,
      @NonNull NestedScrolledConstantLayout mClParent,
      @NonNull ConstraintLayout mClQuickEntry,
      @NonNull LayoutHomeMainTiktokNowGoodsListBinding mClRealTime,
      @NonNull LayoutHomeMainRecentItemBinding mClRecent, @NonNull ConstraintLayout mClSort,
      @NonNull YcCardView mCvQuickEntry, @NonNull LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth,
      @NonNull LinearLayout mIndicatorContainer, @NonNull LinearLayout mLlSlip,
      @NonNull LinearLayout mLlTop,
      @NonNull LayoutHomePackTipUpdateBinding mPackUpdateWidget,
      @NonNull RecyclerView mRvBigQuickEntry, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvQuickEntry, @NonNull CustomSwipeRefreshLayout mSwList,
      @NonNull View mViewSlipOne, @NonNull View mViewSlipTwo) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mCl = mCl;
    this.mClFilter = mClFilter;
    this.mClParent = mClParent;
    this.mClQuickEntry = mClQuickEntry;
    this.mClRealTime = mClRealTime;
    this.mClRecent = mClRecent;
    this.mClSort = mClSort;
    this.mCvQuickEntry = mCvQuickEntry;
    this.mIncludeNoAuth = mIncludeNoAuth;
    this.mIndicatorContainer = mIndicatorContainer;
    this.mLlSlip = mLlSlip;
    this.mLlTop = mLlTop;
    this.mPackUpdateWidget = mPackUpdateWidget;
    this.mRvBigQuickEntry = mRvBigQuickEntry;
    this.mRvList = mRvList;
    this.mRvQuickEntry = mRvQuickEntry;
    this.mSwList = mSwList;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewSlipTwo = mViewSlipTwo;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only supplies LayoutParams; attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_home_main_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written here, not in constructor order. mIndicatorContainer is
    // checked last, so if it and mLlTop are both missing, the reported id is mLlTop.
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mCl;
      NestedScrolledConstantLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClFilter;
      // Only the include's id is checked here, so it is taken as a plain View. Its inner views are
      // resolved by LayoutHomeMainBaseRankBinding.bind on the next step, before any later lookup
      // in this block.
      View mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }
      LayoutHomeMainBaseRankBinding binding_mClFilter = LayoutHomeMainBaseRankBinding.bind(mClFilter);

      // The root is cast rather than searched for, and its id is not among those checked. If the
      // root is not a NestedScrolledConstantLayout, this throws ClassCastException before the
      // remaining ids are examined, so a later missing view goes unreported.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClQuickEntry;
      ConstraintLayout mClQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mClQuickEntry == null) {
        break missingId;
      }

      id = R.id.mClRealTime;
      View mClRealTime = ViewBindings.findChildViewById(rootView, id);
      if (mClRealTime == null) {
        break missingId;
      }
      LayoutHomeMainTiktokNowGoodsListBinding binding_mClRealTime = LayoutHomeMainTiktokNowGoodsListBinding.bind(mClRealTime);

      id = R.id.mClRecent;
      View mClRecent = ViewBindings.findChildViewById(rootView, id);
      if (mClRecent == null) {
        break missingId;
      }
      LayoutHomeMainRecentItemBinding binding_mClRecent = LayoutHomeMainRecentItemBinding.bind(mClRecent);

      id = R.id.mClSort;
      ConstraintLayout mClSort = ViewBindings.findChildViewById(rootView, id);
      if (mClSort == null) {
        break missingId;
      }

      id = R.id.mCvQuickEntry;
      YcCardView mCvQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mCvQuickEntry == null) {
        break missingId;
      }

      id = R.id.mIncludeNoAuth;
      View mIncludeNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeNoAuth == null) {
        break missingId;
      }
      // Same pattern as mClFilter: the found view goes straight to its layout's bind, so that
      // include's own lookups happen at this point in the sequence.
      LayoutHomeMainDetailNoAuthBinding binding_mIncludeNoAuth = LayoutHomeMainDetailNoAuthBinding.bind(mIncludeNoAuth);

      id = R.id.mLlSlip;
      LinearLayout mLlSlip = ViewBindings.findChildViewById(rootView, id);
      if (mLlSlip == null) {
        break missingId;
      }

      id = R.id.mLlTop;
      LinearLayout mLlTop = ViewBindings.findChildViewById(rootView, id);
      if (mLlTop == null) {
        break missingId;
      }

      id = R.id.mPackUpdateWidget;
      View mPackUpdateWidget = ViewBindings.findChildViewById(rootView, id);
      if (mPackUpdateWidget == null) {
        break missingId;
      }
      LayoutHomePackTipUpdateBinding binding_mPackUpdateWidget = LayoutHomePackTipUpdateBinding.bind(mPackUpdateWidget);

      id = R.id.mRvBigQuickEntry;
      RecyclerView mRvBigQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvBigQuickEntry == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvQuickEntry;
      RecyclerView mRvQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvQuickEntry == null) {
        break missingId;
      }

      id = R.id.mSwList;
      CustomSwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mViewSlipOne;
      View mViewSlipOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipOne == null) {
        break missingId;
      }

      id = R.id.mViewSlipTwo;
      View mViewSlipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlipTwo == null) {
        break missingId;
      }

      // Checked last although it sits mid-list in the constructor; moving this step changes which
      // id is reported when several are missing.
      id = R.id.mIndicatorContainer;
      LinearLayout mIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mClParent end up holding
      // one object.
      return new FragmentHomeMainBaseBinding((NestedScrolledConstantLayout) rootView, mBanner, mCl,
          binding_mClFilter, mClParent, mClQuickEntry, binding_mClRealTime, binding_mClRecent,
          mClSort, mCvQuickEntry, binding_mIncludeNoAuth, mIndicatorContainer, mLlSlip, mLlTop,
          binding_mPackUpdateWidget,
          mRvBigQuickEntry, mRvList, mRvQuickEntry, mSwList, mViewSlipOne, mViewSlipTwo);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

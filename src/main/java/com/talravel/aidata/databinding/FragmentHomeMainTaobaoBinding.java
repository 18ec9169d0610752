/*
 * Holds typed references to the views of the fragment_home_main_taobao layout, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which looks
 * up every required view and included layout in a fixed order and hands them to the private
 * constructor. Three ids point at included layouts, and these are wrapped in their own binding
 * objects rather than kept as plain views. If any required view is absent, bind throws instead of
 * returning a partial binding, so every public field is set once an instance exists.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;
import com.zyp.cardview.YcCardView;

/**
 * Instances do not change after creation: each field is final and assigned once in the
 * constructor, and only bind can call that constructor.
 */
public final class FragmentHomeMainTaobaoBinding implements ViewBinding {
  /**
   * The root of the inflated tree and the value getRoot returns; bind stores the same object in
   * mClParent.
   */
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final NestedScrolledConstantLayout mCl;

  @NonNull
  public final ConstraintLayout mClBaseRank;

  /**
   * Wraps the view with id mClNewGoodsRecord; the views inside it are reached through this nested
   * binding, whose own bind ran during this class's bind.
   */
  @NonNull
  public final LayoutNewGoodsRecordBinding mClNewGoodsRecord;

  /**
   * Not found by id: bind casts the root itself into this field, so it refers to the same view as
   * getRoot().
   */
  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClQuickEntry;

  @NonNull
  public final LayoutHomeMainRecentItemBinding mClRecent;

  @NonNull
  public final ConstraintLayout mClSort;

  @NonNull
  public final YcCardView mCvMonitorInfo;

  @NonNull
  public final ImageView mIconHot;

  @NonNull
  public final IconFontTextView mIconType;

  /**
   * Also a nested binding, built from the view with id mIncludeNoAuth in the same way as the other
   * two included layouts.
   */
  @NonNull
  public final LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlSlip;

  @NonNull
  public final LinearLayout mLlTop;

  @NonNull
  public final RecyclerView mRvCategoryGoodsList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLoadingClick;

  @NonNull
  public final View mViewSlipOne;

  @NonNull
  public final View mViewSlipTwo;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Private, so a binding exists only after bind has found every view; the arguments arrive in the
   * same order as the fields are declared.
   */
  private FragmentHomeMainTaobaoBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull Banner mBanner, @NonNull NestedScrolledConstantLayout mCl,
      @NonNull ConstraintLayout mClBaseRank, @NonNull LayoutNewGoodsRecordBinding mClNewGoodsRecord,
      @NonNull NestedScrolledConstantLayout mClParent, @NonNull ConstraintLayout mClQuickEntry,
      @NonNull LayoutHomeMainRecentItemBinding mClRecent, @NonNull ConstraintLayout mClSort,
      @NonNull YcCardView mCvMonitorInfo, @NonNull ImageView mIconHot,
      @NonNull IconFontTextView mIconType,
      @NonNull LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlSlip, @NonNull LinearLayout mLlTop,
      @NonNull RecyclerView mRvCategoryGoodsList, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvQuickEntry, @NonNull CustomSwipeRefreshLayout mSwList,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvType, @NonNull View mViewChoose,
      @NonNull View mViewLoadingClick, @NonNull View mViewSlipOne, @NonNull View mViewSlipTwo,
      @NonNull View mViewTop, @NonNull View mViewType, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mCl = mCl;
    this.mClBaseRank = mClBaseRank;
    this.mClNewGoodsRecord = mClNewGoodsRecord;
    this.mClParent = mClParent;
    this.mClQuickEntry = mClQuickEntry;
    this.mClRecent = mClRecent;
    this.mClSort = mClSort;
    this.mCvMonitorInfo = mCvMonitorInfo;
    this.mIconHot = mIconHot;
    this.mIconType = mIconType;
    this.mIncludeNoAuth = mIncludeNoAuth;
    this.mLl = mLl;
    this.mLlSlip = mLlSlip;
    this.mLlTop = mLlTop;
    this.mRvCategoryGoodsList = mRvCategoryGoodsList;
    this.mRvList = mRvList;
    this.mRvQuickEntry = mRvQuickEntry;
    this.mSwList = mSwList;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvType = mTvType;
    this.mViewChoose = mViewChoose;
    this.mViewLoadingClick = mViewLoadingClick;
    this.mViewSlipOne = mViewSlipOne;
    this.mViewSlipTwo = mViewSlipTwo;
    this.mViewTop = mViewTop;
    this.mViewType = mViewType;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentHomeMainTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but
    // attachment is always off here and done afterwards with addView, so bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_home_main_taobao, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent fails at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views one by one in a fixed order and stops at the first one missing, so
   * when several are absent the error names only the earliest in this order.
   */
  @NonNull
  public static FragmentHomeMainTaobaoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // only a pass in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.mBanner;
      // ViewBindings.findChildViewById searches below the root, not the root itself, which is why
      // the root is cast further down rather than looked up.
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mCl;
      NestedScrolledConstantLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBaseRank;
      ConstraintLayout mClBaseRank = ViewBindings.findChildViewById(rootView, id);
      if (mClBaseRank == null) {
        break missingId;
      }

      id = R.id.mClNewGoodsRecord;
      View mClNewGoodsRecord = ViewBindings.findChildViewById(rootView, id);
      if (mClNewGoodsRecord == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it makes that class's bind
      // fail before the lookups that follow in this method run.
      LayoutNewGoodsRecordBinding binding_mClNewGoodsRecord = LayoutNewGoodsRecordBinding.bind(mClNewGoodsRecord);

      // The root is cast rather than looked up; if the inflated root is not a
      // NestedScrolledConstantLayout, this line throws ClassCastException instead of the
      // missing-view error.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClQuickEntry;
      ConstraintLayout mClQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mClQuickEntry == null) {
        break missingId;
      }

      id = R.id.mClRecent;
      View mClRecent = ViewBindings.findChildViewById(rootView, id);
      if (mClRecent == null) {
        break missingId;
      }
      // Same pattern as mClNewGoodsRecord: find the include's root by id, then bind its contents
      // through the nested binding class.
      LayoutHomeMainRecentItemBinding binding_mClRecent = LayoutHomeMainRecentItemBinding.bind(mClRecent);

      id = R.id.mClSort;
      ConstraintLayout mClSort = ViewBindings.findChildViewById(rootView, id);
      if (mClSort == null) {
        break missingId;
      }

      id = R.id.mCvMonitorInfo;
      YcCardView mCvMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (mCvMonitorInfo == null) {
        break missingId;
      }

      id = R.id.mIconHot;
      ImageView mIconHot = ViewBindings.findChildViewById(rootView, id);
      if (mIconHot == null) {
        break missingId;
      }

      id = R.id.mIconType;
      IconFontTextView mIconType = ViewBindings.findChildViewById(rootView, id);
      if (mIconType == null) {
        break missingId;
      }

      id = R.id.mIncludeNoAuth;
      View mIncludeNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeNoAuth == null) {
        break missingId;
      }
      // The third included layout, bound the same way; its failure inside
      // LayoutHomeMainDetailNoAuthBinding.bind also stops the remaining lookups.
      LayoutHomeMainDetailNoAuthBinding binding_mIncludeNoAuth = LayoutHomeMainDetailNoAuthBinding.bind(mIncludeNoAuth);

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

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

      id = R.id.mRvCategoryGoodsList;
      RecyclerView mRvCategoryGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategoryGoodsList == null) {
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

      // This id comes from the com.talravel.filter_ease resource class, not this app's R.
      // Renaming it there breaks this lookup at run time, not at build.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLoadingClick;
      View mViewLoadingClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoadingClick == null) {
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

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast again for the rootView parameter,
      // so rootView and mClParent hold one object.
      return new FragmentHomeMainTaobaoBinding((NestedScrolledConstantLayout) rootView, mBanner, mCl,
          mClBaseRank, binding_mClNewGoodsRecord, mClParent, mClQuickEntry, binding_mClRecent,
          mClSort, mCvMonitorInfo, mIconHot, mIconType, binding_mIncludeNoAuth, mLl, mLlSlip,
          mLlTop, mRvCategoryGoodsList, mRvList, mRvQuickEntry, mSwList, mTvChooseNum, mTvType,
          mViewChoose, mViewLoadingClick, mViewSlipOne, mViewSlipTwo, mViewTop, mViewType, tvChoose,
          tvIconChoose);
    }
    // Example: if mBanner is found but mCl is not, id still holds R.id.mCl, so the message ends
    // with the full resource name of mCl in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

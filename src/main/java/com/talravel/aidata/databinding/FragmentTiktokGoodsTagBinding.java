/*
 * Turns the layout that inflate loads, or a view tree that is already inflated, into one object
 * that holds a typed reference to each of twenty-two required child views plus the
 * ConstraintLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has passed the lookup of every view and no field is ever
 * null. bind looks the views up one by one in a fixed order and stops at the first absent one,
 * throwing an exception that names that view's resource. The object keeps no other state: callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokGoodsTagBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRankDown;

  @NonNull
  public final IconFontTextView mIconSaleTypeDown;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  @NonNull
  public final RecyclerView mRvDataList;

  @NonNull
  public final RecyclerView mRvDateRangeList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSaleType;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSaleType;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSubCategoryType;

  /**
   * Private, so an instance exists only after bind has found every view. Arguments go to fields by
   * position, and many share a type, so swapping two TextView or View arguments would still
   * compile but would point the fields at the wrong views.
   */
  private FragmentTiktokGoodsTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull HorizontalScrollView mHsv,
      @NonNull IconFontTextView mIconRankDown, @NonNull IconFontTextView mIconSaleTypeDown,
      @NonNull IconFontTextView mIvSubCategoryDown, @NonNull RecyclerView mRvDataList,
      @NonNull RecyclerView mRvDateRangeList, @NonNull SwipeRefreshLayout mSwList,
      @NonNull TextView mTvCategoryChooseNum, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull IconFontTextView mTvInfo,
      @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvRank, @NonNull TextView mTvSaleType,
      @NonNull TextView mTvSubCategory, @NonNull View mViewChoose, @NonNull View mViewLibRight,
      @NonNull View mViewRank, @NonNull View mViewSaleType, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSubCategoryType) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mHsv = mHsv;
    this.mIconRankDown = mIconRankDown;
    this.mIconSaleTypeDown = mIconSaleTypeDown;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mRvDataList = mRvDataList;
    this.mRvDateRangeList = mRvDateRangeList;
    this.mSwList = mSwList;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvInfo = mTvInfo;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvSaleType = mTvSaleType;
    this.mTvSubCategory = mTvSubCategory;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewSaleType = mViewSaleType;
    this.mViewShadow = mViewShadow;
    this.mViewSubCategoryType = mViewSubCategoryType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root, so the root's layout_ attributes from the XML are not applied until the caller adds
    // the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent is still used to build the root's layout params,
    // and addView then attaches the root.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_tag, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent at this point, so if bind
    // throws for an absent view, the parent is left holding that root.
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokGoodsTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so when a break jumps past the return, id still holds
    // the view that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.mClTitle;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // no child has the id. Its generic result is cast at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of giving null.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        // Example: if the layout has mClTitle but no mHsv, the break here leaves id equal to
        // R.id.mHsv, and none of the later lookups run.
        break missingId;
      }

      id = R.id.mIconRankDown;
      IconFontTextView mIconRankDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconRankDown == null) {
        break missingId;
      }

      id = R.id.mIconSaleTypeDown;
      IconFontTextView mIconSaleTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconSaleTypeDown == null) {
        break missingId;
      }

      id = R.id.mIvSubCategoryDown;
      IconFontTextView mIvSubCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubCategoryDown == null) {
        break missingId;
      }

      id = R.id.mRvDataList;
      RecyclerView mRvDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataList == null) {
        break missingId;
      }

      id = R.id.mRvDateRangeList;
      RecyclerView mRvDateRangeList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDateRangeList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvCategoryChooseNum;
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not from the app's R. Renaming or removing
      // it in that module breaks this lookup, and the same applies to mViewShadow.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSaleType;
      TextView mTvSaleType = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleType == null) {
        break missingId;
      }

      id = R.id.mTvSubCategory;
      TextView mTvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategory == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mViewSaleType;
      View mViewSaleType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleType == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSubCategoryType;
      View mViewSubCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSubCategoryType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all the lookups, so a root of
      // another type fails with ClassCastException even when every child is present.
      return new FragmentTiktokGoodsTagBinding((ConstraintLayout) rootView, mClTitle, mHsv,
          mIconRankDown, mIconSaleTypeDown, mIvSubCategoryDown, mRvDataList, mRvDateRangeList,
          mSwList, mTvCategoryChooseNum, mTvChoose, mTvIconChoose, mTvInfo, mTvLibChooseNum,
          mTvRank, mTvSaleType, mTvSubCategory, mViewChoose, mViewLibRight, mViewRank, mViewSaleType,
          mViewShadow, mViewSubCategoryType);
    }
    // getResourceName turns the int id into the view's full resource name in package:type/entry
    // form, so the message names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, so after that one is fixed, the next absent view
    // shows up on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

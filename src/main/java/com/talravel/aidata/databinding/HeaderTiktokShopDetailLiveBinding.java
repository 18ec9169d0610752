/*
 * Gives typed, non-null references to the views of a header layout whose root is a
 * ConstraintLayout. It covers twenty-five children: the same twelve IDs that the host-live header
 * binding in this package uses, plus a nested ConstraintLayout, a HorizontalScrollView, a
 * LinearLayout, three more RadioButtons, four SaleNumberTextView fields, another TextView and two
 * plain Views. Both inflate overloads funnel into bind, which looks up each child by ID in a fixed
 * order and only then calls the private constructor. If any lookup fails, no instance is created
 * and an exception names the missing ID. All fields are final, so a binding stays tied to the
 * single root it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class HeaderTiktokShopDetailLiveBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; the nested mClTitle below is a
   * different ConstraintLayout found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHSv;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LinearLayout mLlLive;

  @NonNull
  public final RadioButton mRbCustom;

  @NonNull
  public final RadioButton mRbHalfMonth;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbThreeDays;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgTime;

  /**
   * The four SaleNumberTextView fields must have that custom type in the layout; a plain TextView
   * under the same ID fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SaleNumberTextView mTvGoodsNum;

  @NonNull
  public final IconFontTextView mTvIconDown;

  @NonNull
  public final SaleNumberTextView mTvLiveNum;

  @NonNull
  public final SaleNumberTextView mTvSale;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final TextView mTvVideoTitle;

  @NonNull
  public final View mViewBottomLine;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewSlip;

  @NonNull
  public final View mViewTypeClick;

  /**
   * Private, so bind calls it with all twenty-five children already checked non-null. Many
   * parameters share a type (seven RadioButtons, four SaleNumberTextViews, four Views), so
   * swapping two of them at the call site would still compile but bind the wrong view to a field.
   */
  private HeaderTiktokShopDetailLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull HorizontalScrollView mHSv,
      @NonNull ImageView mIvSearch, @NonNull LinearLayout mLlLive, @NonNull RadioButton mRbCustom,
      @NonNull RadioButton mRbHalfMonth, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbThreeDays,
      @NonNull RadioButton mRbWeek, @NonNull RadioButton mRbYesterday, @NonNull RadioGroup mRgTime,
      @NonNull SaleNumberTextView mTvGoodsNum, @NonNull IconFontTextView mTvIconDown,
      @NonNull SaleNumberTextView mTvLiveNum, @NonNull SaleNumberTextView mTvSale,
      @NonNull SaleNumberTextView mTvSaleAmount, @NonNull TextView mTvSearch,
      @NonNull TextView mTvType, @NonNull TextView mTvVideoTitle, @NonNull View mViewBottomLine,
      @NonNull View mViewPadding, @NonNull View mViewSearch, @NonNull View mViewSlip,
      @NonNull View mViewTypeClick) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mHSv = mHSv;
    this.mIvSearch = mIvSearch;
    this.mLlLive = mLlLive;
    this.mRbCustom = mRbCustom;
    this.mRbHalfMonth = mRbHalfMonth;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbThreeDays = mRbThreeDays;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvGoodsNum = mTvGoodsNum;
    this.mTvIconDown = mTvIconDown;
    this.mTvLiveNum = mTvLiveNum;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSearch = mTvSearch;
    this.mTvType = mTvType;
    this.mTvVideoTitle = mTvVideoTitle;
    this.mViewBottomLine = mViewBottomLine;
    this.mViewPadding = mViewPadding;
    this.mViewSearch = mViewSearch;
    this.mViewSlip = mViewSlip;
    this.mViewTypeClick = mViewTypeClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokShopDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's parent-dependent layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokShopDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without attaching it; attaching happens in the next step.
    View root = inflater.inflate(R.layout.header_tiktok_shop_detail_live, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both branches, so the inflate overloads and bind share one path
    // for finding children.
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokShopDetailLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, leaving id at the ID
    // that failed; reaching the return means every lookup succeeded.
    missingId: {
      // IDs are tried in alphabetical order of their names. If both mRbWeek and mTvSale are
      // absent, id stops at R.id.mRbWeek and only that one is reported.
      id = R.id.mClTitle;
      // findChildViewById searches the children of rootView, not rootView itself. The typed local
      // makes a view of the wrong class fail with ClassCastException before the null check.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mHSv;
      HorizontalScrollView mHSv = ViewBindings.findChildViewById(rootView, id);
      if (mHSv == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlLive;
      LinearLayout mLlLive = ViewBindings.findChildViewById(rootView, id);
      if (mLlLive == null) {
        break missingId;
      }

      id = R.id.mRbCustom;
      RadioButton mRbCustom = ViewBindings.findChildViewById(rootView, id);
      if (mRbCustom == null) {
        break missingId;
      }

      id = R.id.mRbHalfMonth;
      RadioButton mRbHalfMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbHalfMonth == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, id);
      if (mRbQuarter == null) {
        break missingId;
      }

      id = R.id.mRbThreeDays;
      RadioButton mRbThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (mRbThreeDays == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRbYesterday;
      RadioButton mRbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbYesterday == null) {
        break missingId;
      }

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, id);
      if (mRgTime == null) {
        break missingId;
      }

      id = R.id.mTvGoodsNum;
      SaleNumberTextView mTvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvIconDown;
      IconFontTextView mTvIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconDown == null) {
        break missingId;
      }

      id = R.id.mTvLiveNum;
      SaleNumberTextView mTvLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveNum == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      SaleNumberTextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      SaleNumberTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mTvVideoTitle;
      TextView mTvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTitle == null) {
        break missingId;
      }

      id = R.id.mViewBottomLine;
      View mViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomLine == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      id = R.id.mViewSlip;
      View mViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlip == null) {
        break missingId;
      }

      id = R.id.mViewTypeClick;
      View mViewTypeClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewTypeClick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only here, after all twenty-five
      // lookups have run.
      return new HeaderTiktokShopDetailLiveBinding((ConstraintLayout) rootView, mClTitle, mHSv,
          mIvSearch, mLlLive, mRbCustom, mRbHalfMonth, mRbMonth, mRbQuarter, mRbThreeDays, mRbWeek,
          mRbYesterday, mRgTime, mTvGoodsNum, mTvIconDown, mTvLiveNum, mTvSale, mTvSaleAmount,
          mTvSearch, mTvType, mTvVideoTitle, mViewBottomLine, mViewPadding, mViewSearch, mViewSlip,
          mViewTypeClick);
    }
    // Turns the integer id into its package:type/entry resource name, such as one ending in
    // id/mViewSlip, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header_tiktok_host_live layout, exposing eighteen child views as public final fields
 * next to its ConstraintLayout root. Among them are four SaleNumberTextView and two
 * IconFontTextView widgets. Both inflate overloads create the view tree and hand its root to bind.
 * bind looks up each child by id in a fixed order and constructs the binding only when all
 * eighteen are present. If a layout change drops or renames any of these ids, bind throws instead
 * of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class HeaderTiktokHostLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIvDateDown;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LinearLayout mLlLive;

  @NonNull
  public final TextView mTvDateRank;

  @NonNull
  public final SaleNumberTextView mTvLiveGoodsNum;

  @NonNull
  public final SaleNumberTextView mTvLiveSale;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleAmount;

  @NonNull
  public final TextView mTvLiveTitle;

  @NonNull
  public final SaleNumberTextView mTvLivesNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  /**
   * The five fields typed as plain View accept any view class with the matching id, because their
   * lookups check no subclass.
   */
  @NonNull
  public final View mViewDateRank;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final View mViewSlip;

  /**
   * Private, so bind is the only path to an instance. All nineteen arguments have already passed
   * bind's null checks by the time they get here.
   */
  private HeaderTiktokHostLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIvDateDown,
      @NonNull IconFontTextView mIvDown, @NonNull ImageView mIvSearch,
      @NonNull LinearLayout mLlLive, @NonNull TextView mTvDateRank,
      @NonNull SaleNumberTextView mTvLiveGoodsNum, @NonNull SaleNumberTextView mTvLiveSale,
      @NonNull SaleNumberTextView mTvLiveSaleAmount, @NonNull TextView mTvLiveTitle,
      @NonNull SaleNumberTextView mTvLivesNum, @NonNull TextView mTvRank,
      @NonNull TextView mTvSearch, @NonNull View mViewDateRank, @NonNull View mViewPadding,
      @NonNull View mViewRank, @NonNull View mViewSearch, @NonNull View mViewSlip) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvDateDown = mIvDateDown;
    this.mIvDown = mIvDown;
    this.mIvSearch = mIvSearch;
    this.mLlLive = mLlLive;
    this.mTvDateRank = mTvDateRank;
    this.mTvLiveGoodsNum = mTvLiveGoodsNum;
    this.mTvLiveSale = mTvLiveSale;
    this.mTvLiveSaleAmount = mTvLiveSaleAmount;
    this.mTvLiveTitle = mTvLiveTitle;
    this.mTvLivesNum = mTvLivesNum;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mViewDateRank = mViewDateRank;
    this.mViewPadding = mViewPadding;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
    this.mViewSlip = mViewSlip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTiktokHostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTiktokHostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params for
    // the root from that parent. With the one-argument overload, parent is null and the root gets
    // no such params.
    View root = inflater.inflate(R.layout.header_tiktok_host_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTiktokHostLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById returns null for every id. In that case
    // the first lookup, mClTitle, is the one reported.
    missingId: {
      id = R.id.mClTitle;
      // The declared local type is checked when the generic result is assigned. A view with this
      // id but a different class throws ClassCastException rather than breaking out.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvDateDown;
      IconFontTextView mIvDateDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateDown == null) {
        break missingId;
      }

      // Example: if mIvDown is absent, the two lookups above succeed, id is set to R.id.mIvDown
      // here and the null result breaks out. Any further missing ids below are never searched or
      // reported.
      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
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

      id = R.id.mTvDateRank;
      TextView mTvDateRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvDateRank == null) {
        break missingId;
      }

      id = R.id.mTvLiveGoodsNum;
      SaleNumberTextView mTvLiveGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveGoodsNum == null) {
        break missingId;
      }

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

      id = R.id.mTvLiveTitle;
      TextView mTvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTitle == null) {
        break missingId;
      }

      id = R.id.mTvLivesNum;
      SaleNumberTextView mTvLivesNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivesNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mViewDateRank;
      View mViewDateRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewDateRank == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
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

      // Arguments are matched to constructor parameters by position. Several share a type, such as
      // the four SaleNumberTextView views, so swapping two of them would still compile but bind
      // the wrong views.
      return new HeaderTiktokHostLiveBinding((ConstraintLayout) rootView, mClTitle, mIvDateDown,
          mIvDown, mIvSearch, mLlLive, mTvDateRank, mTvLiveGoodsNum, mTvLiveSale,
          mTvLiveSaleAmount, mTvLiveTitle, mTvLivesNum, mTvRank, mTvSearch, mViewDateRank,
          mViewPadding, mViewRank, mViewSearch, mViewSlip);
    }
    // Reached only through a break, so id names the view whose lookup returned null. The exception
    // message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

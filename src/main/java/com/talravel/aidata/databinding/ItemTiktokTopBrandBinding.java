/*
 * Binds the item_tiktok_top_brand layout to twelve named child views under a ConstraintLayout
 * root, including the project's PriceTextView and SaleNumberTextView widgets. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only once all twelve are found. The binding holds only view
 * references and keeps no other state, so callers set all text, images and visibility through the
 * public fields.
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
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokTopBrandBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not public, so callers reach the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvRate;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvBrandName;

  /**
   * Both number fields use the project's SaleNumberTextView; bind casts each found view to that
   * class, so a layout entry of another class fails with ClassCastException.
   */
  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final PriceTextView mTvSale;

  @NonNull
  public final PriceTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountTitle;

  @NonNull
  public final TextView mTvSaleGoodsInfo;

  @NonNull
  public final TextView mTvSaleTitle;

  /**
   * Typed as plain View, so bind accepts any widget class found under this id.
   */
  @NonNull
  public final View mViewCenter;

  private ItemTiktokTopBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvRate, @NonNull LinearLayout mLl, @NonNull TextView mTvBrandName,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull PriceTextView mTvSale, @NonNull PriceTextView mTvSaleAmount,
      @NonNull TextView mTvSaleAmountTitle, @NonNull TextView mTvSaleGoodsInfo,
      @NonNull TextView mTvSaleTitle, @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mIvRate = mIvRate;
    this.mLl = mLl;
    this.mTvBrandName = mTvBrandName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountTitle = mTvSaleAmountTitle;
    this.mTvSaleGoodsInfo = mTvSaleGoodsInfo;
    this.mTvSaleTitle = mTvSaleTitle;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokTopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the result is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokTopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiktok_top_brand, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; parent
    // must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokTopBrandBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so an id placed on the root itself is not found
      // here.
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, R.id.mIvBg);
      if (mIvBg == null) {
        id = R.id.mIvBg;
        break missingId;
      }

      ImageView mIvRate = ViewBindings.findChildViewById(rootView, R.id.mIvRate);
      if (mIvRate == null) {
        id = R.id.mIvRate;
        break missingId;
      }

      LinearLayout mLl = ViewBindings.findChildViewById(rootView, R.id.mLl);
      if (mLl == null) {
        id = R.id.mLl;
        break missingId;
      }

      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, R.id.mTvBrandName);
      if (mTvBrandName == null) {
        id = R.id.mTvBrandName;
        break missingId;
      }

      // Example: if mTvNum and mViewCenter are both absent, the break here sets id to R.id.mTvNum,
      // and the later lookups never run.
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, R.id.mTvNum);
      if (mTvNum == null) {
        id = R.id.mTvNum;
        break missingId;
      }

      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, R.id.mTvNumMoreThanThree);
      if (mTvNumMoreThanThree == null) {
        id = R.id.mTvNumMoreThanThree;
        break missingId;
      }

      PriceTextView mTvSale = ViewBindings.findChildViewById(rootView, R.id.mTvSale);
      if (mTvSale == null) {
        id = R.id.mTvSale;
        break missingId;
      }

      PriceTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, R.id.mTvSaleAmount);
      if (mTvSaleAmount == null) {
        id = R.id.mTvSaleAmount;
        break missingId;
      }

      TextView mTvSaleAmountTitle = ViewBindings.findChildViewById(rootView, R.id.mTvSaleAmountTitle);
      if (mTvSaleAmountTitle == null) {
        id = R.id.mTvSaleAmountTitle;
        break missingId;
      }

      TextView mTvSaleGoodsInfo = ViewBindings.findChildViewById(rootView, R.id.mTvSaleGoodsInfo);
      if (mTvSaleGoodsInfo == null) {
        id = R.id.mTvSaleGoodsInfo;
        break missingId;
      }

      TextView mTvSaleTitle = ViewBindings.findChildViewById(rootView, R.id.mTvSaleTitle);
      if (mTvSaleTitle == null) {
        id = R.id.mTvSaleTitle;
        break missingId;
      }

      View mViewCenter = ViewBindings.findChildViewById(rootView, R.id.mViewCenter);
      if (mViewCenter == null) {
        id = R.id.mViewCenter;
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which backs the NonNull
      // annotations on the fields.
      return new ItemTiktokTopBrandBinding((ConstraintLayout) rootView, mIvBg, mIvRate, mLl,
          mTvBrandName, mTvNum, mTvNumMoreThanThree, mTvSale, mTvSaleAmount, mTvSaleAmountTitle,
          mTvSaleGoodsInfo, mTvSaleTitle, mViewCenter);
    }
    // Converts the numeric id back to its resource name, such as the package followed by
    // :id/mTvNum, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

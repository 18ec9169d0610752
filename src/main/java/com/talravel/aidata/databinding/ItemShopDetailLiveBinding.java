/*
 * Binds the item_shop_detail_live layout, rooted at a LinearLayout, to nine typed fields: two
 * ImageViews, a ConstraintLayout, three SaleNumberTextViews and three TextViews. Both inflate
 * overloads end in bind. bind looks up each child in declaration order, breaks out on the first
 * one missing and throws with its resource name. If every child is found, bind calls the private
 * constructor. Callers reach the views through the public fields and the root through getRoot.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemShopDetailLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvLive;

  @NonNull
  public final ImageView mIvLiveHost;

  /**
   * Typed as ConstraintLayout; the layout's view with this id must be of that class, or the cast
   * in bind fails.
   */
  @NonNull
  public final ConstraintLayout mLlSale;

  /**
   * One of three SaleNumberTextView fields, with mTvSale and mTvSaleAmount; the remaining text
   * fields are plain TextViews.
   */
  @NonNull
  public final SaleNumberTextView mTvGoodsNum;

  @NonNull
  public final TextView mTvLiveHostName;

  @NonNull
  public final TextView mTvLiveName;

  @NonNull
  public final TextView mTvLiveTime;

  @NonNull
  public final SaleNumberTextView mTvSale;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  /**
   * Private, so every instance comes from bind with all nine children already checked for null.
   */
  private ItemShopDetailLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvLive,
      @NonNull ImageView mIvLiveHost, @NonNull ConstraintLayout mLlSale,
      @NonNull SaleNumberTextView mTvGoodsNum, @NonNull TextView mTvLiveHostName,
      @NonNull TextView mTvLiveName, @NonNull TextView mTvLiveTime, @NonNull SaleNumberTextView mTvSale,
      @NonNull SaleNumberTextView mTvSaleAmount) {
    this.rootView = rootView;
    this.mIvLive = mIvLive;
    this.mIvLiveHost = mIvLiveHost;
    this.mLlSale = mLlSale;
    this.mTvGoodsNum = mTvGoodsNum;
    this.mTvLiveHostName = mTvLiveHostName;
    this.mTvLiveName = mTvLiveName;
    this.mTvLiveTime = mTvLiveTime;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_detail_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailLiveBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mIvLive;
      ImageView mIvLive = ViewBindings.findChildViewById(rootView, R.id.mIvLive);
      if (mIvLive == null) {
        break missingId;
      }

      id = R.id.mIvLiveHost;
      ImageView mIvLiveHost = ViewBindings.findChildViewById(rootView, R.id.mIvLiveHost);
      if (mIvLiveHost == null) {
        break missingId;
      }

      id = R.id.mLlSale;
      ConstraintLayout mLlSale = ViewBindings.findChildViewById(rootView, R.id.mLlSale);
      if (mLlSale == null) {
        break missingId;
      }

      id = R.id.mTvGoodsNum;
      SaleNumberTextView mTvGoodsNum = ViewBindings.findChildViewById(rootView, R.id.mTvGoodsNum);
      if (mTvGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvLiveHostName;
      TextView mTvLiveHostName = ViewBindings.findChildViewById(rootView, R.id.mTvLiveHostName);
      if (mTvLiveHostName == null) {
        break missingId;
      }

      id = R.id.mTvLiveName;
      TextView mTvLiveName = ViewBindings.findChildViewById(rootView, R.id.mTvLiveName);
      if (mTvLiveName == null) {
        break missingId;
      }

      id = R.id.mTvLiveTime;
      TextView mTvLiveTime = ViewBindings.findChildViewById(rootView, R.id.mTvLiveTime);
      if (mTvLiveTime == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      SaleNumberTextView mTvSale = ViewBindings.findChildViewById(rootView, R.id.mTvSale);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      SaleNumberTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, R.id.mTvSaleAmount);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ItemShopDetailLiveBinding((LinearLayout) rootView, mIvLive, mIvLiveHost, mLlSale,
          mTvGoodsNum, mTvLiveHostName, mTvLiveName, mTvLiveTime, mTvSale, mTvSaleAmount);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

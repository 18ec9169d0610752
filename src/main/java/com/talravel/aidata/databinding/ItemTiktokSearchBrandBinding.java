/*
 * Binds the nine named child views of item_tiktok_search_brand, whose root is a ConstraintLayout,
 * to typed final fields. Both inflate methods inflate the layout and then call bind. bind resolves
 * the children one at a time in a fixed order and builds the binding only if none is missing. A
 * missing view ends bind with an exception that carries that view's resource name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokSearchBrandBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the inflated view to it, so getRoot returns that
   * type without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id lookup under the root and held apart from rootView, unlike the root itself, which
   * is only cast.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final SaleNumberTextView mTvSale;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountTitle;

  @NonNull
  public final TextView mTvSaleGoodsInfo;

  @NonNull
  public final TextView mTvSaleTitle;

  /**
   * Typed only as View, so its lookup accepts any view class with that id. For the other fields, a
   * view of the wrong class fails the implicit cast at assignment in bind with ClassCastException,
   * not through the missing-view path.
   */
  @NonNull
  public final View mViewCenter;

  private ItemTiktokSearchBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull LinearLayout mLl, @NonNull TextView mTvBrandName,
      @NonNull SaleNumberTextView mTvSale, @NonNull SaleNumberTextView mTvSaleAmount,
      @NonNull TextView mTvSaleAmountTitle, @NonNull TextView mTvSaleGoodsInfo,
      @NonNull TextView mTvSaleTitle, @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mLl = mLl;
    this.mTvBrandName = mTvBrandName;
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
  public static ItemTiktokSearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always off and passes the parent only for layout params. Attaching
    // happens below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_tiktok_search_brand, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokSearchBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Only a break leaves this block without returning. After it, id holds the first required id
    // whose lookup returned null.
    missingId: {
      // The id is written before its lookup so that the message after the block can name it if the
      // lookup fails.
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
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

      id = R.id.mTvSaleAmountTitle;
      TextView mTvSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleGoodsInfo;
      TextView mTvSaleGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleGoodsInfo == null) {
        break missingId;
      }

      id = R.id.mTvSaleTitle;
      TextView mTvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleTitle == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups. A root of another type throws
      // ClassCastException here even though every child was found.
      return new ItemTiktokSearchBrandBinding((ConstraintLayout) rootView, mCl, mLl, mTvBrandName,
          mTvSale, mTvSaleAmount, mTvSaleAmountTitle, mTvSaleGoodsInfo, mTvSaleTitle, mViewCenter);
    }
    // For example, if mCl and mLl exist but mTvBrandName does not, the third check breaks out with
    // id equal to R.id.mTvBrandName, and the message ends with a name of the form
    // package:id/mTvBrandName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

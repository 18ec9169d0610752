/*
 * Binds the eight named child views of item_tiktok_monitor_shop to typed final fields, with a
 * LinearLayout as the root. Both inflate methods inflate the layout and pass the result to bind.
 * bind looks up each child by id and builds the binding only when all eight are present; otherwise
 * it throws, naming the first id it could not find. The private constructor sets the fields once,
 * and they never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokMonitorShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final LinearLayout mLlFansChangeNum;

  @NonNull
  public final SaleNumberTextView mTvGoodsNum;

  @NonNull
  public final TextView mTvGoodsNumTitle;

  @NonNull
  public final SaleNumberTextView mTvNewNum;

  @NonNull
  public final SaleNumberTextView mTvSale;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvShopName;

  /**
   * Reached only from bind, after every view has been checked for null, so no field of a built
   * binding is ever null.
   */
  private ItemTiktokMonitorShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvShop,
      @NonNull LinearLayout mLlFansChangeNum, @NonNull SaleNumberTextView mTvGoodsNum,
      @NonNull TextView mTvGoodsNumTitle, @NonNull SaleNumberTextView mTvNewNum,
      @NonNull SaleNumberTextView mTvSale, @NonNull SaleNumberTextView mTvSaleAmount,
      @NonNull TextView mTvShopName) {
    this.rootView = rootView;
    this.mIvShop = mIvShop;
    this.mLlFansChangeNum = mLlFansChangeNum;
    this.mTvGoodsNum = mTvGoodsNum;
    this.mTvGoodsNumTitle = mTvGoodsNumTitle;
    this.mTvNewNum = mTvNewNum;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvShopName = mTvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokMonitorShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokMonitorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_tiktok_monitor_shop, parent, false);
    // Passing true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokMonitorShopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The normal path ends in the return inside the block. Reaching the statements after it means
    // a break happened and id holds the missing view's id.
    missingId: {
      // Assigning id before each lookup keeps the error message tied to the view actually being
      // checked.
      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mLlFansChangeNum;
      LinearLayout mLlFansChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (mLlFansChangeNum == null) {
        break missingId;
      }

      id = R.id.mTvGoodsNum;
      SaleNumberTextView mTvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvGoodsNumTitle;
      TextView mTvGoodsNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsNumTitle == null) {
        break missingId;
      }

      id = R.id.mTvNewNum;
      SaleNumberTextView mTvNewNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewNum == null) {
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

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException
      // even after all eight children were found.
      return new ItemTiktokMonitorShopBinding((LinearLayout) rootView, mIvShop, mLlFansChangeNum,
          mTvGoodsNum, mTvGoodsNumTitle, mTvNewNum, mTvSale, mTvSaleAmount, mTvShopName);
    }
    // For example, if mTvNewNum is absent but the four views before it exist, the fifth check
    // breaks out and the message names mTvNewNum's resource, in the form package:id/mTvNewNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

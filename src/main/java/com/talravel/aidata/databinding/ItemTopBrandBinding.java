/*
 * Binds the ten required views of its layout to final fields under a ConstraintLayout root. The
 * inflate overloads build the tree detached, attach it only when asked, and pass the root to bind.
 * bind looks up each child in declaration order and builds the instance only when all ten are
 * found. Otherwise it throws a NullPointerException whose message holds the resource name of the
 * first missing id.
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

public final class ItemTopBrandBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast to reach
   * layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvBrand;

  @NonNull
  public final LinearLayout mLlRight;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final PriceTextView mTvSellNum;

  @NonNull
  public final TextView mTvSellNumTitle;

  @NonNull
  public final PriceTextView mTvSellPriceNum;

  @NonNull
  public final TextView mTvSellTitle;

  /**
   * Private; bind is the only caller and supplies only views it has already checked for null.
   */
  private ItemTopBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvBrand, @NonNull LinearLayout mLlRight,
      @NonNull TextView mTvBrandName, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvSellNum,
      @NonNull TextView mTvSellNumTitle, @NonNull PriceTextView mTvSellPriceNum,
      @NonNull TextView mTvSellTitle) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mIvBrand = mIvBrand;
    this.mLlRight = mLlRight;
    this.mTvBrandName = mTvBrandName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvSellNum = mTvSellNum;
    this.mTvSellNumTitle = mTvSellNumTitle;
    this.mTvSellPriceNum = mTvSellPriceNum;
    this.mTvSellTitle = mTvSellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a standalone root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, because attaching here would make LayoutInflater return the parent. bind would
    // then search and cast the wrong view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_top_brand, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id first, so a break leaves id naming the view that was not found.
    // For example, with mIvBg, mIvBrand and mLlRight present but mTvBrandName absent, the break
    // leaves id equal to R.id.mTvBrandName, and the six later lookups do not run.
    missingId: {
      id = R.id.mIvBg;
      // findChildViewById searches rootView's descendants and returns null on no match, which is
      // what triggers the break.
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvBrand;
      ImageView mIvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mIvBrand == null) {
        break missingId;
      }

      id = R.id.mLlRight;
      LinearLayout mLlRight = ViewBindings.findChildViewById(rootView, id);
      if (mLlRight == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvSellNum;
      // Both sell-figure views are typed PriceTextView, while the two title views beside them are
      // plain TextView.
      PriceTextView mTvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellNum == null) {
        break missingId;
      }

      id = R.id.mTvSellNumTitle;
      TextView mTvSellNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellNumTitle == null) {
        break missingId;
      }

      id = R.id.mTvSellPriceNum;
      PriceTextView mTvSellPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellPriceNum == null) {
        break missingId;
      }

      id = R.id.mTvSellTitle;
      TextView mTvSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Casting rootView throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemTopBrandBinding((ConstraintLayout) rootView, mIvBg, mIvBrand, mLlRight,
          mTvBrandName, mTvNum, mTvNumMoreThanThree, mTvSellNum, mTvSellNumTitle, mTvSellPriceNum,
          mTvSellTitle);
    }
    // Converts the stored id into its package:type/entry name. It throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the seventeen child views of the item_top_shop layout, including the custom
 * PriceTextView and SaleNumberTextView widgets, as final typed fields. inflate creates the tree
 * and always ends in bind. bind resolves the children one by one, in a fixed order, and calls the
 * private constructor only after the last lookup succeeds. The first child not found stops the
 * process with a NullPointerException that names its resource id, so a binding either holds every
 * view or is never created.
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

public final class ItemTopShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root returned by getRoot, this ConstraintLayout is found among the root's
   * descendants by id, so the two are separate views.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlSellPrice;

  @NonNull
  public final TextView mTvCollect;

  @NonNull
  public final PriceTextView mTvCollectNum;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final TextView mTvSell;

  @NonNull
  public final PriceTextView mTvSellNum;

  @NonNull
  public final TextView mTvSellPrice;

  @NonNull
  public final PriceTextView mTvSellPriceNum;

  @NonNull
  public final TextView mTvSellPriceTitle;

  @NonNull
  public final TextView mTvSellerName;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final PriceTextView tvFirstFirstInfo;

  @NonNull
  public final TextView tvFirstFirstLabelInfo;

  /**
   * Only bind calls this, and only with views it has already found. That is what makes the
   * non-null annotations on every field hold.
   */
  private ItemTopShopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader, @NonNull LinearLayout mLlSellPrice,
      @NonNull TextView mTvCollect, @NonNull PriceTextView mTvCollectNum,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull TextView mTvSell, @NonNull PriceTextView mTvSellNum, @NonNull TextView mTvSellPrice,
      @NonNull PriceTextView mTvSellPriceNum, @NonNull TextView mTvSellPriceTitle,
      @NonNull TextView mTvSellerName, @NonNull TextView mTvShopName,
      @NonNull PriceTextView tvFirstFirstInfo, @NonNull TextView tvFirstFirstLabelInfo) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvBg = mIvBg;
    this.mIvHeader = mIvHeader;
    this.mLlSellPrice = mLlSellPrice;
    this.mTvCollect = mTvCollect;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvSell = mTvSell;
    this.mTvSellNum = mTvSellNum;
    this.mTvSellPrice = mTvSellPrice;
    this.mTvSellPriceNum = mTvSellPriceNum;
    this.mTvSellPriceTitle = mTvSellPriceTitle;
    this.mTvSellerName = mTvSellerName;
    this.mTvShopName = mTvShopName;
    this.tvFirstFirstInfo = tvFirstFirstInfo;
    this.tvFirstFirstLabelInfo = tvFirstFirstLabelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, while attaching is done separately
    // so that bind always receives the inflated root itself. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_top_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopShopBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in sequence and each sets id first. A break therefore reports
    // exactly the first missing child in this order; any later children are not checked at all.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlSellPrice;
      LinearLayout mLlSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (mLlSellPrice == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvCollectNum;
      // findChildViewById is generic, so the expected type comes from this variable's declaration.
      // If the view with this id is of a different class, the assignment throws ClassCastException
      // instead of reaching the null check.
      PriceTextView mTvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectNum == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      // Same id-to-type rule as above. The lookup must produce a SaleNumberTextView, just as
      // mTvNum must.
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvSell;
      TextView mTvSell = ViewBindings.findChildViewById(rootView, id);
      if (mTvSell == null) {
        break missingId;
      }

      id = R.id.mTvSellNum;
      PriceTextView mTvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellNum == null) {
        break missingId;
      }

      id = R.id.mTvSellPrice;
      TextView mTvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellPrice == null) {
        break missingId;
      }

      id = R.id.mTvSellPriceNum;
      PriceTextView mTvSellPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellPriceNum == null) {
        break missingId;
      }

      id = R.id.mTvSellPriceTitle;
      TextView mTvSellPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellPriceTitle == null) {
        break missingId;
      }

      id = R.id.mTvSellerName;
      TextView mTvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellerName == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.tvFirstFirstInfo;
      PriceTextView tvFirstFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFirstInfo == null) {
        break missingId;
      }

      id = R.id.tvFirstFirstLabelInfo;
      TextView tvFirstFirstLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFirstLabelInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found. A root of another
      // type with all children present fails here with ClassCastException.
      return new ItemTopShopBinding((ConstraintLayout) rootView, mCl, mIvBg, mIvHeader, mLlSellPrice,
          mTvCollect, mTvCollectNum, mTvNum, mTvNumMoreThanThree, mTvSell, mTvSellNum, mTvSellPrice,
          mTvSellPriceNum, mTvSellPriceTitle, mTvSellerName, mTvShopName, tvFirstFirstInfo,
          tvFirstFirstLabelInfo);
    }
    // Reached only by a break from the block above. The resource name of the last id tried becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

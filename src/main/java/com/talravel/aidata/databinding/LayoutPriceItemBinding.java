/*
 * Gives typed access to the views of the layout_price_item layout: two line views plus three
 * price/label pairs under a ConstraintLayout root. inflate builds the view tree from the resource
 * and hands its root to bind. bind looks up all eight children by ID in a fixed order. It
 * constructs the binding only when every one exists, and otherwise throws, naming the first
 * missing view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class LayoutPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final PriceTextView mTvLowPrice;

  @NonNull
  public final TextView mTvLowPriceLabel;

  @NonNull
  public final PriceTextView mTvNewSaleMaxPrice;

  @NonNull
  public final TextView mTvNewSaleMaxPriceLabel;

  @NonNull
  public final PriceTextView mTvPromotionPrice;

  @NonNull
  public final TextView mTvPromotionPriceLabel;

  /**
   * Private, so an instance exists only after bind has found all eight views, which keeps every
   * public field non-null.
   */
  private LayoutPriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull PriceTextView mTvLowPrice, @NonNull TextView mTvLowPriceLabel,
      @NonNull PriceTextView mTvNewSaleMaxPrice, @NonNull TextView mTvNewSaleMaxPriceLabel,
      @NonNull PriceTextView mTvPromotionPrice, @NonNull TextView mTvPromotionPriceLabel) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.mTvLowPrice = mTvLowPrice;
    this.mTvLowPriceLabel = mTvLowPriceLabel;
    this.mTvNewSaleMaxPrice = mTvNewSaleMaxPrice;
    this.mTvNewSaleMaxPriceLabel = mTvNewSaleMaxPriceLabel;
    this.mTvPromotionPrice = mTvPromotionPrice;
    this.mTvPromotionPriceLabel = mTvPromotionPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated view rather than the
    // parent. The parent only supplies layout params, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // Lookups go from line1 to mTvPromotionPriceLabel. id is assigned before each one, so after
      // a break it names the view that was not found.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mTvLowPrice;
      // mTvLowPrice, mTvNewSaleMaxPrice and mTvPromotionPrice are typed as PriceTextView, while
      // each label is a plain TextView.
      PriceTextView mTvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvLowPrice == null) {
        break missingId;
      }

      id = R.id.mTvLowPriceLabel;
      TextView mTvLowPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLowPriceLabel == null) {
        break missingId;
      }

      id = R.id.mTvNewSaleMaxPrice;
      PriceTextView mTvNewSaleMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewSaleMaxPrice == null) {
        break missingId;
      }

      id = R.id.mTvNewSaleMaxPriceLabel;
      TextView mTvNewSaleMaxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewSaleMaxPriceLabel == null) {
        break missingId;
      }

      id = R.id.mTvPromotionPrice;
      PriceTextView mTvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPromotionPrice == null) {
        break missingId;
      }

      id = R.id.mTvPromotionPriceLabel;
      TextView mTvPromotionPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvPromotionPriceLabel == null) {
        break missingId;
      }

      // The root is cast only here, since no child is the root. A root of another type throws
      // ClassCastException.
      return new LayoutPriceItemBinding((ConstraintLayout) rootView, line1, line2, mTvLowPrice,
          mTvLowPriceLabel, mTvNewSaleMaxPrice, mTvNewSaleMaxPriceLabel, mTvPromotionPrice,
          mTvPromotionPriceLabel);
    }
    // Example: if mTvNewSaleMaxPriceLabel is absent, the first five lookups succeed and id still
    // holds R.id.mTvNewSaleMaxPriceLabel. The message then ends with id/mTvNewSaleMaxPriceLabel,
    // and the promotion price views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

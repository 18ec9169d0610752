/*
 * Holds typed references to the children of an inflated layout whose root is an
 * OnMeasureLinearLayout. Callers either use an inflate overload, which creates the tree unattached
 * and then calls bind, or call bind directly on an already inflated root. bind verifies five
 * children in order and either returns the populated instance or throws naming the first absent
 * id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.widget.OnMeasureLinearLayout;
import com.talravel.aidata.widget.SwipeHorizontalScrollView;

public final class ItemTiktokGoodsDetailOnSaleSkuInfoBinding implements ViewBinding {
  /**
   * getRoot returns this with the custom layout type, so callers can reach that class's methods
   * without a cast.
   */
  @NonNull
  private final OnMeasureLinearLayout rootView;

  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final PriceTextView mTvSaleVolumeWeek;

  @NonNull
  public final TextView mTvSkuTitle;

  @NonNull
  public final PriceTextView mTvStock;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private ItemTiktokGoodsDetailOnSaleSkuInfoBinding(@NonNull OnMeasureLinearLayout rootView,
      @NonNull PriceTextView mTvPrice, @NonNull PriceTextView mTvSaleVolumeWeek,
      @NonNull TextView mTvSkuTitle, @NonNull PriceTextView mTvStock,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.mTvPrice = mTvPrice;
    this.mTvSaleVolumeWeek = mTvSaleVolumeWeek;
    this.mTvSkuTitle = mTvSkuTitle;
    this.mTvStock = mTvStock;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public OnMeasureLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsDetailOnSaleSkuInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsDetailOnSaleSkuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself rather than the parent; an optional parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_tiktok_goods_detail_on_sale_sku_info, parent, false);
    // Needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsDetailOnSaleSkuInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mTvPrice;
      // The result is cast to PriceTextView on assignment, so a child with this id but another
      // class throws ClassCastException rather than being reported as missing.
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeWeek;
      PriceTextView mTvSaleVolumeWeek = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeWeek == null) {
        break missingId;
      }

      id = R.id.mTvSkuTitle;
      TextView mTvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkuTitle == null) {
        break missingId;
      }

      id = R.id.mTvStock;
      PriceTextView mTvStock = ViewBindings.findChildViewById(rootView, id);
      if (mTvStock == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // The root must be an OnMeasureLinearLayout; a plain LinearLayout root would throw
      // ClassCastException here.
      return new ItemTiktokGoodsDetailOnSaleSkuInfoBinding((OnMeasureLinearLayout) rootView,
          mTvPrice, mTvSaleVolumeWeek, mTvSkuTitle, mTvStock, swipeHorizontalView);
    }
    // For example, if the two earlier lookups succeeded and mTvSkuTitle is absent, id is
    // R.id.mTvSkuTitle and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

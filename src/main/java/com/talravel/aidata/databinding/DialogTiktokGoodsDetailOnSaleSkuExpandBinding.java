/*
 * Exposes the views of the dialog_tiktok_goods_detail_on_sale_sku_expand layout as final fields.
 * These are the root (also as mCl), a HorizontalRecyclerView, a LinearLayout, a
 * SwipeHorizontalScrollView and four TextViews. inflate creates the tree, and bind resolves all
 * seven children, stopping at the first missing one with a NullPointerException that names its
 * resource.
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
import com.talravel.aidata.widget.HorizontalRecyclerView;
import com.talravel.aidata.widget.SwipeHorizontalScrollView;

public final class DialogTiktokGoodsDetailOnSaleSkuExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout mCl;

  /**
   * This field and mSHV use classes from the app's own widget package. A view of a different class
   * under these ids makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HorizontalRecyclerView mHRv;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final SwipeHorizontalScrollView mSHV;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvSale;

  @NonNull
  public final TextView mTvSku;

  @NonNull
  public final TextView mTvYesterDayStock;

  private DialogTiktokGoodsDetailOnSaleSkuExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull HorizontalRecyclerView mHRv,
      @NonNull LinearLayout mLlTitle, @NonNull SwipeHorizontalScrollView mSHV,
      @NonNull TextView mTvPrice, @NonNull TextView mTvSale, @NonNull TextView mTvSku,
      @NonNull TextView mTvYesterDayStock) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mHRv = mHRv;
    this.mLlTitle = mLlTitle;
    this.mSHV = mSHV;
    this.mTvPrice = mTvPrice;
    this.mTvSale = mTvSale;
    this.mTvSku = mTvSku;
    this.mTvYesterDayStock = mTvYesterDayStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokGoodsDetailOnSaleSkuExpandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokGoodsDetailOnSaleSkuExpandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses parent only for its
    // layout params. The attach branch below dereferences parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tiktok_goods_detail_on_sale_sku_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokGoodsDetailOnSaleSkuExpandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup. findChildViewById searches only descendants of rootView,
      // so the root is not looked up by id, and a root of another type throws ClassCastException
      // before any missing-child check.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Each of the seven lookups assigns id first. If mTvSale were the first null, id would be
      // R.id.mTvSale at the break, and mTvSku and mTvYesterDayStock would not be searched.
      id = R.id.mHRv;
      HorizontalRecyclerView mHRv = ViewBindings.findChildViewById(rootView, id);
      if (mHRv == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mSHV;
      SwipeHorizontalScrollView mSHV = ViewBindings.findChildViewById(rootView, id);
      if (mSHV == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      TextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvSku;
      TextView mTvSku = ViewBindings.findChildViewById(rootView, id);
      if (mTvSku == null) {
        break missingId;
      }

      id = R.id.mTvYesterDayStock;
      TextView mTvYesterDayStock = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterDayStock == null) {
        break missingId;
      }

      return new DialogTiktokGoodsDetailOnSaleSkuExpandBinding((ConstraintLayout) rootView, mCl,
          mHRv, mLlTitle, mSHV, mTvPrice, mTvSale, mTvSku, mTvYesterDayStock);
    }
    // Reached only via a break; getResourceName converts the saved id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

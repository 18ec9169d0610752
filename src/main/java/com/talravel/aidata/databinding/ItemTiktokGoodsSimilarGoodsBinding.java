/*
 * Inflates the item_tiktok_goods_similar_goods layout, or wraps a view already inflated from it,
 * and keeps final references to its YcCardView root and the views inside it, among them a
 * PriceTextView and several TextViews and LinearLayouts. inflate delegates to bind, which resolves
 * every child by id and then calls the private constructor. Callers therefore get either a fully
 * populated binding or an exception.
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
import com.talravel.aidata.common.widget.PriceTextView;
import com.zyp.cardview.YcCardView;

public final class ItemTiktokGoodsSimilarGoodsBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * Refers to the same YcCardView as rootView rather than to a separate child, so anything set
   * through it applies to the whole item root.
   */
  @NonNull
  public final YcCardView mCvSaleTrend;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final LinearLayout mLlSaleAmount;

  @NonNull
  public final LinearLayout mLlSaleVolume;

  @NonNull
  public final TextView mTvGoodsTitle;

  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountSign;

  @NonNull
  public final TextView mTvSaleVolume;

  @NonNull
  public final TextView mTvSaleVolumeSign;

  @NonNull
  public final TextView mTvShopName;

  private ItemTiktokGoodsSimilarGoodsBinding(@NonNull YcCardView rootView,
      @NonNull YcCardView mCvSaleTrend, @NonNull ImageView mIvCover,
      @NonNull LinearLayout mLlSaleAmount, @NonNull LinearLayout mLlSaleVolume,
      @NonNull TextView mTvGoodsTitle, @NonNull PriceTextView mTvPrice,
      @NonNull TextView mTvSaleAmount, @NonNull TextView mTvSaleAmountSign,
      @NonNull TextView mTvSaleVolume, @NonNull TextView mTvSaleVolumeSign,
      @NonNull TextView mTvShopName) {
    this.rootView = rootView;
    this.mCvSaleTrend = mCvSaleTrend;
    this.mIvCover = mIvCover;
    this.mLlSaleAmount = mLlSaleAmount;
    this.mLlSaleVolume = mLlSaleVolume;
    this.mTvGoodsTitle = mTvGoodsTitle;
    this.mTvPrice = mTvPrice;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountSign = mTvSaleAmountSign;
    this.mTvSaleVolume = mTvSaleVolume;
    this.mTvSaleVolumeSign = mTvSaleVolumeSign;
    this.mTvShopName = mTvShopName;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root, which bind casts to
    // YcCardView, while passing parent still supplies layout parameters for it. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_tiktok_goods_similar_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsSimilarGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break sits after an assignment to id, so id is always set when control reaches the
    // exception code below.
    missingId: {
      // The root itself serves as this view, so there is no lookup and no null check. If the root
      // is not a YcCardView, this cast throws ClassCastException before any child is searched.
      YcCardView mCvSaleTrend = (YcCardView) rootView;

      id = R.id.mIvCover;
      // findChildViewById returns the match typed to the variable. A view with this id but of
      // another class therefore fails with ClassCastException rather than yielding null.
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mLlSaleAmount;
      LinearLayout mLlSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleAmount == null) {
        break missingId;
      }

      id = R.id.mLlSaleVolume;
      LinearLayout mLlSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvGoodsTitle;
      TextView mTvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      TextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountSign;
      TextView mTvSaleAmountSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountSign == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolume;
      TextView mTvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeSign;
      TextView mTvSaleVolumeSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeSign == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      // The twelve arguments follow the constructor's parameter order. Several of them are
      // TextViews, so swapping two still compiles but binds the wrong view to a field.
      return new ItemTiktokGoodsSimilarGoodsBinding((YcCardView) rootView, mCvSaleTrend, mIvCover,
              mLlSaleAmount, mLlSaleVolume, mTvGoodsTitle, mTvPrice, mTvSaleAmount,
              mTvSaleAmountSign, mTvSaleVolume, mTvSaleVolumeSign, mTvShopName);
    }
    // getResourceName turns the stored id into its full resource name, so the message shows which
    // view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

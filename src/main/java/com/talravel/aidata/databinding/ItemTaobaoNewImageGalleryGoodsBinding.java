/*
 * Gives typed, final references to the views of the item_taobao_new_image_gallery_goods layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate it and call bind. bind looks up
 * eight children by id and stops at the first one missing; otherwise it passes them, with the
 * root, to the private constructor. bind also works on a view inflated by other code.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemTaobaoNewImageGalleryGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.iv_select_state, and selectMask by R.id.select_mask; the other fields use their
   * id's spelling. Renaming an id therefore means editing the matching lookup in bind.
   */
  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvName;

  /**
   * A plain TextView, unlike mTvPrice, which must be a PriceTextView in the layout.
   */
  @NonNull
  public final TextView mTvOriginPrice;

  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final View selectMask;

  private ItemTaobaoNewImageGalleryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ImageView mIvGoods, @NonNull ImageView mIvShop,
      @NonNull TextView mTvDate, @NonNull TextView mTvName, @NonNull TextView mTvOriginPrice,
      @NonNull PriceTextView mTvPrice, @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mIvGoods = mIvGoods;
    this.mIvShop = mIvShop;
    this.mTvDate = mTvDate;
    this.mTvName = mTvName;
    this.mTvOriginPrice = mTvOriginPrice;
    this.mTvPrice = mTvPrice;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaobaoNewImageGalleryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaobaoNewImageGalleryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; a true flag with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_taobao_new_image_gallery_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaobaoNewImageGalleryGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so breaking out on null leaves id set to the missing view's
    // id for the message below, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mIvGoods;
      ImageView mIvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoods == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvOriginPrice;
      TextView mTvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvOriginPrice == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.select_mask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another type raises
      // ClassCastException, not the missing-view error.
      return new ItemTaobaoNewImageGalleryGoodsBinding((ConstraintLayout) rootView, ivSelectState,
          mIvGoods, mIvShop, mTvDate, mTvName, mTvOriginPrice, mTvPrice, selectMask);
    }
    // Converts the id to a readable resource name, so the exception names the absent view rather
    // than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

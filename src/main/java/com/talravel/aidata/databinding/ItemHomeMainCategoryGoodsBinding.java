/*
 * Binds item_home_main_category_goods: a CardView root with a ConstraintLayout, two ImageViews and
 * three TextViews found by id. Both inflate overloads end in bind, which looks up the six children
 * in field order and stops at the first one that is absent. A returned binding therefore always
 * has every field set.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemHomeMainCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child found by id, distinct from the CardView root.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPrice;

  /**
   * Private; bind supplies every argument after checking that it is non-null.
   */
  private ItemHomeMainCategoryGoodsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvGoods, @NonNull ImageView mIvShop, @NonNull TextView mTvDetail,
      @NonNull TextView mTvName, @NonNull TextView mTvPrice) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvGoods = mIvGoods;
    this.mIvShop = mIvShop;
    this.mTvDetail = mTvDetail;
    this.mTvName = mTvName;
    this.mTvPrice = mTvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so a parent only shapes the root's layout params.
   * When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ItemHomeMainCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. That cast happens last, after all six lookups succeed, and fails
   * with ClassCastException.
   */
  @NonNull
  public static ItemHomeMainCategoryGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The first failing lookup decides the error: with both mIvShop and mTvPrice absent, id is
      // left as R.id.mIvShop and only that name appears in the exception.
      id = R.id.mCl;
      ConstraintLayout mCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvGoods;
      ImageView mIvGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvGoods == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      ImageView mIvShop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      // This id comes from the com.talravel.filter_ease R class, not this app's R. The layout's
      // text view must carry that package's mTvDetail id, or this lookup returns null and binding
      // fails.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      return new ItemHomeMainCategoryGoodsBinding((CardView) rootView, mCl, mIvGoods, mIvShop,
          mTvDetail, mTvName, mTvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_goods_browse_mode layout to typed fields, including a ViewPager, a
 * CardView and a PictureDetailScrollView. The two inflate overloads create the view tree and pass
 * its root to bind. bind looks up nine child views in a fixed order and builds the binding only
 * when all of them are found. The private constructor is reached only from bind, so no instance
 * ever carries a null view. A missing id ends in a NullPointerException that names that id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.PictureDetailScrollView;

public final class ItemGoodsBrowseModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final CardView mCvGoods;

  @NonNull
  public final PictureDetailScrollView mHslPoint;

  @NonNull
  public final TextView mTvGoodsCollectNum;

  @NonNull
  public final TextView mTvGoodsName;

  @NonNull
  public final TextView mTvGoodsPrice;

  @NonNull
  public final TextView mTvGoodsSellNum;

  @NonNull
  public final View mVJumpTaoBao;

  @NonNull
  public final ViewPager mVpList;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and never
   * null.
   */
  private ItemGoodsBrowseModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull CardView mCvGoods,
      @NonNull PictureDetailScrollView mHslPoint, @NonNull TextView mTvGoodsCollectNum,
      @NonNull TextView mTvGoodsName, @NonNull TextView mTvGoodsPrice,
      @NonNull TextView mTvGoodsSellNum, @NonNull View mVJumpTaoBao, @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mCvGoods = mCvGoods;
    this.mHslPoint = mHslPoint;
    this.mTvGoodsCollectNum = mTvGoodsCollectNum;
    this.mTvGoodsName = mTvGoodsName;
    this.mTvGoodsPrice = mTvGoodsPrice;
    this.mTvGoodsSellNum = mTvGoodsSellNum;
    this.mVJumpTaoBao = mVJumpTaoBao;
    this.mVpList = mVpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBrowseModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBrowseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent still supplies layout
    // params. Attaching happens only on the flag, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_goods_browse_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the shared step for both inflate paths and for views inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBrowseModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the labeled block skips the return. The id of the failed lookup is then still in id,
    // because each step assigns id first.
    missingId: {
      id = R.id.mClTitle;
      // Only descendants of rootView are searched; a null result means the layout has no view with
      // this id.
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mCvGoods;
      CardView mCvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mCvGoods == null) {
        break missingId;
      }

      id = R.id.mHslPoint;
      PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
      if (mHslPoint == null) {
        break missingId;
      }

      // Lookups run in this order. If both mTvGoodsCollectNum and mVpList were absent, only
      // mTvGoodsCollectNum would be reported.
      id = R.id.mTvGoodsCollectNum;
      TextView mTvGoodsCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsCollectNum == null) {
        break missingId;
      }

      id = R.id.mTvGoodsName;
      TextView mTvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsName == null) {
        break missingId;
      }

      id = R.id.mTvGoodsPrice;
      TextView mTvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.mTvGoodsSellNum;
      TextView mTvGoodsSellNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsSellNum == null) {
        break missingId;
      }

      id = R.id.mVJumpTaoBao;
      View mVJumpTaoBao = ViewBindings.findChildViewById(rootView, id);
      if (mVJumpTaoBao == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGoodsBrowseModeBinding((ConstraintLayout) rootView, mClTitle, mCvGoods,
          mHslPoint, mTvGoodsCollectNum, mTvGoodsName, mTvGoodsPrice, mTvGoodsSellNum, mVJumpTaoBao,
          mVpList);
    }
    // getResourceName gives the id's full name, which becomes the suffix of the message, for
    // example one ending in "id/mVpList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

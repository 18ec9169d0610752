/*
 * Binds the item_aidata_goods_monitor layout to typed fields for a card view and its image and
 * text views. Both inflate overloads end in bind, which looks up ten children by id in a fixed
 * order and reports the first one absent. Unlike the others, mCl is not looked up: the root itself
 * is passed for it, so mCl and getRoot() return the same ConstraintLayout. The private constructor
 * is reached only from bind.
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

public final class ItemAidataGoodsMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView. bind passes the root for both parameters, so there is no
   * R.id.mCl lookup for this layout.
   */
  @NonNull
  public final ConstraintLayout mCl;

  /**
   * A CardView child. A view of another class under R.id.mCv makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView mCv;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final ImageView mIvJumpTb;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvMonthSellNum;

  @NonNull
  public final TextView mTvName;

  /**
   * A plain TextView here, so any TextView or subclass under R.id.mTvPrice is accepted.
   */
  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvSellNum;

  /**
   * Takes rootView and mCl as separate parameters, even though bind supplies the same view for
   * both.
   */
  private ItemAidataGoodsMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull CardView mCv, @NonNull ImageView mIvGoods,
      @NonNull ImageView mIvJumpTb, @NonNull ImageView mIvShop, @NonNull TextView mTvCollectNum,
      @NonNull TextView mTvDate, @NonNull TextView mTvMonthSellNum, @NonNull TextView mTvName,
      @NonNull TextView mTvPrice, @NonNull TextView mTvSellNum) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mCv = mCv;
    this.mIvGoods = mIvGoods;
    this.mIvJumpTb = mIvJumpTb;
    this.mIvShop = mIvShop;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvDate = mTvDate;
    this.mTvMonthSellNum = mTvMonthSellNum;
    this.mTvName = mTvName;
    this.mTvPrice = mTvPrice;
    this.mTvSellNum = mTvSellNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAidataGoodsMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAidataGoodsMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. Attaching to a parent, which must then
    // be non-null, is done separately.
    View root = inflater.inflate(R.layout.item_aidata_goods_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAidataGoodsMonitorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups begin with mCv. mCl has no lookup because it is the root.
      id = R.id.mCv;
      CardView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIvGoods;
      ImageView mIvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoods == null) {
        break missingId;
      }

      id = R.id.mIvJumpTb;
      ImageView mIvJumpTb = ViewBindings.findChildViewById(rootView, id);
      if (mIvJumpTb == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mTvCollectNum;
      TextView mTvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectNum == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvMonthSellNum;
      TextView mTvMonthSellNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthSellNum == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSellNum;
      TextView mTvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSellNum == null) {
        break missingId;
      }

      // Both casts act on the same root view, so either both succeed or the first throws
      // ClassCastException.
      return new ItemAidataGoodsMonitorBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          mCv, mIvGoods, mIvJumpTb, mIvShop, mTvCollectNum, mTvDate, mTvMonthSellNum, mTvName,
          mTvPrice, mTvSellNum);
    }
    // id keeps the failed lookup; for example, if mCv, mIvGoods and mIvJumpTb were found, it is
    // R.id.mIvShop. Its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

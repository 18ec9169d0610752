/*
 * Inflates or wraps the item_tiktok_single_list_goods_new layout and exposes the same fourteen
 * child view fields, with the same types and ids, as ItemTiktokSingleListGoodsBinding, though the
 * two are separate types with no shared supertype beyond ViewBinding. Both inflate overloads pass
 * the inflated root to bind, which finds every id in order and builds the binding only when all
 * are present. Any missing id stops the search and raises a NullPointerException naming it, so
 * each field of a returned binding is non-null.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokSingleListGoodsNewBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, reached by callers through getRoot rather than directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All view fields are public and final, set once from the lookups in bind; none can be swapped
   * after construction.
   */
  @NonNull
  public final ConstraintLayout mClButton;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvFollow;

  @NonNull
  public final TextView mTvFollowGoods;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final SaleNumberTextView mTvPrice;

  @NonNull
  public final TextView mTvSale;

  @NonNull
  public final TextView mTvShopName;

  /**
   * Private, so objects exist only after bind has confirmed every view; it performs no checks of
   * its own.
   */
  private ItemTiktokSingleListGoodsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClButton, @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader,
      @NonNull LinearLayout mLl, @NonNull TextView mTvCollectNum, @NonNull TextView mTvDate,
      @NonNull TextView mTvFollow, @NonNull TextView mTvFollowGoods, @NonNull TextView mTvName,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull SaleNumberTextView mTvPrice, @NonNull TextView mTvSale,
      @NonNull TextView mTvShopName) {
    this.rootView = rootView;
    this.mClButton = mClButton;
    this.mIvBg = mIvBg;
    this.mIvHeader = mIvHeader;
    this.mLl = mLl;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvDate = mTvDate;
    this.mTvFollow = mTvFollow;
    this.mTvFollowGoods = mTvFollowGoods;
    this.mTvName = mTvName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvPrice = mTvPrice;
    this.mTvSale = mTvSale;
    this.mTvShopName = mTvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokSingleListGoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokSingleListGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent yet never attaching there lets the root receive matching layout
    // params; when attachToParent is true, addView is called on the parent, which therefore must
    // be non-null.
    View root = inflater.inflate(R.layout.item_tiktok_single_list_goods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokSingleListGoodsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run inside this labeled block; a null breaks out with id naming the absent view, and
    // the missing-view message is built after the block.
    missingId: {
      // Alphabetical order by field name, the same order the sibling goods binding uses, fixes
      // which id is reported first.
      id = R.id.mClButton;
      ConstraintLayout mClButton = ViewBindings.findChildViewById(rootView, id);
      if (mClButton == null) {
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

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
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

      id = R.id.mTvFollow;
      TextView mTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTvFollow == null) {
        break missingId;
      }

      id = R.id.mTvFollowGoods;
      TextView mTvFollowGoods = ViewBindings.findChildViewById(rootView, id);
      if (mTvFollowGoods == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      // Required like every other view here; a layout without mTvNumMoreThanThree cannot be bound.
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      SaleNumberTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      TextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with a ClassCastException before any field is stored if
      // the root is another view type.
      return new ItemTiktokSingleListGoodsNewBinding((ConstraintLayout) rootView, mClButton, mIvBg,
          mIvHeader, mLl, mTvCollectNum, mTvDate, mTvFollow, mTvFollowGoods, mTvName, mTvNum,
          mTvNumMoreThanThree, mTvPrice, mTvSale, mTvShopName);
    }
    // Reached only by a break; with only mTvSale absent, for instance, id is R.id.mTvSale and the
    // message ends in :id/mTvSale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_aidata_goods layout to typed fields: a ConstraintLayout root with image, text,
 * price, barrier and mask views, plus an included block exposed as its own nested binding. Callers
 * inflate through inflate or pass an existing root to bind. bind looks up each of the eighteen
 * children in a fixed order and stops at the first one absent. The included block is found like
 * any other child and then handed to HeaderPicSearchDesignItemBinding.bind, so the nested binding
 * is built partway through the lookup sequence.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemAidataGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * mCl is a separate ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Holds the nested binding made from the included view, not the view itself. Reach that block's
   * children through this object.
   */
  @NonNull
  public final HeaderPicSearchDesignItemBinding mClPicDesign;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final ImageView mIvJumpTb;

  @NonNull
  public final ImageView mIvShop;

  /**
   * A ConstraintLayout Barrier. It is a helper that lives in the view hierarchy, so it can be
   * looked up and exposed like any view.
   */
  @NonNull
  public final Barrier mPriceBarrier;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvGuide;

  @NonNull
  public final TextView mTvMonthSellNum;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvOriginPrice;

  @NonNull
  public final TextView mTvPreSaleEnd;

  /**
   * Typed as PriceTextView, so the view under R.id.mTvPrice must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final View selectMask;

  /**
   * Private, and bind is the only caller: it runs only after all eighteen lookups succeed and the
   * nested binding is built.
   */
  private ItemAidataGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivResource,
      @NonNull ImageView ivSelectState, @NonNull ConstraintLayout mCl,
      @NonNull HeaderPicSearchDesignItemBinding mClPicDesign, @NonNull ImageView mIvGoods,
      @NonNull ImageView mIvJumpTb, @NonNull ImageView mIvShop, @NonNull Barrier mPriceBarrier,
      @NonNull TextView mTvDate, @NonNull TextView mTvGuide, @NonNull TextView mTvMonthSellNum,
      @NonNull TextView mTvName, @NonNull TextView mTvOriginPrice, @NonNull TextView mTvPreSaleEnd,
      @NonNull PriceTextView mTvPrice, @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo,
      @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivResource = ivResource;
    this.ivSelectState = ivSelectState;
    this.mCl = mCl;
    this.mClPicDesign = mClPicDesign;
    this.mIvGoods = mIvGoods;
    this.mIvJumpTb = mIvJumpTb;
    this.mIvShop = mIvShop;
    this.mPriceBarrier = mPriceBarrier;
    this.mTvDate = mTvDate;
    this.mTvGuide = mTvGuide;
    this.mTvMonthSellNum = mTvMonthSellNum;
    this.mTvName = mTvName;
    this.mTvOriginPrice = mTvOriginPrice;
    this.mTvPreSaleEnd = mTvPreSaleEnd;
    this.mTvPrice = mTvPrice;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAidataGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAidataGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. Attaching to a
    // parent, which must then be non-null, happens next.
    View root = inflater.inflate(R.layout.item_aidata_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAidataGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClPicDesign;
      // Found as a plain View because the field holds the nested binding, which is built from this
      // view just below.
      View mClPicDesign = ViewBindings.findChildViewById(rootView, id);
      if (mClPicDesign == null) {
        break missingId;
      }
      // Runs before the later lookups, so whatever this nested bind does about its own missing
      // children happens before mIvGoods and the rest are checked.
      HeaderPicSearchDesignItemBinding binding_mClPicDesign = HeaderPicSearchDesignItemBinding.bind(mClPicDesign);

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

      id = R.id.mPriceBarrier;
      Barrier mPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mPriceBarrier == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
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

      id = R.id.mTvOriginPrice;
      TextView mTvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvOriginPrice == null) {
        break missingId;
      }

      id = R.id.mTvPreSaleEnd;
      TextView mTvPreSaleEnd = ViewBindings.findChildViewById(rootView, id);
      if (mTvPreSaleEnd == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new ItemAidataGoodsBinding((ConstraintLayout) rootView, ivResource, ivSelectState, mCl,
          binding_mClPicDesign, mIvGoods, mIvJumpTb, mIvShop, mPriceBarrier, mTvDate, mTvGuide,
          mTvMonthSellNum, mTvName, mTvOriginPrice, mTvPreSaleEnd, mTvPrice, mTvTagOne, mTvTagTwo,
          selectMask);
    }
    // id is left at the failed lookup; for example, if the first nine views were found, it is
    // R.id.mTvGuide and the message names that one resource. Later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

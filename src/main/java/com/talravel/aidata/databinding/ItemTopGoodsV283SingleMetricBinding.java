/*
 * Binds the children of the item_top_goods_v283_single_metric layout to typed final fields. Either
 * inflate overload creates the layout and passes its root to bind. bind resolves twenty-two child
 * ids beneath the root in a fixed order and gives them, with the root cast to ConstraintLayout, to
 * the private constructor. The first absent id stops the walk and is reported by name, so an
 * instance exists only when the layout has every one of these views. Compared with the
 * double-metric binding, this layout holds one metric value in a plain TextView with a separate
 * unit view, and adds date, info and price views.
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
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTopGoodsV283SingleMetricBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final LinearLayout mDateContainer;

  @NonNull
  public final LinearLayout mInfoContainer;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvDateShopLogo;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final ImageView mIvShop;

  /**
   * A ConstraintLayout nested under the root. It is a different object from rootView, and getRoot
   * never returns it.
   */
  @NonNull
  public final ConstraintLayout mMetricCard;

  @NonNull
  public final LinearLayout mMetricValueContainer;

  @NonNull
  public final LinearLayout mShopContainer;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvMetricLabel;

  @NonNull
  public final TextView mTvMetricUnit;

  /**
   * Plain TextView, unlike the PriceTextView metric values of the double-metric binding; mTvPrice
   * is this layout's only PriceTextView.
   */
  @NonNull
  public final TextView mTvMetricValue;

  /**
   * Bound from R.id.mTv_num; the layout id keeps the underscore that the field name drops.
   */
  @NonNull
  public final SaleNumberTextView mTvNum;

  /**
   * Bound from R.id.mTv_num_more_than_three.
   */
  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvSubInfo;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUnrecorded;

  /**
   * Declared as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View selectMask;

  /**
   * Reachable only through bind, which passes each view after its null check, so no field of an
   * instance is null.
   */
  private ItemTopGoodsV283SingleMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull LinearLayout mDateContainer,
      @NonNull LinearLayout mInfoContainer, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvDateShopLogo, @NonNull ImageView mIvHeader, @NonNull ImageView mIvShop,
      @NonNull ConstraintLayout mMetricCard, @NonNull LinearLayout mMetricValueContainer,
      @NonNull LinearLayout mShopContainer, @NonNull TextView mTvDate,
      @NonNull TextView mTvMetricLabel, @NonNull TextView mTvMetricUnit,
      @NonNull TextView mTvMetricValue, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvPrice,
      @NonNull TextView mTvShopName, @NonNull TextView mTvSubInfo, @NonNull TextView mTvTitle,
      @NonNull TextView mTvUnrecorded, @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mDateContainer = mDateContainer;
    this.mInfoContainer = mInfoContainer;
    this.mIvBg = mIvBg;
    this.mIvDateShopLogo = mIvDateShopLogo;
    this.mIvHeader = mIvHeader;
    this.mIvShop = mIvShop;
    this.mMetricCard = mMetricCard;
    this.mMetricValueContainer = mMetricValueContainer;
    this.mShopContainer = mShopContainer;
    this.mTvDate = mTvDate;
    this.mTvMetricLabel = mTvMetricLabel;
    this.mTvMetricUnit = mTvMetricUnit;
    this.mTvMetricValue = mTvMetricValue;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvPrice = mTvPrice;
    this.mTvShopName = mTvShopName;
    this.mTvSubInfo = mTvSubInfo;
    this.mTvTitle = mTvTitle;
    this.mTvUnrecorded = mTvUnrecorded;
    this.selectMask = selectMask;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to turn them into
   * layout params.
   */
  @NonNull
  public static ItemTopGoodsV283SingleMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false. When it is true, parent must
   * be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemTopGoodsV283SingleMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_goods_v283_single_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, which must be a ConstraintLayout with all twenty-two ids
   * among its descendants.
   */
  @NonNull
  public static ItemTopGoodsV283SingleMetricBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ivSelectState;
      // findChildViewById does not match the root itself and returns null for an absent id. A
      // found view of another class throws ClassCastException on assignment rather than taking the
      // break.
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mDateContainer;
      LinearLayout mDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (mDateContainer == null) {
        break missingId;
      }

      id = R.id.mInfoContainer;
      LinearLayout mInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mInfoContainer == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvDateShopLogo;
      ImageView mIvDateShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateShopLogo == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mMetricCard;
      ConstraintLayout mMetricCard = ViewBindings.findChildViewById(rootView, id);
      if (mMetricCard == null) {
        break missingId;
      }

      id = R.id.mMetricValueContainer;
      LinearLayout mMetricValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (mMetricValueContainer == null) {
        break missingId;
      }

      id = R.id.mShopContainer;
      LinearLayout mShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (mShopContainer == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvMetricLabel;
      TextView mTvMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricLabel == null) {
        break missingId;
      }

      id = R.id.mTvMetricUnit;
      TextView mTvMetricUnit = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricUnit == null) {
        break missingId;
      }

      id = R.id.mTvMetricValue;
      TextView mTvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricValue == null) {
        break missingId;
      }

      id = R.id.mTv_num;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTv_num_more_than_three;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvSubInfo;
      TextView mTvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubInfo == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvUnrecorded;
      TextView mTvUnrecorded = ViewBindings.findChildViewById(rootView, id);
      if (mTvUnrecorded == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // Reached only after twenty-two successful lookups. The root's class is checked only by this
      // cast, so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemTopGoodsV283SingleMetricBinding((ConstraintLayout) rootView, ivSelectState,
          mDateContainer, mInfoContainer, mIvBg, mIvDateShopLogo, mIvHeader, mIvShop, mMetricCard,
          mMetricValueContainer, mShopContainer, mTvDate, mTvMetricLabel, mTvMetricUnit,
          mTvMetricValue, mTvNum, mTvNumMoreThanThree, mTvPrice, mTvShopName, mTvSubInfo, mTvTitle,
          mTvUnrecorded, selectMask);
    }
    // id holds the value assigned just before the failed lookup. For example, with both
    // mIvDateShopLogo and mTvPrice absent, mIvDateShopLogo comes first in the walk, so it alone is
    // named, with a name ending in id/mIvDateShopLogo.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stops binding outright, leaving no partly built object for the
    // caller to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

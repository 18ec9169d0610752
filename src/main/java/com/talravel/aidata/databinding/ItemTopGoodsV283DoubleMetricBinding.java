/*
 * Binds the children of the item_top_goods_v283_double_metric layout to typed final fields, so
 * callers can reach each view without doing their own lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves sixteen child ids below the root and hands them,
 * with the root cast to ConstraintLayout, to the private constructor. bind is the only path to the
 * constructor and throws on the first absent child, so every instance has all of its fields set.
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

public final class ItemTopGoodsV283DoubleMetricBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final LinearLayout mMetricContainer;

  @NonNull
  public final LinearLayout mShopContainer;

  @NonNull
  public final TextView mTvMetricLeftLabel;

  /**
   * Both metric values are PriceTextView while their labels are plain TextView, so only the value
   * fields offer PriceTextView's own methods.
   */
  @NonNull
  public final PriceTextView mTvMetricLeftValue;

  @NonNull
  public final TextView mTvMetricRightLabel;

  @NonNull
  public final PriceTextView mTvMetricRightValue;

  /**
   * Bound from R.id.mTv_num. The field name drops the underscore, so search the layout for
   * mTv_num.
   */
  @NonNull
  public final SaleNumberTextView mTvNum;

  /**
   * Bound from R.id.mTv_num_more_than_three, again under a field name without underscores.
   */
  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUnrecorded;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View selectMask;

  private ItemTopGoodsV283DoubleMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader,
      @NonNull ImageView mIvShop, @NonNull LinearLayout mMetricContainer,
      @NonNull LinearLayout mShopContainer, @NonNull TextView mTvMetricLeftLabel,
      @NonNull PriceTextView mTvMetricLeftValue, @NonNull TextView mTvMetricRightLabel,
      @NonNull PriceTextView mTvMetricRightValue, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull TextView mTvShopName,
      @NonNull TextView mTvTitle, @NonNull TextView mTvUnrecorded, @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mIvBg = mIvBg;
    this.mIvHeader = mIvHeader;
    this.mIvShop = mIvShop;
    this.mMetricContainer = mMetricContainer;
    this.mShopContainer = mShopContainer;
    this.mTvMetricLeftLabel = mTvMetricLeftLabel;
    this.mTvMetricLeftValue = mTvMetricLeftValue;
    this.mTvMetricRightLabel = mTvMetricRightLabel;
    this.mTvMetricRightValue = mTvMetricRightValue;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvShopName = mTvShopName;
    this.mTvTitle = mTvTitle;
    this.mTvUnrecorded = mTvUnrecorded;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no container to build layout params
   * from. Use the three-argument form when a container is known.
   */
  @NonNull
  public static ItemTopGoodsV283DoubleMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent only supplies layout params, then
   * attaches by hand. parent must be non-null whenever attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static ItemTopGoodsV283DoubleMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_goods_v283_double_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps a root inflated elsewhere. rootView must be a ConstraintLayout whose descendants carry
   * all sixteen ids; otherwise an exception is thrown and nothing is returned.
   */
  @NonNull
  public static ItemTopGoodsV283DoubleMetricBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ivSelectState;
      // findChildViewById looks only below the root and returns null when no descendant has the
      // id. A descendant of the wrong class fails the assignment with ClassCastException instead
      // of reaching the null check.
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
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

      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mMetricContainer;
      LinearLayout mMetricContainer = ViewBindings.findChildViewById(rootView, id);
      if (mMetricContainer == null) {
        break missingId;
      }

      id = R.id.mShopContainer;
      LinearLayout mShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (mShopContainer == null) {
        break missingId;
      }

      id = R.id.mTvMetricLeftLabel;
      TextView mTvMetricLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricLeftLabel == null) {
        break missingId;
      }

      id = R.id.mTvMetricLeftValue;
      PriceTextView mTvMetricLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricLeftValue == null) {
        break missingId;
      }

      id = R.id.mTvMetricRightLabel;
      TextView mTvMetricRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricRightLabel == null) {
        break missingId;
      }

      id = R.id.mTvMetricRightValue;
      PriceTextView mTvMetricRightValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvMetricRightValue == null) {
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

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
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

      // Reached only after all sixteen lookups succeed. The root's class is checked here, last, so
      // a root that is not a ConstraintLayout passes every lookup and then fails this cast.
      return new ItemTopGoodsV283DoubleMetricBinding((ConstraintLayout) rootView, ivSelectState,
          mIvBg, mIvHeader, mIvShop, mMetricContainer, mShopContainer, mTvMetricLeftLabel,
          mTvMetricLeftValue, mTvMetricRightLabel, mTvMetricRightValue, mTvNum, mTvNumMoreThanThree,
          mTvShopName, mTvTitle, mTvUnrecorded, selectMask);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. For example, if
    // mIvBg and mTvTitle are both absent, mIvBg is checked first, so the message ends in id/mIvBg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the layout this class inflates, so callers reach each
 * child without their own id lookups. Both inflate overloads end in bind. bind finds each of the
 * twelve required children under the root and calls the private constructor only when all are
 * present. A missing child stops binding with a NullPointerException naming the first absent id,
 * so an instance never holds a null field. The root must be a ConstraintLayout, because bind casts
 * it to that type.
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

public final class ItemTiktokTopTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvRate;

  @NonNull
  public final ImageView mIvTopic;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final PriceTextView mTvSale;

  @NonNull
  public final PriceTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountTitle;

  @NonNull
  public final TextView mTvSaleTitle;

  @NonNull
  public final TextView mTvTopicName;

  @NonNull
  public final View mViewCenter;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null.
   */
  private ItemTiktokTopTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvRate, @NonNull ImageView mIvTopic, @NonNull LinearLayout mLl,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull PriceTextView mTvSale, @NonNull PriceTextView mTvSaleAmount,
      @NonNull TextView mTvSaleAmountTitle, @NonNull TextView mTvSaleTitle,
      @NonNull TextView mTvTopicName, @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mIvRate = mIvRate;
    this.mIvTopic = mIvTopic;
    this.mLl = mLl;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountTitle = mTvSaleAmountTitle;
    this.mTvSaleTitle = mTvSaleTitle;
    this.mTvTopicName = mTvTopicName;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view, inflated without any parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false and attaches afterwards. With true, LayoutInflater would return
    // the parent rather than the inflated root, and bind would then search and cast the wrong
    // view. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_tiktok_top_topic, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokTopTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id whose lookup
    // returned null. The checks run in field order and stop at the first gap. For example, if
    // mIvBg and mIvRate are found but mIvTopic is not, id ends as R.id.mIvTopic and the nine later
    // views are never looked up.
    missingId: {
      id = R.id.mIvBg;
      // findChildViewById searches rootView's descendants for this id and gives null when none
      // matches, which is the only case that leaves the block.
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvRate;
      ImageView mIvRate = ViewBindings.findChildViewById(rootView, id);
      if (mIvRate == null) {
        break missingId;
      }

      id = R.id.mIvTopic;
      ImageView mIvTopic = ViewBindings.findChildViewById(rootView, id);
      if (mIvTopic == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      PriceTextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      PriceTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountTitle;
      TextView mTvSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleTitle;
      TextView mTvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleTitle == null) {
        break missingId;
      }

      id = R.id.mTvTopicName;
      TextView mTvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicName == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTiktokTopTopicBinding((ConstraintLayout) rootView, mIvBg, mIvRate, mIvTopic,
          mLl, mTvNum, mTvNumMoreThanThree, mTvSale, mTvSaleAmount, mTvSaleAmountTitle, mTvSaleTitle,
          mTvTopicName, mViewCenter);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_xhs_top_brand layout to typed fields for its thirteen required children, among
 * them the ConstraintLayout helpers Group and Barrier. The inflate overloads inflate the layout
 * and delegate to bind. bind looks the children up by id in field order and throws naming the
 * first absent id. Otherwise it casts the root to ConstraintLayout and builds the holder, so a
 * returned instance has every field non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemXhsTopBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so changing this one view shows or hides all of them together.
   */
  @NonNull
  public final Group mGroupRatio;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvChainRatioLabel;

  @NonNull
  public final TextView mTvChainRatioNum;

  @NonNull
  public final TextView mTvIncrInteractNum;

  @NonNull
  public final TextView mTvIncrInteractTitle;

  /**
   * mTvNum and mTvNumMoreThanThree are SaleNumberTextView. A view of an unrelated class under
   * either id makes bind fail with ClassCastException at the typed assignment.
   */
  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  /**
   * Typed as a plain View, so any view class with id mViewCenter satisfies bind.
   */
  @NonNull
  public final View mViewCenter;

  /**
   * numBarrier and ratioBarrier are Barrier helpers found by id like any other view. Removing one
   * from the layout makes bind throw, even though a Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier numBarrier;

  @NonNull
  public final Barrier ratioBarrier;

  /**
   * Private: bind is the only caller and passes the children in field order once all have been
   * found.
   */
  private ItemXhsTopBrandBinding(@NonNull ConstraintLayout rootView, @NonNull Group mGroupRatio,
      @NonNull ImageView mIvBg, @NonNull LinearLayout mLl, @NonNull TextView mTvBrandName,
      @NonNull TextView mTvChainRatioLabel, @NonNull TextView mTvChainRatioNum,
      @NonNull TextView mTvIncrInteractNum, @NonNull TextView mTvIncrInteractTitle,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull View mViewCenter, @NonNull Barrier numBarrier, @NonNull Barrier ratioBarrier) {
    this.rootView = rootView;
    this.mGroupRatio = mGroupRatio;
    this.mIvBg = mIvBg;
    this.mLl = mLl;
    this.mTvBrandName = mTvBrandName;
    this.mTvChainRatioLabel = mTvChainRatioLabel;
    this.mTvChainRatioNum = mTvChainRatioNum;
    this.mTvIncrInteractNum = mTvIncrInteractNum;
    this.mTvIncrInteractTitle = mTvIncrInteractTitle;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mViewCenter = mViewCenter;
    this.numBarrier = numBarrier;
    this.ratioBarrier = ratioBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXhsTopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXhsTopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view. A given parent only supplies layout
    // params, and attaching happens in addView, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.item_xhs_top_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXhsTopBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, a layout lacking only numBarrier passes eleven lookups and reports numBarrier.
    // Because lookups after a failure are skipped, a layout missing both mIvBg and ratioBarrier
    // reports only mIvBg.
    missingId: {
      id = R.id.mGroupRatio;
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // sit on children of the root.
      Group mGroupRatio = ViewBindings.findChildViewById(rootView, id);
      if (mGroupRatio == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvChainRatioLabel;
      TextView mTvChainRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvChainRatioLabel == null) {
        break missingId;
      }

      id = R.id.mTvChainRatioNum;
      TextView mTvChainRatioNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChainRatioNum == null) {
        break missingId;
      }

      id = R.id.mTvIncrInteractNum;
      TextView mTvIncrInteractNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvIncrInteractNum == null) {
        break missingId;
      }

      id = R.id.mTvIncrInteractTitle;
      TextView mTvIncrInteractTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvIncrInteractTitle == null) {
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

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.numBarrier;
      Barrier numBarrier = ViewBindings.findChildViewById(rootView, id);
      if (numBarrier == null) {
        break missingId;
      }

      id = R.id.ratioBarrier;
      Barrier ratioBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ratioBarrier == null) {
        break missingId;
      }

      // The root cast comes only after all thirteen lookups. A wrong root type with every child
      // present fails here with ClassCastException.
      return new ItemXhsTopBrandBinding((ConstraintLayout) rootView, mGroupRatio, mIvBg, mLl,
          mTvBrandName, mTvChainRatioLabel, mTvChainRatioNum, mTvIncrInteractNum,
          mTvIncrInteractTitle, mTvNum, mTvNumMoreThanThree, mViewCenter, numBarrier,
          ratioBarrier);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

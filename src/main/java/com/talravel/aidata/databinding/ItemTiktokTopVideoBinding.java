/*
 * Binds the seventeen required views of its layout to final fields, with a ConstraintLayout root
 * returned by getRoot. inflate always builds the view tree detached, attaches it only on request,
 * and then hands the root to bind. bind looks up each child in the order the fields are declared.
 * It returns an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first id it failed to find.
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

public final class ItemTiktokTopVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * A ConstraintLayout nested inside the root, found by id like the other children, so the layout
   * must contain a child with this id as well as the root.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvGoods;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvRate;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvGoodsName;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final TextView mTvRate;

  /**
   * Typed as a plain TextView, unlike the PriceTextView fields of the same name in the other item
   * bindings, so only TextView methods are available here.
   */
  @NonNull
  public final TextView mTvSale;

  @NonNull
  public final TextView mTvVideoName;

  @NonNull
  public final View selectMask;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ItemTiktokTopVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ConstraintLayout mCl, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvGoods, @NonNull ImageView mIvHeader, @NonNull ImageView mIvHost,
      @NonNull ImageView mIvRate, @NonNull LinearLayout mLl, @NonNull TextView mTvCollectNum,
      @NonNull TextView mTvGoodsName, @NonNull TextView mTvHostName,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull TextView mTvRate, @NonNull TextView mTvSale, @NonNull TextView mTvVideoName,
      @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mCl = mCl;
    this.mIvBg = mIvBg;
    this.mIvGoods = mIvGoods;
    this.mIvHeader = mIvHeader;
    this.mIvHost = mIvHost;
    this.mIvRate = mIvRate;
    this.mLl = mLl;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvGoodsName = mTvGoodsName;
    this.mTvHostName = mTvHostName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvRate = mTvRate;
    this.mTvSale = mTvSale;
    this.mTvVideoName = mTvVideoName;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokTopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokTopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater returns the parent instead of the
    // inflated root, and bind would search and cast the wrong view. The parent, when given, still
    // provides layout params.
    View root = inflater.inflate(R.layout.item_tiktok_top_video, parent, false);
    // This branch needs a non-null parent; a null parent with attachToParent true makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokTopVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Assigning id before each lookup leaves it holding the failing id when a break exits. For
    // example, if ivSelectState, mCl and mIvBg are found but mIvGoods is not, the break happens
    // with id equal to R.id.mIvGoods, and the thirteen views after it are not searched.
    missingId: {
      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mCl;
      // Searched among rootView's descendants, so a nested ConstraintLayout with this id satisfies
      // it. A null result exits the block.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvGoods;
      ImageView mIvGoods = ViewBindings.findChildViewById(rootView, id);
      if (mIvGoods == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvRate;
      ImageView mIvRate = ViewBindings.findChildViewById(rootView, id);
      if (mIvRate == null) {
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

      id = R.id.mTvGoodsName;
      TextView mTvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsName == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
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

      id = R.id.mTvRate;
      TextView mTvRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvRate == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      TextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvVideoName;
      TextView mTvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoName == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups returned views. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTiktokTopVideoBinding((ConstraintLayout) rootView, ivSelectState, mCl, mIvBg,
          mIvGoods, mIvHeader, mIvHost, mIvRate, mLl, mTvCollectNum, mTvGoodsName, mTvHostName,
          mTvNum, mTvNumMoreThanThree, mTvRate, mTvSale, mTvVideoName, selectMask);
    }
    // Resolves the numeric id stored at the break into its package:type/entry name, so the
    // exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

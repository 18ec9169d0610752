/*
 * Binds the item_tiktok_top_goods layout to public final fields: a ConstraintLayout root with
 * twenty-one required children. The two inflate methods build the tree and optionally attach it,
 * then defer to bind. bind looks up every child by id in declaration order and throws on the first
 * one that is absent. Images, text rows, two LinearLayout containers and the project's
 * PriceTextView and SaleNumberTextView widgets all come back in one object, so callers set content
 * on the fields without further lookups.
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

public final class ItemTiktokTopGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id iv_select_state; field names follow the ids with underscores removed and
   * each letter after one capitalised.
   */
  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvRate;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlRank;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvName;

  /**
   * Three fields share SaleNumberTextView: mTvNum, mTvNumMoreThanThree and mTvTiktokTopNum. Each
   * needs that exact class, or a subclass, in the layout.
   */
  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  /**
   * Unlike mTvSale, which is a plain TextView in this layout, the price field needs the project's
   * PriceTextView.
   */
  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvRate;

  @NonNull
  public final TextView mTvSale;

  @NonNull
  public final TextView mTvShopName;

  /**
   * Declared and looked up as ImageView despite its prefix, so the layout entry must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView mTvShopSign;

  @NonNull
  public final TextView mTvTiktokTopName;

  @NonNull
  public final SaleNumberTextView mTvTiktokTopNum;

  /**
   * Plain View type, so bind accepts whatever widget the layout places under select_mask.
   */
  @NonNull
  public final View selectMask;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private ItemTiktokTopGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader,
      @NonNull ImageView mIvHost, @NonNull ImageView mIvRate, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlRank, @NonNull TextView mTvCollectNum, @NonNull TextView mTvDate,
      @NonNull TextView mTvHostName, @NonNull TextView mTvName, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull PriceTextView mTvPrice,
      @NonNull TextView mTvRate, @NonNull TextView mTvSale, @NonNull TextView mTvShopName,
      @NonNull ImageView mTvShopSign, @NonNull TextView mTvTiktokTopName,
      @NonNull SaleNumberTextView mTvTiktokTopNum, @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mIvBg = mIvBg;
    this.mIvHeader = mIvHeader;
    this.mIvHost = mIvHost;
    this.mIvRate = mIvRate;
    this.mLl = mLl;
    this.mLlRank = mLlRank;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvDate = mTvDate;
    this.mTvHostName = mTvHostName;
    this.mTvName = mTvName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvPrice = mTvPrice;
    this.mTvRate = mTvRate;
    this.mTvSale = mTvSale;
    this.mTvShopName = mTvShopName;
    this.mTvShopSign = mTvShopSign;
    this.mTvTiktokTopName = mTvTiktokTopName;
    this.mTvTiktokTopNum = mTvTiktokTopNum;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemTiktokTopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokTopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next step does it on request, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_tiktok_top_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokTopGoodsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This is the first lookup, so a layout missing both iv_select_state and select_mask reports
      // iv_select_state.
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, R.id.iv_select_state);
      if (ivSelectState == null) {
        id = R.id.iv_select_state;
        break missingId;
      }

      ImageView mIvBg = ViewBindings.findChildViewById(rootView, R.id.mIvBg);
      if (mIvBg == null) {
        id = R.id.mIvBg;
        break missingId;
      }

      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, R.id.mIvHeader);
      if (mIvHeader == null) {
        id = R.id.mIvHeader;
        break missingId;
      }

      ImageView mIvHost = ViewBindings.findChildViewById(rootView, R.id.mIvHost);
      if (mIvHost == null) {
        id = R.id.mIvHost;
        break missingId;
      }

      ImageView mIvRate = ViewBindings.findChildViewById(rootView, R.id.mIvRate);
      if (mIvRate == null) {
        id = R.id.mIvRate;
        break missingId;
      }

      LinearLayout mLl = ViewBindings.findChildViewById(rootView, R.id.mLl);
      if (mLl == null) {
        id = R.id.mLl;
        break missingId;
      }

      LinearLayout mLlRank = ViewBindings.findChildViewById(rootView, R.id.mLlRank);
      if (mLlRank == null) {
        id = R.id.mLlRank;
        break missingId;
      }

      TextView mTvCollectNum = ViewBindings.findChildViewById(rootView, R.id.mTvCollectNum);
      if (mTvCollectNum == null) {
        id = R.id.mTvCollectNum;
        break missingId;
      }

      TextView mTvDate = ViewBindings.findChildViewById(rootView, R.id.mTvDate);
      if (mTvDate == null) {
        id = R.id.mTvDate;
        break missingId;
      }

      TextView mTvHostName = ViewBindings.findChildViewById(rootView, R.id.mTvHostName);
      if (mTvHostName == null) {
        id = R.id.mTvHostName;
        break missingId;
      }

      TextView mTvName = ViewBindings.findChildViewById(rootView, R.id.mTvName);
      if (mTvName == null) {
        id = R.id.mTvName;
        break missingId;
      }

      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, R.id.mTvNum);
      if (mTvNum == null) {
        id = R.id.mTvNum;
        break missingId;
      }

      // If the view found here is not a SaleNumberTextView, this assignment throws
      // ClassCastException instead of NullPointerException.
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, R.id.mTvNumMoreThanThree);
      if (mTvNumMoreThanThree == null) {
        id = R.id.mTvNumMoreThanThree;
        break missingId;
      }

      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, R.id.mTvPrice);
      if (mTvPrice == null) {
        id = R.id.mTvPrice;
        break missingId;
      }

      TextView mTvRate = ViewBindings.findChildViewById(rootView, R.id.mTvRate);
      if (mTvRate == null) {
        id = R.id.mTvRate;
        break missingId;
      }

      TextView mTvSale = ViewBindings.findChildViewById(rootView, R.id.mTvSale);
      if (mTvSale == null) {
        id = R.id.mTvSale;
        break missingId;
      }

      TextView mTvShopName = ViewBindings.findChildViewById(rootView, R.id.mTvShopName);
      if (mTvShopName == null) {
        id = R.id.mTvShopName;
        break missingId;
      }

      ImageView mTvShopSign = ViewBindings.findChildViewById(rootView, R.id.mTvShopSign);
      if (mTvShopSign == null) {
        id = R.id.mTvShopSign;
        break missingId;
      }

      TextView mTvTiktokTopName = ViewBindings.findChildViewById(rootView, R.id.mTvTiktokTopName);
      if (mTvTiktokTopName == null) {
        id = R.id.mTvTiktokTopName;
        break missingId;
      }

      SaleNumberTextView mTvTiktokTopNum = ViewBindings.findChildViewById(rootView, R.id.mTvTiktokTopNum);
      if (mTvTiktokTopNum == null) {
        id = R.id.mTvTiktokTopNum;
        break missingId;
      }

      // This is the last check; passing it means all twenty-one children were found and none of
      // the fields can be null.
      View selectMask = ViewBindings.findChildViewById(rootView, R.id.select_mask);
      if (selectMask == null) {
        id = R.id.select_mask;
        break missingId;
      }

      // Arguments must stay in constructor order; several share a type, so a swap between two
      // TextViews would still compile.
      return new ItemTiktokTopGoodsBinding((ConstraintLayout) rootView, ivSelectState, mIvBg,
          mIvHeader, mIvHost, mIvRate, mLl, mLlRank, mTvCollectNum, mTvDate, mTvHostName, mTvName,
          mTvNum, mTvNumMoreThanThree, mTvPrice, mTvRate, mTvSale, mTvShopName, mTvShopSign,
          mTvTiktokTopName, mTvTiktokTopNum, selectMask);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id absent from the
    // resources; otherwise it returns a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced, so callers
    // handling a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_zxh_goods layout, an item showing: cover and avatar images; a title, author
 * name and sale date; a price; two tag texts with sale-number counts inside a nested
 * ConstraintLayout; and selection-state views. The inflate overloads create the root and pass it
 * to bind. bind runs fifteen lookups in a fixed order, records each id before searching, and
 * builds the holder only when all of them succeed. The first absent child ends the search with a
 * NullPointerException naming it, so a holder never has a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * The fifteen child references are public final fields set once in the private constructor. Only
 * bind creates instances, so every holder comes from a completed set of lookups.
 */
public final class AdapterZxhGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ConstraintLayout mClNewTags;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final SaleNumberTextView mTvTagOneNumber;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final SaleNumberTextView mTvTagTwoNumber;

  @NonNull
  public final View mViewBgSaleStatus;

  @NonNull
  public final View mViewCenter;

  @NonNull
  public final PriceTextView ptvPrice;

  @NonNull
  public final View selectMask;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvTitle;

  private AdapterZxhGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivSelectState,
      @NonNull ConstraintLayout mClNewTags, @NonNull TextView mTvTagOne,
      @NonNull SaleNumberTextView mTvTagOneNumber, @NonNull TextView mTvTagTwo,
      @NonNull SaleNumberTextView mTvTagTwoNumber, @NonNull View mViewBgSaleStatus,
      @NonNull View mViewCenter, @NonNull PriceTextView ptvPrice, @NonNull View selectMask,
      @NonNull TextView tvAuthorName, @NonNull TextView tvSaleDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivSelectState = ivSelectState;
    this.mClNewTags = mClNewTags;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagOneNumber = mTvTagOneNumber;
    this.mTvTagTwo = mTvTagTwo;
    this.mTvTagTwoNumber = mTvTagTwoNumber;
    this.mViewBgSaleStatus = mViewBgSaleStatus;
    this.mViewCenter = mViewCenter;
    this.ptvPrice = ptvPrice;
    this.selectMask = selectMask;
    this.tvAuthorName = tvAuthorName;
    this.tvSaleDate = tvSaleDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are taken from parent without attaching. The explicit add below runs only
    // for attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_zxh_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      // mClNewTags is the nested container of the tag views. The four tag lookups after it still
      // search from the root and reach them, because findViewById descends through nested layouts.
      id = R.id.mClNewTags;
      ConstraintLayout mClNewTags = ViewBindings.findChildViewById(rootView, id);
      if (mClNewTags == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagOneNumber;
      SaleNumberTextView mTvTagOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOneNumber == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.mTvTagTwoNumber;
      SaleNumberTextView mTvTagTwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwoNumber == null) {
        break missingId;
      }

      id = R.id.mViewBgSaleStatus;
      View mViewBgSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgSaleStatus == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.ptvPrice;
      PriceTextView ptvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ptvPrice == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvSaleDate;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      // Unlike every other id in this method, tvTitle's id comes from the common module's R class.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterZxhGoodsBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          ivSelectState, mClNewTags, mTvTagOne, mTvTagOneNumber, mTvTagTwo, mTvTagTwoNumber,
          mViewBgSaleStatus, mViewCenter, ptvPrice, selectMask, tvAuthorName, tvSaleDate, tvTitle);
    }
    // For example, if ptvPrice is absent, the ten views before it were found and id is
    // R.id.ptvPrice, so the message names it. selectMask, tvAuthorName, tvSaleDate and tvTitle are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

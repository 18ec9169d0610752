/*
 * Holds typed references to the named views of the item_base_live layout: a LinearLayout root with
 * a ConstraintLayout, two ImageViews, two LinearLayout rows, five TextViews and two PriceTextViews
 * beneath it. The inflate overloads create the layout and pass its root to bind, which resolves
 * the children one by one in a fixed order. bind returns a binding only when all twelve children
 * are present. The first one missing stops the search and is reported by resource name in a
 * NullPointerException. All fields are final, so a binding keeps the views found at bind time.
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

public final class ItemBaseLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvLive;

  @NonNull
  public final ImageView mIvLiveHost;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by searching, so it
   * always equals getRoot().
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlSale;

  @NonNull
  public final LinearLayout mLlSaleAmount;

  @NonNull
  public final TextView mTvLiveGoodsNum;

  @NonNull
  public final TextView mTvLiveHostName;

  @NonNull
  public final TextView mTvLiveName;

  @NonNull
  public final TextView mTvLiveTime;

  @NonNull
  public final TextView mTvLiveWatcherNum;

  /**
   * PriceTextView is this app's own widget; bind casts whatever view has this id to it, so the
   * layout must declare that type or the assignment throws ClassCastException.
   */
  @NonNull
  public final PriceTextView mTvSale;

  @NonNull
  public final PriceTextView mTvSaleAmount;

  private ItemBaseLiveBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvLive, @NonNull ImageView mIvLiveHost, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlSale, @NonNull LinearLayout mLlSaleAmount,
      @NonNull TextView mTvLiveGoodsNum, @NonNull TextView mTvLiveHostName,
      @NonNull TextView mTvLiveName, @NonNull TextView mTvLiveTime,
      @NonNull TextView mTvLiveWatcherNum, @NonNull PriceTextView mTvSale,
      @NonNull PriceTextView mTvSaleAmount) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvLive = mIvLive;
    this.mIvLiveHost = mIvLiveHost;
    this.mLl = mLl;
    this.mLlSale = mLlSale;
    this.mLlSaleAmount = mLlSaleAmount;
    this.mTvLiveGoodsNum = mTvLiveGoodsNum;
    this.mTvLiveHostName = mTvLiveHostName;
    this.mTvLiveName = mTvLiveName;
    this.mTvLiveTime = mTvLiveTime;
    this.mTvLiveWatcherNum = mTvLiveWatcherNum;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps the return value as
    // the layout root rather than the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_base_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseLiveBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.mCl;
      // Lookups run in field order, and only the first absent view is reported, even if later ones
      // are absent too.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvLive;
      ImageView mIvLive = ViewBindings.findChildViewById(rootView, id);
      if (mIvLive == null) {
        break missingId;
      }

      id = R.id.mIvLiveHost;
      ImageView mIvLiveHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveHost == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly, and a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mLlSale;
      LinearLayout mLlSale = ViewBindings.findChildViewById(rootView, id);
      if (mLlSale == null) {
        break missingId;
      }

      id = R.id.mLlSaleAmount;
      LinearLayout mLlSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvLiveGoodsNum;
      TextView mTvLiveGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveGoodsNum == null) {
        break missingId;
      }

      id = R.id.mTvLiveHostName;
      TextView mTvLiveHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveHostName == null) {
        break missingId;
      }

      id = R.id.mTvLiveName;
      TextView mTvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveName == null) {
        break missingId;
      }

      id = R.id.mTvLiveTime;
      TextView mTvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTime == null) {
        break missingId;
      }

      id = R.id.mTvLiveWatcherNum;
      TextView mTvLiveWatcherNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveWatcherNum == null) {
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

      // Reached only when all twelve lookups have succeeded; rootView is cast again because the
      // parameter is typed View.
      return new ItemBaseLiveBinding((LinearLayout) rootView, mCl, mIvLive, mIvLiveHost, mLl,
          mLlSale, mLlSaleAmount, mTvLiveGoodsNum, mTvLiveHostName, mTvLiveName, mTvLiveTime,
          mTvLiveWatcherNum, mTvSale, mTvSaleAmount);
    }
    // Example: if mTvLiveTime is absent, id still equals R.id.mTvLiveTime from its assignment, and
    // getResourceName turns it into a package:id/mTvLiveTime style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

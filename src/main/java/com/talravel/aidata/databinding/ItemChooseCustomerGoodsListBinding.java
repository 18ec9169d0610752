/*
 * Binds the item_choose_customer_goods_list layout, whose root is a CardView, to nine typed child
 * views: two images and seven text views. The inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and then call bind. bind searches the root
 * for each id in a fixed order and returns a binding only when every view exists. Otherwise it
 * throws with the resource name of the first id it could not find. Fields are final and set only
 * through the private constructor, which bind alone calls.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemChooseCustomerGoodsListBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout, returned by getRoot; the nine public fields are views
   * found inside it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvBuy;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvMonthSold;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvSelection;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvTitle;

  private ItemChooseCustomerGoodsListBinding(@NonNull CardView rootView,
      @NonNull ImageView mIvHeader, @NonNull ImageView mIvPicture, @NonNull TextView mTvBuy,
      @NonNull TextView mTvDate, @NonNull TextView mTvMonthSold, @NonNull TextView mTvPrice,
      @NonNull TextView mTvSelection, @NonNull TextView mTvShopName,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvHeader = mIvHeader;
    this.mIvPicture = mIvPicture;
    this.mTvBuy = mTvBuy;
    this.mTvDate = mTvDate;
    this.mTvMonthSold = mTvMonthSold;
    this.mTvPrice = mTvPrice;
    this.mTvSelection = mTvSelection;
    this.mTvShopName = mTvShopName;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCustomerGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCustomerGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent, if any, only shapes LayoutParams. A true attachToParent therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_choose_customer_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCustomerGoodsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Leaving this block early through break means a lookup failed; falling off its end is
    // impossible because it ends with a return.
    missingId: {
      // Order decides what is reported: with mTvPrice and mTvTitle both absent, the search stops
      // at mTvPrice and that is the only id named.
      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvBuy;
      TextView mTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvBuy == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvMonthSold;
      TextView mTvMonthSold = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthSold == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSelection;
      TextView mTvSelection = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelection == null) {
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

      // Succeeds only when the root is a CardView; any other root type throws ClassCastException.
      return new ItemChooseCustomerGoodsListBinding((CardView) rootView, mIvHeader, mIvPicture,
          mTvBuy, mTvDate, mTvMonthSold, mTvPrice, mTvSelection, mTvShopName, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

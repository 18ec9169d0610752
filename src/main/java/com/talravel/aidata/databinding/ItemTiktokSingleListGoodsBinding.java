/*
 * Inflates or wraps the item_tiktok_single_list_goods layout, keeping its ConstraintLayout root
 * and fourteen child views: a nested ConstraintLayout, two ImageViews, a LinearLayout, three
 * SaleNumberTextViews and seven TextViews. Inflation always routes through bind, which fetches the
 * views one by one by id and returns a new binding only if all are found. On the first missing id
 * it stops checking and throws a NullPointerException with that id's resource name, so a returned
 * binding never carries a null field.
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

public final class ItemTiktokSingleListGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, narrower than the View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final view fields; callers may read them directly, and each holds the view bind found
   * under the matching id.
   */
  @NonNull
  public final ConstraintLayout mClButton;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvFollow;

  @NonNull
  public final TextView mTvFollowGoods;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final SaleNumberTextView mTvPrice;

  @NonNull
  public final TextView mTvSale;

  @NonNull
  public final TextView mTvShopName;

  /**
   * Kept private so that bind is the only path to an instance, guaranteeing all fourteen views
   * were located first.
   */
  private ItemTiktokSingleListGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClButton, @NonNull ImageView mIvBg, @NonNull ImageView mIvHeader,
      @NonNull LinearLayout mLl, @NonNull TextView mTvCollectNum, @NonNull TextView mTvDate,
      @NonNull TextView mTvFollow, @NonNull TextView mTvFollowGoods, @NonNull TextView mTvName,
      @NonNull SaleNumberTextView mTvNum, @NonNull SaleNumberTextView mTvNumMoreThanThree,
      @NonNull SaleNumberTextView mTvPrice, @NonNull TextView mTvSale,
      @NonNull TextView mTvShopName) {
    this.rootView = rootView;
    this.mClButton = mClButton;
    this.mIvBg = mIvBg;
    this.mIvHeader = mIvHeader;
    this.mLl = mLl;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvDate = mTvDate;
    this.mTvFollow = mTvFollow;
    this.mTvFollowGoods = mTvFollowGoods;
    this.mTvName = mTvName;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvPrice = mTvPrice;
    this.mTvSale = mTvSale;
    this.mTvShopName = mTvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokSingleListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokSingleListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it is a separate
    // explicit step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tiktok_single_list_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokSingleListGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block stands in for fourteen nested ifs: any null lookup breaks out, leaving id at
    // the view that was not found, and only a full pass reaches the return.
    missingId: {
      // Views are searched beneath rootView, not matched against rootView itself, in alphabetical
      // order of their field names.
      id = R.id.mClButton;
      ConstraintLayout mClButton = ViewBindings.findChildViewById(rootView, id);
      if (mClButton == null) {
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

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvFollow;
      TextView mTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTvFollow == null) {
        break missingId;
      }

      id = R.id.mTvFollowGoods;
      TextView mTvFollowGoods = ViewBindings.findChildViewById(rootView, id);
      if (mTvFollowGoods == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      // mTvNumMoreThanThree is looked up like the others, so the layout must contain it even when
      // it is not shown.
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      SaleNumberTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      TextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the inflated or
      // supplied root is of another type.
      return new ItemTiktokSingleListGoodsBinding((ConstraintLayout) rootView, mClButton, mIvBg,
          mIvHeader, mLl, mTvCollectNum, mTvDate, mTvFollow, mTvFollowGoods, mTvName, mTvNum,
          mTvNumMoreThanThree, mTvPrice, mTvSale, mTvShopName);
    }
    // Only reached after a break; e.g. a layout missing just mTvPrice yields a message ending in
    // :id/mTvPrice, since id was set to R.id.mTvPrice before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

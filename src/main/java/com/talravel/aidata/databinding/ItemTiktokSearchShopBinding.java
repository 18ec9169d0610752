/*
 * Inflates or wraps the item_tiktok_search_shop layout and keeps typed references to its root
 * ConstraintLayout and eleven child views found by id. Both inflate overloads end in bind, which
 * looks each child up in a fixed order and constructs the object only when every lookup succeeds,
 * so each public field of an instance is non-null. A layout lacking one of the ids makes bind
 * throw a NullPointerException naming the first id it could not find.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemTiktokSearchShopBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot, whose ConstraintLayout return type narrows the View
   * declared by ViewBinding, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from a lookup in bind and is final,
   * so a binding stays tied to the tree it was built from.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvInfoNum;

  @NonNull
  public final SaleNumberTextView mTvSale;

  @NonNull
  public final SaleNumberTextView mTvSaleAmount;

  @NonNull
  public final TextView mTvSaleAmountTitle;

  @NonNull
  public final TextView mTvSaleTitle;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final LoadingButton mTvSubscribe;

  /**
   * Private so that instances come only from bind, after all eleven lookups have returned
   * non-null; the references are stored as given.
   */
  private ItemTiktokSearchShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconDown,
      @NonNull ImageView mIvShop, @NonNull LinearLayout mLl, @NonNull TextView mTvInfoNum,
      @NonNull SaleNumberTextView mTvSale, @NonNull SaleNumberTextView mTvSaleAmount,
      @NonNull TextView mTvSaleAmountTitle, @NonNull TextView mTvSaleTitle,
      @NonNull TextView mTvShopName, @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconDown = mIconDown;
    this.mIvShop = mIvShop;
    this.mLl = mLl;
    this.mTvInfoNum = mTvInfoNum;
    this.mTvSale = mTvSale;
    this.mTvSaleAmount = mTvSaleAmount;
    this.mTvSaleAmountTitle = mTvSaleAmountTitle;
    this.mTvSaleTitle = mTvSaleTitle;
    this.mTvShopName = mTvShopName;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokSearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even though attaching is deferred, so LayoutInflater can
    // build layout params that fit it; when attachToParent is true the parent must be non-null,
    // since addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_tiktok_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokSearchShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping the construction; Java keeps labels apart from variables, so the String named
    // missingId below does not clash.
    missingId: {
      // Ids are tried in alphabetical field order, which decides which id is reported when several
      // are absent.
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mTvInfoNum;
      TextView mTvInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoNum == null) {
        break missingId;
      }

      id = R.id.mTvSale;
      SaleNumberTextView mTvSale = ViewBindings.findChildViewById(rootView, id);
      if (mTvSale == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmount;
      SaleNumberTextView mTvSaleAmount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view message.
      return new ItemTiktokSearchShopBinding((ConstraintLayout) rootView, mCl, mIconDown, mIvShop,
          mLl, mTvInfoNum, mTvSale, mTvSaleAmount, mTvSaleAmountTitle, mTvSaleTitle, mTvShopName,
          mTvSubscribe);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so with mCl
    // found and mIconDown absent the message ends in :id/mIconDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

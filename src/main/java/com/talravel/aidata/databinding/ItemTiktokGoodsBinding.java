/*
 * Holds typed references to the children of one inflated layout whose root is a CardView. Both
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind finds
 * each required child by id, binds a nested layout on one container, and either returns a fully
 * populated instance or throws. All fields are final and set once in the private constructor, so
 * an instance never has a partly filled set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemTiktokGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CardView so callers
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Holds a binding object for the nested container rather than the container View itself; that
   * binding's root is the view found under this id.
   */
  @NonNull
  public final HeaderPicSearchDesignItemBinding mDesignItemContainer;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvGoodsName;

  @NonNull
  public final TextView mTvGuide;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final View selectMask;

  /**
   * Only reached from bind after every child has been found, so each argument really is non-null
   * as the annotations state.
   */
  private ItemTiktokGoodsBinding(@NonNull CardView rootView, @NonNull ImageView ivSelectState,
      @NonNull ConstraintLayout mCl, @NonNull HeaderPicSearchDesignItemBinding mDesignItemContainer,
      @NonNull ImageView mIvCover, @NonNull TextView mTvDate, @NonNull TextView mTvGoodsName,
      @NonNull TextView mTvGuide, @NonNull TextView mTvHostName, @NonNull PriceTextView mTvPrice,
      @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo, @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mCl = mCl;
    this.mDesignItemContainer = mDesignItemContainer;
    this.mIvCover = mIvCover;
    this.mTvDate = mTvDate;
    this.mTvGoodsName = mTvGoodsName;
    this.mTvGuide = mTvGuide;
    this.mTvHostName = mTvHostName;
    this.mTvPrice = mTvPrice;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container builds layout params for the root and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which is what bind needs; a given parent still supplies the root's layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_tiktok_goods, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_select_state;
      // findChildViewById searches below rootView and never matches rootView itself, so an id
      // placed on the card root would count as missing.
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mDesignItemContainer;
      View mDesignItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (mDesignItemContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the children after
      // it are checked, so a problem inside the nested layout surfaces from this call first.
      HeaderPicSearchDesignItemBinding binding_mDesignItemContainer = HeaderPicSearchDesignItemBinding.bind(mDesignItemContainer);

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvGoodsName;
      TextView mTvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsName == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      PriceTextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root throws ClassCastException
      // here, after all children were found.
      return new ItemTiktokGoodsBinding((CardView) rootView, ivSelectState, mCl,
          binding_mDesignItemContainer, mIvCover, mTvDate, mTvGoodsName, mTvGuide, mTvHostName,
          mTvPrice, mTvTagOne, mTvTagTwo, selectMask);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.talravel.aidata:id/mCl", which
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, it also propagates out of both inflate overloads, so a layout missing any
    // of these ids fails at its first inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_home_main_goods: a ConstraintLayout root with ten required children, including
 * ivSelectState and a selectMask view alongside cover, text and tag views and a PriceTextView for
 * the price. Both inflate overloads hand the new hierarchy to bind, which finds the ids in field
 * order. bind stops at the first id that is absent and throws with its name; otherwise it returns
 * a binding whose fields are all non-null. The binding sets no text, images or visibility; it only
 * gathers references.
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

public final class ItemHomeMainGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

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

  /**
   * Declared as PriceTextView, not TextView, so the layout must use that class under mTvPrice or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final PriceTextView mTvPrice;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  /**
   * A plain View field; bind does not cast it, so any view class under selectMask is accepted.
   */
  @NonNull
  public final View selectMask;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemHomeMainGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ImageView mIvCover, @NonNull TextView mTvDate,
      @NonNull TextView mTvGoodsName, @NonNull TextView mTvGuide, @NonNull TextView mTvHostName,
      @NonNull PriceTextView mTvPrice, @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo,
      @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent, when non-null, only supplies layout
   * params. addView attaches the root afterwards if attachToParent is true, and parent must then
   * be non-null.
   */
  @NonNull
  public static ItemHomeMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; its cast happens in the return statement, after all ten
   * lookups.
   */
  @NonNull
  public static ItemHomeMainGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The lookup order decides the error: if both mTvDate and selectMask are absent, id still
      // holds R.id.mTvDate at the break, and the exception names only mTvDate.
      id = R.id.ivSelectState;
      ImageView ivSelectState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvGoodsName;
      TextView mTvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsName == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      PriceTextView mTvPrice = (PriceTextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      return new ItemHomeMainGoodsBinding((ConstraintLayout) rootView, ivSelectState, mIvCover,
          mTvDate, mTvGoodsName, mTvGuide, mTvHostName, mTvPrice, mTvTagOne, mTvTagTwo,
          selectMask);
    }
    // This line is reached only through a break, so id was set by the lookup that failed.
    // getResourceName turns it into the readable name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

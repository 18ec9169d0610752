/*
 * Holds typed references to the children of one inflated layout with a ConstraintLayout root,
 * several of them custom text widgets. inflate creates the tree unattached, optionally adds it to
 * a parent, and calls bind, which checks every child in a fixed order and builds the instance only
 * after all eight are found. One id is taken from another module's R class, so that child must
 * carry the id value defined there.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTiktokGoodsDetailDateDataBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child alone is looked up with an id constant from the com.talravel.filter_ease R class.
   */
  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final TextView mTvNumSign;

  @NonNull
  public final PriceTextView mTvRatio;

  @NonNull
  public final TextView mTvRatioTitle;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mViewLeftLine;

  @NonNull
  public final View mViewRightLine;

  private ItemTiktokGoodsDetailDateDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull SaleNumberTextView mTvNum,
      @NonNull TextView mTvNumSign, @NonNull PriceTextView mTvRatio,
      @NonNull TextView mTvRatioTitle, @NonNull TextView mTvType, @NonNull View mViewLeftLine,
      @NonNull View mViewRightLine) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mTvNum = mTvNum;
    this.mTvNumSign = mTvNumSign;
    this.mTvRatio = mTvRatio;
    this.mTvRatioTitle = mTvRatioTitle;
    this.mTvType = mTvType;
    this.mViewLeftLine = mViewLeftLine;
    this.mViewRightLine = mViewRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsDetailDateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsDetailDateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is what bind needs; a non-null
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.item_tiktok_goods_detail_date_data, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsDetailDateDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The child must carry exactly this value from the other module's R class; otherwise the
      // lookup returns null and the error message names this id.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumSign;
      TextView mTvNumSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumSign == null) {
        break missingId;
      }

      id = R.id.mTvRatio;
      PriceTextView mTvRatio = ViewBindings.findChildViewById(rootView, id);
      if (mTvRatio == null) {
        break missingId;
      }

      id = R.id.mTvRatioTitle;
      TextView mTvRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRatioTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewLeftLine;
      View mViewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeftLine == null) {
        break missingId;
      }

      id = R.id.mViewRightLine;
      View mViewRightLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewRightLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException after
      // all children were found.
      return new ItemTiktokGoodsDetailDateDataBinding((ConstraintLayout) rootView, mIconNext, mTvNum,
          mTvNumSign, mTvRatio, mTvRatioTitle, mTvType, mViewLeftLine, mViewRightLine);
    }
    // id still holds the first id that was not found, for example R.id.mTvRatio when the three
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

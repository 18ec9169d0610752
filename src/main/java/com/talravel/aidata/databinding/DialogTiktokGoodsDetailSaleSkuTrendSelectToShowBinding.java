/*
 * Binds the dialog_tiktok_goods_detail_sale_sku_trend_select_to_show layout: the root (also
 * exposed as mCl), a close icon, a LinearLayout, a RecyclerView and a confirm TextView. Both
 * inflate overloads end in bind. bind resolves four children by id in field order and raises a
 * NullPointerException naming the first one it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvConfirm;

  /**
   * Private, so instances come only from bind, with every view present.
   */
  private DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconClose,
      @NonNull LinearLayout mLlTitle, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconClose = mIconClose;
    this.mLlTitle = mLlTitle;
    this.mRvList = mRvList;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tiktok_goods_detail_sale_sku_trend_select_to_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast to serve as mCl, since findChildViewById skips the view it starts from. A
      // root of another type fails here, before any child lookup.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // id holds the current target at every break. With mLlTitle missing, the exception names
      // R.id.mLlTitle, and mRvList and mTvConfirm are skipped.
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      return new DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding((ConstraintLayout) rootView,
          mCl, mIconClose, mLlTitle, mRvList, mTvConfirm);
    }
    // getResourceName renders the saved id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

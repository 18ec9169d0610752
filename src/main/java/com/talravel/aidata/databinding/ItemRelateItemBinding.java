/*
 * Binds the item_relate_item layout, a ConstraintLayout root with a cover ImageView and two
 * TextViews for goods title and price. Either inflate overload creates the view and calls bind.
 * bind checks mIvCover, mTvGoodsTitle and mTvPrice in that order and builds the binding only when
 * all three exist.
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

public final class ItemRelateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvGoodsTitle;

  @NonNull
  public final TextView mTvPrice;

  private ItemRelateItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvCover,
      @NonNull TextView mTvGoodsTitle, @NonNull TextView mTvPrice) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mTvGoodsTitle = mTvGoodsTitle;
    this.mTvPrice = mTvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_relate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateItemBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id keeps the value set just before the failed lookup. For example, if the cover
    // and title are present but the price is absent, id is R.id.mTvPrice, which is reported below.
    missingId: {
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, R.id.mIvCover);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvGoodsTitle;
      TextView mTvGoodsTitle = ViewBindings.findChildViewById(rootView, R.id.mTvGoodsTitle);
      if (mTvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, R.id.mTvPrice);
      if (mTvPrice == null) {
        break missingId;
      }

      return new ItemRelateItemBinding((ConstraintLayout) rootView, mIvCover, mTvGoodsTitle,
          mTvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

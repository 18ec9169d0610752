/*
 * Binds the item_find_shop_package layout, whose CardView root holds one ImageView and three
 * TextViews reached through final fields. inflate creates the tree and hands it to bind, which
 * checks the four children in declaration order. The holder is built only when all four are
 * present.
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

public final class ItemFindShopPackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvNew;

  @NonNull
  public final TextView mTvTitle;

  private ItemFindShopPackageBinding(@NonNull CardView rootView, @NonNull ImageView mIvCover,
      @NonNull TextView mTvDesc, @NonNull TextView mTvNew, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mTvDesc = mTvDesc;
    this.mTvNew = mTvNew;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindShopPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindShopPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_find_shop_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindShopPackageBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // On the first null lookup, the block is left with id set to that child's id. For example, a
    // layout lacking both mTvNew and mTvTitle is reported as missing mTvNew, because it is checked
    // first.
    missingId: {
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvNew;
      TextView mTvNew = ViewBindings.findChildViewById(rootView, id);
      if (mTvNew == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, matching getRoot's return type; any other root throws
      // ClassCastException.
      return new ItemFindShopPackageBinding((CardView) rootView, mIvCover, mTvDesc, mTvNew,
          mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_item_sku layout. inflate builds the view tree, then bind resolves mIvPicture,
 * mTvTitle and mView by id, in that order, before it builds the holder with final fields. A failed
 * lookup stops at the first missing id and becomes a NullPointerException naming that resource. A
 * returned binding therefore holds non-null references to all three children.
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

public final class ItemItemSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods here without their own cast.
   */
  @NonNull
  public final View mView;

  private ItemItemSkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvPicture,
      @NonNull TextView mTvTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mIvPicture = mIvPicture;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both the
      // picture and the title absent, only mIvPicture is named.
      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here and not earlier.
      return new ItemItemSkuBinding((ConstraintLayout) rootView, mIvPicture, mTvTitle, mView);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the error
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

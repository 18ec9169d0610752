/*
 * Binds the showcase item layout: a ConstraintLayout root with two ImageViews, two TextViews and a
 * plain View, exposed as mIvMultiple, mIvPicture, mTvGoodsName, mTvGoodsPrice and mVBlur. inflate
 * loads the layout and passes its root to bind. bind resolves all five children before building
 * the holder, so every field of a returned binding is non-null.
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

public final class ItemPictureShowCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvGoodsName;

  @NonNull
  public final TextView mTvGoodsPrice;

  /**
   * Typed as a plain View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View mVBlur;

  private ItemPictureShowCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvMultiple, @NonNull ImageView mIvPicture, @NonNull TextView mTvGoodsName,
      @NonNull TextView mTvGoodsPrice, @NonNull View mVBlur) {
    this.rootView = rootView;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mTvGoodsName = mTvGoodsName;
    this.mTvGoodsPrice = mTvGoodsPrice;
    this.mVBlur = mVBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. The real attach follows only if attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_picture_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureShowCaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    // Five lookups run in field order, and the first null breaks out. For example, with
    // mTvGoodsPrice and mVBlur both absent, id holds R.id.mTvGoodsPrice at the break, and that
    // name is reported.
    missingId: {
      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvGoodsName;
      TextView mTvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsName == null) {
        break missingId;
      }

      id = R.id.mTvGoodsPrice;
      TextView mTvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.mVBlur;
      View mVBlur = ViewBindings.findChildViewById(rootView, id);
      if (mVBlur == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ItemPictureShowCaseBinding((ConstraintLayout) rootView, mIvMultiple, mIvPicture,
          mTvGoodsName, mTvGoodsPrice, mVBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

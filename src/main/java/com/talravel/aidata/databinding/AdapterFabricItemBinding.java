/*
 * Binds the fabric item layout, a ConstraintLayout with a cover ImageView and five TextViews for
 * name, price, two tags and type, to typed final fields. The inflate overloads inflate the layout
 * and hand it to bind, which resolves the six children in declaration order and builds the binding
 * only when all are present. The first absent child stops the search, so a layout missing several
 * ids reports only the earliest in this order.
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

public final class AdapterFabricItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final TextView mTvType;

  private AdapterFabricItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvCover,
      @NonNull TextView mTvName, @NonNull TextView mTvPrice, @NonNull TextView mTvTagOne,
      @NonNull TextView mTvTagTwo, @NonNull TextView mTvType) {
    this.rootView = rootView;
    this.mIvCover = mIvCover;
    this.mTvName = mTvName;
    this.mTvPrice = mTvPrice;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.mTvType = mTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFabricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFabricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays conditional on attachToParent below, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_fabric_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFabricItemBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that failed. For
    // example, with mTvTagOne and mTvType both absent, the break happens at mTvTagOne and the
    // message names only that id.
    missingId: {
      id = R.id.mIvCover;
      ImageView mIvCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }
      id = R.id.mTvName;
      TextView mTvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }
      id = R.id.mTvPrice;
      TextView mTvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.mTvType;
      TextView mTvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }
      // All six lookups succeeded; the root cast to ConstraintLayout still throws a
      // ClassCastException for another root type.
      return new AdapterFabricItemBinding((ConstraintLayout) rootView, mIvCover, mTvName, mTvPrice,
          mTvTagOne, mTvTagTwo, mTvType);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}

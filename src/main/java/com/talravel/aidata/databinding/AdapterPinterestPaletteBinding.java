/*
 * Binds the adapter_pinterest_palette layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, four RoundImageViews, five ImageViews and three TextViews. Both inflate
 * overloads pass the tree to bind. bind performs fourteen child lookups in a fixed order and then
 * either constructs the instance with all fifteen views or throws NullPointerException naming the
 * first id it could not find. Callers read the public final fields directly, and none of them
 * change after construction.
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
import com.talravel.aidata.common.widget.RoundImageView;

public final class AdapterPinterestPaletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mCl and mClImg are found by id lookups under the root. Neither is filled from rootView itself.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final ImageView mIconVideoFour;

  @NonNull
  public final ImageView mIconVideoOne;

  @NonNull
  public final ImageView mIconVideoThree;

  @NonNull
  public final ImageView mIconVideoTwo;

  @NonNull
  public final RoundImageView mIvFour;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow field order, which is sorted by name. Many share a type such as
   * ImageView or RoundImageView, so swapping two arguments still compiles but binds the wrong
   * views. A new view must take the same slot in the field list, this signature, the assignments
   * and the call in bind.
   */
  private AdapterPinterestPaletteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClImg,
      @NonNull ImageView mIconVideoFour, @NonNull ImageView mIconVideoOne,
      @NonNull ImageView mIconVideoThree, @NonNull ImageView mIconVideoTwo,
      @NonNull RoundImageView mIvFour, @NonNull ImageView mIvHead,
      @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull TextView mTvName, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClImg = mClImg;
    this.mIconVideoFour = mIconVideoFour;
    this.mIconVideoOne = mIconVideoOne;
    this.mIconVideoThree = mIconVideoThree;
    this.mIconVideoTwo = mIconVideoTwo;
    this.mIvFour = mIvFour;
    this.mIvHead = mIvHead;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mTvName = mTvName;
    this.tvOtherInfo = tvOtherInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPinterestPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPinterestPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without adding it.
    // With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.adapter_pinterest_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPinterestPaletteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its search, so a break leaves id naming the failed view. Every
      // view after it in this order is never searched.
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      // The four mIconVideo lookups run Four, One, Three, Two, in name order rather than number
      // order. With mIconVideoOne and mIconVideoTwo both absent the message names mIconVideoOne;
      // with Three and Two both absent it names mIconVideoThree.
      id = R.id.mIconVideoFour;
      ImageView mIconVideoFour = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoFour == null) {
        break missingId;
      }

      id = R.id.mIconVideoOne;
      ImageView mIconVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoOne == null) {
        break missingId;
      }

      id = R.id.mIconVideoThree;
      ImageView mIconVideoThree = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoThree == null) {
        break missingId;
      }

      id = R.id.mIconVideoTwo;
      ImageView mIconVideoTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideoTwo == null) {
        break missingId;
      }

      // The image lookups follow the same name order: mIvFour, mIvHead, mIvOne, mIvThree, mIvTwo.
      // mIvHead is a plain ImageView, while the other four must be RoundImageView.
      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      // Only this last lookup uses the common module's R class. The title view must therefore
      // carry the library's tvTitle id.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root is reached only after all fourteen children are
      // found.
      return new AdapterPinterestPaletteBinding((ConstraintLayout) rootView, mCl, mClImg,
          mIconVideoFour, mIconVideoOne, mIconVideoThree, mIconVideoTwo, mIvFour, mIvHead, mIvOne,
          mIvThree, mIvTwo, mTvName, tvOtherInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

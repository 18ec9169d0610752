/*
 * Wraps the view tree of R.layout.item_subscribe_brand in typed references so callers reach its
 * root ConstraintLayout and eleven child views without repeated id lookups. Callers either use an
 * inflate overload, which builds the tree and hands the new root to bind, or pass an existing root
 * straight to bind. bind resolves each id in field order and either returns a fully populated
 * binding or throws, naming the first id it could not find. Every field is final, so an instance
 * never changes after bind returns it.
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
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemSubscribeBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final RoundImageView mIvFour;

  @NonNull
  public final View mIvFourBlur;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final TextView mTvBrandCnName;

  @NonNull
  public final TextView mTvBrandEnName;

  @NonNull
  public final TextView mTvCheckMore;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final TextView mTvUpdateTime;

  private ItemSubscribeBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClImg, @NonNull RoundImageView mIvFour,
      @NonNull View mIvFourBlur, @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull TextView mTvBrandCnName,
      @NonNull TextView mTvBrandEnName, @NonNull TextView mTvCheckMore,
      @NonNull TextView mTvMessage, @NonNull TextView mTvUpdateTime) {
    this.rootView = rootView;
    this.mClImg = mClImg;
    this.mIvFour = mIvFour;
    this.mIvFourBlur = mIvFourBlur;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mTvBrandCnName = mTvBrandCnName;
    this.mTvBrandEnName = mTvBrandEnName;
    this.mTvCheckMore = mTvCheckMore;
    this.mTvMessage = mTvMessage;
    this.mTvUpdateTime = mTvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not turned into
    // LayoutParams; use the three-argument overload when a container's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching LayoutParams, but attaching is always
    // left false here and done by the next step; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_subscribe_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed;
      // with mIvTwo and mTvMessage both absent, the block stops at mIvTwo and never looks up
      // mTvMessage.
      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvFourBlur;
      View mIvFourBlur = ViewBindings.findChildViewById(rootView, id);
      if (mIvFourBlur == null) {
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

      id = R.id.mTvBrandCnName;
      TextView mTvBrandCnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandCnName == null) {
        break missingId;
      }

      id = R.id.mTvBrandEnName;
      TextView mTvBrandEnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandEnName == null) {
        break missingId;
      }

      id = R.id.mTvCheckMore;
      TextView mTvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheckMore == null) {
        break missingId;
      }

      id = R.id.mTvMessage;
      TextView mTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvMessage == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type passes
      // all eleven lookups and then fails here with ClassCastException.
      return new ItemSubscribeBrandBinding((ConstraintLayout) rootView, mClImg, mIvFour,
          mIvFourBlur, mIvOne, mIvThree, mIvTwo, mTvBrandCnName, mTvBrandEnName, mTvCheckMore,
          mTvMessage, mTvUpdateTime);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form, so the
    // message ends in something like package:id/mIvTwo rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

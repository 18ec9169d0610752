/*
 * Builds the views of the item_search_brand layout and keeps references to its views, one of which
 * is the root itself. inflate creates the layout and hands the root to bind. bind first takes the
 * root as mCl, then finds each child by id in a fixed order and fails on the first one that is
 * absent. An instance exists only once every reference has been found, so all public fields are
 * non-null.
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
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemSearchBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final IconFontTextView mIconSubscribeDown;

  @NonNull
  public final RoundImageView mIvFour;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final TextView mTvEnName;

  @NonNull
  public final TextView mTvSubscribe;

  private ItemSearchBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconSubscribeDown,
      @NonNull RoundImageView mIvFour, @NonNull RoundImageView mIvOne,
      @NonNull RoundImageView mIvThree, @NonNull RoundImageView mIvTwo,
      @NonNull TextView mTvEnName, @NonNull TextView mTvSubscribe) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClImg = mClImg;
    this.mIconSubscribeDown = mIconSubscribeDown;
    this.mIvFour = mIvFour;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mTvEnName = mTvEnName;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done below so that the layout root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.item_search_brand, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBrandBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, which skips the constructor call and reaches the
    // throw below.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id NullPointerException.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // id is updated before each lookup so that it always holds the id of the view that was last
      // searched for.
      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIconSubscribeDown;
      IconFontTextView mIconSubscribeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribeDown == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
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

      id = R.id.mTvEnName;
      TextView mTvEnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvEnName == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      // mTvSubscribe is a plain TextView in this layout; assigning a view of an unrelated class
      // would throw ClassCastException.
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed; rootView is passed twice, once as the
      // root and once as mCl.
      return new ItemSearchBrandBinding((ConstraintLayout) rootView, mCl, mClImg, mIconSubscribeDown,
          mIvFour, mIvOne, mIvThree, mIvTwo, mTvEnName, mTvSubscribe);
    }
    // If, for example, mIvTwo were absent, id would still hold R.id.mIvTwo, and the message would
    // end in ":id/mIvTwo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

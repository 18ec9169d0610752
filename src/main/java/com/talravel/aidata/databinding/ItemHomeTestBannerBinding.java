/*
 * Binds the item_home_test_banner layout, the smallest here: a ConstraintLayout root, exposed also
 * as mCl, holding one image view. inflate builds the tree and hands the root to bind, which casts
 * it, finds the image by id and returns an immutable holder. If the image is missing, the method
 * throws with that id's name.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemHomeTestBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mCl is not a separate view; bind sets it to the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIv;

  private ItemHomeTestBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIv) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIv = mIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; addView below attaches the item and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_test_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTestBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before the image
      // lookup.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIv;
      ImageView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      return new ItemHomeTestBannerBinding((ConstraintLayout) rootView, mCl, mIv);
    }
    // With a single lookup, the only id that can reach here is R.id.mIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

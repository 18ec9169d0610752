/*
 * Inflates or binds the item_like_collect_ratio layout and holds its CircleView and TextView
 * children next to the ConstraintLayout root. bind checks mCvSign first, then mTvSign. On the
 * first absent id it leaves the labelled block and throws a NullPointerException naming that id,
 * so no partly filled binding is ever created.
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
import com.talravel.aidata.common.widget.CircleView;

public final class ItemLikeCollectRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held with its own CircleView type, so a view with this id of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleView mCvSign;

  @NonNull
  public final TextView mTvSign;

  private ItemLikeCollectRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView mCvSign, @NonNull TextView mTvSign) {
    this.rootView = rootView;
    this.mCvSign = mCvSign;
    this.mTvSign = mTvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeCollectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeCollectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_like_collect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeCollectRatioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both children are missing the message names mCvSign only.
      id = R.id.mCvSign;
      CircleView mCvSign = ViewBindings.findChildViewById(rootView, id);
      if (mCvSign == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens after both lookups succeed, and throws
      // ClassCastException if the layout root has another type.
      return new ItemLikeCollectRatioBinding((ConstraintLayout) rootView, mCvSign, mTvSign);
    }
    // Example: a layout lacking mTvSign leaves id at R.id.mTvSign, and getResourceName turns that
    // into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_guess_list layout, exposing its ConstraintLayout root both as rootView and as
 * mCl, along with two ImageViews, mIvLogo and mIvSign, and a TextView, mTvName. The inflate
 * overloads create the layout and pass its root to bind. bind resolves the three children by ID in
 * that order and throws a NullPointerException with the resource name of the first one missing.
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

public final class ItemGuessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvLogo;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final TextView mTvName;

  private ItemGuessListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvLogo, @NonNull ImageView mIvSign, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvLogo = mIvLogo;
    this.mIvSign = mIvSign;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root for bind. Attaching, if
    // requested, goes through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_guess_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIvLogo;
      ImageView mIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvLogo == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      // Example: with both images present but no mTvName, id equals R.id.mTvName when the break
      // runs, and the message names it.
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new ItemGuessListBinding((ConstraintLayout) rootView, mCl, mIvLogo, mIvSign, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

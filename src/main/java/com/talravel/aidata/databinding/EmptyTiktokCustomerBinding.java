/*
 * Inflates empty_tiktok_customer and binds its ConstraintLayout root, the ImageView mIvEmpty and
 * the TextView mTvTips, and also exposes the root as mCl. bind casts the root and then checks the
 * two children in order. Only if both exist does it call the private constructor; otherwise it
 * throws with the absent id's name.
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

public final class EmptyTiktokCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind takes it from a cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final TextView mTvTips;

  private EmptyTiktokCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvEmpty, @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvEmpty = mIvEmpty;
    this.mTvTips = mTvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTiktokCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTiktokCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_tiktok_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails at the first cast with ClassCastException, before
   * either lookup runs.
   */
  @NonNull
  public static EmptyTiktokCustomerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.

    ConstraintLayout mCl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      // Reached only when mIvEmpty exists. A failure from here on is reported as mTvTips.
      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      return new EmptyTiktokCustomerBinding((ConstraintLayout) rootView, mCl, mIvEmpty, mTvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/name string from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

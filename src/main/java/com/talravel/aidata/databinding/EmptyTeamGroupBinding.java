/*
 * Inflates empty_team_group and binds its ConstraintLayout root, the ImageView mIvEmpty and the
 * TextView mTvTips. The root is also exposed as mCl. Each inflate overload ends in bind, which
 * searches below the root for both ids and throws naming the first one not found.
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

public final class EmptyTeamGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout itself, so it always equals what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvEmpty;

  @NonNull
  public final TextView mTvTips;

  private EmptyTeamGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvEmpty, @NonNull TextView mTvTips) {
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
  public static EmptyTeamGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. When attachToParent is true, parent must also
   * be non-null, because the view is then added to it.
   */
  @NonNull
  public static EmptyTeamGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_team_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTeamGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.

    ConstraintLayout mCl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The ImageView is checked before the TextView. If both are absent, the exception names
      // mIvEmpty.
      id = R.id.mIvEmpty;
      ImageView mIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmpty == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout, matching the
      // earlier cast for mCl.
      return new EmptyTeamGroupBinding((ConstraintLayout) rootView, mCl, mIvEmpty, mTvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_worktab_smartsort_color layout to typed view references. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up each required child by id and
 * builds the holder only when all of them exist. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as mCl, so both refer to the same view.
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
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemWorktabSmartsortColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColor;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final CircleView mIvCircle;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final IconFontTextView mTvSelected;

  @NonNull
  public final View mViewBg;

  private ItemWorktabSmartsortColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColor, @NonNull ConstraintLayout mCl, @NonNull CircleView mIvCircle,
      @NonNull TextView mTvName, @NonNull IconFontTextView mTvSelected, @NonNull View mViewBg) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.mCl = mCl;
    this.mIvCircle = mIvCircle;
    this.mTvName = mTvName;
    this.mTvSelected = mTvSelected;
    this.mViewBg = mViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorktabSmartsortColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorktabSmartsortColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflation never attaches the view. A given parent only supplies layout
    // params, and the addView below attaches on request. A true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.item_worktab_smartsort_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorktabSmartsortColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break out of this block lands on the throw below, with id still holding the lookup
    // that failed. Later lookups are skipped.
    missingId: {
      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after ivColor
      // has been found but before the remaining ids are checked.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIvCircle;
      CircleView mIvCircle = ViewBindings.findChildViewById(rootView, id);
      if (mIvCircle == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSelected;
      IconFontTextView mTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelected == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      return new ItemWorktabSmartsortColorBinding((ConstraintLayout) rootView, ivColor, mCl,
          mIvCircle, mTvName, mTvSelected, mViewBg);
    }
    // For example, if only mTvName is absent, id equals R.id.mTvName here, and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven child views of the dialog_all_auth_guide layout: images, text
 * views, plain background views and an inner ConstraintLayout. Inflation and binding are split.
 * inflate only produces the root view, and bind is the one place that checks every child exists
 * before the private constructor stores it. The fields are final, so they keep pointing at the
 * views found at bind time even if the hierarchy changes later.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAllAuthGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a different view from getRoot(), even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final ImageView mIvTop;

  @NonNull
  public final TextView mTvCheck;

  @NonNull
  public final TextView mTvDesOne;

  @NonNull
  public final TextView mTvDesTwo;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewOne;

  @NonNull
  public final View mViewTwo;

  private DialogAllAuthGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconClose,
      @NonNull ImageView mIvCover, @NonNull ImageView mIvTop, @NonNull TextView mTvCheck,
      @NonNull TextView mTvDesOne, @NonNull TextView mTvDesTwo, @NonNull View mViewBg,
      @NonNull View mViewBottom, @NonNull View mViewOne, @NonNull View mViewTwo) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconClose = mIconClose;
    this.mIvCover = mIvCover;
    this.mIvTop = mIvTop;
    this.mTvCheck = mTvCheck;
    this.mTvDesOne = mTvDesOne;
    this.mTvDesTwo = mTvDesTwo;
    this.mViewBg = mViewBg;
    this.mViewBottom = mViewBottom;
    this.mViewOne = mViewOne;
    this.mViewTwo = mViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). Nothing is attached, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_all_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from anywhere. It must be a ViewGroup whose descendants carry all eleven
   * ids, and it must itself be a ConstraintLayout.
   */
  @NonNull
  public static DialogAllAuthGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Success returns from inside the block, so the two statements after it run only after a
    // break.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mIvTop;
      ImageView mIvTop = ViewBindings.findChildViewById(rootView, id);
      if (mIvTop == null) {
        break missingId;
      }

      id = R.id.mTvCheck;
      TextView mTvCheck = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheck == null) {
        break missingId;
      }

      id = R.id.mTvDesOne;
      TextView mTvDesOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesOne == null) {
        break missingId;
      }

      id = R.id.mTvDesTwo;
      TextView mTvDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesTwo == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewOne;
      View mViewOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewOne == null) {
        break missingId;
      }

      // This is the last check. Lookups run in field order, so when several views are missing the
      // earliest is reported; for example, missing mViewOne and mViewTwo gives mViewOne.
      id = R.id.mViewTwo;
      View mViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewTwo == null) {
        break missingId;
      }

      return new DialogAllAuthGuideBinding((ConstraintLayout) rootView, mCl, mIconClose, mIvCover,
          mIvTop, mTvCheck, mTvDesOne, mTvDesTwo, mViewBg, mViewBottom, mViewOne, mViewTwo);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise of bind: a caller never receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

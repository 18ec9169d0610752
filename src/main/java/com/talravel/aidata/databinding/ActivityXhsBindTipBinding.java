/*
 * Binds the activity_xhs_bind_tip layout to seven typed view fields: a title block, a menu icon,
 * two step images, a scroll view, a back view and a title text. inflate creates the tree from the
 * layout and hands its root to bind, which must find all seven below the root before the object is
 * built. Lookups run in declaration order and stop at the first miss, whose ID is reported in a
 * NullPointerException. The root must also be a ConstraintLayout, or the final cast fails.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityXhsBindTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIvImgStep1;

  @NonNull
  public final ImageView mIvImgStep2;

  @NonNull
  public final NestedScrollView mSv;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityXhsBindTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconMenu,
      @NonNull ImageView mIvImgStep1, @NonNull ImageView mIvImgStep2, @NonNull NestedScrollView mSv,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mIvImgStep1 = mIvImgStep1;
    this.mIvImgStep2 = mIvImgStep2;
    this.mSv = mSv;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXhsBindTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXhsBindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root. Attaching then
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xhs_bind_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXhsBindTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each check assigns id and breaks out on a miss, so one ID reaches the throw. If both step
    // images were absent, mIvImgStep1 is reported because it is checked first.
    missingId: {
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        id = R.id.mClTitle;
        break missingId;
      }

      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, R.id.mIconMenu);
      if (mIconMenu == null) {
        id = R.id.mIconMenu;
        break missingId;
      }

      ImageView mIvImgStep1 = ViewBindings.findChildViewById(rootView, R.id.mIvImgStep1);
      if (mIvImgStep1 == null) {
        id = R.id.mIvImgStep1;
        break missingId;
      }

      ImageView mIvImgStep2 = ViewBindings.findChildViewById(rootView, R.id.mIvImgStep2);
      if (mIvImgStep2 == null) {
        id = R.id.mIvImgStep2;
        break missingId;
      }

      NestedScrollView mSv = ViewBindings.findChildViewById(rootView, R.id.mSv);
      if (mSv == null) {
        id = R.id.mSv;
        break missingId;
      }

      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, R.id.mTvBack);
      if (mTvBack == null) {
        id = R.id.mTvBack;
        break missingId;
      }

      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        id = R.id.mTvTitle;
        break missingId;
      }

      return new ActivityXhsBindTipBinding((ConstraintLayout) rootView, mClTitle, mIconMenu,
          mIvImgStep1, mIvImgStep2, mSv, mTvBack, mTvTitle);
    }
    // The resource name, of the form package:id/entry, lets the exception say which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

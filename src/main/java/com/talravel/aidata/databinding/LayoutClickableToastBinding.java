/*
 * Holds the views of a toast-like layout with a ConstraintLayout root: an icon-font view, an
 * image, two text views and a button. bind looks up each child in a fixed order and stops at the
 * first one that is absent, reporting that id in a NullPointerException. Only a full set of views
 * reaches the private constructor. The inflate overloads differ only in whether a parent is
 * supplied.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutClickableToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvEnter;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final Button mViewClick;

  private LayoutClickableToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvIcon, @NonNull TextView mTvEnter,
      @NonNull TextView mTvTitle, @NonNull Button mViewClick) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mIvIcon = mIvIcon;
    this.mTvEnter = mTvEnter;
    this.mTvTitle = mTvTitle;
    this.mViewClick = mViewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClickableToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClickableToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though attaching is
    // deferred; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_clickable_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClickableToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id and the one for mViewClick come from the com.talravel.filter_ease R class rather
      // than this package's R, while the other three lookups use the local R.
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mIconNext);
      if (mIconNext == null) {
        // Each failed lookup records its own id before breaking out, so the message names the
        // first missing view in lookup order; if both mTvEnter and mTvTitle were absent, only
        // mTvEnter is reported.
        id = com.talravel.filter_ease.R.id.mIconNext;
        break missingId;
      }

      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, R.id.mIvIcon);
      if (mIvIcon == null) {
        id = R.id.mIvIcon;
        break missingId;
      }

      TextView mTvEnter = ViewBindings.findChildViewById(rootView, R.id.mTvEnter);
      if (mTvEnter == null) {
        id = R.id.mTvEnter;
        break missingId;
      }

      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        id = R.id.mTvTitle;
        break missingId;
      }

      Button mViewClick = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mViewClick);
      if (mViewClick == null) {
        id = com.talravel.filter_ease.R.id.mViewClick;
        break missingId;
      }

      // The root cast succeeds only when the layout's top-level view is a ConstraintLayout.
      return new LayoutClickableToastBinding((ConstraintLayout) rootView, mIconNext, mIvIcon,
          mTvEnter, mTvTitle, mViewClick);
    }
    // Reached only through a break, because every success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

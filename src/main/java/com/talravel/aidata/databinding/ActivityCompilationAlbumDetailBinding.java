/*
 * Binds activity_compilation_album_detail to five typed child views under a ConstraintLayout root.
 * Inflation feeds bind, bind feeds the private constructor, and the finished object only hands the
 * stored views back out. A lookup that fails stops bind with a message naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityCompilationAlbumDetailBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final FrameLayout mFlBaseRoot;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mIconMenu and mTvBack share the IconFontTextView type, so swapping them at the call in bind
   * would compile and wire each field to the other view.
   */
  private ActivityCompilationAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull FrameLayout mFlBaseRoot,
      @NonNull IconFontTextView mIconMenu, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mFlBaseRoot = mFlBaseRoot;
    this.mIconMenu = mIconMenu;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompilationAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompilationAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_compilation_album_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompilationAlbumDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error code below.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mFlBaseRoot;
      FrameLayout mFlBaseRoot = ViewBindings.findChildViewById(rootView, R.id.mFlBaseRoot);
      if (mFlBaseRoot == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, R.id.mIconMenu);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, R.id.mTvBack);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCompilationAlbumDetailBinding((ConstraintLayout) rootView, mClTitle,
          mFlBaseRoot, mIconMenu, mTvBack, mTvTitle);
    }
    // If only mIconMenu is missing, mClTitle and mFlBaseRoot are found first and id becomes
    // R.id.mIconMenu. mTvBack and mTvTitle are never searched, and the message ends in
    // package:id/mIconMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

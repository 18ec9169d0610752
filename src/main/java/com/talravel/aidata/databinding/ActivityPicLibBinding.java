/*
 * Wraps the activity_pic_lib layout in a holder whose final fields point at its required views.
 * inflate creates the layout and calls bind. bind walks the ids in field order, stores each match
 * in a local, and calls the private constructor only once all are found. The first absent id makes
 * binding throw a NullPointerException that names it, so callers never receive a holder with null
 * fields. After binding, the tab layout, pager and other views are reached directly through the
 * fields.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.SelectAnimationSlidingTabLayout;

/**
 * No setters exist and every field is final, so a holder keeps the same views for its whole life.
 */
public final class ActivityPicLibBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public references filled once by the constructor; bind ensures none is null.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final SelectAnimationSlidingTabLayout mStl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBackTips;

  @NonNull
  public final IconFontTextView mTvSearch;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewBack;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ViewPager mVp;

  /**
   * Private so that construction always goes through the checks in bind; the constructor itself
   * only assigns fields.
   */
  private ActivityPicLibBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconMenu,
      @NonNull SelectAnimationSlidingTabLayout mStl, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvBackTips, @NonNull IconFontTextView mTvSearch,
      @NonNull TextView mTvTitle, @NonNull View mViewBack, @NonNull View mViewStatus,
      @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mTvBackTips = mTvBackTips;
    this.mTvSearch = mTvSearch;
    this.mTvTitle = mTvTitle;
    this.mViewBack = mViewBack;
    this.mViewStatus = mViewStatus;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent, no attach, so the caller places getRoot() where it is needed.
   */
  @NonNull
  public static ActivityPicLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. A given parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_pic_lib, parent, false);
    // Attaching happens only on request, and then parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the return casts it, and must hold every id looked up
   * below with a matching view type.
   */
  @NonNull
  public static ActivityPicLibBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any break leaves it early, skips the return, and falls to the error path with
    // id still set.
    missingId: {
      id = R.id.mAbl;
      // findChildViewById returns null when no view below rootView has the id, which triggers the
      // break.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mStl;
      SelectAnimationSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBackTips;
      TextView mTvBackTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvBackTips == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      IconFontTextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewBack;
      View mViewBack = ViewBindings.findChildViewById(rootView, id);
      if (mViewBack == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // Final lookup: if only mVp is missing, ten checks pass and id ends as R.id.mVp, so the
      // thrown message names mVp.
      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityPicLibBinding((ConstraintLayout) rootView, mAbl, mClTitle, mIconMenu,
          mStl, mTvBack, mTvBackTips, mTvSearch, mTvTitle, mViewBack, mViewStatus, mVp);
    }
    // Reached only by a break; getResourceName turns the failed numeric id into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

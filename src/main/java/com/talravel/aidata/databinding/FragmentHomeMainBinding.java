/*
 * Holds direct references to every view of the fragment_home_main layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first absent one, which makes it
 * throw. Otherwise it passes all the views to the private constructor. Because only bind reaches
 * that constructor, every public field of a returned instance is non-null and fixed for its
 * lifetime, and getRoot returns the top element cast to ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HomeSelectSignSlidingTabLayout;

public final class FragmentHomeMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCl;

  @NonNull
  public final ConstraintLayout mClAuth;

  @NonNull
  public final ConstraintLayout mClSearch;

  @NonNull
  public final ConstraintLayout mClTop;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation changes to
   * the views it references.
   */
  @NonNull
  public final Group mGroupCategory;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final IconFontTextView mIconMeinianAdd;

  @NonNull
  public final IconFontTextView mIconSort;

  @NonNull
  public final IconFontTextView mIvSearch;

  @NonNull
  public final HomeSelectSignSlidingTabLayout mStl;

  @NonNull
  public final TextView mTvAboutInfo;

  @NonNull
  public final TextView mTvAskNow;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvMainNoAuthTips;

  @NonNull
  public final TextView mTvNoAuthTitle;

  @NonNull
  public final TextView mTvPlatformName;

  @NonNull
  public final TextView mTvSearchTips;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final View mViewWhite;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Private so that bind is the only caller; it receives views that are already checked for null
   * and stores them unchanged.
   */
  private FragmentHomeMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCl, @NonNull ConstraintLayout mClAuth,
      @NonNull ConstraintLayout mClSearch, @NonNull ConstraintLayout mClTop,
      @NonNull Group mGroupCategory, @NonNull IconFontTextView mIconCamera,
      @NonNull IconFontTextView mIconDown, @NonNull IconFontTextView mIconMeinianAdd,
      @NonNull IconFontTextView mIconSort, @NonNull IconFontTextView mIvSearch,
      @NonNull HomeSelectSignSlidingTabLayout mStl, @NonNull TextView mTvAboutInfo,
      @NonNull TextView mTvAskNow, @NonNull TextView mTvCategory,
      @NonNull TextView mTvMainNoAuthTips, @NonNull TextView mTvNoAuthTitle,
      @NonNull TextView mTvPlatformName, @NonNull TextView mTvSearchTips, @NonNull View mViewCategory,
      @NonNull View mViewStatus, @NonNull View mViewWhite, @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClAuth = mClAuth;
    this.mClSearch = mClSearch;
    this.mClTop = mClTop;
    this.mGroupCategory = mGroupCategory;
    this.mIconCamera = mIconCamera;
    this.mIconDown = mIconDown;
    this.mIconMeinianAdd = mIconMeinianAdd;
    this.mIconSort = mIconSort;
    this.mIvSearch = mIvSearch;
    this.mStl = mStl;
    this.mTvAboutInfo = mTvAboutInfo;
    this.mTvAskNow = mTvAskNow;
    this.mTvCategory = mTvCategory;
    this.mTvMainNoAuthTips = mTvMainNoAuthTips;
    this.mTvNoAuthTitle = mTvNoAuthTitle;
    this.mTvPlatformName = mTvPlatformName;
    this.mTvSearchTips = mTvSearchTips;
    this.mViewCategory = mViewCategory;
    this.mViewStatus = mViewStatus;
    this.mViewWhite = mViewWhite;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params on the root element of the XML, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the inflated root rather than the
    // parent, which is what bind needs; the parent still lets the root's XML layout params be
    // built.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    // The lookups run in field order, so if both mCl and mVp are absent, the break happens at mCl
    // and only mCl is reported; the views after it are never searched.
    missingId: {
      id = R.id.mAbl;
      // findChildViewById searches below rootView, skipping rootView itself. Its generic result is
      // cast by the assignment, so a view with this id but an incompatible class fails here with
      // ClassCastException.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      CoordinatorLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClAuth;
      ConstraintLayout mClAuth = ViewBindings.findChildViewById(rootView, id);
      if (mClAuth == null) {
        break missingId;
      }

      id = R.id.mClSearch;
      ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSearch == null) {
        break missingId;
      }

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mGroupCategory;
      Group mGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (mGroupCategory == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIconMeinianAdd;
      IconFontTextView mIconMeinianAdd = ViewBindings.findChildViewById(rootView, id);
      if (mIconMeinianAdd == null) {
        break missingId;
      }

      id = R.id.mIconSort;
      IconFontTextView mIconSort = ViewBindings.findChildViewById(rootView, id);
      if (mIconSort == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      IconFontTextView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mStl;
      HomeSelectSignSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvAboutInfo;
      TextView mTvAboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvAboutInfo == null) {
        break missingId;
      }

      id = R.id.mTvAskNow;
      TextView mTvAskNow = ViewBindings.findChildViewById(rootView, id);
      if (mTvAskNow == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvMainNoAuthTips;
      TextView mTvMainNoAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvMainNoAuthTips == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthTitle;
      TextView mTvNoAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoAuthTitle == null) {
        break missingId;
      }

      id = R.id.mTvPlatformName;
      TextView mTvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (mTvPlatformName == null) {
        break missingId;
      }

      id = R.id.mTvSearchTips;
      TextView mTvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearchTips == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mViewWhite;
      View mViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (mViewWhite == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast of rootView happens last, so a top
      // element that is not a ConstraintLayout throws ClassCastException only after every child
      // was found.
      return new FragmentHomeMainBinding((ConstraintLayout) rootView, mAbl, mCl, mClAuth, mClSearch,
          mClTop, mGroupCategory, mIconCamera, mIconDown, mIconMeinianAdd, mIconSort, mIvSearch,
          mStl, mTvAboutInfo, mTvAskNow, mTvCategory, mTvMainNoAuthTips, mTvNoAuthTitle,
          mTvPlatformName, mTvSearchTips, mViewCategory, mViewStatus, mViewWhite, mVp);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry for a
    // readable message; it throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so no caller ever sees a
    // partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

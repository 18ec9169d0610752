/*
 * Wraps the activity_brand_main_detail layout in an object whose public final fields hold
 * twenty-two required child views, with the ConstraintLayout root returned by getRoot. Both
 * inflate overloads end in bind. bind looks up every child by id in a fixed order and throws at
 * the first one it cannot find. Otherwise it passes all views to the private constructor, so no
 * instance ever has a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityBrandMainDetailBinding implements ViewBinding {
  /**
   * Set in the constructor from the view bind received, cast to ConstraintLayout, and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once with a view that bind has already checked for null, so
   * callers need no null checks.
   */
  @NonNull
  public final AppBarLayout mAbl;

  /**
   * This view is distinct from rootView, since ViewBindings.findChildViewById searches only below
   * the root and never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final Group mGroupTop;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final ImageView mIvTopCover;

  @NonNull
  public final LinearLayout mLlAddBrand;

  @NonNull
  public final LinearLayout mLlIns;

  @NonNull
  public final LinearLayout mLlIntro;

  @NonNull
  public final LinearLayout mLlXhs;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final TextView mTvAboutIt;

  @NonNull
  public final TextView mTvAddBrand;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBrand;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvIntro;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final Space space;

  /**
   * Private, so within this class only bind creates instances, and it stores references without
   * any checks. Several parameters share a type (four LinearLayout, five TextView, four
   * IconFontTextView), so swapped arguments would still compile, and the argument order in bind
   * must match this list exactly.
   */
  private ActivityBrandMainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClRoot,
      @NonNull ConstraintLayout mClTitle, @NonNull Group mGroupTop,
      @NonNull IconFontTextView mIconDown, @NonNull IconFontTextView mIconNext,
      @NonNull ImageView mIvCover, @NonNull IconFontTextView mIvMenu,
      @NonNull ImageView mIvTopCover, @NonNull LinearLayout mLlAddBrand,
      @NonNull LinearLayout mLlIns, @NonNull LinearLayout mLlIntro, @NonNull LinearLayout mLlXhs,
      @NonNull SlidingTabLayout mSlTl, @NonNull TextView mTvAboutIt, @NonNull TextView mTvAddBrand,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBrand, @NonNull TextView mTvBrandName,
      @NonNull TextView mTvIntro, @NonNull ViewPager mVp, @NonNull Space space) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClRoot = mClRoot;
    this.mClTitle = mClTitle;
    this.mGroupTop = mGroupTop;
    this.mIconDown = mIconDown;
    this.mIconNext = mIconNext;
    this.mIvCover = mIvCover;
    this.mIvMenu = mIvMenu;
    this.mIvTopCover = mIvTopCover;
    this.mLlAddBrand = mLlAddBrand;
    this.mLlIns = mLlIns;
    this.mLlIntro = mLlIntro;
    this.mLlXhs = mLlXhs;
    this.mSlTl = mSlTl;
    this.mTvAboutIt = mTvAboutIt;
    this.mTvAddBrand = mTvAddBrand;
    this.mTvBack = mTvBack;
    this.mTvBrand = mTvBrand;
    this.mTvBrandName = mTvBrandName;
    this.mTvIntro = mTvIntro;
    this.mVp = mVp;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandMainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandMainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false while parent is still passed. The inflater can then derive the
    // root's layout params from parent yet return the layout's own root instead of parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_brand_main_detail, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on one from inflate. rootView must be a
   * ConstraintLayout, since the final step casts it and would throw ClassCastException otherwise.
   */
  @NonNull
  public static ActivityBrandMainDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code below, and
    // reaching the return inside it means all twenty-two lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that, on break, it holds the id just searched for.
      // Example: if mAbl is found but mClRoot is not, id equals R.id.mClRoot when control leaves
      // the block, and none of the later views is checked.
      id = R.id.mAbl;
      // findChildViewById returns null when rootView is not a ViewGroup or no view below it has
      // this id. A view of another type under this id fails with ClassCastException on assignment.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClRoot;
      ConstraintLayout mClRoot = ViewBindings.findChildViewById(rootView, id);
      if (mClRoot == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mGroupTop;
      Group mGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (mGroupTop == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mIvTopCover;
      ImageView mIvTopCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvTopCover == null) {
        break missingId;
      }

      id = R.id.mLlAddBrand;
      LinearLayout mLlAddBrand = ViewBindings.findChildViewById(rootView, id);
      if (mLlAddBrand == null) {
        break missingId;
      }

      id = R.id.mLlIns;
      LinearLayout mLlIns = ViewBindings.findChildViewById(rootView, id);
      if (mLlIns == null) {
        break missingId;
      }

      id = R.id.mLlIntro;
      LinearLayout mLlIntro = ViewBindings.findChildViewById(rootView, id);
      if (mLlIntro == null) {
        break missingId;
      }

      id = R.id.mLlXhs;
      LinearLayout mLlXhs = ViewBindings.findChildViewById(rootView, id);
      if (mLlXhs == null) {
        break missingId;
      }

      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mTvAboutIt;
      TextView mTvAboutIt = ViewBindings.findChildViewById(rootView, id);
      if (mTvAboutIt == null) {
        break missingId;
      }

      id = R.id.mTvAddBrand;
      TextView mTvAddBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddBrand == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBrand;
      TextView mTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrand == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntro == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type
      // surfaces here as ClassCastException.
      return new ActivityBrandMainDetailBinding((ConstraintLayout) rootView, mAbl, mClRoot, mClTitle,
          mGroupTop, mIconDown, mIconNext, mIvCover, mIvMenu, mIvTopCover, mLlAddBrand, mLlIns,
          mLlIntro, mLlXhs, mSlTl, mTvAboutIt, mTvAddBrand, mTvBack, mTvBrand, mTvBrandName,
          mTvIntro, mVp, space);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message names the view, for example ending in id/mVp, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

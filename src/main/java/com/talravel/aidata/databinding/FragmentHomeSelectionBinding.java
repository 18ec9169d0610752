/*
 * Wraps an inflated fragment_home_selection view tree and holds typed references to its root and
 * to fifteen views found inside it, so callers do not repeat id lookups. A caller either uses
 * inflate, which builds the tree and passes it straight to bind, or calls bind on a tree it
 * already has. bind resolves every required id in a fixed order and only then builds the object,
 * so any instance has every field filled with a non-null view. A layout that lacks any of the ids
 * fails with an exception naming the first absent one, and no partly filled binding is returned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentHomeSelectionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot; it has to be a ConstraintLayout
   * because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCL;

  @NonNull
  public final ConstraintLayout mClScrollView;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final IconFontTextView mIconChooseTemplateAdd;

  @NonNull
  public final IconFontTextView mIconRecommendInfo;

  @NonNull
  public final IconFontTextView mIconSearch;

  @NonNull
  public final IconFontTextView mIvCategoryIcon;

  @NonNull
  public final IconFontTextView mIvIcon;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final ViewPager mVp;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentHomeSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llIntro, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCL, @NonNull ConstraintLayout mClScrollView,
      @NonNull FrameLayout mFlRoot, @NonNull IconFontTextView mIconChooseTemplateAdd,
      @NonNull IconFontTextView mIconRecommendInfo, @NonNull IconFontTextView mIconSearch,
      @NonNull IconFontTextView mIvCategoryIcon, @NonNull IconFontTextView mIvIcon,
      @NonNull SlidingTabLayout mTabLayout, @NonNull TextView mTvCategoryTitle,
      @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llCategory = llCategory;
    this.llIntro = llIntro;
    this.mAbl = mAbl;
    this.mCL = mCL;
    this.mClScrollView = mClScrollView;
    this.mFlRoot = mFlRoot;
    this.mIconChooseTemplateAdd = mIconChooseTemplateAdd;
    this.mIconRecommendInfo = mIconRecommendInfo;
    this.mIconSearch = mIconSearch;
    this.mIvCategoryIcon = mIvCategoryIcon;
    this.mIvIcon = mIvIcon;
    this.mTabLayout = mTabLayout;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind was given, not a copy, so changes made through it show in the
    // live hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentHomeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the tree is built detached and the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the fixed false
    // stops it attaching; with true, inflate would return the parent instead of the layout's own
    // top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_home_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup searches the descendants of rootView for one id, in field order. Example: if
    // ivTopBg and llCategory are found but llIntro is not, id still holds R.id.llIntro when the
    // block is left, so the error names llIntro and the twelve later ids are never checked.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llIntro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCL;
      CoordinatorLayout mCL = ViewBindings.findChildViewById(rootView, id);
      if (mCL == null) {
        break missingId;
      }

      id = R.id.mClScrollView;
      ConstraintLayout mClScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mClScrollView == null) {
        break missingId;
      }

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mIconChooseTemplateAdd;
      IconFontTextView mIconChooseTemplateAdd = ViewBindings.findChildViewById(rootView, id);
      if (mIconChooseTemplateAdd == null) {
        break missingId;
      }

      id = R.id.mIconRecommendInfo;
      IconFontTextView mIconRecommendInfo = ViewBindings.findChildViewById(rootView, id);
      if (mIconRecommendInfo == null) {
        break missingId;
      }

      id = R.id.mIconSearch;
      IconFontTextView mIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIconSearch == null) {
        break missingId;
      }

      id = R.id.mIvCategoryIcon;
      IconFontTextView mIvCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryIcon == null) {
        break missingId;
      }

      id = R.id.mIvIcon;
      IconFontTextView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast to ConstraintLayout happens here,
      // so a root of another type throws ClassCastException only after the lookups pass.
      return new FragmentHomeSelectionBinding((ConstraintLayout) rootView, ivTopBg, llCategory,
          llIntro, mAbl, mCL, mClScrollView, mFlRoot, mIconChooseTemplateAdd, mIconRecommendInfo,
          mIconSearch, mIvCategoryIcon, mIvIcon, mTabLayout, mTvCategoryTitle, mVp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

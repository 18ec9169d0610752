/*
 * Binds the activity_brand_detail layout, whose views include an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a RecyclerView, several ConstraintLayouts and a set of text
 * and plain views. Both inflate overloads inflate the layout and hand the root to bind. bind looks
 * up twenty-one children by id in a fixed order and passes them, with the root, to the private
 * constructor. The root appears twice: as the private rootView returned by getRoot, and as the
 * public mCdl field, and both hold the same object. A missing child stops bind with an exception
 * naming that id, so a built instance has no null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityBrandDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, a CoordinatorLayout; exposed through getRoot for attaching or for
   * use as content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mBrandToolbar;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of looking up a
   * child; changes made through mCdl affect getRoot() too.
   */
  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBar;

  @NonNull
  public final CollapsingToolbarLayout mCtlRoot;

  @NonNull
  public final IconFontTextView mIconCategory;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final IconFontTextView mTvBrandBack;

  @NonNull
  public final TextView mTvBrandCnName;

  @NonNull
  public final TextView mTvBrandDetail;

  @NonNull
  public final TextView mTvBrandEnName;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvBrandNameTitle;

  @NonNull
  public final TextView mTvBrandStyle;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvStyleNum;

  @NonNull
  public final TextView mTvUpdateTime;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final View mViewCircle;

  /**
   * Private, so instances come only from bind; by the time it runs, every argument has been found
   * or cast from the root.
   */
  private ActivityBrandDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mBrandToolbar, @NonNull CoordinatorLayout mCdl,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClBar,
      @NonNull CollapsingToolbarLayout mCtlRoot, @NonNull IconFontTextView mIconCategory,
      @NonNull RecyclerView mRvList, @NonNull Toolbar mToolbar, @NonNull IconFontTextView mTvBrandBack,
      @NonNull TextView mTvBrandCnName, @NonNull TextView mTvBrandDetail,
      @NonNull TextView mTvBrandEnName, @NonNull TextView mTvBrandName,
      @NonNull TextView mTvBrandNameTitle, @NonNull TextView mTvBrandStyle,
      @NonNull TextView mTvCategory, @NonNull TextView mTvStyleNum, @NonNull TextView mTvUpdateTime,
      @NonNull View mViewBg, @NonNull View mViewCategory, @NonNull View mViewCircle) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mBrandToolbar = mBrandToolbar;
    this.mCdl = mCdl;
    this.mCl = mCl;
    this.mClBar = mClBar;
    this.mCtlRoot = mCtlRoot;
    this.mIconCategory = mIconCategory;
    this.mRvList = mRvList;
    this.mToolbar = mToolbar;
    this.mTvBrandBack = mTvBrandBack;
    this.mTvBrandCnName = mTvBrandCnName;
    this.mTvBrandDetail = mTvBrandDetail;
    this.mTvBrandEnName = mTvBrandEnName;
    this.mTvBrandName = mTvBrandName;
    this.mTvBrandNameTitle = mTvBrandNameTitle;
    this.mTvBrandStyle = mTvBrandStyle;
    this.mTvCategory = mTvCategory;
    this.mTvStyleNum = mTvStyleNum;
    this.mTvUpdateTime = mTvUpdateTime;
    this.mViewBg = mViewBg;
    this.mViewCategory = mViewCategory;
    this.mViewCircle = mViewCircle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root, which is also the object held in mCdl.
    return rootView;
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params, and the manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id at the first failing view in this order, and
    // only that one is reported even if others are missing too.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mBrandToolbar;
      ConstraintLayout mBrandToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mBrandToolbar == null) {
        break missingId;
      }

      // No id lookup and no id update: the root serves as this view, so it can never trigger the
      // missing-view path, and the cast fails with ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout mCdl = (CoordinatorLayout) rootView;

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBar;
      ConstraintLayout mClBar = ViewBindings.findChildViewById(rootView, id);
      if (mClBar == null) {
        break missingId;
      }

      id = R.id.mCtlRoot;
      CollapsingToolbarLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mCtlRoot == null) {
        break missingId;
      }

      id = R.id.mIconCategory;
      IconFontTextView mIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (mIconCategory == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mTvBrandBack;
      IconFontTextView mTvBrandBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandBack == null) {
        break missingId;
      }

      id = R.id.mTvBrandCnName;
      TextView mTvBrandCnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandCnName == null) {
        break missingId;
      }

      id = R.id.mTvBrandDetail;
      TextView mTvBrandDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandDetail == null) {
        break missingId;
      }

      id = R.id.mTvBrandEnName;
      TextView mTvBrandEnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandEnName == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvBrandNameTitle;
      TextView mTvBrandNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandNameTitle == null) {
        break missingId;
      }

      id = R.id.mTvBrandStyle;
      TextView mTvBrandStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandStyle == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvStyleNum;
      TextView mTvStyleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyleNum == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      View mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; rootView is cast a second time here and
      // stored both as rootView and, through mCdl, as a public field.
      return new ActivityBrandDetailBinding((CoordinatorLayout) rootView, mAbl, mBrandToolbar, mCdl,
          mCl, mClBar, mCtlRoot, mIconCategory, mRvList, mToolbar, mTvBrandBack, mTvBrandCnName,
          mTvBrandDetail, mTvBrandEnName, mTvBrandName, mTvBrandNameTitle, mTvBrandStyle,
          mTvCategory, mTvStyleNum, mTvUpdateTime, mViewBg, mViewCategory, mViewCircle);
    }
    // getResourceName expands the integer id into its full package:type/entry name, so the
    // unchecked NullPointerException message points to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_account_tip layout, whose root is a
 * CoordinatorLayout, and builds them either by inflating that layout or from a view that already
 * holds it. Both inflate overloads end in bind. bind looks up eleven child ids in a fixed order.
 * It either returns a binding with every field set, or throws on the first id it cannot find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Every public field is final and non-null, since the only constructor is private and bind calls
 * it only after all eleven lookups have succeeded.
 */
public final class ActivityAccountTipBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClScrollView;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBigTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ImageView mViewTitleBg;

  @NonNull
  public final View mViewTopBg;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Stores the views exactly as bind found them and checks nothing itself.
   */
  private ActivityAccountTipBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClScrollView, @NonNull IconFontTextView mIvMenu,
      @NonNull SlidingTabLayout mTabLayout, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvBigTitle, @NonNull TextView mTvTitle, @NonNull ImageView mViewTitleBg,
      @NonNull View mViewTopBg, @NonNull ViewPager mVp, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClScrollView = mClScrollView;
    this.mIvMenu = mIvMenu;
    this.mTabLayout = mTabLayout;
    this.mTvBack = mTvBack;
    this.mTvBigTitle = mTvBigTitle;
    this.mTvTitle = mTvTitle;
    this.mViewTitleBg = mViewTitleBg;
    this.mViewTopBg = mViewTopBg;
    this.mVp = mVp;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no parent and no layout params from
   * one.
   */
  @NonNull
  public static ActivityAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets the inflater build the root's layout params from
    // parent; the add happens below, only when asked.
    View root = inflater.inflate(R.layout.activity_account_tip, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a layout missing a view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view that holds this layout; each lookup searches below rootView and never matches
   * rootView itself.
   */
  @NonNull
  public static ActivityAccountTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so on a break it still names the first view not found, and the
    // ids after it are never checked.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClScrollView;
      ConstraintLayout mClScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mClScrollView == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBigTitle;
      TextView mTvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBigTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewTitleBg;
      ImageView mViewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitleBg == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      View mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all children were found.
      return new ActivityAccountTipBinding((CoordinatorLayout) rootView, mAbl, mClScrollView,
          mIvMenu, mTabLayout, mTvBack, mTvBigTitle, mTvTitle, mViewTitleBg, mViewTopBg, mVp,
          toolbar);
    }
    // getResourceName yields the full name, so a missing mVp reports "Missing required view with
    // ID: " followed by a name in the form package:id/mVp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_design_detail layout and exposes fourteen of its views as final fields,
 * among them an AppBarLayout, a CollapsingToolbarLayout, a SlidingTabLayout, a ViewPager and
 * widgets from the common module. Inflate hands the inflated tree to bind. Bind looks up each view
 * by id in field order and passes them all, with the root cast to ConstraintLayout, to the private
 * constructor. Most ids come from this module's R, but toolbar's id comes from
 * com.talravel.filter_ease.R. Any missing view ends the lookups with a NullPointerException naming
 * its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityDesignDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout mAbl;

  public final CoordinatorLayout mCdl;

  public final ConstraintLayout mClInfo;

  /**
   * An appcompat Toolbar; the view with this id must be that class, or the cast on assignment in
   * bind throws ClassCastException.
   */
  public final Toolbar mCollapseToolbar;

  public final CollapsingToolbarLayout mCtlRoot;

  /**
   * SlidingTabLayout comes from the com.flyco.tablayout library, so the layout must use that class
   * for this id.
   */
  public final SlidingTabLayout mSlTlDesign;

  public final IconFontTextView mTvBack;

  public final TextView mTvInfo;

  public final TextView mTvName;

  public final TextView mTvStyle;

  public final TextView mTvTitle;

  /**
   * CircleView comes from the common widget package, and bind requires the view with id mViewColor
   * to be one.
   */
  public final CircleView mViewColor;

  public final ViewPager mVpList;

  /**
   * A ConstraintLayout, not a Toolbar; its id is taken from com.talravel.filter_ease.R rather than
   * this module's R.
   */
  public final ConstraintLayout toolbar;

  /**
   * Private; bind calls it only after all fourteen lookups have returned non-null.
   */
  private ActivityDesignDetailBinding(ConstraintLayout rootView, AppBarLayout mAbl,
      CoordinatorLayout mCdl, ConstraintLayout mClInfo, Toolbar mCollapseToolbar,
      CollapsingToolbarLayout mCtlRoot, SlidingTabLayout mSlTlDesign, IconFontTextView mTvBack,
      TextView mTvInfo, TextView mTvName, TextView mTvStyle, TextView mTvTitle, CircleView mViewColor,
      ViewPager mVpList, ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClInfo = mClInfo;
    this.mCollapseToolbar = mCollapseToolbar;
    this.mCtlRoot = mCtlRoot;
    this.mSlTlDesign = mSlTlDesign;
    this.mTvBack = mTvBack;
    this.mTvInfo = mTvInfo;
    this.mTvName = mTvName;
    this.mTvStyle = mTvStyle;
    this.mTvTitle = mTvTitle;
    this.mViewColor = mViewColor;
    this.mVpList = mVpList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachToParent true adds the root to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_design_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the one reported is
      // whichever comes first, e.g. mAbl before mCdl.
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCdl;
      CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
      if (mCdl == null) {
        break missingId;
      }

      id = R.id.mClInfo;
      ConstraintLayout mClInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClInfo == null) {
        break missingId;
      }

      id = R.id.mCollapseToolbar;
      Toolbar mCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.mCtlRoot;
      CollapsingToolbarLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mCtlRoot == null) {
        break missingId;
      }

      id = R.id.mSlTlDesign;
      SlidingTabLayout mSlTlDesign = ViewBindings.findChildViewById(rootView, id);
      if (mSlTlDesign == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvStyle;
      TextView mTvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewColor;
      CircleView mViewColor = ViewBindings.findChildViewById(rootView, id);
      if (mViewColor == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // The only id from the com.talravel.filter_ease resource class; if no view under the root
      // carries it, bind throws here after thirteen successful lookups.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // every view was found.
      return new ActivityDesignDetailBinding((ConstraintLayout) rootView, mAbl, mCdl, mClInfo,
          mCollapseToolbar, mCtlRoot, mSlTlDesign, mTvBack, mTvInfo, mTvName, mTvStyle, mTvTitle,
          mViewColor, mVpList, toolbar);
    }
    // id is the last value assigned before the break; getResourceName resolves it to its
    // package:type/entry form, so the message gives a readable name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

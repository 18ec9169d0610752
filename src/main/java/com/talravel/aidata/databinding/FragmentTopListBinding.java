/*
 * Binds the fragment_top_list layout, with a ConstraintLayout root, to thirteen required children.
 * These include a CoordinatorLayout with an AppBarLayout, a SlidingTabLayout, a
 * ControlScrollViewPager, title and icon text views, two plain Views and a toolbar. The inflate
 * overloads always end in bind, which looks the children up in a fixed order. bind throws
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set. Twelve lookups use ids from the app's own R class and one uses an id from another module's
 * R.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final IconFontTextView mTvSearch;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewFindStatus;

  @NonNull
  public final ControlScrollViewPager mVpTop;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private and only called from bind. The argument order must match the return statement there,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout mAbl,
      @NonNull IconFontTextView mIconDown, @NonNull LinearLayout mLlTitle,
      @NonNull SlidingTabLayout mSlTl, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCategoryTitle, @NonNull IconFontTextView mTvSearch,
      @NonNull TextView mTvSubTitle, @NonNull View mViewBg, @NonNull View mViewFindStatus,
      @NonNull ControlScrollViewPager mVpTop, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mAbl = mAbl;
    this.mIconDown = mIconDown;
    this.mLlTitle = mLlTitle;
    this.mSlTl = mSlTl;
    this.mTvBack = mTvBack;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvSearch = mTvSearch;
    this.mTvSubTitle = mTvSubTitle;
    this.mViewBg = mViewBg;
    this.mViewFindStatus = mViewFindStatus;
    this.mVpTop = mVpTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A true value makes addView attach the
    // root afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      // The layout id is spelled coordinator_Layout while the field is coordinatorLayout, so
      // renaming the id in the layout means changing this reference, not the field.
      id = R.id.coordinator_Layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      IconFontTextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      // This and mViewFindStatus are typed as plain View, so any view class with the id passes.
      // Nothing about their type is checked.
      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewFindStatus;
      View mViewFindStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewFindStatus == null) {
        break missingId;
      }

      // The view with this id must be a ControlScrollViewPager or a subclass of it. Another pager
      // class fails at this assignment with ClassCastException.
      id = R.id.mVpTop;
      ControlScrollViewPager mVpTop = ViewBindings.findChildViewById(rootView, id);
      if (mVpTop == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not the app's R. The layout's toolbar must
      // use the id declared there and must be a ConstraintLayout.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws even after all thirteen
      // lookups have passed.
      return new FragmentTopListBinding((ConstraintLayout) rootView, coordinatorLayout, mAbl,
          mIconDown, mLlTitle, mSlTl, mTvBack, mTvCategoryTitle, mTvSearch, mTvSubTitle, mViewBg,
          mViewFindStatus, mVpTop, toolbar);
    }
    // If the toolbar lookup failed, id holds the other module's value, and getResourceName still
    // resolves it through the same Resources object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the act_xhs_bind_detail layout, so callers reach each
 * child through a field instead of looking it up by id each time. Both inflate methods build the
 * view tree and pass its root to bind. bind finds each required child in a fixed order, wraps the
 * two included sub-layouts in their own binding objects, and hands everything to the private
 * constructor. The resulting object never changes after construction, and getRoot returns the top
 * ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class ActXhsBindDetailBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it. It is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  /**
   * A binding for the included header rather than a plain View, so the header's own children are
   * reachable as fields of this object.
   */
  @NonNull
  public final LayoutInsBindDetailHeadBinding mLayoutBindHeader;

  @NonNull
  public final LayoutBindDetailImportSuccessTabBinding mLayoutBindTab;

  @NonNull
  public final NestedScrolledLinearLayout mNestedScrolledLinearLayout;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBindNum;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ControlScrollViewPager mVpFollow;

  /**
   * A separate view from mTvTitle. It is found with the tv_title id from the common module's R
   * class, not this module's.
   */
  @NonNull
  public final TextView tvTitle;

  private ActXhsBindDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCdl, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconMenu, @NonNull LayoutInsBindDetailHeadBinding mLayoutBindHeader,
      @NonNull LayoutBindDetailImportSuccessTabBinding mLayoutBindTab,
      @NonNull NestedScrolledLinearLayout mNestedScrolledLinearLayout,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBindNum,
      @NonNull TextView mTvTitle, @NonNull ControlScrollViewPager mVpFollow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mLayoutBindHeader = mLayoutBindHeader;
    this.mLayoutBindTab = mLayoutBindTab;
    this.mNestedScrolledLinearLayout = mNestedScrolledLinearLayout;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvBindNum = mTvBindNum;
    this.mTvTitle = mTvTitle;
    this.mVpFollow = mVpFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXhsBindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXhsBindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, and attaching
    // is done by hand below. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.act_xhs_bind_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout, otherwise the cast at construction
   * throws ClassCastException. Children are searched below rootView, so rootView itself is never
   * matched by id.
   */
  @NonNull
  public static ActXhsBindDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if mRvList is absent, the block exits with id = R.id.mRvList and the error
    // names that entry.
    missingId: {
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

      id = R.id.mLayoutBindHeader;
      View mLayoutBindHeader = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBindHeader == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and throws its own error
      // if one of those is missing.
      LayoutInsBindDetailHeadBinding binding_mLayoutBindHeader = LayoutInsBindDetailHeadBinding.bind(mLayoutBindHeader);

      id = R.id.mLayoutBindTab;
      View mLayoutBindTab = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBindTab == null) {
        break missingId;
      }
      LayoutBindDetailImportSuccessTabBinding binding_mLayoutBindTab = LayoutBindDetailImportSuccessTabBinding.bind(mLayoutBindTab);

      id = R.id.mNestedScrolledLinearLayout;
      NestedScrolledLinearLayout mNestedScrolledLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrolledLinearLayout == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBindNum;
      TextView mTvBindNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvBindNum == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVpFollow;
      ControlScrollViewPager mVpFollow = ViewBindings.findChildViewById(rootView, id);
      if (mVpFollow == null) {
        break missingId;
      }

      // This id comes from the common module's R class rather than com.talravel.aidata.R.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field passed in is non-null.
      return new ActXhsBindDetailBinding((ConstraintLayout) rootView, mAbl, mCdl, mClTitle,
          mIconMenu, binding_mLayoutBindHeader, binding_mLayoutBindTab, mNestedScrolledLinearLayout,
          mRvList, mTvBack, mTvBindNum, mTvTitle, mVpFollow, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed. Throwing here
    // keeps the @NonNull return type honest instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

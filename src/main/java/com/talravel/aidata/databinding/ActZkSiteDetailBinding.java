/*
 * Holds typed references to the views of the act_zk_site_detail layout, so callers use fields
 * instead of repeated id lookups. The inflate methods build the view tree and pass its root to
 * bind. bind looks up all twenty-two required children in a fixed order and stops at the first one
 * missing. If all are present, it hands them with the root to the private constructor. The object
 * never changes after construction, and getRoot returns the top ConstraintLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActZkSiteDetailBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  /**
   * A descendant found by id below rootView, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * Hosts fragments inside this layout. The binding only holds the container, not any fragment
   * placed in it.
   */
  @NonNull
  public final FragmentContainerView mFlContainer;

  /**
   * A ConstraintLayout helper whose visibility and elevation settings are applied to the views it
   * references. Toggling it changes those views together.
   */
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
  public final LinearLayout mLlIntro;

  @NonNull
  public final LinearLayout mLlSite;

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
  public final ImageView mViewBg;

  /**
   * The androidx.legacy Space type, not android.widget.Space. The layout's element must match it,
   * or the assignment in bind fails.
   */
  @NonNull
  public final Space space;

  private ActZkSiteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCdl, @NonNull ConstraintLayout mClRoot,
      @NonNull ConstraintLayout mClTitle, @NonNull FragmentContainerView mFlContainer,
      @NonNull Group mGroupTop, @NonNull IconFontTextView mIconDown,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvCover,
      @NonNull IconFontTextView mIvMenu, @NonNull ImageView mIvTopCover,
      @NonNull LinearLayout mLlAddBrand, @NonNull LinearLayout mLlIntro,
      @NonNull LinearLayout mLlSite, @NonNull TextView mTvAboutIt, @NonNull TextView mTvAddBrand,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBrand,
      @NonNull TextView mTvBrandName, @NonNull TextView mTvIntro, @NonNull ImageView mViewBg,
      @NonNull Space space) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClRoot = mClRoot;
    this.mClTitle = mClTitle;
    this.mFlContainer = mFlContainer;
    this.mGroupTop = mGroupTop;
    this.mIconDown = mIconDown;
    this.mIconNext = mIconNext;
    this.mIvCover = mIvCover;
    this.mIvMenu = mIvMenu;
    this.mIvTopCover = mIvTopCover;
    this.mLlAddBrand = mLlAddBrand;
    this.mLlIntro = mLlIntro;
    this.mLlSite = mLlSite;
    this.mTvAboutIt = mTvAboutIt;
    this.mTvAddBrand = mTvAddBrand;
    this.mTvBack = mTvBack;
    this.mTvBrand = mTvBrand;
    this.mTvBrandName = mTvBrandName;
    this.mTvIntro = mTvIntro;
    this.mViewBg = mViewBg;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZkSiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZkSiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root; attaching happens
    // below. A non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.act_zk_site_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout, or the cast at construction throws
   * ClassCastException. Lookups search only below rootView.
   */
  @NonNull
  public static ActZkSiteDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup, so after a break it identifies the first missing view.
    // For example, if mLlSite is absent, the block exits with id = R.id.mLlSite, and later views
    // such as mTvAboutIt are never searched.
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

      id = R.id.mFlContainer;
      FragmentContainerView mFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlContainer == null) {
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

      // This id is taken from the filter_ease module's R class rather than com.talravel.aidata.R,
      // so that module must declare it.
      id = com.talravel.filter_ease.R.id.mIconNext;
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

      id = R.id.mLlIntro;
      LinearLayout mLlIntro = ViewBindings.findChildViewById(rootView, id);
      if (mLlIntro == null) {
        break missingId;
      }

      id = R.id.mLlSite;
      LinearLayout mLlSite = ViewBindings.findChildViewById(rootView, id);
      if (mLlSite == null) {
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

      id = R.id.mViewBg;
      ImageView mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      // The last lookup. A missing space view is reported only after all twenty-one earlier views
      // were found.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new ActZkSiteDetailBinding((ConstraintLayout) rootView, mAbl, mCdl, mClRoot, mClTitle,
          mFlContainer, mGroupTop, mIconDown, mIconNext, mIvCover, mIvMenu, mIvTopCover,
          mLlAddBrand, mLlIntro, mLlSite, mTvAboutIt, mTvAddBrand, mTvBack, mTvBrand, mTvBrandName,
          mTvIntro, mViewBg, space);
    }
    // getResourceName gives the full package:type/entry name of the id that failed. Throwing here
    // keeps the @NonNull return honest instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

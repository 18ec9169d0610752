/*
 * Holds typed references to the views of the activity_list_search layout. This covers the app bar,
 * two search containers, a CloseEditText input, a SlidingTabLayout with a ControlScrollViewPager
 * for results, and several text, image and icon-font views. inflate creates the view tree and
 * passes its root to bind. bind looks up each of the thirteen views by id, one after another, and
 * constructs the object only after all are found. Any missing view stops bind with an exception
 * naming that view's id, so every public field of an existing instance is non-null.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final ConstraintLayout mClSearchStart;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final CoordinatorLayout mLlSearchResult;

  @NonNull
  public final SlidingTabLayout mStlSearch;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final IconFontTextView mTvTitleBack;

  @NonNull
  public final ControlScrollViewPager mVpSearchResult;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewEditBg;

  /**
   * Private: instances come only from bind, once all thirteen lookups have returned views.
   */
  private ActivityListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClSearchEdit,
      @NonNull ConstraintLayout mClSearchStart, @NonNull CloseEditText mEtSearch,
      @NonNull IconFontTextView mIconCamera, @NonNull ImageView mIvSearch,
      @NonNull CoordinatorLayout mLlSearchResult, @NonNull SlidingTabLayout mStlSearch,
      @NonNull TextView mTvCancel, @NonNull TextView mTvSearch,
      @NonNull IconFontTextView mTvTitleBack, @NonNull ControlScrollViewPager mVpSearchResult,
      @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClSearchEdit = mClSearchEdit;
    this.mClSearchStart = mClSearchStart;
    this.mEtSearch = mEtSearch;
    this.mIconCamera = mIconCamera;
    this.mIvSearch = mIvSearch;
    this.mLlSearchResult = mLlSearchResult;
    this.mStlSearch = mStlSearch;
    this.mTvCancel = mTvCancel;
    this.mTvSearch = mTvSearch;
    this.mTvTitleBack = mTvTitleBack;
    this.mVpSearchResult = mVpSearchResult;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are ignored until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root and not the
    // parent. Attaching happens afterwards, which means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a break carries the first missing view's id to the
    // throw. For example, if mStlSearch is absent, id is R.id.mStlSearch at the break, and
    // mTvCancel and the later views are never looked up.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClSearchEdit;
      ConstraintLayout mClSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mClSearchEdit == null) {
        break missingId;
      }

      id = R.id.mClSearchStart;
      ConstraintLayout mClSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mClSearchStart == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      // Because the lookup is generic, a view with this id of a class other than CloseEditText
      // throws ClassCastException on assignment; that case does not reach the missing-id message.
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlSearchResult;
      CoordinatorLayout mLlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mLlSearchResult == null) {
        break missingId;
      }

      id = R.id.mStlSearch;
      SlidingTabLayout mStlSearch = ViewBindings.findChildViewById(rootView, id);
      if (mStlSearch == null) {
        break missingId;
      }

      // Only this id is read from another package's R class; the other lookups here use this
      // module's R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvTitleBack;
      IconFontTextView mTvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleBack == null) {
        break missingId;
      }

      id = R.id.mVpSearchResult;
      ControlScrollViewPager mVpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mVpSearchResult == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a ConstraintLayout.
      return new ActivityListSearchBinding((ConstraintLayout) rootView, mAbl, mClSearchEdit,
          mClSearchStart, mEtSearch, mIconCamera, mIvSearch, mLlSearchResult, mStlSearch, mTvCancel,
          mTvSearch, mTvTitleBack, mVpSearchResult, viewEditBg);
    }
    // Reached only by a break; getResourceName resolves the remembered id into its full name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

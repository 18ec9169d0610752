/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: 13
 * direct descendants plus one included sub-layout, wrapped in its own binding object. inflate
 * inflates the layout and passes its root to bind, or callers use bind on a view they inflated
 * themselves. bind looks up each ID in a fixed order and builds the instance only when every view
 * is found. The included sub-layout is found as a plain View and then passed to that sub-layout's
 * own bind, so its children are reached through the nested binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityTaobaoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final ImageView mIvSearch;

  /**
   * Holds a binding built from the included view rather than the view itself; the included
   * layout's children are reached through that object's fields.
   */
  @NonNull
  public final LayoutTaobaoSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final CoordinatorLayout mLlSearchResult;

  @NonNull
  public final SlidingTabLayout mStlSearch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final ControlScrollViewPager mVpSearchResult;

  @NonNull
  public final View viewEditBg;

  /**
   * Private so instances come only from bind, after every argument has been checked for null; the
   * nested binding arrives already built.
   */
  private ActivityTaobaoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClSearchEdit, @NonNull CloseEditText mEtSearch,
      @NonNull IconFontTextView mIconCamera, @NonNull ImageView mIvSearch,
      @NonNull LayoutTaobaoSearchStartBinding mLayoutSearchStart,
      @NonNull CoordinatorLayout mLlSearchResult, @NonNull SlidingTabLayout mStlSearch,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel, @NonNull TextView mTvSearch,
      @NonNull ControlScrollViewPager mVpSearchResult, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.mAbl = mAbl;
    this.mClSearchEdit = mClSearchEdit;
    this.mEtSearch = mEtSearch;
    this.mIconCamera = mIconCamera;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mLlSearchResult = mLlSearchResult;
    this.mStlSearch = mStlSearch;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mTvSearch = mTvSearch;
    this.mVpSearchResult = mVpSearchResult;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaobaoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaobaoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // root; a non-null parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_taobao_search, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the final return casts it; otherwise a
   * ClassCastException follows even when all views are present.
   */
  @NonNull
  public static ActivityTaobaoSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw after this block; the block's only normal exit is
    // its return.
    missingId: {
      // Views are checked in this order, and only the first missing one is reported.
      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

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

      id = R.id.mEtSearch;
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

      id = R.id.mLayoutSearchStart;
      // Found as a plain View because it is the root of an included layout, not one of the typed
      // widgets in this layout.
      View mLayoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSearchStart == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method directly rather than
      // through the missing-ID path below, and id is not advanced while it runs.
      LayoutTaobaoSearchStartBinding binding_mLayoutSearchStart = LayoutTaobaoSearchStartBinding.bind(mLayoutSearchStart);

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

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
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

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, which mixes views and the nested binding.
      return new ActivityTaobaoSearchBinding((ConstraintLayout) rootView, flRoot, mAbl,
          mClSearchEdit, mEtSearch, mIconCamera, mIvSearch, binding_mLayoutSearchStart, mLlSearchResult,
          mStlSearch, mTvBack, mTvCancel, mTvSearch, mVpSearchResult, viewEditBg);
    }
    // id still holds the ID of the failed lookup, e.g. com.talravel.aidata:id/mTvCancel when that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

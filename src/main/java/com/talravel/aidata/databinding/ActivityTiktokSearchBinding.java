/*
 * Binds the activity_tiktok_search layout: inflate inflates it and calls bind, which looks up
 * every required view under the root and wraps the included search-start layout in
 * LayoutTaobaoSearchStartBinding. bind then builds the instance through the private constructor. A
 * missing view makes bind throw a NullPointerException naming the first absent id, so a returned
 * instance never holds a null field.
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

public final class ActivityTiktokSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Held as a binding of its own, so its inner views are reached through this object's fields
   * rather than by a second id lookup.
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

  private ActivityTiktokSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClSearchEdit,
      @NonNull CloseEditText mEtSearch, @NonNull IconFontTextView mIconCamera,
      @NonNull ImageView mIvSearch,
      @NonNull LayoutTaobaoSearchStartBinding mLayoutSearchStart,
      @NonNull CoordinatorLayout mLlSearchResult, @NonNull SlidingTabLayout mStlSearch,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel,
      @NonNull TextView mTvSearch, @NonNull ControlScrollViewPager mVpSearchResult,
      @NonNull View viewEditBg) {
    this.rootView = rootView;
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
  public static ActivityTiktokSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is not added anywhere and its layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind requires;
    // attaching happens explicitly below, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tiktok_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view in this
    // order, and only a full pass reaches the return.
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
      View mLayoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSearchStart == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and may throw for a view missing
      // inside the included layout, before the remaining ids are checked.
      LayoutTaobaoSearchStartBinding mLayoutSearchStartBinding = LayoutTaobaoSearchStartBinding.bind(mLayoutSearchStart);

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

      // This id comes from com.talravel.filter_ease.R rather than this module's R, so the cancel
      // view in the layout must carry that library's mTvCancel id for the lookup to find it.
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

      // The root cast assumes the layout's top-level element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityTiktokSearchBinding((ConstraintLayout) rootView, mAbl, mClSearchEdit,
          mEtSearch, mIconCamera, mIvSearch, mLayoutSearchStartBinding, mLlSearchResult, mStlSearch,
          mTvBack, mTvCancel, mTvSearch, mVpSearchResult, viewEditBg);
    }
    // Reached only through a break; id still holds the first missing id, so for an absent search
    // field the message would end with the resource name of mEtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

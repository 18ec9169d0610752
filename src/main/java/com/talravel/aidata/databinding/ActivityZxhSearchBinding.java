/*
 * Gives typed access to the views of the activity_zxh_search layout, one of which is bound as a
 * nested LayoutTaobaoSearchStartBinding rather than kept as a view. Either inflate overload leads
 * to bind, which finds each child by ID in a fixed order, builds the nested binding as soon as its
 * root view is found, and throws on the first missing ID; otherwise it passes everything to the
 * private constructor.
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

public final class ActivityZxhSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final FrameLayout mFlResult;

  @NonNull
  public final ImageView mIvSearch;

  /**
   * Holds a binding, not a view: the view with ID mLayoutSearchStart is passed to
   * LayoutTaobaoSearchStartBinding.bind and only the result is kept.
   */
  @NonNull
  public final LayoutTaobaoSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final CoordinatorLayout mLlSearchResult;

  @NonNull
  public final SlidingTabLayout mStlSearch;

  @NonNull
  public final View mTopBg;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final ControlScrollViewPager mVpSearchResult;

  @NonNull
  public final View viewEditBg;

  /**
   * Argument order must match the call at the end of bind; mTopBg and viewEditBg are both plain
   * View, and such same-typed parameters would still compile if swapped.
   */
  private ActivityZxhSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClSearchEdit, @NonNull CloseEditText mEtSearch,
      @NonNull FrameLayout mFlResult, @NonNull ImageView mIvSearch,
      @NonNull LayoutTaobaoSearchStartBinding mLayoutSearchStart,
      @NonNull CoordinatorLayout mLlSearchResult, @NonNull SlidingTabLayout mStlSearch,
      @NonNull View mTopBg, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel,
      @NonNull ControlScrollViewPager mVpSearchResult, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClSearchEdit = mClSearchEdit;
    this.mEtSearch = mEtSearch;
    this.mFlResult = mFlResult;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mLlSearchResult = mLlSearchResult;
    this.mStlSearch = mStlSearch;
    this.mTopBg = mTopBg;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mVpSearchResult = mVpSearchResult;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root for bind; attaching is a
    // separate addView that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zxh_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search means a break leaves the ID of the first missing view in it,
    // in the order below, and skips the lookups after it.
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

      id = R.id.mFlResult;
      FrameLayout mFlResult = ViewBindings.findChildViewById(rootView, id);
      if (mFlResult == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLayoutSearchStart;
      // Searched as a plain View because the field type is a binding class; the presence check
      // still uses this method's missing-ID path.
      View mLayoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSearchStart == null) {
        break missingId;
      }
      // LayoutTaobaoSearchStartBinding.bind runs right away, before the remaining lookups, and
      // nothing here catches what it throws, so any failure inside it leaves this method before
      // mLlSearchResult is checked.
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

      id = R.id.mTopBg;
      View mTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mTopBg == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // This ID is read from com.talravel.filter_ease.R instead of the app R. The lookup matches
      // whatever value that field holds.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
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

      // The cast needs the layout root to be a ConstraintLayout, and the nested binding, not its
      // root view, goes in the mLayoutSearchStart position.
      return new ActivityZxhSearchBinding((ConstraintLayout) rootView, mAbl, mClSearchEdit,
          mEtSearch, mFlResult, mIvSearch, binding_mLayoutSearchStart, mLlSearchResult, mStlSearch,
          mTopBg, mTvBack, mTvCancel, mVpSearchResult, viewEditBg);
    }
    // getResourceName converts id, whichever R class supplied it, to package:type/entry form, so a
    // missing mEtSearch yields a message ending in id/mEtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

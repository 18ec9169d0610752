/*
 * Gives typed, ready-found references to every view the activity_inspiration_search layout needs,
 * plus a nested binding for its included search-start section. Both inflate methods inflate the
 * layout and hand the root to bind. bind looks up each view by id and stops at the first one that
 * is missing; otherwise it passes all of them to the private constructor. The resulting object
 * holds only final references fixed at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.FilterView;

public final class ActivityInspirationSearchBinding implements ViewBinding {
  /**
   * Top view of the hierarchy, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClChangeType;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final ConstraintLayout mClSingleSearch;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final ImageView mIvSearch;

  /**
   * Holds a nested binding, not a view. bind finds the included view by id and wraps it with
   * LayoutTaobaoSearchStartBinding.bind, so that section's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutTaobaoSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final SlidingTabLayout mStlSearch;

  @NonNull
  public final SlidingTabLayout mStlSingleSearch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSearchType;

  @NonNull
  public final ControlScrollViewPager mVpSearchResult;

  @NonNull
  public final ControlScrollViewPager mVpSearchSingleResult;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   */
  private ActivityInspirationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClChangeType, @NonNull ConstraintLayout mClSearchEdit,
      @NonNull ConstraintLayout mClSingleSearch, @NonNull CloseEditText mEtSearch,
      @NonNull FilterView mFilterView, @NonNull ImageView mIvSearch,
      @NonNull LayoutTaobaoSearchStartBinding mLayoutSearchStart,
      @NonNull SlidingTabLayout mStlSearch, @NonNull SlidingTabLayout mStlSingleSearch,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel,
      @NonNull TextView mTvSearchType, @NonNull ControlScrollViewPager mVpSearchResult,
      @NonNull ControlScrollViewPager mVpSearchSingleResult) {
    this.rootView = rootView;
    this.mClChangeType = mClChangeType;
    this.mClSearchEdit = mClSearchEdit;
    this.mClSingleSearch = mClSingleSearch;
    this.mEtSearch = mEtSearch;
    this.mFilterView = mFilterView;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mStlSearch = mStlSearch;
    this.mStlSingleSearch = mStlSingleSearch;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mTvSearchType = mTvSearchType;
    this.mVpSearchResult = mVpSearchResult;
    this.mVpSearchSingleResult = mVpSearchSingleResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater has no parent to build LayoutParams from, so the root's
   * layout_width and layout_height are not applied until whoever adds the view supplies params.
   */
  @NonNull
  public static ActivityInspirationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because with attaching, inflate would
    // return parent instead of the layout root, and bind needs the root. parent still serves to
    // build the root's LayoutParams, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_inspiration_search, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below. id still holds the id just checked, so the message names the
    // first missing view in lookup order. Example: if mFilterView is absent, the four earlier
    // lookups succeed, the break runs with id equal to R.id.mFilterView, and the exception names
    // that id.
    missingId: {
      id = R.id.mClChangeType;
      ConstraintLayout mClChangeType = ViewBindings.findChildViewById(rootView, id);
      if (mClChangeType == null) {
        break missingId;
      }

      id = R.id.mClSearchEdit;
      ConstraintLayout mClSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mClSearchEdit == null) {
        break missingId;
      }

      id = R.id.mClSingleSearch;
      ConstraintLayout mClSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSingleSearch == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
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
      // Wrapped only after its null check passes. The raw View is not kept, just the nested
      // binding built from it.
      LayoutTaobaoSearchStartBinding binding_mLayoutSearchStart = LayoutTaobaoSearchStartBinding.bind(mLayoutSearchStart);

      id = R.id.mStlSearch;
      SlidingTabLayout mStlSearch = ViewBindings.findChildViewById(rootView, id);
      if (mStlSearch == null) {
        break missingId;
      }

      id = R.id.mStlSingleSearch;
      SlidingTabLayout mStlSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (mStlSingleSearch == null) {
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

      id = R.id.mTvSearchType;
      TextView mTvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearchType == null) {
        break missingId;
      }

      id = R.id.mVpSearchResult;
      ControlScrollViewPager mVpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mVpSearchResult == null) {
        break missingId;
      }

      id = R.id.mVpSearchSingleResult;
      ControlScrollViewPager mVpSearchSingleResult = ViewBindings.findChildViewById(rootView, id);
      if (mVpSearchSingleResult == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException even when every child was found.
      return new ActivityInspirationSearchBinding((ConstraintLayout) rootView, mClChangeType,
          mClSearchEdit, mClSingleSearch, mEtSearch, mFilterView, mIvSearch,
          binding_mLayoutSearchStart, mStlSearch, mStlSingleSearch, mTvBack, mTvCancel,
          mTvSearchType, mVpSearchResult, mVpSearchSingleResult);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_search layout to typed, final fields, so callers reach them
 * without doing their own lookups. Either inflate overload inflates the layout and hands the root
 * to bind, or a caller can pass an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order, stops at the first one that is absent and throws with
 * that id's name, and otherwise passes every view to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

@SuppressWarnings("all")
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvSearch;

  /**
   * Holds a binding rather than a View: bind finds the child with this id, passes it to
   * LayoutZkSearchStartBinding.bind and keeps only that result.
   */
  @NonNull
  public final LayoutZkSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final LinearLayout mLlSearchResult;

  @NonNull
  public final SlidingTabLayout mStlSearch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final IconFontTextView mTvIconPictureSearch;

  @NonNull
  public final ControlScrollViewPager mVpSearchResult;

  @NonNull
  public final View viewEditBg;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClSearchEdit, @NonNull CloseEditText mEtSearch,
      @NonNull ImageView mIvSearch, @NonNull LayoutZkSearchStartBinding mLayoutSearchStart,
      @NonNull LinearLayout mLlSearchResult, @NonNull SlidingTabLayout mStlSearch,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel,
      @NonNull IconFontTextView mTvIconPictureSearch,
      @NonNull ControlScrollViewPager mVpSearchResult, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mClSearchEdit = mClSearchEdit;
    this.mEtSearch = mEtSearch;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mLlSearchResult = mLlSearchResult;
    this.mStlSearch = mStlSearch;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mTvIconPictureSearch = mTvIconPictureSearch;
    this.mVpSearchResult = mVpSearchResult;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through toward the return inside this block. A break leaves the
    // block with id still holding the id that failed.
    missingId: {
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
      LayoutZkSearchStartBinding binding_mLayoutSearchStart = LayoutZkSearchStartBinding.bind(mLayoutSearchStart);

      id = R.id.mLlSearchResult;
      LinearLayout mLlSearchResult = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike the other lookups, this id comes from the com.talravel.filter_ease R class, so the
      // inflated layout must contain a view that carries that id.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvIconPictureSearch;
      IconFontTextView mTvIconPictureSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconPictureSearch == null) {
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

      return new FragmentSearchBinding((ConstraintLayout) rootView, mClSearchEdit, mEtSearch,
          mIvSearch, binding_mLayoutSearchStart, mLlSearchResult, mStlSearch, mTvBack, mTvCancel,
          mTvIconPictureSearch, mVpSearchResult, viewEditBg);
    }
    // getResourceName gives the package:type/entry form. For example, if only mEtSearch is absent,
    // the mClSearchEdit lookup succeeds, id equals R.id.mEtSearch, and the message ends with that
    // entry's full name. When several views are absent, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

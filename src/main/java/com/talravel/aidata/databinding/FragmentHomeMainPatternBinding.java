/*
 * Holds typed references to the views of the fragment_home_main_pattern layout, whose root is a
 * NestedScrolledConstantLayout. inflate builds the tree and passes its root to bind, which looks
 * up each required child by id. bind builds nested bindings for the two included layouts,
 * mClFilter and mIncludeNoAuth, then passes everything to the private constructor. The root is
 * also exposed as mClParent, so that field and getRoot return the same object. A missing child
 * stops bind with a NullPointerException naming that id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;

public final class FragmentHomeMainPatternBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final NestedScrolledConstantLayout mCl;

  /**
   * Nested binding for the included layout whose outer view carries the mClFilter id. Its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final LayoutHomeMainPatternBinding mClFilter;

  /**
   * This is the same object as rootView: the layout root, not a child found by lookup.
   */
  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  private FragmentHomeMainPatternBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull Banner mBanner, @NonNull NestedScrolledConstantLayout mCl,
      @NonNull LayoutHomeMainPatternBinding mClFilter,
      @NonNull NestedScrolledConstantLayout mClParent, @NonNull ConstraintLayout mClRank,
      @NonNull FrameLayout mFlContent, @NonNull LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth,
      @NonNull RecyclerView mRvQuickEntry, @NonNull CustomSwipeRefreshLayout mSwList) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mCl = mCl;
    this.mClFilter = mClFilter;
    this.mClParent = mClParent;
    this.mClRank = mClRank;
    this.mFlContent = mFlContent;
    this.mIncludeNoAuth = mIncludeNoAuth;
    this.mRvQuickEntry = mRvQuickEntry;
    this.mSwList = mSwList;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_main_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainPatternBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // A failed lookup leaves id set to the id just tried. For example, if mClRank is missing, bind
    // stops after mBanner, mCl and mClFilter were found and reports mClRank.
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mCl;
      NestedScrolledConstantLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClFilter;
      View mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }
      LayoutHomeMainPatternBinding binding_mClFilter = LayoutHomeMainPatternBinding.bind(mClFilter);

      // mClParent is taken from the root by a cast, with no id lookup, so it can never be the
      // missing view. A root of another type throws a ClassCastException here.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mIncludeNoAuth;
      View mIncludeNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeNoAuth == null) {
        break missingId;
      }
      // Bound the same way as mClFilter: the include's outer view is found first, then its own
      // binding class resolves the views inside it.
      LayoutHomeMainDetailNoAuthBinding binding_mIncludeNoAuth = LayoutHomeMainDetailNoAuthBinding.bind(mIncludeNoAuth);

      id = R.id.mRvQuickEntry;
      RecyclerView mRvQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvQuickEntry == null) {
        break missingId;
      }

      id = R.id.mSwList;
      CustomSwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mClParent, so both fields refer to
      // one view.
      return new FragmentHomeMainPatternBinding((NestedScrolledConstantLayout) rootView, mBanner,
          mCl, binding_mClFilter, mClParent, mClRank, mFlContent, binding_mIncludeNoAuth,
          mRvQuickEntry, mSwList);
    }
    // Reached only by a break. The message uses the resource name of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

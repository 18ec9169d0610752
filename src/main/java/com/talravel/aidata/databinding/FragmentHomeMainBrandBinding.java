/*
 * Binds the fragment_home_main_brand layout, whose top element is a NestedScrolledConstantLayout,
 * to typed fields. bind resolves plain child views by id and wraps the two included sub-layouts in
 * their own binding classes. It takes mClParent from the root itself instead of looking it up. Any
 * missing id ends the lookups and bind throws, so a returned instance has every field set.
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

public final class FragmentHomeMainBrandBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final NestedScrolledConstantLayout mCl;

  /**
   * Typed as a nested binding rather than a View, so the included layout's own children are
   * reachable through this field.
   */
  @NonNull
  public final LayoutHomeMainPublishRankBinding mClFilter;

  /**
   * The same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final FrameLayout mFlBrandContent;

  @NonNull
  public final LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  private FragmentHomeMainBrandBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull Banner mBanner, @NonNull NestedScrolledConstantLayout mCl,
      @NonNull LayoutHomeMainPublishRankBinding mClFilter,
      @NonNull NestedScrolledConstantLayout mClParent, @NonNull ConstraintLayout mClRank,
      @NonNull FrameLayout mFlBrandContent, @NonNull LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth,
      @NonNull RecyclerView mRvQuickEntry, @NonNull CustomSwipeRefreshLayout mSwList) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mCl = mCl;
    this.mClFilter = mClFilter;
    this.mClParent = mClParent;
    this.mClRank = mClRank;
    this.mFlBrandContent = mFlBrandContent;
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
  public static FragmentHomeMainBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout, not the parent; attaching
    // happens below only when requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_main_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBrandBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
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
      // The include is found by its id as a plain View, and only then is it handed to
      // LayoutHomeMainPublishRankBinding.bind, which resolves that layout's own children.
      View mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }
      LayoutHomeMainPublishRankBinding binding_mClFilter = LayoutHomeMainPublishRankBinding.bind(mClFilter);

      // No lookup is done here, because findChildViewById skips the view it starts from. This cast
      // runs before the later lookups, so a root of another class throws ClassCastException even
      // if mClRank is also missing.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mFlBrandContent;
      FrameLayout mFlBrandContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlBrandContent == null) {
        break missingId;
      }

      id = R.id.mIncludeNoAuth;
      View mIncludeNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeNoAuth == null) {
        break missingId;
      }
      // Wrapped the same way as mClFilter, by delegating to the included layout's own binding.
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

      // The root is passed twice, once as rootView and once as mClParent.
      return new FragmentHomeMainBrandBinding((NestedScrolledConstantLayout) rootView, mBanner, mCl,
          binding_mClFilter, mClParent, mClRank, mFlBrandContent, binding_mIncludeNoAuth,
          mRvQuickEntry, mSwList);
    }
    // Reached only through a break; for example, if nothing is found, id is still R.id.mBanner and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

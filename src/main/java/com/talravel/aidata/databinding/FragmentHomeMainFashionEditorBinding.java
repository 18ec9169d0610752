/*
 * Binds the views of the fragment_home_main_fashion_editor layout, whose root is a
 * NestedScrolledConstantLayout, to typed fields. inflate creates the layout and passes its root to
 * bind, and bind resolves each required child by id in order, throwing on the first absent one.
 * Two children are included layouts: bind finds their container views and wraps each in its own
 * binding class, so their inner views are reached through mClFilter and mIncludeNoAuth. mClParent
 * is not looked up at all but is the root itself.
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

public final class FragmentHomeMainFashionEditorBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final NestedScrolledConstantLayout mCl;

  /**
   * Nested binding for the included view with id mClFilter, built by
   * LayoutHomeMainPublishRankBinding.bind during this class's bind.
   */
  @NonNull
  public final LayoutHomeMainPublishRankBinding mClFilter;

  /**
   * Refers to the same object as rootView; bind sets it from the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final FrameLayout mFlFashionShootsContent;

  @NonNull
  public final LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  private FragmentHomeMainFashionEditorBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull Banner mBanner, @NonNull NestedScrolledConstantLayout mCl,
      @NonNull LayoutHomeMainPublishRankBinding mClFilter,
      @NonNull NestedScrolledConstantLayout mClParent, @NonNull ConstraintLayout mClRank,
      @NonNull FrameLayout mFlFashionShootsContent,
      @NonNull LayoutHomeMainDetailNoAuthBinding mIncludeNoAuth,
      @NonNull RecyclerView mRvQuickEntry, @NonNull CustomSwipeRefreshLayout mSwList) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mCl = mCl;
    this.mClFilter = mClFilter;
    this.mClParent = mClParent;
    this.mClRank = mClRank;
    this.mFlFashionShootsContent = mFlFashionShootsContent;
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
  public static FragmentHomeMainFashionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainFashionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root; the addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.fragment_home_main_fashion_editor, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainFashionEditorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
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
      // Found as a plain View first, so an absent include is reported under mClFilter here, before
      // the nested bind sees it.
      View mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the remaining lookups, so the
      // included layout's own views are resolved at this point in the sequence.
      LayoutHomeMainPublishRankBinding binding_mClFilter = LayoutHomeMainPublishRankBinding.bind(mClFilter);

      // No lookup and no null check: id is not updated here, and the cast throws
      // ClassCastException if the root is not a NestedScrolledConstantLayout.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mFlFashionShootsContent;
      FrameLayout mFlFashionShootsContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlFashionShootsContent == null) {
        break missingId;
      }

      id = R.id.mIncludeNoAuth;
      View mIncludeNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeNoAuth == null) {
        break missingId;
      }
      // Same pattern as mClFilter: the container view is null-checked, then wrapped in
      // LayoutHomeMainDetailNoAuthBinding.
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

      // The root goes in twice, once as the root and once as mClParent, so getRoot() and mClParent
      // return the same view.
      return new FragmentHomeMainFashionEditorBinding((NestedScrolledConstantLayout) rootView,
          mBanner, mCl, binding_mClFilter, mClParent, mClRank, mFlFashionShootsContent,
          binding_mIncludeNoAuth, mRvQuickEntry, mSwList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means id holds the first absent child; for example R.id.mClRank if mBanner,
    // mCl and mClFilter were found but mClRank was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

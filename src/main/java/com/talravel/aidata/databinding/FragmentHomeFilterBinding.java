/*
 * Binds the fragment_home_filter layout: a FrameLayout root holding a banner, a view stub, several
 * containers, a quick-entry list and three included sub-layouts. bind looks up each required view
 * in a fixed order. For the three includes it wraps the found view in that sub-layout's own
 * binding, so callers reach their children through nested binding fields. The first lookup that
 * finds nothing stops the chain, and the id it was seeking names the failure in a
 * NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentHomeFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner mBanner;

  /**
   * This holds the ViewStub found at bind time. Because the field is final, it still points to the
   * stub after the stub is inflated and replaced in the hierarchy.
   */
  @NonNull
  public final ViewStub mFilterViewStub;

  @NonNull
  public final FrameLayout mFlFilterLayerContent;

  @NonNull
  public final LinearLayout mLlScrollTop;

  @NonNull
  public final NestedScrolledLinearLayout mNestedScrolledLinearLayout;

  /**
   * This wraps an included layout rather than a plain view; its child views are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutHomeMainDetailNoAuthBinding mNoAuth;

  @NonNull
  public final LayoutHomePackTipUpdateBinding mPackUpdateWidget;

  @NonNull
  public final RecyclerView mRvQuickEntry;

  @NonNull
  public final LayoutHomeMainRecentItemBinding mViewRecentViews;

  private FragmentHomeFilterBinding(@NonNull FrameLayout rootView, @NonNull Banner mBanner,
      @NonNull ViewStub mFilterViewStub, @NonNull FrameLayout mFlFilterLayerContent,
      @NonNull LinearLayout mLlScrollTop,
      @NonNull NestedScrolledLinearLayout mNestedScrolledLinearLayout,
      @NonNull LayoutHomeMainDetailNoAuthBinding mNoAuth,
      @NonNull LayoutHomePackTipUpdateBinding mPackUpdateWidget, @NonNull RecyclerView mRvQuickEntry,
      @NonNull LayoutHomeMainRecentItemBinding mViewRecentViews) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mFilterViewStub = mFilterViewStub;
    this.mFlFilterLayerContent = mFlFilterLayerContent;
    this.mLlScrollTop = mLlScrollTop;
    this.mNestedScrolledLinearLayout = mNestedScrolledLinearLayout;
    this.mNoAuth = mNoAuth;
    this.mPackUpdateWidget = mPackUpdateWidget;
    this.mRvQuickEntry = mRvQuickEntry;
    this.mViewRecentViews = mViewRecentViews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. Attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from this block skips the constructor and lands on the throw, carrying the id of the
    // lookup that failed.
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mFilterViewStub;
      ViewStub mFilterViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mFilterViewStub == null) {
        break missingId;
      }

      id = R.id.mFlFilterLayerContent;
      FrameLayout mFlFilterLayerContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlFilterLayerContent == null) {
        break missingId;
      }

      id = R.id.mLlScrollTop;
      LinearLayout mLlScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (mLlScrollTop == null) {
        break missingId;
      }

      id = R.id.mNestedScrolledLinearLayout;
      NestedScrolledLinearLayout mNestedScrolledLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrolledLinearLayout == null) {
        break missingId;
      }

      // For an include, the lookup finds the include's root by the include id. The nested bind
      // runs only after this check, so a missing include is reported here under mNoAuth's id.
      id = R.id.mNoAuth;
      View mNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mNoAuth == null) {
        break missingId;
      }
      LayoutHomeMainDetailNoAuthBinding binding_mNoAuth = LayoutHomeMainDetailNoAuthBinding.bind(mNoAuth);

      id = R.id.mPackUpdateWidget;
      View mPackUpdateWidget = ViewBindings.findChildViewById(rootView, id);
      if (mPackUpdateWidget == null) {
        break missingId;
      }
      LayoutHomePackTipUpdateBinding binding_mPackUpdateWidget = LayoutHomePackTipUpdateBinding.bind(mPackUpdateWidget);

      id = R.id.mRvQuickEntry;
      RecyclerView mRvQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (mRvQuickEntry == null) {
        break missingId;
      }

      id = R.id.mViewRecentViews;
      View mViewRecentViews = ViewBindings.findChildViewById(rootView, id);
      if (mViewRecentViews == null) {
        break missingId;
      }
      // This is the last of the three include wrappers. The outer binding stores the nested
      // bindings, not the raw included views.
      LayoutHomeMainRecentItemBinding binding_mViewRecentViews = LayoutHomeMainRecentItemBinding.bind(mViewRecentViews);

      // The FrameLayout cast of the root runs only once every lookup has passed, so a missing
      // child is reported before a wrong root type.
      return new FragmentHomeFilterBinding((FrameLayout) rootView, mBanner, mFilterViewStub,
          mFlFilterLayerContent, mLlScrollTop, mNestedScrolledLinearLayout, binding_mNoAuth,
          binding_mPackUpdateWidget, mRvQuickEntry, binding_mViewRecentViews);
    }
    // id keeps the last value assigned before the break. For example, if mRvQuickEntry is absent,
    // both earlier includes were already bound and the message names R.id.mRvQuickEntry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home_main_style_outer_filter_layer layout. A NestedScrolledLinearLayout root
 * contains a ViewStub and a FrameLayout. inflate builds the tree and hands its root to bind, which
 * looks up the two children and throws NullPointerException naming the first missing id. The root
 * is also exposed as mLlRoot, taken by cast rather than by lookup.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;

public final class FragmentHomeMainStyleOuterFilterLayerBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  /**
   * Holds the stub as found at bind time. A ViewStub takes itself out of its parent when it is
   * inflated, so bind must run on the tree before the stub is inflated for the lookup to find it.
   */
  @NonNull
  public final ViewStub mFilterViewStub;

  @NonNull
  public final FrameLayout mFlFilterLayerContent;

  @NonNull
  public final NestedScrolledLinearLayout mLlRoot;

  private FragmentHomeMainStyleOuterFilterLayerBinding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull ViewStub mFilterViewStub, @NonNull FrameLayout mFlFilterLayerContent,
      @NonNull NestedScrolledLinearLayout mLlRoot) {
    this.rootView = rootView;
    this.mFilterViewStub = mFilterViewStub;
    this.mFlFilterLayerContent = mFlFilterLayerContent;
    this.mLlRoot = mLlRoot;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainStyleOuterFilterLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainStyleOuterFilterLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching, if
    // asked, happens on the next line, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home_main_style_outer_filter_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainStyleOuterFilterLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id set to the id that was not found.
    // mFilterViewStub is checked first, so if both views are absent only its id is named.
    missingId: {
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

      // The root is not searched by findChildViewById, so it is cast directly; a root of another
      // class throws ClassCastException here instead of the missing-view exception.
      NestedScrolledLinearLayout mLlRoot = (NestedScrolledLinearLayout) rootView;

      return new FragmentHomeMainStyleOuterFilterLayerBinding((NestedScrolledLinearLayout) rootView,
          mFilterViewStub, mFlFilterLayerContent, mLlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_design_detail_pattern_outer_filter_layer layout,
 * whose root is a NestedScrolledLinearLayout. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up the ViewStub and the FrameLayout by id, casts the root, and then
 * either builds the binding or throws an error that names the first id it could not find.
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

public final class FragmentDesignDetailPatternOuterFilterLayerBinding implements ViewBinding {
  /**
   * Holds the same object as mLlRoot, kept in its concrete type so getRoot needs no cast.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final ViewStub mFilterViewStub;

  @NonNull
  public final FrameLayout mFlFilterLayerContent;

  @NonNull
  public final NestedScrolledLinearLayout mLlRoot;

  private FragmentDesignDetailPatternOuterFilterLayerBinding(
      @NonNull NestedScrolledLinearLayout rootView, @NonNull ViewStub mFilterViewStub,
      @NonNull FrameLayout mFlFilterLayerContent, @NonNull NestedScrolledLinearLayout mLlRoot) {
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
  public static FragmentDesignDetailPatternOuterFilterLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignDetailPatternOuterFilterLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. Passing false keeps the returned
    // view as the layout root rather than the parent. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_design_detail_pattern_outer_filter_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignDetailPatternOuterFilterLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Obtained by casting the root rather than by a child lookup, so it is the very object
      // getRoot returns.
      NestedScrolledLinearLayout mLlRoot = (NestedScrolledLinearLayout) rootView;

      return new FragmentDesignDetailPatternOuterFilterLayerBinding((NestedScrolledLinearLayout) rootView,
          mFilterViewStub, mFlFilterLayerContent, mLlRoot);
    }
    // Reached only after a null lookup, when id still holds that lookup's id. getResourceName
    // turns that id into a readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

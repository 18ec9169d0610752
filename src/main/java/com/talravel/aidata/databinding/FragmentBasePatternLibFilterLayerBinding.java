/*
 * Binds the fragment_base_pattern_lib_filter_layer layout, whose ConstraintLayout root holds six
 * views with required ids: a DropDownView, a FilterView, a ViewStub, a FrameLayout, a LinearLayout
 * and a TextView. The inflate methods create the tree and pass the root to bind. bind looks up the
 * six ids in a fixed order and builds the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;

public final class FragmentBasePatternLibFilterLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownView mDvSort;

  @NonNull
  public final FilterView mFilterView;

  /**
   * Keeps pointing at the ViewStub as bound; after the stub is inflated it leaves the hierarchy,
   * so this field then refers to a detached view.
   */
  @NonNull
  public final ViewStub mFilterViewStub;

  @NonNull
  public final FrameLayout mFlFilterLayerContent;

  /**
   * Here mLlRoot is a descendant found by id, not the root; the root is the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final TextView mTvInfo;

  private FragmentBasePatternLibFilterLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownView mDvSort, @NonNull FilterView mFilterView,
      @NonNull ViewStub mFilterViewStub, @NonNull FrameLayout mFlFilterLayerContent,
      @NonNull LinearLayout mLlRoot, @NonNull TextView mTvInfo) {
    this.rootView = rootView;
    this.mDvSort = mDvSort;
    this.mFilterView = mFilterView;
    this.mFilterViewStub = mFilterViewStub;
    this.mFlFilterLayerContent = mFlFilterLayerContent;
    this.mLlRoot = mLlRoot;
    this.mTvInfo = mTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePatternLibFilterLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePatternLibFilterLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater uses parent only for layout params; addView attaches
    // the root afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_pattern_lib_filter_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePatternLibFilterLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is mDvSort, mFilterView, mFilterViewStub, mFlFilterLayerContent, mLlRoot, then
    // mTvInfo. For example, if only mTvInfo is missing, all five earlier lookups succeed and the
    // message names mTvInfo.
    missingId: {
      id = R.id.mDvSort;
      DropDownView mDvSort = ViewBindings.findChildViewById(rootView, id);
      if (mDvSort == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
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

      id = R.id.mLlRoot;
      LinearLayout mLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mLlRoot == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      // Only reached with all six views found; the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentBasePatternLibFilterLayerBinding((ConstraintLayout) rootView, mDvSort,
          mFilterView, mFilterViewStub, mFlFilterLayerContent, mLlRoot, mTvInfo);
    }
    // Turns the failing id into its full resource name, e.g. one ending in id/mDvSort, so the
    // thrown message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

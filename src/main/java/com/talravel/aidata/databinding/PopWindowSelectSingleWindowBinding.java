/*
 * Binds the pop_window_select_single_window layout: a nested ConstraintLayout, a list view,
 * confirm and reset texts and two plain views under a ConstraintLayout root. The root is also
 * exposed as mClSingleCategory. Both inflate overloads end in bind, which resolves six child ids
 * one by one and either throws at the first missing one, naming it, or passes all of them to the
 * private constructor. The fields are final, so a binding keeps the same view references for its
 * whole life.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class PopWindowSelectSingleWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, unlike mClSingleCategory, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout mClButton;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mClSingleCategory;

  @NonNull
  public final MaxHeightRecyclerView mRvSingleCategoryList;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final View mViewCenter;

  @NonNull
  public final View mViewTop;

  private PopWindowSelectSingleWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClButton, @NonNull ConstraintLayout mClSingleCategory,
      @NonNull MaxHeightRecyclerView mRvSingleCategoryList, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvReset, @NonNull View mViewCenter, @NonNull View mViewTop) {
    this.rootView = rootView;
    this.mClButton = mClButton;
    this.mClSingleCategory = mClSingleCategory;
    this.mRvSingleCategoryList = mRvSingleCategoryList;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.mViewCenter = mViewCenter;
    this.mViewTop = mViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectSingleWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectSingleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs; if the caller
    // asks for it, the root is added to the parent afterwards, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.pop_window_select_single_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectSingleWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup sets id before searching, so when the block breaks out, id names exactly the
    // view that was absent; for example, a layout without mViewCenter ends with id equal to
    // R.id.mViewCenter.
    missingId: {
      id = R.id.mClButton;
      ConstraintLayout mClButton = ViewBindings.findChildViewById(rootView, id);
      if (mClButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the id search starts at its children. A
      // non-ConstraintLayout root throws ClassCastException here, after mClButton has been found.
      ConstraintLayout mClSingleCategory = (ConstraintLayout) rootView;

      id = R.id.mRvSingleCategoryList;
      // The generic return is checked on assignment, so a view with this id that is not a
      // MaxHeightRecyclerView throws ClassCastException rather than the missing-view error.
      MaxHeightRecyclerView mRvSingleCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSingleCategoryList == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = ViewBindings.findChildViewById(rootView, id);
      if (mTvReset == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      return new PopWindowSelectSingleWindowBinding((ConstraintLayout) rootView, mClButton,
          mClSingleCategory, mRvSingleCategoryList, mTvConfirm, mTvReset, mViewCenter, mViewTop);
    }
    // Only reached through a break; the id's resource name makes the message point to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

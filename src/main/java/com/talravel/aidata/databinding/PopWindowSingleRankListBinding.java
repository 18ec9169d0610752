/*
 * Binds the pop_window_single_rank_list layout, giving typed references to a DropdownPanelLayout,
 * a list view and a plain view, along with the ConstraintLayout root, which is also exposed as
 * mSingleCl. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child id in turn and throws at the first one missing, naming it, or otherwise returns a
 * binding whose fields never change.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class PopWindowSingleRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownPanelLayout mDropdownPanel;

  @NonNull
  public final MaxHeightRecyclerView mRvSingleList;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mSingleCl;

  @NonNull
  public final View mViewTop;

  private PopWindowSingleRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownPanelLayout mDropdownPanel,
      @NonNull MaxHeightRecyclerView mRvSingleList, @NonNull ConstraintLayout mSingleCl,
      @NonNull View mViewTop) {
    this.rootView = rootView;
    this.mDropdownPanel = mDropdownPanel;
    this.mRvSingleList = mRvSingleList;
    this.mSingleCl = mSingleCl;
    this.mViewTop = mViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSingleRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSingleRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that root is the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_single_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSingleRankListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Order matters for error reporting: mDropdownPanel and mRvSingleList are checked before the
    // root cast, so a layout missing one of them reports that id even if the root is not a
    // ConstraintLayout.
    missingId: {
      id = R.id.mDropdownPanel;
      DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDropdownPanel == null) {
        break missingId;
      }

      id = R.id.mRvSingleList;
      MaxHeightRecyclerView mRvSingleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSingleList == null) {
        break missingId;
      }

      // Cast because the id search only looks below the root; a root of another type throws
      // ClassCastException here.
      ConstraintLayout mSingleCl = (ConstraintLayout) rootView;

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      return new PopWindowSingleRankListBinding((ConstraintLayout) rootView, mDropdownPanel,
          mRvSingleList, mSingleCl, mViewTop);
    }
    // Only a break reaches this point; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

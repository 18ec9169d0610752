/*
 * Binds the pop_window_category_expand layout. bind takes the ConstraintLayout root as mCl and
 * then requires a MaxHeightRecyclerView and a top view among its descendants. A missing child
 * raises a NullPointerException naming its id. A child of the wrong class at a found id raises a
 * ClassCastException when it is assigned.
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

public final class PopWindowCategoryExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, filled by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final MaxHeightRecyclerView mRvMaxList;

  @NonNull
  public final View viewTop;

  private PopWindowCategoryExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull MaxHeightRecyclerView mRvMaxList,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvMaxList = mRvMaxList;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCategoryExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCategoryExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_category_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCategoryExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. Every break below follows an assignment, so id
      // always holds a value when the error message is built.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.mRvMaxList;
      // The generic return of findChildViewById is cast on assignment. A view of another class at
      // mRvMaxList throws ClassCastException here instead of returning null.
      MaxHeightRecyclerView mRvMaxList = ViewBindings.findChildViewById(rootView, id);
      if (mRvMaxList == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new PopWindowCategoryExpandBinding((ConstraintLayout) rootView, cl, mRvMaxList,
          viewTop);
    }
    // Only reachable through a break, so the message names whichever of mRvMaxList or viewTop was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

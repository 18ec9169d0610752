/*
 * Gives typed access to the views of the layout_pop_tag_selector layout. inflate builds the view
 * tree and passes its root to bind. bind takes the root itself as mCl, then finds the ScrollView,
 * the TagFlowLayout and the background view by ID, in that order. It constructs the binding only
 * when all three exist. getRoot() and mCl are the same ConstraintLayout object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class LayoutPopTagSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ScrollView mSv;

  @NonNull
  public final TagFlowLayout mTagFlowLayout;

  @NonNull
  public final View viewBg;

  private LayoutPopTagSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ScrollView mSv,
      @NonNull TagFlowLayout mTagFlowLayout, @NonNull View viewBg) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mSv = mSv;
    this.mTagFlowLayout = mTagFlowLayout;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopTagSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopTagSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated view and not the parent. Attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_tag_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopTagSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // mCl is the root itself, not a looked-up child, so it can never be reported as missing. A
      // root of another type fails here with ClassCastException.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so a break leaves it naming the view that failed.
      id = R.id.mSv;
      ScrollView mSv = ViewBindings.findChildViewById(rootView, id);
      if (mSv == null) {
        break missingId;
      }

      id = R.id.mTagFlowLayout;
      TagFlowLayout mTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTagFlowLayout == null) {
        break missingId;
      }

      // Checked last, so viewBg can only be reported missing once both mSv and mTagFlowLayout were
      // found.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutPopTagSelectorBinding((ConstraintLayout) rootView, mCl, mSv, mTagFlowLayout,
          viewBg);
    }
    // For example, a missing mTagFlowLayout leaves id at R.id.mTagFlowLayout, and the message ends
    // with id/mTagFlowLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

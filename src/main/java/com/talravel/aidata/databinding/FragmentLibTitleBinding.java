/*
 * Wraps the views of the fragment_lib_title layout in typed final fields, so callers can reach the
 * filter RecyclerView and the ControlScrollViewPager without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind checks each required child and builds
 * the instance only when all of them are found. bind also accepts a tree that was inflated
 * elsewhere.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentLibTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one cast root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvFilter;

  @NonNull
  public final ControlScrollViewPager mVp;

  private FragmentLibTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull RecyclerView mRvFilter, @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvFilter = mRvFilter;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the explicit addView below; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lib_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id could be reported.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mRvFilter;
      RecyclerView mRvFilter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFilter == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      return new FragmentLibTitleBinding((ConstraintLayout) rootView, mCl, mRvFilter, mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

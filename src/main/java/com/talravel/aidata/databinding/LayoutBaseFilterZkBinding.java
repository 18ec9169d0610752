/*
 * Wraps the layout_base_filter_zk layout in typed references to its root, a list and a second
 * view. Inflate expands the resource and passes the root to bind. Bind takes the root itself as
 * mCl and finds the other two children by id before building the holder.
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

public final class LayoutBaseFilterZkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvFliter;

  @NonNull
  public final View mVShadow;

  private LayoutBaseFilterZkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull RecyclerView mRvFliter, @NonNull View mVShadow) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvFliter = mRvFliter;
    this.mVShadow = mVShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseFilterZkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseFilterZkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the root is added at most once, by the
    // addView below. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_base_filter_zk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseFilterZkBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report the id last looked up.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // looked up.
      ConstraintLayout mCl = (ConstraintLayout)rootView;

      id = R.id.mRvFliter;
      RecyclerView mRvFliter = ViewBindings.findChildViewById(rootView, id);
      if (mRvFliter == null) {
        break missingId;
      }

      id = R.id.mVShadow;
      View mVShadow = ViewBindings.findChildViewById(rootView, id);
      if (mVShadow == null) {
        break missingId;
      }

      return new LayoutBaseFilterZkBinding((ConstraintLayout) rootView, mCl, mRvFliter, mVShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

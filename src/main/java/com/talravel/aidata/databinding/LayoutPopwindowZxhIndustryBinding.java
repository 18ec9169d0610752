/*
 * Gives typed access to the views of the layout_popwindow_zxh_industry layout. That layout holds a
 * search area, three RecyclerViews and confirm/reset text views under a ConstraintLayout root.
 * inflate builds the view tree and hands its root to bind. bind takes the root as cl and looks up
 * the eight children by ID in a fixed order, constructing the binding only when every one exists.
 * getRoot() and cl return the same object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;

public final class LayoutPopwindowZxhIndustryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Its layout ID is et_search, so a failed lookup reports et_search, not etSearch.
   */
  @NonNull
  public final CloseEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LayoutPopwindowZxhIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clSearch,
      @NonNull CloseEditText etSearch, @NonNull ImageView ivSearch, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSearchResult, @NonNull RecyclerView rvSecond,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.cl = cl;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rvFirst = rvFirst;
    this.rvSearchResult = rvSearchResult;
    this.rvSecond = rvSecond;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopwindowZxhIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwindowZxhIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated view itself. The parent
    // only shapes layout params, and attaching below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_popwindow_zxh_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwindowZxhIndustryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // cl is the root itself, so it needs no lookup and cannot be missing. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run from clSearch to tvReset, and the first null stops the block. id is assigned
      // before each lookup so that it names the failed view afterward.
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // The ID is et_search while the field is etSearch, so an error here shows the layout's own
      // name.
      id = R.id.et_search;
      CloseEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvFirst;
      RecyclerView rvFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.rvSecond;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutPopwindowZxhIndustryBinding((ConstraintLayout) rootView, cl, clSearch,
          etSearch, ivSearch, rvFirst, rvSearchResult, rvSecond, tvConfirm, tvReset);
    }
    // Example: if rvSecond is absent, the earlier five lookups succeed and id still holds
    // R.id.rvSecond. The thrown message therefore ends with id/rvSecond, and tvConfirm and tvReset
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

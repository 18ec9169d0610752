/*
 * Inflates the goods-property layout and keeps typed references to its root ConstraintLayout and
 * its two lists, one a NesRecyclerView and one a plain RecyclerView. Both inflate overloads end in
 * bind, which also accepts a view that was inflated elsewhere.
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
import com.talravel.aidata.common.widget.NesRecyclerView;

public final class LayoutGoodsPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NesRecyclerView rvPropertyFirst;

  @NonNull
  public final RecyclerView rvPropertySecond;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so each
   * public field is non-null for the binding's whole life.
   */
  private LayoutGoodsPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NesRecyclerView rvPropertyFirst, @NonNull RecyclerView rvPropertySecond) {
    this.rootView = rootView;
    this.rvPropertyFirst = rvPropertyFirst;
    this.rvPropertySecond = rvPropertySecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. Because of this, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goods_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsPropertyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view in
    // field order. For example, a missing rvPropertySecond gives a message ending in
    // id/rvPropertySecond.
    missingId: {
      id = R.id.rvPropertyFirst;
      NesRecyclerView rvPropertyFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertyFirst == null) {
        break missingId;
      }

      id = R.id.rvPropertySecond;
      RecyclerView rvPropertySecond = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertySecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new LayoutGoodsPropertyBinding((ConstraintLayout) rootView, rvPropertyFirst,
          rvPropertySecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

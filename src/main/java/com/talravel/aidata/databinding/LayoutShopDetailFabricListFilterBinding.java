/*
 * Holds typed references to the views of the layout_shop_detail_fabric_list_filter layout: a
 * FilterView, a RecyclerView and a title TextView. inflate creates the tree and hands it to bind.
 * bind resolves the three ids in turn and either builds the binding or throws with the resource
 * name of the first absent view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FilterView;

public final class LayoutShopDetailFabricListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's lookup casts to FilterView on assignment, so the layout must declare this id with that
   * class or a subclass.
   */
  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final RecyclerView mRvChoose;

  @NonNull
  public final TextView mTvTitle;

  private LayoutShopDetailFabricListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView mFilterView, @NonNull RecyclerView mRvChoose,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mFilterView = mFilterView;
    this.mRvChoose = mRvChoose;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopDetailFabricListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopDetailFabricListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shop_detail_fabric_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopDetailFabricListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set.
    missingId: {
      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mRvChoose;
      RecyclerView mRvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mRvChoose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new LayoutShopDetailFabricListFilterBinding((ConstraintLayout) rootView, mFilterView,
          mRvChoose, mTvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

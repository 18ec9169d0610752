/*
 * Binds the fragment_pic_search_goods_recycler layout: a RecyclerView plus a header view that is
 * wrapped in its own HeaderCameraResultBinding. inflate builds the view tree and hands the root to
 * bind. bind finds the header view first and wraps it, then finds the list, and throws naming the
 * first id it cannot find.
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

public final class FragmentPicSearchGoodsRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a plain view, so the header's own views are reached
   * through this field.
   */
  @NonNull
  public final HeaderCameraResultBinding mCl;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentPicSearchGoodsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderCameraResultBinding mCl, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicSearchGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation, and attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPicSearchGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_search_goods_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicSearchGoodsRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mCl;
      View mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }
      // The nested bind runs before mRvList is looked up, so anything thrown from it surfaces
      // ahead of a missing mRvList.
      HeaderCameraResultBinding binding_mCl = HeaderCameraResultBinding.bind(mCl);

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. A root of another
      // type raises a ClassCastException here.
      return new FragmentPicSearchGoodsRecyclerBinding((ConstraintLayout) rootView, binding_mCl,
          mRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

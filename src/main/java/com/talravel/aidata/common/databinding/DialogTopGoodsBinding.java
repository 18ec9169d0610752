/*
 * Builds views for the top-goods dialog layout. inflate creates the view tree and hands its root
 * to bind. bind finds the list and the cancel text by id and keeps them with the root, or throws
 * naming the first view it cannot find.
 */
package com.talravel.aidata.common.databinding;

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

import com.talravel.aidata.common.R;

public final class DialogTopGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCancel;

  private DialogTopGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvCancel) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTvCancel = mTvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind works on the layout's own root. It is
    // added to parent only when asked; parent must then be non-null.
    View root = inflater.inflate(com.talravel.aidata.common.R.layout.dialog_top_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first missing view breaks out of this block, leaving id set to that view's id for the
    // error below.
    missingId: {
      id = com.talravel.aidata.common.R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogTopGoodsBinding((ConstraintLayout) rootView, mRvList, mTvCancel);
    }
    // The id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

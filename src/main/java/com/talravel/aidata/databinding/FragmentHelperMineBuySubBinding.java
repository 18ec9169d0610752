/*
 * Binds the fragment_helper_mine_buy_sub layout, whose root is itself a RecyclerView. bind checks
 * the root for null and stores it twice: as the root and as mRvGoodsList.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentHelperMineBuySubBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as the root, not a child found by id.
   */
  @NonNull
  public final RecyclerView mRvGoodsList;

  private FragmentHelperMineBuySubBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRvGoodsList) {
    this.rootView = rootView;
    this.mRvGoodsList = mRvGoodsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperMineBuySubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperMineBuySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_helper_mine_buy_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperMineBuySubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens because the root view is the list. A layout whose root is not a
    // RecyclerView fails here with ClassCastException.
    RecyclerView mRvGoodsList = (RecyclerView) rootView;
    return new FragmentHelperMineBuySubBinding((RecyclerView) rootView, mRvGoodsList);
  }
}

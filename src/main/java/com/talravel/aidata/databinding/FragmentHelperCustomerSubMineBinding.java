/*
 * Binds the fragment_helper_customer_sub_mine layout, whose root is a RecyclerView. bind does no
 * ID lookup: it casts the root and passes that one object as both rootView and mRvGoodsList.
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

public final class FragmentHelperCustomerSubMineBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RecyclerView mRvGoodsList;

  private FragmentHelperCustomerSubMineBinding(@NonNull RecyclerView rootView,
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
  public static FragmentHelperCustomerSubMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperCustomerSubMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent. addView below does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_helper_customer_sub_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperCustomerSubMineBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView, for example when bind is handed
    // a view from another layout.
    RecyclerView mRvGoodsList = (RecyclerView) rootView;

    return new FragmentHelperCustomerSubMineBinding((RecyclerView) rootView, mRvGoodsList);
  }
}

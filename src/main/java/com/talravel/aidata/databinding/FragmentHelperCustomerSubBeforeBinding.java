/*
 * Binds the fragment_helper_customer_sub_before layout, whose root view is itself the
 * RecyclerView. No child lookup is needed, so bind casts the root and stores the same object as
 * both the root and mRvGoodsList.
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

public final class FragmentHelperCustomerSubBeforeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; getRoot() and this field refer to one view.
   */
  @NonNull
  public final RecyclerView mRvGoodsList;

  private FragmentHelperCustomerSubBeforeBinding(@NonNull RecyclerView rootView,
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
  public static FragmentHelperCustomerSubBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperCustomerSubBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent gives layout params only, and it must be non-null
    // when attaching below.
    View root = inflater.inflate(R.layout.fragment_helper_customer_sub_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperCustomerSubBeforeBinding bind(@NonNull View rootView) {
    // A run-time guard despite @NonNull, since that annotation is not enforced for Java callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView mRvGoodsList = (RecyclerView) rootView;

    return new FragmentHelperCustomerSubBeforeBinding((RecyclerView) rootView, mRvGoodsList);
  }
}

/*
 * Binds the fragment_fabric_sub_detail_info layout, whose root is itself the RecyclerView. No
 * child lookups are needed, so bind only checks for null and casts the root, then exposes it
 * twice: as getRoot and as mRvList.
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

public final class FragmentFabricSubDetailInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRvList;

  private FragmentFabricSubDetailInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    // mRvList and rootView always hold the same object.
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabricSubDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabricSubDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_fabric_sub_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabricSubDetailInfoBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a RecyclerView, this cast throws a ClassCastException.
    RecyclerView mRvList = (RecyclerView) rootView;

    return new FragmentFabricSubDetailInfoBinding((RecyclerView) rootView, mRvList);
  }
}

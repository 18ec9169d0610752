/*
 * Wraps activity_style_duplicate_check, whose root is itself the RecyclerView. bind therefore does
 * no child lookups, and rootView and mRvList refer to the same object.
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

public final class ActivityStyleDuplicateCheckBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRvList;

  private ActivityStyleDuplicateCheckBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleDuplicateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleDuplicateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_style_duplicate_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleDuplicateCheckBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and nothing else here dereferences rootView. Without this
    // check, a null root would yield a binding with null fields instead of failing with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view serves as root and list, and this cast throws ClassCastException if the root
    // is not a RecyclerView.
    RecyclerView mRvList = (RecyclerView) rootView;

    return new ActivityStyleDuplicateCheckBinding((RecyclerView) rootView, mRvList);
  }
}

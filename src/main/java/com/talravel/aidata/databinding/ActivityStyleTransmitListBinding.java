/*
 * Binds activity_style_transmit_list, a layout made of one RecyclerView that is both root and
 * mRvList. No child search takes place, and both fields hold the same object.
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

public final class ActivityStyleTransmitListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRvList;

  private ActivityStyleTransmitListBinding(@NonNull RecyclerView rootView,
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
  public static ActivityStyleTransmitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleTransmitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RecyclerView itself because attachToRoot is false; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_style_transmit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleTransmitListBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this check makes a null root fail at once rather than
    // produce null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView mRvList = (RecyclerView) rootView;

    return new ActivityStyleTransmitListBinding((RecyclerView) rootView, mRvList);
  }
}

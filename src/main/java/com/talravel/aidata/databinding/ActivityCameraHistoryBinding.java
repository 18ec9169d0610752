/*
 * Binds the activity_camera_history layout to a RecyclerView, two IconFontTextView children and a
 * title TextView, all required. Both inflate overloads finish in bind, which looks them up by id
 * in a fixed order and throws NullPointerException naming the first missing id. Otherwise the
 * private constructor stores them with the ConstraintLayout root.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityCameraHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final IconFontTextView mTvDeleteHistory;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mTvBack and mTvDeleteHistory share a type, so swapping them would still compile, and bind must
   * pass arguments in this order.
   */
  private ActivityCameraHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack,
      @NonNull IconFontTextView mTvDeleteHistory, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvDeleteHistory = mTvDeleteHistory;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root. parent only supplies
    // layout params here and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_camera_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Lookups run in this order, so if both mTvBack and mTvTitle are missing, the message names
      // only mTvBack.
      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDeleteHistory;
      IconFontTextView mTvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityCameraHistoryBinding((ConstraintLayout) rootView, mRvList, mTvBack,
          mTvDeleteHistory, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

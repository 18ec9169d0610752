/*
 * Inflates empty_group_create and keeps its LinearLayout root together with the TextViews
 * mTvSubscribe and mTvTips. The constructor is private, so instances come only from the static
 * factories. Each factory path ends in bind, which checks both children before returning.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class EmptyGroupCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTips;

  private EmptyGroupCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTips = mTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // mTvSubscribe is looked up before mTvTips. When both are absent, only mTvSubscribe is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      return new EmptyGroupCreateBinding((LinearLayout) rootView, mTvSubscribe, mTvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, so a caller that catches it can
    // see which id the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_guide_text layout, whose root is a single TextView, exposing that one view as
 * both the root and mTvTips. No child lookup is made, so bind() has no missing-id case.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class LayoutGuideTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTips;

  private LayoutGuideTextBinding(@NonNull TextView rootView, @NonNull TextView mTvTips) {
    this.rootView = rootView;
    this.mTvTips = mTvTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTextBinding bind(@NonNull View rootView) {
    // This check runs despite the @NonNull annotation, so a null root fails here with the message
    // "rootView" rather than in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. mTvTips and rootView end up as the
    // same object.
    TextView mTvTips = (TextView) rootView;

    return new LayoutGuideTextBinding((TextView) rootView, mTvTips);
  }
}

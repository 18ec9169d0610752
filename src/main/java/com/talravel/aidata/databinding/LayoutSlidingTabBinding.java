/*
 * Wraps R.layout.layout_sliding_tab in typed references: inflate builds the view tree and hands it
 * to bind, which finds three required children by id and stores them with the FrameLayout root. If
 * a child is missing, binding stops with a NullPointerException that names its id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutSlidingTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconFontTextView mTvBest;

  @NonNull
  public final View mViewDot;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutSlidingTabBinding(@NonNull FrameLayout rootView, @NonNull IconFontTextView mTvBest,
      @NonNull View mViewDot, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.mTvBest = mTvBest;
    this.mViewDot = mViewDot;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent,
    // while adding the view below stays optional.
    View root = inflater.inflate(R.layout.layout_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidingTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out leaves the missing view's id for the
    // message below. Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.mTvBest;
      IconFontTextView mTvBest = ViewBindings.findChildViewById(rootView, id);
      if (mTvBest == null) {
        break missingId;
      }

      id = R.id.mViewDot;
      View mViewDot = ViewBindings.findChildViewById(rootView, id);
      if (mViewDot == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutSlidingTabBinding((FrameLayout) rootView, mTvBest, mViewDot, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home-site filter layout: a ConstraintLayout root, exposed also as mClFilter, holding a
 * show-more LinearLayout and an info TextView. bind resolves mLlShowMore before mTvInfo and
 * reports the first one absent by resource name; callers normally reach it through inflate, which
 * builds the tree first.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutFilterHomeSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final LinearLayout mLlShowMore;

  @NonNull
  public final TextView mTvInfo;

  private LayoutFilterHomeSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull LinearLayout mLlShowMore,
      @NonNull TextView mTvInfo) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mLlShowMore = mLlShowMore;
    this.mTvInfo = mTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterHomeSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterHomeSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from the parent's
    // layout params without adding it; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_filter_home_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterHomeSiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      ConstraintLayout mClFilter = (ConstraintLayout) rootView;

      id = R.id.mLlShowMore;
      LinearLayout mLlShowMore = ViewBindings.findChildViewById(rootView, id);
      if (mLlShowMore == null) {
        break missingId;
      }

      // If both children are absent, only mLlShowMore is reported, since its lookup breaks first.
      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      return new LayoutFilterHomeSiteBinding((ConstraintLayout) rootView, mClFilter, mLlShowMore,
          mTvInfo);
    }
    // getResourceName gives the full package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

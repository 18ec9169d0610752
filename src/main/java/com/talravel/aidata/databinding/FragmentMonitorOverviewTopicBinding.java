/*
 * Gives typed access to the fragment_monitor_overview_topic layout: a group container, two
 * RecyclerViews, a type label with a down icon, and two plain views. Instances come from inflate
 * or from bind on an existing root. bind looks up all seven ids in declared order and constructs
 * the binding only when each one is found. If any is absent, the first missing id is turned into
 * its resource name and reported in a NullPointerException, and the later ids are not looked up.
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

public final class FragmentMonitorOverviewTopicBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. bind casts it to ConstraintLayout, so a root
   * of another type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClGroup;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mVDown;

  @NonNull
  public final View mViewShadow;

  /**
   * The constructor is private, so every instance passes through bind's null checks.
   */
  private FragmentMonitorOverviewTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGroup, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvRank, @NonNull IconFontTextView mTvDown, @NonNull TextView mTvType,
      @NonNull View mVDown, @NonNull View mViewShadow) {
    this.rootView = rootView;
    this.mClGroup = mClGroup;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mTvDown = mTvDown;
    this.mTvType = mTvType;
    this.mVDown = mVDown;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorOverviewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorOverviewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, and a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_monitor_overview_topic, parent, false);
    // Passing true with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorOverviewTopicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if mRvList is found but mRvRank is not, the break leaves id equal to
    // R.id.mRvRank, and the last four lookups never run.
    missingId: {
      id = R.id.mClGroup;
      ConstraintLayout mClGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGroup == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mVDown;
      View mVDown = ViewBindings.findChildViewById(rootView, id);
      if (mVDown == null) {
        break missingId;
      }

      // This id belongs to another package's R class, so the layout must give the shadow view that
      // resource id or binding fails here.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // This line runs only after all seven views were found.
      return new FragmentMonitorOverviewTopicBinding((ConstraintLayout) rootView, mClGroup, mRvList,
          mRvRank, mTvDown, mTvType, mVDown, mViewShadow);
    }
    // The id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

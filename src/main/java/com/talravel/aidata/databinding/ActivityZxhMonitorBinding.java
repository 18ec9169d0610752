/*
 * Gives typed access to the views of the activity_zxh_monitor layout. Both inflate overloads
 * inflate that layout and pass the root to bind, which looks up every required child by ID, throws
 * on the first one it cannot find and otherwise hands all of them to the private constructor.
 * Fields are final and set once, so an instance describes exactly one inflated view tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityZxhMonitorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClMonitoring;

  @NonNull
  public final FrameLayout mFlBaseMonitor;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final RecyclerView mRvTitleList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvMonitor;

  @NonNull
  public final View mViewBack;

  @NonNull
  public final View mViewStatus;

  private ActivityZxhMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClMonitoring, @NonNull FrameLayout mFlBaseMonitor,
      @NonNull IconFontTextView mIconMenu, @NonNull RecyclerView mRvTitleList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvMonitor, @NonNull View mViewBack,
      @NonNull View mViewStatus) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClMonitoring = mClMonitoring;
    this.mFlBaseMonitor = mFlBaseMonitor;
    this.mIconMenu = mIconMenu;
    this.mRvTitleList = mRvTitleList;
    this.mTvBack = mTvBack;
    this.mTvMonitor = mTvMonitor;
    this.mViewBack = mViewBack;
    this.mViewStatus = mViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no container to resolve the root's XML layout
    // parameters against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the inflated root that bind needs; a true attachToParent therefore
    // also needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_zxh_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block id holds
    // the first view, in the order below, that was not found, and no later lookups run.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClMonitoring;
      ConstraintLayout mClMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitoring == null) {
        break missingId;
      }

      id = R.id.mFlBaseMonitor;
      FrameLayout mFlBaseMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mFlBaseMonitor == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mRvTitleList;
      RecyclerView mRvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTitleList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvMonitor;
      TextView mTvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitor == null) {
        break missingId;
      }

      id = R.id.mViewBack;
      View mViewBack = ViewBindings.findChildViewById(rootView, id);
      if (mViewBack == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ActivityZxhMonitorBinding((ConstraintLayout) rootView, mAbl, mClMonitoring,
          mFlBaseMonitor, mIconMenu, mRvTitleList, mTvBack, mTvMonitor, mViewBack, mViewStatus);
    }
    // getResourceName renders the ID in package:type/entry form, so a missing mAbl produces a
    // message ending in id/mAbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

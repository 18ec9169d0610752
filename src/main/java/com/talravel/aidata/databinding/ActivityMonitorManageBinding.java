/*
 * Binds the activity_monitor_manage layout, whose root is itself a ConstraintLayout, to typed
 * fields. Both inflate overloads pass the inflated root to bind. bind exposes that root both
 * through getRoot and as mClMonitor, and looks up the tab layout and the view pager beneath it. If
 * either is missing, bind throws a NullPointerException that names the id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class ActivityMonitorManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, because bind takes it from the root rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final ViewPager mVpList;

  private ActivityMonitorManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMonitor, @NonNull SlidingTabLayout mStl,
      @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mClMonitor = mClMonitor;
    this.mStl = mStl;
    this.mVpList = mVpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup or null check is needed here since this is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mClMonitor = (ConstraintLayout) rootView;

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      return new ActivityMonitorManageBinding((ConstraintLayout) rootView, mClMonitor, mStl,
          mVpList);
    }
    // Only R.id.mStl or R.id.mVpList can be in id here, because the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

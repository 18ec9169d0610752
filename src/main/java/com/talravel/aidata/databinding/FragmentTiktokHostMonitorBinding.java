/*
 * Holds an inflated layout whose root is a ConstraintLayout, and keeps its tab strip and view
 * pager in final fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by id and calls the private constructor only when every lookup succeeds, so
 * every instance holds non-null views.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentTiktokHostMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final ControlScrollViewPager mVp;

  private FragmentTiktokHostMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mStl, @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout params are not built for any container, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the inflater returns the layout root rather than the
    // parent, which is the view bind needs. A non-null parent still lets the root's layout params
    // be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_monitor, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostMonitorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed. If both
    // views are missing, mStl is reported because it is checked first.
    missingId: {
      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new FragmentTiktokHostMonitorBinding((ConstraintLayout) rootView, mStl, mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

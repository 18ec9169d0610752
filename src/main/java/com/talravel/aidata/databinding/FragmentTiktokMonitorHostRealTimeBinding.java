/*
 * Holds an inflated layout whose root is a ConstraintLayout and that exposes no child views, so
 * the root is the only view the binding keeps. Both inflate overloads pass the inflated root to
 * bind, which does no id lookups.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentTiktokMonitorHostRealTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTiktokMonitorHostRealTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorHostRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorHostRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_host_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorHostRealTimeBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure bind reports by
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new FragmentTiktokMonitorHostRealTimeBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the fragment_monitor_shop layout, which exposes no child views, so the binding only wraps
 * its ConstraintLayout root. inflate creates that root and passes it to bind, which null-checks it
 * and casts it.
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

public final class FragmentMonitorShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMonitorShopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_monitor_shop, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorShopBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation. A null root
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMonitorShopBinding((ConstraintLayout) rootView);
  }
}

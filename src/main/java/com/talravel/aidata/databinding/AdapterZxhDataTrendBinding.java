/*
 * Wraps the adapter_zxh_data_trend layout. Its ConstraintLayout root exposes no child views
 * through this binding, so bind only checks and casts the root.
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

public final class AdapterZxhDataTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterZxhDataTrendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhDataTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhDataTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_zxh_data_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhDataTrendBinding bind(@NonNull View rootView) {
    // This binding has no child lookups that could fail first, so it checks the root explicitly.
    // The message is the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterZxhDataTrendBinding((ConstraintLayout) rootView);
  }
}

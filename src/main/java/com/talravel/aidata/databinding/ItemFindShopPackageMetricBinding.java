/*
 * Binds item_find_shop_package_metric, whose root view is itself the single TextView, so there are
 * no children to look up and bind only checks and casts the root.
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

public final class ItemFindShopPackageMetricBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvMetric;

  private ItemFindShopPackageMetricBinding(@NonNull TextView rootView,
      @NonNull TextView mTvMetric) {
    this.rootView = rootView;
    this.mTvMetric = mTvMetric;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindShopPackageMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindShopPackageMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_shop_package_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindShopPackageMetricBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the child lookups that other bindings use, and reports the
    // parameter name in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and mTvMetric hold the same object. The cast throws ClassCastException if the
    // layout's root is not a TextView.
    TextView mTvMetric = (TextView) rootView;
    return new ItemFindShopPackageMetricBinding((TextView) rootView, mTvMetric);
  }
}

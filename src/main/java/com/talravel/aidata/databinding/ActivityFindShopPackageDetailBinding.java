/*
 * Wraps the activity_find_shop_package_detail layout, whose root is the one view the binding
 * exposes. bind does no id lookups: it casts the given root to FrameLayout and stores that same
 * object as both rootView and mFlContent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ActivityFindShopPackageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  private ActivityFindShopPackageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFlContent) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindShopPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindShopPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_shop_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindShopPackageDetailBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only error reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mFlContent is the root itself, so binding.mFlContent and getRoot() return one object; a root
    // that is not a FrameLayout throws ClassCastException here.
    FrameLayout mFlContent = (FrameLayout) rootView;

    return new ActivityFindShopPackageDetailBinding((FrameLayout) rootView, mFlContent);
  }
}

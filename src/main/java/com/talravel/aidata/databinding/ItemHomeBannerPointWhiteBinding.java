/*
 * Binds item_home_banner_point_white, a layout with no id-bound children, so the binding holds
 * only its root view and bind does no lookups.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

/**
 * The root is typed as plain View, so any view class at the top of the layout is accepted without
 * a cast.
 */
public final class ItemHomeBannerPointWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHomeBannerPointWhiteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerPointWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerPointWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner_point_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerPointWhiteBinding bind(@NonNull View rootView) {
    // The parameter is only annotated @NonNull, so a null can still arrive at run time; it fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeBannerPointWhiteBinding(rootView);
  }
}

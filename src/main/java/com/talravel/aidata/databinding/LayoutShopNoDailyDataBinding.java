/*
 * Binds the layout_shop_no_daily_data layout, whose root is a LinearLayout. bind looks up an image
 * and a text view beneath the root and fills llHasDailyData from the root itself, so the binding
 * exposes the root twice.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutShopNoDailyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as rootView, because bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llHasDailyData;

  @NonNull
  public final TextView tvError;

  private LayoutShopNoDailyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llHasDailyData, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llHasDailyData = llHasDailyData;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopNoDailyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopNoDailyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from the parent when one is given; attaching happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.layout_shop_no_daily_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopNoDailyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so this step can fail only
      // with ClassCastException, never with a missing-view error.
      LinearLayout llHasDailyData = (LinearLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Returned only after both ivEmpty and tvError are found.
      return new LayoutShopNoDailyDataBinding((LinearLayout) rootView, ivEmpty, llHasDailyData,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps item_monitor_tiktok_host_overview_sub, a LinearLayout row with a title
 * TextView and a SaleNumberTextView value. bind treats the root itself as mLl, then requires the
 * two text views in order, and throws a NullPointerException naming the first absent one.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemMonitorTiktokHostOverviewSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final SaleNumberTextView mTvValue;

  private ItemMonitorTiktokHostOverviewSubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLl, @NonNull TextView mTvTitle,
      @NonNull SaleNumberTextView mTvValue) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvTitle = mTvTitle;
    this.mTvValue = mTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorTiktokHostOverviewSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here. Attaching happens only through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMonitorTiktokHostOverviewSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_tiktok_host_overview_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorTiktokHostOverviewSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is first assigned. A root that is not a LinearLayout throws
      // ClassCastException here and never reaches the missing-view path.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvValue;
      SaleNumberTextView mTvValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvValue == null) {
        break missingId;
      }

      return new ItemMonitorTiktokHostOverviewSubBinding((LinearLayout) rootView, mLl, mTvTitle,
          mTvValue);
    }
    // id holds whichever of the two lookups returned null, so if mTvTitle is absent the message
    // names mTvTitle and mTvValue is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

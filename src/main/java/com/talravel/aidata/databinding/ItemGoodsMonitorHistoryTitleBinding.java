/*
 * Wraps the item_goods_monitor_history_title layout, whose root is a single TextView, so mTvDetail
 * is that same root view. inflate creates the view and bind wraps it without any child lookups.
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

public final class ItemGoodsMonitorHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvDetail;

  private ItemGoodsMonitorHistoryTitleBinding(@NonNull TextView rootView,
      @NonNull TextView mTvDetail) {
    this.rootView = rootView;
    this.mTvDetail = mTvDetail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsMonitorHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMonitorHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_monitor_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMonitorHistoryTitleBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would give a binding
    // with null fields. A root that is not a TextView instead throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView mTvDetail = (TextView) rootView;

    return new ItemGoodsMonitorHistoryTitleBinding((TextView) rootView, mTvDetail);
  }
}

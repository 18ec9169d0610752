/*
 * Wraps a layout whose root is itself the subtitle TextView, so getRoot and mTvSubTitle return the
 * same object. bind does no search, only a null check and a cast.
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

public final class ItemHomeMonitorSubTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvSubTitle;

  private ItemHomeMonitorSubTypeBinding(@NonNull TextView rootView,
      @NonNull TextView mTvSubTitle) {
    this.rootView = rootView;
    this.mTvSubTitle = mTvSubTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMonitorSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMonitorSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_home_monitor_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMonitorSubTypeBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup runs here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView, and the same reference is
    // passed as both constructor arguments.
    TextView mTvSubTitle = (TextView) rootView;

    return new ItemHomeMonitorSubTypeBinding((TextView) rootView, mTvSubTitle);
  }
}

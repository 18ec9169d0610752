/*
 * Binds the dialog_batch_monitor_bottom layout, whose root is a LinearLayout, to three TextViews.
 * Either inflate method inflates the layout and calls bind. bind checks mTvBatchMonitor, then
 * mTvCancel, then mTvOneClickMonitor, and returns a binding only when all three exist. Otherwise
 * it throws a NullPointerException naming the first absent id.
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

/**
 * getRoot returns the LinearLayout itself, not a wrapper, so callers can pass it straight to a
 * dialog as its content view.
 */
public final class DialogBatchMonitorBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvBatchMonitor;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvOneClickMonitor;

  private DialogBatchMonitorBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvBatchMonitor, @NonNull TextView mTvCancel,
      @NonNull TextView mTvOneClickMonitor) {
    this.rootView = rootView;
    this.mTvBatchMonitor = mTvBatchMonitor;
    this.mTvCancel = mTvCancel;
    this.mTvOneClickMonitor = mTvOneClickMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchMonitorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchMonitorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching happens only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_batch_monitor_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchMonitorBottomBinding bind(@NonNull View rootView) {
    int id;
    // Because each lookup assigns id first, a miss at mTvOneClickMonitor leaves id equal to
    // R.id.mTvOneClickMonitor, and that is the name reported below.
    missingId: {
      id = R.id.mTvBatchMonitor;
      TextView mTvBatchMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvBatchMonitor == null) {
        break missingId;
      }

      // Cancel resolves through com.talravel.filter_ease.R rather than the app's R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvOneClickMonitor;
      TextView mTvOneClickMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvOneClickMonitor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBatchMonitorBottomBinding((LinearLayout) rootView, mTvBatchMonitor,
          mTvCancel, mTvOneClickMonitor);
    }
    // If id is not a known resource, getResourceName itself throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

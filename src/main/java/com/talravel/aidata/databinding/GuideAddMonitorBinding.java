/*
 * Binds guide_add_monitor: a ConstraintLayout root plus three required children, mLlContent, the
 * mSvMonitor SquareView and the mTvMonitorTips TextView. inflate creates the tree and calls bind,
 * which checks the children in that order and throws a NullPointerException naming the first
 * absent id. The root is also exposed a second time as mClMonitor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class GuideAddMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns. bind sets it by casting rootView rather than by
   * a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final SquareView mSvMonitor;

  @NonNull
  public final TextView mTvMonitorTips;

  private GuideAddMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMonitor, @NonNull LinearLayout mLlContent,
      @NonNull SquareView mSvMonitor, @NonNull TextView mTvMonitorTips) {
    this.rootView = rootView;
    this.mClMonitor = mClMonitor;
    this.mLlContent = mLlContent;
    this.mSvMonitor = mSvMonitor;
    this.mTvMonitorTips = mTvMonitorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAddMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAddMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_add_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAddMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout mClMonitor = (ConstraintLayout) rootView;

    int id;
    // Lookups run in field order, and the first null breaks out with id pointing at that view. If
    // both mSvMonitor and mTvMonitorTips are absent, the message reports mSvMonitor.
    missingId: {
      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mSvMonitor;
      SquareView mSvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mSvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvMonitorTips;
      TextView mTvMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already thrown ClassCastException at the
      // mClMonitor cast, before any lookup ran.
      return new GuideAddMonitorBinding((ConstraintLayout) rootView, mClMonitor, mLlContent,
          mSvMonitor, mTvMonitorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

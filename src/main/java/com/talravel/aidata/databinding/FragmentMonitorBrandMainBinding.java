/*
 * Binds fragment_monitor_brand_main: a ConstraintLayout root holding a nested ConstraintLayout
 * mCl, a FrameLayout mFlMonitor, a Switch, a style TextView, and a choose group of mTvChoose,
 * mViewChoose and tvChoose. inflate builds the tree and calls bind. bind resolves all seven
 * children in field order and stops at the first missing one. The instance is built only after
 * every lookup succeeds, so each public field is non-null on a returned binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentMonitorBrandMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike in FragmentLibTitleBinding, mCl here comes from a child lookup, so it is a different
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final FrameLayout mFlMonitor;

  @NonNull
  public final Switch mSwitch;

  /**
   * mTvChoose is an IconFontTextView while tvChoose is a plain TextView; they come from different
   * ids whose names differ only by the m prefix.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvStyle;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final TextView tvChoose;

  private FragmentMonitorBrandMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull FrameLayout mFlMonitor, @NonNull Switch mSwitch,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvStyle, @NonNull View mViewChoose,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mFlMonitor = mFlMonitor;
    this.mSwitch = mSwitch;
    this.mTvChoose = mTvChoose;
    this.mTvStyle = mTvStyle;
    this.mViewChoose = mViewChoose;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBrandMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBrandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; addView below attaches the view, and it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_monitor_brand_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBrandMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mFlMonitor;
      FrameLayout mFlMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mFlMonitor == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      // This id is read from com.talravel.filter_ease.R instead of this package's R, so the lookup
      // depends on that class defining mTvChoose, and a missing view is reported under that name.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvStyle;
      TextView mTvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyle == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      // Typed as a plain View, so any widget class carrying mViewChoose satisfies the check; only
      // its presence matters.
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The root cast happens only here, so a layout whose root is not a ConstraintLayout passes
      // all seven id checks and then fails with ClassCastException.
      return new FragmentMonitorBrandMainBinding((ConstraintLayout) rootView, mCl, mFlMonitor,
          mSwitch, mTvChoose, mTvStyle, mViewChoose, tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

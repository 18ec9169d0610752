/*
 * Binds pop_window_monitor_shop by having bind take the ConstraintLayout root as mClMonitorShop
 * and then resolve a LinearLayout, a SquareView and a TextView beneath it. inflate creates the
 * views and delegates to bind, so both paths apply the same checks. Any absent child aborts with a
 * NullPointerException naming its id. No partially filled binding is ever returned.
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

public final class PopWindowMonitorShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, which bind assigns by cast.
   */
  @NonNull
  public final ConstraintLayout mClMonitorShop;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final SquareView mSvMonitor;

  @NonNull
  public final TextView mTvMonitorTips;

  private PopWindowMonitorShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMonitorShop, @NonNull LinearLayout mLlContent,
      @NonNull SquareView mSvMonitor, @NonNull TextView mTvMonitorTips) {
    this.rootView = rootView;
    this.mClMonitorShop = mClMonitorShop;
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
  public static PopWindowMonitorShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowMonitorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only if attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pop_window_monitor_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowMonitorShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of the wrong class fails with ClassCastException before
      // any child is searched.
      ConstraintLayout mClMonitorShop = (ConstraintLayout) rootView;

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mSvMonitor;
      // SquareView comes from the app's widget package. A view of a different class with this id
      // fails the implicit cast here.
      SquareView mSvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mSvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvMonitorTips;
      TextView mTvMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorTips == null) {
        break missingId;
      }

      return new PopWindowMonitorShopBinding((ConstraintLayout) rootView, mClMonitorShop,
          mLlContent, mSvMonitor, mTvMonitorTips);
    }
    // The id left by the last assignment identifies the missing child. For instance, if only
    // mTvMonitorTips is absent, the message names mTvMonitorTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

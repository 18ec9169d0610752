/*
 * Holds an inflated layout with a ConstraintLayout root, and keeps its single FrameLayout child in
 * a final field. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * the FrameLayout by id before calling the private constructor, so mFlRootHostGoods is never null
 * on an instance.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentTiktokMonitorGoodsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFlRootHostGoods;

  private FragmentTiktokMonitorGoodsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFlRootHostGoods) {
    this.rootView = rootView;
    this.mFlRootHostGoods = mFlRootHostGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind. Adding the root below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_goods_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorGoodsTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Only mFlRootHostGoods is looked up, so it is the only id this error path can report.
    missingId: {
      id = R.id.mFlRootHostGoods;
      FrameLayout mFlRootHostGoods = ViewBindings.findChildViewById(rootView, id);
      if (mFlRootHostGoods == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTiktokMonitorGoodsTitleBinding((ConstraintLayout) rootView,
          mFlRootHostGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_permission_tip layout, whose FrameLayout root holds one
 * RecyclerView. inflate builds the view tree and hands its root to bind. bind looks up the
 * RecyclerView by ID and either constructs the binding or throws, naming the missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutPermissionTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRvPermissionTips;

  private LayoutPermissionTipBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRvPermissionTips) {
    this.rootView = rootView;
    this.mRvPermissionTips = mRvPermissionTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value. parent only provides layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // id is set first, so a failed lookup can be reported by name below.
      id = R.id.mRvPermissionTips;
      RecyclerView mRvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (mRvPermissionTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new LayoutPermissionTipBinding((FrameLayout) rootView, mRvPermissionTips);
    }
    // Converts R.id.mRvPermissionTips, the only possible missing ID here, into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

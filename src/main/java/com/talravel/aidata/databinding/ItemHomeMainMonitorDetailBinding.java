/*
 * Binds item_home_main_monitor_detail, whose ConstraintLayout root is also exposed as mCl, with
 * one required ImageView child found by id. inflate passes the new root to bind, which looks up
 * only that child and throws naming its id if it is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemHomeMainMonitorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvCover;

  private ItemHomeMainMonitorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvCover) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvCover = mIvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_main_monitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainMonitorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // mCl is the root itself, cast with no lookup, so getRoot and mCl return the same object. A
      // root of any other class throws ClassCastException here, before mIvCover is checked.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIvCover;
      ImageView mIvCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so the first two constructor
      // arguments are the same view.
      return new ItemHomeMainMonitorDetailBinding((ConstraintLayout) rootView, mCl, mIvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

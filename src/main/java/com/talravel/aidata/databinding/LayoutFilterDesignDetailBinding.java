/*
 * Binds the design-detail filter layout, a ConstraintLayout root that doubles as mClFilter and
 * contains one FilterView. Inflating passes the new root to bind, which needs just the one lookup;
 * if it fails, the exception names R.id.mFilterView.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FilterView;

public final class LayoutFilterDesignDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final FilterView mFilterView;

  private LayoutFilterDesignDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull FilterView mFilterView) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mFilterView = mFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterDesignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDesignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_design_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDesignDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // No lookup is needed for mClFilter since it is the root; only the cast can fail here.
      ConstraintLayout mClFilter = (ConstraintLayout) rootView;

      id = R.id.mFilterView;
      // This is the only id that can reach the error path, so id is always R.id.mFilterView when
      // the exception is thrown.
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root and as the public mClFilter field.
      return new LayoutFilterDesignDetailBinding((ConstraintLayout) rootView, mClFilter, mFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

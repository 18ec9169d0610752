/*
 * Gives typed access to the layout_presell_day layout, a ConstraintLayout root holding one
 * RecyclerView. inflate builds the view tree and passes its root to bind. bind finds rvPresell by
 * ID and then either constructs the binding or throws, naming the missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutPresellDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPresell;

  private LayoutPresellDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPresell) {
    this.rootView = rootView;
    this.rvPresell = rvPresell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPresellDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPresellDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated view. parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_presell_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPresellDayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // id is set before the lookup so the error below can name this view.
      id = R.id.rvPresell;
      RecyclerView rvPresell = ViewBindings.findChildViewById(rootView, id);
      if (rvPresell == null) {
        break missingId;
      }

      // The root is cast only here; a root of another type throws ClassCastException.
      return new LayoutPresellDayBinding((ConstraintLayout) rootView, rvPresell);
    }
    // R.id.rvPresell is the only ID that can reach this point, and it is shown in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

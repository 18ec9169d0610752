/*
 * Binds the adapter_filter_region_first_level layout, a ConstraintLayout holding a name TextView
 * and a plain viewSelectedSign View, to typed fields. bind checks both children in order and
 * either builds the binding or throws naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterFilterRegionFirstLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View viewSelectedSign;

  private AdapterFilterRegionFirstLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull View viewSelectedSign) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewSelectedSign = viewSelectedSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterRegionFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterRegionFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it set the root's layout params without
    // adding the root yet.
    View root = inflater.inflate(R.layout.adapter_filter_region_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterRegionFirstLevelBinding bind(@NonNull View rootView) {
    // Holds the id of the first required child view that is not found.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.viewSelectedSign;
      // No cast is needed because the field type is View; a root that is not a ViewGroup would
      // already have yielded null for tvName.
      View viewSelectedSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedSign == null) {
        break missingId;
      }
      return new AdapterFilterRegionFirstLevelBinding((ConstraintLayout) rootView, tvName,
          viewSelectedSign);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}

/*
 * Binds the two-text-view row inflated from layout_reset_confirm_fullwidth_button, exposing tvLeft
 * and tvRight as final fields. Inflation always funnels into bind, which looks up each child by id
 * under a ConstraintLayout root and returns the binding only once every lookup succeeds.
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

public final class LayoutResetConfirmFullwidthButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private LayoutResetConfirmFullwidthButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetConfirmFullwidthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetConfirmFullwidthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept false here so the inflater returns this layout's root
    // rather than the parent; the parent is then joined through addView, so it cannot be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reset_confirm_fullwidth_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResetConfirmFullwidthButtonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, tvLeft then tvRight, and a null from either breaks
    // straight to the throw with id still holding that child's id.
    missingId: {
      id = com.talravel.filter_ease.R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the NullPointerException below.
      return new LayoutResetConfirmFullwidthButtonBinding((ConstraintLayout) rootView, tvLeft,
          tvRight);
    }
    // getResourceName turns the stored integer id into its full resource name, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

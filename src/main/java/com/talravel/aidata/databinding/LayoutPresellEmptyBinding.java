/*
 * Gives typed access to the layout_presell_empty layout, which has an ImageView and a TextView
 * under a ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind
 * finds ivNoPermission and then tvNoPresell by ID, and constructs the binding only when both are
 * found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutPresellEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final TextView tvNoPresell;

  private LayoutPresellEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoPermission, @NonNull TextView tvNoPresell) {
    this.rootView = rootView;
    this.ivNoPermission = ivNoPermission;
    this.tvNoPresell = tvNoPresell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPresellEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPresellEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated view and not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_presell_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPresellEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the ID of the first view that
      // was missing.
      id = R.id.ivNoPermission;
      ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.tvNoPresell;
      TextView tvNoPresell = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPresell == null) {
        break missingId;
      }

      // Neither child is the root, so the root is cast only here, and a root of another type
      // throws ClassCastException.
      return new LayoutPresellEmptyBinding((ConstraintLayout) rootView, ivNoPermission, tvNoPresell);
    }
    // If ivNoPermission is missing, tvNoPresell is never checked, and the message ends with
    // id/ivNoPermission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty_annotation_list layout: one required TextView under a ConstraintLayout root.
 * With only one child to check, bind uses a single null test instead of a labeled block.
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

public final class EmptyAnnotationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvAddNewAnnotations;

  private EmptyAnnotationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvAddNewAnnotations) {
    this.rootView = rootView;
    this.mTvAddNewAnnotations = mTvAddNewAnnotations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAnnotationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAnnotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_annotation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAnnotationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.mTvAddNewAnnotations;
    // Searches below the root only; absent means the layout lacks this id.
    TextView mTvAddNewAnnotations = ViewBindings.findChildViewById(rootView, id);
    if (mTvAddNewAnnotations == null) {
      // The resource name is looked up only on the failure path, so a successful bind does no name
      // lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new EmptyAnnotationListBinding((ConstraintLayout) rootView, mTvAddNewAnnotations);
  }
}

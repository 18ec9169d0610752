/*
 * Binds the fragment_bind_detail_import_error_xhs layout: a ConstraintLayout root, also exposed as
 * mFlContent, holding the nested mLayoutImportError and mLayoutImporting layouts. bind wraps each
 * nested layout's root view in that layout's own binding class. When either nested root is absent,
 * bind throws a NullPointerException naming that id.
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

public final class FragmentBindDetailImportErrorXhsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot() and mFlContent are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mFlContent;

  @NonNull
  public final LayoutInsBindDetailErrorBinding mLayoutImportError;

  @NonNull
  public final LayoutInsBindDetailLoadingBinding mLayoutImporting;

  private FragmentBindDetailImportErrorXhsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mFlContent,
      @NonNull LayoutInsBindDetailErrorBinding mLayoutImportError,
      @NonNull LayoutInsBindDetailLoadingBinding mLayoutImporting) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mLayoutImportError = mLayoutImportError;
    this.mLayoutImporting = mLayoutImporting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindDetailImportErrorXhsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDetailImportErrorXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater uses parent only for layout params; when
    // attachToParent is true, addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_bind_detail_import_error_xhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindDetailImportErrorXhsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before id is first set, which works because the block is left only by a
      // break that follows an assignment. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mFlContent = (ConstraintLayout) rootView;

      id = R.id.mLayoutImportError;
      View mLayoutImportError = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImportError == null) {
        break missingId;
      }
      // The nested binding is built from the found view, and its fields give access to the views
      // inside the included layout.
      LayoutInsBindDetailErrorBinding binding_mLayoutImportError = LayoutInsBindDetailErrorBinding.bind(mLayoutImportError);

      id = R.id.mLayoutImporting;
      View mLayoutImporting = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutImporting == null) {
        break missingId;
      }
      LayoutInsBindDetailLoadingBinding binding_mLayoutImporting = LayoutInsBindDetailLoadingBinding.bind(mLayoutImporting);

      // rootView is passed in effect twice: once as the root and once, already cast, as
      // mFlContent.
      return new FragmentBindDetailImportErrorXhsBinding((ConstraintLayout) rootView, mFlContent,
          binding_mLayoutImportError, binding_mLayoutImporting);
    }
    // Only the two nested ids can reach this line, e.g. R.id.mLayoutImportError when that include
    // is absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
